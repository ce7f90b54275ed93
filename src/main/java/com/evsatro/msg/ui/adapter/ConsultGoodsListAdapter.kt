/*
 * Shows goods entries as RecyclerView rows, each with a cover image, an optional status badge, tag
 * icons, a title, a description and a price. The adapter owns a private list: addNewDataList
 * replaces it for a fresh load, and addData appends later pages. onBindViewHolder passes each
 * entry to ViewHolder.setData, which rebuilds the whole row from that entry.
 */
package com.evsatro.msg.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.evsatro.base.R
import com.evsatro.core.utils.AmountUtils
import com.evsatro.msg.databinding.MsgItemConsultGoodsListBinding
import com.evsatro.msg.entity.ConsultGoodsListItemEntity
import com.evsatro.res.extension.setTextBold
import unnamed.dp

class ConsultGoodsListAdapter : RecyclerView.Adapter<ConsultGoodsListAdapter.ViewHolder>() {

    private val mDataList: MutableList<ConsultGoodsListItemEntity> = mutableListOf()

    /**
     * 设置新数据, 做一下保护防止引用同一个列表
     */
    fun addNewDataList(list: Collection<ConsultGoodsListItemEntity>?) {
        // Checks identity, not equality. If the caller passes the adapter's own list, clearing
        // first would also empty the source, so that case goes to the copying branch.
        if (list !== mDataList) {
            mDataList.clear()
            if (!list.isNullOrEmpty()) {
                mDataList += list
            }
        } else if (list.isNotEmpty()) {
            // The snapshot must be taken before clear(), because clear() would empty the list
            // being read.
            val copyList = list.toList()
            mDataList.clear()
            mDataList.addAll(copyList)
        } else {
            mDataList.clear()
        }

        //重设数据, 认为数据完全变化
        notifyDataSetChanged()
    }

    /**
     * 非首次加载更多数据
     */
    fun addData(newDataList: Collection<ConsultGoodsListItemEntity>) {
        mDataList += newDataList
        // The start index is the size after appending minus the added count. For example, 10
        // existing plus 5 new gives size 15, so 5 rows are inserted from index 10.
        notifyItemRangeInserted(mDataList.size - newDataList.size, newDataList.size)
        // Runs after the range insert so that, when this batch is the whole list, a full refresh
        // follows.
        compatibilityDataSizeChanged(newDataList.size)
    }

    /**
     * Returns null instead of throwing for a position outside 0 until size.
     */
    fun getItemOrNull(position: Int): ConsultGoodsListItemEntity? = mDataList.getOrNull(position)

    private fun compatibilityDataSizeChanged(size: Int) {
        // True only when the list was empty before this batch, e.g. 0 + 5 = 5. An empty batch on
        // an empty list also matches (0 == 0).
        if (mDataList.size == size) {
            // 兼容第一组数据的场景
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewBinding = MsgItemConsultGoodsListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(viewBinding)
    }

    override fun getItemCount(): Int = mDataList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setData(mDataList[position])
    }

    inner class ViewHolder(private val viewBinding: MsgItemConsultGoodsListBinding) : RecyclerView.ViewHolder(viewBinding.root) {

        fun setData(item: ConsultGoodsListItemEntity) {
            // Row holders are reused, so the badge is hidden first. Statuses not matched below
            // then do not keep the previous item's badge.
            viewBinding.ivItemGoodsStatus.visibility = View.GONE
            Glide.with(viewBinding.ivItemGoodsCover.context)
                .load(item.goodsImg)
                .transform(
                    CenterCrop(),
                    RoundedCorners(9.dp)
                )
                .error(R.drawable.img_load_error)
                .into(viewBinding.ivItemGoodsCover)

            // The two down-stand statuses share the removal tag, and "BEAN_SOLD" shows the
            // completed tag. Any other value leaves the badge hidden.
            when (item.status) {
                "FORCE_DOWN_STAND",
                "ONESELF_DOWN_STAND" -> {
                    viewBinding.ivItemGoodsStatus.visibility = View.VISIBLE
                    viewBinding.ivItemGoodsStatus.setImageResource(R.mipmap.icon_tag_deal_remove)
                }

                "BEAN_SOLD" -> {
                    viewBinding.ivItemGoodsStatus.visibility = View.VISIBLE
                    viewBinding.ivItemGoodsStatus.setImageResource(R.mipmap.icon_tag_deal_completed)
                }

                else -> {}
            }
            viewBinding.ivItemCompensationTag.visibility = if (item.isCompensation) View.VISIBLE else View.GONE
            // This tag is the inverse of the one above, so exactly one of the two compensation
            // tags is visible for every item.
            viewBinding.ivItemNoCompensationTag.visibility = if (!item.isCompensation) View.VISIBLE else View.GONE
            viewBinding.ivItemBuyConfidenceTag.visibility = if (item.isConfidenceBuy) View.VISIBLE else View.GONE
            viewBinding.ivItemOfficialVerificationTag.visibility =
                if (setOf("PZDS_OFFICIAL", "THIRD_SHOT").contains(item.shotType)) View.VISIBLE else View.GONE

            // Reads the visibilities set just above, so it must stay after them.
            val isContainsTag = viewBinding.ivItemCompensationTag.visibility == View.VISIBLE
                    || viewBinding.ivItemNoCompensationTag.visibility == View.VISIBLE
                    || viewBinding.ivItemBuyConfidenceTag.visibility == View.VISIBLE
                    || viewBinding.ivItemOfficialVerificationTag.visibility == View.VISIBLE
            viewBinding.llItemTags.visibility = if (isContainsTag) View.VISIBLE else View.GONE

            // Items that are not top pass resource id 0 to setIconText.
            val accountTagResId = if (item.isTop) {
                R.mipmap.home_icon_top_account_tag
            } else {
                0
            }
            viewBinding.tvItemTitle.setIconText(item.title, accountTagResId)
            viewBinding.tvItemTitle.setTextBold()
            viewBinding.tvItemDesc.text = item.simpleMessage
            // The amount is formatted by AmountUtils.getAmount and then prefixed with the yuan
            // sign.
            viewBinding.tvItemPrice.text = "¥${AmountUtils.getAmount(item.price)}"
        }

    }

}
