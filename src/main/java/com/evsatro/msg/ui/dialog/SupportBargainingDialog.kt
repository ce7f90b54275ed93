/*
 * Centred, cancelable dialog that lets a seller flip a bargaining setting and save it through
 * BargainCenterModel. The switch shows the opposite of bargainSwitch on the passed entity, and
 * each toggle writes the opposite value back to that same entity, so the caller's object changes
 * before anything is saved. Saving sends bargainSwitch and goodsNo and shows a loading indicator.
 * When a result arrives, it tells the ChangeBtnListener the entity's flag. Register that listener
 * with setChangeBtnListener before the user taps save.
 */
package com.evsatro.msg.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.ArrayMap
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup

import com.evsatro.base.http.ApiDisposableObserver
import com.evsatro.core.loading.Loading
import com.evsatro.core.utils.RxUtils
import com.evsatro.msg.R
import com.evsatro.msg.databinding.DialogSupportBargainingBinding
import com.evsatro.msg.entity.SellerCounterOfferSettingEntity
import com.evsatro.msg.ui.activity.bargaincenter.BargainCenterModel
import com.evsatro.res.switchView.SwitchButton

/**
 * 打开拒绝砍价对话框
 */
class SupportBargainingDialog : Dialog {
    // ViewBinding实例 - 使用 lateinit 延迟初始化
    private lateinit var mViewBinding: DialogSupportBargainingBinding
    /**
     * 我的砍价开关视图模型
     */
    private val bargainCenterModel = BargainCenterModel()

    private var changeBtnListener: ChangeBtnListener? = null

    private var mBean: SellerCounterOfferSettingEntity? = null

    constructor(context: Context) : super(context, R.style.DialogStyle)

    constructor(context: Context, bean: SellerCounterOfferSettingEntity) : this(context) {
        mBean = bean
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 使用 ViewBinding 初始化布局
        mViewBinding = DialogSupportBargainingBinding.inflate(LayoutInflater.from(context))
        setContentView(mViewBinding.root)
        // 调整窗口大小
        adjustWindowSize()

        // 初始化视图
        initView()

        setCancelable(true)
    }

    private fun initView() {
        // 使用 ViewBinding 直接访问视图
        mBean?.bargainSwitch?.let { mViewBinding.viewItemSwitch.setOpened(!it) }
        mViewBinding.viewItemSwitch.setOnStateChangedListener(object :
            SwitchButton.OnStateChangedListener {
            override fun toggleToOn(view: SwitchButton?) {
                // Turning the switch on stores false, which matches the inverted display set up
                // above, and toggling off stores true.
                mBean?.bargainSwitch = false
                mViewBinding.viewItemSwitch.setOpened(true)

            }

            override fun toggleToOff(view: SwitchButton?) {
                mBean?.bargainSwitch = true
                mViewBinding.viewItemSwitch.setOpened(false)

            }
        })
        mViewBinding.tvSave.setOnClickListener {
            setSellerCounterOfferConfig(mBean)
        }
    }

    private fun adjustWindowSize() {
        window?.apply {
            val params = attributes
            // 设置对话框居中显示
            params.gravity = Gravity.CENTER
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT // 自适应高度
            // Multiplying before dividing keeps the integer result accurate: a screen 1080 pixels
            // wide gives 1080 * 83 / 100 = 896 pixels.
            params.width = context.resources.displayMetrics.widthPixels * 83 / 100
            attributes = params
        }
    }

    fun setChangeBtnListener(changeBtn: ChangeBtnListener) {
        this.changeBtnListener = changeBtn
    }

    /**
     * 设置卖方砍价配置
     */
    private fun setSellerCounterOfferConfig(bean: SellerCounterOfferSettingEntity?) {
        Loading.showLoading(context)
        val params = ArrayMap<String, Any?>()
        val action: ArrayMap<String, Any?> = ArrayMap()
        // With no entity, params is sent empty. Null fields are left out of the action map rather
        // than sent as null values.
        if (bean != null) {
            bean.bargainSwitch?.let { action["bargainSwitch"] = it }
            bean.goodsNo?.let { action["goodsNo"] = it }
            params["action"] = action
        }
        bargainCenterModel.setSellerCounterOfferConfig(params)
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any?>() {
                override fun onResult(t: Any?) {
                    // Reports the entity's current flag, falling back to false when the entity or
                    // its flag is null.
                    changeBtnListener?.changeBtn(bean?.bargainSwitch ?: false)
                }

                override fun onComplete() {
                    super.onComplete()
                    // Stops the loading indicator that was shown at the start of the save, once
                    // the observer completes.
                    Loading.stopLoading()
                }
            })
    }

    interface ChangeBtnListener {
        fun changeBtn(isOpened: Boolean)
    }
}
