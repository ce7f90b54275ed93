/*
 * Empty view model for the bargain center screen; it only passes the Application to BaseViewModel.
 */
package com.evsatro.order.ui.activity.bargainCenter;

import android.app.Application;

import com.evsatro.core.base.BaseViewModel;

public class BargainCenterViewModel  extends BaseViewModel {

    public BargainCenterViewModel(Application application) {
        super(application);
    }
}
