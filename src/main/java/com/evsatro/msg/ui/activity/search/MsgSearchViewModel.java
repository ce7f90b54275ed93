/*
 * Builds the state behind a message search screen from two sources: a Rong IM full-text search
 * over text messages, and a case-insensitive name match over the conversation list held in memory.
 * A search call clears and fills the private and group result lists, then runs titleSearch, which
 * adds name matches and then starts findUsers and findGroups. Those two requests fill in names,
 * avatars and statuses from the server and refresh the Rong user and group caches. Each phase ends
 * by posting uc.localSearch, so an observer may be notified several times for one search. The two
 * finish flags and the two result lists are shared by all of these steps.
 */
package com.evsatro.msg.ui.activity.search;

import android.app.Application;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.common.UserEntity;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.core.bus.event.SingleLiveEvent;
import com.evsatro.core.entity.GroupEntity;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.MemoryManagerUtils;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.msg.base.MesMemoryManagerUtils;
import com.evsatro.msg.base.MsgApiService;
import com.evsatro.msg.base.MsgModuleInit;
import com.evsatro.msg.ui.activity.search.entity.SearchMsgEntity;
import com.evsatro.msg.ui.newListMsg.NewMsgListThreeBean;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.SearchConversationResult;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each result list holds one SearchMsgEntity per hit, keyed by the conversation target id that the
 * server lookups match on.
 */
public class MsgSearchViewModel extends BaseViewModel {

    public ObservableField<String> searchText = new ObservableField<String>("");
    /**
     * Starts hidden; this class only sets its initial value.
     */
    public ObservableField<Integer> clearStatus = new ObservableField<Integer>(View.GONE);
    public UIChangeObservable uc = new UIChangeObservable();
    /**
     * Observable lists, so every add or clear here notifies any views bound to them.
     */
    public ObservableList<SearchMsgEntity> groupResult = new ObservableArrayList<>();
    public ObservableList<SearchMsgEntity> privateResult = new ObservableArrayList<>();
    /**
     * Taken once at construction, so conversations added to the in-memory search list later are
     * not seen by titleSearch.
     */
    public List<NewMsgListThreeBean> messageList;

    /**
     * Both flags start false and are set true at the start of their lookup method, before any
     * request is sent. Neither is ever reset to false.
     */
    public boolean findUserEnd = false;
    public boolean findGroupEnd = false;

    public MsgSearchViewModel(@NonNull Application application) {
        super(application);
        messageList = MesMemoryManagerUtils.getInstance().getSearchList();
    }

    public BindingCommand finishClick = new BindingCommand<>(this::finish);

    /**
     * Only fires the clear event; clearing the text and results is left to whoever observes it.
     */
    public BindingCommand clearClick = new BindingCommand<>(() -> uc.clear.call());

    /**
     * Opens the full result page for private chats (type 1) with the text as it is at click time.
     */
    public BindingCommand privateMore = new BindingCommand<>(() -> ARouter.getInstance()
            .build("/msg/assignSearch")
            .withInt("type", 1)
            .withString("searchText", searchText.get())
            .navigation());

    /**
     * Same route as privateMore but with type 0, for group chats.
     */
    public BindingCommand groupMore = new BindingCommand<>(() -> ARouter.getInstance()
            .build("/msg/assignSearch")
            .withInt("type", 0)
            .withString("searchText", searchText.get())
            .navigation());


    /**
     * Must run after searchText is set, since it reads the text both here and later in
     * titleSearch. Rong returns results through the callback.
     */
    public void search() {
        Conversation.ConversationType[] conversationType = {Conversation.ConversationType.PRIVATE, Conversation.ConversationType.GROUP};
        // Limits matches to plain text messages; other message types are not searched.
        String[] objectName = {"RC:TxtMsg"};
        RongIMClient.getInstance().searchConversations(searchText.get(), conversationType,
                objectName, new RongIMClient.ResultCallback<List<SearchConversationResult>>() {
                    @Override
                    public void onSuccess(List<SearchConversationResult> searchConversationResults) {
                        // Both lists are emptied only when the search succeeds; on error the
                        // previous results stay visible.
                        groupResult.clear();
                        privateResult.clear();
                        if (searchConversationResults != null && !searchConversationResults.isEmpty()) {
                            for (SearchConversationResult result : searchConversationResults) {
                                Conversation conversation = result.getConversation();
                                // Compares the numeric type values; any conversation that is not
                                // private, which here means group, goes to groupResult.
                                if (conversation.getConversationType().getValue() == Conversation.ConversationType.PRIVATE.getValue()) {
                                    SearchMsgEntity searchMsgEntity = new SearchMsgEntity();
                                    searchMsgEntity.setResult(result);
                                    searchMsgEntity.setTargetId(conversation.getTargetId());
                                    privateResult.add(searchMsgEntity);
                                } else {
                                    SearchMsgEntity searchMsgEntity = new SearchMsgEntity();
                                    searchMsgEntity.setResult(result);
                                    searchMsgEntity.setTargetId(conversation.getTargetId());
                                    groupResult.add(searchMsgEntity);
                                }
                            }

                            // The Rong hits are already in the lists, so titleSearch only appends
                            // name matches after them and does not remove duplicates.
                            titleSearch();
                        } else {
                            // No message hits still notifies the view at once, and name matching
                            // still runs.
                            uc.localSearch.postValue(null);
                            titleSearch();
                        }
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        // On a failed search titleSearch is not called, so neither server lookup
                        // runs.
                        uc.localSearch.postValue(null);
                    }
                });
    }

