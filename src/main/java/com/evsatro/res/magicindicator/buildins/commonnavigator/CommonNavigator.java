/*
 * Builds a row of title views and one indicator from a CommonNavigatorAdapter and keeps them in
 * step with the pager: onPageScrolled makes the current title leave and the next one enter, and
 * onPageSelected marks one title selected. The adapter's data-set observer rebuilds everything
 * through notifyDataSetChanged. onLayout then records each title's bounds as PositionData, which
 * feeds the indicator and the scrolling that keeps the chosen title centred when the row can
 * scroll. The selected index survives rebuilds, clamped to the new count.
 */
package com.evsatro.res.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evsatro.res.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.evsatro.res.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.evsatro.res.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.evsatro.res.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of titles from a CommonNavigatorAdapter with its indicator beneath. In adjust mode the
 * titles share the width (equally or by text weight); otherwise they keep their own width and the
 * row scrolls, following the selected title.
 */
public class CommonNavigator extends FrameLayout {
    private CommonNavigatorAdapter adapter;
    private boolean adjustMode;
    /**
     * On by default: the row's scroll follows the drag offset, not only the final selection.
     */
    private boolean followTouch = true;
    private TitleLayoutMode titleLayoutMode = TitleLayoutMode.EQUAL;
    private int leftPadding;
    private int rightPadding;
    private HorizontalScrollView scrollView;
    private LinearLayout titleContainer;
    private IPagerIndicator indicator;
    /**
     * Title bounds from the last layout, index for index with titleContainer's children; empty
     * until laid out, which makes scrollTo do nothing.
     */
    private final List<PositionData> positions = new ArrayList<>();
    /**
     * Last selected page, kept even with no adapter so that a later rebuild restores it.
     */
    private int selected;
    /**
     * Rebuilds the whole row whenever the adapter reports a data change.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }
    };

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        if (this.adapter != null) {
            // Stops the old adapter from triggering rebuilds of this view.
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        notifyDataSetChanged();
    }

    /**
     * Takes effect only at the next rebuild, as do the title layout mode and padding setters, so
     * set them before setAdapter.
     */
    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    public void setTitleLayoutMode(TitleLayoutMode titleLayoutMode) {
        this.titleLayoutMode = titleLayoutMode;
    }

    public void setLeftPadding(int leftPadding) {
        this.leftPadding = leftPadding;
    }

    public void setRightPadding(int rightPadding) {
        this.rightPadding = rightPadding;
    }

    /** Whether the row scrolls along while the pages are dragged, not only once one is selected. */
    public void setFollowTouch(boolean followTouch) {
        this.followTouch = followTouch;
    }

