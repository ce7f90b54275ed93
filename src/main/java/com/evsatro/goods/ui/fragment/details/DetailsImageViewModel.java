/*
 * Holds two pieces of state for the details image page: a one-shot Boolean event named loadFinish
 * and an observable field holding a list of SiameseNumEntity items.
 */
package com.evsatro.goods.ui.fragment.details;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.bus.event.SingleLiveEvent;
import com.evsatro.goods.entity.SiameseNumEntity;

import java.util.List;

public class DetailsImageViewModel extends BaseViewModel {
    SingleLiveEvent<Boolean> loadFinish = new SingleLiveEvent<>();

    ObservableField<List<SiameseNumEntity>> siameseNumEntityList = new ObservableField<>();

    public DetailsImageViewModel(@NonNull Application application) {
        super(application);
    }

}
