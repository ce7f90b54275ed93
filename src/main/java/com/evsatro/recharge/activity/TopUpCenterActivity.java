/*
 * Runs a three-level top-up picker: tier-one categories in a horizontal strip, tier-two categories
 * in a three-column grid and purchasable service items (denominations) in another three-column
 * grid. Choosing an entry at one level asks the view model for the next level, and that level's
 * LiveData observer auto-selects the first enabled entry, so one choice cascades down to a priced
 * item. Each choice is recorded in payDialogDataBean, which the pay dialog receives and whose
 * denomination id is passed to createOrder. A tip LiveData separately toggles a notice banner and
 * a customer-service icon that opens a private chat. List observers ignore data while the matching
 * adapter is null, so the adapters built at the end of initUi must exist before results arrive.
 */
package com.evsatro.recharge.activity;

import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.base.utils.ButtonClickUtils;
import com.evsatro.base.utils.ClickEventTracker;
import com.evsatro.base.utils.PageViewEventTracker;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.ConvertUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.recharge.R;
import com.evsatro.recharge.adapter.DenominationAdapter;
import com.evsatro.recharge.adapter.SecondaryClassificationAdapter;
import com.evsatro.recharge.adapter.SelectTheGameAdapter;
import com.evsatro.recharge.databinding.ActivityTopUpCenterBinding;
import com.evsatro.recharge.dialog.RechargePayDialog;
import com.evsatro.recharge.dialog.RechargeTipDialog;
import com.evsatro.recharge.dialog.SelectTheGamePopu;
import com.evsatro.recharge.entity.ClassificationBean;
import com.evsatro.recharge.entity.ListOfServicesBean;
import com.evsatro.recharge.entity.PayDialogDataBean;
import com.evsatro.recharge.viewModel.TopUpCenterViewModel;
import com.evsatro.res.richtext.RichText;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

public class TopUpCenterActivity extends BaseActivity<ActivityTopUpCenterBinding, TopUpCenterViewModel> {

