/*
 * Holds the form state for collecting a seller's contact and payout details, and sends those
 * details to the server. The view calls information() to load an InformationEntity, and submit()
 * later reuses its real name. The account-source list is shown in a picker dialog, which reports
 * the chosen entry back through onPickerClickItem. The reset and submit commands only fire events
 * on uc, so the view must react to them and call submit with the order id, token and payout
 * choice. submit dereferences informationEntity, so information() must have delivered a result
 * before it is called.
 */
package com.evsatro.msg.ui.activity.gather;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.core.bus.event.SingleLiveEvent;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.msg.base.MsgApiService;
import com.evsatro.msg.entity.AccountFromEntity;
import com.evsatro.msg.entity.InformationEntity;

import java.util.HashMap;
import java.util.Map;

public class SellerInfoGatherViewModel extends BaseViewModel implements AccountFromPickerDialog.OnPickerListener {


    /**
     * Built on the first picker click and set to null after each pick, so the next click builds a
     * new dialog over the current list.
     */
    private AccountFromPickerDialog dialog;

    public ObservableField<String> mobile = new ObservableField<>("");
    public ObservableField<String> qq = new ObservableField<>("");
    public ObservableField<String> weChat = new ObservableField<>("");
    public ObservableField<String> aliAccount = new ObservableField<>("");
    public ObservableField<String> bankName = new ObservableField<>("");
    public ObservableField<String> bankAccount = new ObservableField<>("");

    public UIChangeObservable uc = new UIChangeObservable();

    public ObservableField<InformationEntity> informationEntity = new ObservableField<>();
    /**
     * Nothing in this class adds entries; the picker refuses to open while the list is empty, and
     * a pick only changes the select flags.
     */
    public ObservableList<AccountFromEntity> accountFromEntities = new ObservableArrayList<>();
    /**
     * Shows the chosen account source's name once a pick replaces the initial placeholder.
     */
    public ObservableField<String> accountTypeText = new ObservableField<>("请选择");
    /**
     * Holds the last picked index, starting at 0 before any pick.
     */
    int selectedItemPosition = 0;

    public SellerInfoGatherViewModel(@NonNull Application application) {
        super(application);
    }


    /**
     * Returns after a toast when no sources are present, so a dialog is never built over an empty
     * list.
     */
    public BindingCommand picker = new BindingCommand(() -> {
        if (accountFromEntities == null || accountFromEntities.size() == 0) {
            Toaster.showShort("暂未获取到账号来源，请稍后重试");
            return;
        }
        if (dialog == null) {
            dialog = new AccountFromPickerDialog(getContext(), accountFromEntities);
            dialog.setOnPickerListener(this);
            dialog.setTitle("选择账号来源");
        }
        dialog.show();
    });

    public BindingCommand reSet = new BindingCommand(() -> {
        uc.reSet.call();
    });

    public BindingCommand submit = new BindingCommand(() -> {
        uc.submit.call();
    });


    public void information() {
        RetrofitClient.getInstance().create(MsgApiService.class).
                information().
                compose(RxUtils.bindToLifecycle(getLifecycleProvider())).
                compose(RxUtils.schedulersTransformer()).
                compose(RxUtils.exceptionTransformer()).
                subscribe(new ApiDisposableObserver<InformationEntity>() {
                    @Override
                    public void onResult(InformationEntity informationEntity) {
                        SellerInfoGatherViewModel.this.informationEntity.set(informationEntity);
                        uc.informationLoading.call();
                    }
                });
    }

    /**
     * Builds the request map from the bound fields, the loaded informationEntity and the current
     * user id. Then i picks the payout fields: i = 0 sends type 1 with aliAccount, and any other
     * value, for example 2, sends type 3 with bankAccount and bankName.
     */
    public void submit(String orderId, String idToken, int i) {
        Map<String, Object> map = new HashMap<>();
        map.put("idToken", idToken);
        map.put("orderId", orderId);
        map.put("sellerPhone", mobile.get());
        map.put("sellerQq", qq.get());
        map.put("sellerWx", weChat.get());
        // The same real name fills both the real-name key and the collect-account-name key; this
        // throws if information() has not set informationEntity yet.
        map.put("sellerRealName", informationEntity.get().getRealName());
        map.put("sellerCollectAccountName",  informationEntity.get().getRealName());

        map.put("userId", PanZhiUtils.getUserId());
        // 0 collects to the Alipay account, anything else to the bank account
        if (i == 0){
            map.put("sellerCollectAccountType",  1);
            map.put("sellerCollectAccount",  aliAccount.get());

        }else {
            map.put("sellerCollectAccountType",  3);
            map.put("sellerCollectAccount",  bankAccount.get());
            map.put("bankName",  bankName.get());
        }

        CommonRequest<Object> commonRequest = new CommonRequest<>();
        commonRequest.setAction(map);
        RetrofitClient.getInstance().create(MsgApiService.class).
                sellerInfoGather(commonRequest).
                compose(RxUtils.bindToLifecycle(getLifecycleProvider())).
                compose(RxUtils.schedulersTransformer()).
                compose(RxUtils.exceptionTransformer()).
                subscribe(new ApiDisposableObserver() {
                    @Override
                    public void onResult(Object o) {
                        // Only the success path stops loading, shows the toast and closes the
                        // screen; onError is not overridden here.
                        Loading.stopLoading();
                        Toaster.showShort("已提交");
                        finish();
                    }
                });
    }

    @Override
    public void onPickerClickItem(int position) {
        // The dialog is dismissed and released before the selection changes, so a later picker
        // click rebuilds it.
        dialog.dismiss();
        dialog = null;
        // Every flag is cleared first so that exactly one entry is marked: picking position 2
        // leaves only entry 2 selected and copies its source name into accountTypeText.
        for (int i = 0; i < accountFromEntities.size(); i++) {
            accountFromEntities.get(i).setSelect(false);
        }
        accountFromEntities.get(position).setSelect(true);
        selectedItemPosition = position;
        accountTypeText.set(accountFromEntities.get(selectedItemPosition).getAccountSourceName());
        uc.clickItem.call();
    }


    /**
     * One-shot events the view observes: info loaded, submit requested, reset requested and item
     * picked.
     */
    public class UIChangeObservable {
        public SingleLiveEvent informationLoading = new SingleLiveEvent<>();
        public SingleLiveEvent submit = new SingleLiveEvent<>();
        public SingleLiveEvent reSet = new SingleLiveEvent<>();
        public SingleLiveEvent clickItem = new SingleLiveEvent<>();
    }
}
