package com.evsatro.msg.ui.fragment.msgv2

import android.app.Application
import android.content.res.Resources
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.evsatro.base.common.BargainMsgJsonBean
import com.evsatro.base.http.CommonRequest
import com.evsatro.core.base.BaseModel
import com.evsatro.core.base.BaseViewModel
import com.evsatro.core.bus.Messenger
import com.evsatro.core.http.RetrofitClient
import com.evsatro.msg.base.MsgApiService
import com.evsatro.msg.ui.newListMsg.NewMsgListThreeBean
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.rong.imkit.IMCenter
import io.rong.imkit.model.NoticeContent
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import java.util.concurrent.TimeUnit

/**
 * Message tab (MsgV2Fragment): loads the chats, the bargain sessions and the two notice rows into
 * one list for its pages (MsgSharedV2ViewModel), pages on, reloads as IM events come in, and does
 * the row actions (pin, remove, mark read).
 */
class MsgV2ViewModel(application: Application) : BaseViewModel<BaseModel>(application) {

    private val repository = MsgListRepository()
    private val disposables = CompositeDisposable()
    private val reloadRequests = PublishSubject.create<Unit>()
    private var shared: MsgSharedV2ViewModel? = null
    private var loaded = false
    private var nextSyncTime = 0L
    private var chats: List<NewMsgListThreeBean> = emptyList()
    private var bargains: List<NewMsgListThreeBean> = emptyList()
    private var notices: List<NewMsgListThreeBean> = emptyList()

    val pinConversionResult = MutableLiveData<String>()
    val hideConversionResult = MutableLiveData<String>()

    fun attachShared(shared: MsgSharedV2ViewModel) {
        this.shared = shared
    }

    /** IM events of the lifetime of owner ask for a reload. */
    fun attachRongListeners(owner: LifecycleOwner) {
        owner.lifecycle.addObserver(RongImLifecycleObserver(
            onMessageReceived = { reloadRequests.onNext(Unit) },
            onConversationStatusChanged = { reloadRequests.onNext(Unit) },
            onMessageAction = { reloadRequests.onNext(Unit) },
            onConversationAction = { reloadRequests.onNext(Unit) }
        ))
    }

