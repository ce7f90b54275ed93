/*
 * Renders a place-order goods card in the conversation without the standard bubble. Binding reads
 * the "content" object from msgJSONObject and fills the goods image, number and title, the price,
 * discount, compensation and coupon rows, and an expiry label. The buy button's enabled state and
 * background depend on expireTime compared with server time. Tapping the button checks expiry
 * again, fetches goods details through getGoodsDetails, and navigates to the create-order route
 * only when the returned status is "ON_STAND".
 */
package com.evsatro.msg.ui.card

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.evsatro.base.base.BaseApiService
import com.evsatro.base.http.ApiDisposableObserver
import com.evsatro.base.http.CommonRequest
import com.evsatro.core.entity.GoodsDetailsEntity
import com.evsatro.core.http.RetrofitClient
import com.evsatro.core.utils.AmountUtils
import com.evsatro.core.utils.DateUtils
import com.evsatro.core.utils.RxUtils
import com.evsatro.core.utils.toast.Toaster
import com.evsatro.msg.R
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider
import io.rong.imkit.model.UiMessage
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.MessageContent
import unnamed.getDp

class PlaceOrderMessageProvider : BaseMessageItemProvider<PlaceOrderMessageContent>() {
    init {
        // With the bubble turned off, the card layout draws its own background.
        mConfig.showContentBubble = false
    }

    override fun getSummarySpannable(
        context: Context?,
        messageContent: PlaceOrderMessageContent?
    ): Spannable {
        return SpannableString("[卡片消息]")
    }


    override fun isMessageViewType(messageContent: MessageContent?): Boolean {
        return messageContent is PlaceOrderMessageContent
    }

