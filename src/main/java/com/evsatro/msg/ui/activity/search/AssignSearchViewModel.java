/*
 * Runs a two-source conversation search and enriches the hits before the screen shows them. search
 * asks the RongIM client for conversations whose text messages match, splitting the hits into
 * private and group lists. titleSearch then adds cached conversations whose group or user name
 * contains the query. findUsers and findGroups send the collected ids to the server, copy names,
 * avatars and statuses onto the entities, refresh the RongIM info cache, and fire uc.localSearch
 * when they finish. filterByGroupType finally decides, from the cached group type, which group
 * entries belong to the current mode.
 */
package com.evsatro.msg.ui.activity.search;

import android.app.Application;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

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

public class AssignSearchViewModel extends BaseViewModel {

  /**
   * Read again inside the asynchronous callbacks, so name matching in titleSearch uses the query
   * held when the client result arrives.
   */
  public ObservableField<String> searchText = new ObservableField<>("");
  /**
   * 0 limits the client search to group conversations; any other value searches private and group
   * ones and also keeps private name matches in titleSearch.
   */
  public int searchType = 0; //0群聊，1全部
  //封装一个界面发生改变的观察者
  public UIChangeObservable uc = new UIChangeObservable();

  public AssignSearchViewModel(@NonNull Application application) {
    super(application);
  }

  //私聊数据
  public ObservableList<SearchMsgEntity> privateEntities = new ObservableArrayList<>();
  //群聊数据
  public ObservableList<SearchMsgEntity> groupEntities = new ObservableArrayList<>();

  //回退事件
  public BindingCommand finishClick = new BindingCommand(() -> {
    finish();
  });
  /**
   * Captured when the view model is created; titleSearch scans this list for name matches.
   */
  public List<NewMsgListThreeBean> messageList = MesMemoryManagerUtils.getInstance().getSearchList();

  public void search() {
    Conversation.ConversationType[] types;
    if (searchType == 0) {
      types = new Conversation.ConversationType[]{Conversation.ConversationType.GROUP}; //群聊
    } else {
      types = new Conversation.ConversationType[]{Conversation.ConversationType.PRIVATE, Conversation.ConversationType.GROUP};
    }
    // Restricts content matching to the text message type name.
    String[] objectNames = new String[]{"RC:TxtMsg"};
    RongIMClient.getInstance().searchConversations(searchText.get(), types, objectNames, new RongIMClient.ResultCallback<List<SearchConversationResult>>() {
      @Override
      public void onSuccess(List<SearchConversationResult> searchConversationResults) {
        // Both lists are cleared on every successful search so hits never accumulate across
        // queries; onError leaves them untouched.
        privateEntities.clear();
        groupEntities.clear();
        if (searchConversationResults != null && !searchConversationResults.isEmpty()) {
          for (SearchConversationResult result : searchConversationResults) {
            SearchMsgEntity entity = new SearchMsgEntity();
            entity.setResult(result);
            entity.setTargetId(result.getConversation().getTargetId());
            // Only PRIVATE hits go to privateEntities; every other type is treated as a group hit.
            if (result.getConversation().getConversationType() ==
                Conversation.ConversationType.PRIVATE) {
              privateEntities.add(entity);
            } else {
              groupEntities.add(entity);
            }
          }
          // Group mode has no private hits, so only groups are looked up. Both branches start
          // lookups before titleSearch adds name matches, and titleSearch then issues its own
          // lookups, so one search can send up to four requests.
          if (searchType == 0) {
            findGroups();
          } else {
            findUsers();
            findGroups();
          }
          titleSearch();
        } else {
          // With no content hits the screen is notified at once, then title matches are tried, and
          // these signal again through their lookups if any are found.
          uc.localSearch.postValue(null);
          titleSearch();
        }
      }

      @Override
      public void onError(RongIMClient.ErrorCode e) {
        // The lists keep the entries of the previous search, and the observer refilters and shows
        // those.
        uc.localSearch.postValue(null);
      }
    });

  }

