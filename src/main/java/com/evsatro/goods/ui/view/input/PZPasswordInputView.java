/*
 * Shows a password field and a confirmation field, both configured from one JSON object passed to
 * setInfo, which fills titles, required markers, tip links, the rule error text and initial
 * values. Each field forwards every edit to the listener, flagged true for the password and false
 * for the confirmation. Validation runs when focus is lost: leaving the password field checks it
 * against the textRule pattern and, if the confirmation holds text, compares the two; leaving the
 * confirmation always compares them. Tapping the surrounding layout clears focus from both fields
 * and so triggers these checks.
 */
package com.evsatro.goods.ui.view.input;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.alibaba.fastjson.JSONObject;
import com.evsatro.base.utils.PreviewImageUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.goods.R;

import java.util.ArrayList;
import java.util.regex.Pattern;

public class PZPasswordInputView extends LinearLayout {

    private Context mContext;
    private View rootView;
    private LinearLayout layout;
    /**
     * reEt is assigned after et's focus handler is registered, which works because that handler
     * reads reEt only on later focus changes, after init has finished.
     */
    private AppCompatEditText et, reEt;
    private TextView must, reMust;
    private TextView title, reTitle;
    private TextView error, reError;
    private TextView tip, reTip;
    private OnTextChangedListener listener;
    /**
     * Configuration read by setView, ruleCheck and the tip click handlers (keys required,
     * desImage, desText, propertyName, textRuleDesc, value, reValue, textRule); it stays null
     * until setInfo is called.
     */
    private JSONObject info;

    /**
     * Each constructor stores the context and calls init, so all child views and listeners exist
     * as soon as the view is built, whether from code or from XML.
     */
    public PZPasswordInputView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public PZPasswordInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public PZPasswordInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    public AppCompatEditText getEt() {
        return et;
    }

    public AppCompatEditText getReEt() {
        return reEt;
    }

