package com.evsatro.goods;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** What the rows of a list show, each bound as the list binds it, all the texts of a view, and tapping a text or a row. */
final class Views {

    private Views() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static List<String> rowTexts(RecyclerView list, int textId) {
        List<String> texts = new ArrayList<>();
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            View text = holder.itemView.findViewById(textId);
            if (text instanceof TextView) {
                texts.add(((TextView) text).getText().toString());
            }
        }
        return texts;
    }

    /** The row showing the text, bound as the list binds it (null for none). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static View row(RecyclerView list, String text) {
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            if (allText(holder.itemView).contains(text)) {
                return holder.itemView;
            }
        }
        return null;
    }

    /** Types into every input of the form list's row that shows this title. */
    static void type(RecyclerView list, String title, String text) {
        View row = row(list, title);
        if (row == null) {
            throw new AssertionError("no row shows " + title);
        }
        typeInto(row, text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void typeInto(View view, String text) {
        if (view instanceof EditText) {
            ((EditText) view).setText(text);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                typeInto(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    /** Taps the row showing this text, as the game list takes taps (on its own touch listener). */
    static void tapRow(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (allText(row).contains(text)) {
                ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
                float x = row.getX() + row.getWidth() / 2f;
                float y = row.getY() + row.getHeight() / 2f;
                list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
                list.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** The texts of a view and its descendants, in order, one line each. */
    static String allText(View view) {
        StringBuilder text = new StringBuilder();
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                text.append(allText(group.getChildAt(i)));
            }
        }
        return text.toString();
    }

    /** Taps the view showing this text, through its nearest clickable ancestor. */
    static void clickText(View root, String text) {
        View view = withText(root, text);
        while (view != null && !view.hasOnClickListeners()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        if (view == null) {
            throw new AssertionError("nothing to tap shows " + text);
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
