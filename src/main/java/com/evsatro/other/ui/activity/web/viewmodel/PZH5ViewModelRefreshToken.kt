/*
 * Runs the token-refresh work on the IO dispatcher, so the caller suspends until the work has
 * reported to the model.
 */
package com.evsatro.other.ui.activity.web.viewmodel

import com.evsatro.base.common.AuthTokenInfoEntity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class PZH5ViewModelRefreshToken(private val tokenBean:AuthTokenInfoEntity,private val model:PZH5ViewModel) {
    suspend fun execute(){
        withContext(Dispatchers.IO){
            PZH5ViewModelRefreshTokenWork(tokenBean, model).execute()
        }
    }
}
