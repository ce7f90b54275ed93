/*
 * Loads the consultation list and exposes it as row view models for a data-bound list, together
 * with contentType, which tells the screen whether to show the list (1), the no-data state (2) or
 * the error state (3). consultList clears the rows, calls the API through the RxUtils lifecycle,
 * scheduler and exception transformers, and then either adds one row per entity and posts 1, posts
 * 2 for a null or empty result, or posts 3 on error. The agency command opens the intermediary
 * guarantee H5 page.
 */
package com.evsatro.other.ui.activity.intermediaryGuarantee;

import android.app.Application;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.base.router.RouterActivityNavigation;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.core.bus.event.SingleLiveEvent;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.http.UrlConstantConfig;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.other.BR;
import com.evsatro.other.R;
import com.evsatro.other.base.OtherApiService;
import com.evsatro.other.enity.ConsultListEntity;

import java.util.HashMap;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class ItdGuaranteeModel extends BaseViewModel {
    public SingleLiveEvent singleLiveEventList = new SingleLiveEvent<>();
    /**
     * Each row is bound to item_consult_list, with the row model set as that layout's viewModel
     * variable.
     */
    public ItemBinding<ItdGuaranTeeItemViewModel> itdGuaranTeeItemViewModelItemBinding = ItemBinding.of(BR.viewModel, R.layout.item_consult_list);
    public ObservableList<ItdGuaranTeeItemViewModel> itdGuaranTeeItemViewModels = new ObservableArrayList<>();
    //页面展示内容 1 列表 2 无数据 3 请求出错
    public SingleLiveEvent contentType = new SingleLiveEvent<Integer>();

    public ItdGuaranteeModel(Application application) {
        super(application);
    }


    //中介担保入口
    public BindingCommand agency = new BindingCommand(() -> {
        // The page address is the configured H5 base URL with the intermediary detail path
        // appended.
        RouterActivityNavigation.navigatePZH5Page( UrlConstantConfig.getAppH5UrlWeb()+"home/single/intermediary/detail");
    });

    //获取咨询列表
    public void consultList() {
        // Clearing first means the repeated calls from onResume replace the rows rather than
        // adding duplicates; the list stays empty until the response arrives.
        itdGuaranTeeItemViewModels.clear();
        CommonRequest request = new CommonRequest();
        HashMap<String, Object> parameter = new HashMap<>();
        request.setAction(parameter);

        // Results reach onResult and failures reach onError, after passing through the lifecycle,
        // scheduler and exception transformers in that order.
        RetrofitClient.getInstance().create(OtherApiService.class)
                .consultList()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<ConsultListEntity>>() {

                    @Override
                    public void onResult(List<ConsultListEntity> enities) {

                        // A null body counts as no data and returns before the size check.
                        if (enities == null ) { //1 列表 2 无数据 3 请求出错
                            contentType.setValue(2);
                           return;
                        }
                        if (enities != null && enities.size() > 0) {
                            // contentType is posted before the rows are added; three entities
                            // become three row models, each holding this model as its parent.
                            contentType.setValue(1);
                            for (int i = 0; i < enities.size(); i++) {
                                ItdGuaranTeeItemViewModel merChantModuleItemViewModel = new ItdGuaranTeeItemViewModel(ItdGuaranteeModel.this, enities.get(i));
                                itdGuaranTeeItemViewModels.add(merChantModuleItemViewModel);
                            }
                        }else{
                            //暂无数据
                            contentType.setValue(2);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The error state is posted after the base observer's handling, and the
                        // rows stay empty because they were cleared before the request.
                        contentType.setValue(3);
                    }

                });

    }


}
