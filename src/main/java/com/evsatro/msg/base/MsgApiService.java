/*
 * Declares the messaging module's HTTP contract as one Retrofit interface: each method maps to a
 * single request whose verb and path come from its annotation. Arguments become the request
 * through @Query, @QueryMap and @Path in the URL, or through @Body, which the converter
 * serializes. Each call returns an RxJava Observable carrying a BaseResponse envelope, so nothing
 * goes over the network until a caller subscribes. The methods share no state and need no call
 * order, apart from what the server enforces. Relative paths such as app-client/... are appended
 * to the base URL. Paths that begin with a slash, such as /api/..., replace the base URL's path
 * from the host root.
 */
package com.evsatro.msg.base;

import com.evsatro.base.common.CouponEntity;
import com.evsatro.base.common.PaymentAccountV2Bean;
import com.evsatro.base.common.PriceDepreciateBean;
import com.evsatro.base.common.ReceiverAccountEntity;
import com.evsatro.base.common.RichTextEntity;
import com.evsatro.base.common.UserEntity;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.base.http.PageRequest;
import com.evsatro.base.http.PageResponse;
import com.evsatro.core.entity.GoodsDetailsEntity;
import com.evsatro.core.entity.GroupEntity;
import com.evsatro.core.entity.RecycleCostEntity;
import com.evsatro.core.entity.ShareCodeEntity;
import com.evsatro.core.http.BaseResponse;
import com.evsatro.msg.entity.AListOfBargainingMessagesBean;
import com.evsatro.msg.entity.AcceptanceNode;
import com.evsatro.msg.entity.AccountFromEntity;
import com.evsatro.msg.entity.AfterSaleDetailsEntity;
import com.evsatro.msg.entity.AfterSaleMessageEntity;
import com.evsatro.msg.entity.AnswerAuditDetailEntity;
import com.evsatro.msg.entity.AnswerSubmitResultEntity;
import com.evsatro.msg.entity.BacklogEntity;
import com.evsatro.msg.entity.BargainCenterBargainingEntity;
import com.evsatro.msg.entity.BargainCenterBasicInfoEntity;
import com.evsatro.msg.entity.BargainCenterBuyerPhraseEntity;
import com.evsatro.msg.entity.BargainCenterCounterOfferInfoEntity;
import com.evsatro.msg.entity.BargainCenterEntranceEntity;
import com.evsatro.msg.entity.BargainCenterEventsEntity;
import com.evsatro.msg.entity.BargainCenterMsgEntity;
import com.evsatro.msg.entity.BargainCenterSellerCreateBargainEntity;
import com.evsatro.msg.entity.BargainCenterSellerMarkParamsEntity;
import com.evsatro.msg.entity.BargainStateEntity;
import com.evsatro.msg.entity.BargainUserItemInfoEntity;
import com.evsatro.msg.entity.BoxListBean;
import com.evsatro.msg.entity.CalculateEntity;
import com.evsatro.msg.entity.ChatReportComplaintTypeEntity;
import com.evsatro.msg.entity.CommonEntity;
import com.evsatro.msg.entity.ComplaintDetailsEntity;
import com.evsatro.msg.entity.ConfirmAgencyOrderInfoEntity;
import com.evsatro.msg.entity.ConsultGoodsListItemEntity;
import com.evsatro.msg.entity.ConsultationGoodsInfoEntity;
import com.evsatro.msg.entity.ConsultationListBean;
import com.evsatro.msg.entity.DisclosureResultVO;
import com.evsatro.msg.entity.EvaluateTheContentEntity;
import com.evsatro.msg.entity.EvaluationEntity;
import com.evsatro.msg.entity.From;
import com.evsatro.msg.entity.GameCsEntity;
import com.evsatro.msg.entity.GameInformationDetailEntity;
import com.evsatro.msg.entity.GameInformationListEntity;
import com.evsatro.msg.entity.GameInformationRequest;
import com.evsatro.msg.entity.GameInformationTypeEntity;
import com.evsatro.msg.entity.GoodsCheckReportEntity;
import com.evsatro.msg.entity.GoodsInfoEntity;
import com.evsatro.msg.entity.GoodsLabelDetailsEntity;
import com.evsatro.msg.entity.GoodsQuestionEntity;
import com.evsatro.msg.entity.GoodsTopQuestionEntity;
import com.evsatro.msg.entity.GroupInfoEntity;
import com.evsatro.msg.entity.HotProblemEntity;
import com.evsatro.msg.entity.ImUserChatStaffCheckEntity;
import com.evsatro.msg.entity.InformationEntity;
import com.evsatro.msg.entity.IntelligentGroupConsultationGoodsEntity;
import com.evsatro.msg.entity.LabelPriceEntity;
import com.evsatro.msg.entity.LastPriceBean;
import com.evsatro.msg.entity.MerchantGameRecycleSeatEntity;
import com.evsatro.msg.entity.MerchantListEntity;
import com.evsatro.msg.entity.MsgSummaryEntity;
import com.evsatro.msg.entity.NewsBulletionEntity;
import com.evsatro.msg.entity.NewsDetailEntity;
import com.evsatro.msg.entity.OnlineCountEntity;
import com.evsatro.msg.entity.OrderStatusEntity;
import com.evsatro.msg.entity.OrderUpdatePriceEntity;
import com.evsatro.msg.entity.PromptWordEntity;
import com.evsatro.msg.entity.RebindDetailEntity;
import com.evsatro.msg.entity.SellerCounterOfferSettingEntity;
import com.evsatro.msg.entity.SellerPaymentAccountEntity;
import com.evsatro.msg.entity.SensitiveResultEntity;
import com.evsatro.msg.entity.SysMsgEntitiy;
import com.evsatro.msg.entity.SystemMessageEntity;
import com.evsatro.msg.entity.SystemMessageNewEntity;
import com.evsatro.msg.entity.TaskOrderGroupNodeEntity;
import com.evsatro.msg.entity.TransactionNewsEntity;
import com.evsatro.msg.entity.WhetherViolationEntity;
import com.evsatro.res.bean.ExposureBean;
import com.evsatro.res.bean.SecondaryRealNameBean;
import com.evsatro.sign.entity.CompensationInfoEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit generates the implementation of this interface at runtime, and every method must carry
 * exactly one HTTP verb annotation. Overloads such as paymentAccount and getEvaluateTheContent are
 * allowed because Retrofit reads each method's own annotations and does not dispatch by name. The
 * BaseResponse type parameter declares the payload type the converter deserializes. Where
 * BaseResponse is used raw, the payload arrives untyped.
 */
