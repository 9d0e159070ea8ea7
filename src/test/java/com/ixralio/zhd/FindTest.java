/*
 * Exercises the find tab of MainActivity: news categories with banner and paged list, news detail
 * with share-link copying, the roadshow and event lists with status labels and paging, the
 * roadshow detail, and DateUtils formatting. openFindTab starts the server, launches MainActivity
 * and switches to pager page 1 before each test, which then locates fragments with the recursive
 * find helper. Rows are read either by binding a fresh holder through the adapter (row) or by
 * forcing a layout so real holders exist (itemView). settle and loadMore advance the looper clock
 * so SmartRefreshLayout's footer animations complete.
 */
package com.ixralio.zhd;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ReplacementSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.ixralio.zhd.mvp.bean.AllNewsData;
import com.ixralio.zhd.ui.fragment.InformationFragment;
import com.ixralio.zhd.ui.fragment.find.HuodongFragment;
import com.ixralio.zhd.ui.fragment.find.LuyanFragment;
import com.ixralio.zhd.ui.fragment.information.NewsFragment;
import com.ixralio.zhd.ui.main.MainActivity;
import com.ixralio.zhd.ui.news.NewsDetailActivity;
import com.ixralio.zhd.ui.roadshow.RoadShowDetailActivity;
import com.ixralio.zhd.util.DateUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Find tab: news, roadshows and events, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class FindTest extends AppTestSupport {

    /**
     * Set before each test and used as the origin of started activities.
     */
    private MainActivity main;

    @Before
    public void openFindTab() {
        startServer();
        main = launch(MainActivity.class, null);
        click(main.findViewById(R.id.tab_zixun));
        // The find tab is the second page of the main pager.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem());
    }

    @Test
    public void newsTabsBannerListRefreshPagingAndOpen() {
        InformationFragment info = find(main.getSupportFragmentManager(), InformationFragment.class);
        TabLayout tabs = info.getView().findViewById(R.id.tab_information);
        // Categories come from the server; the first two tabs are checked by title.
        waitFor("news categories", () -> tabs.getTabCount() == 2);
        assertEquals("园区新闻", tabs.getTabAt(0).getText());
        assertEquals("政策解读", tabs.getTabAt(1).getText());
        // NewsFragment lives in InformationFragment's child fragment manager, so find has to
        // recurse.
        NewsFragment news = find(info.getChildFragmentManager(), NewsFragment.class);
        View root = news.getView();
        RecyclerView list = root.findViewById(R.id.view_main);
        SmartRefreshLayout refresh = root.findViewById(R.id.refresh_layout);
        // A page of 10 news minus the 3 moved to the banner leaves 7 in the list.
        waitFor("first page", () -> list.getAdapter().getItemCount() == 7);
        ViewPager banner = (ViewPager) ((ViewGroup) root.findViewById(R.id.top_banner)).getChildAt(0);
        assertEquals(3, banner.getAdapter().getCount());
        assertTrue(texts(root.findViewById(R.id.top_banner)).contains("智慧岛新一批企业集中签约"));
        // In the list the date is cut to its day, keeping a trailing space.
        assertEquals(Arrays.asList("园区开展消防安全演练", "智慧岛管委会", "2019-05-22 "), row(list, 0));
        // Clicking the first banner page opens NewsDetailActivity with that news id.
        click(banner.getChildAt(0));
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("1", open.getStringExtra("id"));

        // 12 news: 3 in the banner, 7 listed, the last 2 on page 2, then no more
        loadMore(refresh);
        waitFor("page 2", () -> list.getAdapter().getItemCount() == 9);
        assertEquals("园区食堂新增夜宵服务", row(list, 8).get(0));
        loadMore(refresh);
        // Once all 12 are shown, load more is refused and the count stays at 9.
        assertFalse(refresh.autoLoadMore());
        assertEquals(9, list.getAdapter().getItemCount());

        // Refreshing replays page 1, so the list drops back to 7.
        refresh.autoRefresh();
        settle();
        waitFor("refresh", () -> list.getAdapter().getItemCount() == 7);
        click(itemView(list, 0));
        NewsDetailActivity detail = next(main, NewsDetailActivity.class);
        assertEquals("资讯", ((TextView) detail.findViewById(R.id.center_text)).getText().toString());
    }

    @Test
    public void newsDetailShowsArticleAndCopiesShareLink() {
        // Opened directly with id and title extras, skipping the list.
        Intent intent = new Intent(main, NewsDetailActivity.class).putExtra("id", "4").putExtra("title", "资讯");
        NewsDetailActivity detail = launch(NewsDetailActivity.class, intent);
        TextView title = detail.findViewById(R.id.tv_title);
        waitFor("article", () -> title.getText().length() > 0);
        assertEquals("园区开展消防安全演练", title.getText().toString());
        assertEquals("智慧岛管委会", ((TextView) detail.findViewById(R.id.tv_author)).getText().toString());
        // Unlike the list, the detail keeps hours and minutes.
        assertEquals("2019-05-22 10:09", ((TextView) detail.findViewById(R.id.tv_time)).getText().toString());
        // The body goes to the WebView through loadDataWithBaseURL, which the shadow records.
        assertTrue(html(detail.findViewById(R.id.web_load)).contains("<p>本文由智慧岛管委会发布。</p>"));

        click(detail.findViewById(R.id.iv_right));
        Dialog share = ShadowDialog.getLatestDialog();
        ArrayList<View> copy = new ArrayList<>();
        share.getWindow().getDecorView().findViewsWithText(copy, "复制链接", View.FIND_VIEWS_WITH_TEXT);
        // The click goes to the parent of the matched text, the share entry's container.
        click((View) copy.get(0).getParent());
        waitForToast("已复制文章链接");
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link ends with the article's id.
        assertEquals("http://203.0.113.10:8082/newsmanage/?id=4",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void roadshowsAndEventsListStatusPeriodsAndPaging() {
        // checkEventList runs the same checks on both lists, each with its own first name, period
        // and title.
        checkEventList(find(main.getSupportFragmentManager(), LuyanFragment.class).getView(),
                "项目路演第1场", "2019-06-01 至 2019-06-01", "路演");
        checkEventList(find(main.getSupportFragmentManager(), HuodongFragment.class).getView(),
                "创业沙龙第1期", "2019-05-01 至 2019-05-01", "活动");
    }

    private void checkEventList(View root, String name, String held, String title) {
        RecyclerView list = root.findViewById(R.id.view_main);
        // A first page holds 12 entries here.
        waitFor(title + " page 1", () -> list.getAdapter().getItemCount() == 12);
        // A row reads: status label, name, held period, sign-up period and place.
        assertEquals(Arrays.asList("已结束", name, held, "2019-04-20 至 2019-04-30",
                "智慧岛大厦A座路演厅"), row(list, 0));
        int[] rows = {0, 3, 4, 5, 7}; // statusType 5, 4, 3, 2, 1
        List<String> labels = new ArrayList<>();
        // Reading these rows maps each statusType to its label, from 5 down to 1.
        for (int i : rows) {
            labels.add(row(list, i).get(0));
        }
        assertEquals(Arrays.asList("已结束", "进行中", "即将开始", "正在报名", "即将报名"), labels);
        SmartRefreshLayout refresh = root.findViewById(R.id.refresh_layout);
        // Only the next call to this path fails; ShadowToast.reset clears the toast so later waits
        // see new ones.
        server.failNext("/api/getHuodong");   // a failed page 2 is asked for again
        loadMore(refresh);
        waitForToast("服务器繁忙");
        ShadowToast.reset();
        assertEquals(12, list.getAdapter().getItemCount());
        loadMore(refresh);
        // The retry adds 2 entries, reaching the total of 14, and a further request is refused.
        waitFor(title + " page 2", () -> list.getAdapter().getItemCount() == 14);
        loadMore(refresh);
        assertFalse(refresh.autoLoadMore());
        assertEquals(14, list.getAdapter().getItemCount());

        // The row click passes the list's title as an extra to the detail.
        click(itemView(list, 1));
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(RoadShowDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(title, open.getStringExtra("title"));
    }

    @Test
    public void roadShowDetailShowsTipPeriodsAddressDetailsAndImages() throws Exception {
        RecyclerView list = find(main.getSupportFragmentManager(), HuodongFragment.class)
                .getView().findViewById(R.id.view_main);
        waitFor("events", () -> list.getAdapter().getItemCount() == 12);
        // Row 0 has ended and row 3 is running; the status prefix is drawn by a ReplacementSpan
        // whose background colour differs between them.
        RoadShowDetailActivity ended = detail(list, 0);
        TextView name = ended.findViewById(R.id.tv_title);
        assertEquals("已结束 创业沙龙第1期", name.getText().toString());
        // tipColor reads the span's private bgColor field by reflection.
        assertEquals(0xFFE53935, tipColor(name));
        // Unlike the list rows, the detail periods include hours and minutes.
        assertEquals("2019-05-01 09:00 至 2019-05-01 17:00",
                ((TextView) ended.findViewById(R.id.tv_actytime)).getText().toString());
        assertEquals("2019-04-20 09:00 至 2019-04-30 18:00",
                ((TextView) ended.findViewById(R.id.tv_registtime)).getText().toString());
        assertEquals("智慧岛大厦A座路演厅", ((TextView) ended.findViewById(R.id.tv_actyadress)).getText().toString());
        assertTrue(html(ended.findViewById(R.id.web_load)).contains("<p>欢迎园区企业报名参加，名额有限。</p>"));
        ViewGroup banner = ended.findViewById(R.id.banner_toppic);
        // The banner's first child pager has one page per picture, 2 here.
        assertEquals(2, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());

        TextView running = detail(list, 3).findViewById(R.id.tv_title);
        assertEquals("进行中 创业沙龙第4期", running.getText().toString());
        assertEquals(0xFF2C7BE5, tipColor(running));
    }

    @Test
    public void dateFormatsAndBannerListSplit() {
        // toTimestamp reformats a full timestamp to the pattern; null gives an empty string and
        // text that does not parse is returned unchanged.
        assertEquals("2019-05-01", DateUtils.toTimestamp("2019-05-01 09:05:07", "yyyy-MM-dd"));
        assertEquals("2019-05-01 09:05", DateUtils.toTimestamp("2019-05-01 09:05:07", "yyyy-MM-dd HH:mm"));
        assertEquals("", DateUtils.toTimestamp(null, "yyyy-MM-dd"));
        assertEquals("明天", DateUtils.toTimestamp("明天", "yyyy-MM-dd"));

        // a category with at most 3 news shows them all in the banner and an empty list, without load more
        NewsFragment news = find(find(main.getSupportFragmentManager(), InformationFragment.class)
                .getChildFragmentManager(), NewsFragment.class);
        View root = news.getView();
        RecyclerView list = root.findViewById(R.id.view_main);
        waitFor("first page", () -> list.getAdapter().getItemCount() == 7);
        // Calls the success callback directly with parsed JSON, bypassing the server; settle then
        // lets the banner and footer update.
        news.getNewsDataSuccess(new Gson().fromJson("{\"total\":2,\"list\":[{\"id\":1,\"title\":\"A\"},"
                + "{\"id\":2,\"title\":\"B\"}]}", AllNewsData.class));
        settle();
        ViewPager banner = (ViewPager) ((ViewGroup) root.findViewById(R.id.top_banner)).getChildAt(0);
        assertEquals(2, banner.getAdapter().getCount());
        assertTrue(((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty());
        assertFalse(((SmartRefreshLayout) root.findViewById(R.id.refresh_layout)).autoLoadMore());
    }

    private RoadShowDetailActivity detail(RecyclerView list, int position) {
        click(itemView(list, position));
        RoadShowDetailActivity activity = next(main, RoadShowDetailActivity.class);
        TextView address = activity.findViewById(R.id.tv_actyadress);
        waitFor("detail " + position, () -> address.getText().length() > 0);
        return activity;
    }

    private static View itemView(RecyclerView list, int position) {
        // Measuring and laying out at 1000x4000 creates holders for the first rows so they can be
        // clicked; a row beyond that height has no holder and the call throws.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int tipColor(TextView view) throws Exception {
        Spanned text = (Spanned) view.getText();
        // Takes the first ReplacementSpan over the whole text and fails if there is none.
        ReplacementSpan span = text.getSpans(0, text.length(), ReplacementSpan.class)[0];
        java.lang.reflect.Field field = span.getClass().getDeclaredField("bgColor");
        field.setAccessible(true);
        return field.getInt(span);
    }

    /** Some time later, pulls the list up as a user does at its end, and lets the footer's animation run. */
    private static void loadMore(SmartRefreshLayout refresh) {
        // Settling before and after lets the previous animation end and the new footer animation
        // run; autoLoadMore returns false once no data is left.
        settle();
        assertTrue(refresh.autoLoadMore());
        settle();
    }

    private static void settle() {
        // Twenty steps of 100 ms advance the clock by 2 seconds.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** The texts of one list row, as the app's adapter binds them. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static List<String> row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // Creates and binds a fresh holder of the row's view type, so rows can be read without
        // scrolling.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return texts(holder.itemView);
    }

    private static String html(WebView web) {
        // Only the most recent loadDataWithBaseURL call is visible here.
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
            // Searches depth first, only inside added fragments; returns null when nothing
            // matches.
            T inner = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }
}
