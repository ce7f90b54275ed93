/*
 * Bottom settings sheet for a conversation that reports each user action (pin toggle, feedback,
 * blacklist or mute-lift request, complaint, group members) to a single OnSettingActionListener.
 * The caller configures it through setConfigData, which picks the visible rows from the group type
 * and stores the mute flags that the blacklist click later passes back. The caller also uses
 * updatePinStatus, which loads the conversation and sets the pin switch. The pin query's
 * subscription is held in one field and is disposed when it is replaced or when the dialog is
 * dismissed.
 */
package com.evsatro.msg.ui.dialog

import android.content.Context
import android.view.View
import com.evsatro.core.entity.GroupEntity
import com.evsatro.core.utils.debounceClick
import com.evsatro.msg.databinding.MsgDialogConversationSettingBinding
import com.evsatro.msg.ui.fragment.msgv2.MsgListRepository
import com.evsatro.res.dialog.BaseBottomDialog
import com.evsatro.res.switchView.SwitchButton
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.rong.imlib.model.Conversation

class ConversationSettingDialog(context: Context) : BaseBottomDialog(context) {

    interface OnSettingActionListener {
        fun onPinStateChanged(isPinned: Boolean)
        fun onFeedbackClicked()
        fun onAddBlacklistClicked(muted: Boolean, applyLiftMuteResult: Boolean)
        fun onComplaintServiceClicked()
        fun onGroupMembersClicked()
    }

    private val binding = MsgDialogConversationSettingBinding.inflate(layoutInflater)
    private var listener: OnSettingActionListener? = null
    /**
     * Both mute flags start as false and keep those values when setConfigData receives a null
     * group.
     */
    private var applyLiftMuteResult = false

    private var disposable: Disposable? = null

    private var muted = false

    /**
     * Returns the dialog so calls can be chained; passing null stops all action callbacks.
     */
    fun setOnSettingActionListener(listener: OnSettingActionListener?): ConversationSettingDialog {
        this.listener = listener
        return this
    }

    override fun initContentView(): View {
        // The listeners are wired before the root view is handed to the base dialog.
        initListeners()
        return binding.root
    }

    override fun layoutResId(): Int? {
        return 0
    }

    override fun initView() {
        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }

    private fun initListeners() {
        binding.ivClose.debounceClick { dismiss() }
        binding.switchBtnPin.setOnStateChangedListener(object : SwitchButton.OnStateChangedListener{
            override fun toggleToOn(view: SwitchButton?) {
                // The switch state is set explicitly before the listener receives the new pin
                // value.
                binding.switchBtnPin.setOpened(true)
                listener?.onPinStateChanged(true)
            }

            override fun toggleToOff(view: SwitchButton?) {
                binding.switchBtnPin.setOpened(false)
                listener?.onPinStateChanged(false)
            }
        })
        binding.tvFeedback.debounceClick {
            listener?.onFeedbackClicked()
        }
        binding.tvAddBacklist.debounceClick {
            // Passes the flags stored by the last setConfigData call so the listener can tell a
            // mute-lift request apart from a blacklist action.
            listener?.onAddBlacklistClicked(muted, applyLiftMuteResult)
        }
        binding.tvGroupMembers.debounceClick {
            listener?.onGroupMembersClicked()
        }

        binding.tvComplaintService.debounceClick {
            listener?.onComplaintServiceClicked()
        }
    }

    override fun dismiss() {
        super.dismiss()
        // Cancelling a pending pin query keeps its result from reaching the switch after the
        // dialog has closed.
        disposable?.dispose()
    }

    fun setConfigData(groupEntity: GroupEntity?, muted: Boolean, applyLiftMuteResult: Boolean, sellerAssistant: Boolean) {
        // Without a group, only the complaint row is adjusted; the other rows keep their layout
        // defaults and the mute flags are not stored.
        if (groupEntity == null) {
            binding.tvComplaintService.visibility = if (sellerAssistant) View.GONE else View.VISIBLE
            return
        }

        this.muted = muted
        this.applyLiftMuteResult = applyLiftMuteResult
        // Label choice: e.g. muted=true with applyLiftMuteResult=false gives the second text,
        // while muted=false gives the third text whatever the other flag is.
        binding.tvAddBacklist.text = if (muted) {
            if (applyLiftMuteResult) "已申请解除禁言" else "申请解除禁言"
        } else {
            "封禁拉黑"
        }

        // Group type "0" hides the feedback and complaint rows and is the only case that shows the
        // blacklist row.
        val unSupportGroup = groupEntity.groupType == "0"
        binding.tvFeedback.visibility = if (unSupportGroup) View.GONE else View.VISIBLE
        binding.tvComplaintService.visibility = if (unSupportGroup || sellerAssistant) View.GONE else View.VISIBLE
        binding.tvAddBacklist.visibility = if (unSupportGroup) View.VISIBLE else View.GONE
        // The members row is shown only for types outside this set, e.g. "6" shows it and "7"
        // hides it.
        binding.tvGroupMembers.visibility =
            if (setOf("0", "1", "2", "3", "4", "5", "7").contains(groupEntity.groupType)
            ) View.GONE else View.VISIBLE
    }

    fun updatePinStatus(type: Conversation.ConversationType?, targetId: String?) {
        // Returns early when either key is missing, which leaves any earlier subscription running.
        if (type == null || targetId.isNullOrEmpty()) return
        disposable?.dispose()
        disposable = MsgListRepository().getConversation(type, targetId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // A null conversation, or one not marked as top, turns the switch off; an error
                // leaves the switch unchanged.
                binding.switchBtnPin.setOpened(it?.isTop == true)
            }, {

            })
    }
}
