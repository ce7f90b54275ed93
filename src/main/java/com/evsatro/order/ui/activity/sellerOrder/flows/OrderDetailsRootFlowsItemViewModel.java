/*
 * Models one step of a seller order's flow timeline for data binding. The constructor stores the
 * step entity, builds a child item view model for each of its flow records, and notes whether any
 * record has status 0. It then uses the step's position among the total steps to choose which
 * connector lines are shown, and picks the dot drawable, which depends only on that status flag.
 * The child list is shown through orderDetailsSonFlowsItemViewModelItemBinding, and all state is
 * fixed once construction ends.
 */
package com.evsatro.order.ui.activity.sellerOrder.flows;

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
import com.evsatro.order.ui.activity.sellerOrder.SellerOrderDetailsViewModel;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 *  功能：订单流
 */

public class OrderDetailsRootFlowsItemViewModel extends ItemViewModel<SellerOrderDetailsViewModel> {

    public ObservableField<OrderFlowVosEntity> entity=new ObservableField<>();
    /**
     * Visibility values for the connector above the dot, the one below it, and the one beside the
     * child list; each starts GONE and is set once in the constructor.
     */
    public ObservableField<Integer> top =new ObservableField<>(View.GONE);
    public ObservableField<Integer> bottom =new ObservableField<>(View.GONE);
    public ObservableField<Integer> sonView =new ObservableField<>(View.GONE);
    public Drawable dotBg;
    public int total;
    public int position;
    public ObservableList<OrderDetailsSonFlowsItemViewModel> orderDetailsSonFlowsItemViewModels = new ObservableArrayList<>();
    /**
     * Binds each child view model to the viewModel variable of the item_order_flows_son layout.
     */
    public ItemBinding<OrderDetailsSonFlowsItemViewModel> orderDetailsSonFlowsItemViewModelItemBinding = ItemBinding.of(BR.viewModel, R.layout.item_order_flows_son);


    public OrderDetailsRootFlowsItemViewModel(SellerOrderDetailsViewModel viewModel, OrderFlowVosEntity entity, int total, int position) {
        super(viewModel);
        this.entity.set(entity);
        this.total=total;
        this.position=position;
        // Becomes true if at least one child record has status 0; only the dot drawable depends on
        // it, and every position branch below makes the same choice from it.
        boolean isHaveGreen=false;
        //列表设置value
        for(OrderFlowEntity info : entity.getOrderFlow()){
            OrderDetailsSonFlowsItemViewModel orderDetailsSonFlowsItemViewModel =new OrderDetailsSonFlowsItemViewModel(viewModel,info);
            orderDetailsSonFlowsItemViewModels.add(orderDetailsSonFlowsItemViewModel);
            if(info.getStatus()==0){
                isHaveGreen=true;
            }
        }
        //设置分割线
        if(total==1){
            // A single step has nothing to connect to, so all three lines stay hidden.
            top.set(View.GONE);
            bottom.set(View.GONE);
            sonView.set(View.GONE);
            if(isHaveGreen){
                dotBg=ContextCompat.getDrawable(viewModel.getApplication(),R.drawable.style_flows);
            }else{
                dotBg=ContextCompat.getDrawable(viewModel.getApplication(),R.drawable.style_flows_def);
            }
        }else{
            // The first of several steps has no line above it, but does have a line below it and
            // beside its children.
            if(position==0){
                top.set(View.GONE);
                bottom.set(View.VISIBLE);
                sonView.set(View.VISIBLE);
                if(isHaveGreen){
                    dotBg=ContextCompat.getDrawable(viewModel.getApplication(),R.drawable.style_flows);
                }else{
                    dotBg=ContextCompat.getDrawable(viewModel.getApplication(),R.drawable.style_flows_def);
                }
            }else{
                // The last step keeps only the line above; for example, with total 3, position 2
                // lands here, while position 1 falls to the middle branch and shows all three
                // lines.
                if(position==total-1){
                    top.set(View.VISIBLE);
                    bottom.set(View.GONE);
                    sonView.set(View.GONE);
                    if(isHaveGreen){
                        dotBg=ContextCompat.getDrawable(viewModel.getApplication(),R.drawable.style_flows);
                    }else{
                        dotBg=ContextCompat.getDrawable(viewModel.getApplication(),R.drawable.style_flows_def);
                    }
                }else{
                    top.set(View.VISIBLE);
                    bottom.set(View.VISIBLE);
                    sonView.set(View.VISIBLE);
                    if(isHaveGreen){
                        dotBg=ContextCompat.getDrawable(viewModel.getApplication(),R.drawable.style_flows);
                    }else{
                        dotBg=ContextCompat.getDrawable(viewModel.getApplication(),R.drawable.style_flows_def);
                    }
                }
            }
        }
    }
}
