/*
 * Declares the HTTP endpoints the app calls as a Retrofit interface, whose implementation Retrofit
 * generates at runtime. Each method maps to one request: the @GET or @POST path names the
 * endpoint, @Query arguments become URL parameters, a @Path argument fills a placeholder in the
 * path, and a @Body argument is serialized as the request content. Every method returns an RxJava
 * Observable of BaseResponse, so no request goes out until something subscribes, and each new
 * subscription sends the request again. The interface holds no state, and every request body is a
 * CommonRequest, a PageRequest or a plain Map built by the caller.
 */
package com.evsatro.base.base;

import com.evsatro.base.common.ActivityDecorationDetailEntity;
import com.evsatro.base.common.AfterSaleOrderDetailsEntity;
import com.evsatro.base.common.ApplyC2cBean;
import com.evsatro.base.common.ApplyC2cOpenedListBean;
import com.evsatro.base.common.ApplyC2cResultBean;
import com.evsatro.base.common.AttributionReportResultEntity;
import com.evsatro.base.common.BargainStateEntity;
import com.evsatro.base.common.BaseOrderDetailEntity;
import com.evsatro.base.common.BindQrCodeUrlEntity;
import com.evsatro.base.common.BuyerOrderListEntity;
import com.evsatro.base.common.BuyerOrderTodoEntity;
import com.evsatro.base.common.CheckInActivityEntity;
import com.evsatro.base.common.CommonEntity;
import com.evsatro.base.common.ComplianceCheckEntity;
import com.evsatro.base.common.ComplianceGuideEntity;
import com.evsatro.base.common.ConsultTheSellerBean;
import com.evsatro.base.common.CouponActivityEntity;
import com.evsatro.base.common.CouponCountEntity;
import com.evsatro.base.common.CouponEntity;
import com.evsatro.base.common.CreateServiceOrderBean;
import com.evsatro.base.common.EstimateDetailsBean;
import com.evsatro.base.common.GameEntity;
import com.evsatro.base.common.GameHotPropertyEntity;
import com.evsatro.base.common.GameSearchEntity;
import com.evsatro.base.common.GameServiceTreeEntity;
import com.evsatro.base.common.GeneralEntity;
import com.evsatro.base.common.GoodTodoEntity;
import com.evsatro.base.common.GoodsCategoriesBean;
import com.evsatro.base.common.GoodsClassEntity;
import com.evsatro.base.common.HandMoneyEntity;
import com.evsatro.base.common.IntelligentGroupEntity;
import com.evsatro.base.common.IntelligentGroupInfoEntity;
import com.evsatro.base.common.InviteCodeEntity;
import com.evsatro.base.common.MarketingCenterBean;
import com.evsatro.base.common.MerchantC2cIsOpenV2Bean;
import com.evsatro.base.common.NewSummaryEntity;
import com.evsatro.base.common.OpenTheActionEntity;
import com.evsatro.base.common.PasswordInformationEntity;
import com.evsatro.base.common.PayEntity;
import com.evsatro.base.common.PriceDepreciateBean;
import com.evsatro.base.common.ProductFilteringBean;
import com.evsatro.base.common.PublishFlowEntity;
import com.evsatro.base.common.PzWxUrlEntity;
import com.evsatro.base.common.QuestionEntity;
import com.evsatro.base.common.SellerOrderTodoEntity;
import com.evsatro.base.common.ShareEntity;
import com.evsatro.base.common.TheInitialConfigurationEntity;
import com.evsatro.base.common.UserCenterEntiy;
import com.evsatro.base.common.UserCenterModulesEntiy;
import com.evsatro.base.common.UserDrawNumLeftEntity;
import com.evsatro.base.common.UserEntity;
import com.evsatro.base.common.UserInfoEntity;
import com.evsatro.base.common.WaitPayOrders;
import com.evsatro.base.common.WishEntity;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.base.http.PageRequest;
import com.evsatro.base.http.PageResponse;
import com.evsatro.core.entity.BuyPackageEntity;
import com.evsatro.core.entity.CheckTheBanStatusBean;
import com.evsatro.core.entity.GoodsDetailsEntity;
import com.evsatro.core.entity.GroupEntity;
import com.evsatro.core.entity.PackageEntity;
import com.evsatro.core.entity.PayTypeEntity;
import com.evsatro.core.http.BaseResponse;
import com.evsatro.res.bean.ApplyForAfterQuestionEntity;
import com.evsatro.res.bean.ApplyV2Entity;
import com.evsatro.res.bean.ExposureBean;
import com.evsatro.res.bean.PendingPaymentTipEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 接口Api，所有网络api在这里添加,解耦框架
 */
