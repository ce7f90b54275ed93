/*
 * Backs the wallet screen with the balance, two setup flags and click commands that either open
 * ARouter routes or start chained server checks. The apply-for-withdrawal chain runs real-name
 * check, whetherToPassword(1), payPasswordJudgment, getPayAccount(1), payAccounJudgment, and
 * finally singleLiveEvent.call(), which the Activity turns into the password dialog that calls
 * withDraw. A jumpType of 1 means "continue the withdrawal checks" and any other value means "open
 * the matching setup page". Every request uses the same RxJava pipeline, bound to the lifecycle
 * and switched through RxUtils schedulers and exception transformers.
 */
package com.evsatro.other.ui.activity.wallet.myWallet;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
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
import com.evsatro.other.base.OtherApiService;
import com.evsatro.other.enity.PayAccountEntity;
import com.evsatro.other.enity.WithDrawProChargeEntity;
import com.evsatro.res.dialog.DoubleButtonDialogBuilder;
import com.evsatro.sign.dialog.RealNameDialog;

import java.util.HashMap;

public class MyWalletViewModel extends BaseViewModel {
    /**
     * Holds the balance string exactly as the server returns it; it stays empty until the first
     * getAmount result arrives.
     */
    public ObservableField<String> amount = new ObservableField<>("");//余额
    /**
     * Written by whetherToPassword and read by payPasswordJudgment and the PayPassword navigation
     * extra.
     */
    public ObservableField<Boolean> isSettingPassword = new ObservableField<>(false);//是否设置支付密码
    /**
     * Written by getPayAccount from whether the account entity is non-null, then read by
     * payAccounJudgment.
     */
    public ObservableField<Boolean> isSettingPayAccount = new ObservableField<>(false);//是否设置收款账号
    /**
     * One-shot signal to the Activity; both call() and any setValue from withDrawProcedureCharge
     * trigger the Activity's password dialog.
     */
    public SingleLiveEvent<String> singleLiveEvent = new SingleLiveEvent<>();


    public MyWalletViewModel(Application application) {
        super(application);

    }

    //提现记录
    public BindingCommand clickRecord = new BindingCommand(()->{

        ARouter.getInstance().build("/other/WithdrawalRecord").navigation();

    });

    //提现账单详情
    public BindingCommand clickWithdBillDetail = new BindingCommand(()->{
        ARouter.getInstance().build("/other/Check").navigation();

    });

    //提现账户
    public BindingCommand clickAccount = new BindingCommand(()->{
        getPayAccount(2);

    });

    //支付密码
    public BindingCommand clickPayPassword = new BindingCommand(()->{
       // jumpType 2 skips the withdrawal checks and opens the pay-password page once the server
       // says whether a password already exists.
       whetherToPassword(2);
    });

    //申请提现
    public BindingCommand clickApplyFor = new BindingCommand(()->{
        // A user without real-name verification only sees the RealNameDialog, and the withdrawal
        // chain stops there.
        if (!PanZhiUtils.isRealName()){
            RealNameDialog realNameDialog = new RealNameDialog(getContext());
            realNameDialog.setActivity(getActivity());
            realNameDialog.show();
        }else{
            whetherToPassword(1);
        }


    });

