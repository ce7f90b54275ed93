/*
 * Builds the shared body of cancelled-transaction cards. On construction it inflates one layout
 * into the given parent. Each setContentJSONObject call then rebuilds a rounded box of name and
 * amount rows from the content's form fields, and picks a tip saying whose wallet receives the
 * damages. Each thin item view owns one instance and forwards its content to it.
 */
package com.evsatro.msg.ui.card.taskordermsg.view.canceltransaction

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.fastjson.JSONObject
import com.evsatro.core.utils.AmountUtils
import com.evsatro.msg.R
import com.evsatro.msg.databinding.MsgItemTaskOrderCancelTransactionBinding
import com.evsatro.msg.entity.FromEntity
import com.evsatro.msg.ui.card.taskordermsg.TaskOrderMsgFieldsUtils
import unnamed.getDp

class TaskOrderCancelTransactionItemViewWrapper(
	private val parentView: ViewGroup
) {
	
	private val mViewBinding: MsgItemTaskOrderCancelTransactionBinding
	
	init {
		// View.inflate with a non-null root attaches the layout to parentView and returns
		// parentView, so bind finds the binding's views beneath the parent.
		mViewBinding = MsgItemTaskOrderCancelTransactionBinding.bind(
			View.inflate(
				parentView.context,
				R.layout.msg_item_task_order_cancel_transaction,
				parentView
			)
		)
		initView()
	}
	
	private fun initView() {
	
	}
	
	private fun getTextRowView(): View {
		// The row is inflated with a null root, so it gets its layout params only when it is added
		// to the container.
		return LayoutInflater.from(parentView.context)
			.inflate(R.layout.msg_view_item_task_order_display_text, null)
	}
	
	fun setContentJSONObject(
		contentJSONObject: JSONObject?,
		expansionMap: Map<String, String>?
	) {
		val llItemLiquidatedDamagesContent = mViewBinding.llItemLiquidatedDamagesContent
		// Clearing first keeps repeated calls from stacking rows left by an earlier message.
		llItemLiquidatedDamagesContent.removeAllViews()
		// Entries whose field type is DAMAGE_AMOUNT_END_TIME are dropped and never shown as rows.
		val entities: List<FromEntity> = TaskOrderMsgFieldsUtils.getFormFields(contentJSONObject)
			.filter { it.fieldType != "DAMAGE_AMOUNT_END_TIME" }
		llItemLiquidatedDamagesContent.visibility = if (entities.isNotEmpty()) View.VISIBLE else View.GONE
		if (entities.isNotEmpty()) {
			val container = LinearLayout(llItemLiquidatedDamagesContent.context)
			container.orientation = LinearLayout.VERTICAL
			container.setBackgroundResource(R.drawable.style_fafafa_round8)
			val padding = getDp(8)
			container.setPadding(padding, padding, padding, padding)
			entities.forEachIndexed { index, fromEntity ->
				val view = getTextRowView()
				val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
				// Only rows after the first get an 8dp top gap; with three entries the margins are
				// 0, 8 and 8dp.
				if (index > 0) {
					layoutParams.topMargin = getDp(8)
				}
				container.addView(view, layoutParams)
				// If the row layout lacks this id, the ?. call leaves the title unset.
				view.findViewById<TextView>(R.id.tv_item_display_title)?.apply {
					this.visibility = View.VISIBLE
					this.text = fromEntity.name
				}
				view.findViewById<TextView>(R.id.tv_item_display_text)?.apply {
					this.visibility = View.VISIBLE
					var amount = fromEntity.value ?: ""
					// A value that already starts with ¥ is shown as is. Any other value, null
					// included, is formatted by AmountUtils.getAmount and prefixed with ¥.
					if (!amount.startsWith("¥")) {
						amount = "¥" + AmountUtils.getAmount(fromEntity.value)
					}
					this.text = amount
				}
			}
			llItemLiquidatedDamagesContent.addView(
				container,
				LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
			)
		}
		val tvItemLiquidatedDamagesTips = mViewBinding.tvItemLiquidatedDamagesTips
		// Starting empty means the else branch also clears any tip left from a previous call.
		var desc = ""
		when (TaskOrderMsgFieldsUtils.getType(contentJSONObject)) {
			"SELLER_DEFAULTS_TRANSFER_PAYMENT" -> {
				tvItemLiquidatedDamagesTips.visibility = View.VISIBLE
				desc = "违约金将打款至买家钱包内"
			}
			"BUYER_DEFAULTS_ON_ONLINE_PAYMENT" -> {
				tvItemLiquidatedDamagesTips.visibility = View.VISIBLE
				desc = "违约金将打款至卖家钱包内"
			}
			"BUYER_DEFAULT_TRANSFER_PAYMENT" -> {
				tvItemLiquidatedDamagesTips.visibility = View.VISIBLE
				desc = "违约金将打款至卖家钱包内"
			}
			"BUYER_DEFAULTS_SELLER_BINDS_BANK_CARD" -> {
				tvItemLiquidatedDamagesTips.visibility = View.VISIBLE
				desc = "违约金将打款至卖家钱包内"
			}
			"SELLER_DEFAULTS_ONLINE_PAYMENT" -> {
				tvItemLiquidatedDamagesTips.visibility = View.VISIBLE
				desc = "违约金将打款至买家钱包内"
			}
			"BUYER_DEFAULTS_ON_ONLINE_PAYMENT_GENERAL" -> {
				tvItemLiquidatedDamagesTips.visibility = View.VISIBLE
				desc = "违约金将打款至卖家钱包内"
			}
			"SELLER_DEFAULTS_ONLINE_PAYMENT_GENERAL" -> {
				tvItemLiquidatedDamagesTips.visibility = View.VISIBLE
				desc = "违约金将打款至买家钱包内"
			}
			"DEFAULT_ONLINE_PAYMENT_WITH_CONFIDENCE" -> {
				tvItemLiquidatedDamagesTips.visibility = View.VISIBLE
				desc = "违约金将打款至买家钱包内"
			}
			"DEFAULT_OFFLINE_PAYMENT_WITH_CONFIDENCE" -> {
				tvItemLiquidatedDamagesTips.visibility = View.VISIBLE
				desc = "违约金将打款至买家钱包内"
			}
			else -> {
				tvItemLiquidatedDamagesTips.visibility = View.GONE
			}
		}
		tvItemLiquidatedDamagesTips.text = desc
	}
}
