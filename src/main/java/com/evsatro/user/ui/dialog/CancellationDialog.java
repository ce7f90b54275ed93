/*
 * Shows a centred dialog, 85% of the screen wide, that lists text lines numbered from 1 and closes
 * on its single button. setListContent must be called before the dialog is first shown, because
 * onCreate reads the list only once.
 */
package com.evsatro.user.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.evsatro.user.R;

import java.util.ArrayList;
import java.util.List;

public class CancellationDialog  extends Dialog {
    private Context mContext;
    private List<String> listContent = new ArrayList<>();

    public CancellationDialog(Context context) {
        super(context, R.style.DialogStyle);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_cancellation);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        // For example, a 1080-pixel-wide screen gives a width of (int) 918.0, which is 918 pixels.
        params.width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.85);
        window.setAttributes(params);

        findViewById(R.id.tv_determine).setOnClickListener(v -> dismiss());

        TextView tvContent = findViewById(R.id.tv_content);
        if(listContent != null && listContent.size() >0){
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < listContent.size(); i++) {
                // The list ["A", "B"] becomes "1、A\n2、B\n", with a trailing newline. An empty list
                // leaves the layout's own text in place.
                stringBuilder.append((i+1) +"、"+listContent.get(i));
                stringBuilder.append("\n");
            }
            tvContent.setText(stringBuilder.toString());
        }
    }

    public void setListContent(List<String> listString){
        // Copies the entries into this dialog's own list, replacing any earlier entries. A null
        // argument makes addAll throw.
        listContent.clear();
        listContent.addAll(listString);
    }
}
