/*
 * Shows classification entries as round cover images with a name, marking the selected one with a
 * ringed image and a highlight colour. Selection lives on the beans. A tap clears every bean's
 * flag, sets it on the tapped one and passes the bean and its position to the listener.
 */
package com.evsatro.recharge.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.evsatro.core.utils.ConvertUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.recharge.R;
import com.evsatro.recharge.databinding.ItemPopuGamneBinding;
import com.evsatro.recharge.entity.ClassificationBean;
import com.evsatro.recharge.utils.GlideCircleTransform;

import java.util.ArrayList;
import java.util.List;

public class PopuGamenAdapte extends RecyclerView.Adapter<PopuGamenAdapte.PopuGamenViewHolder> {

    /**
     * setData copies the given beans into this list, but the beans themselves are shared, so
     * selection changes are visible to the caller.
     */
    private List<ClassificationBean> mData = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    /**
     * Built once and reused on every bind. Selected covers get a circular transform with a 2dp
     * ring in the given colour; unselected ones get a plain CircleCrop.
     */
    private RequestOptions selectedOptions = new RequestOptions().transform( new GlideCircleTransform(ConvertUtils.dp2px(2),Color.parseColor("#E81F1F")));

    private RequestOptions unselectedOptions = new RequestOptions().transform( new CircleCrop());

    @NonNull
    @Override
    public PopuGamenViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PopuGamenViewHolder(ItemPopuGamneBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(PopuGamenViewHolder holder, int position) {
        ClassificationBean item = mData.get(position);
        // A null or empty name shows as blank text.
        holder.binding.tvName.setText(StringUtils.isNotEmpty(item.getName()) ? item.getName() : "");
        // The image request and the text colour both follow the bean's selected flag, so the flag
        // must be set before the row is rebound.
        if (item.isSelected()){
            Glide.with(holder.binding.getRoot() .getContext()).load(item.getCover()).apply(selectedOptions).into(holder.binding.ivGame);
            holder.binding.tvName.setTextColor(ContextCompat.getColor(holder.itemView .getContext(), R.color.colorE60F0F));

        }else{
            Glide.with(holder.binding.getRoot() .getContext()).load(item.getCover()).apply(unselectedOptions).into(holder.binding.ivGame);
            holder.binding.tvName.setTextColor(ContextCompat.getColor(holder.itemView .getContext(), R.color.color161A0D));

        }
             // The adapter does not redraw itself after changing the flags. The new highlight
             // appears only once rows are rebound, for example through setData or a notify call
             // from the listener's owner.
             holder.binding.getRoot().setOnClickListener((view)->{
            for (ClassificationBean model : mData) {
                model.setSelected(false);
            }
            item.setSelected(true);
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(item,position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setData(List<ClassificationBean> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public class PopuGamenViewHolder extends RecyclerView.ViewHolder {
        ItemPopuGamneBinding binding;

        public PopuGamenViewHolder(ItemPopuGamneBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.mOnItemClickListener=onItemClickListener;
    }
    public interface OnItemClickListener {
        void onItemClick(ClassificationBean item,int index);
    }
}
