/*
 * Shows a read-only bottom dialog for a submitted after-sales evaluation. The constructor takes
 * the answer's option tags from the entity, and onCreate lays them out in a two-column grid.
 * onCreate also fills in the answer's title and text, a rating icon and label picked by the option
 * group id, and a solved or unsolved line with a face icon. Back presses and outside touches are
 * ignored, so the close icon is the only way to dismiss it.
 */
package com.evsatro.msg.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.ConvertUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.msg.R;
import com.evsatro.msg.entity.EvaluationEntity;
import com.evsatro.msg.ui.adapter.EvaluationResultTagsAdapter;

import java.util.List;

public class AfterSalesEvaluateResultDialog extends Dialog{
    private EvaluationEntity entity;
    private Context context;

    /**
     * Options are copied only when the entity, its answer and a non-empty option list are all
     * present; otherwise options stays null and the grid never gets an adapter.
     */
    public AfterSalesEvaluateResultDialog(@NonNull Context context,EvaluationEntity entity) {
        super(context, R.style.DialogStyle);
        this.context = context;
        this.entity = entity;
        if(entity != null && entity.getAnswer() != null){
            if(CollectionUtil.isNotEmpty(this.entity.getAnswer().getOptions())){
                options = this.entity.getAnswer().getOptions();
            }
        }
    }

    private RecyclerView recycler_evaluation;
    private EvaluationResultTagsAdapter evaluationResultTagsAdapter;
    /**
     * Set only by the constructor and read once in onCreate, so later changes to the entity's
     * options are not shown.
     */
    List<EvaluationEntity.Options> options;

    private TextView tv_title,tv_content,tv_evaluation,tv_hasSolve;
    private ImageView iv_icon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_after_sales_evaluate_result);
        Window window = getWindow();
        // Docks the dialog to the bottom edge at full screen width, with the height left to the
        // layout.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
        window.setWindowAnimations(R.style.PickerAnim);

        // Both flags are off, so the listener on iv_cancel is the only path to dismiss().
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        recycler_evaluation = findViewById(R.id.recycler_evaluation);
        tv_hasSolve = findViewById(R.id.tv_hasSolve);
        evaluationResultTagsAdapter = new EvaluationResultTagsAdapter();
        recycler_evaluation.setLayoutManager(new GridLayoutManager(context, 2));
        // The gap is 11dp converted to pixels for the current screen density.
        GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(2, ConvertUtils.dp2px(11), false);
        recycler_evaluation.addItemDecoration(itemDecoration);
        // With no options the adapter is never attached, so the grid stays empty instead of
        // showing stale rows.
        if (CollectionUtil.isNotEmpty(options)) {
            evaluationResultTagsAdapter.setData(options);
            recycler_evaluation.setAdapter(evaluationResultTagsAdapter);
        }
        // Every answer-driven view is skipped when the entity or its answer is null, leaving the
        // layout's default content for title, text, rating and tv_hasSolve.
        if(entity != null && entity.getAnswer() != null){
            tv_content = findViewById(R.id.tv_content);
            tv_title =  findViewById(R.id.tv_title);
            // An empty name or text is shown as an empty string.
            tv_title.setText(StringUtils.isNotEmpty(entity.getAnswer().getName())?entity.getAnswer().getName():"");
            tv_content.setText(StringUtils.isNotEmpty(entity.getAnswer().getText())?entity.getAnswer().getText():"");
            iv_icon = findViewById(R.id.iv_icon);
            tv_evaluation = findViewById(R.id.tv_evaluation);
            // Ids 1 to 5 each pick the matching icon_evaluate_N_checked image and a label, from
            // most dissatisfied at 1 to most satisfied at 5; any other id leaves icon and label as
            // the layout sets them.
            if(entity.getAnswer().getOptionGroupId() == 1) {
                iv_icon.setImageResource(R.mipmap.icon_evaluate_1_checked);
                tv_evaluation.setText("非常不满意");
            }else if(entity.getAnswer().getOptionGroupId() == 2) {
                iv_icon.setImageResource(R.mipmap.icon_evaluate_2_checked);
                tv_evaluation.setText("不满意");
            }else if(entity.getAnswer().getOptionGroupId() == 3) {
                iv_icon.setImageResource(R.mipmap.icon_evaluate_3_checked);
                tv_evaluation.setText("一般");
            }else if(entity.getAnswer().getOptionGroupId() == 4) {
                iv_icon.setImageResource(R.mipmap.icon_evaluate_4_checked);
                tv_evaluation.setText("满意");
            }else if(entity.getAnswer().getOptionGroupId() == 5) {
                iv_icon.setImageResource(R.mipmap.icon_evaluate_5_checked);
                tv_evaluation.setText("非常满意");
            }

            Drawable faceDrawable;
            String hasSolveLeft;
            if(entity.isHasSolve()) {
                faceDrawable = context.getResources().getDrawable(R.mipmap.smiling_face_img);
                hasSolveLeft = "问题已解决";
            }else {
                faceDrawable = context.getResources().getDrawable(R.mipmap.wronged_face_img);
                hasSolveLeft = "问题未解决";
            }
            // setCompoundDrawables draws a drawable only inside its bounds, so the minimum size is
            // set first; without it the face would not appear.
            faceDrawable.setBounds(0, 0, faceDrawable.getMinimumWidth(), faceDrawable.getMinimumHeight());
            tv_hasSolve.setCompoundDrawables(faceDrawable, null, null, null);
            tv_hasSolve.setText(hasSolveLeft);
        }
        findViewById(R.id.iv_cancel).setOnClickListener(v -> {
            dismiss();
        });
    }

}
