package com.evsatro.main.ui.activity.leaderboard.tradingdetail;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.common.YesterdayGameEntity;
import com.evsatro.base.track.GoodsListEventUtils;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.binding.command.BindingCommand;

/**
 * Backs the trade detail screen. The activity stores the routed entity and the isFinish flag here.
 * When isFinish is true, the buy command closes the screen; otherwise it records a click location
 * and opens the goods list for the entity's game id.
 */
public class TradetailViewModel extends BaseViewModel {
    public ObservableField<YesterdayGameEntity> entity = new ObservableField<>();
    public ObservableField<Boolean> isFinish = new ObservableField<>(false);

    public TradetailViewModel(@NonNull Application application) {
        super(application);
    }
    public void locaData(YesterdayGameEntity entity){
        this.entity.set(entity);
    }
    public BindingCommand buyClick = new BindingCommand(() -> {
        if (isFinish.get()) {
            finish();
        } else {
            GoodsListEventUtils.setGoodListClickLocation("成交数据游戏页");
            // entity must have been set through locaData, or get() returns null here.
            long gameID =entity.get().getGameId();
            ARouter.getInstance().build("/goods/GoodsList").withLong("gameId", gameID).navigation();

        }

    });
}
