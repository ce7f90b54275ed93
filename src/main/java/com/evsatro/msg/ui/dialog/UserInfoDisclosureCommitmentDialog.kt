/*
 * A bottom dialog where the user commits to the user-info disclosure terms for one order before
 * submitting. initView wires up navigation, the agreement toggle and the submit button, then
 * requests the applying user's info and the order summary. Each response is bound only while the
 * dialog is still showing. Submit is enabled only while the agreement is checked and face
 * certification holds. This is recomputed on each toggle and on each host resume while showing,
 * through an observer attached in onStart and removed in onStop.
 */
package com.evsatro.msg.ui.dialog

import android.content.Context
import android.content.ContextWrapper
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.style.TextAppearanceSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.evsatro.base.base.BaseApiService
import com.evsatro.base.common.BaseOrderDetailEntity
import com.evsatro.base.http.ApiDisposableObserver
import com.evsatro.base.utils.PanZhiUtils
import com.evsatro.core.http.RetrofitClient
import com.evsatro.core.utils.DateUtils
import com.evsatro.core.utils.RxUtils
import com.evsatro.core.utils.StringUtils
import com.evsatro.msg.R
import com.evsatro.core.R as CommonRes
import com.evsatro.msg.base.MsgApiService
import com.evsatro.msg.entity.DisclosureResultVO
import com.evsatro.res.dialog.BaseBottomDialog
import com.evsatro.res.extension.setSpansToFirstTarget
import com.evsatro.res.view.RadiusImageView
import unnamed.getDp
import unnamed.getSp

