/*
 * A form field view that inflates its own layout and fills it from a JSON object, showing the
 * title, a required marker, a help tip that opens an image preview, and a text box with a
 * character counter. setInfo must be called before the tip is tapped or the box loses focus,
 * because both read that object. When the box loses focus, either through a tap on the outer
 * layout or directly, its text is matched against the optional regex in the object and an error
 * line is shown or hidden. Each text change updates the counter and is passed to an optional
 * listener.
 */
package com.evsatro.goods.ui.view.input;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.alibaba.fastjson.JSONObject;
import com.evsatro.base.utils.PreviewImageUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.goods.R;

import java.util.ArrayList;
import java.util.regex.Pattern;

public  class PZMultiInputView extends LinearLayout implements TextWatcher, View.OnFocusChangeListener {

    public interface OnTextChangedListener {
        void changed(String text);
    }

    private TextView must;
    private TextView title;
    private TextView tip;
    private AppCompatEditText et;
    private TextView count;
    private TextView error;
    private View rootView;
    private Context mContext;
    /**
     * Shown as the counter's limit; it becomes a real length limit on the box only once
     * setInputMaxLength installs the filter.
     */
    private int inputMaxLength = 200;
    private LinearLayout layout_2;
    private JSONObject info;
    private OnTextChangedListener listener;

    public PZMultiInputView(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public AppCompatEditText getEt() {
        return et;
    }

    public PZMultiInputView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public PZMultiInputView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    private void init() {
        rootView = LayoutInflater.from(mContext).inflate(R.layout.pz_multi_input_view, this);
        layout_2 = rootView.findViewById(R.id.pz_multi_input_layout);
        // Tapping the area around the box takes focus away, which runs onFocusChange and so the
        // rule check.
        layout_2.setOnClickListener(v -> et.clearFocus());
        must = rootView.findViewById(R.id.pz_multi_input_must);
        title = rootView.findViewById(R.id.pz_multi_input_title);
        tip = rootView.findViewById(R.id.pz_multi_input_tip);
        tip.setOnClickListener(v -> {
            ArrayList<String> images = new ArrayList<>();
            // Previews the single image named by desImage, starting at index 0.
            images.add(info.getString("desImage"));
            showImage(images);
        });
        et = rootView.findViewById(R.id.pz_multi_input_et);
        et.addTextChangedListener(this);
        et.setOnFocusChangeListener(this);
        count = rootView.findViewById(R.id.pz_multi_input_count);
        error = rootView.findViewById(R.id.pz_multi_input_error);
    }

    public void setInfo(JSONObject info) {
        this.info = info;
        setView();
    }

    /**
     * Installs a LengthFilter with the new limit and resets the counter text to "0/limit" no
     * matter what the box holds.
     */
    public void setInputMaxLength(int inputMaxLength) {
        this.inputMaxLength = inputMaxLength;
        if (et != null) {
            et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(inputMaxLength)});
        }
        if (count != null) {
            count.setText("0/" + this.inputMaxLength);
        }
    }

    private void setView() {
        // Boolean.TRUE.equals treats a missing or null "required" value as not required.
        setMustVisibility(Boolean.TRUE.equals(info.getBoolean("required")), must);
        String desImage = info.getString("desImage");
        String desText = info.getString("desText");
        error.setText(info.getString("textRuleDesc"));
        setTipVisibility(desImage, desText, tip);
        String propertyName = info.getString("propertyName");
        title.setText(propertyName);
        String value = info.getString("value");
        if (StringUtils.isEmpty(value)) {
            et.setHint("请输入" + propertyName);
            // Setting the text here fires afterTextChanged, so a listener set before setInfo is
            // called with the initial value.
            et.setText("");
        } else {
            et.setText(value);
        }
        // Validates the value that was just loaded, so a preset value that breaks the rule shows
        // the error at once.
        ruleCheck(false);
    }

    private void setTipVisibility(String desImage, String desText, TextView tipTv) {
        // The tip appears only when both the image and the text are present.
        if (StringUtils.isEmpty(desImage) || StringUtils.isEmpty(desText)) {
            tipTv.setVisibility(GONE);
        } else {
            tipTv.setVisibility(VISIBLE);
            tipTv.setText(desText);
        }
    }

    private void setMustVisibility(boolean must, TextView must_) {
        if (must) {
            must_.setVisibility(VISIBLE);
        } else {
            // INVISIBLE rather than GONE, so the marker still takes up its space in the layout.
            must_.setVisibility(INVISIBLE);
        }
    }

    private void showImage(ArrayList<String> images) {
        PreviewImageUtils.previewImage(mContext, 0, images);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Writes the current length over the limit; with a limit of 200, "abc" shows "3/200".
        if (StringUtils.isEmpty(s.toString())) {
            this.count.setText("0/" + inputMaxLength);
        } else {
            this.count.setText(s.length() + "/" + inputMaxLength);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (listener != null) {
            listener.changed(s.toString());
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            et.clearFocus();
            et.setCursorVisible(false);
            // Runs the rule check each time the box loses focus.
            ruleCheck(true);
        } else {
            et.setCursorVisible(true);
        }
    }

    private void ruleCheck(boolean onFocusChange) {
        final String textRule = info.getString("textRule");
        if (StringUtils.isEmpty(textRule)) {
            error.setVisibility(GONE);
        } else {
            // Pattern.matches needs the whole text to match, so a rule of \d{1,5} accepts "123"
            // but rejects "123a"; an empty rule hides the error.
            boolean matches = Pattern.matches(textRule, et.getText().toString());
            if (matches) {
                error.setVisibility(GONE);
            } else {
                error.setVisibility(VISIBLE);
            }
        }
    }

    public void setListener(OnTextChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

}
