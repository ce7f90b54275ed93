/*
 * Renders a seller-facing card about a buyer inquiry, with no content bubble. Binding fills a
 * headline sentence built from scene, question and answer, with the question styled bold. It also
 * fills a goods summary of title, joined specs, price and image, taken from content in the message
 * JSON. An effective status is computed, in which a nonzero "status" in the message expansion
 * overrides the one in the JSON. That status chooses the action button's label, decides whether
 * the "not update" option shows, and is passed to ReplyBuyerInquiriesDialog. The "not update"
 * option instead sets answerId on the UiMessage and forwards it to the kit listener.
 */
package com.evsatro.msg.ui.card

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.fastjson.JSONObject
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.evsatro.msg.R
import com.evsatro.msg.ui.dialog.ReplyBuyerInquiriesDialog
import com.evsatro.res.extension.setSpansToFirstTarget
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider
import io.rong.imkit.model.UiMessage
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.MessageContent
import unnamed.getDp
import unnamed.getSp

class SellerSubmitInfoMessageProvider : BaseMessageItemProvider<SellerSubmitInfoMessageContent>() {
    init {
        // Set in init, so every card from this provider is drawn without the kit's content bubble.
        mConfig.showContentBubble = false
    }

    override fun getSummarySpannable(
        context: Context?,
        messageContent: SellerSubmitInfoMessageContent?
    ): Spannable {
        // Every message of this type shares one fixed summary label.
        return SpannableString("[卡片消息]")
    }

    override fun isMessageViewType(messageContent: MessageContent?): Boolean {
        return messageContent is SellerSubmitInfoMessageContent
    }

