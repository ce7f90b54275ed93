/*
 * Wraps one payment record for a list row. It trims the compensation time to the text before its
 * first space and splits the comma-separated image URLs into a list. Tapping the row opens the
 * image viewer with that list under a fixed title.
 */
package com.evsatro.main.ui.activity.recovery.fragment;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.TextUtils;
import com.evsatro.core.base.ItemViewModel;
import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.main.entity.PayForCaseEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PayForCaseItemViewModel extends ItemViewModel<PayForCaseViewModel> {

    public ObservableField<PayForCaseEntity> entity = new ObservableField<>();
    /**
     * Starts as empty text, so the row shows nothing when the entity has no time.
     */
    public ObservableField<String> compensateTime = new ObservableField<>("");
    public List<String> sentenceImageList = new ArrayList<>();

    public PayForCaseItemViewModel(@NonNull PayForCaseViewModel viewModel, PayForCaseEntity entity) {
        super(viewModel);
        this.entity.set(entity);
        // Reads the entity back from the field, so a null entity throws here.
        if (!TextUtils.isEmpty(this.entity.get().getCompensateTime())){
            // Example: "X Y" becomes "X". A value with no space is kept whole.
            compensateTime.set(this.entity.get().getCompensateTime().split(" ")[0]);
        }
        if (!android.text.TextUtils.isEmpty(this.entity.get().getImgUrl())){
            // An empty or null URL field leaves the list empty. The command reads this field at
            // tap time, so it sees the split list.
            sentenceImageList = Arrays.asList(this.entity.get().getImgUrl().split(","));
        }
    }

    public BindingCommand clickItem = new BindingCommand(() -> {
        ARouter.getInstance().build("/other/Image").
                withString("title","打款记录")
                .withSerializable("sentenceImageList", (Serializable) sentenceImageList).navigation();
    });
}
