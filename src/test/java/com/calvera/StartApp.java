package com.calvera;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvera.baselibrary.tools.permission.PermissionActivity;
import com.calvera.jilin.R;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import backend.Backend;
import backend.BackendServer;

/**
 * The README's start command: starts the backend stand-in with stubs/backend/data.json, launches
 * MyApplication and StartActivity under Robolectric as a user would (a first launch: 同意, then the
 * permissions allowed), prints what the screens show and writes target/screen.png.
 */
public class StartApp {

    public static void main(String[] args) throws Exception {
        BackendServer server = new BackendServer(new File("stubs/backend/data.json"), 0);
        System.setProperty("calvera.base.url", server.url());
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        for (Failure failure : JUnitCore.runClasses(Launch.class).getFailures()) {
            System.out.println(failure.getTrace());
        }
        server.stop();
        // Exits explicitly so that threads still running cannot keep the JVM alive after the run.
        System.exit(0);
    }

    /**
     * Native graphics and a fixed 360x640 dp xhdpi screen (2x density, so 720x1280 px) let
     * decor.draw produce real pixels at a known size.
     */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public static class Launch {
        @Test
        public void start() throws Exception {
            StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
            // The wait ends when either the config has loaded or the activity has a dialog up,
            // whichever comes first.
            Backend.await(() -> start.commonConfig != null || start.dialog != null);
            Dialog consent = null;
            // Every showing dialog is printed; if several have a positive button, the last one
            // found is the one confirmed.
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing()) {
                    System.out.println("== 对话框 ==");
                    print(dialog.getWindow().getDecorView());
                    consent = dialog.findViewById(R.id.common_dialog_positive) != null ? dialog : consent;
                }
            }
            if (consent != null) {
                consent.findViewById(R.id.common_dialog_positive).performClick();
            }
            // Confirming may start the permission screen. If it does, that screen is built from
            // the intent and handed a granted result for each requested permission.
            Intent next = shadowOf(start).getNextStartedActivity();
            if (next != null && PermissionActivity.class.getName().equals(next.getComponent().getClassName())) {
                String[] permissions = next.getStringArrayExtra(PermissionActivity.PERMISSIONS);
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
                // One PERMISSION_GRANTED entry per requested permission, in the same order as the
                // permissions array.
                int[] granted = new int[permissions.length];
                java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
                Robolectric.buildActivity(PermissionActivity.class, next).setup().get().onRequestPermissionsResult(1, permissions, granted);
                // Cleared so that the wait below takes the intent started after the permission
                // result.
                next = null;
            }
            Intent[] main = {next};
            // main[0] may already hold the intent started by confirming; otherwise the looper is
            // spun until one is started.
            Backend.await(() -> main[0] != null || (main[0] = shadowOf(start).getNextStartedActivity()) != null);
            Activity screen = Robolectric.buildActivity(MainActivity.class, main[0]).setup().get();
            // Waits three seconds of wall time while idling the looper, so that replies can fill
            // the screen before it is printed.
            long end = System.currentTimeMillis() + 3000;
            Backend.await(() -> System.currentTimeMillis() > end);
            View decor = screen.getWindow().getDecorView();
            System.out.println("== 主界面 ==");
            print(decor);
            // The bitmap takes the decor view's laid-out size. PNG is lossless, so the quality
            // value of 100 has no effect.
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("target/screen.png");
        }

        static void print(View view) {
            // A view that is not VISIBLE is skipped together with its whole subtree.
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            // Text views with empty text print nothing; view groups are walked depth first, in
            // child order.
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                System.out.println(((TextView) view).getText());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    print(((ViewGroup) view).getChildAt(i));
                }
            }
        }
    }
}
