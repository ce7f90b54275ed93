/*
 * Backs the safety center with four commands (number lookup, report, customer service and
 * feedback) plus loading of document categories and their documents. getDocumentSortList posts a
 * non-empty category list to singleLiveEventList. The activity answers by calling
 * getDocumentDetailtList, which rebuilds the rows bound through item_safe_title_detail. Every
 * request is tied to the lifecycle, switched to the right schedulers and passed through the
 * exception transformer before onResult runs. The lookup and feedback commands send a logged-out
 * user to login instead.
 */
package com.evsatro.main.ui.activity.safeCenter;

import android.app.Application;

import androidx.collection.ArrayMap;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.base.track.TriggerLoginEventUtils;
import com.evsatro.base.uni.RoutingUni;
import com.evsatro.base.utils.ExposureEventTracker;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.core.bus.event.SingleLiveEvent;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.main.BR;
import com.evsatro.main.R;
import com.evsatro.main.base.MainApiService;
import com.evsatro.main.entity.BlackQueryEntity;
import com.evsatro.main.entity.DocumentSortDetailListEntity;
import com.evsatro.main.entity.DocumentSortEntity;
import com.evsatro.main.ui.dialog.RiskDialog;
import com.evsatro.main.ui.dialog.SafeDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * 安全中心tag标签
 */
public class SafeCenterViewModel extends BaseViewModel {
    /**
     * blcakQuery reads this field again when the reply arrives, so the dialog shows whatever the
     * field holds at that moment, not the text that was sent.
     */
    public ObservableField<String> number = new ObservableField<>();

    /**
     * Each document row inflates item_safe_title_detail, with its row model bound to the viewModel
     * variable.
     */
    public ItemBinding<SafeCenterTitleDetailItemViewModel> safeCenterTitleDetailItemViewModelItemBinding = ItemBinding.of(BR.viewModel, R.layout.item_safe_title_detail);
    public ObservableList<SafeCenterTitleDetailItemViewModel> safeCenterTitleDetailItemViewModels = new ObservableArrayList<>();
    /**
     * Goes up by one with each detail request, so only the reply to the latest request is applied.
     */
    private int detailRequestSeq;
    public SingleLiveEvent singleLiveEventList = new SingleLiveEvent();

    public SafeCenterViewModel(Application application) {
        super(application);

    }

    /**
     * A logged-out user gets a toast, is sent to login and is logged with an event, and no lookup
     * is made.
     */
    public BindingCommand queryClick = new BindingCommand(() -> {
        if (!PanZhiUtils.isLogin()) {
            Toaster.showShort("请先登录");
            ARouter.getInstance().build("/sign/Login").navigation();
            TriggerLoginEventUtils.onHomeEvent("首页_黑号_查询");
            return;
        }
        blcakQuery();
    });

    // 举报黑号
    public BindingCommand reportBlackNumber = new BindingCommand(() -> {
        if (!PanZhiUtils.isLogin()) {
            TriggerLoginEventUtils.onHomeEvent("首页_黑号_举报黑号");
        }
        ARouter.getInstance().build("/main/reportBlackNumber").navigation();
    });
    // 联系客服
    public BindingCommand contactervice = new BindingCommand(() -> {
        // Any exception thrown while opening customer service is caught and dropped, so the tap
        // then has no visible effect.
        try {
            if (!PanZhiUtils.isLogin()) {
                TriggerLoginEventUtils.onHomeEvent("首页_黑号_联系客服");
            }
            RoutingUni.getInstance().openContactCustomerService(getContext(), "安全中心");
        } catch (Exception e) {
        }
    });
    // 问题反馈
    public BindingCommand feedback = new BindingCommand(() -> {
        // Same login gate as queryClick; only a logged-in user reaches the feedback page.
        if (!PanZhiUtils.isLogin()) {
            Toaster.showShort("请先登录");
            ARouter.getInstance().build("/sign/Login").navigation();
            TriggerLoginEventUtils.onHomeEvent("首页_黑号_问题反馈");
            return;
        }
        ARouter.getInstance().build("/other/ProblemFeedback").navigation();
    });

