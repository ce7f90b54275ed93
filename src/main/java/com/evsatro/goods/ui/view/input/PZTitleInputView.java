/*
 * Shows one labelled text field configured from a JSON object passed to setInfo, which sets the
 * title, required marker, tip link, rule error text and initial value, then validates the loaded
 * text straight away. The view is its own TextWatcher and focus listener: each edit is forwarded
 * to the listener, and losing focus validates the text against the textRule pattern. Tapping the
 * surrounding layout clears the field's focus and so triggers that validation.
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

public class PZTitleInputView extends LinearLayout implements TextWatcher, View.OnFocusChangeListener {

    private Context mContext;
    private View rootView;
    private LinearLayout layout;
    private AppCompatEditText et;
    private TextView must;
    private TextView title;
    private TextView error;
    private TextView tip;
    private OnTextChangedListener listener;

    /**
     * Configuration read by setView, ruleCheck and the tip click; it stays null until setInfo is
     * called.
     */
    private JSONObject info;

    public PZTitleInputView(Context context) {
        super(context);
        mContext = context;
        // Each constructor calls init, so child views and listeners exist as soon as the view is
        // built.
        init();
    }

    public PZTitleInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public PZTitleInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    public AppCompatEditText getEt(){
        return et;
    }

    private void init() {
        rootView = inflate(mContext, R.layout.pz_title_input_view, this);
        layout = rootView.findViewById(R.id.pz_title_input_layout);
        // Clearing focus fires onFocusChange, so tapping outside the field validates it.
        layout.setOnClickListener(view -> {
            et.clearFocus();
        });

        must = rootView.findViewById(R.id.pz_title_input_must);
        title = rootView.findViewById(R.id.pz_title_input_title);
        tip = rootView.findViewById(R.id.pz_title_input_tip);
        // Opens the single desImage image; the tip is visible only when desImage and desText are
        // both non-empty.
        tip.setOnClickListener(view -> {
            ArrayList<String> images = new ArrayList<>();
            images.add(info.getString("desImage"));
            showImage(images);
        });

        et = rootView.findViewById(R.id.pz_title_input_et);
        // Registering this view routes edits to afterTextChanged and focus changes to
        // onFocusChange below.
        et.addTextChangedListener(this);
        et.setOnFocusChangeListener(this);

        error = rootView.findViewById(R.id.pz_title_input_error);
    }

    public void setInfo(JSONObject info) {
        this.info = info;
        setView();
    }

    private void setView() {
        setMustVisibility(info.getBoolean("required"), must);
        String desImage = info.getString("desImage");
        String desText = info.getString("desText");

        //验证错误信息
        String error_txt = info.getString("textRuleDesc");
        error.setText(error_txt);

        setTipVisibility(desImage, desText, tip);
        String name = info.getString("propertyName");
        title.setText(name);
        String value = info.getString("value");
        // An empty value shows a hint built from the property name and clears the field, so a
        // reused view drops earlier text.
        if (StringUtils.isEmpty(value)){
            et.setHint("请输入" + name);
            et.setText("");
        }else {
            et.setText(value);
        }
        // ruleCheck here checks even an empty field, so a rule that rejects empty text shows the
        // error as soon as setInfo runs.
        ruleCheck(false);
    }

    private void setTipVisibility(String desImage, String desText, TextView tip) {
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
        // INVISIBLE keeps the marker's space in the layout, so the title does not shift for
        // optional fields.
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
        // Index 0 starts the preview at the first image of the one-entry list.
        PreviewImageUtils.previewImage(mContext, 0, images);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Also fires for the setText call in setView, so a listener set before setInfo receives
        // the initial value.
        if (listener != null) {
            listener.changed(s.toString());
        }
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            et.clearFocus();
            et.setCursorVisible(false);

            ruleCheck(true);
        } else {
            et.setCursorVisible(true);
        }
    }

    /**
     * 验证规则
     */
    private void ruleCheck(boolean force) {
        // Checks the full current text, empty included; Pattern.matches needs a whole match, so
        // rule "[0-9]{6}" fails "12345" and passes "123456". An empty rule hides the error.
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
        void changed(String txt);
    }
}
