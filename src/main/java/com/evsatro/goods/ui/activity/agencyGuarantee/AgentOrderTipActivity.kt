/*
 * Shows a tip screen with three buttons: close finishes the activity, consult asks the view model
 * for a customer-service user ID, and trade hands navigation to the view model's jumpToH5. The
 * activity observes contactServiceSuccess, so an ID posted there opens a private chat with that
 * user.
 */
package com.evsatro.goods.ui.activity.agencyGuarantee

import android.os.Bundle

import com.alibaba.android.arouter.launcher.ARouter
import com.evsatro.base.base.mvvm.BaseActivity
import com.evsatro.core.utils.debounceClick
import com.evsatro.core.utils.statusbar.StatusBarUtil
import com.evsatro.goods.BR
import com.evsatro.goods.R
import com.evsatro.goods.databinding.ActivityAgentOrderTipBinding

import io.rong.imkit.utils.RouteUtils
import io.rong.imlib.model.Conversation

class AgentOrderTipActivity : BaseActivity<ActivityAgentOrderTipBinding, AgentOrderTipViewModel>() {

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_agent_order_tip
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initParam() {
        ARouter.getInstance().inject(this)
    }

    override fun setStatusBar() {
        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.setStatusBarDarkTheme(this, true)
    }

    override fun initUi() {
        // contactCustomerService returns early while the view model's context is null, so the
        // context is handed over before the buttons can be clicked.
        viewModel.setContext(mContext)
        binding.ivClose.debounceClick {
            finish()
        }
        binding.btnConsultService.debounceClick {
            viewModel.contactCustomerService()
        }
        binding.btnTradeNow.debounceClick {
            viewModel.jumpToH5()
        }
    }

    override fun initViewObservable() {
        viewModel.uc.contactServiceSuccess.observe(this) {
            // The event type is String?, so a null or empty ID opens no chat.
            if (!it.isNullOrEmpty()) {
                RouteUtils.routeToConversationActivity(
                    this,
                    Conversation.ConversationType.PRIVATE,
                    it
                )
            }
        }
    }

}
