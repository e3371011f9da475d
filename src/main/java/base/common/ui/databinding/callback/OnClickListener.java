package base.common.ui.databinding.callback;

import android.view.View;

/**
 * The conference-work bindings' name for com.calvera.membership.generated.callback.OnClickListener:
 * hands the click on to it, which hands it to the binding with the callback's source id.
 */
public class OnClickListener implements View.OnClickListener {
    public final View.OnClickListener delegate;

    public OnClickListener(Listener listener, int sourceId) {
        delegate = new com.calvera.membership.generated.callback.OnClickListener(listener, sourceId);
    }

    @Override
    public void onClick(View view) {
        delegate.onClick(view);
    }

    public interface Listener extends com.calvera.membership.generated.callback.OnClickListener.Listener {
    }
}
