/*
 * Renders an after-sales evaluation card in the imkit message list and sends the user's resolved
 * or unresolved answer to the server. When a card is bound, the message content's encoded JSON
 * supplies the mention text and the work order number. The message's expansion map, converted into
 * AfterSalesPropertiesBean, supplies the title, the description and the evaluation state. That
 * state decides whether the card shows the recorded answer or two live buttons. The live buttons
 * call submitEvaluation, which disables both buttons while the request runs and re-enables them
 * only if it fails.
 */
package com.evsatro.msg.ui.card

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alibaba.fastjson.JSONObject
import com.google.gson.Gson
import com.evsatro.base.http.ApiDisposableObserver
import com.evsatro.core.http.RetrofitClient
import com.evsatro.core.loading.Loading
import com.evsatro.core.utils.RxUtils
import com.evsatro.core.utils.StringUtils
import com.evsatro.core.utils.toast.Toaster
import com.evsatro.msg.R
import com.evsatro.msg.base.MsgApiService
import com.evsatro.msg.entity.AfterSalesPropertiesBean
import com.evsatro.res.extension.tintLastTarget
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider
import io.rong.imkit.model.UiMessage
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.MessageContent

/**
 * 售后-新评议消息提供者
 */
class AfterSalesNewEvalMessageProvider : BaseMessageItemProvider<AfterSalesNewEvalMessageContent?>() {

    init {
        // With the content bubble off, the card layout is drawn without the default chat bubble
        // behind it.
        mConfig.showContentBubble = false
    }

