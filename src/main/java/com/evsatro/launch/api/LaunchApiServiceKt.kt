/*
 * Retrofit endpoints for fetching article content and article version lists, each a suspend POST
 * returning a BaseResponse. Three of them send a raw map as the JSON body, while richTextDetails
 * wraps its map in CommonRequest. @JvmSuppressWildcards keeps the map's value type free of a Java
 * wildcard, which Retrofit would reject.
 */
package com.evsatro.launch.api

import com.evsatro.base.common.RichTextEntity
import com.evsatro.base.http.CommonRequest
import com.evsatro.core.http.BaseResponse
import com.evsatro.launch.model.ArticleVersionVO
import retrofit2.http.Body
import retrofit2.http.POST

interface LaunchApiServiceKt {
    @POST("app-client/article/detail/getByKey")
    suspend fun getArticleDetailByKey(
        @Body body: Map<String, @JvmSuppressWildcards Any>
    ): BaseResponse<RichTextEntity?>

    @POST("app-client/article/version/list")
    suspend fun getArticleVersionList(
        @Body body: Map<String, @JvmSuppressWildcards Any>
    ): BaseResponse<List<ArticleVersionVO>>

    @POST("app-client/v2/public/article")
    suspend fun richTextDetails(
        @Body body: CommonRequest<Map<String, @JvmSuppressWildcards Any>>
    ): BaseResponse<RichTextEntity>

    @POST("app-client/article/version/listByKey")
    suspend fun getArticleVersionListByKey(
        @Body body: Map<String, @JvmSuppressWildcards Any>
    ): BaseResponse<List<ArticleVersionVO>>
}
