/*
 * Backs the goods category selection screen by fetching one game's details and a publishing flow
 * from the server. Each result goes into an observable field, and then a one-shot event in uc
 * fires so the screen can react. getGameInfo shows a loading indicator, wraps the game id in a
 * CommonRequest and keeps the first game returned. publishFlowGeneral posts the game and catalogue
 * ids as a plain map. The events carry no data, so observers read gameEntity or publishFlowEntity
 * after the event fires.
 */
package com.evsatro.goods.ui.activity.release;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.evsatro.base.base.BaseApiService;
import com.evsatro.base.common.GameEntity;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.bus.event.SingleLiveEvent;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.goods.base.GoodsApiService;
import com.evsatro.goods.entity.PublishFlowEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @ClassName SelectGoodsCategoryViewModel
 * @Description 商品目录选择页ViewModel
 */
public class SelectGoodsCategoryViewModel extends BaseViewModel {

  //游戏信息封装类
  public ObservableField<GameEntity> gameEntity = new ObservableField<>();

  /**
   * Holds the last flow returned by publishFlowGeneral and stays unset until a non-null result
   * arrives.
   */
  public ObservableField<PublishFlowEntity> publishFlowEntity = new ObservableField<>();

  //封装一个界面发生改变的观察者
  public UIChangeObservable uc = new UIChangeObservable();

  public class UIChangeObservable {
    //获取游戏信息完成
    public SingleLiveEvent gameInfoFinishLoading = new SingleLiveEvent();
    //发布流程完成
    public SingleLiveEvent publishFlowGeneralFinishLoading = new SingleLiveEvent();
  }

  public SelectGoodsCategoryViewModel(Application application) {
    super(application);
  }

  /**
   * 获取游戏信息
   *
   * @param gameId
   */
  public void getGameInfo(long gameId) {
    // The loading dialog needs a context; without one the request still runs, and stopLoading is
    // still called on result or error.
    if (getContext() != null) {
      Loading.showLoading(getContext());
    }

    Map<String, Object> map = new HashMap<>();
    map.put("gameId", gameId);
    CommonRequest<Map<String, Object>> commonRequest = new CommonRequest<>();
    commonRequest.setAction(map);

    RetrofitClient.getInstance().create(BaseApiService.class)
        .allGame(commonRequest)
        .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
        .compose(RxUtils.schedulersTransformer()) //线程调度
        .compose(RxUtils.exceptionTransformer())
        .subscribe(new ApiDisposableObserver<List<GameEntity>>() {
          @Override
          public void onResult(List<GameEntity> gameInfoEntities) {
            Loading.stopLoading();

            // A null or empty list counts as bad data: gameEntity keeps its old value, no event
            // fires, and the screen only sees the toast.
            if (gameInfoEntities != null && gameInfoEntities.size() > 0) {
              gameEntity.set(gameInfoEntities.get(0));
              uc.gameInfoFinishLoading.call();
            } else {
              Toaster.showShort("数据异常");
            }
          }

          @Override
          public void onError(Throwable e) {
            Loading.stopLoading();
          }
        });
  }

  /**
   * 商品发布流程
   */
  public void publishFlowGeneral(
      long gameId,
      int goodsCatalogueId,
      int goodsSubCatalogueId) {
    Map<String, Object> map = new HashMap<>();
    map.put("gameId", gameId);
    map.put("goodsCatalogueId", goodsCatalogueId);
    map.put("goodsSubCatalogueId", goodsSubCatalogueId);

    // Unlike getGameInfo, this chain has no lifecycle binding, no loading indicator and no onError
    // override, so a failure leaves publishFlowEntity unchanged and fires no event.
    RetrofitClient.getInstance().create(GoodsApiService.class)
        .publishFlowGeneral(map)
        .compose(RxUtils.schedulersTransformer()) //线程调度
        .compose(RxUtils.exceptionTransformer())
        .subscribe(new ApiDisposableObserver<PublishFlowEntity>() {
          @Override
          public void onResult(PublishFlowEntity publishFlowEntity1) {
            // A null body is ignored, so publishFlowGeneralFinishLoading fires only when there is
            // a flow to read.
            if (publishFlowEntity1 != null) {
              publishFlowEntity.set(publishFlowEntity1);
              uc.publishFlowGeneralFinishLoading.call();
            }
          }
        });
  }
}
