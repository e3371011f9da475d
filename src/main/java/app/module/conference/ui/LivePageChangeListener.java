/*
 * Keeps the top tab in step with the view pager: whenever a page is selected, the tab at the same
 * position is marked.
 */
package app.module.conference.ui;

import androidx.viewpager.widget.ViewPager;

import com.calvera.conference.ui.ConfLiveVideoActivity;

/**
 * Marks the tab of the page swiped to.
 */
public class LivePageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final ConfLiveVideoActivity activity;

    public LivePageChangeListener(ConfLiveVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.tabTop.setCurrentItem(position);
    }
}
