// Stand-in for the banner library's image loader (com.youth.banner; no registry serves the library).
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Loads one banner item's image into the banner's view.
 */
public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