    override fun onCreateMessageContentViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.custom_msg_goods_order, parent, false)
        return ViewHolder(parent.context, view)
    }

    override fun bindMessageContentViewHolder(
        holder: ViewHolder,
        parentHolder: ViewHolder,
        messageContent: PlaceOrderMessageContent?,
        uiMessage: UiMessage?,
        position: Int,
        list: List<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ) {
        val tvBuyNow = holder.getView<TextView?>(R.id.tv_buy_now)
        // jsonObj is null when the content, its msgJSONObject or the "content" key is missing, and
        // every later read goes through ?. so the card still binds, with empty or default values.
        val jsonObj = messageContent?.msgJSONObject?.getJSONObject("content")
        
        val tvPrice = AmountUtils.getAmount(jsonObj?.getString("price"))
        val tvDiscountPrice = AmountUtils.getAmount(jsonObj?.getString("discountPrice"))
        
        // yuouhuishow is true only when both formatted amounts are non-empty and differ. For
        // example, price 100 with discountPrice 90 shows the discount row and switches the
        // original-price label, while equal amounts leave a single price row.
        val yuouhuishow = !tvPrice.isNullOrEmpty() && !tvDiscountPrice.isNullOrEmpty() && tvPrice != tvDiscountPrice

        var title = jsonObj?.getString("text") ?: ""
        // When "text" is absent or empty, the title falls back to a label chosen by yuouhuishow.
        // Both fallbacks are non-empty, so the title view is always visible after this.
        if (title.isEmpty()) {
            title = if (yuouhuishow) "专属价" else "邀您下单"
        }
        holder.setText(R.id.tv_title, title)
        holder.setVisible(R.id.tv_title, title.isNotEmpty())

        // The placeholder shows while loading, and the error drawable replaces an image that fails
        // to load.
        Glide.with(holder.context)
            .load(jsonObj?.getString("goodsImg") ?: "")
            .transform(CenterCrop(), RoundedCorners(8.getDp()))
            .placeholder(R.mipmap.img_im_goods_new)
            .error(R.mipmap.img_im_goods_new)
            .into(holder.getView<ImageView>(R.id.iv_goods_icon))
        holder.setText(R.id.tv_goods_no, "#${jsonObj?.getString("goodsNo")}")
        holder.setText(R.id.tv_goods_title, jsonObj?.getString("title"))

        val compensationFeeRatio = jsonObj?.getString("compensationFeeRatio")
        val tvCoverageCompensationRatioStr = AmountUtils.getAmount(compensationFeeRatio)

        // Both compensation-ratio views are shown only when the raw compensationFeeRatio string is
        // non-empty; the test uses the raw value, not the formatted one.
        holder.setVisible(R.id.ll_guaranteed_compensation_desc, !compensationFeeRatio.isNullOrEmpty())
        val tvGuaranteedDesc = "找回包赔·最低${tvCoverageCompensationRatioStr}%全额赔付"
        holder.setText(R.id.tv_guaranteed_compensation_desc, tvGuaranteedDesc)

        holder.setVisible(R.id.tv_coverage_compensation_ratio, !compensationFeeRatio.isNullOrEmpty())
        holder.setText(R.id.tv_coverage_compensation_ratio, "赔${tvCoverageCompensationRatioStr}%")

        holder.setText(R.id.tv_original_price, "¥$tvPrice")
        holder.setText(R.id.tv_original_price_title, if (yuouhuishow) "原价" else "价格")
        holder.setText(R.id.tv_discount_price, "¥$tvDiscountPrice")
        holder.setVisible(R.id.ll_discount_price, yuouhuishow)

        val tvFullCoverageCompensationAmount = AmountUtils.getAmount(jsonObj?.getString("compensationPrice"))
        holder.setText(R.id.tv_full_coverage_compensation_amount, "¥$tvFullCoverageCompensationAmount")
        
        val compensationName = jsonObj?.getString("compensationName") ?: ""
        holder.setText(R.id.tv_coverage_compensation_title, if (compensationName.isEmpty()) "全额包赔" else compensationName)

        // The full-compensation block and its tips are shown only when the raw compensationPrice
        // is non-empty, even though the amount text is always set above.
        holder.setVisible(R.id.ll_full_coverage_compensation, !jsonObj?.getString("compensationPrice").isNullOrEmpty())
        holder.setVisible(R.id.tv_compensation_price_tips, !jsonObj?.getString("compensationPrice").isNullOrEmpty())

        val couponDiscountPrice = AmountUtils.getAmount(jsonObj?.getString("couponDiscountPrice"))
        holder.setText(R.id.tv_coupons_amount, "-¥$couponDiscountPrice")
        // The coupon row appears only when the raw couponDiscountPrice is non-empty.
        holder.setVisible(R.id.ll_coupons_amount, !jsonObj?.getString("couponDiscountPrice").isNullOrEmpty())

        val tvFinalPrice = AmountUtils.getAmount(jsonObj?.getString("finalPrice"))
        holder.setText(R.id.tv_goods_price, "¥$tvFinalPrice")

        // A missing expireTime or a null jsonObj yields 0, which is treated as having no expiry.
        val expireTime = jsonObj?.getLongValue("expireTime") ?: 0L
        // The countdown shows only within 30 minutes (1,800,000 ms) before expiry, or after it has
        // passed. For example, 1,199,999 ms remaining divided by 60,000 gives 19 minutes.
        if (expireTime > 0 && (expireTime - DateUtils.getServerCurrentTimeMillis()) <= 30 * 60 * 1000) {
            holder.setVisible(R.id.tv_valid_time, true)
            val tvValidTime = holder.getView<TextView?>(R.id.tv_valid_time)
            val remainingMinutes = (expireTime - DateUtils.getServerCurrentTimeMillis()) / (60 * 1000)
            // Zero or fewer minutes covers both a past expiry and the last partial minute (59,000
            // ms / 60,000 = 0). In that case the expired label shows and the button is disabled
            // with the pale background.
            if (remainingMinutes <= 0) {
                tvValidTime?.text = "已失效"
                tvValidTime?.setBackgroundResource(R.drawable.style_f7f7f7_round2)
                tvBuyNow?.isEnabled = false
                tvBuyNow?.isClickable = false
                tvBuyNow?.setBackgroundResource(R.drawable.style_ff99a0_round200)
            } else {
                tvValidTime?.text = "${remainingMinutes}分钟后失效"
                // The enabled state and red background are restored in these branches because a
                // reused holder may have been disabled by an earlier bind.
                tvValidTime?.background = null
                tvBuyNow?.isEnabled = true
                tvBuyNow?.isClickable = true
                tvBuyNow?.setBackgroundResource(R.drawable.style_e01b28_round20)
            }
        } else {
            holder.setVisible(R.id.tv_valid_time, false)
            tvBuyNow?.isEnabled = true
            tvBuyNow?.isClickable = true
            tvBuyNow?.setBackgroundResource(R.drawable.style_e01b28_round20)
        }

        holder.setOnClickListener(R.id.tv_buy_now) {
            val expiryTime = jsonObj?.getLongValue("expireTime") ?: 0L
            // expireTime is read again at click time. This check rejects the tap only when server
            // time is more than 30 minutes past expiry; for example, an expiry 31 minutes ago
            // shows the toast and returns.
            if (expiryTime > 0 && (DateUtils.getServerCurrentTimeMillis() - expiryTime) > 30 * 60 * 1000) {
                Toaster.showShort("价格已失效")
                return@setOnClickListener
            }
            val goodsNo = jsonObj?.getString("goodsNo") ?: ""
            // A missing goodsNo or targetId is passed as an empty string.
            getGoodsDetails(holder.context, goodsNo, uiMessage?.targetId ?: "")
        }

    }
    
    /**
     * Sends goodsNo as the request action map to goodsDetails. The call is composed through the
     * project's lifecycle binding for context, its scheduler transformer and its exception
     * transformer, and the result arrives in onResult.
     */
    private fun getGoodsDetails(context: Context?, goodsNo: String, targetId: String) {
        val request = CommonRequest<Any>()
        val map = HashMap<String, Any>()
        map["goodsNo"] = goodsNo
        request.action = map
        RetrofitClient.getInstance().create(BaseApiService::class.java)
            .goodsDetails(request)
            .compose(RxUtils.bindToLifecycle(context))
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any?>() {
                override fun onResult(data: Any?) {
                    // The safe cast turns any result that is not a GoodsDetailsEntity, including
                    // null, into null. Its status then fails the check, and the toast is shown.
                    val goodsEntity = data as? GoodsDetailsEntity
                    if (goodsEntity?.status == "ON_STAND") {
                        // businessSource is set on the entity before it is handed to the route as
                        // a Serializable extra.
                        goodsEntity.businessSource = "PLACE_CONSULT"
                        ARouter.getInstance().build("/goods/CreateOrder3")
                            .withString("targetId", targetId)
                            .withString("goodsNo", goodsNo)
                            .withSerializable("goodsInfo", goodsEntity)
                            .navigation()
                    } else {
                        Toaster.showShort("商品不处于上架状态，请联系客服协助处理！")
                    }
                }
            })
    }

    override fun onItemClick(
        holder: ViewHolder,
        messageContent: PlaceOrderMessageContent?,
        uiMessage: UiMessage?,
        position: Int,
        list: List<UiMessage?>?,
        listener: IViewProviderListener<UiMessage?>?
    ): Boolean {
        // Returning false means this provider does not consume the item click.
        return false
    }


}
