/*
 * Shows a horizontally scrolling row of exclusive-goods zone cards, each holding its own
 * horizontal list of goods. setExclusiveGoodsData inflates one card per entity into
 * llExclusiveGoods. It sizes each card and sets its margins from the screen width and the item
 * counts, loads the images, wires clicks to onGoodsItemClickListener and sends one exposure event
 * per card. A refresh clears the row first, while a load-more page is appended to the existing
 * cards. The scroll listener calls the registered load-more callback only while mLoadMoreEnabled
 * is true, and each data call resets that flag.
 */
package com.evsatro.main.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.collection.ArrayMap
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.JSONObject
import com.bumptech.glide.Glide
import com.evsatro.base.utils.ExposureEventTracker
import com.evsatro.core.http.UrlConstantConfig
import com.evsatro.core.utils.ConvertUtils
import com.evsatro.core.utils.RecentlyViewedGamesCache
import com.evsatro.core.utils.convertToWebp
import com.evsatro.main.R
import com.evsatro.main.databinding.MainViewExclusiveGoodsAreaBinding
import com.evsatro.main.entity.HomeExclusiveGoodsEntity
import com.evsatro.main.ui.adapter.HomeExclusiveGoodsItemAdapter
import com.evsatro.main.util.LinkTypeUtils
import com.evsatro.res.badgeview.DisplayUtil
import com.evsatro.res.extension.attachOnItemClickListener
import com.evsatro.res.view.SimpleSpaceItemDecoration

class MainExclusiveGoodsAreaView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {
    /**
     * Inflating with this view as the root attaches the layout directly to this view, and the
     * binding wraps the inflated result.
     */
    private val mViewBinding: MainViewExclusiveGoodsAreaBinding = MainViewExclusiveGoodsAreaBinding.bind(View.inflate(context, R.layout.main_view_exclusive_goods_area, this))
    private var mOnLoadMoreListener: (() -> Unit)? = null
    /**
     * Each setExclusiveGoodsData call resets this flag, and a null or empty page sets it to false
     * so scrolling stops asking for more.
     */
    private var mLoadMoreEnabled = true
    private var exclusiveGoodsList: MutableList<HomeExclusiveGoodsEntity>? = mutableListOf()
    init {
        initView()
    }
    private fun initView(){
        // Whenever the scroll view reports through this listener, the callback runs only if the
        // last page had items; with no callback registered nothing happens.
        mViewBinding.horizontalScrollView.setScrollViewListener {
            if (mLoadMoreEnabled){
                mOnLoadMoreListener?.invoke()
            }
        }
    }
    //添加加载更多监听
    fun addOnLoadMoreListener(action: () -> Unit){
        // Only one callback is kept, so a later call replaces the earlier one.
        this.mOnLoadMoreListener = action
    }

    /**
     *  计算个数，和分辨率动态计算比例
     */
    private fun calculateItemWidth(childCount:Int?,listCount:Int):Int{
        // 获取当前屏幕的宽度
        val screenWidthPx = resources?.displayMetrics?.widthPixels
        // A listCount above 2 wins over childCount, so on a 1080 px screen every card is 442 px
        // wide. Without display metrics every card is 167dp wide.
        return if (screenWidthPx != null) {
            if (listCount > 2) {
                // 当商品数量大于2时，每个View的宽度为屏幕宽度的41%
                return (screenWidthPx * 0.41).toInt()
            }
            when {
                // setExclusiveGoodsData passes list.size here, so this null branch is not reached
                // from that caller.
                childCount == null -> 0
                // For example, a single card on a 1080 px screen is 473 px wide.
                childCount == 1 -> (screenWidthPx * 0.438).toInt() //屏幕宽度的43.8%
                // For example, a 1080 px screen at 3x density gives (1080 - 96 - 24) / 2 = 480 px.
                // Together with the margins set below, the two cards fill the width exactly.
                childCount == 2 -> (screenWidthPx - (ConvertUtils.dp2px(16f) * 2) - ConvertUtils.dp2px(8f)) / 2 //两个View时，每个View的宽度为 (屏幕宽度 - 两端间距之和 - 8dp 间距) / 2
                else -> (screenWidthPx * 0.41).toInt()  //其他情况，每个View的宽度为屏幕宽度的41%
            }
        } else {
            //如果无法获取屏幕分辨率，则返回默认宽度
            ConvertUtils.dp2px(167f)
        }
    }

