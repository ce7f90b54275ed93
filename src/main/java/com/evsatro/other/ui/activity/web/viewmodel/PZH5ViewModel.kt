/*
 * Backs a web page about one goods item: it sends the item's requests to the server and turns the
 * replies into navigation, dialogs, payments and LiveData updates. Most methods build a
 * CommonRequest or map, call a Retrofit service through the shared schedulers and exception
 * transformers, and hand the reply to an observer. Several flows chain methods: a service order
 * leads to an Alipay payment, and a WeChat login leads to the user token, user info and then the
 * IM token. Token refresh and login results reach the page through LiveData, while page refreshes
 * go out as single-shot events through uc.
 */
package com.evsatro.other.ui.activity.web.viewmodel

import android.annotation.SuppressLint
import android.app.Application
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils

import androidx.collection.ArrayMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.google.gson.internal.LinkedTreeMap
import com.evsatro.base.base.BaseApiService
import com.evsatro.base.common.AuthTokenInfoEntity
import com.evsatro.base.common.BindQrCodeUrlEntity
import com.evsatro.base.common.ConsultTheSellerBean
import com.evsatro.base.common.CreateServiceOrderBean
import com.evsatro.base.common.GameEntity
import com.evsatro.base.common.PayEntity
import com.evsatro.base.common.PriceDepreciateBean
import com.evsatro.base.common.UserEntity
import com.evsatro.base.common.UserInfoEntity
import com.evsatro.base.common.UserLoginInfoEntity
import com.evsatro.base.dialog.CommodityPriceChangeDialog
import com.evsatro.base.http.ApiDisposableObserver
import com.evsatro.base.http.handleResponseError
import com.evsatro.base.http.CommonRequest
import com.evsatro.base.im.IMCustomerServiceUtils
import com.evsatro.base.track.TDHelper
import com.evsatro.base.utils.AuthLoginH5Helper
import com.evsatro.base.utils.AuthTokenHelper
import com.evsatro.base.utils.ConfigUtils
import com.evsatro.base.utils.GetOaidObject
import com.evsatro.base.utils.OfficialAccountFollowWrapper
import com.evsatro.base.utils.PanZhiUtils
import com.evsatro.base.utils.launchRequest
import com.evsatro.core.base.BaseModel
import com.evsatro.core.base.BaseViewModel
import com.evsatro.core.bus.Messenger
import com.evsatro.core.bus.event.SingleLiveEvent
import com.evsatro.core.entity.GoodsDetailsEntity
import com.evsatro.core.entity.UserBaseEntity
import com.evsatro.core.http.RetrofitClient
import com.evsatro.core.loading.Loading
import com.evsatro.core.pay.ali.Alipay
import com.evsatro.core.utils.DeviceIdUtil
import com.evsatro.core.utils.GsonUtils
import com.evsatro.core.utils.MemoryManagerUtils
import com.evsatro.core.utils.RxUtils
import com.evsatro.core.utils.SPUtils
import com.evsatro.core.utils.StringUtils
import com.evsatro.core.utils.toast.Toaster
import com.evsatro.res.bean.ExposureBean
import com.evsatro.sign.base.SignApiService

import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imkit.utils.RouteUtils
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.UserInfo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONException
import org.json.JSONObject

class PZH5ViewModel(application: Application) : BaseViewModel<BaseModel?>(application) {

    /**
     * Goods item saved by getExposureNumber when the exposure reply arrives, so whoever observes
     * exposureNumber can read the matching item here.
     */
    var mGoodsDetailsEntity: GoodsDetailsEntity? = null
    /**
     * Single-shot UI events for the page; getPriceDepreciate fires refreshPage after a price
     * change.
     */
    var uc = UIChangeObservable()
    /**
     * Filled by getExposureNumber through postValue, so it can be set from any thread.
     */
    var exposureNumber: MutableLiveData<ExposureBean> = MutableLiveData()

    /**
     * 授权登录结果。
     */
    internal val _mLoginResultLiveData = MutableLiveData<Boolean>()
    val mLoginResultLiveData: LiveData<Boolean>
        get() = _mLoginResultLiveData

