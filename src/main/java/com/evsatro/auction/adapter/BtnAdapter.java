/*
 * Shows a row of buttons, each with two icon states. The row whose index equals selectTheLocation
 * shows its highlighted icon and dark text; all others show the plain icon and light text. A tap
 * only passes the index to the listener, and the highlight moves only through
 * setSelectTheLocation, which redraws every row. setData copies the given items into an internal
 * list that is created on first use.
 */
package com.evsatro.auction.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.auction.R;
import com.evsatro.auction.bean.BtnBean;
import com.evsatro.auction.databinding.ItemBtnHomeBinding;

import java.util.ArrayList;
import java.util.List;

public class BtnAdapter extends RecyclerView.Adapter<BtnAdapter.BtnViewHolder>  {
    private List<BtnBean> mData;
    private OnBtnItemClickListener mOnBtnItemClickListener;
    /**
     * Starts at 0, so the first button is highlighted as soon as data is set.
     */
    private int selectTheLocation = 0;

    public BtnAdapter(Activity activity) {
    }

    @NonNull
    @Override
    public BtnViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BtnViewHolder(ItemBtnHomeBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull BtnViewHolder holder, final int position) {
        final BtnBean btnBean = mData.get(position);
        // The icon and the text colour are both switched from this single comparison, so they
        // always agree for a row.
        if(selectTheLocation == position){
            holder.binding.ivIcon.setImageResource(btnBean.getBtnIconShow());
            holder.binding.tvName.setTextColor(holder.binding.getRoot().getContext().getResources().getColor(R.color.color333333));
        }else{
            holder.binding.ivIcon.setImageResource(btnBean.getBtnIconNo());
            holder.binding.tvName.setTextColor(holder.binding.getRoot().getContext().getResources().getColor(R.color.colorBBBBBB));
        }
        holder.binding.tvName.setText(btnBean.getBtnName());
        // The click does not change selectTheLocation; the listener has to call
        // setSelectTheLocation for the highlight to follow the tap.
        holder.binding.getRoot().setOnClickListener(view -> {
            if (mOnBtnItemClickListener != null) {
                mOnBtnItemClickListener.onBtnItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setData(List<BtnBean> list) {
        // Created lazily on the first setData. Clearing and then adding copies the caller's items,
        // so the adapter never holds the caller's list itself.
        if(mData==null){
            mData = new ArrayList<>();
        }
        mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();
    }

    static class BtnViewHolder extends RecyclerView.ViewHolder {
        public ItemBtnHomeBinding binding;

        public BtnViewHolder(ItemBtnHomeBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }

    public void setOnBtnItemClickListener(OnBtnItemClickListener onBtnItemClickListener) {
        mOnBtnItemClickListener = onBtnItemClickListener;
    }

    public void setSelectTheLocation(int location){
        // A whole-list refresh is used because both the old and the new highlighted rows must be
        // rebound.
        this.selectTheLocation = location;
        notifyDataSetChanged();
    }

    public interface OnBtnItemClickListener {
        void onBtnItemClick(int position);
    }

}
