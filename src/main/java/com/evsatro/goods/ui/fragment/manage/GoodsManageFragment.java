/*
 * Shows one tab of a seller's goods list with pull-to-refresh and paging, and routes each row
 * action from the adapter to view model requests and dialogs. The list lives in
 * viewModel.goodsDetailsEntityMutableLiveData, and the adapter redraws whenever it changes.
 * Messenger handlers copy that list, edit the matching goods number and post the copy back, so
 * changes made on other screens show up without a reload. The first page loads once, after the
 * fragment is both created and visible. Actions that need full details set itemStatus first, and
 * the goodsDetailsBean observer reads it to choose the follow-up request. Republishing keeps its
 * item in republishGoodsDetails until republishGoods runs after the real-name and payment-account
 * steps.
 */
package com.evsatro.goods.ui.fragment.manage;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.evsatro.base.base.mvvm.BaseFragment;
import com.evsatro.base.common.ApplyC2cOpenedListBean;
import com.evsatro.base.helper.IncomingArticlesHelper;
import com.evsatro.base.router.RouterActivityNavigation;
import com.evsatro.base.utils.ClickEventTracker;
import com.evsatro.base.utils.ConstantsTagUtils;
import com.evsatro.base.utils.MonitorHitUtils;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.core.bus.Messenger;
import com.evsatro.core.entity.GoodsDetailsEntity;
import com.evsatro.core.http.UrlConstantConfig;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.ConvertUtils;
import com.evsatro.core.utils.DateUtils;
import com.evsatro.core.utils.MLog;
import com.evsatro.core.utils.ScreenUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.Utils;
import com.evsatro.goods.BR;
import com.evsatro.goods.R;
import com.evsatro.goods.databinding.FragmentGoodsManageBinding;
import com.evsatro.goods.dialog.MultipleComboGoodsEditDialog;
import com.evsatro.goods.dialog.SingleComboGoodsEditDialog;
import com.evsatro.goods.ui.activity.manage.GoodsManageActivity;
import com.evsatro.goods.ui.adapter.GoodsManageAdapter;
import com.evsatro.goods.util.GoodsManageHelper;
import com.evsatro.res.bean.ExposureBean;
import com.evsatro.res.dialog.DoubleButtonDialogBuilder;
import com.evsatro.res.dialog.DoubleButtonSelectDialogBuilder;
import com.evsatro.res.dialog.DoubleButtonTipDialogBuilder;
import com.evsatro.res.dialog.SingleButtonDialogBuilder;
import com.evsatro.sign.dialog.RealNameDialog;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself with the refresh layout in initUi, so pull-down calls onRefresh and pull-up
 * calls onLoadMore on this class.
 */
