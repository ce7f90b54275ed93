/*
 * Drives account login, SMS codes, entry status, supported games and valuation records through
 * RxJava requests from AccountDrModel, and reports each outcome on a LiveData that the UI
 * observes. Each request gets the same transformer chain and an ApiDisposableObserver whose
 * onResult writes one LiveData. The one exception is that getValuationRecords adds the loading
 * counter only for page 1. The login methods store the returned token through PanZhiUtils and post
 * true to the login result. Loading valuation records clears the token and posts false when the
 * server answers NOT_LOGGED_IN. The login-result and next-action LiveData are handed to
 * GhReleaseGoodsWrapper in init, which checkValuationRecordData then drives.
 */
package com.evsatro.goods.ui.activity.isell

import android.app.Application
import androidx.collection.ArrayMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evsatro.base.http.ApiDisposableObserver
import com.evsatro.base.http.PageRequest
import com.evsatro.base.http.PageResponse
import com.evsatro.base.utils.GhReleaseGoodsWrapper
import com.evsatro.base.utils.PanZhiUtils
import com.evsatro.core.base.BaseViewModel
import com.evsatro.core.base.v2.LoadingCountProcessorTransformer
import com.evsatro.core.http.BaseResponse
import com.evsatro.core.utils.RxUtils
import com.evsatro.goods.entity.LoginRegisterDoctorEntity
import com.evsatro.goods.entity.ValuationRecordItemEntity

/**
 * 账号医仓ViewModel
 */
class AccountDrViewModel(application: Application) : BaseViewModel<AccountDrModel>(application, AccountDrModel()) {

    /**
     * Created once per view model; it is given two of the LiveData below in init and is then
     * called by checkValuationRecordData.
     */
    private val mGhReleaseGoodsWrapper = GhReleaseGoodsWrapper()

    /**
     * Set to true after each successful login, and to false by getValuationRecords when the
     * session is reported as not logged in; the same instance is also given to the wrapper.
     */
    private val _mLoginResultLiveData = MutableLiveData<Boolean>()
    val mLoginResultLiveData: LiveData<Boolean> = _mLoginResultLiveData

    /**
     * Set to true only when loginBySmsCode receives an SMS_CODE_ERROR response, which skips that
     * method's normal result handling.
     */
    private val _mCodeErrorLiveData = MutableLiveData<Boolean>()
    val mCodeErrorLiveData: LiveData<Boolean> = _mCodeErrorLiveData

    private val _mSmsCodeResultLiveData = MutableLiveData<Boolean>()
    val mSmsCodeResultLiveData: LiveData<Boolean> = _mSmsCodeResultLiveData

    private val _mSupportGamesLiveData = MutableLiveData<List<String>>()
    val mSupportGamesLiveData: LiveData<List<String>> = _mSupportGamesLiveData

    private val _mEntryStatusLiveData = MutableLiveData<Boolean>()
    val mEntryStatusLiveData: LiveData<Boolean> = _mEntryStatusLiveData

    /**
     * Nullable because null is posted on request error, and also when the result is not a
     * PageResponse or has no records.
     */
    private val _mValuationRecordsLiveData = MutableLiveData<List<ValuationRecordItemEntity>?>()
    val mValuationRecordsLiveData: LiveData<List<ValuationRecordItemEntity>?> = _mValuationRecordsLiveData

    private val _mValuationRecordDetailLiveData = MutableLiveData<ValuationRecordItemEntity>()
    val mValuationRecordDetailLiveData: LiveData<ValuationRecordItemEntity> = _mValuationRecordDetailLiveData

    private val _mNextActionLiveData = MutableLiveData<Boolean>()
    val mNextActionLiveData: LiveData<Boolean> = _mNextActionLiveData

    init {
        // The wrapper gets the private mutable instances rather than the read-only views, so it
        // can post values to them directly.
        mGhReleaseGoodsWrapper.setLiveDatas(_mLoginResultLiveData, _mNextActionLiveData)
    }

    /**
     * 登出账号（仅清除token）
     */
    fun logout() {
        // The token is cleared by storing an empty string; getValuationRecords also calls this
        // when the server reports the session as not logged in.
        PanZhiUtils.setAccountDrToken("")
    }

