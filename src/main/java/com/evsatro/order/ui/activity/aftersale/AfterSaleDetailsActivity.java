/*
 * Shows one after-sale work order, looked up by workOrderNo. initParam copies the route extra into
 * workOrderNo, and initData passes it to the view model's detail request. When the view model
 * fires finishLoadingData, initView reads the loaded entity from
 * viewModel.afterSaleOrderDetailsEntity and fills each section from it. The status string decides
 * which sections and which banner text appear. The schedule list's expand state lives in isExpand
 * and is pushed to the schedule adapter on each tap.
 */
package com.evsatro.order.ui.activity.aftersale;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.TextUtils;
import com.bumptech.glide.Glide;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.base.common.AfterSaleOrderDetailsEntity;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.AmountUtils;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.DateUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.order.BR;
import com.evsatro.order.R;
import com.evsatro.order.databinding.ActivityAfterSaleDetailsBinding;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;
import com.evsatro.res.textView.TextColorUtils;

import java.util.List;

public class AfterSaleDetailsActivity extends BaseActivity<ActivityAfterSaleDetailsBinding, AfterSaleDetailsViewModel>
        implements View.OnClickListener {

    /**
     * Set by the generated ARouter injector from the "workOrderNo" extra, then sent unchanged as
     * the request key in initData.
     */
    public String workOrderNo;

    /**
     * Built in setScheduleInfo only when both process lists are non-empty. That is also the only
     * place the expand control gets its click listener, so the expand branch of onClick runs only
     * after this exists.
     */
    private AfterSaleScheduleAdapter afterSaleScheduleAdapter;
    private AfterSaleDetailAdapter afterSaleDetailAdapter;

    /**
     * Starts collapsed, flips on each tap of the expand control, and is passed to the schedule
     * adapter.
     */
    private boolean isExpand = false;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_after_sale_details;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        // The generated injector writes the "workOrderNo" extra into workOrderNo here.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void initUi() {
        viewModel.setContext(mContext);
        binding.afterSaleDetailsBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void initData() {
        super.initData();
        // The result comes back later through uc.finishLoadingData, not as a return value.
        viewModel.afterSaleDetails(workOrderNo);
    }

    @Override
    public void initViewObservable() {

        // Every loaded entity rebuilds the whole page, since initView reads fresh from the view
        // model each time.
        viewModel.uc.finishLoadingData.observe(this, o -> {
            initView();
        });
    }

    /**
     * Sections are chosen by the status strings "1" to "4". Any other status skips the switch but
     * still fills the after-sale, product and order sections. For "1", the feedback and schedule
     * layouts are hidden first, yet setScheduleInfo can make the schedule layout visible again if
     * the entity has process entries.
     */
    private void initView() {
        AfterSaleOrderDetailsEntity entity = viewModel.afterSaleOrderDetailsEntity.get();
        String status = entity.getStatus();
        switch (status) {
            case "1":
                binding.afterSaleDetailsFeedbackLayout.setVisibility(View.GONE);
                binding.afterSaleDetailsScheduleLayout.setVisibility(View.GONE);
                setScheduleInfo();
                break;
            case "2":
                binding.afterSaleDetailsFeedbackLayout.setVisibility(View.GONE);
                setScheduleInfo();
                break;
            case "3":
                setFeedbackInfo();
                setScheduleInfo();
                break;
            case "4":
                setFeedbackInfo();
                setScheduleInfo();
                break;

        }
        setAfterSaleInfo();
        setProductInfo();
        setOrderInfo();

        // Statuses "3" and "4" always show the fixed finished text. Other statuses show the banner
        // only when an estimated completion time is present.
        if (status.equals("3") || status.equals("4")) {
            binding.conversationAfterSalesStateLayout.setVisibility(View.VISIBLE);
            binding.conversationAfterSales.setText("问题已处理完成");
        } else {

            if (StringUtils.isNotEmpty(entity.getEstimatedCompletionTime())) {
                binding.conversationAfterSalesStateLayout.setVisibility(View.VISIBLE);
                long estimatedCompletionTimeStamp = DateUtils.dateTostamp(entity.getEstimatedCompletionTime());
                // Remaining time in milliseconds. An estimate one hour ahead gives about
                // 3,600,000, which is positive, so the formatted difference goes into the waiting
                // message. A past estimate gives a negative value and the fixed urgent-handling
                // text instead.
                long timeDifference = estimatedCompletionTimeStamp - System.currentTimeMillis();
                if (timeDifference > 0) {
                    String formattedTimeDiff = DateUtils.formatTimeDiff(timeDifference);
                    String conversationAfterSales = "老板稍等，客服将在" + formattedTimeDiff + "内处理完成";
                    binding.conversationAfterSales.setText(conversationAfterSales);
                    // The digits inside the message are recolored after the text is set, because
                    // the helper works on the text already in the view.
                    TextColorUtils.setNumbersColor(binding.conversationAfterSales, binding.conversationAfterSales.getText().toString(), Color.parseColor("#FA9600"));
                } else {
                    binding.conversationAfterSales.setText("客服正在加急处理中");

                }
            }
        }


    }

    /**
     * Two lists are involved here. afterSalesProcessList fills the work-order node list.
     * processList, which is checked only when the first list is non-empty, fills the schedule
     * list. An empty processList returns early and leaves the schedule layout's visibility as it
     * was.
     */
    private void setScheduleInfo() {
        if (CollectionUtil.isNotEmpty(viewModel.afterSaleOrderDetailsEntity.get().getAfterSalesProcessList())) {
            binding.llWorkOrderNode.setVisibility(View.VISIBLE);
            AfterSaleDetailsProgressAdapter adapter = new AfterSaleDetailsProgressAdapter(viewModel.afterSaleOrderDetailsEntity.get().getAfterSalesProcessList());
            binding.rcWorkOrderNode.setLayoutManager(new LinearLayoutManager(this));
            binding.rcWorkOrderNode.setAdapter(adapter);

            AfterSaleOrderDetailsEntity entity = viewModel.afterSaleOrderDetailsEntity.get();
            if (entity.getProcessList() == null || entity.getProcessList().size() == 0) {
                return;
            }

            binding.afterSaleDetailsScheduleLayout.setVisibility(View.VISIBLE);
            List<AfterSaleOrderDetailsEntity.Process> data = entity.getProcessList();

            binding.afterSaleDetailsScheduleRv.setLayoutManager(new LinearLayoutManager(mContext));
            afterSaleScheduleAdapter = new AfterSaleScheduleAdapter(data, mContext);
            binding.afterSaleDetailsScheduleRv.setAdapter(afterSaleScheduleAdapter);
            binding.afterSaleDetailsScheduleExpand.setOnClickListener(this);

            // The expand control appears only for more than two entries. Three entries show it;
            // two hide it.
            if (data.size() > 2) {
                binding.afterSaleDetailsScheduleExpand.setVisibility(View.VISIBLE);
            } else {
                binding.afterSaleDetailsScheduleExpand.setVisibility(View.GONE);
            }
        }
    }

    private void setFeedbackInfo() {
        AfterSaleOrderDetailsEntity entity = viewModel.afterSaleOrderDetailsEntity.get();
        binding.afterSaleDetailsFeedbackResult.setText(entity.getHandleResult());
        // The reparations value is formatted by AmountUtils and prefixed with the currency sign.
        binding.afterSaleDetailsFeedbackPrice.setText("￥" + AmountUtils.getAmount(entity.getReparations()));
        binding.afterSaleDetailsFeedbackDesc.setText(entity.getHandleFeedback());
    }

    private void setAfterSaleInfo() {
        AfterSaleOrderDetailsEntity entity = viewModel.afterSaleOrderDetailsEntity.get();
        binding.afterSaleDetailsLayout.setVisibility(View.VISIBLE);
        binding.afterSaleDetailsType.setText(entity.getPermissionName());
        binding.afterSaleDetailsGameaccount.setText(entity.getGameAccount());
        binding.afterSaleDetailsMobile.setText(entity.getClaimantPhone());
        binding.afterSaleDetailsWechat.setText(entity.getClaimantWx());
        binding.afterSaleDetailsQq.setText(entity.getClaimantQq());
        // An empty description leaves the description row at its layout default.
        if (!TextUtils.isEmpty(entity.getQuestionDesc())) {
            binding.questionDescLinea.setVisibility(View.VISIBLE);
            binding.afterSaleDetailsDesc.setText(entity.getQuestionDesc());
        }
        // Status "4" labels the time as a closing time and shows finishTime. Every other status
        // shows createTime under the submit label.
        if (entity.getStatus().equals("4")) {
            binding.afterSaleDetailsTimeText.setText("关闭时间：");
            binding.afterSaleDetailsTime.setText(entity.getFinishTime());
        } else {
            binding.afterSaleDetailsTimeText.setText("提交时间：");
            binding.afterSaleDetailsTime.setText(entity.getCreateTime());
        }

        // Optional extra rows. A null or empty list leaves the information list with no adapter.
        List<AfterSaleOrderDetailsEntity.PreposeConf> data = entity.getPreposeConf();
        if (data == null || data.size() == 0) {
            return;
        }

        binding.afterSaleInformationRv.setLayoutManager(new LinearLayoutManager(mContext));
        afterSaleDetailAdapter = new AfterSaleDetailAdapter(data, mContext);
        binding.afterSaleInformationRv.setAdapter(afterSaleDetailAdapter);
    }

    private void setProductInfo() {
        AfterSaleOrderDetailsEntity entity = viewModel.afterSaleOrderDetailsEntity.get();
        binding.afterSaleDetailsProductInfoLayout.setVisibility(View.VISIBLE);
        String image = entity.getGoodsImage();
        if (!StringUtils.isEmpty(image)) {
            // Cuts any query string, so ".../a.jpg?w=1" becomes ".../a.jpg" before a style query
            // may be added below, keeping the URL to one query. A '?' at index 0 is not cut,
            // because the check needs index > 0.
            int index = image.indexOf("?");
            if (index > 0) {
                image = image.substring(0, index);
            }
        }

        if (PanZhiUtils.isPZOssUrl(image)) {
            image += "?x-oss-process=style/square";
        }
        Glide.with(mContext).load(image).error(R.drawable.img_load_error).into(binding.afterSaleDetailsProductInfoImg);

        String title = entity.getGoodsTitle();
        // With no title, the goods number is shown under a label instead.
        if (StringUtils.isEmpty(title)) {
            binding.afterSaleDetailsProductInfoTitle.setText("商品编号：" + entity.getGoodsNo());
        } else {
            binding.afterSaleDetailsProductInfoTitle.setText(title);
        }

        String subtitle = entity.getGoodsSimpleMessage();
        if (!StringUtils.isEmpty(subtitle)) {
            // Dashes become bars, so "A-B-C" shows as "A|B|C". An empty subtitle falls back to the
            // game name.
            subtitle = subtitle.replace("-", "|");
            binding.afterSaleDetailsProductInfoSubtitle.setText(subtitle);
        } else {
            binding.afterSaleDetailsProductInfoSubtitle.setText(entity.getGameName());
        }
        // Concatenating with "" hands AmountUtils the string form of the price.
        binding.afterSaleDetailsProductInfoPrice.setText(AmountUtils.getAmount(entity.getTransactionPrice() + ""));
    }

    private void setOrderInfo() {
        AfterSaleOrderDetailsEntity entity = viewModel.afterSaleOrderDetailsEntity.get();
        binding.afterSaleDetailsOrderInfoLayout.setVisibility(View.VISIBLE);
        binding.afterSaleDetailsOrderInfoCode.setText(entity.getOrderNo());
        // A null order type name is shown as empty text.
        binding.afterSaleDetailsOrderInfoType.setText(entity.getOrderTypeName() == null ? "" : entity.getOrderTypeName());
        if (entity.isCompensation()) {
            binding.afterSaleDetailsOrderInfoCompensation.setText("是");
        } else {
            binding.afterSaleDetailsOrderInfoCompensation.setText("否");
        }

        binding.afterSaleDetailsOrderInfoCreate.setText(entity.getOrderCreateTime());
        binding.afterSaleDetailsOrderInfoDeal.setText(entity.getOrderDealTime());
    }

    public void onClick(View v) {
        // Expand branch: flips isExpand, swaps the label and the trailing icon, then tells the
        // adapter. setBounds is needed because setCompoundDrawables draws with the bounds it is
        // given.
        if (v.getId() == R.id.after_sale_details_schedule_expand) {
            if (isExpand) {
                isExpand = false;
                binding.afterSaleDetailsScheduleExpand.setText("展开");
                Drawable dr = getResources().getDrawable(R.mipmap.icon_filter_collapse_expand);
                dr.setBounds(0, 0, dr.getMinimumWidth(), dr.getMinimumHeight());
                binding.afterSaleDetailsScheduleExpand.setCompoundDrawables(null, null, dr, null);
            } else {
                isExpand = true;
                binding.afterSaleDetailsScheduleExpand.setText("收起");
                Drawable dr = getResources().getDrawable(R.mipmap.icon_filter_collapse_collapse);
                dr.setBounds(0, 0, dr.getMinimumWidth(), dr.getMinimumHeight());
                binding.afterSaleDetailsScheduleExpand.setCompoundDrawables(null, null, dr, null);
            }
            afterSaleScheduleAdapter.setExpand(isExpand);
            return;
        }

        // Contact branch: only statuses "2" and "4" go on. An empty receiver id gives a toast.
        // Otherwise a loading indicator is shown, and the view model's onResult stops it.
        if (v.getId() == R.id.after_sale_details_btn) {
            String status = viewModel.afterSaleOrderDetailsEntity.get().getStatus();
            if (!(status.equals("2") || status.equals("4"))) {
                return;
            }
            String uid = viewModel.afterSaleOrderDetailsEntity.get().getReceiverId();
            if (StringUtils.isEmpty(uid)) {
                Toaster.showShort("暂无值班客服");
            } else {
                Loading.showLoading(mContext);
                viewModel.getAfterSaleService(uid);
            }

        }
    }

}
