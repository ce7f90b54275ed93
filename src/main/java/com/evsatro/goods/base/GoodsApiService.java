/*
 * Declares the HTTP endpoints used by the goods code as a Retrofit interface. Each method stands
 * for exactly one request: its annotation sets the verb and path, and its parameters become the
 * JSON body or the query string. Each returns an RxJava Observable of the server's BaseResponse
 * envelope. The interface holds no state, and nothing is sent until a caller subscribes. Bodies
 * come in three shapes: CommonRequest, PageRequest for paged lists, and plain Map. Several names
 * are overloaded, for example the allGameByRecycle pair, which differ in both path and body type.
 */
package com.evsatro.goods.base;

import com.evsatro.base.common.BargainStateEntity;
import com.evsatro.base.common.ConsultTheSellerBean;
import com.evsatro.base.common.CouponCountEntity;
import com.evsatro.base.common.CouponEntity;
import com.evsatro.base.common.GameEntity;
import com.evsatro.base.common.GameGroupEntity;
import com.evsatro.base.common.GoodsCategoriesBean;
import com.evsatro.base.common.GoodsPageLabel;
import com.evsatro.base.common.ListGoodsPropertyConfigBean;
import com.evsatro.base.common.ListGoodsPropertyConfigOptionsBean;
import com.evsatro.base.common.NewCompensationEntity;
import com.evsatro.base.common.PriceDepreciateBean;
import com.evsatro.base.common.PublishCategoriesBean;
import com.evsatro.base.common.RecommendationsEntity;
import com.evsatro.base.common.RichTextEntity;
import com.evsatro.base.common.StockEntity;
import com.evsatro.base.common.UserEntity;
import com.evsatro.base.common.YesterdayDealEntity;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.base.http.PageRequest;
import com.evsatro.base.http.PageResponse;
import com.evsatro.core.entity.GoodsDetailsEntity;
import com.evsatro.core.entity.PackageEntity;
import com.evsatro.core.entity.ShareCodeEntity;
import com.evsatro.core.http.BaseResponse;
import com.evsatro.goods.entity.BargainEntranceVerificationEntity;
import com.evsatro.goods.entity.BargainIMOrderEntity;
import com.evsatro.goods.entity.BargainingFrontEndBean;
import com.evsatro.goods.entity.CommonEntity;
import com.evsatro.goods.entity.ConfidenceConfigEntity;
import com.evsatro.goods.entity.ContactEntity;
import com.evsatro.goods.entity.CreateServiceOrderEntity;
import com.evsatro.goods.entity.ExposureEntity;
import com.evsatro.goods.entity.GameCenterPageEntity;
import com.evsatro.goods.entity.GameServiceTreeEntity;
import com.evsatro.goods.entity.GoodsClassifyEntity;
import com.evsatro.goods.entity.GoodsEditCheckEntity;
import com.evsatro.goods.entity.GoodsListBannerEntity;
import com.evsatro.goods.entity.GoodsListEntity;
import com.evsatro.goods.entity.GoodsPackageEntity;
import com.evsatro.goods.entity.MerchantEntity;
import com.evsatro.goods.entity.NewBargainEntity;
import com.evsatro.goods.entity.PrePropertyEntity;
import com.evsatro.goods.entity.PublishFlowEntity;
import com.evsatro.goods.entity.ScriptTaskEntity;
import com.evsatro.goods.entity.ShipPageEntity;
import com.evsatro.goods.entity.SiameseNumEntity;
import com.evsatro.goods.entity.TradeFlowEntity;
import com.evsatro.goods.entity.TradingGroupEntity;
import com.evsatro.goods.entity.UserBillStatus;
import com.evsatro.goods.entity.feeRatio.FeeRatioEntity;
import com.evsatro.res.bean.ExposureBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit builds the implementation from the annotations alone. Renaming a Java method changes no
 * request, but editing an annotation string changes the URL that is called.
 */
public interface GoodsApiService {

    /**
     * Posts the CommonRequest as the body and expects a BargainStateEntity in the data field, the
     * same payload type that several of the bargain calls below return.
     */
    @POST("app-client/v2/payment/arousal/app/pay")
    Observable<BaseResponse<BargainStateEntity>> earnestPay(@Body CommonRequest params);

