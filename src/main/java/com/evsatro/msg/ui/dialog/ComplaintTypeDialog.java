/*
 * Bottom sheet that lists CommonEntity items in a RecyclerView, drawing each row as checked or
 * unchecked from the entity's own isSelect flag. The inner adapter reads the list by reference, so
 * selection state lives in the entities and not in the dialog. A row tap passes its adapter
 * position to OnPickerListener. The adapter neither dismisses the dialog nor changes any isSelect,
 * leaving both to the caller. A non-empty title stored before onCreate replaces the layout's
 * heading.
 */
package com.evsatro.msg.ui.dialog;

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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.core.utils.StringUtils;
import com.evsatro.msg.R;
import com.evsatro.msg.entity.CommonEntity;

import java.util.List;

public class ComplaintTypeDialog extends Dialog {
    /**
     * Used only for the LinearLayoutManager; row colours and drawables come from getContext().
     */
    private Context mContext;
    /**
     * getItemCount and onBindViewHolder read this list at each call, so its size and isSelect
     * flags at bind time decide what is drawn.
     */
    private List<CommonEntity> entities;

    private RecyclerView dialog_picker_rv;
    private TextView dialog_picker_title;
    private String title;

    /**
     * Takes a String, so it overloads rather than overrides Dialog.setTitle(CharSequence). Calls
     * with a String argument store the text here instead of setting a window title. onCreate is
     * the only reader, so setting it after the dialog is created has no effect.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public ComplaintTypeDialog(Context context,List<CommonEntity> list) {
        super(context, R.style.DialogStyle);
        this.mContext = context;
        this.entities =list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_type_picker);

        //获取对话框所在的窗体
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        //获取窗口布局参数
        WindowManager.LayoutParams params= dialogWindow.getAttributes();
        //设置dialog宽度充满全屏
        params.width= WindowManager.LayoutParams.MATCH_PARENT;

        dialogWindow.setAttributes(params);
        //设置弹出弹入效果
        dialogWindow.setWindowAnimations(R.style.PickerAnim);


        dialog_picker_title = findViewById(R.id.dialog_picker_title);
        dialog_picker_rv =  findViewById( R.id.dialog_picker_rv);
        dialog_picker_rv.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is created here, so typePickerAdapter stays null until onCreate runs.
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

    /**
     * 定义一个监听接口
     */
    public interface OnPickerListener {
        /**
         * @param position 标记位置
         */
        void onPickerClickItem(int position);
    }

    private OnPickerListener onPickerListener;

    public void setOnPickerListener(OnPickerListener onPickerListener) {
        this.onPickerListener = onPickerListener;
    }

    private TypePickerAdapter typePickerAdapter;
    public class TypePickerAdapter extends RecyclerView.Adapter<TypePickerAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_type_picker, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Both branches set all three views, so a recycled holder never keeps the previous
            // row's highlight.
            CommonEntity commonEntity = entities.get(position);
            holder.item_picker_tv.setText(commonEntity.getReasonText());
            //设置是否是选中项
            if (commonEntity.isSelect()) {
                holder.item_picker_layout.setBackgroundColor(getContext().getResources().getColor(R.color.colorF4F4F4));
                holder.item_picker_tv.setTextColor(getContext().getResources().getColor(R.color.colorE60F0F));
                holder.item_picker_img.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.icon_checked));
            } else {
                holder.item_picker_layout.setBackgroundColor(getContext().getResources().getColor(R.color.colorFFFFFF));
                holder.item_picker_tv.setTextColor(getContext().getResources().getColor(R.color.color333333));
                holder.item_picker_img.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.icon_checked_normal));
            }

            // Reports the position captured when this row was bound, which indexes the entities as
            // they stood at that bind.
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
            private TextView item_picker_tv;
            private ImageView item_picker_img;
            public ViewHolder(View view) {
                super(view);
                item_picker_layout = view.findViewById(R.id.item_picker_layout);
                item_picker_tv = view.findViewById(R.id.item_picker_tv);
                item_picker_img = view.findViewById(R.id.item_picker_img);
            }
        }
    }

}
