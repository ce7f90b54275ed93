/*
 * Model for one category tag, holding the category entity and a reference to the parent view
 * model; the pos argument is accepted but not stored.
 */
package com.evsatro.main.ui.activity.safeCenter;

import android.graphics.drawable.Drawable;

import androidx.databinding.ObservableField;

import com.evsatro.core.base.ItemViewModel;
import com.evsatro.main.entity.DocumentSortEntity;

/**
 * 安全中心标签item
 */
public class SafeCenterTitleItemViewModel extends ItemViewModel<SafeCenterViewModel> {
    public SafeCenterViewModel mVewModel;
    public ObservableField<DocumentSortEntity> entity = new ObservableField<>();
    public ObservableField<Drawable> btnBack = new ObservableField<>();
    public ObservableField<Integer> id = new ObservableField<>();
    public SafeCenterTitleItemViewModel(SafeCenterViewModel viewModel, DocumentSortEntity item, int pos) {
        super(viewModel);
        mVewModel = viewModel;
        entity.set(item);
    }
}
