/*
 * A vertical, rounded, padded container that turns a list of items into child views. Each call to
 * setData throws away the current children and adds new ones in list order. Both key-value kinds
 * go through one helper that inflates a label/value row. Dividers become plain colored views.
 * Every child fills the width and takes its margins from the item's MarginProvider.
 */
package com.evsatro.msg.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.evsatro.msg.R
import com.evsatro.msg.entity.ModifyOrderAgencyItem
import unnamed.dp

/**
 * 改价订单代理内容容器
 *
 */
class ModifyOrderAgencyContentView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayoutCompat(context, attrs) {

    /**
     * The background and the 8dp padding on all four sides are set once here, and setData never
     * changes them.
     */
    init {
        orientation = VERTICAL
        setBackgroundResource(R.drawable.style_f7f7f7_round8_new)
        val padding = 8.dp
        setPadding(padding, padding, padding, padding)
    }

    fun setData(items: List<ModifyOrderAgencyItem>) {
        // Clearing first means repeated calls replace the rows instead of adding to them. An empty
        // list leaves only the padded background.
        removeAllViews()
        items.forEach {
            when (it) {
                is ModifyOrderAgencyItem.KeyValue -> addKeyValueView(it)
                is ModifyOrderAgencyItem.Divider -> addDividerView(it)
                is ModifyOrderAgencyItem.HighlightKeyValue -> addHighlightKeyValueView(it)
            }
        }
    }

    /**
     * 添加key-value类型的view
     */
    private fun addKeyValueView(item: ModifyOrderAgencyItem.KeyValue) {
        // The KeyValue and HighlightKeyValue paths pass the same fields. Any visual difference
        // comes only from the colors and sizes each item carries.
        addKeyValueRowView(
            item.label,
            item.value,
            item.labelTextColor,
            item.labelTextSize,
            item.valueTextColor,
            item.valueTextSize,
            item
        )
    }

    /**
     * 添加分割线类型的view
     */
    private fun addDividerView(item: ModifyOrderAgencyItem.Divider) {
        val divider = View(context).also { view ->
            view.layoutParams = createLayoutParams(item).apply { height = item.height }
            view.setBackgroundColor(item.color)
        }
        addView(divider)
    }

    /**
     * 添加高亮key-value类型的view
     */
    private fun addHighlightKeyValueView(item: ModifyOrderAgencyItem.HighlightKeyValue) {
        addKeyValueRowView(
            item.label,
            item.value,
            item.labelTextColor,
            item.labelTextSize,
            item.valueTextColor,
            item.valueTextSize,
            item
        )
    }

    /**
     * 添加key-value类型的view真正执行
     */
    private fun addKeyValueRowView(
        label: String,
        value: String,
        labelTextColor: Int,
        labelTextSize: Float,
        valueTextColor: Int,
        valueTextSize: Float,
        marginProvider: ModifyOrderAgencyItem.MarginProvider
    ) {
        // Passing this with attachToRoot false lets the row use this container as its parent
        // without being attached yet. Its params are then replaced with the margin-bearing ones,
        // and addView at the end attaches it.
        val root = LayoutInflater.from(context)
            .inflate(R.layout.item_modify_order_agency_price, this, false).apply {
                layoutParams = createLayoutParams(marginProvider)
            }
        root.findViewById<TextView>(R.id.tv_agency_item_label).apply {
            this.text = label
            this.setTextColor(labelTextColor)
            // The Float overload of setTextSize treats the value as sp, so item sizes scale with
            // the user's font setting.
            this.setTextSize(labelTextSize)
        }
        root.findViewById<TextView>(R.id.tv_agency_item_value).apply {
            this.text = value
            this.setTextColor(valueTextColor)
            this.setTextSize(valueTextSize)
        }
        addView(root)
    }

    /**
     * 创建view的LayoutParams
     */
    private fun createLayoutParams(item: ModifyOrderAgencyItem.MarginProvider): LayoutParams {
        // marginStart and marginEnd follow layout direction, so they swap sides in right-to-left
        // locales.
        return LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            topMargin = item.marginTop
            bottomMargin = item.marginBottom
            this.marginStart = item.marginStart
            this.marginEnd = item.marginEnd
        }
    }
}
