/*
 * Empty view model for the service order screen; it only passes the application to its base class.
 */
package com.evsatro.order.ui.activity.serviceOrder;

import android.app.Application;

import com.evsatro.core.base.BaseViewModel;

/**
 *  功能：订单
 */

public class ServiceOrdersViewModel extends BaseViewModel {


    public ServiceOrdersViewModel(Application application) {
        super(application);

    }

}
