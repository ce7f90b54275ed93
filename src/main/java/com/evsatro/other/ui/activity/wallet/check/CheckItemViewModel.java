/*
 * Row model for the check list that stores the given string in an observable field at
 * construction.
 */
package com.evsatro.other.ui.activity.wallet.check;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.evsatro.core.base.ItemViewModel;

public class CheckItemViewModel extends ItemViewModel<CheckViewModel> {

    public ObservableField<String> enity = new ObservableField<>();

    public CheckItemViewModel(@NonNull CheckViewModel viewModel, String s) {
        super(viewModel);
        this.enity.set(s);
    }

}
