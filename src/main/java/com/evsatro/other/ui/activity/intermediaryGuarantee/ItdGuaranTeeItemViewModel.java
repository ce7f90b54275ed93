/*
 * One row of the consultation list: it holds the contact entity and, when tapped, registers that
 * contact with the RongCloud IM user cache and opens a private chat with it.
 */
package com.evsatro.other.ui.activity.intermediaryGuarantee;

import android.net.Uri;

import androidx.databinding.ObservableField;

import com.evsatro.core.base.ItemViewModel;
import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.other.enity.ConsultListEntity;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

public class ItdGuaranTeeItemViewModel extends ItemViewModel<ItdGuaranteeModel> {
    public ObservableField<ConsultListEntity> enity=new ObservableField<>();
    public ItdGuaranTeeItemViewModel(ItdGuaranteeModel viewModel,ConsultListEntity enity) {
        super(viewModel);
        this.enity.set(enity);
    }


    //进入私聊会话
    public BindingCommand onClickSendResume = new BindingCommand(() -> {

        // The avatar Uri is parsed only when a head image is present; otherwise the portrait is
        // null.
        UserInfo userInfo = new UserInfo(enity.get().getImId(),enity.get().getName(), enity.get().getHeadImage() == null ? null : Uri.parse(enity.get().getHeadImage()));
        RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo);
        // The cache is refreshed before routing so the name and avatar above are known for this
        // id; the numeric IM id becomes the target id by string concatenation.
        RouteUtils.routeToConversationActivity(viewModel.getContext(), Conversation.ConversationType.PRIVATE, ""+enity.get().getImId(), null);

    });
}
