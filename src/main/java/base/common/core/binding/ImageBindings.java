/*
 * Lets layouts set an ImageView's picture through the imageUrl binding attribute, loading the URL
 * with the shared ImageHelper and default options.
 */
package base.common.core.binding;

import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import base.image.ImageHelper;

/**
 * Binding adapters that show images through ImageHelper.
 */
public class ImageBindings {

    @BindingAdapter("imageUrl")
    public static void loadImage(ImageView imageView, String url) {
        ImageHelper.getInstance().display(url, imageView, null);
    }
}
