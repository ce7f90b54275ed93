/*
 * Backs one row of the game customer-service list. Tapping the row records a click event, shows a
 * loading dialog and fetches the contact's profile by IM id. When profiles come back they go into
 * the Rong IM user cache and a private conversation with that id opens; otherwise a toast says no
 * contact was found. The network call is bound to the parent list view model's lifecycle.
 */
package com.evsatro.msg.ui.activity.cs;

import android.net.Uri;

import androidx.databinding.ObservableField;

import com.evsatro.base.common.UserEntity;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.base.utils.ConstantsTagUtils;
import com.evsatro.base.utils.MonitorHitUtils;
import com.evsatro.core.base.ItemViewModel;
import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.msg.base.MsgApiService;
import com.evsatro.msg.entity.GameCsEntity;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 游戏客服列表Item
 */
public class GameCsListItemViewModel extends ItemViewModel<GameCsListViewModel> {

    /**
     * UI实体类
     */
    public ObservableField<GameCsEntity> entity = new ObservableField<>();

    /**
     * 点击事件
     */
    public BindingCommand itemClick = new BindingCommand(() -> {
        //点击了【咨询客服】
        MonitorHitUtils.clickBurialPoint(viewModel.getContext(), ConstantsTagUtils.CONSULT_SERVICE_GAME, entity.get().getGameId() + "");
        // The dialog is closed in onResult once the user lookup answers.
        Loading.showLoading(viewModel.getContext());
        findUserInfo(entity.get().getImId());
    });


    /**
     * Keeps the parent view model for its context and lifecycle; the row's entity is set once
     * here.
     */
    public GameCsListItemViewModel(GameCsListViewModel viewModel, GameCsEntity entity) {
        super(viewModel);
        this.entity.set(entity);
    }

    public void findUserInfo(long imId) {
        List<Integer> ids = new ArrayList<>();
        // The long IM id passes through convertToIntOrZero, and deleteZero then drops a zero, so
        // the request can carry an empty userIds list.
        ids.add(StringUtils.convertToIntOrZero(imId));
        //过滤掉无效的
        ids = CollectionUtil.deleteZero(ids);
        Map<String, Object> userIds = new HashMap<>();
        // Request body is {"userIds": [id]}, wrapped by CommonRequest.setAction.
        userIds.put("userIds", ids);
        CommonRequest request = new CommonRequest();
        request.setAction(userIds);
        RetrofitClient.getInstance().create(MsgApiService.class)
                .findUsers(request)
                .compose(RxUtils.bindToLifecycle(viewModel.getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<UserEntity>>() {
                    @Override
                    public void onResult(List<UserEntity> userEntities) {
                        Loading.stopLoading();
                        if (userEntities != null && userEntities.size() != 0) {
                            for (UserEntity userEntity : userEntities) {
                                // Caching name and avatar before routing lets the conversation
                                // screen show them; a null avatar stays null instead of going
                                // through Uri.parse.
                                UserInfo userInfo = new UserInfo(userEntity.getId() + "", userEntity.getNickname(), userEntity.getHeadImage() == null ? null : Uri.parse(userEntity.getHeadImage()));
                                RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo);
                            }
                            // The conversation target is the tapped row's imId, not an id taken
                            // from the response.
                            RouteUtils.routeToConversationActivity(viewModel.getContext(), Conversation.ConversationType.PRIVATE, imId + "", null);
                        } else {
                            Toaster.show("暂未查询到客服信息");
                        }
                    }
                });
    }

}
