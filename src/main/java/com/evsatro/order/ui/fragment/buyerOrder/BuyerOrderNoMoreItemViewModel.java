/*
 * Item view model that holds only its owning BuyerOrderViewModel and has no state of its own.
 */
package com.evsatro.order.ui.fragment.buyerOrder;

import com.evsatro.core.base.ItemViewModel;

public class BuyerOrderNoMoreItemViewModel extends ItemViewModel<BuyerOrderViewModel> {
    public BuyerOrderNoMoreItemViewModel(BuyerOrderViewModel viewModel) {
        super(viewModel);
    }
}
