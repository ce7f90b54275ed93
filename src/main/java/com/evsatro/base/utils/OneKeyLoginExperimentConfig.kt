/*
 * Tracks which one-key-login experiment groups the current user is in and, when a group's trigger
 * condition is met, opens the login page once per group and reports where it was triggered.
 * initCurrentExperimentGroup arms the triggers from a comma-separated group string.
 * performExperimentAction (tab switches), onPagePause/onPageResume and
 * performCouponDialogExperimentAction then check group, login state and the completed set before
 * calling completeExperiment. The goods-list trigger waits for a 45-second countdown and defers to
 * the next resume or tab return if the page was left. The coupon trigger caches an activity id
 * that performClaimCoupon later turns into a chain of claim requests, chosen by the id lists that
 * getActivityConfigData loads once.
 */
package com.evsatro.base.utils

import androidx.collection.ArrayMap

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONObject
import com.evsatro.base.base.BaseApiService
import com.evsatro.base.common.ActivityDecorationDetailEntity
import com.evsatro.base.common.CouponActivityEntity
import com.evsatro.base.common.UserDrawNumLeftEntity
import com.evsatro.base.http.ApiDisposableObserver
import com.evsatro.base.track.TriggerLoginEventUtils
import com.evsatro.core.http.RetrofitClient
import com.evsatro.core.utils.RxUtils
import com.evsatro.core.utils.toast.Toaster

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import kotlin.jvm.JvmStatic

/**
 * 一键登录实验分组工具类
 *
 * 目前有3个实验组如下：
 * 1、首页前弹一键登录
 * 2、首页领券弹框登录
 * 3、商列前弹一键登录
 *
 * 打开登录页面时会上报触发位置 mClickLocation，埋点使用。
 * 用户可能同时进入多个实验组。
 */
object OneKeyLoginExperimentConfig {

