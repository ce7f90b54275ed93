/*
 * Lists valuation records in a RecyclerView. addNewDataList replaces the list and redraws all
 * rows. addData appends only records whose id is not yet held. Each ViewHolder loads the game icon
 * with Glide and fills the amount and server text.
 */
package com.evsatro.goods.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.evsatro.core.utils.AmountUtils
import com.evsatro.core.utils.ConvertUtils
import com.evsatro.goods.R
import com.evsatro.goods.entity.ValuationRecordItemEntity

class ValuationRecordAdapter : RecyclerView.Adapter<ValuationRecordAdapter.ViewHolder>() {
    private val mDataList = mutableListOf<ValuationRecordItemEntity>()

    /**
     * 刷新使用新列表（列表刷新）
     */
    @SuppressLint("NotifyDataSetChanged")
    fun addNewDataList(list: Collection<ValuationRecordItemEntity>?) {
        // Compared by identity. If the caller passes this adapter's own list, clearing first would
        // also empty the source, so that case copies it into a new ArrayList before clearing. A
        // null or empty argument leaves the list empty.
        if (list !== mDataList) {
            mDataList.clear()
            if (!list.isNullOrEmpty()) {
                mDataList.addAll(list)
            }
        } else {
            if (list.isEmpty()) {
                mDataList.clear()
            } else {
                val newList = ArrayList(list)
                mDataList.clear()
                mDataList.addAll(newList)
            }
        }
        notifyDataSetChanged()
    }

    /**
     * 将尚未存在的数据追加到列表尾部
     */
    fun addData(newDataList: Collection<ValuationRecordItemEntity>) {
        try {
            // Ids are checked only against items already held, so records repeated within
            // newDataList are all appended.
            val existIdList = mDataList.map { it.id }
            val noExistsList = newDataList.filterNot {
                existIdList.contains(it.id)
            }
            this.mDataList.addAll(noExistsList)
            // The range starts at the old size: with 10 items held and 3 new ones kept, positions
            // 10 to 12 are reported. If the list was empty before, the sizes match and a full
            // redraw follows as well.
            this.notifyItemRangeInserted(this.mDataList.size - noExistsList.size, noExistsList.size)
            if (this.mDataList.size == noExistsList.size) {
                this.notifyDataSetChanged()
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * Returns null for a position outside the list instead of throwing.
     */
    fun getItemOrNull(position: Int): ValuationRecordItemEntity? {
        return mDataList.getOrNull(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_valuation_record, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setData(getItemOrNull(position))
    }

    inner class ViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
        private val ivGameIcon: ImageView
        private val tvGameAssetValue: TextView
        private val tvGameServer: TextView

        /**
         * The views are looked up once per holder and reused on every bind.
         */
        init {
            ivGameIcon = rootView.findViewById(R.id.iv_item_game_icon)
            tvGameAssetValue = rootView.findViewById(R.id.tv_item_game_asset_value)
            tvGameServer = rootView.findViewById(R.id.tv_item_game_server)
        }

        fun setData(itemData: ValuationRecordItemEntity?) {
            // A null item leaves the views showing whatever they held before.
            if (itemData != null) {
                // 8 dp is converted to pixels and truncated for RoundedCorners. The image is
                // center-cropped first, then its corners are rounded.
                val cornerSize = ConvertUtils.dp2px(8f)
                Glide.with(ivGameIcon.context)
                    .load(itemData.gameIcon)
                    .transform(CenterCrop(), RoundedCorners(cornerSize.toInt()))
                    .into(ivGameIcon)
                tvGameAssetValue.text = "¥${AmountUtils.getAmount(itemData.evaluateAmount)}"
                tvGameServer.text = "${itemData.gameName}-${itemData.gameServerFullName}"
            }
        }
    }
}