public interface BaseApiService {

    /**
     * Takes no arguments, so the request is a bare GET, and the configuration arrives typed as
     * TheInitialConfigurationEntity inside the BaseResponse wrapper.
     */
    @GET("app-client/v2/public/sys/get/base/config")
    Observable<BaseResponse<TheInitialConfigurationEntity>> getTheInitialConfiguration();

    @POST("app-client/v2/user/login/info")
    Observable<BaseResponse<UserInfoEntity>> userInfo();

    /**
     * publicKey is appended as a query parameter. Retrofit skips a null query value, so passing
     * null sends the request without publicKey at all.
     */
    @GET("app-client/v2/sys/public/get/config")
    Observable<BaseResponse<String>> config(@Query("publicKey") String publicKey);

    /**
     * Has the same parameter and response shape as config, but the path puts public before sys, so
     * the two calls reach different endpoints and are not interchangeable.
     */
    @GET("app-client/v2/public/sys/get/config")
    Observable<BaseResponse<String>> configNew(@Query("publicKey") String publicKey);

    /**
     * The raw Map body is serialized by the converter registered with Retrofit, so its keys become
     * the fields of the request content, and nothing here checks which keys are present.
     */
    @POST("app-client/v2/public/marketing/get/config")
    Observable<BaseResponse<List<MarketingCenterBean>>> getMarketingCenter(@Body Map params);

    @GET("app-client/v2/public/share/url")
    Observable<BaseResponse<List<ShareEntity>>> shareUrl();

    /**
     * Java parameter names never reach the request; the annotation keys do, so uniqueId goes out
     * as id and surveyId as recordId. For example, getChatHistory(5, 9) requests
     * app-client/v2/public/complain/getChatHistoryV2?id=5&recordId=9. The list element type is
     * Object, so the runtime shape is whatever the converter produces.
     */
    @GET("app-client/v2/public/complain/getChatHistoryV2")
    Observable<BaseResponse<List<Object>>> getChatHistory(@Query("id") long uniqueId, @Query("recordId") long surveyId);

    @POST("app-client/v2/homepage/public/game/all")
    Observable<BaseResponse<List<GameEntity>>> allGame(@Body CommonRequest commonRequest);

    @POST("app-client/v2/user/findGroups")
    Observable<BaseResponse<List<GroupEntity>>> findGroups(@Body CommonRequest commonRequest);

    @POST("app-client/v2/user/findUsers")
    Observable<BaseResponse<List<UserEntity>>> findUsers(@Body CommonRequest commonRequest);

    /**
     * Declared with a raw BaseResponse, so no payload type is given and callers get no typed data
     * from it. The same holds for every method here that returns a raw BaseResponse.
     */
    @POST("app-client/v2/userConsult/batchSaveUserConsultGoods")
    Observable<BaseResponse> batchSaveUserConsultGoods(@Body CommonRequest commonRequest);

    @POST("app-client/v2/public/userConsult/saveUserConsultGoods")
    Observable<BaseResponse> consultProduct(@Body CommonRequest commonRequest);

    @POST("app-client/v2/homepage/public/monitor/hit")
    Observable<BaseResponse> monitorHit(@Body CommonRequest requestBody);

    @GET("app-client/v2/game/consult/label/get/label/customer/service")
    Observable<BaseResponse<String>> getConsultService();

    @POST("app-client/v2/user/getCustomerService")
    Observable<BaseResponse<CommonEntity>> getConsultProductCs(@Body CommonRequest requestBody);

    @POST("app-client/v2/user/get/goods/customer/service")
    Observable<BaseResponse<CommonEntity>> getConsultProductCsV2(@Body CommonRequest requestBody);

    /**
     * serviceFee and newServiceFee take the same body and return the same CommonEntity type but
     * hit different paths, so switching between them changes only the endpoint, not the client
     * contract.
     */
    @POST("app-client/v2/userCenter/calculateTransactionFee")
    Observable<BaseResponse<CommonEntity>> serviceFee(@Body CommonRequest requestBody);

