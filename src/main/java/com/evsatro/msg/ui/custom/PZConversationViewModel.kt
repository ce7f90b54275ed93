/*
 * Backs a chat screen by sending requests through Retrofit service interfaces and publishing each
 * outcome through a private MutableLiveData that is exposed only as a read-only LiveData. The
 * requests cover complaint reports, product question cards, product details and a phone-rebind
 * flow. It also keeps an in-memory map of consulted product info. An entry is first stored under a
 * placeholder timestamp key, then moved to the real IM message id once that message is known, and
 * finally taken out of the map when the list scrolls past it. Rebind and answer calls show a
 * loading indicator before the request and hide it in the observer's onComplete.
 */
package com.evsatro.msg.ui.custom

import android.app.Application
import androidx.collection.ArrayMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.alibaba.fastjson.JSONObject
import com.evsatro.base.base.BaseApiService
import com.evsatro.base.http.ApiDisposableObserver
import com.evsatro.base.http.CommonRequest
import com.evsatro.base.im.IMCustomerServiceUtils
import com.evsatro.core.base.AppManager
import com.evsatro.core.base.BaseModel
import com.evsatro.core.base.BaseViewModel
import com.evsatro.core.entity.GoodsDetailsEntity
import com.evsatro.core.http.RetrofitClient
import com.evsatro.core.loading.Loading
import com.evsatro.core.utils.RxUtils
import com.evsatro.msg.base.MsgApiService
import com.evsatro.msg.entity.ChatReportComplaintTypeEntity
import com.evsatro.msg.entity.GoodsInfoEntity
import com.evsatro.msg.entity.GoodsQuestionEntity
import com.evsatro.msg.entity.GoodsTopQuestionEntity
import com.evsatro.msg.entity.IntelligentGroupConsultationGoodsEntity
import com.evsatro.msg.entity.RebindDetailEntity
import io.rong.imkit.model.UiMessage
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message

