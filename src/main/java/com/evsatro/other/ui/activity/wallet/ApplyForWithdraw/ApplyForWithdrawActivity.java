/*
 * Lets the user type a withdrawal amount on an in-screen numeric keypad, checks it against the
 * available balance, requests a charge for it and confirms the withdrawal with a password. Each
 * keypad click in onClick builds a candidate string from the current text and hands it to
 * setPrice, which trims it to a valid money format, writes it back and calls inputPrice to show or
 * hide the over-balance tip. The confirm key repeats the balance check, shows a loading view and
 * asks the view model for the charge. The singleLiveEvent observer then stops loading and opens
 * the password popup, whose password goes with the amount to viewModel.withDraw.
 */
package com.evsatro.other.ui.activity.wallet.ApplyForWithdraw;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.TextUtils;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.other.BR;
import com.evsatro.other.R;
import com.evsatro.other.databinding.ActivityApplyForBinding;
import com.evsatro.other.enity.PayAccountEntity;
import com.evsatro.other.ui.customView.pswkeyboard.widget.PopEnterPassword;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;

import java.math.BigDecimal;

public class ApplyForWithdrawActivity extends BaseActivity<ActivityApplyForBinding, ApplyForWEithdrawViewModel> implements View.OnClickListener {

    /**
     * Available balance that every entered amount is compared against; it is parsed with new
     * BigDecimal, so it must hold a plain decimal string before the first key press.
     */
    public String amount;

    /**
     * Target account shown at the top; when null the icon and account text keep their layout
     * defaults.
     */
    public PayAccountEntity payAccountEntity;

