/*
 * Checks the service tab, the home link into one category, the provider list with its paging, and
 * the provider detail screen against the local test server. Tests either go through MainActivity
 * or launch TalentListActivity and EnterpriseSvDetailActivity directly with an "id" extra. names()
 * reads each adapter item's getName() by reflection, so one helper serves every BaseQuickAdapter
 * list. pump() advances the main looper's clock so SmartRefreshLayout's load-more states can
 * settle. The expected names, counts and coordinates are those the server returns.
 */
package com.ixralio.zhd;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.TextureMapView;
import com.google.android.material.tabs.TabLayout;
import com.ixralio.zhd.ui.fragment.ServiceFragment;
import com.ixralio.zhd.ui.main.MainActivity;
import com.ixralio.zhd.ui.main.ServiceJumpSecondActivity;
import com.ixralio.zhd.ui.otherservice.EnterpriseSvDetailActivity;
import com.ixralio.zhd.ui.talent.TalentListActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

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

/** Services, providers and provider detail, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ServiceTest extends AppTestSupport {

    @Test
    public void serviceTabShowsCategoriesAsTabsAndSubCategories() {
        startServer();
        MainActivity main = launch(MainActivity.class, null);
        click(main.findViewById(R.id.tab_fuwu));
        // tab stays null if no ServiceFragment is attached, which fails at the findViewById below;
        // if there are several, the last one wins.
        View tab = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ServiceFragment) {
                tab = fragment.getView();
            }
        }
        TabLayout tabs = tab.findViewById(R.id.tab_service);
        RecyclerView list = tab.findViewById(R.id.service_rv);
        // Both the two tabs and the first tab's three sub-categories must be present before any
        // text is compared.
        waitFor("categories", () -> tabs.getTabCount() == 2 && names(list).size() == 3);
        assertEquals("企业服务", tabs.getTabAt(0).getText());
        assertEquals("人才服务", tabs.getTabAt(1).getText());
        assertEquals(Arrays.asList("财税服务", "法律服务", "知识产权"), names(list));

        // Selecting the second tab replaces the list's items; tapping the first of them opens its
        // provider list, titled with the category name.
        tabs.getTabAt(1).select();
        waitFor("人才服务", () -> names(list).equals(Arrays.asList("人力资源", "培训教育")));
        click(list.findViewHolderForAdapterPosition(0).itemView);
        TalentListActivity providers = next(main, TalentListActivity.class);
        assertTrue(showsText(providers, "人力资源"));
        waitFor("providers of 21", () -> names(providers.findViewById(R.id.recyclertalent)).equals(Arrays.asList("智联人力")));
    }

    @Test
    public void homeLinkListsOneCategoryAndAnEmptyOneShowsTheEmptyState() {
        startServer();
        MainActivity main = launch(MainActivity.class, null);
        RecyclerView links = main.findViewById(R.id.rv_exhibition_stand);
        // Four home links are expected before the first one is tapped.
        waitFor("home links", () -> links.getAdapter().getItemCount() == 4);
        click(links.findViewHolderForAdapterPosition(0).itemView);   // 企业服务, link "1,-1,-1"
        ServiceJumpSecondActivity second = next(main, ServiceJumpSecondActivity.class);
        RecyclerView list = second.findViewById(R.id.view_main);
        waitFor("sub-categories of 1", () -> names(list).equals(Arrays.asList("财税服务", "法律服务", "知识产权")));
        assertTrue(showsText(second, "企业服务"));

        // The third sub-category has no providers, so its list shows the empty-state text while
        // its title still appears.
        click(list.findViewHolderForAdapterPosition(2).itemView);
        TalentListActivity empty = next(second, TalentListActivity.class);
        waitFor("empty state", () -> showsText(empty, "暂无数据"));
        assertTrue(showsText(empty, "知识产权"));
    }

    @Test
    public void providersLoadEveryPageOfTheirCategoryOnly() {
        TalentListActivity providers = providers();
        RecyclerView grid = providers.findViewById(R.id.recyclertalent);
        SmartRefreshLayout refresh = providers.findViewById(R.id.view_main);
        // The provider grid has two columns, and page 1 holds 10 items.
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals("正信财税", names(grid).get(0));

        server.failNext("/api/getServiceSecondData");   // a failed page 2 is asked for again
        // autoLoadMore() returns true when it starts a load. The failed page leaves the 10 items
        // and lets the layout return to None, so the next call asks for page 2 again.
        assertTrue(refresh.autoLoadMore());
        waitForToast("请求失败");
        pump("failed page 2", () -> refresh.getState() == RefreshState.None);
        assertEquals(10, names(grid).size());
        assertTrue(refresh.autoLoadMore());
        // 12 in total: 10 from page 1 plus 2 from page 2, and both new names must still belong to
        // the same category.
        pump("page 2", () -> names(grid).size() == 12 && refresh.getState() == RefreshState.None);
        assertEquals(Arrays.asList("启航企业服务", "立信财税"), names(grid).subList(10, 12));   // still category 11
        assertTrue(refresh.autoLoadMore());   // the total is reached: no request, no more data
        pump("no more", () -> refresh.getState() == RefreshState.None);
        assertEquals(12, names(grid).size());
        // Once no-more-data is set, a further autoLoadMore() starts nothing and returns false.
        assertFalse(refresh.autoLoadMore());

        click(grid.findViewHolderForAdapterPosition(0).itemView);
        // The detail screen is checked only through the started intent: its target class and the
        // first provider's id, "1".
        Intent detail = shadowOf(providers).getNextStartedActivity();
        assertEquals(EnterpriseSvDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("id"));
    }

    @Test
    public void providerDetailShowsTheProviderAndDials() {
        TalentListActivity providers = providers();
        click(((RecyclerView) providers.findViewById(R.id.recyclertalent)).findViewHolderForAdapterPosition(0).itemView);
        EnterpriseSvDetailActivity detail = next(providers, EnterpriseSvDetailActivity.class);
        waitFor("detail", () -> showsText(detail, "正信财税"));
        for (String text : new String[]{"服务详情", "智慧岛大厦B座服务大厅", "提供专业、高效的一站式服务。", "园区认证服务商，服务不满意可投诉。",
                "联系人：李女士"}) {
            assertTrue(text, showsText(detail, text));
        }
        // The banner must wrap exactly one page, located by pagerIn.
        assertEquals(1, pagerIn(detail.findViewById(R.id.banner_toppic)).getAdapter().getCount());
        // The first map overlay is taken as the provider's marker, and its position must match the
        // server's coordinates within 1e-9.
        Marker marker = (Marker) ((TextureMapView) detail.findViewById(R.id.bmapView)).getMap().getOverlays().get(0);
        assertEquals(34.7738, marker.getPosition().latitude, 1e-9);
        assertEquals(113.7498, marker.getPosition().longitude, 1e-9);

        // Tapping call shows a dialog with the number; confirming starts ACTION_DIAL, which opens
        // the dialer without placing a call.
        click(detail.findViewById(R.id.rl_callbegin));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("13900000002"));
        click(dialog.findViewById(R.id.dialogChoose_btn_confirm));
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000002", dial.getDataString());
    }

    @Test
    public void providerWithoutPhoneRefusesTheCall() {
        startServer();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EnterpriseSvDetailActivity.class);
        // Provider 12 has no phone, so tapping call must give the empty-number toast with neither
        // a dialog nor a started activity.
        EnterpriseSvDetailActivity detail = launch(EnterpriseSvDetailActivity.class, intent.putExtra("id", "12"));
        waitFor("detail 12", () -> showsText(detail, "立信财税"));
        click(detail.findViewById(R.id.rl_callbegin));
        waitForToast("电话号码为空");
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(detail).getNextStartedActivity());
        // A second instance built without an intent runs its whole lifecycle, so creating and
        // tearing down the screen must cope with a missing id.
        Robolectric.buildActivity(EnterpriseSvDetailActivity.class).setup().pause().stop().destroy(); // no extras: no map
    }

    /** TalentListActivity as the service tab opens it for 财税服务 (12 providers). */
    private static TalentListActivity providers() {
        startServer();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TalentListActivity.class)
                .putExtra("id", "11").putExtra("title", "财税服务");
        TalentListActivity providers = launch(TalentListActivity.class, intent);
        // Returns only after page 1's 10 items are in, so callers start from a known size.
        waitFor("page 1", () -> names(providers.findViewById(R.id.recyclertalent)).size() == 10);
        return providers;
    }

    /** The names the list's adapter holds (item_service / item_recycler_talent). */
    private static List<String> names(RecyclerView list) {
        List<String> out = new ArrayList<>();
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        // A null adapter yields an empty list instead of failing, which lets waitFor poll before
        // the adapter is set.
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            // Assumes a BaseQuickAdapter whose items all have a public no-argument getName
            // returning a String. A reflection failure becomes an AssertionError that keeps its
            // cause.
            Object item = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) adapter).getItem(i);
            try {
                out.add((String) item.getClass().getMethod("getName").invoke(item));
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        return out;
    }

    private static ViewPager pagerIn(ViewGroup group) {
        // Looks only at direct children and returns the first ViewPager found.
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof ViewPager) {
                return (ViewPager) group.getChildAt(i);
            }
        }
        throw new AssertionError("no ViewPager in the banner");
    }

    /** Like waitFor, but lets the main looper's clock run (SmartRefreshLayout's animations). */
    private static void pump(String what, BooleanSupplier condition) {
        waitFor(what, () -> {
            // Each poll first runs whatever the main looper has scheduled within the next 100 ms,
            // so timed animations and delayed posts progress before the condition is checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }
}
