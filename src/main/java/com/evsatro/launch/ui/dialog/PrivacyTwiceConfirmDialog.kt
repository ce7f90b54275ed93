/*
 * Shows a non-cancelable dialog announcing updated agreements. Its body text holds two clickable
 * agreement titles, and each fetches an article by key over Retrofit, then opens a rich-text page
 * through ARouter. The agree and disagree buttons only forward to the OnConfirmListener. Register
 * that listener with setOnConfirmListener before the dialog is shown, because taps are ignored
 * while it is null. The dialog never dismisses itself, so closing it is left to the listener or
 * caller.
 */
package com.evsatro.launch.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.evsatro.base.common.RichTextEntity
import com.evsatro.base.http.handleResponse
import com.evsatro.base.http.handleResponseError
import com.evsatro.core.base.withCurrentLifecycle
import com.evsatro.core.http.RetrofitClient
import com.evsatro.core.loading.Loading
import com.evsatro.core.utils.toast.Toaster
import com.evsatro.launch.R
import com.evsatro.launch.api.LaunchApiServiceKt
import com.evsatro.launch.model.ArticleVersionVO
import kotlinx.coroutines.launch

class PrivacyTwiceConfirmDialog(
    context: Context,
    private val versions: List<ArticleVersionVO>
) : Dialog(context, R.style.DialogStyle) {

    private var listener: OnConfirmListener? = null

    /**
     * Returns the dialog so the call can be chained, for example straight into show().
     */
    fun setOnConfirmListener(listener: OnConfirmListener): PrivacyTwiceConfirmDialog {
        this.listener = listener
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_privacy_twice_confirm)
        // Back presses and outside taps do not close it, so only the two buttons lead anywhere.
        setCancelable(false)

        window?.run {
            setGravity(Gravity.CENTER)
            val lp = attributes
            val displayMetrics: DisplayMetrics = context.resources.displayMetrics
            // Sets the width to 80% of the screen, e.g. 1080px becomes 864px; the height is left
            // as the layout gives it.
            lp.width = (displayMetrics.widthPixels * 0.8).toInt()
            attributes = lp
        }

        findViewById<TextView?>(R.id.tv_title)?.run {
            text = "协议更新提示"
        }

        findViewById<TextView?>(R.id.tv_body)?.run {
            text = buildBodyText()
            // Without LinkMovementMethod the ClickableSpan objects never receive taps.
            movementMethod = LinkMovementMethod.getInstance()
        }

        findViewById<TextView?>(R.id.tv_disagree)?.run {
            setOnClickListener {
                listener?.onDisAgree()
            }
        }

        findViewById<TextView?>(R.id.tv_agree)?.run {
            setOnClickListener {
                listener?.onAgree()
            }
        }
    }

    /**
     * 构建正文：点击书名号内容，通过key查询文章并跳转富文本页面
     */
    private fun buildBodyText(): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        builder.append("尊敬的平台用户：\n为了进一步保障您的合法权益，我们对平台的")

        // 固定两项协议：服务协议、隐私政策
        val agreements = listOf(
            "服务协议" to "USER_AGREEMENT",
            "隐私政策" to "PRIVACY_POLICY"
        )
        agreements.forEach { (label, key) ->
            val start = builder.length
            builder.append("《$label》")
            val end = builder.length
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended right after a title from joining its
            // clickable range.
            builder.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    fetchArticleByKey(key)
                }

                override fun updateDrawState(ds: TextPaint) {
                    // Colors the link from a resource and removes the default underline.
                    ds.color = context.resources.getColor(R.color.color1B84E0)
                    ds.isUnderlineText = false
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Adds the joining character after every entry but the last; with two entries it
            // appears once, between the two titles.
            if (agreements.indexOf(label to key) < agreements.size - 1) builder.append("和")
        }
        builder.append("中部分条款进行了审慎评估与优化。\n点击同意表示您已知情并同意以上协议。")
        return builder
    }

    private fun fetchArticleByKey(positionKey: String) {
        // The request runs in the lifecycleScope of the owner supplied by withCurrentLifecycle, so
        // it is cancelled when that owner is destroyed.
        withCurrentLifecycle { lifecycleOwner ->
            lifecycleOwner.lifecycleScope.launch {
                // The loading indicator is shown before the request, and the finally block hides
                // it after success, a null result or an exception.
                Loading.showLoading(context)
                try {
                    // The server expects the key nested under "action" as "positionKey".
                    val requestBody = mapOf(
                        "action" to mapOf("positionKey" to positionKey)
                    )
                    val result: RichTextEntity? = RetrofitClient.getInstance()
                        .create(LaunchApiServiceKt::class.java)
                        .getArticleDetailByKey(requestBody)
                        .handleResponse()
                    // A null result after handleResponse is treated as bad data and shown as a
                    // short toast rather than opening a page.
                    if (result != null) {
                        // 通过ARouter跳转到富文本页面展示协议详情
                        ARouter.getInstance()
                            .build("/other/RichText")
                            .withSerializable("entity", result)
                            .withBoolean("isHide", true)
                            .navigation()
                    } else {
                        Toaster.showShort("数据异常")
                    }
                } catch (e: Exception) {
                    // Any failure, including network and parsing errors, is passed to
                    // handleResponseError instead of propagating.
                    e.handleResponseError()
                } finally {
                    Loading.stopLoading()
                }
            }
        }
    }

    /**
     * The host implements this to react to the two buttons.
     */
    interface OnConfirmListener {
        fun onAgree()
        fun onDisAgree()
    }

}
