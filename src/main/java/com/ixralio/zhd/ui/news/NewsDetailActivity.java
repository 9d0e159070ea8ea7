/*
 * Shows one news article. initEventAndData reads the id and title from the launching intent, sets
 * up the WebView and asks the presenter for the article. The presenter's showContent callback
 * fills the header text views and renders the article HTML, wrapped in a fixed style block, inside
 * the WebView. showContent also keeps the title and introduce text for sharing. Tapping the
 * toolbar's share icon opens a one-key share panel for the article link, and a custom entry in
 * that panel copies the link to the clipboard. Views are bound with ButterKnife in onCreate.
 */
package com.ixralio.zhd.ui.news;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.ixralio.zhd.R;
import com.ixralio.zhd.base.RootActivity;
import com.ixralio.zhd.mvp.bean.NewsDetailsData;
import com.ixralio.zhd.mvp.news.NewsDetailContract;
import com.ixralio.zhd.mvp.news.NewsDetailPresenter;
import com.ixralio.zhd.util.DateUtils;

import java.util.HashMap;

public class NewsDetailActivity extends RootActivity<NewsDetailPresenter> implements NewsDetailContract.View {

    /**
     * Style block placed in the head of every page built in showContent. It sets 16px dark text on
     * all elements and caps images at the container width, so wide images scale down instead of
     * forcing horizontal scrolling.
     */
    String head = "<head><style>* {font-size:16px;" +
            "color:#212121;}img{max-width: 100%; width:auto; height: auto;}</style></head>";
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.center_text)
    TextView centerText;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_author)
    TextView tv_author;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.web_load)
    WebView web_load;
    @BindView(R.id.view_main)
    ScrollView viewMain;

    private String id;
    String title;
    /**
     * Base prefix of the article link. initEventAndData appends the intent id, so id "42" gives
     * the prefix followed by "42". The result is both the shared link and the copied link.
     */
    String url = "http://203.0.113.10:8082/newsmanage/?id=";

    /**
     * Both share strings stay empty until showContent runs, so a share opened before the data
     * arrives sends an empty title and text.
     */
    String shareTitle = "";
    String shareContent = "";
    /**
     * Logs the platform name for all three outcomes (complete, error and cancel) under the same
     * tag.
     */
    PlatformActionListener listener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            Log.e("share",platform.getName());
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            Log.e("share",platform.getName());
        }

        @Override
        public void onCancel(Platform platform, int i) {
            Log.e("share",platform.getName());
        }
    };


    @Override
    protected int getLayout() {
        return R.layout.activity_news_detail;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // Without extras the method shows a toast and returns early. The WebView is then left
        // unconfigured, the link stays as the bare prefix, and no request is sent.
        if (getIntent().getExtras() == null) {
            showToast("数据出错");
            return;
        }
        // The WebView is configured before the request, so settings are in place when showContent
        // loads the HTML.
        initWeb();
        id = getIntent().getExtras().getString("id");
        // A missing or empty title falls back to a placeholder toolbar title.
        title = TextUtils.isEmpty(getIntent().getExtras().getString("title")) ? "标题" : getIntent().getExtras().getString("title");
        initToolBar("返回", title);
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.mipmap.new_share);
        url += id;
        // The presenter answers through showContent.
        mPresenter.getNotify(id);
    }

    /**
     * Picks the default zoom by screen density: exactly high dpi gives FAR, exactly medium gives
     * MEDIUM, and any other density (low, xhigh and above) gives CLOSE. It then turns JavaScript
     * off, skips the cache for loads, lays content out in a single column, and enables pinch zoom
     * while hiding the on-screen zoom buttons.
     */
    private void initWeb() {
        int densityDpi = getResources().getDisplayMetrics().densityDpi;
        if (densityDpi == DisplayMetrics.DENSITY_HIGH) {
            web_load.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (densityDpi == DisplayMetrics.DENSITY_MEDIUM) {
            web_load.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else {
            web_load.getSettings().setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        }
        web_load.setVerticalScrollBarEnabled(false);
        web_load.getSettings().setJavaScriptEnabled(false);
        web_load.getSettings().setBlockNetworkImage(false);
        web_load.getSettings().setDefaultTextEncodingName("UTF-8"); // 设置默认为utf-8
        web_load.setWebChromeClient(new WebChromeClient());
        web_load.getSettings().setSupportZoom(true); // 支持缩放
        web_load.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE); // 不使用缓存
        web_load.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); // 排版适应屏幕
        web_load.getSettings().setBuiltInZoomControls(true); // 设置显示缩放按钮
        web_load.getSettings().setDisplayZoomControls(false); // 隐藏原生的缩放控件
        web_load.setHorizontalScrollBarEnabled(false);//水平不显示
        web_load.setVerticalScrollBarEnabled(false); //垂直不显示
    }

    /**
     * Shows the title and keeps it as the share title. createTime is formatted through DateUtils
     * as yyyy-MM-dd HH:mm. The article body is wrapped as html, the style head, then a body with
     * the content, and the introduce text is kept as the share text.
     */
    @Override
    public void showContent(NewsDetailsData detailsData) {
        tv_title.setText(detailsData.getTitle());
        shareTitle = detailsData.getTitle();
        tv_time.setText(DateUtils.toTimestamp(detailsData.getCreateTime(), "yyyy-MM-dd HH:mm"));
        tv_author.setText(detailsData.getOrigin());
        String content = "<html>" + head + "<body>" + detailsData.getContentFormat() + "</body></html>";
        shareContent = detailsData.getIntroduce();
        // With a null base URL, relative paths in the content have nothing to resolve against, so
        // images in the article need absolute URLs.
        web_load.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public void onClick() {

    }

    /**
     * Builds a new share panel on each tap. The title link and the shared link are both the
     * article URL, and the image is a fixed logo URL. An extra entry that reuses the share icon
     * puts the URL on the clipboard and confirms with a toast.
     */
    @OnClick(R.id.iv_right)
    public void onViewClicked() {
        OnekeyShare oks = new OnekeyShare();
        oks.setTitle(shareTitle);
        oks.setTitleUrl(url);
        oks.setText(shareContent);
        oks.setImageUrl("http://203.0.113.10:8081/upload/images/zhdlogo.png");
        oks.setUrl(url);
        oks.setCustomerLogo(BitmapFactory.decodeResource(getResources(), R.mipmap.new_share), "复制链接", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("已复制", url));
                showToast("已复制文章链接");
            }
        });
        // 启动分享GUI
        oks.show(this);
    }
}
