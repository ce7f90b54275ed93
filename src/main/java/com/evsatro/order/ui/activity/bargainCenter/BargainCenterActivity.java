/*
 * Shows two tabs, "my bargain" and "buyer offer", in a single frame container. initParam injects
 * postion and bargainSucWaitPayCount from the intent, and initUi opens the tab at postion and
 * wires the two tab buttons. setTabSelection hides every fragment that exists, styles the chosen
 * tab's underline and text color, and adds its fragment on first use or shows it on later uses,
 * all in one transaction. Each fragment is created at most once per activity instance, so
 * switching tabs does not rebuild it.
 */
package com.evsatro.order.ui.activity.bargainCenter;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.order.BR;
import com.evsatro.order.R;
import com.evsatro.order.databinding.ActivityBargainCenterBinding;
import com.evsatro.order.ui.fragment.bargainCenter.buyerOffer.BuyerOfferFragment;
import com.evsatro.order.ui.fragment.bargainCenter.mybargain.MybargainFragment;

public class BargainCenterActivity extends BaseActivity<ActivityBargainCenterBinding, BargainCenterViewModel> {

    FragmentManager fm;
    /**
     * Index of the tab opened first: 0 is my bargain, 1 is buyer offer. initView reads it, so the
     * injection in initParam must already have filled it.
     */
    public int postion;

    /**
     * Passed only to MybargainFragment.newInstance when that fragment is first created; a later
     * change does not reach a fragment that already exists.
     */
    public int bargainSucWaitPayCount;

    /**
     * 我的议价
     */
    private MybargainFragment mybargainFragment;
    /**
     * 买家报价
     */
    private BuyerOfferFragment buyerOfferFragment;

    @Override
    public void initParam() {
    ARouter.getInstance().inject(this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_bargain_center;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi() {
        viewModel.setContext(mContext);
        //关闭
        initView();
        binding.closeImg.setOnClickListener(v -> finish());
    }

    @Override
    public void initData() {
        super.initData();
    }

    private void initView(){
        // fm has to be set before setTabSelection, which opens its transaction on it.
        fm = getSupportFragmentManager();
        setTabSelection(postion);
        binding.relaMyOffer.setOnClickListener(v->setTabSelection(0));
        binding.relaBuyerOffer.setOnClickListener(v->setTabSelection(1));
    }
    private void setTabSelection(int index){
        // 开启一个Fragment事务
        FragmentTransaction transaction = fm.beginTransaction();
        // 先隐藏掉所有的Fragment，以防止有多个Fragment显示在界面上的情况
        // 用户来选择性的显示想要显示的Fragment
        hideFragment(transaction);
        // An index other than 0 or 1 hides both fragments, keeps the old tab styling and commits,
        // which leaves the container empty.
        switch (index) {
            case 0:
                // 当点击了我的议价tab时，改变控件的图片和文字颜色
                binding.myOfferLine.setVisibility(View.VISIBLE);
                binding.buyerOfferLine.setVisibility(View.INVISIBLE);
                binding.myOffer.setTextColor(getResources().getColor(R.color.colorE60F0F));
                binding.buyerOffer.setTextColor(getResources().getColor(R.color.color333333));
                if (mybargainFragment == null) {
                    // 如果mybargainFragment为空，则创建一个并添加到界面上
                    mybargainFragment = MybargainFragment.newInstance(bargainSucWaitPayCount);
                    // A newly added fragment is visible, so no show is needed. hideFragment ran
                    // while this field was still null, so it did not hide the new fragment.
                    transaction.add(R.id.frameLayout, mybargainFragment);
                } else {
                    // 如果mybargainFragment不为空，则直接将它显示出来
                    transaction.show(mybargainFragment);
                }
                break;
            case 1:
                // 当点击了买家报价tab时，改变控件的图片和文字颜色
                binding.myOfferLine.setVisibility(View.INVISIBLE);
                binding.buyerOfferLine.setVisibility(View.VISIBLE);
                binding.myOffer.setTextColor(getResources().getColor(R.color.color333333));
                binding.buyerOffer.setTextColor(getResources().getColor(R.color.colorE60F0F));
                if (buyerOfferFragment == null) {
                    buyerOfferFragment = BuyerOfferFragment.newInstance();
                    transaction.add(R.id.frameLayout, buyerOfferFragment);
                }
                // Covers both paths: a fragment added just before is already visible, and one
                // hidden by hideFragment is shown again in the same transaction.
                transaction.show(buyerOfferFragment);
                break;
        }

        // Everything queued above, the hides, the add and the show, takes effect together on this
        // commit.
        transaction.commit();
    }

    private void hideFragment(FragmentTransaction transaction) {
        if (mybargainFragment != null) {
            transaction.hide(mybargainFragment);
        }
        if (buyerOfferFragment != null) {
            transaction.hide(buyerOfferFragment);
        }
    }

    @Override
    public void finish() {
        super.finish();
    }
}
