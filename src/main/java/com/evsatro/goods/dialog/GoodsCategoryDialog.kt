/*
 * Bottom dialog that shows seven fixed goods category labels in a BisectionLabelView. The close
 * icon dismisses it. Tapping a label only logs the label's data, and nothing is passed back to the
 * code that opened the dialog.
 */
package com.evsatro.goods.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.evsatro.core.utils.MLog
import com.evsatro.goods.R
import com.evsatro.res.dialog.BaseBottomDialog
import com.evsatro.res.labels.BisectionLabelView

/**
 * Desc: 选择商品品类弹窗
 */
class GoodsCategoryDialog(context: Context) : BaseBottomDialog(context) {
    override fun layoutResId(): Int? = R.layout.activity_goods_category
    override fun initContentView(): View? = null

    override fun initView() {
        // The label order here is the order passed to setLabels, so it sets the position each
        // label reports in click callbacks.
        val list = ArrayList<String>() .apply {
            add("账号")
            add("道具")
            add("游戏币")
            add("代练")
            add("陪玩")
            add("初始号")
            add("自由号")
        }

        val bisectionLabelView =
            findViewById<BisectionLabelView>(R.id.lb_goods_category)
        bisectionLabelView.setLabels(list)
        bisectionLabelView.setOnLabelClickListener { label, data, position ->
            MLog.i("选中$data")
        }
        findViewById<ImageView>(R.id.dialog_close).setOnClickListener {
            dismiss()
        }
    }
}
