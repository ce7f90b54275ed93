/*
 * Shows a title and a row of up to three picture tiles built from a comma-separated string of
 * image URLs. setData takes the text and value from the bean, splits the value, and hands the list
 * to showPictures. showPictures rebuilds the row on each call: it sizes each tile, loads the image
 * with Glide and marks the last tile with the count of pictures left over. mitemWH is shared state
 * that holds the tile side, and showPictures may shrink it before it builds the tiles.
 */
package com.evsatro.msg.ui.card.selfdyedpictures

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.evsatro.base.utils.PreviewImageUtils
import com.evsatro.msg.R
import com.evsatro.msg.databinding.CustomMsgSelfDyedPicturesBinding
import com.evsatro.msg.entity.RobotQuotesBean
import com.evsatro.res.magicindicator.buildins.UIUtil

import unnamed.getDp

class SelfDyedPicturesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    /**
     * Screen width minus 40dp, split three ways; for example, a 1080px screen at density 3 gives
     * (1080 - 120) / 3 = 320px.
     */
    private var mitemWH = (UIUtil.getScreenWidth(context) - UIUtil.dip2px(context, 40.0)) / 3

    private val binding =
        CustomMsgSelfDyedPicturesBinding.bind(View.inflate(context,R.layout.custom_msg_self_dyed_pictures,this))

    val viewBinding: CustomMsgSelfDyedPicturesBinding
        get() = binding

    fun setData(contentBean: RobotQuotesBean.ContentBean) {
        binding.tvItemMsgTitle.text = contentBean.text?:""
        val goodsImgsStr = contentBean.value
        // A null value gives an empty list, so showPictures only clears the row.
        val goodsImgs = goodsImgsStr?.split(",") ?: emptyList()
        showPictures(goodsImgs)
    }

    fun showPictures(goodsImgs: List<String>, updateItemWH: Boolean = false) {

        // This recomputes the side with both item margins taken off; because mitemWH is a field,
        // later calls keep the smaller size.
        if (goodsImgs.isNotEmpty() && updateItemWH) {
            val padding =
                context.resources.getDimensionPixelSize(R.dimen.rc_conversation_item_margin_lr)
            mitemWH =
                (UIUtil.getScreenWidth(context) - UIUtil.dip2px(context, 40.0) - (padding * 2)) / 3
        }

        binding.apply {
            val pictures = ArrayList<String>()
            pictures.addAll(goodsImgs)
            val previewPic = pictures.take(3)
            // Clearing first stops repeated calls from stacking tiles.
            llItemMsgPictures.removeAllViews()

            previewPic.forEachIndexed { index, url ->
                val isLast = index == previewPic.size - 1
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.msg_view_item_self_dyed_picture, null)

                val layoutParams =
                    if (previewPic.size == 1) {
                        LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            mitemWH,
                        )
                    } else {
                        LinearLayout.LayoutParams(
                            mitemWH,
                            mitemWH,
                        )
                    }
                // There is an 8dp gap between tiles and none after the last one.
                layoutParams.marginEnd = if (!isLast) {
                    8.getDp()
                } else {
                    0
                }
                llItemMsgPictures.addView(view, layoutParams)
                view.findViewById<ImageView>(R.id.iv_item_picture)?.let {
                    // The image's params are set to the same size as the tile's.
                    val lp = (it.layoutParams as FrameLayout.LayoutParams)
                    if (previewPic.size == 1) {
                        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                        lp.height = mitemWH
                    } else {
                        lp.width = mitemWH
                        lp.height = mitemWH
                    }
                    it.layoutParams = lp
                    Glide.with(it)
                        .load(url)
                        .transform(CenterCrop(), RoundedCorners(8.getDp()))
                        .into(it)
                }

                // The last tile shows a mask and the count of hidden pictures
                view.findViewById<View>(R.id.view_item_mask)?.apply {
                    visibility = if (!isLast) {
                        View.GONE
                    } else if (pictures.size > 3) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
                view.findViewById<TextView>(R.id.tv_item_more_num)?.apply {
                    visibility = if (!isLast) {
                        View.GONE
                    } else if (pictures.size > 3) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    // The text is set on every tile, but it is only visible on a masked one.
                    text = "+${pictures.size - 3}"
                }
                view.setOnClickListener {
                    // The full list is passed, so the preview can reach pictures that have no
                    // tile; index is always 0 to 2.
                    PreviewImageUtils.previewImage(context, index, pictures)
                }
            }

        }
    }
}
