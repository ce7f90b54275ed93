/*
 * Shows a list of combo packages, and each row holds a nested vertical list driven by
 * ManageEditSingleComboGoodsAdapter for that package's fatherList. The unit name, package number,
 * goods details, the two flags and the image listener are stored on this adapter. They are copied
 * into a brand-new child adapter on every bind, so they must be set before setData (or before a
 * rebind) to reach the rows. Row actions go out through OnItemOperateListener with the bound
 * position: delete, enable toggle, and set-main. Set-main is refused with a toast while the
 * package is disabled.
 */
package com.evsatro.goods.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evsatro.core.entity.GoodsDetailsEntity
import com.evsatro.core.utils.toast.Toaster
import com.evsatro.goods.R
import com.evsatro.goods.databinding.ItemAddComboGoodsBinding
import com.evsatro.goods.entity.FatherGoodsPackageEntity
import com.evsatro.res.switchView.SwitchButton

class AddComboGoodsAdapter(private val mContext: Context) :
    RecyclerView.Adapter<AddComboGoodsAdapter.GoodsEditViewHolder>() {

    // 数据列表
    private var mDataList: MutableList<FatherGoodsPackageEntity> = mutableListOf()

    // 商品单位
    private var unitName: String? = null

    fun getUnitName(): String? {
        return unitName
    }

    fun setUnitName(unitName: String?) {
        this.unitName = unitName
    }

    // 套餐数
    private var packageNUm = 0

    fun getPackageNUm(): Int {
        return packageNUm
    }

    fun setPackageNUm(packageNUm: Int) {
        this.packageNUm = packageNUm
    }

    // 商品详情
    private var goodsDetailsEntity: GoodsDetailsEntity? = null

    fun getGoodsDetailsEntity(): GoodsDetailsEntity? {
        return goodsDetailsEntity
    }

    fun setGoodsDetailsEntity(goodsDetailsEntity: GoodsDetailsEntity?) {
        this.goodsDetailsEntity = goodsDetailsEntity
    }

    // 套餐单价数
    private var unitPriceNum: Boolean = false

    fun getUnitPriceNum(): Boolean {
        return unitPriceNum
    }

    fun setUnitPriceNum(unitPriceNum: Boolean) {
        this.unitPriceNum = unitPriceNum
    }

    // 是否显示单价 true 是，false 否
    private var unitNumPrice: Boolean = false

    fun getUnitNumPrice(): Boolean {
        return unitNumPrice
    }

    fun setUnitNumPrice(unitNumPrice: Boolean) {
        this.unitNumPrice = unitNumPrice
    }

    // 设置数据
    fun setData(list: MutableList<FatherGoodsPackageEntity>) {
        // Swaps in the caller's list and rebinds every row, which also rebuilds every child
        // adapter.
        this.mDataList = list
        notifyDataSetChanged()
    }

    // 创建 ViewHolder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoodsEditViewHolder {
        val binding = ItemAddComboGoodsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GoodsEditViewHolder(binding)
    }

    // 绑定数据到 ViewHolder
    override fun onBindViewHolder(holder: GoodsEditViewHolder, position: Int) {
        val item = mDataList[position]
        holder.binding.imgSelect.setBackgroundResource(R.mipmap.icon_checked_normal)
        // A new child adapter is made on every bind, so any state kept in the previous child for
        // this holder is dropped.
        val childAdapter = ManageEditSingleComboGoodsAdapter(mContext)
        childAdapter.setUnitNumPrice(unitNumPrice)
        childAdapter.setUnitPriceNum(unitPriceNum)
        childAdapter.setUnitName(unitName)
        // Example: packageNUm 2 gives 3 for position 0 and 4 for position 1.
        childAdapter.packageNUm = packageNUm + position + 1
        // A null fatherList shows as an empty child list.
        childAdapter.setData(mDataList[position].fatherList ?: mutableListOf())
        childAdapter.setGoodsDetailsEntity(goodsDetailsEntity)
        // The image listener is handed down only if it was set before this bind; setting it later
        // reaches rows only after they rebind.
        onImageSelectListener?.let {
            childAdapter.setOnImageSelectListener(it)
        }
        holder.binding.comboChildRecycler.layoutManager = createLayoutManager()
        holder.binding.comboChildRecycler.adapter = childAdapter
        holder.binding.imgSelect.setBackgroundResource(R.mipmap.icon_radio_disabled)


        holder.binding.iconDeleteImg.setOnClickListener {
            // Reports the position captured at this bind, not the holder's current adapter
            // position.
            onItemOperateListener?.deletePackage(position)
        }


        holder.binding.tvEnable.text = if (item.isEnable) "已启用" else "未启用"
        // The switch and label are restored from item on each bind because holders are recycled
        // between packages.
        holder.binding.btnSwitch.isOpened = item.isEnable;
        holder.binding.btnSwitch.setOnStateChangedListener(object : SwitchButton.OnStateChangedListener {
            override fun toggleToOn(view: SwitchButton) {
                // Only the switch is changed here; item.isEnable, the label and the set-main check
                // keep their old state until the listener updates the item and the row is rebound.
                holder.binding.btnSwitch.isOpened = true
                onItemOperateListener?.enablePackage(item, true, position)
            }

            override fun toggleToOff(view: SwitchButton) {
                holder.binding.btnSwitch.isOpened = false
                onItemOperateListener?.enablePackage(item, false, position)
            }
        })

        // 选择套餐
        holder.binding.imgSelect.setOnClickListener {
            // 判断套餐是否启用，如果没启用，就不能设置为主套餐
            if (!item.isEnable) {
                Toaster.show("请先启用套餐后再设为主套餐");
                return@setOnClickListener
            }

            onItemOperateListener?.setMainPackage(item, position)
        }

    }

    // 创建Layout，
    private fun createLayoutManager(): LinearLayoutManager? {
        // Returns a fresh vertical LinearLayoutManager for each nested list, because one layout
        // manager cannot be attached to two RecyclerViews.
        var linearLayoutManager: LinearLayoutManager? = null
        if (mContext != null) {
            linearLayoutManager = LinearLayoutManager(mContext)
            linearLayoutManager.orientation = RecyclerView.VERTICAL
        }
        return linearLayoutManager
    }

    // 获取数据列表的大小
    override fun getItemCount(): Int {
        return mDataList.size
    }

    // 自定义的 ViewHolder 类
    inner class GoodsEditViewHolder(val binding: ItemAddComboGoodsBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }

    // 定义接口用于处理套餐操作
    interface OnItemOperateListener {
        fun setMainPackage(item: FatherGoodsPackageEntity, position: Int)
        fun deletePackage(position: Int)
        fun enablePackage(item: FatherGoodsPackageEntity, enable: Boolean, position: Int)
    }

    // 套餐操作监听器
    private var onItemOperateListener: OnItemOperateListener? = null

    // 设置 OnItemOperateListener
    fun setOnItemOperateListener(listener: OnItemOperateListener) {
        this.onItemOperateListener = listener
    }

    // 图片选择监听器
    private var onImageSelectListener: ManageEditSingleComboGoodsAdapter.OnImageSelectListener? =
        null

    // 设置 OnImageSelectListener
    fun setOnImageSelectListener(listener: ManageEditSingleComboGoodsAdapter.OnImageSelectListener?) {
        this.onImageSelectListener = listener
    }


}
