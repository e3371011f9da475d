package core.app;

import android.view.View;

import com.calvera.StartActivity;

/**
 * 不同意 in the consent dialog: leaves the app.
 */
public class DisagreeClickListener implements View.OnClickListener {
    public final StartActivity activity;

    public DisagreeClickListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
