/*
 * Lists JSON inquiry objects as lettered prompts and hands the tapped object to a listener.
 * setData replaces the whole list and redraws it, and each row reads its object by position when
 * it is bound.
 */
package com.evsatro.msg.ui.custom;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.msg.databinding.ItemMoreInquiriesBinding;

public class MoreInquiriesAdapter extends RecyclerView.Adapter<MoreInquiriesAdapter.ViewHolder> {
    /**
     * Never null; setData copies into this list rather than keeping the caller's array.
     */
    private JSONArray mData = new JSONArray();
    private OnItemClickListener mOnItemClickListener;

    public void setData(JSONArray data) {
        mData.clear();
        // Null or empty input leaves the list empty rather than failing.
        if (CollectionUtil.isNotEmpty(data)) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemMoreInquiriesBinding binding = ItemMoreInquiriesBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        JSONObject item = mData.getJSONObject(position);
        // Letters cycle every 26 rows: position 0 is 'a', 25 is 'z', and 27 is 'b' again.
        char title = (char) ('a' + position % 26);
        // A missing or empty questionPrompt still shows the letter and dot, for example "c.".
        holder.binding.tvMoreText.setText(title + "." + (StringUtils.isEmpty(item.getString("questionPrompt")) ? "" : item.getString("questionPrompt")));
        holder.binding.getRoot().setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                // Passes the JSON object bound to this row, not a copy of its text.
                mOnItemClickListener.onItemClick(item);
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(JSONObject item);
    }


    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemMoreInquiriesBinding binding;

        public ViewHolder(@NonNull ItemMoreInquiriesBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
