package shared.app.bind.base.toolbar;

import androidx.databinding.ObservableField;

/**
 * What a screen's toolbar shows: its title and the text of its right action (none when empty).
 */
public class ToolbarVM {
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> rightText = new ObservableField<>();
}
