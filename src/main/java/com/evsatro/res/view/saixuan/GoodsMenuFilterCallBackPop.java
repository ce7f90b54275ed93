/*
 * Declares the callback a filter dialog uses to report its three filter lists, flagged as
 * confirmed or not, and to signal that it was closed.
 */
package com.evsatro.res.view.saixuan;

import com.evsatro.res.view.saixuan.bean.PopConfigScriptPropertyAuctionEntity;
import com.evsatro.res.view.saixuan.bean.PopPropertyConfigAuctionEntity;
import com.evsatro.res.view.saixuan.bean.PopPropertyConfigOptionsEntity;

import java.util.List;

public interface GoodsMenuFilterCallBackPop {
    void onFilter(List<PopPropertyConfigAuctionEntity> sortData, List<PopPropertyConfigOptionsEntity> singleData, List<PopConfigScriptPropertyAuctionEntity> multipleData, boolean isSure);

    void close();
}
