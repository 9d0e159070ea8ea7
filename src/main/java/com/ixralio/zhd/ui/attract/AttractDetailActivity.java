/*
 * Detail screen for one listing. It reads an "id" and an optional "title" from the launching
 * Intent and asks the injected presenter for the data. When showContent is called back, it fills
 * the text views, an image banner and a map marker. The map sits inside a ScrollView, so a touch
 * listener on the map stops the scroll view from taking gestures until the finger lifts. The
 * lifecycle methods forward resume, pause and destroy to the map view. Tapping the contact row
 * opens a confirm dialog, and confirming starts the phone dialer with the stored number. That path
 * needs content to be set already, which click checks.
 */
package com.ixralio.zhd.ui.attract;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.ms.banner.Banner;
import com.ms.banner.holder.BannerViewHolder;
import com.ms.banner.holder.HolderCreator;
import com.ms.banner.listener.OnBannerClickListener;
import com.ixralio.zhd.R;
import com.ixralio.zhd.base.RootActivity;
import com.ixralio.zhd.mvp.attract.AttractDetailContract;
import com.ixralio.zhd.mvp.attract.AttractDetailPresenter;
import com.ixralio.zhd.mvp.bean.AttractDetailData;
import com.ixralio.zhd.widget.banner.CustomDetailViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 招商详情
 */
public class AttractDetailActivity extends RootActivity<AttractDetailPresenter> implements AttractDetailContract.View {


