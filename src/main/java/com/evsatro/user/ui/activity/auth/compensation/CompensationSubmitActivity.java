/*
 * Runs a compensation request form: an SMS code, a contact picked on another screen, a remark, up
 * to two order images and the device location, which are checked and then sent to the view model
 * as one map. The view model drives the screen through its uc events, which start the SMS
 * countdown, redraw the image slots, trigger validation and fill two rich-text panels. Each
 * onResume re-checks location permission and, when the check passes, restarts Tencent location
 * updates that post each address back to the view model. The chosen contact arrives through
 * onActivityResult, and onDestroy releases both the timer and the location listener.
 */
package com.evsatro.user.ui.activity.auth.compensation;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;

import com.bumptech.glide.Glide;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.base.utils.OutLinkUtils;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.ConvertUtils;
import com.evsatro.core.utils.ScreenUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.timer.BaseTimerTask;
import com.evsatro.core.utils.timer.ITimerListener;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;
import com.evsatro.res.dialog.DoubleButtonDialogBuilder;
import com.evsatro.res.richtext.RichText;
import com.evsatro.res.uitls.PermissionUtils;
import com.evsatro.user.BR;
import com.evsatro.user.R;
import com.evsatro.user.databinding.ActivityCompensationSubmitBinding;
import com.evsatro.user.entity.ContactEntity;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * @ClassName: CompensationSubmitActivity
 * @Description: 我要补偿
 */
public class CompensationSubmitActivity extends BaseActivity<ActivityCompensationSubmitBinding, CompensationSubmitViewModel> implements TencentLocationListener, ITimerListener {


    /**
     * Set only by onActivityResult after the returned entity passes its null and phone checks;
     * commitCheck refuses to submit while it is null.
     */
    private ContactEntity contactEntity;
    /**
     * Non-null only while a countdown runs; onTimer and onDestroy cancel it and set it back to
     * null.
     */
    private Timer mTimer = null;
    /**
     * Seconds left on the resend button. It is changed only inside runOnUiThread, so the timer
     * thread never writes it directly.
     */
    private int mCount = 60;
    /**
     * Only ever set to true, in onResume, so once set it stays true for the life of this activity.
     */
    private boolean hasLocationPermission = false;

