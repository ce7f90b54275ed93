/*
 * Holds one content string of a job detail section in an observable field, so each line can be
 * bound to its own list row.
 */
package com.evsatro.other.ui.activity.invitejob;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.evsatro.core.base.ItemViewModel;

public class InviteJobDetailIContentViewModel extends ItemViewModel<InviteJobDetailViewModel> {
    public ObservableField<String> enity = new ObservableField<>();

    public InviteJobDetailIContentViewModel(@NonNull InviteJobDetailViewModel viewModel, String content) {
        super(viewModel);
        enity.set(content);
    }
}
