/*
 * Robolectric tests for the after-sale screens, each opened through an ARouter route against a
 * logged-in fake server rule. Each test drives the screen with the OrderTesting helpers: it clicks
 * views by their visible text or id, reads back shown texts, list rows, toasts and the intents the
 * screen started, and then checks the records in the server's store. Some tests change seeded
 * store records before opening a screen, so they can reach cases the seed data lacks. The private
 * editTexts/collect pair finds the form's input fields by walking the view tree, and tests pick
 * fields by their position in that walk.
 */
package com.evsatro.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.server.Store;
import com.evsatro.testing.ServerRule;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** After-sale: the list's tabs, applying (from the list and by the form), the address, success, details, evaluation. */
@RunWith(RobolectricTestRunner.class)
public class AfterSaleJobsTest {
    /**
     * JUnit makes a new instance of the class for each test method, so this rule is built again
     * for every test and store edits made by one test stay in that test's server.
     */
    @Rule
    public ServerRule server = OrderTesting.loggedIn("13800000001");

    @Test
    public void theListsTabsShowTheOrdersToApplyForAndTheWorkOrdersByState() {
        Activity activity = OrderTesting.open(server, ARouter.getInstance().build("/order/AfterSale"));
        String orders = OrderTesting.rows(activity).toString();
        // The first tab lists orders that can still be applied for, and each shows a "申请售后"
        // button.
        assertTrue(orders, orders.contains("英雄级武器9把") && orders.contains("申请售后"));
        assertFalse("only completed orders", orders.contains("王牌段位 玛莎拉蒂 套装多"));

        // Switching tabs lists work orders by state, so a record that belongs to the other tab
        // must be absent here.
        OrderTesting.click(server, activity, "处理中");
        String handling = OrderTesting.rows(activity).toString();
        assertTrue(handling, handling.contains("申请时间：2025-01-12 10:00:00"));
        assertFalse(handling, handling.contains("申请时间：2025-01-09 15:00:00"));

        OrderTesting.click(server, activity, "已完成");
        String done = OrderTesting.rows(activity).toString();
        assertTrue(done, done.contains("2025-01-09 15:00:00"));
    }

    @Test
    public void applyingFromTheListOpensTheAfterSaleGroup() {
        Activity activity = OrderTesting.open(server, ARouter.getInstance().build("/order/AfterSale"));
        OrderTesting.click(server, activity, "申请售后");
        // The question picker is a dialog, so the test reaches it through the latest dialog
        // Robolectric has shown and not through the activity's views.
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(com.evsatro.res.R.id.tv_sure).performClick();
        // Confirming before any question is chosen must only toast and start nothing.
        assertEquals("请选择售后问题", OrderTesting.toast());

        OrderTesting.click(server, activity, "账号信息不符");
        dialog.findViewById(com.evsatro.res.R.id.tv_sure).performClick();
        server.settle();
        Intent group = OrderTesting.started(activity);
        // A null status marks the record this submission created, unlike the seeded work orders of
        // the same question type.
        JsonObject workOrder = server.store().all("afterSales").stream()
                .filter(w -> "账号信息不符".equals(Store.str(w, "questionTypeName")) && Store.str(w, "status") == null)
                .findFirst().orElse(null);
        assertNotNull(workOrder);
        // The chat group id is "group-" followed by the new work order's number.
        assertEquals("group-" + Store.str(workOrder, "workOrderNo"), group.getStringExtra("targetId"));
        // Once applied, the order's canApply flag turns false, so the list stops offering it.
        assertFalse(server.store().find("orders", "orderNo", "PZ2025010800003").get("canApply").getAsBoolean());
    }

