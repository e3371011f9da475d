package app.core.base.data.image;

import base.image.ImageHelper;

/**
 * The home module's name for base.image.ImageHelper.
 */
public class ImageLoader extends ImageHelper {

    public static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader getInstance() {
        return INSTANCE;
    }
}
