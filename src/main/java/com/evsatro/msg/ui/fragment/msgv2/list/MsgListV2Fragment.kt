/*
 * Shows one filtered slice of the conversation list, including bargain rows, using view models
 * owned by the parent fragment. initUi reads the list type and builds the adapter. subscribeData
 * then attaches to the parent's shared view model: each allChatsList emission is filtered by type,
 * passed to the adapter, and mapped to a loading, empty or content state. Pull-to-refresh and
 * load-more go to the parent view model, whose refreshFinishEvent closes the refresh layout.
 * Messenger tags keep bargain rows and red dots in step, and onDestroyView unregisters them.
 */
package com.evsatro.msg.ui.fragment.msgv2.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.evsatro.base.base.mvvm.BaseFragment
import com.evsatro.base.common.BargainMsgJsonBean
import com.evsatro.base.im.IMCustomerServiceUtils
import com.evsatro.base.router.RouterActivityNavigation
import com.evsatro.base.utils.EnumerationUtils
import com.evsatro.core.bus.Messenger
import com.evsatro.core.entity.BargainReadUpdateBean
import com.evsatro.core.utils.MemoryManagerUtils
import com.evsatro.core.utils.SPUtils
import com.evsatro.core.utils.StringUtils
import com.evsatro.msg.BR
import com.evsatro.msg.R
import com.evsatro.msg.databinding.FragmentMsgListV2Binding
import com.evsatro.msg.entity.AListOfBargainingMessagesBean
import com.evsatro.msg.ui.bargainMsg.DialogBargainingBox
import com.evsatro.msg.ui.fragment.msgv2.MsgSharedV2ViewModel
import com.evsatro.msg.ui.fragment.msgv2.MsgV2ViewModel
import com.evsatro.msg.ui.newListMsg.DeleteTheBoxSessionBean
import com.evsatro.msg.ui.newListMsg.NewMsgListThreeBean
import com.evsatro.msg.ui.view.MsgItemOptionsPopup
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import io.rong.imkit.RongIM
import io.rong.imlib.model.Conversation

class MsgListV2Fragment : BaseFragment<FragmentMsgListV2Binding, MsgListV2ViewModel>() {

    companion object {
        /**
         * Argument key that newInstance writes the list type under and initUi reads it back from.
         */
        private const val MSG_LIST_TYPE = "msg_list_type"

        @JvmStatic
        fun newInstance(type: String): MsgListV2Fragment {
            return MsgListV2Fragment().apply {
                arguments = Bundle().apply {
                    putString(MSG_LIST_TYPE, type)
                }
            }
        }
    }

    /**
     * Null until initUi runs. It is passed to filterByConversationType and compared with ALL_CHATS
     * to decide whether new bargain messages are forwarded.
     */
    private var mMsgListType: String? = null
    private lateinit var mAdapter: MsgListV2Adapter
    /**
     * The long-press popup currently open, if any. It is reset by its dismiss listener, so at most
     * one is tracked.
     */
    private var mOptionsPopup: PopupWindow? = null

    /**
     * Both view models are scoped to parentFragment in bindParentAndShared. They stay null when
     * there is no parent, which turns every call through them into a no-op.
     */
    private var mShared: MsgSharedV2ViewModel? = null

    private var mParentVm: MsgV2ViewModel? = null

    /**
     * Set true when the user pulls to refresh and false when a refresh-finished event arrives.
     * setData receives it so the adapter knows whether a list comes from a refresh.
     */
    private var isRefreshing = false

    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = R.layout.fragment_msg_list_v2

    override fun initVariableId() = BR.viewModel

