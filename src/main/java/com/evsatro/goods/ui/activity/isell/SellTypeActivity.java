package com.evsatro.goods.ui.activity.isell;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.base.common.BuyerOrderListEntity;
import com.evsatro.base.common.GameEntity;
import com.evsatro.base.helper.IncomingArticlesHelper;
import com.evsatro.base.router.RouterActivityNavigation;
import com.evsatro.base.track.TDHelper;
import com.evsatro.base.utils.ClickEventTracker;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.base.utils.RealNameAuthTrackerUtils;
import com.evsatro.core.base.v2.BasicUiHelper;
import com.evsatro.core.base.v2.IUiHelper;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.MemoryManagerUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.goods.BR;
import com.evsatro.goods.R;
import com.evsatro.goods.databinding.ActivitySellTypeNewBinding;
import com.evsatro.goods.dialog.AccountDrLoginDialog;
import com.evsatro.goods.dialog.ValuationRecordsDialog;
import com.evsatro.goods.entity.ValuationRecordItemEntity;
import com.evsatro.goods.ui.activity.recycle.account.RecycleGameAdapter;
import com.evsatro.goods.util.RecycleGoodsItemClickWrapper;
import com.evsatro.res.magicindicator.buildins.UIUtil;
import com.evsatro.res.view.SimpleSpaceItemDecoration;
import com.evsatro.sign.dialog.RealNameDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Unit;

/**
 * 我要卖
 */
public class SellTypeActivity extends BaseActivity<ActivitySellTypeNewBinding, SellTypeViewModel> {
    /**
     * ARouter injection in initParam sets this from the "isSale" intent extra; it stays true when
     * the extra is absent.
     */
    @Autowired
    public boolean isSale = true;
    /**
     * Created on the first limit-check result 1 for a concrete game, then reused for every later
     * game.
     */
    private RecycleGoodsItemClickWrapper mRecycleGoodsItemClickWrapper = null;

    /**
     * The last game accepted by onItemClick. It is stored before limitCheck(1) is sent and read
     * when limitCheckFinish delivers 1, so the result always applies to the most recent accepted
     * tap.
     */
    private GameEntity gameEntity;
    private IUiHelper iUiHelper;
    private RecycleGameAdapter adapter;
    /**
     * Debounce window for grid taps. For example, if a tap is accepted at t=1000, a tap at 1500 is
     * dropped (500 < 800) and a tap at 1800 is accepted (800 is not < 800).
     */
    private static final long GAME_ITEM_CLICK_INTERVAL_MS = 800L;
    /**
     * Starts at 0, so with a real wall-clock time the first tap always passes the debounce check.
     */
    private long lastGameItemClickTime = 0L;

    /**
     * Shared by initUi, initData, subscribeData and both dialogs' callbacks.
     */
    private AccountDrViewModel accountDrViewModel;
    /**
     * Replaced by a new instance on every call to showAccountDrLoginDialog. Most observers check
     * isShowing before they push data into it.
     */
    private AccountDrLoginDialog accountDrLoginDialog;
    private ValuationRecordsDialog valuationRecordsDialog;
    /**
     * Latest support-game list from AccountDrViewModel, cached so that a dialog opened later still
     * receives it. It is null until the first emission.
     */
    private List<String> supportGames;

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Each dialog gets a null listener before it is dismissed. The UI helper is released after
        // both dialogs.
        if (accountDrLoginDialog != null) {
            accountDrLoginDialog.addOnCommunicationListener(null);
            accountDrLoginDialog.dismiss();
        }

        if (valuationRecordsDialog != null) {
            valuationRecordsDialog.addOnCommunicationListener(null);
            valuationRecordsDialog.dismiss();
        }

