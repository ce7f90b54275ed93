/*
 * Item model for one reply in the consultation detail list; it only stores the reply it was built
 * with in an observable field for the item layout to bind.
 */
package com.evsatro.other.ui.activity.consultationResponse;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.evsatro.core.base.ItemViewModel;
import com.evsatro.other.enity.MyConsultationDetailEntity;

public class MyConsultionTopItemViewModel extends ItemViewModel<MyConsultationDetailViewModel> {
    public ObservableField<MyConsultationDetailEntity.replyDetail> entity = new ObservableField<>();


    public MyConsultionTopItemViewModel(@NonNull MyConsultationDetailViewModel viewModel, MyConsultationDetailEntity.replyDetail model) {
        super(viewModel);

        entity.set(model);

    }


}
