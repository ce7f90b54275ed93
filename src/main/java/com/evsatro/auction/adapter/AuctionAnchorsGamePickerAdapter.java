/*
 * Shows a list of GameEntity items, each as a name and an icon loaded with Glide, and reports a
 * tap on an item's layout to an optional listener. The list comes from the constructor, which
 * turns null into an empty list, or from setGameEntityList, which swaps the reference and
 * refreshes all rows.
 */
package com.evsatro.auction.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.material.imageview.ShapeableImageView;
import com.evsatro.auction.R;
import com.evsatro.base.common.GameEntity;

import java.util.ArrayList;
import java.util.List;

public class AuctionAnchorsGamePickerAdapter extends RecyclerView.Adapter<AuctionAnchorsGamePickerAdapter.ViewHolder> {

    /**
     * Held by reference, so the caller's list backs the rows directly, and edits to it appear on
     * the next refresh.
     */
    private List<GameEntity> gameEntityList;
    private Context context;
    private OnGamePickerAdapterListener listener;

    public AuctionAnchorsGamePickerAdapter(List<GameEntity> gameEntityList, Context context) {
        if (gameEntityList == null) {
            this.gameEntityList = new ArrayList<>();
        } else {
            this.gameEntityList = gameEntityList;
        }
        this.context = context;
    }

    public void setGameEntityList(List<GameEntity> gameEntityList) {
        // Unlike the constructor, this keeps null as it is, and getItemCount then reports zero
        // rows.
        this.gameEntityList = gameEntityList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.anchors_game_picker, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GameEntity data = gameEntityList.get(position);
        // Loads with the constructor's context and cross-fades the icon in when it arrives.
        Glide.with(context).load(data.getMoveIconUrl())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(holder.item_picker_game_img);
        holder.item_picker_game_name.setText(data.getName());

        // The listener is read at tap time, so a listener set by setListener after binding still
        // gets the click.
        holder.item_picker_game_layout.setOnClickListener(v -> {
            if (listener != null) {
                listener.clickItem(data);
            }
        });
    }


    @Override
    public int getItemCount() {
        return gameEntityList == null ? 0 : this.gameEntityList.size();
    }

    /**
     * Finds the three views once per inflated row, so binding does no lookups.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout item_picker_game_layout;
        private ShapeableImageView item_picker_game_img;
        private TextView item_picker_game_name;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            item_picker_game_layout = itemView.findViewById(R.id.item_picker_game_layout);
            item_picker_game_img = itemView.findViewById(R.id.item_picker_game_img);
            item_picker_game_name = itemView.findViewById(R.id.item_picker_game_name);
        }
    }

    public void setListener(OnGamePickerAdapterListener listener) {
        this.listener = listener;
    }

    public interface OnGamePickerAdapterListener {
        void clickItem(GameEntity entity);
    }
}
