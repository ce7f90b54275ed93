/*
 * Shows a list of options from SelectContent entries, one row each with the option's name and an
 * image chosen from its checked state and the timeOut flag. When timeOut is true, rows pass taps
 * to the registered OnItemAdapterListener by position. The listener decides what the tap does, and
 * the adapter only redraws what the list says.
 */
package com.evsatro.other.ui.adapter;

import android.annotation.SuppressLint;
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

public class SingleSelectAdapter extends RecyclerView.Adapter<SingleSelectAdapter.ViewHolder>{


    /**
     * Options to show. A null list makes getItemCount return 0, so onBindViewHolder is never
     * reached with it.
     */
    private List<ConsultationMeDetailEntity.SelectContent> selectContentList;
    private Context context;
    /**
     * Fixed at construction. True enables taps and draws checked rows with single_check; false
     * leaves rows inert and draws checked rows with not_optional.
     */
    private boolean timeOut;
    public SingleSelectAdapter(List<ConsultationMeDetailEntity.SelectContent> selectContentList, Context context,boolean timeOut) {
        this.selectContentList = selectContentList;
        this.context = context;
        this.timeOut =timeOut;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_consultion_custom_choice, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if(selectContentList!=null){

            ConsultationMeDetailEntity.SelectContent selectContent=selectContentList.get(position);

            holder.item_select_tv.setText(selectContent.getName());
            // Three outcomes: checked with timeOut gives single_check, checked without timeOut
            // gives not_optional, and unchecked gives single_no_check whatever timeOut is.
            if(selectContent.isCheck()){
                if(timeOut){
                    holder.select_img.setBackgroundResource(R.mipmap.single_check);
                }else {
                    holder.select_img.setBackgroundResource(R.mipmap.not_optional);
                }
            } else {
                holder.select_img.setBackgroundResource(R.mipmap.single_no_check);

            }
            if(timeOut){
                // The lambda captures the position at bind time, so rows must be rebound after the
                // list changes for taps to report current indexes. The listener field is read at
                // tap time, so setListener may be called after binding.
                holder.select_layout.setOnClickListener(v -> {
                    if(listener!=null){
                        listener.clickItem(position);
                    }
                });
            }

        }



    }



    @Override
    public int getItemCount() {
        if (selectContentList == null) {
            return 0;
        }
        return selectContentList.size();
    }

    @Override
    public int getItemViewType(final int position) {
        // Every position gets its own view type, so a holder is only ever reused for the same
        // position.
        return position;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView  item_select_tv;
        private ImageView select_img;

        private LinearLayout select_layout;
        public ViewHolder(View view) {
            super(view);
            item_select_tv=view.findViewById(R.id.item_select_tv);
            select_img=view.findViewById(R.id.select_img);
            select_layout=view.findViewById(R.id.select_layout);
        }
    }

    private OnItemAdapterListener listener;

    public void setListener(OnItemAdapterListener listener) {
        this.listener = listener;
    }

    public interface OnItemAdapterListener {
        void clickItem(int position);
    }

}
