/*
 * A bottom-anchored, full-width dialog for picking one option from a single group. It shows the
 * group title, a search box, a three-column grid backed by `ServerRegionPickerDialogAdapter`, and
 * a `BisectionLabelView`, all built from the same `options` array. Searching filters only the
 * grid, by substring; clearing restores the full list. A pick in either the grid or the label view
 * reports `fIndex` and the chosen string to the listener, then closes the dialog after 100 ms.
 */
package com.evsatro.goods.ui.activity.picker.serverregion;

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
import com.evsatro.core.utils.StringUtils;
import com.evsatro.goods.R;
import com.evsatro.res.labels.BisectionLabelView;

import java.util.ArrayList;
import java.util.List;

public class ServerRegionPickerDialog extends Dialog implements TextWatcher, TextView.OnEditorActionListener {

    private TextView custom_select_game_server_title;

    private EditText custom_select_game_server_input;

    private ImageView custom_select_game_server_clear_btn;

    private TextView custom_select_game_server_search_btn;

    private RecyclerView custom_select_game_rv;

    private ServerRegionPickerDialogAdapter adapter;

    private BisectionLabelView custom_select_game_label;


    private Context mContext;

    /**
     * Position in `options` of the option picked before opening; -1 means none.
     */
    private int selectIndex ;

    private JSONArray options ;

    /**
     * Position of the group in the outer list, sent back unchanged with every pick.
     */
    private int fIndex ;

    private String title ;

    private  ServerRegionPickerDialogAdapter.OnDialogSelectGameServerItemAdapterListener dialogSelectGameServerItemAdapterListener ;

    public ServerRegionPickerDialog(Context context , int selectIndex ,JSONArray options,int fIndex , String title) {
        super(context, R.style.DialogStyle);
        mContext = context;
        this.selectIndex = selectIndex ;
        this.options = options ;
        this.fIndex = fIndex ;
        this.title = title ;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_server_region_picker_no_btn);
        // 设置宽度为屏宽, 靠近屏幕底部。
        final Window window = getWindow();
        window.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置

        WindowManager.LayoutParams lp = window.getAttributes();
        // MATCH_PARENT width makes the dialog span the screen instead of wrapping its content.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.PickerAnim);
        custom_select_game_server_title = findViewById(R.id.custom_select_game_server_title);
        custom_select_game_server_title.setText(title);

        custom_select_game_server_input = findViewById(R.id.custom_select_game_server_input) ;
        custom_select_game_server_input.addTextChangedListener(this);
        custom_select_game_server_input.setOnEditorActionListener(this);
        custom_select_game_server_clear_btn = findViewById(R.id.custom_select_game_server_clear_btn);
        custom_select_game_server_clear_btn.setOnClickListener(v->{
            clickClear();
        });
        custom_select_game_server_search_btn = findViewById(R.id.custom_select_game_server_search_btn);
        custom_select_game_server_search_btn.setOnClickListener(v->{
            clickSearch();
        });
        custom_select_game_rv  = findViewById(R.id.custom_select_game_rv);
        custom_select_game_rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        // The grid starts with the full option list; the dialog reference lets the adapter cancel
        // it after a tap.
        adapter = new ServerRegionPickerDialogAdapter(options,mContext,selectIndex,fIndex);
        // Copied only here in `onCreate`, so `setDialogSelectGameServerItemAdapterListener` must
        // run before the first `show()` for grid taps to be reported.
        adapter.setOnDialogSelectGameServerItemAdapterListener(dialogSelectGameServerItemAdapterListener);
        adapter.setDialog(this);
        custom_select_game_rv.setAdapter(adapter);

        custom_select_game_label = findViewById(R.id.custom_select_game_label);
        // The label list is built once from the unfiltered options, so label positions always
        // index `options`, whatever the grid's search state.
        List<String> list=new ArrayList<>();
        for(int j=0;j<options.size();j++){
            list.add(options.getString(j));
        }
        custom_select_game_label.setLabels(list);
        // -1 leaves every label unselected.
        if(selectIndex!=-1){
            custom_select_game_label.setSelects(new int[]{selectIndex});
        }
        // `isSelect` is ignored, so every selection change reports the label at `position`. The
        // dialog closes 100 ms later only when a listener is set; without one, picking a label
        // leaves it open.
        custom_select_game_label.setOnLabelSelectChangeListener((label, data, isSelect, position) -> {
            if(dialogSelectGameServerItemAdapterListener!=null){
              dialogSelectGameServerItemAdapterListener.onDialogSelectGameServerItemAdapterItem(fIndex,list.get(position));
                new Handler().postDelayed(this::dismiss,100);
            }
        });
        findViewById(R.id.custom_select_game_server_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Hides the keyboard, empties the search box, which also hides the clear button through
     * `onTextChanged`, and shows every option again.
     */
    public void clickClear() {
        hintKeyBoard();
        custom_select_game_server_input.setText("");
        adapter.setDatas(options);
    }

    /**
     * Filters by case-sensitive `String.contains`: with options "Server 1", "Server 12" and
     * "Other", the text "1" keeps the first two. Empty text restores the full list.
     */
    public void clickSearch() {
        hintKeyBoard();
        String value = custom_select_game_server_input.getText().toString() ;
        if (StringUtils.isEmpty(value)){
            adapter.setDatas(options);
        }else{
            JSONArray datas = new JSONArray() ;
            for (int i = 0; i < options.size(); i++) {
                if (options.getString(i).contains(value)){
                    datas.add(options.getString(i)) ;
                }
            }
            adapter.setDatas(datas);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The clear button shows only while the box holds text.
        if (s.length() > 0) {
            custom_select_game_server_clear_btn.setVisibility(View.VISIBLE);
        } else {
            custom_select_game_server_clear_btn.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Runs the same filtering as `clickSearch` when the keyboard's search key is pressed. It
     * returns true to consume that action, and false for any other action so default handling goes
     * on.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            hintKeyBoard();
            if (!StringUtils.isEmpty(v.getText().toString())){
                JSONArray datas = new JSONArray() ;
                for (int i = 0; i < options.size(); i++) {
                    if (options.getString(i).contains(v.getText().toString())){
                        datas.add(options.getString(i)) ;
                    }
                }
                adapter.setDatas(datas);
            }else{
                adapter.setDatas(options);
            }
            return true;
        }
        return false;
    }

    /**
     * Hides the soft keyboard only when the input method is active and a focused view with a
     * window token exists; otherwise nothing happens.
     */
    public void hintKeyBoard() {
        //拿到InputMethodManager
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        //如果window上view获取焦点 && view不为空
        if (imm.isActive() && getCurrentFocus() != null) {
            //拿到view的token 不为空
            if (getCurrentFocus().getWindowToken() != null) {
                //表示软键盘窗口总是隐藏，除非开始时以SHOW_FORCED显示。
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Read by the label callback when a label is picked, but copied into the grid adapter only in
     * `onCreate`.
     */
    public void setDialogSelectGameServerItemAdapterListener(ServerRegionPickerDialogAdapter.OnDialogSelectGameServerItemAdapterListener dialogSelectGameServerItemAdapterListener) {
        this.dialogSelectGameServerItemAdapterListener = dialogSelectGameServerItemAdapterListener;
    }
}
