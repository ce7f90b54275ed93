/*
 * Shows a verification-report card item: rich-text tips, a right button that fetches a goods check
 * report and opens it in a dialog, and a row of up to five picture thumbnails.
 * setContentJSONObject stores the content JSON and button data that the click handler and the
 * dialog's confirm later read, so it must run before those clicks do anything useful. The item
 * answers true to every hide and centring query of ITaskOrderItemView, and reports
 * "ACCOUNT_VERIFICATION_REPORT" as its type, which is also passed along when the form is
 * submitted.
 */
package com.evsatro.msg.ui.card.taskordermsg.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.fastjson.JSONObject
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.evsatro.base.utils.PreviewImageUtils
import com.evsatro.core.utils.RegexUtils
import com.evsatro.msg.R
import com.evsatro.msg.databinding.MsgItemTaskOrderVerificationReportBinding
import com.evsatro.msg.entity.GoodsCheckReportEntity
import com.evsatro.msg.entity.TaskOrderMsgButtonEntity
import com.evsatro.msg.entity.TaskOrderMsgButtonExtraEntity
import com.evsatro.msg.ui.card.taskordermsg.TaskOrderMsgFieldsUtils
import com.evsatro.msg.ui.card.taskordermsg.TaskOrderMsgUtils
import com.evsatro.msg.ui.dialog.TaskOrderVerificationReportDialog
import com.evsatro.res.magicindicator.buildins.UIUtil
import io.rong.imlib.RongIMClient
import unnamed.getDp

/**
 * @Desc 订单任务卡片验证真伪
 *TaskOrderVerificationReportItemView
 */
class TaskOrderVerificationReportItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs), ITaskOrderItemView {
    private val mViewBinding: MsgItemTaskOrderVerificationReportBinding
    /**
     * Content from the latest bind; the goods number for the report request is read from it at
     * click time, not at bind time.
     */
    private var mContentJSONObject: JSONObject? = null
    /**
     * Second entry of the content's buttons, submitted on dialog confirm; null when there are
     * fewer than two buttons.
     */
    private var mBtnData: TaskOrderMsgButtonEntity? = null
    /**
     * Extra data read from the expansion map at index 1, with its name replaced by the first
     * button's name; it drives the button label and is passed to the dialog.
     */
    private var mBtnExtraData: TaskOrderMsgButtonExtraEntity? = null

    init {
        inflate(context, R.layout.msg_item_task_order_verification_report, this)
        mViewBinding = MsgItemTaskOrderVerificationReportBinding.bind(this)

        initView()
    }

    private fun initView() {
        mViewBinding.tvItemRightBtn.setOnClickListener {
            // Requests the check report for the current goods number; a null result shows nothing.
            TaskOrderItemViewBtnUtils.getGoodsCheckReport(TaskOrderMsgFieldsUtils.getGoodsNo(
                mContentJSONObject)) {
                if (it != null) {
                    showVerificationReportDialog(it)
                }
            }
        }
    }

    private fun showVerificationReportDialog(goodsCheckReportEntity: GoodsCheckReportEntity) {
        val verificationReportDialog = TaskOrderVerificationReportDialog(context)
        verificationReportDialog.setOnConfirmBtnClickListener {
            if (mBtnData != null) {
                // mBtnData is a var, so it is read again with an elvis return to get a non-null
                // value; the form is submitted with 1, this item's type, the button and the stored
                // content.
                TaskOrderItemViewBtnUtils.getFormData(1,
                    itemViewType(),
                    mBtnData ?: return@setOnConfirmBtnClickListener,
                    mContentJSONObject)
            }
        }
        verificationReportDialog.show(mBtnExtraData, goodsCheckReportEntity)
    }


    override fun hideTitleView(): Boolean {
        return true
    }

    override fun hideSubTitleView(): Boolean {
        return true
    }

    override fun hideDisplayDataView(): Boolean {
        return true
    }

    override fun hideBottomBtnsView(): Boolean {
        return true
    }

    override fun isGravityCenter(): Boolean {
        return true
    }

    override fun itemViewType(): String {
        return "ACCOUNT_VERIFICATION_REPORT"
    }

