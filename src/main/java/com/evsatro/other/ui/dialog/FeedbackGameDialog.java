/*
 * Shows a game picker at the bottom of the screen, at full width, with a local search box, and
 * reports the chosen game's id to an OnPickerGameListener. The caller passes the game list to the
 * constructor and may preset a title and a selected game id before the dialog is shown. onCreate
 * then builds the views and loads the games into TypePickerAdapter. Typing filters the list
 * through localSearch and searchGame, which give the adapter a ranked subset, and clearing the
 * text restores the full list. gamePosition is an index into whatever list the adapter currently
 * holds, so each search or clear resets it to -1.
 */
package com.evsatro.other.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.base.common.GameEntity;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.other.R;
import com.evsatro.other.ui.view.MaxHeightRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * <p> 游戏类型选择器
 */
public class FeedbackGameDialog extends Dialog {

    private TextView dialog_picker_title;
    private MaxHeightRecyclerView dialog_picker_rv;
    private TextView dialog_picker_sure;
    private TextView dialog_picker_cancel;
    private ImageView dialog_picker_search_input_clear;
    private EditText dialog_picker_search_input;
    private TextView dialog_no_data;
    private TypePickerAdapter typePickerAdapter;
    private Context mContext;
    private String title;
    private List<GameEntity> entities;
    /**
     * Index of the highlighted row in the adapter's current list, or -1 for none; onBindViewHolder
     * compares it with each row's position to pick the checked or normal style.
     */
    private int gamePosition = -1;
    private long gameId = -1;

