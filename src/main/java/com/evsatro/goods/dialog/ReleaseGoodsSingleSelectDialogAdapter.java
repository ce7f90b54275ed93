/*
 * Binds a JSON array of option objects to grid cells that show each object's "value" and highlight
 * any cell equal to the current selection. A tap makes that value the selection, redraws every
 * cell, reports the value with the position given at construction, and cancels the dialog set
 * through setDialog 100 ms later. The owning dialog swaps in a filtered array through setDatas.
 */
package com.evsatro.goods.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.goods.R;

public class ReleaseGoodsSingleSelectDialogAdapter extends RecyclerView.Adapter<ReleaseGoodsSingleSelectDialogAdapter.ViewHolder> {
    private JSONArray datas;
    private Context context;
    private String selectStr;

    private OnDialogSingleSelectAdapterListener onDialogSingleSelectAdapterListener;
    private Dialog dialog;
    private int adapterPosition;

    public ReleaseGoodsSingleSelectDialogAdapter(JSONArray datas, Context context, String selectStr, int position) {
        // A null array becomes an empty one, so getItemCount returns 0 instead of failing.
        if (datas == null) {
            this.datas = new JSONArray();
        } else {
            this.datas = datas;
        }
        this.context = context;
        this.selectStr = selectStr;
        this.adapterPosition = position;
    }

    public void setDatas(JSONArray datas) {
        if (datas == null) {
            this.datas = new JSONArray();
        } else {
            this.datas = datas;
        }
        // A full redraw is used because the new array can differ from the old one at any index.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_server_region_son_picker, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        JSONObject jsonObject = datas.getJSONObject(position);
        String str = jsonObject.getString("value");
        holder.item_select_game_server_item_title.setText(jsonObject.getString("value"));
        // An empty or null selection leaves every cell grey; otherwise every cell whose value
        // equals it turns red, so duplicate values are all highlighted.
        if (StringUtils.isEmpty(selectStr)) {
            holder.item_select_game_server_item_title.setBackgroundResource(R.drawable.style_fafafa_circle);
            holder.item_select_game_server_item_title.setTextColor(context.getResources().getColor(R.color.color999999));
        } else {
            if (selectStr.equals(str)) {
                holder.item_select_game_server_item_title.setBackgroundResource(R.drawable.style_fef4f3_circle);
                holder.item_select_game_server_item_title.setTextColor(context.getResources().getColor(R.color.colorE60F0F));
            } else {
                holder.item_select_game_server_item_title.setBackgroundResource(R.drawable.style_fafafa_circle);
                holder.item_select_game_server_item_title.setTextColor(context.getResources().getColor(R.color.color999999));
            }
        }

        // str is captured at bind time, so each click reports the value the cell is currently
        // showing.
        holder.item_select_game_server_item_title.setOnClickListener(view -> {
            selectStr = str;
            // Redrawing all cells returns the previously highlighted cell to grey.
            notifyDataSetChanged();
            if (onDialogSingleSelectAdapterListener != null) {
                onDialogSingleSelectAdapterListener.onDialogSingleSelectAdapterItem(adapterPosition, str);
                // The dialog closes only when a listener is set, and setDialog must have been
                // called first because dialog is dereferenced here.
                new Handler().postDelayed(() -> dialog.cancel(), 100L);
            }
        });

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView item_select_game_server_item_title;

        public ViewHolder(View itemView) {
            super(itemView);
            item_select_game_server_item_title = itemView.findViewById(R.id.item_select_game_server_item_title);
        }
    }

    public void setDialog(Dialog dialog) {
        this.dialog = dialog;
    }

    public void setOnDialogSingleSelectAdapterListener(OnDialogSingleSelectAdapterListener onDialogSingleSelectAdapterListener) {
        this.onDialogSingleSelectAdapterListener = onDialogSingleSelectAdapterListener;
    }

    /**
     * position is the value given at construction, not the grid index; data is the chosen value,
     * or "" when the dialog's reset is used.
     */
    public interface OnDialogSingleSelectAdapterListener {
        /**
         * 回调结果
         *
         * @param position 从哪里传递过来的
         * @param data     返回数据
         */
        void onDialogSingleSelectAdapterItem(int position, String data);
    }

}
