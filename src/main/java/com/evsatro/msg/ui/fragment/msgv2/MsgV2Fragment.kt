/*
 * Hosts the message screen: a one-row grid of four tab cells kept in step with a ViewPager of four
 * list fragments (all chats, bargain, private chats, group chats). initUi sets up the shared view
 * model first, then the tabs, then the pager. Tab clicks, page swipes, Messenger bus events and
 * shared-model events all move the selection by updating the tab adapter's selected position and
 * the pager's current item together. Showing the fragment again refreshes the system-message
 * summary and honors a pending jump to the bargain tab, index 1. A tip popup under the bargain tab
 * closes itself after five seconds, and releasePopupResources is the shared cleanup for it on
 * hide, destroy and dismiss.
 */
package com.evsatro.msg.ui.fragment.msgv2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import android.widget.PopupWindow

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager.widget.ViewPager

import com.alibaba.android.arouter.launcher.ARouter
import com.evsatro.base.base.mvvm.BaseFragment
import com.evsatro.base.utils.ConfigUtils
import com.evsatro.base.utils.ConstantsTagUtils
import com.evsatro.base.utils.EnumerationUtils
import com.evsatro.base.utils.GuideManager
import com.evsatro.base.utils.ImMsgAiFlagConfigHelper
import com.evsatro.base.utils.OfficialAccountFollowWrapper
import com.evsatro.base.view.PageAdapter
import com.evsatro.core.bus.Messenger
import com.evsatro.core.utils.MemoryManagerUtils
import com.evsatro.core.utils.SPUtils
import com.evsatro.core.utils.statusbar.StatusBarUtil
import com.evsatro.core.utils.toast.Toaster
import com.evsatro.msg.BR
import com.evsatro.msg.R
import com.evsatro.msg.base.MesMemoryManagerUtils
import com.evsatro.msg.config.IMManager
import com.evsatro.msg.databinding.FragmentMsgV2Binding
import com.evsatro.msg.ui.bargainMsg.BargainAllMsgFragment
import com.evsatro.msg.ui.fragment.msgv2.list.MsgListV2Fragment
import com.evsatro.msg.ui.newListMsg.NewMsgListThreeBean
import com.evsatro.res.extension.attachOnItemClickListener

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.rong.imkit.IMCenter
import io.rong.imkit.model.NoticeContent
import io.rong.imlib.RongIMClient
import io.rong.pushperm.RongPushPremissionsCheckHelper
import io.rong.pushperm.perm.PermissionStatus
import io.rong.pushperm.perm.PermissionType

import unnamed.getDp

import java.util.concurrent.TimeUnit

class MsgV2Fragment : BaseFragment<FragmentMsgV2Binding, MsgV2ViewModel>() {

    /**
     * Assigned in initSharedAndViewModel, which initUi runs before any click handler can read it;
     * the search handler reads its allChatsList.
     */
    private lateinit var mShared: MsgSharedV2ViewModel
    private lateinit var mTabAdapter: MsgV2TabAdapter

    /**
     * Holds the last value passed to onHiddenChanged, so onResume skips refreshing while this
     * fragment is hidden behind a sibling; it starts false, so the first resume refreshes.
     */
    private var mAlreadyHidden: Boolean = false
    private var mBargainTipsPopupWindow: PopupWindow? = null
    private var mBargainTipsPopupDisposable: Disposable? = null