public interface MsgApiService {

    /**
     * Builds a GET whose orderId becomes the query string, for example orderId=123 gives
     * ...receiver/account?orderId=123. A null orderId is dropped by Retrofit rather than sent, so
     * the server sees no parameter at all.
     */
    @GET("app-client/v2/order/get/receiver/account")
    Observable<BaseResponse<ReceiverAccountEntity>> getReceiverAccount(@Query("orderId") String orderId);

    @POST("app-client/v2/accountSource/list")
    Observable<BaseResponse<List<AccountFromEntity>>> accountFrom();

    /**
     * Raw BaseResponse means no payload type is declared. Callers can check only the envelope, and
     * any data field comes back untyped.
     */
    @POST("app-client/v2/accountSource/commit")
    Observable<BaseResponse> commitAccountFrom(@Body CommonRequest commonRequest);

    /**
     * The path is the parent of agencyAccount's path, which adds /agency. Both take a body and
     * return a raw envelope, but they are separate server routes.
     */
    @POST("app-client/v2/group/cancel/payment/information")
    Observable<BaseResponse> cancelInfoGather(@Body CommonRequest commonRequest);

    @POST("app-client/v2/group/payment/information")
    Observable<BaseResponse> sellerInfoGather(@Body CommonRequest commonRequest);

    /**
     * This GET takes no arguments, so the server must identify the payment information from the
     * request's own context rather than from any parameter here.
     */
    @GET("app-client/v2/group/get/payment/information")
    Observable<BaseResponse<InformationEntity>> information();

    @POST("app-client/v2/group/order/buyerInfo/collect")
    Observable<BaseResponse> buyerInfoGather(@Body CommonRequest commonRequest);

    /**
     * The raw Map body is serialized as-is by the configured converter. Key names and value types
     * are therefore unchecked at compile time, and a typo in a key only shows up as a server-side
     * failure.
     */
    @POST("commons/public/idempotent/token-check")
    Observable<BaseResponse> idTokenCheck(@Body Map map);

    @POST("app-client/v2/userCenter/goods/seller/share")
    Observable<BaseResponse<ShareCodeEntity>> getShareCode(@Body CommonRequest commonRequest);

    /**
     * The relative path lands under the base URL. goodsGoodsDetails deserializes the same
     * GoodsDetailsEntity type from a different route, so a change to that entity affects both
     * calls.
     */
    @POST("app-client/v2/public/goodsPublic/goodsDetails")
    Observable<BaseResponse<GoodsDetailsEntity>> goodsDetails(@Body CommonRequest commonRequest);

    @POST("app-client/v2/sys_msg/count")
    Observable<BaseResponse<SysMsgEntitiy>> getSysMsgCount();

    /**
     * A PageRequest goes in as the body and a PageResponse of SystemMessageEntity comes back.
     * getNewSystemMessage pages a different route into SystemMessageNewEntity, so the two message
     * lists are not interchangeable.
     */
    @POST("app-client/v2/message/page")
    Observable<BaseResponse<PageResponse<SystemMessageEntity>>> getSystemMessage(@Body PageRequest pageRequest);

    /**
     * One of three ways to mark messages read. This one marks what the CommonRequest body
     * identifies, readMsgByModel marks by a model query value, and readAll sends an empty POST
     * body.
     */
    @POST("app-client/v2/message/read")
    Observable<BaseResponse<Object>> readMsg(@Body CommonRequest commonRequest);

    /**
     * The model string is sent as a query parameter. Because it is a GET, the marking happens
     * through a read-style verb, so any intermediary caching of GETs would matter here.
     */
    @GET("app-client/v2/message/read/v2")
    Observable<BaseResponse<Object>> readMsgByModel(@Query("model") String model);

    @POST("app-client/v2/message/read/all")
    Observable<BaseResponse<Object>> readAll();

    @POST("app-client/v2/sys_msg/summary")
    Observable<BaseResponse<MsgSummaryEntity>> msgSummary();

    @POST("/api/workorder/get/seller/payment/account")
    Observable<BaseResponse<CommonEntity>> paymentAccount(@Body Map map);

    @POST("/api/workorder/pay/account/bind")
    Observable<BaseResponse> exceptionAccount(@Body Map map);

    @POST("app-client/goods/label/query/goods/labelPrice")
    Observable<BaseResponse<LabelPriceEntity>> getLabelPrice(@Body CommonRequest commonRequest);

    @POST("/api/workorder/check/payment/account")
    Observable<BaseResponse> sellerAccount(@Body Map map);

    @POST("/api/workorder/buyer/submit/payment/account")
    Observable<BaseResponse> buyerAccount(@Body Map map);

    /**
     * The body is typed Map<String, Object>, which constrains keys to strings. Values can be any
     * object the converter can serialize.
     */
    @POST("/api/workorder/satisfaction/evaluation/submit")
    Observable<BaseResponse<Object>> submitEvaluation(@Body Map<String, Object> map);

    @POST("app-client/v2/public/game/customer/imList")
    Observable<BaseResponse<List<GameCsEntity>>> gameCs(@Body CommonRequest commonRequest);

    /**
     * The cancel is issued as a GET with id in the query. An empty string is still sent as id=
     * while null is omitted, so the two reach the server differently.
     */
    @GET("app-client/v2/public/complain/cancel")
    Observable<BaseResponse> complaintCancel(@Query("id") String id);

    @POST("app-client/v2/public/complain/submit/evaluate")
    Observable<BaseResponse<Object>> submitEvaluate(@Body Map map);

    @POST("app-client/v2/public/complain/reason/list")
    Observable<BaseResponse<List<CommonEntity>>> getComplaintType();

    /**
     * The server's reply payload is a single String, which arrives as BaseResponse<String> after
     * the converter runs.
     */
    @POST("app-client/v2/public/complain/save")
    Observable<BaseResponse<String>> complaintCommit(@Body CommonRequest commonRequest);

    @POST("app-client/v2/public/complain/list")
    Observable<BaseResponse<List<ComplaintDetailsEntity>>> complaintList();

    /**
     * complaintDetails and complaintList share ComplaintDetailsEntity. One fetches one record by
     * id in the query, the other a POST-with-empty-body list.
     */
    @GET("app-client/v2/public/complain/detail")
    Observable<BaseResponse<ComplaintDetailsEntity>> complaintDetails(@Query("id") String id);

    @POST("app-client/v2/public/afterSales/order/detail")
    Observable<BaseResponse<AfterSaleDetailsEntity>> afterSaleDetails(@Body CommonRequest commonRequest);

