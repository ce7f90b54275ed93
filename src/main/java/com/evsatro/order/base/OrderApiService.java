/*
 * Describes, as a Retrofit interface, the HTTP calls the order module makes: bargaining offers in
 * v2 and v3 forms, fee lookups and payments, after-sales requests and evaluations, buyer, seller
 * and service order lists and details, consignment quotes, region lookup and work-order progress.
 * Each method returns an RxJava Observable that wraps a BaseResponse, and Retrofit sends the
 * request only when that Observable is subscribed. Paged lists take a PageRequest and return a
 * PageResponse. Other calls send a CommonRequest or a plain Map as the body, or pass strings as
 * query or path values. Paths that begin with "/" resolve from the host root rather than under the
 * base URL's path.
 */
package com.evsatro.order.base;

import com.evsatro.base.common.AfterSaleOrderDetailsEntity;
import com.evsatro.base.common.FeeRatioEntity;
import com.evsatro.base.common.UserEntity;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.base.http.PageRequest;
import com.evsatro.base.http.PageResponse;
import com.evsatro.core.entity.PayTypeEntity;
import com.evsatro.core.entity.RecycleCostEntity;
import com.evsatro.core.http.BaseResponse;
import com.evsatro.order.entity.AddressEntity;
import com.evsatro.order.entity.AfterSaleCommitEntity;
import com.evsatro.order.entity.AfterSaleDetailsEntity;
import com.evsatro.order.entity.AfterSaleListEntity;
import com.evsatro.order.entity.AfterSaleListNewEntity;
import com.evsatro.order.entity.AfterSaleTypeChildEntity;
import com.evsatro.order.entity.AfterSaleTypeEntity;
import com.evsatro.order.entity.AgreeEntity;
import com.evsatro.order.entity.BargainDotEntity;
import com.evsatro.order.entity.BargainEntity;
import com.evsatro.order.entity.BargainSettingEntity;
import com.evsatro.order.entity.BuyerBargainingDetailsEntity;
import com.evsatro.order.entity.BuyerOrderDetailsEntity;
import com.evsatro.order.entity.BuyerOrderListEntity;
import com.evsatro.order.entity.BuyerPayEntity;
import com.evsatro.order.entity.CleanDotEntity;
import com.evsatro.order.entity.CommonEntity;
import com.evsatro.order.entity.CustomerEntity;
import com.evsatro.order.entity.EvaluationEntity;
import com.evsatro.order.entity.GameAccountEntity;
import com.evsatro.order.entity.HistoryBargainBuyerEntity;
import com.evsatro.order.entity.HistoryBargainSellerEntity;
import com.evsatro.order.entity.OrderCardDetailEntity;
import com.evsatro.order.entity.OrderDetailsEntity;
import com.evsatro.order.entity.OrderFinanceStatusEntity;
import com.evsatro.order.entity.OrderFlowVosEntity;
import com.evsatro.order.entity.RecycAgreeEntity;
import com.evsatro.order.entity.RecycDetailEntity;
import com.evsatro.order.entity.RecycFeeEntity;
import com.evsatro.order.entity.RecycListEntity;
import com.evsatro.order.entity.SellerBargainingDetailsEntity;
import com.evsatro.order.entity.SellerOrderActorInfoEntity;
import com.evsatro.order.entity.SellerOrderDetailNodeEntity;
import com.evsatro.order.entity.SellerOrderDetailsEntity;
import com.evsatro.order.entity.SellerOrderListEntity;
import com.evsatro.order.entity.ServiceOrderDetailEntity;
import com.evsatro.order.entity.ServiceOrderListEntity;
import com.evsatro.order.entity.WhetherCanBargainEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface OrderApiService {

    //交易手续费比例列表
    @POST("app-client/v2/userCenter/transactionFee/list")
    Observable<BaseResponse<List<FeeRatioEntity>>> feeRatio(@Body CommonRequest params);

    //余额支付
    @POST("app-client/v2/payment/arousal/banlance/app/pay")
    Observable<BaseResponse<OrderDetailsEntity>> onLinePay(@Body CommonRequest params);

    //服务费
    @POST("app-client/v2/userCenter/calculateTransactionFee")
    Observable<BaseResponse<CommonEntity>> serviceFee(@Body CommonRequest params);

    // 更新待开通的邀约
    @POST("app-client/v2/bargain/status/update")
    Observable<BaseResponse<BargainSettingEntity>> update(@Body CommonRequest params);

    // 买方议价列表
    @POST("app-client/v2/bargain/buyer")
    Observable<BaseResponse<PageResponse<BuyerOrderDetailsEntity>>> barGainList(@Body PageRequest params);
    /**
     * 是否可以议价
     * @param params
     * @return
     */
    @POST("app-client/v2/public/bargain/goods/userStatus")
    Observable<BaseResponse<WhetherCanBargainEntity>> whetherCanBargain(@Body CommonRequest params);
    /**
     * 卖家议价列表
     * @param params
     * @return
     */
    @POST("app-client/v2/bargain/seller")
    Observable<BaseResponse<PageResponse<BuyerOrderDetailsEntity>>> buyerList(@Body PageRequest params);

    /**
     * 卖家议价列表
     * v3
     * @param params
     * @return
     */
    @POST("app-client/v3/bargain/seller/list")
    Observable<BaseResponse<PageResponse<BuyerOrderDetailsEntity>>> bargainSellerList(@Body PageRequest params);


    /**
     *  卖家议价列表 多个 in one
     * v3
     * @param params
     * @return
     */
    @POST("app-client/v3/bargain/seller/many/list")
    Observable<BaseResponse<PageResponse<BuyerOrderDetailsEntity>>> bargainSellerCoexistenceList(@Body PageRequest params);



    /**
     *  卖家议价列表 当前列表 新议价
     * v3
     * @param params
     * @return
     */
    @POST("app-client/v3/bargain/seller/list/current")
    Observable<BaseResponse<PageResponse<SellerBargainingDetailsEntity>>> bargainSelleCurrentList(@Body PageRequest params);


    /**
     *  卖家议价列表 历史列表
     * v3
     * @param params
     * @return
     */
    @POST("app-client/v3/bargain/seller/list/history")
    Observable<BaseResponse<PageResponse<SellerBargainingDetailsEntity>>> bargainSelleHistList(@Body PageRequest params);

    /**
     * 卖家确定议价
     * v3
     * @param params
     * @return
     */
    @POST("app-client/v3/bargain/seller/agree")
    Observable<BaseResponse> sellerAgreeV3(@Body CommonRequest params);


    /**
     * 买方选择议价
     * v3
     * @param params
     * @return
     */
    @POST("app-client/v3/bargain/buyer/agree")
    Observable<BaseResponse<AgreeEntity>> buyerAgreeV3(@Body CommonRequest params);

    /**
     * 买方再次选择议价
     * v3
     * @param params
     * @return
     */
    @POST("app-client/v3/bargain/buyer/offer/price/again")
    Observable<BaseResponse> buyerAgainV3(@Body CommonRequest params);

    /**
     * 卖家再次议价
     * v3
     * @param params
     * @return
     */
    @POST("app-client/v3/bargain/seller/counter")
    Observable<BaseResponse> sellerCounterlV3(@Body CommonRequest params);


    /**
     * 买方拒绝
     * v3
     * @param params
     * @return
     */
    @POST("app-client/v3/bargain/buyer/refuse")
    Observable<BaseResponse> buyerRefuseV3(@Body CommonRequest params);


    /**
     * 卖方拒绝
     * v3
     * @param params
     * @return
     */
    @POST("app-client/v3/bargain/seller/refuse")
    Observable<BaseResponse> sellerRefuselV3(@Body CommonRequest params);

    /**
     * 取消交易
     * v3
     * @param params
     * @return
     */
    @POST("app-client/v3/bargain/seller/cancel")
    Observable<BaseResponse> sellerCancelV3(@Body CommonRequest params);

    /**
     * 设置自动接受
     * v3
     * @param params
     * @return
     */
    @POST("app-client/v3/bargain/seller/set/auto/agree")
    Observable<BaseResponse> sellerAutoAgree(@Body CommonRequest params);

    /**
     * 获取卖方邀约 信息
     * v3
     * @param params
     * @return
     */
    @POST("app-client/v3/bargain/get/link/customer")
    Observable<BaseResponse<CustomerEntity>> linkCustomer(@Body CommonRequest params);


    /**
     * 议价详情
     * v3
     * @param params
     * @return
     */
    @POST("app-client/v3/bargain/buyer/detail")
    Observable<BaseResponse<BuyerBargainingDetailsEntity>> buyerDetail(@Body CommonRequest params);

    /**
     * 邀约详情
     * v3
     * @param params
     * @return
     */
    @POST("app-client/v3/bargain/seller/detail")
    Observable<BaseResponse<SellerBargainingDetailsEntity>> sellerDetail(@Body CommonRequest params);

    /**
     * 买家取消交易
     * v3
     * @param params
     * @return
     */
    @POST("app-client/v3/bargain/buyer/cancel")
    Observable<BaseResponse> buyerCancelV3(@Body CommonRequest params);

    /**
     * 议价红点获取
     * v3
     * @param params
     * @return
     */
    @POST("app-client/v3/bargain/red/dot/get")
    Observable<BaseResponse<BargainDotEntity>> bargainDot(@Body CommonRequest params);


    /**
     * 议价红点清除
     * v3
     * @param params
     * @return
     */
    @POST("app-client/v3/bargain/red/dot/canel")
    Observable<BaseResponse<CleanDotEntity>> bargainDotClean(@Body CommonRequest params);

    /**
     * 议价红点全部清除
     * v3
     * @param params
     * @return
     */
    @POST("app-client/v3/bargain/user/red/dot/all/canel")
    Observable<BaseResponse> sellerCancelDot(@Body CommonRequest params);

    /**
     * 获取协商过的议价列表
     * @param params
     * @return
     */
    @POST("app-client/v3/bargain/buyer/list")
    Observable<BaseResponse<PageResponse<BuyerOrderDetailsEntity>>> bargainBuyerList(@Body PageRequest params);

    //发起议价
    @POST("app-client/v2/bargain/create/new")
    Observable<BaseResponse<BargainEntity>> bargain(@Body CommonRequest params);

    //协商过的议价
    @POST("app-client/v3/bargain/buyer/detail/records")
    Observable<BaseResponse<PageResponse<HistoryBargainBuyerEntity>>> historyBargainBuyer(@Body PageRequest params);


    //协商过的议价
    @POST("app-client/v3/bargain/seller/detail/records")
    Observable<BaseResponse<PageResponse<HistoryBargainSellerEntity>>> historyBargainSeller(@Body PageRequest params);

    //议价订单支付金额
    @POST("app-client/v2/bargain/pay")
    Observable<BaseResponse<BuyerPayEntity>> bargainPay(@Body CommonRequest params);

    //卖家接受议价
    @POST("app-client/v2/bargain/agree")
    Observable<BaseResponse> agree(@Body CommonRequest params);

    //卖家拒绝议价
    @POST("app-client/v2/bargain/refuse")
    Observable<BaseResponse> refuse(@Body CommonRequest params);

    //再次议价
    @POST("app-client/v2/bargain/counter")
    Observable<BaseResponse> dicker(@Body CommonRequest params);

    //卖家取消议价 邀约
    @POST("app-client/v2/seller/cancelBargain")
    Observable<BaseResponse> sellerCancelBargain(@Body CommonRequest params);

    //买家接受议价
    @POST("app-client/v2/bargain/buyerAgree")
    Observable<BaseResponse> buyerAgree(@Body CommonRequest params);

    //买家取消议价
    @POST("app-client/v2/cancelBargain")
    Observable<BaseResponse> cancelBargain(@Body CommonRequest params);

    //意向金支付
    @POST("app-client/v2/payment/arousal/app/pay")
    Observable<BaseResponse<OrderDetailsEntity>> earnestPay(@Body CommonRequest params);

    //通过状态和用户名查询
    @POST("app-client/v2/user/findUsers")
    Observable<BaseResponse<List<UserEntity>>> findUsers(@Body CommonRequest params);

    //售后介绍
    @POST("app-client/v2/public/afterSales/order/permissions")
    Observable<BaseResponse<List<AfterSaleTypeEntity>>> afterSaleType();

    //售后类型
    @POST("app-client/v2/public/afterSales/preposeListBypermissionId")
    Observable<BaseResponse<List<AfterSaleTypeChildEntity>>> fterSaleTypeChild(@Body CommonRequest params);

    //提交售后
    @POST("app-client/v2/public/afterSales/order/commit")
    Observable<BaseResponse<AfterSaleCommitEntity>> afterSaleCommit(@Body CommonRequest params);

    //售后订单列表
    @POST("app-client/v2/public/afterSales/order/page")
    Observable<BaseResponse<PageResponse<AfterSaleListEntity>>> afterSaleOrderList(@Body PageRequest params);

    //提交售后
    @POST("/api/workorder/user/after-sales/apply")
    Observable<BaseResponse<AfterSaleCommitEntity>> afterSaleCommitNew(@Body CommonRequest params);

    //售后订单列表
    @POST("/api/workorder/user/after-sales/order/page")
    Observable<BaseResponse<PageResponse<AfterSaleListNewEntity>>> afterSaleOrderListNew(@Body PageRequest params);

    //售后详情
    @POST("app-client/v2/public/afterSales/order/detail")
    Observable<BaseResponse<AfterSaleDetailsEntity>> afterSaleDetails(@Body CommonRequest params);

    //售后详情
    @POST("/api/workorder/user/after-sales/order/detail")
    Observable<BaseResponse<AfterSaleOrderDetailsEntity>> afterSaleOrderDetails(@Body Map<String, Object> params);

    //线上详情
    @POST("app-client/v2/group/order/detail")
    Observable<BaseResponse<OrderDetailsEntity>> newBuyerOrderDetails(@Body Map map);

    //线上详情
    @POST("app-client/v2/group/order/detail")
    Observable<BaseResponse<OrderDetailsEntity>> onlineOrderDetails(@Body Map map);

    //卖方订单详情
    @POST("app-client/v2/group/order/detail")
    Observable<BaseResponse<SellerOrderDetailsEntity>> sellerOrderDetails(@Body Map map);

    //订单详情
    @POST("app-client/v2/userCenter/order/detail")
    Observable<BaseResponse<OrderDetailsEntity>> buyerOrderDetails(@Body CommonRequest params);

    //买方订单列表
    @POST("app-client/v2/userCenter/order/page")
    Observable<BaseResponse<PageResponse<BuyerOrderListEntity>>> buyerOrderPage(@Body PageRequest params);

    //卖方订单列表
    @POST("app-client/v2/userCenter/seller/order/page")
    Observable<BaseResponse<PageResponse<SellerOrderListEntity>>> sellerOrderPage(@Body PageRequest params);

    //服务单列表
    @POST("app-client/v2/service/order/page")
    Observable<BaseResponse<PageResponse<ServiceOrderListEntity>>> serviceOrderPage(@Body PageRequest params);

    //服务单详情
    @GET("app-client/v2/service/order/get")
    Observable<BaseResponse<ServiceOrderDetailEntity>> serviceDetail(@Query("id") String id);

    //服务单取消
    @POST("app-client/v2/service/order/cancel")
    Observable<BaseResponse> cancelServiceOrder(@Body CommonRequest params);

    //服务单退款
    @POST("app-client/v2/service/order/refund")
    Observable<BaseResponse> refundServiceOrder(@Body CommonRequest params);

    //查询可用第三方支付方式
    @POST("app-client/v2/payment/query/pay/type")
    Observable<BaseResponse<List<PayTypeEntity>>> getPayType(@Body CommonRequest params);

    //获取售后即时通信用户信息
    @POST("app-client/v2/user/getAfterSalesImInfo")
    Observable<BaseResponse<UserEntity>> getAfterSalesImInfo(@Body CommonRequest params);

    //查询待评价信息
    @POST("app-client/v2/public/afterSales/evaluation/nocomment")
    Observable<BaseResponse<EvaluationEntity>> getEvaluation(@Body CommonRequest params);

    //查询评价详情
    @POST("app-client/v2/public/afterSales/evaluation/commented")
    Observable<BaseResponse<EvaluationEntity>> getEvaluationDetails(@Body CommonRequest params);


    //提交评价
    @POST("app-client/v2/public/afterSales/evaluation/commit")
    Observable<BaseResponse> submitEvaluation(@Body CommonRequest params);

    //获取寄售费用
    @POST("app-client/v2/user/recycle/fee")
    Observable<BaseResponse<RecycFeeEntity>> getFee(@Body CommonRequest params);

    //同意接受报价
    @POST("app-client/v2/user/recycle/agreeRecycleQuote/{goodsNo}")
    Observable<BaseResponse<RecycAgreeEntity>> agreeRecycleQuote(@Path("goodsNo") String params);

    //取消寄售
    @POST("app-client/v2/user/recycle/cancelRecycleGoods/{goodsNo}")
    Observable<BaseResponse<Boolean>> cancelRecycleGoods(@Path("goodsNo") String params);

    //获取所有省份
    @GET("app-client/v2/public/region/provices")
    Observable<BaseResponse<List<AddressEntity>>> getProvices();

    //根据省份ID获取所有市级
    @GET("app-client/v2/public/region/cities")
    Observable<BaseResponse<List<AddressEntity>>> getCity(@Query("proviceId") String proviceId);

    //根据市级获取所有区
    @GET("app-client/v2/public/region/districts")
    Observable<BaseResponse<List<AddressEntity>>> getArea(@Query("cityId") String proviceId);

    //根据订单编号获取客服
    @GET("app-client/v2/game/online/order/get/customer/service")
    Observable<BaseResponse<UserEntity>> csByOrderNo(@Query("orderNo") String orderNo);

    //根据订单编号检查订单状态
    @GET("app-client/v2/game/online/order/check/order/status")
    Observable<BaseResponse> checkOrderStatus(@Query("orderNo") String orderNo);

    //线上订单取消接口
    @GET("app-client/v2/game/online/order/cancel/online/order")
    Observable<BaseResponse> cancelOnlineOrder(@Query("orderNo") String orderNo);

    //寄售详情
    @GET("/api/merchant/recycle/detail")
    Observable<BaseResponse<RecycDetailEntity>> recyeCenterDetail(@Query("id") String id);

    //寄售最新报价
    @GET("/api/merchant/recycle/recycle/cost")
    Observable<BaseResponse<RecycleCostEntity>> latestPrice(@Query("id") String id);

    //寄售订单列表
    @POST("/api/merchant/recycle/recyclePage")
    Observable<BaseResponse<PageResponse<RecycListEntity>>> recyeCenterList(@Body PageRequest params);

    //寄售列表删除
    @GET("/api/merchant/recycle/delete")
    Observable<BaseResponse<Boolean>> deleteReclyOrder(@Query("id") String id);

    //订单流程图接口
    @GET("/api/workorder/user/order/get/node/by/group")
    Observable<BaseResponse<SellerOrderDetailNodeEntity>> getSellOrderDetailNodes(@Query("groupId") String groupId);

    //获取订单参与方链接
    @POST("/api/workorder/user/order/get/actor/url")
    Observable<BaseResponse<SellerOrderActorInfoEntity>> getActorUrl(@Body Map<String, Object> map);

    //删除已取消订单
    @POST("app-client/v2/userCenter/delete/cancel/order")
    Observable<BaseResponse<Boolean>> deleteCancelOrder(@Body Map<String, Object> map);

    //根据订单编号查询群组ID
    @GET("/api/workorder/user/order/get/group/by/order-no")
    Observable<BaseResponse<String>> queryGroupId(@Query("orderNo") String orderNo);

    //查询游戏账号
    @GET("/api/workorder/user/order/get/account/password")
    Observable<BaseResponse<GameAccountEntity>> queryGameAccount(@Query("orderId") String orderNo);

    /**
     * Posts a free-form Map to the work-order service from the host root, because the path starts
     * with "/". The result is typed as Object, so the payload comes back in whatever generic shape
     * the configured converter produces, and callers must inspect it themselves instead of
     * receiving an entity. Nothing in this declaration constrains the map's keys, so a misspelt or
     * missing key is only noticed by the server.
     */
    @POST("/api/workorder/user/order/submit/account/sign/contract")
    Observable<BaseResponse<Object>> submitAccountOrSignContract(@Body Map<String, Object> map);

    /**
     * Sends supplementary compensation details as a Map body to a root-relative work-order path,
     * again with an untyped Object payload. As with the call above, the map passes through
     * unchecked, so its keys and value types must match what the server expects. An empty map is
     * still sent as a body, while a null map makes Retrofit throw before any request is made.
     */
    @POST("/api/workorder/user/order/supplement/compensation/info")
    Observable<BaseResponse<Object>> submitCompensationInfo(@Body Map<String, Object> map);

    //查询配置卡
    @GET("/api/workorder/get/ticket/node/config/info")
    Observable<BaseResponse<OrderCardDetailEntity>> getConfigCards(@Query("orderNo") String orderNo);

    /**
     * Reads an order's finance status with a GET and carries the id as the orderId query
     * parameter. Retrofit drops a query parameter whose value is null, so passing null sends the
     * request with no id at all instead of failing locally. Callers should therefore check the id
     * first. The answer is decoded into OrderFinanceStatusEntity.
     */
    @GET("/api/workorder/user/order/get/order/finance/status")
    Observable<BaseResponse<OrderFinanceStatusEntity>> getOrderFinanceStatus(@Query("orderId") String orderId);

    /**
     * Fetches the work-order progress steps as a list. The last path segment is the literal text
     * orderId, not a {orderId} placeholder, so Retrofit substitutes nothing into the path. The id
     * reaches the server only through the orderId query parameter. For example, an id of 42
     * produces /api/workorder/get/ticket/progress/orderId?orderId=42, resolved from the host root.
     */
    @GET("/api/workorder/get/ticket/progress/orderId")
    Observable<BaseResponse<List<OrderFlowVosEntity>>> workOrderV3Flow(@Query("orderId") String orderId);

    /**
     * Takes no parameters and returns the cooperation platforms as plain strings. Nothing in this
     * declaration keeps the list, so each subscription sends a new GET. A caller that needs the
     * list repeatedly has to hold on to the first result itself.
     */
    @GET("/api/workorder/user/order/get/cooperation/platform")
    Observable<BaseResponse<List<String>>> getCooperationPlatforms();

    /**
     * Posts refund account details for an offline order as a raw Map, so the compiler checks
     * neither keys nor value types, and the converter serialises whatever the map holds. The
     * payload is a Boolean, so callers need to read its value rather than treat the absence of an
     * error as success.
     */
    @POST("/api/workorder/user/order/submit/offline/refund/account")
    Observable<BaseResponse<Boolean>> refundAccount(@Body Map map);

    /**
     * Takes a consignment quote id as a query parameter under the root-relative
     * /api/merchant/recycle path. agreeRecycleQuote, by contrast, puts a goods number into the
     * path under app-client/v2. The identifier each call expects therefore differs in both form
     * and location. The Boolean result is the server's answer for that id.
     */
    @GET("/api/merchant/recycle/quoted/agree")
    Observable<BaseResponse<Boolean>> agreeOffer(@Query("id") String id);

    /**
     * Sends the same kind of id that agreeOffer takes and returns only a Boolean. Nothing in this
     * interface links the two calls or enforces an order between them, so any sequence has to be
     * kept by the caller. A null id drops the query parameter rather than failing locally, and the
     * request reaches the server without an id.
     */
    @GET("/api/merchant/recycle/quote/check")
    Observable<BaseResponse<Boolean>> checkOffer(@Query("id") String id);
}
