/*
 * Lists the answer choices of one question, draws each row's icon from the answer's select flag,
 * and reports taps by answer key. The single flag only chooses between the single-choice and
 * multi-choice icon sets. Which answers are selected is decided by whoever handles the listener
 * and rewrites the flags.
 */
package com.evsatro.base.view.question;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.base.R;
import com.evsatro.base.common.AnswersEntity;

import java.util.List;

public class QuestionSingleAdapter extends RecyclerView.Adapter<QuestionSingleAdapter.ViewHolder> {

    private Context context;
    /**
     * The list is shared with the caller, so flag changes made there show after a rebind.
     */
    private List<AnswersEntity> answers;
    private boolean single;
    private QuestionSingleAdapterListener listener;

    public QuestionSingleAdapter(Context context, List<AnswersEntity> answers, boolean single, QuestionSingleAdapterListener listener) {
        this.context = context;
        this.answers = answers;
        this.single = single;
        this.listener=listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_single_picker, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AnswersEntity item = answers.get(position);
        holder.item_single_picker_tv.setText(item.getItem());
        // Two flags choose among four icons, selected or not and single or multi. For example,
        // select false with single false draws icon_multi_checked_normal.
        if (item.isSelect()) {
            if (single) {
                holder.item_single_picker_img.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_checked));
            } else {
                holder.item_single_picker_img.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_multi_checked));
            }
        } else {
            if (single) {
                holder.item_single_picker_img.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_checked_normal));
            } else {
                holder.item_single_picker_img.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_multi_checked_normal));
            }
        }
        // A click only reports the key. The icon stays as it is until the flags change and the row
        // is rebound.
        holder.item_single_picker_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onPicker(item.getKey());
            }
        });
    }

    @Override
    public int getItemCount() {
        return answers.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout item_single_picker_layout;
        private TextView item_single_picker_tv;
        private ImageView item_single_picker_img;

        public ViewHolder(View itemView) {
            super(itemView);
            item_single_picker_layout = itemView.findViewById(R.id.item_single_picker_layout);
            item_single_picker_tv = itemView.findViewById(R.id.item_single_picker_tv);
            item_single_picker_img = itemView.findViewById(R.id.item_single_picker_img);
        }
    }

    public interface QuestionSingleAdapterListener {
        void onPicker(String key);
    }
}
