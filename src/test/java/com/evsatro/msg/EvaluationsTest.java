/*
 * Drives the rating dialogs from a chat or a complaint page, then checks both the record in the
 * server's store and what the dialog shows when it is opened again. Three tests go through the
 * chat helper at the end, each with its own service account. Two of them first publish a custom
 * message into the IM so that its card appears in the chat. After each submit the stored record is
 * looked up by one field, and a second tap on the same button or card must show the rating already
 * given instead of a blank form.
 */
package com.evsatro.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.msg.ui.activity.complaint.ComplaintDetailsActivity;
import com.evsatro.msg.ui.activity.conversation.ConversationActivity;
import com.evsatro.testing.ServerRule;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;

import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.MessageStore;
import io.rong.imlib.model.Conversation;

/**
 * The ratings a user gives the service: the service account from the chat's button or from the
 * evaluation card, each once (then the rating given is shown), and a finished complaint's handling.
 */
@RunWith(RobolectricTestRunner.class)
public class EvaluationsTest {

    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void theChatsServiceAccountIsRatedOnceThenTheRatingIsShown() {
        ConversationActivity chat = chat("90003");
        View button = chat.findViewById(R.id.custom_conversation_btn_view_evaluate);
        MsgApp.click(button);
        server.settle();
        // The form is the newest dialog, and its decor view is the root that Views searches by
        // text.
        View form = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // its faces, title and submit show their words
        assertTrue(Views.texts(form).contains("请对本次服务进行评价"));
        MsgApp.click(Views.withText(form, "非常满意"));
        MsgApp.click(Views.withText(form, "处理快速"));
        ((EditText) form.findViewById(R.id.dialog_evaluate_cs_input)).setText("回复很及时");
        MsgApp.click(Views.withText(form, "提交"));
        server.settle();
        // The record is looked up by the service account's id, and userId 10001 is the user that
        // the phone number logged in above is stored as.
        JsonObject rating = server.store().find("csEvaluations", "csId", "90003");
        assertEquals("10001", rating.get("userId").getAsString());
        assertEquals(5, rating.get("satisfaction").getAsInt());
        assertEquals("回复很及时", rating.get("text").getAsString());
        assertEquals("处理快速", rating.getAsJsonArray("highSatisfactionTexts").get(0).getAsString());

        MsgApp.click(button);
        server.settle();
        String shown = Views.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(shown, shown.contains("非常满意") && shown.contains("回复很及时"));
        // The store still holds one record, because the second tap only shows the rating already
        // given and stores nothing new.
        assertEquals(1, server.store().all("csEvaluations").size());
    }

    @Test
    public void theEvaluationCardRatesTheChatsServiceAccount() {
        ConversationActivity chat = chat("90005");
        // The card comes from a message published straight into the IM store with an empty content
        // object, so the card needs none of its fields to show its button.
        MessageStore.getInstance().publish("90005", Conversation.ConversationType.PRIVATE, "10001", "panzhi:orderEvaluateMsg",
                "{\"content\":{}}".getBytes(StandardCharsets.UTF_8));
        server.settle();
        View card = Views.withText(chat, "去评价");
        MsgApp.click(card);
        server.settle();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        View form = dialog.getWindow().getDecorView();
        MsgApp.click(Views.withText(form, "不满意"));
        MsgApp.click(Views.withText(form, "未解决"));
        ((EditText) form.findViewById(R.id.dialog_evaluate_cs_input)).setText("问题还在");
        MsgApp.click(Views.withText(form, "提交"));
        server.settle();
        JsonObject rating = server.store().find("csEvaluations", "csId", "90005");
        assertEquals(2, rating.get("satisfaction").getAsInt());
        assertEquals(false, rating.get("solved").getAsBoolean());
        assertEquals("问题还在", rating.get("text").getAsString());
        // the thanks close by themselves after three seconds
        MsgApp.settleUntil(server, () -> !dialog.isShowing());

        MsgApp.click(card);
        server.settle();
        String shown = Views.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(shown, shown.contains("不满意") && shown.contains("问题还在"));
    }

