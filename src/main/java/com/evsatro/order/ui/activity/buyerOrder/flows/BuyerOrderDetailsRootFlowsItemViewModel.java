/*
 * Builds one root step of a buyer order's flow timeline and a child item for every sub-step it
 * holds. The constructor wraps each OrderFlowEntity in a BuyerOrderDetailsSonFlowsItemViewModel,
 * which the layout shows through the ItemBinding. It also sets the visibility of the connector
 * lines and the child area from the step's place in the list. It picks the dot drawable from the
 * children's statuses.
 */
package com.evsatro.order.ui.activity.buyerOrder.flows;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.evsatro.core.base.ItemViewModel;
import com.evsatro.order.BR;
import com.evsatro.order.R;
import com.evsatro.order.entity.OrderFlowEntity;
import com.evsatro.order.entity.OrderFlowVosEntity;
import com.evsatro.order.ui.activity.buyerOrder.BuyerOrderDetailsViewModel;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class BuyerOrderDetailsRootFlowsItemViewModel extends ItemViewModel<BuyerOrderDetailsViewModel> {

    /**
     * Size of the root list and this item's index in it; only the constructor reads them, to
     * choose the line visibilities.
     */
    public int total;
    public int position;

    public Drawable dotBg;//根的点背景
    /**
     * Visibilities start as GONE and the constructor always overwrites all three, so the starting
     * values never reach the layout.
     */
    public ObservableField<Integer> top = new ObservableField<>(View.GONE);
    public ObservableField<Integer> bottom = new ObservableField<>(View.GONE);
    public ObservableField<Integer> sonView = new ObservableField<>(View.GONE);

    public ObservableField<OrderFlowVosEntity> entity = new ObservableField<>();

    //已有数据
    public ObservableList<BuyerOrderDetailsSonFlowsItemViewModel> orderDetailsSonFlowsItemViewModels = new ObservableArrayList<>();
    public ItemBinding<BuyerOrderDetailsSonFlowsItemViewModel> orderDetailsSonFlowsItemViewModelItemBinding =
            ItemBinding.of(BR.viewModel, R.layout.item_buyer_order_flows_son);

    public BuyerOrderDetailsRootFlowsItemViewModel(BuyerOrderDetailsViewModel viewModel, OrderFlowVosEntity entity, int total, int position) {
        super(viewModel);
        this.entity.set(entity);
        this.total = total;
        this.position = position;

        // Becomes true once any child has status 0, so the dot depends on the whole list rather
        // than only its last child.
        boolean isZero = false;

        for (OrderFlowEntity flowEntity : entity.getOrderFlow()) {
            BuyerOrderDetailsSonFlowsItemViewModel item = new BuyerOrderDetailsSonFlowsItemViewModel(viewModel, flowEntity);
            orderDetailsSonFlowsItemViewModels.add(item);
            if (flowEntity.getStatus() == 0) {
                isZero = true;
            }
        }

        // Checked before position, so a single-item list hides everything even though its position
        // is also 0.
        if (total == 1) {
            top.set(View.GONE);
            bottom.set(View.GONE);
            sonView.set(View.GONE);
        } else if (position == 0) {
            top.set(View.GONE);
            bottom.set(View.VISIBLE);
            sonView.set(View.VISIBLE);
        } else if (position == total - 1) {
            top.set(View.VISIBLE);
            bottom.set(View.GONE);
            sonView.set(View.GONE);
        } else {
            top.set(View.VISIBLE);
            bottom.set(View.VISIBLE);
            sonView.set(View.VISIBLE);
        }

        // style_flows is used when any child has status 0; all other cases, including an empty
        // child list, use style_flows_def.
        if (isZero){
            dotBg = ContextCompat.getDrawable(viewModel.getApplication(), R.drawable.style_flows);
        } else {
            dotBg = ContextCompat.getDrawable(viewModel.getApplication(), R.drawable.style_flows_def);
        }
    }
}
