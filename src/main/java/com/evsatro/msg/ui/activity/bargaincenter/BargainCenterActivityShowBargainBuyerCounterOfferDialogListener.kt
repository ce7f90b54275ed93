/*
 * Handles clicks in BargainBuyerCounterOfferDialog. Only tvSure does anything: it reads
 * SellerCounterOfferParams from the clicked view's tag and sends either a new buyer counter-offer
 * or a price update, depending on isModifyBid.
 */
package com.evsatro.msg.ui.activity.bargaincenter

import android.view.View
import com.evsatro.msg.ui.dialog.BargainBuyerCounterOfferDialog
import com.evsatro.msg.ui.dialog.SellerCounterOfferParams
import com.evsatro.res.dialog.listener.OnDialogClickListener

class BargainCenterActivityShowBargainBuyerCounterOfferDialogListener (
    private val isModifyBid: Boolean,
    private val activity: BargainCenterActivity
    ) : OnDialogClickListener<BargainBuyerCounterOfferDialog> {
    override fun onViewClick(dialog: BargainBuyerCounterOfferDialog, view: View) {
        if (dialog.getViewBinding().tvSure.id == view.id) {
            // If the tag is missing or of another type, the click is ignored.
            val sellerCounterOfferParams: SellerCounterOfferParams = (view.tag as? SellerCounterOfferParams) ?: return
            // The price is parsed from its text form, so text that is not a whole number, such as
            // "12.5", is sent as 0.
            val price = sellerCounterOfferParams.price.toString().toLongOrNull() ?: 0L
            if (!isModifyBid) {
                activity.sendBuyerCounterOfferAction(price,sellerCounterOfferParams.oneMsgId)
            } else {
                activity.sendBuyerUpdatePriceAction(
                    view, price,
                    sellerCounterOfferParams.oneMsgId
                )
            }

        }
    }

}
