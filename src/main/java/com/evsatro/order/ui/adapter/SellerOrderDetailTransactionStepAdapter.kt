/*
 * Shows a seller order's transaction steps as a vertical list. addDataList replaces the data, and
 * each row's ViewHolder.setData fills in the step name, a status icon and one child row per
 * process card.
 */
package com.evsatro.order.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evsatro.order.R
import com.evsatro.order.databinding.OrderItemSellerOrderDetailTransactionStepBinding
import com.evsatro.order.entity.SellerOrderDetailNodeItemInfo

/**
 * 交易步骤
 */
class SellerOrderDetailTransactionStepAdapter :
    RecyclerView.Adapter<SellerOrderDetailTransactionStepAdapter.ViewHolder>() {

    private val mDataList: MutableList<SellerOrderDetailNodeItemInfo> = mutableListOf()

    /**
     * Clears first, so a null or empty list empties the adapter, then rebinds every row.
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
            OrderItemSellerOrderDetailTransactionStepBinding.inflate(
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

    inner class ViewHolder(private val viewBinding: OrderItemSellerOrderDetailTransactionStepBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        fun setData(itemData: SellerOrderDetailNodeItemInfo) {
            viewBinding.tvItemStepName.text = itemData.name
            // Status 0 marks the current step, and any other value shows the completed icon.
            viewBinding.ivItemStep.setImageResource(if (itemData.status == 0) R.drawable.order_icon_order_current_step else R.drawable.order_icon_order_completed_step)
            // The connecting dash line is hidden only on the last row; itemCount is the adapter's
            // count.
            viewBinding.viewItemDashLine.visibility = if (layoutPosition == itemCount - 1) View.GONE else View.VISIBLE
            // Recycled holders still contain child rows from their last item, so these are removed
            // before refilling.
            viewBinding.llItemContent.removeAllViews()
            // Unlike the trading-step adapter, every card is listed unfiltered, and a null list
            // adds nothing.
            itemData.processCardInfo?.map {
                val view = LayoutInflater.from(viewBinding.root.context).inflate(R.layout.order_item_seller_order_detail_transaction_step_content, null)
                // Inflated with a null parent, so full-width, wrap-height layout params are passed
                // when the view is added.
                viewBinding.llItemContent.addView(view, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
                view.findViewById<TextView?>(R.id.tv_item_title)?.text = it.title
                view.findViewById<TextView?>(R.id.tv_item_time)?.text = it.createTime
            }
        }
    }
}