    /**
     * Marker with SOURCE retention, used on initCurrentExperimentGroup's parameter; its constants
     * are the group ids that appear in the comma-separated group string.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class ExperimentGroupType {
        companion object {
            /**
             * 首页前弹一键登录
             */
            const val TYPE_LOGIN = "1"
            /**
             * 首页领券弹框登录
             */
            const val TYPE_DIALOG = "2"
            /**
             * 商列前弹一键登录
             */
            const val TYPE_GOODS_LIST = "3"
        }
    }

    /**
     * 通过实验组打开登录页面标识
     */
    @JvmStatic
    var mExperimentGroupLogin = false

    /**
     * 缓存领券弹窗的活动id，登录后领取新用户券
     */
    private var mActivityId: String? = null

    /**
     * 是否进入实验组
     */
    @JvmStatic
    var mInExperimentGroup = false

    /**
     * 打开登录页面的触发位置（埋点使用）
     */
    private var mClickLocation: String? = null

    /**
     * 展示弹框
     */
    @JvmStatic
    var mShowLoginDialog = false

    /**
     * 当前用户进入的实验组集合（可能是多个）
     */
    @JvmStatic
    private var mCurrentExperimentGroupTypes = mutableSetOf<String>()

    /**
     * 记录已经完成的实验类型
     */
    private val mCompletedExperiments = mutableSetOf<String>()


    /**
     * Set when the user leaves tab 1 or the page pauses, cleared on return; the countdown's
     * onFinish reads it to choose between opening login now and deferring through
     * mCountDownFinished.
     */
    private var mPausedGoodsList = false
    /**
     * Cached result of whether TYPE_GOODS_LIST is in the group set; only
     * initCurrentExperimentGroup writes it.
     */
    private var mExistGoodsListExperimentGroup = false

    /**
     * Last tab index passed to performExperimentAction; 0 is the home trigger and 1 the goods-list
     * trigger, and pause/resume act only while it is 1.
     */
    private var mCurrentPageIndex = 0


    /**
     * Serves both as the number of ticks taken and as the starting value of the remaining-seconds
     * count.
     */
    private const val GOODS_LIST_SECONDS = 45L
    /**
     * Non-null from startCountDown until stopCountDown; after a normal finish it stays set but
     * reports itself disposed.
     */
    private var countDownDisposable: Disposable? = null
    /**
     * True once the countdown finished while the list was paused or away; only
     * initCurrentExperimentGroup resets it.
     */
    private var mCountDownFinished = false

    /**
     * 旧新人活动ID
     */
    private val mOldActivityIds = mutableListOf<String>()
    /**
     * 新人活动ID
     */
    private val mNewActivityIds = mutableListOf<String>()

    /**
     * APP架构已启动标识
     * */
    @JvmStatic
    var mFirstEnterAppFlag = false

    /**
     * 获取一键登录实验的新人活动配置（只请求一次）
     * */
    @JvmStatic
    fun getActivityConfigData() {
        // The flag is set before the request, so a failed request is not repeated while the
        // process lives.
        if (mFirstEnterAppFlag) return
        mFirstEnterAppFlag = true
        RetrofitClient.getInstance().create(BaseApiService::class.java)
            .configNew("QUICKLY_LOGIN_EXPERIMENT_ACTIVITY_CONFIG")
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any>() {
                override fun onResult(result: Any?) {
                    try {
                        // Expects a JSON string whose "oldIds" and "newIds" are comma-separated
                        // ids, e.g. "a,b" becomes ["a","b"]; a missing key gives null and is
                        // skipped, and any parse error leaves the lists unchanged.
                        if (result is String && result.isNotEmpty()) {
                            val jsonObject = JSONObject.parseObject(result)
                            val oldIds = jsonObject.getString("oldIds")?.split(",")
                            if (oldIds != null && oldIds.isNotEmpty()) {
                                mOldActivityIds.addAll(oldIds)
                            }
                            val newIds = jsonObject.getString("newIds")?.split(",")
                            if (newIds != null && newIds.isNotEmpty()) {
                                mNewActivityIds.addAll(newIds)
                            }
                        }
                    } catch (e: Exception) {
                    }
                }

                // On failure both lists stay empty, so a later claim matches neither list and
                // nothing is claimed.
                override fun onError(e: Throwable) {
                    //异常不处理
                }
            })
    }

    /**
     * 把所有状态都重置
     */
    @JvmStatic
    fun completeExperiments() {
        // Every trigger also requires mInExperimentGroup; the goods-list countdown is stopped as well.
        mInExperimentGroup = false
        // Disposing the countdown here keeps its onFinish from opening login after the reset.
        stopCountDown()
        mCompletedExperiments.clear()
        // mCountDownFinished, mPausedGoodsList and mActivityId keep their values; with the group
        // set empty, performClaimCoupon can no longer pass its check.
        mCurrentExperimentGroupTypes.clear()
    }

    /**
     * 初始化当前进入的实验组，进入哪些组根据参数值来
     */
    @JvmStatic
    fun initCurrentExperimentGroup(@ExperimentGroupType type: String) {
        // Everything is cleared first, so a second call replaces the earlier groups instead of
        // merging with them.
        mCompletedExperiments.clear()
        mCurrentExperimentGroupTypes.clear()
        mCountDownFinished = false
        mInExperimentGroup = false
        mExistGoodsListExperimentGroup = false
        // An empty type returns after clearing the groups and flags, so no trigger
        // fires.
        if (type.isEmpty()) return
        // E.g. "1,3" gives {"1","3"}: the home and goods-list triggers are armed, the coupon
        // dialog is not; duplicates collapse and unknown ids are stored but checked by no trigger.
        mCurrentExperimentGroupTypes.addAll(type.split(",").toSet())
        //是否进入实验组
        mInExperimentGroup = true
        mExistGoodsListExperimentGroup = mCurrentExperimentGroupTypes.contains(ExperimentGroupType.TYPE_GOODS_LIST)
    }

    /**
     * 启动45秒倒计时
     */
    @JvmStatic
    fun startCountDown(
        onTick: (Long) -> Unit = {},
        onFinish: () -> Unit = {}
    ) {
        // Stopping first keeps at most one interval subscription alive.
        stopCountDown()
        // interval emits 0..44 one second apart, map turns them into 45..1, and completion after
        // the 45th tick calls onFinish on the main thread; an error only prints and never calls
        // onFinish.
        countDownDisposable = Observable.interval(1, TimeUnit.SECONDS)
            .take(GOODS_LIST_SECONDS)
            .map { (GOODS_LIST_SECONDS - it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { remaining -> onTick(remaining) },
                { it.printStackTrace() },
                { onFinish() }
            )
    }

    /**
     * 停止倒计时
     */
    @JvmStatic
    fun stopCountDown() {
        try {
            // Disposing before completion means onFinish never runs; nulling the field makes
            // isCountDownRunning return false.
            countDownDisposable?.takeIf { !it.isDisposed }?.dispose()
            countDownDisposable = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 倒计时是否还在运行
     */
    @JvmStatic
    fun isCountDownRunning(): Boolean {
        // After a normal finish the subscriber reports itself disposed, so this returns false even
        // though the field is still set.
        return countDownDisposable?.let { !it.isDisposed } ?: false
    }

    /**
     * 打开登录页面登录（弹窗样式）
     */
    @JvmStatic
    private fun completeExperiment() {
        // Nothing in this object resets these two flags once set.
        mShowLoginDialog = true
        //标识通过实验组打开登录页面
        mExperimentGroupLogin = true
        ARouter.getInstance().build("/sign/Login").navigation()
        // Reports the location each caller stored in mClickLocation just before calling this
        // method.
        TriggerLoginEventUtils.onHomeEvent(mClickLocation)
    }

    /**
     * ➡️ 页面暂停时调用
     */
    @JvmStatic
    fun onPagePause() {
        // Uses the same four conditions as the goods-list path; the countdown keeps running while
        // paused, and only its onFinish reacts to the flag.
        if (mExistGoodsListExperimentGroup && mCurrentPageIndex == 1 && !PanZhiUtils.isLogin() && mInExperimentGroup) {
            // 商列实验未触发时标记为暂停
            if (!mCompletedExperiments.contains(ExperimentGroupType.TYPE_GOODS_LIST)) {
                mPausedGoodsList = true
            }
        }
    }

    /**
     * ➡️ 页面重新呈现时调用
     */
    @JvmStatic
    fun onPageResume() {
        if (mExistGoodsListExperimentGroup && mCurrentPageIndex == 1 && !PanZhiUtils.isLogin() && mInExperimentGroup) {
            // 判断是否已触发，实验未触发继续处理
            if (!mCompletedExperiments.contains(ExperimentGroupType.TYPE_GOODS_LIST)) {
                // Example: the user opens another page at 30 s, the countdown finishes at 45 s
                // while paused and sets mCountDownFinished, and on return this branch opens login.
                mPausedGoodsList = false
                if (mCountDownFinished) {
                    mClickLocation = "商列_挽回登录"
                    // 标记为已处理（防止重复触发）
                    mCompletedExperiments.add(ExperimentGroupType.TYPE_GOODS_LIST)
                    // 未登录直接打开登录界面
                    completeExperiment()
                }
            }
        }
    }

    /**
     * ➡️ 主页切换Tab时调用
     */
    @JvmStatic
    fun performExperimentAction(pageIndex: Int) {
        // Stored before any check so that later pause/resume calls see the current tab.
        mCurrentPageIndex = pageIndex
        // 首页选中 And 是 期望登录实验组 And 未登录 And 没有完成过该实验
        if (mCurrentExperimentGroupTypes.contains(ExperimentGroupType.TYPE_LOGIN) && pageIndex == 0 && !PanZhiUtils.isLogin()
            && mInExperimentGroup) {
            // 判断是否已触发（防止重复触发）
            if (!mCompletedExperiments.contains(ExperimentGroupType.TYPE_LOGIN)) {
                // The home trigger stops a pending goods-list countdown and returns, so the
                // goods-list logic does not run in the same call; later home visits fall through
                // to the branch below.
                stopCountDown()
                mClickLocation = "首页_前置一键登录"
                // 标记实验已完成（确保不会再次触发）
                mCompletedExperiments.add(ExperimentGroupType.TYPE_LOGIN)
                // 未登录直接打开登录界面
                completeExperiment()
                return
            }
        }
        /* 商列前弹一键登录 */
        // 不是商品列表页，标记商列已暂停
        if (pageIndex != 1) {
            // Leaving tab 1 does not stop the countdown; if it finishes while away, onFinish sets
            // mCountDownFinished and login opens on the next return to tab 1.
            mPausedGoodsList = true
            return
        }
        // 校验是否满足条件
        if (!mExistGoodsListExperimentGroup || PanZhiUtils.isLogin() || !mInExperimentGroup) {
            // The user is not, or no longer, eligible for the goods-list trigger, so a running
            // countdown is dropped.
            stopCountDown()
            return
        }
        if (!mCompletedExperiments.contains(ExperimentGroupType.TYPE_GOODS_LIST)) {
            mPausedGoodsList = false
            // A countdown that finished earlier while away opens login as soon as tab 1 is
            // selected again.
            if (mCountDownFinished) {
                mClickLocation = "商列_挽回登录"
                // 标记为已处理（防止重复触发）
                mCompletedExperiments.add(ExperimentGroupType.TYPE_GOODS_LIST)
                // 未登录直接打开登录界面
                completeExperiment()
            } else {
                // 判断当前倒计时是否已启动，启动了不再计数
                if (isCountDownRunning()) return
                // Re-selecting tab 1 does not restart the count, e.g. leaving at 20 s and
                // returning leaves 25 s to run; when it ends on tab 1 unpaused and untriggered,
                // login opens at once.
                startCountDown(onFinish = {
                    if (mPausedGoodsList || mCompletedExperiments.contains(ExperimentGroupType.TYPE_GOODS_LIST)) {
                        mCountDownFinished = true
                    } else {
                        mClickLocation = "商列_挽回登录"
                        // 标记为已处理（防止重复触发）
                        mCompletedExperiments.add(ExperimentGroupType.TYPE_GOODS_LIST)
                        // 未登录直接打开登录界面
                        completeExperiment()
                    }
                })
            }
        } else {
            // The goods-list trigger already fired, so the countdown is no longer needed.
            stopCountDown()
        }
    }

    /**
     * ➡️ 主页领券弹窗触发后调用
     * 返回值为真表示领券弹窗被拦截，改为打开登录页面，登录后再领取
     */
    @JvmStatic
    fun performCouponDialogExperimentAction(activityId: String?): Boolean {
        // 校验活动id不为空、领券弹窗实验组、未登录
        if (activityId.isNullOrEmpty() || !mCurrentExperimentGroupTypes.contains(ExperimentGroupType.TYPE_DIALOG) || PanZhiUtils.isLogin()
            || !mInExperimentGroup
        ) {
            // False lets the caller show the coupon dialog as usual.
            return false
        }
        // 判断是否已触发（防止重复触发）
        return if (!mCompletedExperiments.contains(ExperimentGroupType.TYPE_DIALOG)) {
            // Kept until performClaimCoupon uses it after login.
            mActivityId = activityId
            mClickLocation = "首页_领券弹窗"
            // 标记为已处理（防止重复触发）
            mCompletedExperiments.add(ExperimentGroupType.TYPE_DIALOG)
            // Stops the goods-list countdown so a second login page is not opened by it.
            stopCountDown()
            completeExperiment()
            true
        } else {
            false
        }
    }

    /**
     * 登录后领取领券弹窗的新人活动
     */
    @JvmStatic
    fun performClaimCoupon() {
        // mActivityId is set only by a fired dialog trigger and cleared after one claim attempt,
        // so each trigger leads to at most one claim.
        if (mCurrentExperimentGroupTypes.contains(ExperimentGroupType.TYPE_DIALOG) && PanZhiUtils.isLogin()) {
            mActivityId?.takeIf { it.isNotEmpty() }?.let {
                getActivityDecorationDetail()
            }
        }
    }

    /**
     * 使用活动id 获取领券数据
     */
    @JvmStatic
    private fun getActivityDecorationDetail() {
        val params = ArrayMap<String, Any?>().apply {
            put("id", mActivityId)
        }
        RetrofitClient.getInstance().create(BaseApiService::class.java)
            .getActivityDecorationDetail(params)
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any?>() {
                // Only an ActivityDecorationDetailEntity with status 3 is parsed; any other result
                // or status ends at the clear below.
                override fun onResult(result: Any?) {
                    (result as? ActivityDecorationDetailEntity)?.let { entity ->
                        if (entity.status == 3) {
                            var ljActivityId = ""
                            try {
                                // Takes the first component named legoGetCoupons or
                                // legoGetCouponsNew and reads
                                // configDetails.base.couponActivity.id; a missing level or a parse
                                // error leaves the id empty.
                                ljActivityId = JSONObject.parseArray(entity.dataJson)
                                    ?.firstOrNull {
                                        it is JSONObject && (it.getString("component") == ("legoGetCoupons") ||
                                                it.getString("component") == ("legoGetCouponsNew"))
                                    }?.let {
                                        (it as JSONObject).getJSONObject("configDetails")
                                            ?.getJSONObject("base")?.getJSONObject("couponActivity")
                                            ?.getString("id")
                                    } ?: ""
                            } catch (e: Exception) {
                            }
                            // The cached id picks the claim path: in the old list it checks then
                            // grants, in the new list it checks the draw count then joins; in
                            // neither list nothing is claimed, and the old list wins if the id is
                            // in both.
                            if (ljActivityId.isNotEmpty()) {
                                //新人接口领券
                                if (mOldActivityIds.contains(mActivityId)) {
                                    checkCouponActivity(ljActivityId);
                                } else if (mNewActivityIds.contains(mActivityId)) {
                                    getUserDrawNumLeft(ljActivityId)
                                }
                                // Cleared after one attempt so a repeated performClaimCoupon call
                                // does not claim again.
                                mActivityId = null
                            } else {
                                mActivityId = null
                            }
                            return
                        }
                    }
                    mActivityId = null
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // A failed detail request also drops the cached id, so the claim is not
                    // retried.
                    mActivityId = null
                }
            })
    }

    /**
     * 校验是否可领取新人礼包，可领取时发放
     */
    @JvmStatic
    private fun checkCouponActivity(ljActivityId: String) {
        val params = ArrayMap<String, Any>().apply {
            put("ljActivityId", ljActivityId)
        }
        RetrofitClient.getInstance()
            .create(BaseApiService::class.java)
            .checkCouponActivity(params)
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any?>() {
                override fun onResult(result: Any?) {
                    // A result that is not a CouponActivityEntity grants directly; otherwise
                    // isTargetUser must be true and received must not be true, a null isTargetUser
                    // counting as not a target user.
                    val data = result as? CouponActivityEntity
                    if (data == null) {
                        grantAwardNewUser(ljActivityId)
                        return
                    } else if (data.isTargetUser != true) {
                        Toaster.showShort("抱歉，新用户才可以领取哦~")
                        return
                    } else if (data.received == true) {
                        Toaster.showShort("您已领取过该礼包")
                        return
                    }
                    grantAwardNewUser(ljActivityId)
                }
            });
    }
    /**
     * 发放新用户礼包
     */
    private fun grantAwardNewUser(ljActivityId: String) {
        val params = ArrayMap<String, Any>().apply {
            put("ljActivityId", ljActivityId)
        }
        RetrofitClient.getInstance()
            .create(BaseApiService::class.java)
            .grantAwardNewUser(params)
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any?>() {
                override fun onResult(result: Any?) {
                    // Any result reaching onResult shows the success toast; the result itself is
                    // not inspected.
                    Toaster.showShort("领取成功")
                }
            });
    }
    /**
     *  获取是否能领取乐钱活动
     */
    private fun getUserDrawNumLeft(activityId: String) {
        // Queries the draw count for the coupon activity id taken from the page components, with
        // type "DRAW".
        RetrofitClient.getInstance().create(BaseApiService::class.java).getUserDrawNumLeft(activityId,"DRAW")
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any>() {
                override fun onResult(result: Any?) {
                    // A missing entity or count becomes 0 and stops here; e.g. userDrawNum 2 goes
                    // on to doNewActivity.
                    val userDrawNum = (result as? UserDrawNumLeftEntity)?.userDrawNum?:0L
                    if(userDrawNum<=0L){
                        return
                    }
                    //去参与领券
                    doNewActivity(activityId)
                }
            })
    }
    /**
     *  参与乐钱活动
     */
    internal fun doNewActivity(activityId: String) {
        // Same "DRAW" type as getUserDrawNumLeft, sent with the activity id from the page
        // components.
        val params = ArrayMap<String, Any>().apply {
            put("userJoinSource", "self_get")
            put("activityId", activityId)
            put("activityType", "DRAW")
        }
        RetrofitClient.getInstance()
            .create(BaseApiService::class.java)
            .doNewActivity("DRAW",params)
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any?>() {
                // The join result is ignored; no toast is shown on this path.
                override fun onResult(result: Any?) {

                }
            });
    }

}
