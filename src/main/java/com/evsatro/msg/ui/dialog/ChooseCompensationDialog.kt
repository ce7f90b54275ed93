/*
 * Bottom dialog where the buyer chooses compensation services before confirming. It splits the
 * incoming groups into a basic list and an added-value list, shows each in its own RecyclerView,
 * and recomputes the payable total whenever a selection changes. State lives in the two list
 * fields. On every toggle they are replaced with copied items and resubmitted to their adapters,
 * and the fee panel is refreshed in the submit callback. Toggling a basic item unselects every
 * other basic item, added items can only be ticked while a basic item is selected, and clearing
 * the basic choice unticks all added items.
 */
package com.evsatro.msg.ui.dialog

import android.app.Activity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.evsatro.base.common.CompensationEntity
import com.evsatro.base.common.NewCompensationEntity
import com.evsatro.base.dialog.adapter.ChooseCompensationAdapter
import com.evsatro.core.entity.BaoPeiEntity
import com.evsatro.core.utils.AmountUtils
import com.evsatro.core.utils.MLog
import com.evsatro.core.utils.debounceClick
import com.evsatro.core.utils.toast.Toaster
import com.evsatro.msg.databinding.DialogChooseCompensationBinding
import com.evsatro.msg.entity.Agency35MsgEntity
import com.evsatro.res.dialog.BaoPeiServiceExplainDialog
import com.evsatro.res.dialog.BaseBottomDialog

/*
* 现仅支持选择一种基础包赔服务
* 基础包赔服务可单独购买
* 如果需要购买增值包赔服务，必须购买基础包赔服务
* */

