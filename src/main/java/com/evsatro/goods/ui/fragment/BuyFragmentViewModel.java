/*
 * ViewModel for BuyFragment that adds nothing to BaseViewModel.
 */
package com.evsatro.goods.ui.fragment;

import android.app.Application;

import com.evsatro.core.base.BaseViewModel;

public class BuyFragmentViewModel extends BaseViewModel {
    public BuyFragmentViewModel(Application application) {
        super(application);
    }
}
