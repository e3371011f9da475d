package app.center;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.calvera.application.R;
import com.calvera.application.ui.AppCenterActivity;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import backend.Backend;
import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class AppCenterActivityTest {

    /**
     * Field initializers run before each test, and Backend.start points the app's base URL at this
     * server, so open always reaches it.
     */
    final BackendServer server = Backend.start();

    @After
    public void stop() {
        server.stop();
    }

    AppCenterActivity open() {
        AppCenterActivity activity = Robolectric.buildActivity(AppCenterActivity.class).setup().visible().get();
        // The rows arrive in a network reply, so the activity is returned only once at least one
        // row is in the adapter.
        Backend.await(() -> !activity.adapter.list.isEmpty());
        return activity;
    }

    static View view(AppCenterActivity activity, int row, int id) {
        // Idling first lets pending adapter and layout work finish; getChildAt counts laid-out
        // rows, so the row must be on screen.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.listView.getChildAt(row).findViewById(id);
    }

    static String text(AppCenterActivity activity, int row, int id) {
        return ((TextView) view(activity, row, id)).getText().toString();
    }

    @Test
    public void listShowsServedAppsWithSizesAndButtons() {
        // Adds a third app with an empty name, which row 2 is expected to show as 未知 with 暂无大小 as
        // its size.
        server.collection("application").add(JsonParser.parseString("{\"id\": \"a3\", \"name\": \"\"}"));
        AppCenterActivity activity = open();
        // Three rows means the shipped data serves two apps, plus the one added above.
        assertEquals(3, activity.listView.getCount());
        assertEquals("医学会OA", text(activity, 0, R.id.down_tv_center_name));
        assertEquals("2KB", text(activity, 0, R.id.down_tv_center_size));
        assertEquals("下载", text(activity, 0, R.id.down_tv_center_install));
        assertEquals("5.5M", text(activity, 1, R.id.down_tv_center_size));
        assertEquals("暂无", text(activity, 1, R.id.down_tv_center_intro));
        assertEquals("未知", text(activity, 2, R.id.down_tv_center_name));
        assertEquals("暂无大小", text(activity, 2, R.id.down_tv_center_size));
    }

    @Test
    public void downloadFetchesServedFileThenInstalls() throws Exception {
        AppCenterActivity activity = open();
        view(activity, 0, R.id.down_tv_center_install).performClick();
        // The download finishes off the main thread, so the test waits until the install intent
        // has been started.
        Backend.await(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent install = shadowOf(activity).getNextStartedActivity();
        File file = activity.adapter.getDownloadFile(0);
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(file.getAbsolutePath(), install.getData().getPath());
        // 2048 bytes is the same file that row 0 shows as 2KB.
        assertEquals(2048, Files.readAllBytes(file.toPath()).length);
        assertEquals("安装", text(activity, 0, R.id.down_tv_center_install));

        // Once downloaded, the button reads 安装, and a second click starts the same install intent
        // at once, with no wait for a download.
        view(activity, 0, R.id.down_tv_center_install).performClick();
        assertEquals(install.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void failedDownloadToastsByErrorCode() throws Exception {
        AppCenterActivity activity = open();
        // Row 1's download is expected to end in the network-error toast.
        view(activity, 1, R.id.down_tv_center_install).performClick();
        Backend.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("下载失败!网络异常!请稍后重试。", ShadowToast.getTextOfLatestToast());

        // Writes a one-byte file at the path of the download folder, so the folder cannot be
        // created and the next download reports the storage error instead.
        File folder = activity.adapter.getDownloadFile(0).getParentFile();
        folder.getParentFile().mkdirs();
        Files.write(folder.toPath(), new byte[1]);
        view(activity, 0, R.id.down_tv_center_install).performClick();
        // Two toasts in all: the earlier network toast and this storage toast.
        Backend.await(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("下载失败!外部存储卡读写异常!请稍后重试。", ShadowToast.getTextOfLatestToast());
    }

    /** Scrolls the list to the end the pull starts from, then drags the list by hand. */
    void pull(AppCenterActivity activity, float from, float to) {
        // A pull upward (from greater than to) starts with the list on its last row, and a pull
        // downward starts with it at the top.
        activity.listView.setSelection(from > to ? activity.adapter.getCount() - 1 : 0);
        shadowOf(Looper.getMainLooper()).idle();
        // All four events share the down time t. A midpoint move, with event times 10 ms apart,
        // makes the gesture a drag rather than a tap.
        long t = SystemClock.uptimeMillis();
        activity.refreshView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, from, 0));
        activity.refreshView.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, (from + to) / 2, 0));
        activity.refreshView.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, to, 0));
        activity.refreshView.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, to, 0));
    }

    @Test
    public void pullUpLoadsNextPageAndPullDownReloadsFirst() {
        // Nine more apps bring the served total to 11 (2 shipped plus 9), and the first page shows
        // 10 of them.
        for (int i = 0; i < 9; i++) {
            server.collection("application").add(JsonParser.parseString("{\"id\": \"b" + i + "\", \"name\": \"应用" + i + "\"}"));
        }
        AppCenterActivity activity = open();
        assertEquals(10, activity.adapter.getCount());

        // Dragging from y=300 to y=50 pulls up, which loads page 2 and appends the one remaining
        // app.
        pull(activity, 300, 50);
        Backend.await(() -> activity.adapter.getCount() == 11);
        assertEquals(2, activity.currentPage);

        // Dragging from 50 to 300 pulls down, which reloads page 1, shrinks the list back to 10
        // rows and resets currentPage to 1.
        pull(activity, 50, 300);
        Backend.await(() -> activity.adapter.getCount() == 10);
        assertEquals(1, activity.currentPage);
    }

    @Test
    public void installedPackageOpens() {
        // Registers a package with a launcher activity in the shadow package manager, so row 0's
        // app counts as installed and its button reads 打开.
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = "com.calvera.oa";
        packages.installPackage(info);
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = "com.calvera.oa";
        launcher.activityInfo.name = "com.calvera.oa.MainActivity";
        // The resolve info answers a MAIN/LAUNCHER query limited to that package, which gives the
        // click a launcher activity to start.
        packages.addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.calvera.oa"), launcher);

        AppCenterActivity activity = open();
        assertEquals("打开", text(activity, 0, R.id.down_tv_center_install));
        view(activity, 0, R.id.down_tv_center_install).performClick();
        assertEquals("com.calvera.oa.MainActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
