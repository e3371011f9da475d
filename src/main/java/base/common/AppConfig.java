package base.common;

import com.calvera.baselibrary.engine.net.ApiClient;

/**
 * The app's addresses on its server.
 */
public class AppConfig {

    /** Where the server keeps images by name (office images are "<office id>.png"). */
    public static String IMAGE_BASE_URL = ApiClient.baseUrl() + "files/";
}
