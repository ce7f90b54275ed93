/*
 * Shows one goods item's detail images in a lazily filled list, plus a row of up to three property
 * values, a verification marker and a list of linked items. The entity and two display flags
 * arrive through newInstance's arguments and are read back in initContentView. initUi then sets up
 * layout managers, Glide preloading and header visibility. initView fills the image list only
 * once, when the page is both created and visible, which is why both setUserVisibleHint and
 * initData call it. initViewObservable subscribes to the activity-scoped GoodsDetailsViewModel,
 * whose property config list and linked-item list drive the grid, the marker and the linked-item
 * section.
 */
package com.evsatro.goods.ui.fragment.details;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.recyclerview.RecyclerViewPreloader;
import com.bumptech.glide.util.FixedPreloadSizeProvider;
import com.evsatro.base.base.mvvm.BaseFragment;
import com.evsatro.base.common.ListGoodsPropertyConfigBean;
import com.evsatro.base.utils.GlidePreloadModelProvider;
import com.evsatro.core.entity.GoodsDetailsEntity;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.ConvertUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.goods.BR;
import com.evsatro.goods.R;
import com.evsatro.goods.databinding.FragmentDetailsImageBinding;
import com.evsatro.goods.dialog.BuyFlowDialog;
import com.evsatro.goods.ui.activity.info.GoodsDetailsViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情图片
 */
public class DetailsImageFragment extends BaseFragment<FragmentDetailsImageBinding, DetailsImageViewModel> {
    /**
     * Created in initView with the entity's image list; the scroll listener later swaps its data
     * between a trimmed prefix and the full list.
     */
    private DetailsImageFragmentAdapter imageFragmentAdapter;
    private GoodsDetailsEntity entity;

    /**
     * Controls llGame visibility and whether the first image gets a top gap; initContentView
     * overwrites it from the arguments.
     */
    private Boolean showTop = true;//是否显示顶部栏
    //是否是连体数栏目
    private Boolean showSiameseNum = false;
    /**
     * Only created in initUi when the entity has a non-empty union number; the linked-item
     * observer calls setData on it when a non-empty list arrives and showSiameseNum is true.
     */
    private SiameseNumberAadpter siameseNumberAadpter;

    /**
     * Kept in a field because the trimming scroll listener reads the first and last visible
     * positions from it.
     */
    private LinearLayoutManager linearLayoutManager;