class ChooseCompensationDialog(
    private val activity: Activity,
    private val agency35MsgEntity: Agency35MsgEntity,
    compensationList: List<NewCompensationEntity>,
    private val isCompensationBasicNeed: Boolean = false,
    private val isCompensationAddNeed: Boolean = false,
    private val confirmCallback: ChooseCompensationCallback,
) : BaseBottomDialog(activity) {

    private val binding by lazy { DialogChooseCompensationBinding.inflate(activity.layoutInflater) }

    /**
     * No layout resource is given here; the content view is the binding root returned by
     * initContentView.
     */
    override fun layoutResId(): Int? = 0

    override fun initContentView(): View {
        // 对 nsv_content 的最大高度做限制
        val metrics = context.resources.displayMetrics
        val layoutParams = (binding.nsvContent.layoutParams as ConstraintLayout.LayoutParams)
        // Caps the scrolling content at 65% of screen height, e.g. a 2400px-tall screen gives a
        // 1560px maximum.
        layoutParams.matchConstraintMaxHeight = (metrics.heightPixels * 0.65).toInt()
        binding.nsvContent.layoutParams = layoutParams
        // 刷新基础包赔服务
        binding.basicCompensationList.layoutManager = LinearLayoutManager(activity)
        // The list does not scroll on its own and defers to the enclosing content view.
        binding.basicCompensationList.isNestedScrollingEnabled = false
        binding.basicCompensationList.adapter = basicCompensationAdapter
        // Recommends the index with the highest odds parsed as a number; null or unparsable odds
        // count as 0.0 and ties keep the earliest index. For odds "1.5", "3", "x" this picks 1; an
        // empty list yields null, so position 0 is used.
        val recommendPosition = basicCompensationList
            .indices.maxByOrNull { basicCompensationList[it].odds?.toDoubleOrNull() ?: 0.0 }
        basicCompensationAdapter.setRecommendPosition(recommendPosition ?: 0)
        // The first item is marked selected in place before the first submit, so the opening fee
        // total already includes it.
        if (basicCompensationList.isNotEmpty()) {
            // 默认选择第一个
            basicCompensationList.firstOrNull()?.isSelect = true
        }
        basicCompensationAdapter.submitList(basicCompensationList)
        // The basic section and its spacer are hidden when no basic items exist.
        binding.layBasicCompensation.visibility = if (basicCompensationList.isNotEmpty()) View.VISIBLE else View.GONE
        binding.viewSpaceBasicCompensation.visibility = if (basicCompensationList.isNotEmpty()) View.VISIBLE else View.GONE
        binding.layBasicCompensationHeader.debounceClick {
            // The explanation dialog only opens when there are entries to describe.
            if (basicCompensationExplain.isNotEmpty()) {
                val dialog = BaoPeiServiceExplainDialog(activity)
                dialog.initData("基础包赔服务说明", basicCompensationExplain)
                dialog.show()
            }
        }
        // 刷新增值包赔服务
        binding.addedCompensationList.layoutManager = LinearLayoutManager(activity)
        binding.addedCompensationList.isNestedScrollingEnabled = false
        binding.addedCompensationList.adapter = addedCompensationAdapter
        addedCompensationAdapter.submitList(addedCompensationList)
        binding.layAddedCompensation.visibility = if (addedCompensationList.isNotEmpty()) View.VISIBLE else View.GONE
        binding.viewSpaceAddedCompensation.visibility = if (addedCompensationList.isEmpty()) View.GONE else View.VISIBLE
        if (addedCompensationList.isNotEmpty()) {
            // Falls back to a default title when the group has no typeName.
            binding.tvAddedCompensationName.text = addedCompensation?.typeName ?: "增值包赔服务"
            binding.layAddedCompensationHeader.debounceClick {
                if (addedCompensationExplain.isNotEmpty()) {
                    val dialog = BaoPeiServiceExplainDialog(activity)
                    dialog.initData("增值包赔服务说明", addedCompensationExplain)
                    dialog.show()
                }
            }
        }
        // 金额详情
        refreshFeeDetail()
        // 关闭弹窗
        binding.ivClose.debounceClick { dismiss() }
        // 确认购买
        binding.btnConfirm.debounceClick {
            // Reads the current list fields: the basic choice is null when nothing is selected,
            // and the added list may be empty.
            val basicCompensation = basicCompensationList.firstOrNull { it.isSelect }
            val addCompensationList = addedCompensationList.filter { it.isSelect }
            confirmCallback.onConfirm(this, basicCompensation, addCompensationList)
        }
        return binding.root
    }
    /**基础包赔服务列表*/
    private var basicCompensationList = compensationList.filter { it.type == "BASIC_COMPENSATION" }
        .flatMap { it.compensationServiceApiVOList }
    /**增值包赔服务ITEM*/
    private val addedCompensation = compensationList.firstOrNull { it.type == "VALUE_ADD_COMPENSATION" }
    /**增值包赔服务列表*/
    private var addedCompensationList = addedCompensation?.compensationServiceApiVOList ?: listOf()
    /**基础包赔服务说明*/
    private val basicCompensationExplain = basicCompensationList.map { BaoPeiEntity().apply {
            setName(it.name)
            setDetail(it.detail)
        }
    }
    /**增值包赔服务说明*/
    private val addedCompensationExplain = addedCompensationList.map { BaoPeiEntity().apply {
            setName(it.name)
            setDetail(it.detail)
        }
    }
    /**基础包赔服务adapter*/
    private val basicCompensationAdapter by lazy {
        ChooseCompensationAdapter {
            checkBasicCompensation(it)
        }
    }
    /**增值包赔服务adapter*/
    private val addedCompensationAdapter by lazy {
        ChooseCompensationAdapter {
            checkAddedCompensation(it)
        }
    }

    private fun checkBasicCompensation(compensation: CompensationEntity) {
        // When a basic service is required, a click on the already-selected item is ignored, so it
        // cannot be cleared; switching to another item still works.
        if (compensation.isSelect && isCompensationBasicNeed) {
            MLog.d(TAG, "checkBasicCompensation, isCompensationBasicNeed=true")
            return
        }
        // Builds a new list of copies rather than mutating items, so the previously submitted
        // items keep their old state. With A selected, clicking B gives A off and B on; clicking A
        // instead leaves nothing selected.
        basicCompensationList = basicCompensationList.map {
            when {
                // 重新选择基础包赔
                it.id == compensation.id -> it.copy().apply { isSelect = !it.isSelect }
                // 其他已选择的基础包赔，统一设置为未选中状态
                it.isSelect -> it.copy().apply { isSelect = false }
                // 保持原状态
                else -> it
            }
        }
        // The fee is recomputed in the commit callback, after the adapter has taken the new list.
        basicCompensationAdapter.submitList(basicCompensationList) {
            refreshFeeDetail()
        }
        // 如果基础包赔服务取消选中，则将增值包赔服务重置为未选中状态
        if (basicCompensationList.none { it.isSelect }) {
            resetAddedCompensation(false)
        }
    }

    private fun checkAddedCompensation(compensation: CompensationEntity) {
        // When added services are required, a click on a ticked item is ignored, so it stays
        // ticked.
        if (compensation.isSelect && isCompensationAddNeed) {
            MLog.d(TAG, "checkAddedCompensation, isCompensationAddNeed=true")
            return
        }
        // 加购增值包赔服务，需已选择基础包赔服务项
        if (basicCompensationList.any { it.isSelect }) {
            // Only the clicked item flips, so several added services can be selected at once.
            addedCompensationList = addedCompensationList.map {
                if (it.id == compensation.id) it.copy().apply { isSelect = !it.isSelect } else it
            }
            addedCompensationAdapter.submitList(addedCompensationList) {
                refreshFeeDetail()
            }
        }
        else {
            MLog.d(TAG, "checkAddedCompensation, pls choose basicCompensation")
            Toaster.show("需选择基础包赔后才可加购增值包赔")
        }
    }

    /**
     * Copies only the items whose state differs from isSelect; items already in that state are
     * reused.
     */
    private fun resetAddedCompensation(isSelect: Boolean) {
        addedCompensationList = addedCompensationList.map {
            // 选中状态不一致的重置为 isSelect
            if (it.isSelect != isSelect) it.copy().apply { setSelect(isSelect) }
            // 其他状态保持不变
            else it
        }
        // The fee is refreshed even when no item changed.
        addedCompensationAdapter.submitList(addedCompensationList) { refreshFeeDetail() }
    }

    private fun refreshFeeDetail() {
        // 商品金额
        binding.tvAccountPriceValue.text = "￥ ${AmountUtils.getAmount(agency35MsgEntity.goodsPrice.toString())}"
        // 代办费
        binding.tvAgentFeeValue.text = "￥ ${AmountUtils.getAmount(agency35MsgEntity.buyerAgencyFee.toString())}"
        // 基础包赔服务 - 默认可选择（不包赔）
        binding.tvBasicCompensationFeeLabel.text = "包赔服务"
        // Null or unparsable fees count as 0.0. With basic "10" and added "5" and "2.5" ticked,
        // the compensation total is 17.5.
        val basicCompensationFee = basicCompensationList.firstOrNull { it.isSelect }?.compensationFee?.toDoubleOrNull() ?: 0.0
        val addCompensationFee =  addedCompensationList.filter { it.isSelect }.sumOf { it.compensationFee.toDoubleOrNull() ?: 0.0 }
        val totalCompensationFee = basicCompensationFee + addCompensationFee
        binding.tvBasicCompensationFeeValue.text = "￥ ${AmountUtils.getAmount(totalCompensationFee.toString())}"
        // 待支付价格
        val waitPayAmount = agency35MsgEntity.goodsPrice + agency35MsgEntity.buyerAgencyFee + totalCompensationFee
        binding.tvWaitPayAmount.text = "￥ ${AmountUtils.getAmount(waitPayAmount.toString())}"
    }

    companion object {
        private const val TAG = "ChooseCompensationDialog"
    }
}
