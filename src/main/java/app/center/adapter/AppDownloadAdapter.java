/*
 * Binds each Application to a list row that shows its icon, name, readable size and intro, plus an
 * action button. The button text comes from the install state and from how much of the app's file
 * is on disk. getDownloadFile fixes where an app's file lives, and getDownloadProgress compares
 * that file's length with the size listed in the media's storage info; AppClickListener uses both
 * when a button is tapped. Button taps go to the registered listener, which must be an
 * AppClickListener.
 */
package app.center.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvera.application.R;
import com.calvera.application.model.entity.Application;

import app.center.AppClickListener;
import base.adapter.BaseListAdapter;
import base.adapter.ViewHolder;
import base.image.ImageHelper;
import base.util.NumberUtils;
import common.text.FieldStyleUtils;
import resource.util.AppUtils;

import java.io.File;

/**
 * 应用适配器
 */
public class AppDownloadAdapter extends BaseListAdapter<Application> {

    /**
     * 创建一个新的实例 AppDownloadAdapter.
     *
     * @param context
     */
    public AppDownloadAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.down_item_list_application, null);
        }

        ImageView ivImg = ViewHolder.get(convertView).getView(R.id.down_img_center_logo);

        TextView tvName = ViewHolder.get(convertView).getView(R.id.down_tv_center_name);

        TextView tvSize = ViewHolder.get(convertView).getView(R.id.down_tv_center_size);

        TextView tvIntro = ViewHolder.get(convertView).getView(R.id.down_tv_center_intro);

        TextView tvInstall = ViewHolder.get(convertView).getView(R.id.down_tv_center_install);


        Application application = list.get(position);

        // 1、图标
        String specImgDef = null;
        try {
            // Any failure, such as a missing image or spec map, leaves the URL null, and null is
            // what goes to the display call.
            specImgDef = (String) application.getImage().getSpecImageMap().get("default");

        } catch (Exception e) {
            e.printStackTrace();
        }

        ImageHelper.getInstance().display(specImgDef, ivImg, null);

        // 2、名称
        String names = null;
        try {
            names = application.getName().trim();
        } catch (Exception e) {
            e.printStackTrace();
        }

        tvName.setText(TextUtils.isEmpty(names)?"未知":names);

        // 3、大小

        String sizeStr = "暂无大小";
        int size = -1;
        try {
            // The size entry is read as bytes and divided down to whole KB; a null, non-numeric or
            // too-large value throws and leaves size at -1, so the row keeps the default text.
            String sizeTmpStr = (String) application.getMedia().getStorageInfoMap().get("size");
            size = Integer.parseInt(sizeTmpStr);
            size /= 1024;

        } catch (Throwable e) {
            e.printStackTrace();
        }
        if(size<0){

        }else if(size<1024){
            sizeStr = FieldStyleUtils.concat(size,"KB");
        }else if(size<1024*1024){
            float sizeM = size/1024f;
            sizeStr = NumberUtils.format(sizeM)+"M";
        }else{
            float sizeG = size/(1024f*1024f);
            sizeStr = NumberUtils.format(sizeG)+"G";
        }
        tvSize.setText(sizeStr);

        // 4、简介
        String intro = null;
        try {
            intro = application.getIntro().trim();
        } catch (Exception e) {
            e.printStackTrace();
        }

        tvIntro.setText(TextUtils.isEmpty(intro) ? "暂无" : intro);

        tvInstall.setTag(position);
        tvInstall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag holds the position set when the row was last bound, so a recycled view
                // acts for the row it now shows; both branches call openOrDownload, which itself
                // chooses open, install or download.
                Integer tag = (Integer) v.getTag();
                if (fileClickListener != null) {
                    int currentProgress = getDownloadProgress(tag);
                    if (currentProgress <= 0 || currentProgress >= 100) {
                        // 判断是否需要安装
                        ((AppClickListener) fileClickListener).openOrDownload(tag);
                    } else {
                        ((AppClickListener) fileClickListener).openOrDownload(tag);
                    }
                }
            }
        });
        // 5、按钮状态
        boolean isNeedDown = true;
        String packName = null;
        try {
            packName = application.getPackName().trim();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Without a package name the app never counts as installed, so the button follows the
        // download progress.
        if (!TextUtils.isEmpty(packName)) {
            // 已安装，则显示"打开"
            isNeedDown = !AppUtils.isInstalled(this.context, packName);
        }

        if (!isNeedDown) {
            tvInstall.setText("打开");
        } else {
            int currentProgress = getDownloadProgress(position);
            if (currentProgress <= 0) {
                tvInstall.setText("下载");
            } else if (currentProgress == 100) {
                tvInstall.setText("安装");
            } else if (currentProgress > 100) {
                tvInstall.setText("99%");
            } else {
                tvInstall.setText(currentProgress + "%");
            }
        }

        return convertView;
    }

    /**
     * 获取下载进度
     *
     * @param position
     * @return
     */
    public int getDownloadProgress(int position) {
        int maxProgress = 100;
        int currentProgress = 0;
        // 获取到需要下载的应用信息
        int totalSize = -1;
        try {
            Application application = this.list.get(position);
            String sizeTmpStr = (String) application.getMedia().getStorageInfoMap().get("size");
            // The listed size is cut down to whole KB; any failure leaves -1, and the method then
            // returns 0.
            totalSize = Integer.parseInt(sizeTmpStr);
            totalSize /= 1024;

        } catch (Throwable e) {
            e.printStackTrace();
        }

        // 已经下载的大小
        File downloadingFile = this.getDownloadFile(position);
        long currentSize = 0;
        if (downloadingFile.exists() && totalSize > 0) {
            currentSize = downloadingFile.length();
            if (currentSize > 0) {
                // The divisor is the truncated KB size times 1024, so it can fall below the real
                // byte count. For example, size "1500" gives 1 KB and a divisor of 1024, so a
                // 1500-byte file yields 146; a half-downloaded 1048576-byte listing, at 524288
                // bytes, yields 50.
                currentProgress = (int) ((currentSize / (float) (totalSize * 1024)) * maxProgress);
            }
        }

        return currentProgress;
    }

    /**
     * 获取下载文件
     *
     * @param position
     * @return
     */
    public File getDownloadFile(int position) {
        String appName = list.get(position).getName();// 应用名称
        String pathDir = FieldStyleUtils.appendPath(new StringBuilder(), "/download");

        // Only the last path segment of the app name becomes the file name in the download
        // directory, with backslashes read as separators: "a\b.apk" becomes "b.apk". A null name
        // throws NullPointerException.
        return new File(pathDir, new File(appName.replace('\\', '/')).getName());
    }

    /*按钮*/
    public OnFileClickListener fileClickListener;

    public void setOnFileClickListener(OnFileClickListener listener) {
        fileClickListener = listener;
    }

    /**
     * Declares no methods; the click handler in getView casts the registered listener to
     * AppClickListener to reach openOrDownload.
     */
    public interface OnFileClickListener {
    }

}