    /**
     * This and forBargainNew differ only in path. Both decode a TradeFlowEntity, so a caller can
     * switch between them without changing how it handles the response.
     */
    @POST("app-client/v2/order/create/forBargain")
    Observable<BaseResponse<TradeFlowEntity>> forBargain(@Body CommonRequest params);

    @POST("app-client/v2/order/create/for/bargain/new")
    Observable<BaseResponse<TradeFlowEntity>> forBargainNew(@Body CommonRequest params);

    /**
     * Every call here yields a cold Observable, so each subscription sends a new request.
     * Subscribing twice to one returned Observable posts the body twice.
     */
    @POST("app-client/v2/bargain/price")
    Observable<BaseResponse<BargainStateEntity>> bargainInfo(@Body CommonRequest params);

    /**
     * A raw BaseResponse fixes only the envelope. The data field has no declared type, so callers
     * can read status fields but get no typed payload.
     */
    @POST("app-client/v2/public/userConsult/saveUserConsultGoods")
    Observable<BaseResponse> consultProduct(@Body CommonRequest params);

    @POST("app-client/v2/user/get/goods/customer/service")
    Observable<BaseResponse<CommonEntity>> getConsultProductCsV2(@Body CommonRequest params);

    /**
     * A GET with no parameters whose payload is decoded as a plain String rather than an entity.
     */
    @GET("app-client/v2/game/consult/label/get/label/customer/service")
    Observable<BaseResponse<String>> getConsultService();

    /**
     * This and createdOrder both decode a TradeFlowEntity but post to different order-creation
     * paths. Which one a caller uses decides which server flow handles the order.
     */
    @POST("app-client/v2/order/create" )
    Observable<BaseResponse<TradeFlowEntity>> fullPayMentcreatedOrder(@Body CommonRequest params);

    @POST("app-client/v2/game/online/order/order/create" )
    Observable<BaseResponse<TradeFlowEntity>> createdOrder(@Body CommonRequest params);

    /**
     * The body is an untyped Map, so the key names and value types are not checked at compile
     * time. Whatever the map holds is serialised as it stands by the converter the Retrofit
     * instance was built with.
     */
    @POST("app-client/v2/goods/publish/flow")
    Observable<BaseResponse<PublishFlowEntity>> publishFlow(@Body Map params);

    @POST("app-client/v2/goods/publish/general/flow")
    Observable<BaseResponse<PublishFlowEntity>> publishFlowGeneral(@Body Map params);

    /**
     * Paired with unionUnBind below. Both send a Map and read only the envelope.
     */
    @POST("app-client/v2/goods/union/bind")
    Observable<BaseResponse> unionBind(@Body Map params);

    @POST("app-client/v2/goods/union/unbind")
    Observable<BaseResponse> unionUnBind(@Body Map params);

    @POST("app-client/v2/service/order/confidence/buy/refund")
    Observable<BaseResponse> refund(@Body CommonRequest params);

    /**
     * A relative path such as this one is appended to the base URL's own path. With a base path of
     * /gateway/, the request goes to /gateway/app-client/v2/homepage/public/game/all.
     */
    @POST("app-client/v2/homepage/public/game/all" )
    Observable<BaseResponse<List<GameEntity>>> allGame(@Body CommonRequest params);

    /**
     * The leading slash makes Retrofit resolve this path from the host root and drop the base
     * URL's path. With the same /gateway/ base, the request goes to /api/dashboard/... rather than
     * /gateway/api/.... The other calls starting with /api work the same way.
     */
    @POST("/api/dashboard/public/goodsPublic/goodsPageLabel" )
    Observable<BaseResponse<List<GoodsPageLabel>>> goodsPageLabel(@Body CommonRequest params);

    /**
     * Unlike the raw Map bodies elsewhere, this Map is typed String to Object, although the
     * converter still decides how each value is written.
     */
    @POST("app-client/v2/homepage/public/home_game/popular" )
    Observable<BaseResponse<List<GameEntity>>> getHomeHotGames(@Body Map<String, Object> params);

    @POST("app-client/v2/homepage/public/group/game/all/sort" )
    Observable<BaseResponse<List<GameGroupEntity>>> allGameGroup(@Body CommonRequest params);

    @POST("app-client/v2/homepage/public/banner/goods/more")
    Observable<BaseResponse<List<GoodsListBannerEntity>>> goodsListBanner(@Body CommonRequest params);

