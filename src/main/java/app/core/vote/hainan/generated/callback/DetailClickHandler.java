package app.core.vote.hainan.generated.callback;

import android.view.View;

/**
 * A click listener that hands the click back to its binding with the id of the view's expression.
 */
public class DetailClickHandler implements View.OnClickListener {
    public final ClickCallback callback;
    public final int sourceId;

    public DetailClickHandler(ClickCallback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        callback._internalCallbackOnClick(sourceId, view);
    }

    public interface ClickCallback {
        void _internalCallbackOnClick(int sourceId, View view);
    }
}
