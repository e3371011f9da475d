package core.app;

import android.view.View;

import com.calvera.StartActivity;

/**
 * 同意 in the consent dialog: goes on to the permission step.
 */
public class AgreeClickListener implements View.OnClickListener {
    public final StartActivity activity;

    public AgreeClickListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.requestStoragePermission();
    }
}
