/*
 * Loads and unbinds the user's withdrawal account. getPayAccount posts an empty request and maps
 * the returned entity onto three observable fields: a name, a labelled number and an icon. unbind
 * asks for the payment password in a dialog and sends its MD5 hash. On success it closes the
 * account screen and both add-card screens and opens the wallet route. Both requests are bound to
 * the view model's lifecycle provider and pass through the scheduler and exception transformers.
 * Both depend on getContext, which WithdrawalAccountActivity sets through setContext.
 */
package com.evsatro.other.ui.activity.wallet.withdrawalAccount;

import android.app.Application;
import android.graphics.drawable.Drawable;

import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.TextUtils;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.core.base.AppManager;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.other.R;
import com.evsatro.other.base.OtherApiService;
import com.evsatro.other.enity.PayAccountEntity;
import com.evsatro.other.ui.activity.wallet.addBankCard.AddBankCardActivity;
import com.evsatro.other.ui.activity.wallet.addZfbCard.AddZfbCardActivity;
import com.evsatro.res.dialog.PasswordDialog;

import java.util.HashMap;

public class WithdrawalAccountViewModel extends BaseViewModel {

    /**
     * Account name for the layout: the fixed Alipay label for type 1, or the bank name for type 3.
     */
    public ObservableField<String> accounName = new ObservableField<>();
    /**
     * Account number with a label prefix. Both account types read it from getAlipayAccount.
     */
    public ObservableField<String> accounCare = new ObservableField<>();
    /**
     * Icon for the account type, loaded from mipmap resources through getContext.
     */
    public ObservableField<Drawable> accountImg = new ObservableField<>();

    public WithdrawalAccountViewModel(Application application) {
        super(application);
    }

    /**
     * Command bound in the layout that starts the password-confirmed unbind flow.
     */
    public BindingCommand unbind = new BindingCommand(() -> {
        unbind();
    });

    /**
     * 获取支付账号信息
     */
    public void getPayAccount() {
        CommonRequest commonRequest = new CommonRequest();
        // The endpoint receives an empty action map, because no parameters are sent to fetch the
        // account.
        commonRequest.setAction(new HashMap<>());
        RetrofitClient.getInstance().create(OtherApiService.class).getPayAccount(commonRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())// 网络错误的异常转换
                .subscribe(new ApiDisposableObserver<PayAccountEntity>() {
                    @Override
                    public void onResult(PayAccountEntity data) {
                        // A null result leaves all three fields unchanged.
                        if (data != null) {
                            // Type 1 is shown as Alipay and type 3 as a bank card. Any other type
                            // sets nothing, so the fields keep their earlier values, which are
                            // null on a first load.
                            if (data.getBindingAccountType() == 1) {
                                accounName.set("支付宝");
                                accounCare.set("账号:" + data.getAlipayAccount());
                                accountImg.set(getContext().getDrawable(R.mipmap.img_zfb));
                            } else if (data.getBindingAccountType() == 3) {
                                accounName.set(data.getBankName());
                                accounCare.set("卡号:" + data.getAlipayAccount());
                                accountImg.set(getContext().getDrawable(R.mipmap.img_bank));
                            }
                        }
                    }
                });
    }

    //解绑
    public void unbind() {
        PasswordDialog dialog = new PasswordDialog(getContext());
        dialog.setTitle("解绑");
        dialog.show();
        // The listener is attached after show. It receives the password typed into the dialog.
        dialog.setListener(data -> {
            // An empty password sends no request, so nothing is unbound.
            if (!TextUtils.isEmpty(data)) {
                CommonRequest commonRequest = new CommonRequest();
                HashMap<String, Object> map = new HashMap<>();
                // The password is never sent as typed; only its MD5 hash from PanZhiUtils goes
                // into the request.
                map.put("payPassword", PanZhiUtils.getMD5(data));
                commonRequest.setAction(map);
                RetrofitClient.getInstance().create(OtherApiService.class).unbind(commonRequest)
                        .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                        .compose(RxUtils.schedulersTransformer()) //线程调度
                        .compose(RxUtils.exceptionTransformer())// 网络错误的异常转换
                        .subscribe(new ApiDisposableObserver() {
                            @Override
                            public void onResult(Object result) {
                                Toaster.show("已解绑");
                                // Closes this screen and both add-card screens by class before
                                // opening the wallet route, so the flow ends on the wallet.
                                AppManager.getAppManager().finishActivity(WithdrawalAccountActivity.class);
                                AppManager.getAppManager().finishActivity(AddZfbCardActivity.class);
                                AppManager.getAppManager().finishActivity(AddBankCardActivity.class);
                                ARouter.getInstance().build("/other/MyWallet").navigation();
                            }
                        });
            }
        });
    }
}
