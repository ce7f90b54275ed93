/*
 * Seller-side screen for one goods item's bargaining offers, split into a current page and a
 * history page inside a ViewPager. Injection in initParam fills bargainOrderNo, goodsNo and
 * entity, and initUi then builds both fragments and wires the tab clicks, swipes and sort popup.
 * Those handlers share fragmentPosition and one sort label per page, so the shared sort text and
 * the visible fragment's filter stay in step. Badge counts are requested through the view model's
 * bargainDot and arrive through its live data, where dealDot splits them between the two tabs. A
 * Messenger registration under a fixed key triggers refreshes and is removed in onDestroy.
 */
package com.evsatro.order.ui.activity.bargainNew.bargainCenterNew;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.base.view.PageAdapter;
import com.evsatro.core.bus.Messenger;
import com.evsatro.core.utils.AmountUtils;
import com.evsatro.core.utils.ConvertUtils;
import com.evsatro.core.utils.ScreenUtils;
import com.evsatro.core.utils.Utils;
import com.evsatro.core.utils.statusbar.StatusBarUtil;
import com.evsatro.order.BR;
import com.evsatro.order.R;
import com.evsatro.order.databinding.ActivitySellerBargainingDetailsNewBinding;
import com.evsatro.order.entity.BargainDotEntity;
import com.evsatro.order.entity.BuyerOrderDetailsEntity;
import com.evsatro.order.ui.dialog.QuoteSettingDialog;
import com.evsatro.res.badgeview.Badge;
import com.evsatro.res.badgeview.QBadgeView;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;
import com.evsatro.res.pop.SellerBargainOrderPop;

import java.util.ArrayList;
import java.util.List;

/**
 * 卖家讨价还价
 */
public class SellerBargainingDetailsNewActivity extends BaseActivity<ActivitySellerBargainingDetailsNewBinding, SellerBargainingDetailsNewViewModel> {

    /**
     * Index 0 is always the current-bargaining fragment and index 1 the history fragment. The
     * casts throughout this class depend on that order.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Selected page index. It decides which fragment receives a sort choice and whether dealDot
     * forwards the dot entity.
     */
    private int fragmentPosition = 0;

    /**
     * Each page keeps its own last sort label, so switching pages restores that page's choice into
     * textSift instead of carrying the other page's label over.
     */
    private String currentFragmentSiftStr = "综合排序";
    private String hisFragmentSiftStr = "综合排序";

    public String bargainOrderNo;
    public String goodsNo;
    public BuyerOrderDetailsEntity entity;

    private SellerBargainOrderPop sellerBargainOrderPop;
    private Badge hisBargainBadge;
    private Badge currentBargainBadge;

