/*
 * Maps a task-order card type string to the view that renders that card, and falls back to a
 * default view for any other value. Each call builds a fresh view bound to the given context;
 * nothing is cached or reused here. Several type strings share one view class, so a view's own
 * itemViewType() can differ from the string that selected it.
 */
package com.evsatro.msg.ui.card.taskordermsg.view

import android.content.Context
import android.view.View

import com.evsatro.msg.ui.card.taskordermsg.view.canceltransaction.TaskOrderBuyerOnlinePaymentCancelTransactionItemView
import com.evsatro.msg.ui.card.taskordermsg.view.canceltransaction.TaskOrderBuyerTransferPaymentCancelTransactionItemView
import com.evsatro.msg.ui.card.taskordermsg.view.canceltransaction.TaskOrderOnlinePaymentCancelTransactionItemView
import com.evsatro.msg.ui.card.taskordermsg.view.canceltransaction.TaskOrderSellerOnlinePaymentCancelTransactionItemView
import com.evsatro.msg.ui.card.taskordermsg.view.canceltransaction.TaskOrderSellerTransferPaymentCancelTransactionItemView
import com.evsatro.msg.ui.card.taskordermsg.view.canceltransaction.TaskOrderTransferPaymentCancelTransactionItemView
import com.evsatro.msg.ui.card.taskordermsg.view.confirmorderinfo.TaskOrderBuyerConfirmOrderInfoItemView
import com.evsatro.msg.ui.card.taskordermsg.view.confirmorderinfo.TaskOrderSellerConfirmOrderInfoItemView

/**
 * A stateless singleton: callers own each returned view and must attach and bind it themselves.
 */
object TaskOrderItemViewFactory {

    /**
     * A null cardType matches none of the string branches and falls through to the default view.
     * So does any unlisted or misspelled value, because matching is exact and case sensitive.
     */
    fun createItemView(context: Context, cardType: String?): View {
        // Grouped variants go to shared views. For example, "RESUBMIT_PAYOUT_ACCOUNT_REFUND" and
        // "SELLER_COLLECTION_ACCOUNT_NUMBER_GENERAL" both yield
        // TaskOrderResubmitPayeeAccountItemView, whose itemViewType() reports
        // "RESUBMIT_THE_PAYOUT_ACCOUNT". The two buyer change-binding keys also share one result
        // view. A new type needs its own branch here; without one it renders as
        // TaskOrderDefaultItemView.
        return when (cardType) {
            "BUYER_DEFAULT_TRANSFER_PAYMENT" -> TaskOrderBuyerTransferPaymentCancelTransactionItemView(context)
            "BUYER_DEFAULTS_ON_ONLINE_PAYMENT_GENERAL" -> TaskOrderBuyerOnlinePaymentCancelTransactionItemView(context)
            "BUYER_DEFAULTS_ON_ONLINE_PAYMENT" -> TaskOrderBuyerOnlinePaymentCancelTransactionItemView(context)
            "RESUBMIT_THE_PAYOUT_ACCOUNT_GENERAL" -> TaskOrderResubmitPayeeAccountItemView(context)
            "RESUBMIT_THE_PAYOUT_ACCOUNT" -> TaskOrderResubmitPayeeAccountItemView(context)
            "RESUBMIT_PAYOUT_ACCOUNT_REFUND" -> TaskOrderResubmitPayeeAccountItemView(context)
            "SELLER_COLLECTION_ACCOUNT_NUMBER_GENERAL" -> TaskOrderResubmitPayeeAccountItemView(context)
            "BUYER_DEFAULTS_SELLER_BINDS_BANK_CARD" -> TaskOrderBuyerOnlinePaymentCancelTransactionItemView(context)
            "NO_DEFAULT_TRANSFER_PAYMENT" -> TaskOrderTransferPaymentCancelTransactionItemView(context)
            "NO_DEFAULT_ONLINE_PAYMENT" -> TaskOrderOnlinePaymentCancelTransactionItemView(context)
            "NO_DEFAULT_ONLINE_PAYMENT_GENERAL" -> TaskOrderOnlinePaymentCancelTransactionItemView(context)
            "DEFAULT_ONLINE_PAYMENT_WITH_CONFIDENCE" -> TaskOrderSellerOnlinePaymentCancelTransactionItemView(context)
            "SELLER_DEFAULTS_ONLINE_PAYMENT" -> TaskOrderSellerOnlinePaymentCancelTransactionItemView(context)
            "SELLER_DEFAULTS_ONLINE_PAYMENT_GENERAL" -> TaskOrderSellerOnlinePaymentCancelTransactionItemView(context)
            "DEFAULT_OFFLINE_PAYMENT_WITH_CONFIDENCE" -> TaskOrderSellerTransferPaymentCancelTransactionItemView(context)
            "SELLER_DEFAULTS_TRANSFER_PAYMENT" -> TaskOrderSellerTransferPaymentCancelTransactionItemView(context)
            "SELLER_APPLICATION_LENDERS" -> TaskOrderSellerProvideLendingInfoItemView(context)
            "ORDER_INFORMATION_CONFIRMATION_SELLER" -> TaskOrderSellerConfirmOrderInfoItemView(context)
            "ORDER_INFORMATION_CONFIRMATION_BUYER" -> TaskOrderBuyerConfirmOrderInfoItemView(context)
            "SELLER_PROVIDES_TRANSACTION_INFORMATION" -> TaskOrderSellerProvideTransactionInfoItemView(context)
            "REVIEW_ORDER" -> TaskOrderReviewOrderItemView(context)
            "EVALUATE" -> TaskOrderEvaluationItemView(context)
            "IM_CHANGE_PHONE_NUMBER" -> TaskOrderImChangePhoneNumberView(context)
            "THREE_SIDES_BLACK" -> TaskOrderThirdPartyBlackAccountItemView(context)
            "BLACK_NUMBER_CANCELS_THE_ORDER" -> TaskOrderBlackAccountCancelledOrderItemView(context)
            "SELLER_CHANGES_THE_BINDING" -> TaskOrderSellerChangeBindingItemView(context)
            "BUYER_CONFIRM_CHANGE_BIND_AUTOMATIC" -> TaskOrderBuyerConfirmChangeBindingResultItemView(context)
            "BUYER_CONFIRM_CHANGE_BIND" -> TaskOrderBuyerConfirmChangeBindingResultItemView(context)
            "REPEAT_TRANSACTIONS" -> TaskOrderRepeatTransactionsItemView(context)
            "ACCOUNT_VERIFICATION_REPORT" -> TaskOrderVerificationReportItemView(context)
            "BUYER_CHECK_NUMBER" -> TaskOrderBuyerCheckAccountItemView(context)
            "PARTIAL_REFUND_OF_THE_ORDER" -> TaskOrderPartialRefundItemView(context)
            else -> TaskOrderDefaultItemView(context)
        }
    }
}
