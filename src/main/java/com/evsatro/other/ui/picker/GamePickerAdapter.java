/*
 * Shows a list of GameEntity items as rows in a RecyclerView, each with an icon loaded by Glide
 * and the game name. A tap on a row passes that row's entity to an optional listener.
 * setGameEntityList replaces the whole list and redraws every row.
 */
package com.evsatro.other.ui.picker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.material.imageview.ShapeableImageView;
import com.evsatro.base.common.GameEntity;
import com.evsatro.other.R;

import java.util.ArrayList;
import java.util.List;

public class GamePickerAdapter extends RecyclerView.Adapter<GamePickerAdapter.ViewHolder> {

    /**
     * Holds the caller's list by reference. The constructor replaces a null list with an empty
     * one, but setGameEntityList can still store null.
     */
    private List<GameEntity> gameEntityList;
    /**
     * Used for Glide loads, which tie image requests to this context's lifecycle.
     */
    private Context context;
    private OnGamePickerAdapterListener listener;

    public GamePickerAdapter(List<GameEntity> gameEntityList, Context context) {
        if (gameEntityList == null) {
            this.gameEntityList = new ArrayList<>();
        } else {
            this.gameEntityList = gameEntityList;
        }
        this.context = context;
    }

    /**
     * Accepts null, in which case getItemCount reports 0. notifyDataSetChanged rebinds every row
     * without item animations.
     */
    public void setGameEntityList(List<GameEntity> gameEntityList) {
        this.gameEntityList = gameEntityList;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout item_picker_game_layout;
        private ShapeableImageView item_picker_game_img;
        private TextView item_picker_game_name;

        public ViewHolder(View view) {
            super(view);
            item_picker_game_layout = view.findViewById(R.id.item_picker_game_layout);
            item_picker_game_img = view.findViewById(R.id.item_picker_game_img);
            item_picker_game_name = view.findViewById(R.id.item_picker_game_name);
        }

    }

    @Override
    public GamePickerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_game_picker, parent, false);
        return new GamePickerAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GamePickerAdapter.ViewHolder holder, int position) {
        GameEntity entity = gameEntityList.get(position);

        // The icon fades in over any placeholder or recycled image.
        Glide.with(context).load(entity.getMoveIconUrl()).transition(DrawableTransitionOptions.withCrossFade()).into(holder.item_picker_game_img);

        holder.item_picker_game_name.setText(entity.getGameName());

        // The listener is read at click time, so one set after binding still receives clicks. The
        // lambda reports the entity bound at this position.
        holder.item_picker_game_layout.setOnClickListener(view -> {
            if (listener != null) {
                listener.clickItem(entity);
            }
        });
    }

    @Override
    public int getItemCount() {
        if (gameEntityList == null) {
            return 0;
        } else {
            return gameEntityList.size();
        }
    }

    public void setListener(OnGamePickerAdapterListener listener) {
        this.listener = listener;
    }

    /**
     * Implemented by the screen that needs to know which game was picked.
     */
    public interface OnGamePickerAdapterListener {
        void clickItem(GameEntity entity);
    }

}