    @GET("app-client/v2/public/complain/customer")
    Observable<BaseResponse<UserEntity>> complaintCs(@Query("userImId") String userImId);

    /**
     * This GET returns a list of strings. markDelete posts to a child path of the same
     * conversation/history route.
     */
    @GET("app-client/v2/vip/conversation/history")
    Observable<BaseResponse<List<String>>> vipDel();

    /**
     * labelId goes in the query string. sendAutoLabelMessage and commitAutoLabelMessage post to
     * sibling paths under the same label route.
     */
    @GET("app-client/v2/game/consult/label/inputDetail")
    Observable<BaseResponse<GoodsLabelDetailsEntity>> getAutoLabelDetails(@Query("labelId") String labelId);

    @POST("app-client/v2/game/consult/label/buyerMessage")
    Observable<BaseResponse> sendAutoLabelMessage(@Body CommonRequest commonRequest);

    @POST("app-client/v2/game/consult/label/submit")
    Observable<BaseResponse> commitAutoLabelMessage(@Body CommonRequest commonRequest);

    @POST("app-client/v2/group/cancel/payment/information/agency")
    Observable<BaseResponse> agencyAccount(@Body Map map);

    /**
     * The relative path puts this under the base URL, while the workorder price-change calls below
     * start with a slash and resolve from the host root.
     */
    @POST("app-client/v2/game/online/order/consult-seller-change-price")
    Observable<BaseResponse<Object>> sellerModifyPrice(@Body Map map);

    //确认取消
    @POST("/api/workorder/user/order/confirm/cancel/orders")
    Observable<BaseResponse<Object>> confirmCancelOrder(@Body Map map);

    /**
     * Typed Map<String, Object> body, sent to a host-root workorder path.
     */
    @POST("/api/workorder/client/confirm/continue/transaction")
    Observable<BaseResponse<Object>> confirmContinueTransaction(@Body Map<String, Object> body);

    //修改价格确认
    @POST("/api/workorder/user/order/change-price-confirm")
    Observable<BaseResponse<Boolean>> userOrderChangePriceConfirm(@Body Map map);

    //实时查询告知修改金额流程是否支持赔付
    @GET("/api/workorder/change-price-pay-confirm")
    Observable<BaseResponse<Boolean>> whetherOrNotToSupportIndemnity(@Query("modifyOrderNo") String modifyOrderNo);

    //修改价格完成
    @POST("/api/workorder/change-price-confirm")
    Observable<BaseResponse<Boolean>> changePriceConfirm(@Body Map map);

    /**
     * Returns the agency order as ConfirmAgencyOrderInfoEntity. confirmOrderInfo posts to a
     * different agency route with a CommonRequest body instead of a Map.
     */
    @POST("app-client/v2/group/order/detail")
    Observable<BaseResponse<ConfirmAgencyOrderInfoEntity>> agencyOrderInfo(@Body Map map);

    /**
     * urgeOther and urgeOther/recall are sibling routes with the same Map body shape in the
     * signature. Each returns a Boolean payload.
     */
    @POST("app-client/v2/group/order/urgeOther")
    Observable<BaseResponse<Boolean>> urgeOtherParty(@Body Map map);

    @POST("app-client/v2/group/order/urgeOther/recall")
    Observable<BaseResponse<Boolean>> urgeOtherPartyCallback(@Body Map map);

    /**
     * imGroupId is sent as a query value, so a group id containing reserved characters is
     * percent-encoded by Retrofit before it is sent.
     */
    @GET("app-client/v2/group/orderStatus")
    Observable<BaseResponse<OrderStatusEntity>> orderStatus(@Query("imGroupId") String imGroupId);

    /**
     * The method name starts with a capital letter. That is legal Java, but call sites must match
     * it exactly.
     */
    @POST("app-client/agency/order/create-contract")
    Observable<BaseResponse<Boolean>> AddContracts(@Body Map map);

    /**
     * PageRequest body in, PageResponse of ConsultationListBean out. This is the paged form,
     * unlike the list returned by getConsultationGoods.
     */
    @POST("app-client/v2/userConsult/pageUserConsultGoods")
    Observable<BaseResponse<PageResponse<ConsultationListBean>>> pageUserConsultGoods(@Body PageRequest pageRequest);

    @POST("app-client/v2/game/online/order/goods/detail/by/group")
    Observable<BaseResponse<List<ConsultationGoodsInfoEntity>>> getConsultationGoods(@Body Map map);

    /**
     * goodsNo is sent as a query parameter, and the status comes back as a plain String payload.
     */
    @GET("app-client/v2/game/online/order/check/goods/status")
    Observable<BaseResponse<String>> checkGoodsStatus(@Query("goodsNo") String goodsNo);
    
    @POST("/api/workorder/user/order/bind/bank/card")
    Observable<BaseResponse<Object>> bindBankCard(@Body Map<String, Object> body);
    
    @POST("app-client/v2/group/form-data-submit")
    Observable<BaseResponse<Object>> submitInformation(@Body Map<String, Object> body);
    
    /**
     * bargainStatus and bargainInfo deserialize the same BargainStateEntity from different routes:
     * one public goods route and one under bargain/price.
     */
    @POST("app-client/v2/public/bargain/goods/userStatus")
    Observable<BaseResponse<BargainStateEntity>> bargainStatus(@Body CommonRequest commonRequest);
    
    @POST("app-client/v2/bargain/price")
    Observable<BaseResponse<BargainStateEntity>> bargainInfo(@Body CommonRequest commonRequest);
    
    @POST("app-client/agency/order/seller-fill-payment-information")
    Observable<BaseResponse<Boolean>> sellerCommitPaymentInformation(@Body Map params);
    
    @POST("app-client/v2/group/agency/order/info/confirm")
    Observable<BaseResponse> confirmOrderInfo(@Body CommonRequest commonRequest);
    
    @POST("app-client/agency/order/buyer-confirm-complete")
    Observable<BaseResponse<Boolean>> buyerSureLenders(@Body Map params);
    
    /**
     * The id query parameter is a String, so any formatting of a numeric id is up to the caller.
     */
    @GET("/api/merchant/recycle/recycle/cost")
    Observable<BaseResponse<RecycleCostEntity>> getLatestPrice(@Query("id") String id);
    
    /**
     * gameId is a primitive long, so it cannot be null and is always sent, for example 42 becomes
     * gameId=42. The Boolean payload's meaning is defined by the server.
     */
    @GET("/api/merchant/game/recycle/fastRecycle")
    Observable<BaseResponse<Boolean>> noSupportsFastRecycling(@Query("gameId") long gameId);
    
