/*
 * Robolectric tests for the main screen's home fragment, its links, the web detail page and
 * HomeJumpUtil's link parsing, run against the test server. openHome() launches MainActivity,
 * finds its HomeFragment and waits for the news list. Assertions then check the banners, service
 * grid, building showcase and news rows that the fragment built from the server's home data. Data
 * and images load asynchronously, so settle() polls in real time while advancing the main looper's
 * clock. assertImage() compares the centre pixel of a shown bitmap with the same image fetched
 * straight from the server. started() clears earlier pending starts, so the intent it returns
 * comes from the action just run.
 */
package com.ixralio.zhd;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixralio.zhd.app.App;
import com.ixralio.zhd.app.HttpHelper;
import com.ixralio.zhd.mvp.bean.HomeData;
import com.ixralio.zhd.ui.fragment.HomeFragment;
import com.ixralio.zhd.ui.main.MainActivity;
import com.ixralio.zhd.ui.main.WebDetailActivity;
import com.ixralio.zhd.ui.news.NewsDetailActivity;
import com.ixralio.zhd.ui.user.LoginActivity;
import com.ixralio.zhd.util.HomeJumpUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab, its links and the web page, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTest extends AppTestSupport {

    /**
     * Set by openHome(); the web detail and jump tests do not call it, so these fields stay null
     * there.
     */
    private MainActivity main;
    private HomeFragment home;

    private void openHome() {
        startServer();
        main = launch(MainActivity.class, null);
        // If several fragments were HomeFragments, the last one found would be kept.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                home = (HomeFragment) f;
            }
        }
        // Ready once the news list has an adapter and at least one bound row.
        settle("home data", () -> newsList().getAdapter() != null && newsList().getChildCount() > 0);
    }

    @Test
    public void homeShowsServerDataAndPullReloads() throws Exception {
        openHome();
        ViewPager top = pager(R.id.top_banner), ads = pager(R.id.ad_banner);
        assertEquals(3, top.getAdapter().getCount());
        assertImage((ImageView) top.getChildAt(0).findViewById(R.id.iv_banner_item), "upload/banner1.jpg");
        assertEquals(View.VISIBLE, view(R.id.container_ads).getVisibility());
        // view_holder is hidden while ads are shown, and the empty-lists test checks that it
        // appears when ads are absent.
        assertEquals(View.GONE, view(R.id.view_holder).getVisibility());
        assertEquals(2, ads.getAdapter().getCount());
        assertImage((ImageView) ads.getChildAt(0).findViewById(R.id.iv_banner_item), "upload/ad1.jpg");
        RecyclerView hot = (RecyclerView) view(R.id.rv_exhibition_stand);
        assertEquals(Arrays.asList("企业服务", "财税服务", "项目路演", "了解智慧岛"), texts(hot));
        assertImage((ImageView) hot.getChildAt(0).findViewById(R.id.iv_service_icon), "upload/hot1.png");
        // building showcase: one image per building, the first of "upload/s1.jpg,upload/s1b.jpg"
        ViewGroup buildings = (ViewGroup) ((ViewGroup) ((ViewGroup) view(R.id.ad_container)).getChildAt(0)).getChildAt(0);
        assertEquals(View.VISIBLE, view(R.id.container_zhaoshang).getVisibility());
        assertEquals(4, buildings.getChildCount());
        assertImage((ImageView) buildings.getChildAt(0), "upload/s1.jpg");
        // the server sends its latest 10 news: 8 rows, the first opens its detail
        RecyclerView news = newsList();
        assertEquals(8, news.getAdapter().getItemCount());
        assertEquals("智慧岛新一批企业集中签约", ((TextView) news.getChildAt(0).findViewById(R.id.news_title)).getText());
        click(news.getChildAt(0));
        NewsDetailActivity detail = next(main, NewsDetailActivity.class);
        assertEquals("1", detail.getIntent().getStringExtra("id"));
        assertTrue(showsText(detail, "资讯"));

        SmartRefreshLayout refresh = (SmartRefreshLayout) view(R.id.refreshLayout);
        // The reload counts as finished only when a new adapter has replaced this one and the
        // refresh state has returned to None.
        RecyclerView.Adapter<?> before = news.getAdapter();
        refresh.autoRefresh();
        settle("reload", () -> news.getAdapter() != before && refresh.getState() == RefreshState.None);
        assertEquals(8, news.getAdapter().getItemCount());
    }

    @Test
    public void emptyListsHideTheirSections() {
        openHome();
        // the stand-in has one data state: its own answer with the lists emptied, handed on as HomePresenter does
        HomeData data = App.getAppComponent().getAppApis().getHomeData().blockingFirst().getData();
        data.getAdvertiseList().clear();
        data.getBulidingList().clear();
        data.getNewsList().clear();
        // Calls the fragment's success handler directly with the emptied data, so no new request
        // is made.
        home.getDataSuccess(data);
        // A condition that is always true gives one 20 ms clock step, enough for the layout to
        // run.
        settle("layout", () -> true);
        assertEquals(View.GONE, view(R.id.container_ads).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.view_holder).getVisibility());
        assertEquals(View.GONE, view(R.id.container_zhaoshang).getVisibility());
        assertEquals(View.GONE, view(R.id.container_youzhi_shanghu).getVisibility());
        // The top banner list was not cleared, so it keeps its three pages.
        assertEquals(3, pager(R.id.top_banner).getAdapter().getCount());
    }

    @Test
    public void everyHomeLinkOpensItsScreen() {
        openHome();
        List<View> targets = new ArrayList<>();
        // Only the grid is a ViewGroup itself; each banner id wraps its ViewPager, which pager()
        // unwraps.
        for (int id : new int[]{R.id.top_banner, R.id.ad_banner, R.id.rv_exhibition_stand}) {
            ViewGroup group = id == R.id.rv_exhibition_stand ? (ViewGroup) view(id) : pager(id);
            for (int i = 0; i < group.getChildCount(); i++) {
                targets.add(group.getChildAt(i));
            }
        }
        HashSet<String> opened = new HashSet<>();
        for (View target : targets) {
            // Each click is isolated by started(), so its intent is the one this target started.
            Intent intent = started(main, () -> click(target));
            String title = intent.getStringExtra("title");
            // A set of "class id-or-url title" keys, so targets that open the same screen with the
            // same data count once.
            opened.add(intent.getComponent().getShortClassName().replaceAll(".*\\.", "") + " "
                    + intent.getStringExtra(intent.hasExtra("url") ? "url" : "id") + " " + title);
            // Builds the started screen from the intent to check that it shows the passed title.
            Activity screen = Robolectric.buildActivity(activityClass(intent), intent).setup().get();
            assertTrue(title, showsText(screen, title));
        }
        assertEquals(new HashSet<>(Arrays.asList(
                "NewsDetailActivity 1 智慧岛新闻",                                  // "6"
                "AttractDetailActivity 2 优质空间招商",                              // "3"
                "WebDetailActivity http://203.0.113.10:8082/newsmanage/?id=13 政策速递", // "1"
                "RoadShowDetailActivity 1 活动",                                   // "4"
                "EnterpriseSvDetailActivity 1 正信财税",                             // "2" level 2
                "ServiceJumpSecondActivity 1 企业服务",                              // "2" level 0
                "TalentListActivity 11 财税服务",                                   // "2" level 1
                "RoadShowDetailActivity 15 路演",                                  // "5"
                "LearnZHDActivity 1 了解智慧岛")), opened);                          // "7"
    }

    @Test
    public void webDetailShowsTheUrlUnderTheTitle() {
        String url = HttpHelper.BASE_APP_URL + "newsmanage/?id=2";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebDetailActivity.class).putExtra("url", url);
        // Only the copy gets a title, so the second launch shows the page's fallback title.
        WebDetailActivity web = launch(WebDetailActivity.class, new Intent(intent).putExtra("title", "政策速递"));
        assertEquals("政策速递", ((TextView) web.findViewById(R.id.center_text)).getText().toString());
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.web_detail)).getLastLoadedUrl());
        web = launch(WebDetailActivity.class, intent);
        assertEquals("详情", ((TextView) web.findViewById(R.id.center_text)).getText().toString());
    }

    @Test
    public void jumpParsesThreeLevelsAndRefusesBadLinks() {
        Activity context = Robolectric.buildActivity(Activity.class).setup().get();
        // the id is the last of "a,b,c" that is not -1; types 3..7 need the third level
        assertEquals("9", jump(context, "7,-1,9", "2", null).getStringExtra("id"));
        assertNull(jump(context, "-1,-1,-1", "2", null));
        // Fewer than three parts is refused with no toast.
        assertNull(jump(context, "1,2", "2", null));
        // Type 3 needs the third level, which is -1 here.
        assertNull(jump(context, "5,-1,-1", "3", null));
        assertNull(jump(context, "-1,-1,x", "6", "地址不合法或者为空"));
        assertNull(jump(context, "www.example.com", "1", "地址不合法或者为空"));
        assertEquals(LoginActivity.class.getName(),
                jump(context, "http://open.haoxiangkaimen.cn/door", "1", null).getComponent().getClassName());
    }

    /**
     * toast is the text expected from the jump, or null for none. The link serves as the assertion
     * message so a failure names its case.
     */
    private static Intent jump(Activity context, String link, String type, String toast) {
        ShadowToast.reset();
        Intent intent = started(context, () -> new HomeJumpUtil(context, link, type, "t").jump());
        assertEquals(link, toast, ShadowToast.getTextOfLatestToast());
        return intent;
    }

    /** The activity started by the action (MainActivity also asks for permissions through an activity). */
    private static Intent started(Activity from, Runnable action) {
        // Pops each pending start, idling between pops in case idling queues more, until none is
        // left.
        while (shadowOf(from).getNextStartedActivity() != null) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        action.run();
        return shadowOf(from).getNextStartedActivity();
    }

    /** Waits in real time while moving the main looper's clock on, so layout passes and animations run. */
    private static void settle(String what, BooleanSupplier condition) {
        waitFor(what, () -> {
            // Each poll moves the main looper's clock on by 20 ms before the condition is checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.getAsBoolean();
        });
    }

    /** The stand-in's image for the path, fetched directly, must be what the view shows. */
    private static void assertImage(ImageView view, String path) throws Exception {
        settle(path, () -> view.getDrawable() instanceof BitmapDrawable);
        // Copied as ARGB_8888 so getPixel works and reads the same pixel format whatever config
        // the bitmap was decoded with.
        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap().copy(Bitmap.Config.ARGB_8888, false);
        Bitmap served;
        try (InputStream in = new URL(HttpHelper.BASE_IMG_URL + path).openStream()) {
            served = BitmapFactory.decodeStream(in);
        }
        // Only the centre pixel is compared; scaling keeps the centre at the centre, so a resized
        // bitmap still matches.
        assertEquals(path, served.getPixel(served.getWidth() / 2, served.getHeight() / 2),
                shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // A class name that cannot be loaded becomes a test failure rather than a checked
            // exception.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private View view(int id) {
        return home.getView().findViewById(id);
    }

    private ViewPager pager(int bannerId) {
        // The banner id names a wrapper whose first child is the ViewPager.
        return (ViewPager) ((ViewGroup) view(bannerId)).getChildAt(0);
    }

    private RecyclerView newsList() {
        // The news rows are held by the rv_youzhishanghu list.
        return (RecyclerView) view(R.id.rv_youzhishanghu);
    }
}
