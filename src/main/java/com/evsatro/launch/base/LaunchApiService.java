/*
 * Declares the Retrofit calls used at start-up and by the screens that show articles and bargain
 * rules. Each call returns an RxJava Observable wrapping a BaseResponse, so no request is sent
 * until the caller subscribes.
 */
package com.evsatro.launch.base;

import com.alibaba.fastjson.JSONObject;
import com.evsatro.base.common.GameEntity;
import com.evsatro.base.common.LongLinkEntity;
import com.evsatro.base.common.RichTextEntity;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.core.http.BaseResponse;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit endpoints of the start: server time, IM token, device identification, recommended
 * games, short links, and the articles and bargain rules the start and other screens show.
 */
public interface LaunchApiService {

    @GET("app-client/v2/public/sys/server/time")
    Observable<BaseResponse<Long>> serverTime();

    /**
     * POST with no body; the token arrives as the String payload of the BaseResponse.
     */
    @POST("app-client/v2/user/rim/info")
    Observable<BaseResponse<String>> imToken();

    @POST("app-client/v2/public/device/identification")
    Observable<BaseResponse<Object>> onlyIdentification(@Body JSONObject params);

    @GET("app-client/v2/public/guide/games/recommend")
    Observable<BaseResponse<List<GameEntity>>> getRecommendedGames();

    /**
     * shortLink is sent as the query parameter of the same name, and the resolved link comes back
     * as a LongLinkEntity.
     */
    @GET("app-client/v2/public/short/link")
    Observable<BaseResponse<LongLinkEntity>> getShortLink(@Query("shortLink") String shortLink);

    /**
     * richTextDetails and bargainRule both take a CommonRequest body and answer with a
     * RichTextEntity; they differ only in path.
     */
    @POST("app-client/v2/public/article")
    Observable<BaseResponse<RichTextEntity>> richTextDetails(@Body CommonRequest params);

    @POST("app-client/v2/haggling/detail")
    Observable<BaseResponse<RichTextEntity>> bargainRule(@Body CommonRequest params);
}
