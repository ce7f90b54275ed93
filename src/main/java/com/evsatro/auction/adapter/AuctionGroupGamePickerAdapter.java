/*
 * Shows games grouped by first character: each outer row displays a group's letter and a nested
 * vertical list, built by AuctionAnchorsGamePickerAdapter from that group's games. The outer
 * adapter registers itself as each nested adapter's listener and forwards every tapped GameEntity
 * to its own listener, so callers only deal with this class. The last row also shows a blank
 * spacer view.
 */
package com.evsatro.auction.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.evsatro.auction.R;
import com.evsatro.base.common.GameEntity;
import com.evsatro.base.common.GameGroupEntity;

import java.util.ArrayList;
import java.util.List;

public class AuctionGroupGamePickerAdapter extends RecyclerView.Adapter<AuctionGroupGamePickerAdapter.ViewHolder> implements AuctionAnchorsGamePickerAdapter.OnGamePickerAdapterListener {

    /**
     * Groups of games; never null after construction, though setGameEntityList may store null,
     * which getItemCount counts as zero.
     */
    private List<GameGroupEntity> gameEntityList;
    private List<GameEntity> searchGameEntityList;
    private Context context;

    /**
     * Replaced on every bind with the nested adapter created for that row, so it refers only to
     * the most recently bound group.
     */
    AuctionAnchorsGamePickerAdapter adapter;

    public AuctionGroupGamePickerAdapter(List<GameGroupEntity> gameEntityList, Context context) {
        if (gameEntityList == null) {
            this.gameEntityList = new ArrayList<>();
        }else {
            this.gameEntityList = gameEntityList;
        }
        this.context = context;
    }

    public void setGameEntityList(List<GameGroupEntity> gameEntityList) {
        this.gameEntityList = gameEntityList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_auction_group_game_picker, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GameGroupEntity gameEntity = gameEntityList.get(position);
        // A new layout manager and nested adapter are created on each bind, so a recycled row
        // drops its previous group's games.
        holder.anchors_recycler.setLayoutManager(new LinearLayoutManager(context));
        adapter = new AuctionAnchorsGamePickerAdapter(gameEntity.getGroupGames(), context);
        holder.anchors_recycler.setAdapter(adapter);
        holder.item_tv_firstChar.setText(gameEntity.getFirstChar());
        // Only the final group shows blank_view; e.g. with 5 groups, position 4 shows it and
        // positions 0 to 3 hide it, which also resets recycled rows.
        if (position == getItemCount() - 1){
            holder.blank_view.setVisibility(View.VISIBLE);
        }else {
            holder.blank_view.setVisibility(View.GONE);
        }
        // Taps inside the nested list come back to this adapter through clickItem.
        adapter.setListener(this);
    }

    @Override
    public int getItemCount() {
        if (gameEntityList == null) {
            return 0;
        }else {
            return gameEntityList.size();
        }
    }

    @Override
    public void clickItem(GameEntity gameEntity) {
        if (listener != null) {
            listener.clickItem(gameEntity);
        }
    }

    /**
     * Looks up the group letter, nested list and spacer views once per inflated row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout item_picker_game_layout;
        private ShapeableImageView item_picker_game_img;
        private TextView item_picker_game_name;
        private TextView item_tv_firstChar;
        private RecyclerView anchors_recycler;
        private View blank_view;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            item_picker_game_layout = itemView.findViewById(R.id.item_picker_game_layout);
            item_tv_firstChar = itemView.findViewById(R.id.item_tv_firstChar);
            anchors_recycler = itemView.findViewById(R.id.anchors_recycler);
            blank_view = itemView.findViewById(R.id.blank_view);
        }
    }

    /**
     * A separate type from the nested adapter's interface of the same shape; callers of this
     * adapter implement this one.
     */
    public interface OnGamePickerAdapterListener {
        void clickItem(GameEntity gameEntity);
    }

    private OnGamePickerAdapterListener listener;

    public void setListener(OnGamePickerAdapterListener listener) {
        this.listener = listener;
    }
}
