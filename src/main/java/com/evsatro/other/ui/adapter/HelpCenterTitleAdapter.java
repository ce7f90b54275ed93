/*
 * Draws help-center category titles as buttons and highlights one of them with the
 * style_help_item_title_selected background and colorE60F0F text, while all others get the
 * unchecked background and color999999 text. The highlight follows selectPos, which starts at 0
 * and changes only through setSelectPos. Taps are forwarded to the listener as positions. The
 * adapter never moves the highlight itself, so the listener's owner must call setSelectPos for a
 * tap to show.
 */
package com.evsatro.other.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.other.R;
import com.evsatro.other.enity.HelpCenterListEntity;

import java.util.ArrayList;
import java.util.List;

public class HelpCenterTitleAdapter extends RecyclerView.Adapter<HelpCenterTitleAdapter.ViewHolder>
{
    private List<HelpCenterListEntity> helpCenterListEntityList;
    private Context context;
    private OnItemAdapterListener listener;
    /**
     * Index of the highlighted button; it is not range-checked, so a value past the end leaves
     * every button unchecked.
     */
    private int selectPos=0;
    public HelpCenterTitleAdapter(List<HelpCenterListEntity> helpCenterListEntities,Context context)
    {
        // A null list is replaced by an empty one, so later calls never need a null check on the
        // list.
        if (helpCenterListEntities == null)
        {
            this.helpCenterListEntityList = new ArrayList<>();
        } else
        {
            this.helpCenterListEntityList = helpCenterListEntities;
        }
        this.context=context;
    }

    public void setSelectPos(int selectPos)
    {
        this.selectPos = selectPos;
        // Redraws the whole list because both the old and the new highlighted positions need
        // restyling.
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public HelpCenterTitleAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int pos)
    {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_help_center_title, viewGroup, false);
        return new HelpCenterTitleAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HelpCenterTitleAdapter.ViewHolder viewHolder, int position)
    {
        // Marks row 0, but the selectPos branch below overwrites both background and colour for
        // every row, so only selectPos decides the final look.
        if (position == 0)
        {
            viewHolder.titleBtn.setBackgroundResource(R.drawable.style_help_item_title_selected);
            viewHolder.titleBtn.setTextColor(context.getResources().getColor(R.color.colorE60F0F));
        } else
        {
            viewHolder.titleBtn.setBackgroundResource(R.drawable.style_help_item_title_unchecked);
            viewHolder.titleBtn.setTextColor(context.getResources().getColor(R.color.color999999));
        }
        // Both branches set background and colour so that a recycled holder loses the style of its
        // previous row.
        if (selectPos==position)
        {
            viewHolder.titleBtn.setBackgroundResource(R.drawable.style_help_item_title_selected);
            viewHolder.titleBtn.setTextColor(context.getResources().getColor(R.color.colorE60F0F));
        }else
        {
            viewHolder.titleBtn.setBackgroundResource(R.drawable.style_help_item_title_unchecked);
            viewHolder.titleBtn.setTextColor(context.getResources().getColor(R.color.color999999));
        }
        // The text comes from the entry at this position; the list is kept by reference, so
        // entries the caller changes show after the next redraw.
        viewHolder.titleBtn.setText(helpCenterListEntityList.get(position).getClassifyName());



        // The position is captured at bind time; rebinding sets a new listener, so taps report the
        // current row.
        viewHolder.titleBtn.setOnClickListener(view ->
        {
            if (listener != null)
            {
                listener.clickItem(position);
            }

        });
    }

    @Override
    public int getItemCount()
    {
        return helpCenterListEntityList == null ? 0 : helpCenterListEntityList.size();
    }

    public void setListener(OnItemAdapterListener listener)
    {
        this.listener = listener;
    }

    class ViewHolder extends RecyclerView.ViewHolder
    {
        private TextView titleBtn;


        public ViewHolder(@NonNull View itemView)
        {
            super(itemView);
            titleBtn = itemView.findViewById(R.id.titleBtn);
        }
    }

    /**
     * Receives the position of the tapped button.
     */
    public interface OnItemAdapterListener
    {
        void clickItem(int position);
    }
}
