/*
 * Checks whether the game bound in PanZhiUtils is among the games the server returns. loadGameItem
 * sends an empty action. isHaveGame then receives the matching GameEntity, or null when no id
 * matches, the list is empty or the request fails.
 */
package com.evsatro.auction.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.evsatro.auction.base.AuctionApiService;
import com.evsatro.base.common.GameEntity;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.RxUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AuctionListViewModel extends BaseViewModel {
    public MutableLiveData<GameEntity> isHaveGame = new MutableLiveData<>();

    public AuctionListViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 获取游戏列表
     */
    public void loadGameItem() {

        Map<String, Object> map = new HashMap<>();

        CommonRequest<Object> commonRequest = new CommonRequest<>();
        commonRequest.setAction(map);

        RetrofitClient.getInstance().create(AuctionApiService.class)
                .allGameByRecycle(commonRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<GameEntity>>() {
                    @Override
                    public void onResult(List<GameEntity> cateForApps) {
                        // The bound game's id, read as a long, is compared with each entry's id.
                        long bindGame = PanZhiUtils.getBindingGame().getLongValue("id");
                        if (CollectionUtil.isNotEmpty(cateForApps)) {
                            for (GameEntity gameEntity : cateForApps) {
                                // The first match is posted and the return stops the scan, so
                                // later entries with the same id are ignored.
                                if (gameEntity.getId() == bindGame) {
                                    isHaveGame.postValue(gameEntity);
                                    return;
                                }
                            }
                            // Reached only when the loop found no match.
                            isHaveGame.postValue(null);
                        } else {
                            isHaveGame.postValue(null);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // A failed request is reported the same way as no match, so observers
                        // cannot tell the two apart.
                        isHaveGame.postValue(null);
                    }
                });
    }
}
