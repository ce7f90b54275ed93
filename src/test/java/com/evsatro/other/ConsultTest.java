/*
 * Tests the consultation screens: the goods a buyer asked about, the seller's list of asked-about
 * goods and his answers, and the buyer's follows. Each test may first edit the server's store,
 * then starts as a user with OtherApp.startAs and opens a route. It then settles the server so the
 * page's first load has its answer before anything is read. Results are checked through the lists'
 * adapters and rows, the latest toast, and the store's tables after a click. The shared confirm
 * helper answers the latest dialog by its 确认 text.
 */
package com.evsatro.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.order.OrderTesting;
import com.evsatro.other.ui.activity.consult.ConsultActivity;
import com.evsatro.other.ui.activity.consultationResponse.ConsultationResponeMeDetailActivity;
import com.evsatro.other.ui.activity.consultationResponse.ConsultationResponseActivity;
import com.evsatro.other.ui.activity.consultationResponse.MyConsultationDetailActivity;
import com.evsatro.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Consultations: the goods a buyer asked about, the seller's answers, the buyer's follows. */
@RunWith(RobolectricTestRunner.class)
public class ConsultTest {

    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void aConsultRecordIsListedAndDeletedAfterConfirming() {
        OtherApp.startAs(server, "13800000001");
        ConsultActivity page = OtherApp.open("/other/Consult", ConsultActivity.class);
        server.settle();
        // The page's first RecyclerView holds the consultations. Two are expected for this buyer,
        // and the first names G202501010001.
        RecyclerView list = Views.all(page, RecyclerView.class).get(0);
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(Views.row(list, 0).contains("G202501010001"));

        // The delete control inside the first row's view holder is clicked, and the dialog it
        // opens is confirmed. The row with id 1 must then be gone from userConsults.
        OtherApp.click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.linearDelete));
        confirm();
        server.settle();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertNull(server.store().find("userConsults", "id", "1"));
    }

    @Test
    public void aRefreshThatFindsNoConsultationsLeavesNoOldRows() {
        OtherApp.startAs(server, "13800000001");
        ConsultActivity page = OtherApp.open("/other/Consult", ConsultActivity.class);
        server.settle();
        RecyclerView list = Views.all(page, RecyclerView.class).get(0);
        assertEquals(2, list.getChildCount());
        // both consultations are gone meanwhile (deleted on another device)
        server.store().table("userConsults").remove(1);
        // Index 1 is removed first so that index 0 still names the other row. Removing 0 first
        // would shift the second row down and leave remove(1) past the end.
        server.store().table("userConsults").remove(0);

        // The pull's condition counts the store's recorded calls ending in pageUserConsultGoods. A
        // second one means the refresh's own request has gone out after the first load's.
        OtherApp.pull(server, page.findViewById(R.id.rc_refresh), () -> server.store().calls.stream()
                .filter(call -> call.endsWith("pageUserConsultGoods")).count() == 2);
        server.settle();
        // The empty answer must clear the rows left over from the first load.
        assertEquals(0, list.getChildCount());
    }

    @Test
    public void theSellerSeesWhichOfHisGoodsWereAskedAbout() {
        OtherApp.startAs(server, "13800000002");
        ConsultationResponseActivity page = OtherApp.open("/other/consultationRespone", ConsultationResponseActivity.class);
        // The tab is chosen with OrderTesting.tap, which touches the text's middle and waits 400
        // ms before settling the server.
        OrderTesting.tap(server, page, "咨询我的");
        server.settle();
        List<RecyclerView> lists = Views.all(page, RecyclerView.class);
        // The last list found is taken as the list of the tapped tab.
        RecyclerView asked = lists.get(lists.size() - 1);
        assertEquals(1, asked.getAdapter().getItemCount());
        String row = Views.row(asked, 0);
        assertTrue(row, row.contains("V8 百皮肤 全英雄 荣耀王者") && row.contains("咨询人次:12"));
    }

    @Test
    public void theSellerAnswersAChoiceAndTheAnswerIsKept() {
        OtherApp.startAs(server, "13800000002");
        ConsultationResponeMeDetailActivity page = OtherApp.open(ARouter.getInstance()
                .build("/other/consultation_me_detail").withString("goodsNo", "G202501010001"),
                ConsultationResponeMeDetailActivity.class);
        server.settle();
        RecyclerView rows = page.findViewById(R.id.itemRecycler);
        assertEquals(2, rows.getAdapter().getItemCount());
        // the second row's first option tapped (its adapter hands the tap to the page)
        page.onSingleSelect(1, 0);

        // Saving writes the chosen answer into consultLabels row 2 and sets the reply flag of
        // follow 1.
        OtherApp.click(page.findViewById(R.id.save_btn));
        server.settle();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        String value = server.store().find("consultLabels", "id", "2").get("value").getAsString();
        assertTrue(value, value.contains("可以"));
        assertTrue(server.store().find("consultFollows", "id", "1").get("reply").getAsBoolean());
    }

    @Test
    public void aPriceAnsweredBeforeIsSavedWithItsDialog() {
        // The price label is given its value before the user starts. The page then loads it, and
        // the save dialog shows it as ¥1200.
        server.store().find("consultLabels", "id", "1").addProperty("value", "1200");
        OtherApp.startAs(server, "13800000002");
        ConsultationResponeMeDetailActivity page = OtherApp.open(ARouter.getInstance()
                .build("/other/consultation_me_detail").withString("goodsNo", "G202501010001"),
                ConsultationResponeMeDetailActivity.class);
        server.settle();

        OtherApp.click(page.findViewById(R.id.save_btn));
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(Views.texts(sheet).contains("¥1200"));
        OtherApp.click(sheet.findViewById(R.id.ll_no));
        OtherApp.click(sheet.findViewById(R.id.tv_submit));
        server.settle();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aBuyerReadsTheAnswersAndUnfollows() {
        server.store().find("consultLabels", "id", "1").addProperty("value", "1200");
        OtherApp.startAs(server, "13800000001");
        MyConsultationDetailActivity detail = OtherApp.open(ARouter.getInstance()
                .build("/other/my_consultation_detail").withString("goodsNo", "G202501010001"),
                MyConsultationDetailActivity.class);
        server.settle();
        // The question text may sit in the page's own views or in its first list's first row, so
        // both are joined before the check.
        String shown = Views.texts(detail) + Views.row(Views.all(detail, RecyclerView.class).get(0), 0);
        assertTrue(shown, shown.contains("心理底价是多少？"));

        ConsultationResponseActivity page = OtherApp.open("/other/consultationRespone", ConsultationResponseActivity.class);
        OrderTesting.tap(server, page, "我的咨询");
        server.settle();
        List<RecyclerView> lists = Views.all(page, RecyclerView.class);
        RecyclerView follows = lists.get(lists.size() - 1);
        assertEquals(1, follows.getAdapter().getItemCount());
        OtherApp.click(follows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.linearDelete));
        confirm();
        server.settle();
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        assertNull(server.store().find("consultFollows", "id", "1"));
    }

    @Test
    public void aFollowThatComesLaterIsShownWithoutTheNoDataPicture() {
        OtherApp.startAs(server, "13800000002");
        ConsultationResponseActivity page = OtherApp.open("/other/consultationRespone", ConsultationResponseActivity.class);
        OrderTesting.tap(server, page, "我的咨询");
        server.settle();
        List<RecyclerView> lists = Views.all(page, RecyclerView.class);
        RecyclerView follows = lists.get(lists.size() - 1);
        // The no-data picture is looked up under the refresh view's parent, which is the list's
        // grandparent.
        View refresh = (View) follows.getParent();
        View noData = ((View) refresh.getParent()).findViewById(R.id.img_no_data);
        assertEquals(View.VISIBLE, noData.getVisibility());

        com.google.gson.JsonObject follow = new com.google.gson.JsonObject();
        follow.addProperty("userId", 10002);
        follow.addProperty("goodsNo", "G202501030003");
        follow.addProperty("reply", false);
        // The follow is added for user 10002 after the page's first load, so only a refresh can
        // show it.
        server.store().add("consultFollows", follow);
        // The pull ends once the adapter holds the one new follow, and the picture must then be
        // hidden.
        OtherApp.pull(server, refresh, () -> follows.getAdapter() != null && follows.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, noData.getVisibility());
    }

    /**
     * Looks for the 确认 text among the latest dialog's views and clicks it. Each delete and
     * unfollow above uses it.
     */
    static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View sure = Views.withText(dialog.getWindow().getDecorView(), "确认");
        OtherApp.click(sure);
    }
}
