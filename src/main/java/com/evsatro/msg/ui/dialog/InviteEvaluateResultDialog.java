package com.evsatro.msg.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.msg.R;
import com.evsatro.msg.databinding.DialogAfterSalesEvaluateResultBinding;
import com.evsatro.msg.entity.EvaluateTheContentEntity;
import com.evsatro.msg.ui.adapter.InviteEvaluationResultTagsAdapter;

import java.util.List;

/**
 * Read-only bottom sheet of an evaluation of the service already given: its rating (seq 1 to 5,
 * icon and label), the tags chosen for that rating band (4 and 5 the high ones, 1 to 3 the low
 * ones) and the text written.
 */
public class InviteEvaluateResultDialog extends Dialog {

    private final EvaluateTheContentEntity entity;

    public InviteEvaluateResultDialog(@NonNull Context context, EvaluateTheContentEntity entity) {
        super(context, R.style.DialogStyle);
        this.entity = entity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogAfterSalesEvaluateResultBinding binding = DialogAfterSalesEvaluateResultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(attributes);
        }
        binding.ivCancel.setOnClickListener(v -> dismiss());
        binding.tvHasSolve.setVisibility(View.GONE);
        if (entity == null) return;

        switch (entity.getSeq()) {
            case 1:
                binding.ivIcon.setImageResource(R.mipmap.icon_evaluate_1_checked);
                binding.tvEvaluation.setText("非常不满意");
                break;
            case 2:
                binding.ivIcon.setImageResource(R.mipmap.icon_evaluate_2_checked);
                binding.tvEvaluation.setText("不满意");
                break;
            case 3:
                binding.ivIcon.setImageResource(R.mipmap.icon_evaluate_3_checked);
                binding.tvEvaluation.setText("一般");
                break;
            case 4:
                binding.ivIcon.setImageResource(R.mipmap.icon_evaluate_4_checked);
                binding.tvEvaluation.setText("满意");
                break;
            case 5:
                binding.ivIcon.setImageResource(R.mipmap.icon_evaluate_5_checked);
                binding.tvEvaluation.setText("非常满意");
                break;
            default:
                break;
        }
        List<String> tags = entity.getSeq() >= 4 ? entity.getHighSatisfactionTexts() : entity.getLowSatisfactionTexts();
        if (CollectionUtil.isNotEmpty(tags)) {
            InviteEvaluationResultTagsAdapter adapter = new InviteEvaluationResultTagsAdapter();
            binding.recyclerEvaluation.setLayoutManager(new GridLayoutManager(getContext(), 2));
            binding.recyclerEvaluation.setAdapter(adapter);
            adapter.setData(tags);
        }
        binding.tvContent.setText(StringUtils.isNotEmpty(entity.getContext()) ? entity.getContext() : "");
    }
}
