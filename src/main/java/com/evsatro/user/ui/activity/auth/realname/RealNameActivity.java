/*
 * Shows the real-name verification form and keeps its commit button in step with the two input
 * fields. The view model gets the activity context here, and its commit command needs it to open a
 * dialog and a loading indicator. One text watcher is shared by the name field and the ID-number
 * field. An edit to either field re-reads both before the button's state is decided, so the button
 * reflects the pair and not just the field that changed.
 */
package com.evsatro.user.ui.activity.auth.realname;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;
import com.evsatro.user.BR;
import com.evsatro.user.R;
import com.evsatro.user.databinding.ActivityRealNameBinding;

/**
 * 实名认证页面
 */
public class RealNameActivity extends BaseActivity<ActivityRealNameBinding, RealNameViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_real_name;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi() {
        viewModel.setContext(mContext);
        binding.realNameBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }
        });

        EditText userName = findViewById(R.id.et_user_name);
        EditText userNumberId = findViewById(R.id.et_user_numberId);

        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both values are trimmed before the emptiness test, so input made only of spaces,
                // such as "  ", still counts as empty and keeps the button disabled.
                boolean isNameEmpty = TextUtils.isEmpty(userName.getText().toString().trim());
                boolean isNumberIdEmpty = TextUtils.isEmpty(userNumberId.getText().toString().trim());
                // If either field is empty, the button is disabled and given the first drawable.
                // Only when both fields hold text is it enabled with the second drawable. The
                // button's look and its clickability always change together.
                if (isNameEmpty || isNumberIdEmpty) {
                    findViewById(R.id.btn_commit).setEnabled(false);
                    findViewById(R.id.btn_commit).setBackground(mContext.getResources().getDrawable(R.drawable.style_dddddd_round_12));
                } else {
                    findViewById(R.id.btn_commit).setEnabled(true);
                    findViewById(R.id.btn_commit).setBackground(mContext.getResources().getDrawable(R.drawable.style_e60f0f_round12));
                }
            }
        };

        // Registering the same instance on both fields means there is one rule to change if the
        // enabling condition ever changes.
        userName.addTextChangedListener(watcher);
        userNumberId.addTextChangedListener(watcher);
    }
}