    /**
     * A POST that declares no body parameter, so it carries no caller-supplied content.
     */
    @POST("app-client/v2/homepage/public/transaction/statistics" )
    Observable<BaseResponse<CommonEntity>> recycleStatistics();

    /**
     * Retrofit leaves a query parameter out of the URL when its value is null. Passing a null
     * gameId therefore sends the request with no gameId at all.
     */
    @GET("app-client/v2/homepage/public/yesterday/deal/game" )
    Observable<BaseResponse<YesterdayDealEntity>> getYesterdayData(@Query("gameId") String gameId);

    @POST("app-client/v2/userCenter/new/saveGoods")
    Observable<BaseResponse<CommonEntity>> releaseGoods(@Body CommonRequest params);

    @POST("app-client/v2/userCenter/new/updateGoods" )
    Observable<BaseResponse<CommonEntity>> updateGoods(@Body CommonRequest params);

    /**
     * Sends the CommonRequest as JSON and reads only the envelope, as updateStatus does below.
     */
    @POST("app-client/v2/userCenter/updatePrice")//改价
    Observable<BaseResponse> updatePrice(@Body CommonRequest request);

    @POST("app-client/v2/userCenter/updateStatus")//上下架
    Observable<BaseResponse> updateStatus(@Body CommonRequest request);

    /**
     * serviceFee and newServiceFee take the same request type and decode the same CommonEntity.
     * Moving between them only changes the path.
     */
    @POST("app-client/v2/userCenter/calculateTransactionFee")//预估服务费(旧)
    Observable<BaseResponse<CommonEntity>> serviceFee(@Body CommonRequest request);

    @POST("app-client/v2/userCenter/calculateTransactionFeeNew")//预估服务费(新)
    Observable<BaseResponse<CommonEntity>> newServiceFee(@Body CommonRequest request);

    @POST("app-client/v2/userCenter/saveRecoveryGoods")//回收
    Observable<BaseResponse<CommonEntity>> recycleGoods(@Body CommonRequest request);

    /**
     * Shares its method name stem and return type with treeGameProperTiesV2, but this one posts
     * under public/ while the V2 form posts under userCenter/.
     */
    @POST("app-client/v2/public/treeGameProperTies")//角色信息
    Observable<BaseResponse<List<GameServiceTreeEntity>>> treeGameProperTies(@Body CommonRequest request);

    @POST("app-client/v2/userCenter/treeGameProperTies")//角色信息
    Observable<BaseResponse<List<GameServiceTreeEntity>>> treeGameProperTiesV2(@Body CommonRequest request);

    /**
     * Returns property configuration beans for a goods listing. releaseGoodsConfigOptions posts to
     * the sibling path and returns the matching option beans.
     */
    @POST("app-client/v2/userCenter/listGoodsPropertyConfig")//角色信息
    Observable<BaseResponse<List<ListGoodsPropertyConfigBean>>> releaseGoodsConfig(@Body CommonRequest request);

    @POST("app-client/v2/userCenter/listGoodsPropertyConfigOptions")//角色信息
    Observable<BaseResponse<List<ListGoodsPropertyConfigOptionsBean>>> releaseGoodsConfigOptions(@Body CommonRequest request);

    @POST("app-client/v2/public/game/customer/otherCustomerService")
    Observable<BaseResponse<List<CommonEntity>>> releaseGoodsCs(@Body CommonRequest request);

    /**
     * A POST with no parameters whose payload is a single ContactEntity.
     */
    @POST("app-client/v2/userCenter/getUserLinkMessage")
    Observable<BaseResponse<ContactEntity>> getUserLinkMessage();

    @POST("app-client/v2/userCenter/link/phone/check")
    Observable<BaseResponse> linkPhoneCheck(@Body CommonRequest request);//校验手机号

    @POST("app-client/v2/public/goodsPublic/search/properties")//角色信息
    Observable<BaseResponse<List<RecommendationsEntity>>> getRecommendations(@Body CommonRequest request);

    @POST("app-client/v2/userCenter/deleteGoods")
    Observable<BaseResponse> deleteGoods(@Body CommonRequest request);

