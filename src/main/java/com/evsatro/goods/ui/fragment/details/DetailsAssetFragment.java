/*
 * Shows the asset breakdown of a goods item as a drill-down of rows. The asset data is loaded by
 * url through the fragment's view model, or parsed from a JSON argument, and its components become
 * the top tab row. Clicking a node passes it to setNext, which uses the node's type to fill the
 * tab row, the label row or the image area; each click hides the rows below the clicked level
 * first. The fragment also watches the host activity's GoodsDetailsViewModel to show up to three
 * property config values with a verified marker, and a siamese number list.
 */
package com.evsatro.goods.ui.fragment.details;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.evsatro.base.base.mvvm.BaseFragment;
import com.evsatro.base.common.ListGoodsPropertyConfigBean;
import com.evsatro.core.entity.AssetEntity;
import com.evsatro.core.entity.ChildrenBean;
import com.evsatro.core.entity.GoodsDetailsEntity;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.goods.R;
import com.evsatro.goods.databinding.FagmentDetailsAssetBinding;
import com.evsatro.goods.dialog.BuyFlowDialog;
import com.evsatro.goods.ui.activity.info.GoodsDetailsViewModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import me.tatarka.bindingcollectionadapter2.BR;

/**
 * Lifecycle hooks run as initContentView, initUi, initData, then initViewObservable. The fields
 * below hold state shared by the drill-down methods.
 */
public class DetailsAssetFragment extends BaseFragment<FagmentDetailsAssetBinding, DetailsAssetViewModel> {

    /**
     * JSON of an AssetEntity taken from the arguments. It is used when url is empty, and parsed
     * again when the live data holds null.
     */
    private String metadataModel;

    /**
     * When not empty, this wins over metadataModel and is passed to viewModel.getAsset.
     */
    private String url;
    /**
     * Node types that setNext compares against ChildrenBean.getType to choose the next level to
     * fill.
     */
    private final String QUERY = "QUERY", TRANSVERSE = "TRANSVERSE", NO_IMAGE_LIST = "NO_IMAGE_LIST", HAVE_IMAGE_LIST = "HAVE_IMAGE_LIST";
    /**
     * The top tab, tab and label adapters are built once on first use and then only get new data.
     * The two image adapters are rebuilt on each setImage call.
     */
    private DetailsAssetFragmentTopTabAdapter topTabAdapter;
    private DetailsAssetFragmentTabAdapter tabAdapter;
    private DetailsAssetFragmentLabelAdapter labelAdapter;
    private DetailsAssetFragmentImgBAdapter imageBAdapter;
    private DetailsAssetFragmentImgAAdapter imgAAdapter;
    /**
     * Every resource of the asset, matched in setImage against the resource codes a child lists.
     * It is set to an empty list if reading the entity's resources throws.
     */
    private List<AssetEntity.ResourcesBean> resources;
    /**
     * Span count for the image grid, written for every bean in the flatMap, so the last bean
     * decides it. For example, a HORIZONTAL bean followed by any other style gives 5.
     */
    private int lineNumber = 0;
    private SiameseNumberAadpter siameseNumberAadpter;

    /**
     * param1 is stored as metadataModel and param2 as url; initContentView reads both back before
     * the layout is inflated.
     */
    public static DetailsAssetFragment newInstance(final String param1, final String param2) {
        final Bundle args = new Bundle();
        args.putString("metadataModel", param1);
        args.putString("url", param2);
        final DetailsAssetFragment fragment = new DetailsAssetFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initContentView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Both fields stay null when the fragment was created without arguments.
        metadataModel = getArguments() != null ? getArguments().getString("metadataModel") : null;
        url = getArguments() != null ? getArguments().getString("url") : null;
        return R.layout.fagment_details_asset;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }


    /**
     * Opens BuyFlowDialog on a transaction process click only while attached to an activity, and
     * prepares the vertical siamese number list that the observer in initViewObservable fills.
     */
    @Override
    public void initUi() {
        addStickyChangeListener();
        binding.icTransactionProcess.setOnClickListener(v -> {
            if (getActivity()!=null){
                new BuyFlowDialog(getActivity()).show();
            }
        });
        binding.rcSiameseNumber.setLayoutManager(new LinearLayoutManager(mContext));
        siameseNumberAadpter = new SiameseNumberAadpter(mContext);
        binding.rcSiameseNumber.setAdapter(siameseNumberAadpter);
    }