    @Override
    public void initParam() {
        //解析intent
        ARouter.getInstance().inject(this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_seller_bargaining_details_new;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi() {
        // The view model's dot requests read the goods number from its own entity field, so the
        // entity is set before bargainDot is called.
        if (entity != null) {
            viewModel.entity.set(entity);
            viewModel.bargainDot();
        }
        binding.titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }

            @Override
            public void onRightClick(TitleBar titleBar) {
                // The quote dialog is offered only when an entity was passed. The prices and flags
                // it returns are sent through sellerAutoAgree with that entity's goods number.
                if (entity != null) {
                    new QuoteSettingDialog(mContext, AmountUtils.getAmount(entity.getBargainPrice()), entity.getGameId(),
                            entity.getGoodsCatalogueId(), entity.getAutoAgree(), entity.getGoodsPrice(), entity.getAutoAgreePrice(), entity).setmListener(new QuoteSettingDialog.OnInputPriceDailogListener() {
                        @Override
                        public void onSure(String agreePrice, boolean autoAgree, String refusePrice, boolean autoRefuse) {
                            viewModel.sellerAutoAgree(agreePrice, entity.getGoodsNo(), autoAgree, refusePrice, autoRefuse);
                        }
                    }).show();
                }
            }
        });
        //初始化Fragment
        fragments.add(CurrentBargainingFragment.newInstance(bargainOrderNo, goodsNo,entity));
        // The history page gets only the order and goods numbers. The current page also receives
        // the entity.
        fragments.add(HisBargainingFragment.newInstance(bargainOrderNo, goodsNo));
        binding.vpHagglingList.setAdapter(new PageAdapter(getSupportFragmentManager(), fragments));
        // An offscreen limit equal to the page count keeps both fragments alive, so the setFilters
        // and setRedDot calls reach a fragment whose view still exists.
        binding.vpHagglingList.setOffscreenPageLimit(fragments.size());
        binding.vpHagglingList.setCurrentItem(0);
        binding.vpHagglingList.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swiping updates the same state and styling as the tab click handlers below.
                fragmentPosition = position;
                if (position == 0) {
                    binding.linearTab.setBackgroundResource(R.mipmap.pic_ago_grey);
                    binding.relaTabNowBargain.setBackgroundResource(R.mipmap.pic_now_wit);
                    binding.currentBargaining.setTextColor(getResources().getColor(R.color.color333333));
                    binding.hisBargaining.setTextColor(getResources().getColor(R.color.color666666));
                    if (fragments != null) {
                        binding.textSift.setText(currentFragmentSiftStr);
                        ((CurrentBargainingFragment) fragments.get(0)).setFilters(currentFragmentSiftStr);
                    }
                } else if (position == 1) {
                    binding.linearTab.setBackgroundResource(R.mipmap.pic_ago_wit);
                    binding.relaTabNowBargain.setBackgroundResource(R.mipmap.pic_now_grey);
                    binding.currentBargaining.setTextColor(getResources().getColor(R.color.color666666));
                    binding.hisBargaining.setTextColor(getResources().getColor(R.color.color333333));
                    // Opening the history page asks the server to clear the seller's FAILED-scene
                    // dots. On success the view model re-requests the counts, so the badges
                    // refresh.
                    viewModel.bargainDotClean(false, "FAILED");
                    if (fragments != null) {
                        binding.textSift.setText(hisFragmentSiftStr);
                        ((HisBargainingFragment) fragments.get(1)).setFilters(hisFragmentSiftStr);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        initPagerLayoutHeight();
        // A tab click also requests fresh dot counts here, which swiping to this page does not do.
        binding.relaTabNowBargain.setOnClickListener(view -> {
            fragmentPosition = 0;
            binding.vpHagglingList.setCurrentItem(0);
            binding.linearTab.setBackgroundResource(R.mipmap.pic_ago_grey);
            binding.relaTabNowBargain.setBackgroundResource(R.mipmap.pic_now_wit);
            binding.currentBargaining.setTextColor(getResources().getColor(R.color.color333333));
            binding.hisBargaining.setTextColor(getResources().getColor(R.color.color666666));
            viewModel.bargainDot();
            if (fragments != null) {
                binding.textSift.setText(currentFragmentSiftStr);
                ((CurrentBargainingFragment) fragments.get(0)).setFilters(currentFragmentSiftStr);
            }
        });

        binding.relaTabHisBargain.setOnClickListener(view -> {
            fragmentPosition = 1;
            binding.vpHagglingList.setCurrentItem(1);
            binding.linearTab.setBackgroundResource(R.mipmap.pic_ago_wit);
            binding.relaTabNowBargain.setBackgroundResource(R.mipmap.pic_now_grey);
            binding.currentBargaining.setTextColor(getResources().getColor(R.color.color666666));
            binding.hisBargaining.setTextColor(getResources().getColor(R.color.color333333));
            viewModel.bargainDotClean(false, "FAILED");
            if (fragments != null) {
                binding.textSift.setText(hisFragmentSiftStr);
                ((HisBargainingFragment) fragments.get(1)).setFilters(hisFragmentSiftStr);
            }
        });

        // While the sort popup is open, the arrow icon switches to the "on" drawable. The dismiss
        // listener puts the drop icon back.
        binding.relaSift.setOnClickListener(view -> {
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_filter_on_normal);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            binding.textSift.setCompoundDrawables(null, null, drawable, null);
            sellerBargainOrderPop = new SellerBargainOrderPop(this, mContext, binding.textSift.getText().toString(), (sort, i) -> {
                // The chosen sort is stored for the page that was selected when the choice was
                // made, then applied to that page's fragment.
                if (fragmentPosition == 0) {
                    if (fragments != null) {
                        currentFragmentSiftStr = sort;
                        binding.textSift.setText(currentFragmentSiftStr);
                        ((CurrentBargainingFragment) fragments.get(0)).setFilters(currentFragmentSiftStr);
                    }
                } else if (fragmentPosition == 1) {
                    if (fragments != null) {
                        hisFragmentSiftStr = sort;
                        binding.textSift.setText(hisFragmentSiftStr);
                        ((HisBargainingFragment) fragments.get(1)).setFilters(hisFragmentSiftStr);
                    }
                }

            }, () -> {
            });
            sellerBargainOrderPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_filter_drop_normal);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    binding.textSift.setCompoundDrawables(null, null, drawable, null);
                }
            });
            sellerBargainOrderPop.showAsDropDown(binding.llTitle, 0, 0, Gravity.BOTTOM);
        });

        // A true message on this key resets the view model's entity and reloads the dots. Any
        // exception thrown while doing so is swallowed.
        Messenger.getDefault().register(this, "main_bargain_seller_tot_dot_new", Boolean.class, (isBargain) -> {
            try {
                if (entity != null && isBargain) {
                    viewModel.entity.set(entity);
                    viewModel.bargainDot();
                }
            } catch (Exception e) {
            }

        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //监听ViewModel数据改变
        viewModel.bargainDotEntityMutableLiveData.observe(this, bargainDotEntity -> {
            dealDot(bargainDotEntity);
        });
    }

    /**
     * The current tab counts in-progress plus successful bargains, and the history tab counts
     * failed plus pay-cancelled ones. A total above 99 shows as "99+" (for example 70 + 40 = 110).
     * A total of zero or less hides the badge by setting null text. Each badge is created once and
     * reused on later calls.
     */
    private void dealDot(BargainDotEntity dotEntity) {
        int currentDot = dotEntity.getBargainInProgressDotNum() + dotEntity.getBargainSuccessDotNum();
        if (currentBargainBadge == null) currentBargainBadge = new QBadgeView(mContext);
        if (currentDot > 0) {
            currentBargainBadge.bindTarget(binding.currentBargaining)
                    .setBadgeTextSize(10, true)
                    .setGravityOffset(0, 4, true)
                    .setShowShadow(false)
                    .setBadgeText(currentDot > 99 ? "99+" : currentDot + "");
        } else {
            currentBargainBadge.setBadgeText(null);
        }

        int hisDot = dotEntity.getBargainFailedDotNum() + dotEntity.getBargainPayCancel();
        if (hisBargainBadge == null) hisBargainBadge = new QBadgeView(mContext);
        if (hisDot > 0) {
            hisBargainBadge.bindTarget(binding.hisBargaining)
                    .setBadgeTextSize(10, true)
                    .setGravityOffset(0, 4, true)
                    .setShowShadow(false)
                    .setBadgeText(hisDot > 99 ? "99+" : hisDot + "");
            hisBargainBadge.setBadgeText(hisDot > 99 ? "99+" : hisDot + "");
        } else {
            hisBargainBadge.setBadgeText(null);
        }

        // Dot details are forwarded to the current fragment only while that page is selected.
        if (fragmentPosition == 0) {
            if (fragments != null) {
                ((CurrentBargainingFragment) fragments.get(0)).setRedDot(dotEntity);
            }
        }
    }

    /**
     * 动态设置Pager的高度
     */
    private void initPagerLayoutHeight() {
        // Waits for layout so the heights read below are no longer zero. The listener removes
        // itself, so the height is set only once.
        binding.llTitle.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                binding.llTitle.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                Rect r = new Rect();
                binding.clBg.getWindowVisibleDisplayFrame(r);
                int screenHeight = ScreenUtils.getFullPhoneHeight();
                int statusBarAndTitleHeight = StatusBarUtil.getStatusBarHeight(Utils.getContext()) + ConvertUtils.dp2px(44);
                int bottomHeight;
                // A visible frame that ends above the full screen height is taken to mean a
                // navigation bar occupies the bottom, so its height is subtracted.
                if (r.bottom < screenHeight) {
                    bottomHeight = ScreenUtils.getNavigationBarHeight(mActivity);
                } else {
                    bottomHeight = 0;
                }
                int barHeight = binding.llTitle.getHeight();
                int tipHeight = binding.llTips.getHeight();
                // Example: screen 2340, status bar 80 plus 44dp at density 3 (132) gives 212, bar
                // 120, tips 60, no navigation bar, so the pager height is 2340 - 212 - 120 - 0 -
                // 60 = 1948.
                int vpHeight = screenHeight - statusBarAndTitleHeight - barHeight - bottomHeight - tipHeight;
                ViewGroup.LayoutParams layoutParams = binding.vpHagglingList.getLayoutParams();
                layoutParams.height = vpHeight;
                binding.vpHagglingList.setLayoutParams(layoutParams);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The key must match the one registered in initUi.
        Messenger.getDefault().unregister(this,"main_bargain_seller_tot_dot_new");
    }

}
