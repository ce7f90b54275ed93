/*
 * Shows two switchable tabs: tab 0 for the user's own consultations and tab 1 for consultations
 * addressed to the user, each backed by a fragment in frameLayout. Launch extras injected in
 * initParam choose the starting tab and the count passed to each fragment. Each switch runs one
 * fragment transaction that hides whichever fragments exist, then adds the chosen one on first use
 * or shows it afterwards, and recolours the tab text and underline. Each onResume asks the view
 * model for user-centre data, and each emission of its loading event redraws the two count badges.
 */
package com.evsatro.other.ui.activity.consultationResponse;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.base.utils.ConstantsTagUtils;
import com.evsatro.base.utils.MonitorHitUtils;
import com.evsatro.core.bus.Messenger;
import com.evsatro.other.BR;
import com.evsatro.other.R;
import com.evsatro.other.databinding.ActivityConsultResponeBinding;
import com.evsatro.other.ui.fragment.consultationMe.ConsultationMeFragment;
import com.evsatro.other.ui.fragment.myConsultation.MyConsultationFragment;
import com.evsatro.res.badgeview.Badge;
import com.evsatro.res.badgeview.QBadgeView;

public class ConsultationResponseActivity extends BaseActivity<ActivityConsultResponeBinding, ConsultationResponeViewModel> {

    /**
     * Badge over the first tab. It is created the first time that tab's count is positive, and
     * after that it is only updated or hidden.
     */
    private Badge myConsultedBadge;
    private Badge consultedMeBadge;

    //0是我的咨询，1是咨询我的
    public int postion;

    /**
     * Filled from the launch extras and handed to a fragment only when that fragment is first
     * created, so later changes don't reach fragments that already exist.
     */
    public int bargainSucWaitPayCount;

    //我的咨询
    private MyConsultationFragment myConsultationFragment;

    //别人咨询我的
    private ConsultationMeFragment consultationMeFragment;

    /**
     * setTabSelection begins its transaction on this, so initView assigns it before the first tab
     * switch.
     */
    FragmentManager fm;