class PZConversationViewModel(application: Application) :
    BaseViewModel<BaseModel>(application) {
    /**
     * Attaches the loading indicator to whichever activity AppManager reports as current, not to a
     * specific screen. Each caller depends on Loading.stopLoading in its observer's onComplete to
     * hide it again.
     */
    private fun showLoading() {
        Loading.showLoading(AppManager.getAppManager().currentActivity())
    }

    private val _mReportComplaintTypesLiveData = MutableLiveData<List<ChatReportComplaintTypeEntity>>()
    /**
     * Publishes the complaint type list. A response that is not a List and a failed request both
     * end with null, so observers must treat null as "no types available".
     */
    fun getChatReportComplaintTypeList() {
        RetrofitClient.getInstance().create(MsgApiService::class.java)
            .chatReportComplaintTypeList
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any>() {
                override fun onResult(result: Any) {
                    // The as? cast only checks that the result is a List, because generic element
                    // types are erased. Any other result becomes null.
                    _mReportComplaintTypesLiveData.value =
                        result as? List<ChatReportComplaintTypeEntity>
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    _mReportComplaintTypesLiveData.value = null
                }
            })
    }

    val mReportComplaintTypesLiveData: LiveData<List<ChatReportComplaintTypeEntity>>
        get() = _mReportComplaintTypesLiveData

    private val _mReportComplaintResultLiveData = MutableLiveData<Boolean>()
    /**
     * Posts true when the report succeeds and false when it fails, so observers of
     * mReportComplaintResultLiveData get exactly one answer per call.
     */
    fun submitChatReportComplaint(reportedUserId: Long, typeValue: String?) {
        val map: MutableMap<String, Any?> = ArrayMap()
        map["userId"] = reportedUserId
        // A null typeValue is sent as an empty string, so the "type" key is always present in the
        // request.
        map["type"] = typeValue ?: ""
        RetrofitClient.getInstance().create(MsgApiService::class.java)
            .submitChatReportComplaint(map)
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any>() {
                override fun onResult(result: Any) {
                    _mReportComplaintResultLiveData.value = true
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    _mReportComplaintResultLiveData.value = false
                }
            })
    }

    val mReportComplaintResultLiveData: LiveData<Boolean>
        get() = _mReportComplaintResultLiveData

    /**
     * Pure delegation to IMCustomerServiceUtils; no state in this ViewModel is read or changed.
     */
    fun processCustomerIntent(
        groupId: String,
        uiMessages: List<UiMessage>?
    ) {
        IMCustomerServiceUtils.processCustomerIntent(groupId, uiMessages)
    }

    fun postMessageForBot(
        groupId: String,
        uiMessages: List<UiMessage>?
    ) {
        IMCustomerServiceUtils.postMessageForBot(groupId, uiMessages)
    }

    /**
     * Fire-and-forget request. The result is ignored and no LiveData is updated. The parameter map
     * is built the same way as in getPrivateGoodsQuestion.
     */
    fun sendLabelQuestionsMessage(
        conversationType: Conversation.ConversationType,
        autoSendGreeting: Boolean,
        labelType: String,
        questionType: String,
        targetId: String,
        goodsNo: String?
    ) {
        val action = CommonRequest<Map<String, Any?>>()
        val map: MutableMap<String, Any?> = ArrayMap()
        map["goodsNo"] = goodsNo
        map["labelType"] = labelType
        map["questionType"] = questionType
        // The flag is inverted into a string: true sends "" and false sends "1".
        map["auto"] = if (autoSendGreeting) "" else "1"
        // For a PRIVATE conversation, targetId itself goes out as "csId" (as a String). Otherwise
        // targetId becomes "groupId" and "csId" comes from IMCustomerServiceUtils. For example, a
        // group with csId 0 or null sends only groupId, while csId 57 sends both keys.
        if (conversationType == Conversation.ConversationType.PRIVATE) {
            map["csId"] = targetId
        } else {
            map["groupId"] = targetId
            val csId = IMCustomerServiceUtils.getCsId()
            // A csId of 0 is treated the same as null, and the key is left out entirely.
            if (csId != null && csId != 0L) {
                map["csId"] = csId
            }
        }
        action.setAction(map)
        RetrofitClient.getInstance().create(MsgApiService::class.java)
            .sendGoodsQuestionCardMsg(action)
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any>() {
                override fun onResult(result: Any) {}
            })
    }

    //批量保存用户咨询商品关系
    fun batchSaveUserConsultGoods(imUserId: String?, goodsNo: List<String>) {
        // Saves one user-to-goods link per entry in goodsNo under a single imUserId. The response
        // is not used.
        val action = CommonRequest<Any>()
        val map: MutableMap<String, Any?> = ArrayMap()
        map["goodsNo"] = goodsNo
        map["imUserId"] = imUserId
        action.setAction(map)
        RetrofitClient.getInstance().create(BaseApiService::class.java)
            .batchSaveUserConsultGoods(action)
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any>() {
                override fun onResult(o: Any) {}
                // onError does not call super here, so the base observer's error handling is
                // skipped for this request and failures are dropped silently.
                override fun onError(e: Throwable) {}
            })
    }

    /**
     * Written by both getGroupGoodsTopQuestions and getPrivateGoodsQuestion. Observers receive the
     * same list type and cannot tell which request produced it.
     */
    private val _mGroupGoodsQuestionLiveData =
        MutableLiveData<List<GoodsTopQuestionEntity>?>()

    val mGroupGoodsQuestionLiveData: LiveData<List<GoodsTopQuestionEntity>?>
        get() = _mGroupGoodsQuestionLiveData

    /**
     * There is no onError override, so a failure leaves the previously published questions in
     * place.
     */
    fun getGroupGoodsTopQuestions(goodsNo: String?) {
        RetrofitClient.getInstance().create(MsgApiService::class.java)
            .getGoodsTopQuestions(goodsNo)
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any>() {
                override fun onResult(result: Any) {
                    // A non-list, null or empty result returns early without touching the
                    // LiveData, so the last published list stays visible. A list of 5 is cut down
                    // to its first 3.
                    val questionEntities = result as? List<GoodsTopQuestionEntity>
                    //返回问题最多取3条
                    if (questionEntities.isNullOrEmpty()) return
                    _mGroupGoodsQuestionLiveData.value = questionEntities.take(3)
                }
            })
    }

    /**
     * Sends the same parameters as sendLabelQuestionsMessage, but reads back a GoodsQuestionEntity
     * and converts its goodsProblems into GoodsTopQuestionEntity items for the shared question
     * LiveData.
     */
    fun getPrivateGoodsQuestion(
        conversationType: Conversation.ConversationType, autoSendGreeting: Boolean,
        labelType: String,
        questionType: String,
        targetId: String,
        goodsNo: String?
    ) {
        val action = CommonRequest<Map<String, Any?>>()
        val map: MutableMap<String, Any?> = ArrayMap()
        map["goodsNo"] = goodsNo
        map["labelType"] = labelType
        map["questionType"] = questionType
        map["auto"] = if (autoSendGreeting) "" else "1"
        if (conversationType == Conversation.ConversationType.PRIVATE) {
            map["csId"] = targetId
        } else {
            map["groupId"] = targetId
            val csId = IMCustomerServiceUtils.getCsId()
            if (csId != null && csId != 0L) {
                map["csId"] = csId
            }
        }
        action.setAction(map)
        RetrofitClient.getInstance().create(MsgApiService::class.java)
            .getGoodsQuestion(action)
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any>() {
                override fun onResult(result: Any) {
                    val questionEntity = result as? GoodsQuestionEntity
                    //返回问题最多取3条
                    if (!questionEntity?.goodsProblems.isNullOrEmpty()) {
                        // Only the title and the questionId are carried over into each converted
                        // item.
                        val data: MutableList<GoodsTopQuestionEntity> = ArrayList()
                        for (questionItemEntity in questionEntity!!.goodsProblems.take(3)) {
                            val goodsTopQuestionEntity = GoodsTopQuestionEntity()
                            goodsTopQuestionEntity.question = questionItemEntity!!.title
                            // A questionId that cannot be parsed becomes 0. For example, "42"
                            // becomes 42, while "4a2" or null becomes 0.
                            goodsTopQuestionEntity.questionId =
                                questionItemEntity.questionId?.toLongOrNull() ?: 0


                            data.add(goodsTopQuestionEntity)
                        }
                        // Published only when goodsProblems has at least one item. Otherwise the
                        // earlier value is kept.
                        _mGroupGoodsQuestionLiveData.value = data
                    }
                }
            })
    }

    //临时存储用户来源商品信息。
    //key为发送的商品信息消息id， value为商品信息
    private val mConsultProductMsgMap = ArrayMap<Long, GoodsInfoEntity>()
    /**
     * Stores product info in mConsultProductMsgMap. When no msgId is given, the current
     * millisecond time is used as a placeholder key. Such keys currently have 13 digits, and
     * updateConsultProductMsgId later swaps them for the real message id.
     */
    fun saveConsultProductMsgInfo(
        goodsInfoEntity: GoodsInfoEntity,
        msgId: Long = System.currentTimeMillis()
    ) {
        // Two saves that land on the same key overwrite each other, including two default saves
        // made within the same millisecond.
        mConsultProductMsgMap[msgId] = goodsInfoEntity
    }

    /**
     * Moves a placeholder entry to the real message id once the sent product message exists. Call
     * this after saveConsultProductMsgInfo for the same goodsNo, or no entry will match.
     */
    fun updateConsultProductMsgId(message: Message) {
        try {
            // The message content is encoded to bytes and read as UTF-8 JSON. Only its "goodsNo"
            // field is used.
            val bytesArray = message.getContent().encode()
            val decodeMessage = String(bytesArray, Charsets.UTF_8)
            val jsonObject = JSONObject.parseObject(decodeMessage)
            val goodsNo = jsonObject.getString("goodsNo")

            // Takes the first placeholder entry whose goodsNo equals the message's goodsNo. If
            // both values are null, they also count as equal. Entries already keyed by a real
            // message id are never re-keyed.
            val find =
                mConsultProductMsgMap.asSequence().find { entry ->
                    entry.value.goodsNo == goodsNo && entry.key.toString().length == 13
                }//13位的说明是自定义生成的id

            find?.let {
                val goodsInfoEntity = it.value
                // The old key is removed before the new one is added. If the message id already
                // had an entry, that entry is replaced.
                mConsultProductMsgMap.remove(find.key)
                mConsultProductMsgMap[message.messageId.toLong()] = goodsInfoEntity


            }
        } catch (e: Exception) {
            // Parse failures and content without JSON end here. They are printed, and the map is
            // left exactly as it was.
            e.printStackTrace()
        }
    }

    /**
     * Returns the product tied to a real message id below the first fully visible message, or null
     * if none qualifies. Each entry can be returned only once, because it is removed from the map.
     */
    fun getConsultationGoodsEntity(firstCompletelyVisibleMsgId: Int): IntelligentGroupConsultationGoodsEntity? {
        // ArrayMap keeps entries ordered by key hash, and for a Long below 2^31 the hash equals
        // the value. The first match is therefore the smallest qualifying id: with keys 12 and 30
        // and a visible id of 40, 12 is returned. Placeholder keys are skipped.
        val find =
            mConsultProductMsgMap.asSequence().find { entry ->
                entry.key.toString().length != 13 && entry.key < firstCompletelyVisibleMsgId
            }//取id小的。
        if (find == null) return null
        val goodsInfoEntity = find.value
        mConsultProductMsgMap.remove(find.key)

        // Copies the listed fields into a new entity, so the caller never holds the object that
        // was stored in the map.
        val entity = IntelligentGroupConsultationGoodsEntity()
        entity.goodsImg = goodsInfoEntity.goodsImg
        entity.goodsNo = goodsInfoEntity.goodsNo
        entity.title = goodsInfoEntity.title
        entity.price = goodsInfoEntity.price
        entity.gameId = goodsInfoEntity.gameId
        entity.goodsCatalogueId = goodsInfoEntity.goodsCatalogueId
        entity.status = goodsInfoEntity.status
        return entity
    }

    private val _mGoodsDetailLiveData = MutableLiveData<GoodsDetailsEntity?>()

    val mGoodsDetailLiveData: LiveData<GoodsDetailsEntity?>
        get() = _mGoodsDetailLiveData

    /**
     * A result that is not a GoodsDetailsEntity publishes null. A failed request publishes
     * nothing, because onError is not overridden.
     */
    fun getGoodsDetail(goodsNo: String) {
        val action = CommonRequest<Any>()
        val map: MutableMap<String, Any?> = ArrayMap()
        map["goodsNo"] = goodsNo
        action.setAction(map)
        RetrofitClient.getInstance().create(MsgApiService::class.java)
            .goodsDetails(action)
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any>() {
                override fun onResult(reuslt: Any) {
                    _mGoodsDetailLiveData.value = reuslt as? GoodsDetailsEntity
                }
            })
    }

    /**
     * Unlike the other backing fields, this one is public, so code outside this class can set its
     * value directly.
     */
    val _mAutoRebindDetailLiveData =
        MutableLiveData<RebindDetailEntity?>()

    val mAutoRebindDetailLiveData: LiveData<RebindDetailEntity?>
        get() = _mAutoRebindDetailLiveData

    /**
     * Either patches the cached detail locally or fetches it again for orderNo. A failed fetch
     * publishes null.
     */
    fun getAutoRebindDetail(orderNo: String, nodeStatus: String?) {
        val rebindDetailEntity = _mAutoRebindDetailLiveData.value
        //由准备中变为准备成功时直接更新本地数据，不请求接口
        if ("PREPARING_SUCCESS" == nodeStatus && rebindDetailEntity != null && "PREPARING_ING" == rebindDetailEntity.currentNodeStatus) {
            // Changes the cached instance in place, then assigns it again, because LiveData only
            // notifies observers when value is set.
            rebindDetailEntity.isPreparingInit = false
            rebindDetailEntity.currentNodeStatus = nodeStatus
            _mAutoRebindDetailLiveData.value = rebindDetailEntity
            return
        }
        RetrofitClient.getInstance().create(MsgApiService::class.java)
            .getAutoRebindDetail(orderNo)
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any>() {
                override fun onResult(result: Any) {
                    val rebindDetailEntity = result as? RebindDetailEntity
                    // isPreparingInit is true only when the caller passed the status
                    // "PREPARING_INIT". Any other status, including null, gives false.
                    rebindDetailEntity?.isPreparingInit = "PREPARING_INIT" == nodeStatus
                    _mAutoRebindDetailLiveData.value = rebindDetailEntity
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    _mAutoRebindDetailLiveData.value = null
                }
            })
    }

    private val _mSubmitVerifyCodeLiveData = MutableLiveData<Boolean>()

    val mSubmitVerifyCodeLiveData: LiveData<Boolean>
        get() = _mSubmitVerifyCodeLiveData

    /**
     * Posts true only after success. A failure posts nothing, so observers never receive false
     * from this call.
     */
    fun submitVerifyCode(orderNo: String, verifyCode: String) {
        showLoading()
        val params = ArrayMap<String, String>()
        params["orderNo"] = orderNo
        params["verifyCode"] = verifyCode
        RetrofitClient.getInstance().create(MsgApiService::class.java)
            .submitVerifyCode(params)
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any>() {
                override fun onResult(result: Any) {
                    _mSubmitVerifyCodeLiveData.value = true
                }

                override fun onComplete() {
                    super.onComplete()
                    Loading.stopLoading()
                }
            })
    }

    /**
     * The response is not used. The request only drives the loading indicator, which is stopped in
     * onComplete.
     */
    fun sentRebindSms(orderNo: String) {
        showLoading()
        val params = ArrayMap<String, String>()
        params["orderNo"] = orderNo
        RetrofitClient.getInstance().create(MsgApiService::class.java)
            .sentRebindSms(params)
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any>() {
                override fun onResult(result: Any) {}
                override fun onComplete() {
                    super.onComplete()
                    Loading.stopLoading()
                }
            })
    }

    private val _mSubmitRebindPhoneLiveData = MutableLiveData<Boolean>()

    val mSubmitRebindPhoneLiveData: LiveData<Boolean>
        get() = _mSubmitRebindPhoneLiveData

    /**
     * Same pattern as submitVerifyCode: true is published on success and nothing is published on
     * failure.
     */
    fun submitRebindPhone(orderNo: String, phone: String) {
        showLoading()
        val params = ArrayMap<String, String>()
        params["orderNo"] = orderNo
        params["phone"] = phone
        RetrofitClient.getInstance().create(MsgApiService::class.java)
            .submitRebindPhone(params)
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any>() {
                override fun onResult(result: Any) {
                    _mSubmitRebindPhoneLiveData.value = true
                }

                override fun onComplete() {
                    super.onComplete()
                    Loading.stopLoading()
                }
            })
    }

    private val _mSubmitPasswordLiveData = MutableLiveData<Boolean>()

    val mSubmitPasswordLiveData: LiveData<Boolean>
        get() = _mSubmitPasswordLiveData

    /**
     * Same pattern as submitVerifyCode, sending the password under the "password" key.
     */
    fun submitPassword(orderNo: String, password: String) {
        showLoading()
        val params = ArrayMap<String, String>()
        params["orderNo"] = orderNo
        params["password"] = password
        RetrofitClient.getInstance().create(MsgApiService::class.java)
            .submitPassword(params)
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any>() {
                override fun onResult(result: Any) {
                    _mSubmitPasswordLiveData.value = true
                }

                override fun onComplete() {
                    super.onComplete()
                    Loading.stopLoading()
                }
            })
    }

    private val _mManualRebindLiveData = MutableLiveData<Boolean>()

    val mManualRebindLiveData: LiveData<Boolean>
        get() = _mManualRebindLiveData

    /**
     * reasonType is an Int, which is why this parameter map is typed ArrayMap<String, Any> instead
     * of the String maps used by the other rebind calls.
     */
    fun manualRebind(orderNo: String, reasonType: Int) {
        showLoading()
        val params = ArrayMap<String, Any>()
        params["orderNo"] = orderNo
        params["reasonType"] = reasonType
        RetrofitClient.getInstance().create(MsgApiService::class.java)
            .manualRebind(params)
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any>() {
                override fun onResult(result: Any) {
                    _mManualRebindLiveData.value = true
                }

                override fun onComplete() {
                    super.onComplete()
                    Loading.stopLoading()
                }
            })
    }

    /**
     * The result is ignored, and no LiveData reports the outcome. The only visible effect here is
     * showing and then hiding the loading indicator.
     */
    fun useOldAnswer(answerId: Long) {
        showLoading()
        val map: MutableMap<String, Any?> = ArrayMap()
        map["answerId"] = answerId
        RetrofitClient.getInstance().create(MsgApiService::class.java)
            .useOldAnswer(map)
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any>() {
                override fun onResult(result: Any) {}
                override fun onComplete() {
                    super.onComplete()
                    Loading.stopLoading()
                }
            })
    }
}
