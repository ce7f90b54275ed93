/*
 * Robolectric tests for the help centre, hot problems, job pages, both feedback forms, customer
 * service lists, the brand timeline, the media and rich text pages, the A/B test page and the
 * transit page. Pages are opened by route with extras or by a plain intent, and the rule's server
 * is settled. The tests then read texts, adapter counts, toasts, dialogs and started intents. The
 * pick helper drives the picker dialogs of the feedback form. Submissions are checked both by the
 * toast each missing field gives and by the record written to the store.
 */
package com.evsatro.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.common.GameEntity;
import com.evsatro.base.common.RichTextEntity;
import com.evsatro.order.OrderTesting;
import com.evsatro.other.ui.PreviewImageActivity;
import com.evsatro.other.ui.activity.cs.GuarranTeeGameCsListActivity;
import com.evsatro.other.ui.activity.feedback.ComplaintFeedBackActivity;
import com.evsatro.other.ui.activity.feedback.FeedbackResultActivity;
import com.evsatro.other.ui.activity.feedback.ProblemFeedbackActivity;
import com.evsatro.other.ui.activity.helpCenter.HelpCenterActivity;
import com.evsatro.other.ui.activity.image.ImageActivity;
import com.evsatro.other.ui.activity.intermediaryGuarantee.ItdGuaranTeeActivity;
import com.evsatro.other.ui.activity.invitejob.InviteJobDetailActivity;
import com.evsatro.other.ui.activity.invitejob.InviteJobListActivity;
import com.evsatro.other.ui.activity.panzhi.PanZhiActivity;
import com.evsatro.other.ui.activity.test.TDTrackTestActivity;
import com.evsatro.other.ui.activity.transit.TransitActivity;
import com.evsatro.other.ui.activity.video.VideoPlayActivity;
import com.evsatro.other.ui.activity.web.HotProblemActivity;
import com.evsatro.other.ui.activity.web.RichTextActivity;
import com.evsatro.other.ui.activity.web.RichTextAndImgActivity;
import com.evsatro.testing.ServerRule;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

/** Help centre, jobs, feedback, customer service lists, the brand page and the media pages. */
@RunWith(RobolectricTestRunner.class)
public class InfoTest {

    /**
     * A JUnit rule on an instance field, so it is built anew for each test method.
     */
    @Rule
    public ServerRule server = OtherApp.loggedIn("13800000001");

