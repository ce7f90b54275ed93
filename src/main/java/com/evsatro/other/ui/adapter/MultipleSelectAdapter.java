/*
 * Shows the options of a consultation's multiple-choice question, each with a check icon. The
 * timeOut flag is fixed at construction and picks the mode: when it is true, checked options get
 * icon_multi_checked_red and taps are reported to the listener by position; when it is false,
 * checked options get icon_multi_checked_gray and no tap handler is attached. The adapter only
 * reads isCheck and never changes it, so a tap shows only after the entry is updated and the
 * adapter is notified from outside.
 */
package com.evsatro.other.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.other.R;
import com.evsatro.other.enity.ConsultationMeDetailEntity;

import java.util.List;

public class MultipleSelectAdapter extends RecyclerView.Adapter<MultipleSelectAdapter.ViewHolder> {
    /**
     * May be null, in which case getItemCount gives zero rows and binding is skipped.
     */
    private List<ConsultationMeDetailEntity.SelectContent> selectContentList;
    private Context context;
    private OnItemAdapterListener listener;
    /**
     * Set only in the constructor, so the icon choice and whether rows accept taps stay the same
     * for the adapter's whole life.
     */
    private boolean timeOut;


    public MultipleSelectAdapter(List<ConsultationMeDetailEntity.SelectContent> selectContentList, Context context, boolean timeOut) {
        this.selectContentList = selectContentList;
        this.context = context;
        this.timeOut = timeOut;
    }

    @NonNull
    @Override
    public MultipleSelectAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int pos) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_consultion_custom_choice, viewGroup, false);
        return new MultipleSelectAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MultipleSelectAdapter.ViewHolder viewHolder, int position) {
        if (selectContentList != null) {
            ConsultationMeDetailEntity.SelectContent selectContent = selectContentList.get(position);
            viewHolder.item_select_tv.setText(selectContent.getName());

            if (selectContent.isCheck()) {
                if (timeOut) {
                    viewHolder.select_img.setBackgroundResource(R.mipmap.icon_multi_checked_red);
                } else {
                    viewHolder.select_img.setBackgroundResource(R.mipmap.icon_multi_checked_gray);
                }
            } else {
                // Unchecked options use the same icon whatever timeOut is.
                viewHolder.select_img.setBackgroundResource(R.mipmap.icon_multi_no_checked_red);
            }



            // No listener is attached when timeOut is false; because timeOut never changes, no
            // holder carries a listener over from an earlier bind.
            if (timeOut) {
                viewHolder.select_layout.setOnClickListener(view -> {
                    if (listener != null) {
                        listener.clickItem(position);
                    }
                });
            }


        }
    }

    @Override
    public int getItemCount() {
        return selectContentList == null ? 0 : selectContentList.size();
    }

    public void setListener(MultipleSelectAdapter.OnItemAdapterListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView item_select_tv;
        private ImageView select_img;
        private LinearLayout select_layout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            item_select_tv = itemView.findViewById(R.id.item_select_tv);
            select_img = itemView.findViewById(R.id.select_img);
            select_layout = itemView.findViewById(R.id.select_layout);

        }
    }

    public interface OnItemAdapterListener {
        void clickItem(int position);
    }
}
