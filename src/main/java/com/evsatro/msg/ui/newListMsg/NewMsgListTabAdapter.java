/*
 * Renders a row of text tabs in a RecyclerView and tracks one selected index, marking that tab
 * with an indicator, darker color and medium typeface. setData replaces the titles and resets the
 * selection to the first tab; a click or setSelectPosition moves it. Each of these redraws every
 * row. A click changes the selection only when a click listener is set.
 */
package com.evsatro.msg.ui.newListMsg;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.msg.R;
import com.evsatro.msg.databinding.ItemMsgTabBinding;

import java.util.ArrayList;
import java.util.List;

public class NewMsgListTabAdapter extends RecyclerView.Adapter<NewMsgListTabAdapter.NewMsgListTabViewHolder> {

    /**
     * Own list; setData copies titles into it.
     */
    private List<String> mData = new ArrayList<>();

    //选择的位置
    private int selectPosition = 0;

    //点击事件的接口
    private OnItemClickListener listener;

    @NonNull
    @Override
    public NewMsgListTabViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NewMsgListTabViewHolder(
                ItemMsgTabBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull NewMsgListTabViewHolder holder, int position) {
        String title = mData.get(position);
        // Null or empty titles skip setting text and content description.
        if(title != null && ! title.isEmpty()){
            holder.binding.tvTitle.setText(title);
            // Example: title "All" gives the content description "tabAll".
            holder.itemView.setContentDescription("tab" + title);
        }
        // Both branches set indicator, color and typeface, so a recycled holder never keeps the
        // other state's styling.
        if(selectPosition == position){
            holder.binding.viewSelected.setVisibility(View.VISIBLE);
            holder.binding.tvTitle.setTextColor(holder.binding.getRoot().getContext().getResources().getColor(R.color.color333333));
            Typeface typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL);
            holder.binding.tvTitle.setTypeface(typeface);
        }else {
            holder.binding.viewSelected.setVisibility(View.GONE);
            holder.binding.tvTitle.setTextColor(holder.binding.getRoot().getContext().getResources().getColor(R.color.color666666));
            @SuppressLint("WrongConstant") Typeface typeface = Typeface.defaultFromStyle(Typeface.NORMAL);
            holder.binding.tvTitle.setTypeface(typeface);
        }

        // Without a listener the click does nothing, not even moving the selection;
        // notifyDataSetChanged rebinds every row so both the old and new tab restyle.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                selectPosition = position;
                notifyDataSetChanged();
                listener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setData(ObservableList<String> observableList) {
        // Selection returns to the first tab whenever the titles are replaced.
        this.selectPosition = 0;
        mData.clear();
        // Copies the elements, so later changes to the observable list reach the adapter only
        // through another setData call.
        this.mData.addAll(observableList);
        notifyDataSetChanged();
    }


    class NewMsgListTabViewHolder extends RecyclerView.ViewHolder {

        ItemMsgTabBinding binding;

        public NewMsgListTabViewHolder(@NonNull ItemMsgTabBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

    // 定义点击事件接口
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    // 设置点击事件监听器
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }


    /**
     *
     * 设置选择的位置
     *
     */
    public void setSelectPosition(int position) {
        // No range check: an index matching no row leaves every tab unselected.
        this.selectPosition = position;
        notifyDataSetChanged();
    }

}
