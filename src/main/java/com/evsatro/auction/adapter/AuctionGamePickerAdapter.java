/*
 * Shows a flat list of games, each row loading the game's icon with a cross-fade and showing its
 * name. The list comes in at construction or is replaced through setGameEntityList. A tap on a
 * row's layout reports that GameEntity to the listener registered with setListener, if there is
 * one.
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

public class AuctionGamePickerAdapter extends RecyclerView.Adapter<AuctionGamePickerAdapter.ViewHolder> {

    /**
     * Never null after construction; setGameEntityList may store null, which getItemCount treats
     * as zero rows.
     */
    private List<GameEntity> gameEntityList;
    /**
     * Context given by the caller; Glide requests are made with it, and the adapter keeps it for
     * its whole lifetime.
     */
    private Context context;

    public AuctionGamePickerAdapter(List<GameEntity> gameEntityList, Context context) {
        if (gameEntityList == null) {
            this.gameEntityList = new ArrayList<>();
        }else {
            this.gameEntityList = gameEntityList;
        }
        this.context = context;
    }

    public void setGameEntityList(List<GameEntity> gameEntityList) {
        // The caller's list is kept, not copied, so later changes to it are shown only after a
        // notify call.
        this.gameEntityList = gameEntityList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_auction_game_picker, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GameEntity gameEntity = gameEntityList.get(position);
        // The icon is loaded from getMoveIconUrl and cross-faded in when it arrives.
        Glide.with(context).load(gameEntity.getMoveIconUrl())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(holder.item_picker_game_img);
        holder.item_picker_game_name.setText(gameEntity.getName());
        // The click target is the row's inner layout, and the lambda captures this position's
        // entity; the listener is read at click time, so it may be registered after binding.
        holder.item_picker_game_layout.setOnClickListener(v -> {
            if (listener != null) {
                listener.clickItem(gameEntity);
            }
        });
    }

    @Override
    public int getItemCount() {
        if (gameEntityList == null) {
            return 0;
        }else {
            return gameEntityList.size();
        }
    }

    /**
     * Non-static inner class that looks up the three row views once per inflated row.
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

    public interface OnGamePickerAdapterListener {
        void clickItem(GameEntity gameEntity);
    }

    /**
     * Optional; while it is null, taps do nothing.
     */
    private OnGamePickerAdapterListener listener;

    public void setListener(OnGamePickerAdapterListener listener) {
        this.listener = listener;
    }
}
