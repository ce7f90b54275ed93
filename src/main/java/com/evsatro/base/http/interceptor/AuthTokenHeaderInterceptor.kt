package com.evsatro.base.http.interceptor

import com.evsatro.base.base.BaseKtApiService
import com.evsatro.base.utils.AuthTokenHelper
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Authorization of the auth server's calls: the token endpoint gets the client authorization the
 * login page handed over, every other call the user's bearer token; a call that sets its own
 * Authorization, or when there is none to give, goes as it is.
 */
class AuthTokenHeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val authorization = if (request.url.encodedPath.endsWith(BaseKtApiService.PATH_OAUTH2_TOKEN)) {
            AuthTokenHelper.getAuthorization()
        } else {
            AuthTokenHelper.getBearerAuthorization()
        }
        if (authorization.isEmpty() || request.header("Authorization") != null) {
            return chain.proceed(request)
        }
        return chain.proceed(request.newBuilder().header("Authorization", authorization).build())
    }
}
