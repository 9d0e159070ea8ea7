/*
 * Shows a piece of HTML content in a WebView. initEventAndData reads a tag from the fragment
 * arguments, configures the WebView in initWeb, and then asks the presenter for content under that
 * tag; mPresenter is supplied through initInject. The presenter answers through showContent. If
 * the content is blank, showContent switches to the empty state. Otherwise it wraps the content in
 * a page with a fixed style head and loads it. initWeb runs before the request, so its settings
 * are in place for the load.
 */
package com.ixralio.zhd.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.ixralio.zhd.R;
import com.ixralio.zhd.base.RootFragment;
import com.ixralio.zhd.mvp.bean.LearnZhdContentData;
import com.ixralio.zhd.mvp.setting.WebFragmentContract;
import com.ixralio.zhd.mvp.setting.WebFragmentPresenter;

public class WebFragment extends RootFragment<WebFragmentPresenter> implements WebFragmentContract.View {

    /**
     * The Bundle key under which newInstance stores the tag and initEventAndData reads it back.
     */
    private static final String ARG_PARAM1 = "tag";

    @BindView(R.id.view_main)
    WebView web_load;

    private String fragmentTag;
    /**
     * A style block put into every loaded page. It makes all text 16px and dark, and caps images
     * at the view width with proportional height, so wide images do not push the page sideways.
     */
    String head = "<head><style>* {font-size:16px;color:#212121;}img{max-width: 100%; width:auto; height: auto;}</style></head>";

    public WebFragment() {
        // Required empty public constructor
    }

    /**
     * @param tag Parameter 1.
     * @return A new instance of fragment WebFragment.
     */
    public static WebFragment newInstance(String tag) {
        // The tag travels in the arguments Bundle rather than a field. It is still there when the
        // system recreates the fragment through the empty constructor.
        WebFragment fragment = new WebFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, tag);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_web;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // Without arguments, fragmentTag stays null, and that null is what gets passed to the
        // presenter.
        if (getArguments() != null) {
            fragmentTag = getArguments().getString(ARG_PARAM1);
        }

        initWeb();
        mPresenter.getNotify(fragmentTag);

    }

    /**
     * 设置WebView属性
     */
    private void initWeb() {

        // Picks the default zoom from the screen density. High density gets FAR, medium gets
        // MEDIUM, and every other density gets CLOSE, including low and extra-high.
        int mDensity = getResources().getDisplayMetrics().densityDpi;
        if (mDensity == DisplayMetrics.DENSITY_HIGH) {
            web_load.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == DisplayMetrics.DENSITY_MEDIUM) {
            web_load.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else {
            web_load.getSettings().setDefaultZoom(WebSettings.ZoomDensity.CLOSE);

        }

        web_load.setVerticalScrollBarEnabled(false);
        web_load.getSettings().setJavaScriptEnabled(false);

        web_load.getSettings().setBlockNetworkImage(false);
        web_load.getSettings().setDefaultTextEncodingName("UTF-8");

        web_load.setWebChromeClient(new WebChromeClient() {
        });


        web_load.getSettings().setSupportZoom(true); // 支持缩放
        web_load.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);


        // SINGLE_COLUMN lays content out in one column the width of the view, which matches the
        // image width rule in head.
        web_load.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        web_load.getSettings().setBuiltInZoomControls(true);      //可以缩放
        // Pinch zoom stays available through the built-in controls, while their on-screen buttons
        // are hidden.
        web_load.getSettings().setDisplayZoomControls(false);   //没有缩放图标
        web_load.setHorizontalScrollBarEnabled(false);
        web_load.setVerticalScrollBarEnabled(false);

    }

    @Override
    protected void initInject() {

        getFragmentComponent().inject(this);

    }

    @Override
    public void showContent(LearnZhdContentData data) {
        // Null or empty content shows the empty state and leaves whatever the WebView already
        // displays.
        if (TextUtils.isEmpty(data.getContentFormat())){
            stateEmpty();
        }else {
            String contentHtml = "<html>" + head + "<body>" + data.getContentFormat() + "</body></html>";
            // With a null base URL, relative links and image paths in the content have no site to
            // resolve against. The page is passed as inline text/html in UTF-8.
            web_load.loadDataWithBaseURL(null,contentHtml,"text/html", "utf-8",null);

        }
    }
}
