/*
 * Lays out a list of data items as clickable TextView labels in wrapping rows, either at their own
 * width or in a fixed number of equal columns chosen by a subclass, and tracks which labels are
 * selected. setLabels builds one child per item, in order, and tags each with its position, so
 * child index, tag and index into labelDatas always agree. Every selection change goes through
 * setSelect, which flips the child's selected state, keeps selectPositions in step and tells the
 * select-change listener. onMeasure and onLayout use the same row-breaking rule, so labels are
 * placed where they were measured.
 */
package com.evsatro.res.labels;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Labels laid out in wrapping rows, each a TextView that may be selected. The select type decides
 * what a click does: NONE selects nothing, SINGLE selects the clicked label alone (a second click
 * clears it), SINGLE_IRREVOCABLY keeps one label selected, MULTI toggles the clicked label up to
 * maxSelect labels (0 = no limit). The click listener is told after the selection changed.
 */
public class LabelsView extends ViewGroup implements View.OnClickListener {

    public enum SelectType {
        NONE, SINGLE, SINGLE_IRREVOCABLY, MULTI
    }

    public interface LabelTextProvider<T> {
        CharSequence getLabelText(TextView label, int position, T data);
    }

    public interface OnLabelClickListener {
        void onLabelClick(TextView label, Object data, int position);
    }

