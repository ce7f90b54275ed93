/*
 * Lists instalment options from HuaBeiEntity. Each row shows the price and fee, both converted
 * from hundredths to two-decimal figures, plus the instalment count. A single highlighted row is
 * tracked by selectPos. Tapping a row stores its position, redraws every row so only that one is
 * highlighted, and then tells the listener.
 */
package com.evsatro.res.dialog.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.core.entity.HuaBeiEntity;
import com.evsatro.res.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class BuaBeiSelectAdapter extends RecyclerView.Adapter<BuaBeiSelectAdapter.ViewHolder> {
    private List<HuaBeiEntity> mData = new ArrayList<>();
    /**
     * -1 matches no position, so no row is highlighted until setPosStatus is called or a row is
     * tapped.
     */
    private int selectPos = -1; //默认不选中
    private OnItemAdapterListener listener;

    private Context context;

    public BuaBeiSelectAdapter(Context context) {
        this.context = context;
    }

    /**
     * Empties the previously held list unless the caller passes that same instance back, then
     * keeps the caller's list by reference. Later changes to it need a notify call to show. A null
     * list gives a count of zero.
     */
    public void setDatas(List<HuaBeiEntity> list) {
        if (mData != null && mData != list) {
            mData.clear();
        }
        this.mData = list;
        notifyDataSetChanged();
    }

    /**
     * Any value may be given; one outside 0 to count-1 leaves every row unhighlighted.
     */
    public void setPosStatus(int selectPos) {
        this.selectPos = selectPos;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dialog_hua_bei_select, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        HuaBeiEntity entity = mData.get(position);
        // Dividing by 100 always gives an exact result, and the scale is then fixed at 2.
        // doubleValue drops trailing zeros: 12345 shows "￥123.45", but 1200 shows "￥12.0".
        BigDecimal bigDecimal = BigDecimal.valueOf(Double.valueOf(entity.getPrice())).divide(BigDecimal.valueOf(100)).setScale(2, RoundingMode.HALF_UP);
        holder.stagesPrice.setText("￥" + bigDecimal.doubleValue());
        holder.stagesInstalments.setText(entity.getTimeCount() + "期");
        // The fee is scaled the same way; for example, 250 shows "含手续费2.5/期".
        BigDecimal feeRateBigDecimal = BigDecimal.valueOf(Double.valueOf(entity.getPremium())).divide(BigDecimal.valueOf(100)).setScale(2, BigDecimal.ROUND_HALF_UP);

        holder.huaBeiPremium.setText("含手续费" + feeRateBigDecimal.doubleValue() + "/期");

        if (selectPos == 0) {
            holder.stagesPrice.setTextColor(context.getResources().getColor(R.color.colorE60F0F));
            holder.stagesInstalments.setTextColor(context.getResources().getColor(R.color.colorE60F0F));
            holder.huaBeiPremium.setTextColor(context.getResources().getColor(R.color.colorE60F0F));
            holder.text_x.setTextColor(context.getResources().getColor(R.color.colorE60F0F));
            holder.select_price.setBackgroundResource(R.drawable.style_ffeeee_f38787_8);
        } else {
            holder.stagesPrice.setTextColor(context.getResources().getColor(R.color.color333333));
            holder.stagesInstalments.setTextColor(context.getResources().getColor(R.color.color333333));
            holder.huaBeiPremium.setTextColor(context.getResources().getColor(R.color.color333333));
            holder.text_x.setTextColor(context.getResources().getColor(R.color.color333333));
            holder.select_price.setBackgroundResource(R.drawable.style_f7f7f7_round8_new);
        }

        // The row whose position equals selectPos gets red text and the highlighted background.
        // Every other row is reset to dark text and grey, which also matters for recycled holders.
        if (selectPos == position) {
            holder.stagesPrice.setTextColor(context.getResources().getColor(R.color.colorE60F0F));
            holder.stagesInstalments.setTextColor(context.getResources().getColor(R.color.colorE60F0F));
            holder.huaBeiPremium.setTextColor(context.getResources().getColor(R.color.colorE60F0F));
            holder.text_x.setTextColor(context.getResources().getColor(R.color.colorE60F0F));
            holder.select_price.setBackgroundResource(R.drawable.style_ffeeee_f38787_8);
        } else {
            holder.stagesPrice.setTextColor(context.getResources().getColor(R.color.color333333));
            holder.stagesInstalments.setTextColor(context.getResources().getColor(R.color.color333333));
            holder.huaBeiPremium.setTextColor(context.getResources().getColor(R.color.color333333));
            holder.text_x.setTextColor(context.getResources().getColor(R.color.color333333));
            holder.select_price.setBackgroundResource(R.drawable.style_f7f7f7_round8_new);
        }

        // The position is captured at bind time. notifyDataSetChanged rebinds every row, so the
        // captured values are refreshed along with the new highlight.
        holder.select_price.setOnClickListener(view -> {
            selectPos = position;
            notifyDataSetChanged();
            if (listener != null) {
                listener.clickItem(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list, so onBindViewHolder is never reached in that case.
        return mData == null ? 0 : mData.size();
    }

    /**
     * Caches the row's views once per inflated item so that binding does not search the view tree
     * again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView stagesPrice;
        private TextView stagesInstalments;
        private TextView huaBeiPremium;
        private LinearLayout select_price;
        private TextView text_x;

        public ViewHolder(View itemView) {
            super(itemView);
            stagesPrice = itemView.findViewById(R.id.stages_price);
            stagesInstalments = itemView.findViewById(R.id.stages_instalments);
            huaBeiPremium = itemView.findViewById(R.id.hua_bei_premium);
            select_price = itemView.findViewById(R.id.select_price);
            text_x = itemView.findViewById(R.id.text_x);
        }
    }

    public void setListener(OnItemAdapterListener listener) {
        this.listener = listener;
    }

    public interface OnItemAdapterListener {
        void clickItem(int position);
    }
}