    /**
     * Order must match TAB_ITEMS: index 1 has to stay the BargainAllMsgFragment, because
     * switchToBargainTab and the navigateToBargainBuyerTab observer both assume it.
     */
    private val mMsgListFragments: ArrayList<Fragment> by lazy {
        arrayListOf(
            MsgListV2Fragment.newInstance(EnumerationUtils.MSG_LIST.ALL_CHATS.value),
            BargainAllMsgFragment.newInstance(),
            MsgListV2Fragment.newInstance(EnumerationUtils.MSG_LIST.PRIVATE_CHAT.value),
            MsgListV2Fragment.newInstance(EnumerationUtils.MSG_LIST.GROUP_CHATS.value),
        )
    }

    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        // Marks the message screen as shown; onHiddenChanged later sets the same flag to the
        // negation of hidden.
        IMManager.getInstance().setMessageFragmentShow(true)
        return R.layout.fragment_msg_v2
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initUi() {
        super.initUi()
        ConstantsTagUtils.PUSH_HINT = false
        binding.clRoot.apply {
            val statusBarHeight = StatusBarUtil.getStatusBarHeight(this@MsgV2Fragment.context)
            // Top padding becomes the status bar height, so content sits below the status bar; the
            // other three paddings keep their values.
            setPadding(paddingLeft, statusBarHeight, paddingRight, paddingBottom)
        }

        initSharedAndViewModel()
        initTabsRvView()
        initMsgListViewPager()

        // 搜索、清除红点
        binding.llSearch.setOnClickListener {
            // Copies the current all-chats list, or an empty list when it has no value yet, and
            // hands it to the search page through MesMemoryManagerUtils before the route opens.
            val list = mShared.allChatsList.value?.asSequence().orEmpty().toMutableList()
            MesMemoryManagerUtils.getInstance().setSearchList(list)
            ARouter.getInstance().build("/msg/msgSearch").navigation()
        }
        binding.ivClearIcon.setOnClickListener {
            viewModel.clearAllMsgRedDot()
        }

        binding.rlWechatOfficial.setOnClickListener {
            mOfficialAccountFollowWrapper.onClickTrackEvent(
                "点击引导关注微信公众号",
                "NewMsgFragment",
                "IM列表",
            )
            mOfficialAccountFollowWrapper.getPzWxUrl()
        }
        // Closing tells the guide manager as well as hiding the banner, so its shouldShowGuide
        // check in the bus handler can take the close into account.
        binding.rlWechatOfficial.setOnCloseListener {
            mGuideManager.onGuideClosed()
            binding.rlWechatOfficial.visibility = View.GONE

            mOfficialAccountFollowWrapper.onClickTrackEvent(
                "点击关闭引导关注微信公众号",
                "NewMsgFragment",
                "IM列表",
            )
        }

        // Runs last in initUi, after initTabsRvView has set up rvTabs, which the popup is anchored
        // to and measured from.
        showBargainTipsPopup()
    }

    override fun initData() {
        super.initData()
        // The listener is registered here and removed in onDestroyView.
        IMCenter.getInstance().addConnectionStatusListener(mConnectionStatusListener)
        viewModel.startEventStream()
    }

    override fun onResume() {
        super.onResume()
        ConstantsTagUtils.PUSH_HINT = false
        ConfigUtils.getInstance().config(mContext)
        ImMsgAiFlagConfigHelper.fetchIfNeeded()
        viewModel.loadInitialIfNeeded()

        // onResume also fires while the fragment is hidden, so the summary refresh and the bargain
        // jump only run when it is visible.
        if (!mAlreadyHidden) {

            getSysMsgSummary()

            if (MemoryManagerUtils.getInstance().isNeedJumpToBargainTab) {
                switchToBargainTab()
            }
        }
    }

