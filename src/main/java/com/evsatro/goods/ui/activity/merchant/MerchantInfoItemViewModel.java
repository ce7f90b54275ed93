/*
 * Turns one MerchantEntity into bindable fields for a merchant row and handles the row's three
 * actions. The constructor decides once which parts show: the QR block and its scan hint come from
 * qrCode and qrType, the contact line from qqNo, and the chat button from imUserId. Copy puts qqNo
 * on the clipboard, and save opens SaveImageDialog for the QR image URL. Contact looks the user up
 * by imUserId, caches their profile in RongUserInfoManager and opens a private conversation. All
 * three actions take their context from the parent view model.
 */
package com.evsatro.goods.ui.activity.merchant;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.view.View;

import androidx.databinding.ObservableField;

import com.evsatro.base.common.UserEntity;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.base.ItemViewModel;
import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.goods.base.GoodsApiService;
import com.evsatro.goods.entity.MerchantEntity;
import com.evsatro.res.dialog.SaveImageDialog;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MerchantInfoItemViewModel extends ItemViewModel {
    public ObservableField<MerchantEntity> entity = new ObservableField<>();

    // 号商名称
    public ObservableField<String> name = new ObservableField<>();
    // 二维码布局
    public ObservableField<Integer> qrLayout = new ObservableField<>();
    // 二维码文字
    public ObservableField<String> qrText = new ObservableField<>();

    // 联系方式
    public ObservableField<String> relation = new ObservableField<>();
    // 联系按钮
    public ObservableField<Integer> contactBtn = new ObservableField<>();


    public MerchantInfoItemViewModel(BaseViewModel viewModel, MerchantEntity merchantEntity) {
        super(viewModel);
        entity.set(merchantEntity);
        name.set("号商：" + merchantEntity.getName());
        // visibility is a scratch value that each branch assigns before setting qrLayout or
        // contactBtn; the two settings are independent of each other.
        Integer visibility = View.VISIBLE;
        if (StringUtils.isEmpty(merchantEntity.getQrCode())) {
            visibility = View.GONE;
            qrLayout.set(visibility);
        } else {
            visibility = View.VISIBLE;
            qrLayout.set(visibility);
            // 1:QQ  其他:微信
            if (merchantEntity.getQrType() == 1) {
                // qrType 1 selects the QQ hint, and any other value, such as 0 or 2, selects the
                // WeChat hint; qrText stays null when qrCode is empty.
                qrText.set("请用QQ扫描二维码");
            } else {
                qrText.set("请用微信扫描二维码");
            }
        }
        // With an empty qqNo, relation is never set and stays null.
        if (!StringUtils.isEmpty(merchantEntity.getQqNo())) {
            relation.set("联系方式：" + merchantEntity.getQqNo());
        }
        if (StringUtils.isEmpty(merchantEntity.getImUserId())) {
            visibility = View.GONE;
            contactBtn.set(visibility);
        } else {
            visibility = View.VISIBLE;
            contactBtn.set(visibility);
        }
    }

    //复制
    public BindingCommand copy = new BindingCommand(() -> {
        ClipboardManager cmb = (ClipboardManager) viewModel.getContext().
                getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip label is null, so only the qqNo text goes to the clipboard.
        cmb.setPrimaryClip(ClipData.newPlainText(null, entity.get().getQqNo()));
        Toaster.showShort("已复制");
    });
    //联系
    public BindingCommand contact = new BindingCommand(() -> {
        // The loading indicator is shown here and is closed in findUserInfo's onResult.
        Loading.showLoading(viewModel.getContext());
        findUserInfo(entity.get().getImUserId());
    });

    // 保存图片
    public BindingCommand saveImg = new BindingCommand(() -> {
        new SaveImageDialog(viewModel.getContext(), viewModel.getActivity()).setSaveUrl(entity.get().getQrCode()).show();
    });

    //获取对方用户信息
    private void findUserInfo(String targetId) {
        List<Integer> userIds = new ArrayList<>();
        // The id string is converted to an integer and sent in a userIds list under the request's
        // action map.
        userIds.add(StringUtils.convertToIntOrZero(targetId));
        userIds = CollectionUtil.deleteZero(userIds);
        Map<String, Object> action = new HashMap<>();
        action.put("userIds", userIds);
        CommonRequest<Map> commonRequest = new CommonRequest();
        commonRequest.setAction(action);
        RetrofitClient.getInstance().create(GoodsApiService.class).findUsers(commonRequest)
                .compose(RxUtils.bindToLifecycle(viewModel.getLifecycleProvider()))//请求与View周期同步
                .compose(RxUtils.schedulersTransformer())//线程调度
                .compose(RxUtils.exceptionTransformer())//网络错误的异常转换
                .subscribe(new ApiDisposableObserver<List<UserEntity>>() {
                    @Override
                    public void onResult(List<UserEntity> list) {
                        Loading.stopLoading();
                        // Only the first returned user is used; a null or empty list closes the
                        // loading indicator without opening a chat.
                        if (list != null && list.size() != 0) {
                            UserEntity userEntity = list.get(0);
                            // The profile is keyed by the returned id as a string, and a null head
                            // image gives a null avatar Uri.
                            UserInfo userInfo = new UserInfo(userEntity.getId()+"",userEntity.getNickname(),userEntity.getHeadImage() == null ? null : Uri.parse(userEntity.getHeadImage()));
                            // The profile goes into RongUserInfoManager's cache before the
                            // conversation screen is opened.
                            RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo);
                            // The chat opens with the original targetId string, not the id
                            // returned in the response.
                            RouteUtils.routeToConversationActivity(viewModel.getContext(), Conversation.ConversationType.PRIVATE,targetId,null);
                        }
                    }

                });
    }
}