    @Override
    public void initParam() {
        // Fills postion and bargainSucWaitPayCount from the intent. initView reads postion, so
        // this injection has to run before initUi for the requested tab to open.
        ARouter.getInstance().inject(this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_consult_respone;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi() {
        viewModel.setContext(mContext);
        initView();
        binding.closeImg.setOnClickListener(v -> {
            // Sends the same message as the back-key path, so both ways out notify listeners of
            // this token in the same way.
            Messenger.getDefault().send(3, "main_home_fragment_switch_messenger");
            finish();
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down action of the back key sends the message; other keys go straight to
        // the base handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            Messenger.getDefault().send(3, "main_home_fragment_switch_messenger");
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void initData() {
        super.initData();

    }


    @Override
    protected void onResume() {
        super.onResume();

        viewModel.getUserCenterData();

    }

    @Override
    public void initViewObservable() {
        // The Boolean is ignored: any emission, true or false, rebuilds both badges from the
        // current user-centre entity.
        viewModel.uc.loading.observe(this, aBoolean -> initBadge());

    }

    private void initView() {
        fm = getSupportFragmentManager();
        // A value other than 0 or 1 matches no case, so the first transaction adds no fragment and
        // the frame stays empty.
        setTabSelection(postion);
        binding.relaMyConsultation.setOnClickListener(v -> setTabSelection(0));
        binding.relaConsultationMe.setOnClickListener(v -> setTabSelection(1));
    }

    private void setTabSelection(int postion) {
        // 开启一个Fragment事务
        FragmentTransaction transaction = fm.beginTransaction();
        // 先隐藏掉所有的Fragment
        hideFragment(transaction);
        switch (postion) {
            case 0:
                //我的咨询点击
                MonitorHitUtils.clickBurialPoint(ConsultationResponseActivity.this,
                        ConstantsTagUtils.NEWS_CONSULT_BUYER, "");

                binding.myConsultationLine.setVisibility(View.VISIBLE);
                binding.consultationMeLine.setVisibility(View.INVISIBLE);

                binding.myConsultation.setTextColor(getResources().getColor(R.color.colorE60F0F));
                binding.consultationMe.setTextColor(getResources().getColor(R.color.color333333));

                // 如果myConsultationFragment为空，则创建一个并添加到界面上
                if (myConsultationFragment == null) {
                    myConsultationFragment = MyConsultationFragment.newInstance(bargainSucWaitPayCount);

                    // Added only once. Later selections of tab 0 take the else branch and only
                    // show it, so the fragment keeps its state while hidden.
                    transaction.add(R.id.frameLayout, myConsultationFragment);
                } else {
                    // 如果myConsultationFragment不为空，则直接将它显示出来
                    transaction.show(myConsultationFragment);
                }
                break;
            case 1:
                //咨询我的点击
                MonitorHitUtils.clickBurialPoint(ConsultationResponseActivity.this,
                        ConstantsTagUtils.NEWS_CONSULT_SELLER, "");

                binding.myConsultationLine.setVisibility(View.INVISIBLE);
                binding.consultationMeLine.setVisibility(View.VISIBLE);

                binding.consultationMe.setTextColor(getResources().getColor(R.color.colorE60F0F));
                binding.myConsultation.setTextColor(getResources().getColor(R.color.color333333));

                if (consultationMeFragment == null) {
                    consultationMeFragment = ConsultationMeFragment.newInstance(bargainSucWaitPayCount);

                    transaction.add(R.id.frameLayout, consultationMeFragment);
                }
                // Here show also follows add on the first visit; a fragment that was just added is
                // not hidden, so the outcome matches the tab 0 branch.
                transaction.show(consultationMeFragment);
                break;

        }
        transaction.commit();
    }

    /**
     * Hides only fragments that were already created. The null checks are needed because each
     * fragment is made lazily on its tab's first selection.
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (myConsultationFragment != null) {
            transaction.hide(myConsultationFragment);
        }

        if (consultationMeFragment != null) {
            transaction.hide(consultationMeFragment);
        }

    }

    private void initBadge() {

        // Reads the buyer count from userCenterEntiy, which must hold a value by the time loading
        // emits. Counts above 99 show as "99+", so 150 becomes "99+" and 7 becomes "7".
        int consultBuyer = viewModel.userCenterEntiy.get().getConsultBuyerCount();
        if (consultBuyer > 0) {
            if (null == myConsultedBadge) {
                myConsultedBadge = new QBadgeView(mContext)
                        .bindTarget(binding.relaMyConsultation)
                        .setBadgeTextSize(10, true)
                        .setGravityOffset(14, 2, true)
                        .setShowShadow(false)
                        .setBadgeText(consultBuyer > 99 ? "99+" : consultBuyer + "");
            } else {
                myConsultedBadge
                        .setBadgeText(consultBuyer > 99 ? "99+" : consultBuyer + "");
            }
        } else {
            // A count of zero or less hides an existing badge but keeps the object, so the next
            // positive count only sets its text.
            if (null != myConsultedBadge) {
                myConsultedBadge.hide(false);
            }
        }

        // Repeats the buyer-count steps for the seller count, on the badge bound to the second
        // tab.
        int consultSeller = viewModel.userCenterEntiy.get().getConsultSellerCount();
        if (consultSeller > 0) {
            if (null == consultedMeBadge) {
                consultedMeBadge = new QBadgeView(mContext)
                        .bindTarget(binding.relaConsultationMe)
                        .setBadgeTextSize(10, true)
                        .setGravityOffset(14, 2, true)
                        .setShowShadow(false)
                        .setBadgeText(consultSeller > 99 ? "99+" : consultSeller + "");
            } else {
                consultedMeBadge
                        .setBadgeText(consultSeller > 99 ? "99+" : consultSeller + "");
            }
        } else {
            if (null != consultedMeBadge) {
                consultedMeBadge.hide(false);
            }
        }

    }

    @Override
    public void finish() {
        super.finish();
    }

}
