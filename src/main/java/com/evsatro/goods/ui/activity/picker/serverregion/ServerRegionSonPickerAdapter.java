/*
 * Shows up to nine server-region labels from a JSON array as tappable tiles, and highlights the
 * tile at the selected position. When the array holds more than nine entries, the ninth tile
 * becomes a bold tile with an icon, and tapping it fires the open-more listener instead of the
 * selection listener. Taps on ordinary tiles report the parent index given at construction along
 * with the tapped position, so one listener can tell which group's adapter fired.
 */
package com.evsatro.goods.ui.activity.picker.serverregion;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.evsatro.goods.R;

public class ServerRegionSonPickerAdapter extends RecyclerView.Adapter<ServerRegionSonPickerAdapter.ViewHolder> {

    private Context context;
    private OnSelectGameServerItemAdapterListener onSelectGameServerItemAdapterListener;
    private onOpenMoreListener onOpenMoreListener;

    private int fIndex;
    private JSONArray datas;
    private int selectIndex;

    /**
     * A null array is replaced by an empty one, so a new adapter shows zero tiles instead of
     * failing. A selectIndex outside 0..8 leaves every tile unhighlighted.
     */
    public ServerRegionSonPickerAdapter(JSONArray datas, Context context, int selectIndex, int fIndex) {
        if (datas == null) {
            this.datas = new JSONArray();
        } else {
            this.datas = datas;
        }
        this.context = context;
        this.selectIndex = selectIndex;
        this.fIndex = fIndex;
    }

    /**
     * Replaces the array and rebinds every visible tile. selectIndex is kept, so the highlight
     * stays on the same position in the new data.
     */
    public void setDatas(JSONArray datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_server_region_son_picker, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // With more than 9 entries, the ninth slot becomes a "select other" entry
        if (position == 8 && datas.size() > 9) {
            // Example: with 12 entries, positions 0 to 7 show entries 0 to 7 and position 8 shows
            // this tile. Entries 8 to 11 are not displayed by this adapter.
            holder.iv_more.setVisibility(View.VISIBLE);
            holder.item_select_game_server_item_title.setText("选择其他");
            holder.item_select_game_server_item_title.setTypeface(null, Typeface.BOLD);
        } else {
            // The icon and typeface are reset here because a recycled holder may have shown the
            // bold tile before.
            holder.iv_more.setVisibility(View.GONE);
            holder.item_select_game_server_item_title.setTypeface(Typeface.DEFAULT);


            holder.item_select_game_server_item_title.setText(datas.getString(position));
            // Background and text colour are set in both branches so a recycled holder does not
            // keep another row's highlight.
            if (selectIndex == position) {
                holder.ll_bg.setBackgroundResource(R.drawable.style_ffeeee_round8);
                holder.item_select_game_server_item_title.setTextColor(context.getResources().getColor(R.color.colorE60F0F));
            } else {
                holder.ll_bg.setBackgroundResource(R.drawable.style_f7f7f7_round_8);
                holder.item_select_game_server_item_title.setTextColor(context.getResources().getColor(R.color.color333333));
            }
        }
        // The click check repeats the binding condition so the action matches the tile that was
        // drawn. The listeners are read at click time, so they can be set after binding.
        holder.ll_bg.setOnClickListener(view -> {
            if (position == 8 && datas.size() > 9 ) {
                if (onOpenMoreListener != null)
                    onOpenMoreListener.onOpenMore();
            } else {
                if (onSelectGameServerItemAdapterListener != null) {
                    onSelectGameServerItemAdapterListener.onSelectGameServerItemAdapterItem(fIndex, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Caps the rows at nine. With exactly nine entries, all nine labels appear and no bold
        // tile is shown, because that tile needs more than nine.
        return Math.min(datas.size(), 9);
    }

    class ViewHolder extends RecyclerView.ViewHolder {


        private TextView item_select_game_server_item_title;
        private ImageView iv_more;
        private LinearLayout ll_bg;

        public ViewHolder(View view) {
            super(view);
            item_select_game_server_item_title = view.findViewById(R.id.item_select_game_server_item_title);
            iv_more = view.findViewById(R.id.iv_more);
            ll_bg = view.findViewById(R.id.ll_bg);
        }

    }

    public void setOnSelectGameServerItemAdapterListener(OnSelectGameServerItemAdapterListener onSelectGameServerItemAdapterListener) {
        this.onSelectGameServerItemAdapterListener = onSelectGameServerItemAdapterListener;
    }

    public void setOnOpenMoreListener(ServerRegionSonPickerAdapter.onOpenMoreListener onOpenMoreListener) {
        this.onOpenMoreListener = onOpenMoreListener;
    }

    /**
     * Gets the parent index passed to the constructor and the tapped position, which is 0 to 8, or
     * 0 to 7 when the bold tile is shown.
     */
    public interface OnSelectGameServerItemAdapterListener {
        void onSelectGameServerItemAdapterItem(int fIndex, int index);
    }

    public interface onOpenMoreListener {
        void onOpenMore();
    }
}
