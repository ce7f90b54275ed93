/*
 * Renders one level of a service-tree picker as a list of names and reports taps so the caller can
 * show the next level. Each adapter knows its own level through currentIndex and reads the chosen
 * row for that level from selectIndex[currentIndex]. lvIndex switches the colour scheme used on
 * level 0. The caller supplies rows through setData or setDataServiceTrees and pushes new
 * selections through setSelectIndex, and each of these rebinds every row. The adapter never
 * changes the selection itself; it only hands the tapped row's children to the listener.
 */
package com.evsatro.res.view.saixuan.adapter;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.res.R;
import com.evsatro.res.view.saixuan.bean.ServiceTreeAuctionEntity;

import java.util.List;

public class GoodsMenuServiceTreePopAdapter extends RecyclerView.Adapter<GoodsMenuServiceTreePopAdapter.ViewHolder> {

    /**
     * Rows of this level. It stays null until data is set, and getItemCount reports that as zero
     * rows.
     */
    private List<ServiceTreeAuctionEntity> serviceTrees;
    /**
     * The level this adapter shows, used as the index into selectIndex, so selectIndex must have
     * more than currentIndex entries.
     */
    private int currentIndex;
    private int[] selectIndex;
    /**
     * Compared only with 1, and only on level 0. When it is 1, the selected row is red, unselected
     * rows are dark on white, and no neighbour gets rounded corners. Otherwise the selected row is
     * dark and unselected rows are lighter text on a grey background.
     */
    private int lvIndex;

    public GoodsMenuServiceTreePopAdapter(int currentIndex, int[] selectIndex, int lvIndex) {
        this.currentIndex = currentIndex;
        this.selectIndex = selectIndex;
        this.lvIndex = lvIndex;
    }

    public void setSelectIndex(int[] selectIndex) {
        this.selectIndex = selectIndex;
        notifyDataSetChanged();
    }

    public void setData(List<ServiceTreeAuctionEntity> serviceTrees) {
        this.serviceTrees = serviceTrees;
        notifyDataSetChanged();
    }

    /**
     * Replaces rows and selection together, so one rebind covers both instead of the two that
     * setData and setSelectIndex would trigger.
     */
    public void setDataServiceTrees(List<ServiceTreeAuctionEntity> serviceTrees, int[] selectIndex) {
        this.serviceTrees = serviceTrees;
        this.selectIndex = selectIndex;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_auction_service_tree_picker, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ServiceTreeAuctionEntity entity = serviceTrees.get(position);
        holder.item_service_tree_picker_tv.setText(entity.getName());

        // Every branch below sets text colour, background and typeface, so a recycled row never
        // keeps the look of the row it showed before.
        if (currentIndex == 0) {
            // 高亮显示
            if (selectIndex[currentIndex] == position) {
                holder.item_service_tree_picker_tv.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));

                if (lvIndex == 1) {
                    holder.item_service_tree_picker_tv.setTextColor(holder.itemView.getRootView().getContext().getResources().getColor(R.color.colorE60F0F));
                    holder.item_service_tree_picker_tv.setBackgroundColor(holder.itemView.getRootView().getContext().getResources().getColor(R.color.colorFFFFFF));
                } else {
                    holder.item_service_tree_picker_tv.setTextColor(holder.itemView.getRootView().getContext().getResources().getColor(R.color.color333333));
                    holder.item_service_tree_picker_tv.setBackgroundColor(holder.itemView.getRootView().getContext().getResources().getColor(R.color.colorFFFFFF));
                }
            } else {
                if (lvIndex == 1) {
                    holder.item_service_tree_picker_tv.setTextColor(holder.itemView.getRootView().getContext().getResources().getColor(R.color.color333333));
                    holder.item_service_tree_picker_tv.setTypeface(null);
                    holder.item_service_tree_picker_tv.setBackgroundColor(holder.itemView.getRootView().getContext().getResources().getColor(R.color.colorFFFFFF));
                } else {
                    holder.item_service_tree_picker_tv.setTextColor(holder.itemView.getRootView().getContext().getResources().getColor(R.color.color666666));
                    try {
                        holder.item_service_tree_picker_tv.setTypeface(null);
                    } catch (Exception e) {

                    }
                    holder.item_service_tree_picker_tv.setBackgroundColor(holder.itemView.getRootView().getContext().getResources().getColor(R.color.colorF7F7F7));
                }
            }

            // The rows next to the selection get rounded corners: with selectedPosition = 3, row 2 gets
            // bottom-right rounding and row 4 top-right. These backgrounds replace the colour set
            // above, so they must come after it.
            int selectedPosition = selectIndex[currentIndex];
            // The lvIndex != 1 checks leave the plain white rows of that scheme without rounded
            // corners.
            if ((selectedPosition - 1) == position && lvIndex != 1) {
                holder.item_service_tree_picker_tv.setBackground(ContextCompat.getDrawable(holder.itemView.getRootView().getContext(), R.drawable.style_b_r_round8));
            } else if ((selectedPosition + 1) == position && lvIndex != 1 && position != 0) {
                // Reached only for position > 0, so a selection of -1 (where selectedPosition + 1
                // is 0) does not round row 0.
                holder.item_service_tree_picker_tv.setBackground(ContextCompat.getDrawable(holder.itemView.getRootView().getContext(), R.drawable.style_t_r_round8));
            }
        } else {
            // Deeper levels use the medium typeface on every row and mark only the selected one,
            // red on white.
            holder.item_service_tree_picker_tv.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));

            if (selectIndex[currentIndex] == position) {
                holder.item_service_tree_picker_tv.setTextColor(holder.itemView.getRootView().getContext().getResources().getColor(R.color.colorE60F0F));
                holder.item_service_tree_picker_tv.setBackgroundColor(holder.itemView.getRootView().getContext().getResources().getColor(R.color.colorFFFFFF));
            } else {
                holder.item_service_tree_picker_tv.setTextColor(holder.itemView.getRootView().getContext().getResources().getColor(R.color.color333333));
                holder.item_service_tree_picker_tv.setBackgroundColor(holder.itemView.getRootView().getContext().getResources().getColor(R.color.colorFFFFFF));
            }
        }

        // Passes this adapter's level, the bound position and the row's children. The listener
        // decides what to show next and which selection to push back. The lambda captures position
        // at bind time, which stays current because every data or selection change rebinds all
        // rows.
        holder.item_service_tree_picker_tv.setOnClickListener(view -> {
            onServiceTreePickerAdapterListener.onServiceTreePickerCallback(currentIndex, position, entity.getChildren());
        });
    }

    @Override
    public int getItemCount() {
        if (serviceTrees == null)
            return 0;
        return serviceTrees.size();
    }

    /**
     * Holds the single TextView of a row, looked up once when the row view is inflated.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView item_service_tree_picker_tv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            item_service_tree_picker_tv = itemView.findViewById(R.id.item_service_tree_picker_tv);
        }

    }

    /**
     * Receives taps from every row; it is set through setOnServiceTreePickerAdapterListener.
     */
    private OnServiceTreePickerAdapterListener onServiceTreePickerAdapterListener;

    public interface OnServiceTreePickerAdapterListener {
        void onServiceTreePickerCallback(int currentIndex, int treeIndex, List<ServiceTreeAuctionEntity> children);
    }

    public void setOnServiceTreePickerAdapterListener(OnServiceTreePickerAdapterListener onServiceTreePickerAdapterListener) {
        this.onServiceTreePickerAdapterListener = onServiceTreePickerAdapterListener;
    }
}
