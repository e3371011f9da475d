package app.module.conference.ui.check;

import android.view.View;

import com.calvera.conference.R;
import com.calvera.conference.ui.ConfLiveVideoActivity;

import app.module.resource.view.popup.AppPopupWindow;

/**
 * The prompt to sign in during a live's sign-in window; its "签到" starts the sign-in.
 */
public class ConfSignPopup extends AppPopupWindow {
    public final ConfLiveVideoActivity activity;

    public ConfSignPopup(ConfLiveVideoActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public View createContentView() {
        View content = activity.getLayoutInflater().inflate(R.layout.popup_conf_sign, null);
        content.findViewById(R.id.tv_sign).setOnClickListener(activity.signClickListener);
        return content;
    }
}
