/*
 * Shows at most twenty game names as selectable chips and reports which game is chosen. setData
 * replaces the list, selects the first entry and at once passes that entry to the listener, so a
 * listener registered after setData misses that first report. A tap on a chip moves
 * selectedPosition, passes the tapped game to the listener and redraws every row, so the old chip
 * loses its highlight.
 */
package com.evsatro.main.ui.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.base.common.GameEntity;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.main.R;
import com.evsatro.main.databinding.ItemHoneNameBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页面游戏名称适配器
 */
public class HomeGameNameAdapter  extends RecyclerView.Adapter<HomeGameNameAdapter.ViewHolder> {
    /**
     * The adapter's own copy of the data. It is never reassigned, only cleared and refilled by
     * setData.
     */
    private List<GameEntity> gameEntityList=new ArrayList<>();
    /**
     * Index of the highlighted chip. Each non-empty setData resets it to 0, and a tap changes it
     * only when a listener is set.
     */
    private int selectedPosition=0;

    public void setData(List<GameEntity> gameEntityList) {
        // Clearing comes first, so null or empty input leaves no rows. In that case the selection
        // is not reset and no callback fires.
        this.gameEntityList.clear();
        if (CollectionUtil.isNotEmpty(gameEntityList)){
            this.gameEntityList.addAll(gameEntityList);
            selectedPosition=0;
            // Any exception from the listener is swallowed, so the refresh below still runs.
            try {
                if (listener!=null){
                    // Reads the caller's list rather than the copy. Both hold the same first
                    // element.
                    listener.onItemClick(gameEntityList.get(0));
                }
            }catch (Exception e){
                // 监听回调异常忽略
            }

        }
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ItemHoneNameBinding binding;

        public ViewHolder(ItemHoneNameBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(GameEntity gameEntity);
    }

    @NonNull
    @Override
    public HomeGameNameAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HomeGameNameAdapter.ViewHolder(ItemHoneNameBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull HomeGameNameAdapter.ViewHolder holder, int position) {
        // getItemCount caps the count at 20, so these bounds checks only guard against a count
        // that no longer matches the list.
        if (position<20){
            if (position<gameEntityList.size()){
                GameEntity gameEntity=gameEntityList.get(position);
                // For a null entry the name text is left as it was, so a recycled row can show an
                // old name. Styling and the click handler are still applied.
                if (gameEntity!=null){
                    holder.binding.tvGameName.setText(StringUtils.isEmpty(gameEntity.getName())?"":gameEntity.getName());
                }
                if (selectedPosition==position){
                    holder.binding.llContent.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(),R.drawable.style_ffffff_lian_f38787_round_200));
                    holder.binding.tvGameName.setTextColor(ContextCompat.getColor(holder.itemView.getContext(),R.color.colorE60F0F));
                }else {
                    holder.binding.llContent.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(),R.drawable.style_f4f4f4_round200));
                    holder.binding.tvGameName.setTextColor(ContextCompat.getColor(holder.itemView.getContext(),R.color.color666666));
                }
                // The lambda captures the position at bind time. The full refresh after each tap
                // rebinds every row, which keeps the captured positions current.
                holder.binding.llContent.setOnClickListener(v -> {
                    if (listener != null) {
                        // The selection moves only when a listener exists. Without one, a tap
                        // changes nothing.
                        selectedPosition=position;
                        listener.onItemClick(gameEntity);
                        notifyDataSetChanged();
                    }
                });
            }

        }

    }

    @Override
    public int getItemCount() {
        int size=gameEntityList.size();
        // The list is cut to twenty rows. For example, 35 games show as 20 chips and 5 games as 5.
        return Math.min(size,20);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
