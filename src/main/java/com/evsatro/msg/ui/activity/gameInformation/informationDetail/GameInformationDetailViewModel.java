/*
 * Backs the game news detail screen with three independent requests keyed by the same article id.
 * pcArticleDetail stores the article and its formatted publish date, pcPopularAccounts fills
 * goodsDetailsEntityObservableList and fires popularAccounts, and pcRecommend turns related
 * articles into GameInformationRecommendItemViewModel rows shown through
 * gameInformationRecommendItemViewModelItemBinding. Each request is tied to the view model
 * lifecycle and uses the shared thread and error transformers. The BindingCommand fields at the
 * end open other screens by ARouter path.
 */
package com.evsatro.msg.ui.activity.gameInformation.informationDetail;

import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.uni.RoutingUni;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.core.bus.event.SingleLiveEvent;
import com.evsatro.core.entity.GoodsDetailsEntity;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.utils.DateUtils;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.msg.BR;
import com.evsatro.msg.R;
import com.evsatro.msg.base.MsgApiService;
import com.evsatro.msg.entity.GameInformationDetailEntity;
import com.evsatro.msg.entity.GameInformationListEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class GameInformationDetailViewModel extends BaseViewModel {

    // 详情信息
    public ObservableField<GameInformationDetailEntity> gameInformationDetailEntities = new ObservableField<>();
    // 加载完成回调
    public SingleLiveEvent detailLoadingCompleted = new SingleLiveEvent<>();
    // 热门账号
    public SingleLiveEvent popularAccounts = new SingleLiveEvent<>();
    // 热门账号集合
    public ObservableList<GameInformationHotAccountsItemViewModel> gameInformationHotAccountsItemViewModels = new ObservableArrayList<>();
    // 热门账号
    public ItemBinding<GameInformationHotAccountsItemViewModel> gameInformationHotAccountsItemViewModelItemBinding =
            ItemBinding.of(BR.viewModel, R.layout.item_game_information_hot_number_list);

    // 推荐资讯集合
    public ObservableList<GameInformationRecommendItemViewModel> gameInformationRecommendItemViewModels = new ObservableArrayList<>();
    // 推荐资讯
    public ItemBinding<GameInformationRecommendItemViewModel> gameInformationRecommendItemViewModelItemBinding =
            ItemBinding.of(BR.viewModel, R.layout.item_game_information_recommendation_list);
    /**
     * Publish date of the loaded article as yyyy.MM.dd, set only when the detail carries a
     * non-empty publishTime.
     */
    public ObservableField<String> time = new ObservableField<>();

    /**
     * Filled by pcPopularAccounts before popularAccounts fires, so a listener of that event sees
     * the complete list.
     */
    public ObservableList<GoodsDetailsEntity> goodsDetailsEntityObservableList = new ObservableArrayList<>();



    public GameInformationDetailViewModel(Application application) {
        super(application);
    }

    //详情
    public void pcArticleDetail(String id){
        // Loads one article by id. detailLoadingCompleted fires only for a non-null result. Errors
        // are shown to the user as a toast.
        Map map = new HashMap();
        // The article id is the only request parameter; the popular-account and recommendation
        // requests send the same "id" key.
        map.put("id", id);
        RetrofitClient.getInstance().create(MsgApiService.class)
                .pcArticleDetail(map)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换
                .subscribe(new ApiDisposableObserver<GameInformationDetailEntity>() {
                    @Override
                    public void onResult(GameInformationDetailEntity result) {
                        if (result != null) {
                            gameInformationDetailEntities.set(result);
                            if (!TextUtils.isEmpty(result.getPublishTime())){
                                // Converts the server date string to a timestamp and back,
                                // reformatting it into the dotted year.month.day form.
                                time.set(DateUtils.stampToDate(DateUtils.dateToStamp(result.getPublishTime())+"", "yyyy.MM.dd"));
                            }

                            // Fired after both fields are set, so listeners can read
                            // gameInformationDetailEntities and time straight away.
                            detailLoadingCompleted.call();
                        }
                    }
                });
    }
    /**
     * 热门账号
     */
    public void pcPopularAccounts(String id) {
        // Cleared before the request, so loading another id never appends to the earlier accounts,
        // even when the new reply is empty.
        goodsDetailsEntityObservableList.clear();
        Map map = new HashMap();
        map.put("id", id);
        RetrofitClient.getInstance().create(MsgApiService.class)
                .pcPopularAccounts(map)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换
                .subscribe(new ApiDisposableObserver<List<GoodsDetailsEntity>>() {
                    @Override
                    public void onResult(List<GoodsDetailsEntity> result) {
                        // An empty or null reply leaves the list empty and does not fire
                        // popularAccounts.
                        if (result == null || result.size() <= 0) {
                            return;
                        } else {
                            goodsDetailsEntityObservableList.addAll(result);
                            popularAccounts.call();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });



    }

    //推荐
    public void pcRecommend(String id){
        // Rows are cleared up front, and the bound list refreshes as each new row is added below.
        gameInformationRecommendItemViewModels.clear();
        Map map = new HashMap();
        map.put("id", id);
        RetrofitClient.getInstance().create(MsgApiService.class)
                .pcRecommend(map)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换
                .subscribe(new ApiDisposableObserver<List<GameInformationListEntity>>() {
                    @Override
                    public void onResult(List<GameInformationListEntity> result) {
                        if(result != null && result.size() > 0){
                            GameInformationRecommendItemViewModel model = null;
                            for(GameInformationListEntity entity: result){
                                // Each row keeps a reference to this view model and formats its
                                // own publish date in its constructor.
                                model = new GameInformationRecommendItemViewModel(GameInformationDetailViewModel.this, entity);
                                gameInformationRecommendItemViewModels.add(model);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }


    /**
     * Opens the goods game picker with jumpType 0 and isBack true, and a jumpFrom label naming
     * this screen as the source.
     */
    public BindingCommand btnAccountClick = new BindingCommand<>(() -> {
        //查看更多热门账号
        ARouter.getInstance().build("/goods/gamePickerSelect")
                .withInt("jumpType", 0)
                .withBoolean("isBack", true)
                .withString("jumpFrom", "咨询详情")
                .navigation();
    });

    //担保交易
    public BindingCommand btnGuaranteeClick = new BindingCommand<>(() -> {
        ARouter.getInstance().build("/other/IntermediaryGuarantee").navigation();
    });
    //帮我回收
    public BindingCommand btnRecoveryClick = new BindingCommand<>(() -> {
        ARouter.getInstance().build("/goods/SellerType")
                .withBoolean("isSale", false)
                .navigation();
    });
    //帮助
    public BindingCommand btnHelptClick = new BindingCommand<>(() -> {
        // Any exception while opening the help center is swallowed, so a failed tap leaves the
        // user on this screen.
        try {
            RoutingUni.getInstance().openTheHelpCenter(getContext());

        } catch (Exception e) {
            // 打开帮助中心失败时忽略
        }
    });

}
