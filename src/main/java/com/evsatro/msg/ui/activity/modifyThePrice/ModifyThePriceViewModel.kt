/*
 * Builds request maps from a PriceChangeBean and sends them to the message API. One call fetches
 * the coupons that apply to the changed price and publishes them through couponList. The other two
 * confirm the price change, with or without a coupon. getPreferentialList and confirmTheOrder run
 * RxJava chains bound to lifecycleProvider, while changePriceAgencyConfirm runs a coroutine in
 * viewModelScope against MsgApiKt. Both confirm paths call finish() only when the server answers
 * true.
 */
package com.evsatro.msg.ui.activity.modifyThePrice

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evsatro.base.common.CouponEntity
import com.evsatro.base.http.ApiDisposableObserver
import com.evsatro.base.http.handleResponse
import com.evsatro.base.http.handleResponseError
import com.evsatro.core.base.BaseViewModel
import com.evsatro.core.base.v2.LoadingCountProcessorTransformer
import com.evsatro.core.http.RetrofitClient
import com.evsatro.core.loading.Loading
import com.evsatro.core.utils.AmountUtils
import com.evsatro.core.utils.RxUtils
import com.evsatro.core.utils.launchSafely
import com.evsatro.core.utils.toast.Toaster
import com.evsatro.msg.base.MsgApiKt
import com.evsatro.msg.base.MsgApiService
import com.evsatro.msg.entity.PriceChangeBean

class ModifyThePriceViewModel(application: Application) :
    BaseViewModel<ModifyThePriceModel>(application, ModifyThePriceModel()) {

    /**
     * Written with postValue from the observer. It receives an empty list when the server returns
     * null, and it keeps its old value when the request fails.
     */
    val couponList: MutableLiveData<List<CouponEntity>> = MutableLiveData()


    fun getPreferentialList(priceChangeBean: PriceChangeBean) {
        val map = HashMap<String, Any>()
        // Optional fields are added only when non-null, so the server sees just the keys the bean
        // actually carries.
        priceChangeBean.compensationId?.let { map["compensationId"] = it }
        priceChangeBean.gameId?.let { map["gameId"] = it }
        priceChangeBean.baseCompensationFee?.let { map["baseCompensationFee"] = it }
        priceChangeBean.addCompensationFee?.let { map["addCompensationFee"] = it }

        // The price is the new transaction price plus the new compensation fee minus the new
        // coupon discount, for example 100 + 10 − 5 = "105.0", formatted by AmountUtils.getAmount.
        // If any conversion throws, the price key is left out and the request is still sent.
        try {
            map["price"] = AmountUtils.getAmount(
                (priceChangeBean.newTransactionPrice.toDouble()
                        + priceChangeBean.newCompensationFee.toDouble()
                        - priceChangeBean.newCouponDiscount.toDouble()).toString()
            )
        } catch (_: Exception) {
        }

        RetrofitClient.getInstance().create(MsgApiService::class.java)
            .selectCouponList(map)
            .compose(RxUtils.bindToLifecycle(lifecycleProvider))
            .compose(RxUtils.schedulersTransformer())  //io_main线程
            .compose(RxUtils.exceptionTransformer())  // 异常变换
            .subscribe(object : ApiDisposableObserver<Any>() {

                // A null result becomes an empty list. A result that is not a List posts nothing,
                // and the unchecked cast does not verify the element types.
                override fun onResult(t: Any?) {
                    if (t == null) {
                        couponList.postValue(emptyList())
                    } else {
                        (t as? List<CouponEntity>)?.let {
                            couponList.postValue(it)
                        }
                    }
                }

                // Only stops the loading indicator; couponList is not touched.
                override fun onError(e: Throwable) {
                    Loading.stopLoading()
                }

            })

    }


    fun confirmTheOrder(
        priceChangeBean: PriceChangeBean?,
        useACoupon: Boolean?,
        couponEntity: CouponEntity?
    ) {
        // With no bean, nothing is sent.
        if (priceChangeBean == null) return
        val map = HashMap<String, Any?>()
        priceChangeBean.apply {
            map["modifyOrderCardType"] = type
            map["modifyOrderNo"] = modifyOrderNo
            map["orderId"] = orderId
        }

        // The flag is sent under noUseCoupon, and a coupon code is attached only when the flag is
        // false and a coupon was passed. A null flag sends neither key.
        useACoupon?.let {
            map["noUseCoupon"] = it
            if (!it && couponEntity != null) {
                map["couponsCode"] = couponEntity.couponsCode
            }
        }

        RetrofitClient.getInstance().create(MsgApiService::class.java)
            .changePriceConfirm(map)
            .compose(LoadingCountProcessorTransformer(this))
            .compose(RxUtils.bindToLifecycle(lifecycleProvider))
            .compose(RxUtils.schedulersTransformer())  //io_main线程
            .compose(RxUtils.exceptionTransformer())  // 异常变换
            .subscribe(object : ApiDisposableObserver<Any?>() {
                // Non-Boolean results are ignored without feedback. True shows the success toast
                // and closes the screen; false only shows the failure toast.
                override fun onResult(t: Any?) {
                    if (t == null || t !is Boolean) {
                        return
                    }

                    if (t) {
                        Toaster.showShort("确认成功")
                        finish()
                    } else {
                        Toaster.showShort("确认失败")
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                }
            })
    }


    /**
     * Sends the same map as confirmTheOrder, but through the MsgApiKt call inside viewModelScope.
     * A false or null result does nothing visible.
     */
    fun changePriceAgencyConfirm(
        priceChangeBean: PriceChangeBean,
        useACoupon: Boolean?,
        couponEntity: CouponEntity?
    ) {
        viewModelScope.launchSafely {
            try {
                val map = HashMap<String, Any?>()

                priceChangeBean.run {
                    map["modifyOrderCardType"] = type
                    map["modifyOrderNo"] = modifyOrderNo
                    map["orderId"] = orderId
                }

                useACoupon?.let {
                    map["noUseCoupon"] = it
                    if (!it && couponEntity != null) {
                        map["couponsCode"] = couponEntity.couponsCode
                    }
                }
                val response =
                    RetrofitClient.getInstance().create(MsgApiKt::class.java)
                        .userOrderChangePriceConfirm(map)
                // A non-Boolean, non-null result makes this cast throw, which lands in the catch
                // below and goes to handleResponseError.
                val result = handleResponse(response) as Boolean?
                if (result == true) {
                    Toaster.showShort("确认成功")
                    finish()
                }
            } catch (e: Exception) {
                handleResponseError(e)
            }
        }

    }


}
