/*
 * Claims a login gift by chaining backend calls and reports the outcome only through the caller's
 * success and failure callbacks. claimCoupon picks a path by activity type: type 0 checks the
 * coupon activity and then grants the award, and type 1 reads the remaining draw count and then
 * joins the draw. Each next request starts inside the previous result handler, so the calls run
 * strictly in sequence, and no state is kept between them.
 */
package com.evsatro.base.coupon

import androidx.collection.ArrayMap
import com.evsatro.base.base.BaseApiService
import com.evsatro.base.common.CouponActivityEntity
import com.evsatro.base.common.UserDrawNumLeftEntity
import com.evsatro.base.http.ApiDisposableObserver
import com.evsatro.core.http.RetrofitClient
import com.evsatro.core.utils.RxUtils
import com.evsatro.core.utils.toast.Toaster
import kotlin.jvm.JvmStatic

object LoginCouponClaimer {

    @JvmStatic
    fun claimCoupon(activityType: Int, activityId: Long?, onSuccess: () -> Unit, onFailed: (String?) -> Unit) {
        // A null or zero id returns without calling either callback, so a caller waiting on a
        // result gets none.
        if (activityId == null || activityId == 0L) return
        val idStr = activityId.toString()
        // For example, type 0 with id 123 sends "123" as ljActivityId to the coupon check; any
        // type other than 0 or 1 fails with a message.
        when (activityType) {
            0 -> checkCouponActivity(idStr, onSuccess, onFailed)  // 优惠券
            1 -> getUserDrawNumLeft(idStr, onSuccess, onFailed)   // 抽奖
            else -> onFailed("未知活动类型")
        }
    }

    private fun checkCouponActivity(activityId: String, onSuccess: () -> Unit, onFailed: (String?) -> Unit) {
        val params = ArrayMap<String, Any>()
        params["ljActivityId"] = activityId
        RetrofitClient.getInstance().create(BaseApiService::class.java).checkCouponActivity(params)
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any>() {
                override fun onResult(result: Any?) {
                    // A result that is not a CouponActivityEntity, null included, is not a
                    // refusal; the grant is still attempted.
                    val couponActivity = result as? CouponActivityEntity
                    if (couponActivity == null) {
                        grantAwardNewUser(activityId, onSuccess, onFailed)
                        return
                    }
                    // The != true and == true checks make a null flag count as not a target user
                    // and as not yet received.
                    if (couponActivity.isTargetUser != true) {
                        Toaster.showShort("抱歉，新用户才可以领取哦~")
                        onFailed(null)
                        return
                    }
                    if (couponActivity.received == true) {
                        Toaster.showShort("您已领取过该礼包")
                        onFailed(null)
                        return
                    }
                    grantAwardNewUser(activityId, onSuccess, onFailed)
                }

                override fun onError(e: Throwable) {
                    // The observer's own error handling runs first, then the exception message
                    // goes to the caller.
                    super.onError(e)
                    onFailed(e.message)
                }
            })
    }

    private fun grantAwardNewUser(activityId: String, onSuccess: () -> Unit, onFailed: (String?) -> Unit) {
        val params = ArrayMap<String, Any>()
        params["ljActivityId"] = activityId
        RetrofitClient.getInstance().create(BaseApiService::class.java).grantAwardNewUser(params)
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any>() {
                override fun onResult(result: Any?) {
                    // Any non-error grant response, whatever its value, shows the success toast
                    // before the caller is told.
                    Toaster.showShort("领取成功")
                    onSuccess()
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    onFailed(e.message)
                }
            })
    }

    private fun getUserDrawNumLeft(activityId: String, onSuccess: () -> Unit, onFailed: (String?) -> Unit) {
        RetrofitClient.getInstance().create(BaseApiService::class.java).getUserDrawNumLeft(activityId, "DRAW")
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any>() {
                override fun onResult(result: Any?) {
                    val entity = result as? UserDrawNumLeftEntity
                    // A missing entity or count reads as 0, so a count of 0 or -1 fails with the
                    // no-draws message and no draw is joined.
                    val leftNum = entity?.userDrawNum ?: 0L
                    if (leftNum <= 0L) {
                        onFailed("无可抽奖次数")
                        return
                    }
                    doNewActivity(activityId, onSuccess, onFailed)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // Unlike the coupon path, draw errors reach the caller with a null message.
                    onFailed(null)
                }
            })
    }

    private fun doNewActivity(activityId: String, onSuccess: () -> Unit, onFailed: (String?) -> Unit) {
        val params = ArrayMap<String, Any>()
        // The join sends the id under activityId rather than ljActivityId, with DRAW both as the
        // first call argument and in the body.
        params["userJoinSource"] = "self_get"
        params["activityId"] = activityId
        params["activityType"] = "DRAW"
        RetrofitClient.getInstance().create(BaseApiService::class.java).doNewActivity("DRAW", params)
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any>() {
                override fun onResult(data: Any?) {
                    // The join result is ignored; any non-error response counts as success.
                    onSuccess()
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    onFailed(null)
                }
            })
    }
}
