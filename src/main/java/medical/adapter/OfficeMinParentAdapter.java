/*
 * Lists parent offices by name and marks the row whose index equals selectedPosition as selected.
 * The mark is set on both the row layout and its text, so both respond to the selected state.
 */
package medical.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvera.baselibrary.model.hospital.entity.AdministrativeOffice;
import com.calvera.medical.R;

import base.adapter.BaseListAdapter;
import base.adapter.ViewHolder;

/**
 * 医学项目中筛选界面中科室父类型展示适配器
 *
 */
public class OfficeMinParentAdapter extends BaseListAdapter<AdministrativeOffice> {

    /**
     * 选中位置
     */
    public int selectedPosition;


    /**
     * 创建一个新的实例 OfficeMinParentAdapter.
     *
     * @param context
     */
    public OfficeMinParentAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.medical_item_list_office_min_parent, null);
        }

        ViewHolder holder = ViewHolder.get(convertView);
        LinearLayout parentOffice = holder.getView(R.id.llayout_doc_search_office_parent);
        TextView tvParent = holder.getView(R.id.tv_doc_search_office_parent);

        // The office at this position must be non-null, or getName throws.
        AdministrativeOffice dpt = list.get(position);
        tvParent.setText(dpt.getName());

        // The else branch clears the selection so a recycled view does not stay marked;
        // selectedPosition starts at 0, which marks the first row until it changes.
        if (selectedPosition == position) {
            parentOffice.setSelected(true);
            tvParent.setSelected(true);
        } else {
            parentOffice.setSelected(false);
            tvParent.setSelected(false);
        }
        return convertView;
    }
}
