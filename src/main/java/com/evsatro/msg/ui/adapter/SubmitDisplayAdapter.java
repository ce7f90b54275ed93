/*
 * Shows submitted form fields read-only: each row prints the field name and, depending on the data
 * type, either the value as text or its comma-separated images in a three-column grid. setData
 * fills the owned list and redraws it, and onBindViewHolder picks which view each row shows.
 */
package com.evsatro.msg.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.msg.databinding.ItemItemSubmitDisplayBinding;
import com.evsatro.msg.entity.TicketTextBean;

import io.rong.imkit.picture.decoration.GridSpacingItemDecoration;
import io.rong.imkit.picture.tools.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class SubmitDisplayAdapter extends RecyclerView.Adapter<SubmitDisplayAdapter.DisplayViewHolder> {
    private List<TicketTextBean.SubmitListBean> mData = new ArrayList<>();
    @NonNull
    @Override
    public DisplayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemItemSubmitDisplayBinding binding =  ItemItemSubmitDisplayBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new DisplayViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull DisplayViewHolder holder, int position) {
        // A null entry leaves the row untouched.
        TicketTextBean.SubmitListBean bean = mData.get(position);
        if (bean != null){
            holder.binding.tvName.setText(StringUtils.isNotEmpty(bean.getName())?bean.getName():"");
            if (StringUtils.isNotEmpty(bean.getDataType())){
                // TEXT and SINGLE show the raw value with the image grid hidden; PICTURE does the
                // reverse. Other types, and an empty data type, set neither view here.
                switch (bean.getDataType()){
                    case "TEXT":
                    case "SINGLE":
                        holder.binding.rcContent.setVisibility(View.GONE);
                        holder.binding.tvContext.setVisibility(View.VISIBLE);
                        holder.binding.tvContext.setText(StringUtils.isNotEmpty(bean.getValue())?bean.getValue():"");
                        break;
                    case "PICTURE":
                        holder.binding.rcContent.setVisibility(View.VISIBLE);
                        holder.binding.tvContext.setVisibility(View.GONE);
                        // A new ItemSubmitPictureAdapter and layout manager are built on each
                        // bind, and the old spacing decoration is removed before one is added, so
                        // a recycled row does not collect extra spacing.
                        ItemSubmitPictureAdapter adapter = new ItemSubmitPictureAdapter();
                        holder.binding.rcContent.setLayoutManager(new GridLayoutManager(holder.binding.rcContent.getContext(), 3));
                        holder.binding.rcContent.setAdapter(adapter);
                        adapter.setData(StringUtils.convertToListLegacy(bean.getValue()));
                        if (holder.binding.rcContent.getItemDecorationCount() > 0){
                            holder.binding.rcContent.removeItemDecorationAt(0);
                        }
                        holder.binding.rcContent.addItemDecoration(new GridSpacingItemDecoration(3,
                                ScreenUtils.dip2px(holder.itemView.getContext(), 8), false));
                        break;
                }
            }
        }

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class DisplayViewHolder extends RecyclerView.ViewHolder {

        private ItemItemSubmitDisplayBinding binding;

        public DisplayViewHolder(@NonNull ItemItemSubmitDisplayBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * A null or empty list clears the rows; otherwise the entries are copied into the owned list.
     */
    public void setData(List<TicketTextBean.SubmitListBean> data) {
        this.mData.clear();
        if (CollectionUtil.isNotEmpty(data)){
            this.mData.addAll(data);
        }
        notifyDataSetChanged();
    }
}
