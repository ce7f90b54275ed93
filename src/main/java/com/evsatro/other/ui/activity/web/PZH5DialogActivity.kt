/*
 * Shows a PZH5Fragment in an activity whose window is stretched to full size. When mIsAuth is set,
 * the content container becomes a 525 dp panel with a drawable background clipped to its outline.
 * A skeleton view appears at once and hides when SkeletonLoadingHook.Host's hideSkeleton is called
 * or after a 4000 ms timeout, whichever comes first. A keyboard listener lifts the panel by half
 * the keyboard height. In the auth case, a back press with no fragment or a tap on the empty area
 * reports a canceled login to LoginCouponManager.
 */
package com.evsatro.other.ui.activity.web

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.core.view.updateLayoutParams
import com.alibaba.android.arouter.launcher.ARouter
import com.evsatro.base.base.mvvm.BaseActivity
import com.evsatro.base.coupon.LoginCouponManager
import com.evsatro.base.webview.hook.SkeletonLoadingHook
import com.evsatro.core.utils.KeyboardUtils
import com.evsatro.other.BR
import com.evsatro.other.R
import com.evsatro.other.databinding.OtherActivityPzh5DialogBinding
import com.evsatro.other.ui.activity.web.viewmodel.PZH5ViewModel
import unnamed.dp

/**
 * H5弹窗页面
 *
 */
class PZH5DialogActivity : BaseActivity<OtherActivityPzh5DialogBinding, PZH5ViewModel>(), SkeletonLoadingHook.Host {

    companion object {
        /**
         * The length of the skeleton's fade-out.
         */
        private const val SKELETON_HIDE_ANIM_MS = 500L
        /**
         * The fallback delay after which the posted runnable hides the skeleton if nothing else
         * has.
         */
        private const val SKELETON_TIMEOUT_MS = 4000L
    }

    @JvmField
    var mH5Url: String? = null

    @JvmField
    var mIsAuth: Boolean = false

    private var mH5Fragment: PZH5Fragment? = null
    /**
     * Set once the skeleton is hidden or found not visible, so later calls from the hook or the
     * timeout do nothing.
     */
    private var mSkeletonHidden = false
    /**
     * Kept as a single instance so the same object can be removed from the view's queue in
     * hideSkeleton and onDestroy.
     */
    private val mSkeletonTimeoutRunnable = Runnable { hideSkeleton() }

    override fun onBackPressed() {
        if (mH5Fragment == null) {
            super.onBackPressed()
            // A cancel is reported only on this path; when a fragment exists, back goes to it
            // instead.
            if (mIsAuth) {
                //授权场景下关闭窗口则认为取消登录
                LoginCouponManager.onLoginCanceled()
            }
        } else {
            mH5Fragment?.onBackPressed(true)
        }
    }

    override fun onDestroy() {
        if (binding != null) {
            // Drops a pending timeout so hideSkeleton does not run after teardown.
            binding.viewSkeleton.removeCallbacks(mSkeletonTimeoutRunnable)
        }
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //加载H5页面
        addH5Fragment(savedInstanceState)
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.other_activity_pzh5_dialog
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initParam() {
        super.initParam()
        ARouter.getInstance().inject(this)
    }

    override fun initUi() {
        super.initUi()
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        if (mIsAuth) {
            //根据需要更新布局
            binding.flContentContainer.updateLayoutParams<ViewGroup.LayoutParams> {
                height = 525.dp
            }
            binding.flContentContainer.setBackgroundResource(R.drawable.style_white_top_round12)
            binding.flContentContainer.clipToOutline = true
            //授权登录时尽早展示骨架屏，超时后自动隐藏
            binding.viewSkeleton.visibility = View.VISIBLE
            // Only the auth path posts this timeout.
            binding.viewSkeleton.postDelayed(mSkeletonTimeoutRunnable, SKELETON_TIMEOUT_MS)
            binding.viewEmptyBg.setOnClickListener {
                //点击透明区域关闭Activity
                //授权场景下点击透明区域视为取消登录
                LoginCouponManager.onLoginCanceled()
                finish()
            }
            initKeyboardHeightListener()
        }
    }

    override fun initData() {
        super.initData()
    }

    override fun hideSkeleton() {
        // The animation runs at most once, and never while finishing.
        if (mSkeletonHidden || isFinishing || binding == null) return
        // When the skeleton was never made visible, as in the non-auth case, it is only marked
        // hidden and not animated.
        if (binding.viewSkeleton.visibility != View.VISIBLE) {
            mSkeletonHidden = true
            return
        }
        mSkeletonHidden = true
        binding.viewSkeleton.removeCallbacks(mSkeletonTimeoutRunnable)
        // Fades to alpha 0 over 500 ms, then sets GONE and restores alpha to 1, so a later VISIBLE
        // would show fully opaque.
        binding.viewSkeleton.animate()
            .alpha(0f)
            .setDuration(SKELETON_HIDE_ANIM_MS)
            .withEndAction {
                binding.viewSkeleton.visibility = View.GONE
                binding.viewSkeleton.alpha = 1f
            }
            .start()
    }

    /**
     * 加载PZH5Fragment
     */
    private fun addH5Fragment(savedInstanceState: Bundle?) {
        // On recreation the fragment is already restored, so mH5Fragment is looked up by its tag.
        if (savedInstanceState != null) {
            // 底层已经恢复Fragment了，无需再次添加
            mH5Fragment = supportFragmentManager.findFragmentByTag("PZ_ACTIVITY_H5_DIALOG") as? PZH5Fragment
            return
        }
        val transaction = supportFragmentManager.beginTransaction()
        val h5Fragment = PZH5Fragment.newInstance(mH5Url, mIsAuth)
        mH5Fragment = h5Fragment
        // This tag is separate from PZH5Activity's, and recreation uses it to look the fragment
        // up.
        transaction.add(binding.flContent.id, h5Fragment, "PZ_ACTIVITY_H5_DIALOG")
            .show(h5Fragment)
        transaction.commitAllowingStateLoss()
    }

    private fun updateFlContentLayoutParams(marginBottom: Int) {
        // Requires flContentContainer's layout params to be LinearLayout.LayoutParams; any other
        // type fails the cast.
        binding.flContentContainer.updateLayoutParams<LinearLayout.LayoutParams> {
            this.bottomMargin = marginBottom
        }
    }

    private fun initKeyboardHeightListener() {
        //键盘弹出时，更新布局
        KeyboardUtils.setVisibilityEventListener(this) { isOpen, keyboardHeightInPx ->
            if (isOpen) {
                // Lifts the panel by half the keyboard height: an 800 px keyboard gives a 400 px
                // bottom margin, and closing the keyboard resets it to 0.
                updateFlContentLayoutParams(keyboardHeightInPx.div(2))
            } else {
                updateFlContentLayoutParams(0)
            }
            false
        }
    }
}
