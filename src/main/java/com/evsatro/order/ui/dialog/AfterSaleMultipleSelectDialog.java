/*
 * Shows a bottom-anchored, full-width grid of after-sale options that the user can toggle on and
 * off, then reports the chosen names as one string. The selection state lives on the entities
 * themselves: each tap in TypePickerAdapter flips an entity's select flag and redraws the grid,
 * and dealData later reads those flags back. Both the close control and the confirm button run
 * dealData when a listener is set, so leaving through either one reports the current selection.
 * setTitle must be called before the dialog is first shown, because onCreate reads the title only
 * once; the listener only needs to be set before a button is pressed.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.core.utils.StringUtils;
import com.evsatro.order.R;
import com.evsatro.order.entity.AfterSaleTypeChildEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 售后多选弹窗
 */
public class AfterSaleMultipleSelectDialog extends Dialog {

    private Context mContext;

    private TextView dialog_picker_title;
    private RecyclerView dialog_picker_rv;
    private TypePickerAdapter typePickerAdapter;
    private OnPickerMultipleListener OnPickerMultipleListener;
    private String title;
    private int selectPos = -1;
    /**
     * The caller's list is stored as given, so the select flags toggled here change the caller's
     * entities and are still set if the same list is shown again.
     */
    private List<AfterSaleTypeChildEntity.ConfEntity> entities;
    //选中的类型
    private List<String> selectList = new ArrayList<>();

    /**
     * Keeps the entity list for both the adapter and dealData; no views are built until onCreate
     * runs.
     */
    public AfterSaleMultipleSelectDialog(@NonNull Context context, List<AfterSaleTypeChildEntity.ConfEntity> entities) {
        super(context, R.style.DialogStyle);
        mContext = context;
        this.entities = entities;
    }

    /**
     * Only stores the text; it appears only if set before onCreate, and an empty value leaves the
     * layout's own title in place.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_after_sale_single_select);
        //设置window属性
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);//设置对话框位置
        // The changed attributes must be written back with setAttributes for the full-width
        // setting to take effect.
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;//设置横向全屏
        window.setAttributes(attributes);
        window.setWindowAnimations(R.style.PickerAnim);//设置窗口弹出动画
        //初始化控件
        dialog_picker_title = findViewById(R.id.dialog_picker_title);
        dialog_picker_rv = findViewById(R.id.dialog_picker_rv);
        dialog_picker_rv.setLayoutManager(new LinearLayoutManager(mContext));
        // The grid places three options per row.
        dialog_picker_rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        typePickerAdapter = new TypePickerAdapter();
        dialog_picker_rv.setAdapter(typePickerAdapter);

        if (!StringUtils.isEmpty(title)) {
            dialog_picker_title.setText(title);
        }
        // Closing still hands the current selection to the listener when one is set, and dismisses
        // in either case.
        findViewById(R.id.dialog_feedback_picker_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (OnPickerMultipleListener != null) {
                    dealData();
                }
                dismiss();
            }
        });
        // Here the dialog dismisses only after a listener has received the result.
        findViewById(R.id.item_dialog_sure).setOnClickListener(view -> {
            if (OnPickerMultipleListener != null) {
                dealData();
                dismiss();
            }
        });
    }

    /**
     * Rebuilds selectList on each call by walking the entities in order and collecting the names
     * whose flag is set, then passes them to the listener as one string. For example, entities A,
     * B, C with A and C selected give selectList [A, C], which StringUtils.parseListToStr joins;
     * with none selected the listener gets an empty string. Both callers check that the listener
     * is non-null first.
     */
    private void dealData() {
        // Clearing first keeps names from an earlier call out of this result.
        selectList.clear();
        for (AfterSaleTypeChildEntity.ConfEntity entity : entities) {
            if (entity.isSelect()) {
                selectList.add(entity.getName());
            } else {
                selectList.remove(entity.getName());
            }
        }

        if (selectList.size() > 0) {
            String selected = StringUtils.parseListToStr(selectList);
            OnPickerMultipleListener.onPickerMultipleClickItem(selected);
        } else {
            OnPickerMultipleListener.onPickerMultipleClickItem("");
        }
    }

    public class TypePickerAdapter extends RecyclerView.Adapter<TypePickerAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_after_sale_multiple_select_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (entities != null && entities.size() > 0) {
                AfterSaleTypeChildEntity.ConfEntity entity = entities.get(position);
                holder.item_text.setText(entity.getName());

                if (entity.isSelect()) {
                    holder.item_text.setBackgroundResource(R.drawable.style_multiple_checked);
                    holder.item_text.setTextColor(mContext.getResources().getColor(R.color.colorE60F0F));
                } else {
                    holder.item_text.setBackgroundResource(R.drawable.style_multiple_unchecked);
                    holder.item_text.setTextColor(mContext.getResources().getColor(R.color.color999999));
                }

                // Registered again on each bind, so the captured entity matches the row currently
                // shown in this holder.
                holder.item_text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!entity.isSelect()) {
                            entity.setSelect(true);
                        } else {
                            entity.setSelect(false);
                        }
                        // Redraws every cell so the toggled item's background and text colour
                        // change right away.
                        notifyDataSetChanged();
                    }
                });

            }
        }

        @Override
        public int getItemCount() {
            // Sizes the grid from the same list that onBindViewHolder reads by position.
            return entities.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            private TextView item_text;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                item_text = itemView.findViewById(R.id.item_text);
            }
        }
    }

    /**
     * 自定义回调接口
     */
    public interface OnPickerMultipleListener {
        /**
         * Receives the joined names string, or an empty string when nothing is selected, despite
         * the parameter name.
         */
        void onPickerMultipleClickItem(String position);
    }

    public void setOnPickerMultipleListener(OnPickerMultipleListener pickerListener) {
        OnPickerMultipleListener = pickerListener;
    }
}
