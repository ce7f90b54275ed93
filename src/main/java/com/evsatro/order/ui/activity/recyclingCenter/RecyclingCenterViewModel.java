/*
 * View model for the recycling center screen; it only passes the Application to BaseViewModel.
 */
package com.evsatro.order.ui.activity.recyclingCenter;

import android.app.Application;

import com.evsatro.core.base.BaseViewModel;

public class RecyclingCenterViewModel extends BaseViewModel {

    public RecyclingCenterViewModel(Application application) {
        super(application);
    }

}
