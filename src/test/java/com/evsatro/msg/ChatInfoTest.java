/*
 * Opens the chat-info pages by ARouter path with a targetId and checks what they show once the
 * server rule's data has loaded. The last test creates a group from a phone search and follows it
 * into its new chat. Each test starts the app and logs in first.
 */
package com.evsatro.msg;

import static org.junit.Assert.assertEquals;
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
 * What a chat's title bar opens: the members of a trade group and the contacts of a service account;
 * and a group created from a chat's plugin.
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
        // The wait is on the service account's name, and then the whole page's text is checked for
        // all three members.
        MsgApp.settleUntil(server, () -> Views.texts(group).contains("中介担保客服"));
        String members = Views.texts(group);
        assertTrue(members, members.contains("玩家小明") && members.contains("诚信卖家") && members.contains("中介担保客服"));

        CustomerServiceInfoActivity card = MsgApp.open(ARouter.getInstance().build("/msg/CustomerServiceInfo")
                .withString("targetId", "90101"), CustomerServiceInfoActivity.class);
        // Waits for one contact value to appear, then checks the other.
        MsgApp.settleUntil(server, () -> Views.texts(card).contains("800090101"));
        assertTrue(Views.texts(card).contains("pz_kefu_90101"));
    }

    @Test
    public void anUnknownGroupShowsTheErrorWithARetry() {
        MsgApp.start();
        MsgApp.loginAs(server, "13800000001");
        GroupInfoActivity group = MsgApp.open(ARouter.getInstance().build("/msg/GroupInfo")
                .withString("targetId", "TG404"), GroupInfoActivity.class);
        // TG404 names no group the server knows, so the page shows an error with a retry instead
        // of members.
        MsgApp.settleUntil(server, () -> Views.texts(group).contains("群聊不存在"));
        assertTrue(Views.texts(group).contains("刷新"));
    }

    @Test
    public void aGroupIsCreatedWithTheUsersFoundByPhoneAndOpens() {
        MsgApp.start();
        MsgApp.loginAs(server, "13800000001");
        com.evsatro.msg.ui.activity.create.CreateGroupActivity page = MsgApp.open(ARouter.getInstance().build("/msg/CreateGroup")
                .withLong("customerServiceId", 90201L).withString("customerServiceName", "中介担保客服")
                .withString("customerServiceImg", ""), com.evsatro.msg.ui.activity.create.CreateGroupActivity.class);
        android.widget.EditText phone = Views.all(page, android.widget.EditText.class).get(0);
        phone.setText("13800000002");
        MsgApp.click(Views.withText(page, "搜索"));
        MsgApp.settleUntil(server, () -> Views.texts(page).contains("诚信卖家（13800000002）"));
        // The add icon is found by content description; String.valueOf turns a missing description
        // into "null", which never matches.
        MsgApp.click(Views.all(page, android.widget.ImageView.class).stream()
                .filter(view -> "添加".contentEquals(String.valueOf(view.getContentDescription()))).findFirst().get());
        MsgApp.click(Views.withText(page, "创建"));
        // Two groups in the store: the one present before the test and the new one at index 1.
        MsgApp.settleUntil(server, () -> server.store().all("imGroups").size() == 2);

        com.google.gson.JsonObject group = server.store().all("imGroups").get(1);
        // The name joins the three members' nicknames with commas, with the service account first.
        assertEquals("中介担保客服,玩家小明,诚信卖家", group.get("name").getAsString());
        // The member ids are the logged-in 10001, the found 10002 and the service account 90201.
        assertEquals("[10001,10002,90201]", group.get("userIds").toString());
        // The portrait URL's path is a key of the upload store, so a portrait image was uploaded
        // for the group.
        assertTrue(server.store().uploads.containsKey(java.net.URI.create(group.get("portrait").getAsString()).getPath()));
        android.content.Intent chat = MsgApp.awaitStarted();
        // The started chat targets the new group's id.
        assertEquals(group.get("id").getAsString(), chat.getStringExtra(io.rong.imkit.utils.RouteUtils.TARGET_ID));
    }
}
