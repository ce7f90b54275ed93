/*
 * Shows a titled authorization statement whose body is built from an HTML-like string split into
 * text, image and video pieces, plus a confirm button that closes the dialog. Callers use
 * show(title, richText). The plain show() triggers onCreate, which inflates the binding and sets
 * the default title and button text. Only after that does initData replace the title and fill the
 * rich text view.
 */
package com.evsatro.msg.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup

import com.evsatro.msg.R
import com.evsatro.msg.databinding.MsgDialogTaskOrderAgreementBinding
import com.evsatro.res.richtext.StringUtils
import com.evsatro.res.richtext.xrichtext.RichTextView

/**
 * 签约授权声明对话框
 */
class TaskOrderAgreementDialog( context: Context) : Dialog(context, R.style.DialogStyle) {

    // ViewBinding实例 - 使用 lateinit 延迟初始化
    private lateinit var mViewBinding: MsgDialogTaskOrderAgreementBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 使用 ViewBinding 初始化布局
        mViewBinding = MsgDialogTaskOrderAgreementBinding.inflate(LayoutInflater.from(context))
        setContentView(mViewBinding.root)

        // 调整窗口大小
        adjustWindowSize()

        // 初始化视图
        initView()
    }

    private fun adjustWindowSize() {
        window?.apply {
            attributes = attributes?.let {
                it.height = ViewGroup.LayoutParams.WRAP_CONTENT
                // The width is 83 percent of the screen: a screen 720 pixels wide gives 720 * 83 /
                // 100 = 597 pixels, and the height follows the content.
                it.width = context.resources.displayMetrics.widthPixels * 83 / 100
                it
            }
        }
    }

    /**
     * 初始化视图
     */
    private fun initView() {
        // 使用 ViewBinding 直接访问视图
        mViewBinding.tvTitle.text = "签约授权声明"
        mViewBinding.tvConfirm.text = "我已知晓"
        mViewBinding.tvConfirm.setOnClickListener {
            dismiss()
        }

    }

    /**
     * 初始化数据
     */
    private fun initData(title: String?, richText: String?) {
        // The title is replaced even when the body is missing, and falls back to the default text
        // when null.
        mViewBinding.tvTitle.text = title ?: "签约授权声明"
        // A null or empty body leaves the rich text view as it is.
        richText?.let {
            if (it.isNotEmpty()) {
                try {
                    // Each segment is appended at lastIndex, so text, images and videos appear in
                    // the order they occur in the source string.
                    val richLayout: RichTextView = mViewBinding.tvRichText
                    // 对详情进行处理,如果有就移除
                    richLayout.clearAllLayout()
                    // 进行截取
                    for (str in StringUtils.cutStringByImgTag(it)) {
                        // 判断是否包含图片
                        if (str.contains("<img")) {
                            // 获取地址
                            val url: String = StringUtils.getSrc(str, "i")
                            richLayout.measure(0, 0)
                            // 图片
                            richLayout.addImageViewAtIndex(richLayout.lastIndex, url)
                        } else if (str.contains("<source")) {
                            // 获取视频地址
                            val url: String = StringUtils.getSrc(str, "V")
                            richLayout.measure(0, 0)
                            richLayout.addVideoViewAtIndex(
                                richLayout.lastIndex,
                                url,
                                "",
                                "",
                                richLayout.context
                            )
                        } else {
                            // 文本
                            richLayout.addTextViewAtIndex(
                                richLayout.lastIndex,
                                Html.fromHtml(str)
                            )
                        }
                    }
                } catch (e: Exception) {
                    // Any exception while parsing or adding views ends the loop early, and the
                    // pieces added before it stay on screen.
                    e.printStackTrace()
                }
            }
        }
    }

    // 提供显示对话框的方法
    fun show(title: String?, richText: String?) {
        // show() must run first, because onCreate, which initializes mViewBinding, runs during the
        // first show(). Otherwise initData would touch the lateinit binding before it is set.
        show()
        initData(title, richText)
    }
}
