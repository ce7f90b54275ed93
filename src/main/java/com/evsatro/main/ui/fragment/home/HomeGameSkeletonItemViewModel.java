/*
 * Ties an item to the HomeFragmentViewModel passed to the ItemViewModel base, and adds no fields
 * or behavior of its own.
 */
package com.evsatro.main.ui.fragment.home;

import com.evsatro.core.base.ItemViewModel;

public class HomeGameSkeletonItemViewModel extends ItemViewModel<HomeFragmentViewModel> {

    public HomeGameSkeletonItemViewModel(HomeFragmentViewModel viewModel) {
        super(viewModel);
    }
}
