/*
 * Retrofit service interface: each method maps to one endpoint under the api/ path and returns an
 * RxJava Flowable of an HdHttpResponse wrapping the typed payload. Most calls are GET requests
 * whose filters travel either as a whole query map or as one query parameter such as type or id.
 * changePwd is the only POST and sends its map as a form-encoded body. getGlobalImgUrl and
 * getSelectData take their full address at call time instead of a fixed path. A Flowable from a
 * Retrofit Rx adapter sends its request only when it is subscribed.
 */
package com.ixralio.zhd.app;

import com.ixralio.zhd.mvp.bean.ActRolDetailData;
import com.ixralio.zhd.mvp.bean.AllNewsData;
import com.ixralio.zhd.mvp.bean.AttractDetailData;
import com.ixralio.zhd.mvp.bean.HdHttpResponse;
import com.ixralio.zhd.mvp.bean.HomeData;
import com.ixralio.zhd.mvp.bean.HuodongData;
import com.ixralio.zhd.mvp.bean.LearnZHDTitleData;
import com.ixralio.zhd.mvp.bean.LearnZhdContentData;
import com.ixralio.zhd.mvp.bean.NewsDetailsData;
import com.ixralio.zhd.mvp.bean.NewsTitleData;
import com.ixralio.zhd.mvp.bean.QiYeRuZhuData;
import com.ixralio.zhd.mvp.bean.ServiceData;
import com.ixralio.zhd.mvp.bean.ServiceDetailsData;
import com.ixralio.zhd.mvp.bean.ServiceJumpSecondData;
import com.ixralio.zhd.mvp.bean.ServiceSecondData;
import com.ixralio.zhd.mvp.bean.SplashData;
import com.ixralio.zhd.mvp.bean.TagsBean;
import com.ixralio.zhd.mvp.bean.VersionCheckInfo;
import com.ixralio.zhd.test.CommonBean;

import java.util.List;
import java.util.Map;

import io.reactivex.Flowable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface AppApis {

    @GET("api/getHomeData")
    Flowable<HdHttpResponse<HomeData>> getHomeData();

    /**
     * Every entry of the map becomes a URL-encoded query parameter, so the caller's map alone
     * decides which filters the server sees; Retrofit rejects a map holding a null key or value.
     */
    @GET("api/getQiYeRuZhuList")
    Flowable<HdHttpResponse<QiYeRuZhuData>> getQiYeRuZhuList(@QueryMap Map<String, String> map);

    /**
     * Unlike the paged list calls, the data here is a bare list of tags, chosen by the single type
     * query parameter.
     */
    @GET("api/getTasList")
    Flowable<HdHttpResponse<List<TagsBean>>> getTasList(@Query("type") String type);

    @GET("api/getHuodong")
    Flowable<HdHttpResponse<HuodongData>> getHuodong(@QueryMap Map<String, String> map);

    @GET("api/getNewsTitleData")
    Flowable<HdHttpResponse<NewsTitleData>> getNewsTitleData(@QueryMap Map<String, String> map);

    @GET("api/getNewsData")
    Flowable<HdHttpResponse<AllNewsData>> getNewsData(@QueryMap Map<String, String> map);

    /**
     * Single-item lookups like this one send only the id, e.g. api/getNewDetail?id=42.
     */
    @GET("api/getNewDetail")
    Flowable<HdHttpResponse<NewsDetailsData>> getNewDetail(@Query("id") String id);

    @GET("api/getServiceList")
    Flowable<HdHttpResponse<ServiceData>> getServiceList();

    @GET("api/getServiceListById")
    Flowable<HdHttpResponse<ServiceJumpSecondData>> getServiceListById(@QueryMap Map<String, String> map);

    @GET("api/getServiceSecondData")
    Flowable<HdHttpResponse<ServiceSecondData>> getServiceSecondData(@QueryMap Map<String, String> map);

    @GET("api/getServiceDetail")
    Flowable<HdHttpResponse<ServiceDetailsData>> getServiceDetail(@QueryMap Map<String, String> map);

    @GET("api/getActRolDetail")
    Flowable<HdHttpResponse<ActRolDetailData>> getActRolDetail(@Query("id") String id);

    @GET("api/getAttractDetail")
    Flowable<HdHttpResponse<AttractDetailData>> getAttractDetail(@QueryMap Map<String, String> map);

    @GET("api/getLearnZHD")
    Flowable<HdHttpResponse<LearnZHDTitleData>> getLearnZHD(@QueryMap Map<String, String> map);

    @GET("api/getLearnZHDContent")
    Flowable<HdHttpResponse<LearnZhdContentData>> getLearnZHDContent(@Query("id") String id);

    @GET
    Flowable<HdHttpResponse<SplashData>> getGlobalImgUrl(@Url String url);

    @GET("api/checkNewVersion")
    Flowable<HdHttpResponse<VersionCheckInfo>> checkNewVersion();

    @FormUrlEncoded
    @POST("api/changePwd")
    Flowable<HdHttpResponse<Object>> changePwd(@FieldMap Map<String, String> map);

    /**
     * The payload is typed as Object, so no data shape is declared for this call.
     */
    @GET("api/logOut")
    Flowable<HdHttpResponse<Object>> logOut();

    /**
     * Same caller-supplied address as getGlobalImgUrl, but the payload is a list of CommonBean
     * id/name pairs.
     */
    @GET
    Flowable<HdHttpResponse<List<CommonBean>>> getSelectData(@Url String url);
}
