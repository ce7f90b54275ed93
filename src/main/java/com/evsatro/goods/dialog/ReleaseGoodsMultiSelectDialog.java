/*
 * Shows a multi-select sheet anchored at the bottom over a JSONArray of options, each read by its
 * "value" string. The current choice is kept as one string of values joined by ";". The options
 * appear in two places: a three-column RecyclerView filled by
 * ReleaseGoodsMultiSelectDialogAdapter, which a substring search can narrow, and a
 * BisectionLabelView holding every value. Each toggle in either view reports the new joined
 * string, together with adapterPosition, through OnDialogMultiSelectAdapterListener, so the caller
 * receives changes as they happen. The adapter keeps its own copy of the string, so label clicks
 * and reset update only the dialog's copy.
 */
package com.evsatro.goods.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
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
import com.alibaba.fastjson.JSONObject;
import com.evsatro.core.utils.MLog;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.goods.R;
import com.evsatro.res.labels.BisectionLabelView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * 游戏服务器选择
 */
public class ReleaseGoodsMultiSelectDialog extends Dialog implements TextWatcher, TextView.OnEditorActionListener {

    private static final String TAG = "MultiSelectDialog";
    private Context mContext;
    /**
     * The full option list. Search results are built from it but never replace it, so clearing the
     * search can restore it.
     */
    private JSONArray options;
    private String title;
    /**
     * Selected values joined by ';', such as "A;C"; it may be null or empty when nothing is
     * selected.
     */
    private String selectStr;
    private TextView tv_reset;
    private TextView tv_determine;
    private ImageView custom_multi_select_game_server_clear_btn;  //清楚搜索输入框
    private EditText custom_multi_select_game_server_input;   //搜索输入框
    private TextView custom_multi_select_game_server_search_btn;  //搜索输入按钮
    private TextView custom_multi_select_game_server_title;   //Title
    private TextView tv_show_number;
    private RecyclerView custom_multi_select_game_rv;
    private BisectionLabelView custom_multi_game_label;

    private ReleaseGoodsMultiSelectDialogAdapter adapter;
    /**
     * Index handed back unchanged with every reported selection, so the receiver can tell calls
     * from different sheets apart.
     */
    private int adapterPosition;

    private ReleaseGoodsMultiSelectDialogAdapter.OnDialogMultiSelectAdapterListener onDialogMultiSelectAdapterListener;

    /**
     * options must not be null here, because its JSON is logged at once.
     */
    public ReleaseGoodsMultiSelectDialog(Context context, String selectStr, int adapterPosition, JSONArray options, String title) {
        super(context, R.style.DialogStyle);
        this.mContext = context;
        this.selectStr = selectStr;
        this.adapterPosition = adapterPosition;
        this.options = options;
        this.title = title;
        MLog.e("selectStr：" + selectStr);
        MLog.e("options：" + options.toJSONString());
        MLog.e("adapterPosition：" + adapterPosition);
        MLog.e("title：" + title);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_release_goods_multi_select);
        Window window = this.getWindow();
        // Anchors the window at the bottom, stretches it to full width and plays the PickerAnim
        // window animation.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(wl);
        window.setWindowAnimations(R.style.PickerAnim);

        custom_multi_select_game_server_title = findViewById(R.id.custom_multi_select_game_server_title);
        custom_multi_select_game_server_title.setText("选择" + title);
        custom_multi_select_game_server_input = findViewById(R.id.custom_multi_select_game_server_input);
        custom_multi_select_game_server_input.addTextChangedListener(this);
        custom_multi_select_game_server_input.setOnEditorActionListener(this);
        custom_multi_select_game_server_clear_btn = findViewById(R.id.custom_multi_select_game_server_clear_btn);
        custom_multi_select_game_server_clear_btn.setOnClickListener(view -> {
            clickClear();
        });
        custom_multi_select_game_server_search_btn = findViewById(R.id.custom_multi_select_game_server_search_btn);
        custom_multi_select_game_server_search_btn.setOnClickListener(view -> {
            clickSearch();
        });

        custom_multi_select_game_rv = findViewById(R.id.custom_multi_select_game_rv);
        custom_multi_select_game_rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        // The listener must be set before the dialog is first shown. onCreate hands its current
        // value to the adapter only once, and the label and reset handlers below call it without a
        // null check.
        adapter = new ReleaseGoodsMultiSelectDialogAdapter(options, mContext, selectStr, adapterPosition);
        adapter.setOnDialogMultiSelectAdapterListener(onDialogMultiSelectAdapterListener);
        adapter.setDialog(this);
        custom_multi_select_game_rv.setAdapter(adapter);
        tv_show_number = findViewById(R.id.tv_show_number);
        // The initial count comes from split, which drops trailing empty pieces, so "A;B;" counts
        // 2.
        if (!StringUtils.isEmpty(selectStr)) {
            String[] selectStrs = selectStr.split(";");
            tv_show_number.setText("已选 (" + selectStrs.length + ")");
        }

        custom_multi_game_label = findViewById(R.id.custom_multi_game_label);
        List<Integer> selects = new ArrayList<>();
        List<String> labelList = new ArrayList<>();

