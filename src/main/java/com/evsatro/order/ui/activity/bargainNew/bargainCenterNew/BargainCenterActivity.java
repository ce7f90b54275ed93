/*
 * Shows buyer-center and seller-center tabs in one container, with a red-dot badge on each tab
 * whose count arrives over Messenger. initParam injects postion. initUi opens the first tab, asks
 * the view model for dot counts, creates both badges in dealDot and listens for an
 * official-account switch. initData registers the two count handlers and shows a notice dialog
 * that can send the user back home. initViewObservable handles view-model events: a
 * pending-payment dialog routes to chat, order details or bargain order creation, and a seller-dot
 * cancel clears the seller badge. onDestroy removes the three Messenger subscriptions.
 */
package com.evsatro.order.ui.activity.bargainNew.bargainCenterNew;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.TextUtils;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.base.utils.ConfigUtils;
import com.evsatro.base.utils.ConstantsTagUtils;
import com.evsatro.core.base.AppManager;
import com.evsatro.core.binding.command.BindingConsumer;
import com.evsatro.core.bus.Messenger;
import com.evsatro.core.entity.GoodsDetailsEntity;
import com.evsatro.core.utils.MemoryManagerUtils;
import com.evsatro.core.utils.SPUtils;
import com.evsatro.order.BR;
import com.evsatro.order.R;
import com.evsatro.order.databinding.ActivityBargainCenterNewBinding;
import com.evsatro.order.entity.BargainDotEntity;
import com.evsatro.order.ui.activity.bargainNew.buyer.BuyerCenterFragment;
import com.evsatro.order.ui.activity.bargainNew.seller.SellerCenterFragment;
import com.evsatro.res.badgeview.Badge;
import com.evsatro.res.badgeview.QBadgeView;
import com.evsatro.res.dialog.DoubleButtonDialogBuilder;
import com.evsatro.res.dialog.SuccessfulPendingPaymentDialog;

import java.util.HashMap;

public class BargainCenterActivity extends BaseActivity<ActivityBargainCenterNewBinding, BargainCenterViewModel> {

    FragmentManager fm;
    /**
     * Index of the tab opened first: 0 is the buyer center, 1 is the seller center. Any other
     * value leaves the container empty.
     */
    public int postion;

    /**
     * Maps "bargain_buyer_total" and "bargain_seller_total" to the badges that dealDot creates;
     * the count handlers and the seller-dot observer find the badges through these keys.
     */
    private HashMap<String, Badge> badgeHashMap = new HashMap<>();

    //买家议价个数
    public int bargainBuyerTodoTotal;
    //卖家议价个数
    public int bargainSellerTodoTotal;

    /**
     * 买家中心
     */
    private BuyerCenterFragment buyerCenterFragment;
    /**
     * 卖家中心
     */
    private SellerCenterFragment sellerCenterFragment;


