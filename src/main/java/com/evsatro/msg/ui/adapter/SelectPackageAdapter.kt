/*
 * Binds each package (SKU) entry into a row of a package-picking list and reports row taps to one
 * registered listener. setData stores a JSON object for the whole goods item plus a copy of the
 * package list. onBindViewHolder reads both: a package with no image of its own falls back to the
 * goods-level "goodsImg" field of that JSON. setData only replaces the stored data, so the caller
 * must trigger a refresh afterwards for rows to change.
 */
package com.evsatro.msg.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONObject
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.evsatro.core.entity.PackageEntity
import com.evsatro.core.utils.AmountUtils
import com.evsatro.msg.databinding.ItemDialogSelectPackageBinding
import com.evsatro.res.R
import com.evsatro.res.extension.setTextBold
import unnamed.getDp

class SelectPackageAdapter : RecyclerView.Adapter<SelectPackageAdapter.GoodsEditViewHolder>() {
    /**
     * Owned copy of the packages; setData clears and refills it, so a later change to the caller's
     * list is not seen here.
     */
    private val mDataList = mutableListOf<PackageEntity>()
    /**
     * Goods-level JSON, read only for the fallback "goodsImg"; it may be null, and then the
     * fallback yields null.
     */
    private var mContentObj: JSONObject? = null

    /**
     * A null list leaves the adapter empty rather than keeping the old rows.
     */
    fun setData(contentObj: JSONObject?, list: List<PackageEntity>?) {
        this.mContentObj = contentObj
        mDataList.clear()
        list?.let {
            mDataList.addAll(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoodsEditViewHolder {
        return GoodsEditViewHolder(
            ItemDialogSelectPackageBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    override fun onBindViewHolder(holder: GoodsEditViewHolder, position: Int) {
        val goodsSellDTO = mDataList[position]

        // 套餐没有图片时使用商品图片
        val imgUrl = if (goodsSellDTO.skuImage?.firstOrNull()?.isEmpty() != false){
            mContentObj?.getString("goodsImg")
        }else{
            goodsSellDTO.skuImage?.firstOrNull()
        }


        if (!imgUrl.isNullOrEmpty()){
            Glide.with(holder.binding.ivGoodsIcon.context)
                .load(imgUrl)
                .transform(
                    CenterCrop(), RoundedCorners(
                        getDp(4)
                    )
                )
                .placeholder(R.mipmap.img_im_goods_new)
                .error(R.mipmap.img_im_goods_new)
                .into(holder.binding.ivGoodsIcon)
        }

        holder.binding.ivGoodsIcon.isVisible = !imgUrl.isNullOrEmpty()


        // The label is 1-based: position 0 becomes "套餐1｜". It is joined to skuTitle, with "主套餐"
        // passed as the tag only when the package is the master one.
        val tag = "套餐${position+1}｜"
        val mainTag = if (goodsSellDTO.isMaster) "主套餐" else ""
        holder.binding.tvPackageInfo.prependTag(tag + goodsSellDTO.skuTitle, mainTag)
        holder.binding.tvPackageInfo.setTextBold()

        val amount = AmountUtils.getAmount(goodsSellDTO.skuPrice)
        holder.binding.tvGoodsUnitPrice.setAmountText(amount, isBold = true)

        val unitNum = goodsSellDTO.unitNum
        val unit = goodsSellDTO.unit
        // The quantity line needs both unit and unitNum. If either is null or empty, the whole
        // line is hidden, not shown half-filled.
        if (unit.isNullOrEmpty() || unitNum.isNullOrEmpty()){
            holder.binding.tvCurrentUnitNum.isVisible = false
        }else{
            holder.binding.tvCurrentUnitNum.text = "数额(${unit}) $unitNum"
            holder.binding.tvCurrentUnitNum.isVisible = true
        }

        holder.binding.tvCurrentInventory.text = "库存${goodsSellDTO.skuStock}"

        // The listener gets the entity and the position captured at bind time. With no listener
        // set, taps do nothing.
        holder.binding.root.setOnClickListener {
            onItemOperateListener?.onItemClick(goodsSellDTO,position)
        }
    }

    inner class GoodsEditViewHolder(val binding: ItemDialogSelectPackageBinding) :
        RecyclerView.ViewHolder(binding.root)

    private var onItemOperateListener: OnItemOperateListener? = null
    fun setOnItemOperateListener(onItemOperateListener: OnItemOperateListener) {
        this.onItemOperateListener = onItemOperateListener
    }

    interface OnItemOperateListener {
        fun onItemClick(item: PackageEntity,position: Int)
    }
}
