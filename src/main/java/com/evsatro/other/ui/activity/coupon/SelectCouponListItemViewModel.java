/*
 * Item view model for data binding that holds one JobListEntity in an observable field, is tied to
 * the parent SelectCouponViewModel and keeps the context it was built with.
 */
package com.evsatro.other.ui.activity.coupon;

import android.content.Context;

import androidx.databinding.ObservableField;

import com.evsatro.core.base.ItemViewModel;
import com.evsatro.other.enity.JobListEntity;

public class SelectCouponListItemViewModel extends ItemViewModel<SelectCouponViewModel> {
    public ObservableField<JobListEntity> enity = new ObservableField<>();

    private Context mContext;

    public SelectCouponListItemViewModel(Context context, SelectCouponViewModel viewModel, JobListEntity enity) {
        super(viewModel);
        this.enity.set(enity);
        this.mContext = context;
    }


}
