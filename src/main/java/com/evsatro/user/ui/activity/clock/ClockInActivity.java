/*
 * Builds the consecutive check-in screen from one activity entity that ClockInViewModel fetches
 * and publishes through checkInActivityLiveData. initData starts the fetch, and the observer set
 * up in initViewObservable redraws the whole page on every emission: the date range, the
 * description, the day grid, the streak count, the subscription switch and the check-in button. A
 * null emission shows an empty page instead. Check-in and subscription changes go back through the
 * view model, which fetches the entity again, so the same observer refreshes the page. A second
 * observer on punchInSuccessfully shows either a success dialog or a failure toast.
 */
package com.evsatro.user.ui.activity.clock;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.luck.picture.lib.utils.DensityUtil;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.base.common.CheckInActivityEntity;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.DateUtils;
import com.evsatro.core.utils.SPUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.res.badgeview.DisplayUtil;
import com.evsatro.res.switchView.SwitchButton;
import com.evsatro.user.BR;
import com.evsatro.user.R;
import com.evsatro.user.databinding.ActivityClockInBinding;
import com.evsatro.user.ui.adapter.GridSpaceItemDecoration;
import com.evsatro.user.ui.adapter.PunchAdapter;
import com.evsatro.user.ui.dialog.DialogClockInIsInvalid;
import com.evsatro.user.ui.dialog.DialogPunchInSuccessfully;

import io.rong.pushperm.RongPushPremissionsCheckHelper;
import io.rong.pushperm.perm.PermissionStatus;
import io.rong.pushperm.perm.PermissionType;

import java.util.ArrayList;
import java.util.List;

/**
 * 连续打卡 页面
 */
public class ClockInActivity extends BaseActivity<ActivityClockInBinding, ClockInViewModel> {
    /**
     * Created once in initUi and given a fresh list of day beans on every entity emission;
     * onDestroy clears it.
     */
    private PunchAdapter punchAdapter;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_clock_in;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi() {
        super.initUi();
        binding.ivBack.setOnClickListener(v -> finish());

        // 设置六列
        GridLayoutManager manager = new GridLayoutManager(mContext, 6);
        // Six columns, the same span count that is passed to the spacing decoration, so one grid
        // row shows six days.
        binding.rvClockedList.setLayoutManager(manager);
        // 添加边距
        binding.rvClockedList.addItemDecoration(
                new GridSpaceItemDecoration(6,
                        DisplayUtil.dp2px(mContext, 7f),
                        DisplayUtil.dp2px(mContext, 7f)));

        // The adapter starts empty; rows only appear after the first non-null entity arrives in
        // the observer.
        punchAdapter = new PunchAdapter();
        binding.rvClockedList.setAdapter(punchAdapter);

    }

    @Override
    public void initData() {
        super.initData();
        // The result is not returned here; it arrives later through checkInActivityLiveData, which
        // initViewObservable observes.
        viewModel.getACheckInActivity();
    }

