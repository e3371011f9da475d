/*
 * Checks under Robolectric that a ConfirmDialog built around a callback wrapper passes the HTML it
 * is given into its web view, and that its confirm button runs the host's action once and closes
 * the dialog.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.listener.ConfirmDialogCallback;

@RunWith(RobolectricTestRunner.class)
public class ConfirmDialogTest {

    @Test
    public void confirmCallsControllerAndCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-element array lets the lambda count calls, because a lambda cannot assign a
        // captured local variable.
        int[] confirmed = {0};
        ConfirmDialog dialog = new ConfirmDialog(activity, new ConfirmDialogCallback(new ConfirmDialogCallback.Host(() -> confirmed[0]++)));
        dialog.show();
        dialog.contentWebView.loadContent("<p>确认提交？</p>");
        // The shadow records the last loadDataWithBaseURL call, which shows that loadContent
        // passed the HTML through unchanged.
        assertEquals("<p>确认提交？</p>", shadowOf(dialog.contentWebView).getLastLoadDataWithBaseURL().data);

        dialog.confirmButton.performClick();
        assertEquals(1, confirmed[0]);
        assertFalse(dialog.dialog.isShowing());
    }
}
