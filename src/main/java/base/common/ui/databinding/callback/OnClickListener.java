package base.common.ui.databinding.callback;

import app.core.vote.hainan.generated.callback.DetailClickHandler;

/**
 * The conference-work bindings' name of DetailClickHandler: hands the click to the binding with
 * the callback's source id.
 */
public class OnClickListener extends DetailClickHandler {

    public OnClickListener(Listener listener, int sourceId) {
        super(listener, sourceId);
    }

    public interface Listener extends ClickCallback {
    }
}
