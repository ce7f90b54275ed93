/*
 * Row model for one recommended article. The constructor stores the entity and computes its
 * publish date once as yyyy.MM.dd. The details command opens that article's detail screen by id
 * and then finishes the current activity, so moving through recommendations replaces the detail
 * page instead of stacking copies.
 */
package com.evsatro.msg.ui.activity.gameInformation.informationDetail;

import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.core.base.AppManager;
import com.evsatro.core.base.ItemViewModel;
import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.core.utils.DateUtils;
import com.evsatro.msg.entity.GameInformationListEntity;

public class GameInformationRecommendItemViewModel extends ItemViewModel<GameInformationDetailViewModel> {

    public ObservableField<GameInformationListEntity> entity = new ObservableField<>();
    public ObservableField<String> time = new ObservableField<>();


    public GameInformationRecommendItemViewModel(GameInformationDetailViewModel viewModel, GameInformationListEntity entity) {
        super(viewModel);
        this.entity.set(entity);
        String date = DateUtils.stampToDate(DateUtils.dateToStamp(entity.getPublishTime())+"", "yyyy.MM.dd");
        time.set(date);

    }


    /**
     * 跳转详情
     */
    public BindingCommand details = new BindingCommand<>(() -> {
        ARouter.getInstance().build("/msg/GameInformationDetail")
                .withString("id", entity.get().getId())
                .navigation();
        // 关闭当前详情页
        AppManager.getAppManager().finishActivity();

    });

}