        if (iUiHelper != null) {
            iUiHelper.onDestroy();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Created before super.onCreate, so the field is already non-null in any hook that
        // super.onCreate invokes.
        accountDrViewModel = new ViewModelProvider(this).get(AccountDrViewModel.class);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initParam() {
        // Runs the generated injector, which sets isSale from the intent.
        ARouter.getInstance().inject(this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_sell_type_new;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi(){
        iUiHelper = new BasicUiHelper(this, this);
        // Hands the account view model to the UI helper and registers this activity as its
        // lifecycle provider.
        if (accountDrViewModel != null) {
            iUiHelper.subscribeBasicData(accountDrViewModel);
            accountDrViewModel.injectLifecycleProvider(this);
        }

        // The page view model needs the activity and context before initData sends its first
        // requests.
        viewModel.setActivity(mActivity);
        viewModel.setContext(mContext);
        initGamesRvView();
    }

    @Override
    public void initData(){
        // Entry status and support games go through AccountDrViewModel. Statistics and hot games
        // go through the page view model; hot games come back through _mHotGamesLiveData.
        getEntryStatus();
        getSupportGames();
        viewModel.recycleStatistics();
        viewModel.getHotGames();
        // onResume repeats this prefetch, and it runs only for a logged-in user.
        prefetchPublishLimitIfNeed();

        binding.tvFeedback.setOnClickListener(view -> ARouter.getInstance().build("/other/ProblemFeedback")
                .withString("scene","SELL")
                .navigation());

        binding.tvRecycleGamesSelectionTips.setOnClickListener(view -> jumpSelectGamePage());
        binding.tvMoreGame.setOnClickListener(view -> jumpSelectGamePage());
        // Quick resale checks login first and real-name status second. Only a user who passes both
        // reaches the shelves interception, whose callback sends limitCheck(2); the result arrives
        // as 2 in limitCheckFinish.
        binding.quickResaleRela.setOnClickListener(view -> {
            if (!PanZhiUtils.isLogin()) {
                Toaster.showShort("请先登录");
                RouterActivityNavigation.navigateLoginPage();
                return;
            }
            if (!PanZhiUtils.isRealName()) {
                // Without real-name status, the dialog's confirm callback takes over the same
                // tracking and limitCheck(2) path.
                showSubmitAuthDialog();
            } else {
                Map<String, Object> paramsMap= new HashMap<>();
                paramsMap.put("sessionId",MemoryManagerUtils.getInstance().getPublishSessionId());
                ClickEventTracker.trackClickEventNew("我要卖-快速转卖","Button","SellTypeActivity",paramsMap);
                // limitCheck(2) is sent only from this callback, so it depends on
                // interceptGoodsShelves invoking it.
                IncomingArticlesHelper.interceptGoodsShelves(this,this,6L, () -> {
                    viewModel.limitCheck(2);
                    return Unit.INSTANCE;
                });
            }
        });

        // Unlike quick resale, account recycling does no login or real-name check before it
        // navigates.
        binding.accountRecyclingRela.setOnClickListener(view -> {
            Map<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("sessionId", MemoryManagerUtils.getInstance().getPublishSessionId());
            ClickEventTracker.trackClickEventNew("我要卖-账号回收","Button","SellTypeActivity",paramsMap);
            ARouter.getInstance().build("/goods/RecycleAccount").navigation();
        });

        // Posted to the banner's message queue, so it runs after initData returns. Both views are
        // made visible just before their slide-in animations start.
        binding.topBanner.post(() -> {
            binding.topBanner.setVisibility(View.VISIBLE);
            binding.contentArea.setVisibility(View.VISIBLE);
            Animation slideInTop = AnimationUtils.loadAnimation(this, R.anim.slide_in_top);
            Animation slideInBottom = AnimationUtils.loadAnimation(this, R.anim.slide_in_bottom_1);

            binding.topBanner.startAnimation(slideInTop);
            binding.contentArea.startAnimation(slideInBottom);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the publish-limit data is fetched again each
        // time.
        prefetchPublishLimitIfNeed();
    }

    private void prefetchPublishLimitIfNeed(){
        if(PanZhiUtils.isLogin()){
            viewModel.prefetchPublishLimitCheck();
        }
    }

    @Override
    public void initViewObservable() {
        // Results are added to the adapter only when the list is not empty; an empty result leaves
        // the grid as it is.
        viewModel._mHotGamesLiveData.observe(this, games -> {
            if (CollectionUtil.isNotEmpty(games)) {
                adapter.addDataList(games);
            }
        });

        //一键转卖商品加载完成
        viewModel.uc.zmLoadingFinish.observe(this, unused -> {
            // Pushes viewModel.goodsList and total into the held dialog whether or not it is
            // showing.
            if (accountDrLoginDialog != null) {
                accountDrLoginDialog.setZmData(viewModel.goodsList, viewModel.total);
            }
        });

        // 1 is the game-tap path and 2 is the quick resale path; any other value does nothing
        // here.
        viewModel.uc.limitCheckFinish.observe(this,res->{
            if (res==1){
                if (gameEntity == null) {
                    // Stops the loading indicator started in onItemClick when no game was stored.
                    Loading.stopLoading();
                    return;
                }
                //更多游戏跳转游戏选择页，否则进入具体游戏
                if (gameEntity.getName().equals("更多游戏")){
                    Loading.stopLoading();
                    Map<String, Object> paramsMap = new HashMap<>();
                    paramsMap.put("sessionId", MemoryManagerUtils.getInstance().getPublishSessionId());
                    ClickEventTracker.trackClickEventNew("发布商品-点击全部游戏","Button","SellTypeActivity",paramsMap);
                    ARouter.getInstance().build("/goods/gamePickerSelect")
                            .withInt("jumpType", 2)
                            .withBoolean("isFromSellNow", true)
                            .withBoolean("isBack", true)
                            .withString("jumpFrom","我要卖")
                            .navigation();
                }else {
                    if (mRecycleGoodsItemClickWrapper == null) {
                        mRecycleGoodsItemClickWrapper = new RecycleGoodsItemClickWrapper(this);
                    }
                    // Hands the stored game to the wrapper to continue that game's sell flow.
                    mRecycleGoodsItemClickWrapper.gameConfig(gameEntity, true,"");
                }


            }else if (res == 2){
                //加载一键转卖商品列表
                viewModel.getGoodList(1);

                // With a stored token, valuation records page 1 is fetched directly. Without one,
                // loginRegisterDoctor is called and its outcome arrives through
                // getMLoginResultLiveData.
                if (!TextUtils.isEmpty(PanZhiUtils.getAccountDrToken())) {
                    getValuationRecords(1);
                } else {
                    //如果未登录，就登录注册
                    if (accountDrViewModel != null) {
                        accountDrViewModel.loginRegisterDoctor();
                    }
                }

                //显示一键转卖弹窗
                showAccountDrLoginDialog();
            }
        });
    }

    @Override
    public void subscribeData() {
        super.subscribeData();
        accountDrViewModel.getMSupportGamesLiveData().observe(this, new Observer<List<String>>() {
            @Override
            public void onChanged(List<String> games) {
                // Cached even when no dialog is visible, so the next showAccountDrLoginDialog can
                // pass it on.
                supportGames = games;
                if (accountDrLoginDialog != null && accountDrLoginDialog.isShowing()) {
                    accountDrLoginDialog.setSupportGames(supportGames);
                }

            }
        });
        accountDrViewModel.getMSmsCodeResultLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean success) {
                Toaster.showShort("验证码已发送");
                if (accountDrLoginDialog != null && accountDrLoginDialog.isShowing()) {
                    // The countdown is started only on a visible login dialog.
                    accountDrLoginDialog.showCodeCountdown();
                }
            }
        });
        accountDrViewModel.getMCodeErrorLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean showErrorText) {
                // Objects.equals makes both null and false a no-op.
                if (Objects.equals(showErrorText, true)) {
                    if (accountDrLoginDialog != null && accountDrLoginDialog.isShowing()) {
                        accountDrLoginDialog.showCodeErrorUi();
                    }
                }
            }
        });
        accountDrViewModel.getMLoginResultLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean success) {
                // Any login result closes the records dialog.
                if (valuationRecordsDialog != null) {
                    valuationRecordsDialog.dismiss();
                }
                // On success, the dialog switches UI and records page 1 is fetched. On failure,
                // the login dialog is reopened only when none is currently showing.
                if (success) {
                    if (accountDrLoginDialog != null) {
                        accountDrLoginDialog.setHbsUI();
                    }
                    getValuationRecords(1);
                } else {
                    if (accountDrLoginDialog != null && accountDrLoginDialog.isShowing()) {

                    } else {
                        showAccountDrLoginDialog();
                    }
                }
            }
        });
        accountDrViewModel.getMValuationRecordsLiveData().observe(this, new Observer<List<ValuationRecordItemEntity>>() {
            @Override
            public void onChanged(List<ValuationRecordItemEntity> list) {
                if (accountDrLoginDialog != null && accountDrLoginDialog.isShowing()) {
                    // Records are delivered only to a visible login dialog.
                    accountDrLoginDialog.setRecordsData(list);
                }
            }
        });
        accountDrViewModel.getMNextActionLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean checkYiBuyerReportRecord) {
                // Only a true value dismisses the records dialog; false and null leave it open.
                if (Objects.equals(true, checkYiBuyerReportRecord)) {
                    if (valuationRecordsDialog != null) {
                        valuationRecordsDialog.dismiss();
                    }
                }
            }
        });
    }

    @Override
    public void finish() {
        // The transition is overridden right after finish so that leaving the screen uses the
        // system fade animations.
        super.finish();
        //退出时使用淡入淡出动画
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    private void initGamesRvView() {
        // The adapter is created once and kept across calls.
        if (adapter == null) adapter = new RecycleGameAdapter();
        //计算padding间距
        float spaceWidth = (UIUtil.getScreenWidth(this) - UIUtil.dip2px(this, 320)) / 5;
        // The derived gap is cast to int and passed as the last spacing value, next to 16dp.
        binding.rvGames.addItemDecoration(new SimpleSpaceItemDecoration(0, 0, UIUtil.dip2px(this, 16), (int) spaceWidth));
        binding.rvGames.setAdapter(adapter);

        binding.rvGames.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                // Only an ACTION_UP over a child while the list is not scrolling counts as a tap.
                // Returning true intercepts the
                // event, so the child gets a cancel and its own click handling does not run.
                if (e.getAction() == MotionEvent.ACTION_UP && rv.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                    View child = rv.findChildViewUnder(e.getX(), e.getY());
                    if (child != null) {
                        // getItemOrNull can yield null. onItemClick still applies the debounce and
                        // login check to a null item but skips the request.
                        int position = rv.getChildLayoutPosition(child);
                        GameEntity gameInfo = adapter.getItemOrNull(position);
                        onItemClick(gameInfo);
                        return true;
                    }
                }
                return false;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }
        });
    }

    /**
     * The order of checks is debounce, then login, then the stored game, loading indicator and
     * limitCheck(1). The debounce time is updated even when the login check then fails.
     */
    private void onItemClick(GameEntity gameEntity) {
        long now = System.currentTimeMillis();
        if (now - lastGameItemClickTime < GAME_ITEM_CLICK_INTERVAL_MS) {
            return;
        }
        lastGameItemClickTime = now;
        if (!PanZhiUtils.isLogin()) {
            Toaster.showShort("请先登录");
            // Goes to the login route directly, while quick resale uses
            // RouterActivityNavigation.navigateLoginPage.
            ARouter.getInstance().build("/sign/Login").navigation();
            return;
        }
        if (gameEntity != null) {
            // Stored before the request so the limitCheckFinish observer can read it.
            this.gameEntity = gameEntity;
            Loading.showLoading(this);
            viewModel.limitCheck(1);

            //埋点
            try {
                TDHelper.chooseGameEvent("我要卖",gameEntity.getId(),gameEntity.getName());
            }catch (Exception e){
            }
        }
    }

    /**
     * The tracking call and the refer page and button names are set before the dialog is built.
     * The dialog receives scene 0.
     */
    private void showSubmitAuthDialog() {
        RealNameAuthTrackerUtils.performClickEvent("实名认证入口--卖--一键转卖","Button","我要卖","快速转卖",null,null,null);
        RealNameAuthTrackerUtils.setReferPageName("我要卖");
        RealNameAuthTrackerUtils.setReferButtonName("快速转卖");

        Map<String, Object> params= new HashMap<>();
        params.put("scene",0);
        // The confirm callback repeats the tracking, shelves interception and limitCheck(2) of the
        // direct quick-resale path.
        RealNameDialog realNameDialog = new RealNameDialog(
                this,
                params,
                () -> {
                    Map<String, Object> paramsMap= new HashMap<>();
                    paramsMap.put("sessionId",MemoryManagerUtils.getInstance().getPublishSessionId());
                    ClickEventTracker.trackClickEventNew("我要卖-快速转卖","Button","SellTypeActivity",paramsMap);
                    IncomingArticlesHelper.interceptGoodsShelves(this,this,6L, () -> {
                        viewModel.limitCheck(2);
                        return Unit.INSTANCE;
                    });

                }
        );
        realNameDialog.setActivity(this);
        realNameDialog.show();
    }

    /**
     * Builds a new dialog on each call. Tab switches and cancel only send tracking events, while
     * list, login and logout actions go to the view models.
     */
    private void showAccountDrLoginDialog() {
        accountDrLoginDialog = new AccountDrLoginDialog(this);
        accountDrLoginDialog.addOnCommunicationListener(new AccountDrLoginDialog.ICommunicationListener() {
            @Override
            public void zm() {
                Map<String, Object> paramsMap= new HashMap<>();
                paramsMap.put("sessionId",MemoryManagerUtils.getInstance().getPublishSessionId());
                ClickEventTracker.trackClickEventNew("快速转卖-一键转卖tab","Button","SellTypeActivity",paramsMap);
            }

            @Override
            public void hbs() {
                Map<String, Object> paramsMap= new HashMap<>();
                paramsMap.put("sessionId",MemoryManagerUtils.getInstance().getPublishSessionId());
                ClickEventTracker.trackClickEventNew("快速转卖-估值转卖tab","Button","SellTypeActivity",paramsMap);
            }

            @Override
            public void dismiss() {
                Map<String, Object> paramsMap= new HashMap<>();
                paramsMap.put("sessionId",MemoryManagerUtils.getInstance().getPublishSessionId());
                ClickEventTracker.trackClickEventNew("快速转卖-取消","Button","SellTypeActivity",paramsMap);
            }

            @Override
            public void onItemClickZm(BuyerOrderListEntity buyerOrderListEntity) {
                Map<String, Object> paramsMap= new HashMap<>();
                paramsMap.put("sessionId",MemoryManagerUtils.getInstance().getPublishSessionId());
                if (null != buyerOrderListEntity){
                    paramsMap.put("goodsNo",buyerOrderListEntity.getGoodsNo());
                }
                ClickEventTracker.trackClickEventNew("快速转卖-一键转卖-转卖","Button","SellTypeActivity",paramsMap);
                // The goods number is tracked only when the entity is non-null.
                viewModel.getGoodsInfo(buyerOrderListEntity);
            }

            @Override
            public void goodListLoadMore(int page) {
                // Passes the dialog's page number to the page view model unchanged.
                viewModel.getGoodList(page);
            }

            @Override
            public void logout() {
                accountDrViewModel.logout();
                // The account view model logs out first, then the dialog is closed.
                accountDrLoginDialog.dismiss();
            }

            @Override
            public void onItemClick(ValuationRecordItemEntity entity) {
                if (entity != null) {
                    accountDrViewModel.checkValuationRecordData(entity);
                }
            }

            @Override
            public void loadMore(int page) {
                getValuationRecords(page);
            }

            @Override
            public void sendSmsCode(String phone) {
                // Qualified with SellTypeActivity.this so the call reaches the activity's private
                // method instead of recursing into this listener method of the same name.
                SellTypeActivity.this.sendSmsCode(phone);
            }

            @Override
            public void login(String phone, String code) {
                Map<String, Object> paramsMap= new HashMap<>();
                paramsMap.put("sessionId",MemoryManagerUtils.getInstance().getPublishSessionId());
                ClickEventTracker.trackClickEventNew("快速转卖-估值转卖授权","Button","SellTypeActivity",paramsMap);

                // Tracks the authorisation click, then logs in by SMS code, or without one when
                // the phone is empty.
                loginAccountDr(phone, code);
            }
        });
        accountDrLoginDialog.show();
        // Called after show. supportGames may still be null, and a later emission updates the
        // dialog only while it is showing.
        accountDrLoginDialog.setSupportGames(supportGames);
    }

    private void showValuationRecordsDialog() {
        valuationRecordsDialog = new ValuationRecordsDialog(this);
        // Its load-more, item and logout callbacks behave the same as those of the login dialog.
        valuationRecordsDialog.addOnCommunicationListener(new ValuationRecordsDialog.ICommunicationListener() {
            @Override
            public void loadMore(int page) {
                getValuationRecords(page);
            }

            @Override
            public void onItemClick(ValuationRecordItemEntity entity) {
                if (entity != null) {
                    accountDrViewModel.checkValuationRecordData(entity);
                }
            }

            @Override
            public void logout() {
                accountDrViewModel.logout();
                valuationRecordsDialog.dismiss();
            }
        });
        valuationRecordsDialog.show();
        // Page 1 is requested right after the dialog appears.
        getValuationRecords(1);
    }

    private void loginAccountDr(String phone, String smsCode) {
        // An empty phone falls back to loginRegisterDoctor, the same call made when quick resale
        // has no token.
        if (TextUtils.isEmpty(phone)) {
            accountDrViewModel.loginRegisterDoctor();
        } else {
            accountDrViewModel.loginBySmsCode(phone, smsCode);
        }
    }

    private void sendSmsCode(String phone) {
        accountDrViewModel.sendSmsCode(phone);
    }

    private void getEntryStatus() {
        accountDrViewModel.getEntryStatus();
    }

    private void getSupportGames() {
        accountDrViewModel.getSupportGames();
    }

    private void getValuationRecords(int page) {
        // The token is read on every call, so each page request uses whatever token is stored at
        // that moment.
        String accountDrToken = PanZhiUtils.getAccountDrToken();
        accountDrViewModel.getValuationRecords(page, accountDrToken);
    }

    /**
     * Opens the same route with the same extras as the "更多游戏" limit-check branch, but with no
     * login or limit check.
     */
    private void jumpSelectGamePage() {
        ARouter.getInstance().build("/goods/gamePickerSelect")
                .withInt("jumpType", 2)
                .withBoolean("isFromSellNow", true)
                .withBoolean("isBack", true)
                .withString("jumpFrom", "我要卖")
                .navigation();
    }

}