    @Test
    public void theApplicationFormKeepsItsRulesAndEndsOnTheSuccessPage() {
        Activity form = OrderTesting.open(server, ARouter.getInstance().build("/order/AfterSaleApply")
                .withString("orderNo", "PZ2025010800003"));
        assertTrue(OrderTesting.texts(form).toString(), OrderTesting.texts(form).contains("英雄级武器9把"));
        // collect returns fields in layout order, so index 1 is the phone field and index 2 the
        // WeChat id field; index 0 is left as the form filled it.
        EditText[] fields = editTexts(form);
        fields[1].setText("");
        OrderTesting.click(server, form, "提交");
        // An empty phone is reported as text on the form itself, not as a toast.
        assertTrue(OrderTesting.texts(form).contains("请输入手机号"));

        fields[1].setText("13800000001");
        fields[2].setText("xiaoming_wx");
        OrderTesting.click(server, form, "提交");
        assertEquals("请选择售后类型", OrderTesting.toast());

        OrderTesting.click(server, form, "请选择售后类型");
        OrderTesting.click(server, form, "账号信息不符");
        // Choosing this type adds a "不符项" row, and it is required, so the next submit toasts
        // "请完善必填信息".
        assertTrue(OrderTesting.rows(form).toString(), OrderTesting.rows(form).toString().contains("不符项"));
        OrderTesting.click(server, form, "提交");
        assertEquals("请完善必填信息", OrderTesting.toast());

        // The mismatch picker takes several choices; both are ticked before "确定", and the stored
        // preposeConf must then contain them.
        OrderTesting.click(server, form, "请选择");
        OrderTesting.click(server, form, "皮肤");
        OrderTesting.click(server, form, "段位");
        OrderTesting.click(server, form, "确定");
        OrderTesting.click(server, form, "提交");

        JsonObject workOrder = server.store().all("afterSales").stream()
                .filter(w -> "xiaoming_wx".equals(Store.str(w, "claimantWx")) && "账号信息不符".equals(Store.str(w, "questionTypeName")))
                .findFirst().orElse(null);
        assertNotNull(workOrder);
        assertTrue(workOrder.get("preposeConf").toString(), workOrder.get("preposeConf").toString().contains("皮肤"));

        Intent success = OrderTesting.started(form);
        assertEquals("com.evsatro.order.ui.activity.aftersale.AfterSaleApplySuccessActivity", success.getComponent().getClassName());
        // Robolectric only records a started intent, so the success page is built here from that
        // intent to check its text and its own navigation.
        Activity page = org.robolectric.Robolectric.buildActivity(com.evsatro.order.ui.activity.aftersale.AfterSaleApplySuccessActivity.class, success).setup().get();
        assertTrue(OrderTesting.texts(page).toString(), OrderTesting.texts(page).toString().contains("您关于“账号信息不符”的申请"));
        OrderTesting.click(server, page, "查看详情");
        Intent details = OrderTesting.started(page);
        // The details link is an h5Url that ends with the new work order's number as a query
        // parameter.
        assertTrue(details.getStringExtra("h5Url"), details.getStringExtra("h5Url").contains("center/afterSales/detail?workOrderNo=" + Store.str(workOrder, "workOrderNo")));
    }

    @Test
    public void aRecoveredAccountIsReportedWithItsDateAndWay() {
        Activity form = OrderTesting.open(server, ARouter.getInstance().build("/order/AfterSaleApply")
                .withString("orderNo", "PZ2025010800003"));
        EditText[] fields = editTexts(form);
        fields[1].setText("13800000001");
        fields[2].setText("xiaoming_wx");
        OrderTesting.click(server, form, "请选择售后类型");
        OrderTesting.click(server, form, "账号被找回");
        // the date first (today), then the way out of its single choice
        OrderTesting.click(server, form, "请选择");
        // Confirming the date picker without moving it keeps the default date, which the check
        // below takes as today.
        OrderTesting.click(server, form, "确定");
        OrderTesting.click(server, form, "请选择");
        OrderTesting.click(server, form, "改密找回");
        OrderTesting.click(server, form, "确定");
        OrderTesting.click(server, form, "提交");

        JsonObject workOrder = server.store().all("afterSales").stream()
                .filter(w -> "账号被找回".equals(Store.str(w, "questionTypeName")) && "xiaoming_wx".equals(Store.str(w, "claimantWx"))
                        && w.get("preposeConf").toString().contains("改密找回"))
                .findFirst().orElse(null);
        assertNotNull(server.store().all("afterSales").toString(), workOrder);
        // The expected date has no zero padding: month 3 and day 7 are written as "-3-7".
        java.time.LocalDate today = java.time.LocalDate.now();
        assertTrue(workOrder.get("preposeConf").toString(), workOrder.get("preposeConf").toString()
                .contains(today.getYear() + "-" + today.getMonthValue() + "-" + today.getDayOfMonth()));
    }

