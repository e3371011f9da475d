/*
 * Runs the launch screen: when the use count is not positive it shows a consent dialog with
 * clickable agreement and privacy links, otherwise it bumps the use count and asks for storage
 * permission. Two LiveData observers on the shared AppContext feed the startupReady and
 * commonConfig fields, while the permission callback sets permissionDone. Each of these paths
 * calls tryNavigate, which posts the switch to the main screen only once startup is ready,
 * permission was answered and either navigation entries or a config exist. A failed config load
 * shows a retry dialog kept in the dialog field, and a load that returns no data closes the
 * activity.
 */
package com.calvera;

import android.Manifest;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import shared.app.prefs.AppPrefs;

import com.calvera.baselibrary.model.base.entity.CommonConfig;
import com.calvera.baselibrary.model.entry.MainEntry;
import com.calvera.baselibrary.tools.permission.PermissionActivity;
import com.calvera.jilin.R;

import core.app.AgreeClickListener;
import core.app.ConfirmClickListener;
import core.app.DisagreeClickListener;
import core.app.ExitAppListener;
import core.app.LaunchMainRunnable;
import core.app.PrivacyPolicySpan;
import core.app.UserAgreementSpan;
import core.app.base.context.AppContext;
import core.app.base.context.NavigationEntries;
import core.app.base.model.resource.Resource;
import core.app.base.util.DialogUtils;
import core.app.base.util.StatusBarHelper;
import core.app.base.view.LoadingDialog;
import core.app.ui.widget.dialog.common.CommonDialog;

import java.util.List;
import java.util.Locale;

public class StartActivity extends AppCompatActivity {

    static {
        // Creates the shared app context before the activity starts.
        AppContext.getInstance();
    }

    /**
     * Holds one %s that onCreate replaces with the app key, overwriting this field; a key string
     * of abc-android yields abc in that path segment.
     */
    public String privacyUrl = "http://www.app-vendor.example/appAgreement/%s/隐私政策.html";
    public String agreementUrl = "http://www.app-vendor.example/appAgreement/%s/服务协议.html";
    /**
     * Stays 0 until onCreate reads the link color, which must happen before the consent spans are
     * built because both spans take this value.
     */
    public int linkColor = 0;

    /**
     * Filled in onCreate; a non-empty list alone lets tryNavigate proceed without a config and
     * makes the config observer ignore every update.
     */
    public List<MainEntry> navEntries = null;

    public CommonConfig commonConfig;

    /**
     * Set by the startup observer and, like permissionDone, only ever assigned true in this class;
     * both must be true before tryNavigate will launch.
     */
    public boolean startupReady = false;
    public boolean permissionDone = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarHelper.setTransparent(this, null);
        StatusBarHelper.setLightMode(this);

        setContentView(R.layout.app_activity_start);

        // String.replace removes every occurrence of -android, not just a trailing one.
        String appKey = getResources().getString(R.string.app_client_key).replace("-android", "");

        privacyUrl = String.format(Locale.getDefault(), privacyUrl, appKey);
        agreementUrl = String.format(Locale.getDefault(), agreementUrl, appKey);

        linkColor = getResources().getColor(R.color.base_link_blue);

        navEntries = NavigationEntries.INSTANCE.getEntries(this, NavigationEntries.EntryPosition.POSITION_NAVIGATION);

        // When the stored version name differs from the running one, the current name is written
        // under version_name so a later comparison finds them equal.
        if (!TextUtils.equals(AppPrefs.getSavedVersionName(this), AppPrefs.getCurrentVersionName(this))) {
            String currentVersionName = AppPrefs.getCurrentVersionName(this);
            if (AppPrefs.preferences == null) {
                // Created lazily, because the shared preferences may not exist yet.
                AppPrefs.preferences = getSharedPreferences("config_base", MODE_PRIVATE);
            }
            SharedPreferences.Editor editor = AppPrefs.preferences.edit();
            editor.putString("version_name", currentVersionName);
            editor.apply();
        }