    /**
     * 获取余额
     */
    public void getAmount() {
        // The request carries an empty action map, and the result string is stored unchanged in
        // amount.
        CommonRequest request = new CommonRequest();
        HashMap map = new HashMap();
        request.setAction(map);
        RetrofitClient.getInstance().create(OtherApiService.class).getAmount(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .subscribe(new ApiDisposableObserver<String>() {
                    @Override
                    public void onResult(String amountEntity) {
                        amount.set(amountEntity);
                    }
                });
    }

    //判断是否设置支付密码
    public void whetherToPassword(int jumpType){
        // The Boolean answer is saved first because both branches read it: jumpType 1 goes on to
        // the password judgment, and any other value opens PayPassword with the flag so that page
        // knows whether to demand an SMS code.
        CommonRequest request = new CommonRequest();
        HashMap map = new HashMap();
        request.setAction(map);
        RetrofitClient.getInstance().create(OtherApiService.class).whetherToPassword(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .subscribe(new ApiDisposableObserver<Boolean>() {
                    @Override
                    public void onResult(Boolean isTrue) {
                        isSettingPassword.set(isTrue);
                        if (jumpType==1){
                            payPasswordJudgment();
                        }else{
                            ARouter.getInstance().build("/other/PayPassword")
                                    .withBoolean("isSettingPassword",isSettingPassword.get()).navigation();
                        }


                    }
                });
    }

    //获取收款账户
    public void getPayAccount(int jumpType){
        // A non-null entity counts as "account configured"; the entity and jumpType are then
        // passed on to decide between navigation, prompts and the balance check.
        CommonRequest request = new CommonRequest();
        HashMap map = new HashMap();
        request.setAction(map);
        RetrofitClient.getInstance().create(OtherApiService.class).getPayAccount(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .subscribe(new ApiDisposableObserver<PayAccountEntity>() {
                    @Override
                    public void onResult(PayAccountEntity payAccountEntity) {
                        if (payAccountEntity!=null){
                            isSettingPayAccount.set(true);
                        }else{
                            isSettingPayAccount.set(false);
                        }
                        payAccounJudgment(jumpType,payAccountEntity);


                    }


                });
    }


    /**
     * Without a pay password, a confirmation dialog offers the PayPassword page and its cancel
     * button does nothing; with a password, the chain moves on to the account check in withdrawal
     * mode.
     */
    private void payPasswordJudgment(){

        if (!isSettingPassword.get()){//判断是否设置支付密码
            new DoubleButtonDialogBuilder(getContext())
                    .title("温馨提示")
                    .message("您还未设置支付密码,是否前往?")
                    .sureText("设置")
                    .setSureOnClickListener(view->{
                        ARouter.getInstance().build("/other/PayPassword")
                                .withBoolean("isSettingPassword",isSettingPassword.get()).navigation();

                    })
                    .cancelText("取消").setCancelOnClickListener(view -> {
                    })
                    .build()
                    .show();

        }else{
            getPayAccount(1);
        }
    }

    /**
     * Branches on two axes, account set or not and jumpType 1 or not. A missing account prompts
     * (1) or goes straight to "/other/AddZfb" (other). A present account runs the zero-balance
     * check (1) or opens "/other/WithdrawAcount" (other).
     */
    private void payAccounJudgment(int jumpType,PayAccountEntity payAccountEntity){
        if (!isSettingPayAccount.get()){//判断是否设置收款账户
            if (jumpType==1){
                new DoubleButtonDialogBuilder(getContext())
                        .title("温馨提示")
                        .message("您还未设置提现账户,是否前往?")
                        .sureText("设置")
                        .setSureOnClickListener(view->{
                            ARouter.getInstance().build("/other/AddZfb").navigation();


                        })
                        .cancelText("取消").setCancelOnClickListener(view -> {
                })
                        .build()
                        .show();
            }else{
                ARouter.getInstance().build("/other/AddZfb").navigation();
            }


        }else{
            if (jumpType==1){
                // Only these four literal strings count as zero. For example, "0.00" shows the
                // toast, while "12.50" or a format such as "0.000" reaches singleLiveEvent.call().
                if (amount.get().equals("0.")||amount.get().equals("0.0")||
                        amount.get().equals("0.00")||amount.get().equals("0")){
                    Toaster.showShort("余额为0,不能提现");
                }else{
                    singleLiveEvent.call();
                }

            }else{
                ARouter.getInstance().build("/other/WithdrawAcount").navigation();

            }

        }
    }

    /**
     * 获取手续费
     * @param money
     */
    public void withDrawProcedureCharge(String money) {
        // Posts the fee string from the response. A null entity or an error posts "" instead, and
        // the Activity treats either value as a signal to show the password dialog.
        CommonRequest request = new CommonRequest();
        HashMap map = new HashMap();
        map.put("amount", money);
        request.setAction(map);
        RetrofitClient.getInstance().create(OtherApiService.class).withDrawProcedureCharge(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .subscribe(new ApiDisposableObserver<WithDrawProChargeEntity>(){

                    @Override
                    public void onResult(WithDrawProChargeEntity withDrawProChargeEntity) {
                        if (withDrawProChargeEntity!=null){
                            singleLiveEvent.setValue(withDrawProChargeEntity.getWithdrawalFee());
                        }else{
                            singleLiveEvent.setValue("");
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        singleLiveEvent.setValue("");
                    }
                });
    }

    //提现
    public void withDraw(String money,String password) {
        // The pay loading is shown before the request and is stopped only in onResult. The
        // password is passed through PanZhiUtils.getMD5 before it goes into the map.
        Loading.showPayLoading(getContext(),"正在支付");
        CommonRequest request = new CommonRequest();
        HashMap map = new HashMap();
        map.put("amount", money);
        map.put("payPassword", PanZhiUtils.getMD5(password));
        request.setAction(map);
        RetrofitClient.getInstance().create(OtherApiService.class).withDraw(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .subscribe(new ApiDisposableObserver() {
                    @Override
                    public void onResult(Object o) {
                        // On success, the loading is closed, a notice is shown and the balance is
                        // refetched so the screen reflects the withdrawal.
                        Loading.stopLoading();
                        Toaster.showLong("申请成功,预计30分钟到账,如有问题请联系客服");
                        getAmount();
                    }
                });
    }



}