    @POST("app-client/v2/public/goodsPublic/listGoodsPropertyConfig")//角色信息
    Observable<BaseResponse<List<ListGoodsPropertyConfigBean>>> listGoodsPropertyConfig(@Body CommonRequest request);

    @POST("app-client/v2/userCenter/pre/property/options")//角色信息
    Observable<BaseResponse<List<PrePropertyEntity>>> getPreProperty(@Body CommonRequest request);

    /**
     * goodsDetails and goodsGoodsDetails both decode a GoodsDetailsEntity, so one rendering path
     * can consume either. They differ only in path, public/goodsPublic versus userCenter.
     */
    @POST("app-client/v2/public/goodsPublic/goodsDetails")
    Observable<BaseResponse<GoodsDetailsEntity>> goodsDetails(@Body CommonRequest request);

    @POST("app-client/v2/userCenter/goodsGoodsDetails")
    Observable<BaseResponse<GoodsDetailsEntity>> goodsGoodsDetails(@Body CommonRequest request);

    /**
     * The Java name reads getThirdShotType, but the request path spells getThridShotType. The
     * server sees only the path.
     */
    @POST("app-client/v2/userCenter/getThridShotType")//角色信息
    Observable<BaseResponse<CommonEntity>> getThirdShotType(@Body CommonRequest request);

    @POST("app-client/v2/userCenter/getQrCode")//角色信息
    Observable<BaseResponse<CommonEntity>> getQrCode(@Body CommonRequest request);

    @POST("app-client/v2/third/shot/sdk/verify/result/commit")//角色信息
    Observable<BaseResponse<CommonEntity>> SDKVerifyResultCommit(@Body CommonRequest request);

    @POST("app-client/v2/userCenter/xiaosuan/code/commit")//角色信息
    Observable<BaseResponse<CommonEntity>> xiaoSuanCodeCommit(@Body CommonRequest request);

    @POST("app-client/v2/third/shot/xiaosuan/code/commit")//角色信息
    Observable<BaseResponse<CommonEntity>> xiaoSuanCodeCommitV2(@Body CommonRequest request);

    @POST("app-client/v2/third/shot/script/verify/code")
    Observable<BaseResponse<CommonEntity>> youCodeCommit(@Body CommonRequest request);

    /**
     * Keyed by the goodsRequestId query, whereas getQrCodeStatusV2 below sends goodsNo under a
     * third/shot path.
     */
    @GET("app-client/v2/userCenter/qrCode/status")//角色信息
    Observable<BaseResponse<CommonEntity>> getQrCodeStatus(@Query("goodsRequestId") String goodsRequestId);

    @GET("app-client/v2/third/shot/qrCode/status")//角色信息
    Observable<BaseResponse<CommonEntity>> getQrCodeStatusV2(@Query("goodsNo") String goodsNo);

    /**
     * A GET keyed by goodsNo whose status payload is a ScriptTaskEntity rather than the generic
     * CommonEntity.
     */
    @GET("app-client/v2/third/shot/script/task/status")
    Observable<BaseResponse<ScriptTaskEntity>> queryScriptTaskStatus(@Query("goodsNo") String goodsNo);

    @POST("app-client/v2/userCenter/xiaosuan/auth/commit")//角色信息
    Observable<BaseResponse<CommonEntity>> xiaoSuanAuthCommit(@Body CommonRequest request);

    /**
     * Its v2 counterpart, xiaoSuanAuthResultV2, switches both the path segment, from userCenter to
     * third/shot, and the query key, from goodsRequestId to goodsNo.
     */
    @GET("app-client/v2/userCenter/xiaosuan/auth/result")//角色信息
    Observable<BaseResponse<CommonEntity>> xiaoSuanAuthResult(@Query("goodsRequestId")String goodsRequestId);

    @GET("app-client/v2/third/shot/xiaosuan/auth/result")//角色信息  v2改版
    Observable<BaseResponse<CommonEntity>> xiaoSuanAuthResultV2(@Query("goodsNo") String goodsNo);

    /**
     * Uses the same GET path and the same single goodsNo query as getQrCodeStatusV2. Either method
     * produces an identical request.
     */
    @GET("app-client/v2/third/shot/qrCode/status")//角色信息
    Observable<BaseResponse<CommonEntity>> pzQrCode(@Query("goodsNo")String goodsNo);