    @GET("/api/workorder/goods/check/report")
    Observable<BaseResponse<GoodsCheckReportEntity>> getGoodsCheckReport(@Query("goodsNo") String goodsNo);
    
    @GET("/api/merchant/mer/recycle/permission/list")
    Observable<BaseResponse<List<MerchantListEntity>>> merchantList(@Query("gameId") String gameId);
    
    @GET("/api/merchant/game/recycle/seat/list")
    Observable<BaseResponse<List<MerchantGameRecycleSeatEntity>>> seatListByGameId(@Query("gameId") long gameId);
    
    @POST("app-client/v2/userCenter/goodsGoodsDetails")
    Observable<BaseResponse<GoodsDetailsEntity>> goodsGoodsDetails(@Body CommonRequest commonRequest);
    
    @POST("/api/merchant/mer/recycle/consult")
    Observable<BaseResponse<String>> merchantConsult(@Body Map map);
    
    /**
     * The agree action is a GET carrying only id in the query.
     */
    @GET("/api/merchant/recycle/quoted/agree")
    Observable<BaseResponse> agreeBargain(@Query("id") String id);
    
    @POST("app-client/v2/game/online/order/query/goods/orderUpdatePrice")
    Observable<BaseResponse<OrderUpdatePriceEntity>> orderUpdatePrice(@Body CommonRequest commonRequest);
    
    //修改买家账号
    @POST("/api/workorder/modify/order/buyer/submit/payment/account")
    Observable<BaseResponse<Boolean>> buyerAccountMsg(@Body Map map);
    
    /**
     * The body's type parameter is fixed to Map<String, String>, so its payload can hold only
     * string values, unlike the raw CommonRequest bodies elsewhere.
     */
    @POST("app-client/v2/list/group/user/consult/goods")
    Observable<BaseResponse<List<IntelligentGroupConsultationGoodsEntity>>> getUserConsultationGoods(@Body CommonRequest<Map<String, String>> commonRequest);
    
    //消息自动回复
    @POST("app-client/v2/user/csAuto/send")
    Observable<BaseResponse> autoReply(@Body CommonRequest commonRequest);
    
    //获取在线人工客服数
    @GET("/api/content/ai/customer/remind/online/query")
    Observable<BaseResponse<OnlineCountEntity>> queryOnlineCount(@Query("groupId") String groupId);
    
    //加急联系人工
    @POST("/api/content/ai/customer/remind/online")
    Observable<BaseResponse<Boolean>> rushOnLine(@Body Map map);
    
    /**
     * The CommonRequest body is posted to a public search route, and the result is a list of
     * GoodsInfoEntity.
     */
    @POST("app-client/v2/public/goodsPublic/es/retrieve/goods")
    Observable<BaseResponse<List<GoodsInfoEntity>>> findGoodsNos(@Body CommonRequest commonRequest);
    
    //二次实名
    @GET("app-client/v2/goods/publish/flow/twiceRealNameAttr")
    Observable<BaseResponse<SecondaryRealNameBean>> twiceRealNameAttr(@Query("goodsNo") String goodsNo);
    
    /**
     * changeButtonStatus posts a Map<String, Object> to the sellerHelper update route.
     * getPriceDepreciate reads from the same sellerHelper family with a GET.
     */
    @POST("app-client/card/dynamic/sellerHelper/update")
    Observable<BaseResponse<Object>> changeButtonStatus(@Body Map<String, Object> map);
    
    //获取曝光位数量
    @POST("app-client/v2/goods/exposure/config")
    Observable<BaseResponse<ExposureBean>> getExposureNumber();
    
    //填充信息
    @POST("app-client/v2/goods/publish/flow/fillInfo")
    Observable<BaseResponse<Object>> fillInfo(@Body Map<String, Object> map);
    
    /**
     * findGroup returns one GroupInfoEntity, while findGroups further down returns a list of
     * GroupEntity. The names are close, but the two differ in entity type and route.
     */
    @POST("app-client/v2/user/group")
    Observable<BaseResponse<GroupInfoEntity>> findGroup(@Body CommonRequest commonRequest);
    
    /**
     * The staff check posts a typed Map body and returns ImUserChatStaffCheckEntity.
     */
    @POST("app-client/v2/user/user/chat/checkStaff")
    Observable<BaseResponse<ImUserChatStaffCheckEntity>> checkStaff(@Body Map<String, Object> body);
    
    //获取系统消息(根据uuId)
    @POST("app-client/v2/sys_msg/news/detail")
    Observable<BaseResponse<SystemMessageNewEntity>> getSystemMessageDetails(@Body Map map);
    
    //获取新的系统消息
    @POST("app-client/v2/sys_msg/page")
    Observable<BaseResponse<PageResponse<SystemMessageNewEntity>>> getNewSystemMessage(@Body PageRequest pageRequest);
    
    //获取种种公告
    @POST("app-client/v2/homepage/public/news/normal/page")
    Observable<BaseResponse<PageResponse<NewsBulletionEntity>>> getNewsMessage(@Body PageRequest pageRequest);
    
    //获取种种公告详情
    @POST("app-client/v2/homepage/public/news/detail")
    Observable<BaseResponse<NewsDetailEntity>> getNewsDetail(@Body CommonRequest commonRequest);
    
    //获取交易播报
    @POST("app-client/v2/homepage/public/transaction/page")
    Observable<BaseResponse<PageResponse<TransactionNewsEntity>>> getTransactionNews(@Body PageRequest pageRequest);
    
    //商品价格波动详情
    @GET("app-client/card/dynamic/sellerHelper/priceDepreciate")
    Observable<BaseResponse<PriceDepreciateBean>> getPriceDepreciate(@Query("goodsNo") String goodsNo);
    
    /**
     * The path segment is written with mixed case. Retrofit sends it verbatim, so it must match
     * the server route exactly.
     */
    @POST("app-client/v2/public/afterSales/preposeListBypermissionIdWithValue")
    Observable<BaseResponse<List<AfterSaleMessageEntity>>> getPreposeList(@Body CommonRequest commonRequest);
    
    /**
     * hotProblem lists entries and hotProblemDetails fetches one entry's rich text. Both take a
     * CommonRequest body, and the id linking them lives inside that body.
     */
    @POST("app-client/v2/question/hot/list")
    Observable<BaseResponse<List<HotProblemEntity>>> hotProblem(@Body CommonRequest commonRequest);
    
