/*
 * Runnable that moves from the launch screen to the main screen.
 */
package core.app;

import android.content.Intent;

import com.calvera.MainActivity;
import com.calvera.StartActivity;

/**
 * Opens the main screen and closes the launch screen, once.
 */
public class LaunchMainRunnable implements Runnable {
    public final StartActivity activity;

    public LaunchMainRunnable(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Skips the run once the launch activity is finishing, so a second run doesn't open the
        // main screen twice.
        if (activity.isFinishing()) {
            return;
        }
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