    @POST("app-client/v2/third/shot/task/start")//角色信息
    Observable<BaseResponse<CommonEntity>> taskStart(@Body CommonRequest request);

    @POST("app-client/v2/third/shot/password/update")
    Observable<BaseResponse<CommonEntity>> updateGoodsPassword(@Body CommonRequest request);

    @POST("app-client/v2/user/recycle/fee")
    Observable<BaseResponse<CommonEntity>> recycleServiceFee(@Body CommonRequest request);

    /**
     * A POST with no body parameter whose payload is decoded as a boxed Integer, which can be null
     * if the server sends no value.
     */
    @POST("app-client/v2/user/recycle/checkRecoveryUserBlacklist")
    Observable<BaseResponse<Integer>> recycleBlack();

    /**
     * A body-carrying POST that returns a list of generic CommonEntity items rather than a
     * dedicated entity type.
     */
    @POST("app-client/v2/bidder/recycle/recoveryTransaction")//交易公告
    Observable<BaseResponse<List<CommonEntity>>> recycleNotice(@Body CommonRequest request);

    @POST("app-client/v2/userCenter/game/config")
    Observable<BaseResponse<CommonEntity>> gameConfig(@Body CommonRequest request);

    @POST("app-client/v2/public/goodsPublic/tradeType/get")
    Observable<BaseResponse<TradeFlowEntity>> tradeType(@Body CommonRequest request);

    @POST("app-client/v2/public/goodsPublic/collectionStatus")//收藏
    Observable<BaseResponse<Boolean>> collectStatus(@Body CommonRequest request);

    @POST("app-client/v2/public/game/customer/fistMerchant")//卖家列表
    Observable<BaseResponse<List<MerchantEntity>>> merchantList(@Body CommonRequest request);

    /**
     * Takes a PageRequest and returns a PageResponse of GoodsListEntity, the paged envelope shared
     * with sellerGoodsList and shipPage.
     */
    @POST("app-client/v2/public/goodsPublic/page")//商品搜索
    Observable<BaseResponse<PageResponse<GoodsListEntity>>> goodsList(@Body PageRequest request);

    /**
     * Paged like goodsList, but its item type is GoodsDetailsEntity and its path has no v2
     * segment.
     */
    @POST("app-client/user/general_goods/page")
    Observable<BaseResponse<PageResponse<GoodsDetailsEntity>>> sellerGoodsList(@Body PageRequest request);

    /**
     * Pages over ShipPageEntity items using the same PageRequest and PageResponse wrappers.
     */
    @POST("app-client/v2/user/sku/auto/ship/page")
    Observable<BaseResponse<PageResponse<ShipPageEntity>>> shipPage(@Body PageRequest request);
    //同一多玩家商品关联信息
    //商品未关联为 跳转商品详情
    @GET("app-client/v2/userCenter/goods/union/options")
    Observable<BaseResponse<List<SiameseNumEntity>>> getListOfConjoinedNumbers(@Query("goodsNo")String goodsNo, @Query("goodsUnionNo")String goodsUnionNo, @Query("isBind")boolean isBind);
    // 有标签的关联组信息
    @GET("app-client/v2/public/goodsPublic/goods/details/union/options")
    Observable<BaseResponse<List<SiameseNumEntity>>> querySiameseNumList(@Query("goodsUnionNo")String goodsUnionNo, @Query("goodsNo")String goodsNo);
    //关联号 支持类型
    @GET("app-client/v2/public/goodsPublic/union/game/name")
    Observable<BaseResponse<String>> querySupportUnionStr(@Query("gameId")String gameId);

