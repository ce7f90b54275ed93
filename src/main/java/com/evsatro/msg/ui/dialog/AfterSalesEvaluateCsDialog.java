/*
 * Shows a bottom-sheet dialog that collects a customer's rating of after-sales service on a work
 * order and posts it. Choosing one of five ratings loads the matching option group from the
 * EvaluationEntity config. That group's tags appear in a two-column grid and can be toggled one by
 * one or all at once, and the solved/unsolved buttons record an answer that must be given before
 * sending. The options list carries the selection state read by both the grid and submit, and
 * optionGroupId stays -1 until a rating is picked. After a successful post the form is swapped for
 * a result view that counts down and then closes the dialog.
 */
package com.evsatro.msg.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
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
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.ConvertUtils;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.msg.R;
import com.evsatro.msg.base.MsgApiService;
import com.evsatro.msg.entity.EvaluationEntity;
import com.evsatro.msg.ui.adapter.EvaluationTagsAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Handles every tappable control itself through onClick, dispatching on the view id.
 */
public class AfterSalesEvaluateCsDialog extends Dialog implements View.OnClickListener {
    private String title;
    /**
     * Only compared in setBtn, where together with evaluate it decides whether the submit button
     * is enabled.
     */
    private String solve = "";
    /**
     * Chosen rating as a string from "1" to "5"; stays empty until a rating view is tapped.
     */
    private String evaluate = "";
    /**
     * Id of the option group for the chosen rating; -1 means none is chosen, and submit then
     * returns without sending.
     */
    private int optionGroupId = -1;
    /**
     * Seconds left on the countdown shown after submit; starts at 3, is lowered on each tick and
     * drawn by setText.
     */
    private int mCount = 3;
    private final Context context;
    private TextView dialog_evaluate_cs_title;
    private TextView evaluation_tag_title;

    private TextView dialog_evaluate_cs_submit;
    private TextView dialog_evaluate_cs_1;
    private TextView dialog_evaluate_cs_2;
    private TextView dialog_evaluate_cs_3;
    private TextView dialog_evaluate_cs_4;
    private TextView dialog_evaluate_cs_5;
    private EditText dialog_evaluate_cs_input;
    private TextView dialog_evaluate_cs_input_count;
    private LinearLayout dialog_one_click_full_like;
    private LinearLayout dialog_evaluate_cs_content_layout;
    private LinearLayout dialog_order_question_result_layout;
    private LinearLayout dialog_linear_solve;
    private TextView dialog_order_question_close_time;
    private TextView dialog_evaluate_cs_close_time;
    private TextView dialog_btn_solve;
    private TextView dialog_btn_no_solve;
    /**
     * 是否一键全选标签
     */
    private boolean isSelect;
    private RelativeLayout dialog_father_rela;
    private RecyclerView recycler_evaluation;
    private ImageView dialog_one_click_full_like_img;
    private EvaluationTagsAdapter evaluationTagsAdapter;
    private RelativeLayout dialog_evaluate_cs_input_layout;
    private CountDownTimer countDownTimer;
    private EvaluationEntity entity;
    private String workOrderNo;
    /**
     * Value sent as hasSolve; it only counts once intHasSolve shows an answer was given.
     */
    private boolean hasSolve;
    /**
     * -1 until the user answers, 1 after solved, 2 after not solved; submit refuses to send while
     * it is -1.
     */
    private int intHasSolve=-1;
    /**
     * Options of the current group; their select flags are flipped in place by the grid and
     * one-click handlers, and submit reads them to build optionIds.
     */
    List<EvaluationEntity.Options> options;



    public AfterSalesEvaluateCsDialog(@NonNull Context context, EvaluationEntity entity, String workOrderNo) {
        super(context, R.style.DialogStyle);
        this.context = context;
        this.entity = entity;
        this.workOrderNo = workOrderNo;
        // Preloads the first group's options so the tag grid has data before any rating is chosen,
        // while optionGroupId is left at -1.
        if (entity!=null&&entity.getEvaluationConfig()!=null&&CollectionUtil.isNotEmpty(entity.getEvaluationConfig().getOptionGroups())){
            options = entity.getEvaluationConfig().getOptionGroups().get(0).getOptions();
        }

    }

