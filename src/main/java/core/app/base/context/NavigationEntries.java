package core.app.base.context;

import android.content.Context;

import com.calvera.baselibrary.model.base.entity.CommonConfig;
import com.calvera.baselibrary.model.entry.MainEntry;

import java.util.ArrayList;
import java.util.List;

import core.app.base.model.resource.Resource;

/**
 * The app's entries (main tabs, home grid) as the loaded config lists them, by where they show.
 */
public class NavigationEntries {

    public static final NavigationEntries INSTANCE = new NavigationEntries();

    public enum EntryPosition {
        POSITION_NAVIGATION("navigation"), POSITION_HOME("home");

        public final String value;

        EntryPosition(String value) {
            this.value = value;
        }
    }

    /** The loaded config's entries at the position; empty while no config is loaded. */
    public List<MainEntry> getEntries(Context context, EntryPosition position) {
        List<MainEntry> entries = new ArrayList<>();
        Resource<CommonConfig> config = AppContext.getInstance().configData.getValue();
        if (config != null && config.getData() != null && config.getData().entries != null) {
            for (MainEntry entry : config.getData().entries) {
                if (position.value.equals(entry.position)) {
                    entries.add(entry);
                }
            }
        }
        return entries;
    }
}