    /**
     * Fields come back in depth-first order, children in index order, which fixes the indices the
     * form tests use.
     */
    private static EditText[] editTexts(Activity activity) {
        java.util.List<EditText> found = new java.util.ArrayList<>();
        collect(activity.getWindow().getDecorView(), found);
        return found.toArray(new EditText[0]);
    }

    private static void collect(View view, java.util.List<EditText> found) {
        // An EditText is collected and not searched further; only ViewGroups are descended into.
        if (view instanceof EditText) {
            found.add((EditText) view);
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    @Test
    public void theAddressPickerGoesProvinceCityDistrict() {
        Activity picker = OrderTesting.open(server, ARouter.getInstance().build("/order/AfterSaleAddress"));
        OrderTesting.click(server, picker, "广东省");
        OrderTesting.click(server, picker, "深圳市");
        OrderTesting.click(server, picker, "南山区");
        // The district click ends the picker, with no further confirmation step.
        assertTrue(picker.isFinishing());
        Intent result = Shadows.shadowOf(picker).getResultIntent();
        // The result code is 1, which is Activity.RESULT_FIRST_USER and not RESULT_OK (-1).
        assertEquals(1, Shadows.shadowOf(picker).getResultCode());
        assertTrue(result.getStringExtra("addressReslut"), result.getStringExtra("addressReslut").contains("深圳市"));
    }

    @Test
    public void theAddressPickersDistrictTabShowsItsDistrictsAgain() {
        Activity picker = OrderTesting.open(server, ARouter.getInstance().build("/order/AfterSaleAddress"));
        OrderTesting.click(server, picker, "广东省");
        OrderTesting.click(server, picker, "深圳市");
        // Going back to the province tab and then to the district tab must show the chosen city's
        // districts again, so "南山区" can still be clicked.
        OrderTesting.click(server, picker, R.id.provices_rela);
        OrderTesting.click(server, picker, R.id.area_rela);
        OrderTesting.click(server, picker, "南山区");
        assertTrue(picker.isFinishing());
    }

    @Test
    public void detailsShowTheWorkOrderAndContactItsCustomerService() {
        Activity details = OrderTesting.open(server, ARouter.getInstance().build("/order/AfterSaleDetails")
                .withString("workOrderNo", "SH2025011200001"));
        String shown = OrderTesting.texts(details).toString();
        assertTrue(shown, shown.contains("英雄级武器9把") && shown.contains("提交申请") && shown.contains("客服已受理，正在联系卖家"));
        OrderTesting.click(server, details, "联系客服");
        Intent chat = OrderTesting.started(details);
        // "联系客服" opens a chat whose targetId is the customer service id of seeded work order
        // SH2025011200001.
        assertEquals("90001", chat.getStringExtra("targetId"));
    }

    @Test
    public void theOrderDetailsOfAWorkOrder() {
        Activity details = OrderTesting.open(server, ARouter.getInstance().build("/order/AfterSaleOrderDetails")
                .withString("workOrderNo", "SH2025011200001"));
        String shown = OrderTesting.texts(details).toString();
        assertTrue(shown, shown.contains("英雄级武器9把"));
        // The order details show the creation time cut to minutes, while the list tab shows
        // seconds.
        assertEquals("2025-01-12 10:00", ((android.widget.TextView) details.findViewById(R.id.create_time)).getText().toString());
    }

    @Test
    public void anEvaluationNeedsItsRequiredAnswers() {
        Activity evaluate = OrderTesting.open(server, ARouter.getInstance().build("/order/AfterSaleComment")
                .withString("evalTplId", "1").withString("workOrderNo", "SH2025011200001"));
        assertTrue(OrderTesting.texts(evaluate).toString(), OrderTesting.texts(evaluate).contains("售后服务评价"));
        OrderTesting.click(server, evaluate, "提交");
        // Submitting with no answers is refused with a toast and writes nothing.
        assertEquals("请输入完整", OrderTesting.toast());

        ((com.evsatro.res.ratingbar.ScaleRatingBar) evaluate.findViewById(R.id.item_comment_star_input)).setRating(4f);
        // Setting only the star rating is enough for this template, and the stored answer holds
        // the rating as the float text "4.0".
        OrderTesting.click(server, evaluate, "提交");
        assertEquals("提交成功", OrderTesting.toast());
        JsonObject evaluation = server.store().find("afterSaleEvaluations", "workOrderNo", "SH2025011200001");
        assertTrue(evaluation.toString(), evaluation.get("answers").toString().contains("4.0"));
        assertTrue(evaluate.isFinishing());
    }

    @Test
    public void anEvaluationsRowsScrolledThroughShowOnlyTheirOwnAnswers() {
        com.google.gson.JsonArray questions = server.store().find("evaluationTemplates", "id", "1").getAsJsonArray("questionList");
        // The template is given 27 more questions that cycle through the first three (i % 3), with
        // questionIds 100 to 126. That makes 30 rows, so the list must recycle row views, and the
        // first three questions must exist.
        for (int i = 0; i < 27; i++) {
            JsonObject more = questions.get(i % 3).getAsJsonObject().deepCopy();
            more.addProperty("questionId", 100 + i);
            questions.add(more);
        }
        Activity evaluate = OrderTesting.open(server, ARouter.getInstance().build("/order/AfterSaleComment")
                .withString("evalTplId", "1").withString("workOrderNo", "SH2025011200001"));
        ((com.evsatro.res.ratingbar.ScaleRatingBar) evaluate.findViewById(R.id.item_comment_star_input)).setRating(4f);
        ((EditText) evaluate.findViewById(R.id.item_comment_multi_input_et)).setText("处理得很快");
        ((EditText) evaluate.findViewById(R.id.item_comment_single_input_et)).setText("没有了");

        // findViewById returns the first matching view, so the inputs above filled the first rows.
        // Each typed text must then show in exactly one row, or recycled rows would be carrying
        // another row's answer.
        java.util.List<String> rows = OrderTesting.rows(evaluate);
        assertEquals(rows.toString(), 1, rows.stream().filter(row -> row.contains("处理得很快")).count());
        assertEquals(rows.toString(), 1, rows.stream().filter(row -> row.contains("没有了")).count());
        // the last rows, where the list was scrolled to, were given no stars
        androidx.recyclerview.widget.RecyclerView list = evaluate.findViewById(R.id.after_sale_comment_rv);
        // Rows with no star bar give null, and are skipped.
        for (int i = 0; i < list.getChildCount(); i++) {
            View bar = list.getChildAt(i).findViewById(R.id.item_comment_star_input);
            assertTrue(bar == null || ((android.widget.RatingBar) bar).getRating() == 0f);
        }
    }

    @Test
    public void theEvaluationDetailsShowTheAnswers() {
        Activity details = OrderTesting.open(server, ARouter.getInstance().build("/order/AfterSaleCommentDetails")
                .withString("evalTplId", "1").withString("workOrderNo", "SH2025010900002"));
        String shown = OrderTesting.texts(details).toString();
        assertTrue(shown, shown.contains("处理很快"));
    }

    @Test
    public void theEvaluationDetailsShowAnEvaluationWithoutItsStars() {
        // Removing the first stored answer, the stars, leaves only the text answers, which the
        // details page must still show.
        server.store().find("afterSaleEvaluations", "workOrderNo", "SH2025010900002").getAsJsonArray("answers").remove(0);
        Activity details = OrderTesting.open(server, ARouter.getInstance().build("/order/AfterSaleCommentDetails")
                .withString("evalTplId", "1").withString("workOrderNo", "SH2025010900002"));
        String shown = OrderTesting.texts(details).toString();
        assertTrue(shown, shown.contains("处理很快"));
    }
}
