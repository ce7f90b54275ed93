/*
 * A bottom-anchored dialog that builds its own layout: a bar with cancel, title and confirm above
 * three equal-width wheels for year, month and day. The year wheel covers ten years either side of
 * the current year, and every change of year or month rebuilds the day wheel to hold that month's
 * day count. Confirm maps the wheel indices back to year, 1-based month and day, passes them to
 * the listener and closes.
 */
package com.evsatro.res.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evsatro.res.R;
import com.evsatro.res.wheelview.WheelView;
import com.evsatro.res.wheelview.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * A bottom dialog to pick a date on three wheels (year, month, day; the days follow the month).
 * It opens on today unless set otherwise; 确定 hands the date to the listener.
 */
public class TimePickerCustom extends Dialog {
    /**
     * Years shown before and after the current one; the year wheel has 2 * 10 + 1 = 21 entries.
     */
    private static final int YEARS_AROUND = 10;

    public interface OnTimeSelectListener {
        void onTimeSelect(int year, int month, int day);
    }

    private final int firstYear;
    private final WheelView yearWheel;
    private final WheelView monthWheel;
    private final WheelView dayWheel;

    public TimePickerCustom(Context context, String title, OnTimeSelectListener listener) {
        super(context, R.style.DialogStyle);
        Calendar today = Calendar.getInstance();
        // Year-wheel index i stands for firstYear + i.
        firstYear = today.get(Calendar.YEAR) - YEARS_AROUND;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        TextView cancel = text(context, "取消", "#999999");
        TextView titleView = text(context, title, "#333333");
        TextView sure = text(context, "确定", "#E60F0F");
        bar.addView(cancel);
        // The title takes all spare width, so cancel and confirm sit at the two ends.
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(sure);
        root.addView(bar);
        LinearLayout wheels = new LinearLayout(context);
        yearWheel = new WheelView(context);
        monthWheel = new WheelView(context);
        dayWheel = new WheelView(context);
        for (WheelView wheel : new WheelView[]{yearWheel, monthWheel, dayWheel}) {
            wheel.setCyclic(false);
            wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(wheels);
        yearWheel.setAdapter(new ArrayWheelAdapter<>(numbers(firstYear, firstYear + 2 * YEARS_AROUND, "年")));
        monthWheel.setAdapter(new ArrayWheelAdapter<>(numbers(1, 12, "月")));
        // Rebuilding the day wheel on each year or month change keeps February and 30-day months
        // right.
        yearWheel.setOnValueChangedListener((picker, oldVal, newVal) -> fillDays());
        monthWheel.setOnValueChangedListener((picker, oldVal, newVal) -> fillDays());
        // Year and month go first so the day wheel already has the matching length when the day is
        // set.
        setYearValue(today.get(Calendar.YEAR));
        setMonthValue(today.get(Calendar.MONTH) + 1);
        setDayValue(today.get(Calendar.DAY_OF_MONTH));
        cancel.setOnClickListener(v -> dismiss());
        sure.setOnClickListener(v -> {
            if (listener != null) {
                // Indices are 0-based, so month and day get +1; the year index is added to
                // firstYear.
                listener.onTimeSelect(firstYear + yearWheel.getCurrentItem(), monthWheel.getCurrentItem() + 1, dayWheel.getCurrentItem() + 1);
            }
            dismiss();
        });
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // Full width and content height, at the bottom of the screen.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setYearValue(int year) {
        // Years outside the range snap to the nearest end: with firstYear F, year F - 3 selects
        // index 0.
        yearWheel.setCurrentItem(Math.max(0, Math.min(2 * YEARS_AROUND, year - firstYear)));
        fillDays();
    }

    public void setMonthValue(int month) {
        // Month is 1-based here; 13 becomes index 11.
        monthWheel.setCurrentItem(Math.max(0, Math.min(11, month - 1)));
        fillDays();
    }

    public void setDayValue(int day) {
        dayWheel.setCurrentItem(Math.max(0, Math.min(dayWheel.getMaxValue(), day - 1)));
    }

    private void fillDays() {
        Calendar month = Calendar.getInstance();
        month.clear();
        // Calendar months are 0-based like the wheel index, so the index goes in directly;
        // clearing first leaves no time fields behind.
        month.set(firstYear + yearWheel.getCurrentItem(), monthWheel.getCurrentItem(), 1);
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        int day = dayWheel.getCurrentItem();
        dayWheel.setAdapter(new ArrayWheelAdapter<>(numbers(1, days, "日")));
        // The old day index is kept but capped: day 31 (index 30) becomes index 29, the 30th, when
        // a 30-day month is chosen.
        dayWheel.setCurrentItem(Math.min(day, days - 1));
    }

    private static List<String> numbers(int from, int to, String unit) {
        List<String> list = new ArrayList<>();
        // Inclusive at both ends: numbers(1, 12, "月") gives 12 labels.
        for (int i = from; i <= to; i++) {
            list.add(i + unit);
        }
        return list;
    }

    private static TextView text(Context context, String text, String color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.parseColor(color));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // Fifteen density-independent pixels of padding on every side.
        int padding = (int) (15 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }
}
