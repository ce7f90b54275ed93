/*
 * Loads yesterday's deal data for the leaderboard screen and turns it into state the layout binds
 * to: a total amount, a date and weekday label, and a list of row view models. Each fetch clears
 * the rows and runs the request through lifecycle, thread and error transformers. It then posts 1,
 * 2 or 3 to contentType, which LeaderBoardActivity maps to content, empty or error. The buy
 * command opens the game picker route.
 */
package com.evsatro.main.ui.activity.leaderboard;

import android.annotation.SuppressLint;
import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.common.YesterdayDealEntity;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.core.bus.event.SingleLiveEvent;
import com.evsatro.core.http.ResponseThrowable;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.utils.DateUtils;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.main.BR;
import com.evsatro.main.R;
import com.evsatro.main.base.MainApiService;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

@SuppressLint("CheckResult")
public class LeaderBoardViewModel extends BaseViewModel {

    public ObservableField<String> lastTime = new ObservableField<>();
    //周几
    public ObservableField<String> weekStr = new ObservableField<>();
    /**
     * One-shot event carrying the result code; the activity observes it and casts the value to
     * Integer.
     */
    public SingleLiveEvent contentType = new SingleLiveEvent();
    /**
     * Each row binds its LeaderBoardItemViewModel to the layout variable viewModel of
     * item_leader_board.
     */
    public ItemBinding<LeaderBoardItemViewModel> leaderBoardItemViewModelItemBinding = ItemBinding.of(BR.viewModel, R.layout.item_leader_board);
    public ObservableList<LeaderBoardItemViewModel> leaderBoardItemViewModels = new ObservableArrayList<>();

    //昨日总成交额
    public ObservableField<Integer> totalTransaction = new ObservableField<>();

    public LeaderBoardViewModel(@NonNull Application application) {
        super(application);
        // Both labels are computed once, when the view model is created, not on each fetch.
        lastTime.set(DateUtils.getLastDay());
        weekStr.set(DateUtils.getDayofWeek(DateUtils.getLastDayCommon()));
    }

    //获取昨日数据
    public void getYesterdayData() {
        // Clearing first keeps a retry from the error state from appending a second copy of the
        // rows.
        leaderBoardItemViewModels.clear();
        RetrofitClient.getInstance().create(MainApiService.class).getYesterdayData()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider())) //请求与View周期同步
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())   // 网络错误的异常转换
                .subscribe(new ApiDisposableObserver<YesterdayDealEntity>() {
                    @Override
                    public void onResult(YesterdayDealEntity result) {
                        if (result != null) {
                            // Any non-null result counts as content, even when games is null or
                            // empty; the list then stays empty.
                            contentType.setValue(1);
                            totalTransaction.set(result.getTotalTransaction());
                            if (result.getGames() != null && result.getGames().size() > 0) {
                                // The loop index becomes the row's rank, so the order of games in
                                // the response decides which rows get medals. For example, the
                                // third game gets position 2 and rank "3".
                                for (int x = 0; x < result.getGames().size(); x++) {
                                    LeaderBoardItemViewModel leaderBoardItemViewModel = new LeaderBoardItemViewModel(LeaderBoardViewModel.this, x, result.getGames().get(x));
                                    leaderBoardItemViewModels.add(leaderBoardItemViewModel);
                                }
                            }
                        } else {
                            //暂无相关数据
                            contentType.setValue(2);

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        //出现异常
                        contentType.setValue(3);
                        // Only a ResponseThrowable supplies its own message here; any other error
                        // logs a fixed network text.
                        Log.e("出错了", e instanceof ResponseThrowable ? ((ResponseThrowable) e).message : "网络异常，请检查网络连接后重试！");
                    }

                });
    }

    //去买买买
    public BindingCommand buyClick = new BindingCommand(() -> {
        //跳到游戏选择页
        ARouter.getInstance().build("/goods/gamePickerSelect")
                .withInt("jumpType",0)
                .withBoolean("isBack", true)
                .withString("jumpFrom", "昨日成交榜")
                .navigation();

    });
}