    /**
     * Stores the entity as Serializable and both flags as booleans, under fixed keys that
     * initContentView reads back.
     */
    public static DetailsImageFragment newInstance(GoodsDetailsEntity entity, Boolean showTop, Boolean showSiameseNum) {
        Bundle args = new Bundle();
        args.putSerializable("entity", entity);
        args.putBoolean("showTop", showTop);
        args.putBoolean("showSiameseNum", showSiameseNum);
        DetailsImageFragment fragment = new DetailsImageFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The entity is only taken from the arguments when it is not already set, while both flags
        // are read again every time; setting isCreated lets initView proceed once the page is also
        // visible.
        if (null == entity) {
            entity = (GoodsDetailsEntity) getArguments().getSerializable("entity");
        }
        showTop = (Boolean) getArguments().getSerializable("showTop");
        showSiameseNum = (Boolean) getArguments().getSerializable("showSiameseNum");
        isCreated = true;
        return R.layout.fragment_details_image;
    }


    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    /**
     * 懒加载
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The flag is stored before initView runs so its visibility check sees the new value;
        // initView does nothing until isCreated is also set.
        this.isVisibleToUser = isVisibleToUser;
        super.setUserVisibleHint(isVisibleToUser);
        initView();
    }


    @Override
    public void initUi() {
        linearLayoutManager = new LinearLayoutManager(mContext);
        binding.fragmentDetailsImageRecycler.setLayoutManager(linearLayoutManager);
        //设置预加载
        FixedPreloadSizeProvider sizeProvider = new FixedPreloadSizeProvider(600, 300);
        // Glide preloads upcoming images at a fixed 600 by 300 pixel size, up to 8 items ahead of
        // the scroll position, from the same list the adapter shows.
        GlidePreloadModelProvider glidePreloadModelProvider = new GlidePreloadModelProvider(mContext, entity.getImages());
        RecyclerViewPreloader recyclerViewPreloader = new RecyclerViewPreloader(Glide.with(mContext), glidePreloadModelProvider, sizeProvider, 8);
        binding.fragmentDetailsImageRecycler.addOnScrollListener(recyclerViewPreloader);

        //是否可连体数  有连体号
        if (!TextUtils.isEmpty(entity.getGoodsUnionNo())) {
            // The linked-item list gets its layout manager and adapter only here, so with an empty
            // union number the adapter field stays null.
            binding.rcSiameseNumber.setLayoutManager(new LinearLayoutManager(mContext));
            siameseNumberAadpter = new SiameseNumberAadpter(mContext);
            binding.rcSiameseNumber.setAdapter(siameseNumberAadpter);
        }
        if (showTop) {
            binding.llGame.setVisibility(View.VISIBLE);
        } else {
            binding.llGame.setVisibility(View.GONE);
        }

        // Tapping the transaction process icon opens BuyFlowDialog; nothing happens if the
        // fragment is no longer attached to an activity.
        binding.icTransactionProcess.setOnClickListener((view) -> {
            if (getActivity() != null) {
                BuyFlowDialog buyFlowDialog = new BuyFlowDialog(getActivity());
                buyFlowDialog.show();
            }
        });
        //有卖家id时隐藏交易流程
        if (entity.getSellerId() != null) {
            // Nothing in this class shows the icon again after a non-null seller id hides it.
            binding.icTransactionProcess.setVisibility(View.GONE);
        }

    }

    @Override
    public void initData() {
        initView();
    }

    private void initView() {
        // The body runs at most once because hasLoaded is set first, so later visibility changes
        // and initData calls skip it. It needs both a visible page and an inflated view, since it
        // touches binding.
        if (isVisibleToUser && !hasLoaded && isCreated) {
            hasLoaded = true;
            imageFragmentAdapter = new DetailsImageFragmentAdapter(entity.getImages(), mContext, mActivity);
            binding.fragmentDetailsImageRecycler.setAdapter(imageFragmentAdapter);

            // Gaps are 12dp converted to pixels. With three images, position 0 gets a top gap only
            // when showTop is false, position 1 gets a top gap, and position 2 gets top and bottom
            // gaps. A single image matches the last-item rule, so it gets both gaps whatever
            // showTop is.
            binding.fragmentDetailsImageRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    if (parent != null && parent.getAdapter() != null) {
                        int childAdapterPosition = parent.getChildAdapterPosition(view);
                        int itemCount = parent.getAdapter().getItemCount();

                        if (childAdapterPosition == 0) {
                            if (!showTop) {
                                outRect.top = ConvertUtils.dp2px(12);
                            }
                        }

                        if (childAdapterPosition > 0 && childAdapterPosition < itemCount - 1) {
                            outRect.top = ConvertUtils.dp2px(12);
                        }

                        if (childAdapterPosition == itemCount - 1) {
                            outRect.top = ConvertUtils.dp2px(12);
                            outRect.bottom = ConvertUtils.dp2px(12);
                        }

                    }
                }
            });

            // The rounded-bottom background with llMore hidden is the full-list state; trimming
            // switches to a plain white background and shows llMore, and tapping llMore brings
            // this state back.
            binding.fragmentDetailsImageRecycler.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.style_white_round12_bottom));
            binding.llMore.setVisibility(View.GONE);
            //根据 底部布局的  高   显示  图片

            binding.fragmentDetailsImageRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                // Set by the first check that passes, so the list is trimmed or reset at most
                // once; after llMore restores all images, no further trim occurs.
                boolean isScrollUpDisabled = false;

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    try {
                        // Fires once the first visible row is past position 0 while the top of the
                        // first child is no more than 600 pixels above the list's top edge.
                        if (linearLayoutManager != null && !isScrollUpDisabled &&
                                linearLayoutManager.findFirstVisibleItemPosition() > 0) {
                            // 获取第一项可见项的视图
                            View firstVisibleItem = recyclerView.getChildAt(0);
                            if (firstVisibleItem != null && firstVisibleItem.getTop() >= -600) {
                                isScrollUpDisabled = true;
                                // Example: with 10 images and last visible position 3, the list is
                                // cut to subList(0, 4), which is four images, and llMore appears.
                                // When every image is already within the visible range, the full
                                // list is set again instead. setData copies the elements, so the
                                // adapter does not keep the subList view.
                                if (entity.getImages().size() > linearLayoutManager.findLastVisibleItemPosition() + 1) {
                                    //往上滑 截取   空间不够显示 图片集合
                                    imageFragmentAdapter.setData(entity.getImages().subList(0, linearLayoutManager.findLastVisibleItemPosition() + 1));
                                    if (getActivity() != null) {
                                        binding.fragmentDetailsImageRecycler.setBackground(ContextCompat.getDrawable(getActivity(), R.color.white));
                                    }

                                    binding.llMore.setVisibility(View.VISIBLE);
                                    binding.llMore.setOnClickListener((v) -> {
                                        if (getActivity() != null) {
                                            binding.fragmentDetailsImageRecycler.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.style_white_round12_bottom));
                                        }
                                        binding.llMore.setVisibility(View.GONE);
                                        imageFragmentAdapter.setData(entity.getImages());
                                    });
                                } else {
                                    imageFragmentAdapter.setData(entity.getImages());
                                }
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            });
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Scoped to the hosting activity, so this fragment gets the same GoodsDetailsViewModel
        // instance as anything else that requests it from that activity.
        GoodsDetailsViewModel goodsDetailsViewModel = new ViewModelProvider(requireActivity()).get(GoodsDetailsViewModel.class);
        //商品属性设置
        goodsDetailsViewModel.configEntityMutableLiveData.observe(this, (aBoolean) -> {
            // Despite its name, the emitted value is a list of ListGoodsPropertyConfigBean. A null
            // list or a detached fragment hides the grid and calls setYH with false.
            if (null != aBoolean && getActivity() != null) {
                try {
                    if (goodsDetailsViewModel.goodsDetailsEntity == null || goodsDetailsViewModel.goodsDetailsEntity.get() == null) {
                        return;
                    }
                    // The entity is round-tripped through fastjson so each config's mappingField
                    // can be looked up as a property name string.
                    JSONObject jsonObject = JSONObject.parseObject(JSON.toJSONString(goodsDetailsViewModel.goodsDetailsEntity.get()));
                    List<DetailsAssetBean> detailsAssetBeanList = new ArrayList<>();

                    for (int i = 0; i < aBoolean.size(); i++) {
                        ListGoodsPropertyConfigBean configBean = aBoolean.get(i);
                        String mappingField = configBean.getMappingField();
                        if (configBean.isShowSecurity()) {//是否显示 资产部分
                            DetailsAssetBean detailsAssetBean = new DetailsAssetBean();
                            detailsAssetBean.setKey(configBean.getPropertyName());

                            //先取 mappingField + "Name" 的值，为空时取 mappingField 的值
                            if (StringUtils.isEmpty(jsonObject.getString(mappingField + "Name"))) {
                                detailsAssetBean.setValue(StringUtils.isEmpty(jsonObject.getString(mappingField)) ? "" : jsonObject.getString(mappingField));
                            } else {
                                detailsAssetBean.setValue(StringUtils.isEmpty(jsonObject.getString(mappingField + "Name")) ? "" : jsonObject.getString(mappingField + "Name"));
                            }
                            // Only the first three configs with isShowSecurity set are kept; later
                            // ones are built and then dropped.
                            if (detailsAssetBeanList.size() < 3) {
                                detailsAssetBeanList.add(detailsAssetBean);
                            }
                        }
                    }
                    // One grid column per kept entry, so up to three values sit on a single row.
                    GridLayoutManager managerTagGridAdapter = new GridLayoutManager(getActivity(), detailsAssetBeanList.size());
                    binding.rcGoodsPropertyConfig.setLayoutManager(managerTagGridAdapter);
                    DetailsAssetAadpter adapter = new DetailsAssetAadpter();
                    adapter.setData(detailsAssetBeanList);
                    binding.rcGoodsPropertyConfig.setAdapter(adapter);
                    binding.rcGoodsPropertyConfig.setVisibility(View.VISIBLE);
                    // The flag passed to setYH is whether any property value was kept; an
                    // exception anywhere above hides the grid and passes false.
                    if (CollectionUtil.isNotEmpty(detailsAssetBeanList)) {
                        setYH(goodsDetailsViewModel.goodsDetailsEntity.get(), true);
                    } else {
                        setYH(goodsDetailsViewModel.goodsDetailsEntity.get(), false);
                    }
                } catch (Exception e) {
                    binding.rcGoodsPropertyConfig.setVisibility(View.GONE);
                    setYH(goodsDetailsViewModel.goodsDetailsEntity.get(), false);
                }
            } else {
                binding.rcGoodsPropertyConfig.setVisibility(View.GONE);
                setYH(goodsDetailsViewModel.goodsDetailsEntity.get(), false);
            }
        });

        //是否是连体数
        goodsDetailsViewModel.siameseNumEntityList.observe(this, (list) -> {
            // The linked-item section shows only for a non-empty list while showSiameseNum is
            // true; in every other case it is hidden.
            if (CollectionUtil.isNotEmpty(list)) {
                if (showSiameseNum) {
                    binding.relaSiameseNumber.setVisibility(View.VISIBLE);
                    siameseNumberAadpter.setData(list);
                } else {
                    binding.relaSiameseNumber.setVisibility(View.GONE);
                }
            } else {
                binding.relaSiameseNumber.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Hides both markers first, then shows ivVerifiedNumber when the shot type equals
     * PZDS_OFFICIAL or THIRD_SHOT. For any other or missing shot type, spNoVerifiedNumber shows
     * only if the flag is true, and an exception falls back to the same flag rule.
     */
    private void setYH(GoodsDetailsEntity value, boolean siamese) {
        try {
            binding.ivVerifiedNumber.setVisibility(View.GONE);
            binding.spNoVerifiedNumber.setVisibility(View.GONE);
            if (value != null && !StringUtils.isEmpty(value.getShotType())) {
                if (value.getShotType().equals("PZDS_OFFICIAL") || value.getShotType().equals("THIRD_SHOT")) {
                    binding.ivVerifiedNumber.setVisibility(View.VISIBLE);
                } else {
                    if (siamese) {
                        binding.spNoVerifiedNumber.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                if (siamese) {
                    binding.spNoVerifiedNumber.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            if (siamese) {
                binding.spNoVerifiedNumber.setVisibility(View.VISIBLE);
            }
        }

    }
}
