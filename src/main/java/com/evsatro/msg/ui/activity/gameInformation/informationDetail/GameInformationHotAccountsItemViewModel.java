/*
 * Wraps one GoodsDetailsEntity in an observable field for a hot-account list row, tied to the
 * GameInformationDetailViewModel that owns the list. Row layouts read the goods data through
 * entity.
 */
package com.evsatro.msg.ui.activity.gameInformation.informationDetail;

import androidx.databinding.ObservableField;

import com.evsatro.core.base.ItemViewModel;
import com.evsatro.core.entity.GoodsDetailsEntity;

public class GameInformationHotAccountsItemViewModel extends ItemViewModel<GameInformationDetailViewModel> {

    public ObservableField<GoodsDetailsEntity> entity= new ObservableField<>();

    public GameInformationHotAccountsItemViewModel(GameInformationDetailViewModel viewModel, GoodsDetailsEntity entity) {
        super(viewModel);
        this.entity.set(entity);
    }


}