    override fun setContentJSONObject(
        contentJSONObject: JSONObject?, expansionMap: Map<String, String>?,
    ) {
        mContentJSONObject = contentJSONObject

        val richText = TaskOrderMsgFieldsUtils.getRichText(contentJSONObject)
        TaskOrderMsgUtils.showRichText(context,
            mViewBinding.tvItemTips,
            RegexUtils.removeLastPTags(richText))

        // Only users listed in the content's permissions get the button. Everyone else returns
        // here with the pictures row cleared, before the button data is set.
        val isContainPermissions =
            TaskOrderMsgFieldsUtils.getPermissions(contentJSONObject).contains(RongIMClient.getInstance().currentUserId)
        if (!isContainPermissions) {
            mViewBinding.viewItemLine.visibility = View.GONE
            mViewBinding.tvItemRightBtn.visibility = View.GONE
            mViewBinding.llItemPictures.removeAllViews()
            mViewBinding.llItemPictures.visibility = View.GONE
            return
        }

        val buttons = TaskOrderMsgFieldsUtils.getButtons(contentJSONObject)
        mViewBinding.viewItemLine.visibility =
            if (buttons.isNotEmpty()) VISIBLE else GONE
        mViewBinding.tvItemRightBtn.visibility =
            if (buttons.isNotEmpty()) VISIBLE else GONE

        // Example: buttons [A, B] give a label taken from A's name, while confirming the dialog
        // submits B.
        mBtnData = if (buttons.size > 1) buttons[1] else null
        mBtnExtraData = TaskOrderItemViewBtnUtils.getBtnExtraEntity(expansionMap, 1)
        mBtnExtraData?.name = buttons.getOrNull(0)?.name

        // With the click flag set, the button shows the extra name, or a fixed fallback label if
        // that is null, and the verified icon is hidden; otherwise a fixed label is shown and the
        // icon is visible.
        val isClick = mBtnExtraData?.click == true
        mViewBinding.tvItemRightBtn.text = if (isClick) mBtnExtraData?.name
            ?: "确认验号报告" else "查看验号报告"
        mViewBinding.ivItemVerifiedStatus.visibility = if (isClick) GONE else VISIBLE

        // Thumbnails are added on every bind, so earlier ones are removed first.
        mViewBinding.llItemPictures.removeAllViews()
        val displayDataList = TaskOrderMsgFieldsUtils.getDisplayDataList(contentJSONObject)
        val value = displayDataList.find { it.fieldType == "REAL_GOODS_PICTURE" }
        val picture = value?.data ?: ""

        val pictureList = mutableListOf<String>()
        // Separators are tried in order, "P!Z!" first and then a comma; for example
        // "a.jpgP!Z!b.jpg" gives two pictures, and a string containing neither becomes a single
        // picture.
        if (picture.contains("P!Z!")) {
            pictureList.addAll(picture.split("P!Z!"))
        } else if (picture.contains(",")) {
            pictureList.addAll(picture.split(","))
        } else if (picture.isNotEmpty()) {
            pictureList.add(picture)
        }
        mViewBinding.llItemPictures.visibility =
            if (pictureList.isNotEmpty()) VISIBLE else GONE

        if (pictureList.isNotEmpty()) {
            // The full list is kept for preview, so tapping a thumbnail opens every picture,
            // including those past the fifth, starting at that index.
            val previewImagePictures = ArrayList<String>()
            previewImagePictures.addAll(pictureList)

            // Five equal squares fit the screen width minus getDp(72); for example a width of 1080
            // with getDp(72) equal to 216 gives (1080 - 216) / 5 = 172 per side.
            val widthAndHeight = (UIUtil.getScreenWidth(context) - getDp(72)) / 5
            val maxDisplayDataList = pictureList.take(5)

            maxDisplayDataList.forEachIndexed { index, picture1 ->
                val isLast = index == maxDisplayDataList.size - 1

                val itemView = LayoutInflater.from(context)
                    .inflate(R.layout.msg_view_item_task_order_verification_report_picture, null)
                val layoutParams =
                    LinearLayout.LayoutParams(widthAndHeight, widthAndHeight)
                // getDp(8) of spacing follows every thumbnail except the last, which ends flush
                // with the row.
                layoutParams.marginEnd = if (isLast) 0 else getDp(8)
                mViewBinding.llItemPictures.addView(itemView, layoutParams)

                val ivItemPicture = itemView.findViewById<ImageView>(R.id.iv_item_picture)
                ivItemPicture?.apply {
                    // The cast requires the image's parent in the picture layout to be a
                    // FrameLayout; any other parent throws ClassCastException.
                    val params = this.layoutParams as FrameLayout.LayoutParams
                    params.width = widthAndHeight
                    params.height = widthAndHeight
                    this.layoutParams = params
                    Glide.with(this)
                        .load(picture1)
                        .transform(CenterCrop(), RoundedCorners(getDp(8)))
                        .into(this)
                }

                itemView.findViewById<View>(R.id.view_item_mask)?.apply {
                    // Only the last shown thumbnail gets the overlay, and only when there are more
                    // than five pictures; for example eight pictures put "+3" on the fifth.
                    visibility = if (isLast && pictureList.size > 5) VISIBLE else GONE
                }

                itemView.findViewById<TextView>(R.id.tv_item_more_num)?.apply {
                    visibility = if (isLast && pictureList.size > 5) VISIBLE else GONE
                    text = "+${pictureList.size - 5}"
                }

                itemView.setOnClickListener {
                    // index matches the picture's position in previewImagePictures because
                    // thumbnails come from the first five entries in order.
                    PreviewImageUtils.previewImage(context, index, previewImagePictures)
                }
            }
        }
    }

}
