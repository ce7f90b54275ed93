/*
 * Shows a bottom sheet with two tabs: the first holds a paged list of BuyerOrderListEntity items,
 * and the second shows either a login form or, once PanZhiUtils returns a non-empty account token,
 * a paged list of valuation records. The dialog does no loading itself. Every tap, login attempt,
 * SMS request and load-more goes out through ICommunicationListener, and the host sends results
 * back through setZmData, setRecordsData, showCodeCountdown, showCodeErrorUi and setSupportGames.
 * initView wires both tabs and both lists when the dialog is created, while the login widgets are
 * bound only when bhsUpdateUI runs. Each list has its own page counter, and that counter decides
 * whether incoming data replaces or extends its adapter.
 */
package com.evsatro.goods.dialog

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.evsatro.base.common.BuyerOrderListEntity
import com.evsatro.base.utils.PanZhiUtils
import com.evsatro.core.utils.KeyboardUtils
import com.evsatro.core.utils.ScreenUtils
import com.evsatro.core.utils.toast.Toaster
import com.evsatro.goods.R
import com.evsatro.goods.entity.ValuationRecordItemEntity
import com.evsatro.goods.ui.activity.isell.BottomSoldGoodsListAdapter
import com.evsatro.goods.ui.adapter.ValuationRecordAdapter
import com.evsatro.res.badgeview.DisplayUtil
import com.evsatro.res.countdowntimer.PZCountDownTimer
import com.evsatro.res.dialog.BaseBottomDialog
import com.evsatro.res.extension.attachOnItemClickListener
import com.evsatro.res.extension.expendTouchArea
import com.evsatro.res.extension.setTextBold
import com.evsatro.res.extension.setTextNormal
import com.evsatro.res.extension.tintAllTarget
import com.evsatro.res.extension.tintFirstTarget
import com.evsatro.res.view.SimpleSpaceItemDecoration
import com.evsatro.res.view.saixuan.MaxRecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import unnamed.dp

/**
 * Callers should register a listener with addOnCommunicationListener before showing the dialog;
 * otherwise taps and load-more requests are silently dropped by the safe calls.
 */
class AccountDrLoginDialog(context: Context) : BaseBottomDialog(context) {

    // 计时器
    private var mPZCountDownTimer: PZCountDownTimer? = null
    /**
     * The lazy adapter is created on first access, which is initRecordsRvView during initView;
     * LazyThreadSafetyMode.NONE is enough because only the UI thread touches it.
     */
    private val mAdapter: ValuationRecordAdapter by lazy(LazyThreadSafetyMode.NONE) { ValuationRecordAdapter() }
    private val bottomSoldGoodsListAdapter: BottomSoldGoodsListAdapter by lazy(LazyThreadSafetyMode.NONE) {
        BottomSoldGoodsListAdapter(context)
    }
    /**
     * This is the only way out of the dialog for user actions, and every use goes through a safe
     * call, so a null listener makes those actions no-ops.
     */
    private var mICommunicationListener: ICommunicationListener? = null

    private var refreshLayout: SmartRefreshLayout? = null
    private var refreshLayoutGoodList: SmartRefreshLayout? = null
    private var constraintBhs: ConstraintLayout? = null
    private var constraintBbsList: ConstraintLayout? = null
    private var zmRela: RelativeLayout? = null
    private var tvTips: TextView? = null
    private var tvDataEmpty: TextView? = null
    //页码
    private var mPageNum = 1
    /**
     * This is the page counter for the first tab's list. It is compared with 1 in setZmData to
     * choose between replacing and appending.
     */
    private var goodListMageNum = 1
    // 是否为快速登录模式
    private var mIsQuickLoginMode = true
    /**
     * This holds 1 while the first tab is selected and 2 after setHbsUI.
     */
    private var titleType = 1
    /**
     * The phone number is read from the field on every access and yields an empty string until
     * bhsUpdateUI has bound etPhone.
     */
    private val mPhone: String
        get() = etPhone?.text?.toString() ?: ""


