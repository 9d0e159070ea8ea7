/*
 * Retrofit interface for the user-center endpoints: login, mobile-code request and verification,
 * registration, password reset, mobile and profile updates, avatar upload, profile fetch and
 * logout. Each method returns a Flowable that wraps an HdHttpResponse, whose type argument is the
 * payload. The paths are relative and are resolved against the base URL of the Retrofit instance
 * that creates this interface.
 */
package com.ixralio.zhd.app;

import com.ixralio.zhd.mvp.bean.HdHttpResponse;
import com.ixralio.zhd.mvp.bean.LoginBody;
import com.ixralio.zhd.mvp.bean.MobileCodeBody;
import com.ixralio.zhd.mvp.bean.RegistBody;
import com.ixralio.zhd.mvp.bean.ResetPasswordBody;
import com.ixralio.zhd.mvp.bean.TokenBean;
import com.ixralio.zhd.mvp.bean.UpdateIconNicknameBody;
import com.ixralio.zhd.mvp.bean.UpdateMobileBean;
import com.ixralio.zhd.mvp.bean.UpdateMobileBody;
import com.ixralio.zhd.mvp.bean.UploadIconResultBean;
import com.ixralio.zhd.mvp.bean.UserBean;
import com.ixralio.zhd.mvp.bean.VerifyCodeBody;

import io.reactivex.Flowable;
import okhttp3.MultipartBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface UserCenterApis {

    /**
     * Login and registration both return a TokenBean payload. Calls with no useful result use
     * Object as the payload type.
     */
    @POST("user/loginIn")
    Flowable<HdHttpResponse<TokenBean>> loginIn(@Body LoginBody body);

    @POST("user/doGetMobileCode")
    Flowable<HdHttpResponse<Object>> doGetMobileCode(@Body MobileCodeBody body);

    @POST("user/doVerifyMobileAndCode")
    Flowable<HdHttpResponse<Object>> doVerifyMobileAndCode(@Body VerifyCodeBody body);

    @POST("user/doRegist")
    Flowable<HdHttpResponse<TokenBean>> doRegist(@Body RegistBody body);

    @POST("user/doResetPassword")
    Flowable<HdHttpResponse<Object>> doResetPassword(@Body ResetPasswordBody body);

    @POST("user/doUpdateMobile")
    Flowable<HdHttpResponse<UpdateMobileBean>> doUpdateMobile(@Body UpdateMobileBody body);

    @POST("user/doUpdateIconNickName")
    Flowable<HdHttpResponse<UploadIconResultBean>> doUpdateIconNickName(@Body UpdateIconNicknameBody body);

    @Multipart
    @POST("user/uploadIcon")
    Flowable<HdHttpResponse<UploadIconResultBean>> uploadIcon(@Part MultipartBody.Part file);

    @GET("user/doGetUserInfo")
    Flowable<HdHttpResponse<UserBean>> doGetUserInfo();

    @GET("user/doLogout")
    Flowable<HdHttpResponse<Object>> doLogout();
}
