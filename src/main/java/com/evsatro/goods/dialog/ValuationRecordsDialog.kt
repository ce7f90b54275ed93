/*
 * Shows valuation records in a bottom dialog with paged loading, and passes logout, load-more and
 * item taps to one host listener. The host answers each loadMore call by passing that page to
 * setRecordsData. The shared page counter then decides whether the data replaces or extends the
 * list, whether the empty hint shows, and how the load-more footer finishes.
 */
package com.evsatro.goods.dialog

import android.content.Context
import android.view.View
import android.widget.TextView

import com.evsatro.core.utils.ScreenUtils
import com.evsatro.goods.R
import com.evsatro.goods.entity.ValuationRecordItemEntity
import com.evsatro.goods.ui.adapter.ValuationRecordAdapter
import com.evsatro.res.badgeview.DisplayUtil
import com.evsatro.res.dialog.BaseBottomDialog
import com.evsatro.res.extension.attachOnItemClickListener
import com.evsatro.res.view.SimpleSpaceItemDecoration
import com.evsatro.res.view.saixuan.MaxRecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * 估值记录
 * */
class ValuationRecordsDialog(context: Context) : BaseBottomDialog(context) {

    private val mAdapter by lazy(LazyThreadSafetyMode.NONE) { ValuationRecordAdapter() }
    private var tvDataEmpty: TextView? = null
    private var refreshLayout: SmartRefreshLayout? = null

    /**
     * Current page, starting at 1 and only ever increased in this class.
     */
    private var mPageNum = 1

    override fun layoutResId(): Int? = R.layout.dialog_valuation_records

    override fun initContentView(): View? = null

    override fun initView() {
        tvDataEmpty = findViewById(R.id.tv_data_empty)
        findViewById<View>(R.id.tv_logout)?.setOnClickListener {
            mICommunicationListener?.logout()
        }
        initRefreshLayout()
        initRecordsRvView()
    }

    private fun initRefreshLayout() {
        refreshLayout = findViewById<SmartRefreshLayout>(R.id.refresh_layout)?.apply {
            setOnLoadMoreListener {
                // Pre-increment so the listener gets the new page: the first pull asks for page 2.
                mICommunicationListener?.loadMore(++mPageNum)
            }
        }
    }

    private fun initRecordsRvView() {
        val itemMarginXY = DisplayUtil.dp2px(context, 12f)
        findViewById<MaxRecyclerView>(R.id.rv_records)?.apply {
            // Caps the list at 60% of the screen height, e.g. 1200 px on a 2000 px screen.
            setMaxHeight((ScreenUtils.getScreenHeight() * 0.6).toInt())
            addItemDecoration(SimpleSpaceItemDecoration(0, itemMarginXY, itemMarginXY, itemMarginXY))
            adapter = mAdapter

            // Only taps on the tv_item_game_release child are forwarded, and the item comes from
            // getItemOrNull, so the listener must accept a null item.
            attachOnItemClickListener(this, R.id.tv_item_game_release) { _, position, _ ->
                mICommunicationListener?.onItemClick(mAdapter.getItemOrNull(position))
                true
            }
        }
    }

    /**
     * Page 1 replaces the list even when the data is null or empty; later pages append only
     * non-empty data.
     */
    fun setRecordsData(data: List<ValuationRecordItemEntity>?) {
        if (mPageNum == 1) {
            mAdapter.addNewDataList(data)
        } else {
            if (!data.isNullOrEmpty()) mAdapter.addData(data)
        }
        // The empty hint is only shown when the first page has no records
        tvDataEmpty?.visibility = if (mPageNum == 1) {
            if (data.isNullOrEmpty()) View.VISIBLE else View.GONE
        } else View.GONE
        // Null or empty data on any page marks the footer as having no more data, so an empty page
        // 3 ends paging.
        if (data.isNullOrEmpty()) {
            refreshLayout?.finishLoadMoreWithNoMoreData()
        } else {
            refreshLayout?.finishLoadMore()
        }
    }

    interface ICommunicationListener {
        fun logout()
        fun loadMore(pageNum: Int)
        fun onItemClick(itemData: ValuationRecordItemEntity?)
    }

    /**
     * Holds a single listener: each add call replaces it, and while it is null every callback is
     * skipped.
     */
    private var mICommunicationListener: ICommunicationListener? = null

    fun addOnCommunicationListener(listener: ICommunicationListener?) {
        this@ValuationRecordsDialog.mICommunicationListener = listener
    }
}
