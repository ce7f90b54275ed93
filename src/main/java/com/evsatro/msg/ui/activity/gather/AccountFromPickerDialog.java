/*
 * Bottom-anchored picker dialog that lists account sources in a RecyclerView and highlights the
 * selected entry. It keeps the list it was built with and styles its window in onCreate. A tapped
 * row's position goes to a single OnPickerListener, which handles dismissal and selection state.
 * The title must be set before the dialog is first shown, because it is only applied in onCreate.
 */
package com.evsatro.msg.ui.activity.gather;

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
import com.evsatro.msg.entity.AccountFromEntity;

import java.util.List;

public class AccountFromPickerDialog extends Dialog {
    private TextView dialog_picker_title;
    private RecyclerView dialog_picker_rv;
    private Context mContext;
    private TypePickerAdapter typePickerAdapter;
    private String title;
    /**
     * This is the same list object the caller passed in. Rows read it at bind time, so select
     * flags the caller changes appear when rows are rebound.
     */
    private List<AccountFromEntity> entities;
    private OnPickerListener onPickerListener;

    public AccountFromPickerDialog(Context context, List<AccountFromEntity> entityList) {
        super(context, R.style.DialogStyle);
        mContext = context;
        this.entities = entityList;
    }

    /**
     * Overloads Dialog.setTitle for a String and only stores the text. It is placed into the
     * layout's own title view in onCreate, so calls made after the dialog is created have no
     * visible effect.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_type_picker);
        Window window = getWindow();
        // Bottom gravity plus MATCH_PARENT width makes the dialog a full-width sheet along the
        // bottom edge, animated with the PickerAnim style.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setWindowAnimations(R.style.PickerAnim);
        dialog_picker_title = findViewById(R.id.dialog_picker_title);
        dialog_picker_rv = findViewById(R.id.dialog_picker_rv);
        dialog_picker_rv.setLayoutManager(new LinearLayoutManager(mContext));
        typePickerAdapter = new TypePickerAdapter();
        dialog_picker_rv.setAdapter(typePickerAdapter);
        // An empty or unset title leaves whatever text the layout defines.
        if (!StringUtils.isEmpty(title)) {
            dialog_picker_title.setText(title);
        }
        findViewById(R.id.dialog_feedback_picker_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing here does not notify the listener, so the caller's current selection
                // stays unchanged.
                dismiss();
            }
        });
    }

    public class TypePickerAdapter extends RecyclerView.Adapter<TypePickerAdapter.ViewHolder> {

        @Override
        public TypePickerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_type_picker, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(TypePickerAdapter.ViewHolder holder, int position) {
                AccountFromEntity entity = entities.get(position);
                holder.item_picker_tv.setText(entity.getAccountSourceName());
                // Both branches set the background, text colour and icon, so a recycled row never
                // keeps the previous item's highlight.
                if (entity.isSelect()) {
                    holder.item_picker_layout.setBackgroundColor(getContext().getResources().getColor(R.color.colorF4F4F4));
                    holder.item_picker_tv.setTextColor(getContext().getResources().getColor(R.color.colorE60F0F));
                    holder.item_picker_img.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.icon_checked));
                } else {
                    holder.item_picker_layout.setBackgroundColor(getContext().getResources().getColor(R.color.colorFFFFFF));
                    holder.item_picker_tv.setTextColor(getContext().getResources().getColor(R.color.color333333));
                    holder.item_picker_img.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.icon_checked_normal));
                }
            holder.item_picker_layout.setOnClickListener(v -> {
                if (onPickerListener != null) {
                    // Passes the position captured at bind time; the listener uses it to index the
                    // same shared list.
                    onPickerListener.onPickerClickItem(position);
                }
            });
        }

        @Override
        public int getItemCount() {
            // The row count follows the shared list's current size.
            return entities.size();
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

    public void setOnPickerListener(OnPickerListener onPickerListener) {
        this.onPickerListener = onPickerListener;
    }

    public interface OnPickerListener {
        void onPickerClickItem(int position);
    }
}
