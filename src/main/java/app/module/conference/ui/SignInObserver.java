/*
 * Reacts to each sign-in check result. An open prompt is dismissed for a signed-in user. A user
 * not yet signed in gets a centred prompt, 80% of the screen wide, over a half-dimmed screen. A
 * check error shows as a long toast.
 */
package app.module.conference.ui;

import android.view.Gravity;
import android.widget.Toast;

import com.calvera.conference.ui.ConfLiveVideoActivity;

import app.module.base.util.ToastUtils;
import app.module.conference.ui.check.ConfSignPopup;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * In a sign-in window, asks a user who has not signed in yet to sign in; a signed-in user's
 * prompt closes.
 */
public class SignInObserver implements Observer<Boolean> {
    public final ConfLiveVideoActivity activity;

    public SignInObserver(ConfLiveVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Boolean signedIn) {
        // A result that arrives after the activity starts finishing is ignored, so no popup opens
        // on a closing window.
        if (activity.isFinishing()) {
            return;
        }
        if (signedIn) {
            if (activity.signPopup != null && activity.signPopup.isShowing()) {
                activity.signPopup.dismiss();
            }
        } else if (activity.signPopup == null || !activity.signPopup.isShowing()) {
            activity.signPopup = new ConfSignPopup(activity);
            activity.signPopup.setSizeRatio(0.8f, 0f);
            activity.signPopup.setGravity(Gravity.CENTER).showWithDim(0.5f);
        }
    }

    @Override
    public void onError(Throwable e) {
        ToastUtils.show(activity, e.getMessage(), Toast.LENGTH_LONG);
    }

    @Override
    public void onComplete() {
    }
}
