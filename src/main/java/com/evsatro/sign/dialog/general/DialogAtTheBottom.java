/*
 * Shows a list of strings as a full-width sheet anchored to the bottom of the screen, with only
 * its top corners rounded. Choosing a row reports that string to this dialog's own listener and
 * then closes the dialog, while the cancel text only closes it. The list is held from construction
 * and handed to a new AtTheAdapter in onCreate, whose row clicks are forwarded here.
 * setOnItemClickListener can be called at any point before a row is tapped, because the listener
 * field is read on each click.
 */
package com.evsatro.sign.dialog.general;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.sign.R;

import java.util.List;

public class DialogAtTheBottom extends Dialog {

    private List<String> list;

    public DialogAtTheBottom(@NonNull Context context, List<String> list) {
        super(context, R.style.DialogStyle);
        this.list = list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_at_the_bottom);
        Window window = getWindow();
        // The transparent window background plus MATCH_PARENT width let the layout's own shape
        // fill the screen edge to edge at the bottom.
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setWindowAnimations(R.style.PickerAnim);

        // 找到根布局
        View rootView = findViewById(R.id.ll_dialog_root);
        // 定义圆角半径
        final float radius = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                12, getContext().getResources().getDisplayMetrics());

        // On a density-3 screen the 12dp radius is 36px, so a 400px-tall root gets a 436px-tall
        // rounded outline and the lower two corners are clipped away.
        rootView.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // 高度多出一个圆角半径，底部圆角落在视图外，只保留顶部圆角
                outline.setRoundRect(0, 0, view.getWidth(), (int) (view.getHeight() + radius), radius);
            }
        });
        // 让Outline生效，必须设置Clip为true
        rootView.setClipToOutline(true);

        // Any exception while wiring the list or the cancel view, such as a view id not found in
        // the layout, is printed and swallowed, leaving the dialog shown without those handlers.
        try {
            RecyclerView rcContent = findViewById(R.id.rc_content);
            rcContent.setLayoutManager(new LinearLayoutManager(getContext()));
            AtTheAdapter atTheAdapter = new AtTheAdapter();
            atTheAdapter.setList(list);
            rcContent.setAdapter(atTheAdapter);
            atTheAdapter.setOnItemClickListener(new AtTheAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(String item) {
                    if (listener != null) {
                        listener.onItemClick(item);
                    }
                    // Dismisses after notifying, whether or not a listener is set.
                    dismiss();
                }
            });
            findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface OnItemClickListener {
        void onItemClick(String item);
    }

    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.listener = onItemClickListener;
    }
}
