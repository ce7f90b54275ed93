/*
 * Shows a bottom sheet that lists the bargaining sessions for one goods item, with a header built
 * from the first entry of the history list passed in. onCreate lays out the window and the header,
 * then loads pages of sessions from the server. Each page goes through getHistoryBargainPriceList,
 * then getBargainUsers, then setAdapterList; getBargainUsers stores per-bargain status and fills
 * the Rong user cache before the rows are bound. In parallel, the seller's counter-offer config is
 * fetched into sellerCounterOfferSettingEntity, which drives the flash-sale price block, the
 * auto-counter switch and the settings dialog. Saving from that dialog posts the config and then
 * fetches it again. The shared state is the page number, the adapter and the cached config entity.
 */
package com.evsatro.msg.ui.bargainMsg;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.TextAppearanceSpan;
import android.util.ArrayMap;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.base.http.PageRequest;
import com.evsatro.base.http.PageResponse;
import com.evsatro.base.router.RouterActivityNavigation;
import com.evsatro.base.utils.ClickEventTracker;
import com.evsatro.base.utils.ExposureEventTracker;
import com.evsatro.core.bus.Messenger;
import com.evsatro.core.entity.BargainReadUpdateBean;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.AmountUtils;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.ConvertUtils;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.msg.base.MsgApiService;
import com.evsatro.msg.base.MsgModuleInit;
import com.evsatro.msg.entity.AListOfBargainingMessagesBean;
import com.evsatro.msg.entity.BargainUserInfo;
import com.evsatro.msg.entity.BargainUserItemInfoEntity;
import com.evsatro.msg.entity.BoxListBean;
import com.evsatro.msg.entity.SellerCounterOfferSettingEntity;
import com.evsatro.msg.ui.activity.bargaincenter.BargainCenterModel;
import com.evsatro.msg.ui.dialog.CounterOfferSettingDialog;
import com.evsatro.msg.ui.newListMsg.DeleteTheBoxSessionBean;
import com.evsatro.msg.ui.newListMsg.NewMsgListThreeBean;
import com.evsatro.res.R;
import com.evsatro.res.sideslip.SlideRecyclerView;
import com.evsatro.res.switchView.SwitchButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * A Dialog rather than a fragment; all views are looked up by id from dialog_bargaining_box after
 * setContentView in onCreate.
 */
public class DialogBargainingBox extends Dialog {

    /**
     * Created in onCreate, so it is null before the dialog is first shown; the callbacks that
     * touch it check for null first.
     */
    private BoxDialogAdapter adapter;
    /**
     * Source of the observables used to read the counter-offer config, save it and toggle the
     * auto-counter switch.
     */
    private final BargainCenterModel bargainCenterModel = new BargainCenterModel();
    /**
     * Kept as a field so the save callback in setSellerCounterOfferConfig can dismiss the dialog
     * that produced the values.
     */
    private CounterOfferSettingDialog counterOfferSettingDialog;
    private NewMsgListThreeBean newMsgListThreeBean;
    /**
     * First history entry. It supplies the goods number, game id and category id for the config
     * requests and the settings dialog. It stays null when the history list is null or empty.
     */
    private AListOfBargainingMessagesBean firstMessagesBean;
    /**
     * Formatted price of the first entry, handed to the settings dialog; it is null when the
     * constructor found no entries.
     */
    private String goodsPrice;
    /**
     * Null until the first config fetch returns. The settings click uses null as the signal to
     * fetch before opening the dialog. After a successful fetch this code always assigns a
     * non-null object.
     */
    private SellerCounterOfferSettingEntity sellerCounterOfferSettingEntity;
    /**
     * The same list object as the history list, not a copy. Its size chooses the request mode in
     * getHistoryBargainPriceList.
     */
    List<AListOfBargainingMessagesBean> goodsItemReference;
    private int listSize = 0;
    /**
     * One-based page index. Refresh resets it to 1 and load-more increments it. setAdapterList
     * replaces the rows on page 1 and appends them on any other page.
     */
    private int page = 1;
    /**
     * Assigned only in setSellerOfferSwitchView, and only when a share-price config id exists;
     * setShareOfferPrice reads it.
     */
    SwitchButton btn_swicth;

