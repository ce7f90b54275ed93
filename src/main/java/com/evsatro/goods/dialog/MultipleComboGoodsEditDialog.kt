/*
 * Bottom dialog for managing the packages of one goods item: listing, adding, editing, deleting,
 * setting the main package and enabling or disabling. Each change is a server request whose
 * success handler calls sellerSkuList. That call reloads the list by goodsDetailsEntity.goodsNo
 * and refreshes both the adapter and the add button's state. The add and edit child dialogs report
 * success through listeners, which trigger the same reload. goodsDetailsEntity should be set
 * before initView runs, because the first request reads goodsNo from it.
 */
package com.evsatro.goods.dialog

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evsatro.base.http.ApiDisposableObserver
import com.evsatro.core.entity.GoodsDetailsEntity
import com.evsatro.core.entity.PackageEntity
import com.evsatro.core.http.RetrofitClient
import com.evsatro.core.utils.RxUtils
import com.evsatro.core.utils.toast.Toaster
import com.evsatro.goods.R
import com.evsatro.goods.base.GoodsApiService
import com.evsatro.goods.ui.adapter.MultipleComboGoodsEditAdapter
import com.evsatro.res.dialog.BaseBottomDialog
import com.evsatro.res.dialog.DoubleButtonDialogBuilder

/**
 * Desc: 编辑商品-套餐信息
 */
class MultipleComboGoodsEditDialog(context: Context) : BaseBottomDialog(context) {

    private val mAdapter by lazy(LazyThreadSafetyMode.NONE) { MultipleComboGoodsEditAdapter() }
    /**
     * Replaced with the latest non-empty list from sellerSkuList. It is never changed in place.
     */
    var packageEntityList: List<PackageEntity> = ArrayList()


    override fun layoutResId(): Int? = R.layout.dialog_multiple_combo_edit_goods
    override fun initContentView(): View? = null
    var goodsDetailsEntity: GoodsDetailsEntity? = null

    /**
     * Kept as a field so the list callback can change the button's label, enabled state and
     * colour. It is null until initView finds the view.
     */
    var tvAddCombo: TextView? = null

    override fun initView() {
        // This load starts before tvAddCombo is looked up. Because the callback only reaches the
        // button through safe calls, a null field skips the button update and does not fail.
        sellerSkuList()
        findViewById<ImageView>(R.id.dialog_close).setOnClickListener {
            dismiss()
        }

        // 添加套餐
        tvAddCombo = findViewById<TextView>(R.id.tv_add_combo)
        tvAddCombo?.setOnClickListener {

            val addComboGoodsDialog = AddComboGoodsDialog(context)
            addComboGoodsDialog.goodsDetailsEntity = goodsDetailsEntity
            // The child dialog receives the number of packages shown now. For example, 3 rows pass
            // 3.
            addComboGoodsDialog.packageNUm = mAdapter.itemCount
            addComboGoodsDialog.onEditSuccessListener = object :
                AddComboGoodsDialog.OnEditSuccessListener {
                override fun onEditSuccess() {
                    // 更新套餐展示
                    sellerSkuList()
                }

            }
            addComboGoodsDialog.show()
        }

        val layoutManager = LinearLayoutManager(context)
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        val recyclerView = findViewById<RecyclerView>(R.id.goods_message_recycler)
        recyclerView.setLayoutManager(layoutManager)
        recyclerView.setAdapter(mAdapter)
        mAdapter.setOnItemOperateListener(object : MultipleComboGoodsEditAdapter.OnItemOperateListener {
            override fun deletePackage(item: PackageEntity, position: Int) {
                // 删除套餐
                if(mAdapter.itemCount == 1){
                    Toaster.show("请确保至少有一个套餐")
                    return
                }
                DoubleButtonDialogBuilder(context)
                    .title("确认删除套餐吗？")
                    .message("删除后对应套餐历史数据：名称、价格、库存、套餐销量将被清空")
                    .sureText("确认").cancelText("取消")
                    .setCancelTextColor(com.evsatro.res.R.color.color333333)
                    .setcancelTextDrawable(com.evsatro.res.R.drawable.style_ffffff_ebebeb_round8)
                    .setSureOnClickListener({ view ->
                        deletePackage(item.id,position)
                    })
                    .setCancelOnClickListener {

                    }
                    .build().show()

            }

            override fun editPackage(item: PackageEntity, position: Int) {

                // 编辑套餐
                if (item.isAddVerify) {
                    Toaster.show("请审核完成后再编辑")
                    return
                }
                val editSinglePackageDialog = EditSinglePackageDialog(context)
                editSinglePackageDialog.packageEntity = item
                editSinglePackageDialog.goodsDetailsEntity = goodsDetailsEntity
                editSinglePackageDialog.position = position
                editSinglePackageDialog.onEditSuccessListener = object :
                    EditSinglePackageDialog.OnEditSuccessListener {
                    override fun onEditSuccess() {
                        // 更新套餐展示
                        sellerSkuList()
                    }
                }
                editSinglePackageDialog.show()
            }

            // Both callbacks pass only the package id, plus the flag for enabling, to the matching
            // server request below.
            override fun setMainPackage(item: PackageEntity) {
                setMainPackage(item.id)

            }

            override fun enablePackage(item: PackageEntity, enable: Boolean) {
                enablePackage(item.id, enable)
            }

        })

    }

