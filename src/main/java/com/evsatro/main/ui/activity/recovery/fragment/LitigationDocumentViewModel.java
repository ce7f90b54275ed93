/*
 * Backs the litigation document list and fetches it page by page for the fragment. The fragment
 * raises page and calls getLitigationDocumentList, which sends the page with fixed order and sort
 * settings. Each response stores totalPages and appends one row view model per record, clearing
 * earlier rows when a page-1 response is non-empty. isLoading marks a pending request for the
 * scroll listener. On failure of a later page, page is stepped back so that page is fetched again.
 */
package com.evsatro.main.ui.activity.recovery.fragment;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.PageRequest;
import com.evsatro.base.http.PageResponse;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.main.BR;
import com.evsatro.main.R;
import com.evsatro.main.base.MainApiService;
import com.evsatro.main.entity.LitigationDocumentEntity;

import java.util.HashMap;
import java.util.Map;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class LitigationDocumentViewModel extends BaseViewModel {

    /**
     * Connects each row to its layout through the viewModel variable. The observable list that
     * follows drives the screen's updates.
     */
    public ItemBinding<LitigationDftItemViewModel> litigationDftItemViewModelItemBinding = ItemBinding.of(BR.viewModel, R.layout.item_recover_litigaion_item);
    public ObservableList<LitigationDftItemViewModel> litigationDftItemViewModels = new ObservableArrayList<>();

    /**
     * 页数
     */
    public int page = 1;

    /**
     * 总页数
     */
    public int totalPages = 0;

    /**
     * 是否正在加载（请求返回或失败前不再翻页）
     */
    public boolean isLoading = false;

    /**
     * 排序字段
     */
    private String sort = null;

    /**
     * 排序方式
     */
    private String order = "ASC";

    public LitigationDocumentViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Uses page as the caller set it, and leaves it unchanged.
     */
    public void getLitigationDocumentList(){
        // Cleared again in both result and error callbacks. Until then the fragment ignores bottom
        // scrolls.
        isLoading = true;
        PageRequest<Map<String, Object>> request = new PageRequest();
        request.setPage(page);
        request.setOrder(order);
        request.setSort(sort);
        Map<String, Object> map = new HashMap<>();
        // The action map here always carries a defendant entry, whereas the other list view models
        // in this package send an empty map.
        map.put("defendant","");
        request.setAction(map);


        RetrofitClient.getInstance().create(MainApiService.class).getLitigationDocumentList(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider())) //请求与View周期同步
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<PageResponse<LitigationDocumentEntity>>() {
                    @Override
                    public void onResult(PageResponse<LitigationDocumentEntity> model) {
                        isLoading = false;
                        if (model != null){
                            // Any non-null response resets the page count the fragment compares
                            // against.
                            totalPages = model.getTotalPages();
                            if (model.getRecords() != null && model.getRecords().size() > 0){
                                // A page-1 response with records replaces the old rows, and every
                                // later page appends. An absent or empty record list changes
                                // nothing, on any page.
                                if (page == 1){
                                    litigationDftItemViewModels.clear();
                                }
                                for (int i = 0; i < model.getRecords().size(); i++) {
                                    LitigationDocumentEntity entity = model.getRecords().get(i);
                                    // Rows are built with this view model as parent, and the row
                                    // constructor splits each record's image field.
                                    LitigationDftItemViewModel itemViewModel = new LitigationDftItemViewModel(LitigationDocumentViewModel.this, entity);
                                    litigationDftItemViewModels.add(itemViewModel);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        isLoading = false;
                        // 失败的页在下次滑到底部时重新请求
                        if (page > 1) {
                            // Example: a failed page 2 sets page back to 1, so the next bottom
                            // scroll raises it to 2 and retries. Page never drops below 1.
                            page--;
                        }
                        // The base observer gets the error once isLoading and page are back in a
                        // consistent state.
                        super.onError(e);
                    }
                });

    }
}
