/*
 * Lists withdrawal records, filling each row with the entity's creation time, its status name, and
 * its amount prefixed with ￥ and formatted by AmountUtils.saveTwoNumber. The status code picks the
 * status text colour. Tapping a row opens the /other/WithdrawalDetail route through ARouter with
 * that record's id. The adapter keeps the list passed to its constructor, so callers change that
 * list in place and then call setData to redraw it.
 */
package com.evsatro.other.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.core.utils.AmountUtils;
import com.evsatro.core.utils.Utils;
import com.evsatro.other.R;
import com.evsatro.other.enity.WithdrawalRecordEntity;

import java.util.List;

public class WithdrawalRecordAdapter extends RecyclerView.Adapter<WithdrawalRecordAdapter.ViewHolder>{

    private List<WithdrawalRecordEntity> list;
    private Context context;

    public WithdrawalRecordAdapter(List<WithdrawalRecordEntity> list, Context context) {
        this.list = list;
        this.context = context;
    }

    /**
     * Takes no data and only calls notifyDataSetChanged, so it shows nothing new unless the list
     * given to the constructor was changed first.
     */
    public void setData(){
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_all_record, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if(list!=null){
            WithdrawalRecordEntity entity=list.get(position);
            holder.time.setText(entity.getCreateTime());
            holder.wthdrawalStatus.setText(entity.getStatusName());
            holder.withdrawalMoney.setText("￥"+ AmountUtils.saveTwoNumber(entity.getAmount()));
            // Status codes IN, SUCC and FAIL each map to one colour. A null status or any other
            // code sets no colour, so the text keeps whatever colour it already had.
            if(entity.getStatus()!=null){
                if(entity.getStatus().equals("IN")){
                    holder.wthdrawalStatus.setTextColor(Utils.getContext().getResources().getColor(R.color.colorFFCC30));
                }else if(entity.getStatus().equals("SUCC")){
                    holder.wthdrawalStatus.setTextColor(Utils.getContext().getResources().getColor(R.color.color0082FF));
                }else if(entity.getStatus().equals("FAIL")){
                    holder.wthdrawalStatus.setTextColor(Utils.getContext().getResources().getColor(R.color.colorE60F0F));
                }
            }

            holder.rela.setOnClickListener(v -> {

                // Navigates with the record's id attached as the int extra "id", read from the
                // entity bound to this row.
                ARouter.getInstance().build("/other/WithdrawalDetail").withInt("id",entity.getId()).navigation();

            });
        }

    }

    @Override
    public int getItemCount() {
        // A null list shows an empty RecyclerView instead of failing in onBindViewHolder.
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public int getItemViewType(final int position) {
        // One view type per position, so holders are only reused at their own position.
        return position;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView time;
        private TextView withdrawalMoney;
        private TextView wthdrawalStatus;
        private RelativeLayout rela;
        public ViewHolder(View view) {
            super(view);
            wthdrawalStatus=view.findViewById(R.id.withdrawal_status);
            withdrawalMoney=view.findViewById(R.id.withdrawal_money);
            time=view.findViewById(R.id.time);
            rela=view.findViewById(R.id.rela);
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
