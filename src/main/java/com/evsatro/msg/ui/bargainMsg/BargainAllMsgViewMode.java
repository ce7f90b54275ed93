/*
 * Empty view model for the bargain message fragment. It adds nothing to BaseViewModel.
 */
package com.evsatro.msg.ui.bargainMsg;

import android.app.Application;

import androidx.annotation.NonNull;

import com.evsatro.core.base.BaseViewModel;

public class BargainAllMsgViewMode extends BaseViewModel {

    public BargainAllMsgViewMode(@NonNull Application application) {
        super(application);
    }

}
