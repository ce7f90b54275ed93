/*
 * Bottom sheet for reporting a chat user. It lists violation types for single choice and passes
 * the first group user's id, together with the chosen type, to a submit lambda. show() clears
 * every type's isSelected, disables submit and records the reported user. Selecting a type enables
 * submit, and submit passes on the flagged entry only when there is one. The selection lives in
 * the entities' isSelected flags, which the adapter shares.
 */
package com.evsatro.msg.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.evsatro.base.common.UserEntity
import com.evsatro.base.utils.PanZhiUtils
import com.evsatro.msg.R
import com.evsatro.msg.databinding.MsgDialogChatReportComplaintBinding
import com.evsatro.msg.entity.ChatReportComplaintTypeEntity
import com.evsatro.msg.ui.adapter.ChatReportComplaintAdapter
import com.evsatro.res.extension.attachOnItemClickListener
import com.evsatro.res.extension.expendTouchArea
import com.evsatro.res.extension.tintFirstTarget

class ChatReportComplaintDialog(context: Context) : Dialog(context, R.style.DialogStyle) {

    private lateinit var mViewBinding: MsgDialogChatReportComplaintBinding

    private val mAdapter by lazy(LazyThreadSafetyMode.NONE) { ChatReportComplaintAdapter() }

    /**
     * This stays 0 when the group list is null or empty, and in that case submit reports id 0.
     */
    private var mReportedUserId = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = MsgDialogChatReportComplaintBinding.inflate(LayoutInflater.from(context))
        setContentView(mViewBinding.root)
        adjustWindowSize()
        // No cancel flags are set here, so Dialog's defaults apply and back presses or outside
        // taps close the sheet.
        initView()
    }

    private fun adjustWindowSize() {
        window?.apply {
            setAttributes(attributes.apply {
                gravity = Gravity.BOTTOM
                height = WindowManager.LayoutParams.WRAP_CONTENT
                width = WindowManager.LayoutParams.MATCH_PARENT
            })
            setWindowAnimations(R.style.PickerAnim)
        }
    }

    private fun initView() {
        mViewBinding.ivClose.apply {
            expendTouchArea(100)
            setOnClickListener { dismiss() }
        }
        mViewBinding.tvSubmit.setOnClickListener {
            // The selection is read from the entities' flags rather than a stored index, so a tap
            // with nothing flagged does nothing.
            val item = mAdapter.getDataList().firstOrNull { it.isSelected }
            if (item != null) {
                mClickListener?.invoke(mReportedUserId, item)
            }
        }
        mViewBinding.rvViolationTypes.apply {
            setHasFixedSize(true)
            adapter = mAdapter
            attachOnItemClickListener { _, position, _ ->
                mAdapter.getDataList().forEach { it.isSelected = false }
                mAdapter.getItemOrNull(position)?.apply {
                    isSelected = true
                    mViewBinding.tvSubmit.isEnabled = true
                }
                // The whole range is redrawn because the previously selected row can be at any
                // position.
                mAdapter.notifyItemRangeChanged(0, mAdapter.getItemCount())
                true
            }
        }
        mViewBinding.tvReportUserName.text = PanZhiUtils.getUserInfo("nickname")
        mViewBinding.tvViolationType.text = "*违规类型".tintFirstTarget(
            "*", ContextCompat.getColor(context, R.color.colorE60F0F)
        )
    }

    private fun initData(groupUsers: List<UserEntity>?, typeList: List<ChatReportComplaintTypeEntity>) {
        // This resets flags left on reused entities from an earlier show, so no row appears
        // highlighted while submit starts disabled.
        typeList.forEach { it.isSelected = false }
        mViewBinding.tvSubmit.isEnabled = false
        mAdapter.addDataList(typeList)
        val groupUserEntity = groupUsers?.firstOrNull()
        // Only the first group user is taken as the reported one.
        mReportedUserId = groupUserEntity?.id ?: 0L
        mViewBinding.tvReportedUserName.text = groupUserEntity?.nickname ?: ""
    }

    fun show(groupUsers: List<UserEntity>?, typeList: List<ChatReportComplaintTypeEntity>) {
        // super.show() runs onCreate on the first display, so the binding exists before initData
        // uses it.
        super.show()
        initData(groupUsers, typeList)
    }

    private var mClickListener: ((reportedUserId: Long, type: ChatReportComplaintTypeEntity) -> Unit)? = null

    fun setOnSubmitBtnClickListener(action: (reportedUserId: Long, type: ChatReportComplaintTypeEntity) -> Unit) {
        mClickListener = action
    }
}
