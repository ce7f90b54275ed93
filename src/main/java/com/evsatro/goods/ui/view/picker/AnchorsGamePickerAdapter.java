/*
 * Shows a list of games as rows with an icon and a name in a RecyclerView, and reports a tapped
 * game to one registered listener. The list arrives through the constructor or setGameEntityList,
 * with a null list turned into an empty one, and each row is bound from the game at its position.
 * Stable ids come from each game's id, so rows keep their identity across full refreshes.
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
import com.google.android.material.imageview.ShapeableImageView;
import com.evsatro.base.common.GameEntity;
import com.evsatro.goods.R;

import java.util.ArrayList;
import java.util.List;

public class AnchorsGamePickerAdapter extends RecyclerView.Adapter<AnchorsGamePickerAdapter.ViewHolder> {

    /**
     * Kept by reference, not copied, so later edits the caller makes to this list change what is
     * read at bind time.
     */
    private List<GameEntity> gameEntityList;
    private Context context;

    public AnchorsGamePickerAdapter(List<GameEntity> gameEntityList, Context context) {
        if (gameEntityList == null) {
            this.gameEntityList = new ArrayList<>();
        } else {
            this.gameEntityList = gameEntityList;
        }
        this.context = context;
        // This has to run before the adapter is attached to a RecyclerView. With stable ids on,
        // getItemId must give each game a distinct id, or rows sharing an id can be confused
        // during refreshes.
        setHasStableIds(true);
    }
    public void setGameEntityList(List<GameEntity> gameEntityList) {
        if (gameEntityList == null) {
            this.gameEntityList = new ArrayList<>();
        } else {
            this.gameEntityList = gameEntityList;
        }
        // Every row is redrawn, since nothing records which items changed between the old list and
        // the new one.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.anchors_game_picker, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GameEntity gameEntity = gameEntityList.get(position);
        // The same image serves as the placeholder while the icon loads and as the fallback if the
        // load fails, so a recycled row never keeps showing the previous game's icon.
        Glide.with(context).load(gameEntity.getMoveIconUrl()).
                placeholder(R.mipmap.img_loading_and_err_new).
                error(R.mipmap.img_loading_and_err_new).into(holder.item_picker_game_img);
        holder.item_picker_game_name.setText(gameEntity.getName());

        // A new click listener is set on each bind, capturing the game bound now, so a recycled
        // holder reports the game it currently shows.
        holder.item_picker_game_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks are dropped until setListener has been given a non-null listener.
                if (listener != null) listener.clickItem(gameEntity);
            }
        });

    }

    @Override
    public long getItemId(int position) {
        // Each row's id is its game's id; two games with the same id would break the stable-id
        // rule set in the constructor.
        return gameEntityList.get(position).getId();
    }

    @Override
    public int getItemCount() {
        return gameEntityList == null ? 0 : gameEntityList.size();
    }

    public void setListener(OnGamePickerAdapterListener listener) {
        this.listener = listener;
    }
    private OnGamePickerAdapterListener listener;
    /**
     * Looks up the row's three views once per inflated layout, so binding does not repeat
     * findViewById.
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
