package shared.app.base.engine.image;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import base.image.ImageHelper;

/**
 * The shared.app name of {@link ImageHelper}.
 */
public class ImageLoader extends ImageHelper {

    public static ImageLoader instance;

    public static ImageLoader getInstance() {
        if (instance == null) {
            instance = new ImageLoader();
        }
        return instance;
    }

    public void displayImage(String url, ImageView imageView, DisplayImageOptions options) {
        display(url, imageView, options);
    }
}
