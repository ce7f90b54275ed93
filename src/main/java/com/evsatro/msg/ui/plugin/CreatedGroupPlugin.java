/*
 * Adds a "create group chat" entry to a chat's extension panel. Tapping it shows a loading
 * indicator, takes the conversation's target id and looks that user up through the findUsers API.
 * The first user returned then opens the "/msg/CreateGroup" route with that user's id, nickname
 * and head image. The loading started in onClick is stopped in the observer's onResult, and the
 * plugin expects no activity results.
 */
package com.evsatro.msg.ui.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.common.UserEntity;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.msg.R;
import com.evsatro.msg.base.MsgApiService;

import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CreatedGroupPlugin implements IPluginModule {

    private static final String TAG = "CreatedGroupPlugin";

    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getResources().getDrawable(R.mipmap.icon_plugin_image_group);
    }

    @Override
    public String obtainTitle(Context context) {
        return "创建群聊";
    }

    @Override
    public void onClick(final Fragment currentFragment, RongExtension extension, int i) {
        // The indicator shown here is only dismissed in onResult, once the lookup in getUserInfo
        // returns.
        Loading.showLoading(currentFragment.getContext());
        String targetId = extension.getTargetId();
        getUserInfo(targetId);
    }

    private void getUserInfo(String customerServiceId) {
        List<Integer> customerServiceIds = new ArrayList<>();
        // The id string is parsed to an int and then passed through deleteZero, so a non-numeric
        // target id can leave the request with an empty id list.
        customerServiceIds.add(StringUtils.convertToIntOrZero(customerServiceId));
        customerServiceIds = CollectionUtil.deleteZero(customerServiceIds);
        Map<String, Object> queryMap = new HashMap<>();
        // The server expects the ids under the "userIds" key, wrapped as the request's action.
        queryMap.put("userIds", customerServiceIds);
        CommonRequest<Map<String, Object>> request = new CommonRequest<>();
        request.setAction(queryMap);
        RetrofitClient.getInstance().create(MsgApiService.class).findUsers(request)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<UserEntity>>() {
                    @Override
                    public void onResult(List<UserEntity> userEntity) {
                        Loading.stopLoading();
                        // An empty or null result still stops the loading above but opens no
                        // screen.
                        if (userEntity == null || userEntity.size() == 0) {
                            return;
                        }
                        // Only the first user is used, since a single id was queried.
                        UserEntity entity = userEntity.get(0);
                        // The route receives the id as a long along with nickname and head image,
                        // all read from the returned entity rather than the raw target id.
                        ARouter.getInstance().build("/msg/CreateGroup")
                                .withLong("customerServiceId", entity.getId())
                                .withString("customerServiceName", entity.getNickname())
                                .withString("customerServiceImg", entity.getHeadImage())
                                .navigation();
                    }
                });
    }

    @Override
    public void onActivityResult(int i, int i1, Intent intent) {

    }
}
