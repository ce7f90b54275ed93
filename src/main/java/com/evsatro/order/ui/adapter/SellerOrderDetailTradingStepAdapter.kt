/*
 * Shows a seller order's trading steps as a vertical list, one row per
 * SellerOrderDetailNodeItemInfo. addDataList replaces the backing list and redraws, and each bound
 * row goes through ViewHolder.setData. For a step with status 0, its first process card becomes
 * the row header and the other cards become child rows. When there is more than one step, the last
 * row shows only a fold label holding its name.
 */
package com.evsatro.order.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evsatro.order.R
import com.evsatro.order.databinding.OrderItemSellerOrderDetailTradingStepBinding
import com.evsatro.order.entity.SellerOrderDetailNodeItemInfo
import com.evsatro.res.extension.setTextBold
import com.evsatro.res.extension.setTextNormal

/**
 * 交易步骤
 */
class SellerOrderDetailTradingStepAdapter :
    RecyclerView.Adapter<SellerOrderDetailTradingStepAdapter.ViewHolder>() {

    private val mDataList: MutableList<SellerOrderDetailNodeItemInfo> = mutableListOf()

    /**
     * Replaces rather than appends: a null or empty list leaves the adapter empty, and every row
     * is rebound.
     */
    fun addDataList(list: Collection<SellerOrderDetailNodeItemInfo>?) {
        mDataList.clear()
        if (!list.isNullOrEmpty()) {
            mDataList.addAll(list)
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            OrderItemSellerOrderDetailTradingStepBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int = mDataList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setData(mDataList[position])
    }

    inner class ViewHolder(private val viewBinding: OrderItemSellerOrderDetailTradingStepBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        fun setData(itemData: SellerOrderDetailNodeItemInfo) {
            val processCardInfo = itemData.processCardInfo
            val status = itemData.status
            // The header card exists only for status 0; indexing an empty list throws, and the
            // catch turns that into null.
            val cardInfo = if (status == 0 && processCardInfo != null) {
                try {
                    processCardInfo[0]
                } catch (e: Exception) {
                    null
                }
            } else {
                null
            }
            // A single step is never folded, and its dash line and content area appear only when
            // it has process cards.
            if (itemCount == 1) {
                viewBinding.tvItemStepName.text = cardInfo?.title ?: itemData.name
                viewBinding.tvItemFold.visibility = View.GONE
                viewBinding.viewItemDashLine.visibility =
                    if (processCardInfo.isNullOrEmpty()) View.GONE else View.VISIBLE
                viewBinding.llItemContent.visibility =
                    if (processCardInfo.isNullOrEmpty()) View.GONE else View.VISIBLE
            } else {
                val isLast = layoutPosition == itemCount - 1
                // Reads as if (isLast) "" else (title ?: name ?: ""), so the last row's step name
                // is blank.
                viewBinding.tvItemStepName.text = if (isLast) "" else cardInfo?.title ?: itemData.name ?: ""
                viewBinding.tvItemFold.text = if (isLast) itemData.name else ""
                viewBinding.tvItemFold.tag = viewBinding.tvItemFold.text
                viewBinding.tvItemFold.visibility = if (isLast) View.VISIBLE else View.GONE
                // foldStatus is true only when the label equals the literal "展开"; this depends on
                // the last item's name.
                viewBinding.tvItemFold.foldStatus = viewBinding.tvItemFold.text == "展开"
                viewBinding.viewItemDashLine.visibility = if (isLast) View.GONE else View.VISIBLE
                viewBinding.llItemContent.visibility = if (isLast) View.GONE else View.VISIBLE
            }
            // Status 0 gets 14sp red normal text, and any other status gets 16sp dark bold text.
            if (status == 0) {
                viewBinding.tvItemStepName.textSize = 14F
                viewBinding.tvItemStepName.setTextColor(ContextCompat.getColor(viewBinding.tvItemStepName.context, R.color.colorE60F0F))
                viewBinding.tvItemStepName.setTextNormal()
            } else {
                viewBinding.tvItemStepName.textSize = 16F
                viewBinding.tvItemStepName.setTextColor(ContextCompat.getColor(viewBinding.tvItemStepName.context, R.color.color333333))
                viewBinding.tvItemStepName.setTextBold()
            }
            viewBinding.tvItemStepCurrentTime.text = cardInfo?.createTime ?: ""
            // The flow icon appears only when a header card was found, meaning status 0 with at
            // least one card.
            viewBinding.ivItemStep.setImageResource(if (cardInfo == null) R.drawable.style_dddddd_stroke_circle else R.drawable.style_flows)
            // Holders are recycled, so child rows from an earlier binding must be cleared before
            // adding new ones.
            viewBinding.llItemContent.removeAllViews()
            if (processCardInfo != null) {
                // Drops the card already used as the header. For example, with status 0 and titles
                // [A, B], the header shows A and only B is listed. When cardInfo is null, only
                // cards with a null title are dropped.
                processCardInfo.filter { it.title != cardInfo?.title }.map { info ->
                    val view = LayoutInflater.from(viewBinding.root.context).inflate(R.layout.order_item_seller_order_detail_trading_step_content, null)
                    // The content view was inflated without a parent, so explicit full-width,
                    // wrap-height params are supplied here.
                    viewBinding.llItemContent.addView(view, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
                    view.findViewById<TextView?>(R.id.tv_item_title)?.text = info.title
                    view.findViewById<TextView?>(R.id.tv_item_time)?.text = info.createTime
                }
            }
        }
    }
}