    @BindView(R.id.banner_toppic)
    Banner banner_toppic;
    @BindView(R.id.rl_callbegin)
    RelativeLayout rl_callbegin;
    @BindView(R.id.tc_title)
    TextView tc_title;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_area)
    TextView tv_area;
    @BindView(R.id.tv_property)
    TextView tv_property;
    @BindView(R.id.tv_loacal)
    TextView tv_loacal;
    @BindView(R.id.tv_housingcontent)
    TextView tv_housingcontent;
    @BindView(R.id.tv_introduct)
    TextView tv_introduct;
    @BindView(R.id.tv_callpeople)
    TextView tv_callpeople;
    @BindView(R.id.tv_introduct_title)
    TextView tv_introduct_title;
    @BindView(R.id.scrollview)
    ScrollView scrollview;

    /**
     * Listing key taken from the Intent extras and passed to the presenter's getNotify.
     */
    private String id;

    /**
     * Map view looked up by id in initEventAndData rather than bound by annotation; it stays null
     * if that method returned early, which is why the lifecycle methods check it.
     */
    TextureMapView mMapView;
    BaiduMap mBaiduMap;
    LocationClient mLocClient;
    private Double lastX = 0.0;
    private int mCurrentDirection = 0;
    private MyLocationData locData;
    /**
     * Marker coordinates, overwritten from the loaded data in showContent before the map is
     * centred.
     */
    private double mCurrentLat = 0.0;
    private double mCurrentLon = 0.0;
    private float mCurrentAccracy;
    boolean isFirstLoc = true; // 是否首次定位
    /**
     * Last data passed to showContent; click and the dialog read the contact phone from it.
     */
    private AttractDetailData content;
    /**
     * Image entries for the banner, appended from the comma-separated image field.
     */
    List arrList = new ArrayList();

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // Without extras there is no id to load, so the screen shows an error toast and skips both
        // the request and the map setup.
        if (getIntent().getExtras() == null) {
            showToast("数据出错");
            return;
        }
        id = getIntent().getExtras().getString("id");
        // Falls back to a fixed title when the "title" extra is missing or empty.
        initToolBar("返回", (TextUtils.isEmpty(getIntent().getExtras().getString("title")) ? "标题" : getIntent().getExtras().getString("title")));
        mPresenter.getNotify(id);
        mMapView = (TextureMapView) findViewById(R.id.bmapView);
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setOnMapTouchListener(new BaiduMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent event) {
                // While a finger is down or moving on the map, the parent ScrollView is told not
                // to intercept, so drags pan the map; on ACTION_UP interception is allowed again.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    scrollview.requestDisallowInterceptTouchEvent(false);
                } else {
                    scrollview.requestDisallowInterceptTouchEvent(true);
                }
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    @Override
    protected void onPause() {
        // The map is paused before the superclass call, the reverse of onResume, where it resumes
        // after it.
        if (mMapView != null) {
            mMapView.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        // Clearing the field after destroying the map makes any later null checks skip it.
        mMapView = null;
        super.onDestroy();
    }

    @Override
    public void showContent(AttractDetailData notifyData) {
        this.content = notifyData;
        tc_title.setText(notifyData.getName());// 标题
        // Appending an empty string ensures setText always receives a String, whatever type
        // getRent returns.
        tv_money.setText(notifyData.getRent() + "");//招商金额
        tv_area.setText(notifyData.getAcreage() + "平方米");//面积
        tv_property.setText(notifyData.getManagementFee() + "元/平米/月");//物业费
        String localstr = TextUtils.isEmpty(notifyData.getAddress()) ? "暂无地址" : notifyData.getAddress();
        tv_loacal.setText(localstr);//地址
        String description = TextUtils.isEmpty(notifyData.getDescription()) ? "暂无描述" : notifyData.getDescription();
        tv_housingcontent.setText(description);//房屋描述
        String introduce = TextUtils.isEmpty(notifyData.getIntroduction()) ? "暂无介绍" : notifyData.getIntroduction();
        tv_introduct.setText(introduce);//介绍
        // An empty introduction is detected by comparing with the placeholder, and then both the
        // heading and the body are hidden instead of showing the placeholder.
        if (TextUtils.equals(introduce, "暂无介绍")) {
            tv_introduct_title.setVisibility(View.GONE);
            tv_introduct.setVisibility(View.GONE);
        }
        String callpeople = TextUtils.isEmpty(notifyData.getContactName()) ? "无" : notifyData.getContactName();
        tv_callpeople.setText("联系人：" + callpeople);//联系人

        mCurrentLat = notifyData.getLatitude();
        mCurrentLon = notifyData.getLongitude();
        if (!TextUtils.isEmpty(notifyData.getImage())) {
            // The image field holds entries joined by commas, so "a.jpg,b.jpg" yields two banner
            // pages; when the field is empty this is skipped and the banner gets no pages.
            String[] strings = notifyData.getImage().split(",");
            for (int i = 0; i < strings.length; i++) {
                arrList.add(strings[i]);
            }
        }
        //加载网络图片
        banner_toppic.setAutoPlay(true).
                setPages(arrList, new HolderCreator<BannerViewHolder>() {
                    @Override
                    public BannerViewHolder createViewHolder() {
                        return new CustomDetailViewHolder();
                    }
                }).setDelayTime(3000).setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void onBannerClick(int position) {

            }
        }).start();

        mbaiduCenter(mCurrentLat, mCurrentLon);

    }

    /**
     * Builds a map status with the point as target at zoom 16, adds a marker with the add icon,
     * and then applies the status so the view jumps to that point.
     */
    private void mbaiduCenter(double latitude, double longitude) {
        //所定位到的位置可以直接显示mBaiduMap的界面上
        LatLng latLng = new LatLng(latitude, longitude);
        MapStatusUpdate msu = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(latLng).zoom(16f).build());
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.mipmap.add);
        MarkerOptions option = new MarkerOptions()
                .position(latLng)
                .icon(bitmap);
        mBaiduMap.addOverlay(option);
        //直接地到定位的位置
        mBaiduMap.setMapStatus(msu);

    }

    @OnClick({R.id.rl_callbegin})
    void click(View view) {
        switch (view.getId()) {
            case R.id.rl_callbegin:
                // Both the dialog and the dialer read content.getContactPhone(), so this check
                // guards against data that has not loaded yet or a blank number.
                if (content == null || TextUtils.isEmpty(content.getContactPhone())) {
                    Toast.makeText(this, "电话号码为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                dialogshow();
                break;
        }
    }

    void dialogshow() {
        // requestWindowFeature has to come before setContentView, and the four views can only be
        // looked up by id after the two-button layout has been set.
        final Dialog baseDialog = new Dialog(mContext, R.style.MyDialogStyle);
        baseDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        baseDialog.setContentView(R.layout.dialog_two_btns);

        TextView mDialogTitle = (TextView) baseDialog.findViewById(R.id.dialogChoose_tv_title);
        TextView mDialogContent = (TextView) baseDialog.findViewById(R.id.dialogChoose_tv_msg);
        TextView dialogCancel = (TextView) baseDialog.findViewById(R.id.dialogChoose_btn_cancel);
        TextView dialogConfirm = (TextView) baseDialog.findViewById(R.id.dialogChoose_btn_confirm);

        mDialogTitle.setText("提示");
        mDialogContent.setText(content.getContactPhone());
        dialogCancel.setOnClickListener((v) -> baseDialog.dismiss());
        dialogConfirm.setOnClickListener((v) -> {
            call(content.getContactPhone());
            baseDialog.dismiss();
        });

        baseDialog.show();
    }

    private void call(String num) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call, so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + num));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_attractdetail;
    }
}
