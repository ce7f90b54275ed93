/*
 * Decides whether a guide for following an official account should show, fetches a link and opens
 * it in the browser, and reports click and exposure tracking events. The guide decision combines a
 * process-wide page type held in the companion with the last-shown time saved in SPUtils. Callers
 * set the page type before checking, and updateShowTime records the showing and clears the page
 * type.
 */
package com.evsatro.base.utils

import android.content.Context
import androidx.collection.ArrayMap
import com.evsatro.base.base.BaseApiService
import com.evsatro.base.common.PzWxUrlEntity
import com.evsatro.base.http.ApiDisposableObserver
import com.evsatro.base.http.CommonRequest
import com.evsatro.core.base.AppManager
import com.evsatro.core.http.RetrofitClient
import com.evsatro.core.utils.DateUtils
import com.evsatro.core.utils.RxUtils
import com.evsatro.core.utils.SPUtils

/**
 * 说明:公众号关注封装类
 */
class OfficialAccountFollowWrapper {

    companion object {
        private const val CACHE_KEY_OFFICIAL_ACCOUNT_TIME = "official_account_time"
        /**
         * Static, so every instance and caller shares one value until it is reset or overwritten.
         */
        private var mPageType: String? = null
        const val PAGE_TYPE_EXPORT: String = "export"
        const val PAGE_TYPE_ENTRANCE: String = "entrance"

        @JvmStatic
        fun getMPageType(): String? {
            return mPageType
        }

        @JvmStatic
        fun setMPageType(pageType: String?) {
            mPageType = pageType
        }


        /**
         * Clearing the page type makes checkOfficialAccountGuideShown return false until the page
         * type is set to export again.
         */
        fun updateShowTime() {
            val curTime = System.currentTimeMillis()
            SPUtils.getInstance().put(CACHE_KEY_OFFICIAL_ACCOUNT_TIME, curTime)
            setMPageType(null)
        }

        /**
         * Returns true only for the export page type. On first use (no saved time) that alone is
         * enough. Otherwise at least 3 days must also separate the saved time and now, so a guide
         * saved 2 days ago stays hidden even on export.
         */
        fun checkOfficialAccountGuideShown(): Boolean {
            var isThreeDaysLater = false
            val lastTime = SPUtils.getInstance().getLong(CACHE_KEY_OFFICIAL_ACCOUNT_TIME, 0)
            if (lastTime == 0L) {
                return mPageType == PAGE_TYPE_EXPORT
            }
            val curTime = System.currentTimeMillis()
            // Both millisecond values become date strings before DateUtils computes the day
            // interval.
            val lastTimeStamp = DateUtils.stampToDate(lastTime.toString())
            val curTimeStamp = DateUtils.stampToDate(curTime.toString())
            if (DateUtils.calcIntervalDays(lastTimeStamp, curTimeStamp) >= 3) {
                isThreeDaysLater = true
            }
            return mPageType == PAGE_TYPE_EXPORT && isThreeDaysLater
        }
    }


    fun getPzWxUrl() {
        val requestEntity = CommonRequest<Any>()
        val data = ArrayMap<String, Any>()
        requestEntity.setAction(data)
        RetrofitClient.getInstance().create(BaseApiService::class.java)
            .getPzWxUrl(requestEntity)
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any>() {
                // A result that is not a PzWxUrlEntity, or one whose openlink is null, opens
                // nothing.
                override fun onResult(t: Any) {
                    var result = t as? PzWxUrlEntity
                    result?.let { entity ->
                        entity.openlink?.let { url ->
                            OutLinkUtils.jumpGhToBrowser(
                                AppManager.getAppManager().currentActivity() as Context,
                                url
                            )
                        }
                    }
                }

                // Failures are swallowed, so the user gets no feedback.
                override fun onError(e: Throwable) {
                }

            })
    }

    //点击事件
    fun onClickTrackEvent(eventName: String, pageUrl: String, source: String) {
        // The source is sent as the only extra property, with the element type fixed to Button.
        val eventMap = androidx.collection.ArrayMap<String, String>()
        eventMap["source"] = source
        ClickEventTracker.trackClickEventNew(eventName, "Button", pageUrl, eventMap)
    }

    //曝光事件
    fun onExposureEventTracker(eventName: String, pageUrl: String, source: String) {
        val exposureMap = androidx.collection.ArrayMap<String, String>()
        exposureMap["source"] = source
        // The exposure is stamped with the current time in milliseconds.
        com.evsatro.base.utils.ExposureEventTracker.ExposureEvent(
            eventName,
            pageUrl,
            System.currentTimeMillis(),
            exposureMap
        )
    }
}
