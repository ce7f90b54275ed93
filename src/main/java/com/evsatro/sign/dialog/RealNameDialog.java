/*
 * Collects a name and ID number in a bottom-sheet dialog and submits them for real-name
 * verification. On success it refreshes and caches the user profile before reporting to the
 * caller. The dialog switches between a form view and a failure view, tracked by
 * isShowingFailState; a failed submission moves to the failure view with the server's message or a
 * generic network text. Event names are chosen from trackParams and its "scene" entry. Page-level
 * tracking reads the refer page, refer button and game id held in RealNameAuthTrackerUtils, which
 * dismiss clears afterwards.
 */
package com.evsatro.sign.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.fastjson.JSON;
import com.evsatro.base.base.BaseApiService;
import com.evsatro.base.common.UserInfoEntity;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.base.utils.ClickEventTracker;
import com.evsatro.base.utils.ExposureEventTracker;
import com.evsatro.base.utils.PageViewEventTracker;
import com.evsatro.base.utils.RealNameAuthTrackerUtils;
import com.evsatro.core.http.ResponseThrowable;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.SPUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.res.extension.ViewExtKt;
import com.evsatro.sign.R;
import com.evsatro.sign.base.SignApiService;

import java.util.HashMap;
import java.util.Map;

/**
 * 实名认证 弹框
 */
public class RealNameDialog extends Dialog {

    private static final String PAGE_NAME = "实名认证页";
    private EditText dialog_auth_submit_input_name;
    private EditText dialog_auth_submit_input_id;
    private View llRealNameForm;
    private View llRealNameFail;
    private TextView tvRealNameFailTips;
    /**
     * When true, the submit button is relabelled and different submit click events are logged; the
     * request sent is the same.
     */
    private boolean addACollectionAccount;
    /**
     * Used for the loading indicator and for binding requests to a lifecycle. setActivity can
     * replace it after construction, but the Dialog's own context stays what the constructor
     * passed.
     */
    private Context context;
    private OnAuthSuccessListener listener;
    /**
     * Null in the constructors that lack it, and then no exposure, close or submit click events
     * are sent.
     */
    private Map<String, Object> trackParams;
    /**
     * True while the failure view is visible; makes the close button dismiss without logging a
     * click event.
     */
    private boolean isShowingFailState;

    public RealNameDialog(Context context, OnAuthSuccessListener listener) {
        super(context, R.style.DialogStyle);
        this.context = context;
        this.addACollectionAccount = false;
        this.listener = listener;
    }


    public RealNameDialog(Context context, Map<String, Object> trackParams, OnAuthSuccessListener listener) {
        super(context, R.style.DialogStyle);
        this.context = context;
        this.addACollectionAccount = false;
        this.listener = listener;
        this.trackParams = trackParams;
    }

    public RealNameDialog(Context context) {
        // Resolves to the two-argument constructor, leaving both listener and trackParams null.
        this(context, null);
    }

    public RealNameDialog(Context context, boolean addACollectionAccount, OnAuthSuccessListener listener) {
        super(context, R.style.DialogStyle);
        this.context = context;
        this.addACollectionAccount = addACollectionAccount;
        this.listener = listener;
    }

    public RealNameDialog(Context context, boolean addACollectionAccount, Map<String, Object> trackParams, OnAuthSuccessListener listener) {
        super(context, R.style.DialogStyle);
        this.context = context;
        this.addACollectionAccount = addACollectionAccount;
        this.listener = listener;
        this.trackParams = trackParams;
    }

    /**
     * The field is read when loading starts and when requests are built, so a replacement takes
     * effect for any later submission.
     */
    public void setActivity(Context activity) {
        this.context = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_real_name);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        window.setWindowAnimations(R.style.PickerAnim);
        dialog_auth_submit_input_name = findViewById(R.id.dialog_auth_submit_input_name);
        dialog_auth_submit_input_id = findViewById(R.id.dialog_auth_submit_input_id);
        llRealNameForm = findViewById(R.id.ll_real_name_form);
        llRealNameFail = findViewById(R.id.ll_real_name_fail);
        tvRealNameFailTips = findViewById(R.id.tv_real_name_fail_tips);

