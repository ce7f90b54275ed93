/*
 * Loads pages of transaction news and turns each returned record into a
 * TransactionNewItemViewModel in an observable list bound through item_transaction_news.
 * TransactionNewsActivity reads and writes the public page and totalPages. It sets page before
 * calling getTransactionNews and reads totalPages when the result is signalled. contentType
 * carries the outcome: an empty string when records arrived, "暂无相关数据" for an empty page, or an
 * error message.
 */
package com.evsatro.msg.ui.activity.transactionNews;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.PageRequest;
import com.evsatro.base.http.PageResponse;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.bus.event.SingleLiveEvent;
import com.evsatro.core.http.ResponseThrowable;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.msg.BR;
import com.evsatro.msg.R;
import com.evsatro.msg.base.MsgApiService;
import com.evsatro.msg.entity.TransactionNewsEntity;

import java.util.HashMap;
import java.util.Map;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class TransactionNewsViewModel extends BaseViewModel {
    /**
     * 1-based number of the page to request next. The activity resets and increments it.
     */
    public int page = 1;
    /**
     * Total page count from the last non-null response. It stays 0 until one arrives, which the
     * activity treats as having no data at all.
     */
    public int totalPages = 0;

    public ItemBinding<TransactionNewItemViewModel> transactionNewItemViewModelItemBinding = ItemBinding.of(BR.viewModel, R.layout.item_transaction_news);
    public ObservableList<TransactionNewItemViewModel> transactionNewItemViewModels = new ObservableArrayList<>();

    /**
     * Always set to a String here; the activity casts the value back.
     */
    public SingleLiveEvent contentType = new SingleLiveEvent();
    private String sort = null;
    private String order = "ASC";

    public TransactionNewsViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Builds a page request from the current page, ascending order, a null sort key and an empty
     * action map. It is composed through RxUtils' lifecycle, scheduler and exception transformers
     * before subscribing.
     */
    public void getTransactionNews() {
        PageRequest pageRequest = new PageRequest();
        pageRequest.setPage(page);
        pageRequest.setOrder(order);
        pageRequest.setSort(sort);
        Map<String, Object> map = new HashMap<>();
        pageRequest.setAction(map);
        RetrofitClient.getInstance().create(MsgApiService.class).getTransactionNews(pageRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<PageResponse<TransactionNewsEntity>>() {
                    @Override
                    public void onResult(PageResponse<TransactionNewsEntity> transactionNewsEntityPageResponse) {
                        if (transactionNewsEntityPageResponse != null) {
                            // totalPages is stored before contentType fires, so the activity's
                            // observer compares page against the new count.
                            totalPages = transactionNewsEntityPageResponse.getTotalPages();
                            if (transactionNewsEntityPageResponse.getRecords() != null && transactionNewsEntityPageResponse.getRecords().size() > 0) {
                                contentType.setValue("");
                                // Page 1 replaces the list, as after a refresh; later pages append
                                // to it.
                                if (page == 1) {
                                    transactionNewItemViewModels.clear();
                                }
                                for (int i = 0; i < transactionNewsEntityPageResponse.getRecords().size(); i++) {
                                    TransactionNewItemViewModel itemViewModel = new TransactionNewItemViewModel(TransactionNewsViewModel.this, transactionNewsEntityPageResponse.getRecords().get(i));
                                    transactionNewItemViewModels.add(itemViewModel);
                                }
                            } else {
                                // A null or empty record list leaves the existing rows untouched.
                                // A null response sets nothing at all.
                                contentType.setValue("暂无相关数据");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A generic network message is used unless the error is a
                        // ResponseThrowable, whose own message is shown in the activity's error
                        // view.
                        String message = "网络异常，请检查网络连接后重试！";
                        if (e instanceof ResponseThrowable) {
                            message = ((ResponseThrowable) e).message;
                        }
                        contentType.setValue(message);
                    }
                });
    }
}
