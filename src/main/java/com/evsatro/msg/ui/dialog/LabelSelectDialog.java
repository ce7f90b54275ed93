/*
 * Shows a bottom sheet of labels built from the given details entity and sends the chosen entries
 * to the server. The constructor only stores its arguments. onCreate sets up the window and calls
 * initLabel, which fills the label view in the same order as data.getSelectList(), so the
 * positions the view reports later index straight back into that list. The confirm button maps
 * those positions to entries and passes them to commitAutoLabelMessage, which posts them with the
 * stored goods, label, token, cs and group ids and closes the dialog on success.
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

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.msg.R;
import com.evsatro.msg.base.MsgApiService;
import com.evsatro.msg.entity.GoodsLabelDetailsEntity;
import com.evsatro.msg.entity.GoodsLabelDetailsListEntity;
import com.evsatro.res.labels.LabelsView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LabelSelectDialog extends Dialog {
    private Context context;
    private String goodsNo;
    private String token;
    private String labelId;
    private String csId;
    private String groupId;
    private LabelsView dialog_goods_label_select_label;
    /**
     * Supplies both the select mode and the option list; initLabel and the confirm handler each
     * read getSelectList(), so the list must keep its order between them.
     */
    private GoodsLabelDetailsEntity data;

    public LabelSelectDialog(@NonNull Context context, String goodsNo, String token, String labelId, GoodsLabelDetailsEntity data, String csId, String groupId) {
        super(context, R.style.DialogStyle);
        this.context = context;
        this.goodsNo = goodsNo;
        this.token = token;
        this.labelId = labelId;
        this.data = data;
        this.csId = csId;
        this.groupId = groupId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_goods_label_select);
        Window win = getWindow();
        // Pins the window to the bottom edge at full width; the changed attributes only take
        // effect once written back through setAttributes.
        win.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attr = win.getAttributes();
        attr.width = ViewGroup.LayoutParams.MATCH_PARENT;
        win.setAttributes(attr);
        win.setWindowAnimations(R.style.PickerAnim);
        // Must be looked up before initLabel, which configures this view.
        dialog_goods_label_select_label = findViewById(R.id.dialog_goods_label_select_label);
        initLabel();
        findViewById(R.id.dialog_goods_label_select_close).setOnClickListener(v -> dismiss());
        findViewById(R.id.dialog_goods_label_select_btn).setOnClickListener(v -> {
            List<Integer> selectLabels = dialog_goods_label_select_label.getSelectLabels();
            // A null or empty selection only shows a toast; no loading indicator is shown and
            // nothing is sent.
            if (selectLabels == null || selectLabels.size() == 0) {
                Toaster.showShort("请选择一个标签");
            } else {
                Loading.showLoading(context);
                List<GoodsLabelDetailsListEntity> labelDetailsListEntities = new ArrayList<>();
                List<GoodsLabelDetailsListEntity> selectList = data.getSelectList();
                // Turns selected positions into entries, e.g. options [A, B, C] with selection [0,
                // 2] submits [A, C].
                for (int i = 0; i < selectLabels.size(); i++) {
                    labelDetailsListEntities.add(selectList.get(selectLabels.get(i)));
                }
                commitAutoLabelMessage(labelDetailsListEntities);
            }
        });
    }

    private void initLabel() {
        // Only an exact "SINGLE" field type gives single choice; any other value, including null,
        // falls through to multi-select.
        if ("SINGLE".equals(data.getFieldType())) {
            dialog_goods_label_select_label.setSelectType(LabelsView.SelectType.SINGLE);
        } else {
            dialog_goods_label_select_label.setSelectType(LabelsView.SelectType.MULTI);
        }
        List<String> labels = new ArrayList<>();
        List<GoodsLabelDetailsListEntity> selectList = data.getSelectList();
        // Labels keep the list order so a label's position equals its entry's index in selectList.
        for (int i = 0; i < selectList.size(); i++) {
            labels.add(selectList.get(i).getName());
        }
        dialog_goods_label_select_label.setLabels(labels);
    }

    //标签选择提交接口
    private void commitAutoLabelMessage(List<GoodsLabelDetailsListEntity> selectList) {
        final Map<String, Object> paramsMaps = new HashMap<>();
        paramsMaps.put("goodsNo", goodsNo);
        paramsMaps.put("labelId", labelId);
        paramsMaps.put("idToken", token);
        // The chosen entries are sent as one JSON array string under "value", not as nested
        // objects.
        paramsMaps.put("value", JSON.toJSONString(selectList));
        paramsMaps.put("csId", csId);
        // groupId is left out of the request when it is null or empty; every other key is always
        // sent.
        if (!TextUtils.isEmpty(groupId)) {
            paramsMaps.put("groupId", groupId);
        }
        CommonRequest request = new CommonRequest();
        request.setAction(paramsMaps);
        // Bound to the context's lifecycle, switched onto background and main schedulers, with
        // errors converted by the shared transformer; onResult stops the loading indicator that
        // the confirm handler started.
        RetrofitClient.getInstance().create(MsgApiService.class)
                .commitAutoLabelMessage(request)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver() {
                    @Override
                    public void onResult(Object o) {
                        Loading.stopLoading();
                        Toaster.showShort("已提交");
                        dismiss();
                    }
                });
    }
}
