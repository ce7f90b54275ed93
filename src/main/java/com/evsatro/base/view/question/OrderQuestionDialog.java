/*
 * Full-screen questionnaire dialog for an order. It renders the QuestionEntity header and question
 * list through QuestionAdapter. The adapter callbacks write each answer into its question's value,
 * and check validates required questions and posts the answers to submitEvaluate. On success the
 * dialog swaps to a result panel that counts down from 3 and then dismisses itself. A value's
 * runtime type depends on the question type: a String from onSingle or onInput, a List<String>
 * from onMulti and an Integer from onStar. check casts on exactly those types.
 */
package com.evsatro.base.view.question;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.base.R;
import com.evsatro.base.base.BaseApiService;
import com.evsatro.base.common.QuestionEntity;
import com.evsatro.base.common.QuestionListEntity;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.ConvertUtils;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.ScreenUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.timer.BaseTimerTask;
import com.evsatro.core.utils.toast.Toaster;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

public class OrderQuestionDialog extends Dialog implements QuestionAdapter.OnQuestionAdapterListener {
    private Context context;
    private Activity activity;

    private String orderId;
    private String questionnaireId;
    private QuestionEntity questionEntity;
    private RecyclerView content;

    private TextView title, describe, goodsNo, orderNo, submit;

    private QuestionAdapter adapter;

    private LinearLayout dialog_order_question_layout;
    private RelativeLayout dialog_order_question_submit_layout;
    private LinearLayout dialog_order_question_result_layout;
    private TextView dialog_order_question_close_time;
    /**
     * The timer is created only in submitSuccess. mCount is the countdown shown on the result
     * panel, starting at 3.
     */
    private Timer mTimer = null;
    private int mCount = 3;

    public OrderQuestionDialog(Context context, Activity activity, String orderId, String questionnaireId, QuestionEntity questionEntity) {
        super(context, R.style.DialogStyle);
        this.context = context;
        this.activity = activity;
        this.orderId = orderId;
        this.questionnaireId = questionnaireId;
        this.questionEntity = questionEntity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_order_question);

        Window window = getWindow();
        //还可以设置背景、大小、显示和隐藏时的动画效果
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        window.setWindowAnimations(R.style.PickerAnim);

