/*
 * Shows a paged, pull-to-refresh list of consultation entries fetched by ConsultationMeViewModel.
 * The fragment sets the view model's page and calls consultationMe, then observes two events.
 * singleLiveEventList delivers each page's records, which are appended to the adapter. contentType
 * delivers a status string that drives the empty image, the error view and the load-more switch.
 * Resume and pull-to-refresh both go through init, which resets to page 1, while load more
 * increments page before fetching.
 */
package com.evsatro.other.ui.fragment.consultationMe;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.utils.TextUtils;
import com.evsatro.base.base.mvvm.BaseFragment;
import com.evsatro.other.BR;
import com.evsatro.other.R;
import com.evsatro.other.databinding.FragmentConsultationMeBinding;
import com.evsatro.other.enity.MyConsultationEntity;
import com.evsatro.other.ui.activity.consultationResponse.ConsultationResponeViewModel;
import com.evsatro.other.ui.adapter.ConsultionMeAdapter;

import java.util.ArrayList;
import java.util.List;

public class ConsultationMeFragment extends BaseFragment<FragmentConsultationMeBinding, ConsultationMeViewModel> {
    /**
     * Backing list given to the adapter when the adapter is first created; init clears it before a
     * page-1 reload.
     */
    private List<MyConsultationEntity> listEntityList = new ArrayList<>();
    /**
     * Created lazily on the first non-empty page, so it stays null until records arrive.
     */
    private ConsultionMeAdapter consultionMeAdapter;

    /**
     * Stores the count in the arguments bundle under the key "bargainSucWaitPayCount".
     */
    public static ConsultationMeFragment newInstance(int bargainSucWaitPayCount) {
        Bundle args = new Bundle();
        args.putInt("bargainSucWaitPayCount", bargainSucWaitPayCount);
        ConsultationMeFragment fragment = new ConsultationMeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_consultation_me;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi() {
        super.initUi();
        // The view model passes this context to Loading.showLoading, so it must be set before the
        // first fetch, which happens in onResume.
        viewModel.setContext(mContext);
        viewModel.setActivity(mActivity);
        initView();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 on every resume, so returning to this screen discards previously
        // loaded pages.
        init();
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recycle.setLayoutManager(linearLayoutManager);
        binding.rcRefresh.setOnLoadMoreListener(refreshLayout -> {
            // Page is advanced before the request, and totalPages from the response then decides
            // whether load more stays enabled.
            viewModel.page++;
            viewModel.consultationMe();
        });
        binding.rcRefresh.setOnRefreshListener(refreshLayout -> {
            try {
                // Refreshes user-center data in the activity-scoped ConsultationResponeViewModel;
                // any exception from this lookup is swallowed so the list reload below still runs.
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
            // Both spinners are stopped on every status, whichever of refresh or load more started
            // the request.
            binding.rcRefresh.finishLoadMore();
            binding.rcRefresh.finishRefresh();
            String state = (String) o;
            if (!TextUtils.isEmpty(state)) {
                if (state.equals("暂无相关数据")) {
                    // totalPages of 0 means the server reported no data at all, so the empty image
                    // is shown at once.
                    if (viewModel.totalPages == 0) {
                        binding.imgNoData.setVisibility(View.VISIBLE);
                    } else {
                        if (consultionMeAdapter != null) {
                            // When pages were reported but this page came back empty, the image
                            // appears only if the adapter holds no rows.
                            List<MyConsultationEntity> shownRows = consultionMeAdapter.getData();
                            if (shownRows.size() > 0) {
                                binding.imgNoData.setVisibility(View.GONE);
                            } else {
                                binding.imgNoData.setVisibility(View.VISIBLE);
                                consultionMeAdapter.notifyDataSetChanged();

                            }
                        }

                    }

                } else {
                    // Any other non-empty string is an error message, and its retry button calls
                    // startRcRefresh.
                    binding.rela.showError(state, "刷新", view -> startRcRefresh());
                }

            } else {
                // An empty string marks a successful, non-empty page.
                binding.rela.showContent();
                binding.imgNoData.setVisibility(View.GONE);
                // For example, page 2 of totalPages 2 disables load more, while page 1 of 3 keeps
                // it on.
                if (viewModel.page >= viewModel.totalPages) {
                    binding.rcRefresh.setEnableLoadMore(false);
                } else {
                    binding.rcRefresh.setEnableLoadMore(true);
                }
            }

        });

    }

    private void loadReclydata(List<MyConsultationEntity> o) {
        // The first page creates the adapter around listEntityList, and later pages are appended
        // through addData.
        if (consultionMeAdapter == null) {
            listEntityList.addAll(o);
            consultionMeAdapter = new ConsultionMeAdapter(listEntityList, mContext);
            binding.recycle.setAdapter(consultionMeAdapter);
        } else {
            consultionMeAdapter.addData(o);
            consultionMeAdapter.notifyDataSetChanged();
        }
    }

    private void init() {
        // Clearing and notifying empties the visible list before the page-1 request returns.
        listEntityList.clear();
        if (consultionMeAdapter != null) {
            consultionMeAdapter.notifyDataSetChanged();
        }
        viewModel.page = 1;
        viewModel.consultationMe();
    }

    /**
     * The listener set here replaces the one from initView and stays for later pulls. It clears
     * the list and refetches from page 1 without reloading user-center data.
     */
    private void startRcRefresh() {
        binding.rcRefresh.autoRefresh();
        binding.rcRefresh.setOnRefreshListener(refreshlayout -> init());
    }

    @Override
    public void initParam() {

    }

    @Override
    public void initData() {
        super.initData();

    }
}
