/*
 * Shows a row of category tags from a DocumentSortEntity list and highlights the one at selectPos
 * with the selected background and blue text. Taps are only reported to the OnItemAdapterListener.
 * The caller decides the new selection and passes it back through setSelectPos.
 */
package com.evsatro.main.ui.activity.safeCenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.main.R;
import com.evsatro.main.entity.DocumentSortEntity;

import java.util.ArrayList;
import java.util.List;

public class SafeTagAdapter extends RecyclerView.Adapter<SafeTagAdapter.ViewHolder> {
    private Context context;
    private List<DocumentSortEntity> documentSortEntityList;
    /**
     * Index of the highlighted tag; it starts at 0, so the first tag is highlighted until
     * setSelectPos is called.
     */
    private int selectPos = 0;

    /**
     * Rebinds every row, because both the old and the new highlighted rows must change their
     * background and text colour.
     */
    public void setSelectPos(int pos) {
        selectPos = pos;
        notifyDataSetChanged();
    }

    /**
     * A null list is replaced by an empty one, so getItemCount returns 0 and onBindViewHolder is
     * never asked for an item.
     */
    public SafeTagAdapter(List<DocumentSortEntity> sortEntityList, Context context) {
        if (sortEntityList == null) {
            this.documentSortEntityList = new ArrayList<>();
        } else {
            this.documentSortEntityList = sortEntityList;
        }
        this.context = context;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView titleBtn;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            titleBtn = itemView.findViewById(R.id.titleBtn);
        }
    }

    @NonNull
    @Override
    public SafeTagAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_safe_title, parent, false);
        return new SafeTagAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SafeTagAdapter.ViewHolder holder, int position) {
        if (position == 0) {
            holder.titleBtn.setBackgroundResource(R.drawable.style_safe_item_title_selected);
        } else {
            holder.titleBtn.setBackgroundResource(R.drawable.style_safe_item_title_unchecked);
        }
        // This check runs last, so selectPos alone decides the final background and text colour of
        // each row.
        if (selectPos == position) {
            holder.titleBtn.setBackgroundResource(R.drawable.style_safe_item_title_selected);
            holder.titleBtn.setTextColor(context.getResources().getColor(R.color.color0082FF));
        } else {
            holder.titleBtn.setBackgroundResource(R.drawable.style_safe_item_title_unchecked);
            holder.titleBtn.setTextColor(context.getResources().getColor(R.color.color999999));
        }
        holder.titleBtn.setText(documentSortEntityList.get(position).getName());
        // The click passes the bound position but does not move the highlight; the listener must
        // call setSelectPos to do that.
        holder.titleBtn.setOnClickListener(v -> {
            if (listener != null) {
                listener.clickItem(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return documentSortEntityList == null ? 0 : documentSortEntityList.size();
    }

    private OnItemAdapterListener listener;

    public void setListener(OnItemAdapterListener listener) {
        this.listener = listener;
    }

    public interface OnItemAdapterListener {
        void clickItem(int pos);
    }

}
