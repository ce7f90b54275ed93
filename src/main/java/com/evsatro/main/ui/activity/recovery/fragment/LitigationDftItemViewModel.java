/*
 * Wraps one litigation document for a list row. When the row is tapped, it opens the image viewer
 * with the document's images. The constructor splits the entity's comma-separated image field into
 * sentenceImageList, and the click command reads that field at tap time, so it sees the split
 * result.
 */
package com.evsatro.main.ui.activity.recovery.fragment;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.core.base.ItemViewModel;
import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.main.entity.LitigationDocumentEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LitigationDftItemViewModel  extends ItemViewModel<LitigationDocumentViewModel> {

    public ObservableField<LitigationDocumentEntity> entity = new ObservableField<>();
    public List<String> sentenceImageList = new ArrayList<>();

    public LitigationDftItemViewModel(@NonNull LitigationDocumentViewModel viewModel, LitigationDocumentEntity entity) {
        super(viewModel);
        this.entity.set(entity);
        // Reads the entity back from the field, so a null entity throws here. An empty or null
        // image field leaves the list empty. For example, "a.jpg,b.jpg" gives two entries.
        if (!TextUtils.isEmpty(this.entity.get().getSentenceImage())){
            sentenceImageList = Arrays.asList(this.entity.get().getSentenceImage().split(","));
        }
    }

    public BindingCommand clickItem = new BindingCommand(() -> {
        ARouter.getInstance().build("/other/Image")
                .withString("title","判决书详情")
                .withSerializable("sentenceImageList", (Serializable) sentenceImageList).navigation();
    });
}
