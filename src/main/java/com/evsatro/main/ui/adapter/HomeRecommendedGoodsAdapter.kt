/*
 * Backs a RecyclerView of recommended goods with one mutable list of HomeRecommendedGoodsEntity,
 * where each entity's viewType picks the layout and view holder that onCreateViewHolder builds.
 * initItemWH computes one cell size that is passed to every holder except the footer, so it has to
 * run before the first holders are created or they get 0 by 0. The mutating methods change
 * mDataList first and then send the matching RecyclerView notification. The load-status footer is
 * an ordinary entity with viewType -100, added after the other rows and handled by the footer
 * helpers.
 */
package com.evsatro.main.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evsatro.main.databinding.MainItemRecommendedGoodsActivityBinding
import com.evsatro.main.databinding.MainItemRecommendedGoodsBinding
import com.evsatro.main.databinding.MainItemRecommendedGoodsFooterBinding
import com.evsatro.main.databinding.MainItemRecommendedGoodsQuestionsBinding
import com.evsatro.main.databinding.MainItemRecommendedGoodsSkeletonBinding
import com.evsatro.main.databinding.MainItemRecommendedGoodsTransactionBinding
import com.evsatro.main.entity.HomeRecommendedGoodsEntity
import com.evsatro.main.ui.adapter.vh.IRecommendedGoodsVHMode
import com.evsatro.main.ui.adapter.vh.RecommendedGoodsActivityVH
import com.evsatro.main.ui.adapter.vh.RecommendedGoodsFooterVH
import com.evsatro.main.ui.adapter.vh.RecommendedGoodsQuestionVH
import com.evsatro.main.ui.adapter.vh.RecommendedGoodsSkeletonVH
import com.evsatro.main.ui.adapter.vh.RecommendedGoodsTransactionVH
import com.evsatro.main.ui.adapter.vh.RecommendedGoodsVH
import com.evsatro.res.magicindicator.buildins.UIUtil

