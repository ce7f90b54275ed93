/*
 * Any click in the goods-price-changed dialog closes it. When refreshBasicInfo is true, it also
 * sets mGoodsPriceChanged on the activity and reloads the data through getData.
 */
package com.evsatro.msg.ui.activity.bargaincenter

import android.view.View
import com.evsatro.msg.ui.dialog.BargainGoodsPriceChangedDialog
import com.evsatro.res.dialog.listener.OnDialogClickListener

class BargainCenterActivityShowGoodsPriceChangedDialogListener(
    private val refreshBasicInfo: Boolean,
    private val activity: BargainCenterActivity
) : OnDialogClickListener<BargainGoodsPriceChangedDialog> {
    override fun onViewClick(dialog: BargainGoodsPriceChangedDialog, view: View) {
        dialog.dismiss()
        if (refreshBasicInfo) {
            activity.mGoodsPriceChanged = true
            activity.getData()
        }
    }
}