    /**
     * Read only in onCreate, so it must be called before the dialog is first shown to appear as
     * the heading.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_after_sales_evaluate_cs);
        Window window = getWindow();
        // Anchors the dialog to the bottom of the screen at full width with the picker animation.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.PickerAnim);
        // Neither back nor an outside tap closes it; only the close view, or the countdown after a
        // submit, dismisses it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        findViewById(R.id.dialog_evaluate_cs_close).setOnClickListener(view -> dismiss());
        dialog_evaluate_cs_content_layout = findViewById(R.id.dialog_evaluate_cs_content_layout);
        dialog_order_question_result_layout = findViewById(R.id.dialog_order_question_result_layout);
        dialog_evaluate_cs_close_time = findViewById(R.id.dialog_evaluate_cs_close_time);
        dialog_evaluate_cs_title = findViewById(R.id.dialog_evaluate_cs_title);
        evaluation_tag_title = findViewById(R.id.evaluation_tag_title);
        dialog_evaluate_cs_1 = findViewById(R.id.dialog_evaluate_cs_1);
        dialog_evaluate_cs_2 = findViewById(R.id.dialog_evaluate_cs_2);
        dialog_evaluate_cs_3 = findViewById(R.id.dialog_evaluate_cs_3);
        dialog_evaluate_cs_4 = findViewById(R.id.dialog_evaluate_cs_4);
        dialog_evaluate_cs_5 = findViewById(R.id.dialog_evaluate_cs_5);
        dialog_evaluate_cs_input_layout = findViewById(R.id.dialog_evaluate_cs_input_layout);
        dialog_evaluate_cs_input = findViewById(R.id.dialog_evaluate_cs_input);
        dialog_evaluate_cs_input_count = findViewById(R.id.dialog_evaluate_cs_input_count);
        dialog_one_click_full_like = findViewById(R.id.dialog_one_click_full_like);
        dialog_order_question_close_time = findViewById(R.id.dialog_order_question_close_time);
        dialog_evaluate_cs_submit = findViewById(R.id.dialog_evaluate_cs_submit);
        recycler_evaluation = findViewById(R.id.recycler_evaluation);
        dialog_one_click_full_like_img = findViewById(R.id.dialog_one_click_full_like_img);
        dialog_father_rela = findViewById(R.id.dialog_father_rela);
        dialog_btn_solve = findViewById(R.id.dialog_btn_solve);
        dialog_btn_no_solve = findViewById(R.id.dialog_btn_no_solve);
        dialog_linear_solve = findViewById(R.id.dialog_linear_solve);
        dialog_evaluate_cs_title.setText(title);

        evaluationTagsAdapter = new EvaluationTagsAdapter();
        // Lays the tags out in two columns with 11dp spacing between cells.
        recycler_evaluation.setLayoutManager(new GridLayoutManager(context, 2));
        GridSpacingItemDecoration gridSpacingItemDecoration = new GridSpacingItemDecoration(2, ConvertUtils.dp2px(11), false);
        recycler_evaluation.addItemDecoration(gridSpacingItemDecoration);
        recycler_evaluation.setAdapter(evaluationTagsAdapter);
        evaluationTagsAdapter.setData(options);
        evaluationTagsAdapter.setOnItemClickListener((options, position) -> {
            // Flips only the tapped tag in the field list that was handed to the adapter.
            for (int i = 0; i < this.options.size(); i++) {
                if (i == position) {
                    this.options.get(i).setSelect(!this.options.get(i).isSelect());
                }
            }
            // 全部选中时点亮一键全选按钮
            int resId = com.evsatro.res.R.mipmap.icon_radio_red;
            // An empty list leaves the icon red. isSelect is not changed here, so the next
            // one-click tap still flips from its own last value.
            for (EvaluationEntity.Options option : this.options) {
                if (!option.isSelect()) {
                    resId = com.evsatro.res.R.mipmap.icon_radio_grey;
                    break;
                }
            }
            dialog_one_click_full_like_img.setBackgroundResource(resId);
            evaluationTagsAdapter.notifyDataSetChanged();
        });
        dialog_evaluate_cs_1.setOnClickListener(this);
        dialog_evaluate_cs_2.setOnClickListener(this);
        dialog_evaluate_cs_3.setOnClickListener(this);
        dialog_evaluate_cs_4.setOnClickListener(this);
        dialog_evaluate_cs_5.setOnClickListener(this);
        dialog_one_click_full_like.setOnClickListener(this);
        dialog_btn_solve.setOnClickListener(this);
        dialog_btn_no_solve.setOnClickListener(this);
        // Starts grey because no tag is selected when the dialog opens.
        dialog_one_click_full_like_img.setBackgroundResource(com.evsatro.res.R.mipmap.icon_radio_grey);

        // initTagEvaluate must run before setSelectEvaluate: it gives every rating view a Boolean
        // tag, which setIconAndColor unboxes.
        initTagEvaluate();
        setSelectEvaluate();
        dialog_evaluate_cs_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the live length over 500; for example, 12 characters read "12/500".
                dialog_evaluate_cs_input_count.setText(s.length() + "/500");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        findViewById(R.id.dialog_evaluate_cs_submit).setOnClickListener(this);
    }


    /**
     * Clears all five rating tags to false. It shows the tag area's parent only if the one-click
     * row or the grid is visible; on open, those states come from the layout itself.
     */
    private void initTagEvaluate() {
        dialog_evaluate_cs_1.setTag(false);
        dialog_evaluate_cs_2.setTag(false);
        dialog_evaluate_cs_3.setTag(false);
        dialog_evaluate_cs_4.setTag(false);
        dialog_evaluate_cs_5.setTag(false);
        if (dialog_one_click_full_like.getVisibility() == View.GONE && recycler_evaluation.getVisibility() == View.GONE) {
            dialog_father_rela.setVisibility(View.GONE);
        } else {
            dialog_father_rela.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Reveals the comment box, tag title, grid and one-click row. onClick calls it before
     * initTagEvaluate so that the parent visibility check sees them as visible.
     */
    private void initTagSolve() {

        dialog_evaluate_cs_input_layout.setVisibility(View.VISIBLE);
        evaluation_tag_title.setVisibility(View.VISIBLE);
        recycler_evaluation.setVisibility(View.VISIBLE);
        dialog_one_click_full_like.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Each rating runs the same steps in order: show the form parts, clear all tags, mark the
        // tapped one, repaint icons and the submit button, load the group at rating minus one,
        // then set every tag to unselected.
        if (v.getId() == R.id.dialog_evaluate_cs_1) {
            evaluate = "1";
            initTagSolve();
            initTagEvaluate();
            dialog_evaluate_cs_1.setTag(true);
            setSelectEvaluate();
            setSelectEvaluateData(0);
            // Ratings 1 to 3 hide the one-click select-all row, while 4 and 5 show it; the tag
            // reset that follows runs either way.
            dialog_one_click_full_like.setVisibility(View.GONE);
            isSelect=false;
            setTagViewStatus();
        } else if (v.getId() == R.id.dialog_evaluate_cs_2) {
            evaluate = "2";
            initTagSolve();
            initTagEvaluate();
            dialog_evaluate_cs_2.setTag(true);
            setSelectEvaluate();
            setSelectEvaluateData(1);
            dialog_one_click_full_like.setVisibility(View.GONE);
            isSelect=false;

            setTagViewStatus();
        } else if (v.getId() == R.id.dialog_evaluate_cs_3) {
            evaluate = "3";
            initTagSolve();
            initTagEvaluate();
            dialog_evaluate_cs_3.setTag(true);
            setSelectEvaluate();
            setSelectEvaluateData(2);
            dialog_one_click_full_like.setVisibility(View.GONE);
            isSelect=false;

            setTagViewStatus();
        } else if (v.getId() == R.id.dialog_evaluate_cs_4) {
            evaluate = "4";
            initTagSolve();
            initTagEvaluate();
            dialog_evaluate_cs_4.setTag(true);
            setSelectEvaluate();
            setSelectEvaluateData(3);
            dialog_one_click_full_like.setVisibility(View.VISIBLE);
            isSelect=false;

            setTagViewStatus();

        } else if (v.getId() == R.id.dialog_evaluate_cs_5) {
            evaluate = "5";
            initTagSolve();
            initTagEvaluate();
            dialog_evaluate_cs_5.setTag(true);
            setSelectEvaluate();
            setSelectEvaluateData(4);
            dialog_one_click_full_like.setVisibility(View.VISIBLE);
            isSelect=false;

            setTagViewStatus();
        } else if (v.getId() == R.id.dialog_evaluate_cs_submit) {
            submit();
        }
        /*点击一键全选*/
        else if (v.getId() == R.id.dialog_one_click_full_like) {
            // Toggles between all tags selected and none selected; setTagViewStatus repaints the
            // icon and the list.
            isSelect= !isSelect;
            setTagViewStatus();
        }else if (v.getId()==R.id.dialog_btn_solve){
            // hasSolve is what gets sent, and intHasSolve records that a choice was made. The
            // chosen button is painted red and the other grey.
            hasSolve=true;
            intHasSolve=1;
            dialog_btn_solve.setBackgroundResource(R.drawable.style_ffeeee_round8);
            dialog_btn_no_solve.setBackgroundResource(R.drawable.style_f7f7f7_round8_new);
            dialog_btn_solve.setTextColor(Color.parseColor("#E60F0F"));
            dialog_btn_no_solve.setTextColor(Color.parseColor("#333333"));
        }else if (v.getId()==R.id.dialog_btn_no_solve){
            hasSolve=false;
            intHasSolve=2;
            dialog_btn_no_solve.setBackgroundResource(R.drawable.style_ffeeee_round8);
            dialog_btn_solve.setBackgroundResource(R.drawable.style_f7f7f7_round8_new);
            dialog_btn_no_solve.setTextColor(Color.parseColor("#E60F0F"));
            dialog_btn_solve.setTextColor(Color.parseColor("#333333"));
        }
    }

    /**
     * Makes the icon and every option's select flag follow isSelect, so a false value also clears
     * any tags picked by hand.
     */
    private void setTagViewStatus() {
        if (isSelect){
            dialog_one_click_full_like_img.setBackgroundResource(com.evsatro.res.R.mipmap.icon_radio_red);
        }else {
            dialog_one_click_full_like_img.setBackgroundResource(com.evsatro.res.R.mipmap.icon_radio_grey);
        }
        for (int i=0;options!=null&&i<options.size();i++){
            if (isSelect){
                options.get(i).setSelect(true);
            }else {
                options.get(i).setSelect(false);
            }
        }
        evaluationTagsAdapter.notifyDataSetChanged();
    }

    private void submit() {
        // With no rating chosen yet (optionGroupId -1) or no work order number, it returns without
        // any message.
        if (StringUtils.isEmpty(workOrderNo) || optionGroupId == -1) {
            return;
        }
        if (intHasSolve==-1){
            Toaster.show("请选择问题是否已解决");
            return;
        }
        Loading.showLoading(context);
        Map<String, Object> params = new HashMap<>();
        params.put("workOrderNo", workOrderNo);
        params.put("optionGroupId", optionGroupId);
        params.put("hasSolve", hasSolve);
        // The comment text is sent only when the box is non-empty.
        if (StringUtils.isNotEmpty(dialog_evaluate_cs_input.getText().toString())) {
            params.put("text", dialog_evaluate_cs_input.getText().toString());
        }
        // Collects the ids of the currently selected tags; for example, tags 7 and 9 selected give
        // [7, 9], and none selected sends an empty list.
        List<Integer> optionIds = new ArrayList<>();
        for (EvaluationEntity.Options options : this.options) {
            if (options.isSelect()) {
                optionIds.add(options.getId());
            }
        }
        params.put("optionIds", optionIds);
        // Binds the request to the context's lifecycle and runs it through the shared scheduler
        // and exception transformers.
        RetrofitClient.getInstance().create(MsgApiService.class).serviceEvaluationCommit(params)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer()).subscribe(new ApiDisposableObserver() {
            @Override
            public void onResult(Object data) {
                Loading.stopLoading();
                submitSuccess();
            }
        });
    }

    /**
     * Swaps the form for the result view and hides the heading and solve buttons, then closes the
     * dialog after the countdown.
     */
    private void submitSuccess() {
        dialog_evaluate_cs_content_layout.setVisibility(View.GONE);
        dialog_order_question_result_layout.setVisibility(View.VISIBLE);
        dialog_linear_solve.setVisibility(View.GONE);
        dialog_evaluate_cs_title.setVisibility(View.INVISIBLE);
        setText();
        // Total length is mCount*1000 ms, which is 3000 ms with the default of 3, ticking every
        // second; each tick lowers mCount and redraws the text.
        countDownTimer = new CountDownTimer(mCount * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mCount--;
                setText();
            }

            @Override
            public void onFinish() {
                // The last tick can be skipped with mCount still above zero, so the dialog is
                // dismissed here whatever mCount is.
                dismiss();
            }
        };
        countDownTimer.start();
    }

