package com.evsatro.msg.ui.fragment.msgv2

import androidx.collection.ArrayMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evsatro.core.entity.GroupEntity
import com.evsatro.msg.ui.newListMsg.NewMsgListThreeBean

/**
 * State the message tab (MsgV2Fragment) shares with its list pages: the whole list, the groups
 * known, the loading state (0 skeleton, 1 empty, 2 content), the end of a refresh or page, the IM
 * unread count and a request to show the buyer's bargains.
 */
class MsgSharedV2ViewModel : ViewModel() {

    data class RefreshFinishEvent(val isRefresh: Boolean, val hasMore: Boolean)

    val allChatsList = MutableLiveData<List<NewMsgListThreeBean>>()
    val groupMap = MutableLiveData<ArrayMap<String, GroupEntity>>()
    val uiState = MutableLiveData<Int>()
    val refreshFinishEvent = MutableLiveData<RefreshFinishEvent>()
    val imUnreadCount = MutableLiveData<Int>()

    private val _navigateToBargainBuyerTab = MutableLiveData<String>()
    val navigateToBargainBuyerTab: LiveData<String> get() = _navigateToBargainBuyerTab

    fun postNavigateToBargainBuyerTab(tabKey: String) {
        _navigateToBargainBuyerTab.postValue(tabKey)
    }
}
