/*
 * Declares the game-recharge HTTP endpoints as a Retrofit interface, and Retrofit generates the
 * implementation. Each method becomes one request whose relative path resolves against the base
 * URL of the Retrofit instance that creates it. Request bodies are encoded from the @Body
 * argument, and each reply is typed as an RxJava Observable of a BaseResponse that wraps the
 * payload.
 */
package com.evsatro.recharge.base;

import com.evsatro.base.http.CommonRequest;
import com.evsatro.base.http.PageRequest;
import com.evsatro.base.http.PageResponse;
import com.evsatro.core.entity.PayTypeEntity;
import com.evsatro.core.http.BaseResponse;
import com.evsatro.recharge.entity.ListOfServicesBean;
import com.evsatro.recharge.entity.OrderDetailEntity;
import com.evsatro.recharge.entity.OrderMessageBean;
import com.evsatro.recharge.entity.RechargeCategoryBean;
import com.evsatro.recharge.entity.RechargeOrderListBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 游戏充值接口
  */
public interface RechargeApiService {

    /**
     * Shares its path with rechargeOrderList below, but this one sends a PageRequest and reads
     * each page entry as a RechargeOrderListBean.
     */
    @POST("app-client/game_recharge/page/list")
    Observable<BaseResponse<PageResponse<RechargeOrderListBean>>> getRechargeOrderList(@Body PageRequest request);


    @POST("app-client/game_recharge/card")
    Observable<BaseResponse<OrderDetailEntity>> getCard(@Body CommonRequest request);

    /**
     * 获取支付方式
     *
     * @param businessScene 业务场景
     */
    @GET("app-client/public/game_recharge/pay_type/list")
    Observable<BaseResponse<List<PayTypeEntity>>> getPayType(@Query("businessScene") String businessScene);

    /**
     * A Map body is encoded as its key-value pairs, so the request carries exactly the keys the
     * caller puts in.
     */
    @POST("app-client/game_recharge/category/list")
    Observable<BaseResponse<RechargeCategoryBean>> categoryList(@Body Map<String, Object> map);

    /**
     * Uses the same path as getRechargeOrderList, but with a CommonRequest body and
     * OrderDetailEntity page entries.
     */
    @POST("app-client/game_recharge/page/list")
    Observable<BaseResponse<PageResponse<OrderDetailEntity>>> rechargeOrderList(@Body CommonRequest request);

    @POST("app-client/game_recharge/details")
    Observable<BaseResponse<OrderDetailEntity>> rechargeDetail(@Body CommonRequest request);

    @POST("app-client/game_recharge/service/list")
    Observable<BaseResponse<List<ListOfServicesBean>>> serviceList(@Body Map<String, Object> map);

    /**
     * 取消订单
     */
    @POST("app-client/game_recharge/order/cancel")
    Observable<BaseResponse<Boolean>> cancelOrder(@Body Map map);


    /**
     * 创建订单
     */
    @POST("app-client/game_recharge/order/create")
    Observable<BaseResponse<OrderMessageBean>> createOrder(@Body Map map);

    /**
     * 确认收货
     */
    @POST("app-client/game_recharge/confirm/receipt")
    Observable<BaseResponse<Boolean>> receipt(@Body CommonRequest request);


}