    /**
     *  设置数据
     */
    fun setExclusiveGoodsData(pageNumber: Int,isRefresh: Boolean, list: List<HomeExclusiveGoodsEntity>?,listCount:Int) {
        // A null or empty page disables load-more, and on a refresh it shows the skeleton in place
        // of the row.
        mLoadMoreEnabled = !list.isNullOrEmpty()
        val visibility = if (list.isNullOrEmpty()) View.VISIBLE else View.GONE
        if (isRefresh){
            //下拉刷新时无数据展示骨架屏，有数据则隐藏骨架屏，展示内容
            mViewBinding.viewExclusiveGoodsSkeleton.isVisible = visibility == View.VISIBLE
            // Here visibility is VISIBLE exactly when the page is empty, so the skeleton and the
            // scroll view are always shown opposite to each other.
            mViewBinding.horizontalScrollView.isVisible = !(visibility == View.VISIBLE)
            // Cards are removed only on a refresh, so load-more pages keep adding cards to the
            // same row.
            mViewBinding.llExclusiveGoods.removeAllViews()
        }
        list?.forEachIndexed { index, itemData ->
            //动态创建子View并添加至父控件
            val childView = LayoutInflater.from(context).inflate(R.layout.main_item_exclusive_goods, null)
            // The width depends only on this page's size and listCount, so every card from one
            // call gets the same width.
            val itemWidth = calculateItemWidth(list.size,listCount)
            val params = LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
            //商品数量处理分辨率动态计算
            if (list.size == 2){
                //两个商品的情况下，第一个View的 start 的 margin 是 16dp，最后一个View的 start 是 8dp、end 的 margin 是 16dp
                params.marginStart = if (index == 0) ConvertUtils.dp2px(16f) else ConvertUtils.dp2px(8f)
                params.marginEnd = if (index == 0) 0 else ConvertUtils.dp2px(16f)
            }else{
                //其他情况，最后一个View的 end 的 margin 是 16dp，其他 end 的 margin 为 0
                params.marginEnd = if (index == list.lastIndex) ConvertUtils.dp2px(16f) else 0
                //第一个View刷新时 start 的 margin 是 16dp，加载更多时是 -8dp，其他View的 start 的 margin 是 8dp
                params.marginStart = if (index == 0) { if (isRefresh) ConvertUtils.dp2px(16f) else ConvertUtils.dp2px(-8f) } else { ConvertUtils.dp2px(8f) }
            }
            // On load-more, the previous page's last card still has its 16dp end margin, so a -8dp
            // start margin on the new first card leaves the usual 8dp gap.
            mViewBinding.llExclusiveGoods.addView(childView, params)
            // The same drawable is shown while the image loads and when it fails.
            Glide.with(context).load(itemData.iconV2?.convertToWebp()).placeholder(R.mipmap.img_special_zone_new).error(R.mipmap.img_special_zone_new).into(childView.findViewById<ImageView>(R.id.zone_img))
            Glide.with(context).load(itemData.icon).into(childView.findViewById<ImageView>(R.id.iv_item_exclusive_icon))
            val tvTitle = childView.findViewById<TextView>(R.id.tv_item_exclusive_title)
            tvTitle?.text = itemData.subTitle
            // Each card gets its own adapter, filled only with that entity's goods.
            val itemAdapter = HomeExclusiveGoodsItemAdapter()
            itemAdapter.addDataList(itemData.goods)
            val rvGoods = childView.findViewById<RecyclerView>(R.id.rv_item_exclusive_goods)
            rvGoods?.let {
                it.layoutManager = LinearLayoutManager(it.context, LinearLayoutManager.HORIZONTAL,false)
                it.addItemDecoration(SimpleSpaceItemDecoration(0,0, DisplayUtil.dp2px(it.context,10f),0))
                it.adapter = itemAdapter
                it.attachOnItemClickListener { _, position, _ ->
                    val goodsItem = itemAdapter.getItemOrNull(position)
                    // A tap on a row passes that row's goods item, so its goods number goes into
                    // the link.
                    onGoodsItemClickListener(itemData,goodsItem)
                    true
                }
            }
            // Both branches pass goodsItem unchanged, so a tap on the card acts like a tap on its
            // first goods item, or sends an empty goods number when there are no goods.
            childView.setOnClickListener {
                //点击进入第一个
                val goodsItem = itemAdapter.getItemOrNull(0)
                if (goodsItem != null) {
                    onGoodsItemClickListener(itemData,goodsItem)
                }else{
                    //如果第一个为空就直接进入
                    onGoodsItemClickListener(itemData,null)
                }
            }
            //曝光事件
            val showGoodsList = itemData.goods?.map { it.goodsNo }.orEmpty()
            // Ranks count from 1 and cover every goods item of the entity, not just the visible
            // ones; three goods on page 2 give ranks 1, 2 and 3, each with page 2.
            val exposureGoodsArray = showGoodsList.mapIndexed { index, s ->
                JSONObject().apply {
                    put("goods_no", s)              //商品id
                    put("page", pageNumber)         //页码
                    put("show_rank", index+1)       //展示位置
                    put("show_type", "goods")       //展示类型
                }
            }
            //专属好货曝光埋点
            onExposureEvent(moduleId = itemData.bizType.lowercase(),exposureGoods = exposureGoodsArray)

        }
    }

