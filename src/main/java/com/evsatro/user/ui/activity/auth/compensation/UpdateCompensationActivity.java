/*
 * Shows the last step of a compensation claim, where the user attaches one or two order
 * screenshots, writes a remark with a live x/200 counter and grants location before submitting.
 * The view model owns the picked image paths and all network calls. This activity redraws the two
 * image slots whenever the view model fires imageCallback, and turns the commit event into local
 * checks before calling auth. Location permission is asked for in initUi. Each onResume re-reads
 * it, updates the status line and, when it is held, starts periodic location updates whose results
 * the view model uploads; onDestroy stops those updates.
 */
package com.evsatro.user.ui.activity.auth.compensation;

import android.Manifest;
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
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.ConvertUtils;
import com.evsatro.core.utils.ScreenUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;
import com.evsatro.res.dialog.DoubleButtonDialogBuilder;
import com.evsatro.res.richtext.RichText;
import com.evsatro.res.uitls.PermissionUtils;
import com.evsatro.user.BR;
import com.evsatro.user.R;
import com.evsatro.user.databinding.ActivityCompensationUpdateBinding;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 最后提交
 */
public class UpdateCompensationActivity extends BaseActivity<ActivityCompensationUpdateBinding, UpdateCompensationViewModel> implements TencentLocationListener {

