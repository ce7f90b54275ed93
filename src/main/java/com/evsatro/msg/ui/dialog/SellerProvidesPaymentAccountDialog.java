/*
 * A bottom-anchored dialog that reads a list of form fields, a warning line and a title out of the
 * "content" JSON string of the message it is built with, shows the fields through
 * WorkOrderV3SubmitAdapter, and posts the filled-in values. The dialog registers itself as the
 * adapter's listener, so onTextInput and onSingleSelect write into the same FromEntity list that
 * was handed to the adapter and that the submit request sends. Submitting first walks that list
 * for an empty value and stops at the first one found; otherwise it posts the order id with the
 * whole list and dismisses itself on success.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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

public class SellerProvidesPaymentAccountDialog extends Dialog implements WorkOrderV3SubmitAdapter.OnWorkOrderV3SubmitAdapterListener {

    private ImageView dialog_account_close;

    private TextView dialog_account_title;

    private RecyclerView dialog_work_order_v3_recycler;


    private TextView dialog_account_submit;

    private WorkOrderV3SubmitAdapter adapter;

    private Context context;

    /**
     * Handed unchanged to the adapter; the dialog itself never reads it.
     */
    private String cardType;


    /**
     * The constructor reads its "content" entry as a string to parse the form, and buttonSubmit
     * reads the same entry as an object to get orderId.
     */
    private com.alibaba.fastjson.JSONObject jsonObject;


    /**
     * Form fields in display order; the position arguments of the adapter callbacks index into
     * this list. It starts empty, so with no formField key the dialog shows no fields and submit
     * goes straight to the request.
     */
    private List<FromEntity> fromEntities = new ArrayList<>();


    private TextView dialog_title_tips;


    private String jsonWarning = "";


    private String title = "";

    public SellerProvidesPaymentAccountDialog(Context context, com.alibaba.fastjson.JSONObject jsonObject, String cardType) {
        super(context, R.style.DialogStyle);
        this.context = context;
        this.jsonObject = jsonObject;
        this.cardType = cardType;
        try {
            String content = jsonObject.getString("content");
            // The content string is parsed again for each key it reads. Every key is optional. A
            // missing key keeps the field's default: the form list stays empty, and the warning and
            // title stay empty.
            if (com.alibaba.fastjson.JSONObject.parseObject(content).containsKey("formField")) {
                String formField  = com.alibaba.fastjson.JSONObject.parseObject(content).getString("formField");
                // formField is itself a JSON array string, decoded with Gson into FromEntity
                // items; an empty string leaves the list as it was.
                if (!StringUtils.isEmpty(formField)) {
                    Gson gson = new Gson();
                    fromEntities = gson.fromJson(formField, new TypeToken<ArrayList<FromEntity>>() {}.getType());
                }
            }
            if (com.alibaba.fastjson.JSONObject.parseObject(content).containsKey("warning")) {
                jsonWarning = com.alibaba.fastjson.JSONObject.parseObject(content).getString("warning");
            }
            if (com.alibaba.fastjson.JSONObject.parseObject(content).containsKey("title")) {
                title =  com.alibaba.fastjson.JSONObject.parseObject(content).getString("title");
            }
        } catch (Exception e) {
            // Any parse failure, such as content that is not JSON or a formField that does not fit
            // FromEntity, resets the list to empty and the warning to blank. The title keeps
            // whatever was set before the failure.
            fromEntities = new ArrayList<>();
            jsonWarning = "";
        }
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_seller_provides_payment_account);
        Window window = getWindow();
        // Pins the dialog to the bottom edge and stretches it to the full screen width; the height
        // is left to the layout and style.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attr = window.getAttributes();
        attr.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(attr);
        window.setWindowAnimations(R.style.PickerAnim);
        initView();

    }


    private void initView() {
        dialog_account_close = findViewById(R.id.dialog_account_close);
        dialog_account_title = findViewById(R.id.dialog_account_title);
        dialog_work_order_v3_recycler = findViewById(R.id.dialog_work_order_v3_recycler);
        dialog_account_submit = findViewById(R.id.dialog_account_submit);
        dialog_title_tips = findViewById(R.id.dialog_title_tips);
        dialog_work_order_v3_recycler.setLayoutManager(new LinearLayoutManager(context));
        // Built here rather than in the constructor because it needs the views, and by now
        // fromEntities already holds the parsed fields.
        adapter = new WorkOrderV3SubmitAdapter(context, fromEntities, cardType);
        adapter.setListener(this);
        dialog_work_order_v3_recycler.setAdapter(adapter);
        // TextUtils.isEmpty is also true for null, so a null warning or title from the JSON shows
        // as blank text.
        dialog_title_tips.setText(TextUtils.isEmpty(jsonWarning) ? "" : jsonWarning);
        dialog_account_title.setText(TextUtils.isEmpty(title) ? "" : title);

        dialog_account_close.setOnClickListener(v -> {
            if (isShowing()) {
                dismiss();
            }
        });

        dialog_account_submit.setOnClickListener(v -> {
            formValidator();
        });
    }


    /**
     * Checks fields in list order and reports only the first empty one. For example, if A is
     * filled and B and C are empty, only B's name is shown, and no request is sent until every
     * field has a value.
     */
    private void formValidator() {

        for (int index = 0; index < fromEntities.size(); index ++) {
            FromEntity entity = fromEntities.get(index);
            if (StringUtils.isEmpty(entity.getValue())) {
                Toaster.showShort(entity.getName() + "不能为空");
                return;
            }
        }
        buttonSubmit();
    }


    /**
     * Sends orderId, taken from the message content, together with the full field list, including
     * the values written by the callbacks. The loading indicator is shown before the request, and
     * each callback stops it. On error the dialog stays open, so the user can submit again.
     */
    private void buttonSubmit() {
        com.alibaba.fastjson.JSONObject jsonSubContent = jsonObject.getJSONObject("content");
        Map data = new HashMap();
        data.put("orderId", jsonSubContent.getString("orderId"));
        data.put("formField", fromEntities);
        Loading.showLoading(context);
        RetrofitClient.getInstance().create(MsgApiService.class).sellerCommitPaymentInformation(data)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver() {
                    @Override
                    public void onResult(Object result) {
                        Loading.stopLoading();
                        Toaster.showShort("操作成功");
                        SellerProvidesPaymentAccountDialog.this.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Loading.stopLoading();
                    }
                });
    }


    @Override
    public void onTextInput(int position, String text) {
        // Stores the typed text as the value of the field at this position. Unlike onSingleSelect,
        // it does not push the list back to the adapter.
        fromEntities.get(position).setValue(text);
    }

    /**
     * position picks the field and childPosition picks the option within it. The option's value
     * becomes the field value, then the list is pushed back to the adapter so the choice shows.
     */
    @Override
    public void onSingleSelect(int position, int childPosition) {
        String value =  fromEntities.get(position).getOptions().get(childPosition).getValue();
        fromEntities.get(position).setValue(value);
        adapter.setFromEntities(fromEntities);
    }

    @Override
    public void onCheckBoxSelect(int position, int childPosition) {

    }

    @Override
    public void onPictureSelect(int position, int childPosition) {

    }

    @Override
    public void onPictureRemove(int position, int childPosition) {

    }
}