    private TencentLocationManager mLocationManager = null;
    private TencentLocationRequest mLocationRequest = null;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_compensation_submit;
    }

    /**
     * Disables and greys the send button, then schedules a task built with this activity as its
     * listener at a 0 ms delay and a 1000 ms period, so onTimer runs once per second.
     */
    private void initTimer() {
        mCount = 60;
        binding.compensateSubmitSend.setEnabled(false);
        binding.compensateSubmitSend.setTextColor(getResources().getColor(R.color.color939393));
        mTimer = new Timer();
        TimerTask mTimerTask = new BaseTimerTask(this);
        mTimer.schedule(mTimerTask, 0, 1000);
    }

    @Override
    public void onTimer() {
        // The Timer calls back on its own thread, so the view and counter updates are moved to the
        // UI thread.
        runOnUiThread(() -> {
            // The count is shown before it is decremented. Starting at 60, the button reads 60s
            // down to 1s; on the 61st tick it briefly shows 0s, mCount drops to -1 and the branch
            // below replaces the text with 重新发送, about 60 s after the start.
            binding.compensateSubmitSend.setText(MessageFormat.format("{0}s ", mCount));
            mCount = mCount - 1;
            if (mCount < 0) {
                if (mTimer != null) {
                    mTimer.cancel();
                }
                mTimer = null;
                binding.compensateSubmitSend.setEnabled(true);
                binding.compensateSubmitSend.setTextColor(getResources().getColor(R.color.color000000));
                binding.compensateSubmitSend.setText("重新发送");
                mCount = 60;
            }
        });
    }


    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi() {
        // The view model is given the context, activity and binding before any of its events are
        // observed.
        viewModel.setContext(mContext);
        viewModel.setActivity(mActivity);
        viewModel.setBinding(binding);

        //左侧点击
        binding.compensationSubmitBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }
        });
        // When the check returns true, an explanation dialog is shown first and permission is
        // requested only if the user taps 允许; otherwise the request is made straight away.
        if (PermissionUtils.checkPermission(mContext, PermissionUtils.LOCATION)) {
            new DoubleButtonDialogBuilder(mContext)
                    .title("权限说明")
                    .setGravity(Gravity.START)
                    .message(PermissionUtils.LOCATION_TEXT)
                    .sureText("允许")
                    .cancelText("拒绝")
                    .setSureOnClickListener(view -> {
                        requestLocationPermission();
                    }).build().show();
        } else {
            requestLocationPermission();
        }
        binding.compensateSubmitMobile.setText(PanZhiUtils.getPhone());
        // Run before any submit so that viewModel.paths is never null when commitCheck reads its
        // size, and so the slots start in the empty state.
        handlerImage();
        binding.compensateAuthRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length over a 200 limit, for example 15 typed characters give
                // "15/200".
                binding.compensateAuthRemarkCount.setText(s.toString().length() + "/200");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * 初始化加载富文本信息
     */
    @Override
    public void initData() {
        super.initData();
        // Two rich-text requests are made with fixed ids; their results are shown by the observers
        // set up in initViewObservable.
        viewModel.richTextDetails(42);
        viewModel.richTextDetails(43);
    }

    @Override
    public void initViewObservable() {
        // A successful send-code event from the view model starts the 60 second countdown on the
        // send button.
        viewModel.uc.sendSmsCode.observe(this, o -> initTimer());
        // Fired after the image list changes, so the two slots and the n/2 counter are redrawn
        // from viewModel.paths.
        viewModel.uc.imageCallback.observe(this, o -> {
            handlerImage();
        });

        // The submit event only starts local validation; the request goes out from commitCheck
        // through viewModel.auth.
        viewModel.uc.commit.observe(this, o -> commitCheck());


        viewModel.uc.linkman.observe(this, o -> {
            // Renders the returned rich-text string into the linkman view with a rounded
            // placeholder drawable, then forces the view height to 34 dp.
            RichText.from((String) o)
                    .bind(mContext)
                    .showBorder(false)
                    .placeHolder((holder, config, target) ->
                            getResources().getDrawable(R.drawable.style_f4f4f4_round10))
                    .size(Integer.MAX_VALUE, Integer.MIN_VALUE).resetSize(true).into(binding.compensateSubmitLinkman);
            ScreenUtils.resetViewHeight(binding.compensateSubmitLinkman, ConvertUtils.dp2px(34));
        });

        viewModel.uc.order.observe(this, o -> {
            // Same rendering as the linkman panel, applied to the order view and also fixed at 34
            // dp.
            RichText.from((String) o)
                    .bind(mContext)
                    .showBorder(false)
                    .placeHolder((holder, config, target) ->
                            getResources().getDrawable(R.drawable.style_f4f4f4_round10))
                    .size(Integer.MAX_VALUE, Integer.MIN_VALUE).resetSize(true).into(binding.compensateSubmitOrder);
            ScreenUtils.resetViewHeight(binding.compensateSubmitOrder, ConvertUtils.dp2px(34));
        });
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast: code, chosen
     * contact, contact name, contact phone, location permission, then at least one image. Only
     * when all of them pass is the loading view shown and the request sent.
     */
    private void commitCheck() {
        String corde = binding.compensateSubmitSmscode.getText().toString();
        if (StringUtils.isEmpty(corde)) {
            Toaster.showShort("请输入6位数验证码");
            return;
        }

        if (contactEntity == null) {
            Toaster.showShort("请选择联系人");
            return;
        }

        if (StringUtils.isEmpty(binding.compensateSubmitContactName.getText())) {
            Toaster.showShort("联系人名不能为空");
            return;
        }

        if (StringUtils.isEmpty(contactEntity.getPhone())) {
            Toaster.showShort("手机号不能为空");
            return;
        }

        if (!hasLocationPermission) {
            Toaster.showShort("请开启定位权限");
            return;
        }

        if (viewModel.paths.size() == 0) {
            Toaster.showShort("请至少上传一张网购或外卖订单图");
            return;
        }
        if (contactEntity == null) {
            Toaster.showShort("联系人数据有问题！");
            return;
        }
        Loading.showLoading(mContext);
        Map<String, Object> map = new HashMap<>();
        map.put("contactName", binding.compensateSubmitContactName.getText().toString());
        map.put("contactPhone", contactEntity.getPhone());
        // Both parent phone keys are always sent as empty strings.
        map.put("fatherPhone", "");
        map.put("motherPhone", "");

        // An empty remark is sent as "" rather than left out of the map.
        map.put("remark", !StringUtils.isEmpty(binding.compensateAuthRemark.getText().toString()) ? binding.compensateAuthRemark.getText().toString() : "");
        map.put("smsCode", corde);
        // The map carries contactName, contactPhone, fatherPhone, motherPhone, remark and smsCode.
        viewModel.auth(map);
    }

    /**
     * Creates the list if it is null, so callers can read paths afterwards. The empty, one-image
     * and two-image states update views here; other sizes leave the views as they are.
     */
    private void handlerImage() {
        if (viewModel.paths == null) {
            viewModel.paths = new ArrayList<>();
        }
        if (viewModel.paths.size() == 0) {
            binding.compensateAuthImgLayout1.setVisibility(View.VISIBLE);
            binding.compensateAuthImg1.setImageResource(R.mipmap.img_select_picture);
            binding.compensateAuthImgRemove1.setVisibility(View.GONE);
            binding.compensateAuthImgLayout2.setVisibility(View.GONE);
            binding.compensateAuthImg2.setImageResource(R.mipmap.img_select_picture);
            binding.compensateAuthImgRemove2.setVisibility(View.GONE);
            binding.compensateAuthCount.setText("0/2");
        } else if (viewModel.paths.size() == 1) {
            binding.compensateAuthImgLayout1.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(viewModel.paths.get(0)).into(binding.compensateAuthImg1);
            binding.compensateAuthImgRemove1.setVisibility(View.VISIBLE);
            binding.compensateAuthImgLayout2.setVisibility(View.VISIBLE);
            binding.compensateAuthImg2.setImageResource(R.mipmap.img_select_picture);
            binding.compensateAuthImgRemove2.setVisibility(View.GONE);
            binding.compensateAuthCount.setText("1/2");
        } else if (viewModel.paths.size() == 2) {
            binding.compensateAuthImgLayout1.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(viewModel.paths.get(0)).into(binding.compensateAuthImg1);
            binding.compensateAuthImgRemove1.setVisibility(View.VISIBLE);
            binding.compensateAuthImgLayout2.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(viewModel.paths.get(1)).into(binding.compensateAuthImg2);
            binding.compensateAuthImgRemove2.setVisibility(View.VISIBLE);
            binding.compensateAuthCount.setText("2/2");
        }
    }

    /**
     * Asks for fine and coarse location together; the boolean result is true only if both are
     * granted.
     */
    private void requestLocationPermission() {
        new RxPermissions(this)
                .request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(integer -> {
                    // A grant does nothing here; location updates start only from onResume when
                    // its permission check passes.
                    if (integer) {
                    } else {
                        // On refusal, the dialog's confirm button sends the user to the system
                        // permission settings.
                        new DoubleButtonDialogBuilder(mContext).title("提示").message(PermissionUtils.LOCATION_TEXT).sureText("去授权").cancelText("拒绝").setSureOnClickListener(view -> OutLinkUtils.jumpPermissionSetting(mActivity)).build().show();
                    }
                });
    }

    /**
     * Called on every onResume that passes the permission check, so earlier updates are removed
     * first; without this, each resume would register this listener again.
     */
    private void initLocation() {
        if (mLocationManager != null) {
            mLocationManager.removeUpdates(this);//销毁，上次定位的时候开启的定位
        }
        mLocationManager = TencentLocationManager.getInstance(this.getApplicationContext());
        // 创建定位请求
        mLocationRequest = TencentLocationRequest.create()
                .setInterval(5 * 1000)
                .setAllowGPS(true)
                .setRequestLevel(1)
                .setIndoorLocationMode(true);
        mLocationManager.requestLocationUpdates(mLocationRequest, this);
    }

    /**
     * 定位SDK 监听函数
     */
    @Override
    public void onLocationChanged(TencentLocation location, int error, String reason) {
        // Late callbacks after the activity starts closing are dropped so that no address is
        // posted to the view model.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (error == TencentLocation.ERROR_OK && location != null) {
            double lat = location.getLatitude();
            double lon = location.getLongitude();
            String name = location.getAddress();
            // Coordinates are sent longitude first, for example lon 116.4 and lat 39.9 give
            // "116.4,39.9".
            viewModel.uploadAddress(name, lon + "," + lat);
        }
    }

    @Override
    public void onStatusUpdate(String s, int i, String s1) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the 10000 request answered with result code 20000 is handled; a returned entity
        // that is null or has an empty phone leaves the earlier contact in place.
        if (requestCode == 10000 && resultCode == 20000) {
            ContactEntity entity = (ContactEntity) data.getSerializableExtra("entity");
            if (entity == null) {
                Toaster.showShort("数据有问题！");
                return;
            }

            if (StringUtils.isEmpty(entity.getPhone())) {
                Toaster.showShort("手机号不能为空");
                return;
            }
            this.contactEntity = entity;
            binding.compensateSubmitContactPhone.setText(entity.getPhone());
        }

    }

    @Override
    protected void onDestroy() {
        // Both background sources hold this activity as a listener, so they are stopped here.
        super.onDestroy();
        if (mLocationManager != null) {
            mLocationManager.removeUpdates(this);
            mLocationManager = null;
        }
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When the check returns false, location counts as granted: the label ends with 已获取, the
        // flag is set and location updates start.
        if (!PermissionUtils.checkPermission(mContext, PermissionUtils.LOCATION)) {
            SpannableString spannableString = new SpannableString("授权定位用于包赔认证：已获取");
            // Index 10 is the full-width colon, so the grey colour covers the colon and the status
            // word; for this 14-character string, characters 10 to 13 are coloured.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 10, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.tvAuthorizationStatus.setText(spannableString);
            hasLocationPermission = true;
            initLocation();
        } else {
            SpannableString spannableString = new SpannableString("授权定位用于包赔认证：授权");
            // The same span covers the colon and 授权 in this 13-character string, coloured blue.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#0082E6")), 10, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.tvAuthorizationStatus.setText(spannableString);
        }

        // The listener is set again on every resume. A tap requests permission only when the label
        // text ends with "：授权".
        binding.tvAuthorizationStatus.setOnClickListener(v -> {
            // Guards against a tap arriving when the binding or the label is gone.
            if (binding == null || binding.tvAuthorizationStatus == null) {
                return;
            }
            String text = binding.tvAuthorizationStatus.getText().toString();
            if (StringUtils.isNotEmpty(text) && text.endsWith("：授权")) {
                requestLocationPermission();
            }
        });
    }
}
