/*
 * Gathers the bargain center's network calls. Each method gets a Retrofit service from the shared
 * RetrofitClient, hands its request over and returns the Observable of a BaseResponse without
 * subscribing, so the caller handles threading, subscription and errors. Most calls go to
 * MsgApiService; the service fee and goods detail lookups use BaseApiService. A few methods build
 * their body here from plain arguments. The class declares no fields of its own.
 */
package com.evsatro.msg.ui.activity.bargaincenter

import androidx.collection.ArrayMap
import com.evsatro.base.base.BaseApiService
import com.evsatro.base.common.CommonEntity
import com.evsatro.base.common.UserEntity
import com.evsatro.base.http.CommonRequest
import com.evsatro.core.base.BaseModel
import com.evsatro.core.entity.GoodsDetailsEntity
import com.evsatro.core.http.BaseResponse
import com.evsatro.core.http.RetrofitClient
import com.evsatro.msg.base.MsgApiService
import com.evsatro.msg.entity.BargainCenterBargainingEntity
import com.evsatro.msg.entity.BargainCenterBasicInfoEntity
import com.evsatro.msg.entity.BargainCenterBuyerPhraseEntity
import com.evsatro.msg.entity.BargainCenterCounterOfferInfoEntity
import com.evsatro.msg.entity.BargainCenterEntranceEntity
import com.evsatro.msg.entity.BargainCenterEventsEntity
import com.evsatro.msg.entity.BargainCenterMsgEntity
import com.evsatro.msg.entity.BargainCenterSellerCreateBargainEntity
import com.evsatro.msg.entity.BargainCenterSellerMarkParamsEntity
import com.evsatro.msg.entity.BargainUserItemInfoEntity
import com.evsatro.msg.entity.SellerCounterOfferSettingEntity
import io.reactivex.Observable

class BargainCenterModel : BaseModel()  {
    /**
     * 判断消息流按钮的展示状态
     */
    fun checkBargainEntrance(requestBody: Map<String, Any?>):Observable<BaseResponse<BargainCenterEntranceEntity>>{
        // The caller-built map, null values included, goes to the service as it is, and the same
        // holds for every Map parameter below.
        return RetrofitClient.getInstance().create(MsgApiService::class.java).checkBargainEntrance(requestBody)
    }

    fun startBargaining(requestBody: Map<String, Any?>):Observable<BaseResponse<BargainCenterBargainingEntity>>{
        return RetrofitClient.getInstance().create(MsgApiService::class.java).startBargaining(requestBody)
    }

    fun getUserInfo(userId: Long): Observable<BaseResponse<List<UserEntity>>> {
        val body = ArrayMap<String, Any>()
        // The id is sent as text in a one-element array, so userId 42 goes out as ["42"], and the
        // answer is still a list.
        body["userIds"] = arrayOf(userId.toString())
        val requestBody = CommonRequest<Any>()
        // The map is wrapped in a CommonRequest through setAction instead of being posted bare,
        // unlike in getBargainUsers and getBargainCenterBasicInfo.
        requestBody.setAction(body)
        return RetrofitClient.getInstance().create(MsgApiService::class.java).findUsers(requestBody)
    }

    /**
     * 获取会话的砍价信息列表
     */
    fun getBargainUsers(bargainIds : List<String>):Observable<BaseResponse<List<BargainUserItemInfoEntity>>>  {
        val body = ArrayMap<String, Any>()
        // The list is stored as given under "bargainIds", and an empty list is not filtered out
        // here.
        body["bargainIds"] = bargainIds
        return RetrofitClient.getInstance().create(MsgApiService::class.java).getBargainUsers(body)
    }

    fun getBargainCenterBasicInfo(sessionId : String):Observable<BaseResponse<BargainCenterBasicInfoEntity>>{
        val body = ArrayMap<String, Any>()
        // The single sessionId is wrapped in a map and posted bare, with no CommonRequest wrapper.
        body["sessionId"] = sessionId
        return RetrofitClient.getInstance().create(MsgApiService::class.java)
            .getBargainCenterBasicInfo(body)
    }

