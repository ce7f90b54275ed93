/*
 * Renders a custom bank-transfer card in the conversation list without the standard chat bubble.
 * At bind time it re-encodes the message content and parses that JSON to fill the title, an
 * optional mention line and the description. The paymentAmount, accountName and accountNo values
 * are captured in the button's click listener, which opens a bottom sheet dialog showing them.
 * Parse failures hide the button. The conversation list shows a fixed summary label, and item
 * clicks are not consumed.
 */
package com.evsatro.msg.ui.card

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.fastjson.JSONObject
import com.evsatro.msg.R
import com.evsatro.msg.ui.dialog.NewOfflineBankBottomSheetDialog
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider
import io.rong.imkit.model.UiMessage
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.MessageContent

class NewOfflineBankMessageProvider : BaseMessageItemProvider<NewOfflineBankMessageContent>() {

    init {
        // With the content bubble turned off, the inflated card layout supplies its own background
        // instead of sitting inside the default message bubble.
        mConfig.showContentBubble = false
    }

    override fun onCreateMessageContentViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_msg_new_offline_bank_card, parent, false)
        return ViewHolder(parent.context, view)
    }

    override fun bindMessageContentViewHolder(
        holder: ViewHolder,
        viewHolder: ViewHolder,
        content: NewOfflineBankMessageContent,
        uiMessage: UiMessage,
        position: Int,
        list: List<UiMessage>,
        listener: IViewProviderListener<UiMessage>
    ) {
        val tvTitle = holder.getView<TextView>(R.id.tv_title)
        val tvMention = holder.getView<TextView>(R.id.tv_mention)
        val tvDesc = holder.getView<TextView>(R.id.tv_desc)
        val btnGetAccount = holder.getView<TextView>(R.id.btn_get_account)

        // A null encoding returns here, before any of the views below are updated.
        val data = content.encode() ?: return

        try {
            val jsonObj = JSONObject.parseObject(String(data, Charsets.UTF_8))
            // A missing "content" object falls back to an empty JSONObject, so the reads below get
            // null values instead of throwing, and the ?: "" defaults turn those into empty text.
            val contentObj: JSONObject = jsonObj?.getJSONObject("content") ?: JSONObject()

            // 提取 mentionedContent
            val mentionedContent = jsonObj?.getJSONObject("mentionedInfo")?.getString("mentionedContent")

            val title = contentObj.getString("title") ?: ""
            tvTitle.text = title
            // The mention row is shown only when mentionedInfo carries a non-empty
            // mentionedContent.
            if (mentionedContent.isNullOrEmpty()) {
                tvMention.visibility = View.GONE
            } else {
                tvMention.visibility = View.VISIBLE
                tvMention.text = mentionedContent
            }

            val desc = contentObj.getString("desc") ?: ""
            tvDesc.text = desc

            // These may be null and are passed to the dialog unchanged.
            val paymentAmount = contentObj.getString("paymentAmount")
            val accountName = contentObj.getString("accountName")
            val accountNo = contentObj.getString("accountNo")

            // Visibility is reset on every successful bind because the catch branch hides the
            // button and holders are reused across messages.
            btnGetAccount.visibility = View.VISIBLE
            // Each bind replaces the previous listener, so the dialog always gets the account
            // values of the message bound last.
            btnGetAccount.setOnClickListener {
                val dialog = NewOfflineBankBottomSheetDialog(holder.context)
                dialog.setAccountInfo(paymentAmount, accountName, accountNo)
                dialog.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any parse failure hides the button so no dialog can open, while text already set
            // before the failure stays as it is.
            btnGetAccount.visibility = View.GONE
        }
    }

    override fun isMessageViewType(messageContent: MessageContent?): Boolean {
        return messageContent is NewOfflineBankMessageContent
    }

    // 会话列表显示为 [转账账号]
    override fun getSummarySpannable(context: Context, content: NewOfflineBankMessageContent): Spannable {
        return SpannableString("[转账账号]")
    }

    override fun onItemClick(
        holder: ViewHolder,
        content: NewOfflineBankMessageContent,
        uiMessage: UiMessage,
        position: Int,
        list: List<UiMessage>,
        listener: IViewProviderListener<UiMessage>
    ): Boolean {
        // Returning false means this provider does not consume the item click.
        return false
    }
}