    override fun onCreateMessageContentViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder? {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.custom_msg_seller_submit_info, parent, false
        )
        return ViewHolder(parent.context, view)
    }

    override fun bindMessageContentViewHolder(
        holder: ViewHolder,
        parentHolder: ViewHolder,
        messageContent: SellerSubmitInfoMessageContent?,
        uiMessage: UiMessage?,
        position: Int,
        list: List<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ) {
        var msgJO: JSONObject? = null
        if (messageContent != null) {
            // A missing "content" object leaves msgJO null, and every field below then falls back
            // to an empty string or 0.
            msgJO = messageContent.msgJSONObject?.getJSONObject("content")
        }

        showTitle(holder.getView<TextView>(R.id.tv_title), msgJO)

        holder.getView<TextView>(R.id.tv_goods_title).text = msgJO?.getString("title") ?: ""
        // With two or more specs they are joined with a full-width bar, so ["Red","XL"] becomes
        // "Red｜XL". One spec uses its toString, and a missing or empty array leaves the subtitle
        // empty.
        var subTitle = ""
        val singlesJA = msgJO?.getJSONArray("singles")
        if (singlesJA != null && singlesJA.isNotEmpty()) {
            subTitle = if (singlesJA.size > 1) {
                singlesJA.joinToString("｜")
            } else {
                singlesJA[0].toString()
            }
        }
        holder.getView<TextView>(R.id.tv_goods_subtitle).text = subTitle
        // The yuan sign is always prefixed, so a missing price shows "¥" alone.
        holder.getView<TextView>(R.id.tv_goods_price).text = "¥" + (msgJO?.getString("price") ?: "")
        // The image is center-cropped before its corners are rounded by 8 through getDp. The same
        // mipmap serves as placeholder while loading and as the error image.
        Glide.with(holder.context)
            .load(msgJO?.getString("goodsImg") ?: "")
            .transform(CenterCrop(), RoundedCorners(8.getDp()))
            .placeholder(R.mipmap.img_im_goods_new)
            .error(R.mipmap.img_im_goods_new)
            .into(holder.getView<ImageView>(R.id.iv_goods_img))

        // fastjson's getIntValue yields 0 for a missing key, and 0 means "no known status".
        var status = msgJO?.getIntValue("status") ?: 0
        // Expansion values are strings; a missing or non-numeric value becomes 0 and is ignored.
        // For example, JSON status 1 with expansion "3" gives an effective status of 3.
        val expansionStatus = uiMessage?.expansion?.get("status")?.toIntOrNull() ?: 0
        if (expansionStatus != 0) {
            status = expansionStatus
        }

        val tvNotUpdate = holder.getView<TextView>(R.id.tv_not_update)
        val tvSubmitInfo = holder.getView<TextView>(R.id.tv_submit_info)

        // Only status 1 shows the "not update" option. Statuses 1 and any unlisted value both read
        // "提交信息", while 2, 3 and 4 show under-review, replied and rejected wording.
        when (status) {
            1 -> {
                tvNotUpdate.visibility = View.VISIBLE

                tvSubmitInfo.text = "提交信息"
            }

            2 -> {
                tvNotUpdate.visibility = View.GONE

                tvSubmitInfo.text = "审核中，查看回复内容"
            }

            3 -> {
                tvNotUpdate.visibility = View.GONE

                tvSubmitInfo.text = "已回复给买家，查看回复内容"
            }

            4 -> {
                tvNotUpdate.visibility = View.GONE

                tvSubmitInfo.text = "审核未通过，修改回复内容"
            }

            else -> {
                tvNotUpdate.visibility = View.GONE

                tvSubmitInfo.text = "提交信息"
            }
        }
        // answerId is written onto the UiMessage before it goes to the listener, and is 0 when
        // absent.
        tvNotUpdate.setOnClickListener {
            uiMessage?.answerId = msgJO?.getLongValue("answerId") ?: 0
            listener?.onViewClick(-13, uiMessage)
        }
        // The dialog receives the effective status captured at this bind, including any expansion
        // override, plus the raw content object.
        tvSubmitInfo.setOnClickListener {
            //显示提交信息弹窗
            ReplyBuyerInquiriesDialog(holder.context).show(status, msgJO)
        }
    }

    /**
     * 展示消息标题
     */
    private fun showTitle(tvTitle: TextView?, contentJSONObject: JSONObject?) {
        // The goods label in the headline comes from the "goodsNo" key.
        val goodsName = contentJSONObject?.getString("goodsNo") ?: ""
        val question = contentJSONObject?.getString("question") ?: ""
        val answer = contentJSONObject?.getString("answer") ?: ""
        // Scene 2 picks its wording by whether an answer exists. Scene 3 always quotes the
        // previous answer, even an empty one. Any other or missing scene uses the basic inquiry
        // sentence.
        val title = when (contentJSONObject?.getIntValue("scene")) {
            2 -> {
                if (answer.isEmpty()) {
                    "老板您好，" + goodsName + "有个真心想买的买家再次咨询：" + question + "麻烦尽快回复，咱们别错过成交机会哦！"
                } else {
                    "老板您好，" + goodsName + "有个真心想买的买家再次咨询：" + question + "您上次回复是：" + answer + "，要更新吗？麻烦尽快回复，咱们别错过成交机会哦！"
                }
            }

            3 -> {
                "老板您好，" + goodsName + "有高意向买家再次咨询：" + question + "您上次回复是：" + answer + "，要更新吗？"
            }

            else -> {
                "老板您好，" + goodsName + "有买家咨询：" + question
            }
        }
        // The question string is passed as the target for a bold 14sp TextAppearanceSpan, so that
        // part of the headline stands out.
        tvTitle?.text = title.setSpansToFirstTarget(
            question,
            TextAppearanceSpan(null, Typeface.BOLD, 14.getSp(), null, null)
        )
    }

    override fun onItemClick(
        holder: ViewHolder,
        messageContent: SellerSubmitInfoMessageContent?,
        uiMessage: UiMessage?,
        position: Int,
        list: MutableList<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ): Boolean {
        // Always returns false; this card's clicks are handled by its two buttons only.
        return false
    }

}
