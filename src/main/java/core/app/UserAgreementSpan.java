package core.app;

import android.view.View;

import com.calvera.StartActivity;

import router.Router;

/**
 * The 《…服务协议》 link of the consent dialog: opens the agreement page.
 */
public class UserAgreementSpan extends StartActivity.ColorClickableSpan {
    public final StartActivity activity;

    public UserAgreementSpan(StartActivity activity, int color) {
        super(color);
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        Router.build(activity.agreementUrl).go(activity);
    }
}