    @Override
    public void initParam() {
        ARouter.getInstance().inject(this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_bargain_center_new;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi() {
        viewModel.setContext(mContext);
        viewModel.setActivity(mActivity);
        //关闭
        initView();
        binding.closeImg.setOnClickListener(v -> finish());
        //查询红点数量
        viewModel.bargainDot();
        dealDot();
        ConfigUtils.getInstance().config(mContext);
        // Only a true value shows the bottom pop; false leaves it as it is, and only the grey
        // cancel icon hides it.
        Messenger.getDefault().register(this, "main_official_account_switch", Boolean.class, aBoolean -> {
            if (aBoolean) {
                binding.accountBottomPop.setVisibility(View.VISIBLE);
            }
        });
        binding.iconCancelGreyWhite.setOnClickListener(v -> {
            binding.accountBottomPop.setVisibility(View.GONE);
        });
    }

    @Override
    public void initData() {
        super.initData();
        Messenger.getDefault().register(this, "main_bargain_buyer_tot_dot", BargainDotEntity.class, new BindingConsumer<BargainDotEntity>() {
            @Override
            public void call(BargainDotEntity entityInfo) {
                if (entityInfo != null) {
                    // The buyer total adds in-progress, success and failed dots. For example 3 + 1
                    // + 2 = 6 shows "6", and any total above 99, such as 120, shows "99+".
                    bargainBuyerTodoTotal = entityInfo.getBargainInProgressDotNum() + entityInfo.getBargainSuccessDotNum() + entityInfo.getBargainFailedDotNum();
                    if (badgeHashMap.containsKey("bargain_buyer_total")
                            && badgeHashMap.get("bargain_buyer_total") != null) {
                        // A total of zero or less clears the badge text. The try block swallows
                        // any exception raised while clearing it.
                        if (bargainBuyerTodoTotal > 0) {
                            badgeHashMap.get("bargain_buyer_total").setBadgeText(bargainBuyerTodoTotal > 99 ? "99+" : String.valueOf(bargainBuyerTodoTotal));
                        } else {
                            try {
                                badgeHashMap.get("bargain_buyer_total").setBadgeText(null);
                            } catch (Exception e) {
                            }
                        }
                    }
                }
            }
        });

        Messenger.getDefault().register(this, "main_bargain_seller_tot_dot", BargainDotEntity.class, new BindingConsumer<BargainDotEntity>() {
            @Override
            public void call(BargainDotEntity entityInfo) {
                if (entityInfo != null) {
                    // The seller total adds only in-progress and success dots; failed dots are
                    // left out. For example 2 + 0 shows "2".
                    bargainSellerTodoTotal = entityInfo.getBargainInProgressDotNum() + entityInfo.getBargainSuccessDotNum();
                    if (badgeHashMap.containsKey("bargain_seller_total")
                            && badgeHashMap.get("bargain_seller_total") != null) {
                        if (bargainSellerTodoTotal > 0) {
                            badgeHashMap.get("bargain_seller_total").setBadgeText(bargainSellerTodoTotal > 99 ? "99+" : String.valueOf(bargainSellerTodoTotal));
                        } else {
                            try {
                                badgeHashMap.get("bargain_seller_total").setBadgeText(null);
                            } catch (Exception e) {
                            }
                        }
                    }
                }
            }
        });

        // This notice opens every time initData runs. Its sure button returns to the home screen,
        // sends 3 on the home-fragment switch channel and sets the jump-to-bargain-tab flag in
        // MemoryManagerUtils; the cancel button only closes it.
        DoubleButtonDialogBuilder dialog = new DoubleButtonDialogBuilder(this)
                .title("温馨提示")
                .message("新版砍价已迁移至消息中心，请前往查看")
                .cancelText("我知道了")
                .sureText("去看看")
                .setSureOnClickListener(v -> {
                    AppManager.getAppManager().backHome();
                    Messenger.getDefault().send(3, "main_home_fragment_switch_messenger");
                    MemoryManagerUtils.getInstance().setNeedJumpToBargainTab(true);
                });
        dialog.build().show();
    }

    private void initView() {
        // fm has to be set before setTabSelection, which opens its transaction on it.
        fm = getSupportFragmentManager();
        setTabSelection(postion);
        binding.relaBuyerOffer.setOnClickListener(v -> setTabSelection(0));
        binding.relaSellerOffer.setOnClickListener(v -> setTabSelection(1));
    }

    private void setTabSelection(int index) {
        // 开启一个Fragment事务
        FragmentTransaction transaction = fm.beginTransaction();
        // 先隐藏掉所有的Fragment，以防止有多个Fragment显示在界面上的情况
        // 用户来选择性的显示想要显示的Fragment
        hideFragment(transaction);
        // An index other than 0 or 1 hides both fragments and commits without restyling the tabs
        // or changing clearMsg.
        switch (index) {
            case 0:
                // 当点击了买家中心tab时，改变控件的图片和文字颜色
                binding.buyerOffer.setTextColor(getResources().getColor(R.color.color333333));
                binding.sellerOffer.setTextColor(getResources().getColor(R.color.color666666));
                binding.relaBuyerOffer.setBackgroundResource(R.drawable.style_ffffff_ebebeb_round8);
                binding.relaSellerOffer.setBackground(null);
                if (buyerCenterFragment == null) {
                    // 如果buyerCenterFragment为空，则创建一个并添加到界面上
                    buyerCenterFragment = BuyerCenterFragment.newInstance();
                    // A newly added fragment is visible, and hideFragment ran while this field was
                    // null, so no show is needed.
                    transaction.add(R.id.frameLayout, buyerCenterFragment);
                } else {
                    // 如果buyerCenterFragment不为空，则直接将它显示出来
                    transaction.show(buyerCenterFragment);
                }
                // clearMsg is visible only while the seller tab is selected.
                binding.clearMsg.setVisibility(View.INVISIBLE);
                break;
            case 1:
                // 当点击了卖家中心tab时，改变控件的图片和文字颜色
                binding.clearMsg.setVisibility(View.VISIBLE);
                binding.buyerOffer.setTextColor(getResources().getColor(R.color.color666666));
                binding.sellerOffer.setTextColor(getResources().getColor(R.color.color333333));
                binding.relaSellerOffer.setBackgroundResource(R.drawable.style_ffffff_ebebeb_round8);
                binding.relaBuyerOffer.setBackground(null);
                if (sellerCenterFragment == null) {
                    sellerCenterFragment = SellerCenterFragment.newInstance();
                    transaction.add(R.id.frameLayout, sellerCenterFragment);
                }
                // Covers both a fragment added just before and one hidden by hideFragment, all in
                // the same transaction.
                transaction.show(sellerCenterFragment);
                break;
        }
        // The hides, adds and shows queued above all take effect on this commit.
        transaction.commit();
    }

    private void hideFragment(FragmentTransaction transaction) {
        if (buyerCenterFragment != null) {
            transaction.hide(buyerCenterFragment);
        }
        if (sellerCenterFragment != null) {
            transaction.hide(sellerCenterFragment);
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    private void dealDot() {
        // Both badges share the same settings: gravity offset 6, text size 10 and no shadow. Each
        // one is bound to its tab button so the dot sits on that tab.
        Badge badge = new QBadgeView(mContext).bindTarget(binding.relaBuyerOffer).setGravityOffset(6, 0, true).setBadgeTextSize(10, true).setShowShadow(false);
        badgeHashMap.put("bargain_buyer_total", badge);

        Badge badge1 = new QBadgeView(mContext).bindTarget(binding.relaSellerOffer).setGravityOffset(6, 0, true).setBadgeTextSize(10, true).setShowShadow(false);
        badgeHashMap.put("bargain_seller_total", badge1);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // A null event is ignored, and no dialog is shown for it.
        viewModel.showDialogEvent.observe(this, pendingPaymentTipEntity -> {
            if (pendingPaymentTipEntity != null) {
                SuccessfulPendingPaymentDialog dialog = new SuccessfulPendingPaymentDialog(this, pendingPaymentTipEntity);
                dialog.setOnClickListener(new SuccessfulPendingPaymentDialog.OnClickListener() {
                    @Override
                    public void onClick(boolean v) {
                        // When the dialog reports true, the current time in milliseconds is saved
                        // under BARGAIN_NOT_REMIND. dismissDialog below does the same, so both
                        // ways of closing the dialog record it.
                        if (v) {
                            long time_current = System.currentTimeMillis();
                            SPUtils.getInstance().put(ConstantsTagUtils.BARGAIN_NOT_REMIND, time_current);
                        }
                        // Type 1 goes through findUserInfo with the IM user id; goodsNo is passed
                        // only when the order number is empty, and null otherwise. Other types
                        // open the buyer order details when an order number exists, and otherwise
                        // go to bargain order creation.
                        if (pendingPaymentTipEntity.getBargainOrderType() == 1) {
                            if (!TextUtils.isEmpty(pendingPaymentTipEntity.getOrderNo())) {
                                //订单编号存在
                                viewModel.findUserInfo(pendingPaymentTipEntity.getImUserId(), null);
                            } else {
                                viewModel.findUserInfo(pendingPaymentTipEntity.getImUserId(), pendingPaymentTipEntity.getGoodsNo());
                            }
                        } else {
                            if (!TextUtils.isEmpty(pendingPaymentTipEntity.getOrderNo())) {
                                ARouter.getInstance().build("/order/OrderDetailsBuyer")
                                        .withString("orderNo", pendingPaymentTipEntity.getOrderNo())
                                        .navigation();
                            } else {
                                // Builds a goods snapshot marked "BARGAIN", with the transaction
                                // price as the price and the goods price as the original price. It
                                // is passed as a serializable extra along with the goods and
                                // bargain order numbers.
                                GoodsDetailsEntity goodsInfo = new GoodsDetailsEntity();
                                goodsInfo.setTitle(pendingPaymentTipEntity.getTitle());
                                goodsInfo.setSimpleMessage(pendingPaymentTipEntity.getSimpleMessage());
                                goodsInfo.setGoodsImg(pendingPaymentTipEntity.getGoodsImg());
                                goodsInfo.setOrderType("BARGAIN");
                                goodsInfo.setGameId(pendingPaymentTipEntity.getGameId());
                                goodsInfo.setCompensation(pendingPaymentTipEntity.isCompensation());
                                goodsInfo.setPrice(pendingPaymentTipEntity.getTransactionPrice());
                                goodsInfo.setOriginalPrice(pendingPaymentTipEntity.getGoodsPrice());
                                ARouter.getInstance().build("/goods/CreateOrderBargain")
                                        // 传递商品编号
                                        .withString("goodsNo", pendingPaymentTipEntity.getGoodsNo())
                                        .withString("bargainOrderNo", pendingPaymentTipEntity.getBargainOrderNo())
                                        .withSerializable("goodsInfo", goodsInfo)
                                        .withString("click_location", "砍价页面")
                                        .navigation();
                            }
                        }
                    }

                    @Override
                    public void dismissDialog(boolean v) {
                        if (v) {
                            long time_current = System.currentTimeMillis();
                            SPUtils.getInstance().put(ConstantsTagUtils.BARGAIN_NOT_REMIND, time_current);
                        }
                    }
                });
                dialog.show();
            }
        });
        viewModel.sellerDotCancelResult.observe(this, aBoolean -> {
            // Relies on dealDot having already put the seller badge in the map, because get is
            // used here without a check.
            badgeHashMap.get("bargain_seller_total").setBadgeText(null);
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the buyer dot, seller dot and official account subscriptions registered in
        // initData and initUi.
        Messenger.getDefault().unregister(this, "main_bargain_buyer_tot_dot");
        Messenger.getDefault().unregister(this, "main_bargain_seller_tot_dot");
        Messenger.getDefault().unregister(this, "main_official_account_switch");
    }
}
