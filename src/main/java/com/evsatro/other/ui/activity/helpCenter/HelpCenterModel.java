/*
 * Loads help categories from the server and turns one category's questions into item view models
 * for a bound list. getHelpCenterList posts a non-empty result through singleLiveEventList and
 * sets linearHelpVis. The screen then passes a category's question list to getHelpCenterPage,
 * which rebuilds helpCenterTitleDetailItemViewModels in place. Both commands check login before
 * routing to customer service or feedback.
 */
package com.evsatro.other.ui.activity.helpCenter;

import android.app.Application;
import android.util.Log;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.base.uni.RoutingUni;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.core.bus.event.SingleLiveEvent;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.other.BR;
import com.evsatro.other.R;
import com.evsatro.other.base.OtherApiService;
import com.evsatro.other.enity.HelpCenterListEntity;

import java.util.HashMap;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class HelpCenterModel extends BaseViewModel {
    /**
     * Each row inflates item_help_title_detail and binds its HelpCenterTitleDetailItemViewModel to
     * the layout's viewModel variable.
     */
    public ItemBinding<HelpCenterTitleDetailItemViewModel> helpCenterTitleDetailItemViewModelItemBinding = ItemBinding.of(com.evsatro.other.BR.viewModel, R.layout.item_help_title_detail);
    public ObservableList<HelpCenterTitleDetailItemViewModel> helpCenterTitleDetailItemViewModels = new ObservableArrayList<>();
    public SingleLiveEvent singleLiveEventList = new SingleLiveEvent();
    public ObservableField<Boolean> linearHelpVis = new ObservableField<>();
    public SingleLiveEvent contentType = new SingleLiveEvent();
    public HelpCenterModel(Application application) {
        super(application);
    }

    public void getHelpCenterList(){
        CommonRequest commonRequest = new CommonRequest();
        HashMap<String, Object> map = new HashMap<>();
        // The request body carries a single action entry, includeNormal set to true.
        map.put("includeNormal", true);
        commonRequest.setAction(map);
        RetrofitClient.getInstance().create(OtherApiService.class).getHelpCenter(commonRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<HelpCenterListEntity>>() {
                    @Override
                    public void onResult(List<HelpCenterListEntity> result) {
                        // A null or empty list only hides the help section through linearHelpVis.
                        // Nothing is posted, so the screen builds no strips and no question rows.
                        if (result == null || result.size() <= 0) {
                            linearHelpVis.set(false);
                            return;
                        }
                        singleLiveEventList.setValue(result);
                        linearHelpVis.set(true);
                    }
                });
    }

    public void getHelpCenterPage(List<HelpCenterListEntity.QuestionList> list){
        // The clear comes before the empty check, so switching to a category with no questions
        // leaves an empty list rather than the previous category's rows.
        helpCenterTitleDetailItemViewModels.clear();
        if (list == null || list.size() <= 0) return;
        for (int i = 0; i <list.size() ; i++) {
            // The loop index is passed along so each row can show its 1-based rank and choose its
            // colour.
            HelpCenterTitleDetailItemViewModel itemViewModel = new HelpCenterTitleDetailItemViewModel(HelpCenterModel.this,i,list.get(i));
            helpCenterTitleDetailItemViewModels.add(itemViewModel);
        }
    }

    //点击联系客服
    public BindingCommand clickService = new BindingCommand<>(() -> {
        // A logged-out user gets a toast and is sent to the login route, and the command stops
        // there without opening customer service.
        if (!PanZhiUtils.isLogin()) {
            Toaster.showShort("请先登录");
            ARouter.getInstance().build("/sign/Login").navigation();
            return;
        }
        // Any failure to open customer service is logged and reported to the user with a toast.
        try {
            RoutingUni.getInstance().openContactCustomerService(getContext(), "帮助中心");
        } catch (Exception e) {
            Log.e("HelpCenterModel", "openContactCustomerService failed", e);
            Toaster.showShort("打开客服失败");
        }
    });
    //     点击意见反馈
    public BindingCommand feedback = new BindingCommand<>(() -> {
        // This is the same login gate as clickService, so only a logged-in user reaches the
        // feedback route.
        if (!PanZhiUtils.isLogin()) {
            Toaster.showShort("请先登录");
            ARouter.getInstance().build("/sign/Login").navigation();
            return;
        }
        ARouter.getInstance().build("/other/ProblemFeedback").navigation();
    });

}
