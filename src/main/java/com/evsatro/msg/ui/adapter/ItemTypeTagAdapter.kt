/*
 * Shows category tags in a RecyclerView with single selection and, unless showAll is set, a
 * trailing cell that asks for more categories. When more than nine categories are held, only the
 * first eight are shown and the ninth cell becomes the more cell, so the strip never exceeds nine
 * cells; with nine or fewer, all are shown. Both cell kinds use one layout, and the holder
 * switches the text, arrow and background for each kind. The selection lives in selectedItem, is
 * matched by id, and is cleared whenever setData replaces the list.
 */
package com.evsatro.msg.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evsatro.base.common.PublishCategoriesBean
import com.evsatro.msg.R

class ItemTypeTagAdapter(
    private val data: MutableList<PublishCategoriesBean> = ArrayList(),
    private val showAll: Boolean = false,
    private val onTagClick: (PublishCategoriesBean) -> Unit,
    private val onSelectMoreClick: () -> Unit
) : RecyclerView.Adapter<ItemTypeTagAdapter.TagViewHolder>() {

    companion object {
        private const val MAX_DISPLAY_COUNT = 9
        private const val PREFIX_COUNT_WHEN_MORE = 8
        private const val TYPE_NORMAL = 0
        private const val TYPE_MORE = 1
    }

    /**
     * Matched against rows by id rather than by reference, so a different bean instance with the
     * same id still shows as selected.
     */
    private var selectedItem: PublishCategoriesBean? = null

    fun getSelected(): PublishCategoriesBean? = selectedItem

    fun setSelected(item: PublishCategoriesBean?) {
        selectedItem = item
        notifyDataSetChanged()
    }

    fun setData(list: List<PublishCategoriesBean>?) {
        // A previous selection is dropped because it may not exist in the new list; a null list
        // leaves the adapter empty.
        selectedItem = null
        data.clear()
        list?.let { data.addAll(it) }
        notifyDataSetChanged()
    }

    private fun getDisplayList(): List<PublishCategoriesBean> {
        return when {
            showAll -> data
            // For example, 12 categories give the first 8 here; the returned sublist is a view
            // over data, not a copy.
            data.size > MAX_DISPLAY_COUNT -> data.subList(0, PREFIX_COUNT_WHEN_MORE.coerceAtMost(data.size))
            else -> data
        }
    }

    private fun needShowMore(): Boolean {
        return !showAll && data.size > MAX_DISPLAY_COUNT
    }

    override fun getItemCount(): Int {
        val size = getDisplayList().size
        return if (needShowMore()) size + 1 else size
    }

    private fun isMorePosition(position: Int): Boolean {
        // When shown, the more cell sits at the last position, which is index 8 after the prefix
        // of 8.
        return needShowMore() && position == itemCount - 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (isMorePosition(position)) TYPE_MORE else TYPE_NORMAL
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_recycle_type_tag, parent, false)
        return TagViewHolder(view)
    }

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        if (isMorePosition(position)) {
            holder.bindMore()
        } else {
            val bean = getDisplayList()[position]
            val selected = selectedItem
            holder.bind(bean, selected != null && bean.id == selected.id)
        }
    }

    inner class TagViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val llContainer: LinearLayout = itemView.findViewById(R.id.ll_tag_container)
        private val tvTagName: TextView = itemView.findViewById(R.id.tv_tag_name)
        private val ivArrowMore: View = itemView.findViewById(R.id.iv_arrow_more)

        fun bind(entity: PublishCategoriesBean, isSelected: Boolean) {
            tvTagName.text = entity.name ?: ""
            ivArrowMore.visibility = View.GONE

            val bgRes = if (isSelected) {
                R.drawable.style_bgffffff_linee60f0f_round5
            } else {
                R.drawable.style_f7f7f7_round4
            }
            llContainer.setBackgroundResource(bgRes)

            // Tapping stores the selection on the adapter and rebinds every row so the old
            // highlight clears, then reports the tapped bean.
            llContainer.setOnClickListener {
                selectedItem = entity
                notifyDataSetChanged()
                onTagClick(entity)
            }
        }

        fun bindMore() {
            tvTagName.text = "选择更多"
            ivArrowMore.visibility = View.VISIBLE
            llContainer.setBackgroundResource(R.drawable.style_f7f7f7_round4)
            // Tapping the more cell leaves the selection unchanged and only calls
            // onSelectMoreClick.
            llContainer.setOnClickListener {
                onSelectMoreClick()
            }
        }
    }
}