    /*
     * 设为主套餐
     * @param id 套餐编号
     */
    private fun setMainPackage(id: String) {

        // The request body is a map with the single key "id".
        val hashMap: MutableMap<String?, Any?> = HashMap()
        hashMap.put("id", id)

        RetrofitClient.getInstance().create(GoodsApiService::class.java)
            .setMainPackage(hashMap)
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any>() {
                // The response body is ignored. The list is reloaded first, then the success toast
                // is shown.
                override fun onResult(t: Any) {
                    //更新列表
                    sellerSkuList()
                    Toaster.show("设置成功")
                }
            })
    }

    /*
     * 切换套餐启用状态
     * @param id 套餐编号
     */
    private fun enablePackage(id: String, enable: Boolean) {

        val hashMap: MutableMap<String?, Any?> = HashMap()
        hashMap.put("id", id)

        RetrofitClient.getInstance().create(GoodsApiService::class.java)
            .enablePackage(hashMap)
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any>() {
                // The response body is ignored. The enabled state shown comes from the reloaded
                // list, not from a local change.
                override fun onResult(t: Any) {
                    //更新列表
                    sellerSkuList()
                }
            })
    }

    /*
     * 删除套餐
     * @param id 套餐编号
     */
    private fun deletePackage(id: String,position:Int) {

        val hashMap: MutableMap<String?, Any?> = HashMap()
        hashMap.put("id", id)

        RetrofitClient.getInstance().create(GoodsApiService::class.java)
            .deletePackage(hashMap)
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any>() {
                // The row is not removed locally. The list is rebuilt from the server's reply.
                override fun onResult(t: Any) {
                    //更新列表
                    sellerSkuList()
                }
            })
    }

    /*
     * 套餐管理  查询卖家商品套餐列表
     */
    fun sellerSkuList() {
        val hashMap: MutableMap<String?, Any?> = HashMap()
        // If goodsDetailsEntity is null, the request sends a null goodsNo.
        hashMap["goodsNo"] = goodsDetailsEntity?.goodsNo

        RetrofitClient.getInstance().create(GoodsApiService::class.java)
            .sellerSkuList(hashMap)
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any>() {
                override fun onResult(t: Any) {
                    // A response that is not a List becomes null. Element types are not checked.
                    val event: List<PackageEntity>? = t as? List<PackageEntity>
                    // A null or empty result returns early, so the previous rows and button state
                    // stay on screen.
                    if (event.isNullOrEmpty()) {
                        return
                    }
                    packageEntityList = event
                    mAdapter.setData(packageEntityList)
                    mAdapter.notifyDataSetChanged()
                    // Ten is the cap. Nine packages leave the button active, while ten or more
                    // disable it, grey it out and change its text.
                    if (mAdapter.itemCount >= 10) {
                        tvAddCombo?.setText("最多添加10个套餐")
                        tvAddCombo?.isEnabled = false
                        tvAddCombo?.setTextColor(Color.parseColor("#cccccc"))
                    } else {
                        tvAddCombo?.setText("+ 添加套餐")
                        tvAddCombo?.isEnabled = true
                        tvAddCombo?.setTextColor(Color.parseColor("#333333"))
                    }
                }
            })
    }
}
