/*
 * Turns the sign-in check reply into a flag. A failed reply throws with its message, and a
 * successful one means signed in only when its data is present and not JSON null.
 */
package app.module.conference.ui;

import com.calvera.baselibrary.engine.net.model.JSONResultO;
import com.calvera.conference.ui.ConfLiveVideoActivity;

import io.reactivex.functions.Function;

/**
 * Reads the sign-in check: true when the user has signed in already.
 */
public class SignInResultMapper implements Function<JSONResultO, Boolean> {
    public final ConfLiveVideoActivity activity;

    public SignInResultMapper(ConfLiveVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public Boolean apply(JSONResultO resultO) throws Exception {
        if (!resultO.isSuccess()) {
            throw new Exception(resultO.getMessage());
        }
        return resultO.data != null && !resultO.data.isJsonNull();
    }
}
