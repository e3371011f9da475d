package com.calvera.membership.generated.callback;

import app.core.vote.hainan.generated.callback.DetailClickHandler;

/**
 * The membership bindings' name of DetailClickHandler: a view click handed to a binding with the
 * number of its source.
 */
public class OnClickListener extends DetailClickHandler {

    public OnClickListener(Listener listener, int sourceId) {
        super(listener, sourceId);
    }

    public interface Listener extends ClickCallback {
    }
}