    /**
     * The popup is closed and Messenger callbacks are dropped here, so nothing touches the binding
     * or adapter after the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        dismissOptionsPopup()
        Messenger.getDefault().unregister(this)
    }

    override fun initUi() {
        super.initUi()
        mMsgListType = arguments?.getString(MSG_LIST_TYPE)
        initAdapter()
    }

    override fun initData() {}

    override fun subscribeData() {
        super.subscribeData()
        bindParentAndShared()
        registerBargainMessengers()

        // 0 = loading skeleton, 1 = empty view, 2 = content
        viewModel.showSkeletonOrNoData.observe(viewLifecycleOwner) { resId ->
            val currentViewState = binding.llRoot.currentState
            when (resId) {
                0 -> {
                    // Inside this branch only the state check decides. The loading layout is shown
                    // again only if the root is not already in "type_loading", so repeated posts
                    // of 0 do not reload it.
                    if (0 != resId || currentViewState != "type_loading") {
                        binding.llRoot.showLoading(R.layout.view_loading_msg_list)
                    }
                }
                1 -> {
                    if (1 != resId || currentViewState != "type_empty") {
                        binding.llRoot.showEmpty(
                            R.mipmap.pic_message_list_empty,
                            "啥也没有要你何用！"
                        )
                    }
                }
                2 -> {
                    if (2 != resId || currentViewState != "type_content") {
                        binding.llRoot.showContent()
                    }
                }
            }
        }
    }

    private fun bindParentAndShared() {
        val parent = parentFragment ?: return
        // Scoping to the parent gives every sibling list fragment the same shared and parent
        // view-model instances.
        mShared = ViewModelProvider(parent).get(MsgSharedV2ViewModel::class.java)
        mParentVm = ViewModelProvider(parent)[MsgV2ViewModel::class.java]

        // The refresh listener is installed only when a parent exists, because it forwards to
        // mParentVm.
        initRefreshLayout()

        // groupMap is read at the moment allChatsList emits. A later change to groupMap alone does
        // not re-filter the list.
        mShared?.allChatsList?.observe(viewLifecycleOwner) { allChats ->
            val filtered = viewModel.filterByConversationType(
                mMsgListType, allChats, mShared?.groupMap?.value
            )
            mAdapter.setData(filtered, isRefreshing)
            // Example: a filtered list of 0 items posts 1 (empty view), while 3 items post 2
            // (content).
            viewModel.postSkeletonOrNoData(if (filtered.isEmpty()) 1 else 2)
        }

        // uiState carries the same 0/1/2 codes and passes them straight through; null values are
        // ignored.
        mShared?.uiState?.observe(viewLifecycleOwner) { state ->
            state?.let { viewModel.postSkeletonOrNoData(it) }
        }

        // After a refresh, load-more is enabled again. After a load-more, hasMore false shows the
        // no-more-data footer instead.
        mShared?.refreshFinishEvent?.observe(viewLifecycleOwner) { event ->
            if (event.isRefresh) {
                isRefreshing = false
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.setEnableLoadMore(true)
            } else {
                if (event.hasMore) {
                    binding.refreshLayout.finishLoadMore()
                } else {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
            }
        }

        mShared?.imUnreadCount?.observe(viewLifecycleOwner) { count ->
            Messenger.getDefault().send(count, "main_update_unread_message_count")
        }
    }

    private fun initRefreshLayout() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                isRefreshing = true
                mParentVm?.refresh()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                mParentVm?.loadMore()
            }
        })
    }

    private fun initAdapter() {
        mAdapter = MsgListV2Adapter()
        binding.rvMsgList.apply {
            // With no item animator, notifyItemChanged in handleBargainReadUpdate redraws the row
            // without a change animation.
            itemAnimator = null
            layoutManager = LinearLayoutManager(mContext)
            adapter = mAdapter
        }
        mAdapter.setOnItemInteractionListener(object : MsgListV2Adapter.OnItemInteractionListener {
            override fun onItemClick(position: Int, item: NewMsgListThreeBean) {
                handleItemClick(position, item)
            }

            override fun onItemLongPress(item: NewMsgListThreeBean, anchorView: View): Boolean {
                showOptionsPopup(item, anchorView)
                // Returning true consumes the long press, so no click follows it.
                return true
            }

            // The adapter reports emptiness after its own deletions, for example when delItem
            // removes the last row.
            override fun onDataEmpty(isEmpty: Boolean) {
                viewModel.postSkeletonOrNoData(if (isEmpty) 1 else 2)
            }

            override fun onBargainGroupMsgClick(bargainMsgItem: AListOfBargainingMessagesBean) {
                onBargainMsgClick(bargainMsgItem)
            }
        })
    }

    /**
     * The order of checks matters. Notice rows come first, then rows with bargain history, and
     * only then IM conversations. Only PRIVATE and GROUP conversations open a chat; other types do
     * nothing.
     */
    private fun handleItemClick(position: Int, item: NewMsgListThreeBean) {
        if (item.noticeType != null) {
            // Example: "sys_msg" is marked read as "sysMsg". An unknown notice type still
            // navigates but is not marked read.
            val systemNoticeType = when (item.noticeType) {
                "sys_msg" -> "sysMsg"
                "news" -> "news"
                else -> null
            }
            systemNoticeType?.let { mParentVm?.readMsgByModel(it) }
            ARouter.getInstance().build("/msg/newsystemMessage")
                .withString("type", item.noticeType)
                .navigation()
            return
        }
        if (!item.getmHistoryBargainList().isNullOrEmpty()) {
            handleBargainItemClick(position, item)
            return
        }
        val conversation: Conversation = item.conversation ?: return
        when (conversation.conversationType) {
            Conversation.ConversationType.PRIVATE -> {
                RongIM.getInstance().startPrivateChat(mContext, item.targetId, conversation.conversationTitle)
            }
            Conversation.ConversationType.GROUP -> handleGroupChatClick(item)
            else -> {}
        }
    }