    @Override
    public void initParam() {
        ARouter.getInstance().inject(this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_apply_for;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.setContext(mContext);
        if (payAccountEntity != null) {
            // Type 1 uses the img_zfb icon and type 3 the bank icon, matching the
            // bindingAccountType 3 sent when a bank card is added; any other type leaves the icon
            // unchanged.
            if (payAccountEntity.getBindingAccountType() == 1) {
                binding.withdrawImg.setBackgroundResource(R.mipmap.img_zfb);
            } else if (payAccountEntity.getBindingAccountType() == 3) {
                binding.withdrawImg.setBackgroundResource(R.mipmap.img_bank);
            }
            // The account number is always read from the alipayAccount field, even for bank cards,
            // because bank card numbers are stored under that same key.
            binding.withdrawCardNum.setText(payAccountEntity.getAlipayAccount() == null ? "" : payAccountEntity.getAlipayAccount());
        }
    }

    @Override
    public void initUi() {
        // Stops the system keyboard from opening, so the only way to enter text is the keypad
        // buttons wired below.
        binding.withdrawInput.setShowSoftInputOnFocus(false);

        binding.withdrawBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                ApplyForWithdrawActivity.this.finish();
            }
        });

        // The custom keypad layout is shown only while the input field has focus.
        binding.withdrawInput.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                binding.withdrawInputLayout.setVisibility(View.VISIBLE);
            } else {
                binding.withdrawInputLayout.setVisibility(View.GONE);
            }
        });
        binding.withdraw1.setOnClickListener(this);
        binding.withdraw2.setOnClickListener(this);
        binding.withdraw3.setOnClickListener(this);
        binding.withdraw4.setOnClickListener(this);
        binding.withdraw5.setOnClickListener(this);
        binding.withdraw6.setOnClickListener(this);
        binding.withdraw7.setOnClickListener(this);
        binding.withdraw8.setOnClickListener(this);
        binding.withdraw9.setOnClickListener(this);
        binding.withdraw0.setOnClickListener(this);
        binding.withdrawD.setOnClickListener(this);
        binding.withdrawDelete.setOnClickListener(this);
        binding.withdrawSure.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Every key works on the whole current text: digits append, then setPrice decides what is
        // actually kept.
        String price = binding.withdrawInput.getText().toString();
        if (v.getId() == R.id.withdraw_1) {
            setPrice(price + "1");
        } else if (v.getId() == R.id.withdraw_2) {
            setPrice(price + "2");
        } else if (v.getId() == R.id.withdraw_3) {
            setPrice(price + "3");
        } else if (v.getId() == R.id.withdraw_4) {
            setPrice(price + "4");
        } else if (v.getId() == R.id.withdraw_5) {
            setPrice(price + "5");
        } else if (v.getId() == R.id.withdraw_6) {
            setPrice(price + "6");
        } else if (v.getId() == R.id.withdraw_7) {
            setPrice(price + "7");
        } else if (v.getId() == R.id.withdraw_8) {
            setPrice(price + "8");
        } else if (v.getId() == R.id.withdraw_9) {
            setPrice(price + "9");
        } else if (v.getId() == R.id.withdraw_0) {
            setPrice(price + "0");
        } else if (v.getId() == R.id.withdraw_d) {
            // Only one decimal point is allowed; a second press is ignored.
            if (!price.contains(".")) {
                setPrice(price + ".");
            }
        } else if (v.getId() == R.id.withdraw_delete) {
            // Delete removes the last character and does nothing on an empty field.
            if (!TextUtils.isEmpty(price)) {
                setPrice(price.substring(0, price.length() - 1));
            }
        } else if (v.getId() == R.id.withdraw_sure) {
            if (TextUtils.isEmpty(price)) {
                Toaster.showShort("请输入提现金额");
                return;
            }
            // Zero written in any of these shapes is refused before reaching the balance check.
            if (price.equals("0.") || price.equals("0.0") || price.equals("0.00") || price.equals("0")) {
                Toaster.showShort("请输入正确的金额");
                return;
            }
            // 去掉末尾的点
            String withAmount = price.substring(price.length() - 1).equals(".") ? price.substring(0, price.length() - 1) : price;
            // A trailing point is dropped first so BigDecimal can parse it; for example "12." with
            // balance "10" gives 12 - 10 = 2, which is above zero, so the insufficient balance
            // toast is shown.
            BigDecimal subAmount = new BigDecimal(withAmount).subtract(new BigDecimal(amount));
            if (subAmount.doubleValue() > 0) {
                Toaster.showShort("余额不足");
                return;
            }

            // 计算手续费
            Loading.showLoading(this);
            // The loading view stays up until the singleLiveEvent observer stops it.
            viewModel.withDrawProcedureCharge(binding.withdrawInput.getText().toString());
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        viewModel.singleLiveEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String pcMoney) {
                Loading.stopLoading();
                // An empty charge string only clears the loading view; the password popup opens
                // only for a non-empty value.
                if (!TextUtils.isEmpty(pcMoney)) {
                    showPayDialog(binding.withdrawInput.getText().toString(), pcMoney);
                }
            }
        });
    }

    /**
     * 设置输入金额
     */
    private void setPrice(String price) {// 限制长度
        // Input longer than 12 characters is rejected and the field keeps its previous text.
        if (price.length() > 12) {
            return;
        }

        // 限制两位小数
        if (price.contains(".") && (price.length() - 1 - price.indexOf(".") > 2)) {
            // More than two decimals are truncated, not rounded: "1.234" becomes "1.23".
            price = price.substring(0, price.indexOf(".") + 3);
            binding.withdrawInput.setText(price);
            inputPrice();
            return;
        }

        // 如果点在前面
        if (price.equals(".")) {
            // A lone point becomes "0.", so the value always starts with a digit.
            price = "0" + price;
            binding.withdrawInput.setText(price);
            inputPrice();
            return;
        }

        // 0后面加数字
        if (price.startsWith("0") && price.trim().length() > 1 && !price.substring(1, 2).equals(".")) {
            // A leading zero followed by a digit keeps only the zero: "05" becomes "0", while
            // "0.5" falls through unchanged.
            binding.withdrawInput.setText(price.subSequence(0, 1));
            inputPrice();
            return;
        }

        binding.withdrawInput.setText(price);
        // Keeps the cursor at the end so the next key appends after the last character.
        binding.withdrawInput.setSelection(price.length());
        inputPrice();
    }

    /**
     * 计算输入金额
     */
    private void inputPrice() {
        String price = binding.withdrawInput.getText().toString();
        if (TextUtils.isEmpty(price)) {
            binding.textTips.setVisibility(View.GONE);
            return;
        }
        // 输入为 0.00 或 0.
        if (price.equals("0.") || price.equals("0.0") || price.equals("0.00")) {
            // All zero forms collapse to "0" so the comparison below never parses a bare point.
            price = "0";
        }

        // 去掉末尾的点
        String withAmount = price.substring(price.length() - 1).equals(".") ? price.substring(0, price.length() - 1) : price;

        // Shows the tip only when the amount is above the balance; an equal amount gives zero and
        // hides it.
        BigDecimal subAmount = new BigDecimal(withAmount).subtract(new BigDecimal(amount));
        if (subAmount.doubleValue() > 0) {
            binding.textTips.setVisibility(View.VISIBLE);
            return;
        } else {
            binding.textTips.setVisibility(View.GONE);
        }
    }

    /**
     * 弹窗
     */
    private void showPayDialog(String amount, String procedureCharge) {
        PopEnterPassword popEnterPassword = new PopEnterPassword(this, amount, procedureCharge);
        popEnterPassword.showAtLocation(binding.layoutContent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // The current field text, not the amount argument, is what is sent together with the
        // password.
        popEnterPassword.setListener(password -> {
            viewModel.withDraw(binding.withdrawInput.getText().toString(), password);
        });
    }

    /**
     * Only delegates to the superclass.
     */
    @Override
    public void finish() {
        super.finish();
    }
}
