/*
 * Pages through a fixed list of feedback entries, each page showing an avatar and a text.
 * instantiateItem inflates a page, adds it to the container and fills it. The returned view itself
 * is the page key: isViewFromObject compares it by identity and destroyItem removes it from the
 * container.
 */
package com.evsatro.main.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.evsatro.main.R

import kotlin.Pair

import unnamed.getDp

internal class FeedbackBannerPagerAdapter(private val feedbackList: List<Pair<Int, String>>) :
    PagerAdapter() {
    override fun getCount(): Int {
        return feedbackList.size
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val itemView =
            LayoutInflater.from(container.context)
                .inflate(R.layout.main_item_feedback_banner, container, false)
        container.addView(itemView)
        bindData(itemView, position)
        return itemView
    }

    private fun bindData(view: View, position: Int) {
        // The pair's Int is passed to Glide as the avatar model, which uses Glide's resource-id
        // overload. The String becomes the content text.
        val (first, second) = feedbackList[position]
        val avatarView = view.findViewById<ImageView>(R.id.iv_item_avatar)
        // Corners are rounded by the pixel value that getDp gives for 20.
        Glide.with(avatarView.context).load(first)
            .transform(RoundedCorners(20.getDp()))
            .into(avatarView)
        view.findViewById<TextView>(R.id.tv_item_content).text = second
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }
}