    @POST("app-client/v2/question/hot/detail")
    Observable<BaseResponse<RichTextEntity>> hotProblemDetails(@Body CommonRequest commonRequest);
    
    /**
     * This GET has no parameters. compensationAuthentication posts to a separate workorder route.
     */
    @GET("app-client/v2/indemnity/auth/get")
    Observable<BaseResponse<CompensationInfoEntity>> compensationInfo();
    
    //补充赔付验证
    @POST("/api/workorder/seller/supplement/compensation")
    Observable<BaseResponse<Boolean>> compensationAuthentication(@Body Map map);
    
    /**
     * An overload of paymentAccount with no parameters. It is a GET on /get/payment/account, while
     * the Map overload is a POST to /get/seller/payment/account, and both yield CommonEntity.
     */
    @GET("/api/workorder/get/payment/account")
    Observable<BaseResponse<CommonEntity>> paymentAccount();
    
    /**
     * getPaymentAccount takes no arguments, while getPaymentAccountV2 adds orderId as a query
     * parameter and deserializes into PaymentAccountV2Bean instead.
     */
    @GET("/api/workorder/user/order/get/payment/account")
    Observable<BaseResponse<SellerPaymentAccountEntity>> getPaymentAccount();
    
    @GET("/api/workorder/user/order/get/payment/account/v2")
    Observable<BaseResponse<PaymentAccountV2Bean>> getPaymentAccountV2(@Query("orderId") String orderId);
    
    /**
     * groupId goes in the query string, and the payload is a TaskOrderGroupNodeEntity.
     */
    @GET("/api/workorder/user/order/get/node/by/group")
    Observable<BaseResponse<TaskOrderGroupNodeEntity>> getTaskOrderGroupNodes(@Query("groupId") String groupId);
    
    //留言审核
    @POST("/api/content/ai/customer/review/message")
    Observable<BaseResponse<WhetherViolationEntity>> whetherViolation(@Body Map map);
    
    /**
     * The typed Map body is posted to a host-root content route, and the result is a
     * SensitiveResultEntity.
     */
    @POST("/api/content/ai/sensitive/verify")
    Observable<BaseResponse<SensitiveResultEntity>> sensitiveVerify(@Body Map<String, Object> body);
    
    //申请消息封禁卡片
    @POST("/api/content/user/goods/send/ban/card")
    Observable<BaseResponse<Boolean>> applyBan(@Body Map map);
    
    //是否解除封禁判定
    @POST("/api/content/user/goods/is/apply/ban")
    Observable<BaseResponse<Boolean>> whetherLiftTheBan(@Body Map map);
    
    //申请解除封禁
    @POST("/api/content/user/goods/ban")
    Observable<BaseResponse<Boolean>> groupBan(@Body Map map);
    
    //提示词接口
    @POST("/api/content/ai/admin/violation/config/prompt/get")
    Observable<BaseResponse<PromptWordEntity>> getPromptWord();
    
    /**
     * This GET takes no arguments and returns the complaint type list. submitChatReportComplaint
     * posts to the sibling submit route.
     */
    @GET("/api/workorder/c2c/report/listType")
    Observable<BaseResponse<List<ChatReportComplaintTypeEntity>>> getChatReportComplaintTypeList();
    
    @POST("/api/workorder/c2c/report/submit")
    Observable<BaseResponse<Object>> submitChatReportComplaint(@Body Map<String, Object> body);
    
    /**
     * The CommonRequest body goes to a relative route, so the base URL's path is kept in front of
     * it.
     */
    @POST("app-client/v2/game/online/order/query/goods-price/by-business-source")
    Observable<BaseResponse<LastPriceBean>> getLastPrice(@Body CommonRequest commonRequest);
    
    //客户开启售后信息披露
    @POST("/api/workorder/user/userInfoDisclosure/start")
    Observable<BaseResponse<Boolean>> startUserInfoDisclosure(@Body Map<String, Object> body);
    
    //后台人员提交披露信息
    @POST("/api/workorder/user/userInfoDisclosure/submit")
    Observable<BaseResponse<Boolean>> submitUserInfoDisclosure(@Body Map<String, Object> body);
    
    //获取披露信息
    @POST("/api/workorder/user/userInfoDisclosure/applyUserInfo")
    Observable<BaseResponse<DisclosureResultVO>> getDisclosureApplyUserInfo(@Body Map<String, Object> body);
    
    /**
     * The payload type is Object, so whatever the converter produces for this field, for example a
     * map or a primitive wrapper, reaches callers without a fixed type.
     */
    @GET("/api/activity/questionnaire/consult-is-evaluate")
    Observable<BaseResponse<Object>> getEvaluateStatus(@Query("csId") String csId);
    
    //测评详情
    @GET("/api/activity/questionnaire/consult-query")
    Observable<BaseResponse<EvaluateTheContentEntity>> getEvaluateTheContent(@Query("csId") String csId);
    
    /**
     * The same path as the one-argument overload, with two more query parameters. Retrofit omits
     * null query values, so calling this with time and staffId both null produces the same request
     * as the one-argument form.
     */
    @GET("/api/activity/questionnaire/consult-query")
    Observable<BaseResponse<EvaluateTheContentEntity>> getEvaluateTheContent(@Query("csId") String csId,
                                                                             @Query("time") String time,
                                                                             @Query("staffId") String staffId);
    
    //提交客服测评
    @POST("/api/activity/questionnaire/consult-submit")
    Observable<BaseResponse> submitEvaluateCs(@Body Map map);
    
    /**
     * getServiceEvaluation reads an EvaluationEntity. addAfterSalesNewEvaluation and
     * serviceEvaluationCommit post to the /V4/add and /add sub-routes of the same path.
     */
    @POST("/api/workorder/user/after-sales/service/evaluation")
    Observable<BaseResponse<EvaluationEntity>> getServiceEvaluation(@Body Map map);
    
    /**
     * The V4 segment is uppercase in the path and is sent exactly as written.
     */
    @POST("/api/workorder/user/after-sales/service/evaluation/V4/add")
    Observable<BaseResponse> addAfterSalesNewEvaluation(@Body Map<String, Object> body);
    
    /**
     * The commission result is a list of CalculateEntity built from a raw Map body.
     */
    @POST("app-client/v2/game/online/order/calculate/commission")
    Observable<BaseResponse<List<CalculateEntity>>> getCalculate(@Body Map map);
    
    /**
     * Posts to /evaluation/add, which is distinct from the /evaluation/V4/add route used by
     * addAfterSalesNewEvaluation.
     */
    @POST("/api/workorder/user/after-sales/service/evaluation/add")
    Observable<BaseResponse> serviceEvaluationCommit(@Body Map map);
    