class UserInfoDisclosureCommitmentDialog(
    context: Context,
    private val orderNo: String,
    private val businessId: String,
    private val applyUserId: Long,
    private val applyUserRole: String,
    private val onSubmitClick: () -> Unit,
) : BaseBottomDialog(context) {

    /**
     * Starts unchecked, so submit starts disabled.
     */
    private var mChecked = false

    /**
     * Picks up certification changes made elsewhere, for example after returning from the
     * /user/Ocr screen opened by the verification tip.
     */
    private val resumeObserver = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_RESUME && isShowing) {
            refreshFaceCertUi()
        }
    }

    override fun layoutResId(): Int? {
        return R.layout.msg_dialog_user_info_disclosure_commitment
    }

    override fun initView() {
        super.initView()
        findViewById<RadiusImageView>(R.id.iv_dialog_tile_bg).setContentRadius(12.getDp().toFloat())
        findViewById<TextView>(R.id.tv_content).apply {
            // Styles only the first occurrence of this sentence within the layout's existing text,
            // making it bold, 14sp and dark. If the text lacks the sentence, it stays unstyled.
            text = text.setSpansToFirstTarget(
                "示例平台依据买/卖家在平台注册购买/出售账号时实名/实人信息进行披露、无法保证绝对真实有效；获取后仅将有关信息用于法律程序寻求帮助，不会用于其他用途，因信息违规使用产生的后果均由本人承担",
                TextAppearanceSpan(null, Typeface.BOLD, 14.getSp(), ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color0A0A0A)), null)
            )
        }
        findViewById<View>(R.id.cl_goods_info).setOnClickListener {
            ARouter.getInstance().build("/order/OrderDetailsBuyer")
                .withString("orderNo", orderNo)
                .navigation()
        }
        findViewById<ImageView>(R.id.iv_dialog_close).setOnClickListener {
            dismiss()
        }

        findViewById<View>(R.id.ll_agreement).setOnClickListener {
            // The icon is chosen from the old state before the flip. Going from unchecked to
            // checked shows icon_checked, and going back shows icon_checked_normal.
            val resId = if (mChecked) R.mipmap.icon_checked_normal else R.mipmap.icon_checked
            mChecked = !mChecked
            findViewById<ImageView>(R.id.iv_checked_status).setImageResource(resId)
            updateApplyButtonState()
        }
        findViewById<TextView>(R.id.tv_apply).setOnClickListener {
            // The callback runs before dismiss. The button only reacts when updateApplyButtonState
            // has enabled it.
            onSubmitClick()
            dismiss()
        }
        findViewById<View>(R.id.ll_user_verification_tips).setOnClickListener {
            ARouter.getInstance().build("/user/Ocr").withBoolean("isUpdate", false).navigation()
        }
        // Also fetches the user info and sets the first enabled state of submit.
        refreshFaceCertUi()
        // The commitment time shown is the server's current time, not the device clock.
        findViewById<TextView>(R.id.tv_promised_time).text = DateUtils.stampToDate(DateUtils.getServerCurrentTimeMillis().toString())
        loadOrderDetail(orderNo)
    }

    override fun initContentView(): View? = null

    override fun onStart() {
        super.onStart()
        // Paired with the removal in onStop so the observer stays attached only while the dialog
        // is started. If no LifecycleOwner is found, resume refreshes never happen.
        findLifecycleOwner()?.lifecycle?.addObserver(resumeObserver)
    }

    override fun onStop() {
        findLifecycleOwner()?.lifecycle?.removeObserver(resumeObserver)
        super.onStop()
    }

    private fun refreshFaceCertUi() {
        // Re-requests the user info on every refresh, meaning once at init and again on each
        // resume while showing.
        loadApplyUserInfo()
        val faceCertified = PanZhiUtils.isFaceCertified()
        //未认证就显示我
        findViewById<View>(R.id.ll_user_verification_tips)?.visibility = if (!faceCertified) View.VISIBLE else View.GONE
        findViewById<View>(R.id.ll_user_verified_tips)?.visibility = if (faceCertified) View.VISIBLE else View.GONE
        findViewById<View>(R.id.group_user_verified_tips)?.visibility = if (faceCertified) View.VISIBLE else View.GONE
        updateApplyButtonState()
    }

    private fun updateApplyButtonState() {
        // Both conditions are required. A checked box without face certification leaves submit
        // disabled.
        findViewById<TextView>(R.id.tv_apply)?.isEnabled = mChecked && PanZhiUtils.isFaceCertified()
    }

    private fun findLifecycleOwner(): LifecycleOwner? {
        var current: Context? = context
        // Unwraps ContextWrapper layers, such as a themed wrapper around an Activity, until it
        // finds a LifecycleOwner. It returns null when the chain ends without one.
        while (current is ContextWrapper) {
            if (current is LifecycleOwner) return current
            current = current.baseContext
        }
        return current as? LifecycleOwner
    }

    private fun loadApplyUserInfo() {
        val params = mapOf(
            "applyUserId" to applyUserId,
            "orderNo" to orderNo,
            "businessId" to businessId,
        )
        RetrofitClient.getInstance().create(MsgApiService::class.java).getDisclosureApplyUserInfo(params)
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any>() {
                override fun onResult(t: Any?) {
                    try {
                        // The response can arrive after dismiss, and binding is skipped then. A
                        // result that is not a DisclosureResultVO leaves the name fields
                        // unchanged.
                        if (!isShowing) return
                        (t as? DisclosureResultVO)?.let { result ->
                            findViewById<TextView>(R.id.tv_nickname).text = result.nickname.orEmpty()
                            findViewById<TextView>(R.id.tv_user_name).text = result.realName.orEmpty()
                        }
                    } catch (e: Exception) {

                    }
                }
            })
    }

    private fun loadOrderDetail(orderNo: String) {
        // An empty order number sends no request, so the goods area keeps its layout defaults.
        if (StringUtils.isEmpty(orderNo)) return
        val params = mapOf("orderNo" to orderNo)
        RetrofitClient.getInstance().create(BaseApiService::class.java).newBuyerOrderDetails(params)
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any>() {
                override fun onResult(t: Any?) {
                    bindOrderDetail(t as? BaseOrderDetailEntity)
                }
            })
    }

    private fun bindOrderDetail(entity: BaseOrderDetailEntity?) {
        try {
            // Guards against a late response after dismiss and against a result that is not a
            // BaseOrderDetailEntity.
            if (!isShowing || entity == null) return
            val imgGoods = findViewById<ImageView>(R.id.iv_goods_img)
            // Without an image URL, the layout's own image is kept. Loading and failure both show
            // img_load_error.
            if (!entity.goodsImage.isNullOrEmpty()) {
                Glide.with(context).load(entity.goodsImage).placeholder(CommonRes.drawable.img_load_error).error(CommonRes.drawable.img_load_error).transform(CenterCrop(), RoundedCorners(8.getDp())).into(imgGoods)
            }
            findViewById<TextView>(R.id.tv_goods_title).text = entity.goodsTitle.orEmpty()
            findViewById<TextView>(R.id.tv_order_no).text = "订单编号：" + entity.orderNo.orEmpty()
            // The goods number is followed by a full-width separator. With no number, only the
            // separator is shown.
            findViewById<TextView>(R.id.tv_goods_no).text = entity.goodsNo.orEmpty() + "｜"
        } catch (e: Exception) {

        }
    }
}
