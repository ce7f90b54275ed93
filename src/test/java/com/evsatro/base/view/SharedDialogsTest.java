/*
 * Drives two of base's dialogs as a screen would, then reads the results from the rule's server
 * store, the stored preferences and the dialog views. Each test shares one setup: a token for a
 * known phone is saved, a user with 09:00–21:00 trading hours is put under USER_INFO, and an
 * AppCompatActivity hosts the dialogs. The trading-time test checks that the wheels open on the
 * stored hours and that saving writes both the server user and the local copy. The questionnaire
 * tests check required answers, what gets submitted, the self-closing count-down, and that star
 * ratings stay with their own question while rows are recycled.
 */
package com.evsatro.base.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.base.R;
import com.evsatro.base.common.QuestionEntity;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.base.view.question.OrderQuestionDialog;
import com.evsatro.core.utils.SPUtils;
import com.evsatro.core.utils.Utils;
import com.evsatro.res.wheelview.WheelView;
import com.evsatro.server.Store;
import com.evsatro.testing.ServerRule;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The shared dialogs of base as the screens open them, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SharedDialogsTest {

    /**
     * Gives each test its own server; its token, store and settle methods are used below.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Owner window for every dialog; rebuilt before each test so no dialog outlives its test's
     * activity.
     */
    private AppCompatActivity host;

    @Before
    public void setUp() {
        // Utils must be initialised before SPUtils and PanZhiUtils touch preferences on the next
        // lines.
        Utils.init(RuntimeEnvironment.getApplication());
        PanZhiUtils.saveToken(server.token("13800000001"));
        // These stored hours are what the trading-time dialog reads when it opens, so 09:00 and
        // 21:00 become wheel positions 9 and 21.
        SPUtils.getInstance().put("USER_INFO", "{\"id\":10001,\"easyTradeStartTime\":\"09:00\",\"easyTradeEndTime\":\"21:00\"}");
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @Test
    public void tradingTimeOpensOnTheStoredHoursAndSavesThePickedOnes() {
        AtomicBoolean updated = new AtomicBoolean();
        // The callback only flips a flag, so the test can check that saving reported success back
        // to the caller.
        TradingTimeDialog dialog = new TradingTimeDialog(host, () -> updated.set(true));
        dialog.show();
        WheelView start = dialog.findViewById(R.id.dialog_trading_time_start);
        WheelView end = dialog.findViewById(R.id.dialog_trading_time_end);
        // Each wheel item is one hour of the day: "09:00" is position 9 and "21:00" is position
        // 21.
        assertEquals(9, start.getCurrentItem());
        assertEquals(21, end.getCurrentItem());

        // Moving only the start wheel to position 10 means the save should send "10:00" and leave
        // the end at "21:00".
        start.setCurrentItem(10);
        dialog.findViewById(R.id.dialog_trading_time_sure).performClick();
        // Called after the click that sends the request, so the store and preferences are read
        // only after the server has answered.
        server.settle();

        JsonObject user = server.store().find("users", "id", "10001");
        assertEquals("10:00", Store.str(user, "easyTradeStartTime"));
        assertEquals("21:00", Store.str(user, "easyTradeEndTime"));
        // The saved hour is also written to the local user copy, not only to the server.
        assertEquals("10:00", PanZhiUtils.getEasyTradeStartTime());
        assertTrue(updated.get());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void anOrderQuestionnaireNeedsItsRequiredAnswersAndSendsThem() {
        QuestionEntity questions = new Gson().fromJson("{\"name\":\"服务评价\",\"orderNo\":\"O1\",\"goodsNo\":\"G1\",\"questionList\":["
                + "{\"key\":\"q1\",\"title\":\"满意度\",\"type\":1,\"write\":true,"
                + "\"answers\":[{\"key\":\"a\",\"item\":\"满意\"},{\"key\":\"b\",\"item\":\"不满意\"}]}]}", QuestionEntity.class);
        // The "O1" and "7" passed here are the values the server record is later looked up by:
        // orderId and questionnaireId.
        OrderQuestionDialog dialog = new OrderQuestionDialog(host, host, "O1", "7", questions);
        dialog.show();
        View root = dialog.getWindow().getDecorView();
        View submit = dialog.findViewById(R.id.dialog_order_question_submit);

        // Question q1 is marked write:true and has no answer yet, so this submit must be refused
        // with a toast that includes the question's title, and nothing is stored.
        submit.performClick();
        server.settle();
        assertEquals("请填写满意度", ShadowToast.getTextOfLatestToast());
        assertNull(server.store().find("questionnaireAnswers", "questionnaireId", "7"));

        ((View) find(root, "满意").getParent()).performClick();
        submit.performClick();
        server.settle();

        // The stored answer keeps the order number and, per question, its key and the keys of the
        // chosen options: choosing the first option gives selects ["a"].
        JsonObject answer = server.store().find("questionnaireAnswers", "questionnaireId", "7");
        assertEquals("O1", Store.str(answer, "orderId"));
        JsonObject first = answer.getAsJsonArray("answers").get(0).getAsJsonObject();
        assertEquals("q1", Store.str(first, "key"));
        assertEquals("a", first.getAsJsonArray("selects").get(0).getAsString());

        // the dialog closes itself after its count-down, whose ticks come from a timer thread: wait
        // for it here, so that no tick reaches the next test after this one's windows are gone
        for (int i = 0; i < 100 && dialog.isShowing(); i++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aRatingStaysWithItsQuestionWhenTheListScrolls() {
        StringBuilder list = new StringBuilder();
        // Builds twelve type-3 questions q1…q12 titled with their number, enough rows that the
        // list must scroll and recycle them.
        for (int i = 1; i <= 12; i++) {
            list.append(i > 1 ? "," : "").append("{\"key\":\"q").append(i).append("\",\"title\":\"评分").append(i).append("\",\"type\":3}");
        }
        QuestionEntity questions = new Gson().fromJson("{\"name\":\"服务评价\",\"questionList\":[" + list + "]}", QuestionEntity.class);
        OrderQuestionDialog dialog = new OrderQuestionDialog(host, host, "O1", "7", questions);
        dialog.show();
        server.settle();
        RecyclerView content = dialog.findViewById(R.id.dialog_order_question_content);
        ((ViewGroup) ((ViewGroup) content.getChildAt(0).findViewById(R.id.item_question_star_view)).getChildAt(0)).getChildAt(2).performClick();
        assertEquals(2, questions.getQuestionList().get(0).getValue());

        // every other question is unrated, whichever row shows it
        while (content.canScrollVertically(1)) {
            content.scrollBy(0, 40);
            for (int i = 0; i < content.getChildCount(); i++) {
                View row = content.getChildAt(i);
                ViewGroup stars = (ViewGroup) ((ViewGroup) row.findViewById(R.id.item_question_star_view)).getChildAt(0);
                // Rows at adapter position 0 are skipped because that question was rated; every
                // other star must carry the Boolean.FALSE tag, and the row's title is the failure
                // message, naming the wrong question.
                for (int star = 0; star < stars.getChildCount() && content.getChildAdapterPosition(row) > 0; star++) {
                    assertEquals(((TextView) row.findViewById(R.id.item_question_star_title)).getText().toString(),
                            Boolean.FALSE, stars.getChildAt(star).getTag());
                }
            }
        }
    }

    /**
     * Depth-first search from view: returns the first TextView whose text equals text exactly, or
     * null if no descendant matches.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
