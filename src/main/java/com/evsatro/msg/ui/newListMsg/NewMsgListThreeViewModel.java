/*
 * Builds the message list screen's data by merging instant-messaging conversations from
 * RongIMClient with bargain sessions fetched from the backend, and publishes the merged, sorted
 * result through showList. Conversations are paged by sent time. Each page may be filtered by
 * group kind, then group and user details are fetched in parallel and written into the Rong and
 * in-memory caches before the page becomes beans. Bargain sessions are paged by offsetId and
 * grouped by goods number into one bean each, and their counterpart users are cached too. Both
 * paths normally end in msgSetBargainList, which rebuilds the whole visible list from mRongMsgList
 * and mHistoryBargainList; getNewRongMsgList and getNewHistoryBargain reset the cursors before
 * further pages are loaded.
 */
package com.evsatro.msg.ui.newListMsg;

import android.app.Application;
import android.net.Uri;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.evsatro.base.common.BargainMsgJsonBean;
import com.evsatro.base.common.UserEntity;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.bus.Messenger;
import com.evsatro.core.entity.BargainReadUpdateBean;
import com.evsatro.core.entity.GroupEntity;
import com.evsatro.core.entity.UserBaseEntity;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.utils.ArrayUtils;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.DateUtils;
import com.evsatro.core.utils.MemoryManagerUtils;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.thread.PZCommonThreadPools;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.msg.base.MsgApiService;
import com.evsatro.msg.base.MsgModuleInit;
import com.evsatro.msg.entity.AListOfBargainingMessagesBean;
import com.evsatro.msg.entity.BargainUserInfo;
import com.evsatro.msg.entity.BargainUserItemInfoEntity;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * 新版消息列表三代ViewModel
 */
public class NewMsgListThreeViewModel extends BaseViewModel {

    /**
     * Moves to the sent time of the last conversation in each page received. While it is still
     * zero, the conversation and bargain callbacks treat the load as a first load and post the
     * skeleton state.
     */
    long mLastSyncTime = 0;                     //上次最后同步时间，第一次传递0

    int mPageSize = 100;                        //获取的条数

    /**
     * Conversation beans gathered across all loaded pages. Each finished page is appended in
     * checkCounter, getNewRongMsgList clears it, and msgSetBargainList only reads it.
     */
    public List<NewMsgListThreeBean> mRongMsgList = new ArrayList<>();

    /**
     * Receives the merged, sorted list from msgSetBargainList via postValue, so it can be fed from
     * the worker thread and from network callbacks.
     */
    public MutableLiveData<List<NewMsgListThreeBean>> showList = new MutableLiveData<>(); //数据源

    /**
     * Set to 2 once a first load has data, from either conversations or bargain sessions. Set to 1
     * when the first conversation page comes back empty or fails while no bargain history is held.
     */
    public MutableLiveData<Integer> showSkeletonOrNoData = new MutableLiveData<Integer>();


    //===========议价===========================================
    private int searchType = 0; //获取类型
    /**
     * 是否向上拉取
     */
    private boolean up = true;

    //分页标识
    private String offsetId = null;

    /**
     * Raw bargain messages in load order. msgSetBargainList groups them by goods number into list
     * beans, and changList replaces or appends entries by session id.
     */
    private List<AListOfBargainingMessagesBean> mHistoryBargainList = new ArrayList<>();
    //=======================================================

    public NewMsgListThreeViewModel(Application application) {
        super(application);
    }

    /**
     * Returns the live list itself, so changes a caller makes to it show up in later merges.
     */
    public List<NewMsgListThreeBean> getmRongMsgList() {
        return mRongMsgList;
    }

    /**
     * Removes only the first bean matching both target id and conversation type, so a private chat
     * and a group that share an id stay separate. The list is re-merged and reposted even when
     * nothing matched.
     */
    public void delItemMsg(NewMsgListThreeBean bean) {
        if (CollectionUtil.isNotEmpty(mRongMsgList)) {
            for (int i = 0; i < mRongMsgList.size(); i++) {
                if (mRongMsgList.get(i).getTargetId().equals(bean.getTargetId()) && mRongMsgList.get(i).getConversation().getConversationType() == bean.getConversation().getConversationType()) {
                    mRongMsgList.remove(i);
                    break;
                }
            }
        }
        //删除后刷新消息列表
        msgSetBargainList();
    }

