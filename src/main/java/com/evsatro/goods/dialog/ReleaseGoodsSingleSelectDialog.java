/*
 * Shows a bottom sheet for picking one string from a JSON array of options, each read by its
 * "value" field. The options appear both as a three-column grid through
 * ReleaseGoodsSingleSelectDialogAdapter and as a BisectionLabelView. Typed text filters the grid
 * by substring, through the search button or the keyboard's search action, and the clear button
 * restores the full list. A pick from either view is reported to the listener with the caller's
 * position, and the dialog then closes after 100 ms; reset reports an empty string instead. The
 * listener must be set before the dialog is first shown, because onCreate hands it to the adapter
 * only once.
 */
package com.evsatro.goods.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.evsatro.core.utils.MLog;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.goods.R;
import com.evsatro.res.labels.BisectionLabelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own TextWatcher and editor-action listener for the search field, so the input
 * callbacks below all refer to that single EditText.
 */
public class ReleaseGoodsSingleSelectDialog extends Dialog implements TextWatcher, TextView.OnEditorActionListener {
    private static final String TAG = "SingleSelectDialog";
    private ImageView custom_select_game_server_clear_btn;
    private EditText custom_select_game_server_input;
    private TextView custom_select_game_server_search_btn;
    private RecyclerView custom_select_game_rv;
    /**
     * The currently chosen value, compared with each option's "value" to preselect a label; reset
     * sets it to "".
     */
    private String selectStr;

    private JSONArray options;
    /**
     * Opaque position from the caller, passed back unchanged in every callback so the caller can
     * tell which field the answer belongs to.
     */
    private int adapterPosition;
    private Context mContext;
    private TextView custom_select_game_server_title;
    private ReleaseGoodsSingleSelectDialogAdapter adapter;
    /**
     * May be null; then label picks report nothing and do not close the dialog.
     */
    private ReleaseGoodsSingleSelectDialogAdapter.OnDialogSingleSelectAdapterListener onDialogSingleSelectAdapterListener;
    private String title;
    private BisectionLabelView custom_select_game_label;


