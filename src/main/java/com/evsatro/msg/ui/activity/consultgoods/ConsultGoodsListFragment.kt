/*
 * Shows one list of goods in a refreshable list, either browse records or collections depending on
 * the position argument, and lets the user send a goods number to the host or open the goods
 * detail page. The refresh and load-more listeners set mIsRefresh and call getData, which asks the
 * view model for data. The list the view model posts back through mGoodsListLiveData is then
 * replaced or appended in subscribeData, according to that same flag. The first onResume triggers
 * the first load, and the host registers the send action through addOnSendGoodsCallback.
 */
package com.evsatro.msg.ui.activity.consultgoods

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.alibaba.android.arouter.launcher.ARouter
import com.evsatro.base.base.mvvm.BaseFragment
import com.evsatro.core.utils.GsonUtils
import com.evsatro.msg.BR
import com.evsatro.msg.R
import com.evsatro.msg.databinding.MsgFragmentConsultGoodsListBinding
import com.evsatro.msg.ui.adapter.ConsultGoodsListAdapter
import com.evsatro.res.extension.attachOnItemClickListener
import com.evsatro.res.view.SimpleSpaceItemDecoration
import unnamed.getDp

class ConsultGoodsListFragment : BaseFragment<MsgFragmentConsultGoodsListBinding, ConsultGoodsListViewModel>() {

    companion object {

        private const val KEY_POSITION = "position"

        /**
         * position = 0是浏览记录，否则是收藏
         */
        @JvmStatic
        fun newInstance(position: Int): ConsultGoodsListFragment {
            val fragment = ConsultGoodsListFragment()
            val arguments = Bundle()
            // The literal key must stay equal to KEY_POSITION, which initParam reads back; a
            // missing argument falls back to 0, the browse-record list.
            arguments.putInt("position", position)
            fragment.arguments = arguments
            return fragment
        }
    }

    private var mPosition: Int = 0

    private val mAdapter by lazy(LazyThreadSafetyMode.NONE) { ConsultGoodsListAdapter() }

    /**
     * Cleared on the first onResume so the initial load happens once, not on every return to the
     * fragment.
     */
    private var mIsFirstLoad: Boolean = true
    /**
     * Starts true so the first load is treated as a refresh: the adapter data is replaced and the
     * empty view is updated.
     */
    private var mIsRefresh: Boolean = true
    private var mOnSendGoodsCallback: ((goodsNo: String) -> Unit)? = null

    fun addOnSendGoodsCallback(action: (goodsNo: String) -> Unit) {
        mOnSendGoodsCallback = action
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Once the callback is dropped here, a recreated view sends nothing until the host calls
        // addOnSendGoodsCallback again.
        mOnSendGoodsCallback = null
    }

    override fun onResume() {
        super.onResume()
        if (mIsFirstLoad) {
            mIsFirstLoad = false
            getData()
        }
    }

    override fun initContentView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.msg_fragment_consult_goods_list
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initParam() {
        super.initParam()
        mPosition = arguments?.getInt(KEY_POSITION, 0) ?: 0
    }

    override fun initUi() {
        super.initUi()
        initRefreshLayout()
        initGoodsRvView()
    }

    override fun subscribeData() {
        super.subscribeData()
        viewModel.mGoodsListLiveData.observe(this, { list ->
            binding.apply {
                refreshLayout.finishRefresh()
                // A refresh replaces the whole list; a null list from a failed request counts as
                // empty, which hides the list and shows llNoData.
                if (mIsRefresh) {
                    mAdapter.addNewDataList(list)
                    refreshLayout.finishLoadMore()
                    refreshLayout.isVisible = !list.isNullOrEmpty()
                    llNoData.isVisible = list.isNullOrEmpty()
                } else {
                    mAdapter.addData(list ?: emptyList())
                    // On load-more, an empty or null page ends paging so the footer reports no
                    // more data; otherwise another page can still be requested.
                    if (list.isNullOrEmpty()) {
                        refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        refreshLayout.finishLoadMore()
                    }
                }
            }
        })
    }

    private fun initRefreshLayout() {
        binding.apply {
            refreshLayout.apply {
                if (mPosition == 0) {
                    // Browse records come back in one unpaged request, so only the collections
                    // list can load more.
                    setEnableLoadMore(false)
                }
                setOnRefreshListener {
                    mIsRefresh = true
                    getData()
                }
                setOnLoadMoreListener {
                    mIsRefresh = false
                    getData()
                }
            }
        }
    }

    private fun initGoodsRvView() {
        binding.run {
            val padding = 12.getDp()
            rvGoods.run {
                // Adds 12 dp of spacing on every side of each item.
                addItemDecoration(SimpleSpaceItemDecoration(padding, padding, padding, padding))
                adapter = mAdapter
                attachOnItemClickListener(R.id.tv_item_send_goods) { _, position, view ->
                    mAdapter.getItemOrNull(position)?.let { goodsRes ->
                        if (view.id == R.id.tv_item_send_goods) {
                            mOnSendGoodsCallback?.invoke(goodsRes.goodsNo)
                        } else {
                            ARouter.getInstance().build("/goods/GoodsDetails")
                                    .withLong("gameId", goodsRes.gameId)
                                    .withString("goodsNo", goodsRes.goodsNo)
                                    .withString("propsData", GsonUtils.toJson(goodsRes))
                                    .withString("click_location", "咨询商品列表")
                                    .navigation()
                        }
                    }

                    true
                }
            }
        }
    }

    private fun getData() {
        // Position 0 loads browse records; any other position loads a collections page, with
        // mIsRefresh deciding whether paging restarts at page 1.
        if (mPosition == 0) {
            viewModel.getBrowseRecords()
        } else {
            viewModel.getCollections(mIsRefresh)
        }
    }
}
