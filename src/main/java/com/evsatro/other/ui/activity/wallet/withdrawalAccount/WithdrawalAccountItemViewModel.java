/*
 * Wraps one string in an observable field for a row tied to WithdrawalAccountViewModel.
 */
package com.evsatro.other.ui.activity.wallet.withdrawalAccount;

import androidx.databinding.ObservableField;

import com.evsatro.core.base.ItemViewModel;

public class WithdrawalAccountItemViewModel extends ItemViewModel<WithdrawalAccountViewModel> {

    /**
     * Set once in the constructor; it is package-private, so only this package can read it.
     */
    ObservableField<String> enity;

    public WithdrawalAccountItemViewModel(WithdrawalAccountViewModel viewModel, String data) {
        super(viewModel);
        enity = new ObservableField<>();
        enity.set(data);
    }
}