    /**
     * Looks up the users behind privateResult in one request and copies their details into the
     * matching entries.
     */
    public void findUsers() {
        findUserEnd = true;
        if (privateResult != null && privateResult.size() != 0) {

            Map<String, List<Integer>> map = new HashMap<>();
            List<Integer> userIds = new ArrayList<>();
            for (int i = 0; i < privateResult.size(); i++) {
                // Target ids are converted to int, with non-numeric ids becoming 0. The contains
                // check keeps each id once, so two entries for target "42" add 42 only one time.
                if (!userIds.contains(StringUtils.convertToIntOrZero(privateResult.get(i).getTargetId()))) {
                    userIds.add(StringUtils.convertToIntOrZero(privateResult.get(i).getTargetId()));
                }
            }
            // The id list is passed through CollectionUtil.deleteZero before being sent under the
            // "userIds" key.
            map.put("userIds", CollectionUtil.deleteZero(userIds));
            CommonRequest<Map<String, List<Integer>>> request = new CommonRequest<>();
            request.setAction(map);

            RetrofitClient.getInstance().create(MsgApiService.class)
                    .findUsers(request).compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                    .compose(RxUtils.schedulersTransformer())
                    .compose(RxUtils.exceptionTransformer())
                    .subscribe(new ApiDisposableObserver<List<UserEntity>>() {

                        @Override
                        public void onResult(List<UserEntity> userEntities) {
                            if (userEntities != null) {
                                for (int i = 0; i < userEntities.size(); i++) {
                                    UserEntity userEntity = userEntities.get(i);
                                    // Users with a work identity other than 1 or 5 get the fixed status 1024
                                    int status = 1024;
                                    // A null work identity is treated like 1 or 5. For example,
                                    // identity 3 with status 2 stores 1024, while identity 5 with
                                    // status 2 stores 2.
                                    if (userEntity.getWorkIdentity() == null || userEntity.getWorkIdentity() == 1 || userEntity.getWorkIdentity() == 5) {
                                        status = userEntity.getStatus();
                                    }
                                    // The status map is keyed by the id as a string, the same form
                                    // as the Rong target id.
                                    MsgModuleInit.setStatusMap("" + userEntity.getId(), status);
                                    UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo("" + userEntity.getId());
                                    // The cache is overwritten only when its entry is missing, has
                                    // no name or has no portrait, so complete cached entries are
                                    // kept. An empty head image becomes an empty Uri.
                                    if (userInfo == null || StringUtils.isEmpty(userInfo.getName()) || userInfo.getPortraitUri() == null) {
                                        userInfo = new UserInfo(
                                                "" + userEntity.getId(),
                                                userEntity.getNickname(),
                                                Uri.parse(StringUtils.isEmpty(userEntity.getHeadImage()) ? "" : userEntity.getHeadImage())
                                        );
                                        RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo);
                                    }
                                    // Every entry with the same target id is updated, so
                                    // duplicates from the message search and the name match both
                                    // get the details.
                                    for (int j = 0; j < privateResult.size(); j++) {
                                        if (privateResult.get(j).getTargetId().equals("" + userEntity.getId())) {
                                            privateResult.get(j).setHeadUrl(userEntity.getHeadImage());
                                            privateResult.get(j).setNickName(userEntity.getNickname());
                                            // The entry gets the raw server status, not the value
                                            // computed above for the status map.
                                            privateResult.get(j).setStatus(userEntity.getStatus());
                                        }
                                    }
                                }
                            }
                            // The flag is already true from the start of the method; the event
                            // post is what tells the view the details have arrived.
                            findUserEnd = true;
                            uc.localSearch.postValue(null);
                        }

                        @Override
                        public void onError(Throwable e) {
                            findUserEnd = true;
                            uc.localSearch.postValue(null);
                        }
                    });

        } else {
            findUserEnd = true;
        }
    }

    /**
     * Works like findUsers, except that group ids stay strings and are sent under the "groupIds"
     * key.
     */
    public void findGroups() {
        findGroupEnd = true;
        if (groupResult != null && groupResult.size() != 0) {

            Map<String, List<String>> map = new HashMap<>();
            List<String> groupIds = new ArrayList<>();
            for (int i = 0; i < groupResult.size(); i++) {
                // Keeps each group id once, so several message hits in one group produce a single
                // id in the request.
                if (!groupIds.contains(groupResult.get(i).getTargetId())) {
                    groupIds.add(groupResult.get(i).getTargetId());
                }
            }
            map.put("groupIds", groupIds);

            CommonRequest<Map<String, List<String>>> getGroupRequest = new CommonRequest<>();
            getGroupRequest.setAction(map);

            RetrofitClient.getInstance().create(MsgApiService.class)
                    .findGroups(getGroupRequest)
                    .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                    .compose(RxUtils.schedulersTransformer())
                    .compose(RxUtils.exceptionTransformer())
                    .subscribe(new ApiDisposableObserver<List<GroupEntity>>() {

                        @Override
                        public void onResult(List<GroupEntity> groupEntities) {
                            if (groupEntities != null) {
                                for (int i = 0; i < groupEntities.size(); i++) {
                                    GroupEntity groupEntity = groupEntities.get(i);
                                    // Each returned group id is passed to
                                    // MsgModuleInit.setGroupIds, whether or not it was already
                                    // cached.
                                    MsgModuleInit.setGroupIds(groupEntity.getId());
                                    Group groupInfo = RongUserInfoManager.getInstance().getGroupInfo(groupEntity.getId());
                                    // As with users, the Rong cache is replaced only when the
                                    // cached group is missing, unnamed or has no portrait.
                                    if (groupInfo == null || StringUtils.isEmpty(groupInfo.getName()) || groupInfo.getPortraitUri() == null) {
                                        groupInfo = new Group(
                                                groupEntity.getId(),
                                                groupEntity.getName(),
                                                Uri.parse(StringUtils.isEmpty(groupEntity.getPortrait()) ? "" : groupEntity.getPortrait())
                                        );
                                        RongUserInfoManager.getInstance().refreshGroupInfoCache(groupInfo);
                                    }
                                    // Group entries get a name and portrait but no status.
                                    for (int j = 0; j < groupResult.size(); j++) {
                                        if (groupResult.get(j).getTargetId().equals(groupEntity.getId())) {
                                            groupResult.get(j).setHeadUrl(groupEntity.getPortrait());
                                            groupResult.get(j).setNickName(groupEntity.getName());
                                        }
                                    }
                                }

                            }
                            findGroupEnd = true;
                            uc.localSearch.postValue(null);
                        }

                        @Override
                        public void onError(Throwable e) {
                            findGroupEnd = true;
                            uc.localSearch.postValue(null);
                        }
                    });
        } else {
            findGroupEnd = true;
        }
    }

    /**
     * Adds conversations whose cached user or group name contains the search text, then starts
     * both server lookups.
     */
    public void titleSearch() {
        // An empty or null list skips matching, but findUsers and findGroups below still run.
        if (messageList != null && messageList.size() > 0) {
            // Any exception ends the whole loop quietly. For example, a null searchText throws on
            // toLowerCase, and the lookups below still run with whatever has been added so far.
            try {
                for (NewMsgListThreeBean bean : messageList) {
                    if (bean.getConversation() != null) {
                        Conversation conversation = bean.getConversation();
                        // Any conversation type other than GROUP takes the user branch.
                        if (conversation.getConversationType().equals(Conversation.ConversationType.GROUP)) {
                            Group groupInfo = RongUserInfoManager.getInstance().getGroupInfo(bean.getTargetId());
                            if (groupInfo == null) {
                                // Conversations whose target is not in the Rong cache are skipped,
                                // so they can never match by name.
                                continue;
                            }
                            if (!StringUtils.isEmpty(groupInfo.getName())) {
                                // Both sides are lowercased. Name "Team Alpha" with text "ALP"
                                // matches, since "team alpha" contains "alp". An empty text
                                // matches every named conversation.
                                String groupUpperCase = groupInfo.getName().toLowerCase();
                                String searchTextUpperCase = searchText.get().toLowerCase();
                                if (groupUpperCase.contains(searchTextUpperCase)) {
                                    SearchMsgEntity searchMsgEntity = new SearchMsgEntity();
                                    SearchConversationResult result = new SearchConversationResult();
                                    result.setConversation(conversation);
                                    searchMsgEntity.setResult(result);
                                    searchMsgEntity.setTargetId(conversation.getTargetId());
                                    searchMsgEntity.setNickName(groupInfo.getName());
                                    // The wrapped result carries only the conversation, with no
                                    // matched message data.
                                    groupResult.add(searchMsgEntity);
                                }
                            }
                        } else {
                            UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(bean.getTargetId());
                            if (userInfo == null) {
                                continue;
                            }
                            if (!StringUtils.isEmpty(userInfo.getName())) {
                                String groupUpperCase = userInfo.getName().toLowerCase();
                                String searchTextUpperCase = searchText.get().toLowerCase();
                                if (groupUpperCase.contains(searchTextUpperCase)) {
                                    SearchMsgEntity searchMsgEntity = new SearchMsgEntity();
                                    SearchConversationResult result = new SearchConversationResult();
                                    result.setConversation(conversation);
                                    searchMsgEntity.setResult(result);
                                    searchMsgEntity.setTargetId(conversation.getTargetId());
                                    searchMsgEntity.setNickName(userInfo.getName());
                                    // User matches take their avatar from the conversation's
                                    // portrait URL; group matches set none.
                                    searchMsgEntity.setHeadUrl(conversation.getPortraitUrl());
                                    privateResult.add(searchMsgEntity);
                                }
                            }
                        }
                    } else {
                        if (bean.getmHistoryBargainList() != null) {
                            if (CollectionUtil.isNotEmpty(bean.getmHistoryBargainList())) {

                            }
                        }
                    }
                }
            } catch (Exception ignored) {

            }
        }
        // Always called last, so both lookups see the combined Rong and name-match results.
        findUsers();
        findGroups();
    }


    /**
     * Moves entries of the first list whose group has type "0", "2" or "5" into a copy of the second list.
     *
     * @param privateTabList entries to sort
     * @param groupTabList   entries copied into the first result list
     * @return the copied list with the moved entries, and the remaining entries
     */
    public FilterResult filterByGroupType(
            List<SearchMsgEntity> privateTabList,
            List<SearchMsgEntity> groupTabList) {

        // The input lists are not changed; both outputs are new lists.
        List<SearchMsgEntity> groupToPrivate = new ArrayList<>();
        // Starts as a copy of groupTabList, so those entries come first and entries moved from
        // privateTabList are appended after them.
        List<SearchMsgEntity> newGroup = new ArrayList<>(groupTabList);

        Map<String, GroupEntity> groupMap = MemoryManagerUtils.getInstance().getGroupMap();
        for (SearchMsgEntity msgEntity : privateTabList) {
            // A null group map, or a target id that is not in it, sends the entry to the second
            // list, the same as a non-matching type.
            GroupEntity groupEntity = groupMap != null ? groupMap.get(msgEntity.getTargetId()) : null;
            if (groupEntity == null) {
                groupToPrivate.add(msgEntity);
            } else {
                String groupType = groupEntity.getGroupType();
                // For example, type "2" moves the entry into newGroup, while type "3" or a null
                // type keeps it in groupToPrivate.
                if ("0".equals(groupType) || "2".equals(groupType) || "5".equals(groupType)) {
                    newGroup.add(msgEntity);
                } else {
                    groupToPrivate.add(msgEntity);
                }
            }
        }

        // The constructor takes the lists in the order (privateTabList, groupTabList). So
        // FilterResult.privateTabList holds newGroup, and FilterResult.groupTabList holds
        // groupToPrivate.
        return new FilterResult(newGroup, groupToPrivate);
    }

    /**
     * An immutable pair of references. The lists themselves can still be changed by callers.
     */
    public static class FilterResult {
        public final List<SearchMsgEntity> privateTabList;
        public final List<SearchMsgEntity> groupTabList;

        public FilterResult(List<SearchMsgEntity> privateTabList,
                     List<SearchMsgEntity> groupTabList) {
            this.privateTabList = privateTabList;
            this.groupTabList = groupTabList;
        }
    }


    /**
     * Holds the events the view observes. Every post to localSearch uses postValue, which may be
     * called from any thread.
     */
    public class UIChangeObservable {
        public SingleLiveEvent<Void> localSearch = new SingleLiveEvent<>();
        public SingleLiveEvent<Void> clear = new SingleLiveEvent<>();
    }
}
