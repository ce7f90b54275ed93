/*
 * The center tab of the bottom bar, which first plays a launch animation and then shows a static
 * icon that depends on selection. Both playFirstTimeAnim variants load into the same ImageView
 * with the default icon as placeholder. The callback given to OneShotGifListener calls refreshView
 * to switch to the static image. refreshView picks selectedIcon or icon from the stored config and
 * falls back to the bundled resource when the config or URL is missing.
 */
package com.evsatro.res.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.evsatro.res.R
import com.evsatro.res.bean.BottomTabItemConfig
import com.evsatro.res.uitls.OneShotGifListener
import com.evsatro.res.uitls.loadImage

class MainTabCenterItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ITabCenterItemView {

    private val imageView: ImageView
    private val defaultImageGifRes = R.drawable.tab_sale_gif
    private val defaultImageRes = R.drawable.ic_tab_sale_center
    /**
     * Set by setupWithConfig. It is null until then, which makes refreshView use defaultImageRes.
     */
    private var itemConfig: BottomTabItemConfig? = null

    init {
        inflate(context, R.layout.main_tab_center_item, this)
        imageView = findViewById(R.id.tab_image)
    }

    /**
     * Selection changes from MainBottomTabView arrive here and swap the icon immediately.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        refreshView()
    }

    fun playFirstTimeAnim() {
        Glide.with(context.applicationContext)
            .asDrawable()
            .load(defaultImageGifRes)
            .placeholder(defaultImageRes)
            .listener(OneShotGifListener {
                refreshView()
            })
            .into(imageView)
    }

    private fun playFirstTimeAnim(url: String?) {
        // Without a launch URL, this plays the bundled animation, the same one the public overload
        // uses.
        val finalUrl = if (url.isNullOrEmpty()) defaultImageGifRes else url
        Glide.with(context.applicationContext)
            .asDrawable()
            .load(finalUrl)
            .placeholder(defaultImageRes)
            .listener(OneShotGifListener {
                refreshView()
            })
            .into(imageView)
    }

    override fun setupWithConfig(config: BottomTabItemConfig?) {
        // Stored before the animation starts, so refreshView sees it when the animation callback
        // fires.
        itemConfig = config
        playFirstTimeAnim(config?.launchIcon)
    }

    private fun refreshView() {
        val imageUrl = if (isSelected) {
            itemConfig?.selectedIcon
        } else {
            itemConfig?.icon
        }
        if (imageUrl.isNullOrEmpty()) {
            imageView.setImageResource(defaultImageRes)
        } else {
            imageView.loadImage(imageUrl, defaultImageRes)
        }
    }
}
