package com.evsatro.pzds.react;

import com.evsatro.core.http.BaseResponse;
import com.evsatro.sign.entity.AliOssEntity;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Retrofit endpoints of the React Native native modules: the HTTP calls JavaScript makes through
 * NativeHttp (any URL, relative ones on the API base URL; the raw answer is handed back) and the
 * OSS upload credentials of NativeAliOss.
 */
public interface RnApiService {

    @GET
    Call<ResponseBody> getRequest(@Url String url, @QueryMap Map<String, Object> params, @HeaderMap Map<String, Object> headers);

    @FormUrlEncoded
    @POST
    Call<ResponseBody> postFormRequest(@Url String url, @FieldMap Map<String, Object> body, @HeaderMap Map<String, Object> headers);

    @POST
    Call<ResponseBody> postJsonRequest(@Url String url, @Body Map<String, Object> body, @HeaderMap Map<String, Object> headers);

    /** Same path as SignApiService.getAliOss. */
    @POST("/api/commons/oss/sts")
    Call<BaseResponse<AliOssEntity>> getAliOss(@Body Map<String, Object> params);
}
