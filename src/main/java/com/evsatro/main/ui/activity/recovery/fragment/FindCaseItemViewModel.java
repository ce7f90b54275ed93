/*
 * Wraps one case entry for a list row. When the row is tapped, it copies the entry's fields into a
 * RichTextEntity and navigates to the rich text route with it.
 */
package com.evsatro.main.ui.activity.recovery.fragment;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.common.RichTextEntity;
import com.evsatro.core.base.ItemViewModel;
import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.main.entity.FindCaseEntity;

public class FindCaseItemViewModel extends ItemViewModel<FindCaseViewModel> {

    public ObservableField<FindCaseEntity> entity = new ObservableField<>();
    public FindCaseItemViewModel(@NonNull FindCaseViewModel viewModel, FindCaseEntity entity) {
        super(viewModel);
        this.entity.set(entity);
    }

    /**
     * Reads the entity at tap time, so it relies on the constructor having been given a non-null
     * entity. Otherwise every getter call here throws.
     */
    public BindingCommand clickItem = new BindingCommand(() -> {
        RichTextEntity richTextEntity = new RichTextEntity();
        richTextEntity.setId(entity.get().getId());
        richTextEntity.setTitle(entity.get().getTitle());
        richTextEntity.setContent(entity.get().getContent());
        richTextEntity.setCreateTime(entity.get().getCreateTime());
        richTextEntity.setType(entity.get().getType());
        richTextEntity.setVideo(entity.get().getVideo());
        // The type name is a fixed label rather than a value taken from the entity.
        richTextEntity.setTypeName("普通");
        // The copied entity travels as a Serializable extra under the key entity.
        ARouter.getInstance().build("/other/RichText").withSerializable("entity",richTextEntity).navigation();
    });
}
