/*
 * Shows up to maxSize problem titles from a JSON array in one of two styles. Short rows centre the
 * title; long rows prefix "· " and add a right-side arrow drawable. A tap first reports the item
 * to the optional listener with isMore false. Unless goods-problems mode is on, it then opens the
 * "/other/HotProblem" route through ARouter with the title, the questionId and a type of MENU for
 * short rows or AUTO for long ones.
 */
package com.evsatro.msg.ui.custom;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evsatro.msg.R;

public class HotProblemAdapter extends RecyclerView.Adapter<HotProblemAdapter.ViewHolder> {

    private JSONArray datas;
    private boolean isShort;
    private Context context;
    private int maxSize = 6;
    private boolean isGoodsProblems = false;
    private OnHotProblemAdapterListener listener;

    public HotProblemAdapter(JSONArray datas, Context context, boolean isShort, int maxSize, OnHotProblemAdapterListener listener) {
        if (datas == null) {
            this.datas = new JSONArray();
        } else {
            this.datas = datas;
        }
        this.context = context;
        this.isShort = isShort;
        this.maxSize = maxSize;
        this.listener = listener;
    }

    public void setGoodsProblems(boolean isGoodsProblems) {
        // No rebind is needed: the click handler reads this field when tapped, so the change
        // applies to rows already on screen.
        this.isGoodsProblems = isGoodsProblems;
    }

    public void setDatas(JSONArray datas) {
        // Null is stored as an empty array, so the count drops to zero instead of failing.
        if (datas == null) {
            this.datas = new JSONArray();
        } else {
            this.datas = datas;
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_problem_tv, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        JSONObject jsonObject = datas.getJSONObject(position);
        if (isShort) {
            holder.item_problem_tv.setGravity(Gravity.CENTER);
            holder.item_problem_tv.setText(jsonObject.getString("title"));
        } else {
            holder.item_problem_tv.setGravity(Gravity.CENTER_VERTICAL);
            Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_list_more_gray_crude);
            // setCompoundDrawables uses the drawable's own bounds, so they are set to its minimum
            // size first; with empty bounds the drawable would draw nothing.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.item_problem_tv.setCompoundDrawables(null, null, drawable, null);
            holder.item_problem_tv.setText("· " + jsonObject.getString("title"));
        }
        holder.item_problem_tv.setOnClickListener(v -> {
            if (listener != null) {
                listener.clickItem(jsonObject, false, isGoodsProblems);
            }
            // In goods-problems mode the listener alone handles the tap and no page is opened.
            if (isGoodsProblems) {
                return;
            }
            String type = "AUTO";
            if (isShort) {
                type = "MENU";
            }
            ARouter.getInstance()
                    .build("/other/HotProblem")
                    .withString("title", jsonObject.getString("title"))
                    .withString("type", type)
                    .withString("questionId", jsonObject.getString("questionId"))
                    .navigation();
        });
    }

    @Override
    public int getItemCount() {
        // The list is capped at maxSize: with maxSize 6, ten entries show 6 and four entries show
        // 4.
        if (datas.size() > maxSize) {
            return maxSize;
        } else {
            return datas.size();
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView item_problem_tv;

        public ViewHolder(View view) {
            super(view);

            item_problem_tv = view.findViewById(R.id.item_problem_tv);
        }
    }

    public interface OnHotProblemAdapterListener {
        void clickItem(JSONObject jsonObject, boolean isMore, boolean isGoodsProblems);
    }
}
