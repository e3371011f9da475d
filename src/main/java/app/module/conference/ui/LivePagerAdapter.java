package app.module.conference.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.calvera.conference.ui.ConfLiveVideoActivity;

/**
 * The live screen's pages, one per tab title. A page whose fragment could not be had stays
 * empty.
 */
public class LivePagerAdapter extends FragmentPagerAdapter {
    public final ConfLiveVideoActivity activity;

    public LivePagerAdapter(ConfLiveVideoActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = activity.fragments.get(position);
        return fragment != null ? fragment : new Fragment();
    }

    @Override
    public int getCount() {
        return activity.fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return activity.tabTitles.get(position);
    }
}