    /**
     * Posts a CommonRequest and returns a list of TradingGroupEntity.
     */
    @POST("app-client/v2/public/listCustomerService")//分区
    Observable<BaseResponse<List<TradingGroupEntity>>> tradingGroup(@Body CommonRequest request);
    // -----------游戏中心-----------------
    //快速到账
    @GET("/api/merchant/game/recycle/fastRecycle")
    Observable<BaseResponse<Boolean>> noSupportsFastRecycling(@Query("gameId")long gameId);
    //帮助
    @GET("app-client/v2/public/page/detail")
    Observable<BaseResponse<GameCenterPageEntity>> pageDetails(@Query("id")String id);
    //全平台游戏
    @POST("app-client/v2/homepage/public/game/config" )
    Observable<BaseResponse<List<GameEntity>>> allGameConfig(@Body CommonRequest request);
    //游戏目录
    @POST("app-client/v2/homepage/public/game/catalogue")
    Observable<BaseResponse<List<GoodsClassifyEntity>>> gameClassify();
    //发布子分类
    @GET("app-client/v2/goods/publish/general/sub/catalogue")
    Observable<BaseResponse<List<PublishCategoriesBean>>> publishCategories(@Query("gameId")long gameId);
    //待发布分类
    @GET("app-client/user/general_goods/games/categories" )
    Observable<BaseResponse<List<GoodsCategoriesBean>>> goodsCategories();
    //已回收分类
    @POST("app-client/public/goods_auction/group/game/list" )
    Observable<BaseResponse<List<GameGroupEntity>>> allGameByRecycle(@Body CommonRequest request);
    //可发布分类 已出售分类
    @POST("/api/merchant/mer/recycle/game/list" )
    Observable<BaseResponse<List<GameEntity>>> allGameByRecycle(@Body Map<String, Object> params);

    /**
     * Shares the Map<String, Object> body form with the Map overload of allGameByRecycle, but it
     * returns GameGroupEntity lists rather than GameEntity lists.
     */
    @POST("app-client/v2/game/rapid/recovery/list" )
    Observable<BaseResponse<List<GameGroupEntity>>> sellTheGameQuickly(@Body Map<String, Object> params);

    /**
     * This and flowAttrs both decode a list of GoodsPackageEntity from a Map body, so their
     * results can feed the same package display.
     */
    @POST("app-client/user/general_goods/price/attrs" )
    Observable<BaseResponse<List<GoodsPackageEntity>>> getPackagePriceAttrs(@Body Map params);

    @POST("app-client/v2/goods/publish/general/flow/attrs" )
    Observable<BaseResponse<List<GoodsPackageEntity>>> flowAttrs(@Body Map params);

    /**
     * getExposureNumber and getExposureNumberTow post to the same path with no body. The same JSON
     * is decoded into ExposureEntity here and into ExposureBean there, so the two types must match
     * the server's field names.
     */
    @POST("app-client/v2/goods/exposure/config" )
    Observable<BaseResponse<ExposureEntity>> getExposureNumber();

    @POST("app-client/v2/goods/exposure/config" )
    Observable<BaseResponse<ExposureBean>> getExposureNumberTow();

    /**
     * Belongs to the package (sku) group with editPackage, deletePackage, enablePackage and
     * setMainPackage. Each sends a Map and reads only the envelope.
     */
    @POST("app-client/user/general_goods/sku/add" )
    Observable<BaseResponse> addPackage(@Body Map params);

    @POST("app-client/user/general_goods/sku/update" )
    Observable<BaseResponse> editPackage(@Body Map params);

    @POST("app-client/user/general_goods/sku/delete" )
    Observable<BaseResponse> deletePackage(@Body Map params);

    @POST("app-client/user/general_goods/delete" )
    Observable<BaseResponse> deleteGoodsSku(@Body Map params);

    @POST("app-client/user/general_goods/sku/enable" )
    Observable<BaseResponse> enablePackage(@Body Map params);

    @POST("app-client/user/general_goods/status/update" )
    Observable<BaseResponse> updateStatusSku(@Body Map params);

    @POST("app-client/user/general_goods/price/update" )
    Observable<BaseResponse> packageUpdatePrice(@Body Map params);

    @POST("app-client/user/general_goods/sku/setMaster" )
    Observable<BaseResponse> setMainPackage(@Body Map params);

    /**
     * Unlike its neighbours in the general_goods group, this call returns a typed list of
     * PackageEntity from the core entity package.
     */
    @POST("app-client/user/general_goods/seller/sku" )
    Observable<BaseResponse<List<PackageEntity>>> sellerSkuList(@Body Map params);

    /**
     * Returns a single StockEntity built from a Map body posted to the price/stock path.
     */
    @POST("app-client/user/general_goods/price/stock" )
    Observable<BaseResponse<StockEntity>> getStockAttrs(@Body Map params);

    @POST("app-client/v2/userCenter/goods/check" )
    Observable<BaseResponse<CommonEntity>> checkGoods(@Body CommonRequest request);

