/*
 * Holds only the parent ServiceOrderViewModel, giving a list row with no data of its own.
 */
package com.evsatro.order.ui.fragment.serviceOrder;

import com.evsatro.core.base.ItemViewModel;

public class ServiceOrderNoMoreItemViewModel extends ItemViewModel<ServiceOrderViewModel> {

    public ServiceOrderNoMoreItemViewModel(ServiceOrderViewModel viewModel) {
        super(viewModel);
    }
}
