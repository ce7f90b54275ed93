package com.evsatro.other.utils

import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONObject
import com.evsatro.base.utils.ExposureEventTracker
import com.evsatro.other.enity.CollectionItem
import com.evsatro.other.ui.adapter.GoodsCollectionAdapter

/**
 * Reports the goods rows of the collection list as seen ("商品卡片曝光"), each goods number once
 * until clearExposedItems(). A row counts when any part of it is on screen; the check runs after
 * each layout and each scroll of the window, so it also works while the list sits inside a
 * scroll view. The adapter and the page number are read when a report is made.
 */
class GoodsCollectionExposureTracker(
    private val pageName: String,
    private val adapterProvider: () -> GoodsCollectionAdapter?,
    private val pageProvider: () -> Int
) {
    private val exposedGoodsNos = mutableSetOf<String>()
    private val visibleRect = Rect()
    private var recyclerView: RecyclerView? = null

    fun attach(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        recyclerView.viewTreeObserver.addOnGlobalLayoutListener { reportVisibleGoods() }
        recyclerView.viewTreeObserver.addOnScrollChangedListener { reportVisibleGoods() }
    }

    /** Forgets what was reported, so the rows on screen are reported again. */
    fun clearExposedItems() {
        exposedGoodsNos.clear()
    }

    private fun reportVisibleGoods() {
        val list = recyclerView ?: return
        val adapter = adapterProvider() ?: return
        val items = adapter.currentList
        val exposure = mutableListOf<JSONObject>()
        for (i in 0 until list.childCount) {
            val child = list.getChildAt(i)
            val position = list.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || position >= items.size) continue
            val item = items[position] as? CollectionItem.GoodsItem ?: continue
            val goodsNo = item.goods.goodsNo ?: continue
            if (!child.getLocalVisibleRect(visibleRect) || !exposedGoodsNos.add(goodsNo)) continue
            exposure.add(JSONObject().apply {
                this["goods_no"] = goodsNo
                this["page"] = pageProvider()
                this["show_rank"] = items.subList(0, position + 1).count { it is CollectionItem.GoodsItem }
                this["show_type"] = "goods"
                this["gameId"] = item.goods.gameId
            })
        }
        if (exposure.isEmpty()) return
        val params = HashMap<String, Any?>()
        params["module_id"] = "collection"
        params["exposure_goods"] = exposure
        ExposureEventTracker.ExposureEvent("商品卡片曝光", pageName, System.currentTimeMillis(), params)
    }
}
