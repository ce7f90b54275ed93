/*
 * Renders a bottom-tab item as an icon, a label and a message dot, in one of three looks:
 * back-to-top, selected or normal. The constructor reads XML attributes into fallback images and
 * texts. Changing selection or back-top mode, and passing a config to setupWithConfig, each redraw
 * the view through refreshViewState. refreshViewState uses the config's URLs and colors when a
 * config is present, and otherwise falls back to refreshView, which uses only the XML values.
 * Override text beats both the config name and the XML text, except in back-top mode.
 */
package com.evsatro.res.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evsatro.res.R
import com.evsatro.res.bean.BottomTabItemConfig
import com.evsatro.res.bottomnavigation.internal.RoundMessageView
import com.evsatro.res.extension.setTextBold
import com.evsatro.res.extension.setTextNormal
import com.evsatro.res.uitls.loadImage
import com.evsatro.res.uitls.loadOneShotGif

/**
 * 主页 tab 项：图标、文字和消息红点
 **/
class MainTabItemView : FrameLayout, ITabItemView {
    private val ivTab: ImageView
    private val tvTab: TextView
    private val redDotView: RoundMessageView
    /**
     * Once set, this wins over the config name and the XML text on every refresh outside back-top
     * mode, until it is reset to null.
     */
    private var overrideText: String? = null
    private var itemConfig: BottomTabItemConfig? = null

    /**
     * Redraws right away, using the last config given to setupWithConfig, or the XML fallbacks if
     * no config has been given.
     */
    override var showBackTop = false
        set(value) {
            field = value
            refreshViewState(itemConfig)
        }

    private var defaultText: String? = null
    private var backTopSrc = 0
    private var backTopText: String? = null
    private var defaultImageSrc = 0

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * android:src and android:text set the normal-state fallbacks, and backTopSrc and backTopText
     * set the back-top ones; a missing image attribute leaves its resource id at 0.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflate(context, R.layout.main_tab_item, this)
        ivTab = findViewById(R.id.iv_tab)
        tvTab = findViewById(R.id.tv_tab)
        redDotView = findViewById(R.id.red_dot)
        val array = context.obtainStyledAttributes(attrs, R.styleable.MainTabItemView)

        try {
            defaultImageSrc = array.getResourceId(R.styleable.MainTabItemView_android_src, 0)
            ivTab.setImageResource(defaultImageSrc)
            val text = array.getString(R.styleable.MainTabItemView_android_text)
            if (text != null) {
                defaultText = text
                tvTab.text = defaultText
            }

            backTopSrc = array.getResourceId(R.styleable.MainTabItemView_backTopSrc, 0)
            backTopText = array.getString(R.styleable.MainTabItemView_backTopText)
        } finally {
            // The TypedArray is recycled in finally, so it is released even when an attribute read
            // throws.
            array.recycle()
        }
    }


    /**
     * Redraws so that the icon, color and text weight follow the new selection state.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        refreshViewState(itemConfig)
    }

    /**
     * The label is set here without a full redraw; later refreshes keep this text unless back-top
     * mode is on.
     */
    override fun setOverrideText(tabString: String?) {
        overrideText = tabString
        tvTab.text = tabString
    }

    override fun setupWithConfig(itemConfig: BottomTabItemConfig?) {
        this.itemConfig = itemConfig
        refreshViewState(itemConfig)
    }

    override fun setMessageNumber(msgNumber: Int) {
        redDotView.setMessageNumber(msgNumber)
    }

    /**
     * The state order is back-top, then selected, then normal, and it picks the icon type, icon
     * URL and text color from the matching config fields. Any exception silently skips the
     * remaining steps, so the view may be left only partly updated.
     */
    private fun refreshViewState(itemConfig: BottomTabItemConfig?) {
        try {
            if (itemConfig == null) {
                refreshView()
                return
            }

            val iconType: Int?
            val icon: String?
            val textColor: String?

            if (showBackTop) {
                iconType = itemConfig.backTopIconType
                icon = itemConfig.backTopIcon
                textColor = itemConfig.backTopTextColor
            } else if (isSelected) {
                iconType = itemConfig.selectedIconType
                icon = itemConfig.selectedIcon
                textColor = itemConfig.selectedTextColor

            } else {
                iconType = itemConfig.iconType
                icon = itemConfig.icon
                textColor = itemConfig.textColor
            }

            // iconType 为 1 时隐藏文字
            val textShow = !(iconType != null && iconType == 1)

            tvTab.visibility = if (textShow) View.VISIBLE else GONE

            // Only back-top mode changes the fallback image, so the selected and normal states
            // share defaultImageSrc.
            val imgDefaultRes = if (showBackTop) backTopSrc else defaultImageSrc
            if (!icon.isNullOrEmpty()) {
                // The selected state plays the icon once as a GIF, while the other states load it
                // as a still image; both fall back to imgDefaultRes.
                if (isSelected) {
                    ivTab.loadOneShotGif(icon, imgDefaultRes)
                } else {
                    ivTab.loadImage(icon, imgDefaultRes)
                }
            } else {
                ivTab.setImageResource(imgDefaultRes)
            }

            // A color string that fails to parse keeps the current color, while a null or empty
            // one restores the tab_selector color list.
            if (!textColor.isNullOrEmpty()) {
                try {
                    tvTab.setTextColor(Color.parseColor(textColor))
                } catch (e: Exception) {
                }
            } else {
                tvTab.setTextColor(ContextCompat.getColorStateList(context, R.color.tab_selector))
            }

            // Back-top mode shows backTopText even when it is null. Otherwise, with overrideText
            // "Me" and config name "Mine", the label is "Me"; defaultText is used only when both
            // are null.
            val name = if (showBackTop) backTopText else overrideText ?: (itemConfig.name ?: defaultText)
            tvTab.text = name

            if (isSelected) {
                tvTab.setTextBold()
            } else {
                tvTab.setTextNormal()
            }
        } catch (e: Exception) {
        }
    }


    /**
     * This fallback does not touch label visibility or color, so a label hidden by an earlier
     * config with iconType 1 stays hidden.
     */
    private fun refreshView() {
        if (isSelected) {
            tvTab.setTextBold()
        } else {
            tvTab.setTextNormal()
        }

        if (showBackTop) {
            ivTab.setImageResource(backTopSrc)
            tvTab.text = backTopText
        } else {
            ivTab.setImageResource(defaultImageSrc)
            val name = overrideText ?: defaultText
            tvTab.text = name
        }
    }
}
