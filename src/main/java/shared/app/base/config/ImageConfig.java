package shared.app.base.config;

/**
 * Bounds of the images the app uploads, in pixels.
 */
public class ImageConfig extends app.module.base.config.ImageConfig {
    public static int maxWidth = 1080;
    public static int maxHeight = 1920;
}
