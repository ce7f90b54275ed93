/*
 * Wraps one help question as a list row. The constructor stores the question, its 1-based position
 * as text and a colour chosen by position. itemClick opens the rich-text screen for that question.
 */
package com.evsatro.other.ui.activity.helpCenter;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.common.RichTextEntity;
import com.evsatro.core.base.ItemViewModel;
import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.other.R;
import com.evsatro.other.enity.HelpCenterListEntity;

public class HelpCenterTitleDetailItemViewModel extends ItemViewModel<HelpCenterModel> {

    public ObservableField<HelpCenterListEntity.QuestionList> entity = new ObservableField<>();
    public ObservableField<String> count = new ObservableField<>();
    public Integer color_2 ;
    public HelpCenterTitleDetailItemViewModel(HelpCenterModel viewModel,int i, HelpCenterListEntity.QuestionList list) {
        super(viewModel);
        entity.set(list);
        // The index is zero-based, so i = 0 shows "1" and i = 4 shows "5".
        count.set(i + 1 + "");
        // Only the first three rows get their own colours: colorE60F0F, then colorFF691B, then
        // colorFFCC30. From the fourth row on, every row uses color666666.
        if (i == 0) {
            color_2= ContextCompat.getColor(viewModel.getApplication(),R.color.colorE60F0F);
        } else if (i == 1) {
            color_2= ContextCompat.getColor(viewModel.getApplication(),R.color.colorFF691B);
        } else if (i ==2) {
            color_2= ContextCompat.getColor(viewModel.getApplication(),R.color.colorFFCC30);
        } else {
            color_2= ContextCompat.getColor(viewModel.getApplication(),R.color.color666666);
        }
    }

    //点击
    public BindingCommand itemClick = new BindingCommand<>(() -> {
        RichTextEntity richTextEntity = new RichTextEntity();
        richTextEntity.setId(entity.get().getId());
        richTextEntity.setTitle(entity.get().getTitle());
        // A null content or creation time becomes an empty string, so the rich-text screen never
        // receives null for these two fields. The id and title are copied unchanged.
        richTextEntity.setContent(entity.get().getContent()==null?"":entity.get().getContent());
        richTextEntity.setCreateTime(entity.get().getCreateTime()==null?"":entity.get().getCreateTime());
        richTextEntity.setType("HelepCenter");
        richTextEntity.setTypeName("普通");
        ARouter.getInstance().build("/other/RichText").withSerializable("entity", richTextEntity).navigation();
    });
}
