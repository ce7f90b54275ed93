/*
 * Drives the bargaining chat screen. Each public request method builds a parameter map, calls the
 * matching model endpoint, runs the stream through the shared loading, lifecycle, scheduler and
 * exception transformers, and publishes the result into one of the private MutableLiveData fields,
 * which the screen sees through read-only LiveData. Most action calls override onNext to catch two
 * kinds of server code before the base handling runs: goods price changed, and bargain expired or
 * bid check failed. Those codes surface through the shared price-changed and expired streams
 * instead of the action's own stream. Message paging also keeps a read-receipt watermark in
 * mMaxOffsetId so the same unread range is not acknowledged twice. The rest are pure helpers:
 * response-code checks, time and countdown formatting, and builders for analytics JSON payloads.
 */
package com.evsatro.msg.ui.activity.bargaincenter

import android.app.Application
import android.view.View

import androidx.collection.ArrayMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.evsatro.base.common.CommonEntity
import com.evsatro.base.common.UserEntity
import com.evsatro.base.http.ApiDisposableObserver
import com.evsatro.base.http.CommonRequest
import com.evsatro.base.track.TDHelper
import com.evsatro.base.track.toTrackText
import com.evsatro.base.utils.ClickEventTracker
import com.evsatro.base.utils.PanZhiUtils
import com.evsatro.core.base.BaseViewModel
import com.evsatro.core.base.v2.LoadingCountProcessorTransformer
import com.evsatro.core.entity.GoodsDetailsEntity
import com.evsatro.core.http.BaseResponse
import com.evsatro.core.http.ResponseThrowable
import com.evsatro.core.utils.DateUtils
import com.evsatro.core.utils.MLog
import com.evsatro.core.utils.RxUtils.bindToLifecycle
import com.evsatro.core.utils.RxUtils.exceptionTransformer
import com.evsatro.core.utils.RxUtils.schedulersTransformer
import com.evsatro.core.utils.SPUtils
import com.evsatro.core.utils.toast.Toaster
import com.evsatro.msg.entity.BargainCenterBargainingEntity
import com.evsatro.msg.entity.BargainCenterBasicInfoEntity
import com.evsatro.msg.entity.BargainCenterBuyerPhraseEntity
import com.evsatro.msg.entity.BargainCenterCounterOfferInfoEntity
import com.evsatro.msg.entity.BargainCenterEntranceEntity
import com.evsatro.msg.entity.BargainCenterEventsEntity
import com.evsatro.msg.entity.BargainCenterMsgEntity
import com.evsatro.msg.entity.BargainCenterMsgExEntity
import com.evsatro.msg.entity.BargainCenterSellerMarkParamsEntity
import com.evsatro.msg.entity.BargainUserItemInfoEntity
import com.evsatro.res.dialog.SingleButtonDialogBuilder

import org.json.JSONException
import org.json.JSONObject

/**
 * Every stream field is a private MutableLiveData written only inside this class, paired with a
 * public LiveData view of it. Several action streams only ever receive true, so observers react to
 * each emission, not to the value.
 */
