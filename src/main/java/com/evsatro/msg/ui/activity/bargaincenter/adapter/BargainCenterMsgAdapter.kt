/*
 * Backs the bargain center message list. It keeps the messages, plus a basic-info entity and an
 * events entity, and passes all three to every holder that implements IBargainMsgVHMode.
 * getItemViewType asks BargainCenterMsgViewTypeUtils for a type, and BargainMsgVHFactory builds
 * the holder for it. Each insert skips items whose id is already in the list. Clicks from
 * BargainMsgActionVH rows go through a wrapper that forwards to the single listener held here.
 */
package com.evsatro.msg.ui.activity.bargaincenter.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evsatro.msg.entity.BargainCenterBasicInfoEntity
import com.evsatro.msg.entity.BargainCenterEventsEntity
import com.evsatro.msg.entity.BargainCenterMsgEntity
import com.evsatro.msg.ui.activity.bargaincenter.viewholder.BargainMsgActionVH
import com.evsatro.msg.ui.activity.bargaincenter.viewholder.BargainMsgVHFactory
import com.evsatro.msg.ui.activity.bargaincenter.viewholder.IBargainMsgVHMode

class BargainCenterMsgAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The wrappers made in onBindViewHolder read this field when a click happens. A listener set
     * after rows are bound still receives their clicks.
     */
    private var mActionClickListener: BargainMsgActionVH.OnActionClickListener? = null

    fun setOnActionClickListener(listener: BargainMsgActionVH.OnActionClickListener?) {
        mActionClickListener = listener
    }

    private var mBasicInfoEntity: BargainCenterBasicInfoEntity? = null

    /**
     * Rebinds only the rows whose exEntity.tipsType is SELLER_RESET_PRICE; other rows keep the
     * entity they were last bound with.
     */
    fun setBargainCenterBasicInfoEntity(basicInfoEntity: BargainCenterBasicInfoEntity) {
        mBasicInfoEntity = basicInfoEntity
        // 通知重置定价类消息 item 刷新对应字段
        notifySellerResetPriceItemsChanged()
    }

    private fun notifySellerResetPriceItemsChanged() {
        // Rows with a null exEntity never match, so they are not refreshed.
        val positions = mDataList.withIndex()
            .filter { it.value.exEntity?.tipsType == "SELLER_RESET_PRICE" }
            .map { it.index }
        for (position in positions) {
            notifyItemChanged(position)
        }
    }

    private var mEventsEntity: BargainCenterEventsEntity? = null

    /**
     * Triggers no refresh, so the new value reaches only rows bound after this call.
     */
    fun setBargainCenterEventsEntity(eventsEntity: BargainCenterEventsEntity?) {
        mEventsEntity = eventsEntity
    }

    private val mDataList: MutableList<BargainCenterMsgEntity> = ArrayList()

    /**
     * Returns the backing list itself. Edits made through it skip every notify call.
     */
    val dataList: MutableList<BargainCenterMsgEntity>
        get() = mDataList

    fun addNewDataList(data: Collection<BargainCenterMsgEntity>?) {
        // If the caller passes dataList itself, clearing first would empty the source. So that
        // case copies the items before clearing and refilling.
        if (data !== mDataList) {
            mDataList.clear()
            if (!data.isNullOrEmpty()) {
                mDataList.addAll(data)
            }
        } else {
            if (data!!.isNotEmpty()) {
                val list = ArrayList(data)
                mDataList.clear()
                mDataList.addAll(list)
            } else {
                mDataList.clear()
            }
        }
        notifyDataSetChanged()
    }

    fun addData(item: BargainCenterMsgEntity) {
        // An item whose id is already present is dropped silently, with no notify.
        val isExist = mDataList.filter { it.id == item.id }.size > 0
        if (isExist) return
        mDataList.add(item)
        notifyItemInserted(mDataList.size - 1)
        compatibilityDataSizeChanged(1)
    }

    fun addData(position: Int, item: BargainCenterMsgEntity) {
        val isExist = mDataList.filter { it.id == item.id }.size > 0
        if (isExist) return

        // position must lie in 0..size, otherwise ArrayList.add throws.
        mDataList.add(position, item)
        notifyItemInserted(position)
        compatibilityDataSizeChanged(1)
    }

    fun addData(position: Int, newDataList: Collection<BargainCenterMsgEntity>) {
        // Only ids already in the list are filtered. Duplicates inside newDataList are all
        // inserted. Any exception is swallowed, for example an out-of-range position, which leaves
        // the list unchanged.
        try {
            val ids = mDataList.map { it.id } // 只收集一次 id
            val filteredList = newDataList.filter { it.id !in ids } // 过滤重复数据
            mDataList.addAll(position, filteredList) // 批量插入新数据
            notifyItemRangeInserted(position, filteredList.size) // 一次性通知更新
            compatibilityDataSizeChanged(filteredList.size) // 健壮性检查
        } catch (e: Exception) {
        }
    }

    fun addData(newDataList: Collection<BargainCenterMsgEntity>) {
        try {
            val ids = mDataList.map { it.id } // 只收集一次 id
            val filteredList = newDataList.filter { it.id !in ids } // 过滤重复数据
            mDataList.addAll(filteredList) // 批量插入新数据
            // The range starts at the old size. Example: 5 rows plus 3 new ones gives size 8, and
            // the range starts at 8 − 3 = 5 with a count of 3.
            notifyItemRangeInserted(mDataList.size - filteredList.size, filteredList.size) // 一次性通知更新
            compatibilityDataSizeChanged(filteredList.size) // 健壮性检查
        } catch (e: Exception) {
        }
    }

    fun setData(index: Int, data: BargainCenterMsgEntity) {
        // Indexes at or past the end are ignored. No new row is added here.
        if (index >= mDataList.size) return
        mDataList[index] = data
        notifyItemChanged(index)
    }

    fun removeAt(position: Int) {
        if (position >= mDataList.size) return
        mDataList.removeAt(position)
        notifyItemRemoved(position)
        // Passing 0 means a full refresh happens only when the removal leaves the list empty.
        compatibilityDataSizeChanged(0)
        // Rebinds every row after the removed one so holders see their shifted positions.
        notifyItemRangeChanged(position, mDataList.size - position)
    }

    fun getItem(position: Int): BargainCenterMsgEntity {
        return mDataList[position]
    }

    fun getItemOrNull(position: Int): BargainCenterMsgEntity? {
        return mDataList.getOrNull(position)
    }

    /**
     * Equality means the list held nothing before the change. Example: an empty list plus 2 added
     * items gives size 2 == 2, so the whole list is refreshed. An empty list with 0 added also
     * matches.
     */
    private fun compatibilityDataSizeChanged(size: Int) {
        val dataSize = mDataList.size
        if (dataSize == size) {
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BargainMsgVHFactory.createViewHolder(parent, viewType)
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItemOrNull(position)
        // Messages whose currentUser is true are laid out on the right side.
        val isSelfText = (item?.currentUser == true)
        // A missing version counts as 1; any version above 1 is shown as unsupported.
        val isUnsupported = (item?.version ?: 1) > 1
        return BargainCenterMsgViewTypeUtils.getViewType(item?.exEntity, isSelfText, isUnsupported)
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // Clears focus left inside a recycled row so it is not carried into the row's next
        // binding.
        holder.itemView.findFocus()?.clearFocus() // 强制清除可能残留的焦点
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders that don't implement IBargainMsgVHMode receive no data.
        val helper = holder as? IBargainMsgVHMode
        helper?.setData(mBasicInfoEntity, getItem(position), mEventsEntity)

        if (holder is BargainMsgActionVH) {
            // A new forwarding object is set on each bind, so a reused holder always sends clicks
            // to mActionClickListener.
            holder.setOnActionClickListener(object : BargainMsgActionVH.OnActionClickListener {
                override fun onShowSellerValuationDialog(valuationId: String?) {
                    mActionClickListener?.onShowSellerValuationDialog(valuationId)
                }

                override fun onShowCounterOfferSettingDialog(basicInfoEntity: BargainCenterBasicInfoEntity?) {
                    mActionClickListener?.onShowCounterOfferSettingDialog(basicInfoEntity)
                }

                override fun onShowSellerCounterOfferDialog() {
                    mActionClickListener?.onShowSellerCounterOfferDialog()
                }
            })
        }
    }
}
