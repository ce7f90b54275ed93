/*
 * Renders a seller's goods list in a RecyclerView, with an optional trailing "no more data" row,
 * and turns each row's status into a set of labelled action buttons. setData replaces the backing
 * list, and the showNoMore setter adds or removes the footer row; both trigger a full rebind.
 * onBindViewHolder first hides every status-dependent view, then re-enables views for the item's
 * status, catalogue id, ownership and flags. The three bottom buttons are dispatched by their
 * visible label through btnNext, and the "more" button opens a BottomMoreListDialog whose chosen
 * label is dispatched the same way. Every action ends in a call on the single registered
 * OnItemClickListener, or in an ARouter navigation to a details page.
 */
package com.evsatro.goods.ui.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.text.Html
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.evsatro.base.utils.PanZhiUtils
import com.evsatro.core.entity.GoodsDetailsEntity
import com.evsatro.core.utils.AmountUtils
import com.evsatro.core.utils.ConvertUtils
import com.evsatro.core.utils.MemoryManagerUtils
import com.evsatro.core.utils.StringUtils
import com.evsatro.core.utils.toast.Toaster
import com.evsatro.goods.R
import com.evsatro.goods.databinding.ItemMyGoodsManageBinding
import com.evsatro.res.databinding.ListNoDataBinding
import com.evsatro.res.dialog.BottomMoreListDialog
import com.evsatro.res.extension.setSpansToFirstTarget
import com.evsatro.res.textView.SimpleMessageUtils
import unnamed.getSp

/**
 * Holds one mutable list and an optional footer flag; positions below mDataList.size are goods
 * rows, and position mDataList.size is the footer when showNoMore is true.
 */
class GoodsManageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View type constants returned by getItemViewType and checked in onCreateViewHolder; any other
     * value is inflated as a goods row.
     */
    private val normal: Int = 1
    private val noData: Int = 2
    /**
     * Backing store for the goods rows; it is only replaced wholesale by setData, never edited per
     * item.
     */
    private val mDataList: MutableList<GoodsDetailsEntity> = ArrayList()
    /**
     * Changing the flag changes getItemCount by one, so the whole list is redrawn instead of
     * notifying a single inserted or removed row.
     */
    var showNoMore:Boolean = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    /**
     * Clears and refills the same list object, so anyone holding the list from getDataList sees
     * the new content too.
     */
    fun setData(newList: List<GoodsDetailsEntity>) {
        mDataList.clear()
        mDataList.addAll(newList)
        notifyDataSetChanged()
    }

    /**
     * Hands out the internal list typed as read-only List, not a copy.
     */
    fun getDataList(): List<GoodsDetailsEntity> = mDataList

    /**
     * Chooses the layout purely from viewType, so it relies on getItemViewType returning noData
     * only for the footer position.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == noData) {
            return NoMoreViewHolder(ListNoDataBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
        return GoodsManageViewHolder(ItemMyGoodsManageBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * Example: with 3 goods and showNoMore true, the count is 4, and position 3 becomes the
     * footer.
     */
    override fun getItemCount(): Int {
        if (showNoMore) return mDataList.size + 1
        return mDataList.size
    }

    /**
     * The footer is only the position equal to the list size, so it always sits after the last
     * goods row.
     */
    override fun getItemViewType(position: Int): Int {
        if (showNoMore && mDataList.size == position) {
            return noData
        }
        return normal
    }

    /**
     * Rows are recycled, so every view this method touches for one status must be reset for the
     * others; the reset block below does that before the status switch.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is GoodsManageViewHolder -> {
                // Footer holders never reach this branch, so the position here is always below
                // mDataList.size.
                val data = mDataList[position]
                val gameName = data.gameName ?: ""
                val goodsNo = data.goodsNo ?: ""
                val catalogueName = data.goodsCatalogueName ?: ""
                // Example: gameName "A", catalogue "B", goodsNo "123" give "A-B  123" (two
                // spaces); an empty gameName shows just "123", even when a catalogue name is
                // present.
                holder.binding.tvGoodsNo.text =
                    if (gameName.isNotEmpty()) "${gameName}-${catalogueName}  $goodsNo"
                    else goodsNo
                holder.binding.tvGoodsStatus.text = data.statusName
                // The title is parsed as HTML, so tags in it are rendered as markup rather than
                // shown as text.
                holder.binding.tvTitle.text = Html.fromHtml(data.title ?: "")
                holder.binding.ivCopy.setOnClickListener {
                    copy(data.goodsNo ?: "", holder.binding.root.context)
                }

                val imagePath = data.goodsImg

                // Loads the goods image center-cropped with 8dp rounded corners; the same drawable
                // name is used while loading and on error.
                Glide.with(holder.binding.root.context)
                    .load(imagePath)
                    .transform(CenterCrop(), RoundedCorners(ConvertUtils.dp2px(8f)))
                    .placeholder(com.evsatro.core.R.drawable.img_loading_and_err_new_tow)
                    .error(R.drawable.img_loading_and_err_new_tow)
                    .into(holder.binding.ivGoods)
                // The union-number icon shows only when goodsUnionNo is non-empty and is hidden
                // otherwise, so a recycled row never keeps a stale icon.
                if (StringUtils.isNotEmpty(data.goodsUnionNo)) {
                    holder.binding.ivSiameseNumber.visibility = View.VISIBLE
                } else {
                    holder.binding.ivSiameseNumber.visibility = View.GONE
                }
                // Joins catalogue and sub-catalogue with "-", dropping nulls; example: "X" and
                // null give "X", and both null give an empty string that takeIf turns into null
                // before it is joined with simpleMessage.
                holder.binding.tvDistrictService.text = SimpleMessageUtils.joinWithDivider(
                    holder.binding.root.context,
                    listOfNotNull(data?.goodsCatalogueName, data?.goodsSubCatalogueName)
                        .joinToString("-")
                        .takeIf { it.isNotBlank() },
                    data?.simpleMessage
                )
                holder.binding.tvPrice.text = "￥" + AmountUtils.getAmount(data.price ?: "")

                // Shared items show their price inside the flash-sale container and hide the plain
                // price view; other items show the plain price view instead.
                if (data.isShare) {
                    holder.binding.clItemFlashSales.visibility = View.VISIBLE
                    holder.binding.tvPrice.visibility = View.GONE
                    // Only the first "￥" gets the TextAppearanceSpan, with text size getSp(12), so
                    // the currency sign is sized apart from the amount.
                    holder.binding.tvItemFlashSales.text = ("￥" + AmountUtils.getAmount(data.price ?: ""))
                        .setSpansToFirstTarget(
                            "￥",
                            TextAppearanceSpan(
                                null,
                                0,
                                getSp(12),
                                null,
                                null
                            )
                        )
                } else {
                    holder.binding.clItemFlashSales.visibility = View.GONE
                    holder.binding.tvPrice.visibility = View.VISIBLE
                    holder.binding.tvPrice.text = "¥" + AmountUtils.getAmount(data.price ?: "")
                }
                // Catalogue id 6 shows the "看过" view count; every other catalogue id hides it and
                // shows sales and stock instead, as in the block below.
                if (data.goodsCatalogueId.toInt() == 6) {
                    holder.binding.tvExposure.visibility = View.VISIBLE
                    holder.binding.tvExposure.text = "看过${data.seeNum}"
                } else {
                    holder.binding.tvExposure.visibility = View.GONE
                }
                holder.binding.tvWant.text = "收藏${data.collectionNum}"
                if (data.goodsCatalogueId.toInt() != 6) {
                    holder.binding.tvSales.visibility = View.VISIBLE
                    holder.binding.tvInventory.visibility = View.VISIBLE
                    holder.binding.tvSales.text = "销量${data.sellNum}"
                    // A null allStock is shown as 0 instead of printing "null".
                    if (data.allStock != null) {
                        holder.binding.tvInventory.text = "库存${data.allStock}"
                    } else {
                        holder.binding.tvInventory.text = "库存0"
                    }
                } else {
                    holder.binding.tvSales.visibility = View.GONE
                    holder.binding.tvInventory.visibility = View.GONE
                }

                // Baseline state for every bind: all reason, coupon, recycle, take-down,
                // confidence-buy and action views are hidden, and each status branch below only
                // shows what it needs.
                holder.binding.tvReason.visibility = View.GONE
                holder.binding.llRecycling.visibility = View.GONE
                holder.binding.llExposureCoupons.visibility = View.GONE
                holder.binding.tvTakeDown.visibility = View.GONE
                holder.binding.tvBuyWithConfidence.visibility = View.GONE
                holder.binding.tvBuyWithConfidenceTip.visibility = View.GONE
                holder.binding.tvBtnThree.visibility = View.GONE
                holder.binding.tvBtnTow.visibility = View.GONE
                // Restores tvBtnTow's default background and text color, because VERIFY_FAIL gives
                // it a red background with white text that would otherwise carry over to a
                // recycled row.
                holder.binding.tvBtnTow.setBackgroundResource(R.drawable.style_cccccc_lain_round)
                holder.binding.tvBtnTow.setTextColor(Color.parseColor("#333333"))
                holder.binding.tvBtnOne.visibility = View.GONE
                holder.binding.tvBtnMore.visibility = View.GONE

                // An empty status skips the switch entirely, leaving the row with only the
                // baseline hidden state and the default status color.
                if (StringUtils.isNotEmpty(data.status)) when (data.status) {
                    "ON_STAND" -> {
                        holder.binding.tvGoodsStatus.setTextColor(
                            ContextCompat.getColor(
                                holder.binding.root.context,
                                R.color.color3DA5FF
                            )
                        )
                        holder.binding.tvReason.visibility = View.GONE
                        // When confidence buying is enabled but not yet on, the confidence-buy
                        // entry shows and "改价" moves to tvBtnOne; otherwise "改价" sits on tvBtnTow
                        // and catalogue 6 gets "擦亮" on tvBtnThree.
                        if (!data.isConfidenceBuy && data.isEnableConfidenceBuy) {
                            holder.binding.tvBuyWithConfidence.visibility = View.VISIBLE
                            holder.binding.tvBuyWithConfidenceTip.visibility = View.VISIBLE
                            holder.binding.tvBtnThree.visibility = View.GONE
                            if (data.goodsCatalogueId.toInt() == 6) {
                                holder.binding.tvBtnTow.visibility = View.VISIBLE
                                holder.binding.tvBtnTow.text = "擦亮"
                            } else {
                                holder.binding.tvBtnTow.visibility = View.GONE
                            }
                            holder.binding.tvBtnOne.visibility = View.VISIBLE
                            holder.binding.tvBtnOne.text = "改价"
                        } else {
                            holder.binding.tvBuyWithConfidence.visibility = View.GONE
                            holder.binding.tvBuyWithConfidenceTip.visibility = View.GONE
                            if (data.goodsCatalogueId.toInt() == 6) {
                                holder.binding.tvBtnThree.visibility = View.VISIBLE
                                holder.binding.tvBtnThree.text = "擦亮"
                            } else {
                                holder.binding.tvBtnThree.visibility = View.GONE
                            }
                            holder.binding.tvBtnTow.visibility = View.VISIBLE
                            holder.binding.tvBtnTow.text = "改价"
                            holder.binding.tvBtnOne.visibility = View.GONE
                        }
                        // This second pass overrides tvBtnTow for catalogue ids other than 6: it
                        // is forced visible and relabelled, so the earlier "改价" label on tvBtnTow
                        // survives only for catalogue 6.
                        if (data.goodsCatalogueId.toInt() == 6) {
                            holder.binding.tvBtnTow.setBackgroundResource(R.drawable.style_cccccc_lain_round)
                            holder.binding.tvBtnTow.setTextColor(Color.parseColor("#333333"))
                            holder.binding.llRecycling.visibility = View.VISIBLE;
                            holder.binding.tvTakeDown.visibility = View.GONE
                        } else {
                            // Example: a catalogue 3 item with isNeedSku false ends with tvBtnTow
                            // labelled "改价/库存", which btnNext maps to editPriceInventory.
                            holder.binding.tvBtnTow.visibility = View.VISIBLE;
                            if (!data.isNeedSku) {
                                holder.binding.tvBtnTow.text = "改价/库存"
                            } else {
                                holder.binding.tvBtnTow.text = "编辑套餐"
                            }
                            holder.binding.llRecycling.visibility = View.GONE
                            holder.binding.tvTakeDown.visibility = View.VISIBLE;
                        }
                        // The recycle entry is only visible for catalogue 6; items without
                        // isCompensation get a toast instead of the recycle callback.
                        holder.binding.llRecycling.setOnClickListener {
                            if (data.isCompensation) {
                                onItemClickListener?.recycle(data)
                            } else {
                                Toaster.showShort("不支持包赔的商品无法回收！")
                            }
                        }
                        // When the exposure entry switch is off, this block is skipped and the
                        // coupon entry stays hidden from the baseline reset.
                        if (MemoryManagerUtils.getInstance().isOpenExposureEntry) {
                            if (data.goodsCatalogueId.toInt() == 6) {
                                holder.binding.llExposureCoupons.visibility = View.VISIBLE;
                            } else {
                                holder.binding.llExposureCoupons.visibility = View.GONE
                            }
                        }
                        holder.binding.llExposureCoupons.setOnClickListener {
                            onItemClickListener?.exposure(data)
                        }
                        holder.binding.tvTakeDown.setOnClickListener {
                            onItemClickListener?.removeShelves(data)
                        }
                        // The more button is only shown for on-shelf, own-down-shelf and some
                        // waiting states; every branch that hides it relies on this listener not
                        // being reached.
                        holder.binding.tvBtnMore.visibility = View.VISIBLE
                        holder.binding.tvBtnMore.setOnClickListener {
                            // Options depend on catalogue id, then on isAutoShip, then on
                            // ownership; example: an auto-ship item of catalogue 3 that belongs to
                            // another seller gets only "库存管理".
                            val btns = if (data.goodsCatalogueId.toInt() == 6) {
                                if (data.isMyself()) arrayListOf(
                                    "编辑商品", "下架", "分享", "联系客服"
                                )
                                else arrayListOf("编辑商品", "下架")
                            } else if (data.isAutoShip) {// 是否自发货
                                if (data.isMyself()) arrayListOf("库存管理", "分享")
                                else arrayListOf("库存管理")
                            } else {
                                if (data.isMyself()) arrayListOf("编辑商品", "分享")
                                else arrayListOf("编辑商品")
                            }
                            // The dialog is dismissed before the chosen label is dispatched, and
                            // labels the when does not list do nothing.
                            BottomMoreListDialog(holder.binding.root.context, btns).apply {
                                addListener {
                                    dismiss()
                                    when (it) {
                                        "编辑商品" -> {
                                            // 编辑商品
                                            onItemClickListener?.editGoods(data)
                                        }

                                        "库存管理" -> {
                                            // 库存管理
                                            onItemClickListener?.stockManage(data)
                                        }

                                        "分享" -> {
                                            // 分享
                                            onItemClickListener?.share(data)
                                        }

                                        "下架" -> {
                                            // 下架
                                            onItemClickListener?.removeShelves(data)
                                        }

                                        "联系客服" -> {
                                            // 联系客服
                                            onItemClickListener?.contactCustomerService(data)
                                        }
                                    }
                                }
                            }.show(holder.binding.tvBtnMore)
                        }
                    }

                    "FORCE_DOWN_STAND" -> {
                        // Forced down-shelf items show a grey status, the reason text, and "删除商品"
                        // as the only direct action, with no more button.
                        holder.binding.tvGoodsStatus.setTextColor(
                            ContextCompat.getColor(
                                holder.binding.root.context,
                                R.color.color808080
                            )
                        )
                        holder.binding.tvReason.visibility = View.VISIBLE
                        holder.binding.tvReason.text = "下架原因：" + (data.forceDownStandDesc ?: "")
                        holder.binding.tvBuyWithConfidence.visibility = View.GONE
                        holder.binding.tvBuyWithConfidenceTip.visibility = View.GONE
                        holder.binding.tvBtnThree.visibility = View.GONE
                        holder.binding.tvBtnTow.visibility = View.VISIBLE
                        holder.binding.tvBtnTow.text = "删除商品"
                        holder.binding.tvBtnOne.visibility = View.GONE
                        holder.binding.tvBtnMore.visibility = View.GONE
                    }

                    "ONESELF_DOWN_STAND" -> {
                        // Own down-shelf items get "上架" on tvBtnThree and a price or package edit
                        // on tvBtnTow; tvBtnOne is labelled "重新发布" but stays hidden in both
                        // catalogue branches.
                        holder.binding.tvGoodsStatus.setTextColor(
                            ContextCompat.getColor(
                                holder.binding.root.context,
                                R.color.color808080
                            )
                        )
                        holder.binding.tvReason.visibility = View.GONE
                        holder.binding.tvBuyWithConfidence.visibility = View.GONE
                        holder.binding.tvBuyWithConfidenceTip.visibility = View.GONE
                        holder.binding.tvBtnThree.visibility = View.VISIBLE
                        holder.binding.tvBtnThree.text = "上架"
                        if (data.goodsCatalogueId.toInt() == 6) {
                            holder.binding.tvBtnOne.visibility = View.GONE
                            holder.binding.tvBtnOne.text = "重新发布"
                            holder.binding.tvBtnTow.visibility = View.VISIBLE
                            holder.binding.tvBtnTow.text = "改价"
                            holder.binding.tvBtnTow.setBackgroundResource(R.drawable.style_cccccc_lain_round)
                            holder.binding.tvBtnTow.setTextColor(Color.parseColor("#333333"))
                        } else {
                            holder.binding.tvBtnOne.visibility = View.GONE
                            holder.binding.tvBtnOne.text = "重新发布"
                            holder.binding.tvBtnTow.visibility = View.VISIBLE
                            if (!data.isNeedSku) {
                                holder.binding.tvBtnTow.text = "改价/库存"
                            } else {
                                holder.binding.tvBtnTow.text = "编辑套餐"
                            }
                        }
                        holder.binding.tvBtnMore.visibility = View.VISIBLE
                        holder.binding.tvBtnMore.setOnClickListener {
                            showDeleteGoodsMoreListDialog(
                                holder.binding.tvBtnMore,
                                holder.binding.root.context,
                                data
                            )
                        }
                    }

                    "WAIT_VERIFY" -> {
                        holder.binding.tvGoodsStatus.setTextColor(
                            ContextCompat.getColor(
                                holder.binding.root.context,
                                R.color.colorFF943D
                            )
                        )
                        holder.binding.tvReason.visibility = View.GONE
                        holder.binding.tvBuyWithConfidence.visibility = View.GONE
                        holder.binding.tvBuyWithConfidenceTip.visibility = View.GONE
                        // For catalogue 6 the "联系客服" button is shown only when the current user is
                        // the seller; other catalogue ids never show it in this state.
                        if (data.goodsCatalogueId.toInt() == 6) {
                            holder.binding.tvBtnThree.visibility = View.VISIBLE
                            holder.binding.tvBtnThree.text = "联系客服"
                            if (data.isMyself()) {
                                holder.binding.tvBtnThree.visibility = View.VISIBLE
                            } else {
                                holder.binding.tvBtnThree.visibility = View.GONE
                            }
                        } else {
                            holder.binding.tvBtnThree.visibility = View.GONE
                        }
                        holder.binding.tvBtnTow.visibility = View.GONE
                        holder.binding.tvBtnOne.visibility = View.GONE
                        holder.binding.tvBtnMore.visibility = View.GONE
                    }

                    "VERIFY_FAIL" -> {
                        holder.binding.tvGoodsStatus.setTextColor(
                            ContextCompat.getColor(
                                holder.binding.root.context,
                                R.color.color808080
                            )
                        )
                        // A null verifyFailDesc still shows the "失败原因：" prefix with nothing after
                        // it.
                        holder.binding.tvReason.visibility = View.VISIBLE
                        holder.binding.tvReason.text = "失败原因：" + (data.verifyFailDesc ?: "")
                        holder.binding.tvBuyWithConfidence.visibility = View.GONE
                        holder.binding.tvBuyWithConfidenceTip.visibility = View.GONE
                        if (data.goodsCatalogueId.toInt() == 6) {
                            holder.binding.tvBtnThree.visibility = View.VISIBLE
                            holder.binding.tvBtnThree.text = "联系客服"
                            if (data.isMyself()) {
                                holder.binding.tvBtnThree.visibility = View.VISIBLE
                            } else {
                                holder.binding.tvBtnThree.visibility = View.GONE
                            }
                        } else {
                            holder.binding.tvBtnThree.visibility = View.GONE
                        }
                        if (data.goodsCatalogueId.toInt() == 6) {
                            holder.binding.tvBtnTow.visibility = View.VISIBLE
                            holder.binding.tvBtnTow.text = "重新发布"
                            // This red background and white text are what the baseline reset at
                            // the top of the bind undoes for the next item.
                            holder.binding.tvBtnTow.setBackgroundResource(R.drawable.style_e60f0f_round50)
                            holder.binding.tvBtnTow.setTextColor(Color.parseColor("#FFFFFF"))
                        } else {
                            holder.binding.tvBtnTow.visibility = View.VISIBLE
                            holder.binding.tvBtnTow.text = "重新发布"
                            holder.binding.tvBtnTow.setBackgroundResource(R.drawable.style_e60f0f_round50)
                            holder.binding.tvBtnTow.setTextColor(Color.parseColor("#FFFFFF"))
                        }
                        // Failed items offer "重新发布" and "删除商品" directly, so the more button stays
                        // hidden.
                        holder.binding.tvBtnOne.visibility = View.VISIBLE
                        holder.binding.tvBtnOne.text = "删除商品"
                        holder.binding.tvBtnMore.visibility = View.GONE
                    }

                    "WAIT_STAND" -> {
                        holder.binding.tvGoodsStatus.setTextColor(
                            ContextCompat.getColor(
                                holder.binding.root.context,
                                R.color.colorFF943D
                            )
                        )
                        holder.binding.tvReason.visibility = View.GONE
                        holder.binding.tvBuyWithConfidence.visibility = View.GONE
                        holder.binding.tvBuyWithConfidenceTip.visibility = View.GONE
                        // "上架商品" is dispatched by btnNext to the same shelves callback as "上架",
                        // but the ownership check below hides it for items the current user does
                        // not sell.
                        holder.binding.tvBtnThree.visibility = View.VISIBLE
                        holder.binding.tvBtnThree.text = "上架商品"
                        holder.binding.tvBtnTow.visibility = View.GONE
                        holder.binding.tvBtnOne.visibility = View.GONE
                        // The more button shows only when waitPublishStatus is 0, -1 or 3;
                        // example: a value of 1 hides it.
                        holder.binding.tvBtnMore.visibility =
                            if (setOf(0, -1, 3).contains(data.waitPublishStatus)) View.VISIBLE else View.GONE
                        // Passing an explicit one-item list bypasses the catalogue-based options,
                        // so this dialog only ever offers "删除商品".
                        holder.binding.tvBtnMore.setOnClickListener {
                            showDeleteGoodsMoreListDialog(
                                holder.binding.tvBtnMore,
                                holder.binding.root.context,
                                data,
                                arrayListOf("删除商品")
                            )
                        }
                        // The reason line is reused here for the remark, so it only shows when a
                        // remark is present.
                        if (StringUtils.isNotEmpty(data.remark)) {
                            holder.binding.tvReason.visibility = View.VISIBLE
                            holder.binding.tvReason.text = "发布状态：" + (data.remark ?: "")
                        } else {
                            holder.binding.tvReason.visibility = View.GONE
                        }
                        if (data.isMyself()) {
                            holder.binding.tvBtnThree.visibility = View.VISIBLE
                        } else {
                            holder.binding.tvBtnThree.visibility = View.GONE
                        }
                    }

                    "WAIT_PUBLISH" -> {
                        holder.binding.tvGoodsStatus.setTextColor(
                            ContextCompat.getColor(
                                holder.binding.root.context,
                                R.color.colorFF943D
                            )
                        )
                        holder.binding.tvReason.visibility = View.GONE
                        holder.binding.tvBuyWithConfidence.visibility = View.GONE
                        holder.binding.tvBuyWithConfidenceTip.visibility = View.GONE
                        // "去发布" is not a listener callback: btnNext routes it to
                        // openTheProductListing, which opens the waiting-release details page for
                        // this status.
                        holder.binding.tvBtnThree.visibility = View.VISIBLE
                        holder.binding.tvBtnThree.text = "去发布"
                        if (data.isMyself()) {
                            holder.binding.tvBtnThree.visibility = View.VISIBLE
                        } else {
                            holder.binding.tvBtnThree.visibility = View.GONE
                        }
                        // For catalogue 6 the "联系客服" button on tvBtnTow is shown only to the
                        // seller.
                        if (data.goodsCatalogueId.toInt() == 6) {
                            holder.binding.tvBtnTow.visibility = View.VISIBLE
                            holder.binding.tvBtnTow.text = "联系客服"
                            if (data.isMyself()) {
                                holder.binding.tvBtnTow.visibility = View.VISIBLE
                            } else {
                                holder.binding.tvBtnTow.visibility = View.GONE
                            }
                        } else {
                            holder.binding.tvBtnTow.visibility = View.GONE
                        }
                        holder.binding.tvBtnOne.visibility = View.GONE
                        // Uses the same waitPublishStatus rule and single-option dialog as the
                        // WAIT_STAND branch.
                        holder.binding.tvBtnMore.visibility =
                            if (setOf(0, -1, 3).contains(data.waitPublishStatus)) View.VISIBLE else View.GONE
                        holder.binding.tvBtnMore.setOnClickListener {
                            showDeleteGoodsMoreListDialog(
                                holder.binding.tvBtnMore,
                                holder.binding.root.context,
                                data,
                                arrayListOf("删除商品")
                            )
                        }
                        // The publish status name replaces the reason text only when it is
                        // non-empty.
                        if (StringUtils.isNotEmpty(data.waitPublishStatusName)) {
                            holder.binding.tvReason.visibility = View.VISIBLE
                            holder.binding.tvReason.text = "发布状态：" + (data.waitPublishStatusName ?: "")
                        } else {
                            holder.binding.tvReason.visibility = View.GONE
                        }
                    }

                    else -> {
                        // Unknown statuses keep every action hidden, and also leave the status
                        // color from whichever item last used this row.
                        holder.binding.tvReason.visibility = View.GONE
                        holder.binding.tvBuyWithConfidence.visibility = View.GONE
                        holder.binding.tvBuyWithConfidenceTip.visibility = View.GONE
                        holder.binding.tvBtnThree.visibility = View.GONE
                        holder.binding.tvBtnTow.visibility = View.GONE
                        holder.binding.tvBtnOne.visibility = View.GONE
                        holder.binding.tvBtnMore.visibility = View.GONE
                    }
                }

                // Re-registered on every bind so the lambda captures the item currently bound to
                // this row, not the one the holder last showed.
                holder.binding.tvBuyWithConfidence.setOnClickListener {
                    onItemClickListener?.buyWithConfidence(data)
                }

                // Tapping the goods area opens the details page chosen by the item's status.
                holder.binding.viewGoods.setOnClickListener {
                    openTheProductListing(data)
                }

                // The action is decided by the button's label at click time, so any label set
                // above must have a matching case in btnNext, or the click does nothing.
                holder.binding.tvBtnThree.setOnClickListener {
                    btnNext(holder.binding.tvBtnThree.text.toString(), data)
                }

                holder.binding.tvBtnTow.setOnClickListener {
                    btnNext(holder.binding.tvBtnTow.text.toString(), data)
                }
                holder.binding.tvBtnOne.setOnClickListener {
                    btnNext(holder.binding.tvBtnOne.text.toString(), data)
                }
            }

            is NoMoreViewHolder -> {
            }
        }
    }

    /**
     * True only when both the item's sellerId and the current user id are present and equal;
     * example: a user id string that is not a number makes toLongOrNull return null, so the result
     * is false.
     */
    private fun GoodsDetailsEntity.isMyself(): Boolean {
        val seller = sellerId ?: return false
        val userId = PanZhiUtils.getUserId()?.toLongOrNull() ?: return false
        return seller == userId
    }

    /**
     * Maps a button label to a listener callback; an empty label or one without a case is ignored,
     * and a missing listener makes every callback a no-op.
     */
    private fun btnNext(btnText: String, data: GoodsDetailsEntity) {
        if (StringUtils.isNotEmpty(btnText))
            when (btnText) {
                "上架", "上架商品" -> {//上架
                    onItemClickListener?.shelves(data)
                }

                "改价" -> {//改价
                    onItemClickListener?.modifyPrice(data)
                }

                "擦亮" -> {//擦亮
                    onItemClickListener?.polish(data)
                }

                "改价/库存" -> {//改价/库存
                    onItemClickListener?.editPriceInventory(data)
                }

                "编辑套餐" -> {//编辑套餐
                    onItemClickListener?.editPackage(data)
                }

                "联系客服" -> {// 联系客服
                    onItemClickListener?.contactCustomerService(data)
                }

                "重新发布" -> {//重新发布
                    onItemClickListener?.rePublish(data)
                }

                "编辑商品" -> {//编辑商品
                    onItemClickListener?.editGoods(data)
                }

                "删除商品" -> {//删除商品
                    onItemClickListener?.deleteGoods(data)
                }

                "去发布" -> {//去发布
                    // The only label handled locally instead of through the listener.
                    openTheProductListing(data)
                }
            }
    }

    //显示删除商品列表
    private fun showDeleteGoodsMoreListDialog(
        view: View,
        context: Context,
        data: GoodsDetailsEntity,
        btns: List<String>? = null
    ) {
        // Default options when the caller passes no list: auto-ship items outside catalogue 6 get
        // "库存管理" instead of "编辑商品"; ownership is not checked here.
        val list = if (data.goodsCatalogueId.toInt() == 6) {
            arrayListOf("编辑商品", "删除商品", "重新发布")
        } else if (data.isAutoShip) {// 是否自发货
            arrayListOf("库存管理", "删除商品", "重新发布")
        } else {
            arrayListOf("编辑商品", "删除商品", "重新发布")
        }

        // A non-null btns argument replaces the computed list completely.
        BottomMoreListDialog(context, btns ?: list).apply {
            // Dismisses before dispatching, as the on-shelf dialog does; unmatched labels are
            // ignored.
            addListener {
                dismiss()
                when (it) {
                    "编辑商品" -> {
                        // 编辑商品
                        onItemClickListener?.editGoods(data)
                    }

                    "库存管理" -> {
                        // 库存管理
                        onItemClickListener?.stockManage(data)
                    }

                    "删除商品" -> {
                        // 删除商品
                        onItemClickListener?.deleteGoods(data)
                    }

                    "重新发布" -> {
                        // 重新发布
                        onItemClickListener?.rePublish(data)
                    }
                }
            }
        }.show(view)
    }

    //跳转商品详情"待发布"商品跳转带发布商品详情
    private fun openTheProductListing(data: GoodsDetailsEntity) {
        // The status is read once and used both to choose the route and as a navigation extra.
        val status: String = data.status
        // Example: status "WAIT_PUBLISH" opens "/goods/WaitReleaseDetails", and any other status,
        // including an unknown one, opens "/goods/SellerGoodsDetails".
        var url = if ("WAIT_PUBLISH" == status) {
            "/goods/WaitReleaseDetails"
        } else {
            "/goods/SellerGoodsDetails"
        }
        // The target page reads the goods number, game id, catalogue id, status and seller id from
        // these extras under these key names.
        ARouter.getInstance()
            .build(url)
            .withString("goodsNo", data.goodsNo)
            .withLong("gameId", data.gameId)
            .withLong("goodsCatalogueId", data.goodsCatalogueId)
            .withString("status", status)
            .withLong("sellerId", data.sellerId)
            .navigation()
    }

    /**
     * Exposes the item binding so onBindViewHolder can reach every row view without findViewById.
     */
    inner class GoodsManageViewHolder(itemView: ItemMyGoodsManageBinding) :
        RecyclerView.ViewHolder(itemView.root) {
        val binding: ItemMyGoodsManageBinding = itemView
    }

    /**
     * Footer holder; its binding is never used by onBindViewHolder, so the footer shows the layout
     * as inflated.
     */
    inner class NoMoreViewHolder(itemView: ListNoDataBinding) :
        RecyclerView.ViewHolder(itemView.root) {
        val binding: ListNoDataBinding = itemView
    }

    /**
     * Only one listener is kept; a later setOnItemClickListener call replaces the earlier one, and
     * while it is null every action tap is ignored.
     */
    private var onItemClickListener: OnItemClickListener? = null

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    /**
     * Each method receives the bound GoodsDetailsEntity of the tapped row; the adapter itself
     * changes no data after any callback.
     */
    interface OnItemClickListener {
        fun buyWithConfidence(item: GoodsDetailsEntity)

        fun rePublish(item: GoodsDetailsEntity)

        fun polish(item: GoodsDetailsEntity)

        fun shelves(item: GoodsDetailsEntity)

        fun modifyPrice(item: GoodsDetailsEntity)

        fun editPriceInventory(item: GoodsDetailsEntity)

        fun editPackage(item: GoodsDetailsEntity)

        fun deleteGoods(item: GoodsDetailsEntity)

        fun editGoods(item: GoodsDetailsEntity)

        fun contactCustomerService(item: GoodsDetailsEntity)

        fun stockManage(item: GoodsDetailsEntity)
        fun recycle(item: GoodsDetailsEntity)
        fun exposure(item: GoodsDetailsEntity)
        fun removeShelves(item: GoodsDetailsEntity)
        fun share(item: GoodsDetailsEntity)
    }

    /**
     * Copies the given text to the system clipboard as plain text with no label, then shows a
     * "已复制" toast; the row passes an empty string when goodsNo is null.
     */
    fun copy(text: String, context: Context) {
        val cmb = (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
        cmb.setPrimaryClip(ClipData.newPlainText(null, text))
        Toaster.showShort("已复制")
    }
}
