/*
 * Backs the two buttons of the success screen. The activity must call setCommitEntity before
 * details runs, because details reads the work order number from that entity and passes it to
 * /order/AfterSaleDetails. finish routes to /order/AfterSale. details closes this screen before it
 * navigates, while finish closes it after navigating.
 */
package com.evsatro.order.ui.activity.aftersale;

import android.app.Application;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.order.entity.AfterSaleCommitEntity;

public class AfterSaleApplySuccessViewModel extends BaseViewModel {

    private AfterSaleCommitEntity commitEntity;

    public void setCommitEntity(AfterSaleCommitEntity commitEntity) {
        this.commitEntity = commitEntity;
    }







    public AfterSaleApplySuccessViewModel(@NonNull final Application application) {
        super(application);
    }


    public BindingCommand details = new BindingCommand(() -> {
        finish();
        ARouter.getInstance()
                .build("/order/AfterSaleDetails")
                .withString("workOrderNo",commitEntity.getWorkOrderNo())
                .navigation();
    });

    public BindingCommand finish = new BindingCommand(() -> {
        ARouter.getInstance()
                .build("/order/AfterSale")
                .navigation();
        finish();
    });


}
