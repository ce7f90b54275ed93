/*
 * Shows a recommended-goods row that lists question titles. The holder can be forced to a fixed
 * size at creation, and each bind rebuilds a vertical list with one inflated question view per
 * entity, setting that view's title text.
 */
package com.evsatro.main.ui.adapter.vh

import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evsatro.main.R
import com.evsatro.main.databinding.MainItemRecommendedGoodsQuestionsBinding
import com.evsatro.main.entity.HomeRecommendedGoodsEntity

class RecommendedGoodsQuestionVH constructor(
    private val itemWidth: Int,
    private val itemHeight: Int,
    private val viewBinding: MainItemRecommendedGoodsQuestionsBinding
) : RecyclerView.ViewHolder(viewBinding.root), IRecommendedGoodsVHMode {

    /**
     * Both dimensions must be non-zero to override the inflated layout's size.
     */
    init {
        if (itemWidth != 0 && itemHeight != 0) {
            itemView.layoutParams = (itemView.layoutParams as RecyclerView.LayoutParams).apply {
                width = itemWidth
                height = itemHeight
            }
        }
    }

    override fun setData(itemData: HomeRecommendedGoodsEntity?) {
        val questionsEntities = itemData?.questionsEntities
        // Clearing first is needed because the holder is recycled; without it, titles from an
        // earlier item would stay above the new ones.
        viewBinding.llItemQuestions.removeAllViews()
        questionsEntities?.forEach {
            // Inflating with a null parent drops the layout root's own params, so explicit
            // match-parent width and wrap-content height params are passed when the view is added.
            val view = LayoutInflater.from(viewBinding.root.context)
                .inflate(R.layout.main_item_goods_question, null)
                ?.apply {
                    val layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    viewBinding.llItemQuestions.addView(
                        this,
                        layoutParams
                    )
                }
            // A null question list leaves the container empty, and each entity adds exactly one
            // row.
            val tvItemQuestionContent = view?.findViewById<TextView?>(R.id.tv_item_question_content)
            tvItemQuestionContent?.text = it.title
        }
    }
}