        TextView textView = findViewById(R.id.tv_real_name_tip_second);
        // Each keyword is coloured at its first occurrence found by indexOf, and a keyword absent
        // from src is skipped instead of producing an invalid span; for 包赔, start is 19 and end is
        // 21.
        String keywords[] = new String[]{"人脸", "包赔", "交易收款账户"};
        String src = "实名认证后不可更改，实名涉及后续人脸、包赔、交易收款账户等身份验证。";
        SpannableStringBuilder style = new SpannableStringBuilder(src);
        for (String keyword : keywords) {
            int start = src.indexOf(keyword);
            if(start<0) {
                continue;
            }
            int end = start + keyword.length();
            style.setSpan(new ForegroundColorSpan(Color.rgb(61, 165, 255)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(style);

        ViewExtKt.expendTouchArea(findViewById(R.id.dialog_auth_submit_close), 100);
        //关闭
        findViewById(R.id.dialog_auth_submit_close).setOnClickListener(v -> {
            // In the failure view, closing is silent; the tracking below applies only to the form
            // view.
            if (isShowingFailState) {
                dismiss();
                return;
            }
            if (trackParams != null) {
                // A "scene" entry other than the string "9" selects the floating-layer event name;
                // a missing key or "9" selects the personal-collection name.
                if (trackParams.containsKey("scene") && !trackParams.get("scene").equals("9")) {
                    ClickEventTracker.trackClickEventNew("实名认证浮层-点击退出", "Button", "RealNameDialog", trackParams);
                } else {
                    ClickEventTracker.trackClickEventNew("个人收款实名认证弹窗-关闭", "Button", "RealNameDialog", trackParams);
                }
            }
            dismiss();
        });
        //提交
        findViewById(R.id.dialog_auth_submit_btn).setOnClickListener(v -> {
            if (addACollectionAccount) {
                if (trackParams != null) {
                    if (trackParams.containsKey("scene") && !trackParams.get("scene").equals("9")) {
                        ClickEventTracker.trackClickEventNew("实名认证浮层-点击去支付宝", "Button", "RealNameDialog", trackParams);
                    } else {
                        ClickEventTracker.trackClickEventNew("个人收款实名认证弹窗-实名并去支付宝授权", "Button", "RealNameDialog", trackParams);
                    }
                }
            } else {
                if (trackParams != null) {
                    if (trackParams.containsKey("scene") && !trackParams.get("scene").equals("9")) {
                        ClickEventTracker.trackClickEventNew("实名认证浮层-点击提交", "Button", "RealNameDialog", trackParams);
                    } else {
                        // Outside collection mode this fallback logs the same event name as the
                        // collection-mode fallback.
                        ClickEventTracker.trackClickEventNew("个人收款实名认证弹窗-实名并去支付宝授权", "Button", "RealNameDialog", trackParams);
                    }
                }
            }
            // Tracking is sent before validation, so a click with empty fields is still logged.
            check();
        });
        findViewById(R.id.btn_real_name_fail_cancel).setOnClickListener((v) -> {
            dismiss();
        });
        findViewById(R.id.btn_real_name_fail_retry).setOnClickListener((v) -> {
            // Returns to the form with the earlier input still in the fields, since neither view
            // switch clears them.
            showFormState();
        });

        // The cast is guarded, so a layout whose submit button isn't a TextView keeps its default
        // label instead of crashing.
        try {
            if (addACollectionAccount) {
                TextView btnTV = findViewById(R.id.dialog_auth_submit_btn);
                btnTV.setText("实名认证并授权");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Logged on each onCreate regardless of trackParams, with a null button name, using the
        // refer data currently held in RealNameAuthTrackerUtils.
        PageViewEventTracker.trackPageViewEventNew(PAGE_NAME, "View", PAGE_NAME, getTrackerMap(null));

        if (trackParams != null) {
            if (trackParams.containsKey("scene") && !trackParams.get("scene").equals("9")) {
                ExposureEventTracker.ExposureEvent("实名认证浮层-曝光", "RealNameDialog", System.currentTimeMillis(), trackParams);
            } else {
                ExposureEventTracker.ExposureEvent("个人收款实名认证弹窗-曝光", "RealNameDialog", System.currentTimeMillis(), trackParams);
            }
        }
    }

    private Map<String, Object> getTrackerMap(String buttonName) {
        // Reads the refer page, refer button and game id at call time, so the values are whatever
        // remains in RealNameAuthTrackerUtils until dismiss resets them to empty strings.
        return RealNameAuthTrackerUtils.getTrackParams(PAGE_NAME, buttonName, RealNameAuthTrackerUtils.getReferPageName(), RealNameAuthTrackerUtils.getReferButtonName(), RealNameAuthTrackerUtils.getGameId());
    }

    /**
     * 隐藏收款授权提示
     */
    private void setupCollectionAuthTips() {
        TextView tvCollectionAuthTips = findViewById(R.id.tv_collection_auth_tips);
        ConstraintLayout clCollectionAuthentication = findViewById(R.id.cl_collection_authentication);

        if (tvCollectionAuthTips == null || clCollectionAuthentication == null) {
            return;
        }

        clCollectionAuthentication.setVisibility(View.GONE);
        tvCollectionAuthTips.setVisibility(View.GONE);
    }

    private void check() {
        String name = dialog_auth_submit_input_name.getText().toString();
        // Validation stops at the first empty field, and only emptiness is checked here.
        if (StringUtils.isEmpty(name)) {
            Toaster.showShort("请输入姓名");
            return;
        }
        String idNo = dialog_auth_submit_input_id.getText().toString();
        if (StringUtils.isEmpty(idNo)) {
            Toaster.showShort("请输入身份号");
            return;
        }
        // Loading starts here and is stopped either in the submit error handler or after the
        // profile refresh succeeds.
        Loading.showLoading(context);
        submitAuth(name, idNo);
    }

    private void submitAuth(String name, String idNo) {

        RealNameAuthTrackerUtils.performClickEvent("实名认证提交按钮点击", "Button", PAGE_NAME, getTrackerMap("提交"));
        // Keys name and num form the action payload of the common request wrapper.
        Map<String,String> map = new HashMap<>();
        map.put("name",name);
        map.put("num",idNo);
        CommonRequest<Map<String,String>> commonRequest =new CommonRequest<>();
        commonRequest.setAction(map);
        // The request is tied to the lifecycle bound to context, runs on the schedulers from
        // RxUtils and passes through its exception transformer before reaching the observer.
        RetrofitClient.getInstance().create(SignApiService.class)
                .elementSmartVerify(commonRequest)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver() {
                    @Override
                    public void onResult(Object o) {
                        // Success does not end loading here; the profile refresh that follows
                        // stops it.
                        RealNameAuthTrackerUtils.performClickEvent("提交实名认证成功", "Button", PAGE_NAME, getTrackerMap("提交"));
                        getUserInfo();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Loading.stopLoading();
                        RealNameAuthTrackerUtils.performClickEvent("提交实名认证失败", "Button", PAGE_NAME, getTrackerMap("提交"));
                        // A ResponseThrowable with a non-empty message shows that message; any
                        // other error, or an empty message, shows the generic network error text.
                        if (e instanceof ResponseThrowable) {
                            ResponseThrowable responseThrowable = (ResponseThrowable) e;
                            String showError = "网络异常，请检查网络连接后重试！";
                            if (!StringUtils.isEmpty(responseThrowable.message)) {
                                showError = responseThrowable.message;
                            }
                            showFailState(showError);
                        } else {
                            showFailState("网络异常，请检查网络连接后重试！");
                        }
                    }
                });
    }

    private void showFailState(String errorMsg) {
        // Hides the form and shows the failure text; relies on the view fields assigned in
        // onCreate.
        isShowingFailState = true;
        llRealNameForm.setVisibility(View.GONE);
        llRealNameFail.setVisibility(View.VISIBLE);
        tvRealNameFailTips.setText(errorMsg);
    }

    private void showFormState() {
        isShowingFailState = false;
        llRealNameFail.setVisibility(View.GONE);
        llRealNameForm.setVisibility(View.VISIBLE);
    }

    /**
     * Resets the shared refer page, refer button and game id to empty strings so later tracking
     * maps do not carry this dialog's source.
     */
    private void clearTrackerReferInfo() {
        //清空埋点的来源页面信息
        RealNameAuthTrackerUtils.setReferPageName("");
        RealNameAuthTrackerUtils.setReferButtonName("");
        RealNameAuthTrackerUtils.setGameId("");
    }
    /**
     * 刷新用户信息
     */
    private void getUserInfo() {
        // Fetches the current user profile after verification so the cached copy is replaced with
        // fresh data.
        RetrofitClient
                .getInstance()
                .create(BaseApiService.class)
                .userInfo()
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<UserInfoEntity>() {
                    @Override
                    public void onResult(UserInfoEntity entity) {
                        Loading.stopLoading();
                        // Stored as a JSON string under USER_INFO in SPUtils before the listener
                        // runs, so the listener can read the refreshed profile.
                        SPUtils.getInstance().put("USER_INFO", JSON.toJSONString(entity));
                        Toaster.showShort("实名认证成功");
                        if (listener != null) {
                            listener.onAuthSuccess();
                        }
                        // RealNameDialog.this is needed because a plain this here would be the
                        // observer.
                        RealNameDialog.this.dismiss();
                    }
                });
    }

    @Override
    public void dismiss() {
        // Each dismissal path, whether success, close, cancel or closing the failure view, ends
        // here and clears the shared refer data after the window is dismissed.
        super.dismiss();
        clearTrackerReferInfo();
    }
}
