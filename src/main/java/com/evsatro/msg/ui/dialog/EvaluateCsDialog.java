/*
 * Shows a bottom-anchored, full-width sheet for rating a customer-service conversation: one of
 * five satisfaction levels, whether the problem was solved, and an optional note when it was not.
 * onClick stores each choice in the evaluate or solve string, clears that group's Boolean view
 * tags, marks the clicked view and redraws the group, which also refreshes the submit button.
 * submit posts the choices through MsgApiService. On a result, submitSuccess switches to the
 * thank-you layout and counts down before dismissing. Tags must be set before any redraw, since
 * the redraw methods unbox them.
 */
package com.evsatro.msg.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.timer.BaseTimerTask;
import com.evsatro.core.utils.timer.ITimerListener;
import com.evsatro.msg.R;
import com.evsatro.msg.base.MsgApiService;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

/**
 * 客服会话评价
 */
public class EvaluateCsDialog extends Dialog implements View.OnClickListener {
    /**
     * Five satisfaction options, two solved/unsolved options, the character counter, the countdown
     * label and the submit button; each option view carries a Boolean tag that means selected.
     */
    private TextView dialog_evaluate_cs_1,dialog_evaluate_cs_2,dialog_evaluate_cs_3,dialog_evaluate_cs_4,dialog_evaluate_cs_5,
            dialog_evaluate_cs_solve,dialog_evaluate_cs_unsolved,dialog_evaluate_cs_input_count,dialog_evaluate_cs_close_time,dialog_evaluate_cs_submit;
    private EditText dialog_evaluate_cs_input;
    private RelativeLayout dialog_evaluate_cs_input_layout;
    /**
     * The content layout holds the form and the submit layout is the thank-you view; submitSuccess
     * hides the first and shows the second.
     */
    private LinearLayout dialog_evaluate_cs_content_layout,dialog_evaluate_cs_submit_layout;

    /**
     * Empty until a level is picked, then "1" to "5"; submit parses it with Integer.parseInt, so
     * only digit strings may be stored here.
     */
    private String evaluate = "";   //满意度
    /**
     * Empty until chosen, then "true" or "false"; submit compares it with "false" to decide
     * whether the note is sent.
     */
    private String solve= "";   //是否解决问题
    /**
     * Used to run the countdown steps on the UI thread, because a Timer calls back on its own
     * thread.
     */
    private Activity activity;
    private String targetId;

    public EvaluateCsDialog(Context context, Activity activity,String targetId) {
        super(context, R.style.DialogStyle);
        this.context = context;
        this.activity = activity;
        this.targetId = targetId;
    }

