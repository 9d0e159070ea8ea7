/*
 * Changes the password by encoding both passwords with Base64Util using UTF-8 and sending them in
 * one request. On success, the remem_pwd preference is turned off before the view is told.
 */
package com.ixralio.zhd.mvp.setting;

import android.app.Activity;

import com.ixralio.zhd.app.App;
import com.ixralio.zhd.base.RxPresenter;
import com.ixralio.zhd.base.SimpleActivity;
import com.ixralio.zhd.util.Base64Util;
import com.ixralio.zhd.util.RxUtil;
import com.ixralio.zhd.util.SpUtils;
import com.ixralio.zhd.widget.CommonSubscriber;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class ResetPwdPresenter extends RxPresenter<ResetPwdContract.View>
        implements ResetPwdContract.Presenter {

    @Inject
    public ResetPwdPresenter(){

    }
    @Override
    public void uploadNewPwd(String oldPwd,String newPwd) {
        String newPwdEnc = null;
        String oldPwdEnc = null;
        // If UnsupportedEncodingException is thrown, it is only logged, and any password not yet
        // encoded stays null in the map.
        try {
            byte[] oldPwdBytes = Base64Util.encode(oldPwd,"utf-8");
            // new String turns the encoded bytes back into text using the platform default
            // charset.
            oldPwdEnc = new String(oldPwdBytes);
            byte[] newPwdBytes = Base64Util.encode(newPwd,"utf-8");
            newPwdEnc = new String(newPwdBytes);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Map<String,String> map = new HashMap<>();
        // The new password is sent as "password" and the old one as "oldPwd".
        map.put("password",newPwdEnc);
        map.put("oldPwd",oldPwdEnc);
        addSubscribe(App.getAppComponent().getAppApis().changePwd(map)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHdResult())
                .subscribeWith(new CommonSubscriber<Object>(mView,"",false) {
                    @Override
                    public void onNext(Object o) {
                        // Requires the view to be an Activity. The flag is saved before
                        // changeSuccess runs.
                        SpUtils.saveBoolean((Activity) mView,"remem_pwd",false);
                        mView.changeSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first, then the progress dialog is dismissed; this
                        // requires the view to be a SimpleActivity.
                        super.onError(e);
                        ((SimpleActivity)mView).dismissProgressDialog();
                    }
                }));
    }
}
