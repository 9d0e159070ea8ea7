/*
 * Wraps a Baidu location fix, keeping its address string and a flag for whether one exists;
 * getAddress falls back to a fixed no-location message.
 */
package com.ixralio.zhd.widget.cus_views;

import android.text.TextUtils;

import com.baidu.location.BDLocation;

/**
 * 定位结果: 取百度定位的地址
 */
public class HdLocation {
    private String address;
    private boolean hasAddress;

    public HdLocation(BDLocation location) {
        this.address = location.getAddrStr();
        // TextUtils.isEmpty counts both null and "" as no address.
        this.hasAddress = !TextUtils.isEmpty(address);
    }

    public boolean isHasAddress() {
        return hasAddress;
    }

    public String getAddress() {
        return hasAddress ? address : "暂无位置信息";
    }
}
