// Stand-in for the banner library's image loader (obfuscated name; no registry serves the library).
package d.k.a.d;

import android.content.Context;
import android.widget.ImageView;

/**
 * Loads one banner item's image into the banner's view.
 */
public interface a_2 {
    void displayImage(Context context, Object path, ImageView imageView);
}
