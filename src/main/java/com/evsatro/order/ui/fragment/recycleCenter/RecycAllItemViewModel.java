/*
 * Wraps one recycle-center record for a list row, turning its raw fields into display text, an
 * image URL, a status label and color, and a button label. The button label also selects the
 * action: clickBtn compares it against the same strings the constructor sets, so the two must
 * change together. For "查看会话" it looks up the chat user through OrderApiService.findUsers and
 * caches the returned users in RongUserInfoManager. It then opens a private conversation preloaded
 * with consult text. The other labels navigate through ARouter or open a group conversation.
 */
package com.evsatro.order.ui.fragment.recycleCenter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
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
import com.evsatro.core.utils.AmountUtils;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.order.R;
import com.evsatro.order.base.OrderApiService;
import com.evsatro.order.entity.RecycListEntity;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecycAllItemViewModel extends ItemViewModel<RecycAllViewModel> {

    /**
     * Holds the source record; the commands below read it at click time.
     */
    public ObservableField<RecycListEntity> enity = new ObservableField<>();
    public ObservableField<String> maxBidPric = new ObservableField<>();
    public ObservableField<String> btnContent = new ObservableField<>("联系客服");
    public ObservableField<String> orderStatus = new ObservableField<>();
    public ObservableField<String> goodsImage = new ObservableField<>();
    public ObservableField<String> earnestPrice = new ObservableField<>();
    /**
     * Visibility of the status label; only the cancelled status "7" hides it.
     */
    public ObservableField<Integer> statusShow = new ObservableField<>(View.VISIBLE);

    /**
     * A plain int set once in the constructor, so it is not observable. It stays 0 when the status
     * is empty or is not one of 1, 3, 5, 7 or 9.
     */
    public int statusColor;

    public RecycAllItemViewModel(RecycAllViewModel viewModel, RecycListEntity listEntity) {
        super(viewModel);
        enity.set(listEntity);
        // Strips any query string, then appends the square style parameter only when
        // PanZhiUtils.isPZOssUrl accepts the URL. For example, ".../a.png?v=2" becomes ".../a.png"
        // before the check. A "?" at index 0 is not stripped, because only indexOf > 0 counts.
        String url = listEntity.getGoodsImg();
        if (!StringUtils.isEmpty(url)) {
            int indexOf = url.indexOf("?");
            if (indexOf > 0) {
                url = url.substring(0, indexOf);
            }
        }
        url = PanZhiUtils.isPZOssUrl(url) ? url + "?x-oss-process=style/square" : url;
        goodsImage.set(url);

        // A null or empty max bid is shown as "0".
        if (TextUtils.isEmpty(enity.get().getMaxBidPrice())) {
            maxBidPric.set("0");
        } else {
            maxBidPric.set(enity.get().getMaxBidPrice());
        }

        // The earnest price is formatted by AmountUtils.getAmount and placed after the "意向价:￥"
        // prefix.
        earnestPrice.set("意向价:￥" + AmountUtils.getAmount(enity.get().getEarnestPrice()));


        // Maps status codes to label, color and button text. 1 is quoting with details, 3 is
        // pending trade with chat, 5 is recycled with order view, 7 is cancelled with contact, and
        // 9 is deleted. Status 9 and any empty or other code keep the default "联系客服" label, which
        // clickBtn does not match, so the button does nothing for those rows.
        if (!TextUtils.isEmpty(enity.get().getStatus())) {

            if (enity.get().getStatus().equals("1")) {
                orderStatus.set("报价中");
                statusColor = ContextCompat.getColor(viewModel.getApplication(), R.color.colorA46027);
                btnContent.set("查看详情");


            } else if (enity.get().getStatus().equals("3")) {
                orderStatus.set("待交易");
                btnContent.set("查看会话");
                statusColor = ContextCompat.getColor(viewModel.getApplication(), R.color.color0082FF);


            } else if (enity.get().getStatus().equals("5")) {
                orderStatus.set("已回收");
                btnContent.set("查看订单");
                statusColor = ContextCompat.getColor(viewModel.getApplication(), R.color.color333333);


            } else if (enity.get().getStatus().equals("7")) {
                orderStatus.set("已取消");
                btnContent.set("联系他");
                statusShow.set(View.GONE);
                statusColor = ContextCompat.getColor(viewModel.getApplication(), R.color.color333333);

            } else if (enity.get().getStatus().equals("9")) {
                orderStatus.set("已删除");
                statusColor = ContextCompat.getColor(viewModel.getApplication(), R.color.color333333);
            }


        }
    }


    /**
     * Copies the goods number as plain text with no label and confirms with a short toast.
     */
    public BindingCommand copy = new BindingCommand<>(() -> {
        //获取ClipboardManager对象
        ClipboardManager clipboard = (ClipboardManager)
                viewModel.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        //创建ClipData对象
        ClipData clip = ClipData.newPlainText(null, enity.get().getGoodsNo());
        //添加ClipData对象到剪切板中
        clipboard.setPrimaryClip(clip);
        Toaster.showShort("已复制");
    });

    /**
     * Opens the recycling detail screen, passing the record id under "id".
     */
    public BindingCommand clickDetail = new BindingCommand<>(() -> {
        ARouter.getInstance().build("/order/RecyclingCenterDetail").withString("id", enity.get().getId()).navigation();
    });


    /**
     * Dispatches on the current button text. The loading indicator shown for the chat lookup is
     * stopped in findUserInfo's result handler.
     */
    public BindingCommand clickBtn = new BindingCommand<>(() -> {
        if (btnContent.get().equals("查看会话")) {
            Loading.showLoading(viewModel.getContext());
            findUserInfo(enity.get().getImUserId());
        } else if (btnContent.get().equals("查看详情")) {
            ARouter.getInstance().build("/order/RecyclingCenterDetail").withString("id", enity.get().getId()).navigation();
        } else if (btnContent.get().equals("查看订单")) {
            // The order view is skipped silently when the record has no order number; likewise the
            // group chat below needs a group id.
            if (!TextUtils.isEmpty(enity.get().getOrderNo())) {
                ARouter.getInstance()
                        .build("/order/OrderDetailsSeller")
                        .withString("orderNo", enity.get().getOrderNo())
                        .navigation();
            }
        } else if (btnContent.get().equals("联系他")) {
            if (!TextUtils.isEmpty(enity.get().getImGroupId())) {
                RouteUtils.routeToConversationActivity(viewModel.getContext(), Conversation.ConversationType.GROUP, enity.get().getImGroupId(), null);
            }
        }
    });

    /**
     * The long id goes through StringUtils.convertToIntOrZero and CollectionUtil.deleteZero before
     * it is sent as userIds. The conversation itself is opened with the original long id turned
     * into a string.
     */
    public void findUserInfo(long targetId) {
        //查询用户信息
        List<Integer> userIdList = new ArrayList();
        userIdList.add(StringUtils.convertToIntOrZero(Long.valueOf(targetId)));
        userIdList = CollectionUtil.deleteZero(userIdList);
        Map<String, Object> map = new HashMap<>();
        map.put("userIds", userIdList);

        CommonRequest<Map<String, Object>> entity = new CommonRequest();
        entity.setAction(map);
        RetrofitClient.getInstance().create(OrderApiService.class).findUsers(entity)
                .compose(RxUtils.bindToLifecycle(viewModel.getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<UserEntity>>() {
                    @Override
                    public void onResult(List<UserEntity> users) {

                        // Loading stops before anything else, so it is cleared whether or not
                        // users were found.
                        Loading.stopLoading();
                        if (users == null || users.size() == 0) {
                            Toaster.show("暂未查询到客服信息");
                            return;
                        }
                        // Caching each returned user lets the conversation screen show nicknames
                        // and avatars; a null head image is stored as a null Uri.
                        for (UserEntity userEntity : users) {
                            UserInfo userInfo = new UserInfo(userEntity.getId() + "", userEntity.getNickname(), userEntity.getHeadImage() == null ? null : Uri.parse(userEntity.getHeadImage()));
                            RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo);
                        }
                        // The consult text holds the consult type line and the goods number, and
                        // is passed to the conversation under "consultContent".
                        StringBuffer sb = new StringBuffer();
                        sb.append("咨询类型：回收咨询\n");
                        sb.append("商品编号：").append(enity.get().getGoodsNo());
                        Bundle bundle = new Bundle();
                        bundle.putString("consultContent", sb.toString());
                        RouteUtils.routeToConversationActivity(viewModel.getContext(), Conversation.ConversationType.PRIVATE, targetId + "", bundle);
                    }
                });
    }


}
