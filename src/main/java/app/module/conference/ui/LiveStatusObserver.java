/*
 * Consumes the refreshed conference. A loading dialog shows from subscription until a result or an
 * error arrives. A result replaces the activity's base info and live status and replays by that
 * status, and an error is shown as a long toast.
 */
package app.module.conference.ui;

import android.widget.Toast;

import com.calvera.conference.model.entity.Conference;
import com.calvera.conference.ui.ConfLiveVideoActivity;

import app.module.base.util.ToastUtils;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Takes the refreshed live settings and plays again by the current live status.
 */
public class LiveStatusObserver implements Observer<Conference> {
    public final ConfLiveVideoActivity activity;

    public LiveStatusObserver(ConfLiveVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.showProgressDialog("正在加载,请稍后");
    }

    @Override
    public void onNext(Conference conference) {
        activity.dismissProgressDialog();
        // Base info and status are stored before playByLiveStatus runs, so playback reads the
        // refreshed settings.
        activity.conference.setBaseInfo(conference.getBaseInfo());
        activity.liveStatus = conference.getBaseInfo().getLiveStatus();
        activity.playByLiveStatus();
    }

    @Override
    public void onError(Throwable e) {
        activity.dismissProgressDialog();
        ToastUtils.show(activity, e.getMessage(), Toast.LENGTH_LONG);
    }

    @Override
    public void onComplete() {
    }
}