    /** Builds the titles and the indicator anew from the adapter. */
    public void notifyDataSetChanged() {
        // Everything, including the scroll view, is recreated; positions is refilled by the next
        // layout.
        removeAllViews();
        positions.clear();
        if (adapter == null) {
            return;
        }
        titleContainer = new LinearLayout(getContext());
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        titleContainer.setPadding(leftPadding, 0, rightPadding, 0);
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = adapter.getTitleView(getContext(), i);
            // An adapter title that is not a View is not added, so it gets no slot in the row.
            if (title instanceof View) {
                LinearLayout.LayoutParams lp;
                if (adjustMode) {
                    // Adjust mode gives each title zero width plus a weight, so the titles split
                    // the row: equally, or by the adapter's text weight in TEXT_PROPORTIONAL mode.
                    float weight = titleLayoutMode == TitleLayoutMode.TEXT_PROPORTIONAL ? adapter.getTitleTextWeight(getContext(), i) : 1;
                    lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, weight);
                } else {
                    lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                }
                titleContainer.addView((View) title, lp);
            }
        }
        FrameLayout content = new FrameLayout(getContext());
        // The indicator overlays the titles in the same FrameLayout, so it shares their
        // coordinates.
        content.addView(titleContainer, new LayoutParams(adjustMode ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicator = adapter.getIndicator(getContext());
        if (indicator instanceof View) {
            content.addView((View) indicator, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (adjustMode) {
            scrollView = null;
            addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            scrollView = new HorizontalScrollView(getContext());
            scrollView.setHorizontalScrollBarEnabled(false);
            // fillViewport stretches the content to at least the visible width when the titles are
            // narrower than the view.
            scrollView.setFillViewport(true);
            scrollView.addView(content, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            addView(scrollView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Clamps to the new count: 5 with three titles becomes 2, and any value with no titles
        // becomes 0.
        selected = Math.max(0, Math.min(selected, count - 1));
        // Reapplies the selected state to the newly built titles.
        onPageSelected(selected);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (titleContainer == null) {
            return;
        }
        // Bounds are read after the children are laid out, so they are in titleContainer's
        // coordinates.
        positions.clear();
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            View v = titleContainer.getChildAt(i);
            PositionData data = new PositionData();
            data.left = v.getLeft();
            data.top = v.getTop();
            data.right = v.getRight();
            data.bottom = v.getBottom();
            TextView text = v instanceof TextView ? (TextView) v : null;
            // The content spans the text width centred on the title, or the whole title when it is
            // not a TextView: if horizontalCenter() gives 150 and the text measures 40, the
            // content runs from 130 to 170.
            int textWidth = text != null ? (int) text.getPaint().measureText(text.getText().toString()) : v.getWidth();
            data.contentLeft = data.horizontalCenter() - textWidth / 2;
            data.contentRight = data.contentLeft + textWidth;
            positions.add(data);
        }
        if (indicator != null) {
            indicator.onPositionDataProvide(positions);
            // The indicator is placed on the selected title again at each layout, since the
            // positions may have changed.
            indicator.onPageSelected(selected);
        }
        // Centres the selected title now that positions exist.
        scrollTo(selected, 0);
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        // While the last page scrolls there is no next title, so only the current one leaves.
        IPagerTitleView current = titleAt(position);
        IPagerTitleView next = titleAt(position + 1);
        if (current != null) {
            current.onLeave(position, count, positionOffset, true);
        }
        if (next != null) {
            next.onEnter(position + 1, count, positionOffset, true);
        }
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        if (followTouch) {
            scrollTo(position, positionOffset);
        }
    }

    public void onPageSelected(int position) {
        // Stored before the adapter check, so a selection made before setAdapter is kept.
        selected = position;
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = titleAt(i);
            if (title != null) {
                if (i == position) {
                    title.onSelected(i, count);
                } else {
                    title.onDeselected(i, count);
                }
            }
        }
        if (indicator != null) {
            indicator.onPageSelected(position);
        }
        // An offset of 0 centres the selected title itself.
        scrollTo(position, 0);
    }

    private IPagerTitleView titleAt(int index) {
        // Returns null for an index outside the row, before the first build, or for a child that
        // is not an IPagerTitleView.
        if (titleContainer == null || index < 0 || index >= titleContainer.getChildCount()) {
            return null;
        }
        View v = titleContainer.getChildAt(index);
        return v instanceof IPagerTitleView ? (IPagerTitleView) v : null;
    }

    private void scrollTo(int position, float offset) {
        // Only the scrolling mode has a scroll view; adjust mode and a row not yet laid out return
        // here.
        if (scrollView == null || position < 0 || position >= positions.size()) {
            return;
        }
        PositionData current = positions.get(position);
        // The last title has no next title, so it pairs with itself and the offset has no effect.
        PositionData next = position + 1 < positions.size() ? positions.get(position + 1) : current;
        // Moves the centre linearly toward the next title: centres 100 and 300 at offset 0.25 give
        // 150, so a 360-pixel-wide view scrolls to -30, which HorizontalScrollView clamps to 0.
        float center = current.horizontalCenter() + (next.horizontalCenter() - current.horizontalCenter()) * offset;
        scrollView.scrollTo((int) (center - scrollView.getWidth() / 2f), 0);
    }
}
