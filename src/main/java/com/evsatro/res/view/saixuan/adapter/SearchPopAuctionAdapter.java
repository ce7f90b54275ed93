/*
 * Holds a mixed list of two entity types and turns each item into a tag text and a selected flag
 * in onBindViewHolder. An item of any other type binds as an empty, unselected tag. setData swaps
 * the list and the search text together and rebinds every row, so the red mark matches the current
 * query. Selection is read from the entities, so a caller that changes isSelect must call setData
 * or notify to see it.
 */
package com.evsatro.res.view.saixuan.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.res.R;
import com.evsatro.res.databinding.ItemAuctionSearchTagPopBinding;
import com.evsatro.res.view.saixuan.bean.PopConfigScriptPropertyAuctionEntity;
import com.evsatro.res.view.saixuan.bean.PopOptionAuctionEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The options that match the filter's search text, as tags: single-choice options show their
 * value, game properties their nickname or name; the searched text is marked red and a picked
 * option is highlighted. A click hands the option to the listener.
 */
public class SearchPopAuctionAdapter extends RecyclerView.Adapter<SearchPopAuctionAdapter.SearchViewHolder> {
    /**
     * The list given to setData is kept as it is, not copied; changing it from outside needs a
     * notify call.
     */
    private List<Object> mData = new ArrayList<>();
    private String searchText = "";
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(Object item);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setData(List<Object> data, String searchText) {
        mData = data == null ? new ArrayList<>() : data;
        // A null search text becomes empty, which turns the red marking off.
        this.searchText = searchText == null ? "" : searchText;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SearchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SearchViewHolder(ItemAuctionSearchTagPopBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SearchViewHolder holder, int position) {
        Object item = mData.get(position);
        String text = "";
        boolean selected = false;
        if (item instanceof PopOptionAuctionEntity) {
            PopOptionAuctionEntity option = (PopOptionAuctionEntity) item;
            text = option.getValue() == null ? "" : option.getValue().toString();
            selected = option.isSelect();
        } else if (item instanceof PopConfigScriptPropertyAuctionEntity) {
            PopConfigScriptPropertyAuctionEntity property = (PopConfigScriptPropertyAuctionEntity) item;
            // A null or empty nickname falls back to name, which may itself be null; the next step
            // turns null into an empty text.
            text = property.getNickname() != null && !property.getNickname().isEmpty() ? property.getNickname() : property.getName();
            selected = property.isSelect();
        }
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        // Marks only the first occurrence, and case must match. Example: text "天空之城", search "空之"
        // gives start 1 and a span over 1 to 3.
        int start = searchText.isEmpty() ? -1 : spannable.toString().indexOf(searchText);
        if (start >= 0) {
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#E60F0F")), start, start + searchText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        holder.binding.tvSearchTag.setText(spannable);
        // Sets the view's selected state for any state-based drawable or colour it uses; the
        // background is still chosen explicitly on the next line.
        holder.binding.tvSearchTag.setSelected(selected);
        holder.binding.tvSearchTag.setBackgroundResource(selected ? R.drawable.style_fff5f5_line_f38787 : R.drawable.style_f7f7f7_round4);
        // The listener is read at click time, so a listener set after binding still receives the
        // click; the item passed is the one bound here.
        holder.binding.getRoot().setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class SearchViewHolder extends RecyclerView.ViewHolder {
        final ItemAuctionSearchTagPopBinding binding;

        SearchViewHolder(@NonNull ItemAuctionSearchTagPopBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
