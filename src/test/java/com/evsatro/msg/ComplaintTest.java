/*
 * Files, lists, opens and cancels complaints about a service account while logged in as
 * 13800000001, reading the server rule's complaints and users records. Screens are opened by
 * ARouter path with extras such as targetId, chatType, user and complainId, or are reached by
 * clicks, and each step settles before views are read. A child screen that returns a result, the
 * chat-history picker, is driven on its own and its result is handed back to the form with
 * receiveResult. Assertions compare what the screens show with the status codes, scenes and chat
 * history the store holds afterwards.
 */
package com.evsatro.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.msg.ui.activity.complaint.ComplaintCsActivity;
import com.evsatro.msg.ui.activity.complaint.ComplaintDetailsActivity;
import com.evsatro.msg.ui.activity.complaint.ComplaintDetailsItemActivity;
import com.evsatro.msg.ui.activity.complaint.ComplaintListActivity;
import com.evsatro.msg.ui.activity.complaint.ComplaintSubmitResultActivity;
import com.evsatro.msg.ui.activity.complaint.SelectChatHistoryActivity;
import com.evsatro.msg.ui.activity.complaint.SelectCsActivity;
import com.evsatro.testing.ServerRule;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import io.rong.imlib.MessageStore;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

/**
 * Complaints about a service account: filed from a chat with messages picked from it, a reason and
 * a scene; then listed, opened with their records and the messages they carried, and cancelled.
 */
@RunWith(RobolectricTestRunner.class)
public class ComplaintTest {

