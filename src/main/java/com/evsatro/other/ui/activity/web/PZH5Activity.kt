/*
 * Hosts a PZH5Fragment that loads an H5 page inside a full-screen BaseActivity. ARouter injection
 * in initParam fills the URL and auth flag, which addH5Fragment passes to the fragment; after
 * recreation the restored fragment is found by its tag instead. flContent's padding combines a top
 * inset, which is the status bar height or 0 when immersive, with a bottom inset equal to how far
 * the keyboard overlaps it. An IM message interceptor is registered in initData and removed in
 * onDestroy, and it forwards one command message to the fragment while this activity is in front.
 */
package com.evsatro.other.ui.activity.web

import android.graphics.Rect
import android.os.Bundle
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONObject
import com.evsatro.base.base.mvvm.BaseActivity
import com.evsatro.core.base.AppManager
import com.evsatro.core.utils.statusbar.StatusBarUtil
import com.evsatro.other.BR
import com.evsatro.other.R
import com.evsatro.other.databinding.OtherActivityPzh5Binding
import com.evsatro.other.ui.activity.web.viewmodel.PZH5ViewModel
import io.rong.imkit.manager.DefaultMessageInterceptor
import io.rong.imkit.manager.MsgDispatcherCenter
import io.rong.imlib.model.Message
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset

/**
 * H5容器页面
 *
 */
class PZH5Activity : BaseActivity<OtherActivityPzh5Binding, PZH5ViewModel>() {

    @JvmField
    var mH5Url: String? = null

    @JvmField
    var mIsAuth: Boolean = false

    /**
     * Stays null after recreation if no fragment carries the tag, and onBackPressed then uses
     * default handling.
     */
    private var mH5Fragment: PZH5Fragment? = null
    /**
     * The status bar height, or 0 when immersive.
     */
    private var mContentTopPadding: Int = 0
    /**
     * The part of flContent hidden by the keyboard, or 0 when the keyboard is not visible.
     */
    private var mImeBottomPadding: Int = 0
    /**
     * These buffers are reused by getImeOverlapHeight, so the insets listener does not allocate on
     * each call.
     */
    private val mVisibleFrame = Rect()
    private val mContentLocation = IntArray(2)

    /**
     * Always returns false, so it only inspects messages and never reports them as intercepted.
     */
    private val mMessageInterceptor = object : DefaultMessageInterceptor() {
        override fun interceptReceivedMessage(
            message: Message?,
            left: Int,
            hasPackage: Boolean,
            offline: Boolean
        ): Boolean {
            val isCommendMsg = "RC:CmdMsg" == message?.objectName
            // Acts only when AppManager reports this activity as current, so a page in the
            // background ignores the command.
            val isCurrentActivity = AppManager.getAppManager().currentActivity() == this@PZH5Activity
            if (isCommendMsg && isCurrentActivity) {
                //命令消息
                try {
                    // The command content is encoded to bytes and parsed as UTF-8 JSON, and its
                    // name field selects the action.
                    val data = message!!.content.encode()
                    val dataStr = String(data, Charset.forName("UTF-8"))
                    val jsonObject = JSONObject.parseObject(dataStr)
                    val cmdName = jsonObject.getString("name")
                    if ("marketingPlanIssuePrize" == cmdName) {
                        mH5Fragment?.sendNotification()
                    }
                } catch (e: UnsupportedEncodingException) {
                }
            }
            return false
        }
    }

    override fun onBackPressed() {
        // mH5Fragment is null only when no fragment was added or restored, so back then uses the
        // default handling.
        if (mH5Fragment == null) {
            super.onBackPressed()
        } else {
            mH5Fragment?.onBackPressed(true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initData, because the interceptor holds a reference to
        // this activity.
        MsgDispatcherCenter.getInstance().removeMessageInterceptor(mMessageInterceptor)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //加载H5页面
        addH5Fragment(savedInstanceState)
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.other_activity_pzh5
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
        window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                    or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
        )
        mContentTopPadding = StatusBarUtil.getStatusBarHeight(this)
        // Applies the status bar top padding, with bottom padding 0, before any insets arrive.
        updateContentPadding()
        initKeyboardResizeListener()
        if (mIsAuth) {
            //非常特别的处理
            binding.flContent.setBackgroundColor(ContextCompat.getColor(this, R.color.colorFFFFFF))
        }
    }

    override fun initData() {
        super.initData()
        MsgDispatcherCenter.getInstance().addMessageInterceptor(mMessageInterceptor)
    }

    /**
     * 加载PZH5Fragment
     */
    private fun addH5Fragment(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            // 底层已经恢复Fragment了，无需再次添加
            mH5Fragment = supportFragmentManager.findFragmentByTag("PZ_ACTIVITY_H5") as? PZH5Fragment
            return
        }
        // A fresh launch creates the fragment from the injected URL and flag, and tags it so
        // recreation can find it.
        val transaction = supportFragmentManager.beginTransaction()
        val h5Fragment = PZH5Fragment.newInstance(mH5Url, mIsAuth)
        mH5Fragment = h5Fragment
        transaction.add(binding.flContent.id, h5Fragment, "PZ_ACTIVITY_H5")
            .show(h5Fragment)
        // Lets the add go through even if state has already been saved.
        transaction.commitAllowingStateLoss()
    }

    override fun setImmersive(immersive: Boolean) {
        //沉浸式状态处理
        mContentTopPadding = if (immersive) 0 else StatusBarUtil.getStatusBarHeight(this)
        // The keyboard padding is kept; only the top value changes.
        updateContentPadding()
    }

    private fun initKeyboardResizeListener() {
        //键盘弹出时给内容区域底部追加 padding，避免键盘遮挡 WebView 输入框。
        ViewCompat.setOnApplyWindowInsetsListener(binding.flContent) { _, compat ->
            val bottomInset = if (compat.isVisible(WindowInsetsCompat.Type.ime())) {
                getImeOverlapHeight()
            } else {
                0
            }
            if (mImeBottomPadding != bottomInset) {
                mImeBottomPadding = bottomInset
                updateContentPadding()
            }
            compat
        }
        // Requests an initial insets pass, so the listener runs once without waiting for a change.
        ViewCompat.requestApplyInsets(binding.flContent)
    }

    /**
     * Returns how far flContent's bottom reaches below the visible window frame. For example, with
     * a top at 100 px and a height of 2000, the bottom is 2100; if the keyboard shrinks the frame
     * to end at 1300, the result is 800. When the content ends above the frame the difference is
     * negative and clamps to 0.
     */
    private fun getImeOverlapHeight(): Int {
        window.decorView.getWindowVisibleDisplayFrame(mVisibleFrame)
        binding.flContent.getLocationOnScreen(mContentLocation)
        val contentBottom = mContentLocation[1] + binding.flContent.height
        return (contentBottom - mVisibleFrame.bottom).coerceAtLeast(0)
    }

    /**
     * Left and right are always set to 0, which replaces any horizontal padding from the layout.
     */
    private fun updateContentPadding() {
        binding.flContent.setPadding(
            0,
            mContentTopPadding,
            0,
            mImeBottomPadding
        )
    }
}