    /**
     * workNo is sent in the query string, and the payload is one AcceptanceNode.
     */
    @GET("/api/workorder/user/after-sales/v2/getAcceptNodeDetail")
    Observable<BaseResponse<AcceptanceNode>> acceptanceNode(@Query("workNo") String workNo);
    
    //代练结单二次提交工单
    @POST("/api/workorder/client/order/renewal/review/pass")
    Observable<BaseResponse<Object>> submitReviewedOrder(@Body Map<String, Object> body);
    
    /**
     * Both this and sendTheRecycledItem post raw Maps to host-root merchant recycle routes and
     * return untyped Object payloads.
     */
    @POST("/api/merchant/mer/recycle/recycle/price/change")
    Observable<BaseResponse<Object>> modifyTheConsultationPrice(@Body Map map);
    
    /**
     * The raw Map body is posted to the merchant recycle bargaining message route.
     */
    @POST("/api/merchant/mer/recycle/send/recycle/bargaining/msg")
    Observable<BaseResponse<Object>> sendTheRecycledItem(@Body Map map);
    
    //回收-确认发货
    @POST("app-client/v2/game/online/order/send-goods")
    Observable<BaseResponse<Object>> sendTheGoods(@Body Map map);
    
    //回收商家列表
    @GET("/api/merchant/normal/recycle/seat/list")
    Observable<BaseResponse<List<MerchantGameRecycleSeatEntity>>> merchantRecycleSeatList(@QueryMap Map<String, Object> map);
    
    //回收商家转人工
    @POST("/api/merchant/normal/recycle/consult")
    Observable<BaseResponse<String>> merchantRecycleConsult(@Body CommonRequest commonRequest);
    
    //商人发送成交修改
    @POST("app-client/v2/game/online/order/item/recycle/seller/change/price")
    Observable<BaseResponse<Object>> itemRecycleSellerChangePrice(@Body Map map);
    
    //回收商品发布-发送信息
    @POST("app-client/v2/game/online/order/send/goods/direct")
    Observable<BaseResponse<Object>> sendItemRecycleGoods(@Body Map<String, Object> body);
    
    /**
     * goodsNo goes in the query string, and the payload is a list of GoodsTopQuestionEntity.
     */
    @GET("/api/content/ai/customer/answer/topQuestions")
    Observable<BaseResponse<List<GoodsTopQuestionEntity>>> getGoodsTopQuestions(@Query("goodsNo") String goodsNo);
    
    /**
     * answerId is a primitive long, so it is always present in the query.
     */
    @GET("/api/content/ai/customer/answer/auditDetail")
    Observable<BaseResponse<AnswerAuditDetailEntity>> getAnswerAuditDetail(@Query("answerId") long answerId);
    
    /**
     * submitSellerAnswer, useOldAnswer and updateConsultGroupStatus all post typed Map bodies
     * under /api/content/ai/customer, each with its own result type.
     */
    @POST("/api/content/ai/customer/answer/submit")
    Observable<BaseResponse<AnswerSubmitResultEntity>> submitSellerAnswer(@Body Map<String, Object> body);
    
    /**
     * Returns a Boolean payload.
     */
    @POST("/api/content/ai/customer/answer/useOldAnswer")
    Observable<BaseResponse<Boolean>> useOldAnswer(@Body Map<String, Object> body);
    
    /**
     * Returns a String payload.
     */
    @POST("/api/content/ai/customer/intent/updateConsultGroupStatus")
    Observable<BaseResponse<String>> updateConsultGroupStatus(@Body Map<String, Object> body);
    
    /**
     * The body type parameter is Map<String, Object>. getGoodsQuestion uses the same body type
     * against a sibling public route.
     */
    @POST("app-client/v2/public/goodsPublic/sendGoodsQuestionCard")
    Observable<BaseResponse<Object>> sendGoodsQuestionCardMsg(@Body CommonRequest<Map<String, Object>> commonRequest);
    
    /**
     * The raw Map body is posted and the result is a Boolean payload.
     */
    @POST("app-client/v2/game/online/order/chat/specification/reminders")
    Observable<BaseResponse<Boolean>> reminders(@Body Map map);
    
    //收藏夹
    @POST("app-client/v2/collection/page")
    Observable<BaseResponse<PageResponse<ConsultGoodsListItemEntity>>> getCollections(@Body PageRequest pageRequest);
    
    //浏览记录
    @GET("app-client/v2/userCenter/goods/browse/all")
    Observable<BaseResponse<List<ConsultGoodsListItemEntity>>> getBrowseRecords();
    
    //问题卡片查询
    @POST("app-client/v2/public/goodsPublic/getGoodsQuestion")
    Observable<BaseResponse<GoodsQuestionEntity>> getGoodsQuestion(@Body CommonRequest<Map<String, Object>> commonRequest);
    
    /**
     * The coupon list comes back as CouponEntity from a host-root activity route with a raw Map
     * body.
     */
    @POST("/api/activity/coupon/wait/select/list")
    Observable<BaseResponse<List<CouponEntity>>> selectCouponList(@Body Map map);
    
    //消息盒子的列表接口
    @POST("app-client/v4/pz/bargain/im/message/box/details")
    Observable<BaseResponse<PageResponse<BoxListBean>>> getAListOfBargainingMessagesBox(@Body PageRequest pageRequest);
    
    //当前发布的商品可消息盒子砍价
    @POST("app-client/v4/pz/bargain/im/message/box/list")
    Observable<BaseResponse<List<AListOfBargainingMessagesBean>>> getAListOfBargainingMessages(@Body CommonRequest commonRequest);
    
    //咨询页卖家资料
    @POST("app-client/v4/pz/bargain/im/message/top")
    Observable<BaseResponse<BargainCenterBasicInfoEntity>> getBargainCenterBasicInfo(@Body Map map);
    
    //咨询页批量查找账号
    @POST("app-client/v4/pz/bargain/im/bargain/user/info/list")
    Observable<BaseResponse<List<BargainUserItemInfoEntity>>> getBargainUsers(@Body Map<String, Object> body);
    
    //砍价中心卖家查询提价配置
    @POST("app-client/v4/pz/bargain/im/seller/getCounterOfferConfig")
    Observable<BaseResponse<SellerCounterOfferSettingEntity>> getSellerCounterOfferConfig(@Body Map<String, Object> body);
    
