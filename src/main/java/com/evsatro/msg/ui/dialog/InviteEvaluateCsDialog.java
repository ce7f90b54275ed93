/*
 * A bottom-anchored dialog that the user can only close with its close button or by the timer
 * after a successful submit; it rates a customer-service conversation on five levels, shows
 * selectable tags and a text box, posts the result to the server, then shows a countdown that
 * closes it. A tap on a rating fills the shared options list, which the grid adapter also shows,
 * and stores the level in evaluate; the one-click row and the tag taps set the selected flag of
 * every option, and submit reads those flags. onCreate must give all five rating views a Boolean
 * tag before the first repaint reads them.
 */
package com.evsatro.msg.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.utils.ClickEventTracker;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.ConvertUtils;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.msg.R;
import com.evsatro.msg.base.MsgApiService;
import com.evsatro.msg.entity.EvaluationEntity;
import com.evsatro.msg.ui.adapter.EvaluationTagsAdapter;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 对客服进行评价
 */
public class InviteEvaluateCsDialog extends Dialog implements View.OnClickListener {
    private Context context;

    private static final String[] OPTION_NAMES_NEGATIVE = {"态度差", "效率低", "业务不熟练", "产品功能不友好", "平台政策不友好", "问题未解决"};

    private static final String[] OPTION_NAMES_POSITIVE = {"态度友好", "处理快速", "专业能力强", "有责任心"};
    /**
     * Owned here and handed to the adapter by loadLabelData; its items' selected flags are what
     * submit sends, so the list and the adapter must stay the same instance.
     */
    List<EvaluationEntity.Options> options = new ArrayList<>();
    /**
     * evaluate is "" until a rating is tapped, then "1" to "5"; setBtn and submit treat evaluate
     * and solve both empty as nothing chosen.
     */
    private String targetId, evaluate = "", solve = "";
    private TextView dialog_evaluate_cs_close_time;
    private TextView dialog_evaluate_cs_title;
    private TextView dialog_evaluate_cs_1;
    private TextView dialog_evaluate_cs_2;
    private TextView dialog_evaluate_cs_3;
    private TextView dialog_evaluate_cs_4;
    private TextView dialog_evaluate_cs_5;
    private RelativeLayout dialog_evaluate_cs_input_layout;
    private EditText dialog_evaluate_cs_input;
    private TextView dialog_evaluate_cs_input_count;
    private TextView dialog_order_question_close_time;
    private TextView dialog_evaluate_cs_submit;
    private LinearLayout dialog_evaluate_cs_content_layout;
    private LinearLayout dialog_order_question_result_layout;
    private CountDownTimer countDownTimer;

    /**
     * Seconds shown in the closing countdown; each timer tick lowers it, and submitSuccess uses
     * its value to set the timer length.
     */
    private int mCount = 3;
    private TextView evaluation_tag_title;
    private RecyclerView recycler_evaluation;
    private ImageView dialog_one_click_full_like_img;
    private LinearLayout dialog_one_click_full_like;
    private EvaluationTagsAdapter evaluationTagsAdapter;
    private RelativeLayout dialog_father_rela;
    /**
     * true 是一键全赞  false不是
     */
    private boolean isSelect;
    /**
     * 会话类型
     */
    private Conversation.ConversationType conversationType;

