package com.evsatro.msg.ui.fragment.newMsg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.base.mvvm.BaseFragment;
import com.evsatro.base.common.NewSummaryEntity;
import com.evsatro.base.utils.ClickEventTracker;
import com.evsatro.base.utils.ConfigUtils;
import com.evsatro.base.utils.ConstantsTagUtils;
import com.evsatro.base.utils.EnumerationUtils;
import com.evsatro.base.utils.GuideManager;
import com.evsatro.base.utils.OfficialAccountFollowWrapper;
import com.evsatro.base.view.PageAdapter;
import com.evsatro.core.bus.Messenger;
import com.evsatro.core.utils.ConvertUtils;
import com.evsatro.core.utils.DateUtils;
import com.evsatro.core.utils.MemoryManagerUtils;
import com.evsatro.core.utils.SPUtils;
import com.evsatro.core.utils.statusbar.StatusBarUtil;
import com.evsatro.msg.BR;
import com.evsatro.msg.R;
import com.evsatro.msg.base.MesMemoryManagerUtils;
import com.evsatro.msg.config.IMManager;
import com.evsatro.msg.databinding.FragmentNewMsgBinding;
import com.evsatro.msg.ui.bargainMsg.BargainAllMsgFragment;
import com.evsatro.msg.ui.newListMsg.MsgListThreeFragment;
import com.evsatro.msg.ui.newListMsg.NewMsgListTabAdapter;
import com.evsatro.res.badgeview.DisplayUtil;
import com.evsatro.res.dialog.PushPermissionDialog;
import com.evsatro.res.marqueeview.Utils;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.rong.imkit.conversationlist.viewmodel.ConversationListViewModel;
import io.rong.imkit.model.NoticeContent;
import io.rong.pushperm.RongPushPremissionsCheckHelper;
import io.rong.pushperm.perm.PermissionStatus;
import io.rong.pushperm.perm.PermissionType;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

/**
 * 消息
 */
public class NewMsgFragment extends BaseFragment<FragmentNewMsgBinding, NewMsgFragmentViewModel> {

    public static final String NOTICE_PERMISSION_DIALOG_TAG = "NOTICE_PERMISSION_DIALOG_TAG";
    @Autowired
    public  boolean showBack = false;
    protected ConversationListViewModel mConversationListViewModel;

    GuideManager guideManager = new GuideManager();
    private final OfficialAccountFollowWrapper accountFollowWrapper = new OfficialAccountFollowWrapper();
    private ObservableList<Fragment> fragments = new ObservableArrayList<>();
    private ObservableList<String> titles = new ObservableArrayList<>();
    private NewMsgListTabAdapter mAdapter;
    private boolean myHidden = false;

    private Disposable popupDisposable;
    private PopupWindow mPopupWindow;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        IMManager.getInstance().setMessageFragmentShow(true);
        return R.layout.fragment_new_msg;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        super.initParam();
        ARouter.getInstance().inject(this);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initUi() {
        viewModel.setContext(mContext);
        viewModel.setActivity(mActivity);
        binding.clBg.setPadding(0, StatusBarUtil.getStatusBarHeight(getContext()), 0, 0);
        binding.tvSystemMsgCount.setVisibility(View.GONE);
        ConstantsTagUtils.PUSH_HINT = false;

        if (showBack) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.tvNew.getLayoutParams();
            layoutParams.leftMargin = DisplayUtil.dp2px(mContext, 38);
            binding.tvNew.setLayoutParams(layoutParams);
        }

        titles.add("全部");
        titles.add("砍价");
        titles.add("私聊");
        titles.add("交易群");

        mAdapter = new NewMsgListTabAdapter();
        binding.rcTab.setLayoutManager(new GridLayoutManager(mContext, titles.size()));
        binding.rcTab.setAdapter(mAdapter);
        mAdapter.setData(titles);