    /**
     * Only non-null once setGameAdapter has run; both the tier-one observer and the dropdown
     * handler do nothing without it.
     */
    private SelectTheGameAdapter selectTheGameAdapter;
    private SecondaryClassificationAdapter secondaryClassificationAdapter;
    private DenominationAdapter denominationAdapter;
    /**
     * Outer margin of 16dp, applied to the outside edge of the first and last grid columns and to
     * the ends of the game strip.
     */
    int spacing = ConvertUtils.dp2px(16);
    int spacingBetweenItems = ConvertUtils.dp2px(4);
    /**
     * Inner half-gap of 5dp: neighbouring grid cells each add it, giving a 10dp gap, and non-final
     * rows get twice it (10dp) below.
     */
    int space = ConvertUtils.dp2px(5);
    private ListOfServicesBean selectedListOfServicesBean;
    /**
     * Accumulates the current tier-one, tier-two and denomination choices; the same instance is
     * handed to every pay dialog, so it reflects the latest selections.
     */
    private PayDialogDataBean payDialogDataBean = new PayDialogDataBean();

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_top_up_center;
    }

    @Override
    public int initVariableId() {
        return com.evsatro.recharge.BR.viewModel;
    }

    @Override
    public void initUi() {
        super.initUi();
        viewModel.setActivity(mActivity);
        viewModel.setContext(mContext);

        binding.ivBack.setOnClickListener(view -> {
            finish();
        });

        // Despite the history icon, this opens the feedback page with scene RECHARGE, after the
        // same login gate used elsewhere.
        binding.ivRechargeHistory.setOnClickListener(v -> {
            ClickEventTracker.trackClickEvent(v,"TopUpCenterActivity",null);
            if (!PanZhiUtils.isLogin()) {
                Toaster.showShort("请先登录");
                ARouter.getInstance().build("/sign/Login").navigation();
                return;
            }
            ARouter.getInstance().build("/other/ProblemFeedback")
                    .withString("scene", "RECHARGE") //充值
                    .navigation();
            PageViewEventTracker.trackPageViewEvent("/Recharge/TopUpCenter","/other/ProblemFeedback");
        });

        // Checks run in order: login, then real-name verification; each failure shows a toast,
        // routes to the fix-up page and returns before any dialog is built.
        binding.tvRecharge.setOnClickListener(v -> {
            ClickEventTracker.trackClickEvent(v,"TopUpCenterActivity",null);
            if (!PanZhiUtils.isLogin()) {
                Toaster.showShort("请先登录");
                ARouter.getInstance().build("/sign/Login").navigation();
                return;
            }

            if (!PanZhiUtils.isRealName()) {
                Toaster.showShort("请先实名认证");
                ARouter.getInstance().build("/user/RealName").navigation();
                return;
            }

            PageViewEventTracker.trackPageViewEvent("/Recharge/TopUpCenter","/Recharge/TopUpCenter/dialog");

            RechargePayDialog dialog = new RechargePayDialog(mContext);

            // Pay types are given to the dialog only when the loaded list is non-empty.
            if (CollectionUtil.isNotEmpty(viewModel.payTypeList.getValue())) {
                dialog.setPayTypeEntityList(viewModel.payTypeList.getValue());
            }

            if (payDialogDataBean != null) {
                dialog.setPayDialogDataBean(payDialogDataBean);
            }

            // Repeated fast confirms are dropped; the id is read from payDialogDataBean at confirm
            // time, and the button that opens this dialog is only visible after
            // setSelectedListOfServices stored a non-null denomination.
            dialog.setOnDialogOnClickListener((dialogType, password) -> {
                if (ButtonClickUtils.isFastClick()) {
                    return;
                }

                viewModel.createOrder(dialogType, password, payDialogDataBean.getDenominationBen().getId());
            });

            dialog.show();
        });

        binding.llMore.setOnClickListener(view -> {
            // The dropdown lists the same tier-one list the strip shows; picking an entry redraws
            // the strip, centres it, updates the title and first selection, and reloads tier two.
            SelectTheGamePopu selectTheGamePopu = new SelectTheGamePopu(mContext, viewModel.tierOneCategory.getValue());
            selectTheGamePopu.setOnItemClickListener((bean, pos) -> {
                if (selectTheGameAdapter != null) {
                    selectTheGameAdapter.notifyDataSetChanged();

                    try {
                        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.rcGame.getLayoutManager();
                        RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(this) {
                            @Override
                            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                                // Returns the distance from the view's centre to the box's centre,
                                // so the target ends up centred; e.g. box 0–1080 (centre 540),
                                // view 900–1100 (centre 1000) gives -460, moving the view's centre
                                // to 540.
                                return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
                            }

                            @Override
                            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                                // Milliseconds per pixel: densityDpi pixels make one inch, so each
                                // inch of travel takes 100 ms, whatever the screen density.
                                return 100F / displayMetrics.densityDpi;
                            }
                        };
                        smoothScroller.setTargetPosition(pos);
                        layoutManager.startSmoothScroll(smoothScroller);
                    } catch (Exception e) {}
                    binding.tvGameName.setText(bean.getName());
                    payDialogDataBean.setFirstBen(bean);
                    getTwoCategory(bean);
                }
            });

            // Opens directly below the title bar.
            selectTheGamePopu.showAsDropDown(binding.clTitle, 0, 0, Gravity.BOTTOM);
        });

        // Record list also requires login, with the same toast-and-redirect as the other entries.
        binding.llMyTopUps.setOnClickListener(v -> {
            if (!PanZhiUtils.isLogin()) {
                Toaster.showShort("请先登录");
                ARouter.getInstance().build("/sign/Login").navigation();
                return;
            }
            ARouter.getInstance().build("/Recharge/RechargeRecord").navigation();
            PageViewEventTracker.trackPageViewEvent("/Recharge/TopUpCenter","/Recharge/RechargeRecord");
        });

        setGameAdapter();
        setSecondaryClassificationAdapter();
        setDenominationAdapter();
    }

    private void getTwoCategory(ClassificationBean bean) {
        // Level 2 is requested with the chosen tier-one id as parent; the result arrives through
        // the tierTwoCategory observer.
        viewModel.getCategoryList(2, bean.getId());
    }

    @Override
    public void initData() {
        super.initData();
        // Level 1 is requested with a null parent; pay types are fetched alongside so they are
        // ready when the recharge dialog opens.
        viewModel.getCategoryList(1, null);
        viewModel.getPayType();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // A null tip changes nothing; otherwise the banner and the service icon are each shown or
        // hidden by their own switch, and their click listeners are rebound on every emission so
        // they capture the latest value.
        viewModel.tip.observe(this, value -> {
            if (value != null) {
                if (value.isPortalSwitch()) {
                    binding.llTip.setVisibility(View.VISIBLE);
                    // An empty prompt falls back to an empty string.
                    binding.tvTip.setText(StringUtils.isNotEmpty(value.getPortalPromptText()) ? value.getPortalPromptText() : "");
                    binding.llTip.setOnClickListener(v -> {
                        new RechargeTipDialog(mContext, value.getBackgroundImage()).show();
                        ClickEventTracker.trackClickEvent(v,"TopUpCenterActivity",null);
                    });
                } else {
                    binding.llTip.setVisibility(View.GONE);
                }

                if (value.isContactCustomerServiceSwitch()) {
                    binding.ivRechargeService.setVisibility(View.VISIBLE);
                    binding.ivRechargeService.setOnClickListener(v -> {
                        ClickEventTracker.trackClickEvent(v,"TopUpCenterActivity",null);
                        if (!PanZhiUtils.isLogin()) {
                            Toaster.showShort("请先登录");
                            ARouter.getInstance().build("/sign/Login").navigation();
                            return;
                        }

                        // Without an IM user id only a toast is shown; with one, findUserInfo is
                        // called and its result is handled by the userInfo observer below.
                        if (StringUtils.isNotEmpty(value.getImUserId())) {
                            viewModel.findUserInfo(value.getImUserId());
                        } else {
                            Toaster.show("暂未开启客服服务");
                        }
                    });
                } else {
                    binding.ivRechargeService.setVisibility(View.GONE);
                }
            }
        });

        viewModel.userInfo.observe(this, userEntities -> {
            // Null or empty results are ignored; only the first entry is used.
            if(userEntities == null || userEntities.size() == 0){
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putBoolean("rechargeCustomerService", true);
            // Concatenation turns the id into a String, whatever its declared type.
            String id = userEntities.get(0).getId() + "";
            String name = userEntities.get(0).getNickname();
            String avatar = userEntities.get(0).getHeadImage();
            UserInfo userInfo = new UserInfo(id, name, Uri.parse(avatar));
            // The Rong cache is refreshed first so the conversation screen shows this name and
            // avatar instead of unknown-user data.
            RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo);
            // The chat target is the tip's IM id, not the looked-up user id; the bundle flag marks
            // the chat as recharge customer service.
            RouteUtils.routeToConversationActivity(this, Conversation.ConversationType.PRIVATE, viewModel.tip.getValue().getImUserId(), bundle);
        });

        viewModel.tierOneCategory.observe(this, list -> {
            // Empty lists are ignored; otherwise the first entry is marked selected before setData
            // so the adapter draws it highlighted, and it becomes the first selection and the
            // parent of the tier-two load.
            if (selectTheGameAdapter != null && CollectionUtil.isNotEmpty(list)) {
                list.get(0).setSelected(true);
                payDialogDataBean.setFirstBen(list.get(0));
                binding.tvGameName.setText(list.get(0).getName());
                viewModel.getCategoryList(2, list.get(0).getId());
                selectTheGameAdapter.setData(list);

                setNotice(list.get(0).getRechargeRemark());
            }
        });

        viewModel.tierTwoCategory.observe(this, list -> {
            // Any earlier denomination belongs to the previous category, so the bottom button is
            // hidden until a new one is chosen.
            setSelectedListOfServices(null);
            //如果二级分类没有充值项目的时候
            if (CollectionUtil.isEmpty(list)) {
                // Out-of-stock panel uses a 48dp top margin and 32dp padding here, and the title,
                // tier-two grid, denominations and notice are all hidden.
                binding.llOutOfStock.setVisibility(View.VISIBLE);
                int marginTop = ConvertUtils.dp2px(48);
                int paddingTop = ConvertUtils.dp2px(32);
                LinearLayoutCompat.LayoutParams layoutParams = (LinearLayoutCompat.LayoutParams) binding.llOutOfStock.getLayoutParams();
                layoutParams.setMargins(0, marginTop, 0, 0);
                binding.llOutOfStock.setLayoutParams(layoutParams);
                binding.llOutOfStock.setPadding(0, paddingTop, 0, 0);
                binding.tvDenomination.setVisibility(View.GONE);
                binding.rcDenomination.setVisibility(View.GONE);
                binding.tvGameName.setVisibility(View.GONE);
                binding.rcDepositType.setVisibility(View.GONE);
                binding.llNotice.setVisibility(View.GONE);
                return;
            }

            if (secondaryClassificationAdapter != null) {
                // Restores the views that the empty branch hid; the denomination views are
                // restored later by the service observer.
                binding.llOutOfStock.setVisibility(View.GONE);
                binding.tvGameName.setVisibility(View.VISIBLE);
                binding.rcDepositType.setVisibility(View.VISIBLE);

                // Selects only the first enabled entry, loads its services and swaps the notice to
                // its remark; if none is enabled, no service list is requested and twoBen keeps
                // its previous value.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isEnable()) {
                        list.get(i).setSelected(true);
                        payDialogDataBean.setTwoBen(list.get(i));

                        viewModel.getServiceList(list.get(i).getId());

                        setNotice(list.get(i).getRechargeRemark());
                        break;
                    }
                }
                secondaryClassificationAdapter.setData(list);

            }
        });

        viewModel.serviceList.observe(this, list -> {
            // Hidden first so a stale price never stays shown while the new list is processed.
            setSelectedListOfServices(null);
            if (CollectionUtil.isEmpty(list)) {
                // Out-of-stock panel uses no margin and 20dp padding here, and only the
                // denomination grid is hidden, so the tier-two grid stays usable for another
                // choice.
                binding.llOutOfStock.setVisibility(View.VISIBLE);
                int paddingTop = ConvertUtils.dp2px(20);
                LinearLayoutCompat.LayoutParams layoutParams = (LinearLayoutCompat.LayoutParams) binding.llOutOfStock.getLayoutParams();
                layoutParams.setMargins(0, 0, 0, 0);
                binding.llOutOfStock.setLayoutParams(layoutParams);
                binding.llOutOfStock.setPadding(0, paddingTop, 0, 0);
                binding.rcDenomination.setVisibility(View.GONE);
                return;
            }

            if (denominationAdapter != null) {
                binding.rcDepositType.setVisibility(View.VISIBLE);
                binding.llOutOfStock.setVisibility(View.GONE);
                binding.tvDenomination.setVisibility(View.VISIBLE);
                binding.rcDenomination.setVisibility(View.VISIBLE);

                // The first enabled item becomes the current denomination, which shows the bottom
                // button with its price; if none is enabled the button stays hidden.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isEnable()) {
                        list.get(i).setSelected(true);
                        setSelectedListOfServices(list.get(i));
                        break;
                    }
                }

                denominationAdapter.setData(list);
            }

        });
    }

    private void setNotice(String notice) {
        // A non-empty notice is parsed as rich text into tvNotice, with a rounded grey drawable
        // shown for images while they load; an empty one hides the notice block.
        if (StringUtils.isNotEmpty(notice)) {
            binding.llNotice.setVisibility(View.VISIBLE);
            RichText.from(notice).bind(mContext).showBorder(false)
                    .placeHolder((holder, config, target) -> getResources().getDrawable(R.drawable.style_f4f4f4_round10))
                    .size(Integer.MAX_VALUE, Integer.MIN_VALUE).resetSize(true).into(binding.tvNotice);
        } else {
            binding.llNotice.setVisibility(View.GONE);
        }
    }

    private void setSelectedListOfServices(ListOfServicesBean servicesBean) {
        // Non-null stores the item, shows the bottom bar and records it as the denomination; a
        // missing price shows as 0, e.g. price "30" gives "¥30 立即充值".
        if (servicesBean != null) {
            selectedListOfServicesBean = servicesBean;
            binding.clBottomBtn.setVisibility(View.VISIBLE);
            binding.tvRecharge.setText("¥" + (StringUtils.isNotEmpty(servicesBean.getPrice()) ? servicesBean.getPrice() : "0") + " 立即充值");

            payDialogDataBean.setDenominationBen(servicesBean);
        } else {
            // Null only hides the bar; payDialogDataBean keeps its last denomination.
            binding.clBottomBtn.setVisibility(View.GONE);
        }
    }

    private void setDenominationAdapter() {
        denominationAdapter = new DenominationAdapter();

        // Three fixed columns; the decoration below assumes the same count of three.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        binding.rcDenomination.setLayoutManager(layoutManager);
        binding.rcDenomination.setAdapter(denominationAdapter);
        binding.rcDenomination.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Outer columns get 16dp on their outer side and 5dp inside; the middle column
                // gets 5dp on both sides.
                int position = parent.getChildAdapterPosition(view);
                int column = position % 3; // 获取列数

                if (column == 0) {
                    outRect.left = spacing; // 第一列设置左边缘间距
                    outRect.right = space; // 第一列设置右边缘间距
                } else if (column == 2) {
                    outRect.left = space; // 第三列设置左边缘间距
                    outRect.right = spacing; // 第三列设置右边缘间距
                } else {
                    outRect.left = space; // 第二列设置左右边缘间距
                    outRect.right = space;
                }

                int totalItemCount=state.getItemCount();
                int spanCount=3;
                // Finds how many items sit in the last row so it gets no bottom gap; e.g. 7 items:
                // 7 % 3 = 1, so positions 0–5 get 10dp below and position 6 gets 0.
                int lastRowCount = totalItemCount % spanCount;

                if (lastRowCount == 0) {
                    // A full last row: e.g. 9 items gives 0, replaced by 3, so positions 6–8 get
                    // no bottom gap.
                    lastRowCount = spanCount;
                }

                if (position < totalItemCount - lastRowCount) {
                    outRect.bottom = space * 2;
                } else {
                    outRect.bottom = 0;
                }
            }
        });

        denominationAdapter.setOnItemClickListener(bean -> {
            // Tapping an item makes it the current denomination and updates the price on the
            // button.
            setSelectedListOfServices(bean);
        });
    }

    private void setSecondaryClassificationAdapter() {
        secondaryClassificationAdapter = new SecondaryClassificationAdapter();

        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        binding.rcDepositType.setLayoutManager(layoutManager);
        binding.rcDepositType.setAdapter(secondaryClassificationAdapter);
        // Same spacing rules as the denomination grid: 16dp outer edges, 10dp gaps between columns
        // and between rows, none below the last row.
        binding.rcDepositType.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                int column = position % 3; // 获取列数

                if (column == 0) {
                    outRect.left = spacing; // 第一列设置左边缘间距
                    outRect.right = space; // 第一列设置右边缘间距
                } else if (column == 2) {
                    outRect.left = space; // 第三列设置左边缘间距
                    outRect.right = spacing; // 第三列设置右边缘间距
                } else {
                    outRect.left = space; // 第二列设置左右边缘间距
                    outRect.right = space;
                }

                int totalItemCount=state.getItemCount();
                int spanCount=3;
                int lastRowCount = totalItemCount % spanCount;

                if (lastRowCount == 0) {
                    lastRowCount = spanCount;
                }

                if (position < totalItemCount - lastRowCount) {
                    outRect.bottom = space * 2;
                } else {
                    outRect.bottom = 0;
                }
            }
        });

        secondaryClassificationAdapter.setOnItemClickListener(bean -> {
            // Stores the tapped tier-two entry and reloads services; the service observer then
            // hides the button and auto-selects again.
            payDialogDataBean.setTwoBen(bean);
            viewModel.getServiceList(bean.getId());
        });
    }

    private void setGameAdapter() {
        selectTheGameAdapter = new SelectTheGameAdapter();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false);
        binding.rcGame.setLayoutManager(layoutManager);
        // Only the first item gets a 16dp left inset and only the last a 16dp right inset; with a
        // single item only the left inset applies, because of the else-if.
        binding.rcGame.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                //设置边距
                int position = parent.getChildLayoutPosition(view);
                int itemCount = state.getItemCount();

                if (position == 0) {
                    outRect.left = spacing;
                } else if (position == itemCount - 1) {
                    outRect.right = spacing;
                }
            }
        });
        binding.rcGame.setAdapter(selectTheGameAdapter);

        // Mirrors the dropdown's handling: records the choice, updates the title, reloads tier two
        // and centres the tapped item with the same scroller settings.
        selectTheGameAdapter.setOnItemClickListener((bean, integer) -> {
            payDialogDataBean.setFirstBen(bean);
            binding.tvGameName.setText(bean.getName());
            viewModel.getCategoryList(2, bean.getId());

            try {
                LinearLayoutManager gameLayoutManager = (LinearLayoutManager) binding.rcGame.getLayoutManager();
                RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(this) {
                    @Override
                    public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                        return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
                    }

                    @Override
                    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        return 100F / displayMetrics.densityDpi;
                    }
                };
                smoothScroller.setTargetPosition(integer);
                gameLayoutManager.startSmoothScroll(smoothScroller);
            } catch (Exception e) {

            }
        });
    }
}