    /**
     * 获取砍价会话消息内容
     */
    fun pullMsgHistoryList(requestBody: Map<String, Any?>):Observable<BaseResponse<List<BargainCenterMsgEntity>>>{
        // The caller's map alone decides which history is pulled, since this layer adds no keys.
        return RetrofitClient.getInstance().create(MsgApiService::class.java).pullBargainCenterMsgHistoryList(requestBody)
    }

    /**
     * 确认收到会话消息
     */
    fun postBargainCenterMsgAck(requestBody: Map<String, Any?>):Observable<BaseResponse<Any>>{
        // The response type is Any, so callers can check only the BaseResponse envelope, not a
        // typed payload.
        return RetrofitClient.getInstance().create(MsgApiService::class.java).postBargainCenterMsgAck(requestBody)
    }

    /**
     * 获取砍价模块买家常用语
     */
    fun getBargainCenterBuyerPhrases(): Observable<BaseResponse<List<BargainCenterBuyerPhraseEntity>>> {
        // Takes no arguments, so the request carries nothing from this layer, unlike
        // getBargainDialogPhrases.
        return RetrofitClient.getInstance()
            .create(MsgApiService::class.java)
            .getBargainCenterBuyerPhrases()
    }

    /**
     * 获取砍价常用语弹窗
     */
    fun getBargainDialogPhrases(isBuyer: Boolean):Observable<BaseResponse<List<BargainCenterBuyerPhraseEntity>>>
    {
        // isBuyer goes to the service unchanged, and both roles get the same
        // BargainCenterBuyerPhraseEntity list type.
        return RetrofitClient.getInstance().create(MsgApiService::class.java)
            .getBargainDialogPhrases(isBuyer)
    }


    /**
     * 发送砍价模块消息
     */
    fun sendBargainCenterMsg(requestBody: Map<String, Any?>): Observable<BaseResponse<Any>> {
        // As with the ack call, the result is untyped, so success is read from the BaseResponse
        // envelope.
        return RetrofitClient.getInstance()
            .create(MsgApiService::class.java)
            .sendBargainCenterMsg(requestBody)
    }

    /**
     * 买家发送新报价
     */
    fun sendBuyerCounterOfferAction(requestBody: Map<String, Any?>):Observable<BaseResponse<Any>>{
        // The two buyer actions return untyped bodies, while the three seller replies below return
        // BargainCenterSellerMarkParamsEntity.
        return RetrofitClient.getInstance()
            .create(MsgApiService::class.java).sendBuyerCounterOfferAction(requestBody)
    }
    /**
     * 买家修改报价
     */
    fun sendBuyerUpdatePriceAction(requestBody: Map<String, Any?>): Observable<BaseResponse<Any>>{
        // Same shape as sendBuyerCounterOfferAction, a map in and an untyped body out; only the
        // service method differs.
        return RetrofitClient.getInstance()
            .create(MsgApiService::class.java).sendBuyerUpdatePriceAction(requestBody)
    }

    /**
     * 卖家同意买家报价
     */
    fun sendSellerAgreeAction(requestBody: Map<String, Any?>): Observable<BaseResponse<BargainCenterSellerMarkParamsEntity>> {
        // Agree, counter-offer and refuse all return BargainCenterSellerMarkParamsEntity, so
        // callers can handle their results the same way.
        return RetrofitClient.getInstance()
            .create(MsgApiService::class.java).sendSellerAgreeAction(requestBody)
    }

    /**
     * 卖家给出新报价
     */
    fun sendSellerCounterOfferAction(requestBody: Map<String, Any?>):Observable<BaseResponse<BargainCenterSellerMarkParamsEntity>>{
        return RetrofitClient.getInstance()
            .create(MsgApiService::class.java).sendSellerCounterOfferAction(requestBody)
    }

    /**
     * 卖家拒绝买家报价
     */
    fun sendSellerRefuseCounterOfferAction(requestBody: Map<String, Any?>): Observable<BaseResponse<BargainCenterSellerMarkParamsEntity>> {
        // The third seller reply, with the same map-in, BargainCenterSellerMarkParamsEntity-out
        // shape as the other two.
        return RetrofitClient.getInstance()
            .create(MsgApiService::class.java).sendSellerRefuseCounterOfferAction(requestBody)
    }