    //私聊群聊数据获取
    public void getRongMsgList(Conversation.ConversationType[] conversationType) {

        // When the first page load fails, the skeleton or no-data state is posted as for an empty page.
        RongIMClient.getInstance().getConversationListByPage(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                try {
                    if (CollectionUtil.isNotEmpty(conversations)) {

                        // Read before mLastSyncTime is overwritten on the next line. Read
                        // afterwards, it would already be non-zero and the first page would never
                        // clear the skeleton.
                        boolean isFirstPage = mLastSyncTime == 0;
                        // The last conversation's sent time becomes the cursor for the next
                        // getConversationListByPage call. For example, a page whose last item was
                        // sent at time T makes the next request start from T.
                        mLastSyncTime = conversations.get(conversations.size() - 1).getSentTime();

                        // Processing continues on a worker thread. The skeleton state below is
                        // therefore posted before this page's beans reach showList.
                        getListNew(conversations, conversationType);


                        if (isFirstPage) {
                            showSkeletonOrNoData.postValue(2);
                        }

                    } else {
                        // An empty page after the first one only means paging has ended and
                        // changes nothing. An empty first page chooses between the no-data and
                        // loaded states, depending on whether bargain history has already arrived.
                        if (mLastSyncTime == 0) {

                            //销毁骨架屏放开点击事件
                            if (CollectionUtil.isNotEmpty(mHistoryBargainList)) {
                                showSkeletonOrNoData.postValue(2);
                            } else {
                                showSkeletonOrNoData.postValue(1);
                            }
                        }
                    }
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (mLastSyncTime == 0) {
                    if (CollectionUtil.isNotEmpty(mHistoryBargainList)) {
                        showSkeletonOrNoData.postValue(2);
                    } else {
                        showSkeletonOrNoData.postValue(1);
                    }
                }
            }
        }, mLastSyncTime, mPageSize, conversationType);
    }

    /**
     * Narrows a conversation page to what belongs in the current tab, using the backend's group
     * records. In the private-plus-group tab it keeps every PRIVATE conversation plus those whose
     * group is intelligent. In the group-only tab it keeps those whose group is not intelligent.
     * If the response is null or the request fails, the unfiltered page is used instead, so the
     * page still loads. The result goes to getListDetails without the group records, which are
     * then requested again there.
     */
    public void findGroups(List<String> groupEntityIds, List<Conversation> conversations, Conversation.ConversationType[] conversationType, boolean isPrivateGroup, boolean isGroup) {

        Map map = new HashMap();
        map.put("groupIds", groupEntityIds);

        CommonRequest<Map> request = new CommonRequest<>();
        request.setAction(map);

        RetrofitClient.getInstance().create(MsgApiService.class)
                .findGroups(request)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换
                .subscribe(new ApiDisposableObserver<List<GroupEntity>>() {

                    @Override
                    public void onResult(List<GroupEntity> groupEntities) {
                        if (groupEntities != null) {

                            // Stays null in the group-only tab, so no private conversations are
                            // carried over there.
                            List<Conversation> filteredList = null;
                            if (isPrivateGroup) {
                                filteredList = (List<Conversation>) CollectionsKt.filter(conversations, new Function1<Conversation, Boolean>() {
                                    @Override
                                    public Boolean invoke(Conversation conversation) {
                                        return conversation != null && conversation.getConversationType() == Conversation.ConversationType.PRIVATE;
                                    }
                                });
                            }

                            // Private conversations come first, then matched groups in the order
                            // the server returned them. The final order is set later by the sort
                            // in msgSetBargainList.
                            List<Conversation> mList = new ArrayList<>();
                            if (filteredList != null && !filteredList.isEmpty()) {
                                mList.addAll(filteredList);
                            }

                            for (GroupEntity groupEntity : groupEntities) {
                                // A group record with no conversation on this page adds nothing.
                                // For example, records for ids A and B against a page holding only
                                // A add one conversation.
                                if (isPrivateGroup && groupEntity.isIntelligentGroup()) {
                                    Conversation conversation = CollectionsKt.firstOrNull(conversations, new Function1<Conversation, Boolean>() {
                                        @Override
                                        public Boolean invoke(Conversation conversation) {
                                            return TextUtils.equals(conversation.getTargetId(), groupEntity.getId());
                                        }
                                    });
                                    if (conversation != null) {
                                        mList.add(conversation);
                                    }
                                } else if (isGroup && !groupEntity.isIntelligentGroup()) {
                                    Conversation conversation = CollectionsKt.firstOrNull(conversations, new Function1<Conversation, Boolean>() {
                                        @Override
                                        public Boolean invoke(Conversation conversation) {
                                            return TextUtils.equals(conversation.getTargetId(), groupEntity.getId());
                                        }
                                    });
                                    if (conversation != null) {
                                        mList.add(conversation);
                                    }
                                }
                            }

                            getListDetails(mList, conversationType);
                        } else {
                            getListDetails(conversations, conversationType);
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        getListDetails(conversations, conversationType);
                    }
                });
    }

    /**
     * Fetches group and user details for one page in parallel and turns the page into beans once
     * both are done. The counter starts at 2, one count per branch. Each branch counts down on
     * success, on failure or when it has no ids, so checkCounter builds beans only on the second
     * count-down. Conversations that are neither GROUP nor PRIVATE join no request, but they stay
     * in dataList and still become beans.
     */
    private void getListDetails(List<Conversation> dataList, Conversation.ConversationType[] conversationType, List<GroupEntity> groupEntities) {

        AtomicInteger counter = new AtomicInteger(2);

        List<String> idListGroup = new ArrayList<>();
        List<String> idListSolo = new ArrayList<>();

        for (int i = 0; i < dataList.size(); i++) {
            Conversation conversation = dataList.get(i);
            if (conversation != null) {
                if (conversation.getConversationType() == Conversation.ConversationType.GROUP) {
                    idListGroup.add(conversation.getTargetId());
                } else if (conversation.getConversationType() == Conversation.ConversationType.PRIVATE) {
                    idListSolo.add(conversation.getTargetId());
                }
            }
        }

        if (CollectionUtil.isNotEmpty(idListGroup)) {
            // Group records the caller already fetched are applied directly instead of being
            // requested again.
            if (groupEntities != null) {
                processGroupEntities(groupEntities, dataList, conversationType, counter);
            } else {
                Map map = new HashMap();
                map.put("groupIds", idListGroup);

                CommonRequest<Map> request = new CommonRequest<>();
                request.setAction(map);

                RetrofitClient.getInstance().create(MsgApiService.class)
                        .findGroups(request)
                        .compose(RxUtils.bindToLifecycle(getLifecycleProvider())) //请求与View周期同步
                        .compose(RxUtils.schedulersTransformer()) //线程调度
                        .compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换
                        .subscribe(new ApiDisposableObserver<List<GroupEntity>>() {

                            @Override
                            public void onResult(List<GroupEntity> loadedGroups) {
                                processGroupEntities(loadedGroups, dataList, conversationType, counter);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A failed group lookup still counts down, so the page's
                                // conversations still become beans.
                                checkCounter(counter, dataList);
                            }
                        });
            }
        } else {
            checkCounter(counter, dataList);
        }

        // Runs independently of the group branch above, so both requests can be in flight at once
        // and finish in either order.
        if (CollectionUtil.isNotEmpty(idListSolo)) {
            List<Integer> solo = new ArrayList<>();
            if (CollectionUtil.isNotEmpty(idListSolo)) {
                for (String s : idListSolo) {
                    solo.add(StringUtils.convertToIntOrZero(s));
                }
            }

            // Target ids are converted with StringUtils.convertToIntOrZero and deduplicated in
            // first-seen order. For example, "12", "7", "12" are sent as [12, 7].
            ArrayList<Integer> listWithoutDuplicates = new ArrayList<Integer>(new LinkedHashSet<Integer>(solo));

            Map mapSolo = new HashMap();
            mapSolo.put("userIds", listWithoutDuplicates);

            CommonRequest<Map> userRequest = new CommonRequest<>();
            userRequest.setAction(mapSolo);

            RetrofitClient.getInstance().create(MsgApiService.class)
                    .findUsers(userRequest)
                    .compose(RxUtils.bindToLifecycle(getLifecycleProvider())) //请求与View周期同步
                    .compose(RxUtils.schedulersTransformer()) //线程调度
                    .compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换
                    .subscribe(new ApiDisposableObserver<List<UserEntity>>() {

                        @Override
                        public void onResult(List<UserEntity> userEntities) {
                            // An empty or null user list skips caching but still reaches the
                            // count-down below.
                            if (!CollectionUtil.isEmpty(userEntities)) {
                                try {
                                    for (int i = 0; i < userEntities.size(); i++) {
                                        UserEntity userEntity = userEntities.get(i);
                                        // A non-null work identity other than 1 or 5 stores 1024
                                        // instead of the user's status. For example, work identity
                                        // 3 stores 1024, while work identity 1 stores getStatus().
                                        MsgModuleInit.setStatusMap(userEntity.getId() + "", Objects.nonNull(userEntity.getWorkIdentity()) && userEntity.getWorkIdentity() != 1 && userEntity.getWorkIdentity() != 5 ? 1024 : userEntity.getStatus());
                                        MemoryManagerUtils.getInstance().addUserMap(new UserBaseEntity(userEntity.getId(), userEntity.getIdentity(), userEntity.getWorkIdentity()));
                                        UserInfo cache = RongUserInfoManager.getInstance().getUserInfo(userEntity.getId() + "");
                                        // The Rong cache is refreshed only when it has no entry or
                                        // when the nickname or portrait URL differs. A null head
                                        // image matches a null cached portrait, so unchanged users
                                        // cause no refresh.
                                        if (cache == null || !StringUtils.equals(cache.getName(), userEntity.getNickname()) || !Objects.equals((cache.getPortraitUri() == null ? null : cache.getPortraitUri().toString()), userEntity.getHeadImage() == null ? null : userEntity.getHeadImage())) {
                                            //缓存用户信息
                                            RongUserInfoManager.getInstance().refreshUserInfoCache(new UserInfo(userEntity.getId() + "", userEntity.getNickname(), Uri.parse(userEntity.getHeadImage() == null ? "" : userEntity.getHeadImage())));
                                        }
                                    }
                                } catch (Exception ignored) {
                                }
                            }
                            // Sits outside the try, so an exception while caching users still lets
                            // the page finish.
                            checkCounter(counter, dataList);
                        }

                        @Override
                        public void onError(Throwable e) {
                            checkCounter(counter, dataList);
                        }
                    });
        } else {
            checkCounter(counter, dataList);
        }
    }

    /**
     * Runs on the shared single-thread pool and chooses the filtering from the requested types. A
     * two-element array with GROUP second marks the private-plus-group tab, and a lone GROUP marks
     * the group-only tab; both go through findGroups. Any other combination, such as a lone
     * PRIVATE, keeps the whole page but still prefetches records for its GROUP conversations and
     * passes them to getListDetails. When no group ids are found, the page goes straight to
     * getListDetails.
     */
    public void getListNew(List<Conversation> dataList, Conversation.ConversationType[] conversationType) {
        PZCommonThreadPools.executeSingleThread(() -> {
            boolean isPrivateGroup = false;
            boolean isGroup = false;
            if (conversationType.length == 2 && conversationType[1] == Conversation.ConversationType.GROUP) {
                isPrivateGroup = true;
            }
            if (conversationType.length == 1 && conversationType[0] == Conversation.ConversationType.GROUP) {
                isGroup = true;
            }

            if (isPrivateGroup || isGroup) {

                List<Conversation> filteredList;
                if (isPrivateGroup) {
                    // In the private-plus-group tab only GROUP conversations need a lookup. In the
                    // group-only tab every non-null conversation is looked up, whatever its type.
                    filteredList = CollectionsKt.filter(dataList, conversation -> conversation != null && conversation.getConversationType() == Conversation.ConversationType.GROUP);
                } else {
                    filteredList = CollectionsKt.filter(dataList, conversation -> conversation != null);
                }

                if (!filteredList.isEmpty()) {
                    List<String> groupEntityIds = CollectionsKt.map(filteredList, conversation -> conversation.getTargetId());

                    if (!groupEntityIds.isEmpty()) {
                        findGroups(groupEntityIds, dataList, conversationType, isPrivateGroup, isGroup);
                    } else {
                        getListDetails(dataList, conversationType);
                    }
                } else {
                    getListDetails(dataList, conversationType);
                }
            } else {
                List<Conversation> filteredList = CollectionsKt.filter(dataList, conversation -> conversation != null && conversation.getConversationType() == Conversation.ConversationType.GROUP);

                if (!filteredList.isEmpty()) {
                    List<String> groupEntityIds = CollectionsKt.map(filteredList, conversation -> conversation.getTargetId());
                    Map map = new HashMap();
                    map.put("groupIds", groupEntityIds);

                    CommonRequest<Map> request = new CommonRequest<>();
                    request.setAction(map);

                    RetrofitClient.getInstance().create(MsgApiService.class)
                            .findGroups(request)
                            .compose(RxUtils.bindToLifecycle(getLifecycleProvider())) //请求与View周期同步
                            .compose(RxUtils.schedulersTransformer()) //线程调度
                            .compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换
                            .subscribe(new ApiDisposableObserver<List<GroupEntity>>() {

                                @Override
                                public void onResult(List<GroupEntity> groupEntities) {
                                    // Passing the records lets getListDetails skip its own
                                    // findGroups request.
                                    getListDetails(dataList, conversationType, groupEntities);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // On failure the page still loads, and getListDetails then
                                    // requests the group records itself.
                                    getListDetails(dataList, conversationType);
                                }
                            });
                } else {
                    getListDetails(dataList, conversationType);
                }
            }

        });
    }

    /**
     * Used when no group records are at hand. getListDetails then fetches them itself if the page
     * holds any GROUP conversation.
     */
    private void getListDetails(List<Conversation> dataList, Conversation.ConversationType[] conversationType) {
        getListDetails(dataList, conversationType, null);
    }

    /**
     * Applies one group lookup to a page. In the group-only tab it first drops conversations whose
     * group type is one of the listed values. It then writes each group into MsgModuleInit, the
     * in-memory group map and, when changed, the Rong group cache, and finally counts down.
     * dataList is changed in place. Because the counter cannot reach zero before this count-down,
     * the removal always happens before checkCounter turns the list into beans.
     */
    private void processGroupEntities(List<GroupEntity> groupEntities, List<Conversation> dataList, Conversation.ConversationType[] conversationType, AtomicInteger counter) {

        // A null or empty result still counts down, so the page completes.
        if (CollectionUtil.isEmpty(groupEntities)) {
            checkCounter(counter, dataList);
            return;
        }

        // An exception during removal is swallowed, so the caching and count-down below still run.
        try {
            if (conversationType != null) {
                // Uses the same lone-GROUP test as getListNew, so only the group-only tab is
                // filtered here.
                if (conversationType.length == 1 && ArrayUtils.contains(conversationType, Conversation.ConversationType.GROUP)) {
                    Set<String> validGroupIds = new HashSet<>();
                    for (GroupEntity groupEntity : groupEntities) {
                        if ("0".equals(groupEntity.getGroupType()) || "2".equals(groupEntity.getGroupType()) || "5".equals(groupEntity.getGroupType())) {
                            // 这些类型的群会话从列表中移除
                            validGroupIds.add(groupEntity.getId());
                        }
                    }

                    // Removing through the iterator keeps the in-place deletion valid while
                    // looping.
                    Iterator<Conversation> iterator = dataList.iterator();
                    while (iterator.hasNext()) {
                        Conversation conversation = iterator.next();
                        if (conversation.getConversationType() == Conversation.ConversationType.GROUP && validGroupIds.contains(conversation.getTargetId())) {
                            iterator.remove();
                        }
                    }
                }
            }
        } catch (Exception e) {
        }


        for (int i = 0; i < groupEntities.size(); i++) {

            GroupEntity groupEntity = groupEntities.get(i);
            MsgModuleInit.setGroupIds(groupEntity.getId());
            MemoryManagerUtils.getInstance().addGroupMap(groupEntity);
            Group cache = RongUserInfoManager.getInstance().getGroupInfo(groupEntity.getId());

            // Refreshes only when there is no entry or when the name or portrait differs. A null
            // or empty name is cached as an empty string, and an empty portrait as Uri.parse of an
            // empty string.
            if (cache == null || !StringUtils.equals(cache.getName(), groupEntity.getName()) || !Objects.equals((cache.getPortraitUri() == null ? null : cache.getPortraitUri().toString()), groupEntity.getPortrait() == null ? null : groupEntity.getPortrait())) {
                //保存群组信息到缓存
                RongUserInfoManager.getInstance().refreshGroupInfoCache(new Group(groupEntity.getId(), StringUtils.isEmpty(groupEntity.getName()) ? "" : groupEntity.getName(), Uri.parse(StringUtils.isEmpty(groupEntity.getPortrait()) ? "" : groupEntity.getPortrait())));
            }
        }
        checkCounter(counter, dataList);
    }

    /**
     * Fetches one conversation's group record on demand, caches it and reports through the
     * callback. Unlike the page path, the Rong cache is written only when it has no entry, an
     * empty name or no portrait, so an existing complete entry is kept as it is. A null response
     * calls neither callback method. An empty target id still sends the request with an empty id
     * list.
     */
    public void getGroupInfo(Conversation bean, OnGroupInfoCallback callback) {
        List<String> idList = new ArrayList<>();
        if (StringUtils.isNotEmpty(bean.getTargetId())) {
            idList.add(bean.getTargetId());
        }

        Map map = new HashMap();
        map.put("groupIds", idList);

        CommonRequest<Map> request = new CommonRequest<>();
        request.setAction(map);

        RetrofitClient.getInstance().create(MsgApiService.class)
                .findGroups(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider())) //请求与View周期同步
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换
                .subscribe(new ApiDisposableObserver<List<GroupEntity>>() {

                    @Override
                    public void onResult(List<GroupEntity> groupEntities) {
                        if (groupEntities != null) {
                            for (int i = 0; i < groupEntities.size(); i++) {

                                GroupEntity groupEntity = groupEntities.get(i);
                                MsgModuleInit.setGroupIds(groupEntity.getId());
                                Group cache = RongUserInfoManager.getInstance().getGroupInfo(groupEntity.getId());
                                MemoryManagerUtils.getInstance().addGroupMap(groupEntity);
                                if (cache == null || StringUtils.isEmpty(cache.getName()) || (cache.getPortraitUri() == null)) {
                                    //保存群组信息到缓存
                                    RongUserInfoManager.getInstance().refreshGroupInfoCache(new Group(groupEntity.getId(), groupEntity.getName(), Uri.parse(groupEntity.getPortrait() == null ? "" : groupEntity.getPortrait())));
                                }
                            }

                            if (callback != null) {
                                callback.onSuccess();
                            }

                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        if (callback != null) {
                            callback.onFailure();
                        }
                    }
                });
    }

    /**
     * Same flow as getGroupInfo for one user. Status and identity are recorded as in
     * getListDetails, and the Rong user cache is written only when it lacks an entry, a name or a
     * portrait. A null response calls neither callback method.
     */
    public void getUserInfo(Conversation bean, OnGroupInfoCallback callback) {
        List<String> idList = new ArrayList<>();
        if (StringUtils.isNotEmpty(bean.getTargetId())) {
            idList.add(bean.getTargetId());
        }

        Map map = new HashMap();
        map.put("userIds", idList);

        CommonRequest<Map> request = new CommonRequest<>();
        request.setAction(map);

        RetrofitClient.getInstance().create(MsgApiService.class)
                .findUsers(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider())) //请求与View周期同步
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换
                .subscribe(new ApiDisposableObserver<List<UserEntity>>() {

                    @Override
                    public void onResult(List<UserEntity> userEntities) {
                        if (userEntities != null) {
                            for (int i = 0; i < userEntities.size(); i++) {

                                UserEntity userEntity = userEntities.get(i);
                                MsgModuleInit.setStatusMap(userEntity.getId() + "", Objects.nonNull(userEntity.getWorkIdentity()) && userEntity.getWorkIdentity() != 1 && userEntity.getWorkIdentity() != 5 ? 1024 : userEntity.getStatus());
                                MemoryManagerUtils.getInstance().addUserMap(new UserBaseEntity(userEntity.getId(), userEntity.getIdentity(), userEntity.getWorkIdentity()));
                                UserInfo cache = RongUserInfoManager.getInstance().getUserInfo(userEntity.getId() + "");
                                if (cache == null || StringUtils.isEmpty(cache.getName()) || (cache.getPortraitUri() == null)) {
                                    //保存用户信息到缓存
                                    RongUserInfoManager.getInstance().refreshUserInfoCache(new UserInfo(userEntity.getId() + "", userEntity.getNickname(), Uri.parse(userEntity.getHeadImage() != null ? userEntity.getHeadImage() : "")));
                                }
                            }

                            if (callback != null) {
                                callback.onSuccess();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (callback != null) {
                            callback.onFailure();
                        }
                    }
                });
    }

    /**
     * Called once per finished branch of getListDetails. Only the call that brings the counter to
     * zero appends the page's beans, each built from the conversation's target id, sent time and
     * top flag, and then re-merges. The counter is atomic, so two branches finishing on different
     * threads cannot both see zero. Pages are appended rather than replaced, so loading more keeps
     * the earlier pages.
     */
    private void checkCounter(AtomicInteger counter, List<Conversation> dataList) {
        if (counter.decrementAndGet() == 0) {
            try {

                if (dataList != null) {
                    //数据加载完成
                    for (int i = 0; i < dataList.size(); i++) {
                        NewMsgListThreeBean mBean = new NewMsgListThreeBean(dataList.get(i), dataList.get(i).getTargetId(), dataList.get(i).getSentTime(), dataList.get(i).isTop());
                        mRongMsgList.add(mBean);
                    }
                }
                msgSetBargainList();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Restarts conversation paging. The cursor goes back to zero so the skeleton logic runs again,
     * earlier pages are dropped, and the in-memory group map is reset before the first page is
     * requested. Bargain history is left as it is.
     */
    public void getNewRongMsgList(Conversation.ConversationType[] conversationType) {
        mLastSyncTime = 0;
        //清空消息列表
        if (CollectionUtil.isNotEmpty(mRongMsgList)) {
            mRongMsgList.clear();
        }
        MemoryManagerUtils.getInstance().setGroupMap(null);
        getRongMsgList(conversationType);
    }

    /**
     * Continues from mLastSyncTime as the previous page left it. Calling this before any page has
     * loaded fetches the first page.
     */
    public void getLastRongMsgList(Conversation.ConversationType[] conversationType) {
        //加载更多
        getRongMsgList(conversationType);
    }

    /**
     * Resets bargain paging. Earlier sessions and the offset cursor are discarded before the first
     * page is requested, while mRongMsgList is left as it is.
     */
    public void getNewHistoryBargain() {
        mHistoryBargainList.clear();
        offsetId = null;
        getHistoryBargain();
    }

    public void getLastHistoryBargain() {
        getHistoryBargain();
    }

    /**
     * Updates only the first session with a matching id and does not repost showList, so the new
     * count appears on the next msgSetBargainList merge. A null or empty session id changes
     * nothing.
     */
    public void updateBargainMsgUnreadCountBySessionId(String sessionId, int unreadCount) {
        if (CollectionUtil.isNotEmpty(mHistoryBargainList) && StringUtils.isNotEmpty(sessionId)) {
            for (AListOfBargainingMessagesBean mHistoryBargainBean : mHistoryBargainList) {
                if (!sessionId.equals(mHistoryBargainBean.getSessionId())) {
                    continue;
                }

                mHistoryBargainBean.setUnreadMessageCount(unreadCount);
                break;
            }
        }
    }

    /**
     * Requests one page of bargain sessions. offsetId is left out until a page has arrived, so the
     * first call fetches from the start. An empty page changes nothing, and errors are left to the
     * base observer.
     */
    private void getHistoryBargain() {
        CommonRequest<Map> request = new CommonRequest<>();
        HashMap map = new HashMap();
        map.put("up", up);
        if (StringUtils.isNotEmpty(offsetId)) {
            map.put("offsetId", offsetId);
        }
        request.setAction(map);

        RetrofitClient.getInstance().create(MsgApiService.class)
                .getAListOfBargainingMessages(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))       //请求与View周期同步
                .compose(RxUtils.schedulersTransformer())           //线程调度
                .compose(RxUtils.exceptionTransformer())    // 网络错误的异常转换
                .subscribe(new ApiDisposableObserver<List<AListOfBargainingMessagesBean>>() {

                    @Override
                    public void onResult(List<AListOfBargainingMessagesBean> data) {
                        if (CollectionUtil.isNotEmpty(data)) {
                            mHistoryBargainList.addAll(data);
                            // The next call's cursor comes from this page's last item. The whole
                            // accumulated history, not just this page, is then passed on, so the
                            // bargain id of every loaded session is sent again.
                            offsetId = data.get(data.size() - 1).getOffsetId();
                            //缓存用户信息
                            getBargainUsers(mHistoryBargainList);

                            //销毁骨架屏放开点击事件
                            if (mLastSyncTime == 0) {
                                // Clears the skeleton when bargain data arrives while no
                                // conversation page has moved the cursor yet.
                                showSkeletonOrNoData.postValue(2);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Looks up the buyer or seller behind each bargain, records a status per bargain id, caches
     * the counterpart user in Rong and then re-merges the list. A missing bargain id is sent as an
     * empty string, and ids are deduplicated in first-seen order. The merge runs on success, on
     * failure and when there are no ids, but not when the response body is null.
     */
    private void getBargainUsers(List<AListOfBargainingMessagesBean> data) {
        List<String> bargainIds = new ArrayList<>();
        for (AListOfBargainingMessagesBean msgBean : data) {
            bargainIds.add(StringUtils.isNotEmpty(msgBean.getBargainId()) ? msgBean.getBargainId() : "");
        }
        // Non-empty whenever data is non-empty, because every message adds one entry.
        if (CollectionUtil.isNotEmpty(bargainIds)) {
            ArrayList<String> listWithoutDuplicates = new ArrayList<>(new LinkedHashSet<String>(bargainIds));
            Map<String, Object> map = new HashMap<>();
            map.put("bargainIds", listWithoutDuplicates);

            RetrofitClient.getInstance().create(MsgApiService.class)
                    .getBargainUsers(map)
                    .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))       //请求与View周期同步
                    .compose(RxUtils.schedulersTransformer())           //线程调度
                    .compose(RxUtils.exceptionTransformer())    // 网络错误的异常转换
                    .subscribe(new ApiDisposableObserver<List<BargainUserItemInfoEntity>>() {

                        @Override
                        public void onResult(List<BargainUserItemInfoEntity> items) {

                            if (items == null) return;

                            for (int i = 0; i < items.size(); i++) {
                                BargainUserItemInfoEntity bargainUserItemInfoEntity = items.get(i);
                                // 1024 stays when the buyer flag is null or the matching side's
                                // info is missing. For example, buyer true with buyerInfo present
                                // takes the buyer's status and profile.
                                Integer status = 1024;
                                BargainUserInfo userInfo = null;
                                if (Objects.equals(bargainUserItemInfoEntity.getBuyer(), true) && (bargainUserItemInfoEntity.getBuyerInfo() != null)) {
                                    status = bargainUserItemInfoEntity.getBuyerInfo().getStatus();
                                    userInfo = bargainUserItemInfoEntity.getBuyerInfo();
                                } else if (Objects.equals(bargainUserItemInfoEntity.getBuyer(), false) && (bargainUserItemInfoEntity.getSellerInfo() != null)) {
                                    status = bargainUserItemInfoEntity.getSellerInfo().getStatus();
                                    userInfo = bargainUserItemInfoEntity.getSellerInfo();
                                }

                                // Status is keyed by bargain id, so a user taking part in several
                                // bargains gets one entry per bargain.
                                if (bargainUserItemInfoEntity.getBargainId() != null) {
                                    MsgModuleInit.setStatusMap(String.valueOf(bargainUserItemInfoEntity.getBargainId()),
                                            status);
                                }

                                // The Rong cache key is the value from decryptUid, not the bargain
                                // id used for the status map above.
                                String receiverId = String.valueOf(bargainUserItemInfoEntity.decryptUid());
                                UserInfo item = RongUserInfoManager.getInstance().getUserInfo(receiverId);
                                // Written only when no usable cached entry exists and a profile
                                // was chosen above.
                                if ((item == null || StringUtils.isEmpty(item.getName()) || (item.getPortraitUri() == null)) && (userInfo != null)) {
                                    //保存用户信息到缓存
                                    RongUserInfoManager.getInstance().refreshUserInfoCache(new UserInfo(receiverId, userInfo.getNickname(), Uri.parse(userInfo.getHeadImage() == null ? "" : userInfo.getHeadImage())));
                                }
                            }

                            msgSetBargainList();

                        }

                        @Override
                        public void onError(Throwable e) {
                            msgSetBargainList();
                        }
                    });
        } else {
            msgSetBargainList();
        }
    }

    //合并消息
    public synchronized void msgSetBargainList() {
        // Rebuilds the whole visible list on every call. Bargain messages are grouped by goods
        // number, each group becomes one bean, and these join the conversation beans before
        // sorting. The method is synchronized, as changList is, so a merge never overlaps that
        // method's history update. Any exception drops this update and showList keeps its previous
        // value.
        try {


            List<NewMsgListThreeBean> mlistBargain = new ArrayList<>();

            if (CollectionUtil.isNotEmpty(mHistoryBargainList)) {
                // Grouping uses a HashMap keyed by goods number, so all messages with a null goods
                // number fall into one null-key group.
                Map<String, List<AListOfBargainingMessagesBean>> resultMap = new HashMap<>();
                //议价消息归类
                for (int i = 0; i < mHistoryBargainList.size(); i++) {
                    AListOfBargainingMessagesBean data = mHistoryBargainList.get(i);
                    String goodsNo = data.getGoodsNo();

                    List<AListOfBargainingMessagesBean> itemData = resultMap.get(goodsNo);
                    if (itemData == null) {
                        itemData = new ArrayList<>();
                        resultMap.put(goodsNo, itemData);
                    }
                    itemData.add(data);
                }

                Set<Map.Entry<String, List<AListOfBargainingMessagesBean>>> entries = resultMap.entrySet();

                //整合
                for (Map.Entry<String, List<AListOfBargainingMessagesBean>> entry : entries) {
                    List<AListOfBargainingMessagesBean> beans = entry.getValue();
                    if (CollectionUtil.isNotEmpty(beans)) {

                        // Worked example: two messages whose sent times convert to 100 and 250,
                        // with 2 and 3 unread, give one bean timed 250 with 5 unread.
                        long maxTimeStamp = DateUtils.dateToStamp(beans.get(0).getSentTime());
                        int unreadCount = 0;
                        for (int j = 0; j < beans.size(); j++) {
                            long itemTime = DateUtils.dateToStamp(beans.get(j).getSentTime());
                            maxTimeStamp = Math.max(itemTime, maxTimeStamp);
                            unreadCount += beans.get(j).getUnreadMessageCount();
                        }

                        // The bean keeps the whole group list, the newest time and the summed
                        // unread count, and uses an empty string when the first message has no
                        // goods number.
                        mlistBargain.add(new NewMsgListThreeBean(StringUtils.isNotEmpty(beans.get(0).getGoodsNo()) ? beans.get(0).getGoodsNo() : "", beans, maxTimeStamp, false, unreadCount));

                    }
                }
            }

            // A LinkedHashSet puts conversation beans ahead of bargain beans before sorting. It
            // also drops any bean that NewMsgListThreeBean's equals finds equal to one already
            // added.
            Set<NewMsgListThreeBean> combinedSet = new LinkedHashSet<>();
            if (CollectionUtil.isNotEmpty(mRongMsgList)) {
                combinedSet.addAll(mRongMsgList);
            }
            combinedSet.addAll(mlistBargain);

            // 将Set转换回列表
            List<NewMsgListThreeBean> combinedList = new ArrayList<>(combinedSet);

            // 对列表进行排序（置顶的在最上面，其他按时间从新到旧）
            Collections.sort(combinedList, (o1, o2) -> {
                // Pinned items come first, and each part is ordered newest first. For example, a
                // pinned item at time 5 comes before an unpinned one at time 9, which comes before
                // an unpinned one at time 3.
                if (o1.isTop() != o2.isTop()) {
                    return o1.isTop() ? -1 : 1; // 置顶的排在前面
                } else {
                    return Long.compare(o2.getTime(), o1.getTime()); // 时间从新到旧
                }
            });

            // postValue can be called from any thread. If several merges post before the observer
            // runs, only the last list is delivered.
            showList.postValue(combinedList);

        } catch (Exception ignored) {
        }
    }

    /**
     * Deletes a bargain entry on the server. isBox is true when the bean groups more than one
     * message, and the first message's session id identifies the entry. Local lists are not
     * changed here; on success the bean is broadcast under remove_bargain_msg for a subscriber to
     * remove. A null bean or one without messages returns without a request.
     */
    public void delBargainMsg(NewMsgListThreeBean data) {
        if (data == null || CollectionUtil.isEmpty(data.getmHistoryBargainList())) return;

        List<AListOfBargainingMessagesBean> list = data.getmHistoryBargainList();

        Map map = new HashMap();
        if (list.size() > 1) {
            map.put("isBox", true);
        } else {
            map.put("isBox", false);
        }
        map.put("sessionId", list.get(0).getSessionId());

        CommonRequest<Map> request = new CommonRequest<>();
        request.setAction(map);

        RetrofitClient.getInstance().create(MsgApiService.class)
                .deleteBargaining(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))       //请求与View周期同步
                .compose(RxUtils.schedulersTransformer())           //线程调度
                .compose(RxUtils.exceptionTransformer())    // 网络错误的异常转换
                .subscribe(new ApiDisposableObserver<Object>() {

                    @Override
                    public void onResult(Object userEntity) {

                        Toaster.showShort("删除成功");
                        Messenger.getDefault().send(data, "remove_bargain_msg");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Entry point for pushed bargain messages. A null or empty list is ignored.
     */
    public void getBargainMsg(List<BargainMsgJsonBean> data) {

        if (CollectionUtil.isNotEmpty(data)) {
            getNewAndChangMsg(data);
        }
    }

    /**
     * Collects session ids from pushed messages, preferring getSessionIdSc and falling back to
     * getSessionId when it is empty, then asks the server for their current state. The fallback
     * value is added even if it is empty as well. Ids pass through a HashSet, so their order in
     * the request is not kept.
     */
    private void getNewAndChangMsg(List<BargainMsgJsonBean> data) {

        Set<String> uniqueSessionIds = new HashSet<>();
        for (BargainMsgJsonBean bean : data) {
            String sessionId = bean.getSessionIdSc();
            if (TextUtils.isEmpty(sessionId)) {
                sessionId = bean.getSessionId();
            }
            uniqueSessionIds.add(sessionId);
        }
        List<String> uniqueIdsList = new ArrayList<>(uniqueSessionIds);

        CommonRequest<Map> request = new CommonRequest<>();
        HashMap map = new HashMap();
        // searchType 0 and up true are sent as the fields hold them; neither field changes
        // anywhere in this class.
        map.put("searchType", searchType);
        map.put("up", up);
        map.put("sessionIds", uniqueIdsList);
        request.setAction(map);

        RetrofitClient.getInstance().create(MsgApiService.class)
                .getAListOfBargainingMessages(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))       //请求与View周期同步
                .compose(RxUtils.schedulersTransformer())           //线程调度
                .compose(RxUtils.exceptionTransformer())    // 网络错误的异常转换
                .subscribe(new ApiDisposableObserver<List<AListOfBargainingMessagesBean>>() {

                    @Override
                    public void onResult(List<AListOfBargainingMessagesBean> data) {
                        if (CollectionUtil.isNotEmpty(data)) {
                            changList(data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Merges only the first returned session into mHistoryBargainList, replacing the entry with
     * the same session id in place or appending it, and broadcasts it under refresh_bargain_msg.
     * The whole response then goes to getBargainUsers, whose completion triggers the merge that
     * updates showList.
     */
    private synchronized void changList(List<AListOfBargainingMessagesBean> data) {
        if (mHistoryBargainList == null) {
            mHistoryBargainList = new ArrayList<>();
        }

        boolean isNew = true;
        if (CollectionUtil.isNotEmpty(data)) {
            AListOfBargainingMessagesBean itemdata = data.get(0);

            for (int i = 0; i < mHistoryBargainList.size(); i++) {
                if (mHistoryBargainList.get(i).getSessionId().equals(itemdata.getSessionId())) {

                    mHistoryBargainList.set(i, itemdata);
                    isNew = false;
                    break;
                }
            }

            if (isNew) {
                mHistoryBargainList.add(itemdata);
            }

            Messenger.getDefault().send(itemdata, "refresh_bargain_msg");
        }
        //缓存用户信息
        getBargainUsers(data);

        // Clears the skeleton when pushed bargain data arrives before any conversation page has
        // moved the cursor.
        if (mLastSyncTime == 0) {
            showSkeletonOrNoData.postValue(2);
        }
    }

    /**
     * Asks the server to remove a bargain session by key. Only an explicit true result broadcasts
     * removal of the item and a read-state update that carries the session key after an empty
     * first field. A false or null result shows a retry toast, and so does an error once the base
     * observer has handled it.
     */
    public void setBargainMsgRemove(String sessionKey, NewMsgListThreeBean item) {
        Map map = new HashMap<>();
        map.put("sessionKey", sessionKey);
        RetrofitClient.getInstance().create(MsgApiService.class)
                .setBargainMsgRemove(map)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<Boolean>() {

                    @Override
                    public void onResult(Boolean aBoolean) {
                        if (aBoolean != null && aBoolean) {
                            Messenger.getDefault().send(item, "remove_bargain_msg");
                            Messenger.getDefault().send(
                                    new BargainReadUpdateBean("", sessionKey),
                                    "remove_read_msg"
                            );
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
}
