/*
 * Wraps the universal-image-loader singleton behind a lazily created, shared helper. Every display
 * and cache call goes through loader, which initialises the library with its default configuration
 * on first use. display and displayImage make the same call; the cache clears use the running
 * application as their context.
 */
package base.image;

import android.widget.ImageView;

import com.calvera.baselibrary.base.BaseApplicationLib;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Shows images with universal-image-loader: http(s) URLs, file:// paths and drawable://<id>.
 * The other packages' image loaders extend it.
 */
public class ImageHelper {

    public static ImageHelper instance;

    public static ImageHelper getInstance() {
        if (instance == null) {
            instance = new ImageHelper();
        }
        return instance;
    }

    public ImageLoader loader(android.content.Context context) {
        ImageLoader loader = ImageLoader.getInstance();
        // Initialisation happens once per process; later calls get the already configured loader
        // whatever context they pass.
        if (!loader.isInited()) {
            loader.init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
        }
        return loader;
    }

    public void display(String url, ImageView imageView, DisplayImageOptions options) {
        loader(imageView.getContext()).displayImage(url, imageView, options);
    }

    public void displayImage(String url, ImageView imageView, DisplayImageOptions options) {
        display(url, imageView, options);
    }

    public void clearMemoryCache() {
        // Needs BaseApplicationLib.onCreate to have run first, since getInstance returns null
        // until then.
        loader(BaseApplicationLib.getInstance()).clearMemoryCache();
    }

    public void clearDiskCache() {
        loader(BaseApplicationLib.getInstance()).clearDiskCache();
    }
}
