/*
 * Drives a feedback form where the user picks an identity from a three-column grid and then a
 * feedback type loaded for that identity, with further game and business type fields. initParam
 * injects the route extras. initUi then hands those presets and ids to ProblemFeedbackViewModel
 * and builds the grid, initViewObservable links view-model LiveData to the adapter and label
 * fonts, and initData starts the loads. identityPos tracks the grid selection, so switching
 * identity resets the chosen type, while preset matching reports its pick back through
 * identitySelectedEvent.
 */
package com.evsatro.other.ui.activity.feedback;

import android.graphics.Typeface;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.ConvertUtils;
import com.evsatro.other.BR;
import com.evsatro.other.R;
import com.evsatro.other.databinding.ActivityProblemFeedbackBinding;
import com.evsatro.other.enity.FeedBackIdentityEntity;
import com.evsatro.other.ui.adapter.IdentityListAdapter;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;

import io.rong.imkit.picture.decoration.GridSpacingItemDecoration;

public class ProblemFeedbackActivity extends BaseActivity<ActivityProblemFeedbackBinding, ProblemFeedbackViewModel> {

    private IdentityListAdapter identityListAdapter;
    /**
     * Index of the identity last chosen by click or preset event; it starts at 0, so a first click
     * on item 0 does not reset the feedback type.
     */
    int identityPos;

    /**
     * Public so the route injector can write them; initUi reads them, so injection in initParam
     * has to come first.
     */
    public String scene;
    public long gameId;
    public String feedbackType;
    public String identity;
    public String goodsNo;
    public long goodsCatalogueId;

    @Override
    public void initParam() {
        ARouter.getInstance().inject(this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_problem_feedback;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi() {
        viewModel.setContext(mContext);
        viewModel.setActivity(mActivity);
        // Presets are handed over here so tryApplyPresetOptions can use them once the identity
        // list arrives.
        viewModel.initPreset(scene, identity, feedbackType, goodsNo);
        viewModel.setGameId(gameId);
        viewModel.setGoodsCatalogueId(goodsCatalogueId);
        binding.complaintCsBar.setOnTitleBarListener(new OnTitleBarListener() {

            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }
        });
        identityListAdapter = new IdentityListAdapter(mContext);
        binding.rcIdentity.setLayoutManager(new GridLayoutManager(mContext, 3));
        // Three columns with 8 dp gaps, matching the span count of the grid layout manager above.
        GridSpacingItemDecoration gridSpacingItemDecoration = new GridSpacingItemDecoration(3, ConvertUtils.dp2px(8.0F), false);
        binding.rcIdentity.addItemDecoration(gridSpacingItemDecoration);
        binding.rcIdentity.setAdapter(identityListAdapter);
        identityListAdapter.setOnItemClickListener(new IdentityListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(FeedBackIdentityEntity item, int pos) {
                // Picking a different identity clears the feedback type back to the prompt text,
                // drops the selected identity, resets the label font and greys the type color,
                // because types are loaded per identity; clicking the same one keeps them.
                if (identityPos != pos) {
                    //清掉反馈类型以及已选身份
                    viewModel.feedbackType.set("请选择");
                    viewModel.setSelectIdentity(null);
                    binding.questionTypeTv.setTypeface(null);
                    viewModel.feedbackTypeColor.set(ContextCompat.getColor(mContext, R.color.colorCCCCCC));
                }
                identityPos = pos;
                // A null item still moves identityPos; only a real item sets the selection and
                // loads that identity's feedback types by its id.
                if (item != null) {
                    viewModel.setSelectIdentity(item);
                    viewModel.getFeedBackType(item.getId());
                }
            }
        });
        // All three pickers start grey; the style events below make their labels bold.
        viewModel.gameColor.set(ContextCompat.getColor(mContext, R.color.colorCCCCCC));
        viewModel.feedbackTypeColor.set(ContextCompat.getColor(mContext, R.color.colorCCCCCC));
        viewModel.businessTypeColor.set(ContextCompat.getColor(mContext, R.color.colorCCCCCC));
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.listMutableLiveData.observe(this, feedBackIdentityEntities -> {
            // Null or empty lists are ignored, leaving the grid as it was; otherwise the grid is
            // filled before preset matching so the match can move its selection.
            if (identityListAdapter != null && CollectionUtil.isNotEmpty(feedBackIdentityEntities)) {
                identityListAdapter.setData(feedBackIdentityEntities);
                viewModel.tryApplyPresetOptions(feedBackIdentityEntities);
            }
        });
        viewModel.identitySelectedEvent.observe(this, position -> {
            // Null or negative positions change nothing; a valid one syncs identityPos, so a later
            // click on that same item does not clear the feedback type.
            if (position != null && position >= 0) {
                identityPos = position;
                identityListAdapter.setSelectedPosition(position);
            }
        });
        viewModel.gameStyleEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                binding.linkedGamesTv.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
            }
        });
        viewModel.feedbackTypeStyleEvent.observe(this, o -> binding.questionTypeTv.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD));
        viewModel.businessTypeStyleEvent.observe(this, o -> binding.businessTypeTv.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD));
    }

    @Override
    public void initData() {
        // The three requests are started together; identities come back through
        // listMutableLiveData, which is observed above.
        viewModel.loadAllGames();
        viewModel.getFeedBackIdentity();
        viewModel.loadPresetBusinessType();
    }
}
