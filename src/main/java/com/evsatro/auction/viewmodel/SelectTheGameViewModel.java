/*
 * Holds no state or requests; it only hands the Application to BaseViewModel.
 */
package com.evsatro.auction.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.evsatro.core.base.BaseViewModel;

public class SelectTheGameViewModel extends BaseViewModel {

    public SelectTheGameViewModel(@NonNull Application application) {
        super(application);
    }
}
