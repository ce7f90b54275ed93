/*
 * Lays out one form module's elements as grid cells. Each cell shows an image loaded with Glide at
 * the module-wide element size, with the element's name below it. Tapping a cell opens the element
 * through ItemClick and records a click with its id. Sizes and title padding are design values
 * scaled by getPx, where 375 equals the screen width.
 */
package com.evsatro.goods.ui.activity.center;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.evsatro.base.utils.ConstantsTagUtils;
import com.evsatro.base.utils.MonitorHitUtils;
import com.evsatro.core.utils.ScreenUtils;
import com.evsatro.goods.R;
import com.evsatro.goods.entity.GameCenterElementEntity;

import java.util.List;

public class GameCenterFormAdapter extends RecyclerView.Adapter<GameCenterFormAdapter.FixedViewHolder> {

    private Context context;
    private int elementWidth;
    private int elementHeight;
    private List<GameCenterElementEntity> elementList;

    public GameCenterFormAdapter(Context context, int elementWidth, int elementHeight, List<GameCenterElementEntity> elementList) {
        this.context = context;
        this.elementWidth = elementWidth;
        this.elementHeight = elementHeight;
        setElementList(elementList);
    }

    /**
     * Replaces the list by reference and redraws; a null list shows no cells, as getItemCount
     * returns 0.
     */
    public void setElementList(List<GameCenterElementEntity> elementList) {
        this.elementList = elementList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public FixedViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_center_element_form, parent, false);
        return new FixedViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FixedViewHolder holder, int position) {
        GameCenterElementEntity entity = elementList.get(position);
        ViewGroup.LayoutParams layoutParams = holder.icon.getLayoutParams();
        // Every cell uses the same module-wide size; for example, elementWidth 50 on a 1080 px
        // screen gives 1080 / 7.5 = 144 px.
        layoutParams.width = getPx(elementWidth);
        layoutParams.height = getPx(elementHeight);
        holder.icon.setLayoutParams(layoutParams);
        Glide.with(context).load(entity.getImgUrl()).into(holder.icon);
        holder.title.setPadding(0, getPx(8), 0, getPx(5));
        holder.title.setText(entity.getName());
        // A new listener is set on each bind and captures this position's entity, so a reused
        // holder reports the element it currently shows.
        holder.layout.setOnClickListener(v -> {
            ItemClick.itemClick(context, entity, "游戏装修页");
            MonitorHitUtils.clickBurialPoint(context, ConstantsTagUtils.PAGE_DECORATION, entity.getId()+"");
        });
    }

    /**
     * Same 375-wide scaling as GameCenterAdapter.getPx, so grid cells and their enclosing module
     * share one scale.
     */
    private int getPx(int pt) {
        return (int) (ScreenUtils.getPhoneWidthPixels() / (375f / pt));
    }

    @Override
    public int getItemCount() {
        if (elementList == null) {
            return 0;
        } else {
            return elementList.size();
        }
    }

    class FixedViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout layout;
        private ShapeableImageView icon;
        private TextView title;

        public FixedViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.item_game_center_form_element_layout);
            icon = itemView.findViewById(R.id.item_game_center_form_element_icon);
            title = itemView.findViewById(R.id.item_game_center_form_element_title);
        }
    }

}
