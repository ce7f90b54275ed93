/*
 * Fills a ModifyOrderAgencyContentView with labelled price rows for a price-change card, and sends
 * the agent's confirmation of such a change. Each bind method builds a list of
 * ModifyOrderAgencyItem rows (key-values, dividers and a final highlighted total) and passes it to
 * setData in one call, so the order of the list is the order on screen. changePriceAgencyConfirm
 * runs a network request in the current lifecycle's coroutine scope while a loading indicator is
 * shown.
 */
package com.evsatro.msg.utils

import androidx.lifecycle.lifecycleScope
import com.evsatro.base.http.handleResponse
import com.evsatro.base.http.handleResponseError
import com.evsatro.core.base.withCurrentLifecycle
import com.evsatro.core.http.RetrofitClient
import com.evsatro.core.loading.Loading
import com.evsatro.core.utils.AmountUtils
import com.evsatro.core.utils.launchSafely
import com.evsatro.core.utils.toast.Toaster
import com.evsatro.msg.base.MsgApiKt
import com.evsatro.msg.entity.ModifyOrderAgencyItem
import com.evsatro.msg.entity.PriceChangeBean
import com.evsatro.msg.ui.view.ModifyOrderAgencyContentView
import kotlin.jvm.JvmStatic
import unnamed.dp

object ModifyOrderAgencyUtils {

    /**
     * Callable from Java as a static method. Shows the old price, the new price and the broker
     * fee, then a divider, then the new income highlighted. Every row after the first gets an 8dp
     * top margin, and each amount is formatted by AmountUtils.getAmount with a ¥ prefix.
     */
    @JvmStatic
    fun bindAgencySellerConfirm(
        view: ModifyOrderAgencyContentView,
        priceBean: PriceChangeBean,
    ) {
        //卖家-待确认
        val resultList = mutableListOf<ModifyOrderAgencyItem>().apply {
            add(
                ModifyOrderAgencyItem.KeyValue(
                    "修改前号价",
                    "¥${AmountUtils.getAmount(priceBean.oldTransactionPrice)}"
                )
            )

            add(
                ModifyOrderAgencyItem.KeyValue(
                    "修改后号价",
                    "¥${AmountUtils.getAmount(priceBean.newTransactionPrice)}",
                    marginTop = 8.dp
                )
            )

            add(
                ModifyOrderAgencyItem.KeyValue(
                    "代挂费",
                    "¥${AmountUtils.getAmount(priceBean.newBrokerFee)}",
                    marginTop = 8.dp
                )
            )

            add(
                ModifyOrderAgencyItem.Divider(
                    marginTop = 8.dp,
                    marginBottom = 8.dp
                )
            )

            add(
                ModifyOrderAgencyItem.HighlightKeyValue(
                    "修改后到手金额",
                    "¥${AmountUtils.getAmount(priceBean.newIncomePrice)}"
                )
            )
        }
        view.setData(resultList)
    }

    /**
     * Callable from Java as a static method. Only a body of true shows the success toast; null or
     * false ends silently.
     */
    @JvmStatic
    fun changePriceAgencyConfirm(
        priceBean: PriceChangeBean
    ) {
        withCurrentLifecycle {
            it.lifecycleScope.launchSafely {

                // Loading is stopped in the finally block, so it closes after success, after an
                // error and on the early return from the catch.
                Loading.showLoading(it)
                val body = try {
                    val data = mutableMapOf<String, Any?>().apply {
                        //代挂人-待确认
                        if (ModifyOrderMsgConstant.TYPE_AGENCY_SELLER_CONFIRM == priceBean.type) {
                            put("idToken", priceBean.idToken)
                            put("modifyOrderCardType", priceBean.type)
                            put("modifyOrderNo", priceBean.modifyOrderNo)
                            put("orderId", priceBean.orderId)
                        }
                    }
                    RetrofitClient.getInstance().create(MsgApiKt::class.java)
                        .userOrderChangePriceConfirm(data)
                        .handleResponse()
                }catch (e:Exception){
                    // The error goes to handleResponseError and the coroutine returns, so the
                    // toast below is skipped.
                    e.handleResponseError()
                    return@launchSafely
                }finally {
                    Loading.stopLoading()
                }
                if (body!=null && body){
                    Toaster.show("确认成功")
                }
            }
        }
    }

    /**
     * Callable from Java as a static method. Shows the paid and changed listing price and their
     * difference, then the paid and changed compensation/agency fees and their difference, and
     * ends with the highlighted amount due.
     */
    @JvmStatic
    fun bindAgencyBuyerPayment(
        view: ModifyOrderAgencyContentView,
        priceBean: PriceChangeBean,
    ) {
        //买家-待支付
        val oldInFaceValue = priceBean.oldTransactionPrice
        val newInFaceValue = priceBean.newTransactionPrice
        // The fee total is compensation plus agency fee minus the merchant deduction; for 10, 5
        // and 3 it is 12. The same formula is applied to the new values.
        val oldAgentToll = AmountUtils.subtractAmount(
            AmountUtils.addAmount(priceBean.oldCompensationFee, priceBean.oldAgencyFee),
            priceBean.oldMerchantDeductionAmount
        )
        val newAgentToll = AmountUtils.subtractAmount(
            AmountUtils.addAmount(priceBean.newCompensationFee, priceBean.newAgencyFee),
            priceBean.newMerchantDeductionAmount
        )

        val resultList = mutableListOf<ModifyOrderAgencyItem>().apply {
            add(
                ModifyOrderAgencyItem.KeyValue(
                    "已支付号价",
                    "¥${AmountUtils.getAmount(priceBean.oldTransactionPrice)}"
                )
            )

            add(
                ModifyOrderAgencyItem.KeyValue(
                    "变更后号价",
                    "¥${AmountUtils.getAmount(priceBean.newTransactionPrice)}",
                    marginTop = 8.dp
                )
            )

            // The difference is new minus old, so 100 paid and 120 after the change show 20.
            add(
                ModifyOrderAgencyItem.KeyValue(
                    "号价差价",
                    "¥${AmountUtils.subtractAmount(newInFaceValue,oldInFaceValue)}",
                    marginTop = 8.dp
                )
            )

            add(
                ModifyOrderAgencyItem.Divider(
                    marginTop = 8.dp,
                    marginBottom = 8.dp
                )
            )

            // The fee totals and their difference are shown as AmountUtils returns them, without
            // getAmount formatting.
            add(
                ModifyOrderAgencyItem.KeyValue(
                    "已支付包赔/中介费",
                    "¥${oldAgentToll}"
                )
            )

            add(
                ModifyOrderAgencyItem.KeyValue(
                    "变更后包赔/中介费",
                    "¥${newAgentToll}",
                    marginTop = 8.dp
                )
            )

            add(
                ModifyOrderAgencyItem.KeyValue(
                    "包赔/中介费差价",
                    "¥${AmountUtils.subtractAmount(newAgentToll ,oldAgentToll)}",
                    marginTop = 8.dp
                )
            )

            add(
                ModifyOrderAgencyItem.Divider(
                    marginTop = 8.dp,
                    marginBottom = 8.dp
                )
            )

            // The amount due is read from differencePrice, not summed from the two differences
            // above.
            add(
                ModifyOrderAgencyItem.HighlightKeyValue(
                    "待支付金额",
                    "¥${AmountUtils.getAmount(priceBean.differencePrice)}"
                )
            )
        }
        view.setData(resultList)
    }
}
