/*
 * Shows a purchase agreement dialog whose text links three named notices, with agree and disagree
 * buttons that report the choice through AgreeClickListener. The constructor does all the setup:
 * it sets the content, attaches the spans and sizes the window. Tapping a notice maps its title to
 * a numeric rich-text id, fetches that text with bargainRule and, if the content is not empty,
 * opens it in a BuyNoticeDialog.
 */
package com.evsatro.goods.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evsatro.base.common.RichTextEntity;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.goods.R;
import com.evsatro.goods.dialog.BuyNoticeDialog;
import com.evsatro.res.magicindicator.buildins.UIUtil;
import com.evsatro.sign.base.SignApiService;

import java.util.HashMap;
import java.util.Map;

public class PayAgreementDialog extends Dialog {

    // 购买承诺协议
    private TextView tv_agreement_content;
    // 不同意
    private TextView tv_disagree;
    // 同意
    private TextView tv_agree;

    /**
     * A new instance is created on every successful fetch; earlier instances are not dismissed
     * here.
     */
    private BuyNoticeDialog buyNoticeDialog;
    private Context context;

    public interface AgreeClickListener {
        void onTvClick(boolean isAgree);
    }

    public AgreeClickListener agreeClickListener;

    public PayAgreementDialog(Context context) {
        // Theme 0 makes Dialog fall back to the default dialog theme of the context.
        this(context, 0);
        this.context = context;
    }

    public PayAgreementDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;

        // Runs inside the constructor, so the views exist as soon as the object is built, and
        // setAgreeClickListener can be called any time before a tap.
        initView();
        setCancelable(false);
        // Neither back nor an outside touch closes the dialog, so it ends only through
        // agreeClickListener.
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null) {
            // A transparent window background lets the layout's own background show instead of the
            // default dialog frame.
            window.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams lp = window.getAttributes();
            if (lp != null) {
                // The width is the screen width minus dip2px(context, 64), and the height follows
                // the content.
                lp.width = UIUtil.getScreenWidth(context) - UIUtil.dip2px(context, 64);
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(lp);
            }
        }
    }

    private void initView() {
        setContentView(R.layout.dialog_pay_agreement);
        tv_agreement_content = findViewById(R.id.tv_agreement_content);
        tv_disagree = findViewById(R.id.tv_disagree);
        tv_agree = findViewById(R.id.tv_agree);

        setAgreement();

        // Without a listener neither button dismisses the dialog, and because the dialog is not
        // cancelable it then stays open.
        tv_agree.setOnClickListener(v -> {
            if (agreeClickListener != null) {
                agreeClickListener.onTvClick(true);
                dismiss();
            }
        });

        tv_disagree.setOnClickListener(v -> {
            if (agreeClickListener != null) {
                agreeClickListener.onTvClick(false);
                dismiss();
            }
        });
    }

    private void setAgreement() {
        String agreements[] = {"《购买须知》", "《支付须知》", "《承保告知书》"};
        String agreementContent = "提交订单即代表您已阅读并同意签署本平台的《购买须知》《支付须知》《承保告知书》";
        SpannableString spannableString = new SpannableString(agreementContent);

        // indexOf finds the first occurrence, and each title appears once in the sentence; a title
        // missing from it would get no span.
        for (String agreement : agreements) {
            int agreementStartIndex = agreementContent.indexOf(agreement);
            if (agreementStartIndex != -1) {
                // The colour comes from this ForegroundColorSpan, because the ClickableSpan below
                // overrides updateDrawState without calling super and so skips the default link
                // colour and underline.
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#2F96ED")),
                        agreementStartIndex, agreementStartIndex + agreement.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        // The bracketed span title is mapped back to a bare name here, and
                        // openAgreement maps that name to an id.
                        if (agreement.equals("《购买须知》")) {
                            openAgreement("购买须知");
                        } else if (agreement.equals("《支付须知》")) {
                            openAgreement("支付须知");
                        } else if (agreement.equals("《承保告知书》")) {
                            openAgreement("承保告知书");
                        }
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint drawState) {
                        drawState.setUnderlineText(false);
                    }
                }, agreementStartIndex, agreementStartIndex + agreement.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        tv_agreement_content.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight hides the tint that LinkMovementMethod draws over a tapped span.
        tv_agreement_content.setHighlightColor(Color.TRANSPARENT);
        tv_agreement_content.setText(spannableString);
    }

    private void openAgreement(String title) {
        if (title.equals("购买须知")) {
            promiseRichTextDetails(41);
        } else if (title.equals("支付须知")) {
            promiseRichTextDetails(46);
        } else if (title.equals("承保告知书")) {
            promiseRichTextDetails(47);
        }
    }

    public void setAgreeClickListener(AgreeClickListener agreeClickListener) {
        this.agreeClickListener = agreeClickListener;
    }

    /**
     * 弹窗展示
     * 41-购买须知 46-支付须知 47-承保告知书
     */
    public void promiseRichTextDetails(int id) {
        // Sends {id} through bargainRule. On a result the id is mapped back to its title, so 46
        // gives the payment notice, and any other id gives an empty title.
        CommonRequest request = new CommonRequest();
        Map<String, Object> params = new HashMap();
        params.put("id", id);
        request.setAction(params);
        RetrofitClient.getInstance().create(SignApiService.class)
                .bargainRule(request)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<RichTextEntity>() {

                    @Override
                    public void onResult(RichTextEntity entity) {
                        // Stops the shared loading indicator. onError is not overridden here, so
                        // failures get ApiDisposableObserver's default error handling.
                        Loading.stopLoading();
                        // Null or empty content opens no dialog.
                        if (entity != null && StringUtils.isNotEmpty(entity.getContent())) {
                            String title = id == 41 ? "购买须知" : id == 46 ? "支付须知" : id == 47 ? "承保告知书" : "";
                            buyNoticeDialog = new BuyNoticeDialog(context);
                            buyNoticeDialog.initData(title, entity.getContent());
                            buyNoticeDialog.show();
                        }
                    }
                });
    }
}
