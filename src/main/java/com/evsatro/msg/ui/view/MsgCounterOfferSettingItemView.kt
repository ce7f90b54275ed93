/*
 * A switch row for one counter-offer setting, whose mode is read once from the msgItemMode
 * attribute and decides the title, tips, hint and which parts can expand. A user toggle goes
 * through changeSwitchStatus, which notifies the listener and then sets the switch. After that,
 * expandView shows or hides the price parts and updateItemSelectStatus syncs the bottom tip.
 * Turning NO_BARGAIN on and turning ALL_FLASH_SALE off first need a confirm dialog, whose cancel
 * button toggles the switch back. Callers use openSwitch to set state without notifying, and read
 * the entered price, switch state and bottom-tip selection through getters.
 */
package com.evsatro.msg.ui.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.text.style.TextAppearanceSpan
import androidx.collection.ArrayMap
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.evsatro.base.utils.ClickEventTracker
import com.evsatro.base.utils.ExposureEventTracker
import com.evsatro.msg.databinding.MsgItemCounterOfferSettingBinding
import com.evsatro.res.R
import com.evsatro.res.dialog.NewDoubleButtonDialogBuilder
import com.evsatro.res.extension.setSpansToFirstTarget
import com.evsatro.res.extension.setTextNormal
import com.evsatro.res.switchView.SwitchButton
import unnamed.sp

class MsgCounterOfferSettingItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * AUTO_AGREE is the fallback when the XML attribute is missing.
     */
    private var mItemMode = CounterOfferSettingConsist.ITEM_MODE_AUTO_AGREE

    // 买家出价监听
    private var mSwitchStatusListener: ((View, isChecked: Boolean, itemMode: Int) -> Unit)? = null

    // 首次还价监听
    private var mBottomTipsStatusListener: ((View, isChecked: Boolean) -> Unit)? = null

    // 退出防误触二弹的埋点上报需要传参使用
    private var goodsNo = ""
    /**
     * This only decides whether the tagType sent with the dialog tracking events is the flash-sale
     * label or empty.
     */
    private var share = false

    private val mViewBinding: MsgItemCounterOfferSettingBinding

    init {
        // The mode must be read before inflating and before initView, because every setup step in
        // initView branches on it. recycle hands the TypedArray back once it has been read.
        context.obtainStyledAttributes(
            attrs, com.evsatro.msg.R.styleable.MsgCounterOfferSettingItemView
        ).apply {
            mItemMode = getInteger(
                com.evsatro.msg.R.styleable.MsgCounterOfferSettingItemView_msgItemMode,
                CounterOfferSettingConsist.ITEM_MODE_AUTO_AGREE
            )
            recycle()
        }

        // View.inflate with this as root adds the layout's children straight into this
        // ConstraintLayout, and bind wraps the returned root.
        mViewBinding = MsgItemCounterOfferSettingBinding.bind(
            View.inflate(context, com.evsatro.msg.R.layout.msg_item_counter_offer_setting, this)
        )

        initView()
    }

    private fun initView() {

        // This is a bold 12sp dark span that the tip texts below apply to the first match of their
        // comparison phrase.
        val priceTextSpan = TextAppearanceSpan(
            null,
            Typeface.BOLD,
            12.sp,
            ColorStateList.valueOf(ContextCompat.getColor(context, com.evsatro.msg.R.color.color0A0A0A)),
            null
        )

        // ALL_FLASH_SALE and any mode not listed here fall to the else branch. NO_BARGAIN also
        // greys the title and removes its bold before returning its text.
        mViewBinding.tvItemTitle.text = when (mItemMode) {
            CounterOfferSettingConsist.ITEM_MODE_AUTO_AGREE -> "自动同意买家出价"
            CounterOfferSettingConsist.ITEM_MODE_AUTO_REJECT -> "自动拒绝买家出价"
            CounterOfferSettingConsist.ITEM_MODE_NO_BARGAIN -> {
                mViewBinding.tvItemTitle.setTextColor(
                    ContextCompat.getColor(context, com.evsatro.msg.R.color.color999999)
                )
                mViewBinding.tvItemTitle.setTextNormal()
                "太抢手？不想被砍价"
            }

            CounterOfferSettingConsist.ITEM_MODE_CURRENT_FLASH_SALE -> "当前商品参与秒杀"
            else -> "我的所有商品都参与限时秒杀"
        }

        // 1. 顶部提示文字
        mViewBinding.tvItemTopTips.text = when (mItemMode) {
            CounterOfferSettingConsist.ITEM_MODE_AUTO_AGREE -> {
                "大于等于该金额的报价，系统将自动为您同意".setSpansToFirstTarget(
                    "大于等于", arrayOf(priceTextSpan)
                )
            }

            CounterOfferSettingConsist.ITEM_MODE_AUTO_REJECT -> {
                "小于该金额的出价，系统将自动为您拒绝".setSpansToFirstTarget(
                    "小于", arrayOf(priceTextSpan)
                )
            }

            else -> ""
        }

        // 2. 输入框提示文字显示
        mViewBinding.etItemPrice.hint = when (mItemMode) {
            CounterOfferSettingConsist.ITEM_MODE_AUTO_AGREE -> "请输入自动同意报价金额"
            CounterOfferSettingConsist.ITEM_MODE_AUTO_REJECT -> "请输入自动拒绝报价金额"
            else -> ""
        }

        // 3. 底部 首次自动还价
        if (mItemMode == CounterOfferSettingConsist.ITEM_MODE_AUTO_AGREE) {
            // Only AUTO_AGREE sets bottom tip text; the other modes keep whatever the layout
            // defines.
            mViewBinding.tvItemBottomTips.text = "小于该金额的出价，系统将自动为您首次还价".setSpansToFirstTarget(
                "小于", arrayOf(priceTextSpan)
            )
        }

        // 4. 元显示
        mViewBinding.tvItemPriceUnit.visibility = if ((mItemMode == CounterOfferSettingConsist.ITEM_MODE_AUTO_AGREE
                    || mItemMode == CounterOfferSettingConsist.ITEM_MODE_AUTO_REJECT
                    ) && mViewBinding.viewItemSwitch.isOpened
        ) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // 5. Switch
        mViewBinding.viewItemSwitch.setOnStateChangedListener(object : SwitchButton.OnStateChangedListener {
            override fun toggleToOn(view: SwitchButton) {
                // 商品不能砍价的出价开关类型，需要二次确认开启后商品不再接受新的砍价
                if (mItemMode == CounterOfferSettingConsist.ITEM_MODE_NO_BARGAIN) {
                    showNoBargainTipsDialog()
                    return
                }
                changeSwitchStatus(true)
                expandView(true)
                updateItemSelectStatus(true)
            }

            override fun toggleToOff(view: SwitchButton) {

                // The switch stays on until the dialog's confirm button runs
                // changeSwitchStatus(false).
                if (mItemMode == CounterOfferSettingConsist.ITEM_MODE_ALL_FLASH_SALE) {
                    showCloseFlashSaleTipsDialog()
                    return
                }

                changeSwitchStatus(false)
                // 自动同意和自动拒绝关闭: 收起展开控件
                expandView(false)
                updateItemSelectStatus(false)
                // Clearing the price on close means the field is empty when it is opened again.
                mViewBinding.etItemPrice.editableText.clear()
            }

        })

        // 6. 选中
        mViewBinding.tvItemBottomTips.setOnClickListener {
            // The tip works as its own checkbox and is independent of the switch. The listener
            // receives the new selection, not the old one.
            val reverseSelected = !it.isSelected
            updateItemSelectStatus(reverseSelected)
            mBottomTipsStatusListener?.invoke(it, reverseSelected)
        }

    }

    // 更新ItemSelect状态【自动还价勾选框】
    private fun updateItemSelectStatus(isSelected: Boolean) {
        mViewBinding.tvItemBottomTips.isSelected = isSelected
    }

    private fun expandView(isExpand: Boolean) {
        // Only AUTO_AGREE and AUTO_REJECT have price parts to show or hide. The other modes just
        // keep the switch.
        if (mItemMode == CounterOfferSettingConsist.ITEM_MODE_NO_BARGAIN || mItemMode == CounterOfferSettingConsist.ITEM_MODE_CURRENT_FLASH_SALE || mItemMode == CounterOfferSettingConsist.ITEM_MODE_ALL_FLASH_SALE) {
            return
        }

        mViewBinding.tvItemTopTips.visibility = if (isExpand) View.VISIBLE else View.GONE
        mViewBinding.flItemPrice.visibility = if (isExpand) View.VISIBLE else View.GONE
        mViewBinding.tvItemPriceUnit.visibility = if (isExpand) View.VISIBLE else View.GONE
        if (mItemMode == CounterOfferSettingConsist.ITEM_MODE_AUTO_AGREE) {
            // The first counter-offer tip exists only in AUTO_AGREE, so AUTO_REJECT leaves it
            // alone.
            mViewBinding.tvItemBottomTips.visibility = if (isExpand) View.VISIBLE else View.GONE
        }
    }

    // 统一切换switch状态
    private fun changeSwitchStatus(isOpened: Boolean) {
        // The listener is told the new value first, and then the switch is set to match it.
        mSwitchStatusListener?.invoke(mViewBinding.viewItemSwitch, isOpened, mItemMode)
        mViewBinding.viewItemSwitch.setOpened(isOpened)
    }

    private fun showNoBargainTipsDialog() {
        // 开启后，商品将不再接受新的砍价，请确认是否开启？
        NewDoubleButtonDialogBuilder(context).title("开启后，商品将不再接受新的砍价，请确认是否开启？")
            .sureText("开启").cancelText("我再想想").setSureOnClickListener {
                // Confirming calls changeSwitchStatus(true), which notifies the listener and sets
                // the switch open. The NO_BARGAIN row has no expandable parts to show.
                changeSwitchStatus(true)
            }.setCancelOnClickListener {
                // Cancelling flips the switch back off, so the visible state matches the unsaved
                // setting.
                mViewBinding.viewItemSwitch.toggleSwitch(false)
            }.build().show()
    }

    private fun showCloseFlashSaleTipsDialog() {
        val map = ArrayMap<String, String>()
        map["goodsNo"] = goodsNo
        map["tagType"] = if (share) "限时秒杀" else ""
        // This exposure event fires each time the confirm dialog is shown, with the same goodsNo
        // and tagType as the click events.
        ExposureEventTracker.ExposureEvent(
            "全部关闭二次确认弹窗曝光", "CounterOfferSettingDialog", System.currentTimeMillis(), map
        )
        NewDoubleButtonDialogBuilder(context).title("关闭后，所有在售的商品，都将不会参加秒杀活动").sureText("仍要关闭")
            .cancelText("我再想想").setSureOnClickListener {
                reportDialogClickEvent("仍要关闭")
                changeSwitchStatus(false)
            }.setCancelOnClickListener {
                reportDialogClickEvent("我再想想")
                // Cancelling turns the switch back on, because the close was not confirmed.
                mViewBinding.viewItemSwitch.toggleSwitch(true)
            }.build().show()
    }

    private fun reportDialogClickEvent(buttonName: String) {
        val map = ArrayMap<String, String>()
        map["goodsNo"] = goodsNo
        map["tagType"] = if (share) "限时秒杀" else ""
        map["buttonName"] = buttonName
        ClickEventTracker.trackClickEventNew(
            "全部关闭二次确认弹窗点击",
            "Button",
            "CounterOfferSettingDialog",
            map
        )
    }

    /**
     * Callers can reach child views directly through this binding.
     */
    val viewBinding get() = mViewBinding

    /**
     * 外部设置出价开关状态
     */
    fun openSwitch(isEnable: Boolean) {
        // This path never calls mSwitchStatusListener, so setting state from outside does not echo
        // back as a user toggle. It also clears the price, so setPrice has to come after
        // openSwitch.
        mViewBinding.viewItemSwitch.setOpened(isEnable)
        expandView(isEnable)
        updateItemSelectStatus(isEnable)
        mViewBinding.etItemPrice.editableText.clear()
    }

    /**
     * 更改出价开关是否可点击
     */
    fun setSwitchButtonEnabled(canClick: Boolean) {
        mViewBinding.viewItemSwitch.setSwitchClickable(canClick)
    }

    /**
     * 外部强制赋值
     */
    fun setPrice(price: String?) {
        // An empty string, null and "0" all count as unset and clear the field. A value such as
        // "0.00" is still set as text.
        if (price.isNullOrEmpty() || price == "0") {
            mViewBinding.etItemPrice.editableText.clear()
            return
        }

        mViewBinding.etItemPrice.setText(price)
    }

    /**
     * 记录所属商品编号及是否参与秒杀活动
     */
    fun recordGoodsInfo(goodsNo: String?, share: Boolean?) {
        // A null goodsNo becomes an empty string, and a null share counts as false.
        this.goodsNo = goodsNo.orEmpty()
        this.share = share ?: false
    }

    /**
     * 首次自动还价开关
     */
    fun openAutoCounterOfferSwitch(isOpen: Boolean) {
        // This sets the same flag as the tip's click handler but does not call
        // mBottomTipsStatusListener.
        mViewBinding.tvItemBottomTips.isSelected = isOpen
    }

    /**
     * 获取输入框金额
     */
    val inputPrice get() = mViewBinding.etItemPrice.text?.toString().orEmpty()

    /**
     * 获取是否首次还价状态
     */
    val autoCounterOfferSwitchStatus: Boolean
        get() = mViewBinding.tvItemBottomTips.isSelected

    /**
     * 获取开关是否打开
     */
    val switchStatus get() = mViewBinding.viewItemSwitch.isOpened

    /**
     * 出价开关开启或关闭的回调
     */
    fun addSwitchStatusListener(action: (view: View, isChecked: Boolean, itemMode: Int) -> Unit) {
        mSwitchStatusListener = action
    }

    // 首次还价回调
    fun addBottomTipsStatusListener(action: (view: View, isChecked: Boolean) -> Unit) {
        mBottomTipsStatusListener = action
    }

    /**
     * This puts back the plain white rounded background after the highlight border.
     */
    private val hideBorderRunnable = Runnable {
        mViewBinding.root.setBackgroundResource(R.drawable.style_white_round12)
    }

    /**
     * 展示边框，两秒后恢复
     */
    fun showBorderTwoSeconds() {
        // Removing the pending restore first restarts the timer on each call. For example, calls
        // at 0s and 1.5s keep the border until 3.5s instead of clearing it at 2s.
        mViewBinding.root.removeCallbacks(hideBorderRunnable)
        mViewBinding.root.setBackgroundResource(com.evsatro.msg.R.drawable.style_white_round12_line_brand)
        mViewBinding.root.postDelayed(hideBorderRunnable, 2000)
    }

}