    /** Reloads asked for in a burst are run once, 300 ms after the last. */
    fun startEventStream() {
        disposables.add(reloadRequests.debounce(300, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ refresh() }, {}))
    }

    fun loadInitialIfNeeded() {
        if (!loaded) {
            shared?.uiState?.postValue(0)
            refresh()
        }
    }

    fun refresh() {
        loaded = true
        disposables.add(Single.zip(
            repository.loadList(0L, PAGE_SIZE, TYPES),
            repository.fetchBargainMessages(null),
            repository.fetchNoticeConversations().onErrorReturnItem(MsgListRepository.NoticeResult(emptyList()))
        ) { list, bargain, notice -> Triple(list, bargain, notice) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (list, bargain, notice) ->
                chats = list.list
                nextSyncTime = list.nextSyncTime
                bargains = bargain.list
                notices = notice.list
                shared?.groupMap?.value = list.groupMap
                publish()
                shared?.refreshFinishEvent?.value = MsgSharedV2ViewModel.RefreshFinishEvent(true, list.list.size >= PAGE_SIZE)
            }, {
                shared?.uiState?.value = if (chats.isEmpty()) 1 else 2
                shared?.refreshFinishEvent?.value = MsgSharedV2ViewModel.RefreshFinishEvent(true, false)
            }))
    }

    fun loadMore() {
        if (nextSyncTime == 0L) {
            shared?.refreshFinishEvent?.value = MsgSharedV2ViewModel.RefreshFinishEvent(false, false)
            return
        }
        disposables.add(repository.loadList(nextSyncTime, PAGE_SIZE, TYPES)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ page ->
                chats = chats + page.list.filter { item -> chats.none { it.targetId == item.targetId } }
                nextSyncTime = page.nextSyncTime
                publish()
                shared?.refreshFinishEvent?.value = MsgSharedV2ViewModel.RefreshFinishEvent(false, page.list.size >= PAGE_SIZE)
            }, {
                shared?.refreshFinishEvent?.value = MsgSharedV2ViewModel.RefreshFinishEvent(false, false)
            }))
    }

    private fun publish() {
        val all = (notices + (chats + bargains).sortedWith(compareByDescending<NewMsgListThreeBean> { it.isTop }.thenByDescending { it.time }))
        shared?.allChatsList?.value = all
        shared?.uiState?.value = if (all.isEmpty()) 1 else 2
        RongIMClient.getInstance().getTotalUnreadCount(object : RongIMClient.ResultCallback<Int>() {
            override fun onSuccess(count: Int?) {
                shared?.imUnreadCount?.value = count ?: 0
            }

            override fun onError(errorCode: RongIMClient.ErrorCode?) {}
        })
    }

    /** The notice rows again, with their unread dots. */
    fun getSysMsgSummary() {
        disposables.add(repository.fetchNoticeConversations()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ notice ->
                notices = notice.list
                publish()
            }, {}))
    }

    fun readMsgByModel(model: String) {
        disposables.add(RetrofitClient.getInstance().create(MsgApiService::class.java)
            .readMsgByModel(model)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ getSysMsgSummary() }, {}))
    }

    /** Every conversation and the notices read, and the bargain sessions' red dots cleared. */
    fun clearAllMsgRedDot() {
        chats.mapNotNull { it.conversation }.filter { it.unreadMessageCount > 0 }.forEach {
            IMCenter.getInstance().clearMessagesUnreadStatus(it.conversationType, it.targetId)
        }
        val api = RetrofitClient.getInstance().create(MsgApiService::class.java)
        disposables.add(api.readAll().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ getSysMsgSummary() }, {}))
        val request = CommonRequest<Map<String, Any>>()
        request.action = emptyMap()
        disposables.add(api.deleteAllRedDot(request).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ Messenger.getDefault().send(true, "clear_bargain_msg_red_dot") }, {}))
        reloadRequests.onNext(Unit)
    }

    fun pinConversation(item: NewMsgListThreeBean, pin: Boolean) {
        val conv = item.conversation ?: return
        IMCenter.getInstance().setConversationToTop(conv.conversationType, conv.targetId, pin, false,
            object : RongIMClient.ResultCallback<Boolean>() {
                override fun onSuccess(value: Boolean?) {
                    pinConversionResult.value = if (pin) "置顶成功" else "取消置顶成功"
                    reloadRequests.onNext(Unit)
                }

                override fun onError(errorCode: RongIMClient.ErrorCode?) {
                    pinConversionResult.value = "操作失败，请重试"
                }
            })
    }

    fun hideConversation(item: NewMsgListThreeBean) {
        val conv = item.conversation ?: return
        IMCenter.getInstance().removeConversation(conv.conversationType, conv.targetId,
            object : RongIMClient.ResultCallback<Boolean>() {
                override fun onSuccess(value: Boolean?) {
                    hideConversionResult.value = "已删除"
                    onRemoveConversationMsg(item)
                }

                override fun onError(errorCode: RongIMClient.ErrorCode?) {
                    hideConversionResult.value = "操作失败，请重试"
                }
            })
    }

    fun onRemoveConversationMsg(item: NewMsgListThreeBean) {
        chats = chats.filterNot { it.targetId == item.targetId }
        publish()
    }

    fun onBargainMsgRemoved(item: NewMsgListThreeBean) {
        bargains = bargains.filterNot { it.targetId == item.targetId }
        publish()
    }

    fun onNewBargainMsg(list: List<BargainMsgJsonBean>) {
        reloadRequests.onNext(Unit)
    }

    fun onBargainReadUpdated(goodsNo: String, sessionId: String?, isBuyer: Boolean) {
        publish()
    }

    /** The line the tab shows about the IM connection: nothing while connected. */
    fun getNoticeContent(resources: Resources?, status: RongIMClient.ConnectionStatusListener.ConnectionStatus): NoticeContent {
        return NoticeContent().apply {
            isShowNotice = status != RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED
            content = if (status == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTING) "连接中..." else "消息连接已断开"
        }
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    companion object {
        private const val PAGE_SIZE = 100
        private val TYPES = arrayOf(Conversation.ConversationType.PRIVATE, Conversation.ConversationType.GROUP)
    }
}
