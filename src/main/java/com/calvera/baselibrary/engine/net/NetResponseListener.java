package com.calvera.baselibrary.engine.net;

import com.calvera.baselibrary.engine.net.model.JSONResultO;

/**
 * Answers a PostEngine request on the main thread.
 */
public interface NetResponseListener {
    void onSuccess(JSONResultO resultO);

    void onFailed(JSONResultO resultO);
}
