/*
 * Renders a questionnaire in a RecyclerView, where each entity's getType picks one of four row
 * layouts: single choice, multiple choice, star rating or free text. onBindViewHolder restores
 * each row from the entity's stored value by setting answer select flags, the star index or the
 * text. It then reports user input through OnQuestionAdapterListener, together with the row
 * position. Choice rows nest a QuestionSingleAdapter over the entity's own answer list, so the
 * flags written here are what that inner adapter draws. The adapter itself never sets an entity's
 * value; it only passes input on to the listener.
 */
package com.evsatro.base.view.question;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.base.R;
import com.evsatro.base.common.AnswersEntity;
import com.evsatro.base.common.QuestionListEntity;
import com.evsatro.res.star.StarView;

import java.util.ArrayList;
import java.util.List;

public class QuestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, not copied, so edits to the caller's list appear after a notify. It is
     * never null after construction or setQuestionList.
     */
    private List<QuestionListEntity> questionList;
    private Context context;
    private OnQuestionAdapterListener listener;

    /**
     * A null list becomes an empty one, so getItemCount and get never see null.
     * notifyDataSetChanged then rebinds every visible row.
     */
    public void setQuestionList(List<QuestionListEntity> questionList) {
        if (questionList == null) {
            this.questionList = new ArrayList<>();
        } else {
            this.questionList = questionList;
        }
        notifyDataSetChanged();
    }

    /**
     * Uses the same null rule as setQuestionList but sends no notify. The context is later used to
     * build the nested layout managers and adapters.
     */
    public QuestionAdapter(List<QuestionListEntity> questionList, Context context) {
        if (questionList == null) {
            this.questionList = new ArrayList<>();
        } else {
            this.questionList = questionList;
        }
        this.context = context;
    }

    /**
     * View-type codes must equal the values QuestionListEntity.getType returns, because
     * getItemViewType passes that value through unchanged.
     */
    private int single_picker = 1;
    private int multi_picker = 2;
    private int star_picker = 3;
    private int text_input = 4;


    @Override
    public int getItemCount() {
        return questionList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return questionList.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A type outside 1 to 4 reaches the final return null, so every entity's type must be one
        // of the four codes.
        if (viewType == single_picker) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_single_picker, parent, false);
            return new SinglePickerHolder(view);
        } else if (viewType == multi_picker) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_multi_picker, parent, false);
            return new MultiPickerHolder(view);
        } else if (viewType == star_picker) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_star_picker, parent, false);
            return new StarPickerHolder(view);
        } else if (viewType == text_input) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_text_input, parent, false);
            return new TextInputHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        QuestionListEntity questionListEntity = questionList.get(position);
        if (holder instanceof SinglePickerHolder) {
            SinglePickerHolder viewHolder = (SinglePickerHolder) holder;
            // The write label shows only when isWrite is true; the other three row types repeat
            // this rule.
            if (questionListEntity.isWrite())
                viewHolder.write.setVisibility(View.VISIBLE);
            else
                viewHolder.write.setVisibility(View.GONE);
            viewHolder.title.setText(questionListEntity.getTitle());
            List<AnswersEntity> answers = questionListEntity.getAnswers();
            // The value must be a String key here. When it is set, every flag is cleared and only
            // the matching key is set: value "b" over keys a, b, c selects b alone. A null value
            // leaves the existing flags as they are.
            if (questionListEntity.getValue() != null) {
                String value = (String) questionListEntity.getValue();
                for (int i = 0; i < answers.size(); i++) {
                    answers.get(i).setSelect(false);
                    if (answers.get(i).getKey().equals(value)) {
                        answers.get(i).setSelect(true);
                    }
                }
            }
            // A new layout manager and inner adapter are built on every bind, over the entity's
            // own answer list.
            viewHolder.rv.setLayoutManager(new LinearLayoutManager(context));
            // true picks the single-choice icons. The lambda captures this bind's position, so a
            // tap calls onSingle(position, key).
            QuestionSingleAdapter adapter = new QuestionSingleAdapter(context, answers, true, s -> listener.onSingle(position, s));
            viewHolder.rv.setAdapter(adapter);
        } else if (holder instanceof MultiPickerHolder) {
            MultiPickerHolder viewHolder = (MultiPickerHolder) holder;
            if (questionListEntity.isWrite()) {
                viewHolder.write.setVisibility(View.VISIBLE);
            } else {
                viewHolder.write.setVisibility(View.GONE);
            }
            viewHolder.title.setText(questionListEntity.getTitle());
            List<AnswersEntity> answers = questionListEntity.getAnswers();
            if (questionListEntity.getValue() != null) {
                // Here the value must be a List<String> of keys. An answer is selected when its
                // key is in the list, so [a, c] over a, b, c selects a and c.
                List<String> value = (List<String>) questionListEntity.getValue();
                for (int i = 0; i < answers.size(); i++) {
                    answers.get(i).setSelect(false);
                    if (value.contains(answers.get(i).getKey())) {
                        answers.get(i).setSelect(true);
                    }
                }
            }

            viewHolder.rv.setLayoutManager(new LinearLayoutManager(context));
            // false picks the multi-choice icons, and taps go to onMulti with the tapped key.
            QuestionSingleAdapter adapter = new QuestionSingleAdapter(context, answers, false, s -> listener.onMulti(position, s));
            viewHolder.rv.setAdapter(adapter);
        } else if (holder instanceof StarPickerHolder) {
            StarPickerHolder viewHolder = (StarPickerHolder) holder;
            if (questionListEntity.isWrite()) {
                viewHolder.write.setVisibility(View.VISIBLE);
            } else {
                viewHolder.write.setVisibility(View.GONE);
            }
            viewHolder.title.setText(questionListEntity.getTitle());
            viewHolder.starView.setOnStarListener(index -> listener.onStar(position, index));
            if (questionListEntity.getValue() != null) {
                // The value must be an Integer for this cast. A null value sets index -1 instead.
                int value = (int) questionListEntity.getValue();
                viewHolder.starView.setIndex(value);
            } else {
                viewHolder.starView.setIndex(-1);
            }

        } else if (holder instanceof TextInputHolder) {
            TextInputHolder viewHolder = (TextInputHolder) holder;
            if (questionListEntity.isWrite()) {
                viewHolder.write.setVisibility(View.VISIBLE);
            } else {
                viewHolder.write.setVisibility(View.GONE);
            }
            viewHolder.title.setText(questionListEntity.getTitle());
            // The tag records the position this EditText is now bound to. It must be set before
            // setText below, because the tag check in afterTextChanged reads it.
            viewHolder.input.setTag(position);
            if (questionListEntity.getValue() != null) {
                String value = (String) questionListEntity.getValue();
                // setText runs while the previous bind's watcher is still attached, so that
                // watcher fires. If the holder has moved to another row, its captured position no
                // longer matches the new tag and it reports nothing.
                viewHolder.input.setText(value);
            } else {
                viewHolder.input.setText("");
                // The hint is built from the question title and is only set when there is no
                // stored value.
                viewHolder.input.setHint("请输入" + questionListEntity.getTitle());
            }

            TextWatcher textWatcher = new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The counter shows the current length over 500, so 12 characters give
                    // "12/500". Nothing here limits the length.
                    viewHolder.count.setText(s.length() + "/500");
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Only report edits for the position this view is currently bound to
                    int tag = (int) viewHolder.input.getTag();
                    // On a rebind at the same position, the old watcher passes this check and
                    // reports the text that was just restored.
                    if (tag == position)
                        if (listener != null) {
                            listener.onInput(position, s.toString());
                        }
                }
            };
            // Removing the previous watcher leaves each holder with one watcher. Without it every
            // rebind would add another, and each edit would be reported once per stale watcher.
            if (viewHolder.textWatcher != null) {
                viewHolder.input.removeTextChangedListener(viewHolder.textWatcher);
            }
            viewHolder.textWatcher = textWatcher;
            viewHolder.input.addTextChangedListener(textWatcher);
        }
    }

    class SinglePickerHolder extends RecyclerView.ViewHolder {
        private TextView write;
        private TextView title;
        private RecyclerView rv;

        public SinglePickerHolder(View itemView) {
            super(itemView);
            write = itemView.findViewById(R.id.item_question_sign_write);
            title = itemView.findViewById(R.id.item_question_sign_title);
            rv = itemView.findViewById(R.id.item_question_sign_rv);
        }
    }

    class MultiPickerHolder extends RecyclerView.ViewHolder {
        private TextView write;
        private TextView title;
        private RecyclerView rv;

        public MultiPickerHolder(View itemView) {
            super(itemView);
            write = itemView.findViewById(R.id.item_question_multi_write);
            title = itemView.findViewById(R.id.item_question_multi_title);
            rv = itemView.findViewById(R.id.item_question_multi_rv);
        }
    }

    class StarPickerHolder extends RecyclerView.ViewHolder {
        private TextView write;
        private TextView title;
        private StarView starView;

        public StarPickerHolder(View itemView) {
            super(itemView);
            write = itemView.findViewById(R.id.item_question_star_write);
            title = itemView.findViewById(R.id.item_question_star_title);
            starView = itemView.findViewById(R.id.item_question_star_view);
        }
    }

    class TextInputHolder extends RecyclerView.ViewHolder {
        private TextView write;
        private TextView title;
        private EditText input;
        private TextView count;
        /**
         * Watcher from the latest bind, kept so the next bind can detach it.
         */
        private TextWatcher textWatcher;

        public TextInputHolder(View itemView) {
            super(itemView);
            write = itemView.findViewById(R.id.item_question_input_write);
            title = itemView.findViewById(R.id.item_question_input_title);
            input = itemView.findViewById(R.id.item_question_input_et);
            count = itemView.findViewById(R.id.item_question_input_count);
        }
    }

    /**
     * The choice and star callbacks call the listener without a null check, so it must be set
     * before the user interacts. onInput is skipped when the listener is null.
     */
    public void setListener(OnQuestionAdapterListener listener) {
        this.listener = listener;
    }

    /**
     * Each callback carries the row position captured at bind time, plus the chosen answer key,
     * the star index or the full text.
     */
    public interface OnQuestionAdapterListener {
        void onSingle(int position, String key);

        void onMulti(int position, String key);

        void onStar(int position, int index);

        void onInput(int position, String s);

    }
}
