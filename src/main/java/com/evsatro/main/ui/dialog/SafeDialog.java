/*
 * Shows a centered, full-width dialog with a looked-up number, its result name and the current
 * time. The cancel button and the close image both dismiss it. Number and result are filled only
 * when an entity was given, while the time is always set.
 */
package com.evsatro.main.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evsatro.core.utils.DateUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.main.R;
import com.evsatro.main.entity.BlackQueryEntity;

public class SafeDialog extends Dialog {

    private BlackQueryEntity mEntities;
    private String mNumber;
    private TextView numberText;
    private TextView queryResult;
    private TextView timeText;
    /**
     * The entity may be null; the number is displayed only when it is non-null.
     */
    public SafeDialog(@NonNull Context context, BlackQueryEntity entity, String number) {
        super(context, R.style.DialogStyle);
        this.mEntities = entity;
        this.mNumber = number;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_safe);
        Window window = getWindow();
        // 设置居中对齐
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT; // 设置宽度
        window.setAttributes(lp);

        findViewById(R.id.btnCancel).setOnClickListener(v -> {
            dismiss();
        });

        findViewById(R.id.imgClose).setOnClickListener(v -> dismiss());

        numberText = findViewById(R.id.number);
        queryResult = findViewById(R.id.queryResult);
        timeText = findViewById(R.id.timeText);
        // With a null entity, or an empty result name, those views keep the text set in the
        // layout.
        if (mEntities != null) {
            numberText.setText(mNumber);
            if (!StringUtils.isEmpty(mEntities.getResultName()))
                queryResult.setText(mEntities.getResultName());
        }

        // The time is taken when the dialog is created and formatted in DateUtils' default format.
        timeText.setText(DateUtils.stampToDate(System.currentTimeMillis() + ""));
    }
}