    @POST("app-client/v2/userCenter/calculateTransactionFeeNew")
    Observable<BaseResponse<CommonEntity>> newServiceFee(@Body CommonRequest requestBody);

    @POST("app-client/v2/userCenter/addGoodsTempHeat")
    Observable<BaseResponse<CommonEntity>> addExposure(@Body CommonRequest requestBody);

    @POST("app-client/v2/userCenter/treeGameProperTies")
    Observable<BaseResponse<List<GameServiceTreeEntity>>> treeGameProperTiesV2(@Body CommonRequest commonRequest);

    @POST("app-client/v2/userCenter/updatePrice")
    Observable<BaseResponse> updatePrice(@Body CommonRequest commonRequest);

    @POST("app-client/v2/userCenter/updateStatus")
    Observable<BaseResponse> updateStatus(@Body CommonRequest commonRequest);

    /**
     * Paged query that sends a PageRequest body. The result is a PageResponse of
     * BuyerOrderListEntity nested inside BaseResponse, so callers unwrap BaseResponse and then
     * PageResponse to reach the entries.
     */
    @POST("app-client/v2/userCenter/order/page")
    Observable<BaseResponse<PageResponse<BuyerOrderListEntity>>> buyerOrderPage(@Body PageRequest pageRequest);

    /**
     * The data is a boxed Boolean. A response without it leaves null, and unboxing null throws
     * NullPointerException.
     */
    @POST("app-client/v2/userCenter/order/cancel/limit/check")
    Observable<BaseResponse<Boolean>> limitCheck(@Body CommonRequest commonRequest);

    @GET("app-client/v2/compliance/guide")
    Observable<BaseResponse<ComplianceGuideEntity>> getComplianceGuide();

    @GET("app-client/v2/userCenter/buyer/order/todo")
    Observable<BaseResponse<BuyerOrderTodoEntity>> getBuyerOrderTodo();

    @GET("app-client/v2/userCenter/seller/order/todo")
    Observable<BaseResponse<SellerOrderTodoEntity>> getSellerOrderTodo();

    @GET("app-client/v2/userCenter/good/todo")
    Observable<BaseResponse<GoodTodoEntity>> getGoodTodo();

    /**
     * A POST with no body parameter, unlike most POST calls in this interface, which take a
     * CommonRequest.
     */
    @POST("app-client/v2/homepage/public/goods/catalogue")
    Observable<BaseResponse<List<GoodsClassEntity>>> goodsClassify();

    @POST("app-client/v2/user/getIntelligentReentryGroup")
    Observable<BaseResponse<IntelligentGroupEntity>> getIntelligentReentryGroup(@Body CommonRequest commonRequest);

    @POST("app-client/v2/user/getIntelligentGroup")
    Observable<BaseResponse<IntelligentGroupEntity>> getIntelligentGroup(@Body CommonRequest commonRequest);

    /**
     * groupId replaces the {groupId} placeholder and is URL-encoded, so getIntelligentGroupInfo("a
     * b") requests app-client/v2/user/getIntelligentGroupInfo/a%20b. Retrofit rejects a null
     * groupId with IllegalArgumentException and sends no request.
     */
    @GET("app-client/v2/user/getIntelligentGroupInfo/{groupId}")
    Observable<BaseResponse<IntelligentGroupInfoEntity>> getIntelligentGroupInfo(@Path("groupId") String groupId);

    @POST("app-client/v2/userCenter/deleteGoods")
    Observable<BaseResponse> deleteGoods(@Body CommonRequest commonRequestEntity);

    @POST("app-client/v2/sys_msg/new/summary")
    Observable<BaseResponse<NewSummaryEntity>> getSysMsgSummary();

    /**
     * This path has no v2 segment, unlike its neighbours. It still resolves relative to the base
     * URL because it has no leading slash.
     */
    @POST("app-client/public/goods/feedback/report")
    Observable<BaseResponse<Boolean>> goodsReport(@Body Map params);

    @GET("app-client/v2/user/waitPayOrder/show")
    Observable<BaseResponse<WaitPayOrders>> getWaitPayOrders();

    @POST("app-client/v2/user/center/getSchemeUrlByPath")
    Observable<BaseResponse<PzWxUrlEntity>> getPzWxUrl(@Body CommonRequest requestBody);

