/*
 * Fetches the current user's complaints and turns each one into a ComplaintListItemViewModel in an
 * observable list, which the item binding renders with item_complaint_list. Completion is reported
 * through uc.loading: an empty string on success, or an error message on failure. The list
 * activity uses that value to choose its empty, content or error view. Rows call complaintList
 * again after a successful revoke, so the list is rebuilt from a fresh response each time.
 */
package com.evsatro.msg.ui.activity.complaint;

import android.app.Application;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.bus.event.SingleLiveEvent;
import com.evsatro.core.http.ResponseThrowable;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.msg.BR;
import com.evsatro.msg.R;
import com.evsatro.msg.base.MsgApiService;
import com.evsatro.msg.entity.ComplaintDetailsEntity;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class ComplaintListViewModel extends BaseViewModel {

    public UIChangeObservable uc = new UIChangeObservable();

    public ObservableList<ComplaintListItemViewModel> complaintListItemViewModels = new ObservableArrayList<>();
    /**
     * Binds each row's view model to the layout's viewModel variable.
     */
    public ItemBinding<ComplaintListItemViewModel> complaintListItemViewModelItemBinding = ItemBinding.of(BR.viewModel, R.layout.item_complaint_list);

    //constructor
    public ComplaintListViewModel(Application application) {
        super(application);
    }

    public class UIChangeObservable {
        public SingleLiveEvent loading = new SingleLiveEvent();
    }

    //http request list
    public void complaintList() {
        RetrofitClient.getInstance().create(MsgApiService.class).complaintList()
                  .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                  .compose(RxUtils.schedulersTransformer())
                  .compose(RxUtils.exceptionTransformer())
                  .subscribe(new ApiDisposableObserver<List<ComplaintDetailsEntity>>() {
                                 @Override
                                 public void onResult(List<ComplaintDetailsEntity> entity) {
                                     Loading.stopLoading();
                                     // A null body is treated as an empty list, so the clear below
                                     // still runs and the screen shows its empty state.
                                     if (entity == null) entity = new ArrayList<>();
                                     // Clearing before adding replaces the old rows, so a refresh
                                     // does not append duplicates.
                                     complaintListItemViewModels.clear();
                                     for (int i = 0; i < entity.size(); i++) {
                                         ComplaintListItemViewModel itemViewModel = new ComplaintListItemViewModel(ComplaintListViewModel.this, entity.get(i));
                                         complaintListItemViewModels.add(itemViewModel);
                                     }
                                     // The empty string marks success. It is sent after the list
                                     // is filled so the observer sees the final size.
                                     uc.loading.setValue("");
                                 }

                                 @Override
                                 public void onError(Throwable e) {
                                     // Default text for failures that are not ResponseThrowable; a
                                     // ResponseThrowable supplies its own message instead.
                                     String msg = "网络异常，请检查网络连接后重试！";
                                     if (e instanceof ResponseThrowable) {
                                         ResponseThrowable ex = (ResponseThrowable) e;
                                         msg = ex.message;
                                     }
                                     uc.loading.setValue(msg);
                                 }
                             }
                  );
    }

}
