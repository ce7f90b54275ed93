/*
 * Holds the user's phone number in an observable field for data binding, read once from
 * PanZhiUtils when the view model is constructed.
 */
package com.evsatro.other.ui.activity.wallet.withdrawalRecord;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.core.base.BaseViewModel;

public class WithdrawaViewModel extends BaseViewModel {
    public ObservableField<String> mPhone;
    public WithdrawaViewModel(Application application) {
        super(application);
        mPhone=new ObservableField<>();
        mPhone.set(PanZhiUtils.getPhone());
    }
}