    public interface OnLabelSelectChangeListener {
        void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position);
    }

    /**
     * Items as given to setLabels; index i belongs to child i and to that child's tag i.
     */
    private final List<Object> labelDatas = new ArrayList<>();
    /**
     * Selected positions in the order they were selected, with no duplicates, because setSelect
     * adds a position only on a real change.
     */
    private final List<Integer> selectPositions = new ArrayList<>();
    private SelectType selectType = SelectType.NONE;
    /**
     * Upper bound on selections in MULTI mode; 0 or less means no limit.
     */
    private int maxSelect = 0;
    private OnLabelClickListener labelClickListener;
    private OnLabelSelectChangeListener labelSelectChangeListener;
    /**
     * Space in pixels between labels in a row and between rows, 8dp.
     */
    private final int gap;

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = dp(8);
    }

    /** Columns a row is split into; 0 lays labels out at their own width. */
    protected int getColumns() {
        return 0;
    }

    public void setLabels(List<String> labels) {
        // The default text is the string trimmed of leading and trailing whitespace; the data kept
        // is the untrimmed string.
        setLabels(labels, (label, position, data) -> data.trim());
    }

    public <T> void setLabels(List<T> labels, LabelTextProvider<T> provider) {
        // Old labels, data and selections are dropped directly, so no select-change callbacks fire
        // for the labels removed.
        removeAllViews();
        labelDatas.clear();
        selectPositions.clear();
        // A null list leaves the view empty.
        if (labels != null) {
            for (int i = 0; i < labels.size(); i++) {
                T data = labels.get(i);
                TextView label = newLabel();
                label.setText(provider.getLabelText(label, i, data));
                // onClick reads this tag back to find the label's data and child.
                label.setTag(i);
                label.setOnClickListener(this);
                labelDatas.add(data);
                addView(label);
            }
        }
        // SINGLE_IRREVOCABLY must always have one label selected, so the first one is selected
        // after every rebuild.
        if (selectType == SelectType.SINGLE_IRREVOCABLY && !labelDatas.isEmpty()) {
            setSelect(0, true);
        }
    }

    public void setSelectType(SelectType selectType) {
        this.selectType = selectType;
        // Any change of type, even to the same type, clears the selection and reports each
        // deselection.
        clearAllSelect();
        if (selectType == SelectType.SINGLE_IRREVOCABLY && !labelDatas.isEmpty()) {
            setSelect(0, true);
        }
    }

    public void setMaxSelect(int maxSelect) {
        this.maxSelect = maxSelect;
        // Lowering the limit drops the most recently selected labels until the count fits:
        // selections [2, 0, 5] with a new limit of 1 leave [2].
        if (selectType == SelectType.MULTI && maxSelect > 0) {
            while (selectPositions.size() > maxSelect) {
                setSelect(selectPositions.get(selectPositions.size() - 1), false);
            }
        }
    }

    public void setSelects(List<Integer> positions) {
        if (positions == null) {
            return;
        }
        int[] array = new int[positions.size()];
        for (int i = 0; i < array.length; i++) {
            array[i] = positions.get(i);
        }
        setSelects(array);
    }

    public void setSelects(int... positions) {
        if (selectType == SelectType.NONE || positions == null) {
            return;
        }
        // Valid positions are gathered in the given order, skipping out-of-range ones and
        // duplicates, until the limit is reached: maxSelect for MULTI (no limit if 0), otherwise
        // 1. For example, MULTI with maxSelect 2, four labels and positions {5, 1, 1, 3, 0} gives
        // [1, 3].
        List<Integer> wanted = new ArrayList<>();
        int limit = selectType == SelectType.MULTI ? maxSelect : 1;
        for (int p : positions) {
            if (p >= 0 && p < labelDatas.size() && !wanted.contains(p) && (limit <= 0 || wanted.size() < limit)) {
                wanted.add(p);
            }
        }
        // An empty request would leave SINGLE_IRREVOCABLY with nothing selected, so it is ignored;
        // in SINGLE or MULTI mode it clears the selection.
        if (wanted.isEmpty() && selectType == SelectType.SINGLE_IRREVOCABLY) {
            return;
        }
        // Iterates over a copy because setSelect removes from selectPositions. Unwanted labels are
        // cleared before wanted ones are set, so listeners never see more than the limit selected
        // at once.
        for (Integer p : new ArrayList<>(selectPositions)) {
            if (!wanted.contains(p)) {
                setSelect(p, false);
            }
        }
        for (Integer p : wanted) {
            setSelect(p, true);
        }
    }

    public void clearAllSelect() {
        // Iterates over a copy because setSelect removes from selectPositions during the loop.
        for (Integer p : new ArrayList<>(selectPositions)) {
            setSelect(p, false);
        }
    }

    /** Positions of the selected labels, in the order they were selected. */
    public List<Integer> getSelectLabels() {
        // Returns a copy, so callers cannot change the view's state through it.
        return new ArrayList<>(selectPositions);
    }

    /** Data of the selected labels, in the order they were selected. */
    @SuppressWarnings("unchecked")
    public <T> List<T> getSelectLabelDatas() {
        List<T> list = new ArrayList<>();
        for (Integer p : selectPositions) {
            // Unchecked cast: if the caller asks for a type other than the one the labels were set
            // with, a ClassCastException occurs later, where the element is used.
            list.add((T) labelDatas.get(p));
        }
        return list;
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        this.labelClickListener = listener;
    }

    public void setOnLabelSelectChangeListener(OnLabelSelectChangeListener listener) {
        this.labelSelectChangeListener = listener;
    }

    @Override
    public void onClick(View v) {
        TextView label = (TextView) v;
        // The tag set in setLabels gives the position, which also indexes the child and its data.
        int position = (Integer) label.getTag();
        switch (selectType) {
            case SINGLE:
                // SINGLE: a second click on the selected label clears it; a click on another label
                // replaces the selection.
                if (label.isSelected()) {
                    setSelect(position, false);
                } else {
                    clearAllSelect();
                    setSelect(position, true);
                }
                break;
            case SINGLE_IRREVOCABLY:
                // Clicking the selected label again does nothing, so one label always stays
                // selected.
                if (!label.isSelected()) {
                    clearAllSelect();
                    setSelect(position, true);
                }
                break;
            case MULTI:
                if (label.isSelected()) {
                    setSelect(position, false);
                } else if (maxSelect <= 0 || selectPositions.size() < maxSelect) {
                    setSelect(position, true);
                }
                break;
            default:
                break;
        }
        // Reported after the selection has changed, in every mode, including NONE.
        if (labelClickListener != null) {
            labelClickListener.onLabelClick(label, labelDatas.get(position), position);
        }
    }

    private void setSelect(int position, boolean select) {
        TextView label = (TextView) getChildAt(position);
        // Does nothing when the state already matches, which keeps selectPositions free of
        // duplicates and fires callbacks only on real changes; a position with no child is
        // ignored.
        if (label == null || label.isSelected() == select) {
            return;
        }
        label.setSelected(select);
        if (select) {
            selectPositions.add(position);
        } else {
            // Boxed so that the list removes this value, not the element at that index.
            selectPositions.remove(Integer.valueOf(position));
        }
        if (labelSelectChangeListener != null) {
            labelSelectChangeListener.onLabelSelectChange(label, labelDatas.get(position), select, position);
        }
    }

    private TextView newLabel() {
        TextView label = new TextView(getContext());
        label.setGravity(Gravity.CENTER);
        label.setSingleLine(true);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        label.setPadding(dp(12), dp(6), dp(12), dp(6));
        // A ColorStateList takes the first matching state, so the selected entry comes before the
        // empty fallback set.
        label.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{Color.parseColor("#E60F0F"), Color.parseColor("#333333")}));
        StateListDrawable bg = new StateListDrawable();
        // The empty state set matches every state, so it is added after the selected state.
        bg.addState(new int[]{android.R.attr.state_selected}, shape("#FFF5F5", "#E60F0F"));
        bg.addState(new int[]{}, shape("#F7F7F7", "#F7F7F7"));
        label.setBackground(bg);
        return label;
    }

    private GradientDrawable shape(String fill, String stroke) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(Color.parseColor(fill));
        // The stroke is half a dp plus one pixel, rounded down: dp(1) of 3 at density 3 gives 2
        // pixels, and dp(1) of 1 at density 1 gives 1.
        d.setStroke(dp(1) / 2 + 1, Color.parseColor(stroke));
        d.setCornerRadius(dp(4));
        return d;
    }

    private int dp(float v) {
        // Adds 0.5 before truncating so the result rounds: 12dp at density 2.625 is 31.5, and
        // adding 0.5 gives 32.
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // With no width bound, free-width labels never wrap and columns get no fixed width.
        boolean unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED;
        int inner = width - getPaddingLeft() - getPaddingRight();
        int columns = getColumns();
        // Equal cells share the inner width left after the gaps: 360 inner pixels, a 22-pixel gap
        // and 3 columns give (360 - 44) / 3 = 105.
        int cellWidth = columns > 0 && !unbounded ? (inner - gap * (columns - 1)) / columns : 0;
        int x = 0, rowHeight = 0, height = 0, maxRight = 0, inRow = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Column mode forces each label to the cell width; otherwise a label may be at most
            // the inner width, or any width when the width is unbounded.
            int childWidthSpec = cellWidth > 0 ? MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(unbounded ? 0 : inner, unbounded ? MeasureSpec.UNSPECIFIED : MeasureSpec.AT_MOST);
            // Height is left free, so each label takes its own height and each row takes the
            // height of its tallest label.
            child.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int w = child.getMeasuredWidth();
            // A row is never broken before its first label, so a label wider than the row sits
            // alone on it. Column mode breaks after getColumns labels; free mode breaks when the
            // gap plus the label would pass the inner width.
            boolean newRow = inRow > 0 && (columns > 0 ? inRow == columns : !unbounded && x + gap + w > inner);
            if (newRow) {
                height += rowHeight + gap;
                x = 0;
                rowHeight = 0;
                inRow = 0;
            }
            x += (inRow > 0 ? gap : 0) + w;
            inRow++;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            // Width of the widest row so far, used when the parent does not fix the width.
            maxRight = Math.max(maxRight, x);
        }
        height += rowHeight + getPaddingTop() + getPaddingBottom();
        // An EXACTLY width is kept as given; otherwise the view reports the widest row plus
        // padding.
        int measuredWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY ? width
                : maxRight + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(measuredWidth, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int inner = r - l - getPaddingLeft() - getPaddingRight();
        int columns = getColumns();
        int x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0, inRow = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            // Must match the rule in onMeasure, or the rows would not match the measured height;
            // both methods skip GONE children.
            boolean newRow = inRow > 0 && (columns > 0 ? inRow == columns : x + gap + w > getPaddingLeft() + inner);
            if (newRow) {
                x = getPaddingLeft();
                y += rowHeight + gap;
                rowHeight = 0;
                inRow = 0;
            }
            if (inRow > 0) {
                x += gap;
            }
            child.layout(x, y, x + w, y + child.getMeasuredHeight());
            x += w;
            inRow++;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }
}
