/*
 * Shows a bottom-anchored, full-width list of after-sale types and forwards each row tap to
 * OnPickerListener as an index. The dialog keeps no selection of its own: each row's highlight
 * comes from the entity's select flag, and a tap neither changes that flag, redraws the list, nor
 * dismisses. Updating the flags and closing after a pick are left to whoever handles the callback,
 * while the close control dismisses without any callback. The title must be set before the dialog
 * is first shown.
 */
package com.evsatro.order.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.core.utils.StringUtils;
import com.evsatro.order.R;
import com.evsatro.order.entity.AfterSaleTypeEntity;

import java.util.List;

/**
 * 售后类型弹窗
 */
public class AfterSaleTypeDialog extends Dialog {

    private Context mContext;

    private TextView dialog_picker_title;
    private RecyclerView dialog_picker_rv;
    private TypePickerAdapter typePickerAdapter;
    private OnPickerListener onPickerListener;
    private String title;
    /**
     * Kept as passed in; its select flags decide which rows look chosen.
     */
    private List<AfterSaleTypeEntity> entities;

    public AfterSaleTypeDialog(@NonNull Context context, List<AfterSaleTypeEntity> entities) {
        super(context, R.style.DialogStyle);
        mContext = context;
        this.entities = entities;
    }

    /**
     * Only stores the text; read once in onCreate, and an empty value keeps the layout's own
     * title.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses a different layout from the two select dialogs, and no confirm button is wired up
        // here.
        setContentView(R.layout.dialog_type_picker);
        //设置window属性
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);//设置对话框位置
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The changed attributes must be written back with setAttributes for the full width to
        // apply.
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;//设置横向全屏
        window.setAttributes(attributes);
        window.setWindowAnimations(R.style.PickerAnim);//设置窗口弹出动画

        //初始化控件
        dialog_picker_title = findViewById(R.id.dialog_picker_title);
        dialog_picker_rv = findViewById(R.id.dialog_picker_rv);
        dialog_picker_rv.setLayoutManager(new LinearLayoutManager(mContext));
        typePickerAdapter = new TypePickerAdapter();
        dialog_picker_rv.setAdapter(typePickerAdapter);
        if (!StringUtils.isEmpty(title)) {
            dialog_picker_title.setText(title);
        }
        findViewById(R.id.dialog_feedback_picker_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    public class TypePickerAdapter extends RecyclerView.Adapter<TypePickerAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_type_picker, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // The list must be non-null, since both this method and getItemCount read it without a
            // check.
            AfterSaleTypeEntity entity = entities.get(position);
            holder.item_picker_tv.setText(entity.getName());
            // Both branches set background, text colour and icon because a recycled holder keeps
            // the previous row's styling.
            if (entity.isSelect()) {
                holder.item_picker_layout.setBackgroundColor(getContext().getResources().getColor(R.color.colorF4F4F4));
                holder.item_picker_tv.setTextColor(getContext().getResources().getColor(R.color.colorE60F0F));
                holder.item_picker_img.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.icon_checked));
            } else {
                holder.item_picker_layout.setBackgroundColor(getContext().getResources().getColor(R.color.colorFFFFFF));
                holder.item_picker_tv.setTextColor(getContext().getResources().getColor(R.color.color333333));
                holder.item_picker_img.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.icon_checked_normal));
            }

            // Only reports the tapped position; the select flags and the rows' look stay as they
            // are unless something else changes them and rebinds.
            holder.item_picker_layout.setOnClickListener(view -> {
                if (onPickerListener != null) {
                    onPickerListener.onPickerClickItem(position);
                }
            });
        }

        @Override
        public int getItemCount() {
            return entities.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            private RelativeLayout item_picker_layout;
            private ImageView item_picker_img;
            private TextView item_picker_tv;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                item_picker_layout = itemView.findViewById(R.id.item_picker_layout);
                item_picker_tv = itemView.findViewById(R.id.item_picker_tv);
                item_picker_img = itemView.findViewById(R.id.item_picker_img);
            }
        }
    }

    /**
     * 自定义回调接口
     */
    public interface OnPickerListener {
        /**
         * Receives an index into the list passed to the constructor.
         */
        void onPickerClickItem(int position);
    }

    /**
     * Can be set before or after the dialog is shown; while no listener is set, row taps do
     * nothing.
     */
    public void setOnPickerListener(OnPickerListener pickerListener) {
        onPickerListener = pickerListener;
    }
}
