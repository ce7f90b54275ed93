/*
 * Lays out a 44dp tab row above a frame that stacks the caller's content, a dimming mask and a
 * popup frame holding every tab's menu view. setDropDownMenu must run before any tab exists. It
 * builds one tab per TabMenuBean, attaches the mask and popup frame, and moves each menu view into
 * the popup frame, hidden. openIndex is the shared state. onTab and closeAllMenu keep the menu,
 * mask and popup frame visibility in step with it and tell the callback.
 */
package com.evsatro.res.dropmenu;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of filter tabs over the content. A tab that drops down opens its menu view over the
 * content (on a dimmed mask) and closes it on a second click or a tap on the mask; the callback
 * hears each menu open or close. A tab that doesn't drop down only reports its click.
 */
public class DropDownMenu extends LinearLayout {

    /**
     * Either method can be called from a click on the tab row or mask, or from closeAllMenu and
     * setDropDownMenu when a menu was open.
     */
    public interface OnDropDownMenuCallBack {
        void onTabClick(int position, String title);

        void onTabMenuStatusChanged(int position, boolean open);
    }

    private final LinearLayout tabRow;
    private final FrameLayout container;
    private final View mask;
    private final FrameLayout popupContainer;
    private final List<TabMenuBean> tabs = new ArrayList<>();
    private final List<View> menus = new ArrayList<>();
    /**
     * Index of the tab whose menu is showing, -1 when none; closeAllMenu finds the view to hide
     * through it.
     */
    private int openIndex = -1;
    private OnDropDownMenuCallBack callBack;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabRow = new LinearLayout(context);
        tabRow.setBackgroundColor(Color.WHITE);
        addView(tabRow, new LayoutParams(LayoutParams.MATCH_PARENT, dp(44)));
        container = new FrameLayout(context);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mask = new View(context);
        mask.setBackgroundColor(Color.parseColor("#88000000"));
        // The mask and popup frame start hidden and are only attached to the container inside
        // setDropDownMenu.
        mask.setVisibility(GONE);
        mask.setOnClickListener(v -> closeAllMenu());
        popupContainer = new FrameLayout(context);
        popupContainer.setVisibility(GONE);
    }

    public void setOnDropDownMenuCallBack(OnDropDownMenuCallBack callBack) {
        this.callBack = callBack;
    }

    /** An empty menu, for a tab that drops nothing down. */
    public View createHolderView() {
        return new View(getContext());
    }

    public void setDropDownMenu(List<TabMenuBean> tabBeans, List<View> popupViews, View contentView) {
        // Closing first, while menus still holds the old views, hides the open one and reports it
        // before the lists are replaced. Afterwards openIndex could point past the new list.
        closeAllMenu();
        tabs.clear();
        tabs.addAll(tabBeans);
        menus.clear();
        menus.addAll(popupViews);
        tabRow.removeAllViews();
        // Popup views are matched to tabs by index, so a dropdown tab at position 2 needs a third
        // popup view. createHolderView fills positions that show nothing.
        for (int i = 0; i < tabs.size(); i++) {
            final int index = i;
            TabMenuBean bean = tabs.get(i);
            LinearLayout parent = new LinearLayout(getContext());
            parent.setGravity(Gravity.CENTER);
            TextView title = new TextView(getContext());
            title.setText(bean.getTitle());
            title.setSingleLine(true);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            title.setTextColor(Color.parseColor("#333333"));
            title.setCompoundDrawablePadding(dp(2));
            // The bean's icon goes at the title's end; 0 means no icon.
            title.setCompoundDrawablesWithIntrinsicBounds(0, 0, bean.getIconRes(), 0);
            parent.addView(title);
            parent.setOnClickListener(v -> onTab(index));
            // Width 0 with the bean's weight shares the row: weights 1, 1 and 2 give a quarter, a
            // quarter and a half.
            tabRow.addView(parent, new LayoutParams(0, LayoutParams.MATCH_PARENT, bean.getWeight()));
        }
        container.removeAllViews();
        if (contentView != null) {
            container.addView(contentView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // A FrameLayout draws later children on top, so the popup frame sits over the mask, and
        // the mask over the content, catching taps outside the menu.
        container.addView(mask, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.addView(popupContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        popupContainer.removeAllViews();
        for (View menu : menus) {
            menu.setVisibility(GONE);
            // addView throws if the view already has a parent, so a menu carried over from an
            // earlier call is detached first.
            if (menu.getParent() instanceof ViewGroup) {
                ((ViewGroup) menu.getParent()).removeView(menu);
            }
            popupContainer.addView(menu, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Example with tab 0 dropping down and tab 1 not. Clicking 0 opens its menu and reports (0,
     * true). Clicking 1 only calls onTabClick(1, title) and leaves menu 0 open. Clicking 0 again
     * closes it and reports (0, false).
     */
    private void onTab(int index) {
        TabMenuBean bean = tabs.get(index);
        // A dropdown tab with no popup view at its index is handled as a plain click.
        if (!bean.isDropDown() || index >= menus.size()) {
            if (callBack != null) {
                callBack.onTabClick(index, bean.getTitle());
            }
            return;
        }
        if (openIndex == index) {
            closeAllMenu();
            return;
        }
        // Switching straight to another tab closes and reports the old menu before the new one
        // opens.
        closeAllMenu();
        openIndex = index;
        menus.get(index).setVisibility(VISIBLE);
        popupContainer.setVisibility(VISIBLE);
        mask.setVisibility(VISIBLE);
        if (callBack != null) {
            callBack.onTabMenuStatusChanged(index, true);
        }
    }

    public boolean isMenuOpen() {
        return openIndex >= 0;
    }

    public void closeAllMenu() {
        if (openIndex < 0) {
            return;
        }
        // openIndex is reset before the callback runs, so isMenuOpen called from the callback
        // returns false.
        int closed = openIndex;
        openIndex = -1;
        menus.get(closed).setVisibility(GONE);
        popupContainer.setVisibility(GONE);
        mask.setVisibility(GONE);
        if (callBack != null) {
            callBack.onTabMenuStatusChanged(closed, false);
        }
    }

    /** The tab's holder, whose first child is its title. */
    public ViewGroup getTabParent(int index) {
        // index must be below the number of tabs built by setDropDownMenu, or getChildAt returns
        // null.
        return (ViewGroup) tabRow.getChildAt(index);
    }

    private TextView title(int index) {
        return (TextView) getTabParent(index).getChildAt(0);
    }

    public void setMenuTabText(int index, String text) {
        title(index).setText(text);
    }

    public void setMenuTabColor(int index, int color) {
        title(index).setTextColor(color);
    }

    public void setMenuTabTextImage(int index, int iconRes) {
        // Sets only the end icon; start, top and bottom become none.
        title(index).setCompoundDrawablesWithIntrinsicBounds(0, 0, iconRes, 0);
    }

    private int dp(float value) {
        // Rounds to the nearest pixel: 44dp at density 2.75 is 121.0, plus 0.5 truncates to 121.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
