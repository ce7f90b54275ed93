/*
 * Shows the account cancellation screen. Setup asks the view model to run the cancellation check
 * and load rich-text content 108, which arrives on uc.loading and is rendered into textContent.
 * The agreement link requests content 54, which the view model opens on another route. The cancel
 * button acts only when the checkbox is selected, and it picks a dialog from whatever the check
 * has stored in listStr.
 */
package com.evsatro.user.ui.activity.cancellation;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;
import com.evsatro.res.richtext.RichText;
import com.evsatro.user.BR;
import com.evsatro.user.R;
import com.evsatro.user.databinding.ActivityCancellationBinding;
import com.evsatro.user.ui.dialog.CancelCertificationDialog;
import com.evsatro.user.ui.dialog.CancellationDialog;

public class CancellationActivity extends BaseActivity<ActivityCancellationBinding, CancellationViewModel> {
    @Override
    public void initParam() {
        // Lets ARouter fill any route-injected fields of this activity before the UI is built.
        ARouter.getInstance().inject(this);
    }


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_cancellation;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi() {
        // richTextDetails shows its loading indicator on getActivity(), so the context and
        // activity must be set before the two requests below.
        viewModel.setContext(mContext);
        viewModel.setActivity(mActivity);
        //检测注销可申请
        viewModel.logoutCheck();
        //获取富文本内容
        viewModel.richTextDetails(108);
        binding.tbCancellation.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }
        });
        binding.tbCancellation.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }
        });
        // The view's selected state is the only record of agreement. Each tap flips it and swaps
        // the check icon and the cancel button's background to match, and the cancel handler reads
        // isSelected() directly.
        binding.ivDoYouAgree.setOnClickListener(v -> {
            if (binding.ivDoYouAgree.isSelected()) {
                binding.ivDoYouAgree.setSelected(false);
                binding.ivDoYouAgree.setImageResource(R.mipmap.icon_checked_normal);
                binding.tvCancelImmediately.setBackground(ContextCompat.getDrawable(this, R.drawable.style_66e60f0f_round12));
            } else {
                binding.ivDoYouAgree.setSelected(true);
                binding.ivDoYouAgree.setImageResource(R.mipmap.icon_checked);
                binding.tvCancelImmediately.setBackground(ContextCompat.getDrawable(this, R.drawable.style_e60f0f_round12));
            }
        });
        // The span starts at index 7, where the bracketed agreement title begins, and runs to the
        // end, so only the title is tappable; changing the text means updating that offset.
        SpannableString spannableString = new SpannableString("我已阅读并同意《注销协议》");
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                viewModel.richTextDetails(54);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                //修改颜色
                ds.setColor(ContextCompat.getColor(mContext, R.color.color0082FF));
                //去除下划线
                ds.setUnderlineText(false);
            }
        }, 7, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvDoYouAgree.setText(spannableString);
        // LinkMovementMethod is what makes the ClickableSpan receive taps, and the transparent
        // highlight hides the press color on the link.
        binding.tvDoYouAgree.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvDoYouAgree.setHighlightColor(ContextCompat.getColor(this, android.R.color.transparent));

        binding.tvCancelImmediately.setOnClickListener(v -> {
            if (binding.ivDoYouAgree.isSelected()) {
                // listStr stays null until logoutCheck returns a non-empty list. A null or empty
                // value, including a tap before the check answers, opens
                // CancelCertificationDialog, while any stored strings are listed in
                // CancellationDialog.
                if (null == viewModel.listStr.get() || viewModel.listStr.get().size() <= 0) {
                    CancelCertificationDialog dialog = new CancelCertificationDialog(mContext, mActivity);
                    dialog.show();
                } else {
                    CancellationDialog dialog = new CancellationDialog(mContext);
                    dialog.setListContent(viewModel.listStr.get());
                    dialog.show();
                }

            } else {
                Toaster.show("请先勾选同意协议");
            }
        });

    }

    @Override
    public void initViewObservable() {
        viewModel.uc.loading.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                // The event is untyped, so the value is cast to String, which is what the view
                // model posts for content 108; empty strings are not rendered.
                if (!TextUtils.isEmpty((String) o)) {
                    RichText.from((String) o).bind(mContext).showBorder(false).
                            placeHolder((bp, own, textView) -> getResources().getDrawable(R.drawable.style_f4f4f4_round10))
                            .size(Integer.MAX_VALUE, Integer.MIN_VALUE).into(binding.textContent);
                }
            }
        });
    }
}
