/*
 * Gives the learning module a lazily created, shared image loader whose two-argument displayImage
 * forwards to ImageHelper.display without display options.
 */
package app.shared.base.common.image;

import android.widget.ImageView;

import base.image.ImageHelper;

/**
 * The learning module's image loader over base.image.ImageHelper.
 */
public class ImageLoader extends ImageHelper {

    public static ImageLoader sharedInstance;

    public static ImageLoader getInstance() {
        if (sharedInstance == null) {
            sharedInstance = new ImageLoader();
        }
        return sharedInstance;
    }

    /**
     * Passing null options makes universal-image-loader use the default display options of its
     * configuration.
     */
    public void displayImage(String url, ImageView imageView) {
        display(url, imageView, null);
    }
}
