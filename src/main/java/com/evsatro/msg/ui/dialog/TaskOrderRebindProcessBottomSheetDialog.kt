/*
 * Hosts the rebind-process header and footer views in a bottom sheet and acts as the one callback
 * target for both. Construction inflates the layout, sets the ready background and registers the
 * dialog with both views. After that, setRebindDetailData (or refreshView) pushes each new detail
 * entity to both views and picks the error or ready background. Node actions raised by the views
 * are passed unchanged to the listener set through setRebindNodeActionListener.
 */
package com.evsatro.msg.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import com.evsatro.core.utils.toast.Toaster
import com.evsatro.msg.R
import com.evsatro.msg.entity.RebindDetailEntity
import com.evsatro.msg.ui.card.taskordermsg.rebind.IRebindCallbackListener
import com.evsatro.msg.ui.card.taskordermsg.rebind.IRebindNodeActionListener
import com.evsatro.msg.ui.card.taskordermsg.rebind.RebindProcessFooterView
import com.evsatro.msg.ui.card.taskordermsg.rebind.RebindProcessHeaderView
import com.evsatro.msg.utils.isCurrentParentNodeError
import com.evsatro.res.dialog.BaseBottomSheetDialog

/**
 * 重新绑定流程弹框
 *
 */
class TaskOrderRebindProcessBottomSheetDialog(context: Context) : BaseBottomSheetDialog(context, R.style.RebindProcessBottomSheetDialog), IRebindCallbackListener {

    /**
     * Receives the forwarded node actions. While it is null, every action raised by the header or
     * footer is dropped silently.
     */
    private var mRebindNodeActionListener: IRebindNodeActionListener? = null

    private var mRebindProcessHeaderView: RebindProcessHeaderView? = null
    private var mRebindProcessFooterView: RebindProcessFooterView? = null

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.msg_dialog_task_order_rebind_process, getBaseRootView(), true)

        // The ready background is the starting state before any detail data arrives;
        // setRebindDetailData replaces it on every call.
        getBaseRootView()?.setBackgroundResource(R.drawable.style_bg_rebind_ready_status) // 更换弹框背景
        // If either id is absent from the inflated layout, its field stays null and later data
        // pushes skip that view.
        mRebindProcessHeaderView = findViewById<RebindProcessHeaderView>(R.id.view_header)?.apply {
            setRebindCallbackListener(this@TaskOrderRebindProcessBottomSheetDialog)
        }
        mRebindProcessFooterView = findViewById<RebindProcessFooterView>(R.id.view_footer)?.apply {
            setRebindCallbackListener(this@TaskOrderRebindProcessBottomSheetDialog)
        }
    }

    fun setRebindNodeActionListener(rebindNodeActionListener: IRebindNodeActionListener?) {
        mRebindNodeActionListener = rebindNodeActionListener
    }

    override fun fixedHeight(): Int? {
        return null
    }

    /**
     * Same as setRebindDetailData: both views and the background are refreshed from the given
     * entity.
     */
    fun refreshView(rebindDetailEntity: RebindDetailEntity?) {
        setRebindDetailData(rebindDetailEntity)
    }

    fun setRebindDetailData(rebindDetailEntity: RebindDetailEntity?) {
        mRebindProcessHeaderView?.setRebindDetailData(rebindDetailEntity)
        mRebindProcessFooterView?.setRebindDetailData(rebindDetailEntity)
        // 根据是否存在逻辑上的异常状态，切换背景
        val bgResId = if (rebindDetailEntity?.isCurrentParentNodeError() == true) R.drawable.style_bg_rebind_error_status
        else R.drawable.style_bg_rebind_ready_status
        // A null entity makes the safe call yield null, which is not true, so the ready background
        // is used. Only a true result from isCurrentParentNodeError selects the error background.
        getBaseRootView()?.setBackgroundResource(bgResId)
    }

    override fun dismissDialog() {
        dismiss()
    }

    /**
     * The sheet is dismissed first, and the toast appears only for non-empty text, so an empty
     * string just closes the sheet.
     */
    override fun processCustomerService(toastText: CharSequence) {
        dismiss()
        if (toastText.isNotEmpty()) {
            Toaster.showShort(toastText)
        }
    }

    // region 各节点请求逻辑回调，转发回上层

    override fun onRebindNodePreparingSucceed(orderNo: String) {
        // Each override in this region passes its arguments straight to mRebindNodeActionListener
        // without checking them.
        mRebindNodeActionListener?.onRebindNodePreparingSucceed(orderNo)
    }

    override fun sentRebindSms(orderNo: String) {
        mRebindNodeActionListener?.sentRebindSms(orderNo)
    }

    override fun submitRebindPhone(orderNo: String, phone: String) {
        mRebindNodeActionListener?.submitRebindPhone(orderNo, phone)
    }

    override fun submitVerifyCode(orderNo: String, verifyCode: String) {
        mRebindNodeActionListener?.submitVerifyCode(orderNo, verifyCode)
    }

    override fun submitPassword(orderNo: String, password: String) {
        mRebindNodeActionListener?.submitPassword(orderNo, password)
    }

    override fun manualRebind(orderNo: String, reasonType: Int) {
        mRebindNodeActionListener?.manualRebind(orderNo, reasonType)
    }

    // endregion

}
