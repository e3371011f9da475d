package core.app;

import android.view.View;

import com.calvera.StartActivity;

/**
 * 退出应用 in the config failure dialog: leaves the app.
 */
public class ExitAppListener implements View.OnClickListener {
    public final StartActivity activity;

    public ExitAppListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
