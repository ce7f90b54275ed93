/*
 * ViewModel for the server-region step of choosing a game. `treeGameProperTies` loads the
 * attribute tree for the game in `entity`, and `gameConfig` decides whether the Xiaomi-transfer
 * toggle is shown. `getScreenshots` sends the chosen values with the toggle state and publishes
 * the returned list. Results reach the view through `uc` events and `screenshotsEntityLiveData`,
 * and button taps arrive through the `BindingCommand` fields. `entity` must hold a game before the
 * tree is requested.
 */
package com.evsatro.goods.ui.activity.picker.serverregion;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.common.GameEntity;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.core.bus.event.SingleLiveEvent;
import com.evsatro.core.http.ResponseThrowable;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.goods.base.GoodsApiService;
import com.evsatro.goods.entity.CommonEntity;
import com.evsatro.goods.entity.GameServiceTreeEntity;
import com.evsatro.goods.entity.PrePropertyEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 用于选游戏,游戏服务器信息
 */
public class ServerRegionPickerViewModel extends BaseViewModel {

    /**
     * 0 equals `View.VISIBLE`.
     */
    public ObservableField<Integer> reSelectVisibility = new ObservableField<>(0);

    public ObservableField<GameEntity> entity = new ObservableField<>();

    /**
     * Fixed catalogue id sent with both the tree request and the pre-property request.
     */
    private long goodsCatalogueId = 6;

    public ServerRegionPickerViewModel(@NonNull Application application) {
        super(application);
    }

    public UIChangeObservable uc = new UIChangeObservable();

    /**
     * Single-fire events for the view; `loadingGameTree` carries an empty string on success or an
     * error message on failure.
     */
    public class UIChangeObservable {
        //游戏属性树形结构数据
        public SingleLiveEvent loadingGameTree = new SingleLiveEvent<String>();
        public SingleLiveEvent xiaomi = new SingleLiveEvent();//小米转区
        public SingleLiveEvent next = new SingleLiveEvent();//下一步
    }

    /**
     * Replaced only by a non-empty response, so an empty result keeps the previous list.
     */
    public List<GameServiceTreeEntity> serviceTreeEntities = new ArrayList<>();

    /**
     * Closes the screen so the user can start over.
     */
    public BindingCommand reSelectClick = new BindingCommand(() -> {
        finish();
    });

    /**
     * 8 equals `View.GONE`; the toggle stays hidden unless `gameConfig` reports the transfer as
     * enabled.
     */
    public ObservableField<Integer> xiaomiVisibility = new ObservableField<>(8);
    public boolean isXiaomi = false ;

    /**
     * Flips the flag first, so observers of `uc.xiaomi` see the new value; `getScreenshots` sends
     * it as `isXiaomiTransfer`.
     */
    public BindingCommand xiaomiClick = new BindingCommand<>(() -> {
        isXiaomi = !isXiaomi;
        uc.xiaomi.call();
    });

    public BindingCommand nextClick = new BindingCommand<>(() -> {
        uc.next.call();
    });

    /**
     * Opens the feedback screen through its ARouter route.
     */
    public BindingCommand feedbackClick = new BindingCommand<>(() -> {
        ARouter.getInstance()
                .build("/other/ProblemFeedback")
                .navigation();
    });



    /**
     * Calls `entity.get().getId()`, so `entity` must be set before this runs.
     */
    public void treeGameProperTies() {
        CommonRequest httpRequest = new CommonRequest();
        HashMap<String, Object> map = new HashMap<>();
        map.put("gameId", entity.get().getId());
        map.put("goodsCatalogueId", goodsCatalogueId);
        httpRequest.setAction(map);
        RetrofitClient.getInstance()
                .create(GoodsApiService.class)
                .treeGameProperTiesV2(httpRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider())) //请求与View周期同步
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())// 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .subscribe(new ApiDisposableObserver<List<GameServiceTreeEntity>>() {
                    @Override
                    public void onResult(List<GameServiceTreeEntity> list) {
                        if (list != null && list.size() > 0){
                            serviceTreeEntities = list ;
                        }
                        // Fires even for an empty response; an empty string tells observers the
                        // load succeeded.
                        uc.loadingGameTree.setValue("");

                    }

                    @Override
                    public void onError(Throwable e) {
                        String message = "网络异常，请检查网络连接后重试！";
                        // A server error supplies its own message; any other failure keeps the
                        // default network-error text.
                        if (e instanceof ResponseThrowable) {
                            message = ((ResponseThrowable) e).message;
                        }
                        uc.loadingGameTree.setValue(message);
                    }
                });
    }

    /**
     * Only ever switches the toggle to visible; a disabled config or a failure leaves the previous
     * visibility as it was.
     */
    public void gameConfig(long gameId){
        CommonRequest httpRequest = new CommonRequest();
        HashMap<String, Object> map = new HashMap<>();
        map.put("gameId", gameId);
        httpRequest.setAction(map);
        RetrofitClient.getInstance()
                .create(GoodsApiService.class)
                .gameConfig(httpRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider())) //请求与View周期同步
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())// 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .subscribe(new ApiDisposableObserver<CommonEntity>() {
                    @Override
                    public void onResult(CommonEntity commonEntity) {
                        if(commonEntity.isEnableXiaomiTransfer()){
                            xiaomiVisibility.set(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });

    }

    public MutableLiveData<List<PrePropertyEntity>> screenshotsEntityLiveData = new MutableLiveData<>();
    /**
     * `gamePriceId` is sent under the key "gameId". Values are numbered from 1, so [4, 7] becomes
     * single1=4 and single2=7, and a null or empty list sends no single keys.
     */
    public void getScreenshots(long gamePriceId,List<Integer> values){
        CommonRequest httpRequest = new CommonRequest();
        HashMap<String, Object> map = new HashMap<>();
        map.put("gameId", gamePriceId);
        map.put("isXiaomiTransfer", isXiaomi);
        map.put("goodsCatalogueId", goodsCatalogueId);
        if (CollectionUtil.isNotEmpty(values)){
            for (int i = 0; i < values.size(); i++) {
                int index = i + 1;
                map.put("single"+index, values.get(i));
            }
        }
        httpRequest.setAction(map);
        RetrofitClient.getInstance()
                .create(GoodsApiService.class)
                .getPreProperty(httpRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider())) //请求与View周期同步
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())// 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .subscribe(new ApiDisposableObserver<List<PrePropertyEntity>>() {
                    @Override
                    public void onResult(List<PrePropertyEntity> prePropertyEntities) {

                        // Only a non-empty result is posted, so an empty reply or an error leaves
                        // observers without any update.
                        if (CollectionUtil.isNotEmpty(prePropertyEntities)){
                            screenshotsEntityLiveData.postValue(prePropertyEntities);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        }

                });
    }
}
