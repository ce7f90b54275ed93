/*
 * Fills one reused list row from a GameDetailEntity of a collected goods entry. The status picks a
 * badge and a greyed overlay, and the entity's fields fill the title, labels, price, price drop
 * and image. Callers pass the row position, two mode flags and two optional listeners. In edit
 * mode a checkbox toggle writes isSelect back into the entity and calls OnItemChangeListener. A
 * delete click marks the entity selected and hands the position to OnDeleteClickListener. Rows are
 * reused, so each bind sets every view state and listener it touches rather than relying on
 * earlier values.
 */
package com.evsatro.other.ui.viewholder

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.Html
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.utils.TextUtils
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.evsatro.core.utils.AmountUtils
import com.evsatro.core.utils.StringUtils
import com.evsatro.core.utils.Utils
import com.evsatro.core.utils.toast.Toaster
import com.evsatro.other.R
import com.evsatro.other.enity.GameDetailEntity
import com.evsatro.res.saturationView.SaturationView
import com.evsatro.res.textView.StartIconTextView

/**
 * All views are looked up once, when the holder is built, and kept for every later bind, so bind
 * must overwrite whatever state a previous row left on them.
 */
class GoodsCollectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {


    private val goodsNumValue = itemView.findViewById<TextView>(R.id.goods_num_value)
    private val closingTimeValue = itemView.findViewById<TextView>(R.id.closing_time_value)

    private val accountAddress: TextView = itemView.findViewById(R.id.account_address)
    private val accountNumber: StartIconTextView = itemView.findViewById(R.id.account_number)


    private val price: TextView = itemView.findViewById(R.id.price)
    private val reducePrice: TextView = itemView.findViewById(R.id.reduce_price)
    private val gameImg: ShapeableImageView = itemView.findViewById<ShapeableImageView>(R.id.game_img)
    private val gameStatusImg: ImageView = itemView.findViewById<ImageView>(R.id.gameStatusImg)
    private val copyImg: ImageView = itemView.findViewById<ImageView>(R.id.copy_img)
    private val checkbox = itemView.findViewById<CheckBox>(R.id.checkbox)
    private val itemGoodsListLittleImgCompensateLabel =
        itemView.findViewById<ImageView>(R.id.item_goods_list_little_img_compensate_label)
    private val itemGoodsListLittleImgCompensateLabel2 =
        itemView.findViewById<ImageView>(R.id.item_goods_list_little_img_compensate_label2)
    private val itemGoodsListLittleImgRelievedLabel =
        itemView.findViewById<ImageView>(R.id.item_goods_list_little_img_relieved_label)
    private val ivOfficialNumberVerification = itemView.findViewById<ImageView>(R.id.iv_official_number_verification)
    private val relaContent = itemView.findViewById<RelativeLayout>(R.id.relaContent)
    private val seizeRela = itemView.findViewById<RelativeLayout>(R.id.seizeRela)
    private val relaTop = itemView.findViewById<RelativeLayout>(R.id.relaTop)

