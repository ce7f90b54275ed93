/*
 * Holds the state and network calls behind the account-source form. It fetches the available
 * account sources into an observable list and shows a bottom picker dialog over that same list. It
 * then records the chosen entry's display name and source code. The submit and reset commands only
 * fire events, so the activity can validate first. The activity then calls submit(idToken,
 * orderId), which posts the entered account and chosen code wrapped in a CommonRequest.
 */
package com.evsatro.msg.ui.activity.gather;

import android.app.Application;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.core.bus.event.SingleLiveEvent;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.msg.base.MsgApiService;
import com.evsatro.msg.entity.AccountFromEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AccountFromGatherViewModel extends BaseViewModel
        implements AccountFromPickerDialog.OnPickerListener{

    public ObservableField<String> gameAccount = new ObservableField<>("");
    public UIChangeObservable uc = new UIChangeObservable();
    /**
     * This list is shared by reference with the picker dialog, so the select flags set here are
     * what the dialog's rows show.
     */
    public ObservableList<AccountFromEntity> accountFromEntities = new ObservableArrayList<>();
    /**
     * Label shown for the chosen source; accountSource holds the matching code that is actually
     * submitted.
     */
    public ObservableField<String> accountTypeText = new ObservableField<>("请选择");
    public ObservableField<String> accountSource = new ObservableField<>("");
    /**
     * Created lazily by the picker command and cleared after each pick, so the next opening builds
     * a fresh dialog over the same list.
     */
    private AccountFromPickerDialog dialog;
    public AccountFromGatherViewModel(Application application) {
        super(application);
    }

    /**
     * 账号来源
     */
    public void accountFromList(){
        RetrofitClient.getInstance().create(MsgApiService.class)
                .accountFrom()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<AccountFromEntity>>() {
                    @Override
                    public void onResult(List<AccountFromEntity> accountFromEntityList) {
                        // A null result leaves the previous list untouched; an empty result clears
                        // it, after which the picker refuses to open.
                        if (accountFromEntityList != null) {
                            accountFromEntities.clear();
                            for (AccountFromEntity accountFromEntity : accountFromEntityList){
                                accountFromEntities.add(accountFromEntity);
                            }
                        }
                    }
                });
    }


    /**账号来源选择*/
    public BindingCommand picker = new BindingCommand(() -> {
        // Stops the dialog from opening before accountFromList has delivered any entries, showing
        // a retry toast instead.
        if (accountFromEntities == null || accountFromEntities.size() == 0){
            Toaster.showShort("暂未获取到账号来源，请稍后重试");
            return;
        }
        if (dialog == null){
            dialog = new AccountFromPickerDialog(getContext(),accountFromEntities);
            dialog.setOnPickerListener(AccountFromGatherViewModel.this);
            dialog.setTitle("选择账号来源");
        }
        dialog.show();
    });
    @Override
    public void onPickerClickItem(int position) {
        // A pick dismisses and drops the dialog. A dialog closed with its own close button is kept
        // and reused on the next open.
        dialog.dismiss();
        dialog = null;
        // Every flag is cleared before one is set, so at most one entry is marked selected; for
        // example, picking position 2 after position 0 leaves only index 2 true.
        for(int i = 0;i < accountFromEntities.size();i++){
            accountFromEntities.get(i).setSelect(false);
        }
        accountFromEntities.get(position).setSelect(true);
        accountTypeText.set(accountFromEntities.get(position).getAccountSourceName());
        accountSource.set(accountFromEntities.get(position).getAccountSource());
    }

    public void submit(String idToken,String orderId){
        Map<String, Object> map = new HashMap<>();
        map.put("idToken",idToken);
        map.put("orderId",orderId);
        // Both values come straight from the form fields; the activity has already rejected empty
        // ones before calling.
        map.put("sellerGameAccount",gameAccount.get());
        map.put("accountSource",accountSource.get());
        CommonRequest<Map<String, Object>> request = new CommonRequest<>();
        request.setAction(map);
        RetrofitClient.getInstance().create(MsgApiService.class)
                .commitAccountFrom(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<Object>() {
                    @Override
                    public void onResult(Object list) {
                        // On success, stops the loading indicator the activity started, shows a
                        // success toast and calls finish().
                        Loading.stopLoading();
                        Toaster.showShort("提交成功");
                        finish();
                    }
                });
    }

    /**
     * 事件
     */
    public class UIChangeObservable {
        /**
         * AccountFromGatherActivity observes these and runs its own submit and reSet handlers when
         * they fire.
         */
        public SingleLiveEvent submit = new SingleLiveEvent();
        public SingleLiveEvent reSet = new SingleLiveEvent();
    }

    /**确定*/
    public BindingCommand submit = new BindingCommand(() -> {
        uc.submit.call();
    });

    /**重置*/
    public BindingCommand reSet = new BindingCommand(() -> {
        uc.reSet.call();
    });
}
