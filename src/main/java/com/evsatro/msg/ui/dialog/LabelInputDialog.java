package com.evsatro.msg.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.core.entity.GoodsDetailsEntity;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.AmountUtils;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.msg.R;
import com.evsatro.msg.base.MsgApiService;
import com.evsatro.msg.databinding.DialogGoodsLabelInputBinding;
import com.evsatro.msg.entity.GoodsLabelDetailsEntity;

import java.util.HashMap;
import java.util.Map;

/**
 * Bottom dialog for a goods label asked as text (field type TEXT or SECTION): the customer
 * service's question is answered in the input and sent with the goods, label and token of the
 * card, like the choice labels of LabelSelectDialog.
 */
public class LabelInputDialog extends Dialog {
    private final Context context;
    private final String goodsNo;
    private final String token;
    private final String labelId;
    private final GoodsLabelDetailsEntity data;
    private final String csId;
    private final String groupId;
    private final GoodsDetailsEntity goodsDetailsEntity;
    private DialogGoodsLabelInputBinding binding;

    public LabelInputDialog(@NonNull Context context, String goodsNo, String token, String labelId, GoodsLabelDetailsEntity data,
                            String csId, String groupId, GoodsDetailsEntity goodsDetailsEntity) {
        super(context, R.style.DialogStyle);
        this.context = context;
        this.goodsNo = goodsNo;
        this.token = token;
        this.labelId = labelId;
        this.data = data;
        this.csId = csId;
        this.groupId = groupId;
        this.goodsDetailsEntity = goodsDetailsEntity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogGoodsLabelInputBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window win = getWindow();
        if (win != null) {
            win.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams attr = win.getAttributes();
            attr.width = ViewGroup.LayoutParams.MATCH_PARENT;
            win.setAttributes(attr);
            win.setWindowAnimations(R.style.PickerAnim);
        }
        // A SECTION label is answered in a paragraph, a TEXT label in one line.
        if ("SECTION".equals(data.getFieldType())) {
            binding.dialogGoodsLabelInputValue.setMinLines(4);
        } else {
            binding.dialogGoodsLabelInputValue.setSingleLine(true);
        }
        binding.llAutoAgree.setVisibility(View.GONE);
        binding.llBtn.setVisibility(View.GONE);
        if (goodsDetailsEntity != null && !TextUtils.isEmpty(goodsDetailsEntity.getPrice())) {
            binding.llEstimatedPurchasePrice.setVisibility(View.VISIBLE);
            binding.tvPrice.setText("￥" + AmountUtils.getAmount(goodsDetailsEntity.getPrice()));
        } else {
            binding.llEstimatedPurchasePrice.setVisibility(View.GONE);
        }
        binding.dialogGoodsLabelInputClose.setOnClickListener(v -> dismiss());
        binding.dialogGoodsLabelInputBtn.setOnClickListener(v -> {
            String value = binding.dialogGoodsLabelInputValue.getText().toString().trim();
            if (TextUtils.isEmpty(value)) {
                Toaster.showShort("请输入内容");
                return;
            }
            Loading.showLoading(context);
            commitLabel(value);
        });
    }

    private void commitLabel(String value) {
        Map<String, Object> paramsMaps = new HashMap<>();
        paramsMaps.put("goodsNo", goodsNo);
        paramsMaps.put("labelId", labelId);
        paramsMaps.put("idToken", token);
        paramsMaps.put("value", value);
        paramsMaps.put("csId", csId);
        if (!TextUtils.isEmpty(groupId)) {
            paramsMaps.put("groupId", groupId);
        }
        CommonRequest<Map<String, Object>> request = new CommonRequest<>();
        request.setAction(paramsMaps);
        RetrofitClient.getInstance().create(MsgApiService.class)
                .commitAutoLabelMessage(request)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<Object>() {
                    @Override
                    public void onResult(Object o) {
                        Loading.stopLoading();
                        Toaster.showShort("已提交");
                        dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Loading.stopLoading();
                    }
                });
    }
}
