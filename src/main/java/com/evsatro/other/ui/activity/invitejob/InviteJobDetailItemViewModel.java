/*
 * Turns one JobDetailEntity.Content section into a bindable item. The section itself goes into
 * enity, and each entry of its contents list becomes an InviteJobDetailIContentViewModel in a
 * nested observable list rendered with item_job_detail_content. A null or empty contents list
 * leaves the nested list empty.
 */
package com.evsatro.other.ui.activity.invitejob;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.evsatro.core.base.ItemViewModel;
import com.evsatro.other.BR;
import com.evsatro.other.R;
import com.evsatro.other.enity.JobDetailEntity;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class InviteJobDetailItemViewModel extends ItemViewModel<InviteJobDetailViewModel> {
    public ObservableField<JobDetailEntity.Content> enity = new ObservableField<>();
    public ItemBinding<InviteJobDetailIContentViewModel> inviteJobDetailItemViewModelItemBinding =
            ItemBinding.of(BR.viewModel, R.layout.item_job_detail_content);
    public ObservableList<InviteJobDetailIContentViewModel> inviteJobDetailItemViewModels =
            new ObservableArrayList<>();

    public InviteJobDetailItemViewModel(@NonNull InviteJobDetailViewModel viewModel, JobDetailEntity.Content content) {
        super(viewModel);
        enity.set(content);
        inviteJobDetailItemViewModels.clear();
        if (content.getContents() != null && content.getContents().size() > 0) {
            for (int i = 0; i < content.getContents().size(); i++) {
                // Each element is cast to String, so a non-string entry throws ClassCastException
                // and stops this section from being built.
                InviteJobDetailIContentViewModel itemViewModel = new InviteJobDetailIContentViewModel(viewModel
                        , (String) content.getContents().get(i));
                inviteJobDetailItemViewModels.add(itemViewModel);
            }
        }
    }
}
