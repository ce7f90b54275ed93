/*
 * Shows a read-only view of the answers already given for one evaluation template and work order.
 * initParam injects the two ids, and initData passes both to the view model's details request. Its
 * finishLoadingData event triggers initView, which sets the title and hands the loaded question
 * list to the read-only adapter.
 */
package com.evsatro.order.ui.activity.aftersale.evaluate;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.order.BR;
import com.evsatro.order.R;
import com.evsatro.order.databinding.ActivityAfterSaleEvaluateDetailsBinding;
import com.evsatro.order.entity.EvaluationEntity;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;

import java.util.List;

public class AfterSaleEvaluateDetailsActivity extends BaseActivity<ActivityAfterSaleEvaluateDetailsBinding, AfterSaleEvaluateDetailsViewModel> {
    @Autowired(name = "evalTplId")
    public String evalTplId;
    @Autowired(name = "workOrderNo")
    public String workOrderNo;

    private AfterSaleEvaluateDetailsAdapter adapter;
    private List<EvaluationEntity.EvaluationQuestionEntity> comments;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_after_sale_evaluate_details;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        // Must fill evalTplId and workOrderNo from the intent before initData sends them in the
        // request.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void initUi() {
        viewModel.setContext(mContext);
        binding.afterSaleEvaluateDetailsBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        viewModel.getEvaluationDetails(evalTplId, workOrderNo);
    }

    @Override
    public void initViewObservable() {
        viewModel.uc.finishLoadingData.observe(this, s -> {
            initView();
        });
    }

    private void initView() {
        // Reached only after the view model has stored a non-null entity, because it skips the
        // event on a null result.
        EvaluationEntity evaluationEntity = viewModel.evaluationEntity.get();
        binding.afterSaleCommentDetailsTitle.setText(evaluationEntity.getTitle());
        binding.afterSaleCommentDetailsRv.setLayoutManager(new LinearLayoutManager(mContext));
        // Passed as is; the adapter turns a null list into an empty one, which gives an empty list
        // on screen.
        comments = evaluationEntity.getQuestionList();
        adapter = new AfterSaleEvaluateDetailsAdapter(comments, mContext);
        binding.afterSaleCommentDetailsRv.setAdapter(adapter);
    }
}
