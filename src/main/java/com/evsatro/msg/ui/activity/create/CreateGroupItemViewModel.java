/*
 * A row model for one added user in the create-group list. It holds the user, a display label
 * built from the nickname and phone, and the row's index, which the delete command sends back to
 * the parent view model.
 */
package com.evsatro.msg.ui.activity.create;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.evsatro.base.common.UserEntity;
import com.evsatro.core.base.ItemViewModel;
import com.evsatro.core.binding.command.BindingCommand;

public class CreateGroupItemViewModel extends ItemViewModel<CreateGroupViewModel>  {

    public ObservableField<UserEntity> entity = new ObservableField<>();

    public ObservableField<String> name = new ObservableField<>("");

    /**
     * The index is fixed at construction. It stays right because the parent rebuilds every row
     * after each add or delete.
     */
    private int position;

    public BindingCommand delUser = new BindingCommand<>(() -> {
        viewModel.delUser(position);
    });

    public CreateGroupItemViewModel(@NonNull CreateGroupViewModel viewModel, UserEntity entity, int position) {
        super(viewModel);
        this.entity.set(entity);
        name.set(entity.getNickname() + "（" + entity.getPhone() + "）");
        this.position = position;
    }

}
