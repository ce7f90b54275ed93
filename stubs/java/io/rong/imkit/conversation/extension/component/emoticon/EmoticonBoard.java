// Part of the IM kit stand-in: the emoticon board, the pages of the extension modules' emoticon tabs under a row
// of tab icons; what a tab emits is typed into the input box.
package io.rong.imkit.conversation.extension.component.emoticon;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwner;

import java.util.List;

public class EmoticonBoard {
    private final LinearLayout view;
    private final FrameLayout page;
    private final List<IEmoticonTab> tabs;

    public EmoticonBoard(Context context, LifecycleOwner owner, List<IEmoticonTab> tabs, EditText input) {
        this.tabs = tabs;
        view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        page = new FrameLayout(context);
        view.addView(page, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout bar = new LinearLayout(context);
        view.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int size = (int) (40 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < tabs.size(); i++) {
            IEmoticonTab tab = tabs.get(i);
            ImageView icon = new ImageView(context);
            icon.setImageDrawable(tab.obtainTabDrawable(context));
            final int index = i;
            icon.setOnClickListener(v -> select(index));
            bar.addView(icon, new LinearLayout.LayoutParams(size, size));
            if (tab.getEditInfo() != null) {
                tab.getEditInfo().observe(owner, text -> {
                    if (text != null && input != null) input.getText().insert(Math.max(0, input.getSelectionStart()), text);
                });
            }
        }
        if (!tabs.isEmpty()) select(0);
    }

    private void select(int index) {
        page.removeAllViews();
        page.addView(tabs.get(index).obtainTabPager(page.getContext(), page));
        tabs.get(index).onTableSelected(index);
    }

    public View getView() {
        return view;
    }
}
