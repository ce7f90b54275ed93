/*
 * Shows each evaluation question as a RecyclerView row and reports the user's answers to a
 * listener. The question's enter type picks the row: INPUT gives a text field with a clear button,
 * TEXT gives a second text-field row, and STAR gives a rating bar. Each bind writes the question's
 * stored value into the row and tags the views with the position. It then installs listeners that
 * report only while the tag still equals that position, so a recycled row does not write into the
 * question it showed before. Answers flow out through OnAfterSaleCommentAdapterListener, whose
 * owner stores them back into the shared list.
 */
package com.evsatro.order.ui.activity.aftersale.evaluate;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.core.utils.StringUtils;
import com.evsatro.order.R;
import com.evsatro.order.entity.EvaluationEntity;
import com.evsatro.res.ratingbar.ScaleRatingBar;

import java.util.ArrayList;
import java.util.List;

public class AfterSaleEvaluateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids; any other enter type maps to -1 and gets an empty placeholder row.
     */
    private int single_input = 0;
    private int multi_input = 1;
    private int star_input = 2;

    /**
     * Holds the caller's list itself when it is non-null, so values the listener writes back are
     * seen again on rebind.
     */
    private List<EvaluationEntity.EvaluationQuestionEntity> datas;

    private Context context;

    public AfterSaleEvaluateAdapter(List<EvaluationEntity.EvaluationQuestionEntity> datas, Context context) {
        if (datas == null) {
            this.datas = new ArrayList<>();
        } else {
            this.datas = datas;
        }
        this.context = context;
    }

    /**
     * Replaces the list and redraws every row.
     */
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
        // The enter type must not be null, and matching is case-sensitive; for example, "star"
        // falls through to -1.
        String enterType = datas.get(position).getEnterType();
        if (enterType.equals("INPUT")) {
            return single_input;
        } else if (enterType.equals("TEXT")) {
            return multi_input;
        } else if (enterType.equals("STAR")) {
            return star_input;
        }
        return -1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == single_input) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment_single_input, parent, false);
            return new SingleInputHolder(view);
        } else if (viewType == multi_input) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment_multi_input, parent, false);
            return new MultiInputHolder(view);
        } else if (viewType == star_input) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment_star, parent, false);
            return new StarInputHolder(view);
        }
        // Placeholder for view type -1. onBindViewHolder leaves it blank because it matches none
        // of the holder classes.
        return new RecyclerView.ViewHolder(new View(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        EvaluationEntity.EvaluationQuestionEntity evaluationQuestion = datas.get(position);
        if (holder instanceof SingleInputHolder) {
            SingleInputHolder viewHolder = (SingleInputHolder) holder;
            setMustVisibility(evaluationQuestion.isRequired(), viewHolder.item_comment_single_input_must);
            // Titles are numbered from one; for example, position 0 with the title "Service" shows
            // "1、Service".
            viewHolder.item_comment_single_input_title.setText(position + 1 + "、" + evaluationQuestion.getTitle());
            // The tags are what the listeners compare with their captured position; rebinding the
            // row to another question changes the tags.
            viewHolder.item_comment_single_input_et.setTag(position);
            viewHolder.item_comment_single_input_clear.setTag(position);

            TextWatcher textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Shows the clear button only while the field holds text, and only for the
                    // position this row is still bound to.
                    if ((int) viewHolder.item_comment_single_input_clear.getTag() == position) {
                        if (s.length() > 0) {
                            viewHolder.item_comment_single_input_clear.setVisibility(View.VISIBLE);
                        } else {
                            viewHolder.item_comment_single_input_clear.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Reports every completed edit, including the one caused by setText during
                    // binding.
                    if ((int) viewHolder.item_comment_single_input_et.getTag() == position) {
                        if (onAfterSaleCommentAdapterListener != null) {
                            onAfterSaleCommentAdapterListener.onSingleInput(position, s.toString());
                        }
                    }
                }
            };

            // Removing the watcher from the previous bind keeps one watcher per field; without
            // this, each rebind would add another, and every keystroke would report through all of
            // them.
            if (viewHolder.textWatcher != null) {
                viewHolder.item_comment_single_input_et.removeTextChangedListener(viewHolder.textWatcher);
            }
            viewHolder.textWatcher = textWatcher;
            // Added before the setText below, so loading the stored value fires this watcher: it
            // reports that same value back and sets the clear button to match the loaded text.
            viewHolder.item_comment_single_input_et.addTextChangedListener(textWatcher);
            // A recycled field shows this question's answer, not the text of the one bound before.
            viewHolder.item_comment_single_input_et.setText(evaluationQuestion.getValue());

            // Clearing goes through setText, so the watcher reports the empty answer and hides the
            // button.
            viewHolder.item_comment_single_input_clear.setOnClickListener(v -> {
                if ((int) viewHolder.item_comment_single_input_et.getTag() == position) {
                    viewHolder.item_comment_single_input_et.setText("");
                }
            });
        }

        if (holder instanceof MultiInputHolder) {
            MultiInputHolder viewHolder = (MultiInputHolder) holder;
            setMustVisibility(evaluationQuestion.isRequired(), viewHolder.item_comment_multi_input_must);
            viewHolder.item_comment_multi_input_title.setText(position + 1 + "、" + evaluationQuestion.getTitle());
            viewHolder.item_comment_multi_input_et.setTag(position);

            // The same one-watcher-per-field scheme as the INPUT row, but with no clear button to
            // update.
            TextWatcher textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if ((int) viewHolder.item_comment_multi_input_et.getTag() == position) {
                        if (onAfterSaleCommentAdapterListener != null) {
                            onAfterSaleCommentAdapterListener.onMultiInput(position, s.toString());
                        }
                    }
                }
            };
            if (viewHolder.textWatcher != null) {
                viewHolder.item_comment_multi_input_et.removeTextChangedListener(viewHolder.textWatcher);
            }
            viewHolder.textWatcher = textWatcher;
            viewHolder.item_comment_multi_input_et.addTextChangedListener(textWatcher);
            // Runs after the new watcher is added, so the stored value is reported back unchanged.
            viewHolder.item_comment_multi_input_et.setText(evaluationQuestion.getValue());
        }

        if (holder instanceof StarInputHolder) {
            StarInputHolder viewHolder = (StarInputHolder) holder;
            setMustVisibility(evaluationQuestion.isRequired(), viewHolder.item_comment_star_input_must);
            viewHolder.item_comment_star_input_title.setText(position + 1 + "、" + evaluationQuestion.getTitle());
            viewHolder.item_comment_star_input.setTag(position);
            // A recycled bar shows this question's rating; the listener bound before ignores the
            // change, as its position no longer matches the tag.
            String value = evaluationQuestion.getValue();
            // Stored values are expected to be empty or numeric text, as written by the rating
            // listener below.
            viewHolder.item_comment_star_input.setRating(StringUtils.isEmpty(value) ? 0f : Float.parseFloat(value));
            // Ratings go out through onMultiInput as text; for example, 3.5 stars becomes "3.5".
            viewHolder.item_comment_star_input.setOnRatingChangeListener((ratingBar, rating, fromUser) -> {
                if ((int) viewHolder.item_comment_star_input.getTag() == position) {
                    if (onAfterSaleCommentAdapterListener != null) {
                        onAfterSaleCommentAdapterListener.onMultiInput(position, rating + "");
                    }
                }
            });
        }
    }

    /**
     * Sets the marker in both branches, because a recycled row otherwise keeps the visibility it
     * had for its previous question.
     */
    private void setMustVisibility(boolean required, TextView tv) {
        if (required) {
            tv.setVisibility(View.VISIBLE);
        } else {
            tv.setVisibility(View.GONE);
        }
    }

    /**
     * The textWatcher field remembers the watcher added at the last bind so that the next bind can
     * remove it.
     */
    class SingleInputHolder extends RecyclerView.ViewHolder {
        private TextView item_comment_single_input_must;
        private TextView item_comment_single_input_title;

        private AppCompatEditText item_comment_single_input_et;
        private ImageView item_comment_single_input_clear;
        private TextWatcher textWatcher;

        public SingleInputHolder(@NonNull View itemView) {
            super(itemView);
            item_comment_single_input_must = itemView.findViewById(R.id.item_comment_single_input_must);
            item_comment_single_input_title = itemView.findViewById(R.id.item_comment_single_input_title);
            item_comment_single_input_et = itemView.findViewById(R.id.item_comment_single_input_et);
            item_comment_single_input_clear = itemView.findViewById(R.id.item_comment_single_input_clear);
        }
    }

    /**
     * Like SingleInputHolder, but with no clear button.
     */
    class MultiInputHolder extends RecyclerView.ViewHolder {
        private TextView item_comment_multi_input_must;
        private TextView item_comment_multi_input_title;
        private AppCompatEditText item_comment_multi_input_et;
        private TextWatcher textWatcher;

        public MultiInputHolder(@NonNull View itemView) {
            super(itemView);
            item_comment_multi_input_must = itemView.findViewById(R.id.item_comment_multi_input_must);
            item_comment_multi_input_title = itemView.findViewById(R.id.item_comment_multi_input_title);
            item_comment_multi_input_et = itemView.findViewById(R.id.item_comment_multi_input_et);
        }
    }

    /**
     * Has no textWatcher field; stale rating listeners are silenced by the tag check alone.
     */
    class StarInputHolder extends RecyclerView.ViewHolder {
        private TextView item_comment_star_input_must;
        private TextView item_comment_star_input_title;
        private ScaleRatingBar item_comment_star_input;

        public StarInputHolder(@NonNull View itemView) {
            super(itemView);
            item_comment_star_input_must = itemView.findViewById(R.id.item_comment_star_input_must);
            item_comment_star_input_title = itemView.findViewById(R.id.item_comment_star_input_title);
            item_comment_star_input = itemView.findViewById(R.id.item_comment_star_input);
        }
    }

    /**
     * Both methods pass the row position and the answer as text; STAR rows also report through
     * onMultiInput.
     */
    public interface OnAfterSaleCommentAdapterListener {
        void onSingleInput(int position, String s);

        void onMultiInput(int position, String s);
    }

    /**
     * May be null; each report checks it when the edit happens, so edits made while it is unset
     * are dropped.
     */
    private OnAfterSaleCommentAdapterListener onAfterSaleCommentAdapterListener;

    public void setOnAfterSaleCommentAdapterListener(OnAfterSaleCommentAdapterListener onAfterSaleCommentAdapterListener) {
        this.onAfterSaleCommentAdapterListener = onAfterSaleCommentAdapterListener;
    }

}
