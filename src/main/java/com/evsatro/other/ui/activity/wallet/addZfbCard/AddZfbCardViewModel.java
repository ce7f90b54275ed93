/*
 * View model behind the add-Alipay-account form. Layout fields two-way bind to name, zfbAccount
 * and sureZfbAccount. The add command checks that both account entries are present and match
 * before calling bindZfbAccount. That call posts the account and, on success, shows a toast, opens
 * the withdrawal-account screen and finishes this page.
 */
package com.evsatro.other.ui.activity.wallet.addZfbCard;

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

/**
 * 描述: 添加支付宝账号
 **/
public class AddZfbCardViewModel extends BaseViewModel {

    /**
     * Prefilled in the constructor from PanZhiUtils.getRealName(), so the form opens with the
     * user's name already in place.
     */
    public ObservableField<String> name = new ObservableField<>("");
    public ObservableField<String> zfbAccount = new ObservableField<>("");
    public ObservableField<String> sureZfbAccount = new ObservableField<>("");

    /**
     * Navigates to the add-bank route; it does no validation and sends no request.
     */
    public BindingCommand clickAddBank = new BindingCommand<>(() -> {
        ARouter.getInstance().build("/other/AddBank").navigation();
    });

    /**
     * Checks run in order and stop at the first failure. An empty account and an empty
     * confirmation show the same message, so the user cannot tell which field is blank.
     */
    public BindingCommand add = new BindingCommand<>(() -> {
        if (TextUtils.isEmpty(zfbAccount.get())) {
            Toaster.show("支付宝账户不能为空");
            return;
        }
        if (TextUtils.isEmpty(sureZfbAccount.get())) {
            Toaster.show("支付宝账户不能为空");
            return;
        }
        // A mismatch such as "abc" versus "abd" stops here before any request. The earlier checks
        // guarantee sureZfbAccount is non-empty here.
        if (!sureZfbAccount.get().equals(zfbAccount.get())) {
            Toaster.show("两次输入的账号不一致");
            return;
        }
        bindZfbAccount();
    });

    public AddZfbCardViewModel(Application application) {
        super(application);
        name.set(PanZhiUtils.getRealName());
    }

    public void bindZfbAccount() {
        CommonRequest request = new CommonRequest();
        Map<String, Object> map = new HashMap<>();
        // Sends the confirmation value, which the add command has already proven equal to
        // zfbAccount. The name field is not included in the request.
        map.put("alipayAccount", sureZfbAccount.get());
        map.put("bindingAccountType", 1);
        request.setAction(map);
        RetrofitClient.getInstance().create(OtherApiService.class)
                .bindZfbAccount(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver() {
                    // Runs only on a successful response; failures go to the observer's default
                    // error handling and leave the form open.
                    @Override
                    public void onResult(Object object) {
                        Toaster.show("添加成功");
                        ARouter.getInstance().build("/other/WithdrawAcount").navigation();
                        AddZfbCardViewModel.this.finish();
                    }
                });
    }

}
