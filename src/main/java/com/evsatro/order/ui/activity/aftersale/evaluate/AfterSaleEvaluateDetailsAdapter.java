/*
 * Lists an evaluation's questions together with the answers already given, for reading only. INPUT
 * and TEXT questions share the text row, STAR questions use a rating bar, and any other type gets
 * an empty row. Each bind numbers the title from one and fills the row from the question's answer
 * field rather than its value field.
 */
package com.evsatro.order.ui.activity.aftersale.evaluate;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.order.R;
import com.evsatro.order.entity.EvaluationEntity;
import com.evsatro.res.ratingbar.ScaleRatingBar;

import java.util.ArrayList;
import java.util.List;

public class AfterSaleEvaluateDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * INPUT and TEXT share type 0, so unlike the form adapter there is no separate type 1 here.
     */
    private int single_input = 0;
    private int star_input = 2;


    private List<EvaluationEntity.EvaluationQuestionEntity> datas;

    private Context context;

    public AfterSaleEvaluateDetailsAdapter(List<EvaluationEntity.EvaluationQuestionEntity> datas, Context context) {
        if (datas == null) {
            this.datas = new ArrayList<>();
        } else {
            this.datas = datas;
        }
        this.context = context;
    }

    public void setDatas(List<EvaluationEntity.EvaluationQuestionEntity> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The enter type must not be null, and matching is case-sensitive; an unmatched type gives
        // -1.
        String enterType = datas.get(position).getEnterType();
        if (enterType.equals("INPUT") || enterType.equals("TEXT")) {
            return single_input;
        } else if (enterType.equals("STAR")) {
            return star_input;
        }
        return -1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == single_input) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment_single_details, parent, false);
            return new SingleInputHolder(view);
        } else if (viewType == star_input) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment_star_details, parent, false);
            return new StarInputHolder(view);
        }
        // Placeholder for view type -1; binding leaves it blank because it matches neither holder
        // class.
        return new RecyclerView.ViewHolder(new View(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        EvaluationEntity.EvaluationQuestionEntity evaluationQuestion = datas.get(position);
        if (holder instanceof SingleInputHolder) {
            SingleInputHolder viewHolder = (SingleInputHolder) holder;
            // Numbered from one; for example, position 2 with the title "Speed" shows "3、Speed".
            viewHolder.item_comment_single_details_title.setText(position + 1 + "、" + evaluationQuestion.getTitle());
            String answer = evaluationQuestion.getAnswer();
            // A null answer leaves the text view empty.
            viewHolder.item_comment_single_details.setText(answer);
        }

        if (holder instanceof StarInputHolder) {
            StarInputHolder viewHolder = (StarInputHolder) holder;
            viewHolder.item_comment_star_details_title.setText(position + 1 + "、" + evaluationQuestion.getTitle());
            String answer = evaluationQuestion.getAnswer();
            // Starts at zero so that a missing answer shows no stars; for example, "4" shows four
            // stars, while null or "good" shows none.
            float rating = 0f;
            if (answer != null) {
                try {
                    rating = Float.parseFloat(answer);
                } catch (NumberFormatException e) {
                    // An answer that is not a number leaves the rating empty.
                }
            }
            viewHolder.item_comment_star_details.setRating(rating);
        }
    }

    /**
     * Holds the title and the answer text views of an INPUT or TEXT row.
     */
    class SingleInputHolder extends RecyclerView.ViewHolder {
        private TextView item_comment_single_details_title;
        private TextView item_comment_single_details;

        public SingleInputHolder(@NonNull View itemView) {
            super(itemView);
            item_comment_single_details_title = itemView.findViewById(R.id.item_comment_single_details_title);
            item_comment_single_details = itemView.findViewById(R.id.item_comment_single_details);
        }
    }

    /**
     * Holds the title and the rating bar of a STAR row.
     */
    class StarInputHolder extends RecyclerView.ViewHolder {
        private TextView item_comment_star_details_title;
        private ScaleRatingBar item_comment_star_details;

        public StarInputHolder(@NonNull View itemView) {
            super(itemView);
            item_comment_star_details_title = itemView.findViewById(R.id.item_comment_star_details_title);
            item_comment_star_details = itemView.findViewById(R.id.item_comment_star_details);
        }
    }


}