    @POST("app-client/v2/user/center/getBindingQrCodeUrl")
    Observable<BaseResponse<BindQrCodeUrlEntity>> getBindingQrCodeUrl();

    @POST("app-client/v2/goods/publish/flow")
    Observable<BaseResponse<PublishFlowEntity>> publishFlow(@Body Map params);

    @POST("app-client/v2/goods/exposure/config")
    Observable<BaseResponse<ExposureBean>> getExposureNumberTow();

    @POST("app-client/v2/user/push/status")
    Observable<BaseResponse> pushStatus(@Body CommonRequest commonRequest);

    @POST("app-client/v2/center/statistics")
    Observable<BaseResponse<UserCenterEntiy>> getUserCenterData(@Body CommonRequest commonRequest);

    @GET("app-client/v2/userCenter/modules")
    Observable<BaseResponse<List<UserCenterModulesEntiy>>> getUserCenterModules();

    @POST("app-client/v2/user/public/easy/trade/time/edit")
    Observable<BaseResponse> tradeTimeEdit(@Body CommonRequest commonRequest);

    @GET("app-client/v2/homepage/public/home_game/list/hot/recommend")
    Observable<BaseResponse<List<GameEntity>>> hotRecommend();

    /**
     * The search input travels in the Map body rather than as query parameters, so the search
     * results come back from a POST.
     */
    @POST("app-client/hot_search/public/games_recommend")
    Observable<BaseResponse<List<GameSearchEntity>>> searchGame(@Body Map params);

    /**
     * gameId is a primitive long, so it is always sent. For example, getGameHotProperties(12)
     * requests app-client/hot_search/public/games/hot_properties?gameId=12.
     */
    @GET("app-client/hot_search/public/games/hot_properties")
    Observable<BaseResponse<List<GameHotPropertyEntity>>> getGameHotProperties(@Query("gameId") long gameId);

    /**
     * The body's generic type is fixed as CommonRequest<Map<String, Object>>. This is the only
     * place in this interface where the CommonRequest payload type is declared; every other method
     * passes a raw CommonRequest.
     */
    @POST("app-client/doctor/mark/assessment/details")
    Observable<BaseResponse<EstimateDetailsBean>> getValuationRecordDetail(@Body CommonRequest<Map<String, Object>> commonRequest);

    @POST("app-client/v2/goods/publish/compliance/check")
    Observable<BaseResponse<ComplianceCheckEntity>> complianceCheck(@Body Map params);

    /**
     * goodsNo travels in the query string, so goodsSkuList("G1") requests
     * app-client/public/general_goods/sku/list?goodsNo=G1.
     */
    @GET("app-client/public/general_goods/sku/list")
    Observable<BaseResponse<List<BuyPackageEntity>>> goodsSkuList(@Query("goodsNo") String goodsNo);

    @GET("app-client/user/general_goods/games/categories")
    Observable<BaseResponse<List<GoodsCategoriesBean>>> goodsCategories();

    @POST("app-client/user/general_goods/page")
    Observable<BaseResponse<PageResponse<GoodsDetailsEntity>>> sellerGoodsList(@Body PageRequest pageRequest);

    @POST("app-client/user/general_goods/seller/sku")
    Observable<BaseResponse<List<PackageEntity>>> sellerSkuList(@Body Map params);

    @POST("app-client/public/general_goods/details")
    Observable<BaseResponse<GoodsDetailsEntity>> generalGoodsDetails(@Body CommonRequest commonRequest);

    @POST("app-client/user/general_goods/seller/spu")
    Observable<BaseResponse<GoodsDetailsEntity>> generalGoodsSellerSpu(@Body Map params);

    @POST("app-client/v2/payment/pay")
    Observable<BaseResponse<PayEntity>> paymentPay(@Body CommonRequest commonRequest);

    @Deprecated
    @GET("app-client/v2/payment/query/pay")
    Observable<BaseResponse<PayEntity>> queryPay(@Query("orderNo") String orderNo);

    @GET("app-client/v2/public/sys/get/general/config")
    Observable<BaseResponse<GeneralEntity>> generalConfig();

    @POST("app-client/v2/payment/query/pay/status")
    Observable<BaseResponse<PayEntity>> queryPayStatus(@Body CommonRequest commonRequest);

    @POST("app-client/c2c/huifu/wx/create")
    Observable<BaseResponse> huifuWxCreate(@Body CommonRequest commonRequest);

