/*
 * Fetches the live list and keeps at most its first two entries in two observable slots, one
 * behind each of two button commands. Each command opens its slot's link address in the browser,
 * and does nothing while the slot or its address is missing. A null or empty response leaves both
 * slots as they were. No request-state flag is kept, and errors go to the base observer's
 * handling.
 */
package com.evsatro.main.ui.activity.recovery.fragment;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.base.utils.OutLinkUtils;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.main.base.MainApiService;
import com.evsatro.main.entity.LiveListEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiveRetrievalViewModel extends BaseViewModel {

    /**
     * Holds the first entry of the response, which watchLive reads.
     */
    public ObservableField<LiveListEntity> liveListEntities1 = new ObservableField<>();
    /**
     * Holds the second entry, which dynamicState reads. It stays as it was when fewer than two
     * entries arrive.
     */
    public ObservableField<LiveListEntity> liveListEntities2 = new ObservableField<>();

    public LiveRetrievalViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 观看直播
     */
    public BindingCommand watchLive = new BindingCommand(() -> {
        // Each check must pass, so a tap before the response arrives, or on an entry with no
        // address, is ignored.
        if (liveListEntities1 != null && liveListEntities1.get() != null && liveListEntities1.get().getLinkAddress() != null){
            OutLinkUtils.jumpToBrowser(getContext(), liveListEntities1.get().getLinkAddress());
        }
    });

    /**
     * 观看动态
     */
    public BindingCommand dynamicState = new BindingCommand(() -> {
        // Same guards as watchLive, applied to the second slot.
        if (liveListEntities2 != null && liveListEntities2.get() != null && liveListEntities2.get().getLinkAddress() != null){
            OutLinkUtils.jumpToBrowser(getContext(), liveListEntities2.get().getLinkAddress());
        }

    });

    /**
     * 获取直播信息
     */
    public void getLiveList(){
        // Not paged: the request carries only an empty action map.
        CommonRequest<Map<String, Object>> request = new CommonRequest();
        Map<String, Object> map = new HashMap<>();
        request.setAction(map);
        RetrofitClient.getInstance().create(MainApiService.class).getLiveList(request).compose(RxUtils.bindToLifecycle(getLifecycleProvider())) //请求与View周期同步
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<LiveListEntity>>() {
                    @Override
                    public void onResult(List<LiveListEntity> model) {
                        // Example: three entries put the first in slot 1 and the second in slot 2,
                        // and the third is dropped. One entry fills slot 1 only.
                        if (model != null && model.size() > 0){
                            if (model.size() == 1){
                                liveListEntities1.set(model.get(0));
                            }
                            if (model.size() > 1){
                                liveListEntities1.set(model.get(0));
                                liveListEntities2.set(model.get(1));
                            }


                        }
                    }
                });
    }
}
