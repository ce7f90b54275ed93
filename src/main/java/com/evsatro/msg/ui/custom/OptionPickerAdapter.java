/*
 * Adapter for a single- or multiple-choice option list that draws each option name with a
 * check-box or radio icon on its left and reports taps by position. The selected options come from
 * a comma-separated value string, matched against each option's value. setValue replaces that
 * string and redraws every row. The adapter never changes the value itself, so a caller that wants
 * a tap to show as selected must call setValue.
 */
package com.evsatro.msg.ui.custom;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.core.utils.StringUtils;
import com.evsatro.msg.R;
import com.evsatro.msg.entity.FromOptionsEntity;

import java.util.ArrayList;
import java.util.List;

public class OptionPickerAdapter extends RecyclerView.Adapter<OptionPickerAdapter.ViewHolder> {

    /**
     * 选项列表
     */
    private List<FromOptionsEntity> entities;

    /**
     * 上下文对象
     */
    private Context context;

    /**
     * 已选的值，多个以逗号分隔
     */
    private String value;

    /**
     * 是否为多选框
     */
    private boolean checkBox;


    public OptionPickerAdapter(Context context, List<FromOptionsEntity> entities, String value, boolean checkBox) {
        // A null list becomes an empty one, so counting and binding still work with no options.
        if (entities == null) {
            this.entities = new ArrayList<>();
        } else {
            this.entities = entities;
        }
        this.context = context;
        this.value = value;
        this.checkBox = checkBox;
    }

    public void setValue(String value) {
        this.value = value;
        notifyDataSetChanged();
    }

    /**
     * 创建布局
     */
    @Override
    public OptionPickerAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_option_picker, parent, false);
        return new OptionPickerAdapter.ViewHolder(view);
    }

    /**
     * 数据源绑定
     */
    @Override
    public void onBindViewHolder(@NonNull OptionPickerAdapter.ViewHolder holder, int position) {
        FromOptionsEntity entity = entities.get(position);
        holder.item_option_picker_tv.setText(entity.getName());
        // 设置单复选按钮
        Drawable drawable;
        // 复选框
        if (checkBox) {
            drawable = context.getResources().getDrawable(R.mipmap.icon_check_box);
            // 单选框
        } else {
            drawable = context.getResources().getDrawable(R.mipmap.icon_single);
        }

        if (!StringUtils.isEmpty(value)) {
            // 格式化已选数据
            String[] valueArray = value.split(",");
            for (int i = 0; i < valueArray.length; i++) {
                if (entity.getValue().equals(valueArray[i])) {
                    if (checkBox) {
                        drawable = context.getResources().getDrawable(R.mipmap.icon_check_box_select);
                        // 单选框
                    } else {
                        drawable = context.getResources().getDrawable(R.mipmap.icon_single_select);
                    }
                }
            }
        }
        // setCompoundDrawables uses the drawable's bounds as set, so they are given here; without
        // them the icon would have zero size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        // 设置按钮
        holder.item_option_picker_tv.setCompoundDrawables(drawable, null, null, null);

        holder.item_option_picker_tv.setOnClickListener((view) -> {
            if(this.listener!=null){
                // Reports the position captured at bind time; the caller maps it back to its own
                // list.
                this.listener.onClickItem(position);
            }
        });
    }

    /**
     * 列表长度
     */
    @Override
    public int getItemCount() {
        return entities.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView item_option_picker_tv;

        public ViewHolder(View view) {
            super(view);
            item_option_picker_tv = view.findViewById(R.id.item_option_picker_tv);
        }
    }

    /**
     * Optional; taps are ignored while it is null.
     */
    private OnOptionPickerListener listener;

    public interface OnOptionPickerListener {
        void onClickItem(int position);
    }

    public void setListener(OnOptionPickerListener listener) {
        this.listener = listener;
    }
}
