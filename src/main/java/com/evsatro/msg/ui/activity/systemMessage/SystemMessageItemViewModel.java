/*
 * Item view model built once per notice. The constructor derives titleText from substrings of
 * sysMsgType and showBtm from linkSwitch. At tap time, itemClick reuses those fields: it marks an
 * unread notice read through the parent view model and routes to the details page by id.
 */
package com.evsatro.msg.ui.activity.systemMessage;

import android.view.View;

import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.router.RouterActivityPath;
import com.evsatro.core.base.ItemViewModel;
import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.msg.entity.SystemMessageNewEntity;

import java.util.Objects;

/**
 * One row of a system notice list (item_systm_message): the notice, its kind as a title, the
 * detail link shown unless the notice switches it off, and a tap that opens its details.
 */
public class SystemMessageItemViewModel extends ItemViewModel<FragmentSystemMessageViewModel> {

    public ObservableField<SystemMessageNewEntity> entity = new ObservableField<>();
    public String titleText;
    public int showBtm;

    public SystemMessageItemViewModel(FragmentSystemMessageViewModel viewModel, SystemMessageNewEntity entity) {
        super(viewModel);
        this.entity.set(entity);
        titleText = titleOf(entity.getSysMsgType());
        // Only a linkSwitch equal to false gives GONE; every other value shows the link.
        showBtm = Objects.equals(entity.isLinkSwitch(), false) ? View.GONE : View.VISIBLE;
    }

    public BindingCommand itemClick = new BindingCommand(() -> {
        SystemMessageNewEntity message = entity.get();
        // Rows whose link is hidden ignore taps entirely, so no read request is sent for them
        // either.
        if (message == null || showBtm != View.VISIBLE) return;
        if (!message.isRead()) {
            viewModel.readMsg(message.getId());
        }
        ARouter.getInstance().build(RouterActivityPath.Msg.PAGER_OTHER_SYSTEM_MESSAGE)
                .withInt("id", message.getId())
                .navigation();
    });

    /**
     * Checks run in this order with contains, and the first match wins: "ORDER_REFUND" gives 订单通知,
     * not 退款通知. A null or unmatched type gives an empty title.
     */
    private static String titleOf(String sysMsgType) {
        if (sysMsgType == null) return "";
        if (sysMsgType.contains("ORDER")) return "订单通知";
        if (sysMsgType.contains("CONSULT")) return "咨询通知";
        if (sysMsgType.contains("REFUND")) return "退款通知";
        if (sysMsgType.contains("BARGAIN")) return "砍价通知";
        if (sysMsgType.contains("GOODS")) return "商品通知";
        if (sysMsgType.contains("AUCTION")) return "拍卖通知";
        if (sysMsgType.contains("OTHER")) return "其他通知";
        return "";
    }
}