    private val itemLinear: RelativeLayout = itemView.findViewById(R.id.item_linear)
    private val linearDelete: LinearLayout = itemView.findViewById(R.id.linearDelete)
    private val itemRela: LinearLayout = itemView.findViewById(R.id.item_rela)
    /**
     * Either isCheck or editorStatus shows the checkbox, but only editorStatus lets a toggle
     * change the entity. Position is stored for the delete callback.
     */
    fun bind(
        entity: GameDetailEntity,
        context: Context,
        position: Int,
        isCheck: Boolean,
        editorStatus: Boolean,
        onItemChangeListener: OnItemChangeListener?,
        deleteClickListener: OnDeleteClickListener?
    ) {
        // Only ON_STAND hides the overlay and passes saturation 1.0f. Every other listed status
        // shows seizeRela with its own badge and passes 0f. A null or unlisted status is shown as
        // ON_STAND is.
        when (entity.status) {
            "ON_STAND" -> {
                seizeRela.visibility = View.GONE
                // Resource id 0 clears any badge a previously bound row left on this recycled
                // view.
                gameStatusImg.setBackgroundResource(0)
                SaturationView.getInstance().saturationView(relaContent, 1.0f)
                // Both relaContent and relaTop are set in every branch, so neither keeps a grey or
                // full-colour state from an earlier row.
                SaturationView.getInstance().saturationView(relaTop, 1.0f)
            }

            "TRADING" -> {
                seizeRela.visibility = View.VISIBLE
                gameStatusImg.setBackgroundResource(R.mipmap.img_trading)
                SaturationView.getInstance().saturationView(relaContent, 0f)
                SaturationView.getInstance().saturationView(relaTop, 0f)
            }

            "ONESELF_DOWN_STAND", "FORCE_DOWN_STAND" -> {
                seizeRela.visibility = View.VISIBLE
                gameStatusImg.setBackgroundResource(R.mipmap.img_delist)
                SaturationView.getInstance().saturationView(relaContent, 0f)
                SaturationView.getInstance().saturationView(relaTop, 0f)
            }

            "VERIFY_FAIL" -> {
                seizeRela.visibility = View.VISIBLE
                gameStatusImg.setBackgroundResource(R.mipmap.img_verify_fail)
                SaturationView.getInstance().saturationView(relaContent, 0f)
                SaturationView.getInstance().saturationView(relaTop, 0f)
            }

            "BEAN_SOLD" -> {
                seizeRela.visibility = View.VISIBLE
                gameStatusImg.setBackgroundResource(R.mipmap.img_been_sold)
                SaturationView.getInstance().saturationView(relaContent, 0f)
                SaturationView.getInstance().saturationView(relaTop, 0f)
            }

            "WAIT_VERIFY" -> {
                seizeRela.visibility = View.VISIBLE
                gameStatusImg.setBackgroundResource(R.mipmap.img_wait_verify)
                SaturationView.getInstance().saturationView(relaContent, 0f)
                SaturationView.getInstance().saturationView(relaTop, 0f)
            }

            else -> {
                seizeRela.visibility = View.GONE
                gameStatusImg.setBackgroundResource(0)
                SaturationView.getInstance().saturationView(relaContent, 1.0f)
                SaturationView.getInstance().saturationView(relaTop, 1.0f)
            }
        }


        // The delete listener receives this view, so its tag carries the same position that is
        // passed alongside it.
        linearDelete!!.tag = position
        goodsNumValue.text = entity.goodsNo
        if (!TextUtils.isEmpty(entity.collectionTime)) {
            // Only the part before the first space is kept, and dashes become dots, so a
            // yyyy-MM-dd HH:mm:ss value shows as yyyy.MM.dd.
            closingTimeValue.text = entity.collectionTime.split(" ")[0].replace("-", ".")
        }
        if (StringUtils.isNotEmpty(entity.title)) {
            // Only pinned entries run the title through Html.fromHtml and get the top tag icon.
            // Other entries show the title string as plain text.
            if (entity.isTop) {
                accountNumber.setIconText(
                    Html.fromHtml(if (StringUtils.isNotEmpty(entity.title)) entity.title else ""),
                    R.mipmap.home_icon_top_account_tag
                )
            } else {
                accountNumber.setText(if (StringUtils.isNotEmpty(entity.title)) entity.title else "")
            }
        } else {
            accountNumber.setText("")
        }
        // The verification icon shows only for shotType PZDS_OFFICIAL or THIRD_SHOT. A null or
        // empty shotType gives false.
        val fitShotType = if (StringUtils.isNotEmpty(entity.shotType)) {
            entity.shotType == "PZDS_OFFICIAL" || entity.shotType == "THIRD_SHOT"
        } else {
            false
        }
        ivOfficialNumberVerification.visibility = if (fitShotType) View.VISIBLE else View.GONE
        itemGoodsListLittleImgRelievedLabel.visibility = if (entity.isConfidenceBuy) View.VISIBLE else View.GONE
        // Exactly one of the two compensate labels is visible, chosen by isCompensation.
        if (entity.isCompensation) {
            itemGoodsListLittleImgCompensateLabel.visibility = View.VISIBLE
            itemGoodsListLittleImgCompensateLabel2.visibility = View.GONE
        } else {
            itemGoodsListLittleImgCompensateLabel.visibility = View.GONE
            itemGoodsListLittleImgCompensateLabel2.visibility = View.VISIBLE
        }
        accountAddress.text = entity.simpleMessage


        Glide.with(context)
            .load(entity.goodsImg).into(gameImg)

        if (!TextUtils.isEmpty(entity.price)) {
            // The formatted amount from AmountUtils.getAmount gets a yuan sign in front. An empty
            // price leaves the field blank.
            price.text = "￥${AmountUtils.getAmount(entity.price)}"
        } else {
            price.text = ""
        }
        // The field is cleared first, so a row without a price drop never shows a drop label kept
        // from a previous binding.
        reducePrice.text = ""
        if (!TextUtils.isEmpty(entity.changePrice)) {
            // A negative changePrice means the price dropped. The minus is stripped for display,
            // so "-50" passes "50" to getAmount. A zero or positive value leaves reducePrice
            // empty.
            val replace = entity.changePrice.replace("-", "")
            // The sign test goes through BigDecimal and then Double. For example, "-12.5" gives
            // -12.5, which is below zero, so the label shows 12.5.
            if (entity.changePrice!!.toBigDecimal().toDouble() < 0.00) {
                reducePrice.text = "降价￥${AmountUtils.getAmount(replace)}"
            }
        }

        // The old listener is removed before isChecked is set. Otherwise, restoring this entity's
        // state would fire the listener of the row bound before it.
        checkbox.setOnCheckedChangeListener(null)
        if (isCheck || editorStatus) {
            checkbox.visibility = View.VISIBLE
            checkbox.isChecked = entity.isSelect
        } else {
            checkbox.visibility = View.GONE
            // The checked state is still restored while the box is hidden, so it is already
            // correct if edit mode later makes the box visible.
            checkbox.isChecked = entity.isSelect
        }
        checkbox.setOnCheckedChangeListener { buttonView, isChecked ->
            if (editorStatus) {
                entity.isSelect = isChecked
                onItemChangeListener?.itemOnChange()
            }
        }

        linearDelete?.setOnClickListener {
            if (deleteClickListener != null) {
                // isSelect is set before the callback, so the listener sees this entity as
                // selected when it handles the deletion.
                entity.isSelect = true
                deleteClickListener.onDeleteClick(it, position)
            }
        }
        // Only ON_STAND rows open the goods detail route, with gameId, goodsNo and a collection
        // flag. Other statuses clear the click listener, so a reused row cannot keep an earlier
        // row's navigation.
        if (entity.status == "ON_STAND") {
            itemLinear?.setOnClickListener {
                ARouter.getInstance()
                    .build("/goods/GoodsDetails")
                    .withInt("gameId", entity.gameId)
                    .withString("goodsNo", entity.goodsNo)
                    .withBoolean("collection", true)
                    .withString("click_location", "收藏页面")
                    .navigation()
            }
        } else {
            itemLinear?.setOnClickListener(null)
        }
        // The copy icon and the goods number text both copy the same goodsNo.
        copyImg.setOnClickListener {
            copyGoodsNo(entity.goodsNo)
        }
        goodsNumValue.setOnClickListener {
            copyGoodsNo(entity.goodsNo)
        }
    }

    private fun copyGoodsNo(goodsNo: String?) {
        // The clipboard service comes from Utils.getContext() rather than the row's context. The
        // clip has a null label, and a short toast follows once the clip is set.
        val cm: ClipboardManager = Utils.getContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val mClipData = ClipData.newPlainText(null, goodsNo)
        cm.setPrimaryClip(mClipData)
        Toaster.showShort("已复制")
    }

    /**
     * item数据变化监听
     */
    interface OnItemChangeListener {
        /**
         * Called only in edit mode, after a checkbox toggle has already written the new isSelect
         * value into the entity.
         */
        fun itemOnChange()
    }

    /**
     * item删除监听
     */
    interface OnDeleteClickListener {
        /**
         * Receives the clicked linearDelete view and the position that bind was given for this
         * row.
         */
        fun onDeleteClick(view: View, position: Int)
    }
}
