/*
 * Feeds a ViewPager whose pages each show one pre-split list of games in its own RecyclerView,
 * backed by a new GuideSelectGameAdapter. Pages are supplied through addDataList, one inner list
 * per page. A tap on a game is resolved to an entity through getItemOrNull and forwarded to the
 * callback set with addOnItemClickListener. The inflated page view is itself the object ViewPager
 * tracks, which is why destroyItem and isViewFromObject work directly on it.
 */
package com.evsatro.launch.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import com.evsatro.base.common.GameEntity
import com.evsatro.launch.R
import com.evsatro.res.extension.attachOnItemClickListener
import com.evsatro.res.magicindicator.buildins.UIUtil
import com.evsatro.res.view.SimpleSpaceItemDecoration

class GuideSelectGamePagerAdapter(private val context: Context) : PagerAdapter() {

    /**
     * Gap along the main axis, computed once and shared by every page's decoration.
     */
    private val mainAxisSpace = UIUtil.dip2px(context, 4.0.toDouble())
    /**
     * Splits the width left over after 304dp into four, e.g. a 1080px screen where 304dp is 912px
     * gives (1080 - 912) / 4 = 42px.
     */
    private val crossAxisSpace = (UIUtil.getScreenWidth(context) - UIUtil.dip2px(context, 304.0)) / 4

    /**
     * Stays null until set; taps are then resolved but not reported.
     */
    private var mOnItemClickListener: ((GameEntity) -> Unit)? = null
    /**
     * Each element is the game list for one page, so getCount equals the number of pages.
     */
    private val mDataList: MutableList<List<GameEntity>> = mutableListOf()

    @SuppressLint("NotifyDataSetChanged")
    fun addDataList(list: Collection<List<GameEntity>>?) {
        mDataList.clear()
        if (list.isNullOrEmpty()) {
            notifyDataSetChanged()
            return
        }
        mDataList.addAll(list)
        notifyDataSetChanged()
    }

    fun addOnItemClickListener(action: ((item: GameEntity) -> Unit)?) {
        mOnItemClickListener = action
    }

    override fun getCount(): Int = mDataList.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Inflated without a parent; it is attached to the container explicitly below.
        val view = LayoutInflater.from(context).inflate(R.layout.launch_item_select_game_pager, null)

        // If the layout has no rv_games view, the setup is skipped and the page is added empty.
        view.findViewById<RecyclerView>(R.id.rv_games)?.run {
            setHasFixedSize(true)
            addItemDecoration(
                SimpleSpaceItemDecoration(
                    0,
                    0,
                    mainAxisSpace,
                    crossAxisSpace
                )
            )

            // Each page gets a new adapter that copies its page's list through addDataList.
            val gameAdapter = GuideSelectGameAdapter()
            gameAdapter.addDataList(mDataList[position])
            adapter = gameAdapter

            // The second listener argument is treated as an adapter position, so a position
            // outside the page's list produces no callback.
            attachOnItemClickListener { _, item, _ ->
                gameAdapter.getItemOrNull(item)?.run {
                    mOnItemClickListener?.invoke(this)
                }
                true
            }
        }
        // The same view is added and returned, so destroyItem can remove it and isViewFromObject
        // can match it.
        container.addView(view)
        return view
    }

}