    /**
     * The list is stored by reference, not copied; setGameId, the search and the clear and cancel
     * handlers all iterate it, so it must not be null.
     */
    public FeedbackGameDialog(Context context, List<GameEntity> list) {
        super(context, R.style.DialogStyle);
        this.mContext = context;
        this.entities = list;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Records the index of the first entity in the full list whose id matches; if none matches,
     * gamePosition keeps its previous value. Called before the dialog is shown, the index takes
     * effect on the first bind; called later, the adapter redraws at once.
     */
    public void setGameId(long gameId) {
        this.gameId = gameId;
        for (int i = 0; i < entities.size(); i++) {
            if (entities.get(i).getId() == gameId) {
                gamePosition = i;
                break;
            }
        }
        if (typePickerAdapter != null) {
            typePickerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_feed_back_game);
        // The window is anchored to the bottom edge and stretched to the full screen width, and it
        // uses the PickerAnim window animation.
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.PickerAnim);

        dialog_picker_title = findViewById(R.id.dialog_picker_title);
        dialog_picker_rv = findViewById(R.id.dialog_picker_rv);
        dialog_picker_search_input_clear = findViewById(R.id.dialog_picker_search_input_clear);
        dialog_picker_search_input = findViewById(R.id.dialog_picker_search_input);
        dialog_picker_sure = findViewById(R.id.dialog_picker_sure);
        dialog_picker_cancel = findViewById(R.id.dialog_picker_cancel);
        dialog_no_data = findViewById(R.id.dialog_no_data);

        dialog_picker_rv.setLayoutManager(new LinearLayoutManager(mContext));
        typePickerAdapter = new TypePickerAdapter();
        dialog_picker_rv.setAdapter(typePickerAdapter);
        // 最大高度为屏幕的85%
        dialog_picker_rv.setMaxDialogHeightRatio(0.85f,128);

        // If this check fails, the adapter is not filled here, so its list stays null and
        // getItemCount reports zero rows until a search or clear calls setData.
        if (CollectionUtil.isNotEmpty(entities)) {
            typePickerAdapter.setData(entities);
        }

        if (!StringUtils.isEmpty(title)) {
            dialog_picker_title.setText(title);
        }

        findViewById(R.id.dialog_picker_cancel).setOnClickListener(v -> dismiss());

        dialog_picker_search_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Each edit reruns the search over the full list. An empty box instead hides the clear
            // icon and the no-results label, drops the selection and shows every game again.
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    dialog_picker_search_input_clear.setVisibility(View.VISIBLE);
                    localSearch(s.toString());
                } else {
                    dialog_picker_search_input_clear.setVisibility(View.GONE);
                    dialog_no_data.setVisibility(View.GONE);
                    gamePosition = -1;
                    for (int i = 0; i < entities.size(); i++) {
                        entities.get(i).setSelect(false);
                    }
                    if (typePickerAdapter != null) {
                        typePickerAdapter.setData(entities);
                    }
                }
            }
        });

        // Setting the text to empty also triggers afterTextChanged, which runs the same reset; the
        // steps below repeat it directly.
        dialog_picker_search_input_clear.setOnClickListener(v -> {
            dialog_picker_search_input.setText("");
            gamePosition = -1;
            for (int i = 0; i < entities.size(); i++) {
                entities.get(i).setSelect(false);
            }
            dialog_no_data.setVisibility(View.GONE);
            if (typePickerAdapter != null) {
                typePickerAdapter.setData(entities);
            }
        });

        // A result is reported only when a row is selected. The id is read from the adapter's
        // current list at gamePosition, so after a search it comes from the filtered results:
        // tapping the second result sends that result's id, not the id of the second game overall.
        // The dialog closes whether or not anything was selected.
        dialog_picker_sure.setOnClickListener(v -> {
            if (onPickerListener != null && gamePosition != -1) {
                if (typePickerAdapter != null && CollectionUtil.isNotEmpty(typePickerAdapter.getList())) {
                    onPickerListener.onPickerGameClickItem(typePickerAdapter.getList().get(gamePosition).getId());
                }
            }
            if (isShowing()) {
                dismiss();
            }
        });

        // A view keeps a single click listener, so this one replaces the listener set on the same
        // view earlier in onCreate. Cancelling therefore clears the selection index and every
        // entity's select flag before dismissing.
        dialog_picker_cancel.setOnClickListener(v -> {
            gamePosition = -1;
            for (int i = 0; i < entities.size(); i++) {
                entities.get(i).setSelect(false);
            }
            if (isShowing()) {
                dismiss();
            }
        });
    }

    /**
     * Resets the selection because row indexes change with the filtered list, then shows the
     * no-results label only when nothing matched. An empty source list returns at once, leaving
     * the current rows and the label untouched.
     */
    public void localSearch(String content) {
        if (entities.size() == 0) {
            return;
        }

        gamePosition = -1;

        //站内搜索
        List<GameEntity> list = searchGame(content);
        if (list.size() > 0) {
            dialog_no_data.setVisibility(View.GONE);
        } else {
            dialog_no_data.setVisibility(View.VISIBLE);
        }
        if (typePickerAdapter != null) {
            typePickerAdapter.setData(list);
        }
    }


    /**
     * 将搜索结果整合
     */
    private List<GameEntity> searchGame(String content) {
        // Ranks matches in three tiers: an exact name match, then names that contain the query or
        // are contained in it, then names that share at least one character with it. Entities with
        // empty names are skipped, and the else-if chain puts each entity in at most one tier.
        List<GameEntity> gameEntitiesSame = new ArrayList<>();
        List<GameEntity> gameEntitiesLike = new ArrayList<>();
        List<GameEntity> gameEntitiesLetter = new ArrayList<>();
        for (int i = 0; i < entities.size(); i++) {
            GameEntity gameEntity = entities.get(i);
            String name = gameEntity.getName();
            if (StringUtils.isEmpty(name)) {
                continue;
            }
            if (name.equals(content)) {
                gameEntitiesSame.add(gameEntity);
            } else if (name.contains(content) || content.contains(name)) {
                gameEntitiesLike.add(gameEntity);
            } else {
                // Tests the query one character at a time and stops at the first character the
                // name contains.
                int len = content.length();
                for (int j = 0; j < len; j++) {
                    if (name.contains(content.substring(j, j + 1))) {
                        gameEntitiesLetter.add(gameEntity);
                        break;
                    }
                }

            }
        }

        //list全量更新
        List<GameEntity> list = new ArrayList<>();
        if (gameEntitiesSame.size() > 0) {
            list.addAll(gameEntitiesSame);
        }

        if (gameEntitiesLike.size() > 0) {
            list.addAll(gameEntitiesLike);
        }

        // Reorders the character tier by query character: names containing the first character
        // come first, then new names containing the second, and so on, with the contains check
        // preventing repeats. For the query "ab" over the names ab, xaby, a, bz and qa, "ab" is
        // exact, "xaby" and "a" fall in the middle tier, and "bz" and "qa" share a character. The
        // loop takes qa for 'a' and then bz for 'b', giving ab, xaby, a, qa, bz.
        List<GameEntity> letterUnique = new ArrayList<>();
        int len = content.length();
        for (int j = 0; j < len; j++) {
            String queryChar = content.substring(j, j + 1);

            for (int i = 0; i < gameEntitiesLetter.size(); i++) {
                if (StringUtils.isNotEmpty(gameEntitiesLetter.get(i).getName()) && gameEntitiesLetter.get(i).getName().contains(queryChar) && !letterUnique.contains(gameEntitiesLetter.get(i))) {
                    letterUnique.add(gameEntitiesLetter.get(i));
                }
            }
        }

        if (letterUnique.size() > 0) {
            list.addAll(letterUnique);
        }
        return list;
    }

    private OnPickerGameListener onPickerListener;

    public void setOnPickerListener(OnPickerGameListener onPickerListener) {
        this.onPickerListener = onPickerListener;
    }

    public interface OnPickerGameListener {
        void onPickerGameClickItem(long gameId);
    }

    /**
     * Row highlighting reads the dialog's gamePosition, not each entity's select flag, so
     * selection follows the index into this adapter's own list.
     */
    public class TypePickerAdapter extends RecyclerView.Adapter<TypePickerAdapter.ViewHolder> {
        private List<GameEntity> list;

        public List<GameEntity> getList() {
            return list;
        }

        public void setList(List<GameEntity> list) {
            this.list = list;
        }

        /**
         * Clears and refills an adapter-owned ArrayList, creating it on first use, so reordering
         * or filtering the rows leaves the caller's entities list unchanged. Then every row is
         * redrawn.
         */
        public void setData(List<GameEntity> list) {
            if (this.list == null) {
                this.list = new ArrayList<>();
            }
            this.list.clear();
            this.list.addAll(list);
            notifyDataSetChanged();
        }


        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_type_picker, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            GameEntity entity = list.get(position);
            holder.item_picker_tv.setText(entity.getName());
            if (gamePosition == position) {
                holder.item_picker_layout.setBackgroundColor(mContext.getResources().getColor(R.color.colorF4F4F4));
                holder.item_picker_tv.setTextColor(mContext.getResources().getColor(R.color.colorE60F0F));
                holder.item_picker_img.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_checked));
            } else {
                holder.item_picker_layout.setBackgroundColor(mContext.getResources().getColor(R.color.colorFFFFFF));
                holder.item_picker_tv.setTextColor(mContext.getResources().getColor(R.color.color333333));
                holder.item_picker_img.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_checked_normal));
            }

            // Captures the position this row was bound at. notifyDataSetChanged then rebinds all
            // rows, so the previous highlight clears and this row gets the checked colors and
            // icon.
            holder.item_picker_layout.setOnClickListener(v -> {
                gamePosition = position;
                notifyDataSetChanged();
            });
        }

        @Override
        public int getItemCount() {
            // list stays null until setData is called
            return list == null ? 0 : list.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            private RelativeLayout item_picker_layout;
            private TextView item_picker_tv;
            private ImageView item_picker_img;

            public ViewHolder(View itemView) {
                super(itemView);
                item_picker_layout = itemView.findViewById(R.id.item_picker_layout);
                item_picker_tv = itemView.findViewById(R.id.item_picker_tv);
                item_picker_img = itemView.findViewById(R.id.item_picker_img);
            }
        }
    }
}
