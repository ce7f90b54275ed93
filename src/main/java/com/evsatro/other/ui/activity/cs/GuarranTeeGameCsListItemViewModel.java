/*
 * Backs one row of a game's customer service list and opens a private chat with that contact when
 * the row is tapped. A signed-out user is sent to the login route instead. For a signed-in user,
 * findUserInfo fetches the contact's profile and caches the nickname and avatar with the RongCloud
 * user info manager, so the chat can show them. It then records the contact with saveCustomer and
 * opens the conversation keyed by the contact's IM id.
 */
package com.evsatro.other.ui.activity.cs;

import android.net.Uri;

import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.common.UserEntity;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.core.base.ItemViewModel;
import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.other.base.OtherApiService;
import com.evsatro.other.enity.GameCsEntity;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GuarranTeeGameCsListItemViewModel extends ItemViewModel<GuarranTeeGameCsListViewModel> {

    public ObservableField<GameCsEntity> entity = new ObservableField<>();

    /**
     * The loading indicator shown in the signed-in branch is stopped in findUserInfo's onResult.
     */
    public BindingCommand itemClick = new BindingCommand(() ->{
        if (!PanZhiUtils.isLogin()) {
            Toaster.showShort("\u8bf7\u5148\u767b\u5f55");
            ARouter.getInstance().build("/sign/Login").navigation();
        } else {
            Loading.showLoading(viewModel.getContext());
            findUserInfo(entity.get().getImId());
        }
    });

    /**
     * Each row keeps the list view model, which supplies the context and lifecycle provider for
     * the row's requests.
     */
    public GuarranTeeGameCsListItemViewModel(GuarranTeeGameCsListViewModel viewModel, GameCsEntity entity) {
        super(viewModel);
        this.entity.set(entity);
    }

    // 查询用户信息进行头像昵称设置
    public void findUserInfo(long imId) {
        List<Integer> userIds = new ArrayList<>();
        // The request takes a list of int ids, so the long IM id is converted here, and then zero
        // entries are removed.
        userIds.add(StringUtils.convertToIntOrZero(imId));
        userIds = CollectionUtil.deleteZero(userIds);

        Map<String, Object> map = new HashMap<>();
        map.put("userIds", userIds);
        CommonRequest request = new CommonRequest();
        request.setAction(map);
        RetrofitClient.getInstance().create(OtherApiService.class)
                .findUsers(request)
                .compose(RxUtils.bindToLifecycle(viewModel.getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<UserEntity>>() {
                    @Override
                    public void onResult(List<UserEntity> response) {
                        Loading.stopLoading();
                        // A null or empty response shows a toast and opens no chat.
                        if(response != null && response.size() != 0){
                            for (UserEntity userEntity : response) {
                                // Rong user ids are strings, so the numeric id is concatenated
                                // onto an empty string. A null head image gives a null avatar Uri
                                // instead of being parsed.
                                UserInfo userInfo = new UserInfo(""+userEntity.getId(),userEntity.getNickname(),
                                        userEntity.getHeadImage() == null ? null : Uri.parse(userEntity.getHeadImage()));
                                RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo);
                            }
                            // This request runs alongside the chat launch; its result is not
                            // awaited before the conversation opens.
                            saveCustomer(imId);
                            // 跳客服聊天界面
                            RouteUtils.routeToConversationActivity(viewModel.getContext(), Conversation.ConversationType.PRIVATE,
                                    imId + "", null);
                        } else {
                            Toaster.show("\u6682\u672a\u67e5\u8be2\u5230\u5ba2\u670d\u4fe1\u606f");
                        }
                    }
                });
    }
    // 点击客服id添加关注客服
    public void saveCustomer(long imId){
        CommonRequest commonRequest = new CommonRequest();
        Map<String, Object> map = new HashMap<>();
        map.put("customerUsername", imId);
        commonRequest.setAction(map);

        RetrofitClient.getInstance().create(OtherApiService.class)
                .saveCustomer(commonRequest)
                .compose(RxUtils.bindToLifecycle(viewModel.getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<Boolean>() {
                    @Override
                    public void onResult(Boolean response) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
