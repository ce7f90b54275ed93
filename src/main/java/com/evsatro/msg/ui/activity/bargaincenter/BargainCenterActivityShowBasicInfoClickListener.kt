/*
 * When the go-setting button in FlashSaleIntroDialog is clicked, logs a rule click event and then
 * opens the counter-offer setting dialog.
 */
package com.evsatro.msg.ui.activity.bargaincenter

import com.evsatro.msg.ui.dialog.FlashSaleIntroDialog

class BargainCenterActivityShowBasicInfoClickListener(
    private val activity: BargainCenterActivity
) : FlashSaleIntroDialog.OnGoSettingClickListener{
    override fun onGoSettingClick() {
        activity.reportRuleClickEvent("秒杀设置引导弹窗点击","去设置" ,  "FlashSaleIntroDialog")
        activity.showCounterOfferSettingDialog()
    }

}
