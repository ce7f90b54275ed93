/*
 * Lets the user pick one of four reasons and confirm, then posts the order number and reason code
 * to the manual rebind endpoint. Callers must use show(orderNo, action) so that the order number
 * and success callback are set. onCreate builds the view and attaches the window to the bottom
 * with full width. On success the dialog shows a toast, runs the callback and closes itself.
 */
package com.evsatro.msg.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.collection.ArrayMap
import com.evsatro.base.http.ApiDisposableObserver
import com.evsatro.core.http.RetrofitClient
import com.evsatro.core.loading.Loading
import com.evsatro.core.utils.RxUtils
import com.evsatro.core.utils.toast.Toaster
import com.evsatro.msg.R
import com.evsatro.msg.base.MsgApiService
import com.evsatro.msg.databinding.MsgDialogRebindManualReasonBinding
import com.evsatro.msg.ui.adapter.RebindManualReasonAdapter
import com.evsatro.res.extension.attachOnItemClickListener
import com.evsatro.res.extension.expendTouchArea

/**
 * 撤销自动换绑，跳转人工
 */
class RebindManualReasonDialog(context: Context): Dialog(context, R.style.DialogStyle){
    /**
     * This is assigned in onCreate, and initView and every click handler read it afterwards.
     */
    private lateinit var mViewBinding: MsgDialogRebindManualReasonBinding
    private val mAdapter = RebindManualReasonAdapter()
    private var mOrderNo = ""
    /**
     * This stays 0 until a reason is tapped, so confirming without a choice sends 0. It is kept
     * across later show calls on the same instance.
     */
    private var mReasonType = 0
    private var mCallbackAction:(() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = MsgDialogRebindManualReasonBinding.inflate(LayoutInflater.from(context))
        setContentView(mViewBinding.root)
        adjustWindowSize()
        initView()
    }

    /**
     * 调整窗口参数：宽、高度和Gravity
     */
    private fun adjustWindowSize() {
        window?.let { window ->
            val windowParams = window.attributes.apply {
                gravity = Gravity.BOTTOM
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            window.attributes = windowParams
            window.setWindowAnimations(R.style.PickerAnim)
        }
    }

    private fun initView() {
        mViewBinding.ivClose.apply {
            expendTouchArea(100)
            setOnClickListener {
                dismiss()
            }
        }
        mViewBinding.tvCancel.setOnClickListener {
            dismiss()
        }
        mViewBinding.tvSure.setOnClickListener {
            manualRebind()
        }
        initRvReason()
    }

    private fun initRvReason() {
        val reasonList = ArrayList<Pair<Int, String>>()
        reasonList.add(Pair(1, "多次验证不通过"))
        reasonList.add(Pair(2, "对方配合太慢"))
        reasonList.add(Pair(3, "我想自己换"))
        reasonList.add(Pair(4, "等待时间太久"))
        mAdapter.addDataList(reasonList)
        mViewBinding.rvReason.apply {
            itemAnimator = null
            setHasFixedSize(true)
            adapter = mAdapter
            attachOnItemClickListener { _, position, _ ->
                mAdapter.updateSelectedPosition(position)
                // The row position is mapped to its code: tapping the second row (position 1)
                // gives 2. A position outside the list falls back to 0.
                mReasonType = mAdapter.getDataList().getOrNull(position)?.first ?: 0
                true
            }
        }
    }

    fun show(orderNo: String, action:() -> Unit) {
        // On the first call, super.show() runs onCreate. Setting the fields after it is fine
        // because they are only read when the confirm button is tapped.
        super.show()
        mOrderNo = orderNo
        mCallbackAction = action
    }

    /**
     * 手动换绑
     */
    private fun manualRebind() {
        // The loading indicator started here is stopped in onComplete on the observer below.
        Loading.showLoading(context)
        val map = ArrayMap<String, Any>().apply {
            put("orderNo", mOrderNo)
            put("reasonType", mReasonType)
        }
        RetrofitClient.getInstance().create(MsgApiService::class.java)
            .manualRebind(map)
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object: ApiDisposableObserver<Any>() {
                override fun onResult(t: Any?) {
                    Toaster.showShort("自动换绑已取消，为您切换至人工服务")
                    // If the user closed the dialog while the request was pending, the toast still
                    // appears, but the callback is skipped.
                    if (isShowing) {
                        mCallbackAction?.invoke()
                        dismiss()
                    }
                }

                override fun onComplete() {
                    super.onComplete()
                    Loading.stopLoading()
                }
            })
    }
}
