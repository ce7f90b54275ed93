/*
 * Drives a chat page's own buttons as the user who logs in with 13800000001 (recorded as reporter
 * 10001) and checks what the sheets and dialogs they open do. Each test routes to a
 * ConversationActivity, settles the server, then clicks inside the latest dialog's decor view. The
 * outcome is read from three places: toasts, the server rule's store records, and the intent of
 * the activity the last click started. Settling between clicks lets pending requests land before
 * the next dialog or record is read.
 */
package com.evsatro.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.msg.ui.activity.complaint.ComplaintCsActivity;
import com.evsatro.msg.ui.activity.conversation.ConversationActivity;
import com.evsatro.other.ui.activity.web.HotProblemActivity;
import com.evsatro.testing.ServerRule;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

/**
 * The sheets a chat's own buttons open: the chat's settings (pin, complain about the service) and a group's report of a member.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatSheetsTest {

    /**
     * JUnit builds a new test instance for every test, so each test gets its own rule; its store
     * holds the chatReports, users and afterSales records the assertions read.
     */
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void theSettingsSheetPinsTheChatAndLeadsToTheComplaint() {
        ConversationActivity chat = chat("90007");
        MsgApp.click(chat.findViewById(R.id.conversation_more_iv));
        // The settings sheet is a dialog, so its buttons are looked up in the latest dialog's
        // decor view rather than in the activity.
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        MsgApp.click(sheet.findViewById(R.id.switch_btn_pin));
        assertEquals("已置顶", ShadowToast.getTextOfLatestToast());
        // A one-element array lets the anonymous callback hand the conversation back, since an
        // inner class can only capture effectively final locals.
        Conversation[] found = new Conversation[1];
        // The pin is checked in the IM client itself, not only through the toast; the lookup
        // answers through a callback, and onError leaves found[0] null.
        RongIMClient.getInstance().getConversation(Conversation.ConversationType.PRIVATE, "90007", new RongIMClient.ResultCallback<Conversation>() {
            @Override
            public void onSuccess(Conversation conversation) {
                found[0] = conversation;
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
        // Only onSuccess sets found[0], so this condition turns true once the lookup has returned
        // the conversation.
        MsgApp.settleUntil(server, () -> found[0] != null);
        assertTrue(found[0].isTop());

        // The sheet view captured before pinning is clicked again for the complaint entry, which
        // passes the chat's id on as the targetId extra that ComplaintCsActivity is routed with.
        MsgApp.click(sheet.findViewById(R.id.tv_complaint_service));
        Intent next = MsgApp.awaitStarted();
        assertEquals(ComplaintCsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("90007", next.getStringExtra("targetId"));
    }

    @Test
    public void aGroupMemberIsReportedForAViolation() {
        Application app = MsgApp.start();
        MsgApp.loginAs(server, "13800000001");
        // The group is opened inline rather than through chat(), because chat() always opens a
        // PRIVATE conversation.
        RouteUtils.routeToConversationActivity(app, Conversation.ConversationType.GROUP, "TG20250001", (Bundle) null);
        ConversationActivity chat = MsgApp.started(MsgApp.awaitStarted(), ConversationActivity.class);
        server.settle();
        // the kinds are loaded on the first press, then the sheet opens
        MsgApp.click(chat.findViewById(R.id.tv_report_complaint));
        server.settle();
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The name the sheet shows is kept so the stored report's userId can later be matched to
        // that user's nickname.
        String reported = ((TextView) sheet.findViewById(R.id.tv_reported_user_name)).getText().toString();
        // A submit with no kind picked must send nothing, so chatReports stays empty.
        MsgApp.click(sheet.findViewById(R.id.tv_submit));
        assertEquals(0, server.store().all("chatReports").size());
        // The kind rows react to touch events, so the tap goes through tap(); the label 引导私下交易 is
        // stored as the type OFF_PLATFORM.
        tap(Views.rowOf(Views.withText(sheet, "引导私下交易")));
        MsgApp.click(sheet.findViewById(R.id.tv_submit));
        server.settle();
        assertEquals("举报成功！我们会尽快处理您的举报信息!", ShadowToast.getTextOfLatestToast());
        // get(0) relies on the first, empty submit having stored nothing, so the only report is
        // the one just sent.
        JsonObject report = server.store().all("chatReports").get(0);
        assertEquals("OFF_PLATFORM", report.get("type").getAsString());
        assertEquals("10001", report.get("reporterId").getAsString());
        assertEquals(reported, server.store().find("users", "id", report.get("userId").getAsString()).get("nickname").getAsString());
    }

    @Test
    public void theRobotOffersItsHotQuestionsAndAnAfterSaleOfACompletedOrder() {
        // User 90008 is put in the users store before chat() routes to it, so the chat finds this
        // account with its role and workIdentity when it loads.
        JsonObject robot = new JsonObject();
        robot.addProperty("id", 90008);
        robot.addProperty("nickname", "智能客服");
        robot.addProperty("role", "CUSTOMER_SERVICE");
        robot.addProperty("workIdentity", 3);
        server.store().add("users", robot);
        ConversationActivity chat = chat("90008");
        MsgApp.later(server);

        MsgApp.click(chat.findViewById(R.id.ll_hot_issues));
        View questions = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The picked question's id travels as a String extra, here "2", to HotProblemActivity.
        MsgApp.click(Views.rowOf(Views.withText(questions, "交易安全吗？")));
        Intent answer = MsgApp.awaitStarted();
        assertEquals(HotProblemActivity.class.getName(), answer.getComponent().getClassName());
        assertEquals("2", answer.getStringExtra("questionId"));

        // the buyer's completed orders; one picked is asked about, and the problem picked opens its after-sale
        MsgApp.click(chat.findViewById(R.id.ll_after_sales));
        MsgApp.later(server);
        View orders = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Only the row's own send button asks about the order; the row is found by the order's
        // title text.
        MsgApp.click(Views.rowOf(Views.withText(orders, "英雄级武器9把")).findViewById(R.id.item_send_order_send));
        server.settle();
        View problems = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Confirming with no problem picked only shows the 请选择售后问题 toast, so the same problem
        // dialog is still open when a row is picked next.
        MsgApp.click(problems.findViewById(R.id.tv_sure));
        assertEquals("请选择售后问题", ShadowToast.getTextOfLatestToast());
        MsgApp.click(Views.rowOf(Views.withText(problems, "账号被找回")));
        MsgApp.click(problems.findViewById(R.id.tv_sure));
        server.settle();
        Intent group = MsgApp.awaitStarted();
        // The newest afterSales record is the last in the list, which is the one this confirm
        // created for order PZ2025010800003.
        JsonObject opened = server.store().all("afterSales").get(server.store().all("afterSales").size() - 1);
        assertEquals("PZ2025010800003", opened.get("orderNo").getAsString());
        // The chat opened for the after-sale carries a target id ending in that record's
        // workOrderNo.
        assertTrue(group.getStringExtra(RouteUtils.TARGET_ID).endsWith(opened.get("workOrderNo").getAsString()));
    }

    /** A finger's tap on a row of a list that takes its taps by touch. */
    private static void tap(View row) {
        // The row's direct parent must be the RecyclerView, or this cast fails.
        RecyclerView list = (RecyclerView) row.getParent();
        // getLeft and getTop are relative to the parent list, so this is the row's centre in the
        // list's frame; a row at left 0 and width 360 gets x = 180.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A DOWN then an UP at the same point, 50 ms apart, is read as a tap rather than a long
        // press or a drag.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Idling the main looper runs what the touch handlers posted, such as the selection
        // change, before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** User 10001's chat with a service account of no other test (the IM keeps its messages across tests). */
    private ConversationActivity chat(String serviceAccount) {
        // Logs in before routing; the route starts the conversation by intent, that intent becomes
        // the activity, and the settle lets the page's first requests finish.
        Application app = MsgApp.start();
        MsgApp.loginAs(server, "13800000001");
        RouteUtils.routeToConversationActivity(app, Conversation.ConversationType.PRIVATE, serviceAccount, (Bundle) null);
        ConversationActivity chat = MsgApp.started(MsgApp.awaitStarted(), ConversationActivity.class);
        server.settle();
        return chat;
    }
}
