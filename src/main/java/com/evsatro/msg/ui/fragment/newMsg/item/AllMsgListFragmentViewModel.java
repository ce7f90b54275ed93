package com.evsatro.msg.ui.fragment.newMsg.item;

import android.app.Application;

import androidx.annotation.NonNull;

import com.evsatro.core.base.BaseViewModel;

/**
 * View model of fragment_all_msg, which binds no field of it.
 */
public class AllMsgListFragmentViewModel extends BaseViewModel {

    public AllMsgListFragmentViewModel(@NonNull Application application) {
        super(application);
    }
}
