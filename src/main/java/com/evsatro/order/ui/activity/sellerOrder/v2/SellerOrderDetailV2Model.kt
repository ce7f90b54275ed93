/*
 * Builds the network requests behind the seller order detail screen, one method per endpoint. Each
 * method gets an OrderApiService from the shared RetrofitClient instance and packs its arguments
 * into an ArrayMap, a CommonRequest or a plain path value. It then returns the Observable without
 * subscribing, so whether and when the request runs is up to the caller. No state is kept between
 * calls, so the methods can be called in any order.
 */
package com.evsatro.order.ui.activity.sellerOrder.v2

import androidx.collection.ArrayMap

import com.evsatro.base.common.UserEntity
import com.evsatro.base.http.CommonRequest
import com.evsatro.core.base.BaseModel
import com.evsatro.core.http.BaseResponse
import com.evsatro.core.http.RetrofitClient
import com.evsatro.order.base.OrderApiService
import com.evsatro.order.entity.OrderFinanceStatusEntity
import com.evsatro.order.entity.SellerOrderActorInfoEntity
import com.evsatro.order.entity.SellerOrderDetailNodeEntity
import com.evsatro.order.entity.SellerOrderDetailsEntity

import io.reactivex.Observable

class SellerOrderDetailV2Model : BaseModel() {

    /**
     * orderNo is stored even when null, so the key is always present in the map; the optional
     * fields further down are left out instead.
     */
    fun getOrderDetail(orderNo: String?): Observable<BaseResponse<SellerOrderDetailsEntity>> {
        val arrayMap: ArrayMap<String, Any?> = ArrayMap()
        arrayMap["orderNo"] = orderNo
        return RetrofitClient.getInstance().create(OrderApiService::class.java).sellerOrderDetails(arrayMap)
    }

    /**
     * The single id is sent as a one-element string array under userIds and wrapped via setAction,
     * so userId 42 becomes userIds = ["42"].
     */
    fun getUserInfo(userId: Long): Observable<BaseResponse<List<UserEntity>>> {
        val arrayMap: ArrayMap<String, Any> = ArrayMap()
        arrayMap["userIds"] = arrayOf(userId.toString())
        val commonRequest = CommonRequest<Any>()
        commonRequest.setAction(arrayMap)
        return RetrofitClient.getInstance().create(OrderApiService::class.java).findUsers(commonRequest)
    }

    /**
     * The group id goes straight to the service with no map around it.
     */
    fun getSellOrderDetailNodes(groupId: String): Observable<BaseResponse<SellerOrderDetailNodeEntity>> {
        return RetrofitClient.getInstance().create(OrderApiService::class.java).getSellOrderDetailNodes(groupId)
    }

    /**
     * Sends the payee fields every time; the contact fields are added only when given, so callers
     * can use the same request for both kinds of submission.
     */
    fun submitAccountOrSignContract(
        orderId: String,
        contactName: String?,
        contactPhone: String?,
        payeeType: Int,
        payeeName: String,
        payeeAccount: String
    ): Observable<BaseResponse<Any>> {
        val arrayMap: ArrayMap<String, Any> = ArrayMap()
        arrayMap["orderId"] = orderId
        arrayMap["paymentAccount"] = payeeAccount
        arrayMap["realName"] = payeeName
        arrayMap["paymentType"] = payeeType
        // A null or empty contact name leaves the key out of the map entirely, and the same holds
        // for the phone below.
        if (!contactName.isNullOrEmpty()) {
            arrayMap["contactName"] = contactName
        }
        if (!contactPhone.isNullOrEmpty()) {
            arrayMap["contactPhone"] = contactPhone
        }
        return RetrofitClient.getInstance().create(OrderApiService::class.java).submitAccountOrSignContract(arrayMap)
    }

    fun getCooperationPlatforms(): Observable<BaseResponse<List<String>>> {
        return RetrofitClient.getInstance().create(OrderApiService::class.java).getCooperationPlatforms()
    }

    fun getOrderFinanceStatus(orderId: String): Observable<BaseResponse<OrderFinanceStatusEntity>> {
        return RetrofitClient.getInstance().create(OrderApiService::class.java).getOrderFinanceStatus(orderId)
    }

    /**
     * All three values are sent as plain strings, so the image reference arrives as one value
     * under thirdOrderImgs.
     */
    fun submitCompensationInfo(orderId: String, platform: String, orderImageUrl: String): Observable<BaseResponse<Any>> {
        val arrayMap: ArrayMap<String, Any> = ArrayMap()
        arrayMap["orderId"] = orderId
        arrayMap["thirdBuyPlatform"] = platform
        arrayMap["thirdOrderImgs"] = orderImageUrl
        return RetrofitClient.getInstance().create(OrderApiService::class.java).submitCompensationInfo(arrayMap)
    }

    fun getActorUrl(orderId: String, redirectUrl: String?): Observable<BaseResponse<SellerOrderActorInfoEntity>> {
        val arrayMap: ArrayMap<String, Any> = ArrayMap()
        arrayMap["orderId"] = orderId
        // redirectUrl is optional; when it is null or empty the request carries only orderId.
        if (!redirectUrl.isNullOrEmpty()) {
            arrayMap["redirectUrl"] = redirectUrl
        }
        return RetrofitClient.getInstance().create(OrderApiService::class.java).getActorUrl(arrayMap)
    }
}
