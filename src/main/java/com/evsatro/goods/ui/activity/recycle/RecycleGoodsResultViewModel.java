/*
 * Holds the goods number and the three button commands for the result screen. release only runs
 * backSellTypeActivity. status runs it and then opens the recycling-centre detail route with the
 * goods number. home asks AppManager to go back home and sends the value 1 under the home-fragment
 * switch token.
 */
package com.evsatro.goods.ui.activity.recycle;

import android.app.Application;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.core.base.AppManager;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.core.bus.Messenger;
import com.evsatro.goods.ui.activity.picker.GamePickerActivity;
import com.evsatro.goods.ui.activity.picker.serverregion.ServerRegionPickerActivity;

public class RecycleGoodsResultViewModel extends BaseViewModel {
    private String goodsNo;
    public BindingCommand release = new BindingCommand<>(() ->
    {
        backSellTypeActivity();
    });

    public BindingCommand status = new BindingCommand<>(() ->
    {
        backSellTypeActivity();
        // goodsNo is read when the command runs, so setGoodsNo must be called first or the extra
        // is null.
        ARouter.getInstance().build("/order/RecyclingCenterDetail").withString("goodsNo", goodsNo).navigation();

    });
    public BindingCommand home = new BindingCommand<>(() ->
    {
        AppManager.getAppManager().backHome();
        // Listeners registered on this token receive the value 1 after the return home.
        Messenger.getDefault().send(1, "main_home_fragment_switch_messenger");
    });

    public RecycleGoodsResultViewModel(@NonNull Application application) {
        super(application);
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
    }

    /**
     * Asks AppManager to finish the current activity first, then the recycle screen, the
     * server-region picker and the game picker, in that order.
     */
    public void backSellTypeActivity() {
        AppManager.getAppManager().finishActivity();
        AppManager.getAppManager().finishActivity(RecycleGoodsActivity.class);
        AppManager.getAppManager().finishActivity(ServerRegionPickerActivity.class);
        AppManager.getAppManager().finishActivity(GamePickerActivity.class);
    }
}
