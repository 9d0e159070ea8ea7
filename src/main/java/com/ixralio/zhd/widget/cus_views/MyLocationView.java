/*
 * A LinearLayout that inflates its own layout and shows the current address from a Baidu
 * LocationClient, with a refresh button, title, required marker and a locate or select mode.
 * init() builds the views and starts the client, so a first fix is requested as soon as the view
 * is constructed. startLocate(), refresh() and reset() ask the client for a fresh fix, and
 * bdListener receives it, keeping it in mCurrentLocation only when it carries an address. verify()
 * and getCurrentLocation() read that shared field. destroy() unregisters the listener, stops the
 * client and nulls the client field, so it belongs at the end of the view's life.
 */
package com.ixralio.zhd.widget.cus_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.ixralio.zhd.R;
import com.ixralio.zhd.widget.BaseCustomerVew;

/**
 * Description: 定位模块
 */

public class MyLocationView extends LinearLayout implements View.OnClickListener,
        BaseCustomerVew {
    private ImageView mIVRefresh, mIVRequired;
    private TextView mTVAddress;
    private TextView mTVTitle;
    /**
     * Last accepted location; the listener only stores results that have an address, and null
     * means verify() fails when the view is required.
     */
    private HdLocation mCurrentLocation;
    private LocationClient mLocationClient;
    /**
     * Drives both the red marker's visibility and whether verify() demands a location.
     */
    private boolean required = false;
    /**
     * 当前View模式,2为定位,3为选择地址
     */
    public static final int MODE_LOCATE = 2, MODE_SELECT = 3;
    /**
     * Stored by setMode(); only the values 2 and 3 change which child views show.
     */
    private int currentMode = MODE_LOCATE;

    public MyLocationView(Context context) {
        super(context);
        init();
    }

    public MyLocationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Inflated with a null root, so the root's XML layout params are dropped; the explicit
     * MATCH_PARENT/WRAP_CONTENT params on addView supply them instead.
     */
    private void init() {
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.view_my_location, null);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        mIVRefresh = view.findViewById(R.id.myLocationView_iv_refresh);
        mIVRefresh.setOnClickListener(this);
        mIVRequired = view.findViewById(R.id.myLocationView_iv_required);
        mIVRequired.setVisibility(GONE);
        mTVAddress = view.findViewById(R.id.myLocationView_tv_address);
        mTVAddress.setText("暂无位置信息");
        mTVTitle = view.findViewById(R.id.myLocationView_tv_title);

        // The client is given the application context, so it does not hold on to this view's
        // context.
        mLocationClient = new LocationClient(getContext().getApplicationContext());
        mLocationClient.registerLocationListener(bdListener);
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setIsNeedAddress(true);
        option.setCoorType("bd09ll");
        option.setProdName(getContext().getString(R.string.app_name));
        option.setOpenGps(true);
        // A scan span of 0 asks for single fixes, so each new result needs another
        // requestLocation() call.
        option.setScanSpan(0);
        mLocationClient.setLocOption(option);
        mLocationClient.start();
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
    }

    /**
     * 设置标题名称
     *
     * @param title 标题字符串
     */
    public void setTitle(String title) {
        if (title != null) {
            mTVTitle.setText(title);
        }
    }

    /**
     * 开始定位
     */
    public void startLocate() {
        // The client may have been stopped, and it has to be started before requestLocation() can
        // deliver a result.
        if (!mLocationClient.isStarted()) {
            mLocationClient.start();
        }
        mLocationClient.requestLocation();
        mTVAddress.setText("正在获取当前位置...");
    }

    /**
     * 设置当前定位
     *
     * @param location 位置信息对象
     */
    public void setCurrentLocation(HdLocation location) {
        // Unlike the listener, this keeps a location even when it has no address, so
        // getCurrentLocation() can return one that lacks an address.
        mCurrentLocation = location;
        if (location != null && location.isHasAddress()) {
            mCurrentLocation = location;
            mTVAddress.setText(location.getAddress());
        } else {
            mTVAddress.setText("暂无位置信息");
        }
    }

    /**
     * 设置组件必填标识
     *
     * @param flag 是否必填
     */
    public void setRequired(boolean flag) {
        required = flag;
        if (required) {
            mIVRequired.setVisibility(VISIBLE);
        } else {
            mIVRequired.setVisibility(GONE);
        }
    }

    public HdLocation getCurrentLocation() {
        return mCurrentLocation;
    }

    /**
     * 设置组件状态为定位或选择地址
     *
     * @param mode 定位MODE_LOCATE,选择MODE_SELECT
     */
    public void setMode(int mode) {
        // For example, setMode(3) hides the refresh icon, which leaves no way to trigger a new fix
        // from the view.
        currentMode = mode;
        switch (currentMode) {
            case MODE_LOCATE:
                //定位模式
                mTVAddress.setVisibility(VISIBLE);
                mIVRefresh.setVisibility(VISIBLE);
                break;
            case MODE_SELECT:
                //选择地址
                mTVAddress.setVisibility(VISIBLE);
                mIVRefresh.setVisibility(GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.myLocationView_iv_refresh) {
            refresh();
        }
    }

    private void refresh() {
        // Cleared first, so verify() on a required view fails until a new fix with an address
        // arrives.
        mCurrentLocation = null;
        mTVAddress.setText("正在获取当前位置...");
        if (!mLocationClient.isStarted()) {
            mLocationClient.start();
        }
        mLocationClient.requestLocation();
    }

    /**
     * As a field initializer this runs before the constructor body, so bdListener already exists
     * when init() registers it.
     */
    BDAbstractLocationListener bdListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // A null result is ignored, and the text stays at the "getting position" message.
            if (bdLocation == null) return;
            HdLocation location = new HdLocation(bdLocation);
            //没有地址的结果不算定位成功
            mCurrentLocation = location.isHasAddress() ? location : null;
            mTVAddress.setText(location.getAddress());
        }
    };

    @Override
    public boolean verify() {
        // Only a required view with no accepted location fails; it shows a toast and returns
        // false.
        if (required && mCurrentLocation == null) {
            Toast.makeText(getContext(), "请先定位成功", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void reset() {
        // Clears the stored location and its text, then starts a new fix.
        setCurrentLocation(null);
        startLocate();
    }

    public void onResume() {

    }

    public void onPause() {

    }

    /**
     * The null check makes a second call a no-op.
     */
    public void destroy() {
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(bdListener);
            mLocationClient.stop();
            mLocationClient = null;
        }

    }
}
