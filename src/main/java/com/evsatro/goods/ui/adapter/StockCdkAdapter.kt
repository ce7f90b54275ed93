/*
 * Shows stock codes in a RecyclerView, one ShipPageEntity per row. setData swaps the whole list
 * and redraws every row. onBindViewHolder fills up to five title/value rows, the expiration,
 * warehousing and outbound times, and a status label. Rows are recycled, so each optional part is
 * filled and then shown or hidden on every bind.
 */
package com.evsatro.goods.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evsatro.core.utils.StringUtils
import com.evsatro.goods.R
import com.evsatro.goods.databinding.ItemStockCdkBinding
import com.evsatro.goods.entity.ShipPageEntity

class StockCdkAdapter :
    RecyclerView.Adapter<StockCdkAdapter.GoodsEditViewHolder>() {

    private val mDataList = mutableListOf<ShipPageEntity>()

    /**
     * Copies the given list and redraws all rows, since no finer change information is tracked.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<ShipPageEntity>) {
        mDataList.clear()
        mDataList.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoodsEditViewHolder {
        return GoodsEditViewHolder(
            ItemStockCdkBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: GoodsEditViewHolder, position: Int) {
        val shipPageEntity = mDataList[position]
        // Each of the five ship rows is made visible and filled only when both its title and its
        // value are non-empty. Otherwise the row is hidden.
        if (StringUtils.isNotEmpty(shipPageEntity.shipTitle1) && StringUtils.isNotEmpty(shipPageEntity.shipValue1)) {
            holder.binding.linearShip1.visibility = View.VISIBLE
            holder.binding.tvShipTitle1.text = shipPageEntity.shipTitle1
            holder.binding.tvShipValue1.text = shipPageEntity.shipValue1
        } else {
            holder.binding.linearShip1.visibility = View.GONE
        }
        if ((StringUtils.isNotEmpty(shipPageEntity.shipTitle2) && StringUtils.isNotEmpty(shipPageEntity.shipValue2))
        ) {
            holder.binding.linearShip2.visibility = View.VISIBLE
            holder.binding.tvShipTitle2.text = shipPageEntity.shipTitle2
            holder.binding.tvShipValue2.text = shipPageEntity.shipValue2
        } else {
            holder.binding.linearShip2.visibility = View.GONE
        }
        if (StringUtils.isNotEmpty(shipPageEntity.shipTitle3) && StringUtils.isNotEmpty(shipPageEntity.shipValue3)
        ) {
            holder.binding.linearShip3.visibility = View.VISIBLE
            holder.binding.tvShipTitle3.text = shipPageEntity.shipTitle3
            holder.binding.tvShipValue3.text = shipPageEntity.shipValue3
        } else {
            holder.binding.linearShip3.visibility = View.GONE
        }
        if (StringUtils.isNotEmpty(shipPageEntity.shipTitle4) && StringUtils.isNotEmpty(shipPageEntity.shipValue4)
        ) {
            holder.binding.linearShip4.visibility = View.VISIBLE
            holder.binding.tvShipTitle4.text = shipPageEntity.shipTitle4
            holder.binding.tvShipValue4.text = shipPageEntity.shipValue4
        } else {
            holder.binding.linearShip4.visibility = View.GONE
        }
        if (StringUtils.isNotEmpty(shipPageEntity.shipTitle5) && StringUtils.isNotEmpty(shipPageEntity.shipValue5)
        ) {
            holder.binding.linearShip5.visibility = View.VISIBLE
            holder.binding.tvShipTitle5.text = shipPageEntity.shipTitle5
            holder.binding.tvShipValue5.text = shipPageEntity.shipValue5
        } else {
            holder.binding.linearShip5.visibility = View.GONE
        }
        // Numbered from one, e.g. position 0 shows "#1".
        holder.binding.tvItemSymbol.text = "#${position + 1}"
        // The row is hidden when expirationTime is empty, but the text below is still assigned in
        // every case.
        holder.binding.linearEndTime.visibility = if(StringUtils.isNotEmpty(shipPageEntity.expirationTime)){
            View.VISIBLE
        }else{
            View.GONE
        }
        holder.binding.tvEndTimeValue.text = shipPageEntity.expirationTime
        holder.binding.tvWarehousingTime.visibility = if(StringUtils.isNotEmpty(shipPageEntity.createTime)){
            View.VISIBLE
        }else{
            View.GONE
        }
        // The elvis operator keeps a literal "null" out of the template; with createTime null the
        // label reads only the prefix.
        holder.binding.tvWarehousingTime.text = "入库时间${shipPageEntity.createTime?:""}"
        holder.binding.tvOutTime.visibility = if(StringUtils.isNotEmpty(shipPageEntity.operationTime)){
            View.VISIBLE
        }else{
            View.GONE
        }
        // Same pattern as the warehousing label: a null operationTime leaves just the prefix, and
        // visibility follows the emptiness check above.
        holder.binding.tvOutTime.text = "出库时间${shipPageEntity.operationTime?:""}"

        // Only ON_STAND, DESTROY and BEAN_SOLD change the label; each sets its own text,
        // background drawable and text color. For any other value, including empty, nothing on the
        // label is set during this bind.
        if (shipPageEntity.status.isNotEmpty()) {
            when (shipPageEntity.status) {
                "ON_STAND" -> {
                    holder.binding.tvItemCdkStatus.text = "可用"
                    holder.binding.tvItemCdkStatus.setBackgroundResource(R.drawable.style_e6faef_round)
                    // The text color is looked up from resources through the row's context on
                    // every bind.
                    val color = holder.binding.root.context.resources.getColor(R.color.color36C277)
                    holder.binding.tvItemCdkStatus.setTextColor(color)
                }

                "DESTROY" -> {
                    holder.binding.tvItemCdkStatus.text = "过期"
                    holder.binding.tvItemCdkStatus.setBackgroundResource(R.drawable.style_fff4eb_round4)
                    val color = holder.binding.root.context.resources.getColor(R.color.colorFF9742)
                    holder.binding.tvItemCdkStatus.setTextColor(color)
                }

                "BEAN_SOLD" -> {
                    holder.binding.tvItemCdkStatus.text = "已用"
                    holder.binding.tvItemCdkStatus.setBackgroundResource(R.drawable.style_f2f2f2_round4)
                    val color = holder.binding.root.context.resources.getColor(R.color.color808080)
                    holder.binding.tvItemCdkStatus.setTextColor(color)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    /**
     * Keeps the binding so onBindViewHolder reaches the row's views without lookups.
     */
    inner class GoodsEditViewHolder(itemView: ItemStockCdkBinding) :
        RecyclerView.ViewHolder(itemView.root) {
        val binding: ItemStockCdkBinding = itemView
    }
}