    /**
     * Backing field for mRefreshTokenResultLiveData; only onRefreshTokenResult posts to it.
     */
    private val _mRefreshTokenResultLiveData = MutableLiveData<Boolean>()
    val mRefreshTokenResultLiveData: LiveData<Boolean>
        get() = _mRefreshTokenResultLiveData

    /**
     * Set while a token refresh coroutine is running so repeated refreshToken calls do not start a
     * second one; only onRefreshTokenResult clears it.
     */
    private var mRefreshingTokenFlag = false

    /**
     * Opens customer service for the item through IMCustomerServiceUtils; a null itemModel passes
     * null goods number, catalogue and game ids.
     */
    fun getCs(itemModel: GoodsDetailsEntity?, consultationGoodsNo: String? = null) {
        val extras = Bundle()
        // The extras bundle carries consultation_goods_no only when one was given, otherwise it
        // goes out empty.
        if (!consultationGoodsNo.isNullOrEmpty()) {
            extras.putString("consultation_goods_no", consultationGoodsNo)
        }
        IMCustomerServiceUtils.create(
            itemModel?.goodsNo,
            itemModel?.goodsCatalogueId,
            itemModel?.gameId,
            true,
            extras
        )
    }

    //商品咨询
    fun consultProduct(goodsNo: String?, imUserId: String?) {
        // Sends a consult request with no lifecycle binding, so the reply still reaches
        // ConsultProductObserver after the page is gone.
        val commonRequest = CommonRequest<Any>()

        val map = HashMap<String, Any?>()
        // A null goodsNo goes out as an empty string, while imUserId may go out as null.
        map["goodsNo"] = goodsNo ?: ""
        map["imUserId"] = imUserId
        commonRequest.action = map

        RetrofitClient.getInstance().create(BaseApiService::class.java)
            .consultProduct(commonRequest)
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(ConsultProductObserver())
    }


