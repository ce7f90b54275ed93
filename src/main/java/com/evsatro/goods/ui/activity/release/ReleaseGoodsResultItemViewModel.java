/*
 * Backs one support-contact row on the publish result page. It holds the contact entity, copies a
 * number from it to the clipboard, and opens a private chat. Contacting shows a loading dialog and
 * looks up the contact's user profile over the network. It then refreshes the chat library's user
 * cache with that profile and opens the conversation. The parent view model supplies the context
 * and lifecycle provider.
 */
package com.evsatro.goods.ui.activity.release;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;

import androidx.databinding.ObservableField;

import com.evsatro.base.common.UserEntity;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.core.base.ItemViewModel;
import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.goods.base.GoodsApiService;
import com.evsatro.goods.entity.CommonEntity;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品上架客服item
 */
public class ReleaseGoodsResultItemViewModel extends ItemViewModel<ReleaseGoodsResultViewModel> {

    public ObservableField<CommonEntity> entity = new ObservableField<>();

    /**
     * Copies with a null clip label; entity must already be set, as the constructor does.
     */
    public BindingCommand copy = new BindingCommand(() -> {
        ClipboardManager cmb = (ClipboardManager) viewModel.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText(null, entity.get().getQqNo()));
        Toaster.showShort("已复制");
    });

    /**
     * Loading is stopped in onResult once the lookup answers.
     */
    public BindingCommand contact = new BindingCommand(() -> {
        Loading.showLoading(viewModel.getContext());
        findUserInfo(entity.get().getImId());
    });


    public ReleaseGoodsResultItemViewModel(ReleaseGoodsResultViewModel viewModel, CommonEntity item) {
        super(viewModel);
        entity.set(item);

    }


    private void findUserInfo(final String targetId) {
        List<Integer> ids = new ArrayList<>();
        // The chat id is turned into an int for the request, with CollectionUtil.deleteZero
        // filtering the list sent under "userIds".
        ids.add(StringUtils.convertToIntOrZero(targetId));
        ids = CollectionUtil.deleteZero(ids);
        Map<String, Object> params = new HashMap<>();
        params.put("userIds", ids);

        CommonRequest<Map<String, Object>> request = new CommonRequest<>();
        request.setAction(params);

        // The request is tied to the parent view model's lifecycle provider.
        RetrofitClient
                .getInstance()
                .create(GoodsApiService.class)
                .findUsers(request)
                .compose(RxUtils.bindToLifecycle(viewModel.getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<UserEntity>>() {
                    @Override
                    public void onResult(List<UserEntity> data) {
                        Loading.stopLoading();
                        // An empty or null answer ends loading without opening a chat.
                        if (data == null || data.size() == 0) {
                            return;
                        }
                        UserEntity entity = data.get(0);
                        // The chat library takes a string id, so the numeric id is concatenated
                        // onto an empty string. A null head image gives a null portrait Uri.
                        UserInfo userInfo = new UserInfo("" + entity.getId(), entity.getNickname(), entity.getHeadImage() == null ? null : Uri.parse(entity.getHeadImage()));
                        // The cache is refreshed before routing so the conversation screen can
                        // show this name and avatar.
                        RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo);

                        // The chat opens with the original targetId string, not the id returned by
                        // the lookup.
                        RouteUtils.routeToConversationActivity(ReleaseGoodsResultItemViewModel.this.viewModel.getContext(), Conversation.ConversationType.PRIVATE, targetId, null);

                    }
                });

    }

}
