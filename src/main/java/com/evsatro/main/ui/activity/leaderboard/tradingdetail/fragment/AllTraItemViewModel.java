/*
 * Wraps one GameDetailEntity for a list row and derives a short display date from its transaction
 * time.
 */
package com.evsatro.main.ui.activity.leaderboard.tradingdetail.fragment;

import androidx.databinding.ObservableField;

import com.evsatro.core.base.ItemViewModel;
import com.evsatro.main.entity.GameDetailEntity;

public class AllTraItemViewModel extends ItemViewModel<AllTraViewModel> {
    public ObservableField<GameDetailEntity> entity = new ObservableField();
    public ObservableField<String> onStantime = new ObservableField<>();
    public AllTraItemViewModel(AllTraViewModel app, GameDetailEntity entity) {
        super(app);
        this.entity.set(entity);
        // Keeps the text before the first space and turns every hyphen into a dot, so "YYYY-MM-DD
        // hh:mm" becomes "YYYY.MM.DD".
        onStantime.set(entity.getTransactionTime().split(" ")[0].replace("-","."));
    }

}