    //砍价中心卖家设置提价配置
    @POST("app-client/v4/pz/bargain/im/seller/setCounterOfferConfig")
    Observable<BaseResponse<Object>> setSellerCounterOfferConfig(@Body Map<String, Object> body);
    
    //砍价中心查询砍价信息
    @POST("app-client/v4/pz/bargain/im/counterOfferInfo")
    Observable<BaseResponse<BargainCenterCounterOfferInfoEntity>> getBargainCenterCounterOfferInfo(@Body Map<String, Object> body);
    
    //砍价中心发起砍价
    @POST("app-client/v4/pz/bargain/im/create")
    Observable<BaseResponse<BargainCenterBargainingEntity>> startBargaining(@Body Map<String, Object> body);
    
    //砍价中心查询入口
    @POST("app-client/v4/pz/bargain/im/entrance/check")
    Observable<BaseResponse<BargainCenterEntranceEntity>> checkBargainEntrance(@Body Map<String, Object> body);
    
    //砍价中心-买手边配置
    @GET("app-client/v4/pz/bargain/im/buyer/scriptConfig")
    Observable<BaseResponse<List<BargainCenterBuyerPhraseEntity>>> getBargainCenterBuyerPhrases();
    
    //砍价中心查看报价事件
    @POST("app-client/v4/pz/bargain/im/event")
    Observable<BaseResponse<BargainCenterEventsEntity>> getBargainCenterEvents(@Body Map<String, Object> body);
    
    /**
     * The boolean isBuyer is primitive, so it is always sent as isBuyer=true or isBuyer=false. The
     * result has the same element type as getBargainCenterBuyerPhrases, which takes no parameters.
     */
    @GET("app-client/v4/pz/bargain/im/one_msg/configs")
    Observable<BaseResponse<List<BargainCenterBuyerPhraseEntity>>> getBargainDialogPhrases(@Query("isBuyer") boolean isBuyer);
    
    //砍价中心卖手边，卖家操作
    @GET("app-client/v4/pz/bargain/im/bargain/check/seller/counter/endTime")
    Observable<BaseResponse<Boolean>> getBargainSellerCounterEndTime(@Query("goodsNo") String goodsNo);
    
    //砍价中心删除会话
    @POST("app-client/v4/pz/bargain/im/delete/session")
    Observable<BaseResponse<Object>> deleteBargaining(@Body CommonRequest commonRequest);
    
    /**
     * Takes a CommonRequest body and returns an untyped payload.
     */
    @POST("app-client/v4/pz/bargain/im/message/clear/sessions/un_reads")
    Observable<BaseResponse<Object>> deleteAllRedDot(@Body CommonRequest commonRequest);
    
    /**
     * setBargainMsgRemove and setBargainMsgTop post raw Map bodies to sibling session routes and
     * both return Boolean payloads.
     */
    @POST("app-client/v4/pz/bargain/im/remove/sessions")
    Observable<BaseResponse<Boolean>> setBargainMsgRemove(@Body Map map);
    
    /**
     * Same body and result shape as setBargainMsgRemove.
     */
    @POST("app-client/v4/pz/bargain/im/top/session")
    Observable<BaseResponse<Boolean>> setBargainMsgTop(@Body Map map);
    
    /**
     * targetId goes in the query string, and the payload is a BacklogEntity.
     */
    @GET("/api/workorder/get/ticket/progress/latest/cards")
    Observable<BaseResponse<BacklogEntity>> workOrderBacklog(@Query("targetId") String targetId);
    
    /**
     * The card submit returns a raw envelope, so only the envelope is typed. workOrderCardFromData
     * fetches a From object from the neighbouring form route.
     */
    @POST("/api/workorder/card/button/submit")
    Observable<BaseResponse> workOrderCardButtonSubmit(@Body Map map);
    
    //表单回显
    @POST("/api/workorder/card/form/data")
    Observable<BaseResponse<From>> workOrderCardFromData(@Body Map map);
    
    /**
     * The rebind calls share the autoBinding route prefix. This GET reads by orderNo, while
     * getAutoRebindStatus reads by groupId.
     */
    @GET("/api/workorder/wangyi/autoBinding/autoChangeBindingDetail")
    Observable<BaseResponse<RebindDetailEntity>> getAutoRebindDetail(@Query("orderNo") String orderNo);
    
    /**
     * The status arrives as a boxed Integer, so a missing payload reaches callers as null rather
     * than zero.
     */
    @GET("/api/workorder/wangyi/autoBinding/autoBindingStatus")
    Observable<BaseResponse<Integer>> getAutoRebindStatus(@Query("groupId") String groupId);
    
    /**
     * Only manualRebind takes Map<String, Object>. The following four rebind submissions take
     * Map<String, String>, so their values must already be strings.
     */
    @POST("/api/workorder/wangyi/autoBinding/manualChangeBinding")
    Observable<BaseResponse<Object>> manualRebind(@Body Map<String, Object> body);
    
    /**
     * The body is typed Map<String, String>.
     */
    @POST("/api/workorder/wangyi/autoBinding/smsHasSend")
    Observable<BaseResponse<Object>> sentRebindSms(@Body Map<String, String> body);
    
    /**
     * The body is typed Map<String, String>.
     */
    @POST("/api/workorder/wangyi/autoBinding/otherPasswordSubmit")
    Observable<BaseResponse<Object>> submitPassword(@Body Map<String, String> body);
    
    /**
     * The body is typed Map<String, String>.
     */
    @POST("/api/workorder/wangyi/autoBinding/otherPhoneVerifyCodeSubmit")
    Observable<BaseResponse<Object>> submitRebindPhone(@Body Map<String, String> body);
    
    /**
     * The body is typed Map<String, String>.
     */
    @POST("/api/workorder/wangyi/autoBinding/verifyCodeSubmit")
    Observable<BaseResponse<Object>> submitVerifyCode(@Body Map<String, String> body);
    
    /**
     * findUsers and findUsersByPhone post CommonRequest bodies to sibling routes and both return
     * lists of UserEntity.
     */
    @POST("app-client/v2/user/findUsers")
    Observable<BaseResponse<List<UserEntity>>> findUsers(@Body CommonRequest commonRequest);
    
    /**
     * Returns a list of UserEntity.
     */
    @POST("app-client/v2/user/findUsersByPhone")
    Observable<BaseResponse<List<UserEntity>>> findUsersByPhone(@Body CommonRequest commonRequest);
    
    /**
     * Returns a list of GroupEntity.
     */
    @POST("app-client/v2/user/findGroups")
    Observable<BaseResponse<List<GroupEntity>>> findGroups(@Body CommonRequest commonRequest);
    
