/*
 * Row model for one group member: it picks the displayed name and a badge drawable from the
 * UserEntity and opens a private chat with that member on click. A member who is both group
 * manager and KeFu is marked mgr and gets the group label at index 0, or the admin label
 * otherwise. Any other member is labelled by identity: "1" gets buy, "2" gets sell, and any other
 * value leaves label null.
 */
package com.evsatro.msg.ui.activity.info;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.databinding.ObservableField;

import com.evsatro.base.common.UserEntity;
import com.evsatro.core.base.ItemViewModel;
import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.msg.R;

import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;

public class GroupInfoItemViewModel extends ItemViewModel<GroupInfoViewModel> {

    public ObservableField<UserEntity> entity = new ObservableField<>();
    public ObservableField<Boolean> mgr = new ObservableField<>(false);
    public Drawable label = null;

    public ObservableField<String> name = new ObservableField<>("");

    private Context context;
    /**
     * i is the member's index in the group's full user list, not in the shown rows, so a manager
     * only gets the group label when it is first in that list.
     */
    public GroupInfoItemViewModel(GroupInfoViewModel viewModel, Context context, UserEntity entity, int i){
        super(viewModel);
        this.context = context;
        this.entity.set(entity);
        if (entity.isGroupMgr() && entity.isKeFu()) {
            mgr.set(true);
            name.set(entity.getNickname());
            if (i == 0) {
                label = context.getResources().getDrawable(R.mipmap.icon_group_label);
            } else {
                label = context.getResources().getDrawable(R.mipmap.icon_admin_label);
            }
        } else {
            name.set(entity.getNickname());
            String order_identity = entity.getIdentity();
            if ("1".equals(order_identity)) {
                label = context.getResources().getDrawable(R.mipmap.icon_buy_label);
            } else if ("2".equals(order_identity)) {
                label = context.getResources().getDrawable(R.mipmap.icon_sell_label);
            }
        }
    }



    public BindingCommand contact = new BindingCommand(() -> {
        // Uses the member's numeric id, turned into a string, as the private conversation target.
        RouteUtils.routeToConversationActivity(context, Conversation.ConversationType.PRIVATE, entity.get().getId()+"", null);
    });
}
