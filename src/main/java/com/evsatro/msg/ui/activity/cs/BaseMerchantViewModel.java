/*
 * Base view model for the merchant pages, holding the observable inputs their layouts bind to,
 * plus a command that closes the page.
 */
package com.evsatro.msg.ui.activity.cs;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.evsatro.base.common.GameEntity;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.core.entity.GoodsDetailsEntity;

/**
 * 下拉号商viewModel基类
 */
public class BaseMerchantViewModel extends BaseViewModel {
    public ObservableField<GameEntity> entity = new ObservableField<>();
    public ObservableField<GoodsDetailsEntity> goodsDetailsEntity = new ObservableField<>();
    public ObservableField<Integer> pageAccessSource = new ObservableField<>();
    public ObservableField<String> pageSourceName = new ObservableField<>();
    /**
     * Starts false so bindings have a value before the fragment sets the A/B result.
     */
    public ObservableField<Boolean> isExperimentGroup = new ObservableField<>(false);

    /**
     * A plain field rather than an observable one, so changing it through setShowGoodList does not
     * notify bindings.
     */
    private boolean showGoodList;

    /**
     * Lets a layout close the page through BaseViewModel.finish().
     */
    public BindingCommand finishClick = new BindingCommand(() -> finish());

    public BaseMerchantViewModel(Application application) {
        super(application);
    }

    public boolean getShowGoodList() {
        return showGoodList;
    }

    public void setShowGoodList(boolean showGoodList) {
        this.showGoodList = showGoodList;
    }
}
