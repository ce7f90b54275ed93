/*
 * Shows a bottom dialog holding an editable form built from the field definitions inside a JSON
 * message, along with an optional warning line above it. The constructor parses the message once
 * into fromEntities and jsonWarning. The adapter then reports each text edit through onTextInput,
 * which writes the value into that same list. On submit, formValidator stops at the first empty
 * field; otherwise buttonSubmit posts the order id and the whole field list, keeps a loading
 * indicator up until the response and dismisses the dialog only on success.
 */
package com.evsatro.msg.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

public class AddContractDialog extends Dialog implements WorkOrderV3SubmitAdapter.OnWorkOrderV3SubmitAdapterListener{

    private Context context;
    private TextView dialog_contract_submit, dialog_title_tips;
    private RecyclerView dialog_work_order_v3_recycler;
    /**
     * Starts as an empty list, so the adapter has a non-null list even when the message has no
     * formField entry.
     */
    private List<FromEntity> fromEntities = new ArrayList<>();
    private WorkOrderV3SubmitAdapter adapter;
    private ImageView dialog_contract_close;
    private JSONObject jsonObject;
    /**
     * Defaults to empty text, so the tips line is blank when the message carries no warning.
     */
    private String jsonWarning = "";
    private String cardType;

    public AddContractDialog(@NonNull Context context, JSONObject jsonObject, String cardType) {
        super(context, R.style.DialogStyle);
        this.context = context;
        this.jsonObject = jsonObject;
        this.cardType = cardType;

        // "content" is read as a JSON string and parsed again for each key. Any failure, such as a
        // null message, missing content, malformed JSON or field data that Gson cannot map, lands
        // in the catch. The catch resets both the list and the warning, so the dialog opens with
        // an empty form instead of crashing.
        try {
            String json = jsonObject.getString("content");
            if (JSONObject.parseObject(json).containsKey("formField")){
                String content = JSONObject.parseObject(json).getString("formField");
                // An empty formField string leaves the empty default list in place.
                if (!StringUtils.isEmpty(content)){
                    fromEntities = new Gson().fromJson(content, new TypeToken<ArrayList<FromEntity>>(){}.getType());
                }
            }
            if (JSONObject.parseObject(json).containsKey("warning")){
                jsonWarning = JSONObject.parseObject(json).getString("warning");
            }
        }catch (Exception e){
            fromEntities = new ArrayList<>();
            jsonWarning = "";
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_contract);
        Window window = this.getWindow();
        // Anchors the dialog to the bottom of the screen at full width, using the picker slide
        // animation.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.PickerAnim);
        initView();
    }

    private void initView() {
        dialog_contract_close = findViewById(R.id.dialog_contract_close);
        dialog_work_order_v3_recycler = findViewById(R.id.dialog_work_order_v3_recycler);
        dialog_contract_submit = findViewById(R.id.dialog_contract_submit);
        dialog_title_tips = findViewById(R.id.dialog_title_tips);

        dialog_work_order_v3_recycler.setLayoutManager(new LinearLayoutManager(context));
        // The adapter receives this same list instance, and edits come back through the listener
        // callbacks on this class.
        adapter = new WorkOrderV3SubmitAdapter(context, fromEntities, cardType);
        adapter.setListener(this);
        dialog_work_order_v3_recycler.setAdapter(adapter);
        // getString can return null when the warning value is null, and the ternary turns that
        // into empty text.
        dialog_title_tips.setText(TextUtils.isEmpty(jsonWarning) ? "" : jsonWarning);

        dialog_contract_close.setOnClickListener(v -> {
            if (isShowing()){
                this.dismiss();
            }
        });

        dialog_contract_submit.setOnClickListener(v -> formValidator());
    }

    /**
     * Every field is mandatory here. The first empty value stops submission with a toast that
     * names it. An empty field list passes straight through to the request.
     */
    private void formValidator() {
        for (FromEntity entity : fromEntities){
            if (StringUtils.isEmpty(entity.getValue())){
                Toaster.showShort(entity.getName() + "不能为空");
                return;
            }
        }

        buttonSubmit();
    }

    private void buttonSubmit() {
        // Reads "content" again, this time as an object, to take the orderId sent with the form.
        JSONObject json = jsonObject.getJSONObject("content");
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("orderId", json.getString("orderId"));
        paramMap.put("formField", fromEntities);
        // The loading indicator is stopped in both callbacks, so it never outlives the request.
        Loading.showLoading(context);
        RetrofitClient.getInstance().create(MsgApiService.class)
                .AddContracts(paramMap)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver() {
                    @Override
                    public void onResult(Object result) {
                        Loading.stopLoading();
                        Toaster.showShort("操作成功");
                        // Only success closes the dialog. On error it stays open with the entered
                        // values intact, so the user can submit again.
                        AddContractDialog.this.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Loading.stopLoading();
                    }
                });
    }

    @Override
    public void onTextInput(int index, String content) {
        // The index is the adapter position in fromEntities. The value is stored straight onto the
        // entity that formValidator and buttonSubmit read.
        fromEntities.get(index).setValue(content);
    }

    @Override
    public void onCheckBoxSelect(int parentPosition, int position) {

    }

    @Override
    public void onPictureRemove(int parentPosition, int position) {

    }

    @Override
    public void onPictureSelect(int parentPosition, int position) {

    }

    @Override
    public void onSingleSelect(int parentPosition, int position) {

    }
}