    /**
     * 一键登录
     */
    fun loginByOneClick() {
        // The same four transformers wrap every request in this class: a loading counter bound to
        // this view model, lifecycle binding, scheduling and exception mapping.
        model.loginByOneClick()
            .compose(LoadingCountProcessorTransformer(this))
            .compose(RxUtils.bindToLifecycle(lifecycleProvider))
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any?>() {
                override fun onResult(result: Any?) {
                    // A non-String result, including null, stores an empty token, but login
                    // success is still posted.
                    val token = result as? String
                    PanZhiUtils.setAccountDrToken(token ?: "")
                    _mLoginResultLiveData.value = true
                }
            })
    }

    /**
     * 医仓账号登录
     */
    fun loginRegisterDoctor() {
        model.loginRegisterDoctor()
            .compose(LoadingCountProcessorTransformer(this))
            .compose(RxUtils.bindToLifecycle(lifecycleProvider))
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any?>() {
                override fun onResult(result: Any?) {
                    // Here the token comes from the entity's accessToken rather than from the raw
                    // result; a missing entity or token is stored as an empty string.
                    val entity = result as? LoginRegisterDoctorEntity
                    val token = entity?.accessToken ?: ""
                    PanZhiUtils.setAccountDrToken(token)
                    _mLoginResultLiveData.value = true
                }
            })
    }

    /**
     * 短信登录
     * @param phone 手机号
     * @param code 验证码
     */
    fun loginBySmsCode(phone: String?, code: String?) {
        model.loginBySmsCode(phone, code)
            .compose(LoadingCountProcessorTransformer(this))
            .compose(RxUtils.bindToLifecycle(lifecycleProvider))
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any?>() {
                override fun onResult(result: Any?) {
                    val token = result as? String
                    PanZhiUtils.setAccountDrToken(token ?: "")
                    _mLoginResultLiveData.value = true
                }

                // Inspects each response before super.onNext passes it on; on SMS_CODE_ERROR it
                // returns early, so this method stores no token and posts no login result, only
                // the code-error flag.
                override fun onNext(result: Any) {
                    val responseError = (result as? BaseResponse<*>)?.info
                    if (responseError == "SMS_CODE_ERROR") {
                        _mCodeErrorLiveData.value = true
                        return
                    }
                    super.onNext(result)
                }
            })
    }

    /**
     * 发送短信验证码
     * @param phone 手机号
     */
    fun sendSmsCode(phone: String) {
        model.sendSmsCode(phone)
            .compose(LoadingCountProcessorTransformer(this))
            .compose(RxUtils.bindToLifecycle(lifecycleProvider))
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any?>() {
                override fun onResult(result: Any?) {
                    // The payload is ignored; any response that reaches onResult counts as the
                    // code having been sent.
                    _mSmsCodeResultLiveData.value = true
                }
            })
    }

    /**
     * 获取支持游戏列表
     */
    fun getSupportGames() {
        model.getSupportGames()
            .compose(LoadingCountProcessorTransformer(this))
            .compose(RxUtils.bindToLifecycle(lifecycleProvider))
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any?>() {
                override fun onResult(result: Any?) {
                    // The as? cast only checks that the result is a List, because element types
                    // are erased; a non-List result posts null.
                    val games = result as? List<String>
                    _mSupportGamesLiveData.value = games
                }
            })
    }

    /**
     * 获取入驻状态
     */
    fun getEntryStatus() {
        model.getEntryStatus()
            .compose(LoadingCountProcessorTransformer(this))
            .compose(RxUtils.bindToLifecycle(lifecycleProvider))
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any?>() {
                override fun onResult(result: Any?) {
                    // The as? binds tighter than the elvis operator, so a null or non-Boolean
                    // result posts true.
                    _mEntryStatusLiveData.value = result as? Boolean ?: true
                }
            })
    }

    /**
     * 获取估值记录
     * @param pageNum 页码
     * @param token token
     */
    fun getValuationRecords(pageNum: Int, token: String) {
        // The token travels in the paged request's action map under the key token; page size is
        // fixed at 20, so pageNum 3 asks for records 41 to 60.
        val action = ArrayMap<String, Any>()
        action["token"] = token
        val request = PageRequest<ArrayMap<String, Any>>(pageNum, 20).apply {
            this.action = action
        }

        var observable = model.getValuationRecords(request)

        // 只在第一页时显示加载动画
        if (pageNum == 1) {
            // Reassigning observable keeps the rest of the chain identical whether or not the
            // loading counter was added.
            observable = observable.compose(LoadingCountProcessorTransformer(this))
        }

        observable.compose(RxUtils.bindToLifecycle(lifecycleProvider))
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any?>() {
                override fun onResult(result: Any?) {
                    val records = (result as? PageResponse<ValuationRecordItemEntity>)?.records
                    _mValuationRecordsLiveData.value = records
                }

                override fun onNext(result: Any) {
                    // On NOT_LOGGED_IN the method returns before super.onNext, so the records
                    // LiveData is not updated; only the token is cleared and false is posted.
                    if (!checkAccountDrLoginStatus(result)) {
                        // 未登录，清除token并通知登录失效
                        logout()
                        _mLoginResultLiveData.value = false
                        return
                    }
                    super.onNext(result)
                }

                override fun onError(e: Throwable) {
                    // After the base error handling runs, null is posted so that observers of the
                    // records see the failure.
                    super.onError(e)
                    _mValuationRecordsLiveData.value = null
                }
            })
    }

    /**
     * 检查账号医仓的登录状态
     */
    private fun checkAccountDrLoginStatus(result: Any?): Boolean {
        val response = result as? BaseResponse<*>
        // Any result other than a BaseResponse with info NOT_LOGGED_IN counts as logged in,
        // including a result that is not a BaseResponse at all.
        return response?.info != "NOT_LOGGED_IN"
    }

    /**
     * 校验估值记录数据
     * @param itemData 估值记录数据
     */
    fun checkValuationRecordData(itemData: ValuationRecordItemEntity) {
        // A null game id is sent as 0L; the remaining arguments are the same for every item, and
        // only the two ids come from itemData.
        mGhReleaseGoodsWrapper.getGameInfo(itemData.pzGameId ?: 0L,
            false,true, emptyList(), itemData.id, "快速转卖", false)
    }
}
