/*
 * Shows a consultation contact list fetched by ItdGuaranteeModel and fades the title bar and
 * status bar from transparent to white as the content scrolls. initUi passes the context to the
 * view model, sets up the picker view and title bar, and installs the scroll listener.
 * initViewObservable shows the list layout only when the model reports content type 1. onResume
 * asks the model to reload the list each time the screen comes back to the foreground.
 */
package com.evsatro.other.ui.activity.intermediaryGuarantee;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.core.utils.ConvertUtils;
import com.evsatro.core.utils.ScreenUtils;
import com.evsatro.core.utils.Utils;
import com.evsatro.core.utils.statusbar.StatusBarUtil;
import com.evsatro.other.BR;
import com.evsatro.other.R;
import com.evsatro.other.databinding.ActivityItdguaranteeBinding;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;

/**
 * 中介担保/联系商家页面
 */
public class ItdGuaranTeeActivity extends BaseActivity<ActivityItdguaranteeBinding, ItdGuaranteeModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_itdguarantee;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi() {
        viewModel.setContext(mContext);
        binding.fragmentBuyPickerView.init(false, mActivity, 1);
        binding.titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }
        });

        binding.titleBar.setTitle("");

        // Scroll distance over which the title bar fades in: 200dp less the status bar's height.
        int maxHeight = ConvertUtils.dp2px(200) - StatusBarUtil.getStatusBarHeight(Utils.getContext());// 头部view完全显示高度
        // Alpha grows linearly with scroll up to maxHeight: if maxHeight is 500px and scrollY is
        // 250, alpha is 127 (127.5 truncated); past maxHeight both bars are fully white. At zero
        // or negative scroll only the title bar is reset, and the status bar keeps its last
        // colour.
        binding.recoverScroller.setOnVerticalScrollChangeListener((view, scrollY, oldScrollY, maxScrollY) -> {
            if (scrollY <= 0) {//完全透明
                binding.titleBar.setBackgroundColor(Color.argb((int) 0, 255, 255, 255));
            } else if (scrollY > 0 && scrollY <= maxHeight) {
                // The float cast keeps the ratio fractional; integer division would give 0 for
                // every scrollY below maxHeight.
                binding.titleBar.setBackgroundColor(Color.argb((int) ((float) scrollY / maxHeight * 255), 255, 255, 255));
                StatusBarUtil.setStatusBarColor(this, Color.argb((int) ((float) scrollY / maxHeight * 255), 255, 255, 255));
            } else {//完全不透明
                binding.titleBar.setBackgroundColor(Color.argb((int) 255, 255, 255, 255));
                StatusBarUtil.setStatusBarColor(this, Color.argb((int) 255, 255, 255, 255));
            }
        });

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.contentType.observe(this, contentType -> {
            // The event carries a raw value, so it is cast here; types 2 (no data) and 3 (request
            // error) both hide the list layout.
            Integer type = (Integer) contentType;
            if (type == 1) {
                binding.customGamePickerHistoryLayout.setVisibility(View.VISIBLE);
            } else {
                binding.customGamePickerHistoryLayout.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        viewModel.consultList();
    }

    /**
     * Sizes the picker view to the space left under the status bar, a 44dp title bar and 44dp
     * tabs, above any navigation bar: a 2340px screen with an 80px status bar, 44dp as 132px and
     * no navigation bar gives 2340 - 212 - 132 - 0 = 1996px.
     */
    private void initPagerLayoutHeight(){
        //全面屏高度
        int fullHeight = ScreenUtils.getFullPhoneHeight();
        //状态栏高度+标题栏高度
        int barHeight = StatusBarUtil.getStatusBarHeight(Utils.getContext()) + ConvertUtils.dp2px(44);
        //底部导航栏高度
        int navigationBarHeight = ScreenUtils.getNavigationBarHeightIfRoom(mActivity);
        //标签高度
        int tabsHeight = ConvertUtils.dp2px(44);

        ViewGroup.LayoutParams layoutParams = binding.fragmentBuyPickerView.getLayoutParams();
        layoutParams.height = fullHeight - barHeight - tabsHeight - navigationBarHeight;
        binding.fragmentBuyPickerView.setLayoutParams(layoutParams);
    }
}
