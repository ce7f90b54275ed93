/*
 * Refreshes the auth token, then fetches a user login result and saves its token. Each outcome is
 * reported to the model through onRefreshTokenResult.
 */
package com.evsatro.other.ui.activity.web.viewmodel

import com.evsatro.base.common.AuthTokenInfoEntity
import com.evsatro.base.common.UserLoginInfoEntity
import com.evsatro.base.http.handleResponse
import com.evsatro.base.utils.AuthLoginH5Helper
import com.evsatro.base.utils.PanZhiUtils

internal class PZH5ViewModelRefreshTokenWork(private val tokenBean: AuthTokenInfoEntity,private val model: PZH5ViewModel){
    suspend fun execute(){
        try {
            val refreshTokenInfoEntity = AuthLoginH5Helper().refreshToken(tokenBean)
            if (refreshTokenInfoEntity==null){
                model.onRefreshTokenResult(false)
                return
            }
            // A refresh with no access token still counts as success, and the user-token fetch is
            // skipped.
            if (refreshTokenInfoEntity.accessToken.isNullOrEmpty()){
                model.onRefreshTokenResult(true)
                return
            }
            val userLoginResult = AuthLoginH5Helper().getUserToken(model.getApplication(),tokenBean)
            val userInfo = userLoginResult?.handleResponse<UserLoginInfoEntity>()
            // Success needs a handled user login entity, and a null token is saved as an empty
            // string.
            if (userInfo!=null){
                PanZhiUtils.saveToken(userInfo.token ?: "")
                model.onRefreshTokenResult(true)
            }else{
                model.onRefreshTokenResult(false)
            }
        }catch (e:Exception){
            e.printStackTrace()
            // On any exception, the result is true only when the helper holds expired-response
            // error data.
            model.onRefreshTokenResult(AuthLoginH5Helper.getExpiredResponseErrorData()!=null)
        }
    }
}
