/*
 * Fills a twelve-entry value list and shows it in a grid through an inner adapter, so grid
 * position, list index and key meaning line up. The list holds digits 1 to 9, an empty entry, 0
 * and another empty entry. The adapter draws the delete position as an icon and every other
 * position as a text key labelled from the list, which leaves the blank key with empty text. No
 * click listener is set here; getGridView() and getValueList() let the owner handle clicks.
 */
package com.evsatro.other.ui.customView.pswkeyboard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.evsatro.other.R;
import com.evsatro.other.databinding.GridItemVirtualKeyboardBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Numeric keypad of the password popup: a 3 x 4 grid of 1-9, a blank key, 0 and delete, with a
 * back bar above it.
 */
public class VirtualKeyboardView extends RelativeLayout {

    /** Position of the delete key in the grid. */
    public static final int KEY_DELETE = 11;
    /** Position of the blank key left of 0. */
    public static final int KEY_BLANK = 9;

    private final GridView gridView;
    private final RelativeLayout layoutBack;
    /**
     * Index i holds the label of grid position i. KEY_BLANK (9) and KEY_DELETE (11) both map to
     * empty strings, and index 10 holds "0".
     */
    private final List<String> valueList = new ArrayList<>();

    public VirtualKeyboardView(Context context) {
        this(context, null);
    }

    public VirtualKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_virtual_keyboard, this, true);
        gridView = view.findViewById(R.id.gv_keybord);
        layoutBack = view.findViewById(R.id.layoutBack);
        // Positions 0 to 8 get the labels "1" to "9".
        for (int i = 1; i <= 9; i++) {
            valueList.add(String.valueOf(i));
        }
        valueList.add("");
        valueList.add("0");
        valueList.add("");
        gridView.setAdapter(new KeyboardAdapter());
    }

    public RelativeLayout getLayoutBack() {
        return layoutBack;
    }

    public GridView getGridView() {
        return gridView;
    }

    public List<String> getValueList() {
        return valueList;
    }

    private class KeyboardAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return valueList.size();
        }

        @Override
        public Object getItem(int position) {
            return valueList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled cells are rebound rather than inflated again. Both visibilities are set on
            // every call because a recycled cell may have shown the delete key before.
            GridItemVirtualKeyboardBinding item = convertView == null
                    ? GridItemVirtualKeyboardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
                    : GridItemVirtualKeyboardBinding.bind(convertView);
            boolean delete = position == KEY_DELETE;
            item.btnKeys.setVisibility(delete ? View.GONE : View.VISIBLE);
            item.imgDelete.setVisibility(delete ? View.VISIBLE : View.GONE);
            // The delete cell also gets its empty label, although its text button is hidden.
            item.btnKeys.setText(valueList.get(position));
            return item.getRoot();
        }
    }
}
