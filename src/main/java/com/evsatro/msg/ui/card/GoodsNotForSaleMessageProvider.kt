/*
 * Renders a chat-list card for a goods message by reading the "content" JSON object from the
 * message and filling one inflated layout. The integer "type" chooses between two looks: 0 or 1
 * shows an expired-goods card with a "consult other goods" action, and any other value shows an
 * order card with after-sale and view-order buttons. Because holders are reused across rows, each
 * branch sets the visibility of every view the other branch toggles and resets the title colour.
 * The conversation list uses the type check and the fixed summary text outside the card itself.
 */
package com.evsatro.msg.ui.card

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.evsatro.core.utils.toast.Toaster
import com.evsatro.msg.R
import com.evsatro.msg.utils.AfterSaleHelper
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider
import io.rong.imkit.model.UiMessage
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.MessageContent

class GoodsNotForSaleMessageProvider : BaseMessageItemProvider<GoodsNotForSaleMessageContent>() {
    init {
        // Turns off the default content bubble, so the inflated layout is shown without that
        // wrapper.
        mConfig.showContentBubble = false
    }

    companion object {
        /**
         * These values are compared against the "type" field; any value other than 0 or 1 falls
         * into the order-consult branch, so TYPE_CONSULT_ORDER is not matched by name.
         */
        private const val TYPE_SOLD = 0 // 已售出
        private const val TYPE_OFF_SHELF = 1 // 已下架
        private const val TYPE_CONSULT_ORDER = 2 // 订单咨询
    }

