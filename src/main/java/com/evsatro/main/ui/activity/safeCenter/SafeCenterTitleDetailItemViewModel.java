/*
 * Model for one document row in the selected category, holding the document and a numbered label.
 * A tap copies the document into a RichTextEntity, turning a null title, content or create time
 * into an empty string, and opens the rich-text page with it.
 */
package com.evsatro.main.ui.activity.safeCenter;

import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.common.RichTextEntity;
import com.evsatro.core.base.ItemViewModel;
import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.main.entity.DocumentSortDetailListEntity;

/**
 * 安全中心标签内容item
 */
public class SafeCenterTitleDetailItemViewModel extends ItemViewModel<SafeCenterViewModel> {
    public ObservableField<DocumentSortDetailListEntity> entity = new ObservableField<>();
    public ObservableField<String> count = new ObservableField<>();
    public Integer color ;
    public SafeCenterTitleDetailItemViewModel(SafeCenterViewModel viewModel, int pos,DocumentSortDetailListEntity item) {
        super(viewModel);
        entity.set(item);
        // pos is zero-based, so the row at position 0 shows "1." and the row at position 4 shows
        // "5.".
        count.set((pos+1)+".");
    }

    /**
     * The id is copied without a null guard, unlike the text fields. The type and type name set
     * below are fixed values for every row.
     */
    public BindingCommand itemClick = new BindingCommand(() -> {
        RichTextEntity args = new RichTextEntity();
        args.setId(entity.get().getId());
        args.setTitle( entity.get().getTitle() == null ?"":entity.get().getTitle());
        args.setContent( entity.get().getContent() == null ?"": entity.get().getContent());
        args.setCreateTime(entity.get().getCreateTime() != null ? entity.get().getCreateTime() : "");
        args.setType("HelepCenter");
        args.setTypeName("普通");
        ARouter.getInstance().build("/other/RichText")
                .withSerializable("entity", args)
                .navigation();
    });
}
