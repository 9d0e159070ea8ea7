/*
 * Requests runtime permissions through RxPermissions and reports the outcome to a callback that
 * has one success method and one failure method. Each public helper names a permission set and
 * passes it to a shared routine. That routine asks only for the permissions not yet granted, and
 * skips the system prompt entirely when all of them are already held.
 */
package com.ixralio.zhd.util;

import android.Manifest;
import android.annotation.SuppressLint;

import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态权限申请
 */

public class PermissionUtil {

    public interface RequestPermissionCallBack {
        /**
         * 权限请求成功
         */
        void onRequestPermissionSuccess();

        /**
         * 权限请求失败
         */
        void onRequestPermissionFailure();
    }

    /**
     * 读取手机状态
     */
    public static void readPhonestate(RequestPermissionCallBack callBack, RxPermissions rxPermissions) {
        requestPermission(callBack, rxPermissions, Manifest.permission.READ_PHONE_STATE);
    }

    /**
     * 定位
     */
    public static void locate(RequestPermissionCallBack callBack, RxPermissions rxPermissions) {
        requestPermission(callBack, rxPermissions, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * 拍照及读写存储
     */
    public static void launchCamera(RequestPermissionCallBack callBack, RxPermissions rxPermissions) {
        requestPermission(callBack, rxPermissions, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @SuppressLint("CheckResult")
    private static void requestPermission(final RequestPermissionCallBack callBack, RxPermissions rxPermissions,
                                          String... permissions) {
        // Only permissions that are not yet granted are collected, so granted ones are never
        // requested again.
        List<String> needRequest = new ArrayList<>();
        for (String permission : permissions) {
            if (!rxPermissions.isGranted(permission)) {
                needRequest.add(permission);
            }
        }
        // With nothing left to ask for, success is reported synchronously and no subscription is
        // made.
        if (needRequest.isEmpty()) {
            callBack.onRequestPermissionSuccess();
            return;
        }
        // request emits one combined boolean for the whole set, which is true only when every
        // listed permission is granted, so a single denial reports failure.
        rxPermissions.request(needRequest.toArray(new String[0]))
                .subscribe(granted -> {
                    if (granted) {
                        callBack.onRequestPermissionSuccess();
                    } else {
                        callBack.onRequestPermissionFailure();
                    }
                });
    }
}
