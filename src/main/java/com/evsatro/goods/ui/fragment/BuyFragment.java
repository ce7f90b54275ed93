/*
 * Trading-hall screen whose content is an H5 page held in a child fragment inside flContent, with
 * the native game list hidden. initUi pads the root below the status bar, shows the H5 container,
 * adds or refreshes the H5 child, and then records a browse event. refreshH5 reruns the same show
 * step when the view binding exists. The child is found by tag, so repeated show calls reuse one
 * fragment instead of stacking new ones.
 */
package com.evsatro.goods.ui.fragment;

import android.os.Bundle;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.base.mvvm.BaseFragment;
import com.evsatro.base.utils.ClickEventTracker;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.base.webview.WebViewUtil;
import com.evsatro.base.webview.interf.IH5CallbackListener;
import com.evsatro.base.webview.interf.IH5FragmentProvider;
import com.evsatro.base.webview.utils.WebViewLogReporterUtil;
import com.evsatro.core.utils.statusbar.StatusBarUtil;
import com.evsatro.goods.BR;
import com.evsatro.goods.R;
import com.evsatro.goods.databinding.FragmentBuyBinding;

import java.util.Map;

/**
 * Description:交易大厅
 */
public class BuyFragment extends BaseFragment<FragmentBuyBinding, BuyFragmentViewModel> implements IH5FragmentProvider {

    /**
     * Tag under which the H5 child fragment is added and later looked up in the child fragment
     * manager.
     */
    private final String TAG = "BUY_FRAGMENT_H5";

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_buy;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi() {
        if (binding == null) return;

        initStatusBarView();
        showH5();
        performBrowseEventTracker();    //浏览事件埋点
    }

    /**
     * 浏览事件埋点
     */
    private void performBrowseEventTracker() {
        if (binding == null) return;
        // The event is sent only when the first-load game id is nonzero and matches the bound game
        // id; e.g. first=5, bound=5 is tracked, first=5, bound=7 is not.
        long firstLoadGameId = PanZhiUtils.getFirstLoadGameId();
        if (firstLoadGameId != 0 && firstLoadGameId == PanZhiUtils.getBindingGameId()) {
            Map<String, Object> params = new ArrayMap<>();
            params.put("eventName", "browseGoodsListH5");
            params.put("gameId", firstLoadGameId);
            ClickEventTracker.trackClickEvent(binding.flContent, "GoodsListH5", params);
        }
        // The first-load id is reset whether or not the event fired, so the same id is not
        // reported twice.
        if (firstLoadGameId != 0) {
            //数据清0
            PanZhiUtils.setFirstLoadGameId(0);
        }
    }

    private void initStatusBarView() {
        if (binding == null) return;
        // Top padding equal to the status bar height keeps the content below the status bar.
        binding.rlRoot.setPadding(0, StatusBarUtil.getStatusBarHeight(mContext), 0, 0);
    }

    /**
     * 显示H5
     */
    private void showH5() {
        if (binding == null) return;
        binding.flContent.setVisibility(View.VISIBLE);
        binding.linearGameList.setVisibility(View.GONE);

        addH5Fragment();
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    //H5管理器
    private void addH5Fragment() {
        if (binding == null) return;
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        // Reusing the fragment found by tag avoids adding a second H5 page on each showH5 or
        // refreshH5 call.
        Fragment h5Fragment = getChildFragmentManager().findFragmentByTag(TAG);
        if (h5Fragment == null) {
            String h5Url = WebViewUtil.getGoodsListCompletedUrl();
            // The route result is added only if it is a Fragment; otherwise the transaction
            // commits with nothing added, and the log line below is sent either way.
            Object object = ARouter.getInstance()
                    .build("/other/PZH5")
                    .withString("h5Url", h5Url)
                    .navigation();
            if (object instanceof Fragment) {
                Fragment fragment = (Fragment) (object);
                ft.add(binding.flContent.getId(), fragment, TAG).show(fragment);
            }

            WebViewLogReporterUtil.sendH5Log("jsApiLog", "api: updateGameIdForAndroid, data: h5Url, step: BuyFragment2");
        } else {
            // An existing child is refreshed only if it implements IH5FragmentProvider, but it is
            // shown in both cases.
            if (h5Fragment instanceof IH5FragmentProvider) {
                ((IH5FragmentProvider) h5Fragment).refreshH5();//刷新h5视图
            }
            ft.show(h5Fragment);
        }
        // Allows the commit even after the fragment's state has been saved, accepting that this
        // change may be lost on state restore.
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onH5CallbackListener(IH5CallbackListener h5CallbackListener) {
        //H5回调给原生
    }

    @Override
    public void refreshH5() {
        // Without a binding the refresh is only logged, not queued for later.
        if (binding == null) {
            WebViewLogReporterUtil.sendH5Log("jsApiLog", "api: updateGameIdForAndroid, data: binding == null, step: BuyFragment1");
        } else {
            showH5();
        }
    }
}
