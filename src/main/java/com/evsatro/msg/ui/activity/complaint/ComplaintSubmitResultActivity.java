/*
 * Shows the confirmation screen after a complaint is submitted. initParam injects complainId from
 * the intent, and initData hands it to the view model and loads the details. The uc.loading event
 * then triggers setMessage, which uses the complaint's group id to choose the text and decide
 * whether the chat button shows. The details button closes this screen and opens the details
 * route. The chat button opens a group conversation with the groupId stored by setMessage.
 */
package com.evsatro.msg.ui.activity.complaint;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.core.utils.DateUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.msg.BR;
import com.evsatro.msg.R;
import com.evsatro.msg.databinding.ActivityComplaintSubmitResultBinding;
import com.evsatro.msg.entity.ComplaintDetailsEntity;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;

import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;

public class ComplaintSubmitResultActivity extends BaseActivity<ActivityComplaintSubmitResultBinding, ComplaintSubmitResultViewModel> {
    public String complainId;

    /**
     * Set only in setMessage, so it stays null until details have loaded. The chat button is made
     * visible only after a non-empty value is stored.
     */
    private String groupId;

    @Override
    public void initParam() {
        ARouter.getInstance().inject(this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_complaint_submit_result;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi() {
        viewModel.setContext(mContext);
        binding.complaintSubmitResultBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }
        });

        binding.complaintSubmitResultDetails.setOnClickListener(v -> {
            // Finishing first removes this screen, so going back from the details screen does not
            // return here.
            finish();
            ARouter.getInstance().build("/msg/ComplaintDetails")
                   .withString("complainId", complainId)
                   .navigation();
        });

        binding.complaintSubmitResultCs.setOnClickListener(v -> {
            RouteUtils.routeToConversationActivity(mContext, Conversation.ConversationType.GROUP, groupId, null);
        });
    }

    @Override
    public void initData() {
        viewModel.complainId.set(complainId);
        viewModel.complaintDetails();
    }

    @Override
    public void initViewObservable() {
        viewModel.uc.loading.observe(this, event -> {
            setMessage();
        });
    }

    private void setMessage() {
        ComplaintDetailsEntity entity = viewModel.complaintDetailsEntity.get();
        // With no stored details the message text is left as the layout set it.
        if (entity == null) return;
        String message;
        groupId = entity.getGroupId();
        // Without a group id, the text depends on whether the current time falls inside today's
        // 09:30 to 18:00 window.
        if (StringUtils.isEmpty(groupId)) {
            message = "您的投诉已收到，客服上班后会尽快核实，请保持通讯畅通，给您带来的不好体验我们深表歉意\n\n客服上班时间：9:30-18:00";
            long currentTimeMillis = System.currentTimeMillis();
            String currentDate = DateUtils.stampToDate(currentTimeMillis + "", "yyyy-MM-dd");
            String startTimeStr = currentDate + " 09:30:00";
            String endTimeStr = currentDate + " 18:00:00";
            long startTimeMillis = DateUtils.dateToStamp(startTimeStr);
            long endTimeMillis = DateUtils.dateToStamp(endTimeStr);
            // Both bounds are exclusive. At 10:00 the in-hours text is used. At 20:00, or at
            // exactly 09:30:00.000, the out-of-hours text that lists the working hours is kept.
            if (currentTimeMillis > startTimeMillis && currentTimeMillis < endTimeMillis) {
                message = "您的投诉已收到，客服将在2个工作日内与您联系，请保持通讯畅通，给您带来的不好体验我们深表歉意";
            }
        } else {
            binding.complaintSubmitResultCs.setVisibility(View.VISIBLE);
            groupId = entity.getGroupId();
            message = "您的投诉已收到，为提供高效的服务体验，点击下方“进入投诉会话”按钮，由投诉专员实时为您受理～";
        }

        binding.complaintSubmitResultMsg.setText(message);
    }
}
