/*
 * Connects MainActivity to its bottom navigation layout. Five tab containers and a transparent
 * overlay view are each looked up once, stored in an activity field and given a debouncing
 * listener that forwards to target.onClick; icon and label views for the five tabs and the
 * DisableScrollViewPager are then bound as plain fields. The clickable views are also kept
 * privately, so unbind can remove their listeners after clearing every activity field and before
 * dropping the target.
 */
package com.ixralio.zhd.ui.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixralio.zhd.R;
import com.ixralio.zhd.widget.DisableScrollViewPager;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  /**
   * Private copies of the six clickable views exist only so unbind can detach their listeners.
   */
  private View viewTabShouye;

  private View viewTabZixun;

  private View viewTabRuzhu;

  private View viewTabFuwu;

  private View viewTabMy;

  private View viewTransparentView;

  /**
   * target is final so the anonymous listeners can capture it.
   */
  public MainActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener, so the description names both; castView
    // then checks that the view is a RelativeLayout and fails with that description otherwise.
    view = finder.findRequiredView(source, R.id.tab_shouye, "field 'tabShouye' and method 'onClick'");
    target.tabShouye = finder.castView(view, R.id.tab_shouye, "field 'tabShouye'", RelativeLayout.class);
    viewTabShouye = view;
    // DebouncingOnClickListener drops a click that follows another before the main thread has
    // handled the first, so fast taps do not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_zixun, "field 'tabZixun' and method 'onClick'");
    target.tabZixun = finder.castView(view, R.id.tab_zixun, "field 'tabZixun'", RelativeLayout.class);
    viewTabZixun = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_ruzhu, "field 'tabRuzhu' and method 'onClick'");
    target.tabRuzhu = finder.castView(view, R.id.tab_ruzhu, "field 'tabRuzhu'", RelativeLayout.class);
    viewTabRuzhu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_fuwu, "field 'tabFuwu' and method 'onClick'");
    target.tabFuwu = finder.castView(view, R.id.tab_fuwu, "field 'tabFuwu'", RelativeLayout.class);
    viewTabFuwu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_my, "field 'tabMy' and method 'onClick'");
    target.tabMy = finder.castView(view, R.id.tab_my, "field 'tabMy'", RelativeLayout.class);
    viewTabMy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.transparent_view, "field 'transparentView' and method 'onClick'");
    // The overlay is stored as a plain View, so unlike the tab containers it needs no cast.
    target.transparentView = view;
    viewTransparentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Icon and label views have no listeners and need no private copy; unbind only nulls them.
    target.tabImgeShouye = finder.findRequiredViewAsType(source, R.id.tab_imge_shouye, "field 'tabImgeShouye'", ImageView.class);
    target.tabImgeZixun = finder.findRequiredViewAsType(source, R.id.tab_imge_zixun, "field 'tabImgeZixun'", ImageView.class);
    target.tabImgeRuZhu = finder.findRequiredViewAsType(source, R.id.tab_imge_ruzhu, "field 'tabImgeRuZhu'", ImageView.class);
    target.tabImgeFuwu = finder.findRequiredViewAsType(source, R.id.tab_imge_fuwu, "field 'tabImgeFuwu'", ImageView.class);
    target.tabImgeMy = finder.findRequiredViewAsType(source, R.id.tab_imge_my, "field 'tabImgeMy'", ImageView.class);
    target.tabTextShouye = finder.findRequiredViewAsType(source, R.id.tab_text_shouye, "field 'tabTextShouye'", TextView.class);
    target.tabTextZixun = finder.findRequiredViewAsType(source, R.id.tab_text_zixun, "field 'tabTextZixun'", TextView.class);
    target.tabTextRuzhu = finder.findRequiredViewAsType(source, R.id.tab_text_ruzhu, "field 'tabTextRuzhu'", TextView.class);
    target.tabTextFuwu = finder.findRequiredViewAsType(source, R.id.tab_text_fuwu, "field 'tabTextFuwu'", TextView.class);
    target.tabTextMy = finder.findRequiredViewAsType(source, R.id.tab_text_my, "field 'tabTextMy'", TextView.class);
    // The pager is typed as DisableScrollViewPager, so the lookup fails if the layout uses a plain
    // ViewPager.
    target.viewPager = finder.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", DisableScrollViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were cleared before; the check turns a repeat call into an
    // error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabShouye = null;
    target.tabZixun = null;
    target.tabRuzhu = null;
    target.tabFuwu = null;
    target.tabMy = null;
    target.transparentView = null;
    target.tabImgeShouye = null;
    target.tabImgeZixun = null;
    target.tabImgeRuZhu = null;
    target.tabImgeFuwu = null;
    target.tabImgeMy = null;
    target.tabTextShouye = null;
    target.tabTextZixun = null;
    target.tabTextRuzhu = null;
    target.tabTextFuwu = null;
    target.tabTextMy = null;
    target.viewPager = null;

    // Listeners are removed after the fields are cleared; each private view is then nulled so this
    // binding holds no views.
    viewTabShouye.setOnClickListener(null);
    viewTabShouye = null;
    viewTabZixun.setOnClickListener(null);
    viewTabZixun = null;
    viewTabRuzhu.setOnClickListener(null);
    viewTabRuzhu = null;
    viewTabFuwu.setOnClickListener(null);
    viewTabFuwu = null;
    viewTabMy.setOnClickListener(null);
    viewTabMy = null;
    viewTransparentView.setOnClickListener(null);
    viewTransparentView = null;

    // Clearing target last arms the repeat-call check above.
    this.target = null;
  }
}
