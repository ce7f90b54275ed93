package com.evsatro.msg.ui.fragment;

import android.app.Application;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.evsatro.base.common.UserEntity;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.base.utils.ConstantsTagUtils;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.core.bus.event.SingleLiveEvent;
import com.evsatro.core.entity.GroupEntity;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.msg.base.MsgApiService;
import com.evsatro.msg.base.MsgModuleInit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.rong.imkit.IMCenter;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;
import io.rong.pushperm.RongPushPremissionsCheckHelper;
import io.rong.pushperm.perm.PermissionType;

/**
 * Message tab (conversation list): names and portraits of the groups and users in the list from
 * the server, clearing every unread count, and the notification permission banner.
 */
public class MsgFragmentViewModel extends BaseViewModel {

    public UIChangeObservable uc = new UIChangeObservable();

    /**
     * Set while a group lookup is on its way, so a refresh does not start a second one.
     */
    public boolean findGroupsLoading = false;

    public class UIChangeObservable {
        public SingleLiveEvent<Void> closePermission = new SingleLiveEvent<>();
    }

    public MsgFragmentViewModel(@NonNull Application application) {
        super(application);
    }

    public BindingCommand openPermissionClick = new BindingCommand(() ->
            RongPushPremissionsCheckHelper.goToSetting(getContext(), PermissionType.PERM_NOTIFICATION));

    public BindingCommand closePermissionClick = new BindingCommand(() -> {
        ConstantsTagUtils.CLOSE_MESSAGE = true;
        uc.closePermission.call();
    });

    /**
     * Every conversation of the list is read now.
     */
    public void clearMsgCount() {
        RongIMClient.getInstance().getConversationListByPage(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                if (conversations == null) return;
                for (Conversation conversation : conversations) {
                    if (conversation.getUnreadMessageCount() > 0) {
                        IMCenter.getInstance().clearMessagesUnreadStatus(conversation.getConversationType(), conversation.getTargetId());
                    }
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        }, 0, 1000, Conversation.ConversationType.PRIVATE, Conversation.ConversationType.GROUP);
    }

    public void findGroups(List<String> groupIds) {
        findGroupsLoading = true;
        Map<String, Object> map = new HashMap<>();
        map.put("groupIds", groupIds);
        CommonRequest<Map<String, Object>> request = new CommonRequest<>();
        request.setAction(map);
        RetrofitClient.getInstance().create(MsgApiService.class)
                .findGroups(request)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<GroupEntity>>() {
                    @Override
                    public void onResult(List<GroupEntity> groupEntities) {
                        findGroupsLoading = false;
                        if (groupEntities == null) return;
                        for (GroupEntity group : groupEntities) {
                            RongUserInfoManager.getInstance().refreshGroupInfoCache(new Group(group.getId(),
                                    group.getName() == null ? "" : group.getName(),
                                    Uri.parse(group.getPortrait() == null ? "" : group.getPortrait())));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        findGroupsLoading = false;
                    }
                });
    }

    public void findUsers(List<String> userIds) {
        List<Integer> ids = new ArrayList<>();
        for (String userId : userIds) {
            ids.add(StringUtils.convertToIntOrZero(userId));
        }
        Map<String, Object> map = new HashMap<>();
        map.put("userIds", ids);
        CommonRequest<Map<String, Object>> request = new CommonRequest<>();
        request.setAction(map);
        RetrofitClient.getInstance().create(MsgApiService.class)
                .findUsers(request)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<UserEntity>>() {
                    @Override
                    public void onResult(List<UserEntity> userEntities) {
                        if (userEntities == null) return;
                        for (UserEntity user : userEntities) {
                            MsgModuleInit.setStatusMap(user.getId() + "", user.getStatus());
                            RongUserInfoManager.getInstance().refreshUserInfoCache(new UserInfo(user.getId() + "",
                                    user.getNickname(), Uri.parse(user.getHeadImage() == null ? "" : user.getHeadImage())));
                        }
                    }
                });
    }
}