    /**
     * Keeps the IMManager flag in step with visibility, refreshes when shown, drops the tip popup
     * when hidden and records the state for onResume.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        IMManager.getInstance().setMessageFragmentShow(!hidden)

        if (!hidden) {
            getSysMsgSummary()
            if (MemoryManagerUtils.getInstance().isNeedJumpToBargainTab) {
                switchToBargainTab()
            }
        } else {
            releasePopupResources()
        }
        mAlreadyHidden = hidden
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes every bus registration made in subscribeData, so the callbacks stop touching a
        // binding that no longer exists.
        Messenger.getDefault().unregister(this)
        IMCenter.getInstance().removeConnectionStatusListener(mConnectionStatusListener)
        releasePopupResources()
    }

    override fun subscribeData() {
        super.subscribeData()
        viewModel.pinConversionResult.observe(this) { Toaster.showShort(it) }
        viewModel.hideConversionResult.observe(this) { Toaster.showShort(it) }

        Messenger.getDefault()
            .register(this, "main_home_msg_bargain", Int::class.java) {
                switchToBargainTab()
            }
        // The payload is the target tab index; when it already equals the current page nothing
        // changes.
        Messenger.getDefault().register<Int>(this, "jump_chat_list", Int::class.java
        ) {
            try {
                if (binding != null && binding.viewPager.currentItem != it) {
                    mTabAdapter.setSelectedPosition(it)
                    binding.viewPager.currentItem = it
                }
            } catch (e: Exception) {

            }
        }

        Messenger.getDefault().register(this, "open_seller_bargain_dialog", String::class.java) {
            switchToBargainTab()
        }

        // The banner appears only when the event says visible, the binding exists, notifications
        // are opened or CLOSE_MESSAGE is set, and the guide manager still allows it; an exposure
        // event is then tracked.
        Messenger.getDefault().register(this, "main_official_account_switch", Boolean::class.java) { isVisible ->
            if (
                isVisible &&
                binding != null &&
                (RongPushPremissionsCheckHelper.checkPermisson(
                    mContext,
                    PermissionType.PERM_NOTIFICATION,
                ) == PermissionStatus.OPENED || ConstantsTagUtils.CLOSE_MESSAGE) &&
                mGuideManager.shouldShowGuide()
            ) {
                binding.rlWechatOfficial.visibility = View.VISIBLE
                mOfficialAccountFollowWrapper.onExposureEventTracker(
                    "引导关注微信公众号曝光",
                    "NewMsgFragment",
                    "IM列表",
                )
            }
        }

        Messenger.getDefault().register(this, "remove_conversation_msg", NewMsgListThreeBean::class.java) {
            if (it != null) {
                // Null payloads are ignored.
                viewModel.onRemoveConversationMsg(it)
            }
        }
    }

    /**
     * For example, from page 0 this highlights tab 1 and moves the pager to 1; when already on 1
     * it does nothing, so repeated events are harmless.
     */
    private fun switchToBargainTab() {
        if (binding == null) return
        if (binding.viewPager.currentItem != 1) {
            mTabAdapter.setSelectedPosition(1)
            binding.viewPager.currentItem = 1
        }
    }


    private fun initSharedAndViewModel() {
        mShared = ViewModelProvider(this).get(MsgSharedV2ViewModel::class.java)
        viewModel.attachShared(mShared)
        viewModel.attachRongListeners(this)

        // Switches to the bargain page first, then forwards tabKey to that fragment; getOrNull and
        // the safe cast turn it into a no-op if index 1 holds something else.
        mShared.navigateToBargainBuyerTab.observe(this) { tabKey ->
            switchToBargainTab()
            (mMsgListFragments.getOrNull(1) as? BargainAllMsgFragment)?.switchToBuyerTab(tabKey)
        }
    }

    /**
     * Built without synchronization, since it is only read from UI callbacks in this class.
     */
    private val mGuideManager by lazy(LazyThreadSafetyMode.NONE) {
        GuideManager()
    }

    private val mOfficialAccountFollowWrapper: OfficialAccountFollowWrapper =
        OfficialAccountFollowWrapper()


    private fun initTabsRvView() {
        mTabAdapter = MsgV2TabAdapter().apply { setData(TAB_ITEMS) }
        binding.rvTabs.apply {
            // With no item animator, selection changes rebind the cells without animating.
            itemAnimator = null
            setHasFixedSize(true)
            // Span count equals the tab count, so all tabs share one row in equal-width cells; the
            // tip popup's offset math relies on that equal split.
            layoutManager = GridLayoutManager(context, TAB_ITEMS.size)
            adapter = mTabAdapter
        }
        binding.rvTabs.attachOnItemClickListener { _, position, _ ->
            mTabAdapter.setSelectedPosition(position)
            binding.viewPager.currentItem = position
            return@attachOnItemClickListener true
        }
    }

