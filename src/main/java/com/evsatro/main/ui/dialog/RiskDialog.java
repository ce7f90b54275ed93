/*
 * Shows a centered, full-width dialog for a number that was looked up, with the result name, an
 * info text and the current time. The cancel button and the close image both dismiss it. Number,
 * result and info are filled only when an entity was given, while the time is always set.
 */
package com.evsatro.main.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evsatro.core.utils.DateUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.main.R;
import com.evsatro.main.entity.BlackQueryEntity;

public class RiskDialog extends Dialog {

    private Button btnCancel;

    private BlackQueryEntity mEntities;
    private String mNumber;
    private TextView numberText;
    private TextView queryResult;
    private TextView timeText;
    private TextView shield;

    /**
     * The entity may be null; the number is shown only when the entity is non-null.
     */
    public RiskDialog(@NonNull Context context, BlackQueryEntity entity, String number) {
        super(context, R.style.DialogStyle);
        this.mEntities = entity;
        this.mNumber = number;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_risk);
        Window window = getWindow();
        // 设置居中对齐
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT; // 设置宽度
        window.setAttributes(lp);

        shield = findViewById(R.id.shield);
        numberText = findViewById(R.id.number);
        queryResult = findViewById(R.id.queryResult);
        timeText = findViewById(R.id.timeText);
        shield = findViewById(R.id.shield);

        findViewById(R.id.btnCancel).setOnClickListener(v -> dismiss());

        findViewById(R.id.imgClose).setOnClickListener(v -> dismiss());

        // With a null entity, the number, result and info views keep the text set in the layout.
        if (mEntities != null) {
            numberText.setText(mNumber);
            // An empty result name or info leaves that view's layout text unchanged.
            if (!StringUtils.isEmpty(mEntities.getResultName()))
                queryResult.setText(mEntities.getResultName());
            if (!StringUtils.isEmpty(mEntities.getInfo()))
                shield.setText(mEntities.getInfo());
        }
        // The time is the moment the dialog is created, in DateUtils' default format, not a time
        // taken from the entity.
        timeText.setText(DateUtils.stampToDate(System.currentTimeMillis() + ""));
    }
}
