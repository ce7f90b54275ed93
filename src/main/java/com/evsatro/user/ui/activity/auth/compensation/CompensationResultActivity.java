/*
 * Shows the result of a compensation application: its status icon and text, personal details, up
 * to two order images and a remark. The record comes from the "entity" intent extra if present;
 * otherwise the view model requests it and signals infoLoading, which calls initView. Both paths
 * first store the record in the view model's compensationInfoEntity, and initView and showImage
 * read it only from there. Image taps arrive as preview events carrying 0 or 1 and open a
 * full-screen preview.
 */
package com.evsatro.user.ui.activity.auth.compensation;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.base.utils.PreviewImageUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;
import com.evsatro.sign.entity.CompensationInfoEntity;
import com.evsatro.user.BR;
import com.evsatro.user.R;
import com.evsatro.user.databinding.ActivityCompensationResultBinding;

import java.util.ArrayList;
import java.util.List;

public class CompensationResultActivity extends BaseActivity<ActivityCompensationResultBinding, CompensationResultViewModel> {
    // Injected from the "entity" intent extra
    public CompensationInfoEntity compensationInfoEntity;

    @Override
    public void initParam() {
        // Must run before initData, since initData chooses between the injected record and a
        // network fetch based on whether this field is still null.
        ARouter.getInstance().inject(this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_compensation_result;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi() {
        // The view model gets the context here; the fields the layout binds through BR.viewModel
        // live on that view model.
        viewModel.setContext(mContext);
        binding.compensationResultBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // A null field means no extra was passed, so the record is loaded from the server and the
        // infoLoading observer renders it later.
        if (compensationInfoEntity == null) {
            viewModel.getCompensate();
        } else {
            viewModel.compensationInfoEntity.set(compensationInfoEntity);
            initView();
        }
    }

    @Override
    public void initViewObservable() {

        // Fires after getCompensate has stored the fetched record, so initView finds it already
        // set.
        viewModel.uc.infoLoading.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object value) {
                initView();
            }
        });
        viewModel.uc.preview.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object value) {
                // The value is the index posted by imgClick (0) or imgClick2 (1).
                showImage((int) value);
            }
        });
    }

    /**
     * Requires a non-null record with a non-null status and image list, since both are
     * dereferenced without checks.
     */
    private void initView() {
        CompensationInfoEntity entity = viewModel.compensationInfoEntity.get();
        String status = entity.getStatus();
        // A status outside these five cases leaves the icon, resubmit button and remark visibility
        // as the layout has them. FAIL and UPDATE_FAIL leave the remark's visibility untouched, so
        // it can show the verify remark set below.
        switch (status) {
            case "SUCC":
                binding.compensateInfoStatusImg.setImageResource(R.mipmap.icon_result_success);
                binding.compensateInfoResubmit.setVisibility(View.GONE);
                binding.compensateInfoStatusVerifyRemark.setVisibility(View.GONE);
                break;
            case "FAIL":
            case "UPDATE_FAIL":
                binding.compensateInfoStatusImg.setImageResource(R.mipmap.icon_result_error);
                binding.compensateInfoResubmit.setVisibility(View.VISIBLE);
                binding.compensateInfoResubmit.setText("重新提交");
                break;
            case "WAIT":
                binding.compensateInfoStatusImg.setImageResource(R.mipmap.icon_result_wait);
                binding.compensateInfoResubmit.setVisibility(View.GONE);
                binding.compensateInfoStatusVerifyRemark.setVisibility(View.GONE);

                break;
            // UPDATE shows the wait icon but offers an update button, with a fixed prompt in the
            // remark view instead of the verify remark.
            case "UPDATE":
                binding.compensateInfoStatusImg.setImageResource(R.mipmap.icon_result_wait);
                binding.compensateInfoResubmit.setVisibility(View.VISIBLE);

                binding.compensateInfoStatusVerifyRemark.setText("资料时间过长未更新");
                binding.compensateInfoResubmit.setText("立即更新");

                break;
        }
        binding.compensateInfoStatusText.setText(entity.getStatusName());
        String verifyRemark = entity.getVerifyRemark();


        // The remark text is set for every status except UPDATE, which keeps its prompt. Its
        // visibility is decided only in the switch above.
        if (!"UPDATE".equals(status)) {
            binding.compensateInfoStatusVerifyRemark.setText(verifyRemark);
        }
        binding.compensateInfoName.setText(entity.getName());
        binding.compensateInfoSex.setText(entity.getSex());
        // Concatenating with an empty string turns the age into text before it is shown.
        binding.compensateInfoAge.setText(entity.getAge() + "");
        binding.compensateInfoIdnum.setText(entity.getIdCardNumber());
        binding.compensateInfoMobile.setText(entity.getPhone());
        binding.compensateInfoContact.setText(entity.getContactPhone());
        List<String> orderImgsList = entity.getOrderImgsList();

        // Only one or two images are shown: with one image the second view is hidden; an empty
        // list or three or more images hides both views.
        if (orderImgsList.size() == 1) {
            binding.compensateInfoImg1.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(orderImgsList.get(0)).into(binding.compensateInfoImg1);
            binding.compensateInfoImg2.setVisibility(View.GONE);
        } else if (orderImgsList.size() == 2) {
            binding.compensateInfoImg1.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(orderImgsList.get(0)).into(binding.compensateInfoImg1);
            binding.compensateInfoImg2.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(orderImgsList.get(1)).into(binding.compensateInfoImg2);
        } else {
            binding.compensateInfoImg1.setVisibility(View.GONE);
            binding.compensateInfoImg2.setVisibility(View.GONE);
        }
        String remark = entity.getRemark();
        // An empty remark is replaced by a fixed placeholder, so the field never shows blank.
        if (!StringUtils.isEmpty(remark)) {
            binding.compensateInfoRemark.setText(remark);
        } else {
            binding.compensateInfoRemark.setText("暂无备注");
        }
        // The content block is made visible only after every field above has been filled.
        binding.compensateInfoContent.setVisibility(View.VISIBLE);
    }


    /**
     * Copies the record's image URLs into a new ArrayList and opens the preview at the given
     * index, anchored on the tapped view.
     */
    private void showImage(int index) {
        ArrayList<String> list = new ArrayList();
        for (int i = 0; i < viewModel.compensationInfoEntity.get().getOrderImgsList().size(); i++) {
            list.add(viewModel.compensationInfoEntity.get().getOrderImgsList().get(i));
        }
        // Any index other than 0 uses the second image view as the anchor; only 0 and 1 are
        // posted.
        if (index == 0) {
            PreviewImageUtils.previewImage(mActivity, binding.compensateInfoImg1, index, list);
        } else {
            PreviewImageUtils.previewImage(mActivity, binding.compensateInfoImg2, index, list);
        }
    }
}
