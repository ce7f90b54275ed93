/*
 * An outer list adapter with one row per letter group, each row showing the group's letter and a
 * nested vertical list of its games. The nested lists use AnchorsGamePickerAdapter and share one
 * RecycledViewPool, so item views can move between rows. Stable ids come from each group's letter.
 * Game clicks in any nested list reach this adapter, which passes them to its own listener.
 */
package com.evsatro.goods.ui.view.picker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.evsatro.base.common.GameEntity;
import com.evsatro.base.common.GameGroupEntity;
import com.evsatro.goods.R;

import java.util.ArrayList;
import java.util.List;

public class SelectGamePickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements AnchorsGamePickerAdapter.OnGamePickerAdapterListener, GamePickerAdapter.OnGamePickerAdapterListener {

    private Context context;
    /**
     * One entry per row; position i is the i-th letter group.
     */
    private List<GameGroupEntity> gameEntityList;

    /***
     * 搜索的游戏分组
     */
    private List<GameEntity> searchGameEntityList;
    /**
     * Replaced by setHeaderEntity, which then refreshes every row.
     */
    private List<GameEntity> historyData;
    /**
     * One pool for all nested lists, so a game view scrolled out of one group can be reused by
     * another group.
     */
    private RecyclerView.RecycledViewPool innerViewPool;

    private OnGamePickerAdapterListener listener;

    public SelectGamePickerAdapter(List<GameGroupEntity> gameEntityList, @NonNull Context context) {
        super();
        // A null list becomes empty so getItemCount can return 0; setGameEntityList has no such
        // check and needs a non-null list.
        if (gameEntityList == null) {
            this.gameEntityList = new ArrayList<>();
        } else {
            this.gameEntityList = gameEntityList;
        }
        this.context = context;
        innerViewPool = new RecyclerView.RecycledViewPool();
        // Set before any adapter is attached, because ids come from getItemId and RecyclerView
        // does not allow changing this afterward.
        setHasStableIds(true);
    }

    // setters
    public void setHeaderEntity(List<GameEntity> historyData) {
        this.historyData = historyData;
        notifyDataSetChanged();
    }

    public void setGameEntityList(List<GameGroupEntity> gameEntityList) {
        this.gameEntityList = gameEntityList;
        notifyDataSetChanged();
    }

    // 获取指定位置分组的首字母，位置越界时返回空串
    public String getHeaderLetterAtPosition(int position) {
        if (position < 0 || position >= gameEntityList.size()) {
            return "";
        }
        return gameEntityList.get(position).getFirstChar();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_buy_game_picker, parent, false);
        return new SelectGamePickerAdapterHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SelectGamePickerAdapterHolder) {
            SelectGamePickerAdapterHolder gameHolder = (SelectGamePickerAdapterHolder) holder;
            GameGroupEntity groupEntity = gameEntityList.get(position);
            gameHolder.item_tv_firstChar.setText(groupEntity.getFirstChar());
            // 添加底部空Item
            if (position == getItemCount() - 1) {
                gameHolder.blank_view.setVisibility(View.VISIBLE);
            } else {
                gameHolder.blank_view.setVisibility(View.GONE);
            }

            // 检查 innerAdapter 是否为 null，并进行相应处理
            AnchorsGamePickerAdapter anchors = gameHolder.innerAdapter;
            List<GameEntity> gameEntityList = groupEntity.getGroupGames();
            // The first bind of a holder creates its nested adapter and attaches the shared pool;
            // rebinding a recycled holder only swaps the list, so setAdapter runs once per holder.
            if (anchors == null) {
                anchors = new AnchorsGamePickerAdapter(gameEntityList, context);
                anchors.setListener(this);
                gameHolder.innerAdapter = anchors;
                gameHolder.anchors_recycler.setRecycledViewPool(innerViewPool);
                gameHolder.anchors_recycler.setAdapter(anchors);
            } else {
                anchors.setGameEntityList(gameEntityList);
            }
        }
    }

    @Override
    public int getItemCount() {
        return gameEntityList.size();
    }

    @Override
    public long getItemId(int position) {
        String letter = gameEntityList.get(position).getFirstChar();
        // For example, group "A" gets id 65 ("A".hashCode()); a null letter falls back to the
        // position.
        return letter != null ? letter.hashCode() : position;
    }

    @Override
    public void clickItem(GameEntity item) {
        // Clicks are dropped while no listener is set.
        if (listener != null) {
            listener.clickItem(item);
        }
    }

    public boolean isHeaderPosition(int position) {
        return true;
    }

    public void setListener(OnGamePickerAdapterListener listener) {
        this.listener = listener;
    }

    /**
     * Holds the history section views, looked up by id from the given item view.
     */
    class SelectGamePickerAdapterHeaderHolder extends RecyclerView.ViewHolder {
        private LinearLayout custom_game_picker_history_layout;
        private RecyclerView custom_game_picker_history;

        public SelectGamePickerAdapterHeaderHolder(View itemView) {
            super(itemView);
            custom_game_picker_history_layout = itemView.findViewById(R.id.custom_game_picker_history_layout);
            custom_game_picker_history = itemView.findViewById(R.id.custom_game_picker_history);
        }
    }

    class SelectGamePickerAdapterHolder extends RecyclerView.ViewHolder {
        private RelativeLayout item_picker_game_layout;
        private TextView item_tv_firstChar;
        private RecyclerView anchors_recycler;
        private TextView item_picker_game_name;
        private ShapeableImageView item_picker_game_img;
        /**
         * Null until the holder's first bind, which onBindViewHolder uses to decide whether to
         * create an adapter.
         */
        AnchorsGamePickerAdapter innerAdapter;
        private View blank_view;

        public SelectGamePickerAdapterHolder(View itemView) {
            super(itemView);
            item_picker_game_layout = itemView.findViewById(R.id.item_picker_game_layout);
            item_tv_firstChar = itemView.findViewById(R.id.item_tv_firstChar);
            anchors_recycler = itemView.findViewById(R.id.anchors_recycler);
            blank_view = itemView.findViewById(R.id.blank_view);
            // The layout manager is set once per holder here, not on each bind.
            anchors_recycler.setLayoutManager(
                    new LinearLayoutManager(itemView.getContext()));
        }
    }

    public interface OnGamePickerAdapterListener {
        void clickItem(GameEntity value);
    }
}
