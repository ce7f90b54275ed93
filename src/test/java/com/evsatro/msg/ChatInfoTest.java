package com.evsatro.msg;

import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.msg.ui.activity.info.CustomerServiceInfoActivity;
import com.evsatro.msg.ui.activity.info.GroupInfoActivity;
import com.evsatro.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * What a chat's title bar opens: the members of a trade group and the contacts of a service account.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatInfoTest {

    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void aGroupListsItsMembersAndAServiceAccountItsContacts() {
        MsgApp.start();
        MsgApp.loginAs(server, "13800000001");
        GroupInfoActivity group = MsgApp.open(ARouter.getInstance().build("/msg/GroupInfo")
                .withString("targetId", "TG20250001"), GroupInfoActivity.class);
        MsgApp.settleUntil(server, () -> Views.texts(group).contains("中介担保客服"));
        String members = Views.texts(group);
        assertTrue(members, members.contains("玩家小明") && members.contains("诚信卖家") && members.contains("中介担保客服"));

        CustomerServiceInfoActivity card = MsgApp.open(ARouter.getInstance().build("/msg/CustomerServiceInfo")
                .withString("targetId", "90101"), CustomerServiceInfoActivity.class);
        MsgApp.settleUntil(server, () -> Views.texts(card).contains("800090101"));
        assertTrue(Views.texts(card).contains("pz_kefu_90101"));
    }

    @Test
    public void anUnknownGroupShowsTheErrorWithARetry() {
        MsgApp.start();
        MsgApp.loginAs(server, "13800000001");
        GroupInfoActivity group = MsgApp.open(ARouter.getInstance().build("/msg/GroupInfo")
                .withString("targetId", "TG404"), GroupInfoActivity.class);
        MsgApp.settleUntil(server, () -> Views.texts(group).contains("群聊不存在"));
        assertTrue(Views.texts(group).contains("刷新"));
    }
}
