/*
 * Supports the buyer bargain screen with four server calls that share one Retrofit pipeline:
 * saving the multi-item cancel setting, fetching the remaining count, fetching badge counts and
 * clearing badge counts. Each request puts its parameters in the action map of a CommonRequest and
 * uses the same lifecycle, scheduler and exception transformers. Badge counts are published twice,
 * as LiveData for the fragment and on a Messenger topic. Clearing a scene always ends by fetching
 * fresh counts.
 */
package com.evsatro.order.ui.activity.bargainNew.buyer;

import android.app.Application;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.evsatro.base.base.BaseApiService;
import com.evsatro.base.common.BargainStateEntity;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.core.bus.Messenger;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.SPUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.order.base.OrderApiService;
import com.evsatro.order.entity.BargainDotEntity;
import com.evsatro.order.entity.BargainSettingEntity;
import com.evsatro.order.entity.CleanDotEntity;
import com.evsatro.order.ui.dialog.BargainSettingNewDialogBuilder;

import java.util.HashMap;
import java.util.Map;

public class BuyerCenterViewModel extends BaseViewModel {
    /**
     * Bound in the layout through the viewModel variable, and set only from bargainInfoNewPub.
     */
    public ObservableField<Integer> remainderCount = new ObservableField<>();

    /**
     * Package-private so the fragment in the same package can observe it; bargainDot fills it.
     */
    MutableLiveData<BargainDotEntity> bargainDotEntityMutableLiveData = new MutableLiveData<>();

    /**
     * Opens the settings dialog with the stored context. The chosen boolean goes straight to
     * update, so the dialog itself never calls the server.
     */
    public BindingCommand bargainSetting = new BindingCommand(() -> new BargainSettingNewDialogBuilder(getContext())
            .title("当您同时对多个商品砍价时，\n其中一个商品砍价成功，其余\n商品是否取消砍价")
            .cancelText("取消")
            .sureText("保存")
            .setListener(status -> {
                update(status);
            }).build().show());

    public BuyerCenterViewModel(Application application) {
        super(application);
    }

    /**
     * Sends the setting under the "status" key. A toast appears only when the reply is non-null
     * and reports status true; errors go to the base observer's onError.
     */
    public void update(boolean status) {
        CommonRequest<Map<String, Object>> request = new CommonRequest<>();
        Map<String, Object> map = new HashMap<>();
        map.put("status", status);
        request.setAction(map);

        RetrofitClient.getInstance().create(OrderApiService.class)
                .update(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<BargainSettingEntity>() {
                    @Override
                    public void onResult(BargainSettingEntity bargainSettingEntity) {
                        if (bargainSettingEntity != null) {
                            if (bargainSettingEntity.isStatus()) {
                                Toaster.show("操作成功");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Sends an empty action map. A non-null reply sets remainderCount for the binding and also
     * stores the same value under the "remainderCount" key in SPUtils.
     */
    public void bargainInfoNewPub() {
        CommonRequest<Map<String, Object>> request = new CommonRequest<>();
        Map<String, Object> map = new HashMap<>();
        request.setAction(map);

        RetrofitClient.getInstance().create(BaseApiService.class)
                .bargainInfoNewPub(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<BargainStateEntity>() {
                    @Override
                    public void onResult(BargainStateEntity bargainStateEntity) {
                        if (bargainStateEntity != null) {
                            BuyerCenterViewModel.this.remainderCount.set(bargainStateEntity.getRemainderCount());
                            SPUtils.getInstance().put("remainderCount",bargainStateEntity.getRemainderCount());
                        }
                    }
                });
    }

    /**
     * Always sends buyer as true. A non-null reply is handed to the fragment's observer and also
     * broadcast on the counts topic.
     */
    public void bargainDot() {
        CommonRequest<Map<String, Object>> request = new CommonRequest<>();
        Map<String, Object> map = new HashMap<>();
        map.put("buyer", true);
        request.setAction(map);

        RetrofitClient.getInstance().create(OrderApiService.class)
                .bargainDot(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<BargainDotEntity>() {
                    @Override
                    public void onResult(BargainDotEntity bargainDotEntity) {
                        if (bargainDotEntity != null) {
                            // postValue works from any thread, so the LiveData update holds
                            // whichever scheduler delivers onResult.
                            bargainDotEntityMutableLiveData.postValue(bargainDotEntity);
                            Messenger.getDefault().send(bargainDotEntity, "main_bargain_buyer_tot_dot");
                        }
                    }
                });
    }

    /**
     * status fills the buyer key and type fills the scene key. The reply's content is ignored, and
     * any result starts bargainDot, so badges are read again after every clear; the fragment's tab
     * 3 click does this twice.
     */
    public void bargainDotClean(boolean status, String type) {
        CommonRequest<Map<String, Object>> request = new CommonRequest<>();
        Map<String, Object> map = new HashMap<>();
        map.put("buyer", status);
        map.put("scene", type);
        request.setAction(map);

        RetrofitClient.getInstance().create(OrderApiService.class)
                .bargainDotClean(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<CleanDotEntity>() {
                    @Override
                    public void onResult(CleanDotEntity cleanDotEntity) {
                        BuyerCenterViewModel.this.bargainDot();
                    }
                });
    }
}