    private void setText() {
        // The styled prefix is the bracketed count; for example, "(3)" has length 3, so characters
        // 0 to 3 turn red without an underline, and the empty onClick means the span only styles
        // the text.
        String text = "(" + mCount + ") 秒后  自动关闭";
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(text);
        String clickText = "(" + mCount + ")";
        int endIndex = clickText.length();
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {

            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(context.getResources().getColor(com.evsatro.base.R.color.colorE60F0F));
                ds.setUnderlineText(false);
            }
        }, 0, endIndex, 0);
        // LinkMovementMethod is needed for a ClickableSpan in this TextView to receive taps.
        dialog_order_question_close_time.setMovementMethod(LinkMovementMethod.getInstance());
        dialog_order_question_close_time.setText(builder, TextView.BufferType.SPANNABLE);
    }

    /**
     * Repaints all five rating views from their tags, then refreshes the submit button.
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
     * The index is used as given, so the config needs an option group at each rating's index from
     * 0 to 4. It swaps options to that group, records its id for submit, and sets the tag title
     * and input hint, with a default hint when textTip is empty.
     */
    private void setSelectEvaluateData(int index) {
        if (entity == null || entity.getEvaluationConfig() == null || !CollectionUtil.isNotEmpty(entity.getEvaluationConfig().getOptionGroups())) {
            return;
        }
        options = entity.getEvaluationConfig().getOptionGroups().get(index).getOptions();
        optionGroupId = entity.getEvaluationConfig().getOptionGroups().get(index).getId();
        evaluation_tag_title.setText(entity.getEvaluationConfig().getOptionGroups().get(index).getDescription());
        dialog_evaluate_cs_input.setHint(StringUtils.isNotEmpty(entity.getEvaluationConfig().getOptionGroups().get(index).getTextTip()) ?
                entity.getEvaluationConfig().getOptionGroups().get(index).getTextTip() : "请输入未解决的问题");
        evaluationTagsAdapter.setData(options);
    }

    private void setIconAndColor(TextView view, int iconCId, int iconUId) {
        Drawable drawable;
        // The cast expects a Boolean tag, as set by initTagEvaluate. A true tag gets the checked
        // icon with red text, and false gets the normal icon with grey text.
        if ((boolean) view.getTag()) {
            drawable = context.getResources().getDrawable(iconCId);
            view.setTextColor(context.getResources().getColor(R.color.colorE60F0F));
        } else {
            drawable = context.getResources().getDrawable(iconUId);
            view.setTextColor(context.getResources().getColor(R.color.color999999));
        }
        // setCompoundDrawables draws using the drawable's own bounds, so they are set to its
        // minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        view.setCompoundDrawables(null, drawable, null, null);
    }

    private void setBtn() {
        // The button stays disabled with the faded background while both evaluate and solve are
        // empty. Once a rating sets evaluate, the next repaint makes it solid and enabled.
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


}