    /**
     * targetId is sent as csId, as groupId for group conversations, and as staffId in the tracking
     * event.
     */
    public InviteEvaluateCsDialog(@NonNull Context context, String targetId, Conversation.ConversationType conversationType) {
        super(context, R.style.DialogStyle);
        this.context = context;
        this.targetId = targetId;
        this.conversationType = conversationType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_invite_evaluate_cs);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.PickerAnim);
        // With both flags off, neither the back key nor a touch outside closes the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        // Closing here drops any rating or text without sending it.
        findViewById(R.id.dialog_evaluate_cs_close).setOnClickListener(view -> {
            dismiss();
        });

        dialog_evaluate_cs_content_layout = this.findViewById(R.id.dialog_evaluate_cs_content_layout);
        dialog_order_question_result_layout = this.findViewById(R.id.dialog_order_question_result_layout);
        dialog_evaluate_cs_close_time = this.findViewById(R.id.dialog_evaluate_cs_close_time);
        dialog_evaluate_cs_title = this.findViewById(R.id.dialog_evaluate_cs_title);
        evaluation_tag_title = this.findViewById(R.id.evaluation_tag_title);
        dialog_evaluate_cs_1 = this.findViewById(R.id.dialog_evaluate_cs_1);
        dialog_evaluate_cs_2 = this.findViewById(R.id.dialog_evaluate_cs_2);
        dialog_evaluate_cs_3 = this.findViewById(R.id.dialog_evaluate_cs_3);
        dialog_evaluate_cs_4 = this.findViewById(R.id.dialog_evaluate_cs_4);
        dialog_evaluate_cs_5 = this.findViewById(R.id.dialog_evaluate_cs_5);
        dialog_evaluate_cs_input_layout = this.findViewById(R.id.dialog_evaluate_cs_input_layout);
        dialog_evaluate_cs_input = this.findViewById(R.id.dialog_evaluate_cs_input);
        dialog_evaluate_cs_input_count = this.findViewById(R.id.dialog_evaluate_cs_input_count);
        dialog_one_click_full_like = this.findViewById(R.id.dialog_one_click_full_like);
        dialog_order_question_close_time = this.findViewById(R.id.dialog_order_question_close_time);
        dialog_evaluate_cs_submit = this.findViewById(R.id.dialog_evaluate_cs_submit);
        recycler_evaluation=this.findViewById(R.id.recycler_evaluation);
        dialog_one_click_full_like_img=this.findViewById(R.id.dialog_one_click_full_like_img);
        dialog_father_rela=this.findViewById(R.id.dialog_father_rela);
        evaluationTagsAdapter = new EvaluationTagsAdapter();
        // Tags are laid out in two columns with 12dp gaps.
        recycler_evaluation.setLayoutManager(new GridLayoutManager(context, 2));
        GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(2, ConvertUtils.dp2px(12f), false);
        recycler_evaluation.addItemDecoration(itemDecoration);
        recycler_evaluation.setAdapter(evaluationTagsAdapter);
        // Toggles only the tapped option, then turns the one-click icon red only if every option
        // is now selected. For example, with the four positive tags and three already selected,
        // tapping the fourth makes all four selected, so the icon turns red and isSelect becomes
        // true.
        evaluationTagsAdapter.setOnItemClickListener(((data, position) -> {
            for (int i=0;i<options.size();i++){
                if (i== position){
                    options.get(i).setSelect(!options.get(i).isSelect());
                }
            }
            int npos=com.evsatro.res.R.mipmap.icon_radio_red;
            for ( int i = 0; i <options.size()  ; i++) {
                if (!options.get(i).isSelect()){
                    npos=com.evsatro.res.R.mipmap.icon_radio_grey;
                    break;
                }
            }
            dialog_one_click_full_like_img.setBackgroundResource(npos);
            isSelect = npos == com.evsatro.res.R.mipmap.icon_radio_red;
            evaluationTagsAdapter.notifyDataSetChanged();

        }));
        //设置点击事件
        dialog_evaluate_cs_1.setOnClickListener(this);
        dialog_evaluate_cs_2.setOnClickListener(this);
        dialog_evaluate_cs_3.setOnClickListener(this);
        dialog_evaluate_cs_4.setOnClickListener(this);
        dialog_evaluate_cs_5.setOnClickListener(this);
        dialog_one_click_full_like.setOnClickListener(this);
        // Starts grey because no option is selected yet.
        dialog_one_click_full_like_img.setBackgroundResource(com.evsatro.res.R.mipmap.icon_radio_grey);
        // The five tags must be set to false before setSelectEvaluate runs, because
        // setIconAndColor casts each tag to boolean and a null tag would throw on unboxing.
        initTagEvaluate();
        setSelectEvaluate();
        dialog_evaluate_cs_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Shows the current length against 500, for example "12/500" after twelve
                // characters.
                dialog_evaluate_cs_input_count.setText(charSequence.length() + "/500");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        this.findViewById(R.id.dialog_evaluate_cs_submit).setOnClickListener(this);


    }

    /**
     * 加载标签数据
     * @param type
     */
    private void loadLabelData(int type) {
        // Clearing first makes a new rating replace the tag list instead of adding to it; new
        // Options objects also mean no earlier selection carries over.
        options.clear();
        String[] labels;
        // Levels 1 to 3 get the six negative tags; any other value gets the four positive tags.
        switch (type) {
            case 1:
            case 2:
            case 3:
                labels = OPTION_NAMES_NEGATIVE;
                break;
            default:
                labels = OPTION_NAMES_POSITIVE;
                break;
        }

        for (String title : labels) {
            EvaluationEntity.Options options=new EvaluationEntity.Options();
            options.setName(title);
            this.options.add(options);
        }
        // The adapter gets the same list object, so later flag changes only need
        // notifyDataSetChanged.
        evaluationTagsAdapter.setData(this.options);
        setViewDisplay(type);
    }

    /**
     * 设置 视图状态
     * @param type
     */
    private void setViewDisplay(int type) {
        // The title and the one-click row depend on whether the level is negative (1 to 3) or not.
        switch (type) {
            case 1:
            case 2:
            case 3:
                //太糟糕了
                evaluation_tag_title.setText("\"太糟糕了!我要吐槽\"");
                dialog_one_click_full_like.setVisibility(View.GONE);
                break;
            default:
                evaluation_tag_title.setText("\"太棒啦!我想夸夸\"");
                dialog_one_click_full_like.setVisibility(View.VISIBLE);
                break;
        }

        // The hint is set only for levels 1 to 5; any other value leaves the previous hint.
        switch (type) {
            case 1:
            case 2:
                dialog_evaluate_cs_input.setHint("请详细描述您遇到的问题");
                break;
            case 3:
                dialog_evaluate_cs_input.setHint("您的建议是我们进步的方向");
                break;
            case 4:
            case 5:
                dialog_evaluate_cs_input.setHint("走心的好评会传达给客服哦~");
                break;
        }
    }

    /**
     * 初始化标签状态
     */
    private void initTagEvaluate(){
        dialog_evaluate_cs_1.setTag(false);
        dialog_evaluate_cs_2.setTag(false);
        dialog_evaluate_cs_3.setTag(false);
        dialog_evaluate_cs_4.setTag(false);
        dialog_evaluate_cs_5.setTag(false);
        // The outer tag area is hidden only when both the one-click row and the tag grid are GONE.
        // After a rating tap, initTagSolve has already made the grid visible, so the area is
        // shown.
        if (dialog_one_click_full_like.getVisibility()==View.GONE&&recycler_evaluation.getVisibility()==View.GONE){
            dialog_father_rela.setVisibility(View.GONE);
        }else {
            dialog_father_rela.setVisibility(View.VISIBLE);
        }
    }
    /**
     * 初始化一级标签状态
     */
    private void initTagSolve(){
        // Reveals the text box, tag title, grid and one-click row once a level is picked; onClick
        // hides the one-click row again for levels 1 to 3.
        dialog_evaluate_cs_input_layout.setVisibility(View.VISIBLE);
        evaluation_tag_title.setVisibility(View.VISIBLE);
        recycler_evaluation.setVisibility(View.VISIBLE);
        dialog_one_click_full_like.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Each rating branch runs in this order: load tags, record the level, show the input area,
        // reset all five tags to false, mark the tapped one, repaint the icons and submit button,
        // and then clear every tag selection. The one-click row is set again after initTagSolve
        // because that call always makes it visible.
        if (v.getId() == R.id.dialog_evaluate_cs_1) {
            loadLabelData(1);
            evaluate = "1";
            initTagSolve();
            initTagEvaluate();
            dialog_evaluate_cs_1.setTag(true);
            setSelectEvaluate();
            dialog_one_click_full_like.setVisibility(View.GONE);
            isSelect=false;
            setTagViewStatus();
        } else if (v.getId() == R.id.dialog_evaluate_cs_2) {
            loadLabelData(2);
            evaluate = "2";
            initTagSolve();
            initTagEvaluate();
            dialog_evaluate_cs_2.setTag(true);
            setSelectEvaluate();
            dialog_one_click_full_like.setVisibility(View.GONE);
            isSelect=false;
            setTagViewStatus();
        } else if (v.getId() == R.id.dialog_evaluate_cs_3) {
            loadLabelData(3);
            evaluate = "3";
            initTagSolve();
            initTagEvaluate();
            dialog_evaluate_cs_3.setTag(true);
            setSelectEvaluate();
            dialog_one_click_full_like.setVisibility(View.GONE);
            isSelect=false;
            setTagViewStatus();
        } else if (v.getId() == R.id.dialog_evaluate_cs_4) {
            loadLabelData(4);
            evaluate = "4";
            initTagSolve();
            initTagEvaluate();
            dialog_evaluate_cs_4.setTag(true);
            setSelectEvaluate();
            dialog_one_click_full_like.setVisibility(View.VISIBLE);
            isSelect=false;
            setTagViewStatus();
        } else if (v.getId() == R.id.dialog_evaluate_cs_5) {
            loadLabelData(5);
            evaluate = "5";
            initTagSolve();
            initTagEvaluate();
            dialog_evaluate_cs_5.setTag(true);
            setSelectEvaluate();
            dialog_one_click_full_like.setVisibility(View.VISIBLE);
            isSelect=false;
            setTagViewStatus();
        } else if (v.getId() == R.id.dialog_evaluate_cs_submit) {
            submit();
        } else if (v.getId() == R.id.dialog_one_click_full_like) {
            // The one-click row is GONE for levels 1 to 3, so this toggle is reached only on a
            // positive rating; it selects or clears every tag at once.
            isSelect=!isSelect;
            setTagViewStatus();
        }
    }

    /**
     * 设置标签状态
     */
    private void setTagViewStatus(){
        // Sets the icon and every option's selected flag from isSelect, so the grid and the
        // one-click row agree.
        if (isSelect){
            dialog_one_click_full_like_img.setBackgroundResource(com.evsatro.res.R.mipmap.icon_radio_red);
        }else {
            dialog_one_click_full_like_img.setBackgroundResource(com.evsatro.res.R.mipmap.icon_radio_grey);
        }
        for (int c=0;c<options.size();c++){
            if (isSelect){
                options.get(c).setSelect(true);
            }else {
                options.get(c).setSelect(false);
            }
        }
        evaluationTagsAdapter.notifyDataSetChanged();

    }

    private void submit() {
        Loading.showLoading(context);
        // Nothing is sent when neither evaluate nor solve is set; setBtn also keeps the button
        // disabled in that state.
        if (StringUtils.isEmpty(evaluate) && StringUtils.isEmpty(solve)) {
            return;
        }

        Map<String, Object> map = new HashMap<>();
        // For a group conversation the same id is sent as both csId and groupId.
        map.put("csId", targetId);
        if (conversationType == Conversation.ConversationType.GROUP) {
            map.put("groupId", targetId);
        }
        if (!StringUtils.isEmpty(evaluate)) {
            // evaluate only ever holds "1" to "5" when set, so parseInt gets a single digit.
            map.put("satisfaction", Integer.parseInt(evaluate));
        }
        if (!StringUtils.isEmpty(solve)) {
            // Only the exact string "false" sends solved=false; any other non-empty value sends
            // true.
            if ("false".equals(solve)) {
                map.put("solved", false);
            } else {
                map.put("solved", true);
            }
        }
        // The text is always sent, as an empty string if nothing was typed.
        map.put("text", dialog_evaluate_cs_input.getText().toString());
        List<String>lowSatisfactionTexts=new ArrayList<>();
        List<String>highSatisfactionTexts=new ArrayList<>();
        // Selected tag names go into the list that matches the level, and the other list is sent
        // empty. For example, a rating of 2 with "态度差" and "效率低" selected sends
        // lowSatisfactionTexts with those two names and an empty highSatisfactionTexts.
        if (evaluate.equals("4")||evaluate.equals("5")){
            for (int i=0;i<options.size();i++){
                if (options.get(i).isSelect()){
                    highSatisfactionTexts.add(options.get(i).getName());
                }
            }
        }
        if (evaluate.equals("1")||evaluate.equals("2")||evaluate.equals("3")){
            for (int i=0;i<options.size();i++){
                if (options.get(i).isSelect()){
                    lowSatisfactionTexts.add(options.get(i).getName());
                }
            }
        }
        map.put("highSatisfactionTexts",highSatisfactionTexts);
        map.put("lowSatisfactionTexts",lowSatisfactionTexts);
        // The request is tied to the context's lifecycle and runs through the shared scheduler and
        // exception transformers; only a successful result stops the loading view, switches to the
        // result screen and records the tracking event.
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
                        click(targetId);
                    }
                });
    }

    //提交成功后
    private void submitSuccess() {
        // Swaps the form for the result screen; INVISIBLE keeps the title's space so the layout
        // does not shift.
        dialog_evaluate_cs_content_layout.setVisibility(View.GONE);
        dialog_order_question_result_layout.setVisibility(View.VISIBLE);
        dialog_evaluate_cs_title.setVisibility(View.INVISIBLE);
        // Shows the starting count right away, before the timer's first tick.
        setText();

        // The total time is mCount seconds with one-second ticks; with mCount at 3 that is 3000
        // ms. Each tick lowers mCount and redraws the countdown text.
        countDownTimer = new CountDownTimer(mCount * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mCount--;
                setText();
            }

            @Override
            public void onFinish() {
                // The dialog closes when the countdown finishes, even if the final tick was skipped.
                mCount = 0;
                if (mCount <= 0) {
                  dismiss();
                }
            }
        };

        // The timer is not cancelled in the shown code, so onFinish can still call dismiss after
        // the user has closed the dialog.
        countDownTimer.start();

    }

    private void setText() {
        // With mCount at 3 this gives "(3) 秒后  自动关闭".
        String str = "(" + mCount + ") 秒后  自动关闭";
        SpannableStringBuilder mSpannableStringBuilder = new SpannableStringBuilder();
        mSpannableStringBuilder.append(str);
        // The span only colours the count red and removes the underline; its click does nothing.
        ClickableSpan spanNo = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(context.getResources().getColor(com.evsatro.base.R.color.colorE60F0F));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {


            }
        };
        int spanStart = 0;

        // The span covers the bracketed count, whose length follows the number of digits: "(3)"
        // gives 3 and "(10)" gives 4.
        int spanEnd = ("(" + mCount + ")").length();
        mSpannableStringBuilder.setSpan(spanNo, spanStart, spanEnd, 0);

        // LinkMovementMethod makes the TextView pass touches to clickable spans; the text is set
        // as SPANNABLE so the span is kept.
        dialog_order_question_close_time.setMovementMethod(LinkMovementMethod.getInstance());
        dialog_order_question_close_time.setText(mSpannableStringBuilder, TextView.BufferType.SPANNABLE);
    }

    /**
     * Repaints all five rating views from their Boolean tags, then refreshes the submit button; it
     * must run after every tag change.
     */
    private void setSelectEvaluate() {
        setIconAndColor(dialog_evaluate_cs_1, R.mipmap.icon_evaluate_1_checked, R.mipmap.icon_evaluate_1_normal);
        setIconAndColor(dialog_evaluate_cs_2, R.mipmap.icon_evaluate_2_checked, R.mipmap.icon_evaluate_2_normal);
        setIconAndColor(dialog_evaluate_cs_3, R.mipmap.icon_evaluate_3_checked, R.mipmap.icon_evaluate_3_normal);
        setIconAndColor(dialog_evaluate_cs_4, R.mipmap.icon_evaluate_4_checked, R.mipmap.icon_evaluate_4_normal);
        setIconAndColor(dialog_evaluate_cs_5, R.mipmap.icon_evaluate_5_checked, R.mipmap.icon_evaluate_5_normal);
        setBtn();
    }

    /**
     * A tag of true gives the checked icon and red text, and false gives the normal icon and grey
     * text. The bounds must be set because setCompoundDrawables draws nothing for a drawable
     * without bounds.
     */
    private void setIconAndColor(TextView tv, int checkId, int normalId) {
        Drawable drawable;
        if ((boolean) tv.getTag()) {
            drawable = context.getResources().getDrawable(checkId);
            tv.setTextColor(context.getResources().getColor(R.color.colorE60F0F));
        } else {
            drawable = context.getResources().getDrawable(normalId);
            tv.setTextColor(context.getResources().getColor(R.color.color999999));
        }
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv.setCompoundDrawables(null, drawable, null, null);
    }

    /**
     * The button stays disabled with the faded background until a rating or solve value exists,
     * and is enabled with the solid background after that; the text stays white in both states.
     */
    private void setBtn() {
        if (StringUtils.isEmpty(evaluate) && StringUtils.isEmpty(solve)) {
            dialog_evaluate_cs_submit.setBackground(context.getResources().getDrawable(R.drawable.style_e60f0f_40_round12));
            dialog_evaluate_cs_submit.setTextColor(context.getResources().getColor(R.color.colorFFFFFF));
            dialog_evaluate_cs_submit.setEnabled(false);
        } else {
            dialog_evaluate_cs_submit.setBackground(context.getResources().getDrawable(R.drawable.style_e60f0f_round12));
            dialog_evaluate_cs_submit.setTextColor(context.getResources().getColor(R.color.colorFFFFFF));
            dialog_evaluate_cs_submit.setEnabled(true);
        }
    }

    /**
     * Records the submit as a tracking event with the staff id and evaluateSource set to 2.
     */
    private void click(String csStaff) {
        HashMap<String, Object> args = new HashMap<>();
        args.put("staffId", csStaff);
        args.put("evaluateSource", 2);
        ClickEventTracker.trackClickEventNew("接待客服评价提交", "Button", "ConversationActivity", args);
    }
}