        // A positive use count, as bumped by requestStoragePermission, skips the consent dialog
        // and asks for permission right away.
        if (AppPrefs.getUseCount(this) > 0) {
            requestStoragePermission();
        } else {
            String appTitle = getResources().getString(blockslot.lib.R.string.app_name);
            String userAgreementTitle = String.format(Locale.getDefault(), "《%s服务协议》", appTitle);
            String policyTitle = String.format(Locale.getDefault(), "《%s隐私政策》", appTitle);
            String dialogTitle = String.format(Locale.getDefault(), "感谢您下载%s", appTitle);

            String dialogContent = "请您了解，您需要注册成为%s用户方可使用本软件的部分功能，在您注册前您仍然可以浏览本软件的部分内容（关于注册），" +
                    "您可以参考%s。请您充分了解在使用本软件过程中我们可能收集您个人信息的情形，希望您着重关注。\n" +
                    "关于您个人信息的相关问题，详见%s全文，请您认真阅读并充分理解，如您同意我们的政策内容，请同意并继续使用本软件。" +
                    "我们会不断完善技术和安全管理，保护您的个人信息。";
            // The three %s are filled in order with the app title, the agreement title and the
            // policy title, so both titles are present and indexOf finds where each span starts.
            dialogContent = String.format(Locale.getDefault(), dialogContent, appTitle, userAgreementTitle, policyTitle);

            int agreementIndex = dialogContent.indexOf(userAgreementTitle);
            int policyIndex = dialogContent.indexOf(policyTitle);

            SpannableString spannableString = new SpannableString(dialogContent);

            int buttonColor = this.getResources().getColor(R.color.white);

            // Each span covers the full title including the 《 》 brackets; SPAN_EXCLUSIVE_EXCLUSIVE
            // keeps text inserted at either edge outside the link.
            spannableString.setSpan(new UserAgreementSpan(this, linkColor), agreementIndex, agreementIndex + userAgreementTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            spannableString.setSpan(new PrivacyPolicySpan(this, linkColor), policyIndex, policyIndex + policyTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder(this);
            builder.title = dialogTitle;
            builder.message = spannableString;
            // Not cancelable, so back presses and outside taps cannot dismiss it and the user must
            // press one of the two buttons.
            builder.cancelable = false;
            builder.positiveText = "同意";
            builder.positiveBackground = R.drawable.bg_corner_4dp_primary;
            builder.positiveColor = buttonColor;
            builder.positiveListener = new AgreeClickListener(this);
            builder.negativeText = "不同意";
            builder.negativeBackground = R.drawable.bg_corner_4dp_grey_unable;
            builder.negativeColor = buttonColor;
            builder.negativeListener = new DisagreeClickListener(this);
            builder.create().show();
        }

        // Observers are tied to this activity's lifecycle; a null or false value is ignored, and
        // true records readiness before trying to navigate.
        AppContext.getInstance().startupReadyData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean ready) {
                if (ready != null && ready.booleanValue()) {
                    startupReady = true;
                    tryNavigate(StartActivity.this);
                }
            }
        });

        AppContext.getInstance().configData.observe(this, new Observer<Resource<CommonConfig>>() {
            // Lives on the observer object, so the same loading dialog is reused across updates
            // instead of new ones stacking up.
            public LoadingDialog loadingDialog;

            @Override
            public void onChanged(Resource<CommonConfig> dataResource) {
                if (dataResource != null) {
                    // With navigation entries already present the config is not needed, so updates
                    // are ignored.
                    if (navEntries == null || navEntries.size() <= 0) {
                        // Loading hides any error dialog from an earlier failure and shows a
                        // loading dialog only if none is currently showing.
                        if (dataResource.isLoading()) {
                            dismissDialogIfShowing(StartActivity.this);

                            if (loadingDialog == null || !loadingDialog.isShowing()) {
                                loadingDialog = new LoadingDialog(StartActivity.this);
                                loadingDialog.show();
                            }
                        } else if (dataResource.isSucceed()) {
                            dismissDialogIfShowing(StartActivity.this);

                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                            // A success without data cannot drive navigation, so the user is told
                            // by a toast and the activity closes.
                            if (dataResource.getData() != null) {
                                commonConfig = dataResource.getData();
                                tryNavigate(StartActivity.this);
                            } else {
                                Toast.makeText(StartActivity.this, "未获取到配置信息！", Toast.LENGTH_SHORT).show();
                                finish();
                            }
                        } else {
                            // Any other state is treated as failure: an existing error dialog is
                            // shown again unless already visible, otherwise one is built once and
                            // kept in the dialog field for later failures and for
                            // dismissDialogIfShowing.
                            if (dialog != null) {
                                if (!(dialog.innerDialog != null && dialog.innerDialog.isShowing())) {
                                    dialog.show();
                                }
                            } else {
                                int whiteColor = StartActivity.this.getResources().getColor(R.color.white);
                                CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder(StartActivity.this);
                                builder.title = "温馨提示";
                                builder.setMessage("基础数据获取失败，请检查网络连接是否正常。\n点击\"继续\"按钮重新获取数据或者退出应用稍后再试");
                                builder.cancelable = false;
                                builder.negativeText = "退出应用";
                                builder.negativeBackground = R.drawable.bg_corner_4dp_grey_unable;
                                builder.negativeColor = whiteColor;
                                builder.negativeListener = new ExitAppListener(StartActivity.this);
                                builder.positiveText = "确定";
                                builder.positiveListener = new ConfirmClickListener(StartActivity.this);
                                dialog = builder.create();

                                dialog.show();
                            }

                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Shared by the config observer and dismissDialogIfShowing; null until the first failed load.
     */
    public CommonDialog dialog = null;

    /**
     * Called from the startup observer, the config observer and both permission callbacks; the
     * launch is posted to the decor view, so it runs on the main thread after the current work
     * finishes.
     */
    public static void tryNavigate(StartActivity startActivity) {
        if (startActivity.startupReady && startActivity.permissionDone && ((startActivity.navEntries != null && startActivity.navEntries.size() > 0) || startActivity.commonConfig != null)) {
            startActivity.getWindow().getDecorView().post(new LaunchMainRunnable(startActivity));
        }
    }

    public final void requestStoragePermission() {
        if (AppPrefs.preferences == null) {
            AppPrefs.preferences = getSharedPreferences("config_base", MODE_PRIVATE);
        }
        // The count is bumped before the request, e.g. 0 becomes 1, so a later launch that reads a
        // positive count skips the consent dialog even if this one ends early.
        int useCount = AppPrefs.getUseCount(this) + 1;
        AppPrefs.preferences.edit().putInt("use_count_v2", useCount).apply();
        DialogUtils.requestPermission(this, new PermissionActivity.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                // Grant and denial both mark the request as answered; the outcome only goes to
                // AppContext, so a denial does not stop navigation.
                permissionDone = true;
                AppContext.getInstance().setPermissionGranted(true);
                tryNavigate(StartActivity.this);
            }

            @Override
            public void onPermissionDenied() {
                permissionDone = true;
                AppContext.getInstance().setPermissionGranted(false);
                tryNavigate(StartActivity.this);
            }
        }, "需要缓存文件信息", Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Dismisses only when the wrapped dialog exists and is visible, so calling it before any error
     * dialog was built does nothing.
     */
    public static void dismissDialogIfShowing(StartActivity startActivity) {
        if (startActivity.dialog != null && startActivity.dialog.innerDialog != null && startActivity.dialog.innerDialog.isShowing()) {
            startActivity.dialog.dismiss();
        }
    }

    /**
     * Draws link text in the given color without an underline; subclasses supply onClick.
     */
    public abstract static class ColorClickableSpan extends ClickableSpan {
        public int color;

        public ColorClickableSpan(int color) {
            this.color = color;
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(color);
            ds.setUnderlineText(false);
        }
    }
}