    @POST("app-client/c2c/huifu/wx/unbind")
    Observable<BaseResponse> huifuWxUnbind();

    @POST("app-client/v2/payment/query/pay/game")
    Observable<BaseResponse<List<PayTypeEntity>>> getPayType(@Body CommonRequest commonRequest);

    /**
     * The leading slash makes Retrofit resolve this path against the host root, dropping any path
     * segments in the base URL, while the app-client paths are appended to the base URL. Every
     * /api/ method in this interface follows that rule.
     */
    @POST("/api/workorder/user/after-sales/v2/apply")
    Observable<BaseResponse<ApplyV2Entity>> v2Apply(@Body Map params);

    @GET("/api/workorder/user/after-sales/question/list")
    Observable<BaseResponse<ApplyForAfterQuestionEntity>> questionList(@Query("goodsCatalogueId") String goodsCatalogueId);

    /**
     * The boolean is sent as text, so makeAnAppointment("7", true) requests
     * app-client/goods_auction/auction/collect?auctionId=7&isCancel=true, and false sends
     * isCancel=false to the same endpoint.
     */
    @GET("app-client/goods_auction/auction/collect")
    Observable<BaseResponse<Boolean>> makeAnAppointment(@Query("auctionId") String auctionId, @Query("isCancel") boolean isCancel);

    /**
     * usedList and openedList return the same ApplyC2cOpenedListBean list type from different
     * paths, so the element class alone does not tell which call produced a list.
     */
    @GET("app-client/c2c/used/list")
    Observable<BaseResponse<List<ApplyC2cOpenedListBean>>> usedList();

    @GET("app-client/c2c/unbind")
    Observable<BaseResponse> unbindApply();

    @GET("app-client/c2c/opened/list")
    Observable<BaseResponse<List<ApplyC2cOpenedListBean>>> openedList();

    @POST("app-client/c2c/ali/updateAccount")
    Observable<BaseResponse> updateAliAccount(@Body CommonRequest commonRequest);

    @POST("app-client/c2c/ali/apply")
    Observable<BaseResponse<ApplyC2cBean>> applyC2c(@Body CommonRequest commonRequest);

    /**
     * uniopenOrderId is sent as a query parameter, and a null value drops the parameter from the
     * request.
     */
    @GET("app-client/c2c/ali/result")
    Observable<BaseResponse<ApplyC2cResultBean>> applyC2cResult(@Query("uniopenOrderId") String uniopenOrderId);

    @GET("app-client/v2/goods/details/orderNo")
    Observable<BaseResponse<GoodsDetailsEntity>> goodsGoodsDetails(@Query("orderNo") String orderNo);

    @POST("app-client/v2/public/goodsPublic/goods/property/config/options/union/game")
    Observable<BaseResponse<ProductFilteringBean>> getFilters(@Body CommonRequest commonRequest);

    @POST("app-client/v2/public/goodsPublic/goodsDetails")
    Observable<BaseResponse<GoodsDetailsEntity>> goodsDetails(@Body CommonRequest commonRequest);

    /**
     * groupId goes in the query string here, whereas getIntelligentGroupInfo puts its group id
     * into the path.
     */
    @GET("/api/merchant/mer/recycle/recycle/group/get/game/id")
    Observable<BaseResponse<GameEntity>> groupIdQueryGameId(@Query("groupId") String groupId);

    /**
     * Returns a bare Boolean, while the v2 path below returns MerchantC2cIsOpenV2Bean. Both take
     * no arguments.
     */
    @GET("/api/merchant/c2c/is-open")
    Observable<BaseResponse<Boolean>> theNumberMerchantInput();

    @GET("/api/merchant/c2c/is-open/v2")
    Observable<BaseResponse<MerchantC2cIsOpenV2Bean>> theNumberMerchantInputV2();

    @GET("app-client/v2/game/online/order/check/goods/status")
    Observable<BaseResponse<String>> checkGoodsStatus(@Query("goodsNo") String goodsNo);

    @POST("app-client/v2/game/online/order/consult-seller")
    Observable<BaseResponse<ConsultTheSellerBean>> consultTheSeller(@Body Map params);

    /**
     * The body is a Map<String, Object>, so each value is serialized according to its runtime
     * type.
     */
    @POST("/api/workorder/user/after-sales/order/detail")
    Observable<BaseResponse<AfterSaleOrderDetailsEntity>> afterSaleOrderDetails(@Body Map<String, Object> map);