  /**
   * 搜索列表标题
   */
  public void titleSearch() {
    // Does nothing, not even a notification, when the cached list is null or empty.
    if (messageList != null && messageList.size() > 0) {
      // Any exception ends the scan early, but the lookups below still run for whatever was
      // collected before it.
      try {
        for (NewMsgListThreeBean mNewMsgListThreeBean : messageList) {
          if (mNewMsgListThreeBean.getConversation() != null) {
            Conversation conversation = mNewMsgListThreeBean.getConversation();
            // Matching is a case-insensitive substring test on the cached name, so the query "ops"
            // matches a group named "DevOps Team".
            if (conversation.getConversationType().equals(Conversation.ConversationType.GROUP)) {
              Group groupInfo = RongUserInfoManager.getInstance().getGroupInfo(mNewMsgListThreeBean.getTargetId());
              if (groupInfo != null) {
                if (!StringUtils.isEmpty(groupInfo.getName()) && groupInfo.getName().toLowerCase().contains(searchText.get().toLowerCase())) {
                  SearchMsgEntity entity = new SearchMsgEntity();
                  // Wrapping the conversation in a SearchConversationResult gives title hits the
                  // same shape as content hits, so timeSort can still read the conversation's sent
                  // time.
                  SearchConversationResult result = new SearchConversationResult();
                  result.setConversation(conversation);
                  entity.setResult(result);
                  entity.setTargetId(conversation.getTargetId());
                  entity.setNickName(groupInfo.getName());
                  groupEntities.add(entity);
                }
              }

            } else {
              UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(mNewMsgListThreeBean.getTargetId());
              if (userInfo != null) {
                if (!StringUtils.isEmpty(userInfo.getName()) && userInfo.getName().toLowerCase().contains(searchText.get().toLowerCase())) {
                  // Private name matches are kept only in all-chats mode; group mode drops them.
                  if (searchType == 1) {
                    SearchMsgEntity entity = new SearchMsgEntity();
                    SearchConversationResult result = new SearchConversationResult();
                    result.setConversation(conversation);
                    entity.setResult(result);
                    entity.setTargetId(conversation.getTargetId());
                    entity.setNickName(userInfo.getName());
                    privateEntities.add(entity);
                  }
                }
              }
            }
          } else if (mNewMsgListThreeBean.getmHistoryBargainList() != null) {
            CollectionUtil.isNotEmpty(mNewMsgListThreeBean.getmHistoryBargainList());
          }
        }
      } catch (Exception e) {
      }
      // The lookups take the whole lists, content hits included, so ids already requested in
      // search are requested again.
      if (!privateEntities.isEmpty()) {
        findUsers();
      }

      if (!groupEntities.isEmpty()) {
        findGroups();
      }
    }
  }


  /**
   * Collects distinct user ids from the private hits, asks the server for their profiles, and
   * copies nickname, avatar and status onto every entity whose target id matches.
   */
  public void findUsers() {
    Map<String, Object> action = new HashMap<>();
    List<Integer> userIds = new ArrayList<>();
    for (int i = 0; i < privateEntities.size(); i++) {
      // The contains check skips repeats, so targets "12", "12", "7" produce [12, 7] before
      // deleteZero runs.
      if (!userIds.contains(StringUtils.convertToIntOrZero(privateEntities.get(i).getTargetId()))) {
        userIds.add(StringUtils.convertToIntOrZero(privateEntities.get(i).getTargetId()));
      }
    }
    action.put("userIds", CollectionUtil.deleteZero(userIds));
    CommonRequest<Map<String, Object>> commonRequest = new CommonRequest<>();
    commonRequest.setAction(action);
    RetrofitClient.getInstance().create(MsgApiService.class).findUsers(commonRequest)
        .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
        .compose(RxUtils.schedulersTransformer())
        .compose(RxUtils.exceptionTransformer())
        .subscribe(new ApiDisposableObserver<List<UserEntity>>() {
          @Override
          public void onResult(List<UserEntity> userModelList) {
            if (userModelList != null) {
              for (int i = 0; i < userModelList.size(); i++) {
                // The stored status is the server status only when workIdentity is null, 1 or 5;
                // for any other identity 1024 is stored.
                UserEntity model = userModelList.get(i);
                /**缓存模型中缓存用户的状态*/
                MsgModuleInit.setStatusMap(model.getId() + "", (model.getWorkIdentity() == null ||
                    model.getWorkIdentity() == 1 ||
                    model.getWorkIdentity() == 5) ? model.getStatus() : 1024);
                // The RongIM user cache is overwritten only when the entry is missing or lacks a
                // name or avatar, so complete cached entries are kept.
                UserInfo user = RongUserInfoManager.getInstance().getUserInfo(model.getId() + "");
                if (user == null || StringUtils.isEmpty(user.getName())
                    || user.getPortraitUri() == null) {
                  UserInfo durationCardUserInfo = new UserInfo(model.getId() + "", model.getNickname(), model.getHeadImage() == null ? null : Uri.parse(model.getHeadImage()));
                  RongUserInfoManager.getInstance().refreshUserInfoCache(durationCardUserInfo);
                }
                // Every entity with this target id is updated, including duplicates from content
                // and title matches.
                for (int j = 0; j < privateEntities.size(); j++) {
                  if (privateEntities.get(j).getTargetId().equals(model.getId() + "")) {
                    privateEntities.get(j).setHeadUrl(model.getHeadImage());
                    privateEntities.get(j).setNickName(model.getNickname());
                    privateEntities.get(j).setStatus(model.getStatus());
                  }
                }
              }
            }
            // Runs even when the response list is null, and onError does the same, so the screen
            // always rebuilds once this request ends.
            uc.localSearch.call();
          }

          @Override
          public void onError(Throwable e) {
            uc.localSearch.call();
          }
        });
  }

