/*
 * Shows a bottom sheet where a lending order is confirmed by filling in a form described inside
 * the message JSON. The constructor parses the "content" string to pull out the form fields,
 * warning, title and text. onCreate builds the views and an adapter that reports edits back
 * through the listener methods here, which write into the shared fromEntities list. The submit
 * button checks that every field has a value before posting the order id and the filled list.
 */
package com.evsatro.msg.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.msg.R;
import com.evsatro.msg.base.MsgApiService;
import com.evsatro.msg.entity.FromEntity;
import com.evsatro.msg.ui.custom.WorkOrderV3SubmitAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LendingSureDialog extends Dialog implements WorkOrderV3SubmitAdapter.OnWorkOrderV3SubmitAdapterListener {
    private JSONObject jsonObject;
    private Context context;
    private String cardType;
    /**
     * Default to "" so their views show empty text when the content lacks the key.
     */
    private String jsonWarning = "";
    private String title = "";
    private String sureTips = "";
    private ImageView dialog_lenders_close;
    private TextView dialog_lenders_title;
    private RecyclerView dialog_work_order_v3_recycler;
    private TextView dialog_lenders_submit;
    private TextView dialog_title_tips;
    private TextView dialog_tv_sure_tips;
    /**
     * Handed to the adapter in initView and updated by the input callbacks; formValidator and
     * buttonSubmit read it at submit time.
     */
    private List<FromEntity> fromEntities = new ArrayList<>();
    private WorkOrderV3SubmitAdapter adapter;

    public LendingSureDialog(Context context, JSONObject jsonObject, String cardType) {
        super(context, R.style.DialogStyle);
        this.context = context;
        this.jsonObject = jsonObject;
        this.cardType = cardType;
        try {
            String content = jsonObject.getString("content");
            // formField must be JSON array text of form objects; a blank value keeps the empty
            // list.
            if (JSONObject.parseObject(content).containsKey("formField")) {
                String formField = JSONObject.parseObject(content).getString("formField");
                if (!StringUtils.isEmpty(formField)) {
                    fromEntities = new Gson().fromJson(formField, new TypeToken<ArrayList<FromEntity>>() {
                    }.getType());
                }
            }
            if (JSONObject.parseObject(content).containsKey("warning")) {
                jsonWarning = JSONObject.parseObject(content).getString("warning");
            }
            if (JSONObject.parseObject(content).containsKey("title")) {
                title = JSONObject.parseObject(content).getString("title");
            }
            if (JSONObject.parseObject(content).containsKey("text")) {
                sureTips = JSONObject.parseObject(content).getString("text");
            }
        } catch (Exception e) {
            fromEntities = new ArrayList<>();
            jsonWarning = "";
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_lend_sure);
        Window win = getWindow();
        win.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attr = win.getAttributes();
        attr.width = ViewGroup.LayoutParams.MATCH_PARENT;
        win.setAttributes(attr);
        win.setWindowAnimations(R.style.PickerAnim);
        initView();
    }

    private void initView() {
        dialog_lenders_close = findViewById(R.id.dialog_lenders_close);
        dialog_lenders_title = findViewById(R.id.dialog_lenders_title);
        dialog_work_order_v3_recycler = findViewById(R.id.dialog_work_order_v3_recycler);
        dialog_lenders_submit = findViewById(R.id.dialog_lenders_submit);
        dialog_title_tips = findViewById(R.id.dialog_title_tips);
        dialog_tv_sure_tips = findViewById(R.id.dialog_tv_sure_tips);
        dialog_work_order_v3_recycler.setLayoutManager(new LinearLayoutManager(context));
        adapter = new WorkOrderV3SubmitAdapter(context, fromEntities, cardType);
        adapter.setListener(this);
        dialog_work_order_v3_recycler.setAdapter(adapter);
        // TextUtils.isEmpty also treats null as empty, so each view gets "" rather than null.
        dialog_title_tips.setText(TextUtils.isEmpty(jsonWarning) ? "" : jsonWarning);
        dialog_lenders_title.setText(TextUtils.isEmpty(title) ? "" : title);
        dialog_tv_sure_tips.setText(TextUtils.isEmpty(sureTips) ? "" : sureTips);
        dialog_lenders_close.setOnClickListener(v -> {
            // The isShowing check keeps dismiss from running on a dialog that is no longer shown.
            if (isShowing()) dismiss();
        });
        dialog_lenders_submit.setOnClickListener(v -> {
            formValidator();
        });
    }

    private void formValidator() {
        // Stops at the first field with an empty value and shows a toast naming only that field;
        // nothing is submitted until every field has a value.
        for (FromEntity fromEntity : fromEntities) {
            if (StringUtils.isEmpty(fromEntity.getValue())) {
                Toaster.showShort(fromEntity.getName() + "不能为空");
                return;
            }
        }
        buttonSubmit();
    }

    private void buttonSubmit() {
        // orderId is read from the content object, while formField is sent as the entity list
        // itself rather than as a JSON string.
        JSONObject content = jsonObject.getJSONObject("content");
        Map params = new HashMap();
        params.put("orderId", content.getString("orderId"));
        params.put("formField", fromEntities);
        // Loading starts only after validation passes; both onResult and onError stop it.
        Loading.showLoading(context);
        RetrofitClient.getInstance().create(MsgApiService.class)
                .buyerSureLenders(params)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver() {
                    @Override
                    public void onResult(Object o) {
                        Loading.stopLoading();
                        Toaster.showShort("操作成功");
                        dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Calls the base handler first so its error handling still runs before the
                        // spinner is stopped.
                        super.onError(e);
                        Loading.stopLoading();
                    }
                });
    }

    @Override
    public void onTextInput(int position, String input) {
        // position is used directly as an index into fromEntities, so the adapter's rows must
        // follow that list's order.
        fromEntities.get(position).setValue(input);
    }

    @Override
    public void onPictureSelect(int position, int index) {

    }

    @Override
    public void onPictureRemove(int position, int index) {

    }

    @Override
    public void onCheckBoxSelect(int position, int valuePosition) {

    }

    @Override
    public void onSingleSelect(int position, int valuePosition) {
        // Stores the chosen option's value as the field value, e.g. options [x, y] with
        // valuePosition 1 sets y's value; the list is then passed back to the adapter so it
        // redraws the selection.
        String value = fromEntities.get(position).getOptions().get(valuePosition).getValue();
        fromEntities.get(position).setValue(value);
        adapter.setFromEntities(fromEntities);
    }
}
