/*
 * Handles the photo sign-in reply. Success closes the progress dialog, toasts, posts a successful
 * SignInEvent on the conference bus and reloads the conference. Failure closes the dialog and
 * toasts the server's message.
 */
package app.module.conference.ui;

import android.widget.Toast;

import com.calvera.baselibrary.engine.net.NetResponseListener;
import com.calvera.baselibrary.engine.net.model.JSONResultO;
import com.calvera.conference.ui.ConfLiveVideoActivity;

import app.module.base.util.ToastUtils;
import app.module.conference.bus.ConfEventBus;
import app.module.conference.event.SignInEvent;

/**
 * Answers the photo sign-in: on success the conference is reloaded for its new sign-in state.
 */
public class SignInResponseListener implements NetResponseListener {
    public final ConfLiveVideoActivity activity;

    public SignInResponseListener(ConfLiveVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONResultO resultO) {
        activity.dismissProgressDialog();
        ToastUtils.show(activity, "签到成功", Toast.LENGTH_LONG);
        // Bus subscribers learn of the sign-in through this event; the failure path posts no
        // event.
        ConfEventBus.Holder.INSTANCE.relay.accept(new SignInEvent(true));
        activity.reloadConference();
    }

    @Override
    public void onFailed(JSONResultO resultO) {
        activity.dismissProgressDialog();
        ToastUtils.show(activity, resultO.getMessage(), Toast.LENGTH_LONG);
    }
}
