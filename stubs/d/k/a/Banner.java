// Stand-in for the banner widget of an obfuscated library that no registry serves: it shows its
// items one at a time (image through the loader K, title and page number), turns to the next every
// h ms and reports a click on the shown item to O.
package d.k.a;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {
    /** The items, handed to the image loader. */
    public List<?> y = new ArrayList<>();
    /** The item count. */
    public int s;
    /** The items' titles, by index. */
    public List<String> x = new ArrayList<>();
    public d.k.a.d.a_2 K;
    public d.k.a.c.a_2 O;
    /** The style and the indicator's place (set by b): kept; the stand-in draws the page number at the end of the title line. */
    public int g;
    public int indicatorGravity;
    /** The delay between pages, in ms. */
    public int h = 2000;
    public int current;
    public final ImageView imageView;
    public final TextView titleView;
    public final Runnable next = () -> show(current + 1);

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        titleView = new TextView(context);
        titleView.setBackgroundColor(0x66000000);
        titleView.setTextColor(Color.WHITE);
        titleView.setPadding(24, 8, 24, 8);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        setOnClickListener(v -> {
            if (O != null && s > 0) {
                O.z(current);
            }
        });
    }

    public void b(int gravity) {
        indicatorGravity = gravity;
    }

    /** Starts with the first item. */
    public void d() {
        show(0);
    }

    public void show(int index) {
        removeCallbacks(next);
        if (s <= 0) {
            return;
        }
        current = index % s;
        if (K != null) {
            K.displayImage(getContext(), y.get(current), imageView);
        }
        titleView.setText((current < x.size() ? x.get(current) : "") + "  " + (current + 1) + "/" + s);
        if (s > 1) {
            postDelayed(next, h);
        }
    }
}
