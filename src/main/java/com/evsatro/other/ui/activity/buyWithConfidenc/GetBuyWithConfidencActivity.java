/*
 * Lets the user pick a goods item from a paged bottom-sheet list and then share a link for it,
 * while a scrolling notice shows recently joined users. initParam fills title and goodsNo from the
 * launch extras before initUi reads them, and a preset pair shows the item as already chosen. The
 * add and select buttons ask the view model for a page of goods. Its result event drives
 * changeAdapter, which builds the bottom sheet on the first call and refreshes it afterwards. The
 * share button needs goodsNo, which comes either from the launch or from a tapped list item.
 */
package com.evsatro.other.ui.activity.buyWithConfidenc;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.core.entity.GoodsDetailsEntity;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.ConvertUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.other.BR;
import com.evsatro.other.R;
import com.evsatro.other.databinding.ActivityGetBuyWithConfidencBinding;
import com.evsatro.other.ui.adapter.ConfidenceBottomGoodListAdapter;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class GetBuyWithConfidencActivity extends BaseActivity<ActivityGetBuyWithConfidencBinding, GetBuyWithConfidenceViewModel> {

    /**
     * Public so the ARouter injector can assign it. Both title and goodsNo must be non-empty for
     * initUi to show a preselected item.
     */
    public String title;
    public String goodsNo;
    private BottomSheetDialog bottomSheetDialog;
    final int visibleThreshold = 1;
    private ConfidenceBottomGoodListAdapter adapter;

    @Override
    public void initParam() {
        // Must run before initUi, because initUi decides the starting look from title and goodsNo.
        ARouter.getInstance().inject(this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_get_buy_with_confidenc;
    }

    @Override
    public int initVariableId() {
        return com.evsatro.other.BR.viewModel;
    }

    @Override
    public void initUi() {
        viewModel.setActivity(mActivity);
        viewModel.setContext(mContext);
        // Both values are needed for the selected look. With only goodsNo set, the screen looks
        // unselected, but the share click still proceeds because it checks goodsNo alone.
        if (!TextUtils.isEmpty(goodsNo) && !TextUtils.isEmpty(title)) {
            binding.addGoods.setVisibility(View.INVISIBLE);
            binding.selectOtherGoods.setVisibility(View.VISIBLE);
            binding.alreadySelectText.setVisibility(View.VISIBLE);
            binding.selectGoodsMessage.setVisibility(View.VISIBLE);
            binding.selectGoodsMessage.setText(title);
            binding.urlShareBtn.setBackgroundResource(R.mipmap.url_btn_select);
        } else {
            binding.addGoods.setVisibility(View.VISIBLE);
            binding.urlShareBtn.setBackgroundResource(R.mipmap.url_btn_no_select);
        }

        binding.titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }
        });

        // Both buttons request whatever goodsPage currently holds, which is 1 on the first call.
        // The view model clears goodsList only when that page is 1.
        binding.addGoods.setOnClickListener(view -> viewModel.getGoodList());
        binding.selectOtherGoods.setOnClickListener(view -> viewModel.getGoodList());
        binding.urlShareBtn.setOnClickListener(view -> {
            // A toast asks the user to add an item first, and sharing does not start.
            if (TextUtils.isEmpty(goodsNo)) {
                Toaster.showShort("请先添加抵消商品");
                return;
            }
            viewModel.sellerShare(goodsNo);
        });
    }

    @Override
    public void initData() {
        viewModel.joinUser();
    }

    @Override
    public void initViewObservable() {
        // result fires after each successful goods page, so the sheet is built or refreshed and
        // shown every time a page arrives.
        viewModel.result.observe(this, aVoid -> {
            changeAdapter();
        });
        // Builds one notice line per joined user around the nickname and scrolls through them. The
        // event fires only when the reply carried a users list, so the hide branch covers an empty
        // list.
        viewModel.joinUserResult.observe(this, aVoid -> {
            if (viewModel.JoinUserList != null && viewModel.JoinUserList.size() > 0) {
                binding.linearNotice.setVisibility(View.VISIBLE);
                List<String> list = new ArrayList<>();
                for (int i = 0; i < viewModel.JoinUserList.size(); i++) {
                    list.add("用户" + viewModel.JoinUserList.get(i).getNickname() + "刚刚 获得一次无货赔付免费权益");
                }
                binding.confidenceRightsNotice.startWithList(list);
            } else {
                binding.linearNotice.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The first call, when no dialog or adapter exists yet, inflates the sheet, wires the close,
     * empty-state, item-click and scroll handlers, and loads the current goodsList. Later calls
     * only push a non-empty goodsList into the existing adapter and hide the empty view. Either
     * way, the sheet is shown if hidden and the adapter is redrawn.
     */
    private void changeAdapter() {
        if (bottomSheetDialog == null || adapter == null) {
            bottomSheetDialog = new BottomSheetDialog(mContext, R.style.BottomDialog);
            View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_bottom_goods, null);
            View closeView = contentView.findViewById(R.id.iv_close);
            closeView.setOnClickListener((v) -> {
                if (bottomSheetDialog.isShowing()) {
                    bottomSheetDialog.dismiss();
                }
            });
            adapter = new ConfidenceBottomGoodListAdapter(mContext);
            RecyclerView rcGoodList = contentView.findViewById(R.id.rc_good_list);
            LinearLayout linearNoData = contentView.findViewById(R.id.linear_no_data);
            // Tapping the empty-state view opens the "/goods/SellerType" route.
            linearNoData.setOnClickListener(view -> {
                ARouter.getInstance().build("/goods/SellerType").navigation();
            });
            rcGoodList.setAdapter(adapter);
            // Adds 12 dp on the left, right and bottom of every row.
            rcGoodList.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    outRect.right = ConvertUtils.dp2px(12);
                    outRect.left = ConvertUtils.dp2px(12);
                    outRect.bottom = ConvertUtils.dp2px(12);
                }
            });
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            rcGoodList.setLayoutManager(linearLayoutManager);

            //设置adapter
            if (CollectionUtil.isEmpty(viewModel.goodsList)) {
                linearNoData.setVisibility(View.VISIBLE);
            } else {
                linearNoData.setVisibility(View.GONE);
                adapter.setData(viewModel.goodsList);
            }

            // A tap closes the sheet first. A non-null item is marked as selected and its goodsNo
            // is stored for sharing. A null item brings back the unselected look but leaves
            // goodsNo as it was.
            adapter.setOnItemClickListener(new ConfidenceBottomGoodListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(@Nullable GoodsDetailsEntity entity) {
                    if (bottomSheetDialog.isShowing()) {
                        bottomSheetDialog.dismiss();
                    }
                    if (entity != null) {
                        binding.addGoods.setVisibility(View.INVISIBLE);
                        binding.selectOtherGoods.setVisibility(View.VISIBLE);
                        binding.alreadySelectText.setVisibility(View.VISIBLE);
                        binding.selectGoodsMessage.setVisibility(View.VISIBLE);
                        binding.selectGoodsMessage.setText(entity.getTitle());
                        binding.urlShareBtn.setBackgroundResource(R.mipmap.url_btn_select);
                        goodsNo = entity.getGoodsNo();
                    } else {
                        binding.addGoods.setVisibility(View.VISIBLE);
                        binding.urlShareBtn.setBackgroundResource(R.mipmap.url_btn_no_select);
                    }
                }
            });
            rcGoodList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    int totalItemCount = linearLayoutManager.getItemCount();
                    int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    if (!viewModel.isLoading) {
                        if ((totalItemCount <= (lastVisibleItem + 1))) {
                            loadMoreItems();
                            viewModel.isLoading = true;
                        }
                    }
                }
            });
            bottomSheetDialog.setContentView(contentView);
        } else if (!CollectionUtil.isEmpty(viewModel.goodsList)) {
            // Looked up through the dialog because the inflated content view is local to the first
            // call.
            View linearNoData = bottomSheetDialog.findViewById(R.id.linear_no_data);
            if (linearNoData != null) {
                linearNoData.setVisibility(View.GONE);
            }
            adapter.setData(viewModel.goodsList);
        }
        if (!bottomSheetDialog.isShowing()) {
            bottomSheetDialog.show();
        }
        // Runs on every call, including the first, where setData has already filled the adapter.
        adapter.notifyDataSetChanged();
    }

    /**
     * Advances the shared page counter before the request. The view model steps it back if the
     * request fails.
     */
    void loadMoreItems() {
        viewModel.goodsPage = viewModel.goodsPage + 1;
        viewModel.getGoodList();
    }

}