        // Marks each option index whose value equals a whole entry of selectStr; for example,
        // "A;C" over the values A, B and C preselects indexes 0 and 2.
        for (int i = 0; i < options.size(); i++) {
            JSONObject jsonObject = options.getJSONObject(i);
            String labelStr = jsonObject.getString("value");
            labelList.add(labelStr);
            if (!StringUtils.isEmpty(selectStr) && StringUtils.isNotEmpty(labelStr)) {
                List<String> strs = Arrays.asList(selectStr.split(";"));
                for (int j = 0; j < strs.size(); j++) {
                    if (strs.get(j).equals(labelStr)) {
                        selects.add(i);
                    }
                }
            }
        }
        custom_multi_game_label.setLabels(labelList);
        if (selects.size() > 0) {
            custom_multi_game_label.setSelects(selects);
        }
        // Toggles the clicked label's value within selectStr. Example: with "A;B", clicking C
        // gives "A;B;C", and clicking B then gives "A;C". Empty pieces left by stray separators
        // are dropped before the toggle, and the count shown is the number of non-empty values
        // that remain.
        custom_multi_game_label.setOnLabelClickListener(((view, data, position) -> {
            if (StringUtils.isEmpty(selectStr)) {
                selectStr = "";
            }
            try {
                if (StringUtils.isNotEmpty(selectStr)) {
                    String[] selectedValues = selectStr.split(";");
                    List<String> list = new ArrayList<>(Arrays.asList(selectedValues));
                    Iterator<String> iterator = list.iterator();
                    while (iterator.hasNext()) {
                        if (iterator.next().isEmpty()) {
                            iterator.remove();
                        }
                    }
                    if (list.contains(labelList.get(position))) {
                        list.remove(labelList.get(position));
                    } else {
                        list.add(labelList.get(position));
                    }

                    // Rejoins the list without its empty pieces, so a stored "A;;B" is normalised
                    // to "A;B" on the next click.
                    selectStr = String.join(";", list);
                } else {
                    selectStr = labelList.get(position);
                }
                String[] selectStrs = selectStr.split(";");
                int a = 0;
                for (String str : selectStrs) {
                    if (!str.isEmpty()) {
                        a++;
                    }
                }
                // When nothing is left selected, the count label is blanked rather than showing
                // zero.
                if (a > 0) {
                    tv_show_number.setText("已选 (" + a + ")");
                } else {
                    tv_show_number.setText("");
                }
                onDialogMultiSelectAdapterListener.onDialogMultiSelectAdapterItem(adapterPosition, selectStr);
            } catch (Exception e) {

            }

        }));

        findViewById(R.id.custom_multi_select_game_server_close).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReleaseGoodsMultiSelectDialog.this.dismiss();
            }
        });
        // Confirm only closes the sheet, since every change was already reported at the moment it
        // was made.
        findViewById(R.id.tv_determine).setOnClickListener(view -> dismiss());
        // Reset reports an empty string and clears the label selection; the adapter's own copy and
        // its highlighted chips are left as they were.
        findViewById(R.id.tv_reset).setOnClickListener(view -> {
            selectStr = "";
            tv_show_number.setText("");
            onDialogMultiSelectAdapterListener.onDialogMultiSelectAdapterItem(adapterPosition, selectStr);
            custom_multi_game_label.clearAllSelect();
        });
    }

    /**
     * Hides the keyboard, empties the search box and shows the full option list again.
     */
    public void clickClear() {
        hintKeyBoard();
        custom_multi_select_game_server_input.setText("");
        adapter.setDatas(options);
    }

    /**
     * Filters by case-sensitive substring on each option's value; for the values Server 1, Server
     * 12 and Other, the query 1 keeps the first two. An empty query shows every option.
     */
    public void clickSearch() {
        hintKeyBoard();
        String query = custom_multi_select_game_server_input.getText().toString();
        if (StringUtils.isEmpty(query) || options == null) {
            adapter.setDatas(options);
        } else {
            JSONArray matchedOptions = new JSONArray();
            for (int i = 0; i < options.size(); i++) {
                JSONObject jsonObject = options.getJSONObject(i);
                if (options.getJSONObject(i).getString("value").contains(query)) {
                    matchedOptions.add(options.getJSONObject(i));
                }
            }
            adapter.setDatas(matchedOptions);
        }
    }

    /**
     * 输入框 文字变化
     *
     * @param s     内容
     * @param start 起始位置
     * @param count 相对之前改变的字符数量
     * @param after 改变后的数量
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int count, int after) {
        // The clear button is shown only while the search box holds text.
        if (s.length() > 0) {
            custom_multi_select_game_server_clear_btn.setVisibility(View.VISIBLE);
        } else {
            custom_multi_select_game_server_clear_btn.setVisibility(View.GONE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Handles the keyboard's search key the same way clickSearch does and returns true to consume
     * it; any other action returns false so the default handling runs.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            hintKeyBoard();
            String query = v.getText().toString();
            if (StringUtils.isEmpty(query) || options == null) {
                adapter.setDatas(options);
            } else {
                JSONArray matchedOptions = new JSONArray();
                for (int i = 0; i < options.size(); i++) {
                    if (options.getJSONObject(i).getString("value").contains(v.getText().toString())) {
                        matchedOptions.add(options.getJSONObject(i));
                    }
                }
                adapter.setDatas(matchedOptions);
            }
            return true;
        }
        return false;


    }

    /**
     * 隐藏键盘
     */
    public void hintKeyBoard() {
        // 拿到InputMethodManager
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // 如果window上view获取焦点 && view不为空
        if (imm.isActive() && getCurrentFocus() != null) {
            // 拿到view的token 不为空
            if (getCurrentFocus().getWindowToken() != null) {
                // 表示软键盘窗口总是隐藏，除非开始时以SHOW_FORCED显示。

                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Call this before show(), because onCreate reads the listener once when it builds the
     * adapter.
     */
    public void setOnDialogMultiSelectAdapterListener(ReleaseGoodsMultiSelectDialogAdapter.OnDialogMultiSelectAdapterListener onDialogMultiSelectAdapterListener) {
        this.onDialogMultiSelectAdapterListener = onDialogMultiSelectAdapterListener;
    }
}
