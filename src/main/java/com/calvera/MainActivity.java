/*
 * Builds the bottom tab bar from the navigation entries when the screen is created and puts the
 * home fragment into the container. The first entry's tab is drawn in the primary colour and has
 * no click handler; each other tab routes to its entry's link and passes the entry along as
 * "entry_data".
 */
package com.calvera;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.calvera.baselibrary.model.entry.MainEntry;
import com.calvera.home.ui.main.HomeFragment;
import com.calvera.jilin.R;

import java.util.List;

import core.app.base.context.NavigationEntries;
import router.Router;

/**
 * The main screen: the navigation entries as tabs along the bottom; the first is the home tab,
 * shown here, the others open their routes.
 */
public class MainActivity extends AppCompatActivity {

    public List<MainEntry> entries;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_activity_main);
        // Entries are read on every onCreate, so the tabs are rebuilt after the activity is
        // recreated.
        entries = NavigationEntries.INSTANCE.getEntries(this, NavigationEntries.EntryPosition.POSITION_NAVIGATION);
        LinearLayout tabs = findViewById(R.id.app_main_tabs);
        for (int i = 0; i < entries.size(); i++) {
            MainEntry entry = entries.get(i);
            TextView tab = new TextView(this);
            tab.setGravity(Gravity.CENTER);
            tab.setText(entry.name);
            // Only index 0 is coloured as selected; every other tab gets one fixed colour.
            tab.setTextColor(i == 0 ? getResources().getColor(R.color.colorPrimary) : 0xFF757575);
            if (i > 0) {
                // The lambda captures this iteration's entry, so each tab opens its own link.
                tab.setOnClickListener(v -> Router.build(entry.link).with("entry_data", entry).go(this));
            }
            // Zero width with weight 1 gives every tab an equal share of the bar.
            tabs.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        // After recreation the fragment manager restores the existing HomeFragment, so adding one
        // again would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.app_main_container, new HomeFragment()).commit();
        }
    }
}
