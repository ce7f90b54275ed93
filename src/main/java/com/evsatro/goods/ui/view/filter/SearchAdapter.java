/*
 * Binds a mixed list of tag objects, each row showing one label whose style depends on the
 * object's own selected flag. Three item types are recognised, and each one has its own label
 * source and selection getter. Selected rows get a pink background and red text. Unselected rows
 * get a grey background and dark text, and every occurrence of the current search text in the
 * label is coloured red. setData replaces the list and the search text together and then redraws.
 * A tap passes the raw object to OnItemClickListener.
 */
package com.evsatro.goods.ui.view.filter;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.base.common.ListGoodsConfigScriptPropertyBean;
import com.evsatro.base.common.Option;
import com.evsatro.base.common.ProductFilteringBean;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.goods.R;
import com.evsatro.goods.databinding.ItemSearchTagBinding;

import java.util.ArrayList;
import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.ViewHolder> {

    /**
     * Holds objects of mixed types; onBindViewHolder checks each element's type with instanceof.
     */
    private List<Object> mData = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    /**
     * Text to highlight in unselected labels; null or empty turns highlighting off.
     */
    private String search;

    /**
     * A non-empty list is stored by reference. A null or empty one instead clears, in place,
     * whichever list mData currently refers to, which may be a list passed in by an earlier call.
     */
    public void setData(List<Object> Data,String search) {
        if(CollectionUtil.isNotEmpty(Data)) {
            this.mData = Data;
        }else{
            mData.clear();
        }
        this.search = search;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemSearchTagBinding binding = ItemSearchTagBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if(mData.get(position) instanceof ListGoodsConfigScriptPropertyBean) {
            ListGoodsConfigScriptPropertyBean ListGoodsPropertyConfigBean = (ListGoodsConfigScriptPropertyBean) mData.get(position);

            String name = "";
            // The label prefers the nickname, then falls back to the name, and otherwise stays
            // empty.
            if (!StringUtils.isEmpty(ListGoodsPropertyConfigBean.getNickname())) {
                name = ListGoodsPropertyConfigBean.getNickname();
            } else if (!StringUtils.isEmpty(ListGoodsPropertyConfigBean.getName())) {
                name = ListGoodsPropertyConfigBean.getName();
            } else {
                name = "";
            }
            holder.binding.itemTagText.setText(name);
            // Selected rows keep the plain label set above, so they never get search highlighting.
            if (ListGoodsPropertyConfigBean.isSelect()) {
                holder.binding.itemTagLayout.setBackground(ContextCompat.getDrawable(holder.itemView.getRootView().getContext(),R.drawable.style_ffeeee_round8));
                holder.binding.itemTagText.setTextColor(ContextCompat.getColor(holder.itemView.getRootView().getContext(),R.color.colorE60F0F));

            } else {
                holder.binding.itemTagLayout.setBackground(ContextCompat.getDrawable(holder.itemView.getRootView().getContext(),R.drawable.style_f7f7f7_round8_new));
                holder.binding.itemTagText.setTextColor(ContextCompat.getColor(holder.itemView.getRootView().getContext(),R.color.color333333));

                try {
                    // Highlight every occurrence of the search text in red
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(name);
                    int startPosition = 0;
                    int matchStart;
                    // Matching is case-sensitive and does not overlap, because the start index
                    // moves past each match. For example, name "red apple red" with search "red"
                    // colours [0,3), then [10,13), and then indexOf returns -1. With name "aaa"
                    // and search "aa" only [0,2) is coloured. An empty search fails the first
                    // check, so the loop never runs.
                    while (!StringUtils.isEmpty(search) && (matchStart = name.indexOf(StringUtils.isEmpty(search) ? "" : search, startPosition)) != -1) {
                        int end = matchStart + (StringUtils.isEmpty(search) ? 0 : search.length());
                        ForegroundColorSpan about = new ForegroundColorSpan(Color.RED);
                        spannableStringBuilder.setSpan(about, matchStart, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        startPosition = matchStart + (StringUtils.isEmpty(search) ? 0 : search.length());
                    }
                    // Replaces the plain text set earlier with the spanned copy, which holds the
                    // same characters plus the colour spans.
                    holder.binding.itemTagText.setText(spannableStringBuilder);
                } catch (Exception e) {

                }
            }
        }else if(mData.get(position) instanceof  Option){
            Option Option = (Option) mData.get(position);
            if(Option!=null) {
                try {
                    // The value goes through toString. A null value shows as an empty string.
                    String name = Option.getValue() == null || StringUtils.isEmpty(Option.getValue().toString())?"":Option.getValue().toString();
                    holder.binding.itemTagText.setText(name);
                    if(Option.isSelect()){
                        holder.binding.itemTagLayout.setBackground(ContextCompat.getDrawable(holder.itemView.getRootView().getContext(),R.drawable.style_ffeeee_round8));
                        holder.binding.itemTagText.setTextColor(ContextCompat.getColor(holder.itemView.getRootView().getContext(),R.color.colorE60F0F));

                    }else{
                        holder.binding.itemTagLayout.setBackground(ContextCompat.getDrawable(holder.itemView.getRootView().getContext(),R.drawable.style_f7f7f7_round8_new));
                        holder.binding.itemTagText.setTextColor(ContextCompat.getColor(holder.itemView.getRootView().getContext(),R.color.color333333));

                        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(name);
                        int startPosition = 0;
                        int matchStart;
                        while (!StringUtils.isEmpty(search) && (matchStart = name.indexOf(StringUtils.isEmpty(search) ? "" : search, startPosition)) != -1) {
                            int end = matchStart + (StringUtils.isEmpty(search) ? 0 : search.length());
                            ForegroundColorSpan about = new ForegroundColorSpan(Color.RED);
                            spannableStringBuilder.setSpan(about, matchStart, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            startPosition = matchStart + (StringUtils.isEmpty(search) ? 0 : search.length());
                        }
                        holder.binding.itemTagText.setText(spannableStringBuilder);

                    }
                }catch (Exception e){

                }
            }
        }else if(mData.get(position) instanceof  ProductFilteringBean.GameGroupListVoBean.GroupGameVOListBean){
            ProductFilteringBean.GameGroupListVoBean.GroupGameVOListBean groupGameVOListBean = (ProductFilteringBean.GameGroupListVoBean.GroupGameVOListBean) mData.get(position);
            // The game name is shown as is, with no empty-string fallback as the other two types
            // have.
            holder.binding.itemTagText.setText(groupGameVOListBean.getGameName());
            if (groupGameVOListBean.isSelected()) {
                holder.binding.itemTagLayout.setBackground(ContextCompat.getDrawable(holder.itemView.getRootView().getContext(),R.drawable.style_ffeeee_round8));
                holder.binding.itemTagText.setTextColor(ContextCompat.getColor(holder.itemView.getRootView().getContext(),R.color.colorE60F0F));

            } else {
                holder.binding.itemTagLayout.setBackground(ContextCompat.getDrawable(holder.itemView.getRootView().getContext(),R.drawable.style_f7f7f7_round8_new));
                holder.binding.itemTagText.setTextColor(ContextCompat.getColor(holder.itemView.getRootView().getContext(),R.color.color333333));

                try {
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(groupGameVOListBean.getGameName());
                    int startPosition = 0;
                    int matchStart;
                    // This uses the same non-overlapping, case-sensitive match loop as above,
                    // applied to the game name.
                    while (!StringUtils.isEmpty(search) && (matchStart = groupGameVOListBean.getGameName().indexOf(StringUtils.isEmpty(search) ? "" : search, startPosition)) != -1) {
                        int end = matchStart + (StringUtils.isEmpty(search) ? 0 : search.length());
                        ForegroundColorSpan about = new ForegroundColorSpan(Color.RED);
                        spannableStringBuilder.setSpan(about, matchStart, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        startPosition = matchStart + (StringUtils.isEmpty(search) ? 0 : search.length());
                    }
                    holder.binding.itemTagText.setText(spannableStringBuilder);
                } catch (Exception e) {

                }
            }
        }

        // The handler looks up mData at the position captured when the row was bound and passes
        // that element on unchanged.
        holder.binding.getRoot().setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(mData.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ItemSearchTagBinding binding;

        public ViewHolder(ItemSearchTagBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(Object content);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
