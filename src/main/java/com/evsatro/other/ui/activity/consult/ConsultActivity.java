/*
 * Shows the user's consultation records in a paged, pull-to-refresh list backed by
 * ConsultViewModel. The first load and every refresh restart at page 1, and load-more raises
 * viewModel.page before requesting the next page. Records arrive through singleLiveEventList and
 * are handed to the adapter. contentType drives the status display: it finishes the refresh and
 * load-more animations, shows the empty image or an error view with a retry button, and turns
 * load-more off on the last page. Deleting a row asks for confirmation first, and a true
 * deleteResult reloads the list from the top.
 */
package com.evsatro.other.ui.activity.consult;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.TextUtils;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.other.BR;
import com.evsatro.other.R;
import com.evsatro.other.databinding.ActivityConsultBinding;
import com.evsatro.other.enity.GameDetailEntity;
import com.evsatro.other.ui.adapter.ConsultAdapter;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;
import com.evsatro.res.dialog.DoubleButtonDialogBuilder;

import java.util.ArrayList;
import java.util.List;

public class ConsultActivity extends BaseActivity<ActivityConsultBinding, ConsultViewModel> {

    /**
     * 建立数据集合
     */
    private ConsultAdapter consultAdapter;
    /**
     * Filled with the first page before the adapter is built from it. init() clears it on every
     * reload, and the connect-click handler reads from it by position.
     */
    private List<GameDetailEntity> listEntityList = new ArrayList<>();


    @Override
    public void initParam() {
        ARouter.getInstance().inject(this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_consult;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    /**
     * Wires up the list and the refresh controls. init() runs once here, so the first page is
     * requested as soon as the screen is built.
     */
    @Override
    public void initUi() {
        /*创建布局管理*/
        viewModel.setContext(mContext);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        /*为列表设置布局管理器*/
        binding.recycle.setLayoutManager(manager);
        //默认第一页
        init();

        /**
         * 加载更多
         */
        binding.rcRefresh.setOnLoadMoreListener(refreshLayout -> {
            // pageUserConsultGoods() reads the page field instead of taking an argument, so the
            // increment must come before the call.
            viewModel.page++;
            viewModel.pageUserConsultGoods();
        });

        /**
         * 刷新
         */
        binding.rcRefresh.setOnRefreshListener(refreshLayout -> {
            init();
        });

        /**
         * title点击事件处理
         */
        binding.titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                ConsultActivity.this.finish();
            }
        });

    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.singleLiveEventList.observe(this, o -> {
            loadReclydata((List<GameDetailEntity>) o);
        });

        // contentType is set for successful, empty and failed page responses alike, so both
        // refresh animations are finished here before the status is read.
        viewModel.contentType.observe(this, o -> {
            binding.rcRefresh.finishLoadMore();
            binding.rcRefresh.finishRefresh();
            String errorMsg = (String) o;
            if (!TextUtils.isEmpty(errorMsg)) {
                // No-data case. With totalPages at 0 there is nothing at all, so the empty image
                // shows. Otherwise a later page came back empty, and the image shows only if the
                // adapter holds no items.
                if (errorMsg.equals("暂无相关数据")) {
                    if (viewModel.totalPages == 0) {
                        binding.imgNoData.setVisibility(View.VISIBLE);
                    } else {
                        if (consultAdapter != null) {
                            if (consultAdapter.getData().size() > 0) {
                                binding.imgNoData.setVisibility(View.GONE);
                            } else {
                                binding.imgNoData.setVisibility(View.VISIBLE);
                                consultAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                } else {
                    // Any other non-empty text is an error message. The retry button reloads from
                    // page 1 through startRcRefresh().
                    binding.linear.showError(errorMsg, "刷新", v -> {
                        startRcRefresh();
                    });
                }
            } else {
                binding.linear.showContent();
                binding.imgNoData.setVisibility(View.GONE);

                // Turns load-more off on the last page. For example, page 3 of 3 gives 3 >= 3,
                // while page 2 of 3 keeps load-more on.
                if (viewModel.page >= viewModel.totalPages) {
                    binding.rcRefresh.setEnableLoadMore(false);
                } else {
                    binding.rcRefresh.setEnableLoadMore(true);
                }
            }
        });

        // After a successful delete, the whole list reloads from page 1 and scrolls to the top
        // instead of removing the row locally.
        viewModel.deleteResult.observe(this, o -> {
            boolean result = (Boolean) o;
            if (result) {
                startRcRefresh();
                Toaster.show("删除成功");
            }
        });
    }


    /**
     * The first page creates the adapter from listEntityList; later pages are appended with
     * addData. Both click listeners are set again on every call.
     */
    private void loadReclydata(List<GameDetailEntity> gameList) {

        if (consultAdapter == null) {
            listEntityList.addAll(gameList);

            consultAdapter = new ConsultAdapter(listEntityList, this);
            binding.recycle.setAdapter(consultAdapter);
        } else {
            consultAdapter.addData(gameList);
            consultAdapter.notifyDataSetChanged();
        }
        binding.relaTop.setVisibility(View.VISIBLE);

        // The connect click reads the record from listEntityList, while the delete click below
        // reads it from the adapter's data; both use the clicked position.
        consultAdapter.setOnConnetionClickListener((view, position) -> {
            if (consultAdapter.getData() != null && consultAdapter.getData().size() > 0) {
                viewModel.getCs(listEntityList.get(position));
            }
        });

        consultAdapter.setOnDeleteClickListener((view, position) -> {
            // The dialog needs a live activity, so a missing or finishing activity skips it.
            if (mActivity == null || mActivity.isFinishing()) {
                return;
            }
            new DoubleButtonDialogBuilder(mActivity)
                    .title("温馨提示")
                    .message("您确定要删除这条咨询记录吗？")
                    .sureText("确认")
                    .setSureOnClickListener(v -> {

                        List<GameDetailEntity> gameDetailEntityList = consultAdapter.getData();
                        if (gameDetailEntityList != null && gameDetailEntityList.size() > 0){
                            viewModel.deleteUserConsultGoods(gameDetailEntityList.get(position).getId());
                        }

                    })
                    .cancelText("取消")
                    .build()
                    .show();
        });
    }


    /**
     * Resets to page 1. It clears the local list, refreshes the adapter if one exists, and
     * requests the first page again.
     */
    private void init() {
        listEntityList.clear();
        if (consultAdapter != null) {
            consultAdapter.notifyDataSetChanged();
        }
        viewModel.page = 1;
        viewModel.pageUserConsultGoods();
    }

    /**
     * 开始刷新
     */
    private void startRcRefresh() {
        init();
        // Scrolling to position 0 after init() keeps the reloaded first page in view.
        binding.recycle.scrollToPosition(0);
        if (consultAdapter != null) {
            consultAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void finish() {
        super.finish();
    }
}
