/*
 * Bottom dialog for adding stock, with an end-date picker and a multi-line code input capped at
 * 300 lines. Picking a date checks it against today and writes it out as an end-of-day timestamp.
 * Each text edit shows a newline-based line count at once, then rechecks the count after layout,
 * where soft-wrapped lines also count. If the laid-out count passes 300, the text is cut through
 * limitTo300Lines. That cut calls setText, so the watcher runs again on the shorter text.
 */
package com.evsatro.goods.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import com.evsatro.core.utils.DateUtils
import com.evsatro.core.utils.toast.Toaster
import com.evsatro.goods.databinding.DialogAddStockBinding
import com.evsatro.goods.ui.adapter.ValuationRecordAdapter
import com.evsatro.res.dialog.BaseBottomDialog
import com.evsatro.res.pickerview.TimePickerCustom
import java.text.ParseException

/**
 * 补充库存
 */
class AddStockDialog(context: Context) : BaseBottomDialog(context) {

    private val binding by lazy { DialogAddStockBinding.inflate(layoutInflater) }

    private val mAdapter by lazy(LazyThreadSafetyMode.NONE) { ValuationRecordAdapter() }

    override fun layoutResId(): Int? = 0

    override fun initContentView(): View = binding.root

    override fun initView() {
        binding.dialogCloseImg.setOnClickListener { dismiss() }
        binding.dialogEndTimeLayout.setOnClickListener {
            TimePickerCustom(context, "选择时间") { year, monthOfYear, dayOfMonth ->
                val date = year.toString() + "-" + monthOfYear + "-" + dayOfMonth
                val time = "${DateUtils.getYear()}-${DateUtils.getMonth()}-${DateUtils.getDay()}"
                // If either string fails to parse, the exception is only printed and the date is
                // still accepted below.
                try {
                    if (!DateUtils.compareDate(date, time)) {
                        Toaster.showShort("选择时间不能小于当前时间")
                        return@TimePickerCustom
                    }
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
                binding.dialogEndTimeValue.text = "$date 23:59:59"
            }.show()
        }

        // 监听 EditText 的输入变化
        binding.dialogInputCdk.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(s: Editable?) {
                // 按换行符计算行数
                val lineCount = s?.count { it == '\n' }?.plus(1) ?: 1
                binding.dialogWords.text = "$lineCount/300行"


                // 强制重新布局，确保行数正确计算
                binding.dialogInputCdk.requestLayout()
                // The two nested posts put the read of layout.lineCount at least two message-loop
                // turns after requestLayout, so the layout has been rebuilt for the new text. If
                // there is no layout yet, the newline count is used instead.
                binding.dialogInputCdk.post {
                    // 延迟检查行数，确保布局完成
                    binding.dialogInputCdk.post {
                        // 再次获取准确的行数
                        val actualLineCount = binding.dialogInputCdk.layout?.lineCount
                            ?: lineCount

                        if (actualLineCount > 300) {
                            Toaster.showShort("已超过300行限制，超出内容将被截取")
                            // 显示为300/300
                            binding.dialogWords.text = "300/300行"
                            // 截断超出300行的文本
                            limitTo300Lines()
                        } else if (actualLineCount != lineCount) {
                            // 如果布局稳定后的行数与初始计算的不同，更新计数
                            binding.dialogWords.text = "$actualLineCount/300行"
                        }
                    }
                }
            }
        })
    }

    /**
     * 限制文本最多300行
     */
    private fun limitTo300Lines() {
        // The newline split is used only when there is no layout, or its line count is 300 or
        // fewer. That happens when the text has more than 300 newline-separated lines but no
        // layout exceeds 300.
        val text = binding.dialogInputCdk.text.toString()
        val lines = text.split("\n")
        val layout = binding.dialogInputCdk.layout

        // Cuts at the end of the 300th laid-out line, soft-wrapped lines included, or at newline
        // boundaries while the view has no layout. setText fires afterTextChanged again, which recounts
        // the shortened text. The cursor is then put back at the end.
        if (lines.size > 300 || (layout?.lineCount ?: 0) > 300) {
            // 取前300行
            val limitedText = if (layout != null && layout.lineCount > 300) {
                text.substring(0, layout.getLineEnd(299).coerceAtMost(text.length)).removeSuffix("\n")
            } else {
                lines.take(300).joinToString("\n")
            }
            // 设置新的文本
            binding.dialogInputCdk.setText(limitedText)
            // 设置光标到末尾
            binding.dialogInputCdk.setSelection(limitedText.length)
        }
    }

    /**
     * 获取 EditText 的实际行数（更准确的方法）
     * 考虑自动换行的情况
     */
    fun getActualLineCount(editText: EditText): Int {
        // With no layout, this falls back to newline count + 1, so empty text gives 1. With a
        // layout, soft-wrapped lines are counted too.
        val layout = editText.layout ?: return editText.text.count { it == '\n' } + 1

        return layout.lineCount
    }


}
