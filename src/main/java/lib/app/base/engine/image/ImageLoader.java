/*
 * Adds a lazily created shared instance to ImageHelper: the first getInstance call creates it, and
 * later calls reuse it.
 */
package lib.app.base.engine.image;

import base.image.ImageHelper;

/**
 * The lib.app name of {@link ImageHelper}.
 */
public class ImageLoader extends ImageHelper {

    public static ImageLoader instance;

    public static ImageLoader getInstance() {
        if (instance == null) {
            instance = new ImageLoader();
        }
        return instance;
    }
}