        initView();
    }

    private void initView() {
        dialog_order_question_submit_layout = findViewById(R.id.dialog_order_question_submit_layout);
        dialog_order_question_result_layout = findViewById(R.id.dialog_order_question_result_layout);
        dialog_order_question_close_time = findViewById(R.id.dialog_order_question_close_time);

        dialog_order_question_layout = findViewById(R.id.dialog_order_question_layout);
        // Posted so it runs after the first layout pass. The height is screen height minus 50dp,
        // e.g. 2340px at density 3 gives 2340 - 150 = 2190.
        dialog_order_question_layout.post(() -> {
            ViewGroup.LayoutParams layoutParams = dialog_order_question_layout.getLayoutParams();
            layoutParams.height = ScreenUtils.getScreenHeight() - ConvertUtils.dp2px(50);
            dialog_order_question_layout.setLayoutParams(layoutParams);
        });

        findViewById(R.id.dialog_order_question_close).setOnClickListener(view -> dismiss());

        title = findViewById(R.id.dialog_order_question_title);
        describe = findViewById(R.id.dialog_order_question_describe);
        goodsNo = findViewById(R.id.dialog_order_question_goodsNo);
        orderNo = findViewById(R.id.dialog_order_question_orderNo);
        submit = findViewById(R.id.dialog_order_question_submit);

        title.setText(questionEntity.getName());
        describe.setText(questionEntity.getDescribe());
        goodsNo.setText("商品编号：" + questionEntity.getGoodsNo());
        orderNo.setText("订单编号：" + questionEntity.getOrderNo());

        // The order number line is hidden when the order number is empty, while the goods number
        // line is always shown.
        if (StringUtils.isEmpty(questionEntity.getOrderNo())) {
            orderNo.setVisibility(View.GONE);
        }

        content = findViewById(R.id.dialog_order_question_content);
        content.setLayoutManager(new LinearLayoutManager(context));
        // The adapter gets the same list instance that the callbacks mutate, so setQuestionList
        // later re-passes that same list to refresh it.
        adapter = new QuestionAdapter(questionEntity.getQuestionList(), context);
        adapter.setListener(this);
        content.setAdapter(adapter);

        submit.setOnClickListener(view -> check());
    }

    private void check() {
        List<QuestionListEntity> questions = questionEntity.getQuestionList();
        // The first question marked isWrite with a null value stops submission with a toast naming
        // its title. This happens before any loading indicator is shown.
        for (int i = 0; i < questions.size(); i++) {
            if (questions.get(i).isWrite() && questions.get(i).getValue() == null) {
                Toaster.show("请填写" + questions.get(i).getTitle());
                return;
            }
        }

        Loading.showLoading(context);

        Map<String, Object> param = new HashMap<>();
        // orderId is left out when empty, but questionnaireId is always put.
        if (!StringUtils.isEmpty(orderId)) {
            param.put("orderId", orderId);
        }
        param.put("questionnaireId", questionnaireId);
        List<CommitAnswersEntity> answers = new ArrayList<>();
        for (int i = 0; i < questions.size(); i++) {
            QuestionListEntity q = questions.get(i);
            // Unanswered questions are skipped entirely rather than sent with empty values.
            if (q.getValue() != null) {
                CommitAnswersEntity answer = new CommitAnswersEntity();
                answer.setKey(q.getKey());
                // type 4: free text, 3: answer index, 2: list of keys, 1: single key
                if (q.getType() == 4) {
                    answer.setValue((String) q.getValue());
                } else {
                    List<String> selects = null;
                    if (q.getType() == 3) {
                        selects = new ArrayList<>();
                        // The star value is an Integer index into the question's answers. For
                        // example, value 2 sends the key of the third answer as the single select.
                        selects.add(q.getAnswers().get((Integer) q.getValue()).getKey());
                    } else if (q.getType() == 2) {
                        // Unchecked cast of the list built and toggled by onMulti.
                        selects = (List<String>) q.getValue();
                    } else if (q.getType() == 1) {
                        selects = new ArrayList<>();
                        selects.add((String) q.getValue());
                    }
                    // A type outside 1 to 3 leaves selects null.
                    answer.setSelects(selects);
                }
                answers.add(answer);
            }
        }
        param.put("answers", answers);

        RetrofitClient.getInstance().create(BaseApiService.class)
                .submitEvaluate(param)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver() {
                    @Override
                    public void onResult(Object o) {
                        Loading.stopLoading();
                        // The loading indicator is stopped here before switching to the result
                        // panel.
                        submitSuccess();
                    }
                });
    }

    /**
     * Hides the form's submit area and shows the result area with the countdown text.
     */
    private void submitSuccess() {
        dialog_order_question_submit_layout.setVisibility(View.GONE);
        dialog_order_question_result_layout.setVisibility(View.VISIBLE);
        // Renders "(3)" before the first tick.
        setText();
        mTimer = new Timer();
        // Timer tasks run on a background thread, so the countdown hops to the UI thread before
        // touching views or dismissing.
        BaseTimerTask mTimerTask = new BaseTimerTask(() -> activity.runOnUiThread(() -> {
            mCount--;
            setText();
            // When the count reaches 0, the timer is cancelled and cleared, and then the dialog
            // closes.
            if (mCount <= 0) {
                if (mTimer != null) {
                    mTimer.cancel();
                }
                mTimer = null;

                dismiss();
            }

        }));

        // A delay of 0 makes the first tick fire at once. So 3 drops to 2 immediately, to 1 after
        // about one second, and to 0, closing the dialog, after about two.
        mTimer.schedule(mTimerTask, 0, 1000);
    }

    private void setText() {
        String str = "(" + mCount + ") 秒后  " + "自动关闭";
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(str);
        // The span covers only the "(n)" prefix, e.g. "(3)" is 3 characters, which is colored with
        // colorE60F0F and not underlined.
        int len = ("(" + mCount + ")").length();
        //设置部分文字点击事件
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(context.getResources().getColor(R.color.colorE60F0F));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
            }
        };
        builder.setSpan(clickableSpan, 0, len, 0);
        // LinkMovementMethod lets the ClickableSpan apply. Its onClick is empty, so the span only
        // styles the countdown.
        dialog_order_question_close_time.setMovementMethod(LinkMovementMethod.getInstance());
        dialog_order_question_close_time.setText(builder, TextView.BufferType.SPANNABLE);
    }

    @Override
    public void onSingle(int position, String option) {
        // Stores the chosen option string and pushes the list back to the adapter so the selection
        // redraws.
        questionEntity.getQuestionList().get(position).setValue(option);
        adapter.setQuestionList(questionEntity.getQuestionList());
    }

    @Override
    public void onMulti(int position, String option) {
        // Toggles the option inside the existing list, or in a new list on the first pick.
        // Unchecking every option leaves an empty list, not null, so check treats the question as
        // answered.
        List<String> value;
        if (questionEntity.getQuestionList().get(position).getValue() != null) {
            value = (List<String>) questionEntity.getQuestionList().get(position).getValue();
        } else {
            value = new ArrayList<>();
        }
        if (value.contains(option)) {
            value.remove(option);
        } else {
            value.add(option);
        }
        questionEntity.getQuestionList().get(position).setValue(value);
        adapter.setQuestionList(questionEntity.getQuestionList());
    }

    @Override
    public void onStar(int position, int option) {
        // Unlike the selection callbacks, star and input only store the value and do not refresh
        // the adapter.
        questionEntity.getQuestionList().get(position).setValue(option);
    }

    @Override
    public void onInput(int position, String s) {
        questionEntity.getQuestionList().get(position).setValue(s);
    }
}
