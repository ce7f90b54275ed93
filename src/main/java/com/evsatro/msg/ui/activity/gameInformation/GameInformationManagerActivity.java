/*
 * Shows game news as swipeable category tabs. initUi asks the view model for the category list,
 * and initViewObservable reacts to its listTitleType event: it puts an 'all' entry (全部, empty id)
 * first, builds one GameInformationFragment per category, and wires the ViewPager to a
 * MagicIndicator tab strip. It then jumps to the tab whose id equals articleTypeId. The titleList
 * field is shared by the fragment builder, the indicator adapter and the position lookup, so a tab
 * index means the same category in all three. articleTypeId only has to be filled by initParam
 * before the category list arrives.
 */
package com.evsatro.msg.ui.activity.gameInformation;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.base.view.PageAdapter;
import com.evsatro.core.utils.ConvertUtils;
import com.evsatro.core.utils.Utils;
import com.evsatro.msg.BR;
import com.evsatro.msg.R;
import com.evsatro.msg.databinding.ActivityGameInformationBinding;
import com.evsatro.msg.entity.GameInformationTypeEntity;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;
import com.evsatro.res.magicindicator.MagicIndicator;
import com.evsatro.res.magicindicator.ViewPagerHelper;
import com.evsatro.res.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.evsatro.res.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.evsatro.res.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.evsatro.res.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.evsatro.res.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.evsatro.res.magicindicator.indicator.TextTypefaceTitleView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏资讯
 */
public class GameInformationManagerActivity extends BaseActivity<ActivityGameInformationBinding, GameInformationViewModel> implements OnRefreshListener {
    /**
     * Category id to open on, filled from the intent extra by ARouter injection in initParam; null
     * or empty leaves the pager on its first tab.
     */
    public String articleTypeId;
    private ObservableList<Fragment> fragments = new ObservableArrayList<>();
    List<GameInformationTypeEntity> titleList = new ArrayList<>();
    /**
     * Tab index handed to setCurrentItem; it stays 0 when articleTypeId matches no category id.
     */
    int pos = 0;
    @Override
    public void initParam() {
        // Fills articleTypeId through ARouter so setTitleBarPostion can read it when the
        // categories come back.
        ARouter.getInstance().inject(this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_game_information;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi() {
        viewModel.setContext(mContext);
        // Starts the category request; the answer arrives later through listTitleType, observed in
        // initViewObservable.
        viewModel.gameInformationType();
        binding.gameInformationBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }
        });
    }

    @Override
    public void initViewObservable() {
        viewModel.listTitleType.observe(this, o -> {
            if (titleList != null){
                titleList.clear();
                // The event is untyped, so the payload is cast; GameInformationViewModel only
                // emits a non-empty List of GameInformationTypeEntity here.
                List<GameInformationTypeEntity> listTitleType = (List<GameInformationTypeEntity>) o;
                List<GameInformationTypeEntity> list = new ArrayList<>();
                // Synthetic first tab with an empty id, so index 0 is the unfiltered list and
                // server categories start at index 1.
                GameInformationTypeEntity entity = new GameInformationTypeEntity();
                entity.setId("");
                entity.setName("全部");
                list.add(entity);
                list.addAll(listTitleType);

                titleList.addAll(list);

                // Order matters: fragments must exist before initTabPager builds the adapter, and
                // the pager needs its adapter before setTitleBarPostion moves it.
                initFragment();
                initTabPager();
                //设置需要跳转的位置
                setTitleBarPostion();
            }
        });
    }

    private void setTitleBarPostion() {
        if(titleList.size()==0){
            return;
        }
        // No requested category, so the pager is left where it is.
        if (TextUtils.isEmpty(articleTypeId)){
            return;
        }
        // Linear search by id, e.g. titles [all(""), A("3"), B("7")] with articleTypeId "7" gives
        // pos 2. The 'all' tab never matches, since an empty articleTypeId returned above.
        for(int i = 0; i < titleList.size(); i++){
            GameInformationTypeEntity entity = titleList.get(i);
            if (articleTypeId.equals(entity.getId())){
                pos = i;
                break;
            }
        }
        binding.gameInformationListPager.setCurrentItem(pos);
    }

    private void initFragment() {
        for (int i = 0; i < titleList.size(); i++) {
            // Each fragment receives its category id, so fragment i always shows the category of
            // title i.
            fragments.add(GameInformationFragment.newInstance(titleList.get(i).getId()));
        }
    }

    private void initTabPager() {
        binding.gameInformationListPager.setAdapter(new PageAdapter(getSupportFragmentManager(), fragments));
        // Keeps every category page in memory, so switching tabs does not recreate fragments.
        binding.gameInformationListPager.setOffscreenPageLimit(fragments.size());
        initMagicIndicator(binding.gameInformationListTab, binding.gameInformationListPager);
    }

    private void initMagicIndicator(MagicIndicator miUserTitle, ViewPager vpUserPager) {
        //设置标题背景色
        miUserTitle.setBackgroundColor(getResources().getColor(R.color.colorFFFFFF));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // 当导航栏需要平均分配每个Item的宽度（包含间隔时）
        if (titleList.size() <= 4){
            commonNavigator.setAdjustMode(true);
        }else {
            commonNavigator.setAdjustMode(false);
        }
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleList == null ? 0 : titleList.size();
            }


            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                TextTypefaceTitleView simplePagerTitleView = new TextTypefaceTitleView(context);
                simplePagerTitleView.setText(titleList.get(index).getName());
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(Utils.getContext(), R.color.color666666)); //Y666666
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(Utils.getContext(), R.color.color333333));//Y333333
                //设置文字大小
                simplePagerTitleView.setSize(14);
                // Passing false jumps to the tapped page without the scroll animation.
                simplePagerTitleView.setOnClickListener(v -> vpUserPager.setCurrentItem(index, false));

                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY makes the line use the fixed 18dp width set below rather than the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(ConvertUtils.dp2px(3f)); //高
                indicator.setLineWidth(ConvertUtils.dp2px(18.0f)); //宽
                indicator.setRoundRadius(ConvertUtils.dp2px(3.0f)); //圆弧
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                // 是红色的
                indicator.setColors(getResources().getColor(R.color.colorE60F0F));
                indicator.setYOffset(ConvertUtils.dp2px(5.0f));//底部偏移量 浮动 数值越高 下面越少
                return indicator;
            }
        });

        miUserTitle.setNavigator(commonNavigator);
        // Links strip and pager both ways, so swipes move the indicator and taps on titles move
        // the pager.
        ViewPagerHelper.bind(miUserTitle, vpUserPager);
    }


    @Override
    public void initData() {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }
}