    private var tvSendCode: TextView? = null
    private var ivClearCode: ImageView? = null
    private var etPhone: EditText? = null
    private var etCode: EditText? = null
    private var tvCodeError: TextView? = null

    /**
     * Cancelling and clearing the timer stops further ticks after close. The final
     * updateSendCodeViewUi(0) restores the enabled button, so a reopened dialog does not show a
     * stale countdown.
     */
    override fun dismiss() {
        super.dismiss()
        mPZCountDownTimer?.cancel()
        mPZCountDownTimer = null
        updateSendCodeViewUi(0)
    }
    override fun layoutResId(): Int? {
        return R.layout.dialog_account_dr_login
    }

    /**
     * The window is anchored to the bottom edge, 500dp high and full width, with the shared picker
     * slide animation.
     */
    override fun adjustWindowSize() {
        window?.apply {
            val windowParams = attributes
            windowParams.gravity = Gravity.BOTTOM
            windowParams.height = 500.dp
            windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes = windowParams
            setWindowAnimations(com.evsatro.res.R.style.PickerAnim)
        }
    }

    /**
     * The close button's touch area is enlarged, and it notifies the listener before dismissing.
     * The first tab is drawn immediately through zmUpdateUI, so the dialog always opens on that
     * tab.
     */
    override fun initView() {
        findViewById<View>(R.id.iv_close)?.let {
            it.expendTouchArea(100)
            it.setOnClickListener {
                mICommunicationListener?.dismiss()
                dismiss()
            }
        }

        findViewById<View>(R.id.linear_zm)?.let {
            it.setOnClickListener {
                mICommunicationListener?.zm()
                titleType = 1
                zmUpdateUI()
            }
        }

        constraintBhs = findViewById(R.id.constraint_bhs)
        constraintBbsList = findViewById(R.id.constraint_bhs_list)
        zmRela = findViewById(R.id.zm_rela)
        refreshLayoutGoodList = findViewById(R.id.refresh_layout_good_list)
        tvTips = findViewById(R.id.tv_tips)
        tvDataEmpty = findViewById(R.id.tv_data_empty)
        zmUpdateUI()

        initRecordsRvView()

        findViewById<View>(R.id.linear_hbs)?.let {
            it.setOnClickListener {
                mICommunicationListener?.hbs()
                setHbsUI()
            }
        }
    }

