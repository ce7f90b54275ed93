/*
 * Lists game search results, each with an icon and a name in which the first case-insensitive
 * match of keyWord is colored red, followed by an optional catalogue tag drawn by DrawableTagSpan.
 * The caller sets keyWord before data is bound. setData replaces the list, addData appends for
 * further pages and clearData empties it, and each calls notifyDataSetChanged. A tap passes the
 * entity and its position to the optional listener.
 */
package com.evsatro.main.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evsatro.base.common.GameEntity;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.main.R;
import com.evsatro.main.databinding.ItemGameSearchBinding;
import com.evsatro.main.ui.span.DrawableTagSpan;

import java.util.ArrayList;
import java.util.List;

public class SearchGameAdapter extends RecyclerView.Adapter<SearchGameAdapter.SearchGameViewHolder> {

    /**
     * Used for Glide loads and for the tag span's resources, so it must stay valid while rows are
     * bound.
     */
    private Context context;
    private List<GameEntity> mData = new ArrayList<>();
    /**
     * Read at bind time only. Changing it shows on rows only after they are rebound.
     */
    private String keyWord;

    public SearchGameAdapter(Context context) {
        this.context = context;
    }

    @Override
    public SearchGameViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SearchGameViewHolder(ItemGameSearchBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SearchGameViewHolder holder, int position) {
        // Assumes position is inside mData.
        GameEntity item = mData.get(position);
        // 游戏图片
        Glide.with(context)
                .load(item.getMoveIconUrl())
                .into(holder.binding.gameImg);
        // 游戏名称（标题 + 标签）
        String title = item.getName();
        String catalogueTag = item.getCatalogueName();
        // The name is rebuilt on every bind, so highlight and tag follow the current keyWord.
        holder.binding.gameName.setText(buildNameWithOptionalTag(title, catalogueTag));
        // 点击
        holder.binding.getRoot().setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                // Reports the position captured when the row was bound.
                mOnItemClickListener.onItemClick(item, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void clearData() {
        mData.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the live backing list. Changes made through it trigger no refresh.
     */
    public List<GameEntity> getmData() {
        return mData;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public void setData(List<GameEntity> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Appends after the current rows, then refreshes the whole list rather than only the new
     * range.
     */
    public void addData(List<GameEntity> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(GameEntity entity, int position);
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * 对标题中第一处匹配到的关键词高亮（忽略大小写）
     * @param titleCs 原始标题
     * @param key     关键词
     * @return 高亮后的 CharSequence
     */
    private CharSequence applyKeywordHighlight(CharSequence titleCs, String key) {
        // 空检查
        if (StringUtils.isEmpty(key) || TextUtils.isEmpty(titleCs)) {
            // With an empty key or title, the input comes back unchanged rather than wrapped in a
            // span, and a null name passes straight through.
            return titleCs;
        }

        String title = titleCs.toString();
        SpannableString span = new SpannableString(title);
        // Both strings are lowercased so the match ignores case. The index found in the lowercase
        // title is then applied to the original title.
        String lowTitle = title.toLowerCase();
        String lowKey = key.toLowerCase();

        int index = lowTitle.indexOf(lowKey);
        if (index != -1) {
            // The end is clamped to the title length. For example, title "Abc" with key "bc" gives
            // index 1 and end 3.
            int end = Math.min(index + key.length(), title.length());
            // Only the first match is colored. For example, "Dragon dragon" with key "drag" colors
            // characters 0 to 4.
            span.setSpan(new ForegroundColorSpan(Color.parseColor("#E60F0F")),
                    index, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    /** 组装：游戏名（带高亮）+ 分类标签（带背景） */
    private CharSequence buildNameWithOptionalTag(String name, String tag) {
        // 没有标签：仅返回高亮后的名称
        if (StringUtils.isEmpty(tag)) {
            // With no tag, the result is just the highlighted name, with no builder.
            return applyKeywordHighlight(name, keyWord);
        }

        // 有标签：高亮名称 + 标签背景
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(applyKeywordHighlight(name, keyWord));

        // The tag starts where the name ends, so the span covers only the tag. For example, name
        // "Foo" puts the tag at index 3.
        int start = ssb.length();
        ssb.append(tag);
        ssb.setSpan(
                new DrawableTagSpan(context,
                        R.drawable.style_c2daff_round4,
                        context.getResources().getColor(R.color.color3DA5FF),
                        10f, 4f, 4f),
                start, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        return ssb;
    }

    /**
     * Holds the inflated binding so binds reach views without lookups.
     */
    public class SearchGameViewHolder extends RecyclerView.ViewHolder {
        ItemGameSearchBinding binding;

        public SearchGameViewHolder(ItemGameSearchBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
