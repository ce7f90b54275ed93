/*
 * A debug screen for manual routing and environment tests. It opens a typed URL through one of two
 * web-page routes, stores an H5 host override in SPUtils under h5HostCache, and picks a server
 * environment from a dialog. The environment names come from the server_env string array, loaded
 * once and cached in serverEnvList. The label set in initUi and the dialog both read that cached
 * array through ensureServerEnvList. A chosen row index is passed straight to DebugHelper, and
 * every save shows a toast asking the user to restart the app.
 */
package com.evsatro.user.ui.activity.testview;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.base.router.RouterActivityNavigation;
import com.evsatro.core.http.UrlConstantConfig;
import com.evsatro.core.utils.DebugHelper;
import com.evsatro.core.utils.MLog;
import com.evsatro.core.utils.SPUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.user.BR;
import com.evsatro.user.R;
import com.evsatro.user.databinding.ActivityRoutingViewBinding;

public class RoutingViewActivity extends BaseActivity<ActivityRoutingViewBinding, RoutingViewViewModel> {
    private static final String TAG = "RoutingViewActivity";
    /**
     * Null until the first ensureServerEnvList call, which fills it from resources; later reads
     * reuse the same array.
     */
    private String[] serverEnvList;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_routing_view;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi() {
        super.initUi();


        // Reads the URL field at click time; an empty entry shows a toast and returns before any
        // navigation, otherwise the text goes to the ARouter path /other/H5Web as the url extra.
        binding.btnGoH5.setOnClickListener(v -> {
            String url = binding.etH5.getText().toString();
            if (StringUtils.isEmpty(url)) {
                Toaster.show("请输入网址");
                return;
            }
            ARouter.getInstance().build("/other/H5Web")
                    .withString("url", url)
                    .navigation();
        });
        // Same empty-input guard as the first button, but the page is opened through
        // RouterActivityNavigation.navigatePZH5Page instead of a raw ARouter path.
        binding.btnGoH52.setOnClickListener(v -> {
            String url = binding.etH5.getText().toString();
            if (StringUtils.isEmpty(url)) {
                Toaster.show("请输入网址");
                return;
            }
            RouterActivityNavigation.navigatePZH5Page(url);
        });
        binding.btnClean.setOnClickListener(v -> {
        });

        // Prefills the host field with the stored value, or an empty string when nothing has been
        // saved yet.
        binding.etH5Host.setText(SPUtils.getInstance().getString("h5HostCache", ""));
        binding.btnSaveH5Host.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed before saving, so surrounding spaces are dropped; an empty field stores
                // an empty string under the same key.
                String h5Host = binding.etH5Host.getText().toString().trim();
                SPUtils.getInstance().put("h5HostCache", h5Host);
                Toaster.showShort("请重启app");
            }
        });

        // 模式切换入口：弹出服务器环境选择
        binding.tvServerEnv.setOnClickListener(v -> {
            showServerEnvDialog();
        });
        // The label starts from the index DebugHelper reports for UrlConstantConfig.CURRENT, which
        // is resolved against the same array the dialog lists.
        setupEnvText(DebugHelper.getServerEnv(UrlConstantConfig.CURRENT));
    }

    /**
     * 弹出切换服务器环境对话框，选择后记录并提示重启生效。
     */
    private void showServerEnvDialog() {
        new AlertDialog.Builder(this)
                .setTitle("切换服务器环境")
                .setItems(ensureServerEnvList(), (dialog, which) -> {
                    // which is the zero-based row of the array shown in the dialog, so the saved
                    // index and the label set on the next line name the same entry.
                    DebugHelper.saveServerEnv(which);
                    setupEnvText(which);
                    Toaster.showShort("请重启app");
                })
                .show();
    }

    /**
     * 根据环境下标更新环境切换文案。
     */
    private void setupEnvText(int envIndex) {
        // An index outside the array, e.g. 3 with a three-entry array, throws
        // ArrayIndexOutOfBoundsException; it is logged and the label keeps its previous text.
        try {
            String envName = "当前: " + ensureServerEnvList()[envIndex];
            binding.tvServerEnv.setText(envName);
        } catch (Exception e) {
            MLog.e(TAG, "setupEnvText error: " + e);
        }
    }

    private String[] ensureServerEnvList() {
        // Resources are read only on the first call.
        if (serverEnvList == null) {
            serverEnvList = getResources().getStringArray(R.array.server_env);
        }
        return serverEnvList;
    }
}
