/*
 * Shows the user's receiving accounts, an Alipay row and a bank-card row, and runs authorizing,
 * changing and unbinding them through the view model, whose results come back through LiveData
 * observed in subscribeData. Each row's click handler branches on the row's current text: the
 * "去授权" prompt starts authorization, and any other text opens a bottom menu. Alipay authorization
 * calls applyC2c; the returned status then opens the external page, queries the result by
 * uniopenOrderId, or shows failure dialogs. onResume refreshes the opened list and re-prompts for
 * the result after the user returns, and onBindAccountSuccess applies the launch flags.
 */
package com.evsatro.user.ui.activity.tradeReceiving;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.base.common.ApplyC2cOpenedListBean;
import com.evsatro.base.common.ApplyC2cResultBean;
import com.evsatro.base.router.RouterActivityNavigation;
import com.evsatro.base.router.service.ReactPageBridge;
import com.evsatro.base.utils.ClickEventTracker;
import com.evsatro.base.utils.ExposureEventTracker;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.core.http.UrlConstantConfig;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.statusbar.StatusBarUtil;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;
import com.evsatro.res.dialog.DoubleButtonDialogBuilder;
import com.evsatro.res.dialog.ReceivingAccountAuthRemindDialog;
import com.evsatro.res.dialog.SingleButtonDialogBuilder;
import com.evsatro.sign.dialog.AuthQueryResultDialog;
import com.evsatro.sign.dialog.ChangeAlipayDialog;
import com.evsatro.sign.dialog.RealNameDialog;
import com.evsatro.sign.dialog.general.DialogAtTheBottom;
import com.evsatro.sign.utils.AlipayUtils;
import com.evsatro.user.BR;
import com.evsatro.user.R;
import com.evsatro.user.databinding.ActivityTradeReceivingAccountsBinding;
import com.evsatro.user.ui.dialog.BankCardAuthorizationDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TradeReceivingAccountsActivity extends BaseActivity<ActivityTradeReceivingAccountsBinding, TradeReceivingAccountsViewModel> {
    /**
     * This field and the launch fields below start at Java defaults (false, 0, null) until ARouter
     * injection in initParam overwrites them with matching Intent extras.
     */
    @Autowired(name = "showTip")
    public boolean showTip;

    @Autowired(name = "askWhenExit")
    public boolean askWhenExit;

    @Autowired(name = "finishWhenSuccess")
    public boolean finishWhenSuccess;

    @Autowired(name = "jumpToSellerDetailIfCanceled")
    public boolean jumpToSellerDetailIfCanceled;

    @Autowired(name = "jumpToSellerDetailIfSuccess")
    public boolean jumpToSellerDetailIfSuccess;

    @Autowired(name = "productLaunches")
    public boolean productLaunches;

    @Autowired(name = "trackSource")
    public String trackSource;

    @Autowired(name = "trackScene")
    public int trackScene;

    @Autowired(name = "goodsNo")
    public String goodsNo;

    @Autowired(name = "goodsCatalogueId")
    public long goodsCatalogueId;

    @Autowired(name = "sellerDetailBackPath")
    public String sellerDetailBackPath;

    /**
     * Entries for the Alipay row's bottom menu. openDialog compares the clicked entry against
     * these exact strings, so renaming one means changing that comparison too.
     */
    private List<String> list = new ArrayList<>();
    private DialogAtTheBottom unbindDialog;
    /**
     * Set when an INIT status opens the external authorization page; the next onResume consumes it
     * once to show the query prompt.
     */
    private boolean showDisplayAuthorization = false;
    private DialogAtTheBottom authorizedDialog;
    /**
     * Copied from the compliance check for goodsCatalogueId. While true, PROCESSING, INIT and
     * failure results are routed to onBindAccountSuccess instead of their dialogs. It stays false
     * when no check is made or the check returns null.
     */
    private boolean authFailAllowPublish;
    private RealNameDialog realNameDialog;
    /**
     * Both rows call the same applyC2cOpened in the proxy case, so this flag tells the
     * isProxyMutableLiveData observer which row started the request.
     */
    private boolean isBankCardAuthFlow = false; // true:银行卡授权，false:支付宝授权

    @Override
    public void initParam() {
        // Until this runs, every @Autowired field holds its Java default, so code reading them
        // earlier sees false, 0 or null.
        ARouter.getInstance().inject(this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {

        return R.layout.activity_trade_receiving_accounts;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi() {
        super.initUi();
        viewModel.setContext(mContext);
        // Top padding equal to the status bar height keeps the title bar from sitting under the
        // status bar.
        binding.clBg.setPadding(0, StatusBarUtil.getStatusBarHeight(mContext), 0, 0);
        binding.tbTitle.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                onBackPressed();
            }

            @Override
            public void onRightClick(TitleBar titleBar) {
                // The right title action opens a web help page built from the configured H5 base
                // URL plus a fixed path.
                RouterActivityNavigation.navigatePZH5Page(UrlConstantConfig.getAppH5UrlWeb() + "center/settings/paymentAccountQuestion");
            }
        });
        binding.tvUpdate.setOnClickListener(v -> ReactPageBridge.openReactPageByPath(TradeReceivingAccountsActivity.this, "/pz_rn_setting/IdentityAuthPage"));
        // Opening with showTip shows the pending-review message right away. A later opened-list
        // result can replace the status text, but it does not hide tvFailed.
        if (showTip) {
            setAccountStatusText(binding.tvStatus, "去授权");
            binding.tvFailed.setVisibility(View.VISIBLE);
            binding.tvFailed.setText("您的收款账号正在支付宝平台审核中，通常需要 1-3个工作日，请耐心等待或重新授权");
        }
        list.add("更换支付宝");
        list.add("解绑注销");

        binding.clAuthorization.setOnClickListener(v -> {
            // The status text stays empty until the opened list arrives, because every
            // setAccountStatusText call passes non-empty text. Clicks before then only show a
            // toast.
            if (!StringUtils.isNotEmpty(binding.tvStatus.getText().toString())) {
                Toaster.show("正在获取授权状态");
                return;
            }
            if ("去授权".equals(binding.tvStatus.getText().toString())) {
                // Proxy accounts first call applyC2cOpened; the isProxyMutableLiveData observer
                // then continues to Alipay or only shows a toast.
                if (PanZhiUtils.isProxy()) {
                    isBankCardAuthFlow = false;
                    viewModel.applyC2cOpened();
                } else {
                    if (!PanZhiUtils.isRealName()) {
                        Map<String, Object> param = new HashMap<>();
                        param.put("scene", "9");
                        // Without real-name verification, the dialog continues to
                        // alipayCertification when it completes and shifts the tracking scene by
                        // 6. The return below skips the click tracking, so this path logs no
                        // authorization click.
                        realNameDialog = new RealNameDialog(mContext, true, param, () -> {
                            trackScene = getTrackSceneAfterRealName();
                            alipayCertification();
                        });
                        realNameDialog.show();
                        return;
                    }
                    alipayCertification();
                }
                // This click event is logged only for the proxy path and for users who are already
                // verified.
                Map<String, Object> authClickParams = new HashMap<>();

                authClickParams.put("scene", getTrackScene());
                authClickParams.put("source", getTrackSource());
                ClickEventTracker.trackClickEventNew("支付宝进件授权-支付宝收款账户-点击去授权", "Button", "TradeReceivingAccountsActivity", authClickParams);

            } else if (!"授权审核中".equals(binding.tvStatus.getText().toString())) {
                Map<String, Object> objectMap = new HashMap<>();
                objectMap.put("scene", getTrackScene());
                ClickEventTracker.trackClickEventNew("支付宝进件-个人中心-点击解绑按钮", "Button", "TradeReceivingAccountsActivity", objectMap);
                openDialog(objectMap);
            }

        });
        // 银行卡授权
        binding.clBankCardAuthorization.setOnClickListener(v -> {
            // Unlike the Alipay row, this row has no empty-text guard, so a click before the list
            // loads goes to the change/unbind menu.
            if ("去授权".equals(binding.tvBankCardStatus.getText().toString())) {
                if (PanZhiUtils.isProxy()) {
                    isBankCardAuthFlow = true;
                    viewModel.applyC2cOpened();
                } else {
                    showBankCardAuthorizationDialog();
                }
            } else {
                openBankCardDialog();
            }
        });
    }

    /**
     * A new bottom dialog is built on each call from the shared list field. The tracking map is
     * passed in so the confirm step logs the same scene as the click that opened the menu.
     */
    private void openDialog(Map<String, Object> objectMap) {
        unbindDialog = new DialogAtTheBottom(mContext, list);
        unbindDialog.setOnItemClickListener(s -> {
            if ("解绑注销".equals(s)) {
                new DoubleButtonDialogBuilder(this)
                        .message("解绑支付宝授权，将影响交易资金正常放款，且非成品号的商品也将自动下架，请谨慎操作!")
                        .setGravity(Gravity.CENTER)
                        .sureText("确认解绑")
                        .setSureOnClickListener(v -> {
                            // The null check lets this dialog be opened without tracking
                            // parameters; the unbind itself runs either way.
                            if (objectMap != null) {
                                ClickEventTracker.trackClickEventNew("支付宝进件-个人中心-二次确认弹窗-确认解绑", "Button", "TradeReceivingAccountsActivity", objectMap);
                            }
                            viewModel.unbind();
                        })
                        .cancelText("取消")
                        .build()
                        .show();
            } else if ("更换支付宝".equals(s)) {
                // This local list shadows the menu-entry field. It is the last opened list from
                // the view model, searched for the first Alipay-channel entry to prefill the real
                // name.
                List<ApplyC2cOpenedListBean> list = viewModel.applyC2cOpenedListMutableLiveData.getValue();
                ApplyC2cOpenedListBean bean = null;
                if (CollectionUtil.isNotEmpty(list)) {
                    for (ApplyC2cOpenedListBean item : list) {
                        if (item != null && "C2C_ALIPAY".equals(item.getChannel())) {
                            bean = item;
                            break;
                        }
                    }
                }

                String realName = "";
                if (bean != null && StringUtils.isNotEmpty(bean.getName())) {
                    realName = bean.getName();
                    // Masks every character but the last one: a three-character name becomes "*"
                    // plus its last character. A one-character name is shown unmasked, and a
                    // missing name leaves it empty.
                    if (realName.length() > 1) {
                        realName = "*" + realName.substring(realName.length() - 1);
                    }
                }

                ChangeAlipayDialog changeAlipayDialog = new ChangeAlipayDialog(mContext);
                changeAlipayDialog.setRealName(realName);
                // The account input always starts empty, so the user must type the new Alipay
                // account.
                changeAlipayDialog.setAlipayAccount("");
                changeAlipayDialog.setOnSubmitListener(alipayAccount -> {
                    // An empty entry shows a toast and returns, leaving the dialog open without
                    // calling the view model.
                    if (StringUtils.isEmpty(alipayAccount)) {
                        Toaster.show("请输入支付宝账户");
                        return;
                    }

                    // Loading is stopped in both callbacks. On success the dialog closes and the
                    // list reloads; on error it stays open with the reason, or a fallback text, so
                    // the user can retry.
                    Loading.showLoadingText(mContext, "更新中...");
                    viewModel.updateAliAccount(alipayAccount, new TradeReceivingAccountsViewModel.OnUpdateAccountListener() {
                        @Override
                        public void onSuccess() {
                            Loading.stopLoading();
                            changeAlipayDialog.dismiss();
                            Toaster.show("更新成功");
                            // 刷新列表
                            viewModel.openedList();
                        }

                        @Override
                        public void onError(String errMsg) {
                            Loading.stopLoading();
                            changeAlipayDialog.setFailReason(errMsg != null ? errMsg : "更新失败，请重试");
                        }
                    });
                });
                changeAlipayDialog.show();
            }
        });
        unbindDialog.show();
    }

    /**
     * Authorization needs the Alipay app: when it is installed, applyC2c is requested and its
     * result arrives in applyC2cBeanMutableLiveData. Otherwise a download page is opened with
     * ACTION_VIEW, and if no app can handle it, a second toast asks for a manual install.
     */
    private void alipayCertification() {
        if (AlipayUtils.getInstance().isAlipayInstalled(mContext)) {
            viewModel.applyC2c();
        } else {
            Toaster.show("请先安装支付宝");
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                Uri content_url = Uri.parse("https://www.alipay.com/download");
                intent.setData(content_url);
                startActivity(intent);
            } catch (ActivityNotFoundException ex) {
                Toaster.show("未找到可打开链接的应用，请手动搜索安装支付宝");
            }
        }
    }

    /**
     * Bank-card binding requires real-name verification first. The verification dialog's
     * completion callback continues into the same bind dialog, so both paths end in
     * doBankCardAuthorization.
     */
    private void showBankCardAuthorizationDialog() {
        if (!PanZhiUtils.isRealName()) {
            realNameDialog = new RealNameDialog(mContext, false, null, () -> doBankCardAuthorization());
            realNameDialog.show();
        } else {
            doBankCardAuthorization();
        }
    }

    private void doBankCardAuthorization() {
        BankCardAuthorizationDialog dialog = new BankCardAuthorizationDialog(mContext);
        // A successful bind reloads the opened list, so the bank-card row switches from the prompt
        // to the account name.
        dialog.setOnBindSuccessListener(() -> viewModel.openedList());
        dialog.show();
    }

    /**
     * The menu list is local and rebuilt on each call. Unbinding here calls huifuUnbind after
     * confirmation and, unlike the Alipay menu, logs no click event.
     */
    private void openBankCardDialog() {
        List<String> bankList = new ArrayList<>();
        bankList.add("更换银行卡");
        bankList.add("解绑注销");
        DialogAtTheBottom bankDialog = new DialogAtTheBottom(mContext, bankList);
        bankDialog.setOnItemClickListener(s -> {
            if ("更换银行卡".equals(s)) {
                showChangeBankCardDialog();
            } else if ("解绑注销".equals(s)) {
                new DoubleButtonDialogBuilder(this)
                        .message("解绑银行卡授权，将影响交易资金正常放款，请谨慎操作！")
                        .setGravity(Gravity.CENTER)
                        .sureText("确认解绑")
                        .setSureOnClickListener(v -> viewModel.huifuUnbind())
                        .cancelText("取消")
                        .build()
                        .show();
            }
        });
        bankDialog.show();
    }

    /**
     * Changing the card follows the same real-name gate as binding, then opens the bind dialog
     * with a different title.
     */
    private void showChangeBankCardDialog() {
        if (!PanZhiUtils.isRealName()) {
            realNameDialog = new RealNameDialog(mContext, false, null, () -> doChangeBankCard());
            realNameDialog.show();
        } else {
            doChangeBankCard();
        }
    }

    private void doChangeBankCard() {
        BankCardAuthorizationDialog dialog = new BankCardAuthorizationDialog(mContext);
        dialog.setDialogTitle("更换银行卡");
        dialog.setOnBindSuccessListener(() -> viewModel.openedList());
        dialog.show();
    }

    /**
     * A trackScene of zero or less, including the default when no extra was passed, is reported as
     * scene 3.
     */
    private int getTrackScene() {
        return trackScene > 0 ? trackScene : 3;
    }

    /**
     * Adds 6 to the effective scene: with no extra, 3 becomes 9, and with 4 it becomes 10. Callers
     * assign the result back to trackScene, so a second verification shifts it again, from 9 to
     * 15.
     */
    private int getTrackSceneAfterRealName() {
        return getTrackScene() + 6;
    }

    /**
     * Priority is the explicit trackSource, then a goods-publish label followed by goodsNo, then
     * the personal-settings label. Both null and empty values fall through to the next step.
     */
    private String getTrackSource() {
        if (trackSource != null && !trackSource.isEmpty()) {
            return trackSource;
        }
        if (!TextUtils.isEmpty(goodsNo)) {
            return "商品发布上架-" + goodsNo;
        }
        return "个人设置person";
    }

    @Override
    protected void onResume() {
        // The exposure event and the opened-list reload run on every resume, including the return
        // from the Alipay page or from another screen.
        super.onResume();
        Map<String, Object> exposureParam = new HashMap<>();
        exposureParam.put("scene", getTrackScene());
        exposureParam.put("source", getTrackSource());
        ExposureEventTracker.ExposureEvent("支付宝收款账户页面", "TradeReceivingAccountsActivity", System.currentTimeMillis(), exposureParam);
        viewModel.openedList();
        // The compliance check runs only when a catalogue id was passed, and its result sets
        // authFailAllowPublish. With id 0, the flag keeps its last value, false by default.
        if(0L != goodsCatalogueId){
            viewModel.complianceCheck(goodsCatalogueId);
        }
        //支付宝授权进行中的弹窗
        if (showDisplayAuthorization) {
            // The flag is cleared before the dialog is built, so the query prompt appears once for
            // each INIT result.
            showDisplayAuthorization = false;

            Map<String, Object> objectMap = new HashMap<>();
            objectMap.put("scene", getTrackScene());
            objectMap.put("source", getTrackSource());
            ExposureEventTracker.ExposureEvent("支付宝回到盼之弹窗-曝光", "TradeReceivingAccountsActivity", System.currentTimeMillis(), objectMap);

            new SingleButtonDialogBuilder(this)
                    .title("请点击【查询】按钮，获取当前授权的结果")
                    .sureText("查询")
                    .setSureOnClickListener(v -> {
                        try {
                            Map<String, Object> queryClickParams = new HashMap<>();
                            queryClickParams.put("scene", getTrackScene());
                            queryClickParams.put("source", getTrackSource());
                            ClickEventTracker.trackClickEventNew("支付宝回到盼之弹窗-点击查询/或自助查询", "Button", "TradeReceivingAccountsActivity", queryClickParams);
                            // If no apply result exists yet or it has no order id, the click only
                            // logs: a null bean throws and the catch below absorbs it, and an
                            // empty id skips the query.
                            if (StringUtils.isNotEmpty(viewModel.applyC2cBeanMutableLiveData.getValue().getUniopenOrderId())) {
                                Loading.showLoadingText(TradeReceivingAccountsActivity.this, "正在查询你的签署状态\n请耐心等待...");
                                viewModel.applyC2cResult(viewModel.applyC2cBeanMutableLiveData.getValue().getUniopenOrderId());
                            }
                        } catch (Exception e) {

                        }
                    })
                    .build()
                    .show();
        }
    }

    @Override
    public void subscribeData() {
        super.subscribeData();
        //如果没有实名认证的，进行实名认证
        viewModel.isProxyMutableLiveData.observe(this, isAlipay -> {
            if (isAlipay != null) {
                if (!PanZhiUtils.isRealName()) {
                    Map<String, Object> param = new HashMap<>();
                    param.put("scene", "9");
                    realNameDialog = new RealNameDialog(mContext, true, param, () -> {
                        trackScene = getTrackSceneAfterRealName();
                        if (isAlipay) {
                            if (isBankCardAuthFlow) {
                                showBankCardAuthorizationDialog();
                            } else {
                                alipayCertification();
                            }
                        } else {
                            Toaster.show("请先前往商家管理后台设置收款账户");
                        }
                    });
                    realNameDialog.show();
                } else {
                    if (isAlipay) {
                        if (isBankCardAuthFlow) {
                            showBankCardAuthorizationDialog();
                        } else {
                            alipayCertification();
                        }
                    } else {
                        Toaster.show("请先前往商家管理后台设置收款账户");
                    }
                }
            }
        });
        // The "URL fetched" event is logged for every emission, including null or statusless
        // beans, before the status is checked.
        viewModel.applyC2cBeanMutableLiveData.observe(this, applyC2cBean -> {
            Map<String, Object> objectMap = new HashMap<>();
            objectMap.put("scene", getTrackScene());
            objectMap.put("source", getTrackSource());
            ClickEventTracker.trackClickEventNew("支付宝进件授权-获取到支付宝url", "Button", "TradeReceivingAccountsActivity", objectMap);
            //拉起支付宝页面判断
            if (applyC2cBean != null && StringUtils.isNotEmpty(applyC2cBean.getStatus())) {
                // PROCESSING queries the result by order id unless authFailAllowPublish
                // short-circuits it. INIT opens the jump URL and arms the resume prompt. FAIL and
                // RETRY only toast, and SUCCESS counts as a restored earlier binding. Other
                // statuses are ignored.
                switch (applyC2cBean.getStatus()) {
                    case "PROCESSING":
                        if (authFailAllowPublish) {
                            onBindAccountSuccess();
                            break;
                        }
                        if (StringUtils.isNotEmpty(applyC2cBean.getUniopenOrderId())) {
                            viewModel.applyC2cResult(applyC2cBean.getUniopenOrderId());
                        } else {
                            Toaster.show("查询码有问题");
                        }
                        break;
                    case "INIT":
                        if (StringUtils.isNotEmpty(applyC2cBean.getJumpUrl())) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(applyC2cBean.getJumpUrl())));
                        }
                        // Set even when the jump URL is empty, so the query prompt still appears
                        // on the next resume.
                        showDisplayAuthorization = true;
                        break;
                    case "FAIL":
                    case "RETRY":
                        Toaster.show("授权失败，请重试");
                        //失败
                        break;
                    case "SUCCESS":
                        //如果成功，查询即可
                        Toaster.show("已检测到您历史绑定信息，已为您重新绑定成功！");
                        Map<String, Object> rebindParams = new HashMap<>();
                        rebindParams.put("scene", getTrackScene());
                        rebindParams.put("source", getTrackSource());
                        ClickEventTracker.trackClickEventNew("支付宝进件授权-查到绑到绑定再绑定成功", "Button", "TradeReceivingAccountsActivity", rebindParams);
                        viewModel.openedList();
                        onBindAccountSuccess();
                        break;
                }
            }
        });


        // Result of a query by order id. The non-success cases log the same event name with result
        // 2, 1 or 3 and the error message, or a fallback text when it is empty.
        viewModel.applyC2cStatusMutableLiveData.observe(this, applyC2cResultBean -> {
            if (applyC2cResultBean != null && StringUtils.isNotEmpty(applyC2cResultBean.getStatus())) {
                Map<String, Object> objectMap = new HashMap<>();
                objectMap.put("scene", getTrackScene());
                objectMap.put("source", getTrackSource());
                switch (applyC2cResultBean.getStatus()) {
                    case "SUCCESS":
                        ClickEventTracker.trackClickEventNew("支付宝进件授权-授权结果-成功", "Button", "TradeReceivingAccountsActivity", objectMap);
                        Toaster.show("授权成功");
                        binding.tvFailed.setVisibility(View.GONE);
                        viewModel.openedList();
                        onBindAccountSuccess();
                        break;
                    case "PROCESSING":
                        objectMap.put("result", 2);
                        objectMap.put("msg", StringUtils.isNotEmpty(applyC2cResultBean.getErrMsg()) ? applyC2cResultBean.getErrMsg() : "无错误信息");
                        ClickEventTracker.trackClickEventNew("支付宝进件授权-授权结果-非成功", "Button", "TradeReceivingAccountsActivity", objectMap);
                        // With authFailAllowPublish, a pending review is treated as success and
                        // skips the review message.
                        if (authFailAllowPublish) {
                            onBindAccountSuccess();
                            break;
                        }
                        Map<String, Object> reviewDialogParams = new HashMap<>();
                        reviewDialogParams.put("scene", getTrackScene());
                        reviewDialogParams.put("source", getTrackSource());
                        ExposureEventTracker.ExposureEvent("支付宝授权进行中弹窗-展示", "TradeReceivingAccountsActivity", System.currentTimeMillis(), reviewDialogParams);
                        Toaster.show("授权正在审核中");
                        // The row goes back to the prompt text, so it stays clickable and the user
                        // can start authorization again while the review is pending.
                        setAccountStatusText(binding.tvStatus, "去授权");
                        binding.tvFailed.setVisibility(View.VISIBLE);
                        binding.tvFailed.setText("您的收款账号正在支付宝平台审核中，通常需要 1-3个工作日，请耐心等待或重新授权");
                        break;
                    case "INIT":
                        objectMap.put("result", 1);
                        objectMap.put("msg", StringUtils.isNotEmpty(applyC2cResultBean.getErrMsg()) ? applyC2cResultBean.getErrMsg() : "无错误信息");
                        ClickEventTracker.trackClickEventNew("支付宝进件授权-授权结果-非成功", "Button", "TradeReceivingAccountsActivity", objectMap);
                        if (authFailAllowPublish) {
                            onBindAccountSuccess();
                            break;
                        }
                        Map<String, Object> queryDialogParams = new HashMap<>();
                        queryDialogParams.put("scene", getTrackScene());
                        queryDialogParams.put("source", getTrackSource());
                        ExposureEventTracker.ExposureEvent("支付宝回到盼之弹窗-曝光", "TradeReceivingAccountsActivity", System.currentTimeMillis(), queryDialogParams);
                        // Query reuses the order id from the last apply result, while re-authorize
                        // restarts alipayCertification, which includes the install check.
                        new AuthQueryResultDialog(this)
                                .setIcon(R.mipmap.icon_not_queried_status)
                                .setMessage("未查询到您授权成功结果！\n如未授权，可点击【重新授权】\n如已授权，可点击【查询结果】更新数据")
                                .showDoubleButtonMode()
                                .setOnDialogButtonClickListener(new AuthQueryResultDialog.OnDialogButtonClickListener() {
                                    @Override
                                    public void onQueryResultClick() {
                                        Map<String, Object> queryClickParams = new HashMap<>();
                                        queryClickParams.put("scene", getTrackScene());
                                        queryClickParams.put("source", getTrackSource());
                                        ClickEventTracker.trackClickEventNew("支付宝回到盼之弹窗-点击查询/或自助查询", "Button", "TradeReceivingAccountsActivity", queryClickParams);
                                        try {
                                            if (StringUtils.isNotEmpty(viewModel.applyC2cBeanMutableLiveData.getValue().getUniopenOrderId())) {
                                                viewModel.applyC2cResult(viewModel.applyC2cBeanMutableLiveData.getValue().getUniopenOrderId());
                                            }
                                        } catch (Exception e) {

                                        }
                                    }

                                    @Override
                                    public void onReAuthorizeClick() {
                                        alipayCertification();
                                    }

                                    @Override
                                    public void onCloseClick() {
                                        Map<String, Object> closeClickParams = new HashMap<>();
                                        closeClickParams.put("scene", getTrackScene());
                                        closeClickParams.put("source", getTrackSource());
                                        ClickEventTracker.trackClickEventNew("支付宝授权进行中弹窗-关闭", "Button", "TradeReceivingAccountsActivity", closeClickParams);
                                    }
                                })
                                .show();


                        break;
                    case "FAIL":
                    case "RETRY":
                        objectMap.put("result", 3);
                        objectMap.put("msg", StringUtils.isNotEmpty(applyC2cResultBean.getErrMsg()) ? applyC2cResultBean.getErrMsg() : "无错误信息");
                        ClickEventTracker.trackClickEventNew("支付宝进件授权-授权结果-非成功", "Button", "TradeReceivingAccountsActivity", objectMap);
                        Map<String, Object> failDialogParams = new HashMap<>();
                        failDialogParams.put("scene", getTrackScene());
                        failDialogParams.put("source", getTrackSource());
                        ExposureEventTracker.ExposureEvent("支付宝进件授权失败弹窗-展示", "TradeReceivingAccountsActivity", System.currentTimeMillis(), failDialogParams);
                        // handleFailStatus checks authFailAllowPublish again, so failure events
                        // are logged even when the outcome is treated as success.
                        handleFailStatus(applyC2cResultBean);
                        break;
                }
            }
        });
        // Each channel takes the last matching entry in the list, because the loop never breaks.
        // Entries that are null or have no channel are skipped.
        viewModel.applyC2cOpenedListMutableLiveData.observe(this, list -> {
            try {
                boolean hasAlipay = false;
                boolean hasBankCard = false;
                ApplyC2cOpenedListBean alipayBean = null;
                ApplyC2cOpenedListBean bankCardBean = null;
                if (CollectionUtil.isNotEmpty(list)) {
                    for (ApplyC2cOpenedListBean bean : list) {
                        if (bean != null && bean.getChannel() != null) {
                            if ("C2C_ALIPAY".equals(bean.getChannel())) {
                                hasAlipay = true;
                                alipayBean = bean;
                            } else if ("C2C_HUIFU".equals(bean.getChannel())) {
                                hasBankCard = true;
                                bankCardBean = bean;
                            }
                        }
                    }
                }
                // The Alipay row shows the account name when one exists, otherwise the prompt. The
                // update hint llUpdateAlipay is visible only when neither channel is opened.
                if (hasAlipay && alipayBean != null && StringUtils.isNotEmpty(alipayBean.getAliAccountName())) {
                    setAccountStatusText(binding.tvStatus, alipayBean.getAliAccountName());
                    binding.llUpdateAlipay.setVisibility(View.GONE);
                } else if (hasAlipay) {
                    setAccountStatusText(binding.tvStatus, "去授权");
                    binding.llUpdateAlipay.setVisibility(View.GONE);
                } else {
                    setAccountStatusText(binding.tvStatus, "去授权");
                    binding.llUpdateAlipay.setVisibility(hasBankCard ? View.GONE : View.VISIBLE);
                }
                // The bank-card row shows the account name, or the prompt when the entry or its
                // name is missing.
                if (hasBankCard && bankCardBean != null && StringUtils.isNotEmpty(bankCardBean.getAccountName())) {
                    setAccountStatusText(binding.tvBankCardStatus, bankCardBean.getAccountName());
                } else {
                    setAccountStatusText(binding.tvBankCardStatus, "去授权");
                }
            } catch (Exception e) {
            }
        });
        viewModel.complianceCheckData.observe(this, data -> {
            if(data!=null) {
                // A null check result resets the flag, so an earlier true value does not carry
                // over.
                authFailAllowPublish = data.isAuthFailAllowPublish();
            } else {
                authFailAllowPublish = false;
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Any opened Alipay entry lets back close the page at once. A bank-card entry alone does
        // not, and askWhenExit then decides whether to show the remind dialog.
        List<ApplyC2cOpenedListBean> list = viewModel.applyC2cOpenedListMutableLiveData.getValue();
        if (CollectionUtil.isNotEmpty(list)) {
            for (ApplyC2cOpenedListBean bean : list) {
                if (bean != null && "C2C_ALIPAY".equals(bean.getChannel())) {
                    finish();
                    return;
                }
            }
        }
        if (askWhenExit) {
            showExitAskDialog();
        } else {
            finish();
        }
    }

    private void showExitAskDialog() {
        // Only the close action leaves the page; the primary action registers an empty listener.
        new ReceivingAccountAuthRemindDialog(this)
                .setPrimaryActionText("继续认证")
                .showCloseButton(true)
                .setOnPrimaryActionListener(() -> {
                })
                .setOnCloseListener(() -> {
                    // When cancelling, the page jumps to the seller goods detail before finishing
                    // only if the launch asked for it.
                    if (jumpToSellerDetailIfCanceled) {
                        jumpToSellerGoodsDetail();
                    }
                    finish();
                })
                .show();
    }

    /**
     * Does nothing without goodsNo. sellerDetailBackPath is passed as it stands, even when null.
     */
    private void jumpToSellerGoodsDetail() {
        if (TextUtils.isEmpty(goodsNo)) {
            return;
        }
        ARouter.getInstance()
                .build("/goods/SellerGoodsDetails")
                .withString("goodsNo", goodsNo)
                .withString("back", sellerDetailBackPath)
                .withLong("goodsCatalogueId", goodsCatalogueId)
                .navigation();
    }

    private void handleFailStatus(ApplyC2cResultBean bean) {
        // With authFailAllowPublish, every failure, including the unrestrict case, counts as a
        // successful bind.
        if (authFailAllowPublish) {
            onBindAccountSuccess();
            return;
        }
        String errMsg = bean != null ? bean.getErrMsg() : null;
        if (StringUtils.isNotEmpty(errMsg) && errMsg.contains("解限")) {
            final String alipayUrl = extractAlipaySchemeUrl(errMsg);
            new AuthQueryResultDialog(this)
                    .setIcon(R.mipmap.icon_query_error_authorized)
                    .setMessage("经支付宝检测，您支付宝账户存在风险无法完成授权\n请前往支付宝安全服务中心解限")
                    .showSingleButtonMode()
                    .setReAuthorizeButtonText("前往支付宝")
                    .setOnDialogButtonClickListener(new AuthQueryResultDialog.OnDialogButtonClickListener() {
                        @Override
                        public void onQueryResultClick() {
                        }

                        @Override
                        public void onReAuthorizeClick() {
                            Map<String, Object> objectMap = new HashMap<>();
                            objectMap.put("scene", getTrackScene());
                            objectMap.put("source", getTrackSource());
                            ClickEventTracker.trackClickEventNew("支付宝授权失败弹窗-重新授权", "Button", "TradeReceivingAccountsActivity", objectMap);
                            if (StringUtils.isNotEmpty(alipayUrl)) {
                                try {
                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(alipayUrl));
                                    startActivity(intent);
                                } catch (Exception e) {
                                    Toaster.show("请先安装支付宝");
                                }
                            }
                        }

                        @Override
                        public void onCloseClick() {
                            Map<String, Object> objectMap = new HashMap<>();
                            objectMap.put("scene", getTrackScene());
                            objectMap.put("source", getTrackSource());
                            ClickEventTracker.trackClickEventNew("支付宝授权失败弹窗-关闭", "Button", "TradeReceivingAccountsActivity", objectMap);
                        }
                    })
                    .show();
        } else {
            String message = "经支付宝检测，您支付宝账户存在风险无法完成授权，请前往支付宝安全服务中心解限，完成解限后重试授权。";
            // The chosen message is shown in tvFailed and again, after a reason prefix, in the
            // dialog. Re-authorize in that dialog restarts alipayCertification.
            if (productLaunches) {
                message = "经支付宝检测，您支付宝账户存在风险无法完成授权，请前往支付宝安全服务中心解限，完成解限后重试授权。";
                binding.tvFailed.setVisibility(View.VISIBLE);
                binding.tvFailed.setText(message);
            } else if (authFailAllowPublish) {
                message = "经支付宝检测，您支付宝账户存在风险无法完成授权，您可以在后续交易履约环节选择其他收款方式。";
                binding.tvFailed.setVisibility(View.VISIBLE);
                binding.tvFailed.setText(message);
            } else {
                binding.tvFailed.setVisibility(View.VISIBLE);
                binding.tvFailed.setText(message);
            }
            new AuthQueryResultDialog(this)
                    .setIcon(R.mipmap.icon_query_error_authorized)
                    .setMessage("失败原因：" + message)
                    .showSingleButtonMode()
                    .setReAuthorizeButtonText("重新授权")
                    .setOnDialogButtonClickListener(new AuthQueryResultDialog.OnDialogButtonClickListener() {
                        @Override
                        public void onQueryResultClick() {
                        }

                        @Override
                        public void onReAuthorizeClick() {
                            Map<String, Object> objectMap = new HashMap<>();
                            objectMap.put("scene", getTrackScene());
                            objectMap.put("source", getTrackSource());
                            ClickEventTracker.trackClickEventNew("支付宝授权失败弹窗-重新授权", "Button", "TradeReceivingAccountsActivity", objectMap);
                            alipayCertification();
                        }

                        @Override
                        public void onCloseClick() {
                            Map<String, Object> objectMap = new HashMap<>();
                            objectMap.put("scene", getTrackScene());
                            objectMap.put("source", getTrackSource());
                            ClickEventTracker.trackClickEventNew("支付宝授权失败弹窗-关闭", "Button", "TradeReceivingAccountsActivity", objectMap);
                        }
                    })
                    .show();
        }
    }

    /**
     * Prompt texts are grey and account names dark. The click handlers compare this same text, so
     * it also serves as the row's state.
     */
    private void setAccountStatusText(TextView textView, String text) {
        textView.setText(text);
        boolean isPrompt = "去授权".equals(text) || "授权审核中".equals(text);
        textView.setTextColor(ContextCompat.getColor(this, isPrompt ? R.color.colorCCCCCC : R.color.color0A0A0A));
    }

    private String extractAlipaySchemeUrl(String errMsg) {
        if (TextUtils.isEmpty(errMsg)) {
            return null;
        }
        int start = errMsg.indexOf("alipays://");
        if (start < 0) {
            return null;
        }
        int end = errMsg.indexOf(" ", start);
        return end < 0 ? errMsg.substring(start) : errMsg.substring(start, end);
    }

    /**
     * With goodsNo, the goods status is updated first and the jump and finish run as its callback.
     * goodsCatalogueId 6 selects updateStatus, and any other value selects updateStatusSku.
     * Without goodsNo, the flags are applied right away.
     */
    private void onBindAccountSuccess() {
        if (StringUtils.isNotEmpty(goodsNo)) {
            Runnable jumpAndFinishRunnable = () -> {
                if (jumpToSellerDetailIfSuccess) {
                    jumpToSellerGoodsDetail();
                }
                if (finishWhenSuccess) {
                    finish();
                }
            };
            if (goodsCatalogueId == 6) {
                viewModel.updateStatus(goodsNo, jumpAndFinishRunnable);
            } else {
                viewModel.updateStatusSku(goodsNo, jumpAndFinishRunnable);
            }
            return;
        }
        if (jumpToSellerDetailIfSuccess) {
            jumpToSellerGoodsDetail();
        }
        if (finishWhenSuccess) {
            finish();
        }
    }

}
