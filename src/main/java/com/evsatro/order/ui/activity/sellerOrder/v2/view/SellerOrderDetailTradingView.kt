/*
 * Shows the in-progress card of a seller order: a step progress bar, the current step name, a
 * foldable list of steps and a chat or customer-service button. setOrderDetailData stores the
 * entity and sets the button's label and visibility, and the button's click later reads that
 * stored entity to call the listener given to addViewListener. setOrderFlowData stores the raw
 * step list, hides the whole card when that list is empty, and then fills the progress bar and the
 * list. Fold and unfold clicks rebuild the list from the stored steps.
 */
package com.evsatro.order.ui.activity.sellerOrder.v2.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.evsatro.order.R
import com.evsatro.order.databinding.OrderViewSellerOrderDetailTradingBinding
import com.evsatro.order.entity.SellerOrderDetailNodeItemInfo
import com.evsatro.order.entity.SellerOrderDetailsEntity
import com.evsatro.order.ui.adapter.SellerOrderDetailTradingStepAdapter
import com.evsatro.res.extension.attachOnItemClickListener

internal class SellerOrderDetailTradingView : LinearLayout, ISellerOrderDetailView {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        orientation = VERTICAL
        setBackgroundResource(R.drawable.style_white_round12)
        mViewBinding = OrderViewSellerOrderDetailTradingBinding.bind(
            View.inflate(context, R.layout.order_view_seller_order_detail_trading, this)
        )