class BargainCenterViewModel(application: Application) :
    BaseViewModel<BargainCenterModel>(application, BargainCenterModel()) {

    /**
     * Highest message offsetId acknowledged as read so far in this ViewModel. It starts at 0 and
     * changes only in postBargainCenterMsgAck's success callback. pullMsgHistoryList compares
     * against it to decide whether a new read receipt is needed.
     */
    private var mMaxOffsetId: Long = 0
    private val _mBargainEntranceLiveData = MutableLiveData<BargainCenterEntranceEntity?>()
    val mBargainEntranceLiveData: LiveData<BargainCenterEntranceEntity?> = _mBargainEntranceLiveData

    private val _mBargainingLiveData = MutableLiveData<BargainCenterBargainingEntity?>()
    val mBargainingLiveData: LiveData<BargainCenterBargainingEntity?> = _mBargainingLiveData

    /**
     * First element is the buyer flag from the first user item. Second is true only when the
     * matching side's status equals 0. A missing status counts as offline.
     */
    private val _mUserOnlineStatusLiveData = MutableLiveData<Pair<Boolean, Boolean>>()
    val mUserOnlineStatusLiveData: LiveData<Pair<Boolean, Boolean>> = _mUserOnlineStatusLiveData

    private val _mCustomerServiceLiveData = MutableLiveData<MutableList<UserEntity>?>()
    val mCustomerServiceLiveData: LiveData<MutableList<UserEntity>?> = _mCustomerServiceLiveData

    private val _mBasicInfoLiveData = MutableLiveData<BargainCenterBasicInfoEntity?>()
    val mBasicInfoLiveData: LiveData<BargainCenterBasicInfoEntity?> = _mBasicInfoLiveData

    /**
     * First element is the paging direction `up` when the request paged by offset. It is null when
     * the request fetched specific msgIds. The list is null after an error, so observers can end a
     * refresh without new data.
     */
    private val _mMsgHistoryListLiveData =
        MutableLiveData<Pair<Boolean?, MutableList<BargainCenterMsgEntity>?>>()
    val mMsgHistoryListLiveData: LiveData<Pair<Boolean?, MutableList<BargainCenterMsgEntity>?>> =
        _mMsgHistoryListLiveData

    private val _mBuyerPhrasesLiveData = MutableLiveData<List<BargainCenterBuyerPhraseEntity>?>()
    val mBuyerPhrasesLiveData: LiveData<List<BargainCenterBuyerPhraseEntity>?> =
        _mBuyerPhrasesLiveData

    private val _mBargainDialogPhrasesLiveData =
        MutableLiveData<List<BargainCenterBuyerPhraseEntity>?>()
    val mBargainDialogPhrasesLiveData: LiveData<List<BargainCenterBuyerPhraseEntity>?> =
        _mBargainDialogPhrasesLiveData

    private val _mSendMsgResultLiveData = MutableLiveData<Boolean>()
    val mSendMsgResultLiveData: LiveData<Boolean> = _mSendMsgResultLiveData

    private val _mBuyerCounterOfferActionLiveData = MutableLiveData<Boolean>()
    val mBuyerCounterOfferActionLiveData: LiveData<Boolean> = _mBuyerCounterOfferActionLiveData

    private val _mBuyerUpdatePriceActionLiveData = MutableLiveData<Boolean>()
    val mBuyerUpdatePriceActionLiveData: LiveData<Boolean> = _mBuyerUpdatePriceActionLiveData

    private val _mSellerAgreeActionLiveData = MutableLiveData<Boolean>()
    val mSellerAgreeActionLiveData: LiveData<Boolean> = _mSellerAgreeActionLiveData

    private val _mSellerCounterOfferActionLiveData = MutableLiveData<Boolean>()
    val mSellerCounterOfferActionLiveData: LiveData<Boolean> = _mSellerCounterOfferActionLiveData

    private val _mSellerCreateBargainActionLiveData = MutableLiveData<Boolean>()
    val mSellerCreateBargainActionLiveData: LiveData<Boolean> =
        _mSellerCreateBargainActionLiveData

    private val _mBargainCenterEventsLiveData = MutableLiveData<BargainCenterEventsEntity?>()
    val mBargainCenterEventsLiveData: LiveData<BargainCenterEventsEntity?> =
        _mBargainCenterEventsLiveData

    private val _mCounterOfferInfoLiveData =
        MutableLiveData<BargainCenterCounterOfferInfoEntity?>()
    val mCounterOfferInfoLiveData: LiveData<BargainCenterCounterOfferInfoEntity?> =
        _mCounterOfferInfoLiveData

    private val _mGoodsDetailLiveData = MutableLiveData<GoodsDetailsEntity?>()
    val mGoodsDetailLiveData: LiveData<GoodsDetailsEntity?> =
        _mGoodsDetailLiveData

    /**
     * First element is true when an action response carried the price-change code. It is false
     * when the flag came from loading basic info. Every write sets the second element to true.
     */
    private val _mGoodsPriceChangedLiveData = MutableLiveData<Pair<Boolean, Boolean>>()
    val mGoodsPriceChangedLiveData: LiveData<Pair<Boolean, Boolean>> =
        _mGoodsPriceChangedLiveData

    private val _mCurrentBargainExpiredLiveData = MutableLiveData<Boolean>()
    val mCurrentBargainExpiredLiveData: LiveData<Boolean> =
        _mCurrentBargainExpiredLiveData

    /**
     * Pairs the isBargaining argument of getSaleFee with finalBenefits from the response. The
     * string can be null when the response is not a CommonEntity.
     */
    private val _mSaleFeeLiveData = MutableLiveData<Pair<Boolean, String?>>()
    val mSaleFeeLiveData: LiveData<Pair<Boolean, String?>> = _mSaleFeeLiveData

    private val _mOfflineOrderResultLiveData = MutableLiveData<Boolean>()
    val mOfflineOrderResultLiveData: LiveData<Boolean> = _mOfflineOrderResultLiveData

    // 检查创建砍价时间
    private val _mSellerCounterEndTimeLiveData = MutableLiveData<Boolean>()
    /**
     * Receives the Boolean from the end-time check. It falls back to false when the response is
     * not a Boolean.
     */
    val mSellerCounterEndTimeLiveData: LiveData<Boolean> = _mSellerCounterEndTimeLiveData

    fun checkBargainEntrance(goodsNo: String?) {
        val paramsMap = ArrayMap<String, Any?>().apply {
            set("action", ArrayMap<String, Any?>().apply {
                set("goodsNo", goodsNo)
            })
        }
        // The goods number is nested under an "action" key, the same request shape most calls
        // below use. Only the entity cast is published; any other response type posts null.
        model.checkBargainEntrance(paramsMap)
            .compose(LoadingCountProcessorTransformer(this))
            .compose(bindToLifecycle(lifecycleProvider))
            .compose(schedulersTransformer())
            .compose(exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any>() {
                override fun onResult(response: Any) {
                    val entranceEntity = response as? BargainCenterEntranceEntity
                    _mBargainEntranceLiveData.value = entranceEntity
                }
            })
    }

    /**
     * 获取创建砍价时间
     */
    fun checkBargainSellerCounterEndTime(goodsNo: String?) {
        // Null or empty goods numbers send no request, and the stream keeps its previous value.
        if(goodsNo.isNullOrEmpty()) return
        model.getBargainSellerCounterEndTime(goodsNo)
            .compose(bindToLifecycle(lifecycleProvider))
            .compose(schedulersTransformer())
            .compose(exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any>() {
                override fun onResult(response: Any) {
                    val status = response as? Boolean
                    _mSellerCounterEndTimeLiveData.value = status ?: false
                }
            })
    }

    /**
     * Sends the buyer's first bid. A oneMsgId of 0 is the default and is sent as null, so the
     * server receives no message reference for it.
     */
    fun startBargaining(
        view: View,
        goodsNo: String?,
        price: String,
        oneMsgId: Long = 0L
    ) {
        val paramsMap = ArrayMap<String, Any?>().apply {
            set("action", ArrayMap<String, Any?>().apply {
                set("goodsNo", goodsNo)
                set("price", price)
                set("oneMsgId", if (oneMsgId == 0L) null else oneMsgId)
            })
        }
        model.startBargaining(paramsMap)
            .compose(LoadingCountProcessorTransformer(this))
            .compose(bindToLifecycle(lifecycleProvider))
            .compose(schedulersTransformer())
            .compose(exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any>() {
                // Runs for every response, whatever its code. It records the tracking event first
                // with isSuccess computed from the raw code, then checks price change before
                // expiry. A response that hits either check never reaches the base onNext, so the
                // bargaining stream stays unchanged.
                override fun onNext(response: Any) {
                    onBargainingResultMarkEvent(view, checkResponseResult(response), goodsNo)
                    if (checkGoodsPriceChanged(response)) {
                        _mGoodsPriceChangedLiveData.value = true to true
                    } else if (checkCurrentStatusExpired(response)) {
                        _mCurrentBargainExpiredLiveData.postValue(true)
                    } else {
                        super.onNext(response)
                    }
                }

                override fun onResult(response: Any) {
                    val bargainingEntity = response as? BargainCenterBargainingEntity
                    _mBargainingLiveData.value = bargainingEntity
                }

                // Only a ResponseThrowable with code 4000 shows the one-button dialog with the
                // server message. The base error handling still runs afterwards for every error,
                // including 4000.
                override fun onError(e: Throwable) {
                    (e as? ResponseThrowable)?.takeIf { it.code == 4000 }?.let {
                        SingleButtonDialogBuilder(context)
                            .title("温馨提示")
                            .message(it.message)
                            .sureText("我知道了")
                            .setButtonWhiteColor(true)
                            .build()
                            .show()
                    }
                    super.onError(e)
                }
            })
    }

    /**
     * Click tracking uses the View overload of trackClickEvent. isSuccess is true only when the
     * response code is "SUCCESS".
     */
    private fun onBargainingResultMarkEvent(view: View, result: Boolean, goodsNo: String?) {
        ClickEventTracker.trackClickEvent(view, "BargainCenterActivity", ArrayMap<String, Any?>().apply {
            set("goodsNo", goodsNo)
            set("isSuccess", result)
        })
    }

    /**
     * Returns before any request when the basic info or its bargainId is null or empty. That
     * covers the call from getBargainCenterBasicInfo when basic info failed to cast.
     */
    fun getUserOnlineStatus(basicInfoEntity: BargainCenterBasicInfoEntity?) {
        val bargainId = basicInfoEntity?.bargainId ?: ""
        if (bargainId.isEmpty()) {
            return
        }
        // The request takes a list of ids. Here it always holds exactly one element, the
        // bargainId.
        val userIds: MutableList<String> = arrayListOf<String>().apply {
            add(bargainId)
        }
        model.getBargainUsers(userIds)
            .compose(bindToLifecycle(lifecycleProvider))
            .compose(schedulersTransformer())
            .subscribe(object : ApiDisposableObserver<Any>() {
                // Only the first item of a non-empty list is read. An empty list or a response of
                // another type posts nothing.
                override fun onResult(response: Any) {
                    (response as? MutableList<BargainUserItemInfoEntity>)?.takeIf { it.isNotEmpty() }
                        ?.let {
                            val userItemInfoEntity = it[0]
                            val isBuyer = userItemInfoEntity.buyer ?: false
                            // The status is taken from the side the buyer flag points to:
                            // buyerInfo when buyer is true, sellerInfo otherwise. A null buyer
                            // flag is treated as false.
                            val status = if (isBuyer)
                                userItemInfoEntity.buyerInfo?.status
                            else
                                userItemInfoEntity.sellerInfo?.status
                            // 0=在线
                            _mUserOnlineStatusLiveData.value = isBuyer to (status == 0)
                        }
                }
            })
    }

    /**
     * Basic info is the entry point for the session. Its success callback also starts the
     * online-status request and evaluates the price-changed flag. Other screens depend on the
     * order: publish info first, then the follow-up calls.
     */
    fun getBargainCenterBasicInfo(sessionId: String) {
        model.getBargainCenterBasicInfo(sessionId)
            .compose(LoadingCountProcessorTransformer(this))
            .compose(bindToLifecycle(lifecycleProvider))
            .compose(schedulersTransformer())
            .compose(exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any>() {
                // run is called on a nullable receiver, so `this` can be null. In that case null
                // is published, getUserOnlineStatus returns early, and the price check sees a null
                // flag.
                override fun onResult(response: Any) {
                    (response as? BargainCenterBasicInfoEntity).run {
                        _mBasicInfoLiveData.value = this
                        getUserOnlineStatus(this)
                        // 进入聊天页面短时间只toast一次
                        val cacheKey = PanZhiUtils.getUserId() + this?.goodsNo
                        // With the flag true, the notice fires only if the stored key is false,
                        // and the key is set first. For example, two entries in a row with the
                        // price still changed show the notice once. An entry with the flag false
                        // or null resets the key to false, so the next change shows again.
                        if (checkGoodsPriceChanged(goodsPriceChanged = this?.isGoodsPriceChange)) {
                            SPUtils.getInstance().run {
                                if (!getBoolean(cacheKey, false)) {
                                    put(cacheKey, true)
                                    _mGoodsPriceChangedLiveData.value = false to true
                                }
                            }
                        } else {
                            SPUtils.getInstance().put(cacheKey, false)
                        }
                    }
                }

                // After the base error handling, null is published so observers can leave the
                // loading state even though no info arrived.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    _mBasicInfoLiveData.value = null
                }
            })
    }

    /**
     * 翻页，下拉拉取新消息都会回调上报消息已读，
     * 未读消息id的最大值没有超过已上报的值时，不上报消息已读回执
     */
    fun pullMsgHistoryList(
        sessionId: String,
        msgIds: List<Long> = emptyList(),
        offsetId: Long = 0L,
        up: Boolean = true,
        limit: Int = 20
    ) {
        // msgIds, offsetId, up and limit are all sent on every call. The defaults page by offset 0
        // upward, 20 at a time, with no explicit ids.
        val paramsMap = ArrayMap<String, Any?>().apply {
            set("sessionId", sessionId)
            set("msgIds", msgIds)
            set("offsetId", offsetId)
            set("up", up)
            set("limit", limit)
        }
        // The steps run in order: parse each message's ex JSON into exEntity, send a read receipt
        // if needed, then sort. The ack step reads the server order, while observers receive only
        // the sorted list.
        model.pullMsgHistoryList(paramsMap)
            .doOnNext {
                (it.result as? MutableList<BargainCenterMsgEntity>)?.forEach {
                    // A new Gson instance parses every message. An ex value that is not valid JSON
                    // for the entity makes fromJson throw, which fails the whole stream into
                    // onError.
                    it.exEntity =
                        Gson().fromJson(it.ex, BargainCenterMsgExEntity::class.java)
                }
            }
            .doOnNext { baseResponse ->
                val maxOffsetId =
                    (baseResponse.result as? MutableList<BargainCenterMsgEntity>)?.filter {
                        // Only unread messages (read == 0) that are not from the current user
                        // count, and a null offsetId counts as 0. Example: offsets 5 (unread,
                        // other user), 7 (read) and 9 (unread, own) give a maximum of 5. No
                        // matching message gives 0.
                        it.read == 0 && it.currentUser != true
                    }?.maxOfOrNull { it.offsetId ?: 0L } ?: 0L
                // The receipt is sent only when the new maximum beats the watermark. Continuing
                // the example, with mMaxOffsetId at 3 an ack for 5 is sent, and a later page whose
                // maximum is still 5 sends nothing. A maximum of 0 never triggers an ack, because
                // the watermark never drops below 0.
                if (maxOffsetId > mMaxOffsetId) {
                    postBargainCenterMsgAck(sessionId, maxOffsetId)
                }
            }
            .map { baseResponse ->
                (baseResponse.result as? MutableList<BargainCenterMsgEntity>)?.let {
                    // Sorts ascending by offsetId, replacing the result with a new mutable list.
                    // Kotlin's sortedBy places null offsetIds first. Results that are not a
                    // message list pass through untouched.
                    baseResponse.result = it.sortedBy { it.offsetId }.toMutableList()
                }
                baseResponse
            }
            .compose(bindToLifecycle(lifecycleProvider))
            .compose(schedulersTransformer())
            .compose(exceptionTransformer())
            .subscribe(
                object : ApiDisposableObserver<Any>() {
                    override fun onResult(response: Any) {
                        (response as? MutableList<BargainCenterMsgEntity>).run {
                            // Paging by offset (empty msgIds) publishes `up` with the list.
                            // Fetching by explicit ids publishes null as the direction, so
                            // observers can tell the two apart.
                            _mMsgHistoryListLiveData.value =
                                if (msgIds.isEmpty()) up to this else null to this
                        }
                    }

                    // Publishes `up` with a null list, even when msgIds were given, so the
                    // observer knows which paging direction failed.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        _mMsgHistoryListLiveData.value = up to null
                    }
                })
    }

    /**
     * Reports every message up to maxOffsetId in the session as read. The watermark moves only in
     * the success callback, so a failed ack leaves it unchanged and a later pull with the same
     * unread messages asks again.
     */
    fun postBargainCenterMsgAck(sessionId: String, maxOffsetId: Long = 0L) {
        val paramsMap = ArrayMap<String, Any?>().apply {
            set("sessionId", sessionId)
            set("offsetId", maxOffsetId)
        }
        model.postBargainCenterMsgAck(paramsMap)
            .compose(bindToLifecycle(lifecycleProvider))
            .compose(schedulersTransformer())
            .subscribe(object : ApiDisposableObserver<Any>() {
                override fun onResult(response: Any) {
                    // Saves the offset captured when the request was built, not a value from the
                    // response.
                    mMaxOffsetId = maxOffsetId
                    MLog.e("消息已读回执结果: $response")
                }
            })
    }

    /**
     * Publishes the phrase list, or null when the response is not a list.
     */
    fun getBargainCenterBuyerPhrases() {
        model.getBargainCenterBuyerPhrases()
            .compose(LoadingCountProcessorTransformer(this))
            .compose(bindToLifecycle(lifecycleProvider))
            .compose(schedulersTransformer())
            .compose(exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any>() {
                override fun onResult(response: Any) {
                    _mBuyerPhrasesLiveData.value =
                        response as? MutableList<BargainCenterBuyerPhraseEntity>
                }
            })
    }

    /**
     * Despite the name, the isBuyer flag is forwarded as-is to pick the dialog phrases. The result
     * goes to the dialog phrase stream, not the buyer phrase stream.
     */
    fun getSellerPhrase(isBuyer: Boolean) {
        //获取砍价弹窗短语
        model.getBargainDialogPhrases(isBuyer)
            .compose(LoadingCountProcessorTransformer(this))
            .compose(bindToLifecycle(lifecycleProvider))
            .compose(schedulersTransformer())
            .compose(exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any>() {
                override fun onResult(response: Any) {
                    _mBargainDialogPhrasesLiveData.value =
                        response as? MutableList<BargainCenterBuyerPhraseEntity>
                }
            })
    }

    /**
     * A null oneMsgId stays null, and 0 also becomes null. Any other id is sent as given.
     */
    fun sendBargainCenterMsg(bargainId: String?, oneMsgId: Long?, msg: String) {
        val paramsMap = ArrayMap<String, Any?>().apply {
            set("action", ArrayMap<String, Any?>().apply {
                set("bargainId", bargainId)
                set("msg", msg)
                set("oneMsgId", if (oneMsgId == 0L) null else oneMsgId)
            })
        }
        model.sendBargainCenterMsg(paramsMap)
            .compose(LoadingCountProcessorTransformer(this))
            .compose(bindToLifecycle(lifecycleProvider))
            .compose(schedulersTransformer())
            .compose(exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any>() {
                // Same interception order as the other actions: price change first, then expiry,
                // then base handling.
                override fun onNext(response: Any) {
                    if (checkGoodsPriceChanged(response)) {
                        _mGoodsPriceChangedLiveData.value = true to true
                    } else if (checkCurrentStatusExpired(response)) {
                        _mCurrentBargainExpiredLiveData.postValue(true)
                    } else {
                        super.onNext(response)
                    }
                }

                // The stream only ever receives true; the response body is ignored.
                override fun onResult(response: Any) {
                    _mSendMsgResultLiveData.value = true
                }
            })
    }

    // 买家还价
    fun sendBuyerCounterOfferAction(
        bargainId: String?,
        goodsNo: String?,
        price: Long,
        oneMsgId: Long?,
    ) {
        // Builds the same nested action map as the buyer update call, with the price sent as a
        // Long.
        val paramsMap = ArrayMap<String, Any?>().apply {
            set("action", ArrayMap<String, Any?>().apply {
                set("bargainId", bargainId)
                set("goodsNo", goodsNo)
                set("price", price)
                set("oneMsgId", if (oneMsgId == 0L) null else oneMsgId)
            })
        }
        // Success emits true on the counter-offer stream. Price-change and expiry codes are
        // rerouted in onNext like the other actions.
        model.sendBuyerCounterOfferAction(paramsMap)
            .compose(LoadingCountProcessorTransformer(this))
            .compose(bindToLifecycle(lifecycleProvider))
            .compose(schedulersTransformer())
            .compose(exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any>() {
                override fun onNext(response: Any) {
                    if (checkGoodsPriceChanged(response)) {
                        _mGoodsPriceChangedLiveData.value = true to true
                    } else if (checkCurrentStatusExpired(response)) {
                        _mCurrentBargainExpiredLiveData.postValue(true)
                    } else {
                        super.onNext(response)
                    }
                }

                override fun onResult(response: Any) {
                    _mBuyerCounterOfferActionLiveData.value = true
                }
            })
    }

    // 买家修改出价
    fun sendBuyerUpdatePriceAction(
        view: View,
        bargainId: String?,
        goodsNo: String?,
        price: Long,
        oneMsgId: Long?,
    ) {
        val paramsMap = ArrayMap<String, Any?>().apply {
            set("action", ArrayMap<String, Any?>().apply {
                set("bargainId", bargainId)
                set("goodsNo", goodsNo)
                set("price", price)
                set("oneMsgId", if (oneMsgId == 0L) null else oneMsgId)
            })
        }
        // Same request shape as the buyer counter offer, sent to the update-price endpoint.
        model.sendBuyerUpdatePriceAction(paramsMap)
            .compose(LoadingCountProcessorTransformer(this))
            .compose(bindToLifecycle(lifecycleProvider))
            .compose(schedulersTransformer())
            .compose(exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any>() {
                override fun onNext(response: Any) {
                    // Like startBargaining, the tracking event fires for every response before the
                    // interception checks. isSuccess reflects whether the raw code was "SUCCESS".
                    onUpdatePriceActionResultMarkEvent(view, checkResponseResult(response), goodsNo)
                    if (checkGoodsPriceChanged(response)) {
                        _mGoodsPriceChangedLiveData.value = true to true
                    } else if (checkCurrentStatusExpired(response)) {
                        _mCurrentBargainExpiredLiveData.postValue(true)
                    } else {
                        super.onNext(response)
                    }
                }

                override fun onResult(response: Any) {
                    _mBuyerUpdatePriceActionLiveData.value = true
                }
            })
    }

    /**
     * Uses the explicit-argument overload of trackClickEvent: event label, the View's class name,
     * page name, current time and extra properties.
     */
    private fun onUpdatePriceActionResultMarkEvent(view: View, result: Boolean, goodsNo: String?) {
        ClickEventTracker.trackClickEvent("修改出价", view.javaClass.name,
            "BargainCenterActivity", System.currentTimeMillis(),
            ArrayMap<String, Any?>().apply {
                set("goodsNo", goodsNo)
                set("isSuccess", result)
            })
    }

    // 卖家同意砍价
    fun sendSellerAgreeAction(bargainId: String?, goodsNo: String?) {
        // Sends only bargainId and goodsNo; no price is involved in agreeing.
        val paramsMap = ArrayMap<String, Any?>().apply {
            set("action", ArrayMap<String, Any?>().apply {
                set("bargainId", bargainId)
                set("goodsNo", goodsNo)
            })
        }
        model.sendSellerAgreeAction(paramsMap)
            .compose(LoadingCountProcessorTransformer(this))
            .compose(bindToLifecycle(lifecycleProvider))
            .compose(schedulersTransformer())
            .compose(exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any>() {
                override fun onNext(response: Any) {
                    if (checkGoodsPriceChanged(response)) {
                        _mGoodsPriceChangedLiveData.value = true to true
                    } else if (checkCurrentStatusExpired(response)) {
                        _mCurrentBargainExpiredLiveData.postValue(true)
                    } else {
                        super.onNext(response)
                    }
                }

                // The success flag is published before tracking. The agree event is recorded only
                // when the response casts to the mark-params entity and carries a sellerAgree
                // block.
                override fun onResult(response: Any) {
                    _mSellerAgreeActionLiveData.value = true
                    (response as? BargainCenterSellerMarkParamsEntity).run {
                        this?.sellerAgree?.let {
                            ClickEventTracker.trackClickEvent("砍价结果反馈-同意砍价",
                                "",
                                "BargainCenterActivity",
                                System.currentTimeMillis(),
                                ArrayMap<String, Any?>().apply {
                                    set("goodsNo", it.goodsNo)
                                    set("isFinalRound", it.isFinalRound)
                                    set("replyTime", it.replyTime)
                                    set("replyRound", it.replyRound)
                                    set("autoReply", it.autoReply)
                                })
                        }
                    }
                }
            })
    }

    // 卖家还价
    fun sendSellerCounterOfferAction(
        bargainId: String?,
        goodsNo: String?,
        price: Long,
        oneMsgId: Long?,
        isUpdatePrice: Boolean?
    ) {
        // A null isUpdatePrice is sent as false, so the server always receives the flag.
        val paramsMap = ArrayMap<String, Any?>().apply {
            set("action", ArrayMap<String, Any?>().apply {
                set("bargainId", bargainId)
                set("goodsNo", goodsNo)
                set("price", price)
                set("oneMsgId", if (oneMsgId == 0L) null else oneMsgId)
                set("isUpdatePrice", isUpdatePrice ?: false)
            })
        }
        model.sendSellerCounterOfferAction(paramsMap)
            .compose(LoadingCountProcessorTransformer(this))
            .compose(bindToLifecycle(lifecycleProvider))
            .compose(schedulersTransformer())
            .compose(exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any>() {
                override fun onNext(response: Any) {
                    if (checkGoodsPriceChanged(response)) {
                        _mGoodsPriceChangedLiveData.value = true to true
                    } else if (checkCurrentStatusExpired(response)) {
                        _mCurrentBargainExpiredLiveData.postValue(true)
                    } else {
                        super.onNext(response)
                    }
                }

                // Publishes true, then tracks a reply event only when the response carries a
                // sellerReply block. A response without one is tracked by nothing.
                override fun onResult(response: Any) {
                    _mSellerCounterOfferActionLiveData.value = true
                    (response as? BargainCenterSellerMarkParamsEntity)?.let {
                        it.sellerReply?.run {
                            ClickEventTracker.trackClickEvent("消息回复-卖家首次回复",
                                "",
                                "BargainCenterActivity",
                                System.currentTimeMillis(),
                                ArrayMap<String, Any?>().apply {
                                    set("goodsNo", this@run.goodsNo)
                                    set("replyNum", this@run.replyNum)
                                    set("replyState", this@run.replyStatus)
                                    set("replyTime", this@run.replyTime)
                                    set("replyRound", this@run.replyRound)
                                    set("autoReply", this@run.autoReply)
                                })
                        }
                    }
                }
            })
    }

    // 卖家拒绝还价
    fun sendSellerRefuseCounterOfferAction(bargainId: String?, goodsNo: String?) {
        // Sends only bargainId and goodsNo, with no price.
        val paramsMap = ArrayMap<String, Any?>().apply {
            set("action", ArrayMap<String, Any?>().apply {
                set("bargainId", bargainId)
                set("goodsNo", goodsNo)
            })
        }
        model.sendSellerRefuseCounterOfferAction(paramsMap)
            .compose(LoadingCountProcessorTransformer(this))
            .compose(bindToLifecycle(lifecycleProvider))
            .compose(schedulersTransformer())
            .compose(exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any>() {
                override fun onNext(response: Any) {
                    if (checkGoodsPriceChanged(response)) {
                        _mGoodsPriceChangedLiveData.value = true to true
                    } else if (checkCurrentStatusExpired(response)) {
                        _mCurrentBargainExpiredLiveData.postValue(true)
                    } else {
                        super.onNext(response)
                    }
                }

                // No LiveData is updated on success. The only visible effect is the reject
                // tracking event, recorded when a sellerReject block is present.
                override fun onResult(response: Any) {
                    (response as? BargainCenterSellerMarkParamsEntity).run {
                        this?.sellerReject?.let {
                            ClickEventTracker.trackClickEvent(
                                "砍价结果反馈-卖家拒绝",
                                "",
                                "BargainCenterActivity",
                                System.currentTimeMillis(),
                                ArrayMap<String, Any?>().apply {
                                    set("goodsNo", it.goodsNo)
                                    set("rejectTime", it.rejectTime)
                                    set("rejectRound", it.rejectRound)
                                    set("autoReject", it.autoReject)
                                })
                        }
                    }
                }
            })
    }

    // 卖家推荐砍价
    fun sendSellerCreateBargainAction(bargainId: String?, oneMsgId: Long?) {
        // Unlike the other actions, bargainId and oneMsgId sit at the top level of the map rather
        // than under an "action" key.
        val paramsMap = ArrayMap<String, Any?>().apply {
            set("bargainId", bargainId)
            set("oneMsgId", if (oneMsgId == 0L) null else oneMsgId)
        }
        model.sendSellerCreateBargainAction(paramsMap)
            .compose(LoadingCountProcessorTransformer(this))
            .compose(bindToLifecycle(lifecycleProvider))
            .compose(schedulersTransformer())
            .compose(exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any>() {
                override fun onNext(response: Any) {
                    if (checkGoodsPriceChanged(response)) {
                        _mGoodsPriceChangedLiveData.value = true to true
                    } else if (checkCurrentStatusExpired(response)) {
                        _mCurrentBargainExpiredLiveData.postValue(true)
                    } else {
                        super.onNext(response)
                    }
                }

                override fun onResult(response: Any) {
                    _mSellerCreateBargainActionLiveData.value = true
                }
            })
    }

    /**
     * Loads the data needed for a counter offer. Price-change and expiry codes are caught before
     * the info stream is touched.
     */
    fun getBargainCenterCounterOfferInfo(bargainId: String?, goodsNo: String?) {
        val paramsMap = ArrayMap<String, Any?>().apply {
            set("action", ArrayMap<String, Any?>().apply {
                set("bargainId", bargainId)
                set("goodsNo", goodsNo)
            })
        }
        model.getBargainCenterCounterOfferInfo(paramsMap)
            .compose(LoadingCountProcessorTransformer(this))
            .compose(bindToLifecycle(lifecycleProvider))
            .compose(schedulersTransformer())
            .compose(exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any>() {
                override fun onNext(response: Any) {
                    if (checkGoodsPriceChanged(response)) {
                        _mGoodsPriceChangedLiveData.value = true to true
                    } else if (checkCurrentStatusExpired(response)) {
                        _mCurrentBargainExpiredLiveData.postValue(true)
                    } else {
                        super.onNext(response)
                    }
                }

                // Publishes the cast entity, or null when the response has another type.
                override fun onResult(response: Any) {
                    (response as? BargainCenterCounterOfferInfoEntity).run {
                        _mCounterOfferInfoLiveData.value = this
                    }
                }
            })
    }

    /**
     * The goods catalogue id is always sent as the string "6". goodsNo is added only when it is
     * non-empty, so a missing number leaves the key out rather than sending null.
     */
    fun getSaleFee(
        isBargaining: Boolean,
        price: String?,
        gameId: Long?,
        goodsNo: String?
    ) {
        val paramsEntity = CommonRequest<Any>().apply {
            action = ArrayMap<String, Any?>().apply {
                set("gameId", gameId)
                set("goodsCatalogueId", "6")
                set("goodsPrice", price)
                if (!goodsNo.isNullOrEmpty()) {
                    set("goodsNo", goodsNo)
                }
            }
        }
        model.getSaleFee(paramsEntity)
            .compose(LoadingCountProcessorTransformer(this))
            .compose(bindToLifecycle(lifecycleProvider))
            .compose(schedulersTransformer())
            .compose(exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any>() {
                override fun onResult(response: Any) {
                    // isBargaining is echoed back from the call, which lets the observer tell
                    // which of two fee requests this answer belongs to.
                    _mSaleFeeLiveData.value = isBargaining to (response as? CommonEntity)?.finalBenefits
                }
            })
    }

    /**
     * Publishes the events entity, or null when the response has another type.
     */
    fun getBargainCenterEvents(bargainId: String?) {
        val paramsMap = ArrayMap<String, Any?>().apply {
            set("action", ArrayMap<String, Any?>().apply {
                set("bargainId", bargainId)
            })
        }
        model.getBargainCenterEvents(paramsMap)
            .compose(LoadingCountProcessorTransformer(this))
            .compose(bindToLifecycle(lifecycleProvider))
            .compose(schedulersTransformer())
            .compose(exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any>() {
                override fun onResult(response: Any) {
                    _mBargainCenterEventsLiveData.value =
                        response as? BargainCenterEventsEntity
                }
            })
    }

    // 创建砍价订单
    fun createBargainOrder(
        goodsNo: String?, gameId: Long?, transactionPrice: String?,
        bargainPrice: String?
    ) {
        // Creating an order only loads goods details. The goods detail stream, with prices
        // rewritten for a bargain, is the hand-off to the order step.
        getGoodsDetail(goodsNo, gameId, transactionPrice, bargainPrice)
    }

    // 获取交易信息
    fun getGoodsDetail(
        goodsNo: String?,
        gameId: Long?,
        transactionPrice: String? = null,
        bargainPrice: String?
    ) {
        // Only goodsNo and gameId are sent; the two price arguments are applied locally to the
        // result.
        val paramsEntity = CommonRequest<Any>().apply {
            action = ArrayMap<String, Any?>().apply {
                set("goodsNo", goodsNo)
                set("gameId", gameId)
            }
        }
        model.getGoodsDetail(paramsEntity)
            .compose(LoadingCountProcessorTransformer(this))
            .compose(bindToLifecycle(lifecycleProvider))
            .compose(schedulersTransformer())
            .compose(exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any>() {
                override fun onResult(response: Any) {
                    val goodsDetailsEntity = response as? GoodsDetailsEntity
                    // Skipped when the cast fails, in which case null is still published below.
                    goodsDetailsEntity?.run {
                        orderType = "BARGAIN"
                        // The order matters: the server price is copied into originalPrice before
                        // price is overwritten. Example: server price "100" with transactionPrice
                        // "80" gives originalPrice "100" and price "80". A null transactionPrice
                        // or bargainPrice becomes "0".
                        originalPrice = price
                        price = transactionPrice ?: "0"
                        imBargainPrice = bargainPrice ?: "0"
                    }
                    _mGoodsDetailLiveData.value = goodsDetailsEntity
                }
            })
    }

    /**
     * Success publishes true. Price-change and expiry codes are rerouted in onNext like the action
     * calls.
     */
    fun checkBargainCenterOfflineOrder(bargainOrderNo: String) {
        model.checkBargainCenterOfflineOrder(bargainOrderNo)
            .compose(LoadingCountProcessorTransformer(this))
            .compose(bindToLifecycle(lifecycleProvider))
            .compose(schedulersTransformer())
            .compose(exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any>() {
                override fun onNext(response: Any) {
                    if (checkGoodsPriceChanged(response)) {
                        _mGoodsPriceChangedLiveData.value = true to true
                    } else if (checkCurrentStatusExpired(response)) {
                        _mCurrentBargainExpiredLiveData.postValue(true)
                    } else {
                        super.onNext(response)
                    }
                }

                override fun onResult(response: Any) {
                    _mOfflineOrderResultLiveData.value = true
                }
            })
    }

    fun contactCustomerService(imUserId: Long?) {
        // A null imUserId is sent as 0. The user list, or null when the response is not a list,
        // goes to the customer-service stream.
        model.getUserInfo(imUserId ?: 0)
            .compose(LoadingCountProcessorTransformer(this))
            .compose(bindToLifecycle(lifecycleProvider))
            .compose(schedulersTransformer())
            .compose(exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any>() {
                override fun onResult(response: Any) {
                    _mCustomerServiceLiveData.value =
                        response as? MutableList<UserEntity>
                }
            })
    }

    //============================ 数据处理 ===========================

    private fun checkResponseResult(response: Any?) =
        (response as? BaseResponse<*>)?.code == "SUCCESS"

    /**
     * Besides returning true for the two expiry-type codes, it shows the response info as a short
     * toast when info is non-null. Calling it therefore has a visible side effect. Any other code,
     * or a response that is not a BaseResponse, returns false.
     */
    private fun checkCurrentStatusExpired(response: Any?): Boolean =
        (response as? BaseResponse<*>)?.run {
            // Both codes are handled the same way: either one makes callers emit on the expired
            // stream.
            if (code == "BARGAIN_IM_EXPIRE" || code == "BARGAIN_IM_BUYER_BID_CHECK") {
                info?.let { Toaster.showShort(it) }
                true
            } else false
        } ?: false

    /**
     * 检查商品价格是否变更
     * @param response 聊天接口返回数据
     * @param goodsPriceChanged 当前砍价商品信息是否更新了，页面进入时获取basicInfo数据后，需主动触发判断
     */
    private fun checkGoodsPriceChanged(
        response: Any? = null,
        goodsPriceChanged: Boolean? = null
    ): Boolean {
        // An explicit true flag wins without looking at the response. A false or null flag falls
        // through to the response code check. With both arguments left as defaults the result is
        // false.
        goodsPriceChanged?.let {
            if (it) {
                return true
            }
        }
        // Only the price-change code counts. A non-BaseResponse response gives false.
        return (response as? BaseResponse<*>)?.code == "BARGAIN_IM_GOODS_PRICE_CHANGE"
    }

    /**
     * Builds a message entity that carries only a createTime label for the session start. Example:
     * a creation time earlier today shows as "HH:mm", such as "14:05"; any other day shows the
     * full "yyyy-MM-dd HH:mm".
     */
    fun getSessionCreationInfoEntity(roomCreateTime: String?): BargainCenterMsgEntity {
        return BargainCenterMsgEntity().apply {
            val stamp = DateUtils.dateToStamp(roomCreateTime)
            // The timestamp is turned back into a string before stampToDate, which takes it as
            // text.
            this.createTime = if (!DateUtils.isToday(stamp)) {
                DateUtils.stampToDate(stamp.toString(), "yyyy-MM-dd HH:mm")
            } else {
                DateUtils.stampToDate(stamp.toString(), "HH:mm")
            }
        }
    }

    // 将倒计时毫秒转换为时分秒格式
    fun formatPayCountdownText(millisUntilFinished: Long): String {
        // Zero or negative time left shows an all-zero countdown instead of negative parts.
        if (millisUntilFinished <= 0) {
            return "待支付 00:00:00"
        }
        // Integer division drops the leftover milliseconds, so 999 ms left shows "00:00:00".
        // Example: 3,725,000 ms is 3725 s, which is 1 h, 2 min and 5 s and shows "待支付 01:02:05".
        val totalSeconds = millisUntilFinished / 1000
        val hours = totalSeconds / 3600
        val minutes = (totalSeconds % 3600) / 60
        val seconds = totalSeconds % 60
        // Hours have no upper bound: 100 hours or more prints every digit, and only values below
        // 10 get a leading zero.
        val formattedHour = if (hours < 10) "0$hours" else "$hours"
        val formattedMinute = if (minutes < 10) "0$minutes" else "$minutes"
        val formattedSecond = if (seconds < 10) "0$seconds" else "$seconds"
        return "待支付 $formattedHour:$formattedMinute:$formattedSecond"
    }

    // =============================== 数据上报 =================================

    fun onBargainBackEvent(
        basicInfoEntity: BargainCenterBasicInfoEntity?,
        bargainBackType: String,
        bargainBackPrice: String? = "",
        buyerPrice: String? = "",
    ) {
        // All six tracking builders share the same base fields and defaults. Goods catalogue id
        // falls back to 6, game id to 0L, and text fields to empty strings. seller_id is always 0.
        val jsonObject = JSONObject()
        val goodsCatalogueId = basicInfoEntity?.goodsCategoryId ?: 6
        val goodsCatalogue = basicInfoEntity?.goodsCategory ?: ""
        jsonObject.put("goods_catalogue_id", goodsCatalogueId)
        jsonObject.put("is_bargain_price", true.toTrackText())
        jsonObject.put("is_true_goods", false.toTrackText())
        jsonObject.put("bargain_back_type", bargainBackType)
        jsonObject.put("bargain_back_price", bargainBackPrice ?: "")
        val gameId = basicInfoEntity?.gameId ?: 0L
        jsonObject.put("game_id", gameId)
        jsonObject.put("seller_id", 0)
        // The game name is the text before the first "-" in the goods category. Example: "A-B-C"
        // gives "A", and a category with no dash gives the whole string. split always returns at
        // least one element, so the empty-string fallback only matters when the category itself is
        // empty.
        val gameName = goodsCatalogue.split("-").getOrNull(0)
        jsonObject.put("game_name", gameName ?: "")
        jsonObject.put("goods_no", basicInfoEntity?.goodsNo ?: "")
        jsonObject.put("goods_price", basicInfoEntity?.goodsPrice ?: "")
        jsonObject.put("auto_agree_price", basicInfoEntity?.autoAgreePrice ?: "")
        jsonObject.put("auto_reject_price", basicInfoEntity?.autoRejectPrice ?: "")
        jsonObject.put("bargain_price", buyerPrice ?: "")
        // The four seller switches are grouped into a nested switch_info object, each defaulting
        // to false when basic info or the field is null.
        JSONObject().apply {
            put("auto_agree_switch", basicInfoEntity?.autoAgree ?: false)
            put("counter_offer_switch", basicInfoEntity?.autoCounterOffer ?: false)
            put("auto_reject_switch", basicInfoEntity?.autoRefuse ?: false)
            put("share_all_time_switch", basicInfoEntity?.shareThisGoods ?: false)
        }.let { jsonObject.put("switch_info", it) }
        TDHelper.onBargainBackEvent(jsonObject)
    }

    /**
     * JSONObject.put is declared to throw JSONException, and the annotation passes that on to Java
     * callers.
     */
    @Throws(JSONException::class)
    fun onGetBargainEvent(
        basicInfoEntity: BargainCenterBasicInfoEntity?,
        bargainBackPrice: String? = "",
    ) {
        // Sends only the shared base fields plus the back price; there is no back type and no
        // switch block.
        val jsonObject = JSONObject()
        val goodsCatalogueId = basicInfoEntity?.goodsCategoryId ?: 6
        val goodsCatalogue = basicInfoEntity?.goodsCategory ?: ""
        jsonObject.put("goods_catalogue_id", goodsCatalogueId)
        jsonObject.put("is_bargain_price", true.toTrackText())
        jsonObject.put("is_true_goods", false.toTrackText())
        jsonObject.put("bargain_back_price", bargainBackPrice ?: "")
        val gameId = basicInfoEntity?.gameId ?: 0L
        jsonObject.put("game_id", gameId)
        jsonObject.put("seller_id", 0)
        val gameName = goodsCatalogue.split("-").getOrNull(0)
        jsonObject.put("game_name", gameName ?: "")
        jsonObject.put("goods_no", basicInfoEntity?.goodsNo ?: "")
        jsonObject.put("goods_price", basicInfoEntity?.goodsPrice ?: "")
        TDHelper.onGetBargainEvent(jsonObject)
    }

    /**
     * Same base fields as onGetBargainEvent, plus the back type, for the back-bargain tracking
     * event.
     */
    @Throws(JSONException::class)
    fun onGetBargainBackEvent(
        basicInfoEntity: BargainCenterBasicInfoEntity?,
        bargainBackType: String,
        bargainBackPrice: String?,
    ) {
        val jsonObject = JSONObject()
        val goodsCatalogueId = basicInfoEntity?.goodsCategoryId ?: 6
        val goodsCatalogue = basicInfoEntity?.goodsCategory ?: ""
        jsonObject.put("goods_catalogue_id", goodsCatalogueId)
        jsonObject.put("is_bargain_price", true.toTrackText())
        jsonObject.put("is_true_goods", false.toTrackText())
        jsonObject.put("bargain_back_type", bargainBackType)
        jsonObject.put("bargain_back_price", bargainBackPrice ?: "")
        val gameId = basicInfoEntity?.gameId ?: 0L
        jsonObject.put("game_id", gameId)
        jsonObject.put("seller_id", 0)
        val gameName = goodsCatalogue.split("-").getOrNull(0)
        jsonObject.put("game_name", gameName ?: "")
        jsonObject.put("goods_no", basicInfoEntity?.goodsNo ?: "")
        jsonObject.put("goods_price", basicInfoEntity?.goodsPrice ?: "")
        TDHelper.onGetBargainBackEvent(jsonObject)
    }

    /**
     * The same bargainBackPrice value fills both bargain_back_price and bargain_price.
     * click_location comes from the source name, or empty when it is null.
     */
    fun onBargainPriceCreateEvent(
        basicInfoEntity: BargainCenterBasicInfoEntity?,
        bargainBackPrice: String?,
        bargainSourceName: String?,
    ) {
        val jsonObject = JSONObject()
        val goodsCatalogueId = basicInfoEntity?.goodsCategoryId ?: 6
        val goodsCatalogue = basicInfoEntity?.goodsCategory ?: ""
        jsonObject.put("click_location", bargainSourceName ?: "")
        jsonObject.put("goods_catalogue_id", goodsCatalogueId)
        jsonObject.put("is_bargain_price", true.toTrackText())
        jsonObject.put("is_true_goods", false.toTrackText())
        jsonObject.put("bargain_back_price", bargainBackPrice ?: "")
        val gameId = basicInfoEntity?.gameId ?: 0L
        jsonObject.put("game_id", gameId)
        jsonObject.put("seller_id", 0)
        val gameName = goodsCatalogue.split("-").getOrNull(0)
        jsonObject.put("game_name", gameName ?: "")
        jsonObject.put("goods_no", basicInfoEntity?.goodsNo ?: "")
        jsonObject.put("goods_price", basicInfoEntity?.goodsPrice ?: "")
        jsonObject.put("auto_agree_price", basicInfoEntity?.autoAgreePrice ?: "")
        jsonObject.put("auto_reject_price", basicInfoEntity?.autoRejectPrice ?: "")
        // onBargainBackEvent fills this key from buyerPrice instead; here it repeats the back
        // price.
        jsonObject.put("bargain_price", bargainBackPrice ?: "")
        JSONObject().apply {
            put("auto_agree_switch", basicInfoEntity?.autoAgree ?: false)
            put("counter_offer_switch", basicInfoEntity?.autoCounterOffer ?: false)
            put("auto_reject_switch", basicInfoEntity?.autoRefuse ?: false)
            put("share_all_time_switch", basicInfoEntity?.shareThisGoods ?: false)
        }.let { jsonObject.put("switch_info", it) }
        TDHelper.onBargainPriceCreateEvent(jsonObject)
    }

    /**
     * Base fields plus click_location from the source name; no price fields beyond goods_price.
     */
    fun onBargainPriceEvent(basicInfoEntity: BargainCenterBasicInfoEntity?, bargainSourceName: String?) {
        val jsonObject = JSONObject()
        val goodsCatalogueId = basicInfoEntity?.goodsCategoryId ?: 6
        val goodsCatalogue = basicInfoEntity?.goodsCategory ?: ""
        jsonObject.put("click_location", bargainSourceName ?: "")
        jsonObject.put("goods_catalogue_id", goodsCatalogueId)
        jsonObject.put("is_bargain_price", true.toTrackText())
        jsonObject.put("is_true_goods", false.toTrackText())
        val gameId = basicInfoEntity?.gameId ?: 0L
        jsonObject.put("game_id", gameId)
        jsonObject.put("seller_id", 0)
        val gameName = goodsCatalogue.split("-").getOrNull(0)
        jsonObject.put("game_name", gameName ?: "")
        jsonObject.put("goods_no", basicInfoEntity?.goodsNo ?: "")
        jsonObject.put("goods_price", basicInfoEntity?.goodsPrice ?: "")
        TDHelper.onBargainPriceEvent(jsonObject)
    }

    /**
     * The click location is fixed to the bargain page label. The back type is the only field that
     * varies, and it is empty when null.
     */
    fun onBuyGameEvent(basicInfoEntity: BargainCenterBasicInfoEntity?, bargainBackType: String?) {
        val jsonObject = JSONObject()
        val goodsCatalogueId = basicInfoEntity?.goodsCategoryId ?: 6
        val goodsCatalogue = basicInfoEntity?.goodsCategory ?: ""
        jsonObject.put("click_location", "砍价页面")
        jsonObject.put("goods_catalogue_id", goodsCatalogueId)
        jsonObject.put("is_bargain_price", true.toTrackText())
        jsonObject.put("is_true_goods", false.toTrackText())
        jsonObject.put("bargain_back_type", bargainBackType ?: "")
        val gameId = basicInfoEntity?.gameId ?: 0L
        jsonObject.put("game_id", gameId)
        jsonObject.put("seller_id", 0)
        val gameName = goodsCatalogue.split("-").getOrNull(0)
        jsonObject.put("game_name", gameName ?: "")
        jsonObject.put("goods_no", basicInfoEntity?.goodsNo ?: "")
        jsonObject.put("goods_price", basicInfoEntity?.goodsPrice ?: "")
        TDHelper.buyGameEvent(jsonObject)
    }

}