    private fun initMsgListViewPager() {
        binding.viewPager.apply {
            adapter = PageAdapter(childFragmentManager, mMsgListFragments)
            // A limit equal to the tab count keeps every page alive, so switching tabs does not
            // recreate list fragments.
            offscreenPageLimit = TAB_ITEMS.size
            currentItem = 0
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    // Swipes update the highlighted tab here; code that sets currentItem directly
                    // also calls setSelectedPosition itself.
                    mTabAdapter.setSelectedPosition(position)
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
        }
    }

    /**
     * Connection status changes become a notice; they are dropped when the activity is gone,
     * destroyed or finishing.
     */
    private val mConnectionStatusListener = RongIMClient.ConnectionStatusListener { status ->
        if (viewModel != null && activity?.isDestroyed == false) {
            if (activity != null && !activity!!.isFinishing) {
                val noticeContent =
                    viewModel.getNoticeContent(activity?.resources, status)
                showNoticeContent(noticeContent)
            }
        }
    }

    private fun getSysMsgSummary() {
        if (viewModel != null) {
            viewModel.getSysMsgSummary()
        }
    }

    private fun showNoticeContent(content: NoticeContent?) {
        if (content == null || binding == null) return

        // Visibility follows isShowNotice; text and icon change only when shown, and an iconResId
        // of 0 keeps the previous icon.
        binding.llNotice.visibility = if (content.isShowNotice) View.VISIBLE else View.GONE
        if (content.isShowNotice) {
            binding.tvNotice.text = content.content
            if (content.iconResId != 0) {
                binding.ivNotice.setImageResource(content.iconResId)
            }
        }
    }

    private fun showBargainTipsPopup() {
        // The tip shows once: the bargain_tip preference is set when it is dismissed, and it is
        // skipped when there is no activity or binding.
        if (SPUtils.getInstance().getBoolean("bargain_tip", false)
            || mActivity == null
            || binding == null
        ) return

        // Posting waits until rvTabs is laid out, so its width is real instead of 0.
        binding.rvTabs.post {

            val contentView = LayoutInflater.from(context)
                .inflate(R.layout.popup_bargain_tip, null)
            // Measuring with two 0 specs (UNSPECIFIED) gives the content's natural width, which
            // the centering needs before the window exists.
            contentView.measure(0, 0)
            val totalView =
                binding.rvTabs.width - binding.rvTabs.paddingLeft - binding.rvTabs.paddingRight
            val dp6 = 6.getDp()

            val cellWidth = totalView / TAB_ITEMS.size
            // 提示居中于第二个标签（砍价）下方
            val xOff = binding.rvTabs.paddingLeft + cellWidth + cellWidth / 2 - contentView.measuredWidth / 2

            mBargainTipsPopupWindow = PopupWindow(
                contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Drops below the tab row, shifted right by xOff and down by 6dp.
            mBargainTipsPopupWindow?.showAsDropDown(binding.rvTabs, xOff, dp6)

            // Closes the tip after five seconds on the main thread, unless the view is gone by
            // then.
            mBargainTipsPopupDisposable = Completable.timer(5, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (binding != null) mBargainTipsPopupWindow?.dismiss()
                }
            // Each dismiss (timer, cleanup on hide or destroy, or user touch) saves the flag so
            // the tip never returns, then clears the timer and window references.
            mBargainTipsPopupWindow?.setOnDismissListener {
                SPUtils.getInstance().put("bargain_tip", true)
                releasePopupResources()
            }
        }
    }

    /**
     * Disposes a pending timer, dismisses and drops the window; each step checks for null, so it
     * also works when no popup was ever shown.
     */
    private fun releasePopupResources() {
        mBargainTipsPopupDisposable?.takeIf { !it.isDisposed }?.dispose()
        mBargainTipsPopupWindow?.dismiss()
        mBargainTipsPopupWindow = null
    }

    companion object {
        /**
         * Titles must match mMsgListFragments in order; the list size drives the grid span count,
         * the pager's offscreen limit and the popup's cell width.
         */
        private val TAB_ITEMS = listOf(
            MsgV2TabAdapter.TabItem("全部"),
            MsgV2TabAdapter.TabItem("砍价"),
            MsgV2TabAdapter.TabItem("私聊"),
            MsgV2TabAdapter.TabItem("交易群"),
        )
    }
}
