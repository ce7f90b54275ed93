/*
 * Shows at most nine tappable option cells from a JSON array and highlights those whose "value"
 * appears in a semicolon-separated selection string. With more than nine entries, the ninth cell
 * becomes a bold "choose other" button. The adapter does not track selection itself. Taps on that
 * button call onOpenMore, and taps on any other cell pass that cell's value to onSetValue, so the
 * listener decides what to do. MultiSelectListHolder supplies the title, arrow and background
 * views that each bind restyles.
 */
package com.evsatro.goods.ui.activity.release;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.goods.R;

import java.util.Arrays;
import java.util.List;

public class MultiSelectAdapter extends RecyclerView.Adapter<MultiSelectListHolder> {


    private setOnItemAdapterListener onItemAdapterListener;
    /**
     * Each element is read as an object with a "value" string.
     */
    JSONArray datas;
    /**
     * For example, "A;B" highlights the cells whose value is exactly A or B, and a null or empty
     * string highlights none.
     */
    String select;

    Context mContext;


    public MultiSelectAdapter(JSONArray datas, String select, Context mContext) {
        this.datas = datas;
        this.select = select;
        this.mContext = mContext;

    }


    @Override
    public MultiSelectListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_server_region_son_picker, parent, false);
        return new MultiSelectListHolder(view);
    }

    @Override
    public void onBindViewHolder(MultiSelectListHolder holder, final int position) {

        // Read even for the button cell, where its value is not shown; the click listener below
        // captures it.
        JSONObject jsonObject = datas.getJSONObject(position);
        //选择其它
        if (position == 8 && datas.size() > 9) {
            // The test requires more than nine entries. With 12 entries, cells 0 to 7 show values
            // and cell 8 is the button. With exactly 9, all nine show values.
            holder.itemView.setVisibility(View.VISIBLE);

            holder.item_select_game_server_item_title.setText("选择其他");
            holder.item_select_game_server_item_title.setTypeface(null, Typeface.BOLD);
            holder.iv_more.setVisibility(View.VISIBLE);
            // Background and colour are set on every branch because recycled holders may still
            // carry the selected style from an earlier bind.
            holder.ll_bg.setBackgroundResource(R.drawable.style_f7f7f7_round_8);
            holder.item_select_game_server_item_title.setTextColor(mContext.getResources().getColor(R.color.color333333));

        } else {
            // Undoes the arrow and bold title in case this holder last showed the button cell.
            holder.iv_more.setVisibility(View.GONE);
            holder.item_select_game_server_item_title.setTypeface(Typeface.DEFAULT);
            holder.item_select_game_server_item_title.setText(jsonObject.getString("value"));


            boolean sel = false;
            if (select != null && !select.isEmpty()) {

                // The string is split on every bind. Matching is exact string equality, so "A ;B"
                // does not match value "A".
                List<String> selectList = Arrays.asList(select.split(";"));
                String value = jsonObject.getString("value");

                if (StringUtils.isNotEmpty(value) && CollectionUtil.isNotEmpty(selectList)) {

                    // sel only ever turns true, so duplicates in the selection change nothing.
                    for (int i = 0; i < selectList.size(); i++) {
                        if (selectList.get(i).equals(value)) {
                            sel = true;
                        }
                    }
                }

            }

            if (sel) {
                holder.ll_bg.setBackgroundResource(R.drawable.style_ffeeee_round8);
                holder.item_select_game_server_item_title.setTextColor(mContext.getResources().getColor(R.color.colorE60F0F));
            } else {
                holder.ll_bg.setBackgroundResource(R.drawable.style_f7f7f7_round_8);
                holder.item_select_game_server_item_title.setTextColor(mContext.getResources().getColor(R.color.color333333));
            }
        }


        // Repeats the position-8 test so the button opens the full list and other cells report
        // their value. Nothing happens while no listener is set.
        holder.ll_bg.setOnClickListener(v -> {
            if (position == 8 && datas.size() > 9) {
                if (onItemAdapterListener != null) {
                    onItemAdapterListener.onOpenMore();
                }
            } else {
                if (onItemAdapterListener != null) {
                    onItemAdapterListener.onSetValue(jsonObject.getString("value"));
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        // Caps the row count at nine, which makes position 8 the last cell and the only place the
        // button can appear.
        int count = datas.size();
        if (count > 9) {
            count = 9;
        }
        return count;
    }

    public void setOnItemAdapterListener(setOnItemAdapterListener onItemAdapterListener) {
        this.onItemAdapterListener = onItemAdapterListener;
    }

    /**
     * Tapping a cell does not change select, so any new highlight has to come through the select
     * string.
     */
    public interface setOnItemAdapterListener {
        void onOpenMore();

        void onSetValue(String value);
    }
}
