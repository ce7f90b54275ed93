/*
 * Runs the screen where a user reports a phone number and may attach up to eight evidence images.
 * The activity sets up the title bar, a four-column image grid driven by SelectImgAdapter, and a
 * text watcher that restyles the commit button and sets the view model's prompt. Chosen images
 * live in the view model's selectImages list as maps holding "compressPath" and "realPath". After
 * each change the adapter gets a fresh list of real paths from getImages. Tapping the trailing add
 * cell goes through a permission dialog, a runtime permission request and then the picture
 * selector; tapping an existing image opens a preview.
 */
package com.evsatro.main.ui.activity.reportblacknumber;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.base.utils.OutLinkUtils;
import com.evsatro.base.utils.PreviewImageUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.main.BR;
import com.evsatro.main.R;
import com.evsatro.main.databinding.ActivityReportBlackNumberBinding;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;
import com.evsatro.res.dialog.DoubleButtonDialogBuilder;
import com.evsatro.res.glide.GlideEngine;
import com.evsatro.res.glide.PanziCompressFileEngine;
import com.evsatro.res.uitls.PermissionHelper;
import com.evsatro.res.uitls.PermissionUtils;
import com.evsatro.res.uitls.RxPermissionsHelper;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.rong.imkit.picture.decoration.GridSpacingItemDecoration;
import io.rong.imkit.picture.tools.ScreenUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Registers itself as the adapter's listener, so taps on images, on the add cell and on remove
 * buttons all arrive in onClickItem and onRemoveItem.
 */
public class ReportBlackNumberActivity extends BaseActivity<ActivityReportBlackNumberBinding, ReportBlackNumberModel> implements SelectImgAdapter.OnPicItemClickListener {


    /**
     * Built once in initUi. It holds its own list of path strings rather than the observable map
     * list, so every change to selectImages must be followed by setPhotoList to redraw the grid.
     */
    private SelectImgAdapter selectImgAdapter;

    @Override
    public void initParam() {
        ARouter.getInstance().inject(this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_report_black_number;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi() {
        // Hands the hosting activity and context to the view model, which later calls
        // getActivity() to post upload-failure handling onto the UI thread.
        viewModel.setActivity(mActivity);
        viewModel.setContext(mContext);

        binding.complaintCsBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }

            @Override
            public void onRightClick(TitleBar titleBar) {
                ARouter.getInstance().build("/msg/ComplaintList").navigation();
            }
        });
        binding.complaintCsRv.setLayoutManager(new GridLayoutManager(mContext, 4));
        // The limit of 8 matches the checks in onClickItem and openAlbum; the adapter uses it to
        // decide whether a trailing add cell is shown.
        selectImgAdapter = new SelectImgAdapter(viewModel.getImages(), mContext, 8);
        binding.complaintCsRv.addItemDecoration(new GridSpacingItemDecoration(4, ScreenUtils.dip2px(this, 10), false));
        selectImgAdapter.setOnPicItemClickListener(this);
        binding.complaintCsRv.setAdapter(selectImgAdapter);

        // Only afterTextChanged does any work. It changes the button's background and text colour
        // and the prompt; the commit command runs its own emptiness check on phone.
        binding.middleEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text greys the button and sets the fill-in prompt, while any text switches
                // to the system colour and clears the prompt.
                if (s.toString().length() <= 0) {
                    binding.btnCommit.setBackgroundResource(R.drawable.style_d9d9d9_200);
                    binding.btnCommit.setTextColor(getResources().getColor(R.color.color999999));
                    viewModel.inputPrompt.set("请填写举报号码");
                } else {
                    binding.btnCommit.setBackgroundResource(R.drawable.style_system_color_circle);
                    binding.btnCommit.setTextColor(getResources().getColor(R.color.white));
                    viewModel.inputPrompt.set("");
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViewObservable() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClickItem(int position, View view) {
        // A position equal to the number of selected images is the add cell, because the adapter
        // appends it after the images. With 3 images, positions 0–2 are pictures and position 3 is
        // the add cell.
        if (viewModel.selectImages.size() == position) {
            if (viewModel.selectImages.size() >= 8) {
                Toaster.showShort("最多只能添加8张图片");
            } else {
                // When checkPermission returns true, an explanation dialog appears first and the
                // request starts only from its confirm button; otherwise the request starts at
                // once.
                if (PermissionUtils.checkPermission(mContext, PermissionHelper.getStorageAndCameraPermissions(this))) {
                    new DoubleButtonDialogBuilder(mContext)
                            .title("权限说明")
                            .setGravity(Gravity.START)
                            .message(PermissionUtils.PERMISSION_BLACK_NUMBER_TEXT)
                            .sureText("允许")
                            .cancelText("拒绝")
                            .setSureOnClickListener(view1 -> {
                                permissions();
                            }).build().show();
                } else {
                    permissions();
                }
            }
        } else {
            // Previews the tapped picture against the full list of real paths, opening at the same
            // index.
            PreviewImageUtils.previewImage(mActivity, view, position, viewModel.getImages());
        }
    }

    @Override
    public void onRemoveItem(int position) {
        // The adapter position equals the index in selectImages, because images come first in the
        // grid; the list is then rebuilt so later positions shift down by one.
        viewModel.selectImages.remove(position);
        selectImgAdapter.setPhotoList(viewModel.getImages());
    }

    /**
     * Requests the storage and camera permissions together. On grant the gallery opens; on refusal
     * a dialog offers to jump to the system permission settings.
     */
    private void permissions() {
        RxPermissions rxPermissions = new RxPermissions(ReportBlackNumberActivity.this);
        String[] permissions = PermissionHelper.getStorageAndCameraPermissions(this);
        RxPermissionsHelper.request(rxPermissions, permissions)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        openAlbum();
                    } else {
                        new DoubleButtonDialogBuilder(mContext)
                                .title("提示")
                                .message(PermissionUtils.PERMISSION_BLACK_NUMBER_TEXT)
                                .sureText("去授权")
                                .cancelText("拒绝")
                                .setSureOnClickListener(view -> OutLinkUtils.jumpPermissionSetting(mActivity))
                                .build()
                                .show();
                    }
                });
    }

    private void openAlbum() {
        // Caps the picker at the remaining slots, so with 5 images already chosen at most 3 more
        // can be picked.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(8 - viewModel.selectImages.size())
                .setCompressEngine(new PanziCompressFileEngine())
                .isDirectReturnSingle(true)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // An empty or null result only shows an error toast and leaves the current
                        // selection untouched.
                        if (result == null || result.size() == 0) {
                            Toaster.showShort("出错了，请重新选择");
                            return;
                        }
                        for (int i = 0; i < result.size(); i++) {
                            Map<String, String> map = new HashMap<>();
                            // A missing compressed path is stored as an empty string, which makes
                            // uploadImage fall back to realPath for that image.
                            map.put("compressPath", StringUtils.isEmpty(result.get(i).getCompressPath()) ? "" : result.get(i).getCompressPath());
                            map.put("realPath", result.get(i).getRealPath());
                            viewModel.selectImages.add(map);
                        }
                        selectImgAdapter.setPhotoList(viewModel.getImages());
                    }

                    @Override
                    public void onCancel() {
                        Toaster.showShort("已取消");
                    }
                });
    }


}
