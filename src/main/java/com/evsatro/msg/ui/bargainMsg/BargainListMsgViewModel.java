/*
 * Loads bargaining-message sessions page by page from the message API, accumulates every loaded
 * session in one list, and regroups that list by goods number into display rows published through
 * LiveData. getNewHistoryBargain clears the list and cursor before fetching, while
 * getLastHistoryBargain continues from the stored offsetId. Local edits to unread counts, pin
 * state or changed sessions mutate the same list, but only changList regroups and republishes it.
 * Delete, pin and remove requests go to the server and report back through Messenger events, the
 * pin-result LiveData or toasts.
 */
package com.evsatro.msg.ui.bargainMsg;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.bus.Messenger;
import com.evsatro.core.entity.BargainReadUpdateBean;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.DateUtils;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.msg.base.MsgApiService;
import com.evsatro.msg.entity.AListOfBargainingMessagesBean;
import com.evsatro.msg.ui.newListMsg.NewMsgListThreeBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BargainListMsgViewModel extends BaseViewModel {

    /**
     * Posts 1 when the first page comes back empty or fails (no data), and 2 when rows are
     * published or paging has run out.
     */
    public MutableLiveData<Integer> showSkeletonOrNoData = new MutableLiveData<>();
    /**
     * Grouped rows, pinned ones first, then the newest first.
     */
    public MutableLiveData<List<NewMsgListThreeBean>> showList = new MutableLiveData<>();

    /**
     * When 3, the request asks for invalid sessions and sends filter, not this value, as the
     * server searchType.
     */
    private int searchType = 0;
    /**
     * Nothing in this class changes it, so every request sends up as true.
     */
    private boolean up = true;
    /**
     * Paging cursor taken from the last item of the latest non-empty page; null means no page has
     * loaded yet, which is how the callbacks tell "no data" from "all data loaded".
     */
    private String offsetId = null;
    private int filter = 0;
    /**
     * Raw sessions from every page loaded since the last reset, plus any appended by changList;
     * all grouping works from this list.
     */
    private List<AListOfBargainingMessagesBean> mHistoryBargainList = new ArrayList<>();
    
    // 置顶操作结果
    public MutableLiveData<BargainTopResult> bargainMsgTopResult = new MutableLiveData<>();

    public BargainListMsgViewModel(@NonNull Application application) {
        super(application);
    }

    public void setFilter(int filter) {
        this.filter = filter;
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    /**
     * The clear and the cursor reset must come before the fetch, or the first page would be
     * appended to stale sessions and requested from an old offset.
     */
    public void getNewHistoryBargain() {
        mHistoryBargainList.clear();
        offsetId = null;
        getHistoryBargain();
    }
    /**
     * Leaves offsetId as it is, so the server returns the page after the last one loaded.
     */
    public void getLastHistoryBargain() {
        getHistoryBargain();
    }

    private void getHistoryBargain() {

        CommonRequest commonRequest = new CommonRequest();
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("up", up);
        // Omitted on the first page so the server starts from the beginning.
        if (StringUtils.isNotEmpty(offsetId)) {
            hashMap.put("offsetId", offsetId);
        }
        //searchType为3时查询valid为false的数据，并按filter筛选
        if (searchType == 3) {
            hashMap.put("valid", false);
            hashMap.put("searchType", filter);
        } else {
            hashMap.put("searchType", searchType);
            hashMap.put("valid", true);
        }
        commonRequest.setAction(hashMap);
        // The call is tied to the lifecycle provider, and the callbacks run after the scheduler
        // and exception transformers are applied.
        RetrofitClient.getInstance().create(MsgApiService.class).getAListOfBargainingMessages(commonRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<AListOfBargainingMessagesBean>>() {
                    @Override
                    public void onResult(List<AListOfBargainingMessagesBean> aListOfBargainingMessagesBeans) {
                        if (CollectionUtil.isNotEmpty(aListOfBargainingMessagesBeans)) {
                            mHistoryBargainList.addAll(aListOfBargainingMessagesBeans);
                            // The cursor advances only on a non-empty page, so an empty page keeps
                            // the previous cursor for the null check below.
                            offsetId = aListOfBargainingMessagesBeans.get(aListOfBargainingMessagesBeans.size() - 1).getOffsetId();
                            msgSetBargainList();
                        } else {
                            // An empty page with no cursor means the list is empty; with a cursor
                            // it means every page has been loaded.
                            if (offsetId == null) {
                                //无数据
                                showSkeletonOrNoData.postValue(1);
                            } else {
                                //所有数据
                                showSkeletonOrNoData.postValue(2);
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Only a first-page failure shows the no-data state; a later failure
                        // leaves the rows already shown.
                        if (offsetId == null) {
                            //无数据
                            showSkeletonOrNoData.postValue(1);
                        }
                        // Any failure resets filter to 0, so the next searchType 3 request sends 0
                        // unless setFilter is called again.
                        filter = 0;
                    }
                });
    }

    /**
     * Regroups the whole list on each call instead of appending, so the posted rows always reflect
     * every loaded session.
     */
    private synchronized void msgSetBargainList() {
        List<NewMsgListThreeBean> rows = new ArrayList<>();
        //按商品编号分组，取出每组最新时间和未读总数
        if (CollectionUtil.isNotEmpty(mHistoryBargainList)) {
            // Buckets keyed by goods number; a null goods number is a valid HashMap key, so all
            // such sessions share one bucket.
            Map<String, List<AListOfBargainingMessagesBean>> hashMap = new HashMap<>();
            for (int i = 0; i < mHistoryBargainList.size(); i++) {
                AListOfBargainingMessagesBean aListOfBargainingMessagesBean = mHistoryBargainList.get(i);
                String goodsNo = aListOfBargainingMessagesBean.getGoodsNo();

                List<AListOfBargainingMessagesBean> myList = hashMap.get(goodsNo);
                if (myList == null) {
                    myList = new ArrayList<>();
                    hashMap.put(goodsNo, myList);
                }
                myList.add(aListOfBargainingMessagesBean);
            }
            for (Map.Entry<String, List<AListOfBargainingMessagesBean>> stringListEntry : hashMap.entrySet()) {
                List<AListOfBargainingMessagesBean> value = stringListEntry.getValue();

                if (CollectionUtil.isNotEmpty(value)) {
                    // The row time is the latest sent time in the group, and the pin flag comes
                    // from the group's first session only. Example: sent times 10:00 and 10:05
                    // with unread counts 2 and 3 give a row time of 10:05 and 5 unread.
                    long time = DateUtils.dateToStamp(value.get(0).getSentTime());
                    boolean isTop = value.get(0).isTop();
                    int unreadMessage = 0;
                    for (int i = 0; i < value.size(); i++) {
                        time = Math.max(DateUtils.dateToStamp(value.get(i).getSentTime()), time);
                        unreadMessage = unreadMessage + value.get(i).getUnreadMessageCount();
                    }
                    // A null or empty goods number becomes "" in the row.
                    rows.add(new NewMsgListThreeBean(StringUtils.isNotEmpty(value.get(0).getGoodsNo()) ? value.get(0).getGoodsNo() : "", value, time, isTop, unreadMessage));
                }
            }
        }
        // Pinned rows sort before unpinned ones; within the same pin state rows go newest first.
        // Example: pinned at 100 and unpinned at 200 gives the pinned one first; unpinned at 100
        // and 200 gives 200 first.
        Collections.sort(rows, (n1, n2) -> {
            if (n1.isTop() != n2.isTop()) {
                //置顶的排在前面
                if (n1.isTop()) {
                    return -1;
                } else {
                    return 1;
                }
            } else {
                return Long.compare(n2.getTime(), n1.getTime());

            }
        });
        // State 2 is posted even when no rows were built.
        showSkeletonOrNoData.postValue(2);
        showList.postValue(rows);
    }

    // 删除议价消息
    public void delBargainMsg(NewMsgListThreeBean newMsgListThreeBean) {
        if (newMsgListThreeBean == null || CollectionUtil.isEmpty(newMsgListThreeBean.getmHistoryBargainList())) {
            return;
        }

        List<AListOfBargainingMessagesBean> sessions = newMsgListThreeBean.getmHistoryBargainList();

        Map<String, Object> hashMap = new HashMap<>();
        if (sessions.size() > 1) {
            hashMap.put("isBox", true);
        } else {
            hashMap.put("isBox", false);
        }
        hashMap.put("sessionId", sessions.get(0).getSessionId());
        CommonRequest commonRequest = new CommonRequest();
        commonRequest.setAction(hashMap);

        RetrofitClient.getInstance().create(MsgApiService.class).deleteBargaining(commonRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<Object>() {
                    @Override
                    public void onResult(Object aVoid) {
                        Toaster.showShort("删除成功");
                        Messenger.getDefault().send(newMsgListThreeBean, "remove_bargain_msg");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Replaces every stored session with the same session id, or appends the bean if none matches,
     * then regroups and republishes the rows. A null argument is ignored.
     */
    public void changList(AListOfBargainingMessagesBean bargainChange) {
        if (bargainChange != null) {
            if (CollectionUtil.isNotEmpty(mHistoryBargainList)) {
                boolean isChange = false;
                for (int i = 0; i < mHistoryBargainList.size(); i++) {
                    if (mHistoryBargainList.get(i).getSessionId().equals(bargainChange.getSessionId())) {
                        mHistoryBargainList.set(i, bargainChange);
                        isChange = true;

                    }
                }
                if (!isChange) {
                    mHistoryBargainList.add(bargainChange);
                }
            } else {
                mHistoryBargainList = new ArrayList<>();
                mHistoryBargainList.add(bargainChange);

            }
            msgSetBargainList();

        }
    }

    /**
     * Updates only the first session with this id and does not republish; the new count shows on
     * the next regroup.
     */
    public void updateBargainMsgUnreadCountBySessionId(String sessionId, int unreadCount) {
        // 检查数据是否有效，避免无效操作
        if (!CollectionUtil.isNotEmpty(mHistoryBargainList) || !StringUtils.isNotEmpty(sessionId)) {
            return;
        }
        
        // 遍历历史议价消息列表，查找匹配的sessionId
        for (AListOfBargainingMessagesBean bargainMsg : mHistoryBargainList) {
            if (sessionId.equals(bargainMsg.getSessionId())) {
                // 找到匹配项，更新未读消息数量
                bargainMsg.setUnreadMessageCount(unreadCount);
                break;
            }
        }
    }

    /**
     * 根据商品编号更新议价消息的置顶状态
     * @param goodsNo 商品编号
     * @param top 置顶状态
     */
    public void updateBargainMsgTopStatus(String goodsNo, boolean top) {
        // 检查数据是否有效，避免无效操作
        if (StringUtils.isEmpty(goodsNo) || CollectionUtil.isEmpty(mHistoryBargainList)) {
            return;
        }
        for (int i = 0; i < mHistoryBargainList.size(); i++) {
            if (goodsNo.equals(mHistoryBargainList.get(i).getGoodsNo())) {
                mHistoryBargainList.get(i).setTop(top);
            }
        }
    }

    // 设置议价消息置顶
    public void setBargainMsgTop(String sessionKey, boolean top) {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("sessionKey", sessionKey);
        hashMap.put("isTop", top);

        RetrofitClient.getInstance().create(MsgApiService.class).setBargainMsgTop(hashMap)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<Boolean>() {
                    @Override
                    public void onResult(Boolean aBoolean) {
                        // A null or false reply counts as failure, the same as a server error
                        // apart from the message text.
                        if (aBoolean != null && aBoolean) {
                            // 同时更新mHistoryBargainList中的数据
                            updateBargainMsgTopStatus(sessionKey, top);
                            // 发送置顶操作结果
                            bargainMsgTopResult.postValue(new BargainTopResult(
                                sessionKey, top, true, top ? "置顶成功" : "取消置顶成功"
                            ));
                        } else {
                            // 发送置顶操作失败结果
                            bargainMsgTopResult.postValue(new BargainTopResult(
                                sessionKey, top, false, "操作失败"
                            ));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // 发送置顶操作失败结果
                        bargainMsgTopResult.postValue(new BargainTopResult(
                            sessionKey, top, false, "操作失败，请重试"
                        ));
                    }
                });
    }

    /**
     * On success it sends two Messenger events: the row on "remove_bargain_msg" and a read-update
     * bean carrying the sessionKey on "remove_read_msg". The local list is not changed here, and
     * any failure only shows a toast.
     */
    public void setBargainMsgRemove(String sessionKey, NewMsgListThreeBean newMsgListThreeBean) {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("sessionKey", sessionKey);

        RetrofitClient.getInstance().create(MsgApiService.class).setBargainMsgRemove(hashMap)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<Boolean>() {
                    @Override
                    public void onResult(Boolean aBoolean) {
                        if (aBoolean != null && aBoolean) {
                            //删除元素
                            Messenger.getDefault().send(newMsgListThreeBean, "remove_bargain_msg");
                            // 发送议价消息移除的事件
                            Messenger.getDefault().send(new BargainReadUpdateBean("", sessionKey), "remove_read_msg");
                        } else {
                            Toaster.showShort("操作失败，请重试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Toaster.showShort("操作失败，请重试");
                    }
                });
    }

    /**
     * 置顶操作结果数据类
     */
    public static class BargainTopResult {
        /**
         * isTop echoes the requested state even when success is false, so observers should check
         * success before applying it.
         */
        public String sessionKey;
        public boolean isTop;
        public boolean success;
        public String message;

        public BargainTopResult(String sessionKey, boolean isTop, boolean success, String message) {
            this.sessionKey = sessionKey;
            this.isTop = isTop;
            this.success = success;
            this.message = message;
        }
    }

}
