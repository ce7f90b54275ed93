/*
 * Shows an after-sale evaluation form for one template and work order, and submits the answers.
 * initParam injects evalTplId and workOrderNo, and initData asks the view model to load the
 * template. The view model's finishLoadingData event triggers initView, which clears every
 * question's value and hands the question list to the adapter. The adapter reports each edit
 * through onSingleInput and onMultiInput, which write into that same list, so the list holds the
 * current answers. The view model's submit event then runs submitComment, which checks the answers
 * and sends them.
 */
package com.evsatro.order.ui.activity.aftersale.evaluate;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.order.BR;
import com.evsatro.order.R;
import com.evsatro.order.databinding.ActivityAfterSaleEvaluateBinding;
import com.evsatro.order.entity.EvaluateSubmitEntity;
import com.evsatro.order.entity.EvaluationEntity;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class AfterSaleEvaluateActivity extends BaseActivity<ActivityAfterSaleEvaluateBinding, AfterSaleEvaluateViewModel> implements AfterSaleEvaluateAdapter.OnAfterSaleCommentAdapterListener {
    @Autowired(name = "evalTplId")
    public String evalTplId;
    @Autowired(name = "workOrderNo")
    public String workOrderNo;

    private AfterSaleEvaluateAdapter evaluateAdapter;
    private List<EvaluationEntity.EvaluationQuestionEntity> comments;

    @Override
    public void initParam() {
        // Fills evalTplId and workOrderNo from the intent extras; initData and submitComment both
        // read these fields.
        ARouter.getInstance().inject(this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_after_sale_evaluate;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi() {
        binding.afterSaleEvaluateBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        viewModel.getEvaluation(evalTplId);
    }

    @Override
    public void initViewObservable() {
        viewModel.uc.finishLoadingData.observe(this, s -> {
            initView();
        });

        viewModel.uc.submit.observe(this, s -> {
            submitComment();
        });
    }

    private void initView() {
        EvaluationEntity evaluationEntity = viewModel.evaluationEntity.get();
        binding.afterSaleCommentTitle.setText(evaluationEntity.getTitle());
        comments = evaluationEntity.getQuestionList();
        if (comments == null) {
            comments = new ArrayList<>();
        }
        // Wipes any values that came with the loaded entity, so submitComment sees only what the
        // user entered on this screen.
        for (int i = 0; i < comments.size(); i++) {
            //把值清空
            comments.get(i).setValue("");
        }

        binding.afterSaleCommentRv.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter keeps this same list object rather than a copy, so its rows and these
        // callbacks share one set of values.
        evaluateAdapter = new AfterSaleEvaluateAdapter(comments, mContext);
        evaluateAdapter.setOnAfterSaleCommentAdapterListener(this);
        binding.afterSaleCommentRv.setAdapter(evaluateAdapter);
    }

    @Override
    public void onSingleInput(int position, String value) {
        // The position indexes comments directly because the adapter's list is this list.
        comments.get(position).setValue(value);
    }

    @Override
    public void onMultiInput(int position, String value) {
        // Star ratings also arrive here as text; for example, a rating of 4 stars arrives as
        // "4.0".
        comments.get(position).setValue(value);
    }

    /**
     * Builds one submit entry per question in list order. At the first required question with an
     * empty value it shows a toast and returns before any request, so a partial list is never
     * sent.
     */
    private void submitComment() {
        List<EvaluateSubmitEntity> params = new ArrayList<>();
        for (int i = 0; i < comments.size(); i++) {
            EvaluationEntity.EvaluationQuestionEntity evaluation = comments.get(i);
            if (evaluation.isRequired() && StringUtils.isEmpty(evaluation.getValue())) {
                Toaster.showShort("请输入完整");
                return;
            }
            EvaluateSubmitEntity param = new EvaluateSubmitEntity();
            param.setAnswer(evaluation.getValue());
            // Concatenating with an empty string gives the id's text form; for example, 12 becomes
            // "12".
            param.setQuestionId(evaluation.getQuestionId() + "");
            params.add(param);
        }
        // Shown only after every required check has passed, so a failed check leaves no indicator
        // up.
        Loading.showLoading(mContext);
        viewModel.submitComment(params, evalTplId, workOrderNo);
    }
}