    @Override
    public void initData() {
        // A JSON parse failure is swallowed, so the live data stays unset and nothing is drawn.
        if (!StringUtils.isEmpty(url)) {
            viewModel.getAsset(url);
        } else if (!StringUtils.isEmpty(metadataModel)) {
            try {
                AssetEntity assetEntity = new Gson().fromJson(metadataModel, AssetEntity.class);
                // postValue delivers the value later on the main thread, where the observer
                // registered in initViewObservable picks it up.
                viewModel.assetEntityMutableLiveData.postValue(assetEntity);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void initViewObservable() {
        // A null value causes metadataModel to be parsed and posted again. An entity without
        // components is ignored. Otherwise its resources are kept and the top tab row is built.
        viewModel.assetEntityMutableLiveData.observe(this, assetEntity -> {
            if (assetEntity == null) {
                if (!StringUtils.isEmpty(metadataModel)) {
                    viewModel.assetEntityMutableLiveData.postValue(new Gson().fromJson(metadataModel, AssetEntity.class));
                }
                return;
            }
            if (CollectionUtil.isEmpty(assetEntity.getComponents())) {
                return;
            }
            try {
                resources = assetEntity.getResources();
            } catch (Exception e) {
                resources = new ArrayList<>();
            }
            // setTopTab reads the components back from the live data's current value, not from
            // this lambda's argument.
            setTopTab();
        });
        // Scoped to the host activity, so it is the same instance the activity uses and shares its
        // goods details and config.
        GoodsDetailsViewModel activityViewModel = new ViewModelProvider(requireActivity()).get(GoodsDetailsViewModel.class);

        // 获取属性配置
        activityViewModel.configEntityMutableLiveData.observe(this, data -> {
            // With no config, or once detached, the grid is hidden and setYH gets false, so only
            // the official or third-shot marker can appear.
            if (data == null || getActivity() == null){
                binding.rcGoodsPropertyConfig.setVisibility(View.GONE);
                setYH(activityViewModel.goodsDetailsEntity.get(),false);
                return;
            }
            try {
                // Returns without changing the grid's visibility when there is no goods entity to
                // read values from.
                if (activityViewModel.goodsDetailsEntity == null || activityViewModel.goodsDetailsEntity.get() == null){
                    return;
                }
                // Serializes the goods entity and parses it back as a JSONObject, so each config's
                // mappingField string can be used as a field name.
                JSONObject goods = JSONObject.parseObject(JSON.toJSONString(activityViewModel.goodsDetailsEntity.get()));
                List<DetailsAssetBean> list = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    ListGoodsPropertyConfigBean item = data.get(i);
                    String mappingField = item.getMappingField();

                    // Only config items marked for showing are used. The value prefers the field
                    // named mappingField plus "Name", then the raw field, then "". For example,
                    // mappingField "color" reads "colorName" first and falls back to "color".
                    if (item.isShowSecurity()){
                        DetailsAssetBean bean = new DetailsAssetBean();
                        bean.setKey(item.getPropertyName());
                        if (StringUtils.isEmpty(goods.getString(mappingField + "Name"))){
                            bean.setValue(StringUtils.isEmpty(goods.getString(mappingField))? "":goods.getString(mappingField));
                        }else {
                            bean.setValue(StringUtils.isEmpty(goods.getString(mappingField + "Name"))? "":goods.getString(mappingField + "Name"));
                        }
                        // Keeps the first three shown items; later matching items are built but
                        // dropped.
                        if (list.size() < 3){
                            list.add(bean);
                        }
                    }
                }

                // One column per item. With an empty list the span count is 0, which
                // GridLayoutManager rejects by throwing, so the catch below hides the grid and
                // calls setYH with false.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(),list.size());
                binding.rcGoodsPropertyConfig.setLayoutManager(gridLayoutManager);
                DetailsAssetAadpter detailsAssetAadpter = new DetailsAssetAadpter();
                detailsAssetAadpter.setData(list);
                binding.rcGoodsPropertyConfig.setAdapter(detailsAssetAadpter);
                binding.rcGoodsPropertyConfig.setVisibility(View.VISIBLE);
                // The not-verified view may show only when at least one config value is on screen.
                if (CollectionUtil.isNotEmpty(list)) {
                    setYH(activityViewModel.goodsDetailsEntity.get(),true);
                }else {
                    setYH(activityViewModel.goodsDetailsEntity.get(),false);
                }
            }catch (Exception e){
                binding.rcGoodsPropertyConfig.setVisibility(View.GONE);
                setYH(activityViewModel.goodsDetailsEntity.get(),false);
            }
        });
        // The siamese number section is visible only for a non-empty list, which the adapter then
        // takes.
        activityViewModel.siameseNumEntityList.observe(this, list -> {
            if (CollectionUtil.isNotEmpty(list)) {
                binding.relaSiameseNumber.setVisibility(View.VISIBLE);
                siameseNumberAadpter.setData(list);
            } else {
                binding.relaSiameseNumber.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Both markers are hidden first. ivVerifiedNumber shows for shotType PZDS_OFFICIAL or
     * THIRD_SHOT whatever the flag is; otherwise spNoVerifiedNumber shows only when isVisibility
     * is true. For example, "THIRD_SHOT" with false shows the verified view, and a null entity
     * with true shows the not-verified view.
     */
    private void setYH(GoodsDetailsEntity entity, boolean isVisibility) {
        try {
            binding.ivVerifiedNumber.setVisibility(View.GONE);
            binding.spNoVerifiedNumber.setVisibility(View.GONE);
            if (entity != null && !StringUtils.isEmpty(entity.getShotType())){
                if (entity.getShotType().equals("PZDS_OFFICIAL") || entity.getShotType().equals("THIRD_SHOT")){
                    binding.ivVerifiedNumber.setVisibility(View.VISIBLE);
                    return;
                }else if (isVisibility){
                    binding.spNoVerifiedNumber.setVisibility(View.VISIBLE);
                    return;
                }
            }else if (isVisibility){
                binding.spNoVerifiedNumber.setVisibility(View.VISIBLE);
                return;
            }
        }catch (Exception e){
            // If reading the entity throws, the not-verified view still follows the flag.
            if (isVisibility){
                binding.spNoVerifiedNumber.setVisibility(View.VISIBLE);
                return;
            }
        }
    }

    private void addStickyChangeListener() {
        final Rect rect = new Rect();
        binding.rcImgs.getWindowVisibleDisplayFrame(rect);
        final AtomicBoolean isHasPinned = new AtomicBoolean(false);
    }

    /**
     * Builds the horizontal top tab row once. A click on it hides the tab, label and image areas
     * before setNext fills the level under the clicked node, and every call replaces the row's
     * data.
     */
    private void setTopTab() {
        // Returns when nothing has been posted to the live data yet.
        if (viewModel.assetEntityMutableLiveData.getValue() == null) return;
        final List<ChildrenBean> components = viewModel.assetEntityMutableLiveData.getValue().getComponents();
        if (CollectionUtil.isEmpty(components)) return;
        if (topTabAdapter == null) {
            topTabAdapter = new DetailsAssetFragmentTopTabAdapter(mContext);
            binding.rcAssetTopTab.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            binding.rcAssetTopTab.setAdapter(topTabAdapter);
            topTabAdapter.setOnItemClickListener(childrenBean -> {
                binding.rcAssetTab.setVisibility(View.GONE);
                binding.llAssetLabel.setVisibility(View.GONE);
                binding.rcImgs.setVisibility(View.GONE);
                setNext(childrenBean);
            });
        }
        topTabAdapter.setData(components);
    }

    /**
     * The tab row is shown, and the deeper levels hidden, only for non-empty children. With no
     * children, visibility is left as the click handler set it, but the adapter still gets the
     * data.
     */
    private void setTab(final List<ChildrenBean> children) {
        if (CollectionUtil.isNotEmpty(children)) {
            binding.rcAssetTab.setVisibility(View.VISIBLE);
            binding.llAssetLabel.setVisibility(View.GONE);
            binding.rcImgs.setVisibility(View.GONE);
        }
        if (tabAdapter == null) {
            tabAdapter = new DetailsAssetFragmentTabAdapter(mContext);
            // A tab click keeps the tab row and hides only the label and image areas before
            // drilling down.
            tabAdapter.setOnItemClickListener(childrenBean -> {
                binding.llAssetLabel.setVisibility(View.GONE);
                binding.rcImgs.setVisibility(View.GONE);
                setNext(childrenBean);
            });
            binding.rcAssetTab.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            binding.rcAssetTab.setAdapter(tabAdapter);
        }
        tabAdapter.setData(children);
    }

    /**
     * Works like setTab one level lower: it shows the label row for non-empty children, and a
     * label click hides only the image area.
     */
    private void setLabel(final List<ChildrenBean> children) {
        if (CollectionUtil.isNotEmpty(children)) {
            binding.llAssetLabel.setVisibility(View.VISIBLE);
            binding.rcImgs.setVisibility(View.GONE);
        }
        if (labelAdapter == null) {
            labelAdapter = new DetailsAssetFragmentLabelAdapter(mContext);
            binding.rcAssetLabel.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            binding.rcAssetLabel.setAdapter(labelAdapter);
            labelAdapter.setOnItemClickListener(childrenBean -> {
                binding.rcImgs.setVisibility(View.GONE);
                setNext(childrenBean);
            });
        }
        labelAdapter.setData(children);
    }

    /**
     * Chooses between two renderers: a vertical list with ImgAAdapter when the first child's type
     * is SOURCE_A, otherwise a grid of headers and resources built with ImgBAdapter. Empty
     * children return without touching any view.
     */
    private void setImage(final List<ChildrenBean> children, final boolean haveImg) {
        if (CollectionUtil.isNotEmpty(children)) {
            binding.rcImgs.setVisibility(View.VISIBLE);
        } else if (CollectionUtil.isEmpty(children)) {
            return;
        }
        final List<ChildrenBean> sourceAList = new ArrayList<>();
        // The check reads the first child's type on every pass, so the list ends up holding every
        // child when that child is SOURCE_A and none otherwise.
        for (int i = 0; i < children.size(); i++) {
            if ("SOURCE_A".equals(children.get(0).getType())) {
                sourceAList.add(children.get(i));
            }
        }
        if (CollectionUtil.isEmpty(sourceAList)) {
            // Flattens off the main thread into a list of each bean followed by the resources
            // whose code it lists. For example, bean A listing "r1" and bean B listing "r2" give
            // [A, r1, B, r2]. The result arrives in onNext on the main thread.
            Observable.just(children).flatMap((Function<List<ChildrenBean>, ObservableSource<List<Object>>>) list -> {
                final List<Object> reList = new ArrayList<>();
                for (final ChildrenBean bean : list) {
                    lineNumber = "HORIZONTAL".equals(bean.getImageStyle()) ? 4 : 5;
                    reList.add(bean);
                    if (resources != null) {
                        for (final AssetEntity.ResourcesBean resourcesBean : resources) {
                            if (bean.getResources() != null && bean.getResources().contains(resourcesBean.getCode())) {
                                // Tags the shared ResourcesBean in place, so a resource listed by
                                // several beans keeps the last bean's image style.
                                resourcesBean.setImgType(bean.getImageStyle());
                                reList.add(resourcesBean);
                            }
                        }
                    }
                }
                return Observable.just(reList);

            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<Object>>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(List<Object> reList) {
                    // Bean headers take the full row and each resource takes one cell. With
                    // lineNumber 4, every header gets its own row and its resources follow four
                    // per row.
                    final GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, lineNumber);
                    gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(final int position) {
                            if (reList.get(position) instanceof ChildrenBean) {
                                return gridLayoutManager.getSpanCount();
                            } else {
                                return 1;
                            }
                        }
                    });
                    // haveImg is true for HAVE_IMAGE_LIST nodes and false for NO_IMAGE_LIST nodes,
                    // as chosen in setNext.
                    imageBAdapter = new DetailsAssetFragmentImgBAdapter(reList, mContext, haveImg);
                    binding.rcImgs.setLayoutManager(gridLayoutManager);
                    binding.rcImgs.setAdapter(imageBAdapter);
                    if (getActivity()!=null){
                        binding.rcImgs.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.style_white_round12_bottom));
                    }
                    // Stays hidden until the scroll listener cuts the list short.
                    binding.llMore.setVisibility(View.GONE);
                    binding.rcImgs.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        // Makes the listener act only once: on the first scroll where the first
                        // visible position is above 0 and the top child's top is at least -600 px.
                        boolean isScrollUpDisabled = false;
                        @Override
                        public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
                            super.onScrolled(recyclerView, dx, dy);
                            try {
                                if (!isScrollUpDisabled && gridLayoutManager.findFirstVisibleItemPosition() > 0) {
                                    View topView = recyclerView.getChildAt(0);
                                    if (topView != null) {
                                        final int top = topView.getTop();
                                        if (top >= -600) {
                                            isScrollUpDisabled = true;
                                            // Cuts the list only when items remain beyond the last
                                            // visible one. For example, with 30 items and last
                                            // visible position 11, the first 12 stay and the more
                                            // button brings back all 30.
                                            if (reList.size() > gridLayoutManager.findLastVisibleItemPosition() + 1) {
                                                if (getActivity()!=null){
                                                    binding.rcImgs.setBackground(ContextCompat.getDrawable(getActivity(), R.color.white));
                                                }
                                                imageBAdapter.setData(reList.subList(0, gridLayoutManager.findLastVisibleItemPosition() + 1));
                                                binding.llMore.setVisibility(View.VISIBLE);
                                                // Restores the full list and the rounded bottom
                                                // background, then hides the more button.
                                                binding.llMore.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(final View v) {
                                                        if (getActivity()!=null){
                                                            binding.rcImgs.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.style_white_round12_bottom));
                                                        }
                                                        binding.llMore.setVisibility(View.GONE);
                                                        imageBAdapter.setData(reList);
                                                    }
                                                });
                                            }
                                        }
                                    }
                                }
                            } catch (Exception e) {

                            }
                        }
                    });
                }

                // Errors end here with no effect, leaving whatever the image area showed before.
                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            });

            return;
        }


        // SOURCE_A path: a vertical list whose adapter gets the children plus the full resource
        // list, so the adapter does its own matching.
        imgAAdapter = new DetailsAssetFragmentImgAAdapter(mContext);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        layoutManager.setItemPrefetchEnabled(true);  // 开启预加载
        layoutManager.setInitialPrefetchItemCount(3); // 设置预加载的数量（这里设置为 3）
        binding.rcImgs.setLayoutManager(layoutManager);
        binding.rcImgs.setAdapter(imgAAdapter);
        imgAAdapter.setData(children, resources, haveImg);
        if (getActivity()!=null){
            binding.rcImgs.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.style_white_round12_bottom));
        }
        binding.llMore.setVisibility(View.GONE);
        binding.rcImgs.addOnScrollListener(new RecyclerView.OnScrollListener() {
            boolean isScrollUpDisabled = false;
            @Override
            public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
                super.onScrolled(recyclerView, dx, dy);
                try {
                    if (!isScrollUpDisabled && layoutManager.findFirstVisibleItemPosition() > 0) {
                        View topView = recyclerView.getChildAt(0);
                        if (topView != null) {
                            final int top = topView.getTop();
                            if (top >= -600) {
                                isScrollUpDisabled = true;
                                // The same one-time cut as the grid path, applied to the children
                                // list instead of a flattened one.
                                if (children.size() > layoutManager.findLastVisibleItemPosition() + 1) {
                                    imgAAdapter.setData(children.subList(0, layoutManager.findLastVisibleItemPosition() + 1), resources, haveImg);
                                    if (getActivity()!=null){
                                        binding.rcImgs.setBackground(ContextCompat.getDrawable(getActivity(), R.color.white));
                                    }
                                    binding.llMore.setVisibility(View.VISIBLE);
                                    binding.llMore.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(final View v) {
                                            if (getActivity()!=null){
                                                binding.rcImgs.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.style_white_round12_bottom));
                                            }
                                            binding.llMore.setVisibility(View.GONE);
                                            imgAAdapter.setData(children, resources, haveImg);
                                        }
                                    });
                                }else {
                                    // When everything already fits on screen, the full data is set
                                    // again and no more button appears.
                                    imgAAdapter.setData(children, resources, haveImg);
                                }
                            }
                        }
                    }
                } catch (Exception e) {

                }
            }
        });

    }

    /**
     * Maps a node's type to the next level: QUERY to the tab row, TRANSVERSE to the label row, and
     * NO_IMAGE_LIST or HAVE_IMAGE_LIST to the image area. Other types fill nothing beyond the
     * hiding already done by the click handler.
     */
    private void setNext(final ChildrenBean childrenBean) {
        if (childrenBean == null) {
            return;
        }
        final String type = childrenBean.getType();
        if (type.equals(QUERY)) {
            setTab(childrenBean.getChildren());
        } else if (type.equals(TRANSVERSE)) {
            setLabel(childrenBean.getChildren());
        } else if (type.equals(NO_IMAGE_LIST)) {
            setImage(childrenBean.getChildren(), false);
        }
        // Kept as a separate if, but because the type strings differ, at most one branch runs for
        // any node.
        if (type.equals(HAVE_IMAGE_LIST)) {
            setImage(childrenBean.getChildren(), true);
        }
    }
}
