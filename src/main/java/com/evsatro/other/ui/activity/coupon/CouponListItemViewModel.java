/*
 * Wraps one coupon entity as a list-item view model tied to the coupon fragment's view model, and
 * derives the label naming the games the coupon applies to.
 */
package com.evsatro.other.ui.activity.coupon;

import android.content.Context;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.evsatro.base.common.CouponEntity;
import com.evsatro.core.base.ItemViewModel;

public class CouponListItemViewModel extends ItemViewModel<MycouponFragmentViewModel> {

    public ObservableField<CouponEntity> enity = new ObservableField<>();
    public ObservableField<String> scopeGameNames = new ObservableField<>();
    private Context mContext;


    public CouponListItemViewModel(Context mContext, MycouponFragmentViewModel viewModel, CouponEntity entity) {
        super(viewModel);
        enity.set(entity);
        this.mContext = mContext;

        // TextUtils.isEmpty is true for null or an empty string, so either case shows the
        // all-games label; otherwise the names get the applicable-games prefix.
        if(TextUtils.isEmpty(entity.getScopeGameNames())){
            scopeGameNames.set("全部游戏");
        }else {
            scopeGameNames.set("适用游戏:" + entity.getScopeGameNames());
        }
    }

}
