/*
 * Holds the display values for one leaderboard row. The constructor takes the row's zero-based
 * position and its YesterdayGameEntity, and precomputes the rank text, a medal drawable, the week
 * change text, its visibility flag, icon and color, so the layout only reads fields. Tapping the
 * row opens the trade detail route for the entity.
 */
package com.evsatro.main.ui.activity.leaderboard;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.common.YesterdayGameEntity;
import com.evsatro.core.base.ItemViewModel;
import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.main.R;

public class LeaderBoardItemViewModel extends ItemViewModel<LeaderBoardViewModel> {

    public ObservableField<String> count = new ObservableField<>();
    public Drawable back;
    public ObservableField<String> weekProportion = new ObservableField<>();
    public int isVisibleChain = 1;
    public Drawable chainRatioBack;

    public YesterdayGameEntity entity;
    public int chainRatioColor;

    public LeaderBoardItemViewModel(@NonNull LeaderBoardViewModel viewModel, int actul, YesterdayGameEntity entity) {
        super(viewModel);
        YesterdayGameEntity yentity = entity;
        this.entity = entity;
        // Addition runs left to right, so position 0 becomes 1 and then the string "1"; ranks
        // shown are one-based.
        count.set(actul + 1+"");
        // Only positions 0 to 2 get a medal image; from position 3 on, back stays null.
        switch (actul) {
            case 0:
                back = ContextCompat.getDrawable(viewModel.getApplication(), R.mipmap.img_leader_one);
                break;
            case 1:
                back = ContextCompat.getDrawable(viewModel.getApplication(), R.mipmap.img_leader_two);

                break;
            case 2:
                back = ContextCompat.getDrawable(viewModel.getApplication(), R.mipmap.img_leader_three);
                break;
        }

        // A change of exactly 0.0 shows as "- 0.0%" with isVisibleChain 0; any other value, e.g.
        // 12.5, shows as "12.5%" with isVisibleChain 1.
        if(yentity.getWeekProportion()==0.0){
            weekProportion.set("- " + yentity.getWeekProportion() + "%");
            isVisibleChain = 0;
        }
        else{
            weekProportion.set( yentity.getWeekProportion() + "%");
            isVisibleChain = 1;
        }

        // Zero falls into the else branch and gets the rise icon with colorE60F0F; only negative
        // values get the drop icon with color30BA68.
        if (yentity.getWeekProportion() < 0) {
            chainRatioBack = ContextCompat.getDrawable(viewModel.getApplication(), R.mipmap.img_drop);
            chainRatioColor = ContextCompat.getColor(viewModel.getApplication(), R.color.color30BA68);
        } else {
            chainRatioBack = ContextCompat.getDrawable(viewModel.getApplication(), R.mipmap.img_rise);
            chainRatioColor = ContextCompat.getColor(viewModel.getApplication(), R.color.colorE60F0F);
        }
    }


    /**
     * The extra key "enity" must match the key TradingDetailActivity's injector reads; isFinish
     * false makes the detail page's buy button open the goods list instead of closing.
     */
    public BindingCommand traDetailClick = new BindingCommand(() -> {
        ARouter.getInstance()
                .build("/main/Tradetail")
                .withSerializable("enity",entity)
                .withBoolean("isFinish",false)
                .navigation();

    });


}