    @POST("/api/workorder/user/order/bot/messageForBot")
    Observable<BaseResponse<Object>> postMessageForBot(@Body Map<String, Object> map);

    @POST("/api/content/ai/customer/intent/process")
    Observable<BaseResponse<Object>> processCustomerIntent(@Body Map<String, Object> map);

    @POST("/api/workorder/user/generalGoods-evaluation/submit")
    Observable<BaseResponse<Object>> submitBuyerRateSeller(@Body Map<String, Object> map);

    @POST("app-client/v2/station_notify/recall")
    Observable<BaseResponse> recall(@Body Map<String, Object> body);

    @POST("app-client/v2/group/order/detail")
    Observable<BaseResponse<BaseOrderDetailEntity>> newBuyerOrderDetails(@Body Map params);

    @POST("/api/activity/lj/client/grant/award/new/user")
    Observable<BaseResponse<Object>> grantAwardNewUser(@Body Map<String, Object> map);

    /**
     * Paged like buyerOrderPage: a PageRequest goes in, and a PageResponse of CouponEntity comes
     * out inside BaseResponse.
     */
    @POST("/api/activity/coupon/my/pageList")
    Observable<BaseResponse<PageResponse<CouponEntity>>> couponList(@Body PageRequest request);

    @POST("/api/dashboard/monitor/push/count/hit")
    Observable<BaseResponse<Boolean>> pushClickHit(@Body CommonRequest commonRequest);

    /**
     * Shares the /api/dashboard/monitor prefix with pushClickHit but takes a raw Map body instead
     * of a CommonRequest.
     */
    @POST("/api/dashboard/monitor/public/common/count/hit")
    Observable<BaseResponse<Boolean>> CommonClickHit(@Body Map map);

    @POST("app-client/v2/user/public/report/first/game")
    Observable<BaseResponse> reportFirstGame(@Body Map map);

    @POST("app-client/v2/user/public/attributionReportV2")
    Observable<BaseResponse<AttributionReportResultEntity>> attributionReport(@Body Map map);

    /**
     * fictitiousOrderId goes in the query string. The data is typed Object, so the converter
     * decides its runtime type.
     */
    @GET("app-client/v2/order/check/order/status")
    Observable<BaseResponse<Object>> checkGoodsCardStatus(@Query("fictitiousOrderId") String fictitiousOrderId);

    @GET("/api/activity/aca/check/in/info")
    Observable<BaseResponse<CheckInActivityEntity>> getACheckInActivity();

    @POST("/api/activity/aca/check/in/set")
    Observable<BaseResponse<OpenTheActionEntity>> openTheAction(@Body Map map);

    /**
     * Asks by an explicit userId in the query, while checkTheBanStatus below takes no arguments.
     * Both return a list of CheckTheBanStatusBean.
     */
    @GET("app-client/v2/get/user/restriction")
    Observable<BaseResponse<List<CheckTheBanStatusBean>>> checkSellerStatus(@Query("userId") long userId);

    @POST("app-client/v2/userCenter/current/restriction")
    Observable<BaseResponse<List<CheckTheBanStatusBean>>> checkTheBanStatus();

    @GET("/api/activity/shibboleth/get")
    Observable<BaseResponse<PasswordInformationEntity>> getPasswordInformation(@Query("shibboleth") String shibboleth);

    /**
     * gameId is a String here, although other methods take gameId as a long. The query value is
     * its text either way.
     */
    @GET("app-client/v2/public/page/getPageByGameId")
    Observable<BaseResponse<String>> getPageByGameId(@Query("gameId") String gameId);

    /*** 优惠券相关接口 begin*/
    @POST("/api/activity/coupon/user/center/new/coupon")
    Observable<BaseResponse<Boolean>> findCouponDot();

    /**
     * The Map body is passed through unchanged, so callers decide every field the check receives.
     */
    @POST("/api/activity/coupon/activity/check")
    Observable<BaseResponse<CouponActivityEntity>> checkCouponActivity(@Body Map<String, Object> map);

    @POST("/api/activity/coupon/wait/exposure/count")
    Observable<BaseResponse<CouponCountEntity>> exposureCount();
    /*** 优惠券相关接口 end*/

