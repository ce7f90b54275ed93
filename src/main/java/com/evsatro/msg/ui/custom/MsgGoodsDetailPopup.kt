/*
 * Shows a goods card in a 247dp-wide transparent popup with image, number, title and price, and
 * tapping anywhere on the card routes to the goods detail screen for that goods number and closes
 * the popup. The binding is created first, the init block configures the window and then fills the
 * views.
 */
package com.evsatro.msg.ui.custom

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.evsatro.core.entity.GoodsDetailsEntity
import com.evsatro.core.utils.AmountUtils
import com.evsatro.msg.R
import com.evsatro.msg.databinding.CustomMsgGoodsDetailPopBinding
import com.evsatro.res.pop.BasePopupWindow
import unnamed.getDp

class MsgGoodsDetailPopup(context: Context, goodsDetailsEntity: GoodsDetailsEntity) :
    BasePopupWindow(context) {

    /**
     * Declared above init so it is already inflated when init assigns contentView and calls
     * setData.
     */
    private val mViewBinding = CustomMsgGoodsDetailPopBinding.inflate(LayoutInflater.from(context))

    init {
        contentView = mViewBinding.root
        width = getDp(247)
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Focusable plus outside-touchable with a non-null background lets a touch outside close
        // the popup; the transparent ColorDrawable keeps the layout's own look.
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(0))

        contentView.setOnClickListener {
            val goodsNo = goodsDetailsEntity.goodsNo
            ARouter.getInstance().build("/goods/GoodsDetails").withString("goodsNo", goodsNo).navigation()
            dismiss()
        }
        setData(context, goodsDetailsEntity)
    }

    private fun setData(context: Context, goodsDetailsEntity: GoodsDetailsEntity) {
        // The same placeholder shows while loading and on failure, so a missing image still leaves
        // a card icon.
        Glide.with(context)
            .load(goodsDetailsEntity.goodsImg)
            .placeholder(R.mipmap.img_im_goods_new)
            .error(R.mipmap.img_im_goods_new)
            .transform(CenterCrop(), RoundedCorners(getDp(8)))
            .into(mViewBinding.ivGoodsIcon)
        mViewBinding.tvGoodsTitle.text = "#${goodsDetailsEntity.goodsNo}"
        // A null title is shown as empty text.
        mViewBinding.tvGoodsSampleInfo.text = (goodsDetailsEntity.title ?: "")
        // The price is formatted through AmountUtils and prefixed with the full-width currency
        // sign.
        mViewBinding.tvGoodsPrice.text = "\uffe5${AmountUtils.getAmount(goodsDetailsEntity.price)}"
    }

}
