/*
 * Retrofit call that GETs an absolute URL given per call and parses the reply as an AssetEntity.
 */
package com.evsatro.goods.base;

import com.evsatro.core.entity.AssetEntity;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface OssApiService {

    @GET
    Observable<AssetEntity> getOssJSON(@Url String url);

}
