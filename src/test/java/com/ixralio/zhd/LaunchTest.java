/*
 * Drives the app from its launcher to the home tab against a local test server, printing each
 * screen's visible texts and a screenshot path along the way. The one test waits for the update
 * dialog and takes its cancel path. It then expects the welcome screen to start MainActivity and
 * waits for the home news list to fill before checking the home tab label. NATIVE graphics mode
 * makes Robolectric draw real pixels for the screenshots.
 */
package com.ixralio.zhd;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixralio.zhd.ui.main.MainActivity;
import com.ixralio.zhd.ui.start.WelcomeActivity;
import com.ixralio.zhd.util.HDUtils;
import com.ixralio.zhd.util.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertTrue;

/**
 * The start: the launcher (WelcomeActivity) with the stand-in server as back-end, on to MainActivity, whose home tab
 * shows the server's data. Also the README's start command: it prints each screen's texts and saves screenshots.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchTest extends AppTestSupport {

    @Test
    public void launcherReachesHomeWithServerData() throws Exception {
        startServer();
        WelcomeActivity welcome = launch(WelcomeActivity.class, null);
        // Stores the installed version name under "nowVersionName" before the update dialog is
        // awaited.
        SpUtils.saveString(welcome, "nowVersionName", HDUtils.getVersionName(welcome));
        waitFor("update dialog", () -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        show(welcome, "WelcomeActivity");
        System.out.println("   update dialog: " + texts(dialog.getWindow().getDecorView()));
        click(dialog.findViewById(R.id.tv_cancel_download));

        MainActivity main = next(welcome, MainActivity.class);
        RecyclerView news = main.findViewById(R.id.rv_youzhishanghu);
        // The adapter can still be null before the home data arrives, so both the null check and a
        // positive count are needed.
        waitFor("home news", () -> news.getAdapter() != null && news.getAdapter().getItemCount() > 0);
        show(main, "MainActivity");
        assertTrue(showsText(main, "首页"));
    }

    /**
     * screenshot() is declared to throw Exception, which is why this helper and the test declare
     * it too.
     */
    private static void show(Activity activity, String name) throws Exception {
        System.out.println("== " + name + ": " + texts(activity.getWindow().getDecorView()));
        System.out.println("   screenshot: " + screenshot(activity, name));
    }
}