    /**
     * spuGoodsEditCheck and goodsEditCheck both decode a GoodsEditCheckEntity from a Map body but
     * post to different paths.
     */
    @POST("app-client/user/general_goods/spu/edit/check" )
    Observable<BaseResponse<GoodsEditCheckEntity>> spuGoodsEditCheck(@Body Map request);

    @POST("app-client/v2/goods/info/edit/check" )
    Observable<BaseResponse<GoodsEditCheckEntity>> goodsEditCheck(@Body Map request);

    /**
     * The query key sent is goodNo. The Java parameter name templateId has no effect on the URL.
     */
    @GET("app-client/v2/public/goodsPublic/workorder/template/new")
    Observable<BaseResponse<String>> getTemplateId(@Query("goodNo") String templateId);

    /**
     * Posts a CommonRequest and decodes a ShareCodeEntity from the core entity package.
     */
    @POST("app-client/v2/userCenter/goods/seller/share" )
    Observable<BaseResponse<ShareCodeEntity>> getShareCode(@Body CommonRequest request);

    @POST("app-client/v2/public/article")
    Observable<BaseResponse<RichTextEntity>> recycleRule(@Body CommonRequest request);
    //收藏
    @POST("app-client/v2/collection/update/status")
    Observable<BaseResponse<Boolean>> updateCollectState(@Body CommonRequest request);

    /**
     * Its payload is a boxed Boolean, so callers must allow for null as well as true and false.
     */
    @POST("app-client/v2/userCenter/save/goods/browse")
    Observable<BaseResponse<Boolean>> browseRecords(@Body CommonRequest request);

    @POST("app-client/v2/userCenter/transactionFee/list")
    Observable<BaseResponse<List<FeeRatioEntity>>> feeRatio(@Body CommonRequest request);

    /**
     * createBargain, v3createBargain and createBargainV3 post to three different paths. Only the
     * v3 path returns a NewBargainEntity; the other two return a BargainStateEntity.
     */
    @POST("app-client/v2/bargain/create")
    Observable<BaseResponse<BargainStateEntity>> createBargain(@Body CommonRequest request);

    /**
     * The path lives under v3, yet its name differs from createBargainV3 at the end of the
     * interface, which posts under v2.
     */
    @POST("app-client/v3/bargain/create/new")
    Observable<BaseResponse<NewBargainEntity>> v3createBargain(@Body CommonRequest request);

    //校验 你否显示入口
    @POST("app-client/v3/bargain/entrance/check")
    Observable<BaseResponse<Boolean>> bargainCheck(@Body CommonRequest request);
    //校验 你否显示入口
    @POST("app-client/v3/bargain/entrance/check/v2")
    Observable<BaseResponse<BargainEntranceVerificationEntity>> bargainCheckV2(@Body CommonRequest request);

    /**
     * The only order call here that takes a Map body. Its payload is a ConsultTheSellerBean.
     */
    @POST("app-client/v2/game/online/order/consult-seller")
    Observable<BaseResponse<ConsultTheSellerBean>> consultTheSeller(@Body Map params);

    @POST("app-client/v2/user/findUsers")
    Observable<BaseResponse<List<UserEntity>>> findUsers(@Body CommonRequest request);

    @POST("app-client/v2/user/guide/Sell/goods")
    Observable<BaseResponse<Object>> guideSellGoods(@Body CommonRequest request);

    /**
     * A GET keyed by goodsNo that returns a PriceDepreciateBean from the card/dynamic path.
     */
    @GET("app-client/card/dynamic/sellerHelper/priceDepreciate")
    Observable<BaseResponse<PriceDepreciateBean>> getPriceDepreciate(@Query("goodsNo")String goodsNo);
    /**--------------------订单-----------------------------**/
    //砍价 前置校验
    @POST("app-client/v4/pz/bargain/im/entrance/check")
    Observable<BaseResponse<BargainingFrontEndBean>> bargainingFrontEnd(@Body CommonRequest request);
    //填充小算客服-最后一手砍价人->商品详情角色标签
    @GET("app-client/v2/game/online/order/get/customer/service")
    Observable<BaseResponse<UserEntity>> csByOrderNo(@Query("orderNo") String orderNo);

