/*
 * Shows the result of a check-in from a CheckInActivityEntity snapshot taken at construction. The
 * button label depends on the entity's notify status. The first award whose day count is above the
 * current streak decides the text: either the award is earned by today's check-in, or the
 * remaining days are shown. The click handler reads the button's label back to decide between
 * subscribing, opening the coupon page or just closing.
 */
package com.evsatro.user.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.common.CheckInActivityEntity;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.user.R;

/**
 * 签到成功
 */
public class DialogPunchInSuccessfully extends Dialog {

    private OnClickListener onClickListener;

    private CheckInActivityEntity checkInActivityEntity;


    public DialogPunchInSuccessfully(Context context, MutableLiveData<CheckInActivityEntity>  checkInActivityEntityMutableLiveData) {
        super(context, R.style.DialogStyle);
        // The LiveData value is read once, so later updates do not reach this dialog. A null value
        // makes onCreate return before the button listener is set.
        checkInActivityEntity = checkInActivityEntityMutableLiveData.getValue();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_punch_in_successfully);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        TextView tvBtn = findViewById(R.id.tv_btn);
        TextView tvDay = findViewById(R.id.tv_day);
        TextView tvIncentives = findViewById(R.id.tv_incentives);
        if(checkInActivityEntity == null){
            return;
        }

        if(!checkInActivityEntity.isNotifyStatus()){
            tvBtn.setText("订阅提醒，明日再来");
        }else {
            tvBtn.setText("明日再来");
        }

        if(CollectionUtil.isNotEmpty(checkInActivityEntity.getCheckInAwards())){
            CheckInActivityEntity.CheckInAwardsBean checkInAwardsBeanT = null;
            // This flag ends up false only when the chosen award's day count equals the current
            // streak plus one, meaning today's check-in reaches it.
            boolean isReachedTarget = true;
            for (CheckInActivityEntity.CheckInAwardsBean checkInAwardsBean : checkInActivityEntity.getCheckInAwards()) {
                // Only the first award, in list order, whose day count exceeds the current streak
                // is chosen. For example, with a streak of 4 and awards at days [3, 5, 10], day 3
                // is skipped and day 5 equals 4 + 1, so the award counts as earned now.
                if(checkInAwardsBeanT == null &&
                        (checkInActivityEntity.getCurrentCheckInDays() < checkInAwardsBean.getDays())

                ){
                    // 今天签到后天数正好等于奖励天数，才算已经达到

                    // 今天签到后天数小于奖励天数，说明还没有达到，例如目前5天，10天得优惠券
                    if(checkInActivityEntity.getCurrentCheckInDays()+1 == checkInAwardsBean.getDays()){
                        checkInAwardsBeanT = checkInAwardsBean;
                        isReachedTarget = false;
                        continue;
                    }

                    if(checkInActivityEntity.getCurrentCheckInDays()+1 < checkInAwardsBean.getDays() ){
                        checkInAwardsBeanT = checkInAwardsBean;
                        isReachedTarget = true;
                    }
                }
            }
            //特殊天数不是null 说明还有赋值
            if(checkInAwardsBeanT != null){
                //剩余的窗口天数 A天有奖励 目前是N天 进入到弹窗已经打卡 就是N+1天 还差奖励天数 = A天 - N天 - 1天
                //有几天 就是限制到第多少天 例如有5天，也就是5天的时候拿到特殊奖励
                if( !isReachedTarget
                ){
                    tvDay.setVisibility(View.GONE);
                    tvBtn.setText("立即查看");
                    // The award name is HTML-escaped before being wrapped in the font tag, so any
                    // markup in the name appears as plain text.
                    String incentives = "<font color='#FF7A05'>"+(StringUtils.isNotEmpty(checkInAwardsBeanT.getAwardName())?Html.escapeHtml(checkInAwardsBeanT.getAwardName()):"") +"</font>";
                    tvIncentives.setText(Html.fromHtml("你已获得"+incentives));
                }else {
                    tvDay.setVisibility(View.VISIBLE);
                    tvDay.setText("已连续签到"+(checkInActivityEntity.getCurrentCheckInDays()+1)+"天");
                    String awardName = checkInAwardsBeanT.getAwardName();
                    // For example, a streak of 5 with an award at day 10 gives 10 - 5 - 1 = 4, so
                    // the text reads "再打卡4天得" followed by the award name.
                    int differenceDay = checkInAwardsBeanT.getDays() - checkInActivityEntity.getCurrentCheckInDays() - 1;
                    if(StringUtils.isEmpty(awardName)){
                        tvIncentives.setText("再打卡"+differenceDay+"天得");
                    }else {
                        String incentives = "<font color='#FF7A05'>"+Html.escapeHtml(awardName)+"</font>";
                        tvIncentives.setText(Html.fromHtml("再打卡"+differenceDay+"天得"+incentives));
                    }

                }

            }

        }



        // The action is picked by comparing the button's current text with the labels set above,
        // so a label must change in both places together. Every path ends in dismiss, and without
        // a listener neither subscribing nor the coupon navigation happens.
        tvBtn.setOnClickListener(v -> {
            if(StringUtils.isNotEmpty(tvBtn.getText()) && onClickListener != null){
                if("订阅提醒，明日再来".equals(tvBtn.getText())){
                    onClickListener.subscribeToAlerts();
                }else if("明日再来".equals(tvBtn.getText())){

                }else if("立即查看".equals(tvBtn.getText())){
                    //跳转优惠券页面
                    ARouter.getInstance().build("/other/coupon").navigation();
                }
            }
            dismiss();
        });

    }


    /**
     * Needed for any button action other than closing, because the click handler checks this
     * listener before acting on the label.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }


    public interface OnClickListener{
        /**
         * 订阅提醒
         */
        void subscribeToAlerts();
    }

}
