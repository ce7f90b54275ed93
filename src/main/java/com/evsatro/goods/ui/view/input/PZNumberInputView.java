/*
 * A numeric form field view that inflates its own layout and fills it from a JSON object, showing
 * the title, a required marker, a help tip that opens an image preview, and a text box. setInfo
 * must run before the tip is tapped or the box loses focus, since both read that object. When the
 * box loses focus, its text is checked against the optional regex in the object and an error line
 * is shown or hidden. Every text change is passed to an optional listener.
 */
package com.evsatro.goods.ui.view.input;

import android.content.Context;
import android.text.Editable;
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

public class PZNumberInputView extends LinearLayout implements TextWatcher, View.OnFocusChangeListener {

    public interface OnTextChangedListener {
        void changed(String text);
    }

    private TextView must;
    private TextView title;
    private TextView tip;
    private AppCompatEditText et;
    private TextView error;
    private View rootView;
    private Context mContext;
    private LinearLayout layout_2;
    private JSONObject info;
    private OnTextChangedListener listener;

    public PZNumberInputView(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public AppCompatEditText getEt() {
        return et;
    }

    public PZNumberInputView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public PZNumberInputView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    private void init() {
        rootView = LayoutInflater.from(mContext).inflate(R.layout.pz_number_input_view, this);
        layout_2 = rootView.findViewById(R.id.pz_number_input_layout);
        // Tapping the area around the box takes focus away, which runs onFocusChange and so the
        // rule check.
        layout_2.setOnClickListener(v -> et.clearFocus());
        must = rootView.findViewById(R.id.pz_number_input_must);
        title = rootView.findViewById(R.id.pz_number_input_title);
        tip = rootView.findViewById(R.id.pz_number_input_tip);
        tip.setOnClickListener(v -> {
            ArrayList<String> images = new ArrayList<>();
            // Previews the single image named by desImage, starting at index 0.
            images.add(info.getString("desImage"));
            showImage(images);
        });
        et = rootView.findViewById(R.id.pz_number_input_et);
        et.addTextChangedListener(this);
        et.setOnFocusChangeListener(this);
        error = rootView.findViewById(R.id.pz_number_input_error);
    }

    public void setInfo(JSONObject info) {
        this.info = info;
        setView();
    }

    private void setView() {
        // Reads the required flag from the info object and shows or hides the marker before the
        // other fields are filled in.
        setMustVisibility(info.getBoolean("required"), must);
        String desImage = info.getString("desImage");
        error.setText(info.getString("textRuleDesc"));
        // The tip is shown only when both desImage and desText are non-empty.
        setTipVisibility(desImage, info.getString("desText"), tip);
        String propertyName = info.getString("propertyName");
        title.setText(propertyName);
        String value = info.getString("value");
        if (StringUtils.isEmpty(value)) {
            et.setHint("请输入" + propertyName);
            // Setting the text fires afterTextChanged, so a listener set before setInfo receives
            // the initial value.
            et.setText("");
        } else {
            et.setText(value);
        }
        // Validates the loaded value right away, so a preset value that breaks the rule shows the
        // error before any editing.
        ruleCheck(false);
    }

    private void setTipVisibility(String desImage, String desText, TextView tipTv) {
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
            // INVISIBLE keeps the marker's layout space when the field is optional.
            must_.setVisibility(INVISIBLE);
        }
    }

    private void showImage(ArrayList<String> images) {
        PreviewImageUtils.previewImage(mContext, 0, images);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (listener != null) {
            listener.changed(s.toString());
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Losing focus hides the cursor and runs the rule check; gaining focus only shows the
        // cursor again.
        if (!hasFocus) {
            et.clearFocus();
            et.setCursorVisible(false);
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
            // Pattern.matches compiles the rule on each call and needs the whole text to match, so
            // "12" passes a rule of \d+ while "12.5" fails.
            boolean matches = Pattern.matches(textRule, et.getText().toString());
            if (matches) {
                error.setVisibility(GONE);
            } else {
                error.setVisibility(VISIBLE);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    public void setListener(OnTextChangedListener listener) {
        this.listener = listener;
    }
}