    @Test
    public void theHelpCentreListsQuestionsByTopicAndOpensOne() {
        HelpCenterActivity page = OtherApp.open("/other/HelpCenter", HelpCenterActivity.class);
        server.settle();
        // Two topic tags are shown, and the question list is taken as the second RecyclerView on
        // the page.
        assertEquals(2, ((RecyclerView) page.findViewById(R.id.tag_recycler)).getAdapter().getItemCount());
        RecyclerView questions = Views.all(page, RecyclerView.class).get(1);
        assertEquals(2, questions.getAdapter().getItemCount());
        // Tapping a question opens RichTextActivity, with the question passed as a RichTextEntity
        // under "entity".
        OtherApp.click(Views.holder(questions, 0).itemView);
        Intent opened = OtherApp.awaitStarted();
        assertEquals(RichTextActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("如何购买账号？", ((RichTextEntity) opened.getSerializableExtra("entity")).getTitle());

        // Choosing the 提现问题 tag narrows the same list to one question.
        OtherApp.click(Views.withText(page.findViewById(R.id.tag_recycler), "提现问题"));
        assertEquals(1, questions.getAdapter().getItemCount());
        assertTrue(Views.row(questions, 0).contains("提现多久到账？"));
    }

    @Test
    public void aHotProblemShowsItsAnswer() {
        // The page is given the questionId, and the answer text it shows comes from the server.
        HotProblemActivity page = OtherApp.open(ARouter.getInstance().build("/other/HotProblem")
                .withString("title", "提现多久到账？").withString("questionId", "3"), HotProblemActivity.class);
        server.settle();
        assertTrue(Views.texts(page).contains("审核通过后一个工作日内到账。"));
    }

    @Test
    public void jobsAreListedAndADetailGivesTheResumeNotice() {
        InviteJobListActivity list = OtherApp.open("/other/JobSearchList", InviteJobListActivity.class);
        // The first page is asked for by the refresh layout's automatic refresh, after its delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        server.settle();
        RecyclerView jobs = list.findViewById(R.id.jobRecycler);
        // Two jobs are listed, and the first row shows its salary text.
        assertEquals(2, jobs.getAdapter().getItemCount());
        assertTrue(Views.row(jobs, 0).contains("15k-25k .14薪"));

        InviteJobDetailActivity detail = OtherApp.open(ARouter.getInstance().build("/other/JobSearchDetail")
                .withInt("id", 1), InviteJobDetailActivity.class);
        server.settle();
        String shown = Views.texts(detail);
        assertTrue(shown, shown.contains("Android开发工程师") && shown.contains("15k-25k .14薪") && shown.contains("3-5年"));
        // Applying from the detail page shows a dialog with the notice once the server has
        // answered.
        OtherApp.click(Views.withText(detail, "投递简历"));
        server.settle();
        assertTrue(Views.texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("简历已发送，请留意邮件通知"));
    }

    @Test
    public void feedbackWithItsPresetsIsSentAndTheResultShown() {
        ComplaintFeedBackActivity entry = OtherApp.open("/other/ComplaintFeedBack", ComplaintFeedBackActivity.class);
        // both entries show their words, inside the entry: a finger on the words taps it
        assertTrue(Views.withText(entry.findViewById(R.id.complaint_feedback_complaint), "投诉建议").getHeight() > 0);
        assertTrue(Views.withText(entry.findViewById(R.id.complaint_feedback_problem_feedback), "问题反馈").getHeight() > 0);
        OrderTesting.tap(server, entry, "问题反馈");
        // The problem feedback entry starts ProblemFeedbackActivity.
        assertEquals(ProblemFeedbackActivity.class.getName(), OtherApp.awaitStarted().getComponent().getClassName());

        // Identity, feedback type, game and catalogue come as extras, so only the content is left
        // to fill in.
        ProblemFeedbackActivity page = OtherApp.open(ARouter.getInstance().build("/other/ProblemFeedback")
                .withString("identity", "买家").withString("feedbackType", "商品问题")
                .withLong("gameId", 1).withLong("goodsCatalogueId", 6), ProblemFeedbackActivity.class);
        server.settle();
        EditText text = Views.all(page, EditText.class).get(0);
        text.setText("商品描述与实际不符");
        OtherApp.click(Views.withText(page, "提交"));
        // The first text has 9 characters, under the 15 the toast asks for; the second text below
        // has 19 and passes.
        assertEquals("请输入至少15个字的反馈内容", ShadowToast.getTextOfLatestToast());

        text.setText("商品描述与实际不符，皮肤数量少了很多个");
        OtherApp.click(Views.withText(page, "提交"));
        server.settle();
        // The stored record holds the content exactly as typed.
        assertEquals("商品描述与实际不符，皮肤数量少了很多个", server.store().find("feedbacks", "userId", "10001").get("content").getAsString());
        // The intent the submit started is launched as FeedbackResultActivity.
        OtherApp.started(OtherApp.awaitStarted(), FeedbackResultActivity.class);
    }

    /** Picks the row of a picker dialog's list that shows the text, then confirms. */
    private static void pick(android.app.Dialog dialog, String text) {
        // The rows are read from the dialog's own view, not the page's.
        RecyclerView rows = dialog.findViewById(R.id.dialog_picker_rv);
        // Rows are scanned in order, and the first whose text contains the given text is taken, so
        // a partial match is enough.
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            if (Views.row(rows, i).contains(text)) {
                OtherApp.click(Views.holder(rows, i).itemView.findViewById(R.id.item_picker_layout));
                // After the row is tapped, the dialog's confirm button commits the choice.
                OtherApp.click(dialog.findViewById(R.id.dialog_picker_sure));
                return;
            }
        }
        // When no row matches, the test fails and the message names the missing text.
        throw new AssertionError("no row shows " + text);
    }

