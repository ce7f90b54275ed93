/*
 * Shows property name and value rows framed as a table. The first and last rows get corner
 * backgrounds and lose their edge lines, and a copy icon appears on the goods-number row that puts
 * the displayed value on the clipboard. A property's single value takes precedence over its joined
 * list of values.
 */
package com.evsatro.order.ui.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.Utils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.order.R;
import com.evsatro.order.databinding.ItemPropertyConfigBinding;
import com.evsatro.order.entity.PropertyConfigVO;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class PropertyConfigAdapter extends RecyclerView.Adapter<PropertyConfigAdapter.OrderNodeCountAdapterViewHolder> {
    private List<PropertyConfigVO> mData = new ArrayList<>();
    private Context context;

    public PropertyConfigAdapter(Context context) {
        this.context = context;
    }


    @NonNull
    @Override
    public OrderNodeCountAdapterViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        return new OrderNodeCountAdapterViewHolder(ItemPropertyConfigBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull OrderNodeCountAdapterViewHolder holder, int position) {
        PropertyConfigVO propertyConfigVO = mData.get(position);
        holder.binding.itemConfigTitle.setText(propertyConfigVO.getPropertyName());

        // Cleared first so a recycled holder does not keep the previous value when this property
        // has neither kind of value.
        holder.binding.itemConfigValue.setText("");
        // A list of values is shown joined by formatValuesToString.
        if (null != propertyConfigVO.getValues() && propertyConfigVO.getValues().size() > 0)
            holder.binding.itemConfigValue.setText(formatValuesToString(propertyConfigVO.getValues()));
        // A non-empty single value overrides the joined list; for example, values ["A","B"] with
        // value "C" show "C".
        if (StringUtils.isNotEmpty(propertyConfigVO.getValue()))
            holder.binding.itemConfigValue.setText(propertyConfigVO.getValue());
        // Only the goods number can be copied
        if (StringUtils.isNotEmpty(propertyConfigVO.getMappingField()))
            if (propertyConfigVO.getMappingField().equals("goodsNo"))
                holder.binding.copyImg.setVisibility(View.VISIBLE);
            else
                holder.binding.copyImg.setVisibility(View.GONE);
        else {
            // With no mapping field, the copy icon is hidden, so a recycled goods-number row does
            // not keep its icon.
            holder.binding.copyImg.setVisibility(View.GONE);
        }
        // Resets the background captured when the holder was created, and makes both lines
        // visible, before the first and last row overrides; without this, a recycled corner row
        // would keep its corner background and hidden lines.
        holder.binding.linearTop.setBackground(holder.defaultBackground);
        holder.binding.leftLine.setVisibility(View.VISIBLE);
        holder.binding.bottomLine.setVisibility(View.VISIBLE);
        // With one row, both this branch and the last-row branch run, and the last one wins: a
        // left_bottom background with both lines hidden.
        if (position == 0) {
            holder.binding.linearTop.setBackgroundResource(R.mipmap.left_top);
            holder.binding.leftLine.setVisibility(View.GONE);
        }
        // The last row hides its bottom line as well as the left line, closing the frame.
        if (position == mData.size() - 1) {
            holder.binding.linearTop.setBackgroundResource(R.mipmap.left_bottom);
            holder.binding.leftLine.setVisibility(View.GONE);
            holder.binding.bottomLine.setVisibility(View.GONE);
        }
        // The copy reads the text currently displayed rather than the entity, so it copies
        // whichever value was chosen above.
        holder.binding.copyImg.setOnClickListener(view -> {
            // Takes the clipboard service through Utils.getContext() instead of the adapter's
            // stored context.
            ClipboardManager clipboard = (ClipboardManager) Utils.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText(null, StringUtils.isNotEmpty(holder.binding.itemConfigValue.getText().toString()) ? holder.binding.itemConfigValue.getText().toString() : ""));
            Toaster.showShort("已复制");
        });
    }

    /**
     * Joins values with the enumeration comma "、"; for example, ["A","B","C"] gives "A、B、C", a
     * single value is returned unchanged, and null or empty gives "".
     */
    public static String formatValuesToString(List<String> values) {
        if (values == null || values.isEmpty()) {
            return "";
        }
        if (values.size() == 1) {
            return values.get(0);
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < values.size(); i++) {
            sb.append(values.get(i));
            // The separator is skipped after the last value, so the result never ends with "、".
            if (i < values.size() - 1) {
                sb.append("、");
            }
        }
        return sb.toString();
    }


    @Override
    public int getItemCount() {
        return mData.size();
    }


    /**
     * A null argument leaves the list empty; otherwise the entries are copied in.
     */
    public void setData(List<PropertyConfigVO> dataPriceIngList) {
        mData.clear();
        if (dataPriceIngList != null) {
            mData.addAll(dataPriceIngList);
        }
        notifyDataSetChanged();
    }

    /**
     * A null argument adds nothing but still redraws all rows.
     */
    public void addData(List<PropertyConfigVO> dataPriceIngList) {
        if (dataPriceIngList != null) {
            mData.addAll(dataPriceIngList);
        }
        notifyDataSetChanged();
    }

    public class OrderNodeCountAdapterViewHolder extends RecyclerView.ViewHolder {
        ItemPropertyConfigBinding binding;
        /**
         * The layout's own background, captured at inflation before any bind changes it, so
         * onBindViewHolder can restore middle rows.
         */
        Drawable defaultBackground;

        public OrderNodeCountAdapterViewHolder(@NonNull @NotNull ItemPropertyConfigBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
            this.defaultBackground = itemView.linearTop.getBackground();
        }
    }
}
