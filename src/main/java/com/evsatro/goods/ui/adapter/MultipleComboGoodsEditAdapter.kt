/*
 * Shows a RecyclerView list of combo packages for editing, one row per PackageEntity, and passes
 * row actions to one OnItemOperateListener. onBindViewHolder draws each row from the entity's
 * isMaster and isEnable flags and wires its click and switch handlers. The adapter never changes
 * an entity itself, so a row's look follows a change only after the owner updates the data and
 * rebinds.
 */
package com.evsatro.goods.ui.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evsatro.core.entity.PackageEntity
import com.evsatro.core.utils.AmountUtils
import com.evsatro.core.utils.toast.Toaster
import com.evsatro.goods.R
import com.evsatro.goods.databinding.ItemMultipleComboEditGoodsBinding
import com.evsatro.res.switchView.SwitchButton

class MultipleComboGoodsEditAdapter :
    RecyclerView.Adapter<MultipleComboGoodsEditAdapter.GoodsEditViewHolder>() {

    /**
     * Stays null until setOnItemOperateListener is called. Every callback uses a safe call, so
     * actions taken before then are dropped.
     */
    private var onItemOperateListener: OnItemOperateListener? = null
    private val mDataList = mutableListOf<PackageEntity>()

    /**
     * Replaces the contents with a copy of the given list, or empties it on null. No notify method
     * is called here, so the caller must refresh the list afterwards.
     */
    fun setData(list: List<PackageEntity>?) {
        mDataList.clear()
        if (list != null) {
            mDataList.addAll(list)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoodsEditViewHolder {
        return GoodsEditViewHolder(
            ItemMultipleComboEditGoodsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: GoodsEditViewHolder, position: Int) {
        val packageEntity = mDataList[position]
        // Numbered from one, e.g. position 0 shows 套餐1.
        holder.binding.tvComboTitle.text = "套餐${position + 1}"
        holder.binding.tvComboName.text = packageEntity.skuTitle
        holder.binding.tvSkuPrice.text = AmountUtils.getAmount(packageEntity.skuPrice)
        holder.binding.tvSkuStock.text = "${packageEntity.skuStock}"

        val unit: String? = packageEntity.unit?.toString()
        val unitNum = packageEntity.unitNum?.toString()
        // The unit row shows only when neither string is null or empty, e.g. unit kg with unitNum
        // 3 gives 数额(kg)3.
        if (unit.isNullOrEmpty() || unitNum.isNullOrEmpty()) {
            holder.binding.goodsUnitNum.visibility = View.GONE
        } else {
            holder.binding.goodsUnitNum.text = "数额(${unit})${unitNum}"
            holder.binding.goodsUnitNum.visibility = View.VISIBLE
        }
        // Rows are recycled, so the switch is re-enabled on every bind before the master branch
        // can disable it again.
        holder.binding.btnSwitch.setEnabled(true)

        // A master package is always shown switched on and locked, with the lighter color. Other
        // packages show their own enabled state, can be toggled, and use the stronger color.
        if (packageEntity.isMaster) {
            holder.binding.tvMainCombo.visibility = View.VISIBLE
            holder.binding.tvSetMainPackage.text = "主套餐"
            holder.binding.imgSelect.setBackgroundResource(R.mipmap.single_check)
            holder.binding.btnSwitch.setColor(
                Color.parseColor("#9FE4C7"),
                Color.parseColor("#9FE4C7")
            )
            holder.binding.btnSwitch.setOpened(true)
            holder.binding.btnSwitch.setEnabled(false)
        } else {
            holder.binding.tvMainCombo.visibility = View.GONE
            holder.binding.tvSetMainPackage.text = "设为主套餐"
            holder.binding.btnSwitch.setEnabled(true)
            // Overridden just below: an enabled non-master shows the unchecked radio, and a
            // disabled one shows the disabled radio.
            holder.binding.imgSelect.setBackgroundResource(R.mipmap.single_no_check)
            holder.binding.btnSwitch.setOpened(packageEntity.isEnable)
            holder.binding.btnSwitch.setColor(
                Color.parseColor("#13BF78"),
                Color.parseColor("#13BF78")
            )
            if (packageEntity.isEnable) {
                holder.binding.imgSelect.setBackgroundResource(R.mipmap.single_no_check)
            } else {
                holder.binding.imgSelect.setBackgroundResource(R.mipmap.icon_radio_disabled)
            }
        }

        holder.binding.tvEnable.text = if (packageEntity.isEnable) "已启用" else "未启用"

        holder.binding.frameBtnSwitch.setOnClickListener {
            // The master's switch is disabled, so this click only explains that the master cannot
            // be turned off. For other rows it does nothing.
            if (packageEntity.isMaster) {
                Toaster.show("主套餐不支持关闭启用状态")
            }
        }

        holder.binding.iconDeleteImg.setOnClickListener {
            onItemOperateListener?.deletePackage(packageEntity, position)
        }

        holder.binding.iconEdit.setOnClickListener {
            onItemOperateListener?.editPackage(packageEntity, position)
        }

        // Only an enabled package may become master; a disabled one gets a toast and no callback.
        // The text button below repeats this rule.
        holder.binding.imgSelect.setOnClickListener {
            if (!packageEntity.isEnable) {
                Toaster.show("请先启用套餐后再设为主套餐")
                return@setOnClickListener
            }
            onItemOperateListener?.setMainPackage(packageEntity)
        }

        holder.binding.tvSetMainPackage.setOnClickListener {
            if (!packageEntity.isEnable) {
                Toaster.show("请先启用套餐后再设为主套餐")
                return@setOnClickListener
            }
            onItemOperateListener?.setMainPackage(packageEntity)
        }

        // The switch moves to the new state at once and the change is reported.
        // packageEntity.isEnable is left alone, so the status text and radio stay unchanged until
        // the row is rebound with updated data.
        holder.binding.btnSwitch.setOnStateChangedListener(object : SwitchButton.OnStateChangedListener {
            override fun toggleToOn(view: SwitchButton) {
                holder.binding.btnSwitch.setOpened(true)
                onItemOperateListener?.enablePackage(packageEntity, true)
            }

            override fun toggleToOff(view: SwitchButton) {
                holder.binding.btnSwitch.setOpened(false)
                onItemOperateListener?.enablePackage(packageEntity, false)
            }
        })
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    inner class GoodsEditViewHolder(itemView: ItemMultipleComboEditGoodsBinding) :
        RecyclerView.ViewHolder(itemView.root) {
        val binding: ItemMultipleComboEditGoodsBinding = itemView
    }

    fun setOnItemOperateListener(onItemOperateListener: OnItemOperateListener) {
        this.onItemOperateListener = onItemOperateListener
    }

    interface OnItemOperateListener {

        /**
         * 删除套餐
         */
        fun deletePackage(item: PackageEntity, position: Int)

        /**
         * 编辑套餐
         */
        fun editPackage(item: PackageEntity, position: Int)

        /**
         * 设置主套餐
         */
        fun setMainPackage(item: PackageEntity)

        /**
         * 启用或停用套餐
         */
        fun enablePackage(item: PackageEntity, enable: Boolean)
    }
}
