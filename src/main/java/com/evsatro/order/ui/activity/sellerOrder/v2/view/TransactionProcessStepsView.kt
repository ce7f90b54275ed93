/*
 * Draws the order's transaction steps as a row of icon-and-name items and opens a dialog with the
 * step list when the expand control is tapped. setOrderFlowData drops steps with a null status,
 * keeps the result for the dialog, and rebuilds the row from it. Each step's status picks its icon
 * and text colour, and its position decides which connector lines show.
 */
package com.evsatro.order.ui.activity.sellerOrder.v2.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.evsatro.order.R
import com.evsatro.order.databinding.OrderViewTransactionProcessStepsBinding
import com.evsatro.order.entity.SellerOrderDetailNodeItemInfo
import com.evsatro.order.ui.dialog.SellerOrderDetailTransactionStepDialog
import unnamed.getDp

/**
 * 交易流程步骤view
 */
class TransactionProcessStepsView : ConstraintLayout, ISellerOrderDetailView {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val view = View.inflate(context, R.layout.order_view_transaction_process_steps, this)
        mViewBinding = OrderViewTransactionProcessStepsBinding.bind(view)

        initView()
    }

    private val mViewBinding: OrderViewTransactionProcessStepsBinding

    /**
     * Holds only steps with a non-null status. The same list feeds the row and the dialog.
     */
    private var mFlowList: List<SellerOrderDetailNodeItemInfo>? = null

    private fun initView() {
        mViewBinding.apply {

            // If no data has been set yet, the dialog receives an empty list.
            tvExpandInfo.setOnClickListener {
                context.let { ctx ->
                    SellerOrderDetailTransactionStepDialog(ctx).show(mFlowList.orEmpty())
                }
            }
        }
    }

    private fun initParentStepsView(flowList: List<SellerOrderDetailNodeItemInfo>?) {


        mViewBinding.apply {

            // Clearing first keeps repeated calls from stacking rows of old steps.
            llParentSteps.removeAllViews()

            // Each item is inflated without a parent; its layout params come from the addView call
            // below.
            flowList?.forEachIndexed { index, orderDetailTransactionFlowInfo ->

                LayoutInflater.from(context)
                    .inflate(
                        R.layout.order_item_seller_order_detail_trading_parent_step,
                        null
                    )?.also {

                        val layoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ).apply {

                            // Only a lone step gets a 12dp start margin; with two or more steps,
                            // no item gets a margin.
                            marginStart = if (flowList.size == 1) getDp(12) else 0

                        }

                        llParentSteps.addView(it, layoutParams)

                        val ivItemStep = it.findViewById<ImageView>(R.id.iv_item_step)
                        val tvItemStepName = it.findViewById<TextView>(R.id.tv_item_step_name)

                        // Status 0 marks the current step with its own icon and red text, and 1
                        // marks a completed step. Any other status keeps the item layout's
                        // defaults.
                        when (orderDetailTransactionFlowInfo.status) {
                            0 -> {
                                ivItemStep?.setImageResource(R.drawable.order_icon_order_current_step)
                                tvItemStepName?.setTextColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.colorE60F0F
                                    )
                                )
                            }

                            1 -> {
                                ivItemStep?.setImageResource(R.drawable.order_icon_order_completed_step)
                            }

                            else -> {}
                        }

                        // Connector lines appear only between steps: the first item has no left
                        // line and the last has no right line, so a single step shows neither.
                        it.findViewById<View>(R.id.view_item_step_left_line)?.apply {
                            visibility =
                                if (index == 0) View.GONE else View.VISIBLE
                        }

                        it.findViewById<View>(R.id.view_item_step_right_line)?.apply {
                            visibility =
                                if (index == flowList.size - 1) View.GONE else View.VISIBLE
                        }

                        tvItemStepName?.text = orderDetailTransactionFlowInfo.name

                    }
            }
        }
    }


    override fun setOrderFlowData(flowList: List<SellerOrderDetailNodeItemInfo>?) {

        // Steps with a null status are removed before both the row and the dialog use the list.
        this.mFlowList = flowList?.filter { it.status != null }

        this.initParentStepsView(this.mFlowList)

    }

}
