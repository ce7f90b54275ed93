/*
 * Shows a list of strings in a PopupWindow anchored below a view, with at most one popup tracked
 * at a time. show() closes any earlier popup, inflates a new RecyclerView layout bound to a copy
 * of the list, and keeps the popup in a field that its dismiss listener clears. Tapping an item
 * reports the string to the listener and closes the popup.
 */
package com.evsatro.res.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.core.utils.ConvertUtils;
import com.evsatro.res.R;
import com.evsatro.res.dialog.adapter.BottomMoreListAdapter;

import java.util.ArrayList;
import java.util.List;

public class BottomMoreListDialog {
    private final Context mContext;

    private PopupWindow popupWindow;

    private final List<String> list;

    private OnItemClickListener listener;

    public BottomMoreListDialog(Context context, List<String> message) {
        this.mContext = context;
        // The list is copied, so later changes to the caller's list do not reach the popup; null
        // becomes an empty list.
        this.list = message != null ? new ArrayList<>(message) : new ArrayList<>();
    }

    public void addListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void show(View anchorView) {
        // Returns without showing anything when the anchor is not attached to a window.
        if (!anchorView.isAttachedToWindow()) {
            return;
        }
        dismiss();
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_bottom_more_list, null, false);
        bindContent(inflate);
        // The final true makes the popup focusable; together with outside touch enabled, a tap
        // outside closes it.
        PopupWindow newDialog = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        newDialog.setOutsideTouchable(true);
        newDialog.setTouchable(true);
        newDialog.setBackgroundDrawable(new ColorDrawable(0));
        newDialog.setClippingEnabled(true);
        // Clearing the field on dismiss keeps isShowing() and the next show() from seeing a closed
        // popup.
        newDialog.setOnDismissListener(() -> popupWindow = null);
        popupWindow = newDialog;
        // The offsets shift the popup 16dp left and 16dp up from the anchor's bottom-left corner.
        newDialog.showAsDropDown(anchorView, -ConvertUtils.dp2px(16), -ConvertUtils.dp2px(16));
    }

    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        // Nulled even when the popup was already hidden.
        popupWindow = null;
    }

    public boolean isShowing() {
        if (popupWindow != null) {
            return popupWindow.isShowing();
        }
        return false;
    }

    private void bindContent(View inflate) {
        RecyclerView rcContent = inflate.findViewById(R.id.rc_content);
        rcContent.setLayoutManager(new LinearLayoutManager(mContext));
        BottomMoreListAdapter bottomMoreListAdapter = new BottomMoreListAdapter();
        rcContent.setAdapter(bottomMoreListAdapter);
        bottomMoreListAdapter.setData(list);
        bottomMoreListAdapter.setOnItemClickListener(item -> {
            if (listener != null) {
                listener.onItemClick(item);
            }
            dismiss();
        });
    }

    public interface OnItemClickListener {
        void onItemClick(String item);
    }
}