    private fun handleGroupChatClick(item: NewMsgListThreeBean) {
        val conversation: Conversation = item.conversation ?: return
        // The shared groupMap is checked first, then the MemoryManagerUtils cache. If neither
        // knows the group, a plain group chat opens.
        val groupEntity = mShared?.groupMap?.value?.get(item.targetId)
            ?: MemoryManagerUtils.getInstance().groupMap?.get(item.targetId)
        if (groupEntity != null) {
            // Intelligent groups open through IMCustomerServiceUtils and return early. The title
            // extra is added only when it is non-empty.
            if (groupEntity.isIntelligentGroup) {
                IMCustomerServiceUtils.startChatting(mContext, Conversation.ConversationType.GROUP,
                    item.targetId, Bundle().apply {
                        putBoolean("intelligent_group", true)
                        conversation.conversationTitle?.takeIf { it.isNotEmpty() }?.let {
                            putString("title", it)
                        }
                        putBoolean("isBuriedPoint", true)
                    })
                return
            } else if (StringUtils.isNotEmpty(groupEntity.groupType) &&
                groupEntity.groupType == "0"
            ) {
                // For groupType "0" the flag is stored before the ordinary group chat opens.
                SPUtils.getInstance().put("contactSellerAndBuyer", true)
            }
        }
        RongIM.getInstance().startGroupChat(mContext, item.targetId, conversation.conversationTitle)
    }

    private fun handleBargainItemClick(position: Int, item: NewMsgListThreeBean) {
        // The caller has already ensured the list is non-empty, so this takes the first bargain
        // record.
        val validItem = item.getmHistoryBargainList()?.getOrNull(0) ?: return

        // Buyer rows do not open a page. They ask the shared view model to switch to the buyer
        // tab, using "" when targetId is null.
        if (item.isBargainBuyer) {
            mShared?.postNavigateToBargainBuyerTab(item.targetId ?: "")
            return
        }

        // A single bargain opens directly. Several bargains show a dialog to choose from.
        if (item.getmHistoryBargainList()?.size == 1) {
            onBargainMsgClick(validItem)
        } else {
            val bargaining = DialogBargainingBox(requireContext(), item)
            if (!bargaining.isShowing) {
                bargaining.show()
            }
        }
    }

    private fun onBargainMsgClick(bargainMsgItem: AListOfBargainingMessagesBean) {
        // Read handling runs only when there are unread messages. A buyer's red dot is cleared in
        // the adapter immediately, and "remove_read_msg" is broadcast, which this fragment also
        // receives and handles in handleBargainReadUpdate. Navigation happens either way.
        if (bargainMsgItem.unreadMessageCount > 0) {
            if (bargainMsgItem.isBuyer) {
                mAdapter.delBargainMsgRedDot(bargainMsgItem.sessionId)
            }
            Messenger.getDefault().send(
                BargainReadUpdateBean(bargainMsgItem.sessionId, bargainMsgItem.goodsNo),
                "remove_read_msg"
            )
        }
        RouterActivityNavigation.navigateBargainCenterPage(
            bargainMsgItem.sessionId,
            bargainMsgItem.goodsNo
        )
    }

    private fun registerBargainMessengers() {
        Messenger.getDefault().register<NewMsgListThreeBean>(
            this, "remove_bargain_msg", NewMsgListThreeBean::class.java
        ) { item ->
            item?.let {
                // The parent view model handles the removal when present; otherwise the adapter
                // deletes the row directly.
                mParentVm?.onBargainMsgRemoved(it) ?: mAdapter.delItem(it)
            }
        }

        Messenger.getDefault().register<DeleteTheBoxSessionBean>(
            this, "remove_bargain_box_msg", DeleteTheBoxSessionBean::class.java
        ) { bean ->
            bean?.let { mAdapter.delBoxItem(it.goodsNo, it.sessionId) }
        }

        Messenger.getDefault().register<BargainReadUpdateBean>(
            this, "remove_read_msg", BargainReadUpdateBean::class.java
        ) { updateBean ->
            if (updateBean == null || updateBean.goodsNo.isNullOrEmpty()) return@register
            handleBargainReadUpdate(updateBean)
        }

        Messenger.getDefault().register<Boolean>(
            this, "clear_bargain_msg_red_dot", Boolean::class.java
        ) { _ ->
            mAdapter.delMsgRedDot()
        }

        Messenger.getDefault().register<BargainMsgJsonBean>(
            this, "new_bargain_msg", BargainMsgJsonBean::class.java
        ) { bargainMsgJsonBean ->
            if (bargainMsgJsonBean != null && EnumerationUtils.MSG_LIST.ALL_CHATS.value == mMsgListType) {
                mParentVm?.onNewBargainMsg(listOf(bargainMsgJsonBean))
            }
        }
    }

