package core.app;

import android.view.View;

import com.calvera.StartActivity;

import router.Router;

/**
 * The 《…隐私政策》 link of the consent dialog: opens the privacy policy page.
 */
public class PrivacyPolicySpan extends StartActivity.ColorClickableSpan {
    public final StartActivity activity;

    public PrivacyPolicySpan(StartActivity activity, int color) {
        super(color);
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        Router.build(activity.privacyUrl).go(activity);
    }
}
