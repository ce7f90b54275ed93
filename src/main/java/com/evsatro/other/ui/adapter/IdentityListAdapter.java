/*
 * Shows feedback identity choices, one row per entry, and highlights at most one chosen row with a
 * different background, text colour and bold type. The chosen index mPosition starts at -1,
 * meaning none, and is set either by a tap on a row or by setSelectedPosition. Both paths redraw
 * every row, so the earlier choice loses its highlight. setData refills the adapter's own list
 * instead of replacing it, and a tap also hands the tapped entry and its position to the
 * registered listener.
 */
package com.evsatro.other.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.other.R;
import com.evsatro.other.databinding.ItemIdentityBinding;
import com.evsatro.other.enity.FeedBackIdentityEntity;

import java.util.ArrayList;
import java.util.List;

public class IdentityListAdapter extends RecyclerView.Adapter<IdentityListAdapter.BottomGoodListViewHolder>
{

    /**
     * Created in the constructor and never reassigned, so only its contents change.
     */
    private List<FeedBackIdentityEntity> mData;

    /**
     * -1 matches no row index, so until something is chosen every row binds unhighlighted.
     */
    private int mPosition = -1;
    private OnItemClickListener onItemClickListener;
    private Context context;
    public IdentityListAdapter(Context mContext)
    {
        this.mData = new ArrayList<>();
        this.context=mContext;
    }

    /**
     * data must not be null, since addAll throws NullPointerException on null. mPosition is kept
     * across calls, so if the new list is long enough the same index stays highlighted.
     */
    public void setData(List<FeedBackIdentityEntity> data)
    {
        if (mData != null) mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public BottomGoodListViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {

        // The generated view binding inflates the row layout and gives typed access to its views;
        // the holder keeps it for binding.
        return new BottomGoodListViewHolder(ItemIdentityBinding.inflate(LayoutInflater.from(parent.getContext()),parent, false));
    }

    @Override
    public void onBindViewHolder(BottomGoodListViewHolder holder, int position)
    {
        final FeedBackIdentityEntity item = mData.get(position);
        holder.binding.itemTvIdentity.setText(item.getName());
        // Both branches set background, text colour and typeface, which a recycled holder needs in
        // order to clear the previous row's style.
        if (this.mPosition == position)
        {
            holder.binding.itemRelaIdentity.setBackgroundResource(R.drawable.style_ffeeee_round8);
            holder.binding.itemTvIdentity.setTextColor(context.getResources().getColor(R.color.colorE60F0F));
            Typeface typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
            holder.binding.itemTvIdentity.setTypeface(typeface);
        } else
        {
            holder.binding.itemRelaIdentity.setBackgroundResource(R.drawable.style_f7f7f7_round8_new);
            holder.binding.itemTvIdentity.setTextColor(context.getResources().getColor(R.color.color333333));
            holder.binding.itemTvIdentity.setTypeface(null,Typeface.NORMAL);
            Typeface typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL);
            holder.binding.itemTvIdentity.setTypeface(typeface);
        }

        holder.binding.itemRelaIdentity.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The entry and position are captured at bind time; the choice is recorded before
                // the listener runs, and the full redraw runs after it.
                mPosition = position;
                if (onItemClickListener != null)
                {
                    onItemClickListener.onItemClick(item, position);
                }
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount()
    {
        return mData.size();
    }

    class BottomGoodListViewHolder extends RecyclerView.ViewHolder
    {
        ItemIdentityBinding binding;

        public BottomGoodListViewHolder(@NonNull ItemIdentityBinding itemView)
        {
            super(itemView.getRoot());
            binding=itemView;
        }
    }

    public void setSelectedPosition(int position)
    {
        // Out-of-range values, including -1, are ignored, so this cannot clear the selection; with
        // 3 rows, for example, 3 is dropped and 2 highlights the last row.
        if (position >= 0 && position < mData.size())
        {
            mPosition = position;
            notifyDataSetChanged(); // 通知数据集变化以更新 UI
        }
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener)
    {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener
    {
        void onItemClick(FeedBackIdentityEntity item, int position);
    }
}
