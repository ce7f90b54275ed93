/*
 * Row model for the bill detail list, holding one observable text value that its layout can bind.
 */
package com.evsatro.other.ui.activity.wallet.billDetail;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.evsatro.core.base.ItemViewModel;

public class BillDetailItemViewModel extends ItemViewModel<BillDetailViewModel> {

    public ObservableField<String> enity = new ObservableField<>();

    public BillDetailItemViewModel(@NonNull BillDetailViewModel viewModel) {
        super(viewModel);
    }
}
