/*
 * Shows a mixed collection list of date headers, goods rows and footers in a RecyclerView, and
 * diffs each submitted list with CollectionItemDiff. Each entry's subtype picks a view type
 * constant. That constant then picks the layout and holder in onCreateViewHolder, and the matching
 * bind call in onBindViewHolder. Selection is kept on each goods entity's isSelect flag, so
 * selectAll, isAllSelected and the getSelected queries all read or write the goods objects inside
 * currentList. Edit mode and isCheck are adapter fields handed to every goods holder when it
 * binds, so changing them needs a full rebind.
 */
package com.evsatro.other.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.evsatro.other.R
import com.evsatro.other.databinding.ItemCollectionDateBinding
import com.evsatro.other.databinding.ItemCollectionFooterBinding
import com.evsatro.other.enity.CollectionItem
import com.evsatro.other.enity.GameDetailEntity
import com.evsatro.other.ui.viewholder.GoodsCollectionDateHolder
import com.evsatro.other.ui.viewholder.GoodsCollectionFooterHolder
import com.evsatro.other.ui.viewholder.GoodsCollectionViewHolder

class GoodsCollectionAdapter() :
    ListAdapter<CollectionItem, RecyclerView.ViewHolder>(CollectionItemDiff) {
    private var requestOptions: RequestOptions? = null

    // 编辑状态
    private var editorStatus = false
    private var mDeleteClickListener: OnDeleteClickLister? = null
    private var onItemChangeListener: OnItemChangeListener? = null


    // 全选标志
    private var isCheck = false


    /**
     * requestOptions is declared null just above, so this block always builds the Glide options:
     * RGB_565 decoding, an error-image placeholder and caching of all disk variants.
     */
    init {
        if (requestOptions == null) {
            requestOptions = RequestOptions()
                .format(DecodeFormat.PREFER_RGB_565)
                .placeholder(R.mipmap.img_goods_list_error)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
        }
    }

    /**
     * Every row is redrawn because goods holders only learn editorStatus when they are bound.
     */
    fun isEditorStatus(editorStatus: Boolean) {
        this.editorStatus = editorStatus
        notifyDataSetChanged()
    }

    /**
     * These constants link getItemViewType to onCreateViewHolder, and any other value makes
     * onCreateViewHolder throw.
     */
    companion object {
        //item的状态 1：时间 2：商品 3：底部
        private const val ITEM_TYPE_DATE = 1
        private const val ITEM_TYPE_GOODS = 2
        private const val ITEM_TYPE_FOOTER = 3
    }

    /**
     * Flags are changed in place on entities already in currentList and no new list is submitted,
     * so DiffUtil is not involved. notifyDataSetChanged is what makes the holders rebind and show
     * the new state.
     */
    fun selectAll(select: Boolean) {
        val list = currentList
        for (item in list) {
            if (item is CollectionItem.GoodsItem) {
                item.goods.isSelect = select
            }
        }
        notifyDataSetChanged()
    }

    /**
     * 获取全选状态
     *
     * @return true全选 false未全选
     */
    fun isAllSelected(): Boolean {
        // An empty list counts as fully selected. Non-goods entries also count as selected, so a
        // list holding only date headers and a footer returns true as well.
        if (currentList.isEmpty()) {
            return true
        }

        return currentList.all { item ->
            when (item) {
                is CollectionItem.GoodsItem -> item.goods.isSelect
                else -> true
            }
        }
    }

    /**
     * The count comes from building the full selected list, so it matches getSelectedGoodsList
     * entry for entry.
     */
    fun getSelectedCount(): Int {
        return getSelectedGoodsList().size
    }

    /**
     * 获取已经选择的商品列表
     */
    fun getSelectedGoodsList(): List<GameDetailEntity> {
        // Keeps only goods entries whose isSelect is true, in display order.
        return currentList.mapNotNull { item ->
            when (item) {
                is CollectionItem.GoodsItem -> {
                    if (item.goods.isSelect) item.goods else null
                }

                else -> null
            }
        }
    }

    /**
     * 获取已经选择的商品编号
     *
     * @return 商品编号
     */
    fun getSelectedGoodsNumList(): List<String> {
        // Returns one goodsNo per selected entity, in the same order as getSelectedGoodsList.
        return getSelectedGoodsList().map { it.goodsNo }
    }

    /**
     * 按位置获取商品列表
     *
     * @param positions 索引
     */
    fun getGoodsListByPosition(positions: Set<Int>): List<GameDetailEntity> {
        // Positions are indices into the mixed list. Indices that land on date or footer entries,
        // or fall outside the list, are dropped. For example, with [date, goods A, goods B] and
        // {0, 2}, the result is [B].
        return currentList.mapIndexedNotNull { idx, item ->
            when {
                idx in positions && item is CollectionItem.GoodsItem -> item.goods
                else -> null
            }
        }
    }

    fun getAllGoodsList(): List<GameDetailEntity> {
        return currentList.mapNotNull { item ->
            when (item) {
                is CollectionItem.GoodsItem -> item.goods
                else -> null
            }
        }
    }

    /**
     * 获取所有商品项数量
     * 
     * @return 商品项数量
     */
    fun getGoodsItemCount(): Int {
        // Only goods entries are counted, so the result is lower than itemCount whenever headers
        // or footers are present.
        return currentList.count { it is CollectionItem.GoodsItem }
    }

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is CollectionItem.DateItem -> ITEM_TYPE_DATE
            is CollectionItem.GoodsItem  -> ITEM_TYPE_GOODS
            is CollectionItem.FooterItem -> ITEM_TYPE_FOOTER
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_TYPE_DATE -> {
                val binding = ItemCollectionDateBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                GoodsCollectionDateHolder(binding)
            }

            // Goods rows inflate the layout directly, and their holder receives a plain View
            // instead of a binding.
            ITEM_TYPE_GOODS -> {
                val itemView = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_collection,
                    parent,
                    false
                )
                GoodsCollectionViewHolder(itemView)
            }

            ITEM_TYPE_FOOTER -> {
                val binding = ItemCollectionFooterBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                GoodsCollectionFooterHolder(binding)
            }

            else -> throw IllegalArgumentException("Unknown view type: $viewType")
        }
    }

    override fun onBindViewHolder(holderItem: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (item) {
            is CollectionItem.GoodsItem -> {
                // The cast holds because getItemViewType gave this position the goods view type,
                // so onCreateViewHolder created a GoodsCollectionViewHolder for it.
                val holder = holderItem as GoodsCollectionViewHolder
                val goods = item.goods

                // New forwarding listeners are built on every bind. They read the adapter's
                // listener fields only at the moment of a click, so a listener set after binding
                // still receives events.
                holder.bind(
                    goods,
                    holderItem.itemView.context,
                    position,
                    isCheck,
                    editorStatus,
                    object : GoodsCollectionViewHolder.OnItemChangeListener {
                        override fun itemOnChange() {
                            onItemChangeListener?.itemOnChange()
                        }
                    },
                    object : GoodsCollectionViewHolder.OnDeleteClickListener {
                        override fun onDeleteClick(view: View, position: Int) {
                            mDeleteClickListener?.onDeleteClick(view, position)
                        }
                    }
                )
            }

            is CollectionItem.DateItem -> {
                (holderItem as GoodsCollectionDateHolder).bind(item)
            }

            is CollectionItem.FooterItem -> {
                (holderItem as GoodsCollectionFooterHolder).bind(item)
            }
        }
    }

    fun addData(listEntityList: List<GameDetailEntity>?) {
        // 暂未实现
    }



    /**
     * Passing null stops change callbacks, because the forwarders call it with a safe call.
     */
    fun setOnItemChangeListener(listener: OnItemChangeListener?) {
        this.onItemChangeListener = listener
    }

    interface OnItemChangeListener {
        fun itemOnChange()
    }

    /**
     * Receives the view and the position that GoodsCollectionViewHolder reports when its delete
     * control is clicked.
     */
    interface OnDeleteClickLister {
        fun onDeleteClick(view: View?, position: Int)
    }

    /*
     * 设置删除按钮监听
     */
    fun setOnDeleteClickListener(listener: OnDeleteClickLister?) {
        // Passing null silences delete clicks, because the forwarder in onBindViewHolder uses a
        // safe call.
        this.mDeleteClickListener = listener
    }

}
