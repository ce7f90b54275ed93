/*
 * Draws a row of help-center category titles and highlights one of them with the color333333 text
 * and a visible underline, while the others get color666666 text and a hidden underline. The
 * highlighted index comes from selectPos, which starts at 0 and changes only through setSelectPos.
 * A tap does not move the highlight; it only reports the tapped position to the registered
 * listener, so the listener's owner must call setSelectPos for the tap to show.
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

public class HelpCenterBarTitleAdapter extends RecyclerView.Adapter<HelpCenterBarTitleAdapter.ViewHolder> {
    private List<HelpCenterListEntity> helpCenterListEntityList;
    private Context context;
    private OnItemAdapterListener listener;
    /**
     * Index of the highlighted title; it is not checked against the list size, so a value outside
     * the list highlights nothing.
     */
    private int selectPos=0;
    public HelpCenterBarTitleAdapter(List<HelpCenterListEntity> helpCenterListEntities,Context context) {
        // A null list becomes an empty one, so getItemCount and onBindViewHolder never see null.
        if (helpCenterListEntities == null) {
            this.helpCenterListEntityList = new ArrayList<>();
        } else {
            this.helpCenterListEntityList = helpCenterListEntities;
        }
        this.context=context;
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
        // Redraws the whole list so that both the old and the new highlighted rows are restyled.
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public HelpCenterBarTitleAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int pos) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_help_center_bar_title, viewGroup, false);
        return new HelpCenterBarTitleAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HelpCenterBarTitleAdapter.ViewHolder viewHolder, int position) {
        // Styles row 0 as highlighted, but the selectPos check that follows sets both colour and
        // underline again for every row, so the final look depends only on selectPos.
        if (position == 0) {
            viewHolder.titleTxt.setTextColor(context.getResources().getColor(R.color.color333333));
            viewHolder.line.setVisibility(View.VISIBLE);
        } else {
            viewHolder.titleTxt.setTextColor(context.getResources().getColor(R.color.color666666));
            viewHolder.line.setVisibility(View.INVISIBLE);
        }
        // Both branches set colour and underline visibility, which a recycled holder needs in
        // order to drop the style of the row it showed before.
        if (selectPos==position){
            viewHolder.titleTxt.setTextColor(context.getResources().getColor(R.color.color333333));
            viewHolder.line.setVisibility(View.VISIBLE);
        }else{
            viewHolder.titleTxt.setTextColor(context.getResources().getColor(R.color.color666666));
            viewHolder.line.setVisibility(View.INVISIBLE);
        }
        viewHolder.titleTxt.setText(helpCenterListEntityList.get(position).getClassifyName());



        // The lambda captures the position at bind time, and a new listener is set on every bind,
        // so a recycled view always reports the row it currently shows.
        viewHolder.titleTxt.setOnClickListener(view -> {
            // With no listener registered, taps do nothing.
            if (listener != null) {
                listener.clickItem(position);
            }

        });
    }

    @Override
    public int getItemCount() {
        return helpCenterListEntityList == null ? 0 : helpCenterListEntityList.size();
    }

    public void setListener(HelpCenterBarTitleAdapter.OnItemAdapterListener listener) {
        this.listener = listener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView titleTxt;
        private View line;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            titleTxt =  itemView.findViewById(R.id.titleText);
            line =  itemView.findViewById(R.id.line);
        }
    }

    /**
     * Receives the position of the tapped title.
     */
    public interface OnItemAdapterListener {
        void clickItem(int position);
    }
}