    /**
     * Caches the first entry, its formatted price, the list reference and its size only when the
     * list is non-empty; otherwise those fields keep their defaults of null and 0.
     */
    public DialogBargainingBox(@NonNull Context context, NewMsgListThreeBean newMsgListThreeBean) {
        super(context, R.style.DialogStyle);
        this.newMsgListThreeBean = newMsgListThreeBean;
        if (newMsgListThreeBean != null) {
            if (newMsgListThreeBean.getmHistoryBargainList() != null && !newMsgListThreeBean.getmHistoryBargainList().isEmpty()) {
                this.firstMessagesBean = newMsgListThreeBean.getmHistoryBargainList().get(0);
                this.goodsPrice = AmountUtils.getAmount(this.firstMessagesBean.getGoodsPrice());
                this.goodsItemReference = newMsgListThreeBean.getmHistoryBargainList();
                if (this.goodsItemReference != null) {
                    this.listSize = goodsItemReference.size();
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.evsatro.msg.R.layout.dialog_bargaining_box);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The sheet takes 75% of the screen height, truncated to int: for example, a 2400 px tall
        // display gives 1800 px.
        lp.height = (int) (displayMetrics.heightPixels * 0.75);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setWindowAnimations(com.evsatro.msg.R.style.PickerAnim);

        adapter = new BoxDialogAdapter(getContext());
        SlideRecyclerView rv_data = findViewById(com.evsatro.msg.R.id.rv_data);
        rv_data.setLayoutManager(new LinearLayoutManager(getContext()));
        // Adds 5dp of space above every row, plus 8dp below the row whose adapter position is the
        // last one, so the final item does not touch the sheet's edge.
        rv_data.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = ConvertUtils.dp2px(5f);
                int position = parent.getChildAdapterPosition(view);
                if (position == parent.getAdapter().getItemCount() - 1) {
                    outRect.bottom = ConvertUtils.dp2px(8);
                }
            }
        });
        rv_data.setAdapter(adapter);

        ImageView iv_goods_cover = findViewById(com.evsatro.msg.R.id.iv_goods_cover);
        TextView tv_goods_title = findViewById(com.evsatro.msg.R.id.tv_goods_title);
        TextView tv_goods_price = findViewById(com.evsatro.msg.R.id.tv_goods_price);
        TextView tv_goods_status = findViewById(com.evsatro.msg.R.id.tv_goods_status);
        FrameLayout frameLayout = findViewById(com.evsatro.msg.R.id.frame_put_ashes);
        SmartRefreshLayout rv_top = findViewById(com.evsatro.msg.R.id.rc_refresh);

        findViewById(com.evsatro.msg.R.id.iv_close).setOnClickListener(view -> dismiss());
        ConstraintLayout cl_goods = findViewById(com.evsatro.msg.R.id.cl_goods);

