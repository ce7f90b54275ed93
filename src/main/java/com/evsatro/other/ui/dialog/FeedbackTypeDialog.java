/*
 * Shows a list of feedback problem types at the bottom of the screen, at full width, and passes
 * the tapped row's index to an OnPickerListener when the confirm button is pressed. The caller
 * supplies the entities through setData and may set a title before the dialog is shown. The
 * adapter reads the dialog's entities field directly. Selection is kept twice: mPosition holds the
 * index, and each entity's select flag drives the highlight, so flags the caller has already set
 * show as selected while mPosition stays -1 until a row is tapped.
 */
package com.evsatro.other.ui.dialog;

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
import com.evsatro.other.R;
import com.evsatro.other.enity.FeedBackIdentityEntity;
import com.evsatro.other.ui.view.MaxHeightRecyclerView;

import java.util.List;

/**
 * @类描述: 问题类型类型选择器
 */
public class FeedbackTypeDialog extends Dialog {

    private TextView dialog_picker_title;
    private MaxHeightRecyclerView dialog_picker_rv;
    private TextView dialog_picker_sure;
    private TypePickerAdapter typePickerAdapter;
    private Context mContext;
    private String title;
    private List<FeedBackIdentityEntity> entities;
    /**
     * Index of the last tapped row, or -1 if none; this is the value sent on confirm.
     */
    private int mPosition = -1;

    public FeedbackTypeDialog(Context context) {
        super(context, R.style.DialogStyle);
        this.mContext = context;
    }

    /**
     * Keeps the caller's list by reference, so tapping rows later changes the select flags on
     * those same entity objects. Before onCreate the adapter does not exist yet, and the list is
     * read when the rows are first laid out.
     */
    public void setData(List<FeedBackIdentityEntity> list){
        this.entities = list;
        if(typePickerAdapter != null){
            typePickerAdapter.notifyDataSetChanged();
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_feedback_type_picker);
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.PickerAnim);

        dialog_picker_title = findViewById(R.id.dialog_picker_title);
        dialog_picker_rv = findViewById(R.id.dialog_picker_rv);
        dialog_picker_sure = findViewById(R.id.dialog_picker_sure);

        dialog_picker_rv.setLayoutManager(new LinearLayoutManager(mContext));
        typePickerAdapter = new TypePickerAdapter();
        dialog_picker_rv.setAdapter(typePickerAdapter);
        // 最大高度为屏幕的85%
        dialog_picker_rv.setMaxDialogHeightRatio(0.85f,72);

        if (!StringUtils.isEmpty(title)) {
            dialog_picker_title.setText(title);
        }

        // Dismisses without resetting the select flags or mPosition, so a later show of this
        // dialog still highlights the last tapped row.
        findViewById(R.id.dialog_picker_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FeedbackTypeDialog.this.dismiss();
            }
        });

        // Sends mPosition even when it is -1, and does not dismiss the dialog here.
        dialog_picker_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPickerListener != null) {
                    onPickerListener.onPickerClickItem(mPosition);
                }
            }
        });
    }

    private OnPickerListener onPickerListener;

    public void setOnPickerListener(OnPickerListener onPickerListener) {
        this.onPickerListener = onPickerListener;
    }

    public interface OnPickerListener {
        void onPickerClickItem(int position);
    }

    public class TypePickerAdapter extends RecyclerView.Adapter<TypePickerAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_type_picker, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Styles each row from the entity's own select flag rather than from mPosition.
            FeedBackIdentityEntity entity = entities.get(position);
            holder.item_picker_tv.setText(entity.getName());
            if(entity.isSelect()){
                holder.item_picker_layout.setBackgroundColor(getContext().getResources().getColor(R.color.colorF4F4F4));
                holder.item_picker_tv.setTextColor(getContext().getResources().getColor(R.color.colorE60F0F));
                holder.item_picker_img.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.icon_checked));
            }else {
                holder.item_picker_layout.setBackgroundColor(getContext().getResources().getColor(R.color.colorFFFFFF));
                holder.item_picker_tv.setTextColor(getContext().getResources().getColor(R.color.color333333));
                holder.item_picker_img.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.icon_checked_normal));
            }

            // Clears every flag and then sets only the tapped one, so at most one row is
            // highlighted. For three types, tapping the third leaves the flags false, false, true
            // and mPosition at 2.
            holder.item_picker_layout.setOnClickListener(v -> {
                mPosition = position;
                for (int i=0; i<entities.size(); i++){
                    entities.get(i).setSelect(false);
                }
                entities.get(mPosition).setSelect(true);
                notifyDataSetChanged();
            });
        }

        @Override
        public int getItemCount() {
            // entities stays null until setData is called
            return entities == null ? 0 : entities.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            private RelativeLayout item_picker_layout;
            private TextView item_picker_tv;
            private ImageView item_picker_img;

            public ViewHolder(View itemView) {
                super(itemView);
                item_picker_layout = itemView.findViewById(R.id.item_picker_layout);
                item_picker_tv = itemView.findViewById(R.id.item_picker_tv);
                item_picker_img = itemView.findViewById(R.id.item_picker_img);
            }
        }
    }
}
