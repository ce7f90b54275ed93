/*
 * Runs a keyword search over one conversation's messages through RongIMClient and turns each hit
 * into a MoreMsgEntity in the observable results list. It then asks the server for the senders'
 * profiles to fill in each entry's name and avatar. search() needs conversationType, targetId and
 * searchText set first. On success with hits it hands off to findUsers(), which reads and updates
 * the same results list. Each ending path shown fires uc.localSearch: no hits, an IM error, a null
 * or failed user lookup, or a filled list.
 */
package com.evsatro.msg.ui.activity.search;

import android.app.Application;
import android.net.Uri;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.evsatro.base.common.UserEntity;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.core.bus.event.SingleLiveEvent;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.msg.base.MsgApiService;
import com.evsatro.msg.base.MsgModuleInit;
import com.evsatro.msg.ui.activity.search.entity.MoreMsgEntity;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MoreMsgListViewModel extends BaseViewModel {
    public ObservableField<String> searchText = new ObservableField<>("");
    public ObservableField<String> targetId = new ObservableField<>();
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<Conversation.ConversationType> conversationType = new ObservableField<>();

    public UIChangeObservable uc = new UIChangeObservable();

    /**
     * Holds one-shot events for the view; localSearch means the results are ready to show, whether
     * empty or filled.
     */
    public class UIChangeObservable {
        public SingleLiveEvent localSearch = new SingleLiveEvent<>();
    }

    /**
     * Shared state: search() fills it, and findUsers() reads sender ids from it and writes names
     * and avatars back into the same entries.
     */
    public ObservableList<MoreMsgEntity> results = new ObservableArrayList<>();

    public BindingCommand finishClick = new BindingCommand<>(() -> finish());

    public MoreMsgListViewModel(Application application) {
        super(application);
    }

    public void search() {
        // The callbacks arrive asynchronously, and results is cleared only in onSuccess, so after
        // onError the previous entries stay in the list.
        RongIMClient.getInstance().searchMessages(conversationType.get(), targetId.get(), searchText.get(), 0, 0l, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                results.clear();
                // With no hits, the user lookup is skipped and the view is told at once, with
                // results left empty.
                if (messages == null || messages.size() == 0) {
                    uc.localSearch.call();
                    return;
                }
                for (Message msg : messages) {
                    // Messages whose object name contains "panzhi" are left out of results, so
                    // they are neither shown nor looked up.
                    if (msg.getObjectName().contains("panzhi")) {
                        continue;
                    }

                    MoreMsgEntity moreMsgEntity = new MoreMsgEntity();
                    moreMsgEntity.setMessage(msg);
                    // The sender id is copied onto the entry so findUsers can deduplicate and
                    // match senders without going back to the Message.
                    moreMsgEntity.setSenderUserId(msg.getSenderUserId());
                    results.add(moreMsgEntity);
                }
                // The entries have no name or avatar yet; findUsers fills them in and fires
                // localSearch itself.
                findUsers();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                uc.localSearch.call();
            }
        });

    }

    public void findUsers() {
        Map<String, Object> map = new HashMap<String, Object>();
        List<Long> stringList = new ArrayList<>();
        Set<String> processedUserIds = new HashSet<>(); // 用于跟踪已处理的用户ID

        // 遍历results中的所有SenderUserId，过滤重复项
        for (int i = 0; i < results.size(); i++) {
            String userId = results.get(i).getSenderUserId();

            // 跳过空值或已处理过的用户ID
            if (userId == null || userId.isEmpty() || processedUserIds.contains(userId)) {
                continue;
            }

            try {
                // 尝试将字符串转换为长整型
                long userIdLong = Long.parseLong(userId);
                stringList.add(userIdLong);
                // 记录已处理的用户ID
                processedUserIds.add(userId);
            } catch (NumberFormatException e) {
                // 处理转换异常，跳过当前值
            }
        }
        map.put("userIds", CollectionUtil.deleteZeroForLong(stringList));
        CommonRequest commonRequest = new CommonRequest();
        commonRequest.setAction(map);
        // The request body is a map holding a single "userIds" entry, and the reply is handled in
        // onResult or onError.
        RetrofitClient.getInstance().create(MsgApiService.class).findUsers(commonRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider())).compose(RxUtils.schedulersTransformer())  //线程切换
                .compose(RxUtils.exceptionTransformer())     // 异常处理
                .subscribe(new ApiDisposableObserver<List<UserEntity>>() {
                    @Override
                    public void onResult(List<UserEntity> userEntities) {
                        if (userEntities == null) {
                            uc.localSearch.call();
                            return;
                        }
                        for (int i = 0; i < userEntities.size(); i++) {
                            UserEntity userEntity = userEntities.get(i);
                            // A status is stored for each user id. When workIdentity is non-null
                            // and neither 1 nor 5, 1024 is stored instead of getStatus(). For
                            // example, workIdentity 3 stores 1024, while 1 or null stores the
                            // user's own status.
                            MsgModuleInit.setStatusMap(userEntity.getId() + "", (userEntity.getWorkIdentity() != null && userEntity.getWorkIdentity() != 1 && userEntity.getWorkIdentity() != 5) ? 1024 : userEntity.getStatus());
                            io.rong.imlib.model.UserInfo ui = RongUserInfoManager.getInstance().getUserInfo(userEntity.getId() + "");
                            // The IM cache is refreshed only when the cached info is missing or
                            // lacks a name or portrait, so complete cached entries are left alone;
                            // an empty head image becomes Uri.parse("").
                            if (ui == null || StringUtils.isEmpty(ui.getName()) || ui.getPortraitUri() == null) {
                                io.rong.imlib.model.UserInfo imUserInfo = new io.rong.imlib.model.UserInfo(userEntity.getId() + "", userEntity.getNickname(), Uri.parse(StringUtils.isEmpty(userEntity.getHeadImage()) ? "" : userEntity.getHeadImage()));
                                RongUserInfoManager.getInstance().refreshUserInfoCache(imUserInfo);
                            }
                            // Every entry from this sender is updated, because results can hold
                            // several messages from one person. Ids are compared as strings: a
                            // sender "012" parses to 12, the server returns 12, and "12" does not
                            // equal "012", so that entry keeps no name.
                            for (int j = 0; j < results.size(); j++) {
                                if ((userEntity.getId() + "").equals(results.get(j).getSenderUserId())) {
                                    results.get(j).setSenderUserHeadUrl(userEntity.getHeadImage());
                                    results.get(j).setSenderUserName(userEntity.getNickname());
                                }
                            }
                        }

                        // Sent after all returned users are applied; entries whose sender was not
                        // returned keep whatever name and avatar they had.
                        uc.localSearch.call();
                        return;
                    }

                    @Override
                    public void onError(Throwable e) {
                        uc.localSearch.call();
                    }
                });
    }
}