    @Test
    public void feedbackIsSentOnceTheGameIdentityBusinessAndTypeArePicked() {
        // Opened with no extras, so every field must be picked by hand.
        ProblemFeedbackActivity page = OtherApp.open("/other/ProblemFeedback", ProblemFeedbackActivity.class);
        server.settle();
        com.evsatro.other.databinding.ActivityProblemFeedbackBinding form = OtherApp.binding(page);
        OtherApp.click(Views.withText(page, "提交"));
        // Each submit with fields missing names one of them, in the order game, identity, business
        // type, question type.
        assertEquals("请选择关联游戏", ShadowToast.getTextOfLatestToast());

        // the game picker searches the games by name
        OtherApp.click(form.linkedGamesTv);
        android.app.Dialog games = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((EditText) games.findViewById(R.id.dialog_picker_search_input)).setText("原");
        // Typing 原 narrows the games to one row, 原神.
        assertEquals(1, ((RecyclerView) games.findViewById(R.id.dialog_picker_rv)).getAdapter().getItemCount());
        pick(games, "原神");
        // The dialog closes on confirm and the game shows in its field.
        assertFalse(games.isShowing());
        assertEquals("原神", form.linkedGamesTv.getText().toString());

        OtherApp.click(Views.withText(page, "提交"));
        assertEquals("请选择我的身份", ShadowToast.getTextOfLatestToast());
        RecyclerView identities = page.findViewById(R.id.rc_identity);
        assertEquals(2, identities.getAdapter().getItemCount());
        // Index 1 picks the second identity; the record below expects identityId 2.
        OtherApp.click(Views.holder(identities, 1).itemView.findViewById(R.id.item_rela_identity));
        server.settle();

        OtherApp.click(Views.withText(page, "提交"));
        assertEquals("请选择业务类型", ShadowToast.getTextOfLatestToast());
        OtherApp.click(form.businessTypeTv);
        // Settles before picking, so pick reads rows the page has loaded.
        server.settle();
        pick(org.robolectric.shadows.ShadowDialog.getLatestDialog(), "道具");
        assertEquals("道具", form.businessTypeTv.getText().toString());

        OtherApp.click(Views.withText(page, "提交"));
        assertEquals("请选择问题类型", ShadowToast.getTextOfLatestToast());
        OtherApp.click(form.questionTypeTv);
        pick(org.robolectric.shadows.ShadowDialog.getLatestDialog(), "上架问题");
        assertEquals("上架问题", form.questionTypeTv.getText().toString());

        Views.all(page, EditText.class).get(0).setText("上架时提示图片上传失败，请尽快处理一下");
        OtherApp.click(Views.withText(page, "提交"));
        server.settle();
        // The record carries the typed content, the ids of the picks and the scene USER_CENTER.
        com.google.gson.JsonObject sent = server.store().find("feedbacks", "userId", "10001");
        assertEquals("上架时提示图片上传失败，请尽快处理一下", sent.get("content").getAsString());
        assertEquals("21", sent.get("problemId").getAsString());
        assertEquals(2, sent.get("identityId").getAsInt());
        assertEquals(3, sent.get("gameId").getAsInt());
        assertEquals(8, sent.get("goodsCatalogueId").getAsInt());
        assertEquals("USER_CENTER", sent.get("scene").getAsString());
        OtherApp.started(OtherApp.awaitStarted(), FeedbackResultActivity.class);
    }

