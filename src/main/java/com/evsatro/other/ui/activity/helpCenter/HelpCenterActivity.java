/*
 * Shows a help screen with two horizontal category strips above one question list that the view
 * model fills. The category list arrives through singleLiveEventList, and each non-empty delivery
 * builds fresh adapters for both strips and shows the first category's questions. A tap on either
 * strip selects that position and reloads the question list for that category. A scroll listener
 * swaps which strip is visible at scrollY 500, and isToggle decides which way round the swap goes.
 */
package com.evsatro.other.ui.activity.helpCenter;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.other.BR;
import com.evsatro.other.R;
import com.evsatro.other.databinding.ActivityHelpCenterBinding;
import com.evsatro.other.enity.HelpCenterListEntity;
import com.evsatro.other.ui.adapter.HelpCenterBarTitleAdapter;
import com.evsatro.other.ui.adapter.HelpCenterTitleAdapter;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;

import java.util.List;

public class HelpCenterActivity extends BaseActivity<ActivityHelpCenterBinding, HelpCenterModel> {

    private HelpCenterTitleAdapter helpCenterTitleAdapter;
    private HelpCenterBarTitleAdapter helpCenterBarTitleAdapter;
    /**
     * Records which strip was tapped last: false after a tap on the tag strip, true after a tap on
     * the bar strip. The scroll listener reads it to invert its rule.
     */
    private boolean isToggle = false;


    @Override
    public void initParam() {
        //解析参数
        ARouter.getInstance().inject(this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_help_center;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi() {
        viewModel.setContext(mContext);
        LinearLayoutManager tagManager = new LinearLayoutManager(this);
        tagManager.setOrientation(RecyclerView.HORIZONTAL);
        binding.tagRecycler.setLayoutManager(tagManager);
        LinearLayoutManager barManager = new LinearLayoutManager(this);
        barManager.setOrientation(RecyclerView.HORIZONTAL);
        binding.barRecycler.setLayoutManager(barManager);
        binding.titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }
        });
        binding.scroll.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // With isToggle false, a scrollY of 500 or more hides the tag strip and the
                // back-top image and shows the bar strip and relaStationView. For example, scrollY
                // 600 shows the bar strip and scrollY 200 shows the tag strip. With isToggle true
                // the result is reversed, so scrollY 600 shows the tag strip.
                if (!isToggle){
                    //向上滑动
                    if (scrollY >= 500) {
                        binding.tagRecycler.setVisibility(View.GONE);
                        binding.barRecycler.setVisibility(View.VISIBLE);
                        binding.backTopImg.setVisibility(View.INVISIBLE);
                        binding.relaStationView.setVisibility(View.VISIBLE);
                    } else {
                        binding.tagRecycler.setVisibility(View.VISIBLE);
                        binding.barRecycler.setVisibility(View.GONE);
                        binding.backTopImg.setVisibility(View.VISIBLE);
                        binding.relaStationView.setVisibility(View.INVISIBLE);
                    }
                }else {
                    //点击后滑动
                    if (scrollY >= 500) {
                        binding.tagRecycler.setVisibility(View.VISIBLE);
                        binding.barRecycler.setVisibility(View.GONE);
                        binding.backTopImg.setVisibility(View.VISIBLE);
                        binding.relaStationView.setVisibility(View.INVISIBLE);
                    } else {
                        binding.tagRecycler.setVisibility(View.GONE);
                        binding.barRecycler.setVisibility(View.VISIBLE);
                        binding.backTopImg.setVisibility(View.INVISIBLE);
                        binding.relaStationView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Only starts the request; the list comes back through the observer registered in
        // initViewObservable.
        viewModel.getHelpCenterList();

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The event is untyped, so its value is cast back to the list type the view model posts. A
        // null or empty list is skipped because both loaders read element 0.
        viewModel.singleLiveEventList.observe(this, entity -> {
            List<HelpCenterListEntity> list = (List<HelpCenterListEntity>) entity;
            if (list != null && list.size() > 0) {
                loadTagReclydata((list));
                loadBarReclydata(list);
            }
        });
    }

    /**
     * Each call builds a new adapter and listener over the given list, so a later delivery
     * replaces the old strip instead of updating it.
     */
    private void loadTagReclydata(List<HelpCenterListEntity> list) {
        helpCenterTitleAdapter = new HelpCenterTitleAdapter(list, HelpCenterActivity.this) ;
        binding.tagRecycler.setAdapter(helpCenterTitleAdapter);
        // Shows the first category's questions at once; loadBarReclydata makes the same call,
        // which clears and rebuilds the same rows.
        viewModel.getHelpCenterPage(list.get(0).getQuestionList());

        if (helpCenterTitleAdapter != null) {
            // A tag-strip tap clears isToggle, which restores the normal scroll rule, then
            // highlights the tapped position and loads that category's questions.
            helpCenterTitleAdapter.setListener(position -> {
                isToggle = false;
                helpCenterTitleAdapter.setSelectPos(position);
                viewModel.getHelpCenterPage(list.get(position).getQuestionList());
            });
        }
    }
    private void loadBarReclydata(List<HelpCenterListEntity> list) {
        helpCenterBarTitleAdapter = new HelpCenterBarTitleAdapter(list, HelpCenterActivity.this) ;
        binding.barRecycler.setAdapter(helpCenterBarTitleAdapter);
        viewModel.getHelpCenterPage(list.get(0).getQuestionList());

        if (helpCenterBarTitleAdapter != null) {
            // A bar-strip tap sets isToggle, which inverts the scroll rule, then highlights and
            // loads the tapped category in the same way.
            helpCenterBarTitleAdapter.setListener(position -> {
                isToggle = true;
                helpCenterBarTitleAdapter.setSelectPos(position);
                viewModel.getHelpCenterPage(list.get(position).getQuestionList());
            });
        }
    }

    @Override
    public void finish() {
        super.finish();

    }
}
