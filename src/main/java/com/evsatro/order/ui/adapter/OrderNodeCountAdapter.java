/*
 * Lists order progress nodes, each with a shortened title, a creation time and a connector line.
 * One adapter-wide flag sets the connector's visibility for every row. Data is copied into the
 * adapter's own list, and null input is accepted by both setData and addData.
 */
package com.evsatro.order.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.order.databinding.ItemAfterSaleProcessContentBinding;
import com.evsatro.order.entity.SellerOrderDetailNodeItemCardInfo;
import com.evsatro.res.textView.TextUtilsLength;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class OrderNodeCountAdapter extends RecyclerView.Adapter<OrderNodeCountAdapter.OrderNodeCountAdapterViewHolder> {
    private List<SellerOrderDetailNodeItemCardInfo> mData = new ArrayList<>();
    private LinearLayoutManager linearLayoutManager;
    private Context context;

    public OrderNodeCountAdapter(Context context) {
        this.context = context;
    }

    /**
     * Starts true, so connector lines are shown unless setShowLineNode(false) is called.
     */
    private boolean showLineNode = true;

    @NonNull
    @Override
    public OrderNodeCountAdapterViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        return new OrderNodeCountAdapterViewHolder(ItemAfterSaleProcessContentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull OrderNodeCountAdapterViewHolder holder, int position) {
        SellerOrderDetailNodeItemCardInfo sellerOrderDetailNodeItemCardInfo = mData.get(position);
        // Passes the title with a limit of 12 to TextUtilsLength.truncateTextWithEllipsis so long
        // titles stay short.
        holder.binding.itemContentNode.setText(TextUtilsLength.truncateTextWithEllipsis(sellerOrderDetailNodeItemCardInfo.getTitle(), 12));
        holder.binding.itemContentNodeTime.setText(sellerOrderDetailNodeItemCardInfo.getCreateTime());
        // INVISIBLE rather than GONE keeps the line's space, so row layout does not shift when the
        // lines are hidden.
        holder.binding.itemLineNode.setVisibility(showLineNode ? View.VISIBLE : View.INVISIBLE);
    }


    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Does not notify, so rows already bound keep the old state until rebound; call this before
     * setData or addData so their notify applies it.
     */
    public void setShowLineNode(boolean showLineNode) {
        this.showLineNode = showLineNode;
    }

    /**
     * A null argument leaves the list empty; otherwise the entries are copied in.
     */
    public void setData(List<SellerOrderDetailNodeItemCardInfo> dataPriceIngList) {
        mData.clear();
        if (dataPriceIngList != null) {
            mData.addAll(dataPriceIngList);
        }
        notifyDataSetChanged();
    }

    /**
     * A null argument adds nothing but still redraws all rows.
     */
    public void addData(List<SellerOrderDetailNodeItemCardInfo> dataPriceIngList) {
        if (dataPriceIngList != null) {
            mData.addAll(dataPriceIngList);
        }
        notifyDataSetChanged();
    }

    public class OrderNodeCountAdapterViewHolder extends RecyclerView.ViewHolder {
        ItemAfterSaleProcessContentBinding binding;

        public OrderNodeCountAdapterViewHolder(@NonNull @NotNull ItemAfterSaleProcessContentBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }
}