    /**
     * Source of colours and drawables, the loading indicator and the lifecycle binding of the
     * submit request.
     */
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_evaluate_cs);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度为全屏
        window.setAttributes(params);
        window.setWindowAnimations(R.style.PickerAnim); // 添加动画
        // With both cancel paths off, back presses and outside taps do nothing; only the close
        // button and the countdown dismiss the dialog.
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);

        findViewById(R.id.dialog_evaluate_cs_close).setOnClickListener(v -> dismiss());

        dialog_evaluate_cs_content_layout = findViewById(R.id.dialog_evaluate_cs_content_layout);
        dialog_evaluate_cs_submit_layout = findViewById(R.id.dialog_evaluate_cs_submit_layout);
        dialog_evaluate_cs_close_time = findViewById(R.id.dialog_evaluate_cs_close_time);
        dialog_evaluate_cs_1 = findViewById(R.id.dialog_evaluate_cs_1);
        dialog_evaluate_cs_2 = findViewById(R.id.dialog_evaluate_cs_2);
        dialog_evaluate_cs_3 = findViewById(R.id.dialog_evaluate_cs_3);
        dialog_evaluate_cs_4 = findViewById(R.id.dialog_evaluate_cs_4);
        dialog_evaluate_cs_5 = findViewById(R.id.dialog_evaluate_cs_5);
        dialog_evaluate_cs_solve = findViewById(R.id.dialog_evaluate_cs_solve);
        dialog_evaluate_cs_unsolved = findViewById(R.id.dialog_evaluate_cs_unsolved);
        dialog_evaluate_cs_input_layout = findViewById(R.id.dialog_evaluate_cs_input_layout);
        dialog_evaluate_cs_input = findViewById(R.id.dialog_evaluate_cs_input);
        dialog_evaluate_cs_input_count = findViewById(R.id.dialog_evaluate_cs_input_count);
        dialog_evaluate_cs_submit = findViewById(R.id.dialog_evaluate_cs_submit);

        dialog_evaluate_cs_1.setOnClickListener(this);
        dialog_evaluate_cs_2.setOnClickListener(this);
        dialog_evaluate_cs_3.setOnClickListener(this);
        dialog_evaluate_cs_4.setOnClickListener(this);
        dialog_evaluate_cs_5.setOnClickListener(this);
        dialog_evaluate_cs_solve.setOnClickListener(this);
        dialog_evaluate_cs_unsolved.setOnClickListener(this);

        // Order matters: each init call gives every option a false tag before the matching
        // setSelect call casts those tags to boolean; an untagged view would make the unboxing
        // throw a NullPointerException.
        initTagEvaluate();
        setSelectEvaluate();
        initTagSolve();
        setSelectSolve();

        dialog_evaluate_cs_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length against 500, e.g. 12 typed characters read "12/500";
                // this code only counts and does not cut the input.
                dialog_evaluate_cs_input_count.setText(s.length()+"/500");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // This is the same view as dialog_evaluate_cs_submit, so its taps go to the submit branch
        // of onClick.
        findViewById(R.id.dialog_evaluate_cs_submit).setOnClickListener(this);
    }

    /**
     * Clears the selected flag on all five levels; callers then flag one, so at most one level is
     * selected.
     */
    private void initTagEvaluate(){
        dialog_evaluate_cs_1.setTag(false);
        dialog_evaluate_cs_2.setTag(false);
        dialog_evaluate_cs_3.setTag(false);
        dialog_evaluate_cs_4.setTag(false);
        dialog_evaluate_cs_5.setTag(false);
    }

    /**
     * Also hides the note box, so choosing solved after unsolved hides it again; setSelectSolve
     * shows it only when unsolved is flagged.
     */
    private void initTagSolve(){
        dialog_evaluate_cs_input_layout.setVisibility(View.GONE);
        dialog_evaluate_cs_solve.setTag(false);
        dialog_evaluate_cs_unsolved.setTag(false);
    }

    @Override
    public void onClick(View v) {
        // Each level branch stores its digit, clears the group, flags only the clicked view and
        // redraws, which makes the five options single-choice; tapping the selected level again
        // keeps it selected.
        if (v.getId() == R.id.dialog_evaluate_cs_1){
            evaluate = "1";
            initTagEvaluate();
            dialog_evaluate_cs_1.setTag(true);
            setSelectEvaluate();

        }else if (v.getId() == R.id.dialog_evaluate_cs_2){
            evaluate = "2";
            initTagEvaluate();
            dialog_evaluate_cs_2.setTag(true);
            setSelectEvaluate();

        }else if (v.getId() == R.id.dialog_evaluate_cs_3){
            evaluate = "3";
            initTagEvaluate();
            dialog_evaluate_cs_3.setTag(true);
            setSelectEvaluate();

        }else if (v.getId() == R.id.dialog_evaluate_cs_4){
            evaluate = "4";
            initTagEvaluate();
            dialog_evaluate_cs_4.setTag(true);
            setSelectEvaluate();

        }else if (v.getId() == R.id.dialog_evaluate_cs_5){
            evaluate = "5";
            initTagEvaluate();
            dialog_evaluate_cs_5.setTag(true);
            setSelectEvaluate();

        }else if (v.getId() == R.id.dialog_evaluate_cs_solve){
            // The two solved options follow the same single-choice pattern, and the stored string
            // is what submit turns into the solved flag.
            solve = "true";
            initTagSolve();
            dialog_evaluate_cs_solve.setTag(true);
            setSelectSolve();

        }else if (v.getId() == R.id.dialog_evaluate_cs_unsolved){
            solve = "false";
            initTagSolve();
            dialog_evaluate_cs_unsolved.setTag(true);
            setSelectSolve();

        }else if (v.getId() == R.id.dialog_evaluate_cs_submit){ //提交
            submit();
        }
    }

    private void submit(){
        // Nothing is sent when neither choice exists; setBtn also keeps the button disabled in
        // that state.
        if (StringUtils.isEmpty(evaluate) && StringUtils.isEmpty(solve)){
            return;
        }

        Loading.showLoading(context);
        Map<String,Object> map = new HashMap<>();
        // Body trace: level 4 plus unsolved with note "slow" gives csId, satisfaction 4, solved
        // false and text "slow"; solved alone gives only csId and solved true.
        map.put("csId",targetId);
        if (!StringUtils.isEmpty(evaluate)){
            map.put("satisfaction",Integer.parseInt(evaluate));
        }

        if (!StringUtils.isEmpty(solve)){
            if ("false".equals(solve)){
                map.put("solved",false);
                // The note is read at submit time and sent only for unsolved, even when it is
                // empty.
                map.put("text",dialog_evaluate_cs_input.getText().toString());
            }else {
                map.put("solved",true);
            }
        }

        RetrofitClient.getInstance().create(MsgApiService.class)
                .submitEvaluateCs(map)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver() {
                    @Override
                    public void onResult(Object o) {
                        Loading.stopLoading();
                        submitSuccess();
                    }
                });
    }

    private Timer mTimer = null;
    /**
     * Seconds shown on the thank-you screen; setText displays it and the timer task counts it
     * down.
     */
    private int mCount = 3;
    private void submitSuccess(){
        dialog_evaluate_cs_content_layout.setVisibility(View.GONE);
        dialog_evaluate_cs_submit_layout.setVisibility(View.VISIBLE);
        // The label shows "(3)" until the first tick.
        setText();
        mTimer = new Timer();
        BaseTimerTask timerTask = new BaseTimerTask(new ITimerListener() {
            @Override
            public void onTimer() {
                // Each onTimer call decrements on the UI thread. From 3, the calls give 2, 1 and
                // 0, and at 0 the timer is cancelled, cleared and the dialog dismissed.
                activity.runOnUiThread(() -> {
                    mCount--;
                    setText();
                    if (mCount <= 0){
                        if (mTimer != null){
                            mTimer.cancel();
                        }
                        mTimer = null;
                        dismiss();
                    }
                });

            }
        });
        // A delay of 0 and a 1000 ms period schedule the first run at once and later runs one
        // second apart.
        mTimer.schedule(timerTask, 0, 1000);
    }

    private void setText(){
        // Builds e.g. "(3)秒后自动关闭". index is the length of the bracketed count, 3 for "(3)" and 4
        // for "(10)", so only the bracketed number is styled.
        String content = "(" + mCount + ")秒后自动关闭";
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        stringBuilder.append(content);
        int index = ("(" + mCount + ")").length();
        // The ClickableSpan only recolours its text and removes the underline, and its click does
        // nothing; LinkMovementMethod is set so the span is handled as a link.
        stringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(context.getResources().getColor(R.color.colorE60F0F));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {

            }
        }, 0, index, 0);
        dialog_evaluate_cs_close_time.setMovementMethod(LinkMovementMethod.getInstance());
        dialog_evaluate_cs_close_time.setText(stringBuilder, TextView.BufferType.SPANNABLE);
    }

    private void setSelectEvaluate(){
        setIconAndColor(dialog_evaluate_cs_1,R.mipmap.icon_evaluate_1_checked,R.mipmap.icon_evaluate_1_normal);
        setIconAndColor(dialog_evaluate_cs_2,R.mipmap.icon_evaluate_2_checked,R.mipmap.icon_evaluate_2_normal);
        setIconAndColor(dialog_evaluate_cs_3,R.mipmap.icon_evaluate_3_checked,R.mipmap.icon_evaluate_3_normal);
        setIconAndColor(dialog_evaluate_cs_4,R.mipmap.icon_evaluate_4_checked,R.mipmap.icon_evaluate_4_normal);
        setIconAndColor(dialog_evaluate_cs_5,R.mipmap.icon_evaluate_5_checked,R.mipmap.icon_evaluate_5_normal);
        setBtn();
    }

    /**
     * Picks the checked or normal icon and text colour from the view's Boolean tag, then puts the
     * icon above the text. Bounds are set to the drawable's minimum size because
     * setCompoundDrawables uses the drawable's existing bounds.
     */
    private void setIconAndColor(TextView imageView,int iconChecked,int iconNormal){
        Drawable img;
        if ((boolean)imageView.getTag()){
            img = context.getResources().getDrawable(iconChecked);
            imageView.setTextColor(context.getResources().getColor(R.color.colorE60F0F));
        }else {
            img = context.getResources().getDrawable(iconNormal);
            imageView.setTextColor(context.getResources().getColor(R.color.color999999));
        }
        img.setBounds( 0, 0, img .getMinimumWidth(), img .getMinimumHeight());
        imageView.setCompoundDrawables(null, img, null, null);
    }

    /**
     * Styles each solved option from its tag and shows the note box only for unsolved; hiding it
     * is left to initTagSolve.
     */
    private void setSelectSolve(){
        if ((boolean)dialog_evaluate_cs_solve.getTag()){
            dialog_evaluate_cs_solve.setTextColor(context.getResources().getColor(R.color.colorE60F0F));
            dialog_evaluate_cs_solve.setBackground(context.getResources().getDrawable(R.drawable.style_ffeeee_round8));
        }else {
            dialog_evaluate_cs_solve.setTextColor(context.getResources().getColor(R.color.color999999));
            dialog_evaluate_cs_solve.setBackground(context.getResources().getDrawable(R.drawable.style_f7f7f7_round8_new));
        }

        if ((boolean)dialog_evaluate_cs_unsolved.getTag()){
            dialog_evaluate_cs_input_layout.setVisibility(View.VISIBLE);
            dialog_evaluate_cs_unsolved.setTextColor(context.getResources().getColor(R.color.colorE60F0F));
            dialog_evaluate_cs_unsolved.setBackground(context.getResources().getDrawable(R.drawable.style_ffeeee_round8));
        }else {
            dialog_evaluate_cs_unsolved.setTextColor(context.getResources().getColor(R.color.color999999));
            dialog_evaluate_cs_unsolved.setBackground(context.getResources().getDrawable(R.drawable.style_f7f7f7_round8_new));
        }

        setBtn();
    }

    /**
     * Enables submit once either a level or a solved choice exists; the disabled state uses a
     * different background while the text stays white.
     */
    private void setBtn(){
        if (StringUtils.isEmpty(evaluate) && StringUtils.isEmpty(solve)){
            dialog_evaluate_cs_submit.setBackground(context.getResources().getDrawable(R.drawable.style_e60f0f_40_round12));
            dialog_evaluate_cs_submit.setTextColor(context.getResources().getColor(R.color.colorFFFFFF));
            dialog_evaluate_cs_submit.setEnabled(false);
        }else {
            dialog_evaluate_cs_submit.setBackground(context.getResources().getDrawable(R.drawable.style_e60f0f_round12));
            dialog_evaluate_cs_submit.setTextColor(context.getResources().getColor(R.color.colorFFFFFF));
            dialog_evaluate_cs_submit.setEnabled(true);
        }
    }
}
