/*
 * Shows a bottom-anchored dialog that cannot be cancelled and lists the seller's packages for one
 * goods number in a vertical list. Set the public fields before show(), because onCreate inflates
 * the layout, wires up the adapter and at once requests the list using goodsNo. The fetched list
 * is kept in packageEntityList and passed to the adapter together with contentObj. Tapping an item
 * opens a SendOrderPackageDialog that carries the item, its position and the context fields copied
 * from this dialog. When that dialog reports a successful edit, this dialog closes as well.
 */
package com.evsatro.msg.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.JSONObject
import com.evsatro.base.base.BaseApiService
import com.evsatro.base.http.ApiDisposableObserver
import com.evsatro.core.entity.GoodsDetailsEntity
import com.evsatro.core.entity.PackageEntity
import com.evsatro.core.http.RetrofitClient
import com.evsatro.core.utils.RxUtils
import com.evsatro.msg.R
import com.evsatro.msg.databinding.DialogSelectPackageBinding
import com.evsatro.msg.ui.adapter.SelectPackageAdapter

import kotlin.LazyThreadSafetyMode

/**
 * 选择包装对话框
 */
class SelectPackageDialog(context: Context) : Dialog(context, R.style.DialogStyle) {

    // ViewBinding实例 - 使用 lateinit 延迟初始化
    private lateinit var mViewBinding: DialogSelectPackageBinding
    
    var contentObj: JSONObject? = null
    var goodsDetailsEntity: GoodsDetailsEntity? = null
    var groupId: String? = null
    var groupType: String? = null
    /**
     * Sent as the only request parameter, and read once in onCreate, so changing it after the
     * dialog is first shown does not reload the list.
     */
    var goodsNo: String? = ""
    var packageEntityList: List<PackageEntity> = ArrayList()

    // 使用lazy委托初始化适配器
    private val mAdapter: SelectPackageAdapter by lazy(LazyThreadSafetyMode.NONE) {
        SelectPackageAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 使用 ViewBinding 初始化布局
        mViewBinding = DialogSelectPackageBinding.inflate(LayoutInflater.from(context))
        setContentView(mViewBinding.root)
        
        // 调整窗口大小
        adjustWindowSize()

        // 初始化视图
        initView()

        // 设置对话框属性
        setCancelable(false)
        // With cancelling turned off, Back and outside touches do nothing. The close icon, or a
        // successful edit in the follow-up dialog, dismisses it instead.
        setCanceledOnTouchOutside(false)

        sellerSkuList()
    }

    private fun adjustWindowSize() {
        window?.apply {
            val params = attributes
            // 设置对话框在底部显示
            params.gravity = Gravity.BOTTOM
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT // 自适应高度
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes = params
            setWindowAnimations(R.style.PickerAnim)
        }
    }

    /**
     * 初始化视图
     */
    private fun initView() {
        // 使用 ViewBinding 直接访问视图
        mViewBinding.dialogImgClose.setOnClickListener {
            dismiss()
        }

        // 设置RecyclerView
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.VERTICAL
        mViewBinding.selectPackageRecycler.layoutManager = layoutManager
        mViewBinding.selectPackageRecycler.adapter = mAdapter

        // 设置适配器监听器
        mAdapter.setOnItemOperateListener(object : SelectPackageAdapter.OnItemOperateListener {
            override fun onItemClick(item: PackageEntity, position: Int) {
                // Each tap builds a new follow-up dialog and copies the current field values into
                // it, so later changes to this dialog's fields do not reach a dialog that is
                // already open.
                val sendOrderPackageDialog = SendOrderPackageDialog(context)
                sendOrderPackageDialog.packageEntity = item
                sendOrderPackageDialog.position = position
                sendOrderPackageDialog.goodsDetailsEntity = goodsDetailsEntity
                sendOrderPackageDialog.contentObj = contentObj
                sendOrderPackageDialog.groupId = groupId
                sendOrderPackageDialog.groupType = groupType
                sendOrderPackageDialog.onEditSuccessListener = object :
                    SendOrderPackageDialog.OnEditSuccessListener {
                    override fun onEditSuccess() {
                        // The isShowing check skips dismiss() when this dialog has already been
                        // closed, for example through its close icon while the follow-up dialog
                        // stayed open.
                        if (isShowing) {
                            dismiss()
                        }
                    }
                }
                sendOrderPackageDialog.show()
            }
        })
    }

    private fun sellerSkuList() {
        val params = HashMap<String, Any?>()
        params["goodsNo"] = goodsNo
        RetrofitClient.getInstance().create(BaseApiService::class.java)
            .sellerSkuList(params)
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any?>() {
                override fun onResult(t: Any?) {
                    // A null, non-list or empty result leaves the adapter untouched, so on the
                    // first load the list simply stays empty.
                    if (t is List<*> && t.isNotEmpty()) {
                        packageEntityList = t as List<PackageEntity>
                        mAdapter.setData(contentObj, packageEntityList)
                        mAdapter.notifyDataSetChanged()
                    }
                }
            })
    }
}
