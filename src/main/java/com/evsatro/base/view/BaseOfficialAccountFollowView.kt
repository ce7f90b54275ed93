/*
 * Clickable card that inflates its layout and starts hidden. A tap sends a logged-out user to the
 * login page with a toast, or otherwise calls getPzWxUrl on a new OfficialAccountFollowWrapper.
 */
package com.evsatro.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import com.evsatro.base.R
import com.evsatro.base.router.RouterActivityNavigation
import com.evsatro.base.utils.OfficialAccountFollowWrapper
import com.evsatro.base.utils.PanZhiUtils
import com.evsatro.core.utils.toast.Toaster

class BaseOfficialAccountFollowView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {


    init {
        View.inflate(context, R.layout.base_official_account_follow, this)
        initView()
    }

    private fun initView() {
        // Stays hidden until a caller changes its visibility.
        visibility = GONE
        this.setBackgroundResource(R.drawable.style_white_round10)
        this.setOnClickListener {
            //判断是否登录
            if (!PanZhiUtils.isLogin()) {
                Toaster.showShort("请先登录")
                RouterActivityNavigation.navigateLoginPage()
                // Returns early so that a logged-out tap never reaches the wrapper call.
                return@setOnClickListener
            }
            OfficialAccountFollowWrapper().getPzWxUrl()
        }
    }
}
