package com.evsatro.order.ui.activity.bargainNew.seller;

import android.app.Application;

import androidx.annotation.NonNull;

import com.evsatro.core.base.BaseViewModel;

/**
 * View model of the seller tab of the bargain center. The tab's lists and counts are loaded by
 * its pages (SellerAllViewModel); this one only carries the context.
 */
public class SellerCenterViewModel extends BaseViewModel {

    public SellerCenterViewModel(@NonNull Application application) {
        super(application);
    }
}
