/*
 * Wraps one bulletin record for a list row: it holds the record, a read-marker visibility fixed at
 * construction, and a click command that opens the rich-text page straight from the record's own
 * fields.
 */
package com.evsatro.msg.ui.activity.newsBulletin;

import android.view.View;

import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.common.RichTextEntity;
import com.evsatro.core.base.ItemViewModel;
import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.msg.entity.NewsBulletionEntity;

public class NewsBulletionItemViewModel extends ItemViewModel<NewsBulletionViewModel> {
    public ObservableField<NewsBulletionEntity> entity = new ObservableField<>();
    /**
     * Plain int set once from isRead in the constructor, so a later change to the record's read
     * flag does not update the row.
     */
    public int showRead = View.GONE;

    public NewsBulletionItemViewModel(NewsBulletionViewModel viewModel, NewsBulletionEntity entity) {
        super(viewModel);
        this.entity.set(entity);
        if (this.entity != null && this.entity.get() != null) {
            if (this.entity.get().isRead()) showRead = View.VISIBLE;
            else showRead = View.GONE;
        }
    }

    public BindingCommand itemClick = new BindingCommand(() -> {

        // Null text fields become empty strings before the copy goes to the rich-text route; the
        // id is copied as is, and no detail request is made, unlike the adapter-based list.
        RichTextEntity richTextEntity = new RichTextEntity();
        richTextEntity.setId(entity.get().getId());
        richTextEntity.setTitle(entity.get().getTitle()==null?"":entity.get().getTitle());
        richTextEntity.setContent(entity.get().getContent()==null?"":entity.get().getContent());
        richTextEntity.setCreateTime(entity.get().getCreateTime()==null?"":entity.get().getCreateTime());
        richTextEntity.setType(entity.get().getType()==null?"":entity.get().getType());
        richTextEntity.setTypeName(entity.get().getTypeName()==null?"":entity.get().getTypeName());
        ARouter.getInstance().build("/other/RichTextAndImg")
                .withSerializable("entity", richTextEntity)
                .navigation();
    });
}
