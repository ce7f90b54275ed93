/*
 * Wraps one flow record for binding and fixes its text color at construction: a record with status
 * 0 gets colorE60F0F, and every other status gets color999999.
 */
package com.evsatro.order.ui.activity.sellerOrder.flows;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;

import com.evsatro.core.base.ItemViewModel;
import com.evsatro.order.R;
import com.evsatro.order.entity.OrderFlowEntity;
import com.evsatro.order.ui.activity.sellerOrder.SellerOrderDetailsViewModel;

/**
 *  功能：订单流数据
 */

public class OrderDetailsSonFlowsItemViewModel extends ItemViewModel<SellerOrderDetailsViewModel> {

    public ObservableField<OrderFlowEntity> entity=new ObservableField<>();
    /**
     * Holds a resolved color int, not a resource id, so the layout can apply it directly.
     */
    public int color_2;

    public OrderDetailsSonFlowsItemViewModel(SellerOrderDetailsViewModel viewModel, OrderFlowEntity entity) {
        super(viewModel);
        this.entity.set(entity);
        if(entity.getStatus()==0){
            color_2= ContextCompat.getColor(viewModel.getApplication(),R.color.colorE60F0F);
        }else{
            color_2= ContextCompat.getColor(viewModel.getApplication(),R.color.color999999);
        }
    }
}
