package com.calvera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;


import com.calvera.jilin.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;
import backend.BackendServer;
import core.app.base.context.AppContext;
import shared.app.prefs.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    final BackendServer server = Backend.start();
    ActivityController<StartActivity> controller;

    @Before
    public void freshStart() {
        // Statics outlive a test in the same JVM. Nulling AppPrefs.preferences makes the next get
        // open the preferences of this test's application.
        AppContext.instance = null;
        AppContext.CONFIG.setValue(null);
        AppContext.STARTUP_READY.setValue(null);
        AppPrefs.preferences = null;
        // With both storage permissions granted in advance, the launch does not stop at a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void stop() {
        // Tears down the activity before stopping the server that its requests go to.
        controller.pause().stop().destroy();
        server.stop();
    }

    StartActivity launch() {
        controller = Robolectric.buildActivity(StartActivity.class).setup();
        return controller.get();
    }

    static Dialog shown(String title) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView view = dialog.findViewById(R.id.common_dialog_title);
            // ShadowDialog keeps every dialog shown so far, so isShowing filters out the ones
            // already dismissed.
            if (view != null && title.equals(view.getText().toString()) && dialog.isShowing()) {
                return dialog;
            }
        }
        return null;
    }

    static Intent awaitStarted(StartActivity activity) {
        Intent[] started = new Intent[1];
        // The assignment inside the condition keeps the intent that ended the wait.
        // getNextStartedActivity removes it from the shadow's queue, so it cannot be read a second
        // time.
        Backend.await(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    @Test
    public void firstLaunchAsksConsentThenOpensTheMainScreen() {
        StartActivity activity = launch();
        Dialog consent = shown("感谢您下载医学会");
        assertNotNull(consent);
        // The config loads while the consent dialog is up; the count stays at 0 until consent is
        // given.
        Backend.await(() -> activity.commonConfig != null);
        assertEquals(0, AppPrefs.getUseCount(activity));

        Spanned message = (Spanned) ((TextView) consent.findViewById(R.id.common_dialog_message)).getText();
        // The first clickable span in the message opens the service agreement page through a
        // started intent.
        message.getSpans(0, message.length(), ClickableSpan.class)[0].onClick(null);
        assertEquals("http://www.app-vendor.example/appAgreement/medical/服务协议.html", awaitStarted(activity).getDataString());

        // Agreeing starts the main screen, finishes this one and counts the launch, taking the
        // count from 0 to 1.
        consent.findViewById(R.id.common_dialog_positive).performClick();
        assertEquals(MainActivity.class.getName(), awaitStarted(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertEquals(1, AppPrefs.getUseCount(activity));
    }

    @Test
    public void configFailureShowsRetryDialogAndConfirmLoadsAgain() {
        // The config endpoint fails with a server message, so the launch shows the 温馨提示 dialog and
        // keeps no config.
        server.failures.put("/config/query", "服务器维护中");
        StartActivity activity = launch();
        Backend.await(() -> shown("温馨提示") != null);
        assertNull(activity.commonConfig);

        // With the failure cleared, confirming the dialog queries again and the config loads.
        server.failures.clear();
        shown("温馨提示").findViewById(R.id.common_dialog_positive).performClick();
        Backend.await(() -> activity.commonConfig != null);
        // Three of the served config entries have navigation as their position.
        assertEquals(3, activity.commonConfig.entries.stream().filter(e -> "navigation".equals(e.position)).count());
    }

    @Test
    public void laterLaunchSkipsConsentAndBumpsTheUseCount() {
        // A stored count of 3 marks a later launch: there is no consent dialog, the count becomes
        // 4 and the main screen starts directly.
        AppPrefs.get(RuntimeEnvironment.getApplication()).edit().putInt("use_count_v2", 3).commit();
        StartActivity activity = launch();
        assertNull(shown("感谢您下载医学会"));
        assertEquals(4, AppPrefs.getUseCount(activity));
        assertEquals(MainActivity.class.getName(), awaitStarted(activity).getComponent().getClassName());
    }
}