// View types: 1 activity, 3 question, 4 transaction, -100 footer load status, -101 skeleton, others goods.
class HomeRecommendedGoodsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var itemWidth = 0
    private var itemHeight = 0
    fun initItemWH(context: Context) {
        // Two columns share the screen width minus 36 dp. For example, on a 1080 px screen where
        // 36 dp is 108 px, the width is (1080 - 108) / 2 = 486 px, and the height below is 486 *
        // 230 / 170 = 657 px after integer division.
        itemWidth = (UIUtil.getScreenWidth(context) - UIUtil.dip2px(context, 36.0)) / 2
        itemHeight = itemWidth * 230 / 170
    }

    private val mDataList = mutableListOf<HomeRecommendedGoodsEntity>()
    /**
     * Hands out the backing list itself, so edits made through it send no notifications.
     */
    val dataList: MutableList<HomeRecommendedGoodsEntity>
        get() = mDataList

    fun addNewDataList(dataList: Collection<HomeRecommendedGoodsEntity>?) {
        // A caller may pass back the list from dataList, and clearing first would empty the
        // collection being read, so its contents are copied before the clear.
        if (mDataList === dataList) {
            if (!dataList.isNullOrEmpty()) {
                val copyList = dataList.toMutableList()
                mDataList.clear()
                mDataList.addAll(copyList)
            } else {
                mDataList.clear()
            }
        } else {
            mDataList.clear()
            if (!dataList.isNullOrEmpty()) {
                mDataList.addAll(dataList)
            }
        }
        // Uses a full refresh because any number of rows may have been replaced.
        notifyDataSetChanged()
    }

    fun addData(item: HomeRecommendedGoodsEntity) {
        mDataList.add(item)
        notifyItemInserted(mDataList.size - 1)
        compatibilityDataSizeChanged(1)
    }

    fun addData(position: Int, item: HomeRecommendedGoodsEntity) {
        mDataList.add(position, item)
        notifyItemInserted(position)
        compatibilityDataSizeChanged(1)
    }

    fun addData(newDataList: Collection<HomeRecommendedGoodsEntity>) {
        mDataList.addAll(newDataList)
        // 刷新被添加的position位置，size为添加的，以及刷新被添加影响到position往后的item
        notifyItemRangeInserted(mDataList.size - newDataList.size, newDataList.size)
        compatibilityDataSizeChanged(newDataList.size)
    }

    fun setData(index: Int, data: HomeRecommendedGoodsEntity) {
        // Indexes at or past the end are ignored rather than appended.
        if (index >= mDataList.size) return
        mDataList[index] = data
        notifyItemChanged(index)
    }

    fun removeAt(position: Int) {
        try {
            if (position < mDataList.size) {
                mDataList.removeAt(position)
                notifyItemRemoved(position)
                compatibilityDataSizeChanged(0)
                // Rows after the removed one have moved down by one, so everything from position
                // to the new end is rebound.
                notifyItemRangeChanged(position, mDataList.size - position)
            }
        } catch (e: Exception) {
        }
    }

    fun addFooterItem(footerLoadStatus: Int = 0) {
        // Only one footer is added at a time: if the last row is already a footer, nothing
        // happens. On an empty list itemCount - 1 is -1, getItemOrNull gives null, and the footer
        // is added.
        if (isFooterItem(itemCount - 1)) return
        // isFooterItem, removeFooterItem and onCreateViewHolder all treat viewType -100 as the
        // footer.
        val item = HomeRecommendedGoodsEntity(-100, footerLoadStatus = footerLoadStatus)
        addData(itemCount, item)
    }

    fun updateFooterItem(footerLoadStatus: Int) {
        if (isFooterItem(itemCount - 1)) {
            val footerItem = getItem(itemCount - 1)
            // The entity is changed in place and written back through setData only so that
            // notifyItemChanged rebinds the footer. An unchanged status sends no notification.
            if (footerItem.footerLoadStatus == null || footerItem.footerLoadStatus != footerLoadStatus) {
                footerItem.footerLoadStatus = footerLoadStatus
                setData(itemCount - 1, footerItem)
            }
        }
    }

    fun removeFooterItem() {
        // Searches the whole list, not just the end, and removes only the first footer it finds.
        val removePosition = mDataList.indexOfFirst {
            it.viewType == -100
        }
        if (removePosition != -1) {
            removeAt(removePosition)
        }
    }

    fun isFooterItem(position: Int): Boolean {
        val item = getItemOrNull(position)
        return item != null && item.viewType == -100
    }

    fun getItem(position: Int): HomeRecommendedGoodsEntity {
        return mDataList[position]
    }

    fun getItemOrNull(position: Int): HomeRecommendedGoodsEntity? {
        return mDataList.getOrNull(position)
    }

    /**
     * Forces a full refresh when the list size now equals the size argument. That happens when an
     * add started from an empty list (adding 3 items gives size 3 == 3) or when removeAt, which
     * passes 0, has removed the last item.
     */
    private fun compatibilityDataSizeChanged(size: Int) {
        if (mDataList.size == size) {
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Unlisted viewType values fall through to the plain goods layout.
        return if (viewType == 1) {
            val viewBinding = MainItemRecommendedGoodsActivityBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            RecommendedGoodsActivityVH(itemWidth, itemHeight, viewBinding)
        } else if (viewType == 3) {
            val viewBinding = MainItemRecommendedGoodsQuestionsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            RecommendedGoodsQuestionVH(itemWidth, itemHeight, viewBinding)
        } else if (viewType == 4) {
            val viewBinding = MainItemRecommendedGoodsTransactionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            RecommendedGoodsTransactionVH(itemWidth, itemHeight, viewBinding)
        } else if (viewType == -100) {
            val viewBinding = MainItemRecommendedGoodsFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            RecommendedGoodsFooterVH(viewBinding)
        } else if (viewType == -101) {
            val viewBinding = MainItemRecommendedGoodsSkeletonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            RecommendedGoodsSkeletonVH(itemWidth, itemHeight, viewBinding)
        } else {
            val viewBinding = MainItemRecommendedGoodsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            RecommendedGoodsVH(itemWidth, itemHeight, viewBinding)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    /**
     * Only holders that implement IRecommendedGoodsVHMode receive the entity; any other holder
     * keeps its inflated content.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? IRecommendedGoodsVHMode)?.setData(getItem(position))
    }
}