        mAdapter.setOnItemClickListener((view, i) -> {
            try {
                if (mPopupWindow!=null && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
                if (binding.fragmentNewMsgPager != null) {
                    ClickEventTracker.trackClickEvent(view, "NewMsgFragment", new HashMap<>());
                    binding.fragmentNewMsgPager.setCurrentItem(i);
                }
            } catch (Exception e) {
            }

        });

        binding.bottomWxConcern.setOnClickListener(v -> {
            accountFollowWrapper.onClickTrackEvent("点击引导关注微信公众号", "NewMsgFragment", "IM列表");
            accountFollowWrapper.getPzWxUrl();
        });

        binding.dialogCloseImg.setOnClickListener(v -> {
            guideManager.onGuideClosed();
            binding.bottomWxConcern.setVisibility(View.GONE);
            accountFollowWrapper.onClickTrackEvent("点击关闭引导关注微信公众号", "NewMsgFragment", "IM列表");
        });

        //所有聊天
        MsgListThreeFragment newMsgListOneFragment = MsgListThreeFragment.newInstance(EnumerationUtils.MSG_LIST.ALL_CHATS.getValue());
        //砍价
        BargainAllMsgFragment bargainMsgListFragment = BargainAllMsgFragment.newInstance();
        //私聊
        MsgListThreeFragment newMsgListTwoFragment = MsgListThreeFragment.newInstance(EnumerationUtils.MSG_LIST.PRIVATE_CHAT.getValue());
        //群聊
        MsgListThreeFragment newMsgListThreeFragment = MsgListThreeFragment.newInstance(EnumerationUtils.MSG_LIST.GROUP_CHATS.getValue());

        fragments.add(newMsgListOneFragment);
        fragments.add(bargainMsgListFragment);
        fragments.add(newMsgListTwoFragment);
        fragments.add(newMsgListThreeFragment);

        initTabPager();
        viewModel.setData();

        viewModel.mNoticeContentLiveData.observe(this, this::updateNoticeContent);
        binding.linearSearch.setOnClickListener(v -> {
            //消息搜索结果放入内存
            if (newMsgListOneFragment.mAdapter != null) {
                MesMemoryManagerUtils.getInstance().setSearchList(newMsgListOneFragment.mAdapter.getData());
                ARouter.getInstance().build("/msg/msgSearch").navigation();
            }
        });

        try {
            showPopup();
        } catch (Exception ignore) {
        }

        //砍价
        Messenger.getDefault().register(this,
                "main_home_msg_bargain",
                Integer.class,
                integer -> {
                    try {
                        if (binding.fragmentNewMsgPager.getCurrentItem() != 1) {
                            mAdapter.setSelectPosition(1);
                            binding.fragmentNewMsgPager.setCurrentItem(1);
                        }
                    } catch (Exception e) {
                    }
                });

        //跳转消息列表tab
        Messenger.getDefault().register(this, "jump_chat_list",
                Integer.class,
                integer -> {
                    try {
                        if (binding.fragmentNewMsgPager.getCurrentItem() != integer) {
                            mAdapter.setSelectPosition(integer);
                            binding.fragmentNewMsgPager.setCurrentItem(integer);
                        }
                    } catch (Exception e) {
                    }
                });


        Messenger.getDefault().register(this, "main_permission_pop", Boolean.class, aBoolean -> {
            binding.fragmentNewMsgPermissionLayout.setVisibility(View.GONE);
        });

        registerOfficialAccount();

        Messenger.getDefault().register(this, "open_seller_bargain_dialog", String.class,
                s -> {
                    if (binding != null && binding.fragmentNewMsgPager.getCurrentItem() != 1) {
                        mAdapter.setSelectPosition(1);
                        binding.fragmentNewMsgPager.setCurrentItem(1);
                    }
                });
    }

    private void registerOfficialAccount() {
        Messenger.getDefault().register(this, "main_official_account_switch", Boolean.class, b -> {
            if (b) {
                if (binding.fragmentNewMsgPermissionLayout.getVisibility() == View.GONE) {
                    if (guideManager != null && guideManager.shouldShowGuide()) {
                        showFollowPopup();
                    }
                }
            }
        });

    }

    private void showFollowPopup() {
        binding.bottomWxConcern.setVisibility(View.VISIBLE);
        accountFollowWrapper.onExposureEventTracker("引导关注微信公众号曝光", "NewMsgFragment", "IM列表");
    }

    private void showPopup() {
        if (!SPUtils.getInstance().getBoolean("bargain_tip", false)) {
            if (mActivity != null) {
                binding.rcTab.post(() -> {
                    View popupView = LayoutInflater.from(getContext()).inflate(R.layout.popup_bargain_tip, null);
                    popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                    int v = Utils.getWindowWidth(mActivity) / 4;
                    int xOffset = v + v / 2 - popupView.getMeasuredWidth() / 2;

                    mPopupWindow = new PopupWindow(
                            popupView,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);

                    mPopupWindow.showAsDropDown(binding.rcTab, xOffset, -ConvertUtils.dp2px(14));

                    popupDisposable = Completable.timer(5, TimeUnit.SECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(() -> {
                                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                                    mPopupWindow.dismiss();
                                }
                            });

                    mPopupWindow.setOnDismissListener(() -> {
                        SPUtils.getInstance().put("bargain_tip", true);
                        disposePopupResources();
                    });
                });
            }
        }
    }

    /**
     * 释放资源方法
     */
    private void disposePopupResources() {
        if (popupDisposable != null && !popupDisposable.isDisposed()) {
            popupDisposable.dispose();
            popupDisposable = null;
        }
        if (mPopupWindow != null) {
            mPopupWindow = null;
        }
    }