    /**
     * Asks the server for a seller group chat for the item and opens it as a group conversation.
     */
    fun consultTheSeller(itemModel: GoodsDetailsEntity) {
        val map = ArrayMap<String, Any?>()
        map["goodsNo"] = itemModel.goodsNo
        map["catalogueId"] = itemModel.goodsCatalogueId
        map["subCatalogueId"] = itemModel.goodsSubCatalogueId
        // sendCard is always false here.
        map["sendCard"] = false

        // The loading dialog is stopped in both onResult and onError, so every ending of the
        // request clears it.
        Loading.showLoading(context)
        RetrofitClient.getInstance().create(BaseApiService::class.java)
            .consultTheSeller(map)
            .compose(RxUtils.bindToLifecycle(lifecycleProvider))
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any>() {
                override fun onResult(any: Any) {
                    Loading.stopLoading()
                    val consultTheSellerBean = any as? ConsultTheSellerBean
                    // Without a group id there is no conversation to open, so the user only gets a
                    // failure toast.
                    if (consultTheSellerBean?.groupId.isNullOrEmpty()) {
                        Toaster.showShort("联系卖家失败")
                    } else {
                        val extras = Bundle()
                        itemModel?.apply {
                            extras.putBoolean("firstContact", true)
                            // The seller card from the reply is given the item's skuName before it
                            // goes into the extras, so the chat page gets the card with the item's
                            // SKU name.
                            consultTheSellerBean?.cardData?.apply {
                                skuName = itemModel.skuName
                                extras.putSerializable("consultSellerCardData", this)
                            }
                        }
                        // The chat opens as a GROUP conversation with firstContact set to true.
                        RouteUtils.routeToConversationActivity(
                            context,
                            Conversation.ConversationType.GROUP,
                            consultTheSellerBean?.groupId, extras
                        )
                    }
                }

                override fun onError(e: Throwable) {
                    Loading.stopLoading()
                    super.onError(e)
                }
            })
    }


    /**
     * Does nothing for a null item; otherwise it creates the group chat from the goods number,
     * catalogue id, game id and price.
     */
    fun getIntelligentGroup(itemModel: GoodsDetailsEntity?) {
        if (itemModel != null) {
            IMCustomerServiceUtils.createIntelligentGroup(
                itemModel.goodsNo,
                itemModel.goodsCatalogueId,
                itemModel.gameId,
                itemModel.price
            )
        }
    }


    /**
     * Shows loading and passes both the item and this view model to GetConsultServiceObserver with
     * the reply.
     */
    fun getConsultService(itemModel: GoodsDetailsEntity?) {
        Loading.showLoading(context)
        RetrofitClient.getInstance().create(BaseApiService::class.java)
            .consultService
            .compose(RxUtils.bindToLifecycle(lifecycleProvider))
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(GetConsultServiceObserver(itemModel, this))
    }

    //求购专属客服
    fun getBindingQrCodeUrl() {
        // Requests a binding QR code ticket and opens the WeChat mini program with it.
        RetrofitClient.getInstance().create(BaseApiService::class.java)
            .bindingQrCodeUrl
            .compose(RxUtils.bindToLifecycle(lifecycleProvider))
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any>() {
                override fun onResult(any: Any) {
                    val entity = any as? BindQrCodeUrlEntity
                    val activity = activity
                    // Nothing happens when the reply is not a BindQrCodeUrlEntity or no activity
                    // is attached.
                    if (entity != null && activity != null) {
                        PanZhiUtils.JumpWeChatProgram(activity, entity.ticket)
                    }
                }
            })
    }


    /**
     * Checks the goods status by goods number first; PZH5ViewModelOnlinePaymentObserver gets the
     * item along with the reply.
     */
    fun onlinePayment(bargainPopUpBean: GoodsDetailsEntity) {
        RetrofitClient.getInstance().create(BaseApiService::class.java)
            .checkGoodsStatus(bargainPopUpBean.goodsNo)
            .compose(RxUtils.bindToLifecycle(lifecycleProvider))
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(PZH5ViewModelOnlinePaymentObserver(bargainPopUpBean))
    }

    //跳转单聊会话
    fun getServiceUser(serviceId: String) {
        // Opens a private chat straight away with the given id, without looking up or caching the
        // user.
        RouteUtils.routeToConversationActivity(context, Conversation.ConversationType.PRIVATE, serviceId, null)
    }

    //获取配置数据源
    fun richTextDetails(id: Int) {
        // Sends the id to the bargainRule endpoint of SignApiService, and the observer gets the
        // same id back with the reply.
        val commonRequest = CommonRequest<Any>()

        val action = HashMap<String, Any?>()
        action["id"] = id
        commonRequest.action = action

        RetrofitClient.getInstance().create(SignApiService::class.java)
            .bargainRule(commonRequest)
            .compose(RxUtils.bindToLifecycle(lifecycleProvider))
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(PZH5ViewModelRichTextDetailsObserver(id))
    }

    //创建服务订单
    fun createdServiceOrder(goodsDetails: GoodsDetailsEntity?) {
        // No request is made when the item is null or has an empty goods number.
        if (goodsDetails != null && !StringUtils.isEmpty(goodsDetails.goodsNo)) {
            val map = HashMap<String, Any?>()
            map["goodsNo"] = goodsDetails.goodsNo
            // serviceType is added only when the item has a confidenceBuyModule, and a null
            // serviceType goes out as an empty string.
            goodsDetails.confidenceBuyModule?.apply {
                map["serviceType"] = serviceType ?: ""
            }
            val commonRequest = CommonRequest<Any>()
            commonRequest.action = map

            RetrofitClient.getInstance().create(BaseApiService::class.java)
                .createServiceOrder(commonRequest)
                .compose(RxUtils.bindToLifecycle(lifecycleProvider))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(object : ApiDisposableObserver<Any>() {
                    override fun onResult(any: Any) {
                        // A null reply ends here; the cast to a nullable type still fails if the
                        // reply is some other class.
                        val entity = any as CreateServiceOrderBean? ?: return
                        if (StringUtils.isEmpty(entity.serviceOrderNo)) {
                            Toaster.showShort("")
                        } else {
                            // A created order goes straight to payment with Alipay as the channel
                            // and carries the goods number forward for the payment callback.
                            paymentPay("ALIPAY", entity.serviceOrderNo, goodsDetails.goodsNo)
                        }
                    }
                })
        }
    }

    /**
     * Second step of the service order flow: it asks for a payment URL for the order under the
     * CONFIDENCE_BUY business scene from the APP client.
     */
    fun paymentPay(payType: String, serviceOrderNo: String, goodsNo:String) {
        val map = HashMap<String, Any?>()
        map["businessScene"] = "CONFIDENCE_BUY"
        map["orderNo"] = serviceOrderNo
        // payType is used as the pay channel, and createdServiceOrder passes ALIPAY.
        map["payChannel"] = payType
        map["payClient"] = "APP"
        map["returnUrl"] = "https://m7.shop.example/linkType"

        val commonRequest = CommonRequest<Any>()
        commonRequest.action = map

        RetrofitClient.getInstance().create(BaseApiService::class.java)
            .paymentPay(commonRequest)
            .compose(RxUtils.bindToLifecycle(lifecycleProvider))
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any>() {
                override fun onResult(any: Any) {
                    val payEntity = any as PayEntity?
                    if (payEntity != null && StringUtils.isNotEmpty(payEntity.payUrl)) {
                        // Only a non-empty payUrl starts Alipay; otherwise the reply is dropped
                        // without a message.
                        doAliPay(payEntity.payUrl, goodsNo)
                    }
                }
            })
    }

    @SuppressLint("CheckResult")
    fun doAliPay(payString: String, goodsNo: String) {
        // Last step of the payment flow; the callback gets the goods number and this view model to
        // handle the payment result.
        Alipay(context, payString, DoAliPayCallback(goodsNo, this)).doPay()
    }


    //getPriceDepreciate
    fun getPriceDepreciate(goodsDetailsEntity: GoodsDetailsEntity) {
        // Asks for a price reduction offer for the item and shows it in
        // CommodityPriceChangeDialog.
        RetrofitClient.getInstance().create(BaseApiService::class.java)
            .getPriceDepreciate(goodsDetailsEntity.goodsNo)
            .compose(RxUtils.bindToLifecycle(lifecycleProvider))
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any>() {
                override fun onResult(any: Any) {
                    // A null reply shows no dialog.
                    val priceDepreciateBean = any as PriceDepreciateBean? ?: return
                    val commodityPriceChangeDialog = CommodityPriceChangeDialog(context, goodsDetailsEntity, priceDepreciateBean)
                    // When a new price is chosen, the dialog closes, the page is told to refresh,
                    // and the price is broadcast to other listeners.
                    commodityPriceChangeDialog.setCommodityPriceChangeDialogListener(fun(price: String) {
                        commodityPriceChangeDialog.dismiss()
                        uc.refreshPage.call()
                        try {
                            // For price "99" and goods "G1" the message is
                            // {"price":"99","goodsNo":"G1"}, sent under the "change_price" tag.
                            val jsonObject = JSONObject()
                            jsonObject.put("price", price)
                            jsonObject.put("goodsNo", goodsDetailsEntity.goodsNo)
                            Messenger.getDefault().send(jsonObject.toString(), "change_price")
                        } catch (e: JSONException) {
                            // A JSON error is rethrown as a RuntimeException instead of being
                            // swallowed.
                            throw java.lang.RuntimeException(e)
                        }
                    })
                    commodityPriceChangeDialog.show()
                }
            })
    }

    //管理客服
    fun manageCs(item: GoodsDetailsEntity) {
        // Shows loading before asking for the item's service chat; PZH5ViewModelManageCsObserver
        // gets the item and this view model.
        Loading.showLoading(context)
        val commonRequest = CommonRequest<Any>()
        val actionMap = HashMap<String, Any?>()
        //商品编号
        actionMap["goodsNo"] = item.goodsNo
        actionMap["goodsCatalogueId"] = item.goodsCatalogueId
        actionMap["gameId"] = item.gameId

        // linkType AUDITFAILED is sent only for items that are waiting for review or failed
        // review; for any other status the key is left out.
        if ("WAIT_VERIFY" == item.status || "VERIFY_FAIL" == item.status) {
            actionMap["linkType"] = "AUDITFAILED"
        }
        commonRequest.action = actionMap
        RetrofitClient.getInstance().create(BaseApiService::class.java)
            .getConsultProductCsV2(commonRequest)
            .compose(RxUtils.bindToLifecycle(lifecycleProvider))
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(PZH5ViewModelManageCsObserver(item, this))
    }

    //管理重新上架
    fun getRecycle(itemModel: GoodsDetailsEntity) {
        // Looks up the item's game by gameId; GetRecycleObserver gets the item along with the
        // reply.
        val params = HashMap<String, Any?>()
        params["gameId"] = itemModel.gameId
        val commonRequest = CommonRequest<Any>()
        commonRequest.action = params
        RetrofitClient.getInstance().create(BaseApiService::class.java)
            .allGame(commonRequest)
            .compose(RxUtils.bindToLifecycle(context))
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(GetRecycleObserver(itemModel))
    }

    //管理重新上架
    fun manageRepublish(gameEntity: GameEntity, itemModel: GoodsDetailsEntity) {
        // Items taken down by the seller are deleted first, items waiting to publish or failing
        // review open the server region picker, and any other status does nothing.
        when (itemModel.status) {
            "ONESELF_DOWN_STAND" //自行下架
            -> deleteGoodsRelease(gameEntity, itemModel)

            "WAIT_PUBLISH" //待发布
            -> {
                // Opens the picker in republish mode with jumpType 5, the game, the item and its
                // Xiaomi transfer flag.
                ARouter.getInstance()
                    .build("/goods/ServerRegionPicker")
                    .withSerializable("gameEntity", gameEntity)
                    .withSerializable("jumpType", 5)
                    .withSerializable("goodsDetailsEntity", itemModel)
                    .withBoolean("isXiaomi", itemModel.isXiaomiTransfer)
                    .withBoolean("rePublish", true)
                    .navigation()
            }

            "VERIFY_FAIL" //重新编辑
            -> {
                // Same route and extras as the WAIT_PUBLISH branch.
                ARouter.getInstance()
                    .build("/goods/ServerRegionPicker")
                    .withSerializable("gameEntity", gameEntity)
                    .withSerializable(
                        "jumpType",
                        5
                    )
                    .withSerializable("goodsDetailsEntity", itemModel)
                    .withBoolean("isXiaomi", itemModel.isXiaomiTransfer)
                    .withBoolean("rePublish", true)
                    .navigation()
            }
        }
    }

    /**
     * Looks up the item's game by gameId; GetGameInfoObserver gets the item and this view model
     * along with the reply.
     */
    fun getGameInfo(itemData: GoodsDetailsEntity) {
        //获取游戏信息
        val params = HashMap<String, Any?>()
        params["gameId"] = itemData.gameId
        val commonRequest = CommonRequest<Any>()
        commonRequest.action = params
        //获取游戏信息
        RetrofitClient.getInstance().create(BaseApiService::class.java)
            .allGame(commonRequest)
            .compose(RxUtils.bindToLifecycle(context))
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(GetGameInfoObserver(itemData, this))
    }


    //删除商品
    private fun deleteGoodsRelease(gameEntity: GameEntity, itemModel: GoodsDetailsEntity) {
        //删除商品
        val commonRequest = CommonRequest<Any>()

        // Only the goods number is sent; DeleteGoodsReleaseObserver gets the game and item for
        // what follows the delete.
        val actionMap = HashMap<String, Any?>()
        //需要删除商品的编号
        actionMap["goodsNo"] = itemModel.goodsNo
        commonRequest.action = actionMap

        RetrofitClient.getInstance().create(BaseApiService::class.java)
            .deleteGoods(commonRequest)
            .compose(RxUtils.bindToLifecycle(context))
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(DeleteGoodsReleaseObserver(gameEntity, itemModel))
    }

    //管理弹出框数据源
    fun getExposureNumber(goodsDetailsEntity: GoodsDetailsEntity?) {
        // Loads exposure data; the goods item is passed in here and only saved once a usable reply
        // arrives.
        RetrofitClient.getInstance().create(BaseApiService::class.java)
            .exposureNumberTow
            .compose(RxUtils.bindToLifecycle(context))
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any>() {
                override fun onResult(o: Any) {
                    // A null reply leaves both mGoodsDetailsEntity and exposureNumber as they
                    // were.
                    val result = o as ExposureBean? ?: return
                    // 保存商品数据
                    mGoodsDetailsEntity = goodsDetailsEntity
                    exposureNumber.postValue(result)
                }

                // Errors are ignored, so a failed request gives no message and no update.
                override fun onError(e: Throwable) {}
            })
    }

    //圈子
    fun getGroupInfo(groupId: String, isXiaomi: Boolean, workOrderNo: String? = null) {
        // The single group id is sent as a one-item list under groupIds.
        val params = HashMap<String, Any?>()
        params["groupIds"] = listOf(groupId)
        // The cached group map is cleared before the request goes out, so it stays empty until the
        // reply is handled.
        MemoryManagerUtils.getInstance().setGroupMap(null)
        val commonRequest = CommonRequest<Any>()
        commonRequest.action = params
        RetrofitClient.getInstance().create(BaseApiService::class.java).findGroups(commonRequest)
            .compose(RxUtils.bindToLifecycle(context))
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(GetGroupInfoObserver(isXiaomi, workOrderNo, this, groupId))
    }

    /**
     * 一键转卖
     */
    fun oneClickResale(orderNo: String) {
        // Loads the goods details for the order number, then looks up the game for OCR resale.
        RetrofitClient.getInstance().create(BaseApiService::class.java)
            .goodsGoodsDetails(orderNo)
            .compose(RxUtils.bindToLifecycle(lifecycleProvider))
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any>() {
                override fun onResult(o: Any) {
                    try {
                        // A reply that is not a GoodsDetailsEntity shows a toast and stops the
                        // flow.
                        val goodsDetailsEntity = o as? GoodsDetailsEntity
                        if (goodsDetailsEntity == null) {
                            Toaster.show("获取商品订单信息失败,请稍后再试")
                            return
                        }
                        getGameInfoOCR(goodsDetailsEntity, orderNo)
                    } catch (throwable: Exception) {
                    }
                }

                // Request errors are ignored; exceptions thrown while handling the reply are
                // caught and dropped as well.
                override fun onError(e: Throwable) {}
            })
    }

    /**
     * Second step of oneClickResale: it looks up the game by the item's gameId and passes the item
     * and the order number to GetGameInfoOcrObserver.
     */
    private fun getGameInfoOCR(goodsDetailsEntity: GoodsDetailsEntity, orderNo: String) {
        // 获取游戏信息
        val params: MutableMap<String, Any?> = HashMap()
        params["gameId"] = goodsDetailsEntity.gameId
        val commonRequest = CommonRequest<Any>()
        commonRequest.action = params
        RetrofitClient.getInstance().create(BaseApiService::class.java)
            .allGame(commonRequest)
            .compose(RxUtils.bindToLifecycle(context))
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(GetGameInfoOcrObserver(goodsDetailsEntity, orderNo))
    }


    /**
     *  获取到用户信息
     */
    //跳转客服
    fun jumpServiceGetUserInfo(serviceId: String) {
        // Looks up a single user by id, caches the result, then opens a private chat with that id.
        val paramList: MutableList<String> = ArrayList()
        paramList.add(serviceId)
        val params: MutableMap<String, Any?> = HashMap()
        params["userIds"] = paramList
        val commonRequest = CommonRequest<Any>()
        commonRequest.action = params
        RetrofitClient.getInstance().create(BaseApiService::class.java)
            .findUsers(commonRequest)
            .compose(RxUtils.bindToLifecycle(lifecycleProvider))
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any>() {
                override fun onResult(userEntities: Any) {
                    try {
                        if (userEntities is List<*>) {
                            // Only the first user in the list is used; an empty list throws, and
                            // the catch below drops the error silently.
                            val entity = userEntities[0] as? UserEntity ?: return

                            // The numeric id becomes a string, and an empty head image is parsed
                            // from an empty string.
                            val userInfo = UserInfo("" + entity.id, entity.nickname, Uri.parse(if (TextUtils.isEmpty(entity.headImage)) "" else entity.headImage))
                            //缓存用户信息
                            RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo)
                            // The user's id, identity and work identity are also kept in the
                            // memory map.
                            val userBaseEntity = UserBaseEntity(entity.id, entity.identity, entity.workIdentity)
                            MemoryManagerUtils.getInstance().addUserMap(userBaseEntity)
                            // The chat opens only after the user info has been cached.
                            RouteUtils.routeToConversationActivity(context, Conversation.ConversationType.PRIVATE, serviceId, null)
                        }
                    } catch (throwable: Exception) {
                    }
                }
            })
    }


    //刷新用户信息
    fun refreshUserInformation() {
        // Fetches the current user info; PZH5ViewModelRefreshUserInformationObserver handles the
        // reply.
        RetrofitClient.getInstance().create(BaseApiService::class.java)
            .userInfo()
            .compose(RxUtils.bindToLifecycle(lifecycleProvider))
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(PZH5ViewModelRefreshUserInformationObserver())

    }

    @SuppressLint("CheckResult")
    fun refreshToken() {
        // A refresh is tried only when there is cached token data and a saved login token;
        // otherwise false is posted at once.
        val tokenInfo: AuthTokenInfoEntity? = AuthTokenHelper.getTokenData()
        if (tokenInfo != null && PanZhiUtils.getToken().isNotEmpty()) {
            // A missing expiry time is passed as 0.
            val isExpired = AuthLoginH5Helper.checkAccessTokenExpired(tokenInfo.expiresTimeMillis ?: 0L)
            // A token that has not expired counts as success without any network call.
            if (!isExpired) {
                onRefreshTokenResult(true)
                return
            }
            // A refresh already running means this call returns without posting anything; the
            // running refresh reports the result.
            if (mRefreshingTokenFlag) {
                return
            }
            mRefreshingTokenFlag = true
            // The flag stays set until onRefreshTokenResult is called, which is the only place
            // that clears it.
            viewModelScope.launch { PZH5ViewModelRefreshToken(tokenInfo, this@PZH5ViewModel).execute() }
        } else {
            onRefreshTokenResult(false)
        }
    }

    /**
     * Ends a refresh: it clears the running flag and posts the result with postValue, so it may be
     * called from a background thread.
     */
    fun onRefreshTokenResult(succeed: Boolean) {
        mRefreshingTokenFlag = false
        _mRefreshTokenResultLiveData.postValue(succeed)
    }


    /**
     * Exchanges the auth token data for a user token and starts the user info step; the loading
     * shown here is stopped on both failure paths but not on success.
     */
    fun getUserToken(data: AuthTokenInfoEntity, inviteCode: String?) {
        Loading.showLoading(context)
        launchRequest(
            false,
            { AuthLoginH5Helper().getUserToken(getApplication<Application>(), data, inviteCode) },
            { loginInfo ->
                if (loginInfo != null) {
                    // A null token is saved as an empty string before the user info request, so
                    // that request runs with the new token.
                    PanZhiUtils.saveToken(loginInfo.token ?: "")
                    // Null register and openAward flags count as false.
                    getUserInfo(loginInfo.register ?: false, loginInfo.openAward?: false, loginInfo)
                } else {
                    Loading.stopLoading()
                    Toaster.showShort("登录失败，请重试！")
                }
            },
            {
                Loading.stopLoading()
                handleResponseError(it)
            }
        )
    }

    /**
     * Trades a WeChat auth code for token data on the IO dispatcher, then goes on with the result
     * on the main scope.
     */
    fun loginWithWechat(authCode: String, inviteCode: String) {
        Loading.showLoading(context)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                loginWithWechatResult(authCode)
            }
            Loading.stopLoading()
            val data = AuthLoginH5Helper.parseAuthResponse(result)
            // A non-empty access token means success: the data is marked ONE_CLICK_LOGIN, cached
            // as JSON and passed to getUserToken.
            if (!data?.accessToken.isNullOrEmpty()) {
                data?.loginType = "ONE_CLICK_LOGIN"
                AuthTokenHelper.cacheTokenData(GsonUtils.toJson(data))
                getUserToken(data!!, inviteCode)
            } else if (result is LinkedTreeMap<*, *>) {
                val code = result["code"] as? String? ?: ""
                if (code == "WECHAT_NOT_BIND") {
                    // 跳转到绑定页面
                    ARouter.getInstance()
                        .build("/sign/BindPhone").withString("authCode", authCode).withString("inviteCode", inviteCode)
                        .navigation()
                } else {
                    val message = result["info"] as? String? ?: ""
                    if (message.isNotEmpty()) {
                        Toaster.showShort(message)
                    } else {
                        Toaster.showShort("登录失败，请重试！")
                    }
                }
            } else {
                Toaster.showShort("登录失败，请重试！")
            }
        }
    }

    /**
     * Third login step: it records the new user event flag, fetches the user info, saves it and
     * moves on to the IM token.
     */
    private fun getUserInfo(
        register: Boolean,
        openAward: Boolean,
        loginInfo: UserLoginInfoEntity? = null
    ) {
        // The flag is set to the opposite of register, so a newly registered user gets false.
        PanZhiUtils.setReportedNewUserEvent(!register)
        // Not bound to the lifecycle, so the login chain keeps running if the page closes.
        RetrofitClient.getInstance().create(BaseApiService::class.java).userInfo()
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any>() {
                override fun onError(e: Throwable) {
                    super.onError(e)
                    AuthLoginH5Helper.onLoginErrorAction()
                }

                override fun onResult(data: Any) {
                    val result = data as? UserInfoEntity
                    // A null or wrong-typed reply counts as a failed login, and the loading dialog
                    // is stopped.
                    if (result == null) {
                        AuthLoginH5Helper.onLoginErrorAction()
                        Loading.stopLoading()
                        return
                    }
                    try {
                        // The user info is saved as a JSON string with putCommit; a failed
                        // serialization is ignored and the login goes on.
                        SPUtils.getInstance().putCommit("USER_INFO", JSON.toJSONString(result))
                    } catch (throwable: Exception) { // 忽略 JSON 序列化异常
                    }
                    // Analytics login uses the user id as a string before the IM token step.
                    TDHelper.login(result.id.toString())
                    getImToken(openAward, register, loginInfo)
                }
            })
    }

    /**
     * Last login step shown here; GetImTokenObserver gets the register and openAward flags, the
     * login info and this view model.
     */
    private fun getImToken(openAward: Boolean, register: Boolean, loginInfo: UserLoginInfoEntity? = null) {
        RetrofitClient.getInstance().create(SignApiService::class.java).imToken()
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(GetImTokenObserver(register, this, loginInfo, openAward))
    }

    /**
     * 上报游戏数据
     */
    fun reportFirstGame(gameId: Long) {
        // Device ids that come back null are sent as empty strings along with the game id.
        val map = ArrayMap<String, Any?>()
        val oaid = GetOaidObject.getInstance().oaid
        map["oaid"] = oaid?: ""
        val imei = DeviceIdUtil.getIMEI(getApplication<Application>())
        map["imei"] = imei?: ""
        val androidId = DeviceIdUtil.getAndroidId(getApplication<Application>())
        map["androidId"] = androidId?: ""
        map["gameId"] = gameId

        RetrofitClient.getInstance().create(BaseApiService::class.java)
            .reportFirstGame(map)
            .compose(RxUtils.bindToLifecycle(lifecycleProvider))
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(PZH5ViewModelReportFirstGameObserver())
    }

    /**
     * 刷新微信公众号关注数据。
     */
    fun getOfficialAccountSwitchStatus() {
        // Runs only when the page type is "export", and the type is cleared first so the config
        // reload happens once for each time it is set.
        if (OfficialAccountFollowWrapper.getMPageType() == "export") {
            OfficialAccountFollowWrapper.setMPageType(null)
            ConfigUtils.getInstance().config(activity)
        }
    }

    /**
     * Holds single-shot events, so an observer that subscribes later does not get a refresh that
     * has already fired.
     */
    class UIChangeObservable {
        //刷新页面
        var refreshPage: SingleLiveEvent<*> = SingleLiveEvent<Any>()
    }

}
