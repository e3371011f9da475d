package core.app;

import android.view.View;

import com.calvera.StartActivity;

import core.app.base.context.AppContext;

/**
 * 确定 in the config failure dialog: loads the config again.
 */
public class ConfirmClickListener implements View.OnClickListener {
    public final StartActivity activity;

    public ConfirmClickListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppContext.getInstance().loadConfig();
    }
}
