/*
 * Fetches the game news categories from MsgApiService and publishes them through listTitleType,
 * which GameInformationManagerActivity observes to build its tabs. The request is tied to the view
 * model's lifecycle provider, runs through the shared thread and error transformers, and ignores
 * failures.
 */
package com.evsatro.msg.ui.activity.gameInformation;

import android.app.Application;

import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.bus.event.SingleLiveEvent;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.msg.base.MsgApiService;
import com.evsatro.msg.entity.GameInformationTypeEntity;

import java.util.List;

public class GameInformationViewModel extends BaseViewModel {

    //分类标题
    public SingleLiveEvent listTitleType = new SingleLiveEvent<>();

    public GameInformationViewModel(Application application) {
        super(application);
    }




    //游戏资讯分类
    public void gameInformationType(){
        RetrofitClient.getInstance().create(MsgApiService.class)
                .gameInformationType()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换
                .subscribe(new ApiDisposableObserver<List<GameInformationTypeEntity>>() {
                    @Override
                    public void onResult(List<GameInformationTypeEntity> result) {
                        // A null or empty reply emits nothing, so no tab strip is built from an
                        // empty category list.
                        if (result != null && result.size() > 0){
                            listTitleType.setValue(result);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }



}