    protected void updateNoticeContent(NoticeContent model) {
        if (model != null) {
            if (!model.isShowNotice()) {
                binding.llNotice.setVisibility(View.GONE);
            } else {
                binding.llNotice.setVisibility(View.VISIBLE);
                binding.tvNotice.setText(model.getContent());

                if (model.getIconResId() != 0) {
                    binding.ivNotice.setImageResource(model.getIconResId());
                }
            }
        }
    }

    private void initTabPager() {
        try {
            binding.fragmentNewMsgPager.setAdapter(new PageAdapter(getChildFragmentManager(), fragments));
            binding.fragmentNewMsgPager.setOffscreenPageLimit(titles.size());
            binding.fragmentNewMsgPager.setCurrentItem(0);
        } catch (Exception e) {
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        Messenger.getDefault().unregister(this, "main_official_account_switch");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        disposePopupResources();
        Messenger.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        ConstantsTagUtils.PUSH_HINT = false;

        ConfigUtils.getInstance().config(mContext);
        checkPermission();
        if (mConversationListViewModel != null) {
            mConversationListViewModel.clearAllNotification();
        }
        //未隐藏时刷新消息汇总
        if (!myHidden) {
            viewModel.getMsgSummary();
        }

        //消息 | 跳转到砍价
        jumpToBargainTab();
    }

    private void jumpToBargainTab() {
        if (MemoryManagerUtils.getInstance().isNeedJumpToBargainTab()) {
            try {
                if (binding.fragmentNewMsgPager.getCurrentItem() != 1) {
                    mAdapter.setSelectPosition(1);
                    binding.fragmentNewMsgPager.setCurrentItem(1);
                }
            } catch (Exception ignore) {
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        IMManager.getInstance().setMessageFragmentShow(!hidden);
        if (!hidden) {
            viewModel.getMsgSummary();

            //消息 | 跳转到砍价
            jumpToBargainTab();
        }

        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }

        myHidden = hidden;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void initViewObservable() {

        viewModel.uc.closePermission.observe(this, v -> {
            Messenger.getDefault().send(true, "main_permission_pop");
            binding.fragmentNewMsgPermissionLayout.setVisibility(View.GONE);
            ConfigUtils.getInstance().config(mContext);
            registerOfficialAccount();
        });

        viewModel.newSummaryEntityData.observe(this, new Observer<NewSummaryEntity>() {
            @Override
            public void onChanged(NewSummaryEntity newSummaryEntity) {
                if (newSummaryEntity != null) {
                    try {
                        if (newSummaryEntity.getUnreadNoticeNum() + newSummaryEntity.getUnreadSysNum() > 0) {
                            binding.tvSystemMsgCount.setVisibility(View.VISIBLE);

                            if (newSummaryEntity.getUnreadNoticeNum() + newSummaryEntity.getUnreadSysNum() > 99) {
                                binding.tvSystemMsgCount.setText("99+");
                            } else {
                                binding.tvSystemMsgCount.setText(String.valueOf(newSummaryEntity.getUnreadNoticeNum() + newSummaryEntity.getUnreadSysNum()));
                            }
                        } else {
                            binding.tvSystemMsgCount.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {

                    }
                } else {
                    binding.tvSystemMsgCount.setVisibility(View.GONE);
                }
            }
        });

    }

    private void checkPermission() {
        if ((RongPushPremissionsCheckHelper.checkPermisson(mContext, PermissionType.PERM_NOTIFICATION) == PermissionStatus.OPENED)) {
            binding.fragmentNewMsgPermissionLayout.setVisibility(View.GONE);
            registerOfficialAccount();
        } else {
            if (!ConstantsTagUtils.CLOSE_MESSAGE) {
                //没打开，显示权限提示栏
                binding.fragmentNewMsgPermissionLayout.setVisibility(View.VISIBLE);
            } else {
                //如果点了关闭关闭就赶紧关闭弹窗
                binding.fragmentNewMsgPermissionLayout.setVisibility(View.GONE);
                registerOfficialAccount();
            }

            long mTime = SPUtils.getInstance().getLong(NOTICE_PERMISSION_DIALOG_TAG, 0);
            if (mTime != 0) {
                String date1 = DateUtils.stampToDate(mTime + "");
                String date2 = DateUtils.stampToDate(System.currentTimeMillis() + "");
                DateUtils.calcIntervalDays(date1, date2);
            }
        }
    }

    private void showPermissionDialog() {
        //记录提醒时间
        SPUtils.getInstance().put(NOTICE_PERMISSION_DIALOG_TAG, System.currentTimeMillis());
        new PushPermissionDialog(mContext).show();
    }

}
