/*
 * Runs the app's start path under Robolectric: the welcome screen's version check against a local
 * server started before each test, the update dialog's install, later, cancel and back-key paths,
 * the three-page guide, the five main tabs and the two-press exit. Screens are launched directly,
 * and the screen each one opens is read from the Application's queue of started intents instead of
 * being followed. The installed versionName and the "nowVersionName" stored through SpUtils set up
 * which screen the welcome screen picks.
 */
package com.ixralio.zhd;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ixralio.zhd.ui.fragment.AttractFragment;
import com.ixralio.zhd.ui.fragment.FindFragment;
import com.ixralio.zhd.ui.fragment.HomeFragment;
import com.ixralio.zhd.ui.fragment.MeFragment;
import com.ixralio.zhd.ui.fragment.ServiceFragment;
import com.ixralio.zhd.ui.fragment.guide.FirstFragment;
import com.ixralio.zhd.ui.fragment.guide.FourthFragment;
import com.ixralio.zhd.ui.fragment.guide.SecondFragment;
import com.ixralio.zhd.ui.main.GuideActivity;
import com.ixralio.zhd.ui.main.MainActivity;
import com.ixralio.zhd.ui.setting.AboutUsActivity;
import com.ixralio.zhd.ui.start.WelcomeActivity;
import com.ixralio.zhd.util.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.ServerSocket;
import java.util.concurrent.CountDownLatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Launch, update check, guide, main tabs and two-press exit. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest extends AppTestSupport {

    private Application app;

    @Before
    public void setUp() {
        // Each test gets its own server before anything is launched; the launches below depend on
        // it for the version check and the apk download.
        startServer();
        app = RuntimeEnvironment.getApplication();
    }

    /** The installed app's version; the stand-in server reports 1.0.1. */
    private void appVersion(String name) {
        // Edits the PackageInfo held by the shadow PackageManager in place, so a WelcomeActivity
        // launched afterwards reads this versionName.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = name;
    }

    private Intent waitForStart(String what) {
        // A one-element array, because the lambda cannot assign a local variable.
        Intent[] started = new Intent[1];
        // getNextStartedActivity removes the intent it returns from the queue, so the wait ends on
        // the first new start, and a later call sees only starts after it.
        waitFor(what, () -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        return started[0];
    }

    private static void swipeLeft(View pager) {
        // All events share one down time t, and each event time grows by 10 ms.
        long t = SystemClock.uptimeMillis();
        float w = pager.getWidth(), y = pager.getHeight() / 2f;
        // The drag runs from 90% to 10% of the width. For a width of 1000 px: down at 900, moves
        // at 800, 700, …, 100 (i = 8 gives 0.9 − 0.8 = 0.1), then up at 100 at t + 90.
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w * 0.9f, y, 0));
        for (int i = 1; i <= 8; i++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, w * (0.9f - 0.1f * i), y, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 90, MotionEvent.ACTION_UP, w * 0.1f, y, 0));
        // Idling the main looper lets the pager finish settling and run its page-change callbacks
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    // ---- Launch, and the first-start check ----

    @Test
    public void launchUpToDateWaitsOneSecondThenGuideOnFirstStartAndHomeAfter() {
        // Installed 1.0.1 matches the server's 1.0.1, so no update dialog should appear.
        appVersion("1.0.1");
        long start = System.currentTimeMillis();
        WelcomeActivity welcome = launch(WelcomeActivity.class, null);
        assertTrue(showsText(welcome, "版本 1.0.1"));
        Intent first = waitForStart("first screen");
        // Time is measured from before the launch, so this checks that the welcome screen waits at
        // least one second before it opens the next screen.
        assertTrue(System.currentTimeMillis() - start >= 1000);
        assertNull("same version: no update dialog", ShadowDialog.getLatestDialog());
        assertEquals(GuideActivity.class.getName(), first.getComponent().getClassName());
        assertTrue(welcome.isFinishing());

        // The guide stores the current version. Because of that, the second welcome launch below
        // opens home and not the guide again.
        GuideActivity guide = launch(GuideActivity.class, first);
        assertEquals("1.0.1", SpUtils.getString(guide, "nowVersionName"));
        WelcomeActivity again = launch(WelcomeActivity.class, null);
        assertEquals(MainActivity.class.getName(), waitForStart("home").getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    // ---- Update ----

    @Test
    public void updateNowDownloadsTheApkAndStartsItsInstall() {
        // A stored 1.0.0 is older than the server's 1.0.1, which brings up the update dialog.
        SpUtils.saveString(app, "nowVersionName", "1.0.0");
        launch(WelcomeActivity.class, null);
        waitFor("update dialog", () -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("1. 新增活动报名\n2. 修复已知问题",
                ((TextView) dialog.findViewById(R.id.tv_update_info)).getText().toString());
        assertEquals("以后再说", ((TextView) dialog.findViewById(R.id.tv_cancel_download)).getText().toString());
        TextView now = dialog.findViewById(R.id.tv_confirm_download);
        assertEquals("现在更新", now.getText().toString());
        click(now);
        // Once the download starts, the confirm row is swapped for the progress row.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ll_downloading).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.ll_confirm).getVisibility());

        Intent install = waitForStart("install intent");
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertFalse(dialog.isShowing());
        assertEquals(100, ((ProgressBar) dialog.findViewById(R.id.progress)).getProgress());
        // The external cache directory is checked first, and the internal cache directory is used
        // when there is none.
        File apk = new File(app.getExternalCacheDir() != null ? app.getExternalCacheDir() : app.getCacheDir(), "zhd.apk");
        // The install intent must carry a content uri from this FileProvider authority and not a
        // file path. The read-grant flag checked above lets the installer open it.
        assertEquals(FileProvider.getUriForFile(app, "com.ixralio.zhd.utilcode.fileprovider", apk), install.getData());
        // 300 × 1024 = 307200 bytes, so a download cut short fails here even though the install
        // still started.
        assertEquals("the whole file", 300 * 1024, apk.length());
    }

    @Test
    public void laterAndCancelDownloadGoHomeWithoutInstall() {
        SpUtils.saveString(app, "nowVersionName", "1.0.0");
        WelcomeActivity welcome = launch(WelcomeActivity.class, null);
        waitFor("update dialog", () -> ShadowDialog.getLatestDialog() != null);
        // "以后再说" opens home at once, so nothing needs to be waited for.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel_download));
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome.isFinishing());

        // Clears the remembered dialog, so the wait below sees the new dialog and not the one just
        // closed.
        ShadowDialog.reset();
        welcome = launch(WelcomeActivity.class, null);
        waitFor("update dialog", () -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latch keeps the server from finishing the apk. The finally block counts it down, so
        // the transfer is released even when an assertion fails.
        CountDownLatch held = server.holdApk();
        File apk = new File(app.getExternalCacheDir() != null ? app.getExternalCacheDir() : app.getCacheDir(), "zhd.apk");
        try {
            click(dialog.findViewById(R.id.tv_confirm_download));
            // Waiting for the first bytes makes the cancel land while the download is running.
            waitFor("the first half of the .apk", () -> apk.length() > 0);
            TextView remove = dialog.findViewById(R.id.tv_remove_download);
            assertEquals("取消下载", remove.getText().toString());
            click(remove);
        } finally {
            held.countDown();
        }
        assertFalse(dialog.isShowing());
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
        // The partial file goes away asynchronously, so the test polls for it rather than
        // asserting once.
        waitFor("the removed download's partial file to be deleted", () -> !apk.exists());
        // Any install intent would have been queued by now; the home intent was already taken from
        // the queue above.
        assertNull("removed task must not install", shadowOf(app).getNextStartedActivity());

        ShadowDialog.reset();
        welcome = launch(WelcomeActivity.class, null);
        waitFor("update dialog", () -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().onBackPressed();   // the back key cancels the dialog: home, as "以后再说"
        // Runs the cancel handling posted to the main looper before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void failedVersionCheckStillOpensHomeAfterTheTimer() throws Exception {
        SpUtils.saveString(app, "nowVersionName", "1.0.0");
        // The current proxy port is saved here and restored in finally.
        String port = System.getProperty("http.proxyPort");
        // Binding to port 0 picks a free port, and closing the socket right away leaves nothing
        // listening there. Pointing the HTTP proxy at it makes the version request fail.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        }
        try {
            launch(WelcomeActivity.class, null);
            Intent home = waitForStart("home");
            assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
            // A failed check shows no update dialog; it shows the error toast and still goes home.
            assertNull(ShadowDialog.getLatestDialog());
            assertEquals("未知错误ヽ(≧Д≦)ノ", ShadowToast.getTextOfLatestToast());
        } finally {
            System.setProperty("http.proxyPort", port);
        }
    }

    // ---- Guide ----

    @Test
    public void guideSwipesThroughThreePagesAndTheLastButtonOpensHome() {
        GuideActivity guide = launch(GuideActivity.class, null);
        ViewPager pager = guide.findViewById(R.id.vp_launch_pager);
        // The third page is FourthFragment, so the adapter holds three pages.
        Class<?>[] pages = {FirstFragment.class, SecondFragment.class, FourthFragment.class};
        assertEquals(3, pager.getAdapter().getCount());
        for (int i = 0; i < 3; i++) {
            assertEquals(i, pager.getCurrentItem());
            assertEquals(pages[i], ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getClass());
            // There is no swipe after the last page, which leaves the pager on index 2 when the
            // button is clicked.
            if (i < 2) {
                swipeLeft(pager);
            }
        }
        // Only the last page's button is clicked here; next checks that it opens home.
        click(guide.findViewById(R.id.fr_next));
        next(guide, MainActivity.class);
        assertTrue(guide.isFinishing());
    }

    // ---- Main tabs, and the two-press exit ----

    @Test
    public void tabsSwitchPagesAndMarkTheSelectedTabButSwipingDoesNot() {
        MainActivity main = launch(MainActivity.class, null);
        ViewPager pager = main.findViewById(R.id.view_pager);
        int[] tabs = {R.id.tab_shouye, R.id.tab_zixun, R.id.tab_ruzhu, R.id.tab_fuwu, R.id.tab_my};
        Class<?>[] pages = {HomeFragment.class, FindFragment.class, AttractFragment.class, ServiceFragment.class,
                MeFragment.class};
        assertTrue(main.findViewById(R.id.tab_shouye).isSelected());
        // The loop runs from the last tab to the first so that every click moves the page,
        // including the final click on tab 0, which started out selected.
        for (int i = tabs.length - 1; i >= 0; i--) {
            click(main.findViewById(tabs[i]));
            assertEquals(i, pager.getCurrentItem());
            assertEquals(pages[i], ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getClass());
            for (int j = 0; j < tabs.length; j++) {
                // Exactly one tab may be selected at a time: the one just clicked.
                assertEquals("tab " + j + " selected", i == j, main.findViewById(tabs[j]).isSelected());
            }
        }
        // The loop ends on page 0. A swipe would normally go to page 1, so staying on 0 shows the
        // pager ignores swipes, and the tab selection stays unchanged.
        swipeLeft(pager);
        assertEquals(0, pager.getCurrentItem());
        assertTrue(main.findViewById(R.id.tab_shouye).isSelected());
    }

    @Test
    public void backOnceWarnsTwiceWithinTwoSecondsFinishesEveryActivity() throws Exception {
        // A second activity is launched first so the test can check that exiting finishes
        // activities other than MainActivity as well.
        AboutUsActivity other = launch(AboutUsActivity.class, null);
        MainActivity main = launch(MainActivity.class, null);
        main.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // 2.1 s goes past the two-second window, so the next press counts as a first press again.
        Thread.sleep(2100);
        main.onBackPressed();
        // Two toasts in total means the late press warned again instead of exiting.
        assertEquals("a press after 2 s warns again", 2, ShadowToast.shownToastCount());
        assertFalse(main.isFinishing());
        // This press comes straight after the warning, inside the window, so it exits.
        main.onBackPressed();
        assertTrue(main.isFinishing());
        assertTrue(other.isFinishing());
    }
}
