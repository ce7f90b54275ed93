/*
 * Holds no state or logic; it only passes the Application to BaseViewModel so the routing debug
 * screen has a view model to bind.
 */
package com.evsatro.user.ui.activity.testview;

import android.app.Application;

import com.evsatro.core.base.BaseViewModel;

public class RoutingViewViewModel extends BaseViewModel {
    public RoutingViewViewModel(Application application) {
        super(application);
    }
}
