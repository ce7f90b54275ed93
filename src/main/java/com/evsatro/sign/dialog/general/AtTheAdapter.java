/*
 * Shows a list of strings as tappable text rows: setList swaps in the list and redraws every row,
 * each bound row writes its string into tvName, and a tap passes that string to the single
 * registered OnItemClickListener, which is read at click time.
 */
package com.evsatro.sign.dialog.general;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.sign.databinding.ItemAtTheBottomBinding;

import java.util.ArrayList;
import java.util.List;

public class AtTheAdapter extends RecyclerView.Adapter<AtTheAdapter.AtheViewHolder> {

    /**
     * Starts empty rather than null; setList may still replace it with null, which getItemCount
     * reports as zero rows.
     */
    private List<String> list = new ArrayList<>();

    /**
     * Keeps the caller's list reference itself and redraws all rows, since no per-item change is
     * computed.
     */
    public void setList(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AtheViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AtheViewHolder(ItemAtTheBottomBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AtheViewHolder holder, int position) {
        // A null entry still gets a row, but its text and click handler are cleared so a recycled
        // holder does not keep the previous string or handler.
        if (list.get(position) != null) {
            holder.binding.tvName.setText(list.get(position));
            holder.binding.tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(list.get(position));
                    }
                }
            });
        } else {
            holder.binding.tvName.setText(null);
            holder.binding.tvName.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    class AtheViewHolder extends RecyclerView.ViewHolder {

        public ItemAtTheBottomBinding binding;

        public AtheViewHolder(@NonNull ItemAtTheBottomBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }
    }

    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(String item);
    }
}
