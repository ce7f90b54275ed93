/*
 * Uses the same paged list pattern as ConsultationMeFragment, with an extra row action that
 * unfollows an entry. Tapping cancel-follow closes the row menu and asks for confirmation in a
 * two-button dialog. On confirmation it calls cancelFollow with that row's id. The view model's
 * cancelFollowResult event then makes the fragment reload from page 1, scroll to the top and show
 * a toast. Resume, pull-to-refresh and error retry all go through init, which resets page to 1
 * before fetching.
 */
package com.evsatro.other.ui.fragment.myConsultation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.utils.TextUtils;
import com.evsatro.base.base.mvvm.BaseFragment;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.other.BR;
import com.evsatro.other.R;
import com.evsatro.other.databinding.FragmentMyConsultationBinding;
import com.evsatro.other.enity.MyConsultationEntity;
import com.evsatro.other.ui.activity.consultationResponse.ConsultationResponeViewModel;
import com.evsatro.other.ui.adapter.MyConsultionAdapter;
import com.evsatro.res.dialog.DoubleButtonDialogBuilder;

import java.util.ArrayList;
import java.util.List;

public class MyConsultationFragment extends BaseFragment<FragmentMyConsultationBinding, MyConsultationViewModel> {

    /**
     * Backing list given to the adapter on creation; init empties it before reloading.
     */
    private List<MyConsultationEntity> listEntityList = new ArrayList<>();
    private MyConsultionAdapter consulttionAdapter;

    /**
     * Stores the count in the arguments bundle under "bargainSucWaitPayCount".
     */
    public static MyConsultationFragment newInstance(int bargainSucWaitPayCount) {
        Bundle args = new Bundle();
        args.putInt("bargainSucWaitPayCount", bargainSucWaitPayCount);
        MyConsultationFragment fragment = new MyConsultationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_my_consultation;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi() {
        super.initUi();
        // Set before the first fetch in onResume, since getMyConsultation passes the context to
        // Loading.showLoading.
        viewModel.setContext(mContext);
        viewModel.setActivity(mActivity);
        initView();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume restarts from page 1, dropping earlier pages.
        init();
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recycle.setLayoutManager(linearLayoutManager);
        binding.rcRefresh.setOnLoadMoreListener(refreshLayout -> {
            // page is incremented before the request, and totalPages from the response then
            // decides whether load more stays on.
            viewModel.page++;
            viewModel.getMyConsultation();
        });
        binding.rcRefresh.setOnRefreshListener(refreshLayout -> {
            try {
                // Refreshes user-center data in the activity-scoped ConsultationResponeViewModel;
                // exceptions here are swallowed so init still runs.
                ConsultationResponeViewModel vm = new ViewModelProvider(requireActivity()).get(ConsultationResponeViewModel.class);
                if (vm != null) {
                    vm.getUserCenterData();
                }
            } catch (Exception e) {
            }
            init();
        });
    }


    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.singleLiveEventList.observe(this,
                o -> {
                    loadReclydata((List<MyConsultationEntity>) o);
                });
        viewModel.contentType.observe(this, o -> {
            // Stops whichever spinner started the request.
            binding.rcRefresh.finishLoadMore();
            binding.rcRefresh.finishRefresh();
            String state = (String) o;
            if (!TextUtils.isEmpty(state)) {
                if (state.equals("暂无相关数据")) {
                    // totalPages of 0 shows the empty image at once; otherwise the image is shown
                    // only when the adapter holds no rows.
                    if (viewModel.totalPages == 0) {
                        binding.imgNoData.setVisibility(View.VISIBLE);
                    } else {
                        if (consulttionAdapter != null) {
                            List<MyConsultationEntity> shownRows = consulttionAdapter.getData();
                            if (shownRows.size() > 0) {
                                binding.imgNoData.setVisibility(View.GONE);
                            } else {
                                binding.imgNoData.setVisibility(View.VISIBLE);

                            }
                        }

                    }

                } else {
                    // Any other non-empty status is error text, and the retry button reloads
                    // through startRcRefresh.
                    binding.rela.showError(state, "刷新", view -> startRcRefresh());
                }

            } else {
                binding.rela.showContent();
                binding.imgNoData.setVisibility(View.GONE);
                //根据页数决定是否还能加载更多
                if (viewModel.page >= viewModel.totalPages) {
                    // For example, page 3 with totalPages 3 disables load more, while page 1 of 3
                    // keeps it enabled.
                    binding.rcRefresh.setEnableLoadMore(false);
                } else {
                    binding.rcRefresh.setEnableLoadMore(true);
                }
            }

        });
        viewModel.cancelFollowResult.observe(this, o -> {
            // Only a true value reloads; cancelFollow posts true after a successful response.
            if ((boolean) o) {
                startRcRefresh();
                Toaster.show("取消成功");
            }
        });
    }

    private void loadReclydata(List<MyConsultationEntity> o) {
        // The first non-empty page creates the adapter, and later pages are appended with addData.
        if (consulttionAdapter == null) {
            listEntityList.addAll(o);
            consulttionAdapter = new MyConsultionAdapter(listEntityList, mContext);
            binding.recycle.setAdapter(consulttionAdapter);
        } else consulttionAdapter.addData(o);
        // The listener is set again after every page, and cId is used as an index into the
        // adapter's current rows.
        consulttionAdapter.setOnCancelFollowClickLister((view, cId) -> {
            if(null != mActivity && !mActivity.isFinishing()){
                // Closes the open row menu before the dialog appears.
                binding.recycle.closeMenu();
                DoubleButtonDialogBuilder builder = new DoubleButtonDialogBuilder(mActivity);
                builder.title("温馨提示")
                        .message("确定取消关注？")
                        .sureText("确认")
                        .setSureOnClickListener(v -> {
                            if (consulttionAdapter != null) {
                                List<MyConsultationEntity> shownRows = consulttionAdapter.getData();
                                // cId is checked against the row count at confirm time, because
                                // the list may have been reloaded between the tap and the
                                // confirmation.
                                if (shownRows != null && !shownRows.isEmpty() && cId < shownRows.size()) {
                                    viewModel.cancelFollow(shownRows.get(cId).getId());
                                }
                            }
                        })
                        .cancelText("取消");
                builder.build().show();
            }
        });
    }

    private void init() {
        if (consulttionAdapter != null) {
            // The size is taken before clearing so notifyItemRangeRemoved covers exactly the
            // removed rows; for example, 25 loaded rows gives notifyItemRangeRemoved(0, 25).
            int removedCount = listEntityList.size();
            listEntityList.clear();
            if (removedCount > 0) consulttionAdapter.notifyItemRangeRemoved(0,removedCount);
        } else listEntityList.clear();
        viewModel.page = 1;
        viewModel.getMyConsultation();
    }

    private void startRcRefresh() {
        init();
        // Returns to the top, since the list now holds only page 1.
        binding.recycle.scrollToPosition(0);
    }

    @Override
    public void initParam() {

    }

    @Override
    public void initData() {
        super.initData();

    }
}
