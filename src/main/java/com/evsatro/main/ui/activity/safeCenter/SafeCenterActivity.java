/*
 * Runs the safety center screen, where the user looks up a number and browses help documents by
 * category. Setup wires the back button, drops focus from the number field when the keyboard hides
 * and filters what can be typed. It then asks the view model for document categories. When the
 * list comes back through singleLiveEventList, the first category's documents are requested at
 * once, and tapping a tag requests that category's documents.
 */
package com.evsatro.main.ui.activity.safeCenter;

import android.os.Bundle;
import android.text.InputFilter;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.base.track.TriggerLoginEventUtils;
import com.evsatro.base.utils.EmailOrNumberInputFilter;
import com.evsatro.core.utils.KeyboardUtils;
import com.evsatro.core.utils.statusbar.StatusBarUtil;
import com.evsatro.main.BR;
import com.evsatro.main.R;
import com.evsatro.main.databinding.ActivitySafeCenterBinding;
import com.evsatro.main.entity.DocumentSortEntity;
import com.evsatro.main.ui.activity.safeCenter.adapter.SafeTagAdapter;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;

import java.util.List;

public class SafeCenterActivity extends BaseActivity<ActivitySafeCenterBinding, SafeCenterViewModel> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_safe_center;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        ARouter.getInstance().inject(this);
    }

    @Override
    public void initUi() {
        viewModel.setContext(mContext);
        // Top padding equal to the status bar height keeps the bar's content below the system
        // status bar.
        binding.lineBar.setPadding(0, StatusBarUtil.getStatusBarHeight(this), 0, 0);
        binding.safeBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }

            @Override
            public void onRightClick(TitleBar titleBar) {
            }
        });
        // Focus leaves the number field only when the keyboard closes, not when it opens.
        KeyboardUtils.setVisibilityEventListener(this, (visibility, height) -> {
            if (!visibility) {
                binding.etNumber.clearFocus();
            }
            return false;
        });
        // setFilters replaces the whole filter array, so any filters declared on the field in the
        // layout no longer apply.
        binding.etNumber.setFilters(new InputFilter[]{new EmailOrNumberInputFilter()});
        initView();
    }

    @Override
    public void initData() {
        // The reply does not come back here; it reaches changeRecyclerUI through the observer set
        // up in initViewObservable.
        viewModel.getDocumentSortList();
    }

    @Override
    public void initViewObservable() {
        viewModel.singleLiveEventList.observe(this, value -> {
            changeRecyclerUI(value);
        });
    }

    @Override
    public void finish() {
        super.finish();
    }


    @Override
    protected void onStop() {
        super.onStop();
        // The flag is reset to false every time this screen stops, including when another screen
        // is opened on top of it.
        TriggerLoginEventUtils.setMFromHome(false);
    }

    private void initView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
    }

    private SafeTagAdapter safeTagAdapter;

    /**
     * The value is cast without a check, and a null or empty list does nothing. Each emission
     * builds a new adapter and loads the first category at once. For categories with ids 7, 8 and
     * 9, id 7 loads first, and tapping position 2 selects that tag and loads id 9.
     */
    private void changeRecyclerUI(Object value) {
        List<DocumentSortEntity> list = (List<DocumentSortEntity>) value;
        if (list != null && list.size() > 0) {
            safeTagAdapter = new SafeTagAdapter(list, this);
            viewModel.getDocumentDetailtList(list.get(0).getId());
            if (safeTagAdapter != null) {
                // The listener captures this emission's list, so a position always indexes the
                // list the adapter was built from.
                safeTagAdapter.setListener((position) -> {
                    safeTagAdapter.setSelectPos(position);
                    viewModel.getDocumentDetailtList(list.get(position).getId());
                });
            }
        }
    }
}
