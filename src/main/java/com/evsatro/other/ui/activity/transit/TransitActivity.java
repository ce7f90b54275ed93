/*
 * Screen that sets up its binding and view model through the base activity and then closes itself
 * at once.
 */
package com.evsatro.other.ui.activity.transit;

import android.os.Bundle;

import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.other.BR;
import com.evsatro.other.R;
import com.evsatro.other.databinding.ActivityTransitBinding;

public class TransitActivity  extends BaseActivity<ActivityTransitBinding, TransitViewModel> {
    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
    @Override
    public int initContentView(Bundle savedInstanceState) {

        return R.layout.activity_transit;
    }


    @Override
    public void initUi() {
        super.initUi();

       // Finishes right after the base initUi runs.
       finish();

    }
}
