/*
 * Renders an order-information confirmation card inside a host item view. The layout is attached
 * to the host once, at construction. Each setContentJSONObject call then rebuilds the content area
 * from the JSON: first a goods block with cover, title, package name and subtitle, then a rounded
 * light container holding one name/value row for each remaining field. Payment amount and unit
 * price rows get a ¥ prefix, and only the payment amount is coloured.
 */
package com.evsatro.msg.ui.card.taskordermsg.view.confirmorderinfo

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.fastjson.JSONObject
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.evsatro.msg.R
import com.evsatro.msg.databinding.MsgItemTaskOrderConfirmOrderInfoBinding
import com.evsatro.msg.ui.card.taskordermsg.TaskOrderMsgFieldsUtils
import unnamed.dp

class TaskOrderConfirmOrderInfoItemViewWrapper(
    private val parentView: ViewGroup
) {

    /**
     * View.inflate with a non-null root attaches the layout to parentView and returns parentView,
     * so the binding finds its views inside the host item view itself.
     */
    private val mViewBinding =
        MsgItemTaskOrderConfirmOrderInfoBinding.bind(
            View.inflate(
                parentView.context, R.layout.msg_item_task_order_confirm_order_info, parentView
            )
        )

    init {
        initView()
    }

    private fun initView() {

    }

    /**
     * This inflates with a null root, so the XML root's layout params are dropped; callers must
     * pass LayoutParams to addView. The same applies to getGeneralView.
     */
    private fun getItemView(): View {
        return LayoutInflater.from(parentView.context)
            .inflate(R.layout.msg_view_item_task_order_display_data_general, null)
    }

    private fun getGeneralView(): View {
        return LayoutInflater.from(parentView.context)
            .inflate(R.layout.msg_view_item_general_goods_message, null)
    }

    fun setContentJSONObject(
        contentJSONObject: JSONObject?,
        expansionMap: Map<String, String>?
    ) {
        // 添加更多商品信息视图
        val contentLayout = mViewBinding.llItemOrderInfoContent
        // Clearing first keeps repeated calls on the same view from stacking a second goods block
        // and duplicate rows.
        contentLayout.removeAllViews()

        // 提取固定字段
        val goodsResult = TaskOrderMsgFieldsUtils.extractGoodsFields(contentJSONObject)

        // 动态数据列表存在时才显示
        val displayDataList = TaskOrderMsgFieldsUtils.getDisplayDataList(contentJSONObject)
        // Visibility follows the display-data list, not remainingList. When that list is empty,
        // the goods view and rows below are still built, but the whole content area stays GONE.
        contentLayout.visibility = if (displayDataList.isNotEmpty()) View.VISIBLE else View.GONE

        // 1、添加通用商品展示视图
        val generalGoodsView = getGeneralView()
        contentLayout.addView(
            generalGoodsView,
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        )
        // 绑定商品数据
        bindGoodsView(generalGoodsView, goodsResult)

        // 2、添加剩余字段列表，如果有数据的话
        if (goodsResult.remainingList.isNotEmpty()) {
            // 添加一个浅色背景容器
            val whiteBackgroundContainer = LinearLayout(contentLayout.context).apply {
                orientation = LinearLayout.VERTICAL
                setBackgroundResource(R.drawable.style_fafafa_round8)
                // 设置内边距 padding = 8dp
                val padding = 8.dp
                setPadding(padding, padding, padding, padding)
            }

            // 将背景容器添加到主容器
            contentLayout.addView(
                whiteBackgroundContainer,
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            )

            // 在背景容器中添加剩余字段视图
            goodsResult.remainingList.forEachIndexed { index, taskOrderMsgDisplayDataEntity ->
                val itemView = getItemView()
                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                // Only rows after the first get a top margin, so the container's padding frames
                // the outer edges. For example, three rows get two 8dp gaps.
                if (index > 0) {
                    layoutParams.topMargin = 8.dp
                }
                whiteBackgroundContainer.addView(
                    itemView,
                    layoutParams
                )

                // 设置数据
                itemView.findViewById<TextView>(R.id.tv_item_display_title)?.text =
                    taskOrderMsgDisplayDataEntity.name
                // Each TextView lookup is null-safe: if the inflated row lacks an id, that field
                // is skipped instead of throwing.
                itemView.findViewById<TextView>(R.id.tv_item_display_text)?.apply {
                    // 如果字段名是 "支付金额"，添加 ¥ 符号，颜色设为 colorE01B28
                    if (taskOrderMsgDisplayDataEntity.name == FIELD_NAME_PAYMENT_AMOUNT) {
                        // A null value still yields "¥". The span runs from 0 to the full length,
                        // so the currency sign is coloured too.
                        val amountText = "¥${taskOrderMsgDisplayDataEntity.value ?: ""}"
                        val spannableString = SpannableString(amountText)
                        val color = context.resources.getColor(R.color.colorE01B28)
                        spannableString.setSpan(
                            ForegroundColorSpan(color),
                            0,
                            amountText.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        text = spannableString
                    } else if (taskOrderMsgDisplayDataEntity.name == FIELD_NAME_UNIT_PRICE) {
                        // Unit price gets the same ¥ prefix but keeps the layout's default text
                        // colour.
                        text = "¥${taskOrderMsgDisplayDataEntity.value ?: ""}"
                    } else {
                        text = taskOrderMsgDisplayDataEntity.value ?: ""
                    }
                }
            }
        }
    }

    /**
     * 绑定商品视图数据
     */
    private fun bindGoodsView(generalGoodsView: View, goodsResult: TaskOrderMsgFieldsUtils.GoodsFieldsResult) {
        // 商品封面图，CenterCrop 加圆角
        val imgGeneralGoodsPortrait =
            generalGoodsView.findViewById<ImageView>(R.id.img_general_goods_portrait)
        // With a null or empty coverUrl no load is started, and the ImageView is left as it was.
        imgGeneralGoodsPortrait?.let { imageView ->
            val coverUrl = goodsResult.coverUrl
            if (!coverUrl.isNullOrEmpty()) {
                // 计算圆角半径（6dp转换为像素）
                val radiusPx = (6 * imageView.context.resources.displayMetrics.density + 0.5f).toInt()
                // Using the application context ties the Glide request to the app rather than to
                // an activity lifecycle. CenterCrop runs before RoundedCorners, so the corners
                // round the cropped bitmap.
                Glide.with(imageView.context.applicationContext)
                    .load(coverUrl)
                    .transform(CenterCrop(), RoundedCorners(radiusPx))
                    .into(imageView)
            }
        }

        // 显示商品标题
        generalGoodsView.findViewById<TextView>(R.id.tv_goods_name)?.let { textView ->
            textView.text = goodsResult.title ?: ""
        }

        // 显示商品套餐名称
        generalGoodsView.findViewById<TextView>(R.id.tv_goods_package_name)?.let { textView ->
            textView.text = goodsResult.goodsName ?: ""
        }

        // 商品子标题
        generalGoodsView.findViewById<TextView>(R.id.tv_goods_subtitle)?.let { textView ->
            textView.text = goodsResult.subtitle ?: ""
        }
    }

    companion object {
        /**
         * These must equal an entity's name exactly for the ¥ formatting in setContentJSONObject
         * to apply.
         */
        private const val FIELD_NAME_PAYMENT_AMOUNT = "支付金额"
        private const val FIELD_NAME_UNIT_PRICE = "单价"
    }
}
