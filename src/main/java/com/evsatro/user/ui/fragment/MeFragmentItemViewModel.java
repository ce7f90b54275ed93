/*
 * Backs one user-centre module entry. It holds the module in an observable field for data binding
 * and, on click, opens the module's link in one of three ways chosen by its open type, using the
 * parent MeFragmentViewModel's context. getShareUrl fetches a share base address and opens the web
 * route with the given path appended.
 */
package com.evsatro.user.ui.fragment;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.base.BaseApiService;
import com.evsatro.base.common.ShareEntity;
import com.evsatro.base.common.UserCenterModulesEntiy;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.utils.OutLinkUtils;
import com.evsatro.core.base.ItemViewModel;
import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.RxUtils;

import java.util.List;

public class MeFragmentItemViewModel extends ItemViewModel<MeFragmentViewModel> {
    public ObservableField<UserCenterModulesEntiy> entity = new ObservableField<>();

    /**
     * Does nothing when the URL is empty or null. Type 2 opens an external browser, type 1 opens
     * inside the app and passes the module name, type 3 goes through jumpNativeInSide, and any
     * other type does nothing. entity must already be set, which the constructor does.
     */
    public BindingCommand itemIntent = new BindingCommand(() -> {
        if (!TextUtils.isEmpty(entity.get().getAppOpenUrl())) {
            switch (entity.get().getAppOpenType()) {
                case 2:
                    OutLinkUtils.jumpToBrowser(viewModel.getContext(), entity.get().getAppOpenUrl());
                    break;
                case 1:
                    OutLinkUtils.jumpInSide(viewModel.getContext(), entity.get().getAppOpenUrl(), entity.get().getName());
                    break;
                case 3:
                    OutLinkUtils.jumpNativeInSide(entity.get().getAppOpenUrl(), viewModel.getContext());
                    break;
                default:
                    break;
            }
        }

    });

    public MeFragmentItemViewModel(@NonNull MeFragmentViewModel viewModel, UserCenterModulesEntiy entiy) {
        super(viewModel);
        this.entity.set(entiy);
    }

    //获取分享链接
    private void getShareUrl(String url) {
        // The indicator is stopped in onResult before the empty check, so an empty list still
        // clears it.
        Loading.showLoading(viewModel.getContext());
        RetrofitClient.getInstance().create(BaseApiService.class)
                .shareUrl()
                .compose(RxUtils.bindToLifecycle(viewModel.getContext()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<ShareEntity>>() {
                    @Override
                    public void onResult(List<ShareEntity> entity) {
                        Loading.stopLoading();
                        if (entity == null || entity.size() == 0) return;
                        // Only the first share entry is used, and its URL string is concatenated
                        // directly with url, with no separator added.
                        ARouter.getInstance().build("/other/Web").withString("url", entity.get(0).getUrl() + url).navigation();
                    }
                });
    }
}
