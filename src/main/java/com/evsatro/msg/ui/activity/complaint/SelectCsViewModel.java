/*
 * Builds the list of contacts a user can pick. loadingData reads up to 20 private conversations
 * from the Rong IM client and collects their target ids as numbers into targetIds. getUserInfo
 * then sends all the ids in one findUsers request. From the reply it keeps the users whose
 * workIdentity is set and non-zero, in conversation order. It caches their name and portrait in
 * RongUserInfoManager, records their status in MsgModuleInit, and posts the list through uc.cs.
 */
package com.evsatro.msg.ui.activity.complaint;

import android.app.Application;
import android.net.Uri;

import com.alibaba.fastjson.JSONArray;
import com.evsatro.base.common.UserEntity;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.bus.event.SingleLiveEvent;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.msg.base.MsgApiService;
import com.evsatro.msg.base.MsgModuleInit;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectCsViewModel extends BaseViewModel {
    public UIChangeObservable uc = new UIChangeObservable();
    /**
     * Filled by loadingData and read by index in getUserInfo; nothing in this class clears it.
     */
    public JSONArray targetIds = new JSONArray();

    public SelectCsViewModel(Application application) {
        super(application);
    }

    public void loadingData() {
        // Asks for one page of at most 20 conversations, of the private type only, with 0 as the
        // start timestamp.
        RongIMClient.getInstance().getConversationListByPage(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                if (conversations != null) {
                    for (Conversation item : conversations) {
                        // Ids are stored as numbers: "105" goes in as 105, and getString later
                        // turns it back into "105" to match the server's id.
                        targetIds.add(StringUtils.convertToIntOrZero(item.getTargetId()));
                    }
                    // The user request is only sent when at least one conversation id was
                    // collected.
                    if (targetIds != null && targetIds.size() > 0) {
                        getUserInfo();
                    }
                }
            }

            // On error, loading stops and the user is told the list could not be read.
            @Override
            public void onError(RongIMClient.ErrorCode e) {
                Loading.stopLoading();
                Toaster.showShort("网络异常，请检查网络连接后重试！");
            }
        }, 0, 20, Conversation.ConversationType.PRIVATE);
    }

    /**
     * All ids go in a single request under the key "userIds", wrapped in a CommonRequest.
     */
    private void getUserInfo() {
        Map map = new HashMap();
        map.put("userIds", targetIds);
        CommonRequest request = new CommonRequest();
        request.setAction(map);
        RetrofitClient.getInstance().create(MsgApiService.class)
                .findUsers(request)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<UserEntity>>() {
                    @Override
                    public void onResult(List<UserEntity> userEntities) {
                        Loading.stopLoading();
                        // A null or empty reply ends here without posting to uc.cs, so observers
                        // keep whatever they showed before.
                        if (userEntities == null || userEntities.size() == 0) {
                            return;
                        }
                        ArrayList<UserInfo> infoList = new ArrayList<>();
                        // The outer loop over targetIds keeps conversation order: with targetIds
                        // [105, 7] and a reply ordered [7, 105], the result is 105 then 7. The
                        // cost is ids times reply size.
                        for (int i = 0; i < targetIds.size(); i++) {
                            for (int j = 0; j < userEntities.size(); j++) {
                                UserEntity item = userEntities.get(j);
                                if (targetIds.getString(i).equals(item.getId() + "") && item.getWorkIdentity() != null && item.getWorkIdentity() != 0) {
                                    String userId = item.getId() + "";
                                    String name = item.getNickname();
                                    String head = item.getHeadImage();
                                    MsgModuleInit.setStatusMap(userId, item.getStatus());
                                    UserInfo userInfo = new UserInfo(userId, name, head == null ? null : Uri.parse(head));
                                    // Updates the IM user cache so chat views show the server's
                                    // name and avatar for this id.
                                    RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo);
                                    // The duplicate check relies on UserInfo equality.
                                    if (!infoList.contains(userInfo)) {
                                        infoList.add(userInfo);
                                    }
                                }
                            }
                        }
                        // Posted even when no user passed the workIdentity filter, so observers
                        // can receive an empty list.
                        uc.cs.setValue(infoList);
                    }
                });
    }

    public class UIChangeObservable {
        public SingleLiveEvent cs = new SingleLiveEvent<ArrayList<UserInfo>>();
    }

}
