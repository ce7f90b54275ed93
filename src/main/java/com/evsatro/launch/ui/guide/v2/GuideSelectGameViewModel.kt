/*
 * Fetches recommended games, exposes them as up to three pages of sixteen, and saves a chosen
 * game. getRecommendedGames sends the API call through loading-count, lifecycle, scheduler and
 * exception transformers, then posts the pages, or null on error, to LiveData that the activity
 * observes. bindGame stores the game as a JSON string under "bindingGame" and sends a click event
 * with its id.
 */
package com.evsatro.launch.ui.guide.v2

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.evsatro.base.common.GameEntity
import com.evsatro.base.http.ApiDisposableObserver
import com.evsatro.base.utils.ClickEventTracker
import com.evsatro.core.base.BaseModel
import com.evsatro.core.base.BaseViewModel
import com.evsatro.core.base.v2.LoadingCountProcessorTransformer
import com.evsatro.core.http.RetrofitClient
import com.evsatro.core.utils.RxUtils
import com.evsatro.core.utils.SPUtils
import com.evsatro.launch.base.LaunchApiService

class GuideSelectGameViewModel(application: Application) : BaseViewModel<BaseModel>(application) {
    /**
     * Holds the game pages; a null value signals a failed request.
     */
    private val _mRecommendedGamesLiveData: MutableLiveData<List<List<GameEntity>>> = MutableLiveData()

    /**
     * Read-only view, so only this class can post values.
     */
    val mRecommendedGamesLiveData: LiveData<List<List<GameEntity>>>
        get() = _mRecommendedGamesLiveData

    fun getRecommendedGames() {
        RetrofitClient.getInstance().create(LaunchApiService::class.java)
            .getRecommendedGames()
            .compose(LoadingCountProcessorTransformer(this))
            .compose(RxUtils.bindToLifecycle(lifecycleProvider))
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any>() {
                override fun onResult(result: Any) {
                    // Because of erasure, only the List type is checked at runtime; a result that
                    // is not a list returns without posting.
                    val gameList: List<GameEntity> = result as? List<GameEntity> ?: return
                    if (gameList.isEmpty()) return
                    // Keeps at most 48 games in pages of 16: 50 games give three full pages, and
                    // 20 give pages of 16 and 4.
                    _mRecommendedGamesLiveData.value = gameList.take(48).chunked(16)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // Null makes the observer show the error view.
                    _mRecommendedGamesLiveData.value = null
                }
            })
    }

    fun bindGame(gameEntity: GameEntity) {
        // Any exception from serializing or tracking is swallowed, so the caller goes on to
        // navigate regardless.
        try {
            // If the conversion does not yield a JSONObject, an empty string is stored instead.
            val gameDataString =
                (JSON.toJSON(gameEntity) as? JSONObject)?.toJSONString()
                    ?: ""
                    SPUtils.getInstance().put("bindingGame", gameDataString)
            val eventMap = HashMap<String, Any>()
            eventMap["gameId"] = gameEntity.id
            ClickEventTracker.trackClickEventNew(
                "选择感兴趣的游戏",
                "Button",
                "GuideSelectGameActivity",
                eventMap
            )
        } catch (e: Exception) {
        }
    }
}
