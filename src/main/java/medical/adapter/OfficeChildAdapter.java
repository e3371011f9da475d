/*
 * Shows one child office per row in the filter screen, setting only the office name on a row view
 * that is inflated once and then reused.
 */
package medical.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvera.baselibrary.model.hospital.entity.AdministrativeOffice;
import com.calvera.medical.R;

import base.adapter.BaseListAdapter;
import base.adapter.ViewHolder;

/**
 * 医学项目中筛选界面中科室子类型展示适配器
 *
 */
public class OfficeChildAdapter extends BaseListAdapter<AdministrativeOffice> {

    /**
     * 创建一个新的实例 OfficeChildAdapter.
     *
     * @param context
     */
    public OfficeChildAdapter(Context context) {

        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.medical_item_list_filter_office_child, null);
        }
        TextView tvChildOffice = ViewHolder.get(convertView).getView(R.id.tv_doc_search_office_child);
        // The office at this position must be non-null; its name is shown as given, with no
        // fallback text.
        AdministrativeOffice dpt = list.get(position);
        tvChildOffice.setText(dpt.getName());
        return convertView;
    }
}