    /**
     * A new rule per test, so changes one test makes to the complaints and users records do not
     * reach the others.
     */
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void aComplaintIsFiledWithTheMessagesPickedFromTheChat() {
        MsgApp.start();
        MsgApp.loginAs(server, "13800000001");
        // A text from service account 90001 is published so the chat-history picker has one
        // message to select.
        MessageStore.getInstance().publish("90001", Conversation.ConversationType.PRIVATE, "10001", "RC:TxtMsg",
                "{\"content\":\"这个问题明天再说\"}".getBytes(StandardCharsets.UTF_8));
        ArrayList<UserInfo> users = new ArrayList<>();
        // The user extra carries 90001's name, which the form shows as the account complained
        // about.
        users.add(new UserInfo("90001", "客服小盘", Uri.EMPTY));
        ComplaintCsActivity form = MsgApp.open(ARouter.getInstance().build("/msg/ComplaintCs").withString("targetId", "90001")
                .withString("chatType", "private").withParcelableArrayList("user", users), ComplaintCsActivity.class);
        server.settle();
        assertEquals("客服小盘", ((TextView) form.findViewById(R.id.complaint_cs_name)).getText().toString());
        // Submitting before any messages are picked only raises the 请选择聊天记录 toast and files
        // nothing.
        MsgApp.click(Views.withText(form, "提交"));
        assertEquals("请选择聊天记录", ShadowToast.getTextOfLatestToast());

        MsgApp.click(form.findViewById(R.id.complaint_cs_chat));
        Intent pick = MsgApp.awaitStarted();
        // pick is kept because receiveResult below matches the returned result to this starting
        // intent.
        SelectChatHistoryActivity history = MsgApp.started(pick, SelectChatHistoryActivity.class);
        server.settle();
        RecyclerView messages = history.findViewById(io.rong.imkit.R.id.rc_message_list);
        // Position 0 is the one published message; its edit checkbox selects it, so the confirm
        // label counts one.
        MsgApp.click(messages.findViewHolderForAdapterPosition(0).itemView.findViewById(io.rong.imkit.R.id.rc_v_edit));
        MsgApp.click(Views.withText(history, "确定（已选择1条聊天记录）"));
        // The picker's result code and intent are delivered to the form by hand, as the system
        // would on returning.
        shadowOf(form).receiveResult(pick, shadowOf(history).getResultCode(), shadowOf(history).getResultIntent());
        assertEquals("已选择1条聊天记录", ((TextView) form.findViewById(R.id.complaint_cs_chat)).getText().toString());

        // The scene is chosen in a dialog; ll_selling_accounts is stored as the scene SELL.
        MsgApp.click(form.findViewById(R.id.tv_complaint));
        MsgApp.click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_selling_accounts));
        MsgApp.click(Views.withText(form, "请选择"));
        Dialog reasons = ShadowDialog.getLatestDialog();
        // The click goes to the parent of the 客服态度差 text, the row that takes the click.
        MsgApp.click((View) Views.withText(reasons.getWindow().getDecorView(), "客服态度差").getParent());
        // The first EditText on the form is the description, stored on the record as description.
        Views.all(form, EditText.class).get(0).setText("回复很敷衍");
        MsgApp.click(Views.withText(form, "提交"));
        server.settle();

        ComplaintSubmitResultActivity result = MsgApp.started(MsgApp.awaitStarted(), ComplaintSubmitResultActivity.class);
        server.settle();
        assertTrue(Views.texts(result).contains("您的投诉已收到"));
        // The filed complaint is read back under id 2, beside the complaint 1 that the other tests
        // find already in the store.
        JsonObject filed = server.store().get("complaints", "2", "投诉");
        assertEquals("客服态度差", filed.get("reasonText").getAsString());
        JsonObject record = filed.getAsJsonArray("recordList").get(0).getAsJsonObject();
        assertEquals("SELL", record.get("scenes").getAsString());
        assertEquals("回复很敷衍", record.get("description").getAsString());
        // Each carried message is stored with its own content object nested, so the picked text is
        // found at content.content.
        assertEquals("这个问题明天再说", record.getAsJsonArray("chatHistory").get(0).getAsJsonObject()
                .getAsJsonObject("content").get("content").getAsString());

        MsgApp.click(result.findViewById(R.id.complaint_submit_result_details));
        ComplaintDetailsActivity details = MsgApp.started(MsgApp.awaitStarted(), ComplaintDetailsActivity.class);
        server.settle();
        // A newly filed complaint's details show the status 已受理 once loaded.
        assertEquals("已受理", ((TextView) details.findViewById(R.id.complaint_details_status_name)).getText().toString());
    }

    @Test
    public void theChatPicksAServiceAccountFromTheUsersChats() {
        MsgApp.start();
        MsgApp.loginAs(server, "13800000001");
        // One service account and one ordinary user write to 10001, so the picker's filtering can
        // be seen.
        for (String from : new String[]{"90001", "10002"}) {
            MessageStore.getInstance().publish(from, Conversation.ConversationType.PRIVATE, "10001", "RC:TxtMsg",
                    "{\"content\":\"你好\"}".getBytes(StandardCharsets.UTF_8));
        }
        SelectCsActivity pick = MsgApp.open("/msg/ComplaintSelectCs", SelectCsActivity.class);
        server.settle();
        RecyclerView list = pick.findViewById(R.id.select_cs_rv);
        // Only 90001 is listed, so the chat with 10002 is left out; the row text is the name
        // followed by a newline.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("客服小盘\n", Views.row(list, 0));
    }

    @Test
    public void aListedComplaintShowsItsRecordAndMessagesAndIsCancelled() {
        MsgApp.start();
        MsgApp.loginAs(server, "13800000001");
        ComplaintListActivity list = MsgApp.open("/msg/ComplaintList", ComplaintListActivity.class);
        server.settle();
        // The stored complaint TS202501150001 is listed; its row is opened through the parent of
        // its 处理中 status text.
        assertTrue(Views.texts(list).contains("TS202501150001"));
        MsgApp.click((View) Views.withText(list, "处理中").getParent());
        ComplaintDetailsActivity details = MsgApp.started(MsgApp.awaitStarted(), ComplaintDetailsActivity.class);
        server.settle();
        RecyclerView records = details.findViewById(R.id.complaint_details_record_list);
        // The first record's commit layout opens that record's details with its description and
        // scene.
        MsgApp.click(records.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.complaint_details_commit_layout));
        ComplaintDetailsItemActivity record = MsgApp.started(MsgApp.awaitStarted(), ComplaintDetailsItemActivity.class);
        assertEquals("客服一直不回复", ((TextView) record.findViewById(R.id.et_description)).getText().toString());
        // The scene stored for this record shows as 我在买号.
        assertEquals("我在买号", ((TextView) record.findViewById(R.id.tv_complaint_scenes)).getText().toString());
        MsgApp.click(record.findViewById(R.id.complaint_cs_chat));
        SelectChatHistoryActivity carried = MsgApp.started(MsgApp.awaitStarted(), SelectChatHistoryActivity.class);
        // The carried messages load after the screen opens, so the test settles until the text is
        // rendered.
        MsgApp.settleUntil(server, () -> Views.texts(carried).contains("请稍等，正在核实"));
        assertTrue(Views.texts(carried).contains("请稍等，正在核实"));

        // details is still alive after the record and history screens were started, so the cancel
        // is driven on it.
        MsgApp.click(Views.withText(details, "撤销投诉"));
        MsgApp.click(Views.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "撤销"));
        server.settle();
        assertEquals("已撤销", ((TextView) details.findViewById(R.id.complaint_details_status_name)).getText().toString());
        // Cancelling stores status "4" on complaint 1 and shows 已撤销.
        assertEquals("4", server.store().get("complaints", "1", "投诉").get("status").getAsString());
    }

    @Test
    public void anUnsolvedComplaintLeadsToTheAgentOnDutyWhoHasNoHeadImage() {
        MsgApp.start();
        MsgApp.loginAs(server, "13800000001");
        // Complaint 1 is set to status "3" and 90001 loses its headImage before the details open,
        // so the page loads with both changes.
        server.store().get("complaints", "1", "投诉").addProperty("status", "3");
        server.store().find("users", "id", "90001").remove("headImage");
        MsgApp.open(ARouter.getInstance().build("/msg/ComplaintDetails").withString("complainId", "1"), ComplaintDetailsActivity.class);
        server.settle();
        // A dialog shows on load; its no-solve button opens a confirm dialog whose right button
        // leads to the chat.
        MsgApp.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_no_solve));
        MsgApp.click(ShadowDialog.getLatestDialog().findViewById(R.id.custom_two_right_button));
        server.settle();
        Intent chat = MsgApp.awaitStarted();
        // The chat opened is with 90001, even though that user has no head image.
        assertEquals("90001", chat.getStringExtra(io.rong.imkit.utils.RouteUtils.TARGET_ID));
    }
}
