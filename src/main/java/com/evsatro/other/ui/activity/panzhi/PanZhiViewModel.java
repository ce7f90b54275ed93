/*
 * Holds no state of its own and only passes the application to BaseViewModel.
 */
package com.evsatro.other.ui.activity.panzhi;

import android.app.Application;

import com.evsatro.core.base.BaseViewModel;

public class PanZhiViewModel extends BaseViewModel {
    public PanZhiViewModel(Application application) {
        super(application);
    }
}