    public void blcakQuery() {
        String text = this.number.get();
        // With no text in the field, a toast is shown and no request or tracking event is sent.
        if (StringUtils.isEmpty(text)) {
            Toaster.showShort("请输入查询号码");
            return;
        }
        Map<String, Object> map = new ArrayMap<>();
        map.put("account", text);
        // The exposure event is recorded before the request is sent, so it is logged even when the
        // lookup fails.
        ExposureEventTracker.ExposureEvent("黑号点击查询", "黑号查询页面", System.currentTimeMillis(), map);
        CommonRequest<Map<String, String>> request = new CommonRequest<>();
        Map<String, String> action = new HashMap<>();
        action.put("account", text);
        request.setAction(action);
        RetrofitClient.getInstance().create(MainApiService.class)
                .blackQuery(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<BlackQueryEntity>() {
                    @Override
                    public void onResult(BlackQueryEntity result) {
                        // A dialog appears only when the reply, a context and a non-empty result
                        // string are all present.
                        if (result != null && getContext() != null && !StringUtils.isEmpty(result.getResult())) {
                            // Only the exact value IS_NOT_BLACKLIST_ACCOUNT opens SafeDialog; any
                            // other non-empty result opens RiskDialog.
                            if (result.getResult().equals("IS_NOT_BLACKLIST_ACCOUNT")) {
                                SafeDialog riskDialog = new SafeDialog(getContext(), result, number.get());
                                riskDialog.show();
                            } else {
                                RiskDialog riskDialog = new RiskDialog(getContext(), result, number.get());
                                riskDialog.show();
                            }
                        }
                    }
                });
    }

    public void getDocumentSortList() {
        CommonRequest<Map<String, String>> request = new CommonRequest<>();
        Map<String, String> map = new HashMap<>();
        map.put("name", "");
        request.setAction(map);
        RetrofitClient.getInstance().create(MainApiService.class)
                .getDocumentSortList(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<DocumentSortEntity>>() {
                    @Override
                    public void onResult(List<DocumentSortEntity> result) {
                        // A null or empty reply posts nothing, so the activity builds no tags and
                        // no detail request starts.
                        if (result != null && result.size() > 0) {
                            singleLiveEventList.setValue(result);
                        }
                    }

                });

    }
    public void getDocumentDetailtList(int id) {
        // Rows are cleared before the request, so the old category's documents disappear at once
        // and stay gone if the reply is empty or fails.
        safeCenterTitleDetailItemViewModels.clear();
        // If the user taps category A (seq 1) and then B (seq 2), and A's reply arrives last, 1
        // does not equal 2, so A is dropped and only B's rows are shown.
        final int seq = ++detailRequestSeq;
        CommonRequest<Map<String, Integer>> request = new CommonRequest<>();
        Map<String, Integer> map = new HashMap<>();
        map.put("catalogueId", id);
        request.setAction(map);
        RetrofitClient.getInstance().create(MainApiService.class)
                .getDocumentDetailtList(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<DocumentSortDetailListEntity>>() {
                    @Override
                    public void onResult(List<DocumentSortDetailListEntity> result) {
                        if (seq != detailRequestSeq) {
                            return;
                        }
                        SafeCenterTitleDetailItemViewModel item;
                        if (result != null && result.size() > 0) {
                            // The loop index becomes the row position, so rows are labelled "1.",
                            // "2." and so on, in the order the server returns them.
                            for (int i = 0; i < result.size(); i++) {
                                item = new SafeCenterTitleDetailItemViewModel(SafeCenterViewModel.this, i, result.get(i));
                                safeCenterTitleDetailItemViewModels.add(item);
                            }
                        }
                    }

                });
    }

}
