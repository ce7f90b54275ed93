/*
 * Shows at most nine options from a JSON array in a RecyclerView, taking each label from its
 * "value" string and highlighting the one equal to select. When the array holds more than nine
 * entries, the ninth slot becomes a bold "选择其他" tile with a more icon, and tapping it calls
 * onOpenMore instead of onSetValue. Taps go only to the listener given to
 * setOnItemAdapterListener. Nothing in the adapter updates select after construction, so the
 * highlight reflects the value passed to the constructor.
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
import com.evsatro.goods.R;

public class SingleSelectAdapter extends RecyclerView.Adapter<SingleSelectListHolder> {
    JSONArray datas;
    String select;
    Context mContext;
    private setOnItemAdapterListener onItemAdapterListener;


    public SingleSelectAdapter(JSONArray datas, String select,Context mContext) {
        this.datas = datas;
        this.select = select;
        this.mContext = mContext;
    }

    @Override
    public SingleSelectListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //初始化item的布局
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_server_region_son_picker, parent, false);
        SingleSelectListHolder singleSelectListHolder = new SingleSelectListHolder(itemView);
        return singleSelectListHolder;
    }

    @Override
    public void onBindViewHolder(SingleSelectListHolder holder, int position) {
        JSONObject jsonObject = datas.getJSONObject(position);
        // Position 8 is the ninth and last visible slot. With 12 entries, slots 0–7 show their
        // values and slot 8 becomes the overflow tile; with exactly 9 entries, slot 8 shows its
        // own value.
        if (position == 8 && datas.size()>9) {
            // Each branch resets the icon, background, text colour and typeface that the other
            // branch may have set, because holders are recycled between positions.
            holder.itemView.setVisibility(View.VISIBLE);
            holder.iv_more.setVisibility(View.VISIBLE);
            holder.ll_bg.setBackgroundResource(R.drawable.style_f7f7f7_round_8);
            holder.item_select_game_server_item_title.setTextColor(mContext.getResources().getColor(R.color.color333333));
            holder.item_select_game_server_item_title.setText("选择其他");
            holder.item_select_game_server_item_title.setTypeface(null, Typeface.BOLD);
        }else{
            holder.iv_more.setVisibility(View.GONE);
            holder.item_select_game_server_item_title.setTypeface(Typeface.DEFAULT);
            holder.item_select_game_server_item_title.setText(jsonObject.getString("value"));
            // A null selection leaves every option plain; otherwise only an option whose value
            // exactly equals select gets the highlighted background and red text.
            if(select != null){
                if(select.equals(jsonObject.getString("value"))){
                    holder.ll_bg.setBackgroundResource(R.drawable.style_ffeeee_round8);
                    holder.item_select_game_server_item_title.setTextColor(mContext.getResources().getColor(R.color.colorE60F0F));
                }else{
                    holder.ll_bg.setBackgroundResource(R.drawable.style_f7f7f7_round_8);
                    holder.item_select_game_server_item_title.setTextColor(mContext.getResources().getColor(R.color.color333333));
                }
            }else{
                holder.ll_bg.setBackgroundResource(R.drawable.style_f7f7f7_round_8);
                holder.item_select_game_server_item_title.setTextColor(mContext.getResources().getColor(R.color.color333333));
            }
        }
        // The listener is read at tap time, so one set after binding still receives clicks. The
        // position and jsonObject used are the ones captured at this bind.
        holder.ll_bg.setOnClickListener(view -> {
            if (position == 8 && datas.size()>9) {
                if(onItemAdapterListener != null){
                    onItemAdapterListener.onOpenMore();
                }
            }else{
                if(onItemAdapterListener != null){
                    onItemAdapterListener.onSetValue(jsonObject.getString("value"));
                }
            }
         });
    }


    @Override
    public int getItemCount() {
        // Caps the list at nine rows; entries past the eighth are reachable only through
        // onOpenMore.
        return Math.min(datas.size(), 9);
    }


    public void setOnItemAdapterListener(setOnItemAdapterListener onItemAdapterListener) {
        this.onItemAdapterListener = onItemAdapterListener;
    }

    /**
     * onSetValue receives the tapped option's value string; onOpenMore signals a tap on the
     * overflow tile.
     */
    public interface setOnItemAdapterListener {
        void onSetValue(String value);

        void onOpenMore();
    }
}