        initView()

    }

    private val mViewBinding: OrderViewSellerOrderDetailTradingBinding

    /**
     * While this is null, button clicks do nothing.
     */
    private var mListener: ISellerOrderDetailViewListener? = null

    /**
     * Set by setOrderDetailData and read only when the button is clicked, so a click always uses
     * the latest entity.
     */
    private var mOrderDetailsEntity: SellerOrderDetailsEntity? = null

    /**
     * Raw list including steps with a null status; handleStepsInfoList reads it, so it must be
     * assigned before initStepsInfoRvView runs.
     */
    private var mFlowList: List<SellerOrderDetailNodeItemInfo>? = null

    private fun initView() {
        with(mViewBinding) {
            // A group id takes priority over the customer-service id; setOrderDetailData hides the
            // button when both are empty.
            tvJoinChatGroup.setOnClickListener {
                val imGroupId = mOrderDetailsEntity?.imGroupId ?: ""
                val imCustomerService = mOrderDetailsEntity?.imCustomerService ?: ""

                if (imGroupId.isNotEmpty()) {
                    mListener?.onJoinChatGroup(imGroupId)
                } else {
                    mListener?.onContactCustomerService(imCustomerService)
                }
            }

        }
    }

    private fun initParentStepsView(flowList: List<SellerOrderDetailNodeItemInfo>?) {
        with(mViewBinding) {

            // A null or empty list hides the scroll view holding the progress bar and leaves the
            // bar itself untouched.
            val isShow = !flowList.isNullOrEmpty()

            horizontalScrollView.visibility = if (isShow) VISIBLE else GONE

            if (isShow) {

                // Any exception thrown while configuring viewStepProgress is caught and ignored,
                // so the bar keeps whatever state it had reached.
                try {

                    flowList?.let {

                        viewStepProgress.apply {

                            // 设置步骤总数
                            setStepCount(it.size)

                            // 设置标签
                            setStepLabels(it.map { it.name ?: "" })

                            // 设置当前步骤，没有进行中的步骤时取最后一步
                            val currentPosition =
                                it.indexOfFirst { it.status == 0 }.let { index ->
                                    if (index == -1) it.size - 1 else index
                                }

                            // This uses the unfiltered list, so steps with a null status still
                            // count here. For statuses [1,1,0,null] the index is 2; for [1,1,1] no
                            // step has status 0, so -1 becomes the last index, 2.
                            setCurrentIndex(currentPosition)


                        }

                    }

                } catch (_: Exception) {
                }

            }

        }
    }

    /**
     * 初始化步骤信息适配器
     */
    private fun initStepsInfoRvView(flowList: List<SellerOrderDetailNodeItemInfo>?) {
        flowList ?: return

        // Unlike the progress bar, the list and the current-step name skip steps whose status is
        // null.
        val validFlowList = flowList.filter { it.status != null }

        // This is the name of the first step with status 0. If no such step exists or its name is
        // null, the text is empty and its row is hidden.
        val currentStepName = validFlowList.firstOrNull { it.status == 0 }?.name
            ?: ""

        with(mViewBinding) {

            llCurrentStepName.isVisible = currentStepName.isNotEmpty()

            tvCurrentStepName.text = currentStepName

            // 订单流程
            if (validFlowList.size > 1) {
                // With valid steps A, B, C this starts collapsed as [C, 展开]; a single step is
                // shown as it is, with no toggle row.
                handleStepsInfoList(false)
            } else {
                mAdapter.addDataList(validFlowList)
            }

            // Removing the animator makes the list swap on each fold or unfold appear at once.
            rvStepsInfo.itemAnimator = null
            rvStepsInfo.adapter = mAdapter

            rvStepsInfo.attachOnItemClickListener(intArrayOf(R.id.tv_item_fold)) { _, _, view ->
                when (view.id) {
                    R.id.tv_item_fold -> {
                        // The toggle row's action comes from the clicked view's tag: "展开" expands
                        // and "收起" collapses. Any other tag does nothing.
                        when (view.tag as? String) {
                            "展开" -> {
                                handleStepsInfoList(true)
                            }

                            "收起" -> {
                                handleStepsInfoList(false)
                            }
                        }
                    }
                }

                true
            }



        }


    }

    /**
     * Passing true lists every valid step newest first, followed by a "收起" row. Passing false
     * lists only the newest step, followed by an "展开" row. If no flow list is stored, nothing
     * changes.
     */
    private fun handleStepsInfoList(isFold: Boolean) {

        val validFlowList = mFlowList?.filter { it.status != null } ?: return


        val addList = ArrayList<SellerOrderDetailNodeItemInfo>().apply {

            if (!isFold) {
                addAll(validFlowList.reversed().take(1))
                add(getLastOrderFlowItem("展开"))
            } else {
                addAll(validFlowList.reversed())
                add(getLastOrderFlowItem("收起"))
            }

        }

        mAdapter.addDataList(addList)

    }

    /**
     * The toggle row is an otherwise empty step item whose name holds the toggle label.
     */
    private fun getLastOrderFlowItem(flowName: String) = SellerOrderDetailNodeItemInfo().apply {
        this.name = flowName
    }


    /**
     * Created on the first fold or fill, and the same adapter is reused by every later call.
     */
    private val mAdapter by lazy(LazyThreadSafetyMode.NONE) {
        SellerOrderDetailTradingStepAdapter()
    }


    override fun setOrderFlowData(flowList: List<SellerOrderDetailNodeItemInfo>?) {

        // An absent or empty step list hides the whole card.
        val visibility = if (flowList.isNullOrEmpty()) GONE else VISIBLE

        setVisibility(visibility)
        mFlowList = flowList

        initParentStepsView(flowList)
        initStepsInfoRvView(flowList)


    }

    override fun setOrderDetailData(orderDetailsEntity: SellerOrderDetailsEntity?) {
        mOrderDetailsEntity = orderDetailsEntity

        val imCustomerService = orderDetailsEntity?.imCustomerService
        val imGroupId = orderDetailsEntity?.imGroupId

        // 有群聊ID时展示“进入群聊”，否则展示“联系客服”
        val haveJoinedChatGroup = !imGroupId.isNullOrEmpty()

        mViewBinding.tvJoinChatGroup.apply {

            text = if (haveJoinedChatGroup) "进入群聊" else "联系客服"

            // The button is hidden only when neither a group id nor a customer-service id is
            // present.
            visibility =
                if (haveJoinedChatGroup || !imCustomerService.isNullOrEmpty()) VISIBLE else GONE

        }


    }

    /**
     * Replaces any earlier listener; passing null stops clicks from reaching one.
     */
    override fun addViewListener(listener: ISellerOrderDetailViewListener?) {
        mListener = listener
    }
}
