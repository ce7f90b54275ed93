/*
 * Shows a bottom-anchored, full-width explanation sheet with a title, a rich-text detail body, an
 * optional attention-items section and an optional add-service button. Callers pass the item
 * position and whether to show the bottom section to the constructor. They must call initData
 * before show(), because onCreate reads the stored title and texts once while it builds the views.
 * A tap on the add-service button reports the stored position back through the listener and closes
 * the sheet.
 */
package com.evsatro.res.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evsatro.core.utils.ConvertUtils;
import com.evsatro.core.utils.ScreenUtils;
import com.evsatro.res.R;
import com.evsatro.res.richtext.RichText;

/**
 * 付费相关说明
 */
public class ServiceExplainDialog extends Dialog {

    private Context context;

    /**
     * Overwritten by the constructor, and used only as the value passed back through
     * selectAddValue.
     */
    private int position = -1;


    private LinearLayout add_service_linear;

    private TextView add_service;

    private TextView text_content;

    private TextView buy_notice_title;
    private TextView pay_attention_to_text;

    private TextView attentionItems_content;


    private OnServiceExplaninListener onServiceExplaninListener;

    private String title;

    private String detail;

    private String attentionItems;

    private boolean showBottom;

    public void setOnServiceExplaninListenerListener(OnServiceExplaninListener onServiceExplaninListener) {
        this.onServiceExplaninListener = onServiceExplaninListener;
    }

    /**
     * Must run before the dialog is first shown, because later calls do not update views that
     * onCreate has already filled.
     */
    public void initData(String title, String detail, String attentionItems) {
        this.title = title;
        this.detail = detail;
        this.attentionItems = attentionItems;
    }

    public ServiceExplainDialog(Context context, int position, boolean showBottom) {
        super(context, R.style.DialogStyle);
        // Prepares RichText's cache directory before onCreate renders anything.
        RichText.initCacheDir(context);
        this.context = context;
        this.position = position;
        this.showBottom = showBottom;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_service_explain);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);

        buy_notice_title = findViewById(R.id.buy_notice_title);
        add_service = findViewById(R.id.add_service);
        text_content = findViewById(R.id.text_content);
        attentionItems_content = findViewById(R.id.attentionItems_content);
        add_service_linear = findViewById(R.id.add_service_linear);
        pay_attention_to_text = findViewById(R.id.pay_attention_to_text);

        buy_notice_title.setText(title);
        // Only switches the section to visible; when showBottom is false, its visibility is left
        // as the layout defines it.
        if (showBottom) {
            add_service_linear.setVisibility(View.VISIBLE);
        }

        findViewById(R.id.buy_notice_close)
                .setOnClickListener(v -> dismiss());

        // A null or empty detail skips both the rendering and the height adjustment, leaving
        // text_content as the layout has it.
        if (!TextUtils.isEmpty(detail)) {
            RichText.from(detail)
                    .bind(context)
                    .showBorder(false)
                    .placeHolder((holder, config, target) -> {
                        return context.getResources().getDrawable(R.drawable.style_f4f4f4_round10);
                    })
                    .size(Integer.MAX_VALUE, Integer.MIN_VALUE)
                    .into(text_content);
            //适配高度
            ScreenUtils.resetViewHeight(text_content, ConvertUtils.dp2px(34));
        }

        // The heading and the content view become visible only when attention items are present.
        if (!TextUtils.isEmpty(attentionItems)) {
            attentionItems_content.setVisibility(View.VISIBLE);
            pay_attention_to_text.setVisibility(View.VISIBLE);
            RichText.from(attentionItems)
                    .bind(context)
                    .showBorder(false)
                    .placeHolder((holder, config, target) -> {
                        return context.getResources().getDrawable(R.drawable.style_f4f4f4_round10);
                    })
                    .size(Integer.MAX_VALUE, Integer.MIN_VALUE)
                    .into(attentionItems_content);
        }
        // With no listener set, a tap neither reports the position nor dismisses, so the sheet
        // stays open.
        add_service.setOnClickListener(v -> {
            if (onServiceExplaninListener != null) {
                onServiceExplaninListener.selectAddValue(position);
                dismiss();
            }
        });
    }

    public interface OnServiceExplaninListener {
        void selectAddValue(int position);
    }

}