    @Test
    public void aGamesCustomerServiceIsListed() {
        // The game is passed as a GameEntity built from JSON, under "gameEntity".
        GameEntity game = new Gson().fromJson("{\"id\":1,\"gameId\":1,\"name\":\"王者荣耀\"}", GameEntity.class);
        GuarranTeeGameCsListActivity page = OtherApp.open(ARouter.getInstance().build("/other/GuaranteeGameCsList")
                .withSerializable("gameEntity", game), GuarranTeeGameCsListActivity.class);
        server.settle();
        RecyclerView list = Views.all(page, RecyclerView.class).get(0);
        assertEquals(1, list.getAdapter().getItemCount());
        String row = Views.row(list, 0);
        assertTrue(row, row.contains("王者荣耀担保客服"));
        // A second customer for game 1 is added to the store, so the pull's reload must list two.
        server.store().table("gameCustomers").add(new Gson().fromJson("{\"gameId\":1,\"imId\":90103,\"name\":\"王者荣耀夜班客服\"}", com.google.gson.JsonObject.class));
        // the pulled area holds the list, reloaded
        android.view.View refresh = page.findViewById(R.id.game_service_list_refresh);
        OtherApp.pull(server, refresh, () -> list.getAdapter().getItemCount() == 2);
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(Views.texts(refresh), Views.texts(refresh).contains("王者荣耀担保客服"));
        // The second TextView in the first row saves that customer for the user, and the store
        // then holds username 90101.
        OtherApp.click(Views.all(Views.holder(list, 0).itemView, android.widget.TextView.class).get(1));
        server.settle();
        assertEquals("90101", server.store().find("savedCustomers", "userId", "10001").get("customerUsername").getAsString());

        // The agency guarantee page lists its own customer service.
        ItdGuaranTeeActivity agency = OtherApp.started(new Intent(RuntimeEnvironment.getApplication(), ItdGuaranTeeActivity.class),
                ItdGuaranTeeActivity.class);
        server.settle();
        assertTrue(Views.row(Views.all(agency, RecyclerView.class).get(0), 0).contains("中介担保客服"));
    }

    @Test
    public void theBrandTimelineStepsThroughItsYears() {
        PanZhiActivity page = OtherApp.open("/other/PanZhi", PanZhiActivity.class);
        ViewPager pager = page.findViewById(R.id.viewpager);
        assertEquals(0, pager.getCurrentItem());
        // right_Rela moves the pager forward one page and left_Rela moves it back.
        OtherApp.click(page.findViewById(R.id.right_Rela));
        assertEquals(1, pager.getCurrentItem());
        OtherApp.click(page.findViewById(R.id.left_Rela));
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void theMediaPagesShowWhatTheyAreGiven() {
        VideoPlayActivity video = OtherApp.open(ARouter.getInstance().build("/other/VideoPlay")
                .withString("videoUrl", "https://pz.example/v.mp4").withString("title", "开箱视频"), VideoPlayActivity.class);
        // The video page shows the title it was given.
        assertTrue(Views.texts(video).contains("开箱视频"));

        ImageActivity image = OtherApp.open(ARouter.getInstance().build("/other/Image").withString("title", "截图")
                .withSerializable("sentenceImageList", new ArrayList<>(Arrays.asList("a.png", "b.png"))), ImageActivity.class);
        // The image page counts from the first image: 1 of 2.
        assertTrue(Views.texts(image).contains("1/2"));

        PreviewImageActivity preview = OtherApp.open(ARouter.getInstance().build("/other/PreviewImage")
                .withSerializable("imagePaths", new ArrayList<>(Arrays.asList("a.png", "b.png", "c.png"))).withInt("index", 1),
                PreviewImageActivity.class);
        // index is zero-based, so index 1 of three images shows 2/3.
        assertTrue(Views.texts(preview).contains("2/3"));

        RichTextEntity entity = new RichTextEntity();
        entity.setTitle("公告");
        entity.setContent("<p>平台维护通知</p>");
        RichTextAndImgActivity rich = OtherApp.open(ARouter.getInstance().build("/other/RichTextAndImg")
                .withSerializable("entity", entity), RichTextAndImgActivity.class);
        // The HTML content is rendered as text, so the paragraph's words show without tags.
        assertTrue(Views.texts(rich).contains("平台维护通知"));
    }

    @Test
    public void theAbTestPageShowsTheGroupAndReportsToTheServer() {
        TDTrackTestActivity page = OtherApp.open("/other/td_track_test", TDTrackTestActivity.class);
        server.settle();
        // The page shows the group it was assigned, 实验组.
        assertTrue(Views.texts(page), Views.texts(page).contains("实验组"));
        OtherApp.click(page.findViewById(R.id.btn_click_event_server));
        server.settle();
        // The click's event is expected as the second abTestEvents row, named BUY_GAME.
        assertEquals("BUY_GAME", server.store().all("abTestEvents").get(1).get("eventName").getAsString());
    }

    @Test
    public void theTransitPageClosesAtOnce() {
        TransitActivity page = OtherApp.started(new Intent(RuntimeEnvironment.getApplication(), TransitActivity.class), TransitActivity.class);
        // The page is already finishing right after it starts.
        assertTrue(page.isFinishing());
    }
}
