/*
 * Shows sort options as rows with a name and a check mark, styling each row from the isSelect flag
 * stored on its entity. Taps go to the listener with the row position. The adapter never changes
 * any flag itself, so a new choice appears only after the caller updates the entities and rebinds,
 * for example through setSortItems.
 */
package com.evsatro.res.view.saixuan.adapter;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.core.utils.Utils;
import com.evsatro.res.R;
import com.evsatro.res.view.saixuan.bean.PopPropertyConfigAuctionEntity;

import java.util.ArrayList;
import java.util.List;

public class GoodsSortAdapter extends RecyclerView.Adapter<GoodsSortAdapter.ViewHolder> {

    private List<PopPropertyConfigAuctionEntity> sortItems;

    /**
     * A null list becomes an empty one, so getItemCount can report zero rows.
     */
    public GoodsSortAdapter(List<PopPropertyConfigAuctionEntity> items) {
        if (items == null) {
            sortItems = new ArrayList<>();
        } else {
            sortItems = items;
        }
    }

    /**
     * Takes the caller's list as it is and rebinds every row.
     */
    public void setSortItems(List<PopPropertyConfigAuctionEntity> sortItems) {
        this.sortItems = sortItems;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_auction_goods_sort, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PopPropertyConfigAuctionEntity entity = sortItems.get(position);
        holder.item_goods_sort_picker_name.setText(entity.getPropertyName());
        // Every row uses the medium typeface; only the colour and the check mark depend on the
        // selection.
        holder.item_goods_sort_picker_name.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));

        // Both branches set text colour and image visibility, so a recycled row drops the previous
        // row's check mark.
        if (entity.isSelect()) {
            holder.item_goods_sort_picker_name.setTextColor(Utils.getContext().getResources().getColor(R.color.colorE60F0F));
            holder.item_goods_sort_picker_img.setVisibility(View.VISIBLE);
        } else {
            holder.item_goods_sort_picker_name.setTextColor(Utils.getContext().getResources().getColor(R.color.color333333));
            holder.item_goods_sort_picker_img.setVisibility(View.GONE);
        }

        holder.item_goods_sort_picker_layout.setOnClickListener(view -> {
            if (onSortPickerAdapterListener != null) {
                // The second argument is always true, and the position is the one captured at bind
                // time.
                onSortPickerAdapterListener.clickSortPickerItem(position, true);
            }
        });
    }

    @Override
    public int getItemCount() {
        return sortItems.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout item_goods_sort_picker_layout;
        private TextView item_goods_sort_picker_name;
        private ImageView item_goods_sort_picker_img;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            item_goods_sort_picker_layout = itemView.findViewById(R.id.item_goods_sort_picker_layout);
            item_goods_sort_picker_name = itemView.findViewById(R.id.item_goods_sort_picker_name);
            item_goods_sort_picker_img = itemView.findViewById(R.id.item_goods_sort_picker_img);
        }

    }

    private OnSortPickerAdapterListener onSortPickerAdapterListener;

    public interface OnSortPickerAdapterListener {
        void clickSortPickerItem(int position, boolean isSelect);
    }

    public void setOnSortPickerAdapterListener(OnSortPickerAdapterListener onSortPickerAdapterListener) {
        this.onSortPickerAdapterListener = onSortPickerAdapterListener;
    }
}
