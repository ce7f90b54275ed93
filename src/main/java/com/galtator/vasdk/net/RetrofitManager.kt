/*
 * Keeps one OkHttpClient and one Retrofit for the SDK's ApiService. getApiService creates a
 * service from the current Retrofit. executeRequest runs a call on the calling thread and turns
 * transport errors, HTTP errors and unsuccessful bodies into HttpApiResult.Error. A successful
 * response becomes Success. refreshBaseUrl rebuilds Retrofit when the base URL changes and keeps
 * the same client.
 */
package com.galtator.vasdk.net

import com.galtator.vasdk.VASDKConfig
import com.galtator.vasdk.bean.CommonResp
import com.galtator.vasdk.http.ApiService
import com.galtator.vasdk.http.FastJsonConverterFactory
import com.galtator.vasdk.http.HttpApiResult
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Response
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

object RetrofitManager {


    /**
     * Property initializers run in declaration order before the init block, so baseUrl is set
     * before createRetrofit reads it.
     */
    private var baseUrl: String = getBaseUrl(VASDKConfig.getInstance().debug)


    private lateinit var retrofit: Retrofit
    private lateinit var okHttpClient: OkHttpClient

    init {
        // The client must exist first, because createRetrofit reads the lateinit okHttpClient, and
        // reading it uninitialized would throw.
        createOkHttpClient()
        createRetrofit()
    }

    private fun getBaseUrl(isDebug: Boolean): String {
        return "https://api.example"
    }

    private fun createOkHttpClient() {
        // Each timeout is 20 * 1000 = 20000 ms, which is 20 seconds.
        okHttpClient =
            OkHttpClient.Builder()
                .connectTimeout(20*1000.toLong(), TimeUnit.MILLISECONDS)
                .readTimeout(20*1000.toLong(), TimeUnit.MILLISECONDS)
                .writeTimeout(20*1000.toLong(), TimeUnit.MILLISECONDS)
                .build()
    }

    private fun createRetrofit() {
        retrofit = Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(baseUrl)
            .addConverterFactory(FastJsonConverterFactory.create())
            .build()
    }

    fun getApiService(): ApiService {
        return retrofit.create(ApiService::class.java)
    }

    /**
     * Blocks the calling thread until the response arrives or a timeout is hit.
     */
    fun <T> executeRequest(reqCall: Call<CommonResp<T>>): HttpApiResult<T> {
        try {
            // execute()是okhttp的同步网络请求
            val response: Response<CommonResp<T>> = reqCall.execute()

            if (response.isSuccessful()) {
                val bodyRsp = response.body()
                // A null body or isSuccess false gives Error, with the body's code or -1 and its
                // message or an empty string.
                if (bodyRsp?.isSuccess==true) {
                    val data: T? = bodyRsp.data
                    return HttpApiResult.Success(data, bodyRsp.code, bodyRsp.message)
                }else {
                    return HttpApiResult.Error(bodyRsp?.code ?: -1, bodyRsp?.message ?: "")
                }
            } else {
                // A non-2xx status, for example 500, gives Error(500, ...), and the body is not
                // read.
                return HttpApiResult.Error(response.code(), "请求接口异常错误")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any thrown exception, such as a timeout or a conversion failure, is reported as code
            // -100.
            return HttpApiResult.Error(-100, "请求接口异常错误")
        }
    }

    /**
     * Services obtained earlier from getApiService keep the old Retrofit and base URL. Only later
     * calls see the rebuilt one.
     */
    fun refreshBaseUrl(isEnvirChange: Boolean) {
        val newBaseUrl = getBaseUrl(isEnvirChange)
        if (newBaseUrl != baseUrl) {
            baseUrl = newBaseUrl
            createRetrofit()
        }
    }
}