  /**
   * Follows the same flow as findUsers for group ids, which are sent as strings with no numeric
   * conversion.
   */
  public void findGroups() {
    Map<String, Object> action = new HashMap<>();
    List<String> groupIds = new ArrayList<>();
    for (int i = 0; i < groupEntities.size(); i++) {
      if (!groupIds.contains(groupEntities.get(i).getTargetId())) {
        groupIds.add(groupEntities.get(i).getTargetId());
      }
    }
    action.put("groupIds", groupIds);
    CommonRequest<Map<String, Object>> commonRequest = new CommonRequest<>();
    commonRequest.setAction(action);
    RetrofitClient.getInstance().create(MsgApiService.class).findGroups(commonRequest)
        .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
        .compose(RxUtils.schedulersTransformer())
        .compose(RxUtils.exceptionTransformer())
        .subscribe(new ApiDisposableObserver<List<GroupEntity>>() {
          @Override
          public void onResult(List<GroupEntity> groupEntities) {
            if (groupEntities != null) {
              for (int i = 0; i < groupEntities.size(); i++) {
                GroupEntity model = groupEntities.get(i);
                MsgModuleInit.setGroupIds(model.getId());
                Group groupInfo = RongUserInfoManager.getInstance().getGroupInfo(model.getId());
                // As with users, the RongIM group cache is refreshed only for missing or
                // incomplete entries.
                if (groupInfo == null || StringUtils.isEmpty(groupInfo.getName())
                    || groupInfo.getPortraitUri() == null) {
                  Group durationCardUserInfo = new Group(model.getId(), model.getName(), model.getPortrait() == null ? null : Uri.parse(model.getPortrait()));
                  RongUserInfoManager.getInstance().refreshGroupInfoCache(durationCardUserInfo);
                }

                // The callback parameter shadows the groupEntities field, so the field has to be
                // named through AssignSearchViewModel.this.
                for (int j = 0; j < AssignSearchViewModel.this.groupEntities.size(); j++) {
                  if (AssignSearchViewModel.this.groupEntities.get(j).getTargetId().equals(model.getId())) {
                    AssignSearchViewModel.this.groupEntities.get(j).setHeadUrl(model.getPortrait());
                    AssignSearchViewModel.this.groupEntities.get(j).setNickName(model.getName());
                  }
                }
              }
            }
            uc.localSearch.call();
          }

          @Override
          public void onError(Throwable e) {
            uc.localSearch.call();
          }
        });
  }

  /**
   * Group mode keeps group hits whose cached type is absent or not one of 0, 2, 5 or 9. The other
   * mode shows every private hit plus only the group hits whose cached type is one of those four.
   * So a group of type "5" appears only in the other mode, and an uncached group appears only in
   * group mode.
   */
  public List<SearchMsgEntity> filterByGroupType() { //搜索结果按期望过滤
    List<SearchMsgEntity> conversations = new ArrayList<>();
    if (searchType == 0) { //群聊
      Map<String, GroupEntity> groupMap = MemoryManagerUtils.getInstance().getGroupMap();
      for (int i = 0; i < groupEntities.size(); i++) {
        SearchMsgEntity entity = groupEntities.get(i);
        // A null group map treats every group as uncached.
        GroupEntity group = groupMap != null ? groupMap.get(entity.getTargetId()) : null;
        if (group == null) {
          conversations.add(entity);
        } else {
          String path = group.getGroupType();
          if (!("0".equals(path) || "2".equals(path) || "5".equals(path) || "9".equals(path))) {
            conversations.add(entity);
          }
        }
      }
    } else { //沟通
      conversations.addAll(privateEntities);
      Map<String, GroupEntity> groupMap = MemoryManagerUtils.getInstance().getGroupMap();
      for (int i = 0; i < groupEntities.size(); i++) {
        SearchMsgEntity entity = groupEntities.get(i);
        GroupEntity group = groupMap != null ? groupMap.get(entity.getTargetId()) : null;
        if (group != null) {
          String path = group.getGroupType();
          if ("0".equals(path) || "2".equals(path) || "5".equals(path) || "9".equals(path)) {
            conversations.add(entity);
          }
        }
      }
    }
    return conversations;
  }

  /**
   * Its event carries no meaningful payload; observers rebuild from the view model's lists
   * whenever it fires.
   */
  public class UIChangeObservable {
    //搜索结果刷新通知
    public SingleLiveEvent<Object> localSearch = new SingleLiveEvent<>();
  }
}