    /**
     * Set only in onResume once location permission is found; commitCheck refuses to submit while
     * it is false.
     */
    private boolean hasLocationPermission = false;
    /**
     * Created by initLocation and kept so the listener can be removed before re-registering and
     * again in onDestroy.
     */
    private TencentLocationManager mLocationManager = null;
    private TencentLocationRequest mLocationRequest = null;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_compensation_update;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi() {
        // The view model shows dialogs, opens the picker and previews images from the bound views,
        // so context, activity and binding are handed over before any other UI work.
        viewModel.setContext(mContext);
        viewModel.setActivity(mActivity);
        viewModel.setBinding(binding);
        binding.compensationUpdateBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }
        });

        // As in onResume, checkPermission returning true is treated as location permission still
        // missing. In that case an explanation dialog comes first and the system request runs only
        // when the user taps allow; otherwise the request is made directly, and RxPermissions
        // reports an already held permission as granted without prompting.
        if (PermissionUtils.checkPermission(mContext, PermissionUtils.LOCATION)) {
            new DoubleButtonDialogBuilder(mContext)
                    .title("权限说明")
                    .setGravity(Gravity.START)
                    .message(PermissionUtils.LOCATION_TEXT)
                    .sureText("允许")
                    .cancelText("拒绝")
                    .setSureOnClickListener(view -> {
                        //请求权限
                        requestLocationPermission();
                    }).build().show();
        } else {
            requestLocationPermission();
        }
        // Draws the slots from the current paths list; it starts empty, so slot one shows the
        // picker placeholder and the counter reads 0/2.
        handlerImage();

        binding.compensateUpdateRemark.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the characters of the whole remark, so a 37-character remark shows
                // 37/200.
                binding.compensateUpdateRemarkCount.setText(s.toString().length() + "/200");
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    @Override
    public void initData() {
        // The id selects which rich text the server returns; the answer arrives later through
        // uc.richText.
        viewModel.richTextDetails(43);
    }

    @Override
    public void initViewObservable() {
        // Fired by the view model after a pick or a removal, so both slots and the counter are
        // redrawn from paths.
        viewModel.uc.imageCallback.observe(this, o -> {
            //修改图片展示
            handlerImage();
        });

        //提交
        viewModel.uc.commit.observe(this, o -> {
            // The commit button only raises this event; validation and the loading indicator live
            // in commitCheck.
            commitCheck();
        });

        viewModel.uc.richText.observe(this, o -> {
            // Renders the fetched rich text into the order view, with the rounded placeholder
            // drawable filling in for images while they load.
            RichText.from((String) o)
                    .bind(mContext)
                    .showBorder(false)
                    .placeHolder((holder, config, target) -> {
                        return getResources().getDrawable(R.drawable.style_f4f4f4_round10);
                    })
                    .size(Integer.MAX_VALUE, Integer.MIN_VALUE)
                    .resetSize(true)
                    .into(binding.compensateUpdateOrder);
            // After binding, the view height is passed to ScreenUtils together with 34 dp
            // converted to pixels for the current screen density.
            ScreenUtils.resetViewHeight(binding.compensateUpdateOrder, ConvertUtils.dp2px(34));
        });
    }

    private void commitCheck() {
        // Checks run in a fixed order, location first and then at least one image. Each failure
        // shows a toast and returns before the loading indicator appears.
        if (!hasLocationPermission) {
            Toaster.showShort("请开启定位权限");
            return;
        }
        if (viewModel.paths.size() == 0) {
            Toaster.showShort("请至少上传一张网购或外卖订单图");
            return;
        }
        // The view model stops this indicator when the image upload fails or yields no URLs, and
        // when submit succeeds.
        Loading.showLoading(mContext);
        Map<String, Object> bean = new HashMap<>();
        // Only the remark is put here; the view model adds the uploaded image URLs under
        // orderImgList before sending.
        bean.put("remark", binding.compensateUpdateRemark.getText().toString());
        //ALi上传
        viewModel.auth(bean);
    }

    //处理图片展示
    private void handlerImage() {
        // paths is a public field, so it is re-created if it was set to null, which keeps the size
        // checks below from throwing.
        if (viewModel.paths == null) {
            viewModel.paths = new ArrayList<>();
        }
        // The list size selects one of three states. With 0, only slot one shows, as a picker.
        // With 1, slot one shows the image and its remove button, and slot two acts as a picker.
        // With 2 or more, both images show with remove buttons.
        if (viewModel.paths.size() == 0) {
            binding.compensateUpdateImgLayout1.setVisibility(View.VISIBLE);
            binding.compensateUpdateImg1.setImageResource(R.mipmap.img_select_picture);
            binding.compensateUpdateImgRemove1.setVisibility(View.GONE);

            //第二张图
            binding.compensateUpdateImgLayout2.setVisibility(View.GONE);
            binding.compensateUpdateImg2.setImageResource(R.mipmap.img_select_picture);
            binding.compensateUpdateImgRemove2.setVisibility(View.GONE);

            //显示总数
            binding.compensateUpdateCount.setText("0/2");
            return;
        }
        if (viewModel.paths.size() == 1) {
            //第一张图
            binding.compensateUpdateImgLayout1.setVisibility(View.VISIBLE);
            // Glide loads the local file path of the first picked image into slot one.
            Glide.with(mContext).load(viewModel.paths.get(0)).into(binding.compensateUpdateImg1);
            binding.compensateUpdateImgRemove1.setVisibility(View.VISIBLE);

            //第二张图
            binding.compensateUpdateImgLayout2.setVisibility(View.VISIBLE);
            binding.compensateUpdateImg2.setImageResource(R.mipmap.img_select_picture);
            binding.compensateUpdateImgRemove2.setVisibility(View.GONE);

            //显示总数
            binding.compensateUpdateCount.setText("1/2");
            return;
        }
        //第一张图
        binding.compensateUpdateImgLayout1.setVisibility(View.VISIBLE);
        Glide.with(mContext).load(viewModel.paths.get(0)).into(binding.compensateUpdateImg1);
        binding.compensateUpdateImgRemove1.setVisibility(View.VISIBLE);

        //第二张图
        binding.compensateUpdateImgLayout2.setVisibility(View.VISIBLE);
        Glide.with(mContext).load(viewModel.paths.get(1)).into(binding.compensateUpdateImg2);
        binding.compensateUpdateImgRemove2.setVisibility(View.VISIBLE);

        //显示总数
        binding.compensateUpdateCount.setText("2/2");
    }

    //请求权限
    private void requestLocationPermission() {
        // Asks for fine and coarse location together, and the callback gets one combined result
        // that is true only when both are granted. On denial a dialog offers to open the app's
        // system permission settings. On grant nothing happens here, because onResume re-reads the
        // permission and starts location.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(granted -> {
                    if (!granted) {
                        new DoubleButtonDialogBuilder(mContext)
                                .title("提示")
                                .message(PermissionUtils.LOCATION_TEXT)
                                .sureText("去授权")
                                .cancelText("拒绝")
                                .setSureOnClickListener(view -> {
                                    OutLinkUtils.jumpPermissionSetting(mActivity);
                                }).build().show();
                    }
                });
    }

    //初始化定位
    private void initLocation() {
        // onResume can call this repeatedly, so the earlier listener is removed first to keep
        // registrations from stacking.
        if (mLocationManager != null) {
            mLocationManager.removeUpdates(this);
        }
        mLocationManager = TencentLocationManager.getInstance(getApplicationContext());
        // Asks for a fix every 5000 ms with GPS and indoor mode allowed; each fix arrives in
        // onLocationChanged on this activity.
        mLocationRequest = TencentLocationRequest.create()
                .setInterval(5000)
                .setAllowGPS(true)
                .setRequestLevel(1)
                .setIndoorLocationMode(true);
        mLocationManager.requestLocationUpdates(mLocationRequest, this);
    }

    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
        // Fixes that arrive after the screen starts closing are dropped, so the view model is not
        // asked to upload for a closing screen.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (error == TencentLocation.ERROR_OK && tencentLocation != null) {
            double lat = tencentLocation.getLatitude();//纬度
            double lng = tencentLocation.getLongitude();//经度
            String address = tencentLocation.getAddress();

            // The coordinate is sent as longitude then latitude, comma separated; latitude 39.9
            // and longitude 116.4 give "116.4,39.9".
            viewModel.uploadAddress(address, lng + "," + lat);
        }
    }

    @Override
    public void onStatusUpdate(String s, int i, String s1) {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops updates so the location SDK no longer calls back into a destroyed activity.
        if (mLocationManager != null) {
            mLocationManager.removeUpdates(this);
            mLocationManager = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the system settings page, so the status
        // line and the start of location follow the current grant.
        if (!PermissionUtils.checkPermission(mContext, PermissionUtils.LOCATION)) {
            SpannableString spannableString = new SpannableString("授权定位用于包赔认证：已获取");
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#999999"));
            // The span starts at index 10, the full-width colon, so the colon and the status word
            // after it are grey when granted and blue when not.
            spannableString.setSpan(foregroundColorSpan, 10, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.tvAuthorizationStatus.setText(spannableString);

            hasLocationPermission = true;
            //开启定位
            initLocation();
        } else {
            SpannableString spannableString = new SpannableString("授权定位用于包赔认证：授权");
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#0082E6"));
            spannableString.setSpan(foregroundColorSpan, 10, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.tvAuthorizationStatus.setText(spannableString);
        }

        // A tap acts only while the text ends with the not-granted word, so once permission is
        // held the status line does nothing.
        binding.tvAuthorizationStatus.setOnClickListener(view -> {
            if (binding == null || binding.tvAuthorizationStatus == null) {
                return;
            }
            String statusText = binding.tvAuthorizationStatus.getText().toString();
            if (StringUtils.isNotEmpty(statusText) && statusText.endsWith("：授权")) {
                requestLocationPermission();
            }
        });
    }

}