    //创建服务订单
    @POST("app-client/v2/service/order/create")
    Observable<BaseResponse<CreateServiceOrderBean>> createServiceOrder(@Body CommonRequest commonRequest);

    //申请退款
    @POST("/api/workorder/general/order/refund")
    Observable<BaseResponse<Boolean>> refund(@Body Map map);

    //获取到手价格
    @POST("/api/workorder/general/order/refund/get/to/hand/money")
    Observable<BaseResponse<HandMoneyEntity>> handMoney(@Body Map map);

    //根据邀请码校验
    @POST("/api/activity/benefit/check/{inviteCode}")
    Observable<BaseResponse<Boolean>> checkCode(@Path("inviteCode") String inviteCode);

    //获取用户邀请码
    @GET("/api/activity/benefit/invite/code")
    Observable<BaseResponse<InviteCodeEntity>> getInviteCode(@Query("gameId") long gameId);

    /**
     * Two overloads hit the same path. This one sends only questionnaireId, and the next one adds
     * orderId.
     */
    @GET("/api/activity/questionnaire/detail")
    Observable<BaseResponse<QuestionEntity>> getOrderEvaluate(@Query("questionnaireId") String questionnaireId);

    /**
     * getOrderEvaluate("q1", "o2") requests
     * /api/activity/questionnaire/detail?questionnaireId=q1&orderId=o2. Passing null for orderId
     * drops that parameter and yields the same request as the one-argument overload.
     */
    @GET("/api/activity/questionnaire/detail")
    Observable<BaseResponse<QuestionEntity>> getOrderEvaluate(@Query("questionnaireId") String questionnaireId,
            @Query("orderId") String orderId);

    @POST("/api/activity/questionnaire/submit")
    Observable<BaseResponse> submitEvaluate(@Body Map map);

    /**
     * activityType fills the path and the Map is the body, so doNewActivity("x", body) posts to
     * /api/operation/activity/front/v2/x/user/doActivity. Retrofit rejects a null activityType
     * before sending.
     */
    @POST("/api/operation/activity/front/v2/{activityType}/user/doActivity")
    Observable<BaseResponse<Object>> doNewActivity(@Path("activityType") String activityType, @Body Map<String, Object> body);

    /**
     * Both values go in the query string, in the order activityId and then activityType.
     */
    @GET("/api/operation/activity/front/getUserDrawNumLeft")
    Observable<BaseResponse<UserDrawNumLeftEntity>> getUserDrawNumLeft(@Query("activityId") String activityId,
            @Query("activityType") String activityType);

    @POST("/api/operation/public/activity/decoration/releaseDetail")
    Observable<BaseResponse<ActivityDecorationDetailEntity>> getActivityDecorationDetail(@Body Map<String, Object> body);

    @GET("app-client/v3/bargain/get/config")
    Observable<BaseResponse<Boolean>> bargainConfig();

    @POST("app-client/v3/bargain/count/and/price")
    Observable<BaseResponse<BargainStateEntity>> bargainInfoNew(@Body CommonRequest commonRequest);

    /**
     * Takes the same CommonRequest body and returns the same BargainStateEntity as bargainInfoNew,
     * but from a different path.
     */
    @POST("app-client/v3/bargain/common/get/bargain/count")
    Observable<BaseResponse<BargainStateEntity>> bargainInfoNewPub(@Body CommonRequest commonRequest);

    @POST("app-client/v3/bargain/buyer/success/not/pain/tip")
    Observable<BaseResponse<PendingPaymentTipEntity>> getPendingPaymentTip();

    /**
     * The unread count arrives as a boxed Integer, which stays null if the response carries no
     * data.
     */
    @GET("app-client/v4/pz/bargain/im/message/sessions/un_reads")
    Observable<BaseResponse<Integer>> getBargainUnread();

    /**
     * goodsNo is sent as a query parameter, the same way goodsSkuList and checkGoodsStatus send
     * it.
     */
    @GET("app-client/card/dynamic/sellerHelper/priceDepreciate")
    Observable<BaseResponse<PriceDepreciateBean>> getPriceDepreciate(@Query("goodsNo") String goodsNo);

    /**
     * Takes no arguments and reads WishEntity from the v2 public wish config path.
     */
    @GET("app-client/v2/public/wish/config")
    Observable<BaseResponse<WishEntity>> getWish();
}
