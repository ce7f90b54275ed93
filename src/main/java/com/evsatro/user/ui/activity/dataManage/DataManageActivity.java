/*
 * Shows the profile data management screen and completes the avatar change flow that its view
 * model starts. Each onStart reloads the user profile, so the fields refresh after the user
 * returns from the nickname, contact or phone screens. The view model opens the gallery and a crop
 * screen from this activity. The crop result comes back in onActivityResult, where a valid file
 * path shows the loading dialog and hands the file to auth. Debuggable builds add a hidden tap
 * counter on the user id row.
 */
package com.evsatro.user.ui.activity.dataManage;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.AppUtils;
import com.evsatro.core.utils.FileUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;
import com.evsatro.user.BR;
import com.evsatro.user.R;
import com.evsatro.user.databinding.ActivityDataManageBinding;
import com.yalantis.ucrop.UCrop;

/**
 * description: 资料管理界面
 */
public class DataManageActivity extends BaseActivity<ActivityDataManageBinding, DataManageViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_data_manage;
    }

    /**
     * BR的关联
     */
    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        ARouter.getInstance().inject(this);
    }

    @Override
    public void initViewObservable() {

    }

    @Override
    public void initUi() {
        viewModel.setContext(mContext);
        // The activity reference is required because the view model's permission request,
        // permission-settings jump and crop launch all use getActivity().
        viewModel.setActivity(mActivity);

        binding.dataManageBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }

        });
        // The listener is attached only in debuggable builds. Taps 1 to 4 only raise the counter;
        // the fifth tap resets it to 0 and opens /user/RoutingView, so five more taps are needed
        // to open it again.
        if (AppUtils.isDebuggable(getApplicationContext())) {
            binding.layUserId.setOnClickListener(v -> {
                mClickCount += 1;
                if (mClickCount >= DEBUG_COUNT_MAX) {
                    mClickCount = 0;
                    ARouter.getInstance().build("/user/RoutingView").navigation();
                }
            });
        }
    }

    /**
     * The count is kept between taps and is cleared only when it reaches DEBUG_COUNT_MAX.
     */
    private int mClickCount;
    private static final int DEBUG_COUNT_MAX = 5;

    @Override
    protected void onStart() {
        super.onStart();
        // This runs on every start, including the first one and each return from an edit screen,
        // so changed values appear without extra wiring.
        viewModel.userInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // This handles the crop screen that openAlbum launches through CropImage. Only a
        // successful result that carries data goes on to the upload.
        if (requestCode == UCrop.REQUEST_CROP && resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }

            final Uri resultUri = UCrop.getOutput(data);

            // The crop output URI is turned into a file path because auth uploads by path. An
            // empty path stops here with a toast, before any loading is shown.
            String filePath = FileUtils.getRealFilePath(mContext, resultUri);
            if (StringUtils.isEmpty(filePath)){
                Toaster.showShort("文件路径无效");
                return;
            }
            // This loading is stopped in userInfo()'s onResult, reached only after the upload and
            // modInfo both succeed, or when either of them fails.
            Loading.showLoading(mContext);
            viewModel.auth(filePath);

        }

        // A crop error only shows a toast. No loading dialog was started on this branch, so there
        // is nothing to stop.
        if (requestCode == UCrop.REQUEST_CROP && resultCode == UCrop.RESULT_ERROR) {
            Toaster.showShort("裁剪失败,请选择重新选择图片");
        }
    }
}