    private fun onGoodsItemClickListener(itemData: HomeExclusiveGoodsEntity?,
                                         goodsItemData: HomeExclusiveGoodsEntity.ExclusiveGoodsItemEntity?){
        // Every missing value becomes an empty string, so the query string always carries all
        // seven keys.
        val links = itemData?.links
        val goodsNo = goodsItemData?.gameId?:""
        val bizType = itemData?.bizType ?: ""
        val linkType = links?.linkType ?: ""
        val url = links?.url ?: ""
        val cover = links?.cover ?: ""
        val topCover = links?.topCover ?: ""
        val title = itemData?.title ?: ""
        val searchZoneId = itemData?.searchZoneId ?: ""
        val mappingField = itemData?.mappingField ?: ""
        val cacheGameIds = RecentlyViewedGamesCache.getCacheGameIds()
        // The id list stays empty when the cache has zero or one id; for the cached ids 12 and 34
        // it becomes "12,34".
        val ids = if (cacheGameIds.size <= 1) "" else cacheGameIds.joinToString(",")
        val result = links?.params ?: ""
        //拼装参数
        var mParam = "bizType=${bizType}&cover=${cover}&topCover=${topCover}&ids=${ids}&goodsZoneTitle=${title}&searchZoneId=${searchZoneId}&mappingField=${mappingField}"
        // The link's own params, when present, come before the built keys.
        mParam = if (result.isEmpty()) mParam else "$result&$mParam"
        var mUrl = url
        // Only INNER links whose url contains "exclusive" or "buy/goodsZone" are rewritten to the
        // H5 goods-zone path with the goods number. With no goods item this gives
        // ".../buy/goodsZone/6/?", and every other link keeps its url.
        if (linkType == "INNER"){
            if (url.contains("exclusive") || url.contains("buy/goodsZone")){
                mUrl = "${UrlConstantConfig.getAppH5Url()}buy/goodsZone/6/${goodsNo}?"
            }
        }
        //执行跳转
        LinkTypeUtils.performClickLink(context = context,linkType = linkType,url = mUrl,params = mParam)
    }
    /**
     * The event is recorded under the page name "MainActivity", stamped with the current time in
     * milliseconds.
     */
    private fun onExposureEvent(moduleId: String,exposureGoods: List<JSONObject>) {
        val data = ArrayMap<String, Any?>().apply {
            put("module_id", moduleId)
            put("exposure_goods", exposureGoods)
        }
        ExposureEventTracker.ExposureClickEvent("MainActivity", System.currentTimeMillis(), data)
    }

}