    /**
     * Returns the text before the first space, or an empty string for null, empty or failing
     * input, so a value such as "D T" is shown as "D".
     */
    private String extractDatePart(String dateTimeStr) {
        try {
            if (dateTimeStr == null || dateTimeStr.isEmpty()) return "";
            // A value with no space is taken to be a bare date and is returned unchanged.
            if (!dateTimeStr.contains(" ")) return dateTimeStr;
            return dateTimeStr.split(" ")[0]; // 取第一部分，即 "2025-07-15"
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Each emission rebuilds the page from scratch. Null, which the view model posts when the
        // request fails, switches to the empty-activity view.
        viewModel.checkInActivityLiveData.observe(this, checkInActivityEntity -> {
            if (checkInActivityEntity != null) {
                // 打卡中断时，每天只提示一次
                if (checkInActivityEntity.getCurrentCheckInDays() <= 0) {
                    // The invalid-streak dialog is considered only when the streak count is zero
                    // or below and the server marks the streak as interrupted.
                    if (checkInActivityEntity.isInterrupt()) {
                        // The flag key is DateUtils.getDays() plus "interrupt". Once it is stored
                        // as true, the dialog is skipped for as long as getDays() returns the same
                        // value.
                        if (!SPUtils.getInstance().getBoolean(DateUtils.getDays() + "interrupt", false)) {
                            SPUtils.getInstance().put(DateUtils.getDays() + "interrupt", true);
                            new DialogClockInIsInvalid(this).show();
                        }
                    }

                }
                // 活动时间：2025-07-08~2025-07-18
                try {
                    String startTime = checkInActivityEntity.getStartTime();
                    String endTime = checkInActivityEntity.getEndTime();
                    // If either bound is present, both are shown. A missing bound becomes an empty
                    // string beside the "~" through extractDatePart.
                    if (StringUtils.isNotEmpty(startTime) || StringUtils.isNotEmpty(endTime)) {
                        startTime = extractDatePart(startTime);
                        endTime = extractDatePart(endTime);
                        binding.tvTime.setText("活动时间：" + startTime + "~" + endTime);

                    } else {
                        binding.tvTime.setText("");
                    }
                } catch (Exception e) {
                }

                // 活动说明
                binding.tvDescriptionOfTheEvent.setText("活动说明：" + (StringUtils.isNotEmpty(checkInActivityEntity.getDesc()) ? checkInActivityEntity.getDesc() : ""));
                // 数据结构
                List<CheckInActivityEntity.CheckInAwardsBean> checkInAwardsBeans = new ArrayList<>();
                // Builds one bean per day of the activity's lifetime. For example, a lifetime of 7
                // with awards for days 3 and 7 gives list indexes 2 and 6 as the award beans and
                // placeholders everywhere else.
                for (int i = 0; i < checkInActivityEntity.getCheckInLifeDays(); i++) {
                    // 查询 奖励对应的天数
                    if (CollectionUtil.isNotEmpty(checkInActivityEntity.getCheckInAwards())) {
                        boolean found = false;
                        for (int j = 0; j < checkInActivityEntity.getCheckInAwards().size(); j++) {
                            CheckInActivityEntity.CheckInAwardsBean checkInAwardsBean = checkInActivityEntity.getCheckInAwards().get(j);
                            // Award days are 1-based while i is 0-based. Only the first award with
                            // a matching day is used; any duplicates after it are ignored.
                            if (i + 1 == checkInAwardsBean.getDays()) {
                                // 存在
                                checkInAwardsBeans.add(checkInAwardsBean);
                                found = true;
                                break;
                            }
                        }
                        // 如果未找到，则添加默认的 bean
                        if (!found) {
                            CheckInActivityEntity.CheckInAwardsBean checkInAwardsBean = new CheckInActivityEntity.CheckInAwardsBean();
                            // A placeholder with days -1 marks a day with no award, either when no
                            // award matches or when the award list is empty.
                            checkInAwardsBean.setDays(-1);
                            checkInAwardsBeans.add(checkInAwardsBean);
                        }
                    } else {
                        CheckInActivityEntity.CheckInAwardsBean checkInAwardsBean = new CheckInActivityEntity.CheckInAwardsBean();
                        checkInAwardsBean.setDays(-1);
                        checkInAwardsBeans.add(checkInAwardsBean);
                    }

                    // 已经选中
                    if (checkInActivityEntity.getCurrentCheckInDays() > i) {
                        // Exactly one bean has been added on each pass, so index i is always the
                        // bean that was just appended. Days below the current streak count are
                        // marked checked.
                        checkInAwardsBeans.get(i).setChecked(true);
                    }

                    /**
                     * 设置每一天显示的文字
                     */
                    if (checkInActivityEntity.isCheckIn()) {// 已经打卡 current 当前
                        // After today's check-in, today is the last counted day. For example, a
                        // streak of 3 labels index 2 "今天", index 3 "明天" and every other index
                        // "(i+1)天".
                        if (i == checkInActivityEntity.getCurrentCheckInDays() - 1) {
                            checkInAwardsBeans.get(i).setDayText("今天");
                        } else if (i == checkInActivityEntity.getCurrentCheckInDays()) {
                            checkInAwardsBeans.get(i).setDayText("明天");
                        } else {
                            checkInAwardsBeans.get(i).setDayText((i + 1) + "天");
                        }
                    } else if (!checkInActivityEntity.isCheckIn()) {// 没有打卡
                        // Before today's check-in, today is the next uncounted day. For example, a
                        // streak of 3 labels index 3 "今天" and index 4 "明天".
                        if (i == checkInActivityEntity.getCurrentCheckInDays()) {
                            checkInAwardsBeans.get(i).setDayText("今天");
                        } else if (i == checkInActivityEntity.getCurrentCheckInDays() + 1) {
                            checkInAwardsBeans.get(i).setDayText("明天");
                        } else {
                            checkInAwardsBeans.get(i).setDayText((i + 1) + "天");
                        }

                    }

                }
                punchAdapter.setData(checkInAwardsBeans);
                // 已连续打卡x天
                binding.tvNumberOfDaysClockedIn.setText(String.valueOf(checkInActivityEntity.getCurrentCheckInDays()));
                // 订阅公告
                binding.sbSubscribe.setOpened(checkInActivityEntity.isNotifyStatus());
                // A new listener replaces the old one on every emission, so the toggle handlers
                // always act on the latest page state.
                binding.sbSubscribe.setOnStateChangedListener(new SwitchButton.OnStateChangedListener() {
                    @Override
                    public void toggleToOn(SwitchButton sb) {
                        PermissionStatus result = RongPushPremissionsCheckHelper.checkPermisson(mContext, PermissionType.PERM_NOTIFICATION);
                        // Subscribing is sent to the server only when notification permission is
                        // already open.
                        if (result == PermissionStatus.OPENED) {
                            binding.sbSubscribe.setOpened(true);
                            viewModel.whetherToTurnOnSubscriptions(true);
                        } else {
                            // Without permission, the switch is forced back off, no request is
                            // sent, and the user is taken to the notification settings.
                            binding.sbSubscribe.setOpened(false);
                            // 打开开关
                            RongPushPremissionsCheckHelper.goToSetting(ClockInActivity.this, PermissionType.PERM_NOTIFICATION);
                        }
                    }

                    @Override
                    public void toggleToOff(SwitchButton sb) {
                        binding.sbSubscribe.setOpened(false);
                        viewModel.whetherToTurnOnSubscriptions(false);
                    }
                });

                // The button image and label show whether today is still open for check-in.
                if (!checkInActivityEntity.isCheckIn()) {
                    binding.ivToBeClockedIn.setImageResource(R.mipmap.btn_punch_in_now_on);
                    binding.tvClock.setText("立即打卡");
                } else {
                    binding.ivToBeClockedIn.setImageResource(R.mipmap.btn_punch_in_now_off);
                    binding.tvClock.setText("已连续打卡" + checkInActivityEntity.getCurrentCheckInDays() + "天");
                }
                binding.ivToBeClockedIn.setOnClickListener(v -> {
                    // This uses the entity captured from this emission. After a successful
                    // check-in, the refetch delivers a new entity and therefore a new listener.
                    if (!checkInActivityEntity.isCheckIn()) {
                        viewModel.clock();
                    } else {
                        Toaster.showShort("您已经打卡了");
                    }
                });
            } else {
            // 没有活动数据时显示空页面
                View inflate = binding.vsNoActivity.isInflated() ? binding.vsNoActivity.getRoot() : binding.vsNoActivity.getViewStub().inflate();
                // The stub is inflated only on the first null emission because a ViewStub can be
                // inflated only once; later null emissions reuse its root. The top padding equals
                // the status bar height.
                inflate.setPadding(0, DensityUtil.getStatusBarHeight(), 0, 0);  // 关键：动态设置 padding
                inflate.findViewById(R.id.iv_back_view).setOnClickListener(v -> finish());
            }
        });

        /**
         *  打卡成功
         */
        viewModel.punchInSuccessfully.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean punchInSuccessfully) {
                // A null value is ignored. A false value, posted when the response is null or not
                // checked in, only shows the failure toast.
                if (punchInSuccessfully != null) {
                    if (punchInSuccessfully) {
                        // The dialog receives the LiveData itself rather than a single entity
                        // snapshot.
                        DialogPunchInSuccessfully dialogPunchInSuccessfully = new DialogPunchInSuccessfully(ClockInActivity.this, viewModel.checkInActivityLiveData);
                        dialogPunchInSuccessfully.setOnClickListener(() -> {
                            // Repeats the same permission check as toggleToOn: with permission,
                            // the switch opens and the subscription is sent; without it, the
                            // switch stays off and the settings open.
                            PermissionStatus result = RongPushPremissionsCheckHelper.checkPermisson(mContext, PermissionType.PERM_NOTIFICATION);
                            if (result == PermissionStatus.OPENED) {
                                binding.sbSubscribe.setOpened(true);
                                viewModel.whetherToTurnOnSubscriptions(true);
                            } else {
                                binding.sbSubscribe.setOpened(false);
                                // 打开开关
                                RongPushPremissionsCheckHelper.goToSetting(ClockInActivity.this, PermissionType.PERM_NOTIFICATION);
                            }
                        });
                        dialogPunchInSuccessfully.show();
                    } else {
                        Toaster.showShort("打卡失败！");
                    }
                }
            }
        });
    }


    @Override

    protected void onDestroy() {
        super.onDestroy();
        // Drops the adapter reference when the activity is destroyed.
        if (punchAdapter != null) {
            punchAdapter = null;
        }
    }
}
