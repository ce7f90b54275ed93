/*
 * Wraps one sub-step of an order flow for the child list and picks its text color from the step's
 * status when the item is built.
 */
package com.evsatro.order.ui.activity.buyerOrder.flows;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;

import com.evsatro.core.base.ItemViewModel;
import com.evsatro.order.R;
import com.evsatro.order.entity.OrderFlowEntity;
import com.evsatro.order.ui.activity.buyerOrder.BuyerOrderDetailsViewModel;

public class BuyerOrderDetailsSonFlowsItemViewModel extends ItemViewModel<BuyerOrderDetailsViewModel> {

    public ObservableField<OrderFlowEntity> entity = new ObservableField<>();

    /**
     * Resolved color int, not a resource id; it is fixed at construction and does not follow later
     * changes to entity.
     */
    public int color_2;//子布局的文字

    public BuyerOrderDetailsSonFlowsItemViewModel(BuyerOrderDetailsViewModel viewModel, OrderFlowEntity entity) {
        super(viewModel);
        this.entity.set(entity);
        // Status 0 gives colorE60F0F and any other status gives color999999, the same status test
        // the root item uses for its dot.
        if (entity.getStatus() == 0){
            color_2 = ContextCompat.getColor(viewModel.getApplication(), R.color.colorE60F0F);
        } else {
            color_2 = ContextCompat.getColor(viewModel.getApplication(), R.color.color999999);
        }
    }
}
