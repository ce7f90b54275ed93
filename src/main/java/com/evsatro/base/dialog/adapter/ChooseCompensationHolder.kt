/*
 * Binds one compensation option to its row and reports taps on the row through a callback that is
 * handed in at bind time.
 */
package com.evsatro.base.dialog.adapter

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.evsatro.base.common.CompensationEntity
import com.evsatro.base.databinding.ChooseCompensationItemBinding
import com.evsatro.core.utils.AmountUtils
import com.evsatro.core.utils.debounceClick

class ChooseCompensationHolder(private val binding: ChooseCompensationItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    private var itemClick: ((CompensationEntity) -> Unit)? = null
    private var itemData: CompensationEntity? = null

    init {
        // Registered once per holder, the listener reads itemData and itemClick at tap time. A
        // recycled holder therefore delivers the entity it was last bound to.
        binding.root.debounceClick {
            itemData?.let { bean ->
                itemClick?.invoke(bean)
            }
        }
    }


    fun bindData(data: CompensationEntity, isRecommend: Boolean, itemClick: ((CompensationEntity) -> Unit)?) {
        itemData = data
        this.itemClick = itemClick
        binding.tvTitle.text = data.name
        binding.tvPrice.text = AmountUtils.getAmount(data.compensationFee)
        binding.tvDesc.text = "赔${AmountUtils.getAmount(data.odds)}% | 最高赔付："
        binding.tvDescPrice.text = "￥ ${AmountUtils.getAmount(data.compensationAmount)}"
        // The selected state follows the entity's isSelect flag, so a changed selection shows only
        // when the row is bound again.
        binding.root.isSelected = data.isSelect
        binding.ivRecommend.isVisible = isRecommend
    }
}
