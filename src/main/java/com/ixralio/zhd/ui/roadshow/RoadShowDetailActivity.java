/*
 * Shows the detail page for one road-show item. initEventAndData reads an "id" and an optional
 * "title" from the launching intent, configures the WebView and asks the presenter for the item.
 * showContent then fills the views: the title with a coloured status tag, the two time ranges, the
 * address, the detail markup as a small HTML page, and a banner built from the comma-separated
 * image list. The annotated view fields must be bound before initEventAndData runs, because it
 * uses web_load directly.
 */
package com.ixralio.zhd.ui.roadshow;

import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.ms.banner.Banner;
import com.ms.banner.holder.BannerViewHolder;
import com.ms.banner.holder.HolderCreator;
import com.ms.banner.listener.OnBannerClickListener;
import com.ixralio.zhd.R;
import com.ixralio.zhd.base.RootActivity;
import com.ixralio.zhd.mvp.bean.ActRolDetailData;
import com.ixralio.zhd.mvp.roadshow.RoadShowDetailContract;
import com.ixralio.zhd.mvp.roadshow.RoadShowDetailPresenter;
import com.ixralio.zhd.util.DateUtils;
import com.ixralio.zhd.util.TitleTipUtils;
import com.ixralio.zhd.widget.banner.CustomDetailViewHolder;

import java.util.ArrayList;
import java.util.List;

public class RoadShowDetailActivity extends RootActivity<RoadShowDetailPresenter> implements RoadShowDetailContract.View {


    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_actytime)
    TextView tv_actytime;
    @BindView(R.id.tv_registtime)
    TextView tv_registtime;
    @BindView(R.id.tv_actyadress)
    TextView tv_actyadress;
    @BindView(R.id.web_load)
    WebView web_load;
    @BindView(R.id.banner_toppic)
    Banner banner_toppic;

    //添加头部
    String head="<head><style>* {font-size:16px;" +
            "color:#212121;}img{max-width: 100%; width:auto; height: auto;}</style></head>";

    /**
     * Item id taken from the intent extras and passed unchanged to the presenter's getNotify.
     */
    private String id;
    //轮播图集合
    List arrList = new ArrayList();
    @Override
    protected int getLayout() {
        return R.layout.activity_roadshowdetail;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // Without extras there is no id to request, so only an error toast appears; initWeb, the
        // toolbar title and the presenter call are all skipped.
        if( getIntent().getExtras() == null){
            showToast("数据出错");
            return;
        }
        // The WebView settings are applied before the request, so they are already in place when
        // showContent loads the HTML.
        initWeb();
        id = getIntent().getExtras().getString("id");
        //设置标题
        initToolBar("返回", TextUtils.isEmpty(getIntent().getExtras().getString("title"))?"标题":getIntent().getExtras().getString("title"));
        // showContent fills the screen once the presenter delivers this item's detail.
        mPresenter.getNotify(id);
    }


    public void onClick() {

    }

    /**
     * The default zoom follows screen density: high density gets FAR, medium gets MEDIUM, and any
     * other density, for example 320 dpi, gets CLOSE.
     */
    private void initWeb() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        //分辨率
        int densityDpi = dm.densityDpi;
        //按分辨率设置默认缩放
        if (densityDpi == DisplayMetrics.DENSITY_HIGH) {
            web_load.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        }else if (densityDpi == DisplayMetrics.DENSITY_MEDIUM) {
            web_load.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        }else{
            web_load.getSettings().setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        }
        //滚动条
        web_load.setVerticalScrollBarEnabled(false);
        //不启用js
        web_load.getSettings().setJavaScriptEnabled(false);
        //图片加载
        web_load.getSettings().setBlockNetworkImage(false);
        //设置编码格式
        web_load.getSettings().setDefaultTextEncodingName("UTF-8");
        // An empty WebChromeClient keeps every browser-chrome callback at its default behaviour.
        web_load.setWebChromeClient(new WebChromeClient() {
        });
        web_load.getSettings().setSupportZoom(true);
        // LOAD_NO_CACHE stops the view from using its cache when it loads resources referenced by
        // the detail HTML.
        web_load.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        web_load.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Pinch zoom stays available while the next line hides the on-screen zoom buttons.
        web_load.getSettings().setBuiltInZoomControls(true);
        web_load.getSettings().setDisplayZoomControls(false);
        web_load.setHorizontalScrollBarEnabled(false); //水平方向
        web_load.setVerticalScrollBarEnabled(false); //垂直方向
    }
    @Override
    public void showContent(ActRolDetailData data) {

        // Status type 5 draws the status label in the accent colour and any other type uses label
        // blue; both calls pass the same sizes.
        if(data.getStatusType()==5){
            //红色
            TitleTipUtils.titleTipUtils(this,R.color.colorAccent,tv_title,data.getStatusLable(),data.getName(),13f,16,10);
        }else{
            //蓝色
            TitleTipUtils.titleTipUtils(this,R.color.label_blue,tv_title,data.getStatusLable(),data.getName(),13f,16,10);
        }
        //活动时间
        tv_actytime.setText(DateUtils.toTimestamp(data.getHoldStartTime(),"yyyy-MM-dd HH:mm") +" 至 "+ DateUtils.toTimestamp(data.getHoldEndTime(),"yyyy-MM-dd HH:mm"));
        //报名时间
        tv_registtime.setText(DateUtils.toTimestamp(data.getJoinStartTime(),"yyyy-MM-dd HH:mm") +" 至 "+DateUtils.toTimestamp(data.getJoinEndTime(),"yyyy-MM-dd HH:mm"));
        //详细地址
        tv_actyadress.setText(data.getAddress());

        //设置展示内容
        String html = "<html>" + head + "<body>" +
                data.getDetailsFormat() +
                "</body></html>";
        // The markup is loaded as a string with no base URL, so it renders without fetching a
        // page; images load from the network because image blocking is off.
        web_load.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);

       //传入轮播图背景
        if(!TextUtils.isEmpty(data.getImage())) {
            // For example "a.jpg,b.jpg" gives two entries and two banner pages; a null or empty
            // image string adds no entries.
            String[] arr = data.getImage().split(",");
            for (int i = 0; i < arr.length; i++)
                arrList.add(arr[i]);
        }

        //开始轮播
            banner_toppic.setAutoPlay(true).setPages(arrList, new HolderCreator<BannerViewHolder>() {
                // Pages rotate automatically every 3000 ms, and each page view is produced by a
                // new CustomDetailViewHolder.
                @Override
                public BannerViewHolder createViewHolder() {
                    return new CustomDetailViewHolder();
                }
            })
                    .setDelayTime(3000)
                    .setOnBannerClickListener(new OnBannerClickListener() {
                        // Taps on a banner page have no effect.
                        @Override
                        public void onBannerClick(int position) {
                        }
                    })
            .start();
        }
    }
