/*
 * Binds option objects from a JSONArray as selectable chips that show each object's "value" text.
 * The adapter's own selectStr, made of values joined by ';', decides the highlighting: a chip
 * whose value equals one entry gets the red-on-light style, and every other chip gets the grey
 * style. Clicking a chip toggles its value in that string, rebinds every row so all the highlights
 * follow the new string, and reports the string with the stored adapterPosition through
 * OnDialogMultiSelectAdapterListener. setDatas swaps the shown list, as search does, while the
 * selection string is kept.
 */
package com.evsatro.goods.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.goods.R;

public class ReleaseGoodsMultiSelectDialogAdapter
        extends RecyclerView.Adapter<ReleaseGoodsMultiSelectDialogAdapter.ViewHolder> {

    private JSONArray datas;
    private Context context;
    private String selectStr;
    private Dialog dialog;

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView item_select_game_server_item_title;

        public ViewHolder(View itemView) {
            super(itemView);
            item_select_game_server_item_title = itemView.findViewById(R.id.item_select_game_server_item_title);
        }
    }

    //构造函数
    public ReleaseGoodsMultiSelectDialogAdapter(JSONArray datas, Context context, String selectStr, int adapterPosition) {
        // A null list becomes an empty one, so getItemCount can return 0.
        if (datas == null) {
            this.datas = new JSONArray();
        } else {
            this.datas = datas;
        }
        this.context = context;
        this.selectStr = selectStr;
        this.adapterPosition = adapterPosition;
    }

    /**
     * Replaces the shown rows without touching selectStr, so chosen values stay highlighted after
     * filtering.
     */
    public void setDatas(JSONArray datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    //创建ViewHolder
    @Override
    public ReleaseGoodsMultiSelectDialogAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //LayoutInflater.from指定写法
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_server_region_son_picker, parent, false);

        return new ReleaseGoodsMultiSelectDialogAdapter.ViewHolder(view);
    }

    //数据的绑定
    @Override
    public void onBindViewHolder(ReleaseGoodsMultiSelectDialogAdapter.ViewHolder holder, int position) {
        JSONObject jsonObject = datas.getJSONObject(position);
        String value = jsonObject.getString("value");
        holder.item_select_game_server_item_title.setText(jsonObject.getString("value"));
        // Matching compares whole entries, so the value A is not marked by a selection of "AB".
        if (!StringUtils.isEmpty(selectStr)) {
            String[] selectStrs = selectStr.split(";");
            boolean isSelect = false;
            for (int i = 0; i < selectStrs.length; i++) {
                if (selectStrs[i].equals(value)) {
                    isSelect = true;
                    break;
                }
            }
            if (isSelect) {
                holder.item_select_game_server_item_title.setBackgroundResource(R.drawable.style_fef4f3_circle);
                holder.item_select_game_server_item_title.setTextColor(context.getResources().getColor(R.color.colorE60F0F));
            } else {
                holder.item_select_game_server_item_title.setBackgroundResource(R.drawable.style_fafafa_circle);
                holder.item_select_game_server_item_title.setTextColor(context.getResources().getColor(R.color.color999999));
            }
        } else {
            holder.item_select_game_server_item_title.setBackgroundResource(R.drawable.style_fafafa_circle);
            holder.item_select_game_server_item_title.setTextColor(context.getResources().getColor(R.color.color999999));
        }

        // The handler captures this row's value at bind time; the full rebind after each click
        // installs fresh handlers.
        holder.item_select_game_server_item_title.setOnClickListener(view -> {
            if (StringUtils.isEmpty(selectStr)) {
                selectStr = "";
            }
            String[] selectStrs = selectStr.split(";");
            String newSelectStr = "";
            boolean isSelect = false;
            for (int i = 0; i < selectStrs.length; i++) {
                if (selectStrs[i].equals(value)) {
                    isSelect = true;
                    break;
                }
            }
            // Removal rebuilds the string with a leading ';' that is then stripped: "A;B;C" minus
            // B becomes ";A;C" and then "A;C".
            if (isSelect) {
                //已有,取消
                for (int i = 0; i < selectStrs.length; i++) {
                    if (!selectStrs[i].equals(value)) {
                        newSelectStr += ";" + selectStrs[i];
                    }
                }
                if (!StringUtils.isEmpty(newSelectStr)) {
                    newSelectStr = newSelectStr.substring(1);
                }
                selectStr = newSelectStr;
            } else {
                //没有，新增
                if (StringUtils.isEmpty(selectStr)) {
                    selectStr = value;
                } else {
                    selectStr = selectStr + ";" + value;
                }
            }
            // Rebinds all the rows, because one click can change which chips match.
            notifyDataSetChanged();
            // The listener is optional here; without one, the new string stays only in this
            // adapter.
            if (onDialogMultiSelectAdapterListener != null) {
                onDialogMultiSelectAdapterListener.onDialogMultiSelectAdapterItem(adapterPosition, selectStr);
            }
        });
    }

    //获取数据的数量
    @Override
    public int getItemCount() {
        return datas.size();
    }

    public void setDialog(Dialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Handed back unchanged with each reported change, so the receiver can tell calls apart.
     */
    private int adapterPosition;

    /**
     * Receives the full joined selection string after each change, not just the single toggled
     * value.
     */
    public interface OnDialogMultiSelectAdapterListener {
        void onDialogMultiSelectAdapterItem(int adapterPosition, String selectStr);
    }

    private OnDialogMultiSelectAdapterListener onDialogMultiSelectAdapterListener;

    public void setOnDialogMultiSelectAdapterListener(OnDialogMultiSelectAdapterListener onDialogMultiSelectAdapterListener) {
        this.onDialogMultiSelectAdapterListener = onDialogMultiSelectAdapterListener;
    }
}