    public ReleaseGoodsSingleSelectDialog(Context context, String selectStr, int position, JSONArray options, String title) {
        super(context, R.style.DialogStyle);
        mContext = context;
        this.selectStr = selectStr;
        this.adapterPosition = position;
        this.options = options;
        this.title = title;
        MLog.e("selectStr：" + this.selectStr);
        // options must not be null: this log and the loop in onCreate both dereference it.
        MLog.e("options：" + this.options.toJSONString());
        MLog.e("adapterPosition：" + this.adapterPosition);
        MLog.e("title：" + this.title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_server_region_picker);
        Window window = getWindow();
        // Bottom gravity plus MATCH_PARENT width makes the dialog a full-width sheet along the
        // bottom edge.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.PickerAnim);
        custom_select_game_server_title = findViewById(R.id.custom_select_game_server_title);
        custom_select_game_server_title.setText("选择" + title);
        custom_select_game_server_input = findViewById(R.id.custom_select_game_server_input);
        custom_select_game_server_input.addTextChangedListener(this);
        custom_select_game_server_input.setOnEditorActionListener(this);

        custom_select_game_server_clear_btn = findViewById(R.id.custom_select_game_server_clear_btn);
        custom_select_game_server_clear_btn.setOnClickListener(view -> clickClear());
        custom_select_game_server_search_btn = findViewById(R.id.custom_select_game_server_search_btn);
        custom_select_game_server_search_btn.setOnClickListener(view -> clickSearch());
        custom_select_game_rv = findViewById(R.id.custom_select_game_rv);
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        custom_select_game_rv.setLayoutManager(layoutManager);
        adapter = new ReleaseGoodsSingleSelectDialogAdapter(options, mContext, selectStr, adapterPosition);
        // The listener is copied into the adapter only here, so setting it after the first show
        // never reaches the grid.
        adapter.setOnDialogSingleSelectAdapterListener(onDialogSingleSelectAdapterListener);
        // The adapter needs the dialog so that a tapped cell can cancel it.
        adapter.setDialog(this);
        custom_select_game_rv.setAdapter(adapter);

        custom_select_game_label = findViewById(R.id.custom_select_game_label);
        // datas holds the values in the same index order as options, so a label position maps
        // straight back to its value.
        List<String> datas = new ArrayList<>();
        int select = -1;
        for (int i = 0; i < options.size(); i++) {
            String value = options.getJSONObject(i).getString("value");
            datas.add(value);
            // If several options share the selected value, the last index wins; with values A, B,
            // A and selectStr "A", select ends at 2.
            if (value.equals(selectStr)) {
                select = i;
            }
        }
        custom_select_game_label.setLabels(datas);
        if (select != -1) {
            custom_select_game_label.setSelects(new int[]{select});
        }
        // A label tap reports the tapped value whatever isSelect says, then closes the dialog 100
        // ms later on the main thread.
        custom_select_game_label.setOnLabelSelectChangeListener((label, data, isSelect, position) -> {
            if (onDialogSingleSelectAdapterListener != null) {
                onDialogSingleSelectAdapterListener.onDialogSingleSelectAdapterItem(adapterPosition, datas.get(position));
                new Handler().postDelayed(() -> dismiss(), 100L);
            }
        });
        findViewById(R.id.custom_select_game_server_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // Confirm only closes the dialog, because each pick was already reported when it was
        // tapped.
        findViewById(R.id.tv_determine).setOnClickListener(v -> dismiss());

        findViewById(R.id.tv_reset).setOnClickListener(view -> {
            selectStr = "";
            // Reset calls the listener without a null check, so a listener must be set before this
            // button is used.
            onDialogSingleSelectAdapterListener.onDialogSingleSelectAdapterItem(adapterPosition, "");
            custom_select_game_label.clearAllSelect();
        });
    }

    public void clickClear() {
        hintKeyBoard();
        custom_select_game_server_input.setText("");
        // Setting empty text fires onTextChanged, which hides the clear button, and the full
        // option list is restored.
        adapter.setDatas(options);
    }

    public void clickSearch() {
        hintKeyBoard();
        String input = custom_select_game_server_input.getText().toString();
        // Empty input or null options shows everything; otherwise matching is case-sensitive
        // substring, so input "2" against S1, S2 and S12 keeps S2 and S12.
        if (!StringUtils.isEmpty(input) && options != null) {
            JSONArray array = new JSONArray();
            for (int i = 0; i < options.size(); i++) {
                if (options.getJSONObject(i).getString("value").contains(input)) {
                    array.add(options.getJSONObject(i));
                }
            }
            adapter.setDatas(array);
        } else {
            adapter.setDatas(options);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The clear button is visible only while the field holds text.
        if (s.length() > 0) {
            custom_select_game_server_clear_btn.setVisibility(View.VISIBLE);
        } else {
            custom_select_game_server_clear_btn.setVisibility(View.GONE);
        }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action is handled, with the same filter as clickSearch; returning true
        // consumes it, while false lets other actions take their default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            hintKeyBoard();
            if (!StringUtils.isEmpty(v.getText().toString()) && options != null) {
                JSONArray array = new JSONArray();
                for (int i = 0; i < options.size(); i++) {
                    if (options.getJSONObject(i).getString("value").contains(v.getText().toString())) {
                        array.add(options.getJSONObject(i));
                    }
                }
                adapter.setDatas(array);
            } else {
                adapter.setDatas(options);
            }
            return true;
        }
        return false;
    }

    public void hintKeyBoard() {//收起键盘
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        //拿到InputMethodManager
        if (imm.isActive()) {
            //如果开启
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Must be called before the dialog is first shown, since onCreate passes this value to the
     * adapter.
     */
    public void setOnDialogSingleSelectAdapterListener(ReleaseGoodsSingleSelectDialogAdapter.OnDialogSingleSelectAdapterListener onDialogSingleSelectAdapterListener) {
        this.onDialogSingleSelectAdapterListener = onDialogSingleSelectAdapterListener;
    }

}