    private void init() {
        // Inflating with this as the parent attaches the layout to this LinearLayout and returns
        // this view, so the lookups below search its new children.
        rootView = inflate(mContext, R.layout.pz_pwd_input_view, this);

        layout = rootView.findViewById(R.id.pz_pwd_input_layout);
        // A field that holds focus loses it here, which fires its focus-loss handler, so tapping
        // outside the inputs runs validation.
        layout.setOnClickListener(view -> {
            et.clearFocus();
            reEt.clearFocus();
        });

        must = rootView.findViewById(R.id.pz_pwd_input_must);
        reMust = rootView.findViewById(R.id.pz_re_pwd_input_must);
        title = rootView.findViewById(R.id.pz_pwd_input_title);
        reTitle = rootView.findViewById(R.id.pz_re_pwd_input_title);
        tip = rootView.findViewById(R.id.pz_pwd_input_tip);
        reTip = rootView.findViewById(R.id.pz_re_pwd_input_tip);
        // Both tips open the same single image from desImage; setTipVisibility shows them only
        // when desImage and desText are both non-empty.
        tip.setOnClickListener(view -> {
            ArrayList<String> images = new ArrayList<>();
            images.add(info.getString("desImage"));
            showImage(images);
        });
        reTip.setOnClickListener(view -> {
            ArrayList<String> images = new ArrayList<>();
            images.add(info.getString("desImage"));
            showImage(images);
        });

        et = rootView.findViewById(R.id.pz_pwd_input_et);
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires after every change, including the setText calls in setView, so a listener
                // set before setInfo also receives the loaded password; true marks the password
                // field.
                if (listener != null) {
                    listener.changed(true, s.toString());
                }
            }
        });
        et.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                et.clearFocus();
                et.setCursorVisible(false);

                // The comparison is skipped while the confirmation is empty, so a user who has not
                // reached it yet sees no mismatch error.
                ruleCheck();
                if (!StringUtils.isEmpty(reEt.getText().toString())) {
                    checkEquals();
                }
            } else {
                et.setCursorVisible(true);
            }
        });

        reEt = rootView.findViewById(R.id.pz_re_pwd_input_et);
        reEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener != null) {
                    // false marks the confirmation field.
                    listener.changed(false, s.toString());
                }
            }
        });
        reEt.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                reEt.setCursorVisible(false);

                // Compares on every blur, so an empty confirmation against a non-empty password
                // shows the mismatch error.
                checkEquals();
            } else {
                reEt.setCursorVisible(true);
            }
        });

        error = rootView.findViewById(R.id.pz_pwd_input_error);

        reError = rootView.findViewById(R.id.pz_re_pwd_input_error);
    }

    /**
     * Exact, case-sensitive string equality; two empty fields count as equal and hide the error.
     * reError's text comes from the layout, since setView sets only the rule error text.
     */
    private void checkEquals() {
        if (reEt.getText().toString().equals(et.getText().toString())) {
            reError.setVisibility(GONE);
        } else {
            reError.setVisibility(VISIBLE);
        }
    }


    public void setInfo(JSONObject info) {
        this.info = info;
        // setView reads every key again on each call, so calling setInfo a second time
        // reconfigures the view in place.
        setView();
    }

    private void setView() {

        //必填
        boolean required = info.getBoolean("required");
        setMustVisibility(required, must);
        setMustVisibility(required, reMust);

        //提示
        String desImage = info.getString("desImage");
        String desText = info.getString("desText");
        setTipVisibility(desImage, desText, tip);
        setTipVisibility(desImage, desText, reTip);


        //标题
        String name = info.getString("propertyName");
        title.setText(name);
        reTitle.setText("确认" + name);

        //验证错误信息
        String error_txt = info.getString("textRuleDesc");
        error.setText(error_txt);

        String value = info.getString("value");
        String reValue = info.getString("reValue");
        // An empty value shows a hint built from the property name and clears the field, so a
        // reused view drops text left from earlier info; the confirmation gets a fixed hint
        // instead.
        if (StringUtils.isEmpty(value)) {
            et.setHint("请输入" + name);
            et.setText("");
        } else {
            et.setText(value);
        }
        if (StringUtils.isEmpty(reValue)){
            reEt.setHint("请确认密码");
            reEt.setText("");
        }else {
            reEt.setText(reValue);
        }
    }

    private void setTipVisibility(String desImage, String desText, TextView tip) {
        // Either string being empty hides the tip; it is shown with desText only when an image to
        // open and a label both exist.
        if (StringUtils.isEmpty(desImage) || StringUtils.isEmpty(desText)) {
            tip.setVisibility(GONE);
        } else {
            tip.setVisibility(VISIBLE);
            tip.setText(desText);
        }
    }

    /**
     * 设置必填view的显示
     *
     * @param required 是否必填
     * @param must     必填view
     */
    private void setMustVisibility(boolean required, TextView must) {
        // INVISIBLE rather than GONE keeps the marker's space in the layout, so the title does not
        // shift when a field is optional.
        if (required) {
            must.setVisibility(VISIBLE);
        } else {
            must.setVisibility(INVISIBLE);
        }
    }

    /**
     * 展示图片
     *
     * @param images 图片地址列表
     */
    private void showImage(ArrayList<String> images) {
        // Index 0 opens the preview at the first image; the callers in this class pass a one-entry
        // list.
        PreviewImageUtils.previewImage(mContext, 0, images);
    }

    /**
     * 验证规则
     */
    private void ruleCheck() {
        // Pattern.matches needs the whole text to match: with rule "[0-9]{6}", "12345" shows the
        // error and "123456" hides it. An empty rule hides the error without checking; the pattern
        // is compiled again on each call.
        String rule = info.getString("textRule");
        if (StringUtils.isEmpty(rule)) {
            error.setVisibility(GONE);
        } else {
            if (Pattern.matches(rule, et.getText().toString())) {
                error.setVisibility(GONE);
            } else {
                error.setVisibility(VISIBLE);
            }
        }
    }

    public void setListener(OnTextChangedListener listener) {
        this.listener = listener;
    }

    public interface OnTextChangedListener {
        /**
         * pwd is true for changes in the password field and false for the confirmation; txt is the
         * field's full current text.
         */
        void changed(boolean pwd, String txt);
    }
}
