/*
 * Shows games grouped under a first character, where each group row holds its own vertical
 * RecyclerView of games filled by AnchorsGamePickerAdapter. When a group row is bound, it gets a
 * fresh layout manager and inner adapter built from that group's games, and this adapter registers
 * itself as the inner adapter's listener. A tap in any inner list therefore passes through
 * clickItem here to the single listener set with setListener. Only the last group row shows a
 * blank view.
 */
package com.evsatro.goods.ui.view.picker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.evsatro.base.common.GameEntity;
import com.evsatro.base.common.GameGroupEntity;
import com.evsatro.goods.R;

import java.util.ArrayList;
import java.util.List;

public class BuyGamePickerAdapter extends RecyclerView.Adapter<BuyGamePickerAdapter.ViewHolder> implements AnchorsGamePickerAdapter.OnGamePickerAdapterListener {

    private List<GameEntity> searchGameEntityList;
    private List<GameGroupEntity> gameEntityList;
    private Context context;

    public BuyGamePickerAdapter(List<GameGroupEntity> gameEntityList, Context context) {
        if (gameEntityList == null) {
            this.gameEntityList = new ArrayList<>();
        } else {
            this.gameEntityList = gameEntityList;
        }
        this.context = context;
    }
    public void setGameEntityList(List<GameGroupEntity> gameEntityList) {
        // Unlike the constructor, this stores a null list as is; getItemCount then reports zero
        // rows, so nothing is read from it.
        this.gameEntityList = gameEntityList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.item_buy_game_picker, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    /**
     * Points at the inner adapter of whichever row was bound most recently; each bind replaces it.
     */
    AnchorsGamePickerAdapter adapter;
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GameGroupEntity gameGroupEntity = gameEntityList.get(position);
        // A new layout manager and inner adapter are made on every bind, because a recycled holder
        // may have shown a different group, and keeping its old inner adapter would keep that
        // group's games.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        holder.anchors_recycler.setLayoutManager(linearLayoutManager);
        // getGroupGames may return null, which the inner adapter's constructor turns into an empty
        // list.
        adapter = new AnchorsGamePickerAdapter(gameGroupEntity.getGroupGames(), context);
        holder.anchors_recycler.setAdapter(adapter);
        holder.item_tv_firstChar.setText(gameGroupEntity.getFirstChar());

        // Example with three groups: getItemCount() is 3, so only position 2 shows the blank view.
        // The else branch is needed because holders are recycled, and one that last showed the
        // final group would otherwise stay visible.
        if (position == getItemCount() - 1) {
            holder.blank_view.setVisibility(View.VISIBLE);
        } else {
            holder.blank_view.setVisibility(View.GONE);
        }
        // Without this, taps in the inner list would be dropped, because the inner adapter ignores
        // clicks when it has no listener.
        adapter.setListener(this);

    }

    @Override
    public int getItemCount() {
        return gameEntityList == null ? 0 : gameEntityList.size();
    }


    @Override
    public void clickItem(GameEntity gameEntity) {
        if (listener != null) listener.clickItem(gameEntity);
    }

    public void setListener(OnGamePickerAdapterListener listener) {
        this.listener = listener;
    }
    private OnGamePickerAdapterListener listener;

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView item_picker_game_name, item_tv_firstChar;
        private RecyclerView anchors_recycler;

        private RelativeLayout item_picker_game_layout;

        private ShapeableImageView item_picker_game_img;

        private View blank_view;


        public ViewHolder(View view) {
            super(view);
            item_picker_game_layout = view.findViewById(R.id.item_picker_game_layout);
            item_tv_firstChar = view.findViewById(R.id.item_tv_firstChar);
            anchors_recycler = view.findViewById(R.id.anchors_recycler);
            blank_view = view.findViewById(R.id.blank_view);
        }
    }
    /**
     * This is a separate type from the inner adapter's interface of the same shape, so callers
     * implement this one to receive taps from the grouped list.
     */
    public interface OnGamePickerAdapterListener {
        void clickItem(GameEntity gameEntity);
    }
}
