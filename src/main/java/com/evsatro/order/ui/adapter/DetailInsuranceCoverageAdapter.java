/*
 * Shows compensation entries as rows, each with a shortened name, a formatted fee and a query icon
 * that opens an explanation dialog when the entry has detail text. The adapter reads its list
 * directly on every bind and count, so the list given at construction or through setEntities is
 * the one it renders. A null list at construction becomes an empty one.
 */
package com.evsatro.order.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.core.utils.AmountUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.order.R;
import com.evsatro.order.entity.AddCompensationEntity;
import com.evsatro.res.dialog.ServiceExplainDialog;
import com.evsatro.res.textView.CurrencyTextView;
import com.evsatro.res.textView.TextUtilsLength;

import java.util.ArrayList;
import java.util.List;

public class DetailInsuranceCoverageAdapter extends RecyclerView.Adapter<DetailInsuranceCoverageAdapter.ViewHolder> {
    /**
     * Kept by reference, not copied, so the caller's later edits to this list appear after the
     * next notify.
     */
    private List<AddCompensationEntity> entities;
    private OnCompensationPickerAdapterListener onCompensationPickerAdapterListener;
    /**
     * Used to build the explanation dialog; the inflater uses the parent's own context instead.
     */
    private Context context;

    public DetailInsuranceCoverageAdapter(List<AddCompensationEntity> entities, Context context) {
        if (entities == null) {
            this.entities = new ArrayList<>();
        } else {
            this.entities = entities;
        }

        this.context = context;
    }

    /**
     * Swaps in the caller's list as-is and redraws every row.
     */
    public void setEntities(List<AddCompensationEntity> entities) {
        this.entities = entities;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public DetailInsuranceCoverageAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_detail_insuran, parent, false);
        return new DetailInsuranceCoverageAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DetailInsuranceCoverageAdapter.ViewHolder holder, int position) {
        AddCompensationEntity entity = entities.get(position);
        // Passes the name with a limit of 8 to TextUtilsLength.truncateTextWithEllipsis so long
        // names stay on one short line.
        holder.title.setText(TextUtilsLength.truncateTextWithEllipsis(entity.getName(), 8));
        holder.price.setText(AmountUtils.getAmount(entity.getCompensationFee()));


        // Both states are set because holders are recycled: an icon made visible for an earlier
        // entry would otherwise stay visible on an entry with no detail.
        holder.item_compensation_select_query.setVisibility(!TextUtils.isEmpty(entity.getDetail()) ? View.VISIBLE : View.GONE);

        holder.item_compensation_select_query.setOnClickListener(view -> {
            // Checks the detail again at click time, so an empty entry never opens an empty
            // dialog.
            if (StringUtils.isEmpty(entity.getDetail())) {
                return;
            }
            // The position passed here is the one captured at bind time.
            ServiceExplainDialog serviceExplainDialog = new ServiceExplainDialog(context, position, false);
            serviceExplainDialog.initData(entity.getName(), entity.getDetail(), entity.getAttentionItems());
            serviceExplainDialog.show();
        });
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    public void setOnCompensationPickerAdapterListener(OnCompensationPickerAdapterListener onCompensationPickerAdapterListener) {
        this.onCompensationPickerAdapterListener = onCompensationPickerAdapterListener;
    }

    public interface OnCompensationPickerAdapterListener {
        void selectItem(int position);
    }

    /**
     * Looks up the three child views once per inflated row, so binds do not search the view tree.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private CurrencyTextView price;
        private ImageView item_compensation_select_query;

        public ViewHolder(@NonNull View view) {
            super(view);
            title = view.findViewById(R.id.title);
            price = view.findViewById(R.id.price);
            item_compensation_select_query = view.findViewById(R.id.item_compensation_select_query);
        }
    }
}
