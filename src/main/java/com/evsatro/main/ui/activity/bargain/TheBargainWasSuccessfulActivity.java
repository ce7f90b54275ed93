/*
 * Shows a full-screen popup for a successful bargain, built from the injected BargainPopUpBean.
 * The popup shows a shortened title, the original and bargain prices, and their difference, and
 * runs a countdown that closes it at zero. Tapping buy either opens a private chat or starts an
 * online payment check, depending on the bargain order type. Both paths go through the view model,
 * and the activity reacts to two LiveData values. A user posted to userBean opens the chat, and a
 * close signal finishes the popup. A show-tracking event is sent each time the UI is set up.
 */
package com.evsatro.main.ui.activity.bargain;

import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.base.track.TDHelper;
import com.evsatro.core.utils.AmountUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.main.BR;
import com.evsatro.main.R;
import com.evsatro.main.databinding.ActivityBargainWasSuccessfulBinding;
import com.evsatro.res.bean.BargainPopUpBean;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.math.BigDecimal;

import org.json.JSONException;
import org.json.JSONObject;

public class TheBargainWasSuccessfulActivity extends BaseActivity<ActivityBargainWasSuccessfulBinding, TheBargainWasSuccessfulViewModel> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_bargain_was_successful;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    /**
     * Filled by ARouter injection in initParam. When it stays null, no prices, timer or button
     * listeners are set up.
     */
    @Autowired(name = "bargainPopUpBean")
    public BargainPopUpBean bargainPopUpBean;

    /**
     * Created only by startCountdown, so it stays null when no bean was passed; onDestroy checks
     * for that.
     */
    private CountDownTimer countDownTimer;

    @Override
    public void initParam() {
        // Injection comes first so the bean field is already set when the base class's own
        // parameter setup runs.
        ARouter.getInstance().inject(this);
        super.initParam();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from writing to views or calling finish after the
        // screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void initUi() {
        super.initUi();
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        // Fires when findUser posts a user. The user's id, nickname and avatar are wrapped as a
        // UserInfo, with an empty URI when there is no head image.
        viewModel.userBean.observe(this, userEntity -> {
            try {
                UserInfo userInfo = new UserInfo(userEntity.getId() + "", userEntity.getNickname(), Uri.parse(!TextUtils.isEmpty(userEntity.getHeadImage()) ? userEntity.getHeadImage() : ""));
                // The cache is refreshed before routing so the conversation shows this name and
                // avatar. Any exception here is swallowed, which skips finish and leaves the popup
                // open.
                RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo);
                RouteUtils.routeToConversationActivity(TheBargainWasSuccessfulActivity.this, Conversation.ConversationType.PRIVATE, this.bargainPopUpBean.getImUserId().toString(), null);
                finish();
            } catch (Exception e) {
            }

        });
        // The view model sets this after it navigates to an order page, so the popup closes behind
        // it.
        viewModel.close.observe(this, aBoolean -> {
            finish();
        });
        if (bargainPopUpBean != null) {
            String gameName = bargainPopUpBean.getGameName();
            // Names longer than 10 characters keep their first 10 plus "...". A name of exactly 10
            // characters is shown whole.
            if (StringUtils.isNotEmpty(gameName) && gameName.length() > 10) {
                gameName = gameName.substring(0, 10) + "...";
            }
            binding.tvTitle.setText(gameName + bargainPopUpBean.getGoodsNo());
            String price = bargainPopUpBean.getPrice();
            // Each price label is blank when its value is empty.
            binding.tvPrice.setText(StringUtils.isNotEmpty(price) ? "原价¥" + AmountUtils.getAmount(price) : "");
            String bargainPrice = bargainPopUpBean.getBargainPrice();
            binding.tvBargainPrice.setText(StringUtils.isNotEmpty(bargainPrice) ? "¥" + AmountUtils.getAmount(bargainPrice) : "");
            // The difference is computed only when both prices exist, using BigDecimal so decimals
            // stay exact; for example, 100.00 minus 80.50 gives 19.50 before formatting.
            if (StringUtils.isNotEmpty(price) && StringUtils.isNotEmpty(bargainPrice)) {
                BigDecimal priceDecimal = new BigDecimal(price);
                BigDecimal bargainPriceDecimal = new BigDecimal(bargainPrice);
                String amount = priceDecimal.subtract(bargainPriceDecimal).toPlainString();
                binding.tvCouponAmount.setText("¥" + AmountUtils.getAmount(amount));
            } else {
                binding.tvCouponAmount.setText("");
            }
            // The end time is passed as the timer's length in milliseconds, counted from now.
            startCountdown(bargainPopUpBean.getCreateOrderEndTime(), binding.tvWhen, binding.tvPoints, binding.tvSeconds);
            findViewById(R.id.iv_cancel).setOnClickListener(v -> finish());
            findViewById(R.id.tv_buy_now).setOnClickListener(v -> {
                // Order type 1 logs a click and looks up the IM user so a chat can open. Any other
                // type asks the view model to check the goods status for payment.
                if (bargainPopUpBean.getBargainOrderType() == 1) {
                    pointType("联系客服");
                    viewModel.findUser(bargainPopUpBean);
                } else {
                    viewModel.onlinePayment(bargainPopUpBean);
                }
            });
        }

        // Sent on every initUi, even when no bean was passed.
        JSONObject property = new JSONObject();
        try {
            property.put("location", "首页");
            property.put("page_url", "MainActivity");
            property.put("page_name", "砍价弹窗");
            property.put("pop_name", "砍价");
            property.put("pop_type", "业务弹窗");
            TDHelper.popShowEvent(property);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void startCountdown(long remainingTimeInMillis, TextView tvWhen, TextView tvPoints, TextView tvSeconds) {
        // Ticks every second. For 3,723,500 ms left, seconds is 3723, giving hours 1, minutes 2
        // and seconds 3, shown as 01:02:03.
        countDownTimer = new CountDownTimer(remainingTimeInMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the partial second, so 1,999 ms shows as 00:00:01.
                long seconds = millisUntilFinished / 1000;
                long hours = seconds / 3600;
                long minutes = (seconds % 3600) / 60;
                long remainingSeconds = seconds % 60;

                tvWhen.setText(String.format("%02d", hours));
                tvPoints.setText(String.format("%02d", minutes));
                tvSeconds.setText(String.format("%02d", remainingSeconds));
            }

            @Override
            public void onFinish() {
                tvWhen.setText("00");
                tvPoints.setText("00");
                tvSeconds.setText("00");
                finish();
            }
        }.start();
    }

    /**
     * Sends a popup click event with fixed location and popup fields and the given page name. On a
     * JSONException the trace is printed and no event is sent.
     */
    private void pointType(String page_name) {
        JSONObject property = new JSONObject();
        try {
            property.put("location", "首页");
            property.put("page_url", "MainActivity");
            property.put("page_name", page_name);
            property.put("pop_name", "砍价");
            property.put("pop_type", "业务弹窗");
            TDHelper.onPopClickEvent(property);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
