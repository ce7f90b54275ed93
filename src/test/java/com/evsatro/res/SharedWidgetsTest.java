/*
 * Checks, in Robolectric, the rules of shared widgets: title bar, progress layout, badge, labels,
 * switch, banner, aspect-ratio image, filter popup and three dialogs. Each test builds its widget
 * on the application context or a fresh activity, drives it with clicks or main-looper idling, and
 * asserts on visibility, selection or the callbacks reported. The texts and textOf helpers find a
 * view by the text it shows, so tests can click buttons without ids.
 */
package com.evsatro.res;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.res.badgeview.QBadgeView;
import com.evsatro.res.banner.BannerView;
import com.evsatro.res.banner.adapter.LoopPagerAdapter;
import com.evsatro.res.bean.PendingPaymentTipEntity;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;
import com.evsatro.res.dialog.NewDoubleButtonDialogBuilder;
import com.evsatro.res.dialog.PayCashierDeskDialog;
import com.evsatro.res.dialog.SuccessfulPendingPaymentDialog;
import com.evsatro.res.labels.LabelsView;
import com.evsatro.res.progressview.ProgressLinearLayout;
import com.evsatro.res.switchView.SwitchButton;
import com.evsatro.res.view.AspectRatioImageView;
import com.evsatro.res.view.saixuan.GoodsPropertyFilterDialogPop;
import com.evsatro.res.view.saixuan.bean.PopConfigScriptPropertyAuctionEntity;
import com.evsatro.res.view.saixuan.bean.PopPropertyConfigAuctionEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The rules of the shared widgets that the screens rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class SharedWidgetsTest {
    /**
     * The application context is enough for widgets that need no window; the tests that show
     * dialogs or popups, or attach views, build an Activity instead.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Collects every TextView under the view, depth-first in child order; buttons count too, as
     * TextView subclasses.
     */
    private static List<TextView> texts(View view) {
        List<TextView> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    private static TextView textOf(View view, String text) {
        for (TextView t : texts(view)) {
            // contentEquals compares characters, so a Spanned text matches its plain string; the
            // first match in texts' order wins.
            if (text.contentEquals(t.getText())) {
                return t;
            }
        }
        // Throwing an AssertionError makes a missing text fail the test at once rather than hand
        // back null.
        throw new AssertionError("no view shows " + text);
    }

    @Test
    public void titleBarShowsItsTitleAndReportsEachClickWithItself() {
        TitleBar bar = new TitleBar(context);
        List<String> clicks = new ArrayList<>();
        bar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                // The listener is passed the bar itself.
                assertSame(bar, titleBar);
                clicks.add("left");
            }

            @Override
            public void onTitleClick(TitleBar titleBar) {
                clicks.add("title");
            }

            @Override
            public void onRightClick(TitleBar titleBar) {
                clicks.add("right");
            }
        });
        bar.setTitle("我的订单");
        bar.setRightTitle("筛选");

        // The left view is found by its text 返回, which the bar shows although no left title was
        // set.
        textOf(bar, "返回").performClick();
        textOf(bar, "我的订单").performClick();
        bar.getRightView().performClick();

        assertEquals("筛选", bar.getRightView().getText().toString());
        assertEquals(Arrays.asList("left", "title", "right"), clicks);
    }

    @Test
    public void progressLayoutHidesItsContentForAStateAndRestoresItAsItWas() {
        ProgressLinearLayout layout = new ProgressLinearLayout(context);
        View list = new View(context);
        View hidden = new View(context);
        hidden.setVisibility(View.GONE);
        layout.addView(list);
        layout.addView(hidden);
        // With nothing shown yet, the layout counts as showing its content.
        assertTrue(layout.isContentCurrentState());

        layout.showLoading();
        assertFalse(layout.isContentCurrentState());
        assertEquals(View.GONE, list.getVisibility());

        int[] retried = {0};
        // The retry listener is tied to the button text given here, and the content stays hidden
        // while the error shows.
        layout.showError("网络异常", "刷新", v -> retried[0]++);
        textOf(layout, "刷新").performClick();
        assertEquals(1, retried[0]);
        assertEquals(View.GONE, list.getVisibility());

        layout.showEmpty(0, "暂无订单");
        assertEquals(View.VISIBLE, textOf(layout, "暂无订单").getVisibility());

        layout.showContent();
        assertTrue(layout.isContentCurrentState());
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, hidden.getVisibility());
        // showContent brings back only the children that were visible before, so hidden stays
        // GONE, and it hides the empty view's container.
        assertEquals(View.GONE, ((View) textOf(layout, "暂无订单").getParent()).getVisibility());
    }

    @Test
    public void badgeShowsItsCountAndDisappearsForNullOrHide() {
        RelativeLayout tab = new RelativeLayout(context);
        QBadgeView badge = new QBadgeView(context);
        badge.bindTarget(tab).setBadgeText("99+");
        // Setting text on a bound badge shows it; null text hides it, as hide(false) does.
        assertEquals(View.VISIBLE, badge.getVisibility());

        badge.setBadgeText(null);
        assertEquals(View.GONE, badge.getVisibility());

        badge.setBadgeText("3");
        badge.hide(false);
        assertEquals(View.GONE, badge.getVisibility());
    }

    @Test
    public void labelsSelectByTheirTypeBeforeTheClickIsReported() {
        LabelsView labels = new LabelsView(context);
        labels.setSelectType(LabelsView.SelectType.SINGLE);
        labels.setLabels(Arrays.asList("安卓", "苹果", "双端"));
        List<Boolean> seenSelected = new ArrayList<>();
        // The listener records the label's selected state at click time, which shows the selection
        // is applied before the click is reported.
        labels.setOnLabelClickListener((label, data, position) -> seenSelected.add(label.isSelected()));

        labels.getChildAt(0).performClick();
        labels.getChildAt(2).performClick();
        // With single select, tapping 2 moves the choice from 0 to 2, and tapping 2 again clears
        // it, so the clicks see true, true, false.
        assertEquals(Arrays.asList(2), labels.getSelectLabels());
        labels.getChildAt(2).performClick();
        assertTrue(labels.getSelectLabels().isEmpty());
        assertEquals(Arrays.asList(true, true, false), seenSelected);

        labels.setSelectType(LabelsView.SelectType.MULTI);
        labels.setMaxSelect(2);
        labels.setSelects(0, 1, 2);
        // With max 2, setSelects(0, 1, 2) keeps the first two, and tapping 2 afterwards leaves the
        // selection at 0 and 1.
        assertEquals(Arrays.asList(0, 1), labels.getSelectLabels());
        labels.getChildAt(2).performClick();
        assertEquals(Arrays.asList("安卓", "苹果"), labels.getSelectLabelDatas());
    }

    @Test
    public void switchAsksItsListenerAndFlipsAloneOnlyWithoutOne() {
        SwitchButton switchButton = new SwitchButton(context);
        // Without a listener a click flips the switch by itself.
        switchButton.performClick();
        assertTrue(switchButton.isOpened());

        List<String> asked = new ArrayList<>();
        switchButton.setOnStateChangedListener(new SwitchButton.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchButton view) {
                asked.add("on");
            }

            @Override
            public void toggleToOff(SwitchButton view) {
                asked.add("off");
                view.toggleSwitch(false);
            }
        });
        // With a listener a click only asks: from on it calls toggleToOff, which turns the switch
        // off through toggleSwitch(false); the next click calls toggleToOn, which does nothing, so
        // the switch stays off.
        switchButton.performClick();
        switchButton.performClick();
        assertEquals(Arrays.asList("off", "on"), asked);
        assertFalse(switchButton.isOpened());

        switchButton.setSwitchClickable(false);
        // Once the switch is not clickable its listener is not asked again, so the count stays at
        // 2.
        switchButton.performClick();
        assertEquals(2, asked.size());
    }

    @Test
    public void bannerKeepsTurningAfterItIsDetachedAndAttachedAgain() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout row = new FrameLayout(activity);
        activity.setContentView(row);
        BannerView banner = new BannerView(activity);
        banner.setAdapter(new LoopPagerAdapter(banner) {
            @Override
            public int getRealCount() {
                return 3;
            }

            @Override
            public View getView(ViewGroup container, int position) {
                return new View(container.getContext());
            }
        });
        banner.setPlayDelay(3000);
        row.addView(banner);

        // a list scrolls the banner's row away and back
        row.removeView(banner);
        row.addView(banner);
        int shown = banner.getViewPager().getCurrentItem();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));

        assertEquals(shown + 1, banner.getViewPager().getCurrentItem());
    }

    @Test
    public void anImageTakesItsNewRatioWhenLaidOutAlready() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout row = new FrameLayout(activity);
        activity.setContentView(row);
        AspectRatioImageView image = new AspectRatioImageView(activity);
        row.addView(image, new FrameLayout.LayoutParams(300, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Before any ratio is set, width 300 lays out to height 300.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(300, image.getHeight());

        // Height is width divided by the ratio, 300 / 1.5 = 200, and it takes effect on the next
        // layout without the view being added again.
        image.setAspectRatio(1.5f);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(200, image.getHeight());
    }

    @Test
    public void aFilterRowWithNoFieldTypeKeepsItsEarlierChoiceWhenAnotherIsTapped() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The hero row has no fieldType, and its first option 亚瑟 comes preselected.
        List<PopConfigScriptPropertyAuctionEntity> heroes = new Gson().fromJson(
                "[{\"id\": 3, \"name\": \"英雄\", \"option\": [{\"id\": 31, \"name\": \"亚瑟\", \"select\": true}, {\"id\": 32, \"name\": \"妲己\"}]}]",
                new TypeToken<List<PopConfigScriptPropertyAuctionEntity>>() {
                }.getType());
        GoodsPropertyFilterDialogPop filter = new GoodsPropertyFilterDialogPop(activity);
        filter.setMultipleItems(heroes);
        filter.show();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView rows = filter.findViewById(R.id.rc_screening);
        ViewGroup labels = rows.getChildAt(0).findViewById(R.id.item_goods_multiple_filter_labels);
        // Tapping 妲己 must leave 亚瑟's select flag set in the entity list that was passed in.
        labels.getChildAt(1).performClick();

        assertTrue(heroes.get(0).getOption().get(0).isSelect());
    }

    @Test
    public void filterTitlesFollowTheItemsGivenWhenItOpensAgain() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GoodsPropertyFilterDialogPop filter = new GoodsPropertyFilterDialogPop(activity);
        // opened before the filters came
        filter.show();
        shadowOf(Looper.getMainLooper()).idle();
        filter.dismiss();

        // The items are set after a first show, and the second show must build two title entries
        // from them.
        filter.setSortItems(new Gson().fromJson("[{\"propertyName\": \"价格\", \"fieldType\": \"SECTION\"}, {\"propertyName\": \"等级\", \"fieldType\": \"SECTION\"}]",
                new TypeToken<List<PopPropertyConfigAuctionEntity>>() {
                }.getType()));
        filter.show();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView titles = filter.findViewById(R.id.rc_title);
        assertEquals(2, titles.getAdapter().getItemCount());
    }

    @Test
    public void aPendingPaymentTipWhoseEndTimeHasNoSecondsStillTicksItsBoxAndBuys() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PendingPaymentTipEntity tip = new PendingPaymentTipEntity();
        tip.setTitle("王者荣耀 V8 全英雄");
        // The end time has minutes but no seconds.
        tip.setPayEndTime("2025-01-10 12:00");
        SuccessfulPendingPaymentDialog dialog = new SuccessfulPendingPaymentDialog(activity, tip);
        List<String> clicks = new ArrayList<>();
        dialog.setOnClickListener(new SuccessfulPendingPaymentDialog.OnClickListener() {
            @Override
            public void onClick(boolean isSelected) {
                clicks.add("buy " + isSelected);
            }

            @Override
            public void dismissDialog(boolean isSelected) {
                clicks.add("close " + isSelected);
            }
        });
        dialog.show();

        // Ticking the box and then buying reports its state, true, to onClick only, with no
        // dismissDialog call, and the dialog closes.
        dialog.findViewById(R.id.iv_checked).performClick();
        dialog.findViewById(R.id.tv_buy_now).performClick();

        assertEquals(Arrays.asList("buy true"), clicks);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aCashierDeskOpenedWithoutPayTypesReportsItsCloseWithNoChannel() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> closed = new ArrayList<>();
        // Opened with -1 and no pay types, the desk reports an empty param and a time limit of 0
        // on close, seen as /0.
        PayCashierDeskDialog desk = new PayCashierDeskDialog(activity, -1, new PayCashierDeskDialog.OnCashierDeskDialogListener() {
            @Override
            public void clickPay(String param, int timeLimit) {
            }

            @Override
            public void clickClose(String param, int timeLimit) {
                closed.add(param + "/" + timeLimit);
            }

            @Override
            public void timeOut() {
            }
        });
        desk.show();

        textOf(desk.getWindow().getDecorView(), "关闭").performClick();

        assertEquals(Arrays.asList("/0"), closed);
    }

    @Test
    public void theBoldPartOfATwoButtonMessageIsShownInBold() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // message takes the text and the part of it to bold, and textOf finds the message by its
        // plain characters.
        Dialog dialog = new NewDoubleButtonDialogBuilder(activity).title("提示")
                .message("请先完成实名认证，再发布商品", "实名认证").sureText("去认证").cancelText("取消").build();

        CharSequence text = textOf(dialog.getWindow().getDecorView(), "请先完成实名认证，再发布商品").getText();
        // A plain String has no spans, so the empty array makes the count assertion fail instead
        // of a cast error.
        StyleSpan[] bold = text instanceof Spanned ? ((Spanned) text).getSpans(0, text.length(), StyleSpan.class) : new StyleSpan[0];

        assertEquals(1, bold.length);
        assertEquals(Typeface.BOLD, bold[0].getStyle());
        assertEquals("实名认证", text.subSequence(((Spanned) text).getSpanStart(bold[0]), ((Spanned) text).getSpanEnd(bold[0])).toString());
    }
}
