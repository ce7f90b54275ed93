/*
 * Shows a bottom-anchored, full-width list of after-sale options from which at most one can be
 * picked, and reports the picked index to a listener. The only selection state is selectPos:
 * onCreate presets it from the content string, each row tap moves it and redraws the list, and the
 * confirm button hands it to OnPickerSingleListener. The entities are read but never modified, and
 * the close control reports nothing. The title must be set before the dialog is first shown,
 * because onCreate reads it only once.
 */
package com.evsatro.order.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.evsatro.order.entity.AfterSaleTypeChildEntity;

import java.util.List;

/**
 * 售后单选弹窗
 */
public class AfterSaleSingleSelectDialog extends Dialog {

    private Context mContext;

    private TextView dialog_picker_title;
    private RecyclerView dialog_picker_rv;
    private TypePickerAdapter typePickerAdapter;
    private OnPickerSingleListener onPickerSingleListener;
    private String title;
    /**
     * -1 means no row is selected; it stays -1 until a preset match or a tap, and -1 is what the
     * listener gets if the user confirms without choosing.
     */
    private int selectPos = -1;
    private List<AfterSaleTypeChildEntity.ConfEntity> entities;
    /**
     * Name of the option to preselect; onCreate compares it with each entity's name.
     */
    private String content;

    /**
     * content may be null or empty to open with nothing selected.
     */
    public AfterSaleSingleSelectDialog(@NonNull Context context, List<AfterSaleTypeChildEntity.ConfEntity> entities, String content) {
        super(context, R.style.DialogStyle);
        mContext = context;
        this.entities = entities;
        this.content = content;
    }

    /**
     * Only stores the text; it appears only if set before onCreate, and an empty value keeps the
     * layout's own title.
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
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;//设置横向全屏
        window.setAttributes(attributes);
        window.setWindowAnimations(R.style.PickerAnim);//设置窗口弹出动画
        //初始化控件
        dialog_picker_title = findViewById(R.id.dialog_picker_title);
        dialog_picker_rv = findViewById(R.id.dialog_picker_rv);

        //设置默认选中
        if (!TextUtils.isEmpty(content)) {
            for (int i = 0; i < entities.size(); i++) {
                if (entities.get(i).getName().equals(content)) {
                    selectPos = i;
                    break;
                }
            }
        }

        dialog_picker_rv.setLayoutManager(new LinearLayoutManager(mContext));
        typePickerAdapter = new TypePickerAdapter();
        dialog_picker_rv.setAdapter(typePickerAdapter);

        if (!StringUtils.isEmpty(title)) {
            dialog_picker_title.setText(title);
        }
        // Dismisses without calling the listener, so the caller is told of no change.
        findViewById(R.id.dialog_feedback_picker_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Reports the current index, which may be -1, and dismisses only after a listener has
        // received it.
        findViewById(R.id.item_dialog_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPickerSingleListener != null) {
                    onPickerSingleListener.onPickerSingleClickItem(selectPos);
                    dismiss();
                }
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
            if (entities != null && entities.size() > 0) {
                AfterSaleTypeChildEntity.ConfEntity entity = entities.get(position);
                holder.item_picker_tv.setText(entity.getName());

                // The row at selectPos gets the highlighted style (grey background, red text,
                // checked icon) and every other row the plain one; both branches set all three
                // properties because a recycled holder keeps whatever its previous row set.
                if (selectPos == position) {
                    holder.item_picker_layout.setBackgroundColor(getContext().getResources().getColor(R.color.colorF4F4F4));
                    holder.item_picker_tv.setTextColor(getContext().getResources().getColor(R.color.colorE60F0F));
                    holder.item_picker_img.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.icon_checked));
                } else {
                    holder.item_picker_layout.setBackgroundColor(getContext().getResources().getColor(R.color.colorFFFFFF));
                    holder.item_picker_tv.setTextColor(getContext().getResources().getColor(R.color.color333333));
                    holder.item_picker_img.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.icon_checked_normal));
                }
                // The bind-time position becomes the new selection.
                holder.item_picker_layout.setOnClickListener(view -> {
                    selectPos = position;
                    // Rebinding all rows highlights the new row and clears the old one in one
                    // pass.
                    notifyDataSetChanged();
                });
            }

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
    public interface OnPickerSingleListener {
        /**
         * Receives an index into the entity list passed to the constructor, or -1 when nothing was
         * selected.
         */
        void onPickerSingleClickItem(int position);
    }

    public void setOnPickerSingleListener(OnPickerSingleListener pickerListener) {
        onPickerSingleListener = pickerListener;
    }
}