    private fun handleBargainReadUpdate(updateBean: BargainReadUpdateBean) {
        val goodsNo = updateBean.goodsNo ?: return
        val sessionId = updateBean.sessionId
        val allData = mAdapter.data
        if (allData.isEmpty()) return

        var isBuyer = false
        var targetPos = -1
        // The first row wins if it matches in either of two ways. It can be a buyer row whose
        // bargain list contains goodsNo, or a row whose targetId equals goodsNo. Rows without a
        // bargain list are skipped.
        for ((index, item) in allData.withIndex()) {
            val list = item.getmHistoryBargainList() ?: continue
            when {
                item.isBargainBuyer && list.any { it.goodsNo == goodsNo } -> { isBuyer = true; targetPos = index; break }
                item.targetId == goodsNo -> { isBuyer = resolveIsBuyer(item, sessionId); targetPos = index; break }
            }
        }
        if (targetPos == -1) return

        val targetItem = allData[targetPos]

        // Buyer side: an empty sessionId clears every session, otherwise only the matching one,
        // and notReadCount becomes the sum. Example: sessions with 2 and 3 unread, where the first
        // matches, give notReadCount 3.
        if (isBuyer) {
            if (sessionId.isNullOrEmpty()) {
                targetItem.getmHistoryBargainList()?.forEach { it.unreadMessageCount = 0 }
            } else {
                targetItem.getmHistoryBargainList()
                    ?.firstOrNull { it.sessionId == sessionId }
                    ?.unreadMessageCount = 0
            }
            targetItem.notReadCount = targetItem.getmHistoryBargainList()?.sumOf { it.unreadMessageCount } ?: 0
        } else {
            // Seller side: a given sessionId clears that session and re-sums the count. With no
            // sessionId, every session is cleared and the count is set straight to 0.
            if (!sessionId.isNullOrEmpty()) {
                targetItem.getmHistoryBargainList()
                    ?.firstOrNull { it.sessionId == sessionId }
                    ?.unreadMessageCount = 0
                targetItem.notReadCount =
                    targetItem.getmHistoryBargainList()?.sumOf { it.unreadMessageCount } ?: 0
            } else {
                targetItem.getmHistoryBargainList()?.forEach { it.unreadMessageCount = 0 }
                targetItem.notReadCount = 0
            }
        }

        mAdapter.notifyItemChanged(targetPos)
        // The parent view model is told only after the adapter row has been updated in place.
        mParentVm?.onBargainReadUpdated(goodsNo, sessionId, isBuyer)
    }

    /**
     * Returns the isBuyer flag of the session matching sessionId. If no session matches or
     * sessionId is empty, it uses the first record. An empty list gives false.
     */
    private fun resolveIsBuyer(item: NewMsgListThreeBean, sessionId: String?): Boolean {
        val bargainList = item.getmHistoryBargainList()
        if (bargainList.isNullOrEmpty()) return false
        return if (!sessionId.isNullOrEmpty()) {
            bargainList.firstOrNull { it.sessionId == sessionId }?.isBuyer ?: bargainList[0].isBuyer
        } else {
            bargainList[0].isBuyer
        }
    }

    private fun showOptionsPopup(item: NewMsgListThreeBean, anchorView: View) {
        dismissOptionsPopup()
        val popup = MsgItemOptionsPopup(mContext, item)
        popup.show(anchorView)
        popup.setConversationOptionListener(object : MsgItemOptionsPopup.IConversationOptionListener {
            override fun onPinConversation(item: NewMsgListThreeBean, pin: Boolean) {
                mOptionsPopup?.dismiss()
                val parentVm = mParentVm
                // The popup reports the current pin state, so the negation toggles it. Without a
                // parent, this fragment's own view model handles it.
                if (parentVm != null) parentVm.pinConversation(item, !pin)
                else viewModel.pinConversation(item, !pin)
            }

            override fun onHideConversation(item: NewMsgListThreeBean) {
                mOptionsPopup?.dismiss()
                val parentVm = mParentVm
                // Same fallback as pinning: the parent view model is used when present, otherwise
                // this fragment's own.
                if (parentVm != null) parentVm.hideConversation(item)
                else viewModel.hideConversation(item)
            }
        })

        // Clears the adapter's long-press highlight and forgets the popup, however it was closed.
        popup.setOnDismissListener {
            mAdapter.itemLongPressedPosition = -1
            mOptionsPopup = null
        }
        // Stored after showing, so a later long press or onDestroyView can close it.
        mOptionsPopup = popup
    }

    /**
     * Dismisses only a popup that is still showing, but always clears the reference.
     */
    private fun dismissOptionsPopup() {
        mOptionsPopup?.let {
            if (it.isShowing) it.dismiss()
        }
        mOptionsPopup = null
    }
}