    override fun onCreateMessageContentViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because the list adapter attaches the returned view itself.
        val view = inflater.inflate(R.layout.custom_msg_goods_not_for_sale, parent, false)
        return ViewHolder(parent.context, view)
    }

    override fun bindMessageContentViewHolder(
        holder: ViewHolder,
        parentHolder: ViewHolder,
        messageContent: GoodsNotForSaleMessageContent?,
        uiMessage: UiMessage?,
        position: Int,
        list: List<UiMessage?>?,
        listener: IViewProviderListener<UiMessage?>?
    ) {
        // Without a message object or its "content" object the method returns before touching any
        // view.
        val msgJSONObject = messageContent?.msgJSONObject ?: return
        val contentObj = msgJSONObject.getJSONObject("content") ?: return
        
        // 提取公共字段
        val goodsImg = contentObj.getString("goodsImg") ?: ""
        val goodsNo = contentObj.getString("goodsNo") ?: ""
        val title = contentObj.getString("title") ?: ""
        val price = contentObj.getString("price") ?: ""
        // May be null; the spec string below treats null and empty the same.
        val singles = contentObj.getJSONArray("singles")
        
        // 设置商品图片
        val ivGoodsImg = holder.getView(R.id.iv_goods_img) as ShapeableImageView
        // The placeholder is shown while loading, and the same image is used when loading fails,
        // for example for an empty URL.
        Glide.with(holder.context)
            .load(goodsImg)
            .placeholder(R.mipmap.img_im_goods_new)
            .error(R.mipmap.img_im_goods_new)
            .into(ivGoodsImg)
        
        // 设置商品编号
        (holder.getView(R.id.tv_goods_no) as TextView).text = "#$goodsNo"
        
        // 设置商品标题
        (holder.getView(R.id.tv_goods_title) as TextView).text = title
        
        // 设置价格与订单金额
        (holder.getView(R.id.tv_goods_price) as TextView).text = "¥${price}"
        (holder.getView(R.id.tv_order_amount) as TextView).text = "¥${price}"

        // 拼接规格信息
        val single = if (singles == null || singles.isEmpty()) {
            ""
        } else if (singles.size > 1) {
            singles.joinToString("｜")
        } else {
            singles[0].toString()
        }
        // 根据type字段区分不同的展示内容
        val type = contentObj.getIntValue("type")
        when (type) {
            TYPE_SOLD, TYPE_OFF_SHELF -> {
                // type 0或1：已售出或已下架
                holder.setVisible(R.id.ll_order_status, false)
                holder.setVisible(R.id.fl_expired_status_bg, true)
                
                // 设置失效状态文本
                val text = contentObj.getString("text") ?: ""
                // An empty or missing "text" falls back to a fixed sentence for the sold or
                // off-shelf case, so statusText is never empty here.
                val statusText = text.ifEmpty {
                    if (type == TYPE_SOLD) "该商品已售出，您也可以选择咨询其他商品" 
                    else "该商品已下架，您也可以选择咨询其他商品"
                }
                
                (holder.getView(R.id.tv_expired_status) as TextView).text = if (type == TYPE_SOLD) "已售出" else "已下架"
                (holder.getView(R.id.tv_goods_not_for_sale_text) as TextView).apply {
                    this.text = statusText
                    visibility = if (statusText.isNotEmpty()) View.VISIBLE else View.GONE
                }
                
                // 设置标题文字颜色为灰色CCCCCC
                (holder.getView(R.id.tv_goods_title) as TextView).setTextColor(
                    ContextCompat.getColor(holder.context, R.color.colorCCCCCC)
                )
                
                // 切换其余元素的显示状态
                holder.setVisible(R.id.tv_goods_no, false)
                holder.setVisible(R.id.tv_goods_price, true)
                holder.setVisible(R.id.ll_order_info, false)
                holder.setVisible(R.id.ll_btn_group, false)
                holder.setVisible(R.id.tv_consult_other_goods, true)
                // The click is passed to the list listener with the code -11 and the current
                // message; handling happens outside this provider.
                holder.setOnClickListener(R.id.tv_consult_other_goods) {
                    listener?.onViewClick(-11, uiMessage)
                }

            }
            else -> {
                // consultOrderGoods 订单咨询商品
                holder.setVisible(R.id.fl_expired_status_bg, false)
                holder.setVisible(R.id.tv_goods_no, true)
                holder.setVisible(R.id.tv_goods_price, false)
                holder.setVisible(R.id.ll_order_status, true)
                holder.setVisible(R.id.tv_goods_not_for_sale_text, false)
                holder.setVisible(R.id.ll_order_info, true)
                holder.setVisible(R.id.ll_btn_group, true)
                holder.setVisible(R.id.tv_consult_other_goods, false)

                // 设置标题文字颜色为深色0A0A0A
                (holder.getView(R.id.tv_goods_title) as TextView).setTextColor(
                    ContextCompat.getColor(holder.context, R.color.color0A0A0A)
                )
                
                // 读取订单相关字段
                val orderStatus = contentObj.getString("orderStatus") ?: ""
                val orderNo = contentObj.getString("orderNo") ?: ""

                val createTime = contentObj.getString("createTime") ?: ""

                
                // 设置订单状态标签
                val statusTextView = holder.getView(R.id.tv_order_status) as TextView
                // Maps the order status to a label. An unrecognised non-empty status yields an
                // empty label that stays visible, because visibility depends on orderStatus, not
                // on the label.
                val statusText = when (orderStatus) {
                    "WAIT_PAY" -> "待支付"
                    "PAY_SUCCESS" -> "交易中"
                    "COMPLETE" -> "已购买"
                    "CANCEL", "REFUND_CANCEL" -> "已取消"
                    else -> ""
                }
                statusTextView.text = statusText
                statusTextView.visibility = if (orderStatus.isNotEmpty()) View.VISIBLE else View.GONE
                
                // Only the two cancel statuses get the grey style; every other status, including
                // unknown ones, gets the green style. For example, "REFUND_CANCEL" gives a grey
                // "已取消" tag.
                if (orderStatus in setOf("CANCEL", "REFUND_CANCEL")) {
                    statusTextView.setTextColor(ContextCompat.getColor(holder.context, R.color.color808080))
                    statusTextView.setBackgroundResource(R.drawable.style_f7f7f7_round2)
                } else {
                    statusTextView.setTextColor(ContextCompat.getColor(holder.context, R.color.color2FC273))
                    statusTextView.setBackgroundResource(R.drawable.style_f2fcf7_round2)
                }
                
                // 设置订单信息
                (holder.getView(R.id.tv_order_no) as TextView).text = orderNo
                (holder.getView(R.id.tv_create_time) as TextView).text = createTime
                
                // 设置按钮点击事件
                holder.setOnClickListener(R.id.btn_after_sales) {
                    // Hands the whole content object over, along with the order number, title and
                    // spec line, so the helper can read any other fields it needs.
                    AfterSaleHelper().handleAfterSale(holder.context, contentObj,orderNo, title, single, uiMessage)
                }

                holder.setOnClickListener(R.id.btn_view_order) {
                    // Without an order number, navigation is skipped and a failure toast is shown
                    // instead.
                    if (orderNo.isEmpty()) {
                        Toaster.show("获取订单信息失败")
                        return@setOnClickListener
                    }
                    // Opens the buyer order-detail route through ARouter, passing the order number
                    // as the "orderNo" extra.
                    ARouter.getInstance()
                        .build("/order/OrderDetailsBuyer")
                        .withString("orderNo", orderNo)
                        .navigation()
                }

            }
        }
    }

    override fun onItemClick(
        holder: ViewHolder,
        messageContent: GoodsNotForSaleMessageContent?,
        uiMessage: UiMessage?,
        position: Int,
        list: MutableList<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ): Boolean {
        // Returning false means a tap on the card itself is not handled by this provider.
        return false
    }

    override fun getSummarySpannable(
        context: Context?,
        messageContent: GoodsNotForSaleMessageContent?
    ): Spannable {
        // The summary is the same fixed text for every message of this kind, whatever its content.
        return SpannableString("[商品消息]")
    }

    override fun isMessageViewType(messageContent: MessageContent?): Boolean {
        // Decides which messages the list hands to this provider; only
        // GoodsNotForSaleMessageContent instances match.
        return messageContent is GoodsNotForSaleMessageContent
    }
    

}
