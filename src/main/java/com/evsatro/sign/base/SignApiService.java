/*
 * Retrofit interface for the sign-in module's HTTP calls: SMS codes, password, SMS, one-key and
 * third-party login, account binding, identity checks, OSS credentials, rich-text pages, goods
 * lists, seller consult forms and the IM token. Most calls send a CommonRequest, PageRequest or
 * Map as the JSON body. Each returns an RxJava Observable of BaseResponse, so the Retrofit
 * instance that creates this service must have an RxJava call adapter registered. The interface
 * keeps no state, and its methods can be called in any order.
 */
package com.evsatro.sign.base;

import com.evsatro.base.common.RichTextEntity;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.base.http.PageRequest;
import com.evsatro.base.http.PageResponse;
import com.evsatro.core.entity.GoodsDetailsEntity;
import com.evsatro.core.http.BaseResponse;
import com.evsatro.sign.entity.AliOssEntity;
import com.evsatro.sign.entity.AuthorizationEntity;
import com.evsatro.sign.entity.CompensationInfoEntity;
import com.evsatro.sign.entity.IsBindWxEntity;
import com.evsatro.sign.entity.OneKeyLoginEntity;
import com.evsatro.sign.entity.PhoneIsBindWxEntity;
import com.evsatro.sign.entity.SmsCodeLoginEntity;
import com.evsatro.sign.entity.TripartitleLoginEntity;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface SignApiService {
    /**
     * Posts to the common SMS path. sendSmsCode below posts the same CommonRequest body type to a
     * path with an extra public segment, and both return the data as a String.
     */
    @POST("app-client/v2/common/sms")
    Observable<BaseResponse<String>> commonSmsCode(@Body CommonRequest request);

    @POST("app-client/v2/public/common/sms")
    Observable<BaseResponse<String>> sendSmsCode(@Body CommonRequest request);

    @POST("app-client/v2/user/public/login/password")
    Observable<BaseResponse<String>> passwordLogin(@Body CommonRequest request);

    @POST("app-client/v2/user/public/loginOrRegister/phone/vo")
    Observable<BaseResponse<SmsCodeLoginEntity>> smsCodeLogin(@Body CommonRequest request);

    @POST("app-client/v2/user/public/mobile/check")
    Observable<BaseResponse<Boolean>> checkMobile(@Body CommonRequest request);

    @POST("app-client/v2/user/public/password/forget")
    Observable<BaseResponse<String>> modPassword(@Body CommonRequest request);

    @POST("app-client/v2/user/public/login/third")
    Observable<BaseResponse<TripartitleLoginEntity>> tripartiteLogin(@Body CommonRequest request);

    /**
     * Returns a raw BaseResponse with no type argument, so callers get no typed data and read only
     * the status fields. The same holds for unbindThirdAuthByUnionId and both elementSmartVerify
     * calls.
     */
    @POST("app-client/v2/user/public/third/auth/unbindThirdAuthByPhone")
    Observable<BaseResponse> unbindThirdAuthByPhone(@Body CommonRequest request);

    @POST("app-client/v2/user/public/third/auth/unbindThirdAuthByUnionId")
    Observable<BaseResponse> unbindThirdAuthByUnionId(@Body CommonRequest request);

    /**
     * This path starts with a slash, so Retrofit resolves it against the host root and drops any
     * path in the base URL. With a base path of /gw/, this call goes to /api/commons/oss/sts,
     * while the relative app-client paths go under /gw/. The other leading-slash endpoints here
     * behave the same way.
     */
    @POST("/api/commons/oss/sts")
    Observable<BaseResponse<AliOssEntity>> getAliOss(@Body Map<String, Object> params);

    @POST("app-client/v2/user/elementSmartVerify")
    Observable<BaseResponse> elementSmartVerify(@Body CommonRequest params);

    /**
     * 二手卖家提交商品资料
     */
    @POST("/api/merchant/mer/recycle/consult")
    Observable<BaseResponse<String>> sellerConsult(@Body HashMap<String,Object> params);

    @POST("app-client/v2/user/only/elementSmartVerify")
    Observable<BaseResponse> onlyElementSmartVerify(@Body CommonRequest params);

    @POST("app-client/v2/user/public/wechat/get/other/bindPhone")
    Observable<BaseResponse<PhoneIsBindWxEntity>> bindPhone(@Body CommonRequest params);

    @POST("app-client/v2/user/public/login/third/authorization")
    Observable<BaseResponse<AuthorizationEntity>> authorization(@Body CommonRequest params);

    @POST("app-client/v2/user/public/login/third/isBind")
    Observable<BaseResponse<IsBindWxEntity>> isBind(@Body CommonRequest params);

    @POST("app-client/v2/user/public/loginOrRegister/vo")
    Observable<BaseResponse<OneKeyLoginEntity>> oneKeyLogin(@Body CommonRequest params);

    @POST("app-client/v2/user/public/loginOrRegister/aliyun")
    Observable<BaseResponse<OneKeyLoginEntity>> aLiYunLogin(@Body CommonRequest params);

    @POST("app-client/v2/haggling/detail")
    Observable<BaseResponse<RichTextEntity>> bargainRule(@Body CommonRequest params);

    @POST("app-client/v2/public/article")
    Observable<BaseResponse<RichTextEntity>> richTextDetails(@Body CommonRequest params);

    /**
     * A GET with no query and no body; nothing from the caller is sent beyond what the Retrofit
     * client adds itself.
     */
    @GET("app-client/v2/indemnity/auth/get")
    Observable<BaseResponse<CompensationInfoEntity>> compensationInfo();

    /**
     * The group id is sent as the groupId query parameter, and Retrofit leaves the parameter out
     * when the value is null.
     */
    @GET("app-client/v2/group/remind")
    Observable<BaseResponse<Object>> remind(@Query("groupId") String params);

    @POST("/api/auth/public/common/sms")
    Observable<BaseResponse<String>> sendAuthSmsCode(@Body Map<String, Object> params);

    /**
     * Each map entry becomes a request header, and phone fills the {phone} segment, URL-encoded by
     * Retrofit. A null header key or value, or a null phone, makes Retrofit throw when it builds
     * the call.
     */
    @POST("/api/user/user-center/common/send-check-sms/{phone}")
    Observable<BaseResponse<Object>> sendCheckSmsCode(@HeaderMap Map<String, Object> headers, @Path("phone") String phone);

    /**
     * Both goods endpoints take a PageRequest body and return one PageResponse page of
     * GoodsDetailsEntity.
     */
    @POST("app-client/v2/service/order/confidence/buy/activity/not/join/goods")
    Observable<BaseResponse<PageResponse<GoodsDetailsEntity>>> getConfidenceGoods(@Body PageRequest params);

    @POST("app-client/v2/userCenter/pageGoods")
    Observable<BaseResponse<PageResponse<GoodsDetailsEntity>>> sellerGoodsList(@Body PageRequest params);

    /**
     * 卖家提交游戏资料
     */
    @POST("/api/merchant/mer/recycle/game/consult")
    Observable<BaseResponse<String>> sellerConsultNew(@Body HashMap<String, Object> params);
    /**
     * 商家卖家提交商品资料
     */
    @POST("/api/merchant/game/recycle/consult")
    Observable<BaseResponse<String>> merchantSellerConsult(@Body CommonRequest params);

    /**
     * 获取IM token
     */
    @POST("app-client/v2/user/rim/info")
    Observable<BaseResponse<String>> imToken();
}
