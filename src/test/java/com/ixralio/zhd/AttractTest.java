/*
 * Drives MainActivity's spaces tab and AttractDetailActivity under Robolectric against StubServer,
 * covering paging, filters, search, the detail screen and dialing. openAttractTab launches
 * MainActivity, switches to the tab and stores the fragment's RecyclerView and SmartRefreshLayout
 * in fields that the list helpers (count, item, names, loadMore) read, so list tests must call it
 * first. Server answers arrive on other threads, so each check goes through waitFor or pump, which
 * idle the main looper until a condition holds. pump also advances the looper clock, so
 * SmartRefreshLayout's animations finish and its state can return to None.
 */
package com.ixralio.zhd;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.TextureMapView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixralio.zhd.mvp.bean.QiYeRuZhuData;
import com.ixralio.zhd.ui.attract.AttractDetailActivity;
import com.ixralio.zhd.ui.fragment.AttractFragment;
import com.ixralio.zhd.ui.main.MainActivity;
import com.ixralio.zhd.widget.stickheader.FilterView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Spaces (the attract tab of MainActivity) and space detail, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AttractTest extends AppTestSupport {

    /**
     * Set by openAttractTab; the detail-only tests never set it.
     */
    private MainActivity main;
    /**
     * The spaces list and its refresh layout inside AttractFragment, found by openAttractTab; if
     * no AttractFragment is attached they stay null and every helper that uses them throws.
     */
    private RecyclerView list;
    private SmartRefreshLayout refresh;

    @Test
    @SuppressWarnings("unchecked")
    public void spacesTabPagesTenAtATimeAndRefreshes() {
        openAttractTab();
        // A row's texts in layout order: name, two tags, address, rent and area.
        assertEquals(Arrays.asList("智慧岛大厦A座1201", "近地铁", "精装修", "智慧岛大厦A座", "45元/㎡/月", "86m²"), item(0));
        ImageView image = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_qiye);
        // The picture loads asynchronously, so its drawable is polled; the same ImageView is
        // checked again after the rebind below.
        waitFor("first image", () -> image.getDrawable() != null);

        // failNext fails only the next request to that path, so after the toast the footer settles
        // back to None with the count still 10, and the retry in loadMore reaches all 13.
        server.failNext("/api/getQiYeRuZhuList");   // a failed page 2 is asked for again
        assertTrue(refresh.autoLoadMore());
        waitForToast("服务器繁忙");
        pump("failed page 2", () -> refresh.getState() == RefreshState.None);
        assertEquals(10, count());
        loadMore(13);
        // the first row, bound again as a recycled row to a space without a picture (科技园5号楼0207), shows none
        RecyclerView.Adapter adapter = list.getAdapter();
        // Binding holder 0 to data position 11 acts like recycling a row: the earlier drawable
        // must be cleared rather than kept.
        adapter.onBindViewHolder(list.findViewHolderForAdapterPosition(0), 11);
        assertNull(image.getDrawable());
        assertEquals("科技园3号楼0401", item(10).get(0));
        // At 10 per page, 13 spaces make page 2 hold 3 and end the data, so autoLoadMore returns
        // false.
        assertFalse("load more stops at the total of 13", refresh.autoLoadMore());

        // Refreshing drops back to the first 10 and turns load more on again, which loadMore(13)
        // then asserts.
        assertTrue(refresh.autoRefresh());
        pump("page 1 again", () -> count() == 10 && refresh.getState() == RefreshState.None);
        loadMore(13);
    }

    @Test
    public void filtersAreSentAndTheServerFiltersAndPages() {
        openAttractTab();
        FilterView filter = main.findViewById(R.id.real_filterView);
        // The server applies the rent order, so the cheapest space comes first and page 2
        // continues the same order.
        choose(filter, R.id.ll_sort, "租金从低到高");
        pump("sorted", () -> names().get(0).equals("众创空间工位区"));
        loadMore(13);
        assertEquals("金融岛1号楼0603", item(12).get(0));   // page 2 sorted by the same rent order

        RecyclerView tags = main.findViewById(R.id.rv_tags);
        // Tag chips toggle: the first tap filters the list down to 6 spaces.
        click(tags.findViewHolderForAdapterPosition(0).itemView);   // 近地铁
        pump("one tag", () -> names().size() == 6);
        click(tags.findViewHolderForAdapterPosition(1).itemView);   // and 精装修: joined by ","
        pump("two tags", () -> names().equals(Arrays.asList("创新中心305", "智慧岛大厦A座1201")));
        // Two spaces fit on one page, so no further page is offered.
        assertFalse("one page only", refresh.autoLoadMore());

        // The area filter combines with both tags, leaving no match; the list then shows only its
        // empty-view text.
        choose(filter, R.id.ll_filter, "500㎡以上");
        pump("empty", () -> texts(list).equals(Arrays.asList("暂无数据")));

        // Tapping a selected tag clears it, so filters stay combined: 精装修 with the area first,
        // then the area alone.
        click(tags.findViewHolderForAdapterPosition(0).itemView);
        pump("精装修 only", () -> names().equals(Arrays.asList("金融岛1号楼0603")));
        click(tags.findViewHolderForAdapterPosition(1).itemView);
        pump("area only", () -> names().equals(Arrays.asList("科技园3号楼0401", "金融岛1号楼0603")));

        ((EditText) main.findViewById(R.id.et_search)).setText("金融");
        // The keyword is sent together with the area filter still selected.
        click(main.findViewById(R.id.btn_search));
        pump("searched", () -> names().equals(Arrays.asList("金融岛1号楼0603")));
    }

    @Test
    public void spaceDetailShowsTheSpaceAndDials() {
        openAttractTab();
        // The tap starts the detail; next builds it from the recorded intent, carrying the row's
        // data.
        click(list.findViewHolderForAdapterPosition(0).itemView);
        AttractDetailActivity detail = next(main, AttractDetailActivity.class);
        // Rent text appearing means the detail answer has been bound.
        waitFor("detail", () -> showsText(detail, "45元/㎡/月"));
        for (String text : new String[]{"智慧岛大厦A座1201", "86平方米", "5元/平米/月", "智慧岛大厦A座", "南北通透，采光好，随时可看房。",
                "智慧岛核心区甲级写字楼，配套齐全。", "联系人：王经理"}) {
            assertTrue(text, showsText(detail, text));
        }
        // The banner's ViewPager has one page per picture, 2 here.
        assertEquals(2, pagerIn(detail.findViewById(R.id.banner_toppic)).getAdapter().getCount());
        TextureMapView map = detail.findViewById(R.id.bmapView);
        // The first overlay on the map is the space's marker, set at its coordinates.
        Marker marker = (Marker) map.getMap().getOverlays().get(0);
        assertEquals(34.7745, marker.getPosition().latitude, 1e-9);
        assertEquals(113.7512, marker.getPosition().longitude, 1e-9);

        // Calling first shows a confirm dialog with the number; only confirming starts ACTION_DIAL
        // with a tel: URI.
        click(detail.findViewById(R.id.rl_callbegin));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("13900000001"));
        click(dialog.findViewById(R.id.dialogChoose_btn_confirm));
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000001", dial.getDataString());
    }

    @Test
    public void detailHidesAMissingIntroductionAndRefusesAMissingPhone() {
        // Called directly because this test never runs openAttractTab.
        startServer();
        AttractDetailActivity noIntro = detail("4");   // as HomeJumpUtil opens it: only the id
        waitFor("detail 4", () -> showsText(noIntro, "创新中心201"));
        // With no introduction, both the text and its title are hidden.
        assertEquals(View.GONE, noIntro.findViewById(R.id.tv_introduct).getVisibility());
        assertEquals(View.GONE, noIntro.findViewById(R.id.tv_introduct_title).getVisibility());

        AttractDetailActivity noPhone = detail("13");
        waitFor("detail 13", () -> showsText(noPhone, "人才公寓商业区"));
        assertTrue(showsText(noPhone, "智慧岛核心区甲级写字楼，配套齐全。"));
        // Without a phone the call is refused with a toast: no dialog and no dial intent.
        click(noPhone.findViewById(R.id.rl_callbegin));
        waitForToast("电话号码为空");
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(noPhone).getNextStartedActivity());
    }

    @Test
    public void detailWithoutItsDataRefusesTheCallAndCloses() {
        // The server has no space 99, so the request fails with a toast and the call button finds
        // no phone.
        AttractDetailActivity missing = detail("99");
        waitForToast("请求失败");
        click(missing.findViewById(R.id.rl_callbegin));
        waitForToast("电话号码为空");
        // Runs the full lifecycle without any extras; the latest toast afterwards is 数据出错.
        Robolectric.buildActivity(AttractDetailActivity.class).setup().pause().stop().destroy(); // no extras: no map
        assertEquals("数据出错", ShadowToast.getTextOfLatestToast());
    }

    private void openAttractTab() {
        startServer();
        main = launch(MainActivity.class, null);
        // After switching tabs, the AttractFragment is looked up among the attached fragments.
        click(main.findViewById(R.id.tab_ruzhu));
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AttractFragment) {
                list = fragment.getView().findViewById(R.id.view_main);
                refresh = fragment.getView().findViewById(R.id.refreshLayout);
            }
        }
        // The first page of 10 must arrive before any test step runs.
        waitFor("spaces", () -> count() == 10);
    }

    private static AttractDetailActivity detail(String id) {
        // Only the id extra is set; the activity loads everything else from the server.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AttractDetailActivity.class);
        return launch(AttractDetailActivity.class, intent.putExtra("id", id));
    }

    /** Opens a FilterView drop-down and picks one of its entries (ModelUtil's data). */
    private void choose(FilterView filter, int title, String entry) {
        // Tapping the title opens the drop-down list of entries.
        click(filter.findViewById(title));
        ListView options = filter.findViewById(R.id.lv_right);
        for (int i = 0; i < options.getCount(); i++) {
            // Entries are matched on their key; if none matches, nothing is clicked and the
            // following pump times out.
            if (entry.equals(((com.ixralio.zhd.widget.stickheader.FilterEntity) options.getItemAtPosition(i)).getKey())) {
                options.performItemClick(options.getChildAt(i), i, i);
            }
        }
    }

    private void loadMore(int total) {
        // Asserts that loading is still enabled, then waits for the count to reach the total and
        // the footer to finish.
        assertTrue("load more is on", refresh.autoLoadMore());
        pump("page 2", () -> count() == total && refresh.getState() == RefreshState.None);
    }

    private int count() {
        return list.getAdapter().getItemCount();
    }

    private List<String> item(int position) {
        // Scrolling makes the row bound; until then findViewHolderForAdapterPosition returns null.
        list.scrollToPosition(position);
        pump("item " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return texts(list.findViewHolderForAdapterPosition(position).itemView);
    }

    private List<String> names() {
        List<String> out = new ArrayList<>();
        // Reads the adapter's data instead of views, so off-screen rows are included.
        for (Object space : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            out.add(((QiYeRuZhuData.ListBean) space).getName());
        }
        return out;
    }

    private static ViewPager pagerIn(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            // The first ViewPager child of the banner widget is its pager.
            if (group.getChildAt(i) instanceof ViewPager) {
                return (ViewPager) group.getChildAt(i);
            }
        }
        throw new AssertionError("no ViewPager in the banner");
    }

    /** Like waitFor, but lets the main looper's clock run (SmartRefreshLayout's animations). */
    private void pump(String what, BooleanSupplier condition) {
        try {
            waitFor(what, () -> {
                // Each check advances the clock by 100 ms before testing, so animations progress
                // while waiting.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                return condition.getAsBoolean();
            });
        } catch (AssertionError e) {
            // On timeout the message adds the current names, showing what the list holds.
            throw new AssertionError(e.getMessage() + ", showing " + names(), e);
        }
    }
}
