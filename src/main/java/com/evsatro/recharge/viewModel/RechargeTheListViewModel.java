/*
 * A view model that only passes the application to BaseViewModel and adds no state or requests of
 * its own.
 */
package com.evsatro.recharge.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.evsatro.core.base.BaseViewModel;

public class RechargeTheListViewModel extends BaseViewModel {
    public RechargeTheListViewModel(@NonNull Application application) {
        super(application);
    }
}
