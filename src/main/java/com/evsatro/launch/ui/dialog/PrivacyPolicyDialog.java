/*
 * Shows a non-cancellable, centred consent dialog whose body text embeds two tappable phrases and
 * whose two buttons report the user's choice to a registered listener. In onCreate the fixed
 * notice is wrapped in a SpannableStringBuilder, and a ClickableSpan is placed over each bracketed
 * title. Tapping either title shows a loading indicator and calls richTextDetails with that
 * document's id. When the request returns a non-null RichTextEntity, the indicator is stopped and
 * the "/other/RichText" route opens with it. The caller decides what agree or disagree means.
 */
package com.evsatro.launch.ui.dialog;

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
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.common.RichTextEntity;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.base.utils.ConstantsTagUtils;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.launch.R;
import com.evsatro.launch.base.LaunchApiService;

import java.util.HashMap;
import java.util.Map;

/**
 * 协议隐私政策
 *
 */
public class PrivacyPolicyDialog extends Dialog {
    private TextView dialog_agreement_text, dialog_agreement_cancel, dialog_agreement_sure;

    /**
     * Both button handlers call this without a check, so setListener must be called before the
     * user can tap a button.
     */
    private OnPrivacyPolicyDialogListener listener;

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public PrivacyPolicyDialog setListener(OnPrivacyPolicyDialogListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Kept for resources, the loading indicator and binding the request to a lifecycle, since the
     * spans and the request run after construction.
     */
    private Context mContext;

    public PrivacyPolicyDialog(Context context) {
        super(context, R.style.DialogStyle);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_privacy_policy);
        // Back presses and outside taps do not close the dialog, so it closes only through what
        // the listener does.
        setCancelable(false);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The dialog is 80% of the screen width, truncated to int; for example a 1080 px screen
        // gives 864 px.
        attributes.width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.8);
        window.setAttributes(attributes);

        SpannableStringBuilder spanStr = new SpannableStringBuilder();
        String s = "欢迎使用星禾账号！\n我们将通过《服务协议》和《隐私政策》帮助您了解我们为您提供的服务、我们将如何处理个人信息以及您享有的权力。我们会严格按照相关法律法规要求，采取各种安全措施来保护您的个人信息。\n点击“同意”按钮，表示您已知情并同意以上协议和以下约定。\n" +
                "1.为了保障软件的安全运行，我们会申请收集您的设备信息、IP地址、MAC地址。\n" +
                "2.上传或拍摄图片以及进行认证时，需要使用您的存储、相机权限。\n" +
                "3.当您进行包赔认证时，我们需要申请位置信息、通讯录权限。\n" +
                "4.当您使用客服沟通时，为确保本应用处于关闭或后台运行状态下可正常接收到客户端推送的信息，本应用须使用(自启动)能力，将存在一定频率通过系统发送广播唤醒本应用自启动或关联启动行为，是因实现功能及服务所必要的。\n" +
                "5.我们尊重您的选择权，您可以访问、修改、删除您的个人信息并管理您的授权，我们也为您提供注销、投诉渠道。";
        spanStr.append(s);
        String mUserAgreement = "《服务协议》";
        // The phrase must occur in s, because indexOf returning -1 would give setSpan a negative
        // start.
        int userAgreementStart = s.indexOf(mUserAgreement);
        ClickableSpan userAgreementSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Loading.showLoading(mContext);
                richTextDetails(ConstantsTagUtils.getUserAgreementId());
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Draws the link in a fixed colour with no underline, in place of the default link
                // styling.
                ds.setColor(mContext.getResources().getColor(R.color.color0A0A0A));
                ds.setUnderlineText(false);
            }
        };
        spanStr.setSpan(userAgreementSpan, userAgreementStart, userAgreementStart + mUserAgreement.length(), 0);

        String mPrivacyPolicy = "《隐私政策》";
        // The title occurs once in s, so lastIndexOf finds the same position that indexOf would.
        int privacyPolicyStart = s.lastIndexOf(mPrivacyPolicy);
        ClickableSpan privacyPolicySpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Loading.showLoading(mContext);
                richTextDetails(ConstantsTagUtils.getPrivacyId());
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(mContext.getResources().getColor(R.color.color0A0A0A));
                ds.setUnderlineText(false);
            }
        };
        spanStr.setSpan(privacyPolicySpan, privacyPolicyStart, privacyPolicyStart + mPrivacyPolicy.length(), 0);

        dialog_agreement_text = findViewById(R.id.dialog_agreement_text);
        // Without LinkMovementMethod the TextView would not send taps to the ClickableSpans.
        dialog_agreement_text.setMovementMethod(LinkMovementMethod.getInstance());
        dialog_agreement_text.setText(spanStr, TextView.BufferType.SPANNABLE);
        dialog_agreement_cancel = findViewById(R.id.dialog_agreement_cancel);
        dialog_agreement_sure = findViewById(R.id.dialog_agreement_sure);
        dialog_agreement_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onDisAgree();
            }
        });
        dialog_agreement_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onAgree();
            }
        });
    }

    /**
     * 网络请求-获取富文本
     */
    public void richTextDetails(int id) {
        // Wraps the id in a map under the key "id" and sets that map as the request action.
        CommonRequest<Map<String, Integer>> request = new CommonRequest<>();
        Map<String, Integer> params = new HashMap<>();
        params.put("id", id);
        request.setAction(params);
        RetrofitClient.getInstance().create(LaunchApiService.class)
                .richTextDetails(request)
                .compose(RxUtils.bindToLifecycle(mContext))
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) // 异常处理
                .subscribe(new ApiDisposableObserver<RichTextEntity>() {

                    @Override
                    public void onResult(RichTextEntity result) {
                        // The indicator started by the span click is stopped here, in the result
                        // callback.
                        Loading.stopLoading();

                        if (result != null) {
                            // Passes the entity as a Serializable extra, together with an isHide
                            // flag set to true, to the rich-text route.
                            ARouter.getInstance().build("/other/RichText").withSerializable("entity", result).withBoolean("isHide", true).navigation();
                        }
                    }
                });
    }

    /**
     * Implemented by the caller; onAgree runs for the confirm button and onDisAgree for the cancel
     * button.
     */
    public interface OnPrivacyPolicyDialogListener {
        //同意
        void onAgree();

        //不同意
        void onDisAgree();
    }

}
