/*
 * Row view model for one game information entry. It keeps the entity, formats its publish time as
 * yyyy.MM.dd for display, and offers a click command that opens the detail route with the entry's
 * id.
 */
package com.evsatro.msg.ui.activity.gameInformation;

import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.core.base.ItemViewModel;
import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.core.utils.DateUtils;
import com.evsatro.msg.entity.GameInformationListEntity;

public class GameInformationListItemViewModel  extends ItemViewModel<GameInformationFragmentViewModel> {

    public ObservableField<GameInformationListEntity> entity = new ObservableField<>();
    public ObservableField<String> time = new ObservableField<>();

    public GameInformationListItemViewModel(GameInformationFragmentViewModel viewModel, GameInformationListEntity gameInformationListEntity) {
        super(viewModel);
        entity.set(gameInformationListEntity);
        // An empty publish time leaves time unset, so the row shows no date.
        if(!TextUtils.isEmpty(gameInformationListEntity.getPublishTime())){
            // Parses the publish time into a timestamp, turns it into a string with + "", and
            // formats it back as yyyy.MM.dd.
            time.set(DateUtils.stampToDate(DateUtils.dateToStamp(gameInformationListEntity.getPublishTime()) + "", "yyyy.MM.dd"));
        }
    }

    /**
     * Reads the entity when the row is clicked and passes its id as the "id" extra to
     * /msg/GameInformationDetail.
     */
    public BindingCommand details = new BindingCommand(() -> {
        ARouter.getInstance().build("/msg/GameInformationDetail")
                .withString("id", entity.get().getId())
                .navigation();
    });
}