    override fun onCreateMessageContentViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The view is inflated with attachToRoot false, so the list adapter attaches it itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.custom_msg_after_sales_new_eval, parent, false)
        return ViewHolder(parent.context, view)
    }

    override fun bindMessageContentViewHolder(holder: ViewHolder, parentHolder: ViewHolder?,
        content: AfterSalesNewEvalMessageContent?, message: UiMessage?, position: Int,
        list: MutableList<UiMessage>?, listener: IViewProviderListener<UiMessage>?) {
        val tvTitle: TextView = holder.getView(R.id.tv_new_eval_title)
        val tvContent: TextView = holder.getView(R.id.tv_new_eval_content)
        val tvResolved: TextView = holder.getView(R.id.tv_new_eval_resolved)
        val tvUnresolved: TextView = holder.getView(R.id.tv_new_eval_unresolved)

        // Both values start empty, so a parse failure leaves no mention and an empty work order
        // number, which submitEvaluation rejects with a toast.
        var mentionedContent = ""
        var workOrderNo = ""

        try {
            // Nothing is bound without content or its encoded payload
            val bytes = content?.encode() ?: return
            val jsonObject: JSONObject = JSONObject.parseObject(bytes.toString(Charsets.UTF_8))
            // The mentionedInfo value is first checked as a non-empty string and only then read as
            // an object; for example, {"mentionedInfo":{"mentionedContent":"abc"}} yields "abc".
            if(jsonObject.containsKey("mentionedInfo") && StringUtils.isNotEmpty(jsonObject.getString("mentionedInfo"))){
                mentionedContent = jsonObject.getJSONObject("mentionedInfo")?.let { obj ->
                    if (obj.containsKey("mentionedContent")) {
                        obj.getString("mentionedContent") ?: ""
                    } else {
                        ""
                    }
                } ?: ""
            }
            // The work order number is read only from a nested content object, and the title is
            // then preset to "受理完结", which a non-empty expansion title replaces below.
            jsonObject.getJSONObject("content")?.let { obj ->
                workOrderNo = obj.getString("workOrderNo") ?: ""
                tvTitle.text = "受理完结"
            }
        }catch (_: Exception){}

        // The expansion map is serialised to JSON and read back, so its keys fill the bean's
        // fields; without an expansion, none of the styling below runs.
        val propertiesBean: AfterSalesPropertiesBean? = message?.expansion?.let {
            Gson().fromJson(
                Gson().toJson(it),
                AfterSalesPropertiesBean::class.java
            )
        }
        propertiesBean?.let {
            // An empty expansion title falls back to the text the title view already shows.
            val title = if (StringUtils.isNotEmpty(it.title)) {
                it.title
            }else{
                tvTitle.text.toString()
            }
            if (StringUtils.isNotEmpty(it.description)) {
                tvContent.text = it.description
            }
            if (StringUtils.isNotEmpty(mentionedContent)) {
                // The mention is appended after a space and passed with a colour to
                // tintLastTarget; for example, title "T" and mention "abc" give the text "T abc".
                tvTitle.text = (title + " " + mentionedContent).tintLastTarget(mentionedContent, ContextCompat.getColor(holder.context, R.color.color0082E6))
            } else {
                tvTitle.text = title
            }

            // After an evaluation, only the chosen answer is shown, disabled and muted, so it
            // cannot be sent again.
            if (it.isHasEvaluation) {
                if (it.isHasSolve) {
                    tvResolved.isEnabled = false
                    tvResolved.setBackgroundResource(R.drawable.style_ffffff_ff99a0_stroke)
                    tvResolved.setTextColor(holder.context.resources.getColor(R.color.colorFF99A0))
                    tvResolved.visibility = View.VISIBLE
                    tvUnresolved.visibility = View.GONE
                } else {
                    tvUnresolved.isEnabled = false
                    tvUnresolved.setBackgroundResource(R.drawable.style_ffffff_cccccc_stroke)
                    tvUnresolved.setTextColor(holder.context.resources.getColor(R.color.colorCCCCCC))
                    tvResolved.visibility = View.GONE
                    tvUnresolved.visibility = View.VISIBLE
                }
            } else {
                // Before an evaluation, both buttons are made visible, enabled and restyled,
                // because a recycled holder may still carry the look of an evaluated card.
                tvResolved.visibility = View.VISIBLE
                tvUnresolved.visibility = View.VISIBLE
                tvResolved.isEnabled = true
                tvUnresolved.isEnabled = true

                tvResolved.setBackgroundResource(R.drawable.style_ffffff_e01b28_stroke)
                tvUnresolved.setBackgroundResource(R.drawable.style_ffffff_cccccc_stroke)

                tvResolved.setTextColor(holder.context.resources.getColor(R.color.colorE01B28))
                tvUnresolved.setTextColor(holder.context.resources.getColor(R.color.color0A0A0A))

                // Each listener captures the workOrderNo parsed during this bind.
                tvResolved.setOnClickListener {
                    submitEvaluation(holder.context,workOrderNo,true,tvResolved,tvUnresolved)
                }

                tvUnresolved.setOnClickListener {
                    submitEvaluation(holder.context,workOrderNo,false,tvResolved,tvUnresolved)
                }
            }
        }

    }

    private fun submitEvaluation(context: Context, workOrderNo: String, hasSolve: Boolean,tvResolved: TextView, tvUnresolved: TextView) {
        // Without a work order number there is nothing to submit, so the user gets an error toast
        // instead.
        if (StringUtils.isEmpty(workOrderNo)) {
            Toaster.showShort("参数异常，请稍后重试")
            return
        }
        // Both buttons are disabled before the request to block a second submission. They stay
        // disabled after success, so this card cannot resend the answer.
        tvResolved.isEnabled = false
        tvUnresolved.isEnabled = false
        Loading.showLoading(context)
        val params = mapOf(
            "workOrderNo" to workOrderNo,
            "hasSolve" to hasSolve
        )
        // The request is composed with the project's lifecycle, scheduler and exception
        // transformers before subscribing.
        RetrofitClient.getInstance().create(MsgApiService::class.java).addAfterSalesNewEvaluation(params)
        .compose(RxUtils.bindToLifecycle(context))
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any>() {
                override fun onResult(result: Any?) {
                    Loading.stopLoading()
                    // Only a resolved answer gets a thank-you toast; an unresolved answer succeeds
                    // silently.
                    if (hasSolve) {
                        Toaster.showShort("提交成功，感谢您的反馈")
                    }
                }
                override fun onError(e: Throwable) {
                    // The base error handling runs first, then the loading indicator is closed and
                    // both buttons are re-enabled so the user can retry.
                    super.onError(e)
                    Loading.stopLoading()
                    tvResolved.isEnabled = true
                    tvUnresolved.isEnabled = true
                }
            })
    }

    override fun isMessageViewType(messageContent: MessageContent?): Boolean {
        // This provider claims only messages whose content is an AfterSalesNewEvalMessageContent.
        return messageContent is AfterSalesNewEvalMessageContent
    }

    override fun getSummarySpannable(context: Context, content: AfterSalesNewEvalMessageContent?): Spannable? {
        // The summary is the fixed text "[售后评价]", whatever the content holds.
        return SpannableString("[售后评价]")
    }

    override fun onItemClick(holder: ViewHolder, content: AfterSalesNewEvalMessageContent?,
        message: UiMessage?, position: Int, list: MutableList<UiMessage>?, listener: IViewProviderListener<UiMessage>?): Boolean {
        // Returning false leaves item clicks unhandled by this provider.
        return false
    }

}
