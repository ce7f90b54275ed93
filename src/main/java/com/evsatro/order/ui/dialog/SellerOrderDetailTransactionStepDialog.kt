/*
 * Shows a list of order transaction steps in a dialog pinned to the bottom of the screen at full
 * width. onCreate inflates the layout, resizes the window, and wires the close button and the step
 * list. show(flowList) opens the dialog and then hands the steps to the adapter that the list
 * uses. The adapter is created lazily, so the list and show get the same instance, whichever of
 * them touches it first.
 */
package com.evsatro.order.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup

import com.evsatro.order.R
import com.evsatro.order.databinding.OrderDialogSellerOrderDetailTransactionStepBinding
import com.evsatro.order.entity.SellerOrderDetailNodeItemInfo
import com.evsatro.order.ui.adapter.SellerOrderDetailTransactionStepAdapter
import com.evsatro.res.extension.expendTouchArea
import com.evsatro.res.view.SimpleSpaceItemDecoration

import unnamed.getDp

/**
 * 交易步骤Dialog
 */
class SellerOrderDetailTransactionStepDialog(context: Context) :
    Dialog(context, R.style.DialogStyle) {
    /**
     * Android calls this once, during the first show, so the binding and the list are ready before
     * any data arrives.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = OrderDialogSellerOrderDetailTransactionStepBinding.inflate(
            LayoutInflater.from(
                context
            )
        )
        setContentView(mViewBinding.root)
        adjustWindowSize()
        initView()
    }

    private fun adjustWindowSize() {
        val window = window
        if (window != null) {
            val params = window.attributes
            params.gravity = Gravity.BOTTOM
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            window.attributes = params
            window.setWindowAnimations(R.style.PickerAnim) //设置dialog的动画
        }
    }

    private fun initView() {
        mViewBinding.ivClose.expendTouchArea(100)
        mViewBinding.ivClose.setOnClickListener { dismiss() }
        initStepsRvView()
    }

    private fun initStepsRvView() {
        mViewBinding.rvSteps.run {
            val spaceDp = 12.getDp()
            addItemDecoration(SimpleSpaceItemDecoration(spaceDp))
            adapter = mAdapter
        }
    }

    private fun initData(flowList: List<SellerOrderDetailNodeItemInfo>) {
        mAdapter.addDataList(flowList)
    }

    private lateinit var mViewBinding: OrderDialogSellerOrderDetailTransactionStepBinding

    /**
     * NONE skips locking, so the adapter must be touched from only one thread.
     */
    private val mAdapter: SellerOrderDetailTransactionStepAdapter by lazy(LazyThreadSafetyMode.NONE) {
        SellerOrderDetailTransactionStepAdapter()
    }

    /**
     * super.show() comes first so that onCreate has already attached the adapter to the list
     * before the data is added.
     */
    fun show(flowList: List<SellerOrderDetailNodeItemInfo>) {
        super.show()
        initData(flowList)
    }
}
