/*
 * Renders the list's footer row as one line of text chosen by the item's load status. Status 1
 * shows a failure message whose retry prompt is tinted red, 2 shows the end-of-list message, and
 * anything else shows the loading message.
 */
package com.evsatro.main.ui.adapter.vh

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evsatro.main.R
import com.evsatro.main.databinding.MainItemRecommendedGoodsFooterBinding
import com.evsatro.main.entity.HomeRecommendedGoodsEntity
import com.evsatro.res.extension.tintFirstTarget

class RecommendedGoodsFooterVH constructor(
    private val viewBinding: MainItemRecommendedGoodsFooterBinding
) : RecyclerView.ViewHolder(viewBinding.root), IRecommendedGoodsVHMode {

    override fun setData(itemData: HomeRecommendedGoodsEntity?) {
        // 1: load failed, 2: no more data, otherwise loading
        val content: CharSequence = when (itemData?.footerLoadStatus) {
            // The failure text ends with the prompt held in tag. tintFirstTarget colors the first
            // occurrence of that prompt, and a null result falls back to the untinted text.
            1 -> {
                val tag = "请重新加载"
                var content: CharSequence = "加载失败，${tag}"
                content = content.tintFirstTarget(
                    tag,
                    ContextCompat.getColor(viewBinding.root.context, R.color.colorE60F0F)
                ) ?: content
                content
            }
            2 -> {
                val content = "没有更多商品了哦～"
                content
            }
            else -> {
                val content = "正在加载中..."
                content
            }
        }
        viewBinding.tvFooterContent.text = content
    }
}
