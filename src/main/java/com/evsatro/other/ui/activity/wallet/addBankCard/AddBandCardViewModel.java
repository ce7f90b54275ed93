/*
 * Holds the form state for binding a bank card and sends it to the server. The add command
 * requires a card number and a bank name, then bindBankbAccount posts them with account type 3
 * through the bindZfbAccount endpoint. On success it shows a toast, opens the withdrawal account
 * screen and closes itself.
 */
package com.evsatro.other.ui.activity.wallet.addBankCard;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.TextUtils;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.other.base.OtherApiService;

import java.util.HashMap;
import java.util.Map;

public class AddBandCardViewModel extends BaseViewModel {

    /**
     * Prefilled from PanZhiUtils.getRealName in the constructor, but not included in the request.
     */
    public ObservableField<String> name = new ObservableField<>("");
    public ObservableField<String> bankCardNumber = new ObservableField<>("");
    public ObservableField<String> bankAccount = new ObservableField<>("");

    public AddBandCardViewModel(Application application) {
        super(application);
        name.set(PanZhiUtils.getRealName());
    }

    public BindingCommand clickBindZfb = new BindingCommand(() -> {
        ARouter.getInstance().build("/other/AddZfb").navigation();
    });

    public BindingCommand add = new BindingCommand(() -> {
        // Both required fields give the same toast and stop before any request is made.
        if (TextUtils.isEmpty(bankCardNumber.get())) {
            Toaster.show("请填写完整");
            return;
        }
        if (TextUtils.isEmpty(bankAccount.get())) {
            Toaster.show("请填写完整");
            return;
        }
        bindBankbAccount();
    });

    /**
     * 绑定银行卡
     */
    public void bindBankbAccount() {
        CommonRequest commonRequest = new CommonRequest();
        Map<String, Object> map = new HashMap<>();
        // The card number is sent under the alipayAccount key, the same field
        // ApplyForWithdrawActivity reads back.
        map.put("alipayAccount", bankCardNumber.get());
        map.put("bankName", bankAccount.get());
        map.put("bindingAccountType", 3);
        commonRequest.setAction(map);

        // The transformers tie the call to the view model's lifecycle, set its threads and map
        // errors before ApiDisposableObserver receives the result.
        RetrofitClient.getInstance().create(OtherApiService.class)
                .bindZfbAccount(commonRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver() {
                    @Override
                    public void onResult(Object o) {
                        Toaster.show("添加成功");
                        // Navigation to the account list happens before this screen is finished,
                        // so the user lands on the list.
                        ARouter.getInstance().build("/other/WithdrawAcount").navigation();
                        AddBandCardViewModel.this.finish();
                    }
                });

    }
}
