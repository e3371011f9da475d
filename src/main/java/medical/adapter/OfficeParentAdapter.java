/*
 * Lists parent offices with a name, a selection state and an office image loaded by URL from the
 * office id. The first loaded row records the image size that the image view reports. Once both
 * values are positive, every later row gets fixed layout params of that size before its image
 * loads.
 */
package medical.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvera.baselibrary.model.hospital.entity.AdministrativeOffice;
import com.calvera.baselibrary.view.ScaleImageView;
import com.calvera.medical.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

import base.adapter.BaseListAdapter;
import base.adapter.ViewHolder;
import base.common.AppConfig;

/**
 * 显示左部科室及科室图片
 *
 */
public class OfficeParentAdapter extends BaseListAdapter<AdministrativeOffice> {

    /**
     * 显示科室图片的宽
     */
    public int imageWidth = -1;
    /**
     * 显示科室图片的高
     */
    public int imageHeight = -1;
    /**
     * 选中位置
     */
    public int selectedPosition;

    public OfficeParentAdapter(Context context) {

        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.medical_item_list_filter_office_parent, null);
        }

        ViewHolder holder = ViewHolder.get(convertView);
        LinearLayout parentOffice = holder.getView(R.id.llayout_doc_search_office_parent);
        TextView tvParent = holder.getView(R.id.tv_doc_search_office_parent);
        ScaleImageView imgOfficeParent = holder.getView(R.id.img_doc_search_office_parent);

        AdministrativeOffice dpt = list.get(position);
        if (dpt.getId() != null) {
            // The URL is AppConfig.IMAGE_BASE_URL followed by the id and .png; an office with no
            // id shows the bundled hot-office drawable instead.
            String imageUrl = AppConfig.IMAGE_BASE_URL + dpt.getId() + ".png";
            if (imageWidth > 0 && imageHeight > 0) {
                imgOfficeParent.setLayoutParams(new LinearLayout.LayoutParams(imageWidth, imageHeight));
                ImageLoader.getInstance().displayImage(imageUrl, new ImageViewAware(imgOfficeParent), null, null, null);
            } else {
                // 首次加载时记录图片的实际尺寸
                ImageViewAware imageAware = new ImageViewAware(imgOfficeParent, false);
                // The size is taken from the ImageViewAware built with false as its second
                // argument; if either reported value is 0 or less, the next bound row takes this
                // branch again.
                ImageLoader.getInstance().displayImage(imageUrl, imageAware, null, null, null);
                imageWidth = imageAware.getWidth();
                imageHeight = imageAware.getHeight();
            }
        } else {
            imgOfficeParent.setImageResource(R.drawable.medical_ic_hot_office);
        }

        tvParent.setText(dpt.getName());

        // The row layout and text share the selected state; the else branch resets both for
        // recycled views, and selectedPosition starts at 0.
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
