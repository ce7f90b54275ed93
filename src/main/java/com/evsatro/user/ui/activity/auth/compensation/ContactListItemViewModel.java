/*
 * Backs one contact row: it holds the contact for display along with its position, and a tap
 * forwards that position to the parent's clickItem.
 */
package com.evsatro.user.ui.activity.auth.compensation;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.evsatro.core.base.ItemViewModel;
import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.user.entity.ContactEntity;

public class ContactListItemViewModel extends ItemViewModel<ContactListViewModel> {
    public ObservableField<ContactEntity> entity = new ObservableField<>();
    /**
     * index is the row's position in the parent's contactEntities, because the parent adds an
     * entity and its row together.
     */
    public BindingCommand itemClick = new BindingCommand(() -> viewModel.clickItem(this.index));

    private int index;

    public ContactListItemViewModel(@NonNull ContactListViewModel viewModel, ContactEntity contactEntity, int indexValue) {
        super(viewModel);
        entity.set(contactEntity);
        this.index = indexValue;
    }
}
