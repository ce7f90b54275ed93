/*
 * Runs the after-sale application form for one order. orderDetails loads the order and pre-fills
 * the contact fields, afterSaleType caches the available after-sale types, and the picker command
 * shows those types in a dialog. Choosing a type marks it selected, displays its name and loads
 * that type's extra input fields through fterSaleTypeChild. The commit command checks phone,
 * WeChat, the chosen type and every required extra field, then afterSaleCommit sends the request
 * and opens the success screen. Which type is chosen is stored only as the isSelect flags on the
 * cached type list, and commit scans those flags.
 */
package com.evsatro.order.ui.activity.aftersale;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.core.bus.event.SingleLiveEvent;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.order.base.OrderApiService;
import com.evsatro.order.entity.AfterSaleCommitEntity;
import com.evsatro.order.entity.AfterSaleTypeChildEntity;
import com.evsatro.order.entity.AfterSaleTypeEntity;
import com.evsatro.order.entity.OrderDetailsEntity;
import com.evsatro.order.entity.SubmitEntity;
import com.evsatro.order.ui.dialog.AfterSaleTypeDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AfterSaleApplyViewModel extends BaseViewModel implements AfterSaleTypeDialog.OnPickerListener {

    /**
     * Stays null until afterSaleType receives a non-null list. picker and commit both treat null
     * as meaning no types are available.
     */
    private List<AfterSaleTypeEntity> afterSaleTypeEntities;

    /**
     * Holds the prompt text until a type is picked, then the picked type's name. afterSaleCommit
     * sends its current value as questionTypeName.
     */
    public ObservableField<String> type = new ObservableField<>("请选择售后类型");
    public ObservableField<String> problem = new ObservableField<>();
    public ObservableField<String> mobile = new ObservableField<>();
    public ObservableField<String> weChat = new ObservableField<>();
    public ObservableField<String> qq = new ObservableField<>();
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> goodsSimpleMessage = new ObservableField<>();

    /**
     * Set to the picked type's name together with type. This value is what the success screen
     * receives as aftermarketValue.
     */
    public ObservableField<String> aftermarketValue = new ObservableField<>("交易纠纷");


    /**
     * picker creates the dialog on first use and reuses it. onPickerClickItem clears it after a
     * choice, so the next tap builds a new dialog from the current list.
     */
    private AfterSaleTypeDialog dialog;


    public UIChangeObservable uc = new UIChangeObservable();

    public class UIChangeObservable {

        /**
         * Fired after orderDetails has stored the order and filled the contact fields.
         */
        public SingleLiveEvent orderDetailsLoading = new SingleLiveEvent();

        /**
         * Fired on every fterSaleTypeChild result, including a null list.
         */
        public SingleLiveEvent afterSaleLoading = new SingleLiveEvent();

    }

    /**
     * Visibility of the missing-WeChat hint. commit sets it VISIBLE when weChat is empty and GONE
     * when it is filled.
     */
    public ObservableField<Integer> showVX = new ObservableField<>(View.GONE);

    /**
     * Visibility of the missing-phone hint. It follows the same rule as showVX, applied to mobile.
     */
    public ObservableField<Integer> showPhone = new ObservableField<>(View.GONE);


    public AfterSaleApplyViewModel(@NonNull final Application application) {
        super(application);
    }

    /**
     * afterSaleCommit reads the order number from here, so orderDetails must have succeeded before
     * a commit is sent.
     */
    public ObservableField<OrderDetailsEntity> orderDetailsEntity = new ObservableField<>();

    /**
     * 订单详情
     */
    public void orderDetails(String orderNo) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderNo",orderNo);

        RetrofitClient.getInstance().create(OrderApiService.class)
                .newBuyerOrderDetails(params)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<OrderDetailsEntity>() {
                    @Override
                    public void onResult(OrderDetailsEntity entity) {
                        orderDetailsEntity.set(entity);
                        // Overwrites the contact fields with the buyer's stored phone, WeChat and
                        // QQ.
                        mobile.set(entity.getBuyerPhone());
                        weChat.set(entity.getBuyerWx());
                        qq.set(entity.getBuyerQq());
                        uc.orderDetailsLoading.call();
                    }

                });


    }




    public void afterSaleType() {
        RetrofitClient.getInstance().create(OrderApiService.class)
                .afterSaleType()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<AfterSaleTypeEntity>>() {
                    @Override
                    public void onResult(List<AfterSaleTypeEntity> afterSaleTypeEntities) {
                        // A null response leaves any previously cached list unchanged.
                        if(afterSaleTypeEntities!=null){
                            AfterSaleApplyViewModel.this.afterSaleTypeEntities = afterSaleTypeEntities;
                        }

                    }


                });
    }

    public ObservableField<List<AfterSaleTypeChildEntity>> afterSaleTypeChildEntities = new ObservableField<>();
    /**
     * Requests the extra input fields for the given type id, sending the id inside a CommonRequest
     * action. A non-null result replaces the field list bound to the form.
     */
    public void fterSaleTypeChild(int permissionId) {
        Map<String, Object> params = new HashMap<>();
        params.put("permissionId",permissionId);
        CommonRequest commonRequest = new CommonRequest();
        commonRequest.setAction(params);
        RetrofitClient.getInstance().create(OrderApiService.class)
                .fterSaleTypeChild(commonRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<AfterSaleTypeChildEntity>>() {
                    @Override
                    public void onResult(List<AfterSaleTypeChildEntity> afterSaleTypeChileEntities) {
                        if(afterSaleTypeChileEntities!=null){
                            afterSaleTypeChildEntities.set(afterSaleTypeChileEntities);
                        }
                        uc.afterSaleLoading.call();
                    }


                });
    }

    @Override
    public void onPickerClickItem(int position) {
        // The dialog is dismissed and dropped, so picker builds a new one next time.
        dialog.dismiss();
        dialog = null;
        // Clears every flag first so that only one type stays selected. For example, picking
        // position 2 after position 0 leaves only index 2 true.
        for (int i = 0; i < afterSaleTypeEntities.size(); i++) {
            afterSaleTypeEntities.get(i).setSelect(false);
        }
        afterSaleTypeEntities.get(position).setSelect(true);
        type.set(afterSaleTypeEntities.get(position).getName());
        aftermarketValue.set(afterSaleTypeEntities.get(position).getName());
        // The fields loaded for the previous type remain until a non-null response replaces them.
        fterSaleTypeChild(afterSaleTypeEntities.get(position).getId());
    }

    public BindingCommand picker = new BindingCommand(() -> {

        // If the type list is missing or empty, a retry toast is shown instead of the dialog.
        if (afterSaleTypeEntities != null&&afterSaleTypeEntities.size() != 0) {
            if (dialog == null) {
                dialog = new AfterSaleTypeDialog(getContext(), afterSaleTypeEntities);
                dialog.setOnPickerListener(this);
                dialog.setTitle("请选择售后类型");
            }
            dialog.show();
        }else {
            Toaster.showShort("暂未获取到售后类型，请稍后重试");
        }

    });

    public BindingCommand commit = new BindingCommand(() -> {

        // The checks run in order: phone, WeChat, type, then required fields. The first check that
        // fails shows its hint or toast and stops the commit. A check that passes hides its own
        // hint.
        if (StringUtils.isEmpty(mobile.get())) {
            showPhone.set(View.VISIBLE);
            return;
        } else {
            showPhone.set(View.GONE);
        }


        if (StringUtils.isEmpty(weChat.get())) {
            showVX.set(View.VISIBLE);
            return;
        } else {
            showVX.set(View.GONE);
        }
        // A negative value means no type is selected. For types [A id 3 unselected, B id 7
        // selected], the loop stops at B and permissionId becomes 7.
        int permissionId = -1;
        for (int i = 0; afterSaleTypeEntities != null && i < afterSaleTypeEntities.size(); i++) {
            if(afterSaleTypeEntities.get(i).isSelect()){
                permissionId = afterSaleTypeEntities.get(i).getId();
                break;
            }
        }
        if (permissionId<0) {
            Toaster.showShort("请选择售后类型");
            return;
        }

        List<SubmitEntity> preposeConf = new ArrayList<>();
        // Each extra field becomes a SubmitEntity holding its name, value and typeCode. The first
        // required field with an empty value cancels the whole commit before loading starts. If no
        // field list was loaded, preposeConf is sent empty.
        if(afterSaleTypeChildEntities!=null && afterSaleTypeChildEntities.get()!=null){
            for (int i = 0; i < afterSaleTypeChildEntities.get().size(); i++) {
                AfterSaleTypeChildEntity entity = afterSaleTypeChildEntities.get().get(i);
                if(entity.isRequired()&&TextUtils.isEmpty(entity.getValue())) {
                    Toaster.showShort("请完善必填信息");
                    return;
                }

                SubmitEntity submitEntity = new SubmitEntity();
                submitEntity.setName(entity.getName());
                submitEntity.setValue(entity.getValue());
                submitEntity.setTypeCode(entity.getTypeCode());

                preposeConf.add(submitEntity);
            }
        }

        // The loading indicator is stopped in the onResult of afterSaleCommit.
        Loading.showLoading(getContext());

        afterSaleCommit(permissionId, preposeConf);

    });

    /**
     * Builds the request map from the contact fields, the loaded order's number, the type id, the
     * displayed type name and the extra-field list, and sends it as the CommonRequest action.
     */
    public void afterSaleCommit(int permissionId, List<SubmitEntity> preposeConf) {
        Map<String, Object> params = new HashMap<>();
        params.put("claimantPhone", mobile.get());
        params.put("claimantQq",qq.get());
        params.put("claimantWx",weChat.get());
        params.put("orderNo",orderDetailsEntity.get().getOrderNo());
        params.put("permissionId", permissionId);
        params.put("questionTypeName", type.get());
        params.put("preposeConf", preposeConf);
        CommonRequest commonRequest = new CommonRequest();
        commonRequest.setAction(params);
        RetrofitClient.getInstance().create(OrderApiService.class)
                .afterSaleCommitNew(commonRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<AfterSaleCommitEntity>() {
                    @Override
                    public void onResult(AfterSaleCommitEntity entity) {
                        // On success, stops the loading indicator, opens the success screen with
                        // the response entity and the picked type name, then closes this form.
                        Loading.stopLoading();
                        ARouter.getInstance()
                                .build("/order/AfterSaleApplySuccess")
                                .withSerializable("commitEntity", entity)
                                .withString("aftermarketValue", aftermarketValue.get())
                                .navigation();
                        finish();
                    }


                });
    }


}
