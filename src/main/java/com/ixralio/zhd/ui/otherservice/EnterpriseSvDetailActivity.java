/*
 * Shows the detail page of one enterprise service. The intent id goes to the presenter, and
 * showContent stores the returned data, fills the text views, feeds a comma-separated image list
 * to an auto-playing banner, and centers the Baidu map on the service coordinates with a marker.
 * The map view is found by id instead of being bound, and its lifecycle is forwarded from
 * onResume, onPause and onDestroy. Tapping the call row reads the stored data: if it has a phone
 * number, a confirm dialog shows the number and opens the dialer; otherwise a toast appears.
 */
package com.ixralio.zhd.ui.otherservice;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.ms.banner.Banner;
import com.ms.banner.holder.BannerViewHolder;
import com.ms.banner.holder.HolderCreator;
import com.ms.banner.listener.OnBannerClickListener;
import com.ixralio.zhd.R;
import com.ixralio.zhd.base.RootActivity;
import com.ixralio.zhd.mvp.bean.ServiceDetailsData;
import com.ixralio.zhd.mvp.otherservice.EnterpriceSvDetailContract;
import com.ixralio.zhd.mvp.otherservice.EnterpriceSvDetailPresenter;
import com.ixralio.zhd.widget.banner.CustomDetailViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 企业相关服务详情
 */
public class EnterpriseSvDetailActivity extends RootActivity<EnterpriceSvDetailPresenter> implements EnterpriceSvDetailContract.View {


    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_location)
    TextView tv_location;
    @BindView(R.id.tv_Introduction)
    TextView tv_Introduction;
    @BindView(R.id.tv_guaran)
    TextView tv_guaran;
    @BindView(R.id.tv_callpeople)
    TextView tv_callpeople;
    @BindView(R.id.banner_toppic)
    Banner banner_toppic;
    @BindView(R.id.scrollview)
    ScrollView scrollview;


    private String id;
    /**
     * Banner image URLs appended in showContent.
     */
    List arrList = new ArrayList();
    BaiduMap mBaiduMap;
    /**
     * Null until initEventAndData finds it, and again after onDestroy, which is why each lifecycle
     * method checks it.
     */
    TextureMapView mMapView;
    /**
     * Latest detail data, null until showContent runs; both the call row and the dialog read it.
     */
    private ServiceDetailsData content;

    @Override
    protected int getLayout() {
        return R.layout.activity_enterpriseservicedetail;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        if (getIntent().getExtras() == null) {
            showToast("数据出错");
            return;
        }
        id = getIntent().getExtras().getString("id");
        String title = TextUtils.isEmpty(getIntent().getExtras().getString("title")) ? "标题" : getIntent().getExtras().getString("title");
        initToolBar("返回", title);
        mPresenter.getNotify("" + id);
        mMapView = findViewById(R.id.bmapView);
        mBaiduMap = mMapView.getMap();
        // While a finger is down or moving, the ScrollView may not intercept touches, so drags pan
        // the map. On ACTION_UP interception is allowed again, so the page scrolls normally.
        mBaiduMap.setOnMapTouchListener(new BaiduMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent event) {
                if(event.getAction()==MotionEvent.ACTION_UP){
                    scrollview.requestDisallowInterceptTouchEvent(false);

                }else {
                    scrollview.requestDisallowInterceptTouchEvent(true);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view is still null when the extras were missing, because the early return
        // skipped the lookup.
        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    @Override
    protected void onPause() {
        if (mMapView != null) {
            mMapView.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * The map is destroyed before super.onDestroy, and the field is cleared so any later lifecycle
     * call skips it.
     */
    @Override
    protected void onDestroy() {
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        mMapView = null;
        super.onDestroy();
    }

    /**
     * Guards on both missing data and an empty phone number, showing a toast instead of opening
     * the dialog.
     */
    @OnClick({R.id.rl_callbegin})
    void click(View view) {
        switch (view.getId()) {
            case R.id.rl_callbegin:
                if (content == null || TextUtils.isEmpty(content.getContactPhone())) {
                    Toast.makeText(this, "电话号码为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                dialogshow();
                break;
            default:
                break;
        }

    }

    /**
     * Expects content to be non-null with a phone number, as click ensures. It uses the two-button
     * layout with the phone number as the message; cancel only dismisses, and confirm opens the
     * dialer and then dismisses.
     */
    void dialogshow() {
        final Dialog dialog = new Dialog(mContext, R.style.MyDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_two_btns);
        TextView textView = dialog.findViewById(R.id.dialogChoose_tv_title);
        textView.setText("提示");
        TextView msg = dialog.findViewById(R.id.dialogChoose_tv_msg);
        msg.setText(content.getContactPhone());
        TextView cancel = dialog.findViewById(R.id.dialogChoose_btn_cancel);
        TextView confirm = dialog.findViewById(R.id.dialogChoose_btn_confirm);
        cancel.setOnClickListener(v -> dialog.dismiss());
        confirm.setOnClickListener(v -> {
            call(content.getContactPhone());
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * An empty contact name shows as a fixed placeholder after the label. The banner auto-plays
     * with a 3000 ms delay, and its click listener does nothing.
     */
    @Override
    public void showContent(ServiceDetailsData serviceDetailsData) {
        content = serviceDetailsData;
        tv_title.setText(serviceDetailsData.getName());
        tv_location.setText(serviceDetailsData.getAddress());
        tv_Introduction.setText(serviceDetailsData.getServiceIntroduce());
        tv_guaran.setText(serviceDetailsData.getServiceGuarantee());
        String contactName = TextUtils.isEmpty(serviceDetailsData.getContactName()) ? "无" : serviceDetailsData.getContactName();
        tv_callpeople.setText("联系人：" + contactName);
        if (!TextUtils.isEmpty(serviceDetailsData.getImage())) {
            // String.split drops trailing empty parts, so "a.jpg,b.jpg" gives two pages and
            // "a.jpg," gives one. An empty image field adds no pages.
            String[] imgs = serviceDetailsData.getImage().split(",");
            for (int i = 0; i < imgs.length; i++) {
                arrList.add(imgs[i]);
            }
        }
        banner_toppic.setAutoPlay(true).setPages(arrList, new HolderCreator<BannerViewHolder>() {
            @Override
            public BannerViewHolder createViewHolder() {
                return new CustomDetailViewHolder();
            }
        }).setDelayTime(3000).setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void onBannerClick(int position) {
            }
        }).start();
        mbaiduCenter(serviceDetailsData.getLatitude(), serviceDetailsData.getLongitude());
    }

    /**
     * 百度地图
     *
     * @param latitude 纬度
     * @param longitude 经度
     */
    private void mbaiduCenter(double latitude, double longitude) {
        LatLng point = new LatLng(latitude, longitude);
        MapStatus ms1 = new MapStatus.Builder().target(point).zoom(16).build();
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.add);
        OverlayOptions option = new MarkerOptions()
                .position(point)
                .icon(bitmap);
        mBaiduMap.addOverlay(option);
        MapStatusUpdate u1 = MapStatusUpdateFactory.newMapStatus(ms1);
        mBaiduMap.setMapStatus(u1);
    }

    //点击拨打电话
    private void call(String num) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + num));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
