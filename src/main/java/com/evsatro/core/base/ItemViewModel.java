package com.evsatro.core.base;

import androidx.annotation.NonNull;

/**
 * View model of one list item, holding the screen's view model.
 */
public class ItemViewModel<VM extends BaseViewModel> {

    protected VM viewModel;

    public ItemViewModel(@NonNull VM viewModel) {
        this.viewModel = viewModel;
    }
}
