// Stand-in for the banner widget of a library that no registry serves (com.youth.banner): it shows
// its items one at a time (image through the image loader, title and page number), turns to the next
// every delayTime ms and reports a click on the shown item to the banner listener.
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {
    /** The items, handed to the image loader. */
    public List<?> imageUrls = new ArrayList<>();
    public int count;
    /** The items' titles, by index. */
    public List<String> titles = new ArrayList<>();
    public ImageLoader imageLoader;
    public OnBannerListener listener;
    /** The style and the indicator's place: kept; the stand-in draws the page number at the end of the title line. */
    public int bannerStyle;
    public int indicatorGravity;
    /** The delay between pages, in ms. */
    public int delayTime = 2000;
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
            if (listener != null && count > 0) {
                listener.OnBannerClick(current);
            }
        });
    }

    public void setImages(List<?> imageUrls) {
        this.imageUrls = imageUrls;
        count = imageUrls.size();
    }

    public void setBannerTitles(List<String> titles) {
        this.titles = titles;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
    }

    public void setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    public void setIndicatorGravity(int gravity) {
        indicatorGravity = gravity;
    }

    /** Starts with the first item. */
    public void start() {
        show(0);
    }

    public void show(int index) {
        removeCallbacks(next);
        if (count <= 0) {
            return;
        }
        current = index % count;
        if (imageLoader != null) {
            imageLoader.displayImage(getContext(), imageUrls.get(current), imageView);
        }
        titleView.setText((current < titles.size() ? titles.get(current) : "") + "  " + (current + 1) + "/" + count);
        if (count > 1) {
            postDelayed(next, delayTime);
        }
    }
}