    /**
     * This is public so the host can call it again after a login or logout to redraw the second
     * tab. It switches the tab styling, then picks the record list or the login form depending on
     * whether the stored account token is empty.
     */
    fun setHbsUI() {
        titleType = 2
        zmRela?.visibility = View.GONE
        findViewById<View>(R.id.tab_lin_1).visibility = View.GONE
        findViewById<TextView>(R.id.tab_zm).setTextColor(Color.parseColor("#999999"))
        findViewById<TextView>(R.id.tab_zm).setTextNormal()
        findViewById<View>(R.id.tab_lin_2).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tab_hbs).setTextColor(Color.parseColor("#333333"))
        findViewById<TextView>(R.id.tab_hbs).setTextBold()
        val token = PanZhiUtils.getAccountDrToken()
        if (!TextUtils.isEmpty(token)) {
            constraintBbsList?.visibility = View.VISIBLE
            constraintBhs?.visibility = View.GONE
            bhsListUpdateUI()
        } else {
            // The records after a new sign-in start again from page 1.
            mPageNum = 1
            constraintBhs?.visibility = View.VISIBLE
            constraintBbsList?.visibility = View.GONE
            // The login form listeners and the etPhone and etCode bindings are set up here, so
            // they exist only after the second tab has been opened without a token.
            bhsUpdateUI()
        }
    }

    /**
     * Both second-tab containers are hidden and the first tab's header is styled as selected.
     * Setting the load-more listener again on each call replaces the earlier one rather than
     * adding another.
     */
    private fun zmUpdateUI() {
        constraintBhs?.visibility = View.GONE
        constraintBbsList?.visibility = View.GONE
        zmRela?.visibility = View.VISIBLE
        findViewById<View>(R.id.tab_lin_1).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tab_zm).setTextColor(Color.parseColor("#333333"))
        findViewById<TextView>(R.id.tab_zm).setTextBold()
        findViewById<View>(R.id.tab_lin_2).visibility = View.GONE
        findViewById<TextView>(R.id.tab_hbs).setTextColor(Color.parseColor("#999999"))
        findViewById<TextView>(R.id.tab_hbs).setTextNormal()

        refreshLayoutGoodList?.setOnLoadMoreListener {
            // 页码只在有监听时递增
            mICommunicationListener?.goodListLoadMore(++goodListMageNum)
        }

    }

    /**
     * This binds the login form. Quick login sends an empty phone and whatever code is in the
     * field. The other mode first requires at least 11 phone characters and at least 6 code
     * characters, so a code of 12345 is rejected with a toast before the listener is called.
     */
    private fun bhsUpdateUI() {
        // 快速登录
        findViewById<View>(R.id.tv_quick_login)?.let {
            it.setOnClickListener {view ->
                val code: String = etCode?.text?.toString() ?: ""
                if (!mIsQuickLoginMode) {
                    if (mPhone.isEmpty() || mPhone.length < 11) {
                        Toaster.showShort("请输入正确的手机号")
                        return@setOnClickListener
                    }

                    if (code.isEmpty() || code.length < 6) {
                        Toaster.showShort("请输入正确的验证码")
                        return@setOnClickListener
                    }
                }
                KeyboardUtils.hideKeyboard(view)
                mICommunicationListener?.login(if (!mIsQuickLoginMode) mPhone else "", code)
            }
        }

        // 切换登录模式
        findViewById<View>(R.id.tv_other_login_way)?.let {
            it.setOnClickListener {view ->
                mIsQuickLoginMode = !mIsQuickLoginMode
                updateUI()
                if (mIsQuickLoginMode) {
                    KeyboardUtils.hideKeyboard(view)
                }
            }
        }

        // 用户服务协议
        findViewById<TextView>(R.id.tv_service_agreement)?.apply {
            // The agreement opens through an ARouter path with a title and URL as extras; only the
            // bracketed part of the text is tinted.
            setOnClickListener {
                ARouter.getInstance()
                    .build("/other/H5Web")
                    .withString("title", "号博士用户服务协议")
                    .withString(
                        "url",
                        "https://m.hboshi.com/pagesA/pages/home/article/index?id=1"
                    )
                    .navigation()
            }
            text = "登录即代表您同意《号博士用户服务协议》".tintFirstTarget(
                "《号博士用户服务协议》",
                ContextCompat.getColor(context, R.color.color0082E6)
            )
        }

        // 发送验证码
        findViewById<TextView>(R.id.tv_send_code)?.also {
            // The button only checks the phone length. Starting the countdown is left to the host,
            // which calls showCodeCountdown once the code is sent.
            it.setOnClickListener {
                if (mPhone.isEmpty() || mPhone.length < 11) {
                    Toaster.showShort("请输入正确的手机号")
                    return@setOnClickListener
                }
                mICommunicationListener?.sendSmsCode(mPhone)
            }
        }.also {
            tvSendCode = it
        }

        // 清除验证码
        findViewById<ImageView>(R.id.iv_clear_code)?.also {
            it.setOnClickListener {
                etCode?.setText("")
            }
        }.also {
            ivClearCode = it
        }

        etPhone = findViewById(R.id.et_phone)
        etCode = findViewById<EditText>(R.id.et_code)?.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // The clear icon follows the code field: it is visible for any input and hidden
                // when the field is empty. Emptying the field also removes any earlier error
                // message.
                override fun afterTextChanged(s: Editable?) {
                    val length = s?.length ?: 0
                    ivClearCode?.visibility = if (length > 0) View.VISIBLE else View.GONE
                    if (length == 0) {
                        tvCodeError?.text = ""
                    }
                }
            })
        }
        tvCodeError = findViewById(R.id.tv_code_error)
        findViewById<TextView>(R.id.tv_logged_phone)?.setText(PanZhiUtils.getPhone())

        updateUI()
    }

    /**
     *    更新UI
     */
    private fun updateUI()  {
        // The two layout groups are mutually exclusive, and the login button is re-anchored: below
        // the logged-in phone with a 32dp margin in quick mode, or below the code row with 46dp
        // otherwise.
        findViewById<View>(R.id.group_quick_login)?.visibility = if (mIsQuickLoginMode) View.VISIBLE else View.GONE
        findViewById<View>(R.id.group_code_login)?.visibility = if (mIsQuickLoginMode) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.tv_other_login_way)?.text = if (mIsQuickLoginMode) {
            "其他手机号登录"
        } else "使用盘之账号登录"
        findViewById<TextView>(R.id.tv_quick_login)?.text = if (mIsQuickLoginMode) "快速登录" else "登录"
        findViewById<TextView>(R.id.tv_quick_login)?.let {
            val layoutParams = it.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.apply {
                topToBottom = if (mIsQuickLoginMode) R.id.tv_logged_phone else R.id.ll_code
                topMargin = if (mIsQuickLoginMode) 32.dp else 46.dp
            }
            it.layoutParams = layoutParams
        }
    }

    // 更新计时器ui
    private fun updateSendCodeViewUi(second: Long) {
        // For example, 42 gives the grey "重新获取(42s)" text and a disabled button. Only exactly 0
        // turns the button back on in red with the default label.
        tvSendCode?.text = if (second > 0) "重新获取(${second}s)" else "获取验证码"
        val colorId = if (second > 0) R.color.color999999 else R.color.colorE60F0F
        tvSendCode?.setTextColor(ContextCompat.getColor(context, colorId))
        tvSendCode?.isEnabled = second == 0L
    }

    /**
     *    列表UI
     */
    private fun bhsListUpdateUI() {
        // Only the load-more listener is attached here; the record list's adapter and decoration
        // are set up once in initRecordsRvView.
        initRefreshLayout()
    }

    /**
     *   1分钟后可再次发送验证码
     */
    fun showCodeCountdown() {
        // Any running timer is cancelled first, so repeated calls restart from 60 seconds instead
        // of stacking listeners.
        mPZCountDownTimer?.cancel()
        mPZCountDownTimer = PZCountDownTimer(60000L).apply {
            addOnTimerListener {
                // The tick value is divided by 1000 with integer division, so 59500 shows 59 and
                // any value under 1000 gives 0, which resets the button through
                // updateSendCodeViewUi.
                updateSendCodeViewUi(it / 1000)
            }
            start()
        }
    }

    /**
     *   验证码错误UI
     */
    fun showCodeErrorUi() {
        // The message stays until the code field is emptied, through the TextWatcher in
        // bhsUpdateUI.
        tvCodeError?.text = "验证码错误，请重新输入"
    }

    /**
     *   设置支持游戏
     *   @param games 游戏列表
     */
    fun setSupportGames(games: List<String>?) {
        // A null or empty list returns early and leaves any text set earlier in place.
        if (games.isNullOrEmpty()) return
        val target = "｜"
        // For ["A", "B"] the text becomes "支持游戏:  A｜B", and every full-width bar separator is
        // tinted grey.
        val joinToString = games.joinToString(target)
        val contentText = "支持游戏:  $joinToString"
        findViewById<TextView>(R.id.tv_support_games)?.text = contentText.tintAllTarget(
            target,
            ContextCompat.getColor(context, R.color.colorCCCCCC)
        )
    }

    fun addOnCommunicationListener(listener: ICommunicationListener) {
        mICommunicationListener = listener
    }

    /**
     * 上拉加载初始化
     */
    private fun initRefreshLayout() {
        refreshLayout = findViewById<SmartRefreshLayout>(R.id.refresh_layout)?.apply {
            setOnLoadMoreListener {
                // 页码只在有监听时递增
                mICommunicationListener?.loadMore(++mPageNum)
            }
        }
    }

    private fun initRecordsRvView() {
        // Both lists share 12dp spacing and are capped at 60 percent of the screen height.
        val maxSize = DisplayUtil.dp2px(context, 12f)
        findViewById<MaxRecyclerView>(R.id.rv_records)?.apply {
            setMaxHeight((ScreenUtils.getScreenHeight() * 0.6).toInt())
            addItemDecoration(SimpleSpaceItemDecoration(0, maxSize, maxSize, maxSize))
            adapter = mAdapter
            // The click listener is attached to the release button inside each record row, and the
            // position is mapped to an entity that may be null.
            attachOnItemClickListener(R.id.tv_item_game_release) { _, position, _ ->
                val entity = mAdapter.getItemOrNull(position)
                mICommunicationListener?.onItemClick(entity)
                true
            }
        }

        findViewById<MaxRecyclerView>(R.id.rc_good_list).apply {
            adapter = bottomSoldGoodsListAdapter
            setMaxHeight((ScreenUtils.getScreenHeight() * 0.6).toInt())
            addItemDecoration(
                SimpleSpaceItemDecoration(
                    0,
                    maxSize,
                    maxSize,
                    maxSize
                )
            )
        }
        bottomSoldGoodsListAdapter.setOnItemClickListener {
            mICommunicationListener?.onItemClickZm(it)
        }
    }

    /**
     * On page 1 the adapter's contents are replaced, even by a null or empty list. On later pages
     * only non-empty lists are appended. The empty label appears only for an empty first page, and
     * any empty result marks the list as having no more data.
     */
    fun setRecordsData(list: List<ValuationRecordItemEntity>?) {
        if (mPageNum == 1) {
            mAdapter.addNewDataList(list)
        } else {
            if (!list.isNullOrEmpty()) {
                mAdapter.addData(list)
            }
        }
        tvDataEmpty?.visibility = if (mPageNum == 1) {
            if (list.isNullOrEmpty()) View.VISIBLE else View.GONE
        } else View.GONE

        if ( list.isNullOrEmpty()) {
            refreshLayout?.finishLoadMoreWithNoMoreData()
        } else {
            refreshLayout?.finishLoadMore()
        }
    }

    /**
     * This follows the same pattern as setRecordsData, driven by goodListMageNum. The tip view
     * appears only when the first page is null or empty. The full notifyDataSetChanged at the end
     * redraws the list after both setData and addData.
     */
    fun setZmData(list: List<BuyerOrderListEntity>?, total: Int) {
        val tvTipsed = tvTips
        if (goodListMageNum == 1 && (list == null || list.isEmpty())) {
            tvTipsed?.visibility = View.VISIBLE
        } else {
            tvTipsed?.visibility = View.GONE
        }
        if ( list.isNullOrEmpty()) {
            refreshLayoutGoodList?.finishLoadMoreWithNoMoreData()
        } else {
            refreshLayoutGoodList?.finishLoadMore()
        }
        if (goodListMageNum == 1) {
            bottomSoldGoodsListAdapter.setData(list)
        } else {
            bottomSoldGoodsListAdapter.addData(list)
        }
        bottomSoldGoodsListAdapter.notifyDataSetChanged()
    }

    /**
     * No content view is built here; the dialog's layout is named by layoutResId instead.
     */
    override fun initContentView(): Nothing? {
        return null
    }

    /**
     * The host implements these callbacks; the dialog calls them from its click, load-more and
     * item-click handlers and never waits for a result.
     */
    interface ICommunicationListener {
        fun dismiss()
        fun zm()
        fun hbs()
        fun login(phone: String, code: String)
        fun logout()
        fun sendSmsCode(phone: String)
        fun loadMore(pageNum: Int)
        fun goodListLoadMore(pageNum: Int)
        fun onItemClick(item: ValuationRecordItemEntity?)
        fun onItemClickZm(item: BuyerOrderListEntity?)
    }
}