    //定金
    @GET("app-client/v2/game/online/order/calculate/earnest/fee")
    Observable<BaseResponse<String>> earnestFee(@Query("goodsNo") String goodsNo);
    //取消砍价
    @POST("app-client/v2/cancelBargain")
    Observable<BaseResponse<BargainStateEntity>> cancelBargain(@Body CommonRequest request);
    //他的砍价
    @POST("app-client/v2/public/bargain/goods/userStatus")
    Observable<BaseResponse<BargainStateEntity>> bargainStatus(@Body CommonRequest request);
    //砍价发起砍价信息
    @POST("app-client/v2/order/create/for/bargain/im")
    Observable<BaseResponse<BargainIMOrderEntity>> createBargainIMOrder(@Body CommonRequest request);
    //砍价说明
    @POST("app-client/v2/haggling/detail")
    Observable<BaseResponse<RichTextEntity>> bargainRule(@Body CommonRequest request);

    /**
     * Returns the same BargainStateEntity as earnestPay and cancelBargain, so one state handler
     * can process all three responses.
     */
    @POST("app-client/v2/bargain/pay")
    Observable<BaseResponse<BargainStateEntity>> bargainPay(@Body CommonRequest request);
    //动态信息
    @GET("app-client/v2/game/online/order/goods/want/num")
    Observable<BaseResponse<Integer>> goodsWantNum(@Query("goodsNo") String goodsNo);

    /**
     * checkGoodsStatus, its two-argument overload and checkGoodsStatusV1 all hit this same GET
     * path. They differ only in which extra query key they add.
     */
    @GET("app-client/v2/game/online/order/check/goods/status")
    Observable<BaseResponse<String>> checkGoodsStatus(@Query("goodsNo") String goodsNo);

    /**
     * Adds orderType to the query. Passing null drops the key, so the request becomes identical to
     * the one-argument form above.
     */
    @GET("app-client/v2/game/online/order/check/goods/status")
    Observable<BaseResponse<String>> checkGoodsStatus(@Query("goodsNo") String goodsNo, @Query("orderType") String orderType);
    //砍价 多商品 一笔砍价校验商品是否已被砍成
    @GET("app-client/v2/game/online/order/check/goods/status")
    Observable<BaseResponse<String>> checkGoodsStatusV1(@Query("goodsNo") String goodsNo, @Query("businessSource") String businessSource);

    /**
     * Posts a CommonRequest and returns a list of NewCompensationEntity from the compensation
     * detail path.
     */
    @POST("app-client/v2/game/online/order/bargain/compensation/service/detail/list")
    Observable<BaseResponse<List<NewCompensationEntity>>> compensationList(@Body CommonRequest request);

    //工单号
    @GET("/api/workorder/user/order/get/group/by/order-no")
    Observable<BaseResponse<String>> queryGroupId(@Query("orderNo") String orderNo);

    //用户状态
    @POST("app-client/v3/userStatus")
    Observable<BaseResponse<UserBillStatus>> getUserStatus(@Body CommonRequest request);
    //服务保障权益套餐
    @POST("app-client/v2/service/order/confidence/buy/user/config")
    Observable<BaseResponse<ConfidenceConfigEntity>> confidenceConfig(@Body CommonRequest request);
    //服务保障权益套餐下单
    @POST("app-client/v2/service/order/create")
    Observable<BaseResponse<CreateServiceOrderEntity>> createServiceOrder(@Body CommonRequest request);
    //券
    @POST("/api/activity/coupon/wait/select/list")
    Observable<BaseResponse<List<CouponEntity>>> selectCouponList(@Body Map params);
    //券数量
    @POST("/api/activity/coupon/my/available/count")
    Observable<BaseResponse<CouponCountEntity>> queryCouponCount(@Body Map params);

    /**
     * The Java name is addExposure, while the path says addGoodsTempHeat. Only the path reaches
     * the server.
     */
    @POST("app-client/v2/userCenter/addGoodsTempHeat")
    Observable<BaseResponse<CommonEntity>> addExposure(@Body CommonRequest request);

    /**
     * Despite the V3 suffix, this posts to the v2 bargain/create/new path and decodes a
     * BargainStateEntity, unlike v3createBargain.
     */
    @POST("app-client/v2/bargain/create/new")
    Observable<BaseResponse<BargainStateEntity>> createBargainV3(@Body CommonRequest request);
}