        // The header, the list load, the refresh listeners and the item listeners are all set up
        // only when a first history entry exists. Without one, only the settings button and the
        // config fetch below are wired.
        if (CollectionUtil.isNotEmpty(newMsgListThreeBean.getmHistoryBargainList())) {
            AListOfBargainingMessagesBean itemInfo = newMsgListThreeBean.getmHistoryBargainList().get(0);
            cl_goods.setOnClickListener(view -> {
                try {
                    // Opens goods details unless displayStatus is 1 and the status name is exactly
                    // "已删除". Long.parseLong throws on a missing or non-numeric game id; that
                    // exception is caught and printed, so the tap does nothing.
                    if (!(itemInfo.getDisplayStatus() == 1 && StringUtils.isNotEmpty(itemInfo.getGoodsStatusName()) && itemInfo.getGoodsStatusName().equals("已删除"))) {
                        ARouter.getInstance()
                                .build("/goods/GoodsDetails")
                                .withLong("gameId", Long.parseLong(itemInfo.getGameId()))
                                .withString("goodsNo", itemInfo.getGoodsNo())
                                .navigation();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

            if (iv_goods_cover != null)
                Glide.with(getContext())
                        .load(itemInfo.getBoxPortrait())
                        .transform(new CenterCrop(), new RoundedCorners(ConvertUtils.dp2px(4)))
                        .into(iv_goods_cover);

            if (tv_goods_title != null)
                tv_goods_title.setText(StringUtils.isNotEmpty(itemInfo.getGoodsTitle()) ? itemInfo.getGoodsTitle() : "");
            if (tv_goods_price != null)
                tv_goods_price.setText("\u00a5" + AmountUtils.getAmount(itemInfo.getGoodsPrice()));
            //下架
            if (itemInfo.getDisplayStatus() == 1 && StringUtils.isNotEmpty(itemInfo.getGoodsStatusName())) {
                findViewById(com.evsatro.msg.R.id.tv_counter_offer_settings).setVisibility(View.GONE);
                frameLayout.setVisibility(View.VISIBLE);
                tv_goods_status.setText(itemInfo.getGoodsStatusName());
                setTextViewAlpha(tv_goods_title);
                setTextViewAlpha(tv_goods_price);
                setImageViewAlpha(iv_goods_cover);
            } else {
                findViewById(com.evsatro.msg.R.id.tv_counter_offer_settings).setVisibility(View.VISIBLE);
            }

            // Loads page 1; page is still 1 here because the field starts at 1.
            getHistoryBargainPriceList(itemInfo.getSessionId());

            if (rv_top != null) {
                rv_top.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                    @Override
                    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                        // The load-more indicator is closed straight away, before the request
                        // finishes, so it does not wait for the data.
                        refreshLayout.finishLoadMore();
                        page++;
                        getHistoryBargainPriceList(itemInfo.getSessionId());
                    }

                    @Override
                    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                        refreshLayout.finishRefresh();
                        // Resets to page 1 and clears the current rows first, so the reply goes
                        // through setData and does not append onto stale rows.
                        page = 1;
                        if (adapter != null && CollectionUtil.isNotEmpty(adapter.getmData())) {
                            adapter.getmData().clear();
                            adapter.notifyDataSetChanged();
                        }
                        getHistoryBargainPriceList(itemInfo.getSessionId());
                    }
                });
            }
            // Tapping a row records a tracking event and opens the bargain center with the row's
            // session id and the first entry's goods number. When the row has unread messages, it
            // posts a read update on "remove_read_msg". Any exception in this path is swallowed.
            adapter.setOnItemClickListener(new BoxDialogAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BoxListBean boxListBean) {
                    try {
                        Map<String, Object> param = new HashMap<>();
                        param.put("goodsNo", newMsgListThreeBean.getTargetId());
                        ClickEventTracker.trackClickEventNew("消息盒子-砍价聊天窗口", "View", "DialogBargainingBox", param);

                        List<AListOfBargainingMessagesBean> mHistoryBargainList = newMsgListThreeBean.getmHistoryBargainList();
                        if (StringUtils.isNotEmpty(boxListBean.getSessionId())) {
                            AListOfBargainingMessagesBean messages = mHistoryBargainList.get(0);
                            RouterActivityNavigation.navigateBargainCenterPage(boxListBean.getSessionId(), messages.getGoodsNo());
                            if (boxListBean.getUnreadMessageCount() > 0) {
                                BargainReadUpdateBean bargainReadUpdateBean = new BargainReadUpdateBean(boxListBean.getSessionId(), messages.getGoodsNo());
                                Messenger.getDefault().send(bargainReadUpdateBean, "remove_read_msg");
                            }
                        }
                        // The sheet closes on every tap that reaches this line, including rows
                        // with an empty session id, which open nothing.
                        DialogBargainingBox.this.dismiss();

                    } catch (Exception e) {

                    }

                }

                @Override
                public void onDeleteClick(BoxListBean boxListBean, int position) {
                    // Deletion is requested only when the row has a session id and the header
                    // entry has a goods number; otherwise the tap is ignored.
                    if (StringUtils.isNotEmpty(boxListBean.getSessionId()) && itemInfo != null && StringUtils.isNotEmpty(itemInfo.getGoodsNo())) {
                        delBargainMsg(boxListBean, itemInfo, position);

                    }
                }
            });
        }

        // 限时秒杀设置还价
        findViewById(com.evsatro.msg.R.id.tv_counter_offer_settings).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sellerCounterOfferSettingEntity == null) {
                    getSellerCounterOfferConfig(false);
                } else {
                    showCounterOfferSettingDialog();
                }

                try {
                    Map<String, Object> param = new HashMap<>(1);
                    param.put("goodsNo", newMsgListThreeBean.getTargetId());
                    param.put("tagType", sellerCounterOfferSettingEntity != null && Objects.equals(sellerCounterOfferSettingEntity.getShare(), true) ? "限时秒杀" : "");
                    ClickEventTracker.trackClickEventWithName("还价设置页面-点击还价设置", view, "DialogBargainingBox", param);
                } catch (Exception e) {

                }

            }
        });

        // Initial config fetch. With isInit true, the result only updates the price block and the
        // switch row and does not open the settings dialog.
        getSellerCounterOfferConfig(true);
    }

    /**
     * 限时秒杀设置
     */
    private void setPriceView() {
        // Prefers the first history entry's price. goodsPrice comes from that same entry, so the
        // fallback only matters when the list is empty, and then it is null.
        String showPrice = this.goodsPrice;
        if (CollectionUtil.isNotEmpty(newMsgListThreeBean.getmHistoryBargainList())) {
            AListOfBargainingMessagesBean itemInfo = newMsgListThreeBean.getmHistoryBargainList().get(0);
            showPrice = AmountUtils.getAmount(itemInfo.getGoodsPrice());
        }

        // When share is true, the normal price is hidden and the flash-sale block shows a
        // fullwidth yen sign followed by the price. The span over index 0 to 1 sizes only that
        // sign at 12sp; for example, in "￥128.00" only "￥" is shrunk.
        if (sellerCounterOfferSettingEntity != null && Objects.equals(sellerCounterOfferSettingEntity.getShare(), true)) {
            findViewById(com.evsatro.msg.R.id.cl_item_flash_sales).setVisibility(View.VISIBLE);
            findViewById(com.evsatro.msg.R.id.tv_goods_price).setVisibility(View.GONE);
            TextView tv_item_flash_sales = findViewById(com.evsatro.msg.R.id.tv_item_flash_sales);
            SpannableStringBuilder priceStringBuilder = new SpannableStringBuilder("\uffe5" + showPrice);
            TextAppearanceSpan textAppearanceSpan = new TextAppearanceSpan(null, Typeface.NORMAL, ConvertUtils.sp2px(12), null, null);
            priceStringBuilder.setSpan(textAppearanceSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_item_flash_sales.setText(priceStringBuilder);
        } else {
            findViewById(com.evsatro.msg.R.id.cl_item_flash_sales).setVisibility(View.GONE);
            findViewById(com.evsatro.msg.R.id.tv_goods_price).setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置卖家还价模块
     */
    private void setSellerOfferSwitchView() {
        // The switch row appears only when a share-price auto-agree config id exists, because
        // setShareOfferPrice sends that id to the server.
        if (sellerCounterOfferSettingEntity != null && sellerCounterOfferSettingEntity.getSharePriceAutoAgreeCfgId() != null) {
            findViewById(com.evsatro.msg.R.id.cl_switch).setVisibility(View.VISIBLE);
            TextView tv_switch_tips = findViewById(com.evsatro.msg.R.id.tv_switch_tips);
            String price = sellerCounterOfferSettingEntity.getSharePriceAutoAgreePrice();

            SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
            stringBuilder.append("秒杀中商品若还有新的砍价，自动还价");
            // start is the length of the fixed prefix and end adds the length of the yen-prefixed
            // price, so the red color covers exactly the appended price and its sign. With no
            // price, the prefix is shown uncolored.
            if (StringUtils.isNotEmpty(price)) {
                price = "\u00a5" + price;
                int start = stringBuilder.length();
                int end = start + price.length();
                stringBuilder.append(price);

                ForegroundColorSpan colorSpan = new ForegroundColorSpan(getContext().getResources().getColor(R.color.colorE60F0F));
                stringBuilder.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            tv_switch_tips.setText(stringBuilder);
            btn_swicth = findViewById(com.evsatro.msg.R.id.view_switch);
            // A null switch value counts as off, because Objects.equals(true, null) is false.
            btn_swicth.setOpened(Objects.equals(true, sellerCounterOfferSettingEntity.getSharePriceAutoAgreeSwitch()));
            btn_swicth.setOnStateChangedListener(new SwitchButton.OnStateChangedListener() {
                @Override
                public void toggleToOn(SwitchButton view) {
                    setShareOfferPrice(true);
                }

                @Override
                public void toggleToOff(SwitchButton view) {
                    setShareOfferPrice(false);
                }
            });

            // The exposure event fires every time this row is built, including after each config
            // refetch, and reports the switch state just applied.
            Map<String, Object> params = new HashMap<>(2);
            params.put("goodsNo", newMsgListThreeBean.getTargetId());
            params.put("buttonState", btn_swicth.isOpened() ? "on" : "off");

            ExposureEventTracker.ExposureEvent("限时秒杀-自动还价设置开关曝光",
                    "DialogBargainingBox",
                    System.currentTimeMillis(),
                    params);

        } else {
            findViewById(com.evsatro.msg.R.id.cl_switch).setVisibility(View.GONE);
        }

    }

    /**
     * 从我的砍价中删除单个砍价会话
     */
    public void delBargainMsg(BoxListBean boxListBean, AListOfBargainingMessagesBean itemInfo, int position) {

        // Sends isBox false with the row's session id. On success it shows a toast, broadcasts a
        // DeleteTheBoxSessionBean on "remove_bargain_box_msg" so other screens can drop the
        // session, and removes the row. On error, only the base observer's handling runs.
        Map<String, Object> param = new HashMap<>();
        param.put("isBox", false);
        param.put("sessionId", boxListBean.getSessionId());

        CommonRequest<Map<String, Object>> request = new CommonRequest<>();
        request.setAction(param);
        RetrofitClient.getInstance().create(MsgApiService.class).deleteBargaining(request)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<Object>() {
                    @Override
                    public void onResult(Object result) {
                        Toaster.showShort("删除成功");
                        try {
                            DeleteTheBoxSessionBean sessionBean = new DeleteTheBoxSessionBean(boxListBean.getSessionId(), itemInfo.getGoodsNo());
                            Messenger.getDefault().send(sessionBean, "remove_bargain_box_msg");
                            if (adapter != null) {
                                // Uses the position captured when delete was tapped; if rows
                                // changed before the reply, this index may point at a different
                                // row.
                                adapter.del(position);
                            }

                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 获取砍价消息盒子历史砍价信息
     */
    private void getHistoryBargainPriceList(String sessionId) {
        // The loading indicator is stopped in both onResult and onError below.
        Loading.showLoading(getContext());
        PageRequest pageRequest = new PageRequest();
        pageRequest.setPage(page);
        pageRequest.setOrder("DESC");
        pageRequest.setSort("create_time");

        HashMap<String, Object> map = new HashMap<>();
        // With fewer than 100 known sessions, it sends every session id from the history list; for
        // example, three entries send three ids. At 100 or more, it sends only the given session
        // id with searchRow set. A null session id in the list is added as-is.
        if (listSize < 100) {
            List<String> ids = new ArrayList<>();
            if (CollectionUtil.isNotEmpty(goodsItemReference)) {
                for (AListOfBargainingMessagesBean bargainItem : goodsItemReference) {
                    ids.add(bargainItem.getSessionId());
                }
            }
            map.put("sessionIds", ids);
        } else {
            map.put("searchRow", true);
            map.put("sessionIds", List.of(sessionId));
        }

        pageRequest.setAction(map);
        RetrofitClient.getInstance().create(MsgApiService.class).getAListOfBargainingMessagesBox(pageRequest)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<PageResponse<BoxListBean>>() {
                    @Override
                    public void onResult(PageResponse<BoxListBean> entity) {
                        Loading.stopLoading();
                        // A null or empty page leaves the adapter untouched; after a load-more,
                        // page stays incremented.
                        if (entity != null && entity.getRecords() != null) {
                            List<BoxListBean> list = entity.getRecords();
                            if (CollectionUtil.isNotEmpty(list)) {
                                getBargainUsers(entity.getRecords());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Loading.stopLoading();
                    }
                });
    }


    /**
     * Collects the non-empty bargain ids on the page. If there are none, the rows are bound
     * directly; otherwise the bargain users are fetched first. If that request fails, or returns a
     * null list, the page is never bound.
     */
    private void getBargainUsers(List<BoxListBean> pageEntity) {
        if (CollectionUtil.isNotEmpty(pageEntity)) {
            List<String> bargainIds = new ArrayList<>();
            for (BoxListBean info : pageEntity) {
                if (StringUtils.isNotEmpty(info.getBargainId()))
                    bargainIds.add(info.getBargainId());
            }

            if (CollectionUtil.isEmpty(bargainIds)) {
                setAdapterList(pageEntity);
                return;
            }

            Map<String, Object> param = new HashMap<>();
            param.put("bargainIds", bargainIds);
            RetrofitClient.getInstance().create(MsgApiService.class).getBargainUsers(param)
                    .compose(RxUtils.schedulersTransformer())
                    .compose(RxUtils.exceptionTransformer())
                    .subscribe(new ApiDisposableObserver<List<BargainUserItemInfoEntity>>() {
                        @Override
                        public void onResult(List<BargainUserItemInfoEntity> userItemList) {
                            if (userItemList == null) {
                                return;
                            }

                            for (int i = 0; i < userItemList.size(); i++) {
                                BargainUserItemInfoEntity entity = userItemList.get(i);
                                // The default status stored when the entry's buyer flag has no
                                // matching info object.
                                Integer status = 1024;
                                BargainUserInfo user = null;
                                // A buyer flag of true reads buyerInfo and false reads sellerInfo.
                                // A null flag, or a missing info object, leaves status at its
                                // default and user null.
                                if (Objects.equals(entity.getBuyer(), true) && entity.getBuyerInfo() != null) {
                                    status = entity.getBuyerInfo().getStatus();
                                    user = entity.getBuyerInfo();
                                } else if (Objects.equals(entity.getBuyer(), false) && entity.getSellerInfo() != null) {
                                    status = entity.getSellerInfo().getStatus();
                                    user = entity.getSellerInfo();
                                }

                                if (entity.getBargainId() != null) {
                                    // Records the status under the bargain id's string form in a
                                    // shared map, so other parts of the module can read it per
                                    // bargain.
                                    MsgModuleInit.setStatusMap(String.valueOf(entity.getBargainId()), status);
                                }

                                // The Rong cache key is the decrypted uid as a string. The cache
                                // is refreshed only when there is no cached entry or it has an
                                // empty name or a null portrait, and only if user info was found
                                // above. A null head image becomes an empty Uri.
                                String targetId = String.valueOf(entity.decryptUid());
                                UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(targetId);
                                if (userInfo == null || StringUtils.isEmpty(userInfo.getName())
                                        || userInfo.getPortraitUri() == null) {
                                    if (user != null) {
                                        UserInfo newUserInfo = new UserInfo(targetId
                                                , user.getNickname()
                                                , Uri.parse(user.getHeadImage() == null ? "" : user.getHeadImage()));
                                        RongUserInfoManager.getInstance().refreshUserInfoCache(newUserInfo);
                                    }

                                }
                            }

                            // Binding happens after the loop, so the rows render once the Rong
                            // cache has been filled for this page.
                            setAdapterList(pageEntity);
                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    });

        }
    }

    /**
     * Page 1 replaces the adapter data and later pages append. An empty or null list changes
     * nothing.
     */
    private void setAdapterList(List<BoxListBean> list) {
        if (adapter != null && CollectionUtil.isNotEmpty(list)) {
            if (page == 1) {
                adapter.setData(list);
            } else {
                adapter.addData(list);
            }
        }
    }

    /**
     * 弹出设置框
     */
    private void showCounterOfferSettingDialog() {
        // These stay null when there is no first history entry; they are passed to the dialog
        // unchanged.
        String gameId = null;
        String goodsNo = null;
        String goodsCategoryId = null;
        if (firstMessagesBean != null) {
            gameId = firstMessagesBean.getGameId();
            goodsCategoryId = firstMessagesBean.getGoodsCategoryId();
            goodsNo = firstMessagesBean.getGoodsNo();
        }

        counterOfferSettingDialog = new CounterOfferSettingDialog(getContext());
        // Only a clicked view whose tag is a SellerCounterOfferSettingEntity triggers a save;
        // clicks with any other tag are ignored here.
        counterOfferSettingDialog.setOnDialogClickListener((dialog, v) -> {
            Object item = v.getTag();
            if (item instanceof SellerCounterOfferSettingEntity) {
                setSellerCounterOfferConfig((SellerCounterOfferSettingEntity) item);

            }
        });
        counterOfferSettingDialog.show(this.goodsPrice, gameId, goodsNo, goodsCategoryId, null);
    }

    /**
     * 获取砍价页面配置参数
     */
    private void getSellerCounterOfferConfig(boolean isInit) {
        // Falls back to an empty goods number when there is no first entry. The request body is
        // nested as {"action": {"goodsNo": ...}}.
        String goodsNo = firstMessagesBean != null ? firstMessagesBean.getGoodsNo() : "";
        Loading.showLoading(getContext());

        Map<String, Object> params = new ArrayMap<>();
        Map<String, Object> action = new ArrayMap<>();
        action.put("goodsNo", goodsNo);
        params.put("action", action);

        bargainCenterModel.getSellerCounterOfferConfig(params)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<SellerCounterOfferSettingEntity>() {
                    @Override
                    public void onResult(SellerCounterOfferSettingEntity entity) {
                        // A null reply is replaced by an empty entity, so later clicks see a
                        // non-null config and do not refetch. A missing goods number is then
                        // filled from the first entry, so a later save carries it.
                        if (entity == null) {
                            sellerCounterOfferSettingEntity = new SellerCounterOfferSettingEntity();
                        } else {
                            sellerCounterOfferSettingEntity = entity;
                        }

                        if (firstMessagesBean != null && StringUtils.isEmpty(sellerCounterOfferSettingEntity.getGoodsNo())) {
                            sellerCounterOfferSettingEntity.setGoodsNo(firstMessagesBean.getGoodsNo());
                        }

                        setPriceView();
                        setSellerOfferSwitchView();

                        // Only the fetch started from the settings click opens the dialog; the
                        // initial fetch and the post-save refetch pass true.
                        if (!isInit) {
                            showCounterOfferSettingDialog();
                        }
                    }

                    // Loading is stopped here in onComplete; this observer overrides no onError.
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        Loading.stopLoading();
                    }
                });

    }

    /**
     * 设置砍价页面配置参数
     */
    private void setSellerCounterOfferConfig(SellerCounterOfferSettingEntity sellerCounterOfferSettingEntity) {
        // On success, it closes the settings dialog if it is still showing, shows a toast, stops
        // loading and refetches the config with isInit true, so the price block and the switch
        // reflect the saved values. No failure handling is overridden here.
        Loading.showLoading(getContext());
        Map<String, Object> params = new ArrayMap<>();
        params.put("action", sellerCounterOfferSettingEntity);
        bargainCenterModel.setSellerCounterOfferConfig(params)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<Object>() {
                    @Override
                    public void onResult(Object entity) {
                        if (counterOfferSettingDialog != null && counterOfferSettingDialog.isShowing()) {
                            counterOfferSettingDialog.dismiss();
                        }

                        Toaster.show("保存成功");
                        Loading.stopLoading();
                        getSellerCounterOfferConfig(true);
                    }
                });
    }

    /**
     * The switch is set at once to the requested state, and onError flips it back to the opposite
     * state. It sends the new state with the config id, and shows the toast and records tracking
     * only on success.
     */
    private void setShareOfferPrice(boolean agree) {
        btn_swicth.setOpened(agree);
        Map<String, Object> params = new ArrayMap<>();
        params.put("agree", agree);
        params.put("sharePriceAutoAgreeCfgId", sellerCounterOfferSettingEntity.getSharePriceAutoAgreeCfgId());
        bargainCenterModel.setShareOfferPrice(params)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<Object>() {
                    @Override
                    public void onResult(Object entity) {
                        if (!agree) {
                            Toaster.show("自动还价已关闭");
                        } else {
                            Toaster.show("自动还价已开启");
                        }

                        Map<String, Object> param = new HashMap<>(2);
                        param.put("goodsNo", newMsgListThreeBean.getTargetId());
                        param.put("buttonState", agree ? "on" : "off");
                        ClickEventTracker.trackClickEventNew("限时秒杀--自动还价设置开关点击", "View", "DialogBargainingBox", param);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        btn_swicth.setOpened(!agree);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * 设置TextView透明度
     */
    private void setTextViewAlpha(TextView view) {
        if (view != null) {
            // Keeps the RGB bits and replaces the alpha byte with 0x4C, which is 76 of 255, about
            // 30% opacity. For example, 0xFF333333 becomes 0x4C333333.
            view.setTextColor((view.getCurrentTextColor() & 0x00FFFFFF) | 0x4C000000);
        }
    }

    /**
     * 设置ImageView透明度
     */
    private void setImageViewAlpha(ImageView view) {
        if (view != null) {
            // Uses 0.3 so the cover fades to about the same level as the text dimmed by
            // setTextViewAlpha.
            view.setAlpha(0.3f);
        }
    }

}