public class GoodsManageFragment extends BaseFragment<FragmentGoodsManageBinding, GoodsManageFragmentViewModel>
    implements OnRefreshListener, OnLoadMoreListener {

  /**
   * Status filter of this tab, read from the arguments and copied to viewModel.status. The delete,
   * down, up and release handlers also use it to decide whether a changed item leaves this list or
   * stays with a new status.
   */
  private String goodsStatus;
  /**
   * Copied into viewModel.onlyMe by initData and by refresh before any list request.
   */
  private boolean onlyMe;

  private GoodsManageAdapter goodsManageAdapter;

  /**
   * 记录当前的fragment的位置
   */
  private int index;
  /**
   * Item picked for republishing. It is held in a field because republishGoods runs later, with no
   * argument, from real-name callbacks and LiveData observers. Nothing here clears it.
   */
  private GoodsDetailsEntity republishGoodsDetails;

  /**
   * 面板状态
   */
  enum Status {
    BUY_WITH_CONFIDENCE, //购买无货赔付
    PRICE_CHANGE, //改价
    SHARE //分享（小）
  }

  /**
   * Tells the goodsDetailsBean observer which panel the next details value is for. Each adapter
   * callback sets it before asking for details. While it is null, the observer ignores values.
   */
  private Status itemStatus;

  /**
   * Set by the list-switch message. loadRefresh reloads only while this is true and then clears
   * it, so a message that arrives while the tab is hidden waits until onResume.
   */
  private boolean isRefresh = false;
  /**
   * Item of the last BUY_WITH_CONFIDENCE details. The exposureNumber observer receives only an
   * ExposureBean, so it reads this field to pass the matching item to showBuyWithConfidence.
   */
  private GoodsDetailsEntity goodsDetailsEntity;

  /**
   * Puts the settings into the arguments Bundle so they survive fragment re-creation. The keys
   * must match the ones initParam reads.
   */
  public static GoodsManageFragment newInstance(String goodsStatus, int index, boolean onlyMe) {
    Bundle args = new Bundle();
    args.putString("goodsStatus", goodsStatus);
    args.putInt("index", index);
    args.putBoolean("onlyMe", onlyMe);
    GoodsManageFragment fragment = new GoodsManageFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void initParam() {
    // Without arguments, the fields keep their defaults: a null status, index 0 and onlyMe false.
    if (getArguments() != null) {
      goodsStatus = getArguments().getString("goodsStatus");
      index = getArguments().getInt("index");
      onlyMe = getArguments().getBoolean("onlyMe", false);
    }
  }

  /**
   * Sets isCreated and registers the Messenger handlers before the layout id is returned. load()
   * checks isCreated, and searches or list switches can reach this tab as soon as the handlers
   * exist.
   */
  @Override
  public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    //页面创建完成标记
    isCreated = true;
    registerMessenger();
    return R.layout.fragment_goods_manage;
  }

  @Override
  public int initVariableId() {
    return BR.viewModel;
  }

  @Override
  public void initUi() {
    viewModel.setContext(mContext);
    viewModel.setActivity(getActivity());
    viewModel.status.set(goodsStatus);
    binding.fragmentGoodsManageRefresh.setOnRefreshListener(this);
    binding.fragmentGoodsManageRefresh.setOnLoadMoreListener(this);
    //首次加载完成前不允许刷新加载
    binding.fragmentGoodsManageRefresh.setEnableRefresh(false);
    binding.fragmentGoodsManageRefresh.setEnableLoadMore(false);
    binding.fragmentGoodsManageRecycler.setLayoutManager(new LinearLayoutManager(mContext));
    goodsManageAdapter = new GoodsManageAdapter();
    binding.fragmentGoodsManageRecycler.setAdapter(goodsManageAdapter);
    // Adds 8dp above every row and an extra 12dp below only the last row. With 5 items, position 4
    // gets top 8dp and bottom 12dp, and positions 0 to 3 get only the top gap.
    binding.fragmentGoodsManageRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
      @Override
      public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
          @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int childAdapterPosition = parent.getChildAdapterPosition(view);
        int itemCount = parent.getAdapter().getItemCount();
        outRect.top = ConvertUtils.dp2px(8);
        if (childAdapterPosition == itemCount - 1) {
          outRect.bottom = ConvertUtils.dp2px(12);
        }
      }
    });
    goodsManageAdapter.setOnItemClickListener(new GoodsManageAdapter.OnItemClickListener() {

      // Tracks the click with game, goods number and category. It then opens the stock H5 page,
      // built from the app H5 base URL, the stock path and a goodsNo query parameter.
      @Override
      public void stockManage(GoodsDetailsEntity item) {
        Map<String, Object> map = new HashMap<>();
        map.put("gameId", item.getGameId());
        map.put("goodsNo", item.getGoodsNo());
        map.put("categoryId", item.getGoodsCatalogueId());
        ClickEventTracker.trackClickEventNew("商品管理-商品列表页-更多-库存管理", "TextView", "GoodsManageActivity", map);
        RouterActivityNavigation.navigatePZH5Page(
            UrlConstantConfig.getAppH5Url() + UrlConstantConfig.getAppH5StockManagePath() + "?goodsNo=" + item.getGoodsNo());
      }

      @Override
      public void editGoods(GoodsDetailsEntity item) {
        //编辑商品
        goEditGoods(item);
      }

      @Override
      public void editPackage(GoodsDetailsEntity item) {
        //编辑服务 商品
        MultipleComboGoodsEditDialog multipleComboGoodsEditDialog = new MultipleComboGoodsEditDialog(getContext());
        multipleComboGoodsEditDialog.setGoodsDetailsEntity(item);
        multipleComboGoodsEditDialog.show();
      }

      @Override
      public void editPriceInventory(GoodsDetailsEntity item) {
        //编辑商品库存价格
        SingleComboGoodsEditDialog singleComboGoodsEditDialog = new SingleComboGoodsEditDialog(getContext());
        singleComboGoodsEditDialog.setGoodsDetailsEntity(item);
        singleComboGoodsEditDialog.show();
      }

      @Override
      public void exposure(GoodsDetailsEntity item) {
        // Opens the exposure coupon route with gameId and goodsNo. No click tracking is done for
        // this action.
        ARouter.getInstance().build("/other/select_exposure_Coupon")
                .withLong("gameId", item.getGameId())
                .withString("goodsNo", item.getGoodsNo())
                .navigation();
      }

      @Override
      public void recycle(GoodsDetailsEntity item) {
        Map<String,Object> map = new HashMap<>();
        map.put("gameId",item.getGameId());
        map.put("goodsNo",item.getGoodsNo());
        ClickEventTracker.trackClickEventNew("回收-去回收","Button","GoodsManageFragment",map);
        // Without real-name status, getRecycle becomes the dialog's callback, and the return stops
        // it from also running straight away.
        if (!PanZhiUtils.isRealName()) {
          RealNameDialog realNameDialog = new RealNameDialog(viewModel.getContext(), () -> viewModel.getRecycle(item));
          realNameDialog.setActivity(viewModel.getActivity());
          realNameDialog.show();
          return;
        }
        viewModel.getRecycle(item);
      }

      @Override
      public void removeShelves(GoodsDetailsEntity item) {
        //下架
        removeShelvesGoods(item);
      }

      @Override
      public void share(GoodsDetailsEntity item) {
        //分享 (小)
        itemStatus = Status.SHARE;
        // Items with catalogue id 6 fetch full details from the server. Other items pass the list
        // row as the details directly. Both paths end in the goodsDetailsBean observer, which
        // calls getShareCode because itemStatus is SHARE.
        if(item.getGoodsCatalogueId()==6){
          viewModel.getGoodsDetails(item);
        }else{
          viewModel.setGoodsDetailsBean(item);
        }
      }

      @Override
      public void modifyPrice(GoodsDetailsEntity item) {
        //改价
        itemStatus = Status.PRICE_CHANGE;
        viewModel.getGoodsDetails(item);
      }

      @Override
      public void rePublish(GoodsDetailsEntity item) {
        // Stored before the real-name check because the dialog callback, republishGoods, reads
        // this field and takes no argument.
        republishGoodsDetails = item;
        //重新发布
        if (!PanZhiUtils.isRealName()) {
          RealNameDialog realNameDialog = new RealNameDialog(mContext, () -> republishGoods());
          realNameDialog.setActivity(mContext);
          realNameDialog.show();
          return;
        }
        // The loading dialog is shown only on the direct path. The real-name callback calls
        // republishGoods without it.
        Loading.showLoading(mContext);
        republishGoods();
      }

      @Override
      public void deleteGoods(GoodsDetailsEntity item) {
        //删除
        String content = "确认后，当前商品将会删除且不可恢复。";
        // Catalogue id 6 gets a longer warning and the deleteGoods request. Every other catalogue
        // uses deleteGoodsSku.
        if(item.getGoodsCatalogueId()==6){
          content = "确认后，当前商品将会删除且不可恢复，若您已购买无货赔付权益，款项也会退还。";
        }
        new DoubleButtonDialogBuilder(viewModel.getContext())
            .title("温馨提示")
            .message(content)
            .sureText("确认")
            .cancelText("取消")
            .setCancelTextColor(com.evsatro.res.R.color.color333333)
            .setcancelTextDrawable(com.evsatro.res.R.drawable.style_ffffff_ebebeb_round8)
            .setSureOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                if(item.getGoodsCatalogueId()==6){
                  viewModel.deleteGoods(item);
                }else{
                  viewModel.deleteGoodsSku(item);
                }
              }
            }).build()
            .show();

      }

      @Override
      public void polish(GoodsDetailsEntity item) {
        //擦亮
        if (item != null) {
          // The tracking point depends on whether the item already has buy-with-confidence. The
          // tracking is skipped for a null item, while addExposure below is called in both cases.
          if (item.isConfidenceBuy()) {
            MonitorHitUtils.clickBurialPoint(viewModel.getContext(),
                ConstantsTagUtils.GOODS_EXPOSURE_CONFIDENCE_BUY, " APP-Android");
          } else {
            MonitorHitUtils.clickBurialPoint(viewModel.getContext(),
                ConstantsTagUtils.GOODS_EXPOSURE_NORMAL, " APP-Android");
          }
        }
        viewModel.addExposure(item);
      }

      @Override
      public void shelves(GoodsDetailsEntity item) {
        //上架商品
        GoodsManageHelper.interceptGoodsShelves(getViewLifecycleOwner(), requireContext(), item, () -> {
          //验证规则是否通过
          if(item.getGoodsCatalogueId() == 6L){
            // An empty union number lists the item straight away. A non-empty one first asks for
            // confirmation, because the related goods are listed too.
            if(TextUtils.isEmpty(item.getGoodsUnionNo())){
              //不是联体号直接调用接口
              viewModel.updateStatus("ON_STAND",item,false);
            }else{
              //有联体号给出弹框提示 确认即操作
              new DoubleButtonDialogBuilder(viewModel.getContext()).title("温馨提示").message("当前商品为连体号，将会同步上架关联商品").sureText("确认").cancelText("取消")
                  .setSureOnClickListener(v->{
                    //调用更新状态接口
                    viewModel.updateStatus("ON_STAND",item,false);
                  }).build().show();
            }

          }else{
            // Goods outside catalogue id 6 use the SKU status request, with no union-number check.
            viewModel.updateStatusSku("ON_STAND",item,false);
          }
          return Unit.INSTANCE;
        });

      }

      @Override
      public void contactCustomerService(GoodsDetailsEntity item) {
        // A listed item first gets a tip dialog that offers either customer service or the edit
        // flow. Any other status goes straight to getCs.
        if ("ON_STAND".equals(item.getStatus())) {
          DoubleButtonTipDialogBuilder dialog = new DoubleButtonTipDialogBuilder(requireContext())
              .title("盼之客服为您服务~")
              .message("您的商品 在售中","在售中")
              .subMessage("完善您的商品信息，合理调整价格，有利于您的账号出售哦")
              .leftText("联系客服")
              .rightText("去编辑")
              .setLeftOnClickListener(v -> viewModel.getCs(item))
              .setRightOnClickListener(v -> goEditGoods(item));
          dialog.build().show();
        } else {
          viewModel.getCs(item);
        }
      }

      @Override
      public void buyWithConfidence(GoodsDetailsEntity item) {
        //购买无货赔付
        itemStatus = Status.BUY_WITH_CONFIDENCE;
        // The details result reaches the goodsDetailsBean observer. That observer stores the item
        // and asks for the exposure number, and the bottom sheet opens when that number arrives.
        viewModel.getGoodsDetails(item);
      }
    });
    addObserver();
  }

  /**
   * Shared by the edit callback and the "go edit" button of the customer-service dialog. The check
   * request depends on catalogue id 6.
   */
  private void goEditGoods(GoodsDetailsEntity item) {
    //编辑商品
    Map<String, Object> map = new HashMap<>();
    map.put("gameId", item.getGameId());
    map.put("goodsNo", item.getGoodsNo());
    ClickEventTracker.trackClickEventNew("商品管理-商品列表页-编辑商品", "Textview", "GoodsManageActivity", map);
    if (item.getGoodsCatalogueId() == 6) {
      viewModel.goodsEditCheck(item);
    } else {
      viewModel.spuGoodsEditCheck(item);
    }
  }

  @Override
  public void subscribeData() {
    super.subscribeData();
    // When compliance is needed, openedList is requested, and its result arrives in the
    // currentUserMutableLiveData observer below. Otherwise the real-name check runs and then the
    // republish, the same as in rePublish.
    viewModel.complianceCheckEntityMutableLiveData.observe(this, complianceCheckEntity -> {
      if (complianceCheckEntity.isNeedCompliance()) {
        viewModel.openedList();
      } else {
        if (!PanZhiUtils.isRealName()) {
          RealNameDialog realNameDialog = new RealNameDialog(mContext, () -> republishGoods());
          realNameDialog.setActivity(mContext);
          realNameDialog.show();
          return;
        }
        Loading.showLoading(mContext);
        republishGoods();
      }
    });
    viewModel.currentUserMutableLiveData.observe(this, applyC2cOpenedListBeans -> {
      boolean isCallSuccess = false;
      // Any non-null entry whose channel is "C2C_ALIPAY" counts as a bound payment account. A null
      // or empty list counts as unbound.
      if (CollectionUtil.isNotEmpty(applyC2cOpenedListBeans)) {
        for (ApplyC2cOpenedListBean applyC2cOpenedListBean : applyC2cOpenedListBeans) {
          if (applyC2cOpenedListBean != null && "C2C_ALIPAY".equals(applyC2cOpenedListBean.getChannel())) {
            isCallSuccess = true;
            break;
          }
        }
      }
      if (isCallSuccess) {
        Loading.showLoading(mContext);
        //发布商品
        republishGoods();
      } else {
        // Proxy accounts only get a notice to set the account in the merchant console. Other
        // accounts are offered the authorization page instead.
        if (PanZhiUtils.isProxy()) {
          new SingleButtonDialogBuilder(mContext)
              .title("温馨提示")
              .message("请先前往商家管理后台设置收款账户")
              .sureText("知道了").build().show();
        } else {
          new DoubleButtonDialogBuilder(mContext)
              .title("温馨提示")
              .message("为了收款体验最佳，邀请您完成支付宝收款授权，交易完成后号款将会转入此收款账户！", "交易完成后号款将会转入此收款账户！")
              .sureText("去授权")
              .cancelText("取消")
              .setSureOnClickListener(v -> {
                ARouter.getInstance().build("/user/BingZFBAccount").navigation();
              }).build().show();
        }
      }
    });
    viewModel.isProxyMutableLiveData.observe(this, isProxyBean -> {
      // A null value is ignored. True republishes without showing the loading dialog, and false
      // shows the account notice.
      if (isProxyBean != null) {
        if (isProxyBean) {
          //发布商品
          republishGoods();
        } else {
          new SingleButtonDialogBuilder(mContext)
              .title("温馨提示")
              .message("请先前往商家管理后台设置收款账户")
              .sureText("知道了").build().show();
        }
      }
    });
  }

  private void republishGoods() {
    //是否含有详情
    if (republishGoodsDetails == null) {
      return;
    }
    //验证规则是否能上架
    IncomingArticlesHelper.interceptGoodsShelves(
        getViewLifecycleOwner(),
        getContext(), republishGoodsDetails.getGoodsCatalogueId(), () -> {
          // Catalogue id 6 loads game info through getGameInfo, and every other catalogue through
          // getGeneraGoodsGameInfo. The next publishing step starts from those results.
          if (republishGoodsDetails.getGoodsCatalogueId() == 6) {
            viewModel.getGameInfo(republishGoodsDetails);
          } else {
            viewModel.getGeneraGoodsGameInfo(republishGoodsDetails);
          }
          return Unit.INSTANCE;
        });
  }

  /**
   * Called from outside this class when the catalogue filter or the onlyMe switch changes. It
   * updates both copies of onlyMe, resets to page 1 and scrolls to the top before the request, so
   * the new first page replaces the old list.
   */
  public void refresh(String goodTypeId, boolean onlyMe) {
    this.onlyMe = onlyMe;
    viewModel.onlyMe = onlyMe;
    // The concatenation stores the id in the observable field as text.
    viewModel.goodsCatalogueId.set("" + goodTypeId);
    viewModel.page = 1;
    //重新列表  回到顶部
    binding.fragmentGoodsManageRecycler.scrollToPosition(0);
    viewModel.goodsList();
  }

  private void removeShelvesGoods(GoodsDetailsEntity item) {
    // A null item does nothing. Items with buy-with-confidence get a dialog with a refund
    // checkbox, and the checkbox value goes on as the third argument. Other items always send
    // false.
    if (item != null) {
      if (item.isConfidenceBuy()) {
        //若购买了无货赔付，提示可同步退款
        new DoubleButtonSelectDialogBuilder(getContext())
            .title("温馨提示")
            .message("确定要下架吗")
            .sureText("确定")
            .cancelText("取消")
            .setSelectThePrompt("同步退款无货赔付")
            .setCancelTextColor(com.evsatro.res.R.color.color333333)
            .setcancelTextDrawable(com.evsatro.res.R.drawable.style_ffffff_ebebeb_round8)
            .setSureOnClickListener(isCheck -> {
              // Catalogue id 6 uses updateStatus and other catalogues use updateStatusSku, both
              // with the self-delisted status.
              if(item.getGoodsCatalogueId() == 6L){
                viewModel.updateStatus("ONESELF_DOWN_STAND",item,isCheck);
              }else{
                viewModel.updateStatusSku("ONESELF_DOWN_STAND",item,isCheck);
              }
            })
            .setCancelOnClickListener(v -> {

            })
            .build().show();
      } else {
        new DoubleButtonDialogBuilder(getContext())
            .title("温馨提示")
            .message("确定要下架吗")
            .sureText("确定")
            .cancelText("取消")
            .setCancelTextColor(com.evsatro.res.R.color.color333333)
            .setcancelTextDrawable(com.evsatro.res.R.drawable.style_ffffff_ebebeb_round8)
            .setSureOnClickListener(v -> {
              if(item.getGoodsCatalogueId() == 6){
                viewModel.updateStatus("ONESELF_DOWN_STAND",item,false);
              }else{
                viewModel.updateStatusSku("ONESELF_DOWN_STAND",item,false);
              }
            })
            .setCancelOnClickListener(v -> {

            })
            .build().show();
      }
    }
  }

  private void addObserver() {
    // setData replaces the adapter contents each time, so a list the Messenger handlers post
    // redraws the whole list.
    viewModel.goodsDetailsEntityMutableLiveData.observe(this, goodsDetailsEntities -> {
      goodsManageAdapter.setData(goodsDetailsEntities);
    });
    viewModel.seeNumberUpdate.observe(this, goodsDetailsBeans -> {
      List<GoodsDetailsEntity> dataList = goodsManageAdapter.getDataList();
      // Maps each goods number to its adapter position once, so each bean is a single lookup
      // instead of a full scan. If goods numbers repeat, the last position wins. For a list
      // [A,B,C] and beans [C,X], only position 2 is refreshed.
      Map<String, Integer> goodsNoToIndexMap = new HashMap<>();
      for (int i = 0; i < dataList.size(); i++) {
        GoodsDetailsEntity item = dataList.get(i);
        if (item.getGoodsNo() != null) {
          goodsNoToIndexMap.put(item.getGoodsNo(), i);
        }
      }
      for (GoodsDetailsEntity bean : goodsDetailsBeans) {
        String goodsNo = bean.getGoodsNo();
        // Beans with a null or empty goods number, or none in the current list, are skipped.
        if (goodsNo != null && !goodsNo.isEmpty()) {
          Integer dataIndex = goodsNoToIndexMap.get(goodsNo);
          if (dataIndex != null) {
            goodsManageAdapter.notifyItemChanged(dataIndex);
          }
        }
      }
    });

    viewModel.goodsDetailsBean.observe(this, new Observer<GoodsDetailsEntity>() {
      @Override
      public void onChanged(GoodsDetailsEntity item) {
        // Values are dropped until some action has set itemStatus. The same itemStatus stays in
        // force for later values.
        if (item != null && itemStatus != null) {
          switch (itemStatus) {
            case BUY_WITH_CONFIDENCE:
              //购买无货赔付
              goodsDetailsEntity = item;
              viewModel.getExposureNumber(item);
              break;
            case PRICE_CHANGE:
              //改价
              viewModel.getPriceDepreciate(item);
              break;
            case SHARE:
              //分享 小
              viewModel.getShareCode(item);
              break;
          }
        }
      }
    });
    viewModel.exposureNumber.observe(this, exposureBean -> {
      // Pairs the exposure result with the item stored by the BUY_WITH_CONFIDENCE branch.
      showBuyWithConfidence(goodsDetailsEntity, exposureBean);
    });
  }

  /**
   * Builds a bottom sheet with a link to the agreement, the daily exposure count and a pay button.
   * If an order is waiting for payment and its deadline has not passed, the button shows a
   * countdown. Otherwise the button keeps its layout text until the timer, if any, resets it. The
   * button's text decides whether a click creates an order or pays an existing one.
   */
  private void showBuyWithConfidence(GoodsDetailsEntity item, ExposureBean exposureBean) {
    //展示无货赔付弹框
    BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getContext(), R.style.BottomShowDialog);
    View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_sh_buy_with_confidence, null);
    View iv_close = contentView.findViewById(R.id.iv_close);
    iv_close.setOnClickListener(v -> {
      if (bottomSheetDialog.isShowing()) {
        bottomSheetDialog.dismiss();
      }
    });
    SpannableStringBuilder spannableString = new SpannableStringBuilder();
    // 添加协议文案
    spannableString.append("购买即代表您同意《无货赔付卖家协议》");
    // Indices 8 to 18 cover the ten characters of the bracketed agreement title, after the
    // eight-character lead-in. A click on the title loads rich text 44.
    spannableString.setSpan(new ClickableSpan() {
      @Override
      public void onClick(@NonNull View widget) {
        viewModel.richTextDetails(44);
      }

      @Override
      public void updateDrawState(@NonNull TextPaint ds) {
        super.updateDrawState(ds);
        // Gives the link its own color and removes the default underline of a ClickableSpan.
        ds.setColor(Utils.getContext().getResources().getColor(R.color.color0082E6));
        ds.setUnderlineText(false);
      }
    }, 8, 18, 0);
    TextView tv_agreement = contentView.findViewById(R.id.tv_agreement);
    // Without LinkMovementMethod, the TextView would not pass touches to the ClickableSpan.
    tv_agreement.setMovementMethod(LinkMovementMethod.getInstance());
    tv_agreement.setText(spannableString, TextView.BufferType.SPANNABLE);
    //无货赔付弹框确定
    TextView tvPay = contentView.findViewById(R.id.tv_pay);
    // Colors only the number. For an exposure number of 3, the text is "前排展示，每日加赠3次擦亮机会",
    // startIndex is 9 and endIndex is 10. The prefix has no digits, so indexOf finds the number
    // itself. Any exception leaves tv_number unchanged.
    try {
      TextView tv_number = contentView.findViewById(R.id.tv_number);
      String text = "前排展示，每日加赠" + exposureBean.getExposureNum() + "次擦亮机会";
      SpannableString spannableString2 = new SpannableString(text);
      int startIndex = text.indexOf(String.valueOf(exposureBean.getExposureNum()));
      int endIndex = startIndex + String.valueOf(exposureBean.getExposureNum()).length();
      spannableString2.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.colorE60F0F)), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      tv_number.setText(spannableString2);
    } catch (Exception e) {

    }
    if (item != null) {
      // For an order in WAIT_PAY, cl_pay is hidden and the time left is taken from the server's
      // own now and deadline timestamps. For now 1,000,000 ms and deadline 1,600,000 ms, the
      // button counts down 600 seconds.
      if (item.getConfidenceBuyModule() != null && "WAIT_PAY".equals(item.getConfidenceBuyModule().getStatus())) {
        contentView.findViewById(R.id.cl_pay).setVisibility(View.GONE);
        //获取当前时间
        long nowTime = DateUtils.dateToStamp(item.getConfidenceBuyModule().getNowTime());
        //订单最晚支付时间
        long payEndTime = DateUtils.dateToStamp(item.getConfidenceBuyModule().getPayEndTime());
        // Once the deadline has passed, the method returns here. No dismiss listener or click
        // listener is set, and the sheet is never shown.
        if (nowTime > payEndTime) {
          return;
        }
        int totalPayTimeSeconds = (int) (payEndTime - nowTime) / 1000;
        //初始化倒计时
        initCountTimer(tvPay, totalPayTimeSeconds);
      }
    }
    // Stops the countdown when the sheet closes, so the timer no longer writes to a view that has
    // been dismissed.
    bottomSheetDialog.setOnDismissListener(dialogInterface -> {
      if (countDownTimer != null) {
        countDownTimer.cancel();
      }
    });
    // The sheet is dismissed first. A null item then stops the click. The text "¥10 立即开通", which
    // onFinish also sets, creates a new service order. Any other text, such as the countdown, pays
    // the existing order through ALIPAY.
    tvPay.setOnClickListener(v -> {
      if (bottomSheetDialog.isShowing()) {
        bottomSheetDialog.dismiss();
      }
      if (item == null) {
        return;
      }
      if ("¥10 立即开通".equals(tvPay.getText().toString())) {
        //创建无货赔
        viewModel.createdServiceOrder(item);
      } else {
        viewModel.paymentPay("ALIPAY", item.getConfidenceBuyModule().getServiceOrderNo(), item.getGoodsNo());
      }
    });
    bottomSheetDialog.setContentView(contentView);
    bottomSheetDialog.show();
  }

  /**
   * 支付倒计时
   */
  CountDownTimer countDownTimer;

  /**
   * Each tick rewrites the button as "¥10 立即支付 HH:mm:ss". For 3,725,000 ms left, that is 01:02:05.
   * Because of % 24, the hours wrap after a day. Each call replaces the field, so the dismiss
   * listener cancels only the latest timer.
   */
  private void initCountTimer(TextView tvPay, int second) {
    countDownTimer = new CountDownTimer(second * 1000, 1000) {
      @Override
      public void onTick(long millisUntilFinished) {
        // 计算小时、分钟和秒
        int hours = (int) (millisUntilFinished / (1000 * 60 * 60) % 24);
        int minutes = (int) (millisUntilFinished / (1000 * 60) % 60);
        int seconds = (int) (millisUntilFinished / 1000) % 60;
        // 格式化时间为 "HH:mm:ss"
        String timeFormatted = String.format("%02d:%02d:%02d", hours, minutes, seconds);
        // 更新按钮文本
        tvPay.setText("¥10 立即支付 " + timeFormatted);
      }

      @Override
      public void onFinish() {
        tvPay.setText("¥10 立即开通");
      }
    }.start();
  }

  /**
   * Each handler is keyed by a message string, and onDestroy removes them. The list handlers copy
   * the current LiveData value, change the entry whose goodsNo matches and post the copy, so the
   * observer receives a new list object. A null or empty list returns early. Exceptions are
   * swallowed, except in change_price, which logs them.
   */
  public void registerMessenger() {
    Messenger.getDefault().register(this, "main_goods_manage_list_switch", Boolean.class, aBoolean -> {
      isRefresh = aBoolean;
      loadRefresh();
    });

    Messenger.getDefault().register(this, "main_goods_manage_search", JSONObject.class, jsonObject -> {
      ScreenUtils.hiddenKeyBoard(mActivity);
      try {
        String title = jsonObject.getString("searchCount");
        int index = jsonObject.getInt("index");
        // Search messages carry a tab index, so only the tab whose index matches applies the
        // search text. onRefresh resets to page 1.
        if (this.index == index) {
          viewModel.searchTextCount.set(title);
          onRefresh(binding.fragmentGoodsManageRefresh);
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }
    });
    Messenger.getDefault().register(this, "delete_my_goods", String.class, (String goodsNo) -> {
      //删除我发布的商品
      try {
        List<GoodsDetailsEntity> listGoods = null;
        if (viewModel.goodsDetailsEntityMutableLiveData != null) {
          List<GoodsDetailsEntity> tempGoodsDetailsEntityList = viewModel.goodsDetailsEntityMutableLiveData.getValue();
          if (tempGoodsDetailsEntityList != null) {
            listGoods = new ArrayList<>(tempGoodsDetailsEntityList);
          }
        }
        if (!CollectionUtil.isNotEmpty(listGoods)) {
          return;
        }
        // Removes only the first entry with a matching goods number.
        for (int i = 0; i < listGoods.size(); i++) {
          GoodsDetailsEntity accountListDTO = listGoods.get(i);
          if (null != accountListDTO && StringUtils.equals(accountListDTO.getGoodsNo(), goodsNo)) {
            listGoods.remove(i);
            if (viewModel.goodsDetailsEntityMutableLiveData != null) {
              viewModel.goodsDetailsEntityMutableLiveData.postValue(listGoods);
            }
            break;
          }
        }
      } catch (Exception e) {

      }
    });

    Messenger.getDefault().register(this, "down_my_goods", String.class, (String goodsNo) -> {
      //下架商品，按当前页面状态移除或更新状态
      try {
        List<GoodsDetailsEntity> listGoods = null;
        if (viewModel.goodsDetailsEntityMutableLiveData != null) {
          List<GoodsDetailsEntity> tempGoodsDetailsEntityList = viewModel.goodsDetailsEntityMutableLiveData.getValue();
          if (tempGoodsDetailsEntityList != null) {
            listGoods = new ArrayList<>(tempGoodsDetailsEntityList);
          }
        }
        if (!CollectionUtil.isNotEmpty(listGoods)) {
          return;
        }
        // 更新商品列表
        for (int i = 0; i < listGoods.size(); i++) {
          GoodsDetailsEntity accountListDTO = listGoods.get(i);
          if (null != accountListDTO && StringUtils.equals(accountListDTO.getGoodsNo(), goodsNo)) {
            //页面状态为空则移除
            if (StringUtils.isEmpty(goodsStatus)) {
              listGoods.remove(i);
            } else {
              if (StringUtils.isNotEmpty(goodsStatus) && StringUtils.equals("ON_STAND", goodsStatus)) {
                //当前页面为上架则移除
                listGoods.remove(i);
              } else {
                accountListDTO.setStatus("ONESELF_DOWN_STAND");
                listGoods.set(i, accountListDTO);
              }
            }
            if (viewModel.goodsDetailsEntityMutableLiveData != null) {
              viewModel.goodsDetailsEntityMutableLiveData.postValue(listGoods);
            }
            break;

          }
        }
      } catch (Exception e) {

      }
    });

    Messenger.getDefault().register(this, "up_my_goods", String.class, (String goodsNo) -> {
      //上架我的商品
      try {
        List<GoodsDetailsEntity> listGoods = null;
        if (viewModel.goodsDetailsEntityMutableLiveData != null) {
          List<GoodsDetailsEntity> tempGoodsDetailsEntityList = viewModel.goodsDetailsEntityMutableLiveData.getValue();
          if (tempGoodsDetailsEntityList != null) {
            listGoods = new ArrayList<>(tempGoodsDetailsEntityList);
          }
        }
        if (!CollectionUtil.isNotEmpty(listGoods)) {
          return;
        }
        // 更新商品列表
        for (int i = 0; i < listGoods.size(); i++) {
          GoodsDetailsEntity accountListDTO = listGoods.get(i);
          if (null != accountListDTO && StringUtils.equals(accountListDTO.getGoodsNo(), goodsNo)) {
            //页面状态为空则移除
            if (StringUtils.isEmpty(goodsStatus)) {
              listGoods.remove(i);
            } else {
              // On tabs for unlisted states, or with an empty status, the listed item is removed.
              // Other tabs keep it and mark it ON_STAND.
              if (StringUtils.isNotEmpty(goodsStatus) && (StringUtils.equals("FORCE_DOWN_STAND", goodsStatus)
                  || StringUtils.equals("WAIT_STAND", goodsStatus) || StringUtils.equals("WAIT_PUBLISH", goodsStatus))) {
                //当前页面为未上架状态则移除
                listGoods.remove(i);
              } else {
                accountListDTO.setStatus("ON_STAND");
                listGoods.set(i, accountListDTO);
              }
            }
            if (viewModel.goodsDetailsEntityMutableLiveData != null) {
              viewModel.goodsDetailsEntityMutableLiveData.postValue(listGoods);
            }
            break;
          }
        }
      } catch (Exception e) {

      }
    });

    Messenger.getDefault().register(this, "change_price", String.class, (String goodsJson) -> {
      //改价成功
      try {
        List<GoodsDetailsEntity> listGoods = null;
        if (viewModel.goodsDetailsEntityMutableLiveData != null) {
          List<GoodsDetailsEntity> tempGoodsDetailsEntityList = viewModel.goodsDetailsEntityMutableLiveData.getValue();
          if (tempGoodsDetailsEntityList != null) {
            listGoods = new ArrayList<>(tempGoodsDetailsEntityList);
          }
        }
        if (!CollectionUtil.isNotEmpty(listGoods)) {
          return;
        }
        JSONObject jsonObject = new JSONObject(goodsJson);
        //商品编号、商品价格
        //判断条件通过
        if (StringUtils.isNotEmpty(jsonObject.optString("goodsNo")) && StringUtils.isNotEmpty(jsonObject.optString("price"))) {
          String goodsNo = jsonObject.optString("goodsNo");
          String price = jsonObject.optString("price");
          for (int i = 0; i < listGoods.size(); i++) {
            GoodsDetailsEntity accountListDTO = listGoods.get(i);
            if (null != accountListDTO && StringUtils.equals(accountListDTO.getGoodsNo(), goodsNo)) {
              //商品编号相同
              accountListDTO.setPrice(price);
              listGoods.set(i, accountListDTO);
              if (viewModel.goodsDetailsEntityMutableLiveData != null) {
                viewModel.goodsDetailsEntityMutableLiveData.postValue(listGoods);
              }
              break;
            }
          }
        }
      } catch (Exception e) {
        MLog.e(e.getMessage());
      }
    });

    Messenger.getDefault().register(this, "pay_success", String.class, (String goodsNo) -> {
      //购买无货赔付成功更新列表
      try {
        List<GoodsDetailsEntity> listGoods = null;
        if (viewModel.goodsDetailsEntityMutableLiveData != null) {
          List<GoodsDetailsEntity> tempGoodsDetailsEntityList = viewModel.goodsDetailsEntityMutableLiveData.getValue();
          if (tempGoodsDetailsEntityList != null) {
            listGoods = new ArrayList<>(tempGoodsDetailsEntityList);
          }
        }
        if (!CollectionUtil.isNotEmpty(listGoods)) {
          return;
        }
        // 更新商品列表
        for (int i = 0; i < listGoods.size(); i++) {
          GoodsDetailsEntity accountListDTO = listGoods.get(i);
          if (null != accountListDTO && StringUtils.equals(accountListDTO.getGoodsNo(), goodsNo)) {
            accountListDTO.setConfidenceBuy(true);
          }
          listGoods.set(i, accountListDTO);
          if (viewModel.goodsDetailsEntityMutableLiveData != null) {
            viewModel.goodsDetailsEntityMutableLiveData.postValue(listGoods);
          }
        }
      } catch (Exception e) {

      }
    });

    Messenger.getDefault().register(this, "release_success", String.class, (String goodsNo) -> {
      //发布成功
      try {
        List<GoodsDetailsEntity> listGoods = null;
        if (viewModel.goodsDetailsEntityMutableLiveData != null) {
          List<GoodsDetailsEntity> tempGoodsDetailsEntityList = viewModel.goodsDetailsEntityMutableLiveData.getValue();
          if (tempGoodsDetailsEntityList != null) {
            listGoods = new ArrayList<>(tempGoodsDetailsEntityList);
          }
        }
        if (!CollectionUtil.isNotEmpty(listGoods)) {
          return;
        }
        // 更新商品列表
        for (int i = 0; i < listGoods.size(); i++) {
          GoodsDetailsEntity accountListDTO = listGoods.get(i);
          if (null != accountListDTO && StringUtils.equals(accountListDTO.getGoodsNo(), goodsNo)) {
            // A tab with a status filter drops the republished item. A tab with an empty status
            // keeps it as WAIT_VERIFY.
            if (StringUtils.isNotEmpty(goodsStatus)) {
              listGoods.remove(i);
            } else {
              accountListDTO.setStatus("WAIT_VERIFY");
              listGoods.set(i, accountListDTO);
            }
            if (viewModel.goodsDetailsEntityMutableLiveData != null) {
              viewModel.goodsDetailsEntityMutableLiveData.postValue(listGoods);
            }
          }
        }
      } catch (Exception e) {

      }
    });

  }

  @Override
  public void onDestroy() {
    // Handlers are removed before super.onDestroy, so no message reaches this fragment once it is
    // destroyed.
    Messenger.getDefault().unregister(this, "main_home_fragment_switch_messenger");
    Messenger.getDefault().unregister(this, "main_goods_manage_search");
    Messenger.getDefault().unregister(this, "main_goods_manage_list_switch");
    Messenger.getDefault().unregister(this, "delete_my_goods");
    Messenger.getDefault().unregister(this, "down_my_goods");
    Messenger.getDefault().unregister(this, "up_my_goods");
    Messenger.getDefault().unregister(this, "change_price");
    Messenger.getDefault().unregister(this, "pay_success");
    Messenger.getDefault().unregister(this, "release_success");
    super.onDestroy();
  }

  @Override
  public void initData() {
    // onlyMe is set before load so the first request uses it. load only sends the request when the
    // tab is visible and created.
    viewModel.onlyMe = onlyMe;
    load();
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    // The stored flag is what load and loadRefresh check. The activity's current catalogue id is
    // copied into the view model, with guards for a missing activity, id or view model.
    this.isVisibleToUser = isVisibleToUser;
    super.setUserVisibleHint(isVisibleToUser);
    if (mActivity != null && mActivity instanceof GoodsManageActivity) {
      String catalogueId = ((GoodsManageActivity) mActivity).getGoodsCatalogueId();
      if (catalogueId != null) {
        if (viewModel != null && viewModel.goodsCatalogueId != null) {
          viewModel.goodsCatalogueId.set(catalogueId);
        }
      }
    }
  }

  private void load() {
    // hasLoaded makes this first load run once. Later loads go through refresh, the list-switch
    // message or the refresh layout.
    if (!isVisibleToUser || hasLoaded || !isCreated) {
      return;
    }
    binding.fragmentGoodsManageProgress.showLoading();
    hasLoaded = true;
    viewModel.goodsList();
  }

  private void loadRefresh() {
    // Runs from both the list-switch message and onResume. It only reloads if a switch is pending
    // and the tab is visible, and clearing isRefresh first stops a second reload.
    if (!isRefresh || !isVisibleToUser) {
      return;
    }
    binding.fragmentGoodsManageRecycler.scrollToPosition(0);
    isRefresh = false;
    viewModel.page = 1;
    viewModel.goodsList();
  }

  @Override
  public void onResume() {
    super.onResume();
    loadRefresh();
  }

  @Override
  public void onRefresh(RefreshLayout refreshLayout) {
    // A pull-down always asks for page 1 again.
    viewModel.page = 1;
    viewModel.goodsList();
  }

  @Override
  public void onLoadMore(RefreshLayout refreshLayout) {
    // The page goes up before the request. If that page fails, contentUIChange moves it back.
    viewModel.page++;
    viewModel.goodsList();
  }

  @Override
  public void initViewObservable() {
    // The message is a String error, and an empty one means success. The spinners end before the
    // content state is chosen.
    viewModel.uc.finishLoadingData.observe(this, data -> {
      refreshUIChange();
      contentUIChange((String) data);
    });
    // Lets the view model ask for a reload from page 1 at the top of the list.
    viewModel.uc.refreshPage.observe(this, data -> {
      //刷新 回到顶部
      binding.fragmentGoodsManageRecycler.scrollToPosition(0);
      onRefresh(binding.fragmentGoodsManageRefresh);
    });
    viewModel.listGoodsPackageEntity.observe(this, goodsPackageEntities -> {
      //多选套餐服务
    });
  }

  private void refreshUIChange() {
    if (binding.fragmentGoodsManageRefresh.isRefreshing()) {
      binding.fragmentGoodsManageRefresh.finishRefresh();
    }
    if (binding.fragmentGoodsManageRefresh.isLoading()) {
      binding.fragmentGoodsManageRefresh.finishLoadMore();
    }
    // Pull-down is enabled here, after the first response, because initUi starts with it off.
    binding.fragmentGoodsManageRefresh.setEnableRefresh(true);
    // Load-more stays on only while the list is non-empty and shorter than viewModel.total. With a
    // total of 25 and 20 rows it stays on. At 25 rows it is disabled and the adapter shows its
    // no-more footer.
    if (CollectionUtil.isNotEmpty(viewModel.goodsDetailsEntityMutableLiveData.getValue())
        && viewModel.goodsDetailsEntityMutableLiveData.getValue().size() < viewModel.total) {
      binding.fragmentGoodsManageRefresh.setEnableLoadMore(true);
      goodsManageAdapter.setShowNoMore(false);
    } else {
      binding.fragmentGoodsManageRefresh.setEnableLoadMore(false);
      goodsManageAdapter.setShowNoMore(true);
    }
  }

  private void contentUIChange(String data) {
    // On success, a non-empty list shows the content and an empty one shows the empty-state image
    // and text.
    if (StringUtils.isEmpty(data)) {
      if (CollectionUtil.isNotEmpty(viewModel.goodsDetailsEntityMutableLiveData.getValue())
          && viewModel.goodsDetailsEntityMutableLiveData.getValue().size() > 0) {
        binding.fragmentGoodsManageProgress.showContent();
      } else {
        binding.fragmentGoodsManageProgress.showEmpty(R.mipmap.img_order_empty, "这里还没有商品，快去发布吧～");
      }
    } else {
      // A first-page error replaces the list with an error view, whose retry button reloads page
      // 1. An error on a later page keeps the rows and moves page back, so a page 3 failure leaves
      // page at 2 and the next load-more asks for page 3 again.
      if (viewModel.page == 1) {
        binding.fragmentGoodsManageProgress.showError(data, "刷新", v -> {
          binding.fragmentGoodsManageProgress.showLoading();
          viewModel.goodsList();
        });
      } else {
        viewModel.page--;
      }
    }
  }
}
