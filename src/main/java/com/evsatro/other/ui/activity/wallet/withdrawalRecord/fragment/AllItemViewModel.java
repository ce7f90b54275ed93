/*
 * Item-level view model holding one string for a row to bind and a click command that opens the
 * /other/WithdrawalDetail route through ARouter without passing any data.
 */
package com.evsatro.other.ui.activity.wallet.withdrawalRecord.fragment;

import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.core.base.ItemViewModel;
import com.evsatro.core.binding.command.BindingCommand;

public class AllItemViewModel extends ItemViewModel<AllViewModel> {
    public ObservableField<String> enity=new ObservableField<>();
    public BindingCommand clickDetail=new BindingCommand<>(() -> ARouter.getInstance().build("/other/WithdrawalDetail").navigation());
    public AllItemViewModel(AllViewModel viewModel,String str) {
        super(viewModel);
        enity.set(str);
    }
}
