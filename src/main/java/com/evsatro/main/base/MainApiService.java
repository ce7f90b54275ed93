/*
 * Declares the main module's HTTP endpoints as a Retrofit interface. Each method is one request:
 * the annotation gives the verb and path, and the parameters become the request body or query
 * string. Every method returns an RxJava Observable of BaseResponse that wraps the parsed payload,
 * and no request is sent until that Observable is subscribed. Paged lists take a PageRequest and
 * return a PageResponse of entities. The other calls take a CommonRequest, a Map, a single query
 * value or nothing.
 */
package com.evsatro.main.base;

import com.evsatro.base.common.AppVersionEntity;
import com.evsatro.base.common.GameEntity;
import com.evsatro.base.common.GoodsPageLabel;
import com.evsatro.base.common.HomeCouponEntity;
import com.evsatro.base.common.OpenScreenAdvertisingEntity;
import com.evsatro.base.common.YesterdayDealEntity;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.base.http.PageRequest;
import com.evsatro.base.http.PageResponse;
import com.evsatro.core.http.BaseResponse;
import com.evsatro.main.entity.BannerDetailEntity;
import com.evsatro.main.entity.BlackQueryEntity;
import com.evsatro.main.entity.CaseLoadEntity;
import com.evsatro.main.entity.DocumentSortDetailListEntity;
import com.evsatro.main.entity.DocumentSortEntity;
import com.evsatro.main.entity.FindCaseEntity;
import com.evsatro.main.entity.GameDetailEntity;
import com.evsatro.main.entity.HbsUserBean;
import com.evsatro.main.entity.HomeBannerEntity;
import com.evsatro.main.entity.HomeCaseIntroduceVideoEntity;
import com.evsatro.main.entity.HomeCertificationEntity;
import com.evsatro.main.entity.HomeCompensationCaseEntity;
import com.evsatro.main.entity.HomeExclusiveGoodsEntity;
import com.evsatro.main.entity.HomeGoodsListEntity;
import com.evsatro.main.entity.HomeHotActivityBannerEntity;
import com.evsatro.main.entity.HomeHotRetrieveVideoEntity;
import com.evsatro.main.entity.HomeKingKongActionEntity;
import com.evsatro.main.entity.HomeQuestionsEntity;
import com.evsatro.main.entity.HomeRetrieveCaseEntity;
import com.evsatro.main.entity.HomeRetrieveLiveEntity;
import com.evsatro.main.entity.LitigationDocumentEntity;
import com.evsatro.main.entity.LiveListEntity;
import com.evsatro.main.entity.LiveShoWhetherEntity;
import com.evsatro.main.entity.MainActivityEntity;
import com.evsatro.main.entity.MarketingPlanPrizeEntity;
import com.evsatro.main.entity.PayForCaseEntity;
import com.evsatro.main.entity.SafeTradingNumEntity;
import com.evsatro.res.bean.BargainPopUpBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MainApiService {

    /**
     * The CommonRequest is serialized by the client's converter and sent as the POST body, and the
     * reply is parsed into AppVersionEntity inside BaseResponse.
     */
    @POST("app-client/v2/public/common/app/url")
    Observable<BaseResponse<AppVersionEntity>> appVersion(@Body CommonRequest commonRequest);

    @POST("app-client/v2/public/document/doc/catalogues/list")
    Observable<BaseResponse<List<DocumentSortEntity>>> getDocumentSortList(@Body CommonRequest commonRequest);
    
    @POST("app-client/v2/public/document/doc/list")
    Observable<BaseResponse<List<DocumentSortDetailListEntity>>> getDocumentDetailtList(@Body CommonRequest commonRequest);

    @POST("app-client/v2/public/advertise/top3/advertis")
    Observable<BaseResponse<List<HomeBannerEntity>>> getMainDialog();

    @POST("app-client/v2/public/advertise/new-people/pop")
    Observable<BaseResponse<List<HomeBannerEntity>>> getNewPeoplePop();

    @POST("app-client/v2/homepage/public/banner/list")
    Observable<BaseResponse<List<HomeBannerEntity>>> getBanners();

    @POST("app-client/v2/homepage/public/icon/banner")
    Observable<BaseResponse<HomeBannerEntity>> getActivityConfig();

    /**
     * Paging state travels in the PageRequest body. The caller asks for the next page by sending a
     * new request, and the PageResponse wraps that page's GameEntity items.
     */
    @POST("app-client/hot_search/public/hot_recommend")
    Observable<BaseResponse<PageResponse<GameEntity>>> hotRecommend(@Body PageRequest pageRequest);

    @POST("app-client/v2/homepage/public/transaction/statistics")
    Observable<BaseResponse<SafeTradingNumEntity>> getSafeTradingNum();

    @POST("app-client/v2/homepage/public/banner/detail")
    Observable<BaseResponse<BannerDetailEntity>> getBannerDetail(@Body CommonRequest commonRequest);

    /**
     * A raw Map body is serialized entry by entry, so its keys are plain strings that the compiler
     * cannot check against what the server expects.
     */
    @POST("app-client/v2/homepage/public/home_game/popular")
    Observable<BaseResponse<List<GameEntity>>> getHomeHotGames(@Body Map<String,Object> param);

    /**
     * Retrofit appends the channel as a query parameter, for example "?channel=abc". A null
     * channel drops the parameter from the URL.
     */
    @GET("app-client/v2/homepage/public/home_gold/list")
    Observable<BaseResponse<List<HomeKingKongActionEntity>>> getHomeKingKongConfig(@Query("channel") String channel);

    @POST("app-client/v2/homepage/public/game/popular")
    Observable<BaseResponse<List<GameEntity>>> homeHotGame();

    /**
     * The int is appended as is, so page 2 requests ".../exclusive/list?page=2". Paging here goes
     * through the query string, not through a PageRequest body.
     */
    @GET("app-client/v2/public/goodsPublic/v2/exclusive/list")
    Observable<BaseResponse<PageResponse<HomeExclusiveGoodsEntity>>> getExclusiveGoods(@Query("page") int page);

    @POST("app-client/v2/public/goodsPublic/public/goodsPublic/latest/account/page")
    Observable<BaseResponse<PageResponse<HomeGoodsListEntity>>> goodsList(@Body PageRequest pageRequest);

    /**
     * The leading slash makes Retrofit resolve this path from the host root, which drops any path
     * segment of the base URL. The relative "app-client/..." paths are instead appended to the
     * base URL's path.
     */
    @POST("/api/dashboard/public/goodsPublic/goodsPageLabel")
    Observable<BaseResponse<List<GoodsPageLabel>>> goodsPageLabel(@Body CommonRequest commonRequest);

    @GET("app-client/v2/homepage/public/certification/list")
    Observable<BaseResponse<HomeCertificationEntity>> getCertificationList();

    @GET("app-client/v2/homepage/public/compensation/case")
    Observable<BaseResponse<List<HomeCompensationCaseEntity>>> getCompensationCase();

    @POST("app-client/v2/homepage/public/retrieveVideo/list")
    Observable<BaseResponse<PageResponse<HomeHotRetrieveVideoEntity>>> getRetrieveVideoList(@Body PageRequest pageRequest);

    /**
     * Also resolved from the host root because of the leading slash, and it takes no body. The
     * Boolean is the server's reported result.
     */
    @POST("/api/activity/coupon/remove/new/label")
    Observable<BaseResponse<Boolean>> removeCoupon();

    /**
     * The invite code goes into the query string, and a null code omits the parameter. The path is
     * resolved from the host root.
     */
    @GET("/api/activity/info/invitee/bind")
    Observable<BaseResponse<Boolean>> inviteeBind(@Query("code") String code);

    @GET("/api/activity/info/is/bind/popup")
    Observable<BaseResponse<Boolean>> activityDialog();

    /**
     * Resolved from the host root, and paged through the PageRequest body.
     */
    @POST("/api/activity/coupon/pop/exposure")
    Observable<BaseResponse<PageResponse<HomeCouponEntity>>> getExposureCoupon(@Body PageRequest pageRequest);

    /** 活动运营后台配置 */
    @GET("app-client/v2/public/sys/get/activity_enter/config")
    Observable<BaseResponse<MainActivityEntity>> activityConfig();

    @POST("app-client/v2/public/retrieve/case/introduce/video")
    Observable<BaseResponse<HomeCaseIntroduceVideoEntity>> getCaseIntroduceVideo();

    @POST("app-client/v2/public/retrieve/case/retrieve/pageList")
    Observable<BaseResponse<PageResponse<FindCaseEntity>>> getFindCaseList(@Body PageRequest pageRequest);


    @POST("app-client/v2/public/question/page")
    Observable<BaseResponse<PageResponse<HomeQuestionsEntity>>> getQuestions(@Body PageRequest body);

    @POST("app-client/v2/public/retrieve/live/retrieve/config")
    Observable<BaseResponse<LiveShoWhetherEntity>> liveShoWhether();

    /**
     * Shares its path with getLiveList. The same response is parsed into HomeRetrieveLiveEntity
     * here, so the two entity classes must both fit that payload.
     */
    @POST("app-client/v2/public/retrieve/live/retrieve/list")
    Observable<BaseResponse<List<HomeRetrieveLiveEntity>>>  getRetrieveLiveList(@Body CommonRequest commonRequest);

    /**
     * Same endpoint as getRetrieveLiveList, with the list elements parsed into LiveListEntity
     * instead.
     */
    @POST("app-client/v2/public/retrieve/live/retrieve/list")
    Observable<BaseResponse<List<LiveListEntity>>>  getLiveList(@Body CommonRequest commonRequest);

    @POST("app-client/doctor/mark/auth/login-register")
    Observable<BaseResponse<HbsUserBean>> getDoctorLoginRegister();



    /** 黑号查询 */
    @POST("app-client/v2/homepage/public/blacklist/check")
    Observable<BaseResponse<BlackQueryEntity>> blackQuery(@Body CommonRequest body);

    /** 首页查询注销账号 */
    @GET("app-client/v2/homepage/check/blacklist/account")
    Observable<BaseResponse<Boolean>> blackNumberCheck(@Query("account") String account);

    /** 黑号举报 */
    @POST("app-client/v2/homepage/blacklist/report")
    Observable<BaseResponse<String>> blackNumberCommit(@Body CommonRequest body);

    /**
     * The payload is typed as Object, so callers receive the converter's untyped result and must
     * inspect or cast it themselves.
     */
    @POST("app-client/v2/user/guide/Sell/goods")
    Observable<BaseResponse<Object>> guideSellGoods(@Body CommonRequest body);

    /** 赔付案例 */
    @POST("app-client/v2/public/retrieve/case/compensate/page")
    Observable<BaseResponse<PageResponse<PayForCaseEntity>>> getPayForCaseList(@Body PageRequest body);

    /** 找回记录 */
    @POST("app-client/v2/public/retrieve/case/lawsuit/page")
    Observable<BaseResponse<PageResponse<LitigationDocumentEntity>>> getLitigationDocumentList(@Body PageRequest pageRequest);
    /**
     * Posts to the same lawsuit page path as getLitigationDocumentList and parses the page into
     * HomeRetrieveCaseEntity, so one response feeds two entity types.
     */
    @POST("app-client/v2/public/retrieve/case/lawsuit/page")
    Observable<BaseResponse<PageResponse<HomeRetrieveCaseEntity>>> getRetrieveCaseList(@Body PageRequest pageRequest);
    @POST("app-client/v2/public/retrieve/case/number")
    Observable<BaseResponse<CaseLoadEntity>> getCaseload();
    @GET("app-client/v2/homepage/public/getHotRetrieveVideo")
    Observable<BaseResponse<List<HomeHotRetrieveVideoEntity>>> getHotRetrieveVideo();

    /**
     * 获取平台所有游戏
     */
    @POST("app-client/v2/homepage/public/game/all")
    Observable<BaseResponse<List<GameEntity>>> allGame(@Body CommonRequest body);

    @GET("app-client/v2/homepage/public/banner/homeSearch/more")
    Observable<BaseResponse<List<HomeBannerEntity>>> getHomeSearchBannerMore();

    @GET("app-client/v2/homepage/public/banner/getIndexActivityBanner")
    Observable<BaseResponse<List<HomeHotActivityBannerEntity>>> getIndexActivityBanner();

    @GET("app-client/v4/pz/bargain/im/success/popUp")
    Observable<BaseResponse<BargainPopUpBean>> getTheBargainPopUp();

    /** 开屏广告 */
    @POST("app-client/v2/public/advertise/open/list")
    Observable<BaseResponse<List<OpenScreenAdvertisingEntity>>> openScreenAdvertising();

    @GET("app-client/v2/homepage/public/yesterday/deal/game")
    Observable<BaseResponse<YesterdayDealEntity>> getYesterdayData();

    @POST("app-client/v2/homepage/public/yesterday/deal/game/detail")
    Observable<BaseResponse<List<GameDetailEntity>>> getYesterdayGameDetail(@Body CommonRequest commonRequest);

    /**
     * Resolved from the host root because of the leading slash, and sent as a GET with no
     * parameters.
     */
    @GET("/api/operation/scene/marketing/issued/prize")
    Observable<BaseResponse<MarketingPlanPrizeEntity>> getMarketingPlanPrizeData();


}
