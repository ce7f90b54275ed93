/*
 * Binds one column of a picker of up to three levels. Each row shows an entity's name and is
 * styled by whether its position equals this column's slot in a selection array shared with the
 * other columns. A tap is passed to a listener along with the tapped entity's children. The owner
 * decides which list each column shows and pushes in the selection array through the setters, and
 * each setter triggers a full rebind.
 */
package com.evsatro.goods.ui.view.servicetree;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.goods.R;
import com.evsatro.goods.entity.GameServiceTreeEntity;

import java.util.List;

public class GoodsMenuServiceTreeAdapter extends RecyclerView.Adapter<GoodsMenuServiceTreeAdapter.ViewHolder> {

    private List<GameServiceTreeEntity> serviceTrees ;
    private OnServiceTreePickerAdapterListener onServiceTreePickerAdapterListener ;
    /**
     * Which column this adapter draws (0, 1 or 2); it picks the slot of selectIndex compared
     * against each row's position and is passed back on every tap.
     */
    private int currentIndex ;
    /**
     * Selected row per column, with -1 meaning none; the array is held by reference, so edits the
     * owner makes in place are seen on the next bind.
     */
    private int[] selectIndex ;
    /**
     * Number of levels in the tree; a value of 1 changes how column 0 is styled, since the owner
     * then shows no other column.
     */
    private int lvIndex ;

    public GoodsMenuServiceTreeAdapter(int currentIndex, int[] selectIndex, int lv){
        super() ;
        this.currentIndex = currentIndex ;
        this.selectIndex = selectIndex ;
        this.lvIndex = lv ;
    }

    public void setSelectIndex(int[] selectIndex) {
        this.selectIndex = selectIndex;
        notifyDataSetChanged() ;
    }

    public void setServiceTrees(List<GameServiceTreeEntity> serviceTrees) {
        this.serviceTrees = serviceTrees;
        notifyDataSetChanged() ;
    }

    /**
     * Replaces rows and selection together so one rebind reflects both; passing null rows empties
     * the column, because getItemCount then reports 0.
     */
    public void setServiceTreesData(List<GameServiceTreeEntity> serviceTrees, int[] selectIndex) {
        this.serviceTrees = serviceTrees;
        this.selectIndex = selectIndex ;
        notifyDataSetChanged() ;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView item_service_tree_picker_tv ;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            item_service_tree_picker_tv = itemView.findViewById(R.id.item_service_tree_picker_tv) ;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new ViewHolder(LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_service_tree_picker, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GameServiceTreeEntity item = serviceTrees.get(position) ;
        holder.item_service_tree_picker_tv.setText(item.getName());
        // Column 0 has its own palette. With several levels, unselected rows get a grey background
        // and the selected row stands out on white. With a single level, the selected row is shown
        // in red on white.
        if (currentIndex == 0) {
            if (selectIndex[currentIndex] == position) {
                holder.item_service_tree_picker_tv.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
                if (lvIndex == 1){
                    holder.item_service_tree_picker_tv.setTextColor(holder.itemView.getRootView().getContext().getResources().getColor(R.color.colorE60F0F));
                    holder.item_service_tree_picker_tv.setBackgroundColor(holder.itemView.getRootView().getContext().getResources().getColor(R.color.colorFFFFFF));
                }else {
                    holder.item_service_tree_picker_tv.setTextColor(holder.itemView.getRootView().getContext().getResources().getColor(R.color.color333333));
                    holder.item_service_tree_picker_tv.setBackgroundColor(holder.itemView.getRootView().getContext().getResources().getColor(R.color.colorFFFFFF));
                }
            } else {
                if (lvIndex == 1){
                    holder.item_service_tree_picker_tv.setTypeface(null);
                    holder.item_service_tree_picker_tv.setTextColor(holder.itemView.getRootView().getContext().getResources().getColor(R.color.color333333));
                    holder.item_service_tree_picker_tv.setBackgroundColor(holder.itemView.getRootView().getContext().getResources().getColor(R.color.colorFFFFFF));
                }else {
                    holder.item_service_tree_picker_tv.setTextColor(holder.itemView.getRootView().getContext().getResources().getColor(R.color.color666666));
                    try {
                        holder.item_service_tree_picker_tv.setTypeface(null);
                    }catch (Exception e){
                    }
                    holder.item_service_tree_picker_tv.setBackgroundColor(holder.itemView.getRootView().getContext().getResources().getColor(R.color.colorF7F7F7));

                }
            }


            // The rows directly above and below the selected row get rounded-corner drawables,
            // replacing the colour set above. With nothing selected the slot is -1, so -1 - 1 = -2
            // matches no row. -1 + 1 = 0 would match row 0, which the position != 0 test excludes.
            if ((selectIndex[currentIndex] - 1 == position) && (lvIndex != 1) ) {
                holder.item_service_tree_picker_tv.setBackground(ContextCompat.getDrawable(holder.itemView.getRootView().getContext(),
                        R.drawable.style_b_r_round8));
            }else if ((selectIndex[currentIndex] + 1 == position) && (lvIndex != 1 && position != 0)) {
                holder.item_service_tree_picker_tv.setBackground(ContextCompat.getDrawable(holder.itemView.getRootView().getContext(),
                        R.drawable.style_t_r_round8));
            }
        }else {
            // Columns 1 and 2 always use the medium typeface on white and mark only the selected
            // row in red.
            holder.item_service_tree_picker_tv.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
            if (selectIndex[currentIndex] == position) {
                holder.item_service_tree_picker_tv.setTextColor(holder.itemView.getRootView().getContext().getResources().getColor(R.color.colorE60F0F));
            }else {
                holder.item_service_tree_picker_tv.setTextColor(holder.itemView.getRootView().getContext().getResources().getColor(R.color.color333333));
            }
            holder.item_service_tree_picker_tv.setBackgroundColor(holder.itemView.getRootView().getContext().getResources().getColor(R.color.colorFFFFFF));

        }

        // The listener must be set before any row is tapped; it receives this column, the tapped
        // position and that row's children.
        holder.item_service_tree_picker_tv.setOnClickListener(
                v -> onServiceTreePickerAdapterListener.onServiceTreePickerCallback(currentIndex, position, item.getChildren()));
    }


    @Override
    public int getItemCount() {
        if (serviceTrees == null){
            return 0 ;
        }
        return serviceTrees.size();
    }

    public void setOnServiceTreePickerAdapterListener(OnServiceTreePickerAdapterListener listener){
        this.onServiceTreePickerAdapterListener = listener ;
    }

    /**
     * Implemented by the owning view to update the shared selection and fill the next column's
     * adapter.
     */
    public interface OnServiceTreePickerAdapterListener {
        void onServiceTreePickerCallback(int currentIndex, int selectIndex, List<GameServiceTreeEntity> gameServiceTrees);
    }
}