    @Test
    public void theAfterSalesCardRatesTheServiceOfItsWorkOrderOnce() {
        ConversationActivity chat = chat("90006");
        MessageStore.getInstance().publish("90006", Conversation.ConversationType.PRIVATE, "10001", "panzhi:afterSalesEvaluationMsg",
                "{\"content\":{\"workOrderNo\":\"SH2025011200001\",\"imName\":\"客服小盘\"}}".getBytes(StandardCharsets.UTF_8));
        server.settle();
        // The button is found through the row that holds the after-sales card's title view, so it
        // belongs to this card and not to some other card in the chat.
        View card = Views.rowOf(chat.findViewById(R.id.custom_service_evaluation_title)).findViewById(R.id.tv_evaluation);
        MsgApp.click(card);
        server.settle();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        View form = dialog.getWindow().getDecorView();
        assertTrue(Views.texts(form).contains("请对客服小盘的服务进行评价"));
        MsgApp.click(Views.withText(form, "满意"));
        // the rating's tags (the second is 处理快速), as the grid binds them
        RecyclerView tags = form.findViewById(R.id.recycler_evaluation);
        // Asking for view type 0 and binding position 1 on a fresh holder sends the click to the
        // tag at index 1, however the grid itself has been laid out.
        RecyclerView.ViewHolder tag = tags.getAdapter().createViewHolder(tags, 0);
        tags.getAdapter().bindViewHolder(tag, 1);
        MsgApp.click(tag.itemView.findViewById(R.id.tv_evaluation_tag));
        // Submit is tried before the solved choice is made, so the dialog must refuse with a toast
        // and wait for that choice.
        MsgApp.click(form.findViewById(R.id.dialog_evaluate_cs_submit));
        assertEquals("请选择问题是否已解决", ShadowToast.getTextOfLatestToast());
        MsgApp.click(Views.withText(form, "已解决"));
        MsgApp.click(Views.withText(form, "提交"));
        server.settle();
        JsonObject rating = server.store().find("serviceEvaluations", "workOrderNo", "SH2025011200001");
        // The tag picked is stored as option 402 of group 4, on the record found by the work order
        // number that the card carried.
        assertEquals(4, rating.get("optionGroupId").getAsInt());
        assertEquals(402, rating.getAsJsonArray("optionIds").get(0).getAsInt());
        dialog.dismiss();

        // Tapping the same card again now shows the stored rating: its face, its tag and the
        // solved line.
        MsgApp.click(card);
        server.settle();
        String shown = Views.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(shown, shown.contains("满意") && shown.contains("处理快速") && shown.contains("问题已解决"));
    }

    @Test
    public void aFinishedComplaintsHandlingIsRatedOnce() {
        MsgApp.start();
        MsgApp.loginAs(server, "13800000001");
        // The status is changed in the store before the page opens, so the page loads the
        // complaint in the state this test needs.
        server.store().find("complaints", "id", "1").addProperty("status", "3");
        ComplaintDetailsActivity details = MsgApp.open(ARouter.getInstance().build("/msg/ComplaintDetails")
                .withString("complainId", "1"), ComplaintDetailsActivity.class);
        server.settle();
        // a finished complaint not rated yet asks for the rating at once (five stars to start with)
        View form = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        MsgApp.click(Views.withText(form, "已解决"));
        MsgApp.click(Views.withText(form, "提交"));
        server.settle();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject complaint = server.store().find("complaints", "id", "1");
        // No star was tapped, so the default of five is what gets stored, together with the solved
        // choice.
        assertEquals(5, complaint.get("evaluateScore").getAsInt());
        assertTrue(complaint.get("solveProblem").getAsBoolean());

        MsgApp.click(Views.withText(details, "查看评价"));
        String shown = Views.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // The view dialog turns the stored score of 5 back into its face text and shows the solved
        // choice.
        assertTrue(shown, shown.contains("非常满意") && shown.contains("已解决"));
    }

    /** User 10001's chat with a service account of no other test (the IM keeps its messages across tests), opened as the chat list opens it. */
    private ConversationActivity chat(String serviceAccount) {
        // Every call starts the app and logs in again before routing, so each test builds its own
        // chat the same way the chat list does.
        android.app.Application app = MsgApp.start();
        MsgApp.loginAs(server, "13800000001");
        RouteUtils.routeToConversationActivity(app, Conversation.ConversationType.PRIVATE, serviceAccount, (Bundle) null);
        ConversationActivity chat = MsgApp.started(MsgApp.awaitStarted(), ConversationActivity.class);
        server.settle();
        return chat;
    }
}
