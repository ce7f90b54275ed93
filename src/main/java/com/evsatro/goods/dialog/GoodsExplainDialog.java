/*
 * Bottom sheet explaining two goods guarantees; each explanation card is shown only when the
 * matching flag on the goods details entity is set. onCreate sets the layout, docks the window to
 * the bottom at full width, wires the close button, then toggles the cards. When the compensation
 * card is shown, setAgreement turns part of its explanation text into a link that navigates
 * through ARouter and closes the sheet.
 */
package com.evsatro.goods.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.core.entity.GoodsDetailsEntity;
import com.evsatro.res.R;

public class GoodsExplainDialog extends Dialog {


    private ImageView safeBuyIdentificationCard;
    private ImageView buyAndCoverCard;
    private TextView safeBuyExplain;
    private TextView buyAndCoverExplain;
    private GoodsDetailsEntity goodsDetailsEntity;
    private Context context;


    public GoodsExplainDialog(Context context, GoodsDetailsEntity goodsDetailsEntity) {
        super(context, R.style.DialogStyle);
        this.goodsDetailsEntity = goodsDetailsEntity;
        this.context = context;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.evsatro.goods.R.layout.dialog_goods_explain);


        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setWindowAnimations(R.style.PickerAnim);


        findViewById(com.evsatro.goods.R.id.dialog_close).setOnClickListener((view) -> {
            dismiss();
        });
        safeBuyIdentificationCard = findViewById(com.evsatro.goods.R.id.safeBuyIdentificationCard);
        buyAndCoverCard = findViewById(com.evsatro.goods.R.id.buyAndCoverCard);
        safeBuyExplain = findViewById(com.evsatro.goods.R.id.safeBuyExplain);
        buyAndCoverExplain = findViewById(com.evsatro.goods.R.id.buyAndCoverExplain);
        // With a null entity, both cards keep the visibility set in the layout.
        if (goodsDetailsEntity != null) {
            if (goodsDetailsEntity.isConfidenceBuy()) {
                safeBuyIdentificationCard.setVisibility(View.VISIBLE);
                safeBuyExplain.setVisibility(View.VISIBLE);
            } else {
                safeBuyIdentificationCard.setVisibility(View.GONE);
                safeBuyExplain.setVisibility(View.GONE);
            }


            // The link is built only when this text is visible, since setAgreement rewrites the
            // text view's content.
            if (goodsDetailsEntity.isCompensation()) {
                buyAndCoverCard.setVisibility(View.VISIBLE);
                buyAndCoverExplain.setVisibility(View.VISIBLE);
                setAgreement();
            } else {
                buyAndCoverCard.setVisibility(View.GONE);
                buyAndCoverExplain.setVisibility(View.GONE);
            }


        }
    }


    private void setAgreement() {
        // The link is taken from the layout's own string: the six characters after the first
        // marker character. A marker at index 10 spans 11 to 17, and if the marker is absent,
        // indexOf gives -1 and the span covers characters 0 to 6.
        String agreement = buyAndCoverExplain.getText().toString();
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        //创建String类型的文本并对不同部分进行着色的标记
        spannableString.append(agreement);
        int index = agreement.indexOf("情");

        spannableString.setSpan(new ClickableSpan() {
            // 此处的单击事件是点击文字时触发的
            @Override
            public void onClick(View widget) {
                // Navigates through ARouter with a title extra and a url extra, then dismisses the
                // sheet.
                ARouter.getInstance().build("/other/H5Web").withString("title", "安全保障").withString("url", "https://m7.shop.example/home/single/safeguard").navigation();
                dismiss();
            }

            //颜色与下划线在这部分更改
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(context.getResources().getColor(com.evsatro.sign.R.color.color0082FF));
                ds.setUnderlineText(false);
            }

        }, index + 1, index + 7, 0);
        // LinkMovementMethod routes taps on the text to the ClickableSpan; without it the link is
        // drawn but does nothing.
        buyAndCoverExplain.setMovementMethod(LinkMovementMethod.getInstance());
        buyAndCoverExplain.setText(spannableString, TextView.BufferType.SPANNABLE);
    }

}
