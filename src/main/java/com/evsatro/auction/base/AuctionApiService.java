/*
 * Declares the auction HTTP endpoints as a Retrofit interface: filter configuration, game groups,
 * goods lists and details, auction details and barrage, bid lists, payment types, deposit orders
 * and bids. Each method returns an RxJava Observable wrapping a BaseResponse, so the caller must
 * subscribe before the request is sent and unwraps the payload itself. Request bodies are either a
 * CommonRequest, a PageRequest for paged lists, or a raw Map for the deposit-order and bid calls,
 * whose keys the compiler does not check. The two GET endpoints take the auction id only as an
 * auctionId query parameter.
 */
package com.evsatro.auction.base;

import com.evsatro.auction.bean.AppointmentBean;
import com.evsatro.auction.bean.AuctionBiddingEntity;
import com.evsatro.auction.bean.AuctionDetailsEntity;
import com.evsatro.auction.bean.AuctionEntity;
import com.evsatro.auction.bean.AuctionGoodsClassifyEntity;
import com.evsatro.auction.bean.AuctionGoodsListEntity;
import com.evsatro.auction.bean.BarrageAuctionEntity;
import com.evsatro.auction.bean.PayTypeAuctionEntity;
import com.evsatro.auction.bean.SecurityDepositAuctionEntity;
import com.evsatro.base.common.GameEntity;
import com.evsatro.base.common.GameGroupEntity;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.base.http.PageRequest;
import com.evsatro.base.http.PageResponse;
import com.evsatro.core.entity.GoodsDetailsEntity;
import com.evsatro.core.http.BaseResponse;
import com.evsatro.res.view.saixuan.bean.PopConfigScriptPropertyAuctionEntity;
import com.evsatro.res.view.saixuan.bean.PopPropertyConfigAuctionEntity;
import com.evsatro.res.view.saixuan.bean.PopPropertyConfigOptionsEntity;
import com.evsatro.res.view.saixuan.bean.ServiceTreeAuctionEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Paths carry no leading slash, so Retrofit resolves each one relative to the path of the base URL
 * it was built with; adding a leading slash would drop that path.
 */
public interface AuctionApiService {

    /**
     * 展示所有的游戏大区
     */
    @POST("app-client/v2/public/treeGameProperTies")
    Observable<BaseResponse<List<ServiceTreeAuctionEntity>>> ObtainRegionalServers(@Body CommonRequest params);

    /**
     * 获取配置的游戏分类，
     */
    @POST("app-client/v2/homepage/public/game/catalogue")
    Observable<BaseResponse<List<AuctionGoodsClassifyEntity>>> gameClassify();

    /**
     * 所有游戏分组
     */
    @POST("app-client/public/goods_auction/group/game/list")
    Observable<BaseResponse<List<GameGroupEntity>>> allGameGroup(@Body CommonRequest params);


    /**
     * 所有游戏列表
     */
    @POST("app-client/public/goods_auction/game/list")
    Observable<BaseResponse<List<GameEntity>>> allGameByRecycle(@Body CommonRequest params);

    /**
     * 查询拍卖筛选的条件
     */
    @POST("app-client/v2/public/goodsPublic/listGoodsPropertyConfig")
    Observable<BaseResponse<List<PopPropertyConfigAuctionEntity>>> getSorted(@Body CommonRequest param);

    /**
     * 点击配置查询 对应编辑框内容
     */
    @POST("app-client/v2/public/goodsPublic/listGoodsPropertyConfigOptions")
    Observable<BaseResponse<List<PopPropertyConfigOptionsEntity>>> getPropertyConfigOptions(@Body CommonRequest param);

    /**
     * 筛选脚本属性
     */
    @POST("app-client/v2/public/goodsPublic/listGoodsConfigScriptProperty")
    Observable<BaseResponse<List<PopConfigScriptPropertyAuctionEntity>>> getConfigScriptProperty(@Body CommonRequest param);

    /**
     * 拍卖商品列表
     */
    @POST("app-client/public/goods_auction/page")
    Observable<BaseResponse<PageResponse<AuctionGoodsListEntity>>> goodsList(@Body PageRequest param);

    /**
     * 获取拍卖的商品详情
     */
    @POST("app-client/v2/public/goodsPublic/goodsDetails")
    Observable<BaseResponse<GoodsDetailsEntity>> goodsGoodsDetails(@Body CommonRequest param);


    /**
     * 拍卖预约
     */
    @POST("app-client/goods_auction/auction/collect/page")
    Observable<BaseResponse<PageResponse<AppointmentBean>>> auctionCollectionList(@Body CommonRequest param);

    /**
     * 拍卖详情
     */
    @GET("app-client/public/goods_auction/details")
    Observable<BaseResponse<AuctionDetailsEntity>> goodsDetail(@Query("auctionId") String auctionId);

    /**
     * 获取弹幕
     */
    @GET("app-client/public/goods_auction/barrage/list")
    Observable<BaseResponse<List<BarrageAuctionEntity>>> getBarrageList(@Query("auctionId") String auctionId);


    /**
     * Posts a PageRequest to the bid page endpoint and returns a page of AuctionEntity items,
     * using the same paging wrapper as goodsList, so callers can share their page-loading logic.
     */
    @POST("app-client/public/goods_auction/bid/page")
    Observable<BaseResponse<PageResponse<AuctionEntity>>> getAuctionList(@Body PageRequest param);

    /**
     * 拍卖的出价列表
     */
    @POST("app-client/goods_auction/user/page")
    Observable<BaseResponse<PageResponse<AuctionBiddingEntity>>> myAuctionListings(@Body PageRequest param);

    /**
     * 保证金支付方式
     */
    @POST("app-client/v2/payment/query/pay/type")
    Observable<BaseResponse<List<PayTypeAuctionEntity>>> getPayType(@Body CommonRequest param);

    /**
     * 生成保证金
     */
    @POST("app-client/goods_auction/earnest/order/create")
    Observable<BaseResponse<SecurityDepositAuctionEntity>> createAMarginOrder(@Body Map param);

    /**
     * 出价
     */
    @POST("app-client/goods_auction/user_bid")
    Observable<BaseResponse<Boolean>> auctionBids(@Body Map param);

}