    /**
     * createGroup returns the single GroupEntity type that findGroups returns as a list.
     */
    @POST("app-client/v2/user/createGroup")
    Observable<BaseResponse<GroupEntity>> createGroup(@Body CommonRequest commonRequest);
    
    /**
     * Takes a CommonRequest body and returns a raw envelope.
     */
    @POST("app-client/v2/user/csWorkAuto/send")
    Observable<BaseResponse> csWorkAutoSend(@Body CommonRequest commonRequest);
    
    /**
     * userId is substituted into the {userId} segment and percent-encoded, so a slash inside it
     * becomes %2F instead of a new path segment. A null userId makes Retrofit throw
     * IllegalArgumentException when building the request.
     */
    @GET("app-client/v2/user/csCard/{userId}")
    Observable<BaseResponse<UserEntity>> customerServiceInfo(@Path("userId") String userId);
    
    /**
     * The ack and history calls both post typed Map bodies under bargain/im/message. The history
     * call returns a list of BargainCenterMsgEntity.
     */
    @POST("app-client/v4/pz/bargain/im/message/batch_ack")
    Observable<BaseResponse<Object>> postBargainCenterMsgAck(@Body Map<String, Object> body);
    
    /**
     * Returns a list of BargainCenterMsgEntity.
     */
    @POST("app-client/v4/pz/bargain/im/message/history")
    Observable<BaseResponse<List<BargainCenterMsgEntity>>> pullBargainCenterMsgHistoryList(@Body Map<String, Object> body);
    
    /**
     * Takes a typed Map body and returns an untyped payload.
     */
    @POST("app-client/v4/pz/bargain/im/buyer/sendMsg")
    Observable<BaseResponse<Object>> sendBargainCenterMsg(@Body Map<String, Object> body);
    
    /**
     * Two query parameters are combined, for example goodsNo=G1 and price=9.90 give
     * ...sync/base?goodsNo=G1&price=9.90. Price is a String, so its number formatting is decided
     * entirely by the caller.
     */
    @GET("app-client/v4/pz/bargain/im/bargain/update/auto/agree/price/sync/base")
    Observable<BaseResponse<Boolean>> updateAutoAgreePriceByBasePrice(@Query("goodsNo") String goodsNo, @Query("price") String price);
    
    /**
     * sendBuyerCounterOfferAction and sendBuyerUpdatePriceAction post typed Map bodies to buyer
     * sub-routes and return untyped payloads.
     */
    @POST("app-client/v4/pz/bargain/im/buyer/counterOffer")
    Observable<BaseResponse<Object>> sendBuyerCounterOfferAction(@Body Map<String, Object> body);
    
    /**
     * Takes a typed Map body and returns an untyped payload.
     */
    @POST("app-client/v4/pz/bargain/im/buyer/update/price")
    Observable<BaseResponse<Object>> sendBuyerUpdatePriceAction(@Body Map<String, Object> body);
    
    /**
     * Takes a typed Map body and returns an untyped payload.
     */
    @POST("app-client/v4/pz/bargain/im/share/offer/price/set")
    Observable<BaseResponse<Object>> setShareOfferPrice(@Body Map<String, Object> body);
    
    //卖家操作
    @POST("app-client/v4/pz/bargain/im/seller/counterOffer")
    Observable<BaseResponse<BargainCenterSellerMarkParamsEntity>> sendSellerCounterOfferAction(@Body Map<String, Object> body);
    
    /**
     * Same body and result type as the seller counter-offer call.
     */
    @POST("app-client/v4/pz/bargain/im/seller/agree")
    Observable<BaseResponse<BargainCenterSellerMarkParamsEntity>> sendSellerAgreeAction(@Body Map<String, Object> body);
    
    /**
     * Same body and result type as the seller counter-offer call.
     */
    @POST("app-client/v4/pz/bargain/im/seller/refuseCounterOffer")
    Observable<BaseResponse<BargainCenterSellerMarkParamsEntity>> sendSellerRefuseCounterOfferAction(@Body Map<String, Object> body);
    
    /**
     * Unlike the other seller actions, this one deserializes into
     * BargainCenterSellerCreateBargainEntity.
     */
    @POST("app-client/v4/pz/bargain/im/seller/create/bargain")
    Observable<BaseResponse<BargainCenterSellerCreateBargainEntity>> sendSellerCreateBargainAction(@Body Map<String, Object> body);
    
    /**
     * bargainOrderNo is sent in the query string.
     */
    @GET("app-client/v4/pz/bargain/im/offline/buyer/agree")
    Observable<BaseResponse<Object>> checkBargainCenterOfflineOrder(@Query("bargainOrderNo") String bargainOrderNo);
    
    /**
     * The body is a dedicated GameInformationRequest object rather than a Map or CommonRequest,
     * and the result is paged.
     */
    @POST("/api/content/public/article/pcArticlePage/new")
    Observable<BaseResponse<PageResponse<GameInformationListEntity>>> gameInformationList(@Body GameInformationRequest request);
    
    /**
     * The type list is fetched by a POST with an empty body.
     */
    @POST("/api/content/public/article/typeList")
    Observable<BaseResponse<List<GameInformationTypeEntity>>> gameInformationType();
    
    /**
     * The article routes after this one all post raw Map bodies. pcPopularAccounts reuses
     * GoodsDetailsEntity as its element type.
     */
    @POST("/api/content/public/article/pcArticleDetail/new")
    Observable<BaseResponse<GameInformationDetailEntity>> pcArticleDetail(@Body Map map);
    
    /**
     * Returns a list of GoodsDetailsEntity.
     */
    @POST("/api/content/public/article/pcPopularAccounts/new")
    Observable<BaseResponse<List<GoodsDetailsEntity>>> pcPopularAccounts(@Body Map map);
    
    /**
     * Returns a list of GameInformationListEntity, the same element type gameInformationList
     * pages.
     */
    @POST("/api/content/public/article/pcRecommend/new")
    Observable<BaseResponse<List<GameInformationListEntity>>> pcRecommend(@Body Map map);
    
    /**
     * Posts to a child of the vip conversation history route that vipDel reads with a GET.
     */
    @POST("app-client/v2/vip/conversation/history/mark/delete")
    Observable<BaseResponse<Object>> markDelete(@Body CommonRequest commonRequest);

    /**
     * A raw Map body goes to a host-root workorder route, and the result is a Boolean payload.
     */
    @POST("/api/workorder/user/after-sales/answer/recover/question")
    Observable<BaseResponse<Boolean>> commitAfterSaleQuest(@Body Map params);
}
