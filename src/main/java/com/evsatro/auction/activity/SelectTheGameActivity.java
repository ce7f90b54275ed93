/*
 * Routed screen that shows the game selection view and closes itself when that view invokes the
 * callback passed to init.
 */
package com.evsatro.auction.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evsatro.auction.BR;
import com.evsatro.auction.R;
import com.evsatro.auction.databinding.ActivityAuctionSelectTheGameBinding;
import com.evsatro.auction.viewmodel.SelectTheGameViewModel;
import com.evsatro.base.base.mvvm.BaseActivity;

import java.lang.ref.WeakReference;

@Route(path ="/Auction/SelectTheGame")
public class SelectTheGameActivity extends BaseActivity<ActivityAuctionSelectTheGameBinding, SelectTheGameViewModel> {
    private WeakReference<SelectTheGameActivity> weakActivity;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_auction_select_the_game;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi() {
        super.initUi();
        weakActivity = new WeakReference<>(this);
        // The callback reads the activity back through the weak reference and finishes it only if
        // the reference has not been cleared; the other init arguments are passed through as
        // given.
        binding.selectTheGame.init(true,weakActivity.get(), 1, () -> {
            SelectTheGameActivity activity = weakActivity.get();
            if (activity != null) {
                activity.finish();
            }
        });
    }

}
