package com.evsatro.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evsatro.msg.ui.activity.conversation.ConversationActivity;
import com.evsatro.msg.ui.dialog.AfterSaleBaseMessageInputDialog;
import com.evsatro.testing.ServerRule;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.MessageStore;
import io.rong.imlib.model.Conversation;

/**
 * The after-sale cards of a chat: the card whose button the service's state (its expansion) gives
 * asks how the account was taken back, and the answers go to the work order.
 */
@RunWith(RobolectricTestRunner.class)
public class AfterSaleCardsTest {

    @Rule
    public ServerRule server = new ServerRule();

    private ConversationActivity chat;

    @After
    public void forgetTheChat() {
        MsgApp.forget(server, "13800000001", Conversation.ConversationType.PRIVATE, "90009");
    }

    @Test
    public void theBuyerAnswersTheRecoveryQuestionsOfHisWorkOrder() {
        Dialog form = recoverForm("1");
        View root = form.getWindow().getDecorView();
        View submit = root.findViewById(R.id.dialog_submit);
        // the time and the way are needed, the note is not
        assertFalse(submit.isEnabled());
        List<EditText> inputs = Views.all(root, EditText.class);
        inputs.get(0).setText("2025-01-12");
        assertFalse(submit.isEnabled());
        MsgApp.click(Views.rowOf(Views.withText(root, "改密找回")));
        assertTrue(submit.isEnabled());
        MsgApp.click(submit);
        server.settle();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isShowing());
        List<JsonObject> answers = server.store().all("recoverAnswers");
        assertEquals(3, answers.size());
        assertEquals("SH2025011200001", answers.get(0).get("businessId").getAsString());
        assertEquals("2025-01-12", answers.get(0).get("answer").getAsString());
        assertEquals("改密找回", answers.get(1).get("answer").getAsString());
        // the chat tells that the form is being filled in
        assertTrue(Views.texts(chat).contains("系统提示: 用户正在填写追回问题"));
    }

    /** A multiple-choice question offers its options: the picked ones are its answer, none picked is refused. */
    @Test
    public void theBuyerPicksTheMismatchedItemsOfHisWorkOrder() {
        Dialog form = recoverForm("2");
        View root = form.getWindow().getDecorView();
        MsgApp.click(Views.rowOf(Views.withText(root, "皮肤")));
        MsgApp.click(Views.rowOf(Views.withText(root, "皮肤")));
        MsgApp.click(root.findViewById(R.id.dialog_submit));
        assertEquals("不符项不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isShowing());
        MsgApp.click(Views.rowOf(Views.withText(root, "皮肤")));
        MsgApp.click(Views.rowOf(Views.withText(root, "段位")));
        MsgApp.click(root.findViewById(R.id.dialog_submit));
        server.settle();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("皮肤,段位", server.store().all("recoverAnswers").get(0).get("answer").getAsString());
    }

    /** Opens the recovery form of the after-sale card that asks the given pre-question in user 10001's chat. */
    private Dialog recoverForm(String preQuestionId) {
        Application app = MsgApp.start();
        MsgApp.loginAs(server, "13800000001");
        // user 10001's chat with the after-sale service account 90009 (of no other test)
        MessageStore.getInstance().publish("90009", Conversation.ConversationType.PRIVATE, "10001", "panzhi:afterSalesRecoverAskMsg",
                ("{\"content\":{\"richText\":\"请补充账号被找回的情况\",\"preQuestionId\":\"" + preQuestionId + "\"}}").getBytes(StandardCharsets.UTF_8));
        server.settle();
        MsgApp.expand(server, Conversation.ConversationType.PRIVATE, "90009",
                new java.util.HashMap<>(Map.of("businessId", "SH2025011200001", "buttonText", "填写追回信息", "buttonDisabled", "false")));
        RouteUtils.routeToConversationActivity(app, Conversation.ConversationType.PRIVATE, "90009", (Bundle) null);
        chat = MsgApp.started(MsgApp.awaitStarted(), ConversationActivity.class);
        server.settle();

        // the newest card (the chat keeps the cards of earlier tests)
        List<TextView> buttons = Views.all(chat.getWindow().getDecorView(), TextView.class);
        buttons.removeIf(button -> !"填写追回信息".contentEquals(button.getText()));
        MsgApp.click(buttons.get(buttons.size() - 1));
        server.settle();
        Dialog form = null;
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown instanceof AfterSaleBaseMessageInputDialog && shown.isShowing()) {
                form = shown;
            }
        }
        return form;
    }

    /** The card that ends an after-sale asks whether it solved the problem: the answer goes to the work order, once. */
    @Test
    public void theBuyerTellsWhetherTheAfterSaleSolvedIt() {
        ConversationActivity chat = chat("panzhi:afterSalesNewEvalMsg", "{\"content\":{\"workOrderNo\":\"SH2025011200001\"}}",
                Map.of("title", "受理完结", "description", "您的问题解决了吗？"));
        MsgApp.click(chat.findViewById(R.id.tv_new_eval_resolved));
        server.settle();
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store().find("afterSaleSolved", "workOrderNo", "SH2025011200001").get("hasSolve").getAsBoolean());
    }

    /** The seller asked for the buyer's identity: the buyer sees who asks and discloses it. */
    @Test
    public void theBuyerDisclosesHisIdentityToTheSellerWhoAsked() {
        ConversationActivity chat = chat("panzhi:userInfoDisclosureMsg", "{\"content\":{\"orderNo\":\"PZ2025011000002\",\"businessId\":\"DS1\","
                + "\"applyUserId\":10002,\"applyUserRole\":\"SELLER\"}}", Map.of("applyStatus", "0"));
        MsgApp.click(Views.withText(chat, "申请披露"));
        MsgApp.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_apply));
        server.settle();
        Dialog commitment = ShadowDialog.getLatestDialog();
        assertEquals("诚信卖家", ((android.widget.TextView) commitment.findViewById(R.id.tv_nickname)).getText().toString());
        MsgApp.click(commitment.findViewById(R.id.ll_agreement));
        MsgApp.click(commitment.findViewById(R.id.tv_apply));
        server.settle();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("SUBMITTED", server.store().find("disclosures", "businessId", "DS1").get("status").getAsString());
    }

    /** The after-sale group opened from its work order shows how far the work order has come. */
    @Test
    public void theAfterSaleGroupShowsItsWorkOrdersProgress() {
        Application app = MsgApp.start();
        MsgApp.loginAs(server, "13800000001");
        server.store().add("imGroups", com.google.gson.JsonParser.parseString("{\"id\":\"group-SH2025011200001\",\"name\":\"售后群\","
                + "\"groupType\":1,\"userIds\":[10001,90001],\"mgrUserIds\":[90001]}").getAsJsonObject());
        Bundle extras = new Bundle();
        extras.putString("workOrderNo", "SH2025011200001");
        RouteUtils.routeToConversationActivity(app, Conversation.ConversationType.GROUP, "group-SH2025011200001", extras);
        ConversationActivity chat = MsgApp.started(MsgApp.awaitStarted(), ConversationActivity.class);
        server.settle();
        View progress = chat.findViewById(R.id.view_top_after_sale_progress);
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertTrue(Views.texts(progress), Views.texts(progress).contains("问题跟进"));
    }

    /** User 10001's chat with the after-sale service account 90009 opened, this card the newest, its state (expansion) given. */
    private ConversationActivity chat(String card, String json, Map<String, String> expansion) {
        Application app = MsgApp.start();
        MsgApp.loginAs(server, "13800000001");
        MessageStore.getInstance().publish("90009", Conversation.ConversationType.PRIVATE, "10001", card, json.getBytes(StandardCharsets.UTF_8));
        server.settle();
        MsgApp.expand(server, Conversation.ConversationType.PRIVATE, "90009", new java.util.HashMap<>(expansion));
        RouteUtils.routeToConversationActivity(app, Conversation.ConversationType.PRIVATE, "90009", (Bundle) null);
        ConversationActivity chat = MsgApp.started(MsgApp.awaitStarted(), ConversationActivity.class);
        server.settle();
        return chat;
    }
}
