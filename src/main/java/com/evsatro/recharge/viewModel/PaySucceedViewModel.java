package com.evsatro.recharge.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;

/**
 * The pay success page reads the paid order as the order detail page does (orderNo, entity and
 * the orderDetailsLoading event after rechargeDetail()).
 */
public class PaySucceedViewModel extends RechargeOrderDetailViewModel {

    public PaySucceedViewModel(@NonNull Application application) {
        super(application);
    }
}
