/*
 * Tapping a top tab turns the view pager to the page at the same index, so tab and page indexes
 * must match.
 */
package app.module.conference.ui;

import com.calvera.baselibrary.view.TopTab;
import com.calvera.conference.ui.ConfLiveVideoActivity;

/**
 * Turns to the page of the tapped tab.
 */
public class LiveTabClickListener implements TopTab.OnItemClickListener {
    public final ConfLiveVideoActivity activity;

    public LiveTabClickListener(ConfLiveVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        activity.viewPager.setCurrentItem(position);
    }
}
