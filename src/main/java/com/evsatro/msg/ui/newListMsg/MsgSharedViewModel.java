/*
 * Holds one public final LiveData list of NewMsgListThreeBean rows for all chats; callers post to
 * and observe it directly, and the reference never changes.
 */
package com.evsatro.msg.ui.newListMsg;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.evsatro.core.base.BaseViewModel;

import java.util.List;

/**
 * 共享的ViewModel，用于管理会话列表数据
 **/
public class MsgSharedViewModel extends BaseViewModel {

    // -------------------------- LiveData 定义区域 --------------------------

    /**
     * 所有会话列表数据
     */
    public final MutableLiveData<List<NewMsgListThreeBean>> allChatsList = new MutableLiveData<>();

    // -------------------------- 构造函数 --------------------------

    public MsgSharedViewModel(@NonNull Application application) {
        // Only hands the application to BaseViewModel.
        super(application);
    }

}
