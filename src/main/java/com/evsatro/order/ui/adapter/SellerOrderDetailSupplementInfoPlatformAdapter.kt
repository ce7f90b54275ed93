/*
 * Shows a list of platform names and keeps track of which one is picked. addDataList replaces the
 * whole list and clears the pick, and the selectedPosition setter redraws every row so that only
 * the picked row gets the red text and outlined background. selectedItemData reads the picked name
 * back, or null.
 */
package com.evsatro.order.ui.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evsatro.order.R
import com.evsatro.order.databinding.OrderItemSellerOrderDetailSupplementInfoPlatformBinding

/**
 * 合作续保平台: the platforms the seller picks one of in the supplement dialog; the picked one is
 * shown in red.
 */
class SellerOrderDetailSupplementInfoPlatformAdapter :
    RecyclerView.Adapter<SellerOrderDetailSupplementInfoPlatformAdapter.ViewHolder>() {

    /**
     * Filled only by addDataList, which first clears it, so the list never keeps names from an
     * earlier call.
     */
    private val mDataList: MutableList<String> = mutableListOf()

    /**
     * -1 while nothing is picked.
     */
    var selectedPosition: Int = -1
        set(value) {
            field = value
            // Redraws every row, so the row that loses the pick and the row that gains it are both
            // restyled in one step.
            notifyDataSetChanged()
        }

    /**
     * getOrNull turns -1, or any position past the end of the list, into null instead of throwing.
     */
    val selectedItemData: String?
        get() = mDataList.getOrNull(selectedPosition)

    fun addDataList(list: Collection<String>?) {
        mDataList.clear()
        if (!list.isNullOrEmpty()) {
            mDataList.addAll(list)
        }
        // Goes through the setter, so its notifyDataSetChanged is also what redraws the replaced
        // list; an index kept from the old list would otherwise point at a different name.
        selectedPosition = -1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(OrderItemSellerOrderDetailSupplementInfoPlatformBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int = mDataList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Text colour and background both follow this one flag, so a row is either fully picked or
        // fully plain.
        val picked = position == selectedPosition
        holder.viewBinding.tvItemPlatformName.text = mDataList[position]
        holder.viewBinding.tvItemPlatformName.setTextColor(Color.parseColor(if (picked) "#E01B28" else "#333333"))
        holder.viewBinding.tvItemPlatformName.setBackgroundResource(if (picked) R.drawable.style_fff5f5_ff707a else R.drawable.style_f7f7f7_round4)
    }

    class ViewHolder(val viewBinding: OrderItemSellerOrderDetailSupplementInfoPlatformBinding) :
        RecyclerView.ViewHolder(viewBinding.root)
}