    /**
     * 卖家发起砍价
     */
    fun sendSellerCreateBargainAction(requestBody: Map<String, Any?>):Observable<BaseResponse<BargainCenterSellerCreateBargainEntity>>{
        // Creating a bargain returns its own BargainCenterSellerCreateBargainEntity, not the
        // seller-reply type.
        return RetrofitClient.getInstance()
            .create(MsgApiService::class.java).sendSellerCreateBargainAction(requestBody)
    }


    /**
     * 查询砍价方式
     */
    fun getBargainCenterCounterOfferInfo(requestBody: Map<String, Any?>): Observable<BaseResponse<BargainCenterCounterOfferInfoEntity>> {
        // The answer is a single BargainCenterCounterOfferInfoEntity for the given map.
        return RetrofitClient.getInstance().create(MsgApiService::class.java)
            .getBargainCenterCounterOfferInfo(requestBody)
    }

    /**
     * 获取消息的卡片展示状态
     */
    fun getBargainCenterEvents(requestBody: Map<String, Any?>):Observable<BaseResponse<BargainCenterEventsEntity>> {
        // One BargainCenterEventsEntity comes back for the whole request map, not a list.
        return RetrofitClient.getInstance().create(MsgApiService::class.java)
            .getBargainCenterEvents(requestBody)
    }

    /**
     * 查询卖家秒杀配置
     */
    fun getSellerCounterOfferConfig(requestBody: Map<String, Any?>): Observable<BaseResponse<SellerCounterOfferSettingEntity>> {
        // This reads the config, and setSellerCounterOfferConfig below writes it and returns an
        // untyped body.
        return RetrofitClient.getInstance()
            .create(MsgApiService::class.java)
            .getSellerCounterOfferConfig(requestBody)
    }

    /**
     * 设置卖家秒杀配置
     */
    fun setSellerCounterOfferConfig(requestBody: Map<String, Any?>): Observable<BaseResponse<Any>>{
        return RetrofitClient.getInstance().create(MsgApiService::class.java)
            .setSellerCounterOfferConfig(requestBody)
    }

    /**
     * 是否分享报价信息
     */
    fun setShareOfferPrice(requestBody: Map<String, Any?>): Observable<BaseResponse<Any>> {
        // The share choice travels in the caller's map, and the reply is untyped.
        return RetrofitClient.getInstance().create(MsgApiService::class.java)
            .setShareOfferPrice(requestBody)
    }

    /**
     * 获取服务费比例
     */
    fun <T> getSaleFee(
        requestBody: CommonRequest<T>,
    ): Observable<BaseResponse<CommonEntity>> {
        // Generic over the payload type T and sent to BaseApiService.newServiceFee instead of
        // MsgApiService; the result is a CommonEntity.
        return RetrofitClient.getInstance().create(
            BaseApiService::class.java
        ).newServiceFee(requestBody)
    }

    /**
     * 获取商品详情
     */
    fun <T> getGoodsDetail(
        requestBody: CommonRequest<T>
    ): Observable<BaseResponse<GoodsDetailsEntity>> {
        // Also uses BaseApiService: the caller's CommonRequest is passed on as it is, and the
        // reply is a GoodsDetailsEntity.
        return RetrofitClient.getInstance().create(BaseApiService::class.java)
            .goodsDetails(requestBody)
    }

    /**
     * 检查交易详情
     */
    fun checkBargainCenterOfflineOrder(bargainOrderNo: String): Observable<BaseResponse<Any>> {
        // The order number is passed as a bare String argument, not inside a map.
        return RetrofitClient.getInstance().create(MsgApiService::class.java)
            .checkBargainCenterOfflineOrder(bargainOrderNo)
    }

    /**
     * 秒杀类型查询接口
     */
    fun getBargainSellerCounterEndTime(goodsNo: String):Observable<BaseResponse<Boolean>> {
        // goodsNo is passed as a bare String, and the payload is a Boolean.
        return RetrofitClient.getInstance()
            .create(MsgApiService::class.java).getBargainSellerCounterEndTime(goodsNo)
    }


}
