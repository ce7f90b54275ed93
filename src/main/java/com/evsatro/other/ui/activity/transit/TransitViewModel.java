/*
 * View model with no state of its own, giving the transit screen its required type and passing the
 * Application to the base.
 */
package com.evsatro.other.ui.activity.transit;

import android.app.Application;

import androidx.annotation.NonNull;

import com.evsatro.core.base.BaseViewModel;

public class TransitViewModel extends BaseViewModel {


    public TransitViewModel(@NonNull Application application) {
        super(application);
    }
}
