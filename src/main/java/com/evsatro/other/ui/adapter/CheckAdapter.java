/*
 * Binds account ledger records to item_check rows. Each row shows the dotted date, record type
 * name, signed amount, balance after the record and serial number. The amount is parsed as a
 * double to pick its sign and colour, and AmountUtils.saveTwoNumber formats both amounts.
 * REFUSE_WITHDRAW and REBATES rows show a remark line and a smaller gap above the divider. The
 * caller changes the list it passed in and then calls setData to redraw.
 */
package com.evsatro.other.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.core.utils.AmountUtils;
import com.evsatro.other.R;
import com.evsatro.other.enity.CheckEntity;
import com.evsatro.res.badgeview.DisplayUtil;

import java.util.List;

public class CheckAdapter extends RecyclerView.Adapter<CheckAdapter.ViewHolder> {
    private Context context;
    private List<CheckEntity> list;

    public CheckAdapter(List<CheckEntity> list, Context context){
        this.list=list;
        this.context=context;
    }

    /**
     * Only redraws. The caller must already have changed the list, which the adapter holds by the
     * same reference.
     */
    public void setData(){
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Uses the position as the view type, so a holder is reused only for the same position;
        // every type still inflates item_check.
        return position;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_check, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (list != null) {
            CheckEntity entity=list.get(position);
            if (!TextUtils.isEmpty(entity.getCreateTime())) {
                // Turns every dash into a dot, so a value shaped Y-M-D shows as Y.M.D. As a regex
                // a lone dash matches only a literal dash.
                String time = entity.getCreateTime().replaceAll("-", ".");
                holder.time.setText(time);
            } else {
                holder.time.setText("");
            }
            holder.recordTypeName.setText(entity.getRecordTypeName());
            holder.balanceValue.setText(AmountUtils.saveTwoNumber(entity.getAmount()));
            holder.balanceAmount.setText(AmountUtils.saveTwoNumber(entity.getBalanceAmount()));
            if(!TextUtils.isEmpty(entity.getAccountRecordNo())){
                holder.accountRecordNo.setText("流水号: "+entity.getAccountRecordNo());
            } else {
                holder.accountRecordNo.setText("");
            }
            // Picks sign and colour from the parsed amount. A negative value keeps its own minus
            // sign in color333333; zero or more gets a leading + in colorE60F0F. A null amount or
            // one that is not a number throws here.
            if (Double.parseDouble(entity.getAmount())<0){
                holder.balanceValue.setText(AmountUtils.saveTwoNumber(entity.getAmount()));
                holder.balanceValue.setTextColor(ContextCompat.getColor(context, R.color.color333333));
            }else {
                holder.balanceValue.setText("+"+AmountUtils.saveTwoNumber(entity.getAmount()));
                holder.balanceValue.setTextColor(ContextCompat.getColor(context, R.color.colorE60F0F));
            }

            // An empty or null recordType skips this block, leaving the remark visibility, divider
            // margin and type colour as the holder last had them.
            if(!TextUtils.isEmpty(list.get(position).getRecordType())){
                // A refused withdrawal shows its remark, pulls the divider up to 8dp and colours
                // the type name colorE60F0F.
                if(list.get(position).getRecordType().equals("REFUSE_WITHDRAW")){
                    //提现拒绝
                    holder.failureReasonLinear.setVisibility(View.VISIBLE);
                    holder.failureReasonText.setText("备注:" + list.get(position).getRemark());
                    LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) holder.line.getLayoutParams();
                    // dp2px converts 8dp for the screen density. setLayoutParams is called again
                    // so the changed margin is laid out.
                    linearParams.topMargin = DisplayUtil.dp2px(context, 8.0f);
                    holder.line.setLayoutParams(linearParams);
                    holder.recordTypeName.setTextColor(ContextCompat.getColor(context, R.color.colorE60F0F));
                }else if(list.get(position).getRecordType().equals("REBATES")){
                    holder.failureReasonLinear.setVisibility(View.VISIBLE);
                    holder.failureReasonText.setText("备注:" + list.get(position).getRemark());
                    LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) holder.line.getLayoutParams();
                    linearParams.topMargin = DisplayUtil.dp2px(context, 8.0f);
                    holder.line.setLayoutParams(linearParams);
                    holder.recordTypeName.setTextColor(ContextCompat.getColor(context, R.color.color333333));
                }
                else{
                    // Any other type hides the remark and sets the 16dp gap and the default
                    // colour, undoing what a remark row would have set.
                    holder.failureReasonLinear.setVisibility(View.GONE);
                    LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) holder.line.getLayoutParams();
                    linearParams.topMargin = DisplayUtil.dp2px(context, 16.0f);
                    holder.line.setLayoutParams(linearParams);
                    holder.recordTypeName.setTextColor(ContextCompat.getColor(context, R.color.color333333));
                }
            }


        }

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, which matches the null check in onBindViewHolder.
        if (list == null) {
            return 0;
        }
        return list.size();
    }
    /**
     * Looks up the row's child views once per inflated item, so binding does not call findViewById
     * again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView balanceValue,recordTypeName,time,balanceAmount,failureReasonText;
        private LinearLayout failureReasonLinear;
        private View line;
        private TextView accountRecordNo;

        public ViewHolder(View view) {
            super(view);
            balanceValue = view.findViewById(R.id.balance_value);
            recordTypeName = view.findViewById(R.id.recordTypeName);
            time = view.findViewById(R.id.time);
            balanceAmount = view.findViewById(R.id.balanceAmount);
            failureReasonText = view.findViewById(R.id.failure_reason_text);
            failureReasonLinear = view.findViewById(R.id.failure_reason_linear);
            line=view.findViewById(R.id.line);
            accountRecordNo=view.findViewById(R.id.accountRecordNo);
        }
    }

}
