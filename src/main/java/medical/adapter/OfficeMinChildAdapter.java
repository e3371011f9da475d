/*
 * Lists child offices with a check icon that shows only on the row at selectedPosition. The
 * selection comes from the public selectedPosition field. The tinted icon is built once and shared
 * by all rows.
 */
package medical.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvera.baselibrary.model.hospital.entity.AdministrativeOffice;
import com.calvera.medical.R;

import base.adapter.BaseListAdapter;
import base.adapter.ViewHolder;

/**
 * 显示右部科室名称
 *
 */
public class OfficeMinChildAdapter extends BaseListAdapter<AdministrativeOffice> {
    /**
     * Starts at 0, so the first row shows as selected until the field changes.
     */
    public int selectedPosition;
    /**
     * 创建一个新的实例 OfficeMinChildAdapter.
     *
     * @param context
     */
    public OfficeMinChildAdapter(Context context) {

        super(context);
    }

    public Drawable checkIcon;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.medical_item_list_office_min_child, null);
        }

        ViewHolder holder = ViewHolder.get(convertView);
        TextView tvChildOffice = holder.getView(R.id.tv_doc_search_office_child);
        ImageView imgSelectIcon = holder.getView(R.id.img_child_office);

        // Tinted on the first bind only; every row then gets the same Drawable instance.
        if (checkIcon == null) {
            checkIcon = getTintDrawable(R.drawable.medical_ic_menu_selected, R.color.colorPrimary);
        }
        imgSelectIcon.setImageDrawable(checkIcon);

        AdministrativeOffice dpt = list.get(position);
        tvChildOffice.setText(dpt.getName());

        // Both branches set the state explicitly because a recycled row view keeps the selection
        // and icon visibility of the row it showed before.
        if (selectedPosition == position) {
            tvChildOffice.setSelected(true);
            imgSelectIcon.setVisibility(View.VISIBLE);
        } else {
            tvChildOffice.setSelected(false);
            imgSelectIcon.setVisibility(View.GONE);
        }

        return convertView;
    }
}
