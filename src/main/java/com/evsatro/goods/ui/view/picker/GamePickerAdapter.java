/*
 * Shows a flat list of games, each with a cross-faded icon and a name, and reports a tapped game
 * to one registered listener. It can start empty with only a context and get its list later
 * through setGameEntityList. It can also take the list in its constructor, where null becomes an
 * empty list. Each bind reads the game at the row's position and attaches a click handler for that
 * game.
 */
package com.evsatro.goods.ui.view.picker;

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
import com.evsatro.goods.R;

import java.util.ArrayList;
import java.util.List;

public class GamePickerAdapter extends RecyclerView.Adapter<GamePickerAdapter.ViewHolder> {

    private List<GameEntity> gameEntityList;
    private Context context;

    public GamePickerAdapter(Context context) {
        // The field is still null at this point, so this constructor always starts with an empty
        // list.
        if (gameEntityList == null) {
            gameEntityList = new ArrayList<>();
        }
        this.context = context;
    }

    public GamePickerAdapter(List<GameEntity> gameEntityList, Context context) {
        if (gameEntityList == null) {
            this.gameEntityList = new ArrayList<>();
        } else {
            this.gameEntityList = gameEntityList;
        }
        this.context = context;
    }
    public void setGameEntityList(List<GameEntity> gameEntityList) {
        // A null list is stored as is; getItemCount then reports zero rows, so onBindViewHolder
        // never reads from it.
        this.gameEntityList = gameEntityList;
        // Every row is redrawn, since no detail about what changed is kept.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.item_game_picker, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GameEntity gameEntity = gameEntityList.get(position);
        // The same image is used as the placeholder during loading and as the fallback on error,
        // and the cross-fade animates the switch from placeholder to the loaded icon.
        Glide.with(context).load(gameEntity.getMoveIconUrl()).
                placeholder(R.mipmap.img_loading_and_err_new).
                error(R.mipmap.img_loading_and_err_new).transition(DrawableTransitionOptions.withCrossFade()).into(holder.item_picker_game_img);
        holder.item_picker_game_name.setText(gameEntity.getName());

        // A new click listener is set on each bind, capturing this game, so a recycled holder
        // reports the game it shows now.
        holder.item_picker_game_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks are ignored until setListener has been given a non-null listener.
                if (listener != null) listener.clickItem(gameEntity);
            }
        });

    }

    @Override
    public int getItemCount() {
        // The null check covers a null list passed to setGameEntityList, so the count is zero
        // rather than a crash.
        return gameEntityList == null ? 0 : gameEntityList.size();
    }

    public void setListener(OnGamePickerAdapterListener listener) {
        this.listener = listener;
    }
    private OnGamePickerAdapterListener listener;
    /**
     * Looks up the row's icon, name and clickable layout once per inflated view, for reuse at each
     * bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private ShapeableImageView item_picker_game_img;
        private TextView item_picker_game_name;
        private LinearLayout item_picker_game_layout;

        public ViewHolder(View view) {
            super(view);
            item_picker_game_layout = view.findViewById(R.id.item_picker_game_layout);
            item_picker_game_img = view.findViewById(R.id.item_picker_game_img);
            item_picker_game_name = view.findViewById(R.id.item_picker_game_name);
        }
    }
    public interface OnGamePickerAdapterListener {
        void clickItem(GameEntity gameEntity);
    }
}
