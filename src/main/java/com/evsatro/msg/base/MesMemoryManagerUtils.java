package com.evsatro.msg.base;

import com.evsatro.msg.ui.newListMsg.NewMsgListThreeBean;

import java.util.List;

/**
 * Holds the conversation list that the message tab hands to the search screens, so they search
 * the rows already loaded.
 */
public class MesMemoryManagerUtils {

    private static MesMemoryManagerUtils instance;

    private List<NewMsgListThreeBean> searchList;

    public synchronized static MesMemoryManagerUtils getInstance() {
        if (instance == null) {
            instance = new MesMemoryManagerUtils();
        }
        return instance;
    }

    public List<NewMsgListThreeBean> getSearchList() {
        return searchList;
    }

    public void setSearchList(List<NewMsgListThreeBean> searchList) {
        this.searchList = searchList;
    }
}
