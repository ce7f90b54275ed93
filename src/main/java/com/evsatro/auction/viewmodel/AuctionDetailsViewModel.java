/*
 * Backs an auction details screen: it loads the auction, its bid list and history, scrolling
 * barrage and rules, and places bids, appointments and deposit payments, publishing each result
 * through a LiveData field the screen observes. The auction id stored by setAuctionGoodsListEntity
 * is read by the details, bid list, history, barrage, margin order, bid and appointment requests,
 * so it must be set before them. Paying the deposit is a chain: createMarginOrder creates the
 * order, getPayType fetches the payment channels and stores the order number, and pay sends that
 * number. pay then routes by channel and payment URL type to the in-app Alipay SDK, a QR code
 * page, the buyer order page or an external browser.
 */
package com.evsatro.auction.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.auction.base.AuctionApiService;
import com.evsatro.auction.bean.AuctionDetailsEntity;
import com.evsatro.auction.bean.AuctionEntity;
import com.evsatro.auction.bean.BarrageAuctionEntity;
import com.evsatro.auction.bean.PayTypeAuctionEntity;
import com.evsatro.auction.bean.SecurityDepositAuctionEntity;
import com.evsatro.base.base.BaseApiService;
import com.evsatro.base.common.CommonEntity;
import com.evsatro.base.common.PayEntity;
import com.evsatro.base.common.RichTextEntity;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.base.http.PageRequest;
import com.evsatro.base.http.PageResponse;
import com.evsatro.base.utils.OutLinkUtils;
import com.evsatro.base.utils.WXAuthorizationUtils;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.entity.GoodsDetailsEntity;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.pay.ali.Alipay;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.sign.base.SignApiService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AuctionDetailsViewModel extends BaseViewModel {
    //竞拍商品的id
    private String id = "";
    /**
     * Latest auction details, or null after a failed load; it also serves as the previous value
     * for the onlooker count and as the source for payForTheGoods.
     */
    public MutableLiveData<AuctionDetailsEntity> auctionDetailsMutableLiveData = new MutableLiveData<>();

    //围观人数
    public MutableLiveData<Integer> numberOfOnlookers = new MutableLiveData<>();

    //竞拍列表
    public MutableLiveData<List<AuctionEntity>> auctionListMutableLiveData = new MutableLiveData<>();

    // 竞拍列表分页
    private int page = 1;
    /**
     * order and sort are sent unchanged by both the bid list and the history list requests; sort
     * is never given a value here.
     */
    private String order = "ASC";
    private String sort = null;


    //历史竞拍列表
    public MutableLiveData<List<AuctionEntity>> auctionHistoryListMutableLiveData = new MutableLiveData<>();

    // 竞拍历史列表分页
    private int pageHistory = 1;

    //弹幕滚动列表
    public MutableLiveData<List<BarrageAuctionEntity>> danmuListMutableLiveData = new MutableLiveData<>();

    /**
     * Filled only when the margin order chain returns a non-empty channel list.
     */
    public MutableLiveData<List<PayTypeAuctionEntity>> payTypeMutableLiveData = new MutableLiveData<>();
    /**
     * Margin order number saved by getPayType and sent by pay; it stays empty until a chain
     * succeeds, and a newer margin order replaces it.
     */
    private String orderNo = "";

    /**
     * 竞拍是否成功
     */
    public MutableLiveData<Boolean> theAuctionWasSuccessful = new MutableLiveData<>();

    /**
     * 优客、客服电话
     */
    public MutableLiveData<CommonEntity> commonEntityMutable = new MutableLiveData<>();

    /**
     * 商品详情
     */
    public MutableLiveData<GoodsDetailsEntity> goodsDetailsMutableLiveData = new MutableLiveData<>();

    /**
     * 是否预约成功
     */
    public  MutableLiveData<Boolean> makeAnAppointmentLiveData = new MutableLiveData<>();

    public AuctionDetailsViewModel(Application application) {
        super(application);
    }

    /**
     * Stores the auction id read by most requests below; until this is called they send the
     * initial empty id.
     */
    public void setAuctionGoodsListEntity(String id) {
        this.id = id;
    }

    public void getCS(AuctionDetailsEntity entity){
        // the customer service on duty for auction goods (catalogue 6); the screen opens the chat with it
        CommonRequest<Object> request = new CommonRequest<>();
        Map<String, Object> map = new HashMap<>();
        // Same lookup as the appointment list uses, with goods number and game id taken from the
        // loaded auction.
        map.put("goodsNo", entity.getGoodsNo());
        map.put("gameId", entity.getGameId());
        map.put("goodsCatalogueId", 6);
        request.setAction(map);
        RetrofitClient.getInstance().create(BaseApiService.class).getConsultProductCs(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<CommonEntity>() {
                    @Override
                    public void onResult(CommonEntity commonEntity) {
                        // A null result means no one is on duty: only a toast is shown and
                        // commonEntityMutable keeps its old value.
                        if (commonEntity == null) {
                            Toaster.showShort("暂无值班客服");
                            return;
                        }
                        commonEntityMutable.postValue(commonEntity);
                    }
                });
    }

    /**
     * 获取拍卖商品信息
     */
    public void getAuctionGoodsDetails() {
        // Loads the auction identified by the stored id.
        RetrofitClient.getInstance().create(AuctionApiService.class).goodsDetail(id)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<AuctionDetailsEntity>() {
                    @Override
                    public void onResult(AuctionDetailsEntity entity) {
                        //计算围观人数
                        if (auctionDetailsMutableLiveData != null && auctionDetailsMutableLiveData != null && auctionDetailsMutableLiveData.getValue() != null) {
                            int result = entity.getViewNum() - auctionDetailsMutableLiveData.getValue().getViewNum();
                            numberOfOnlookers.postValue(result);
                        }
                        // Posted after the difference is taken, because the difference needs the
                        // old value.
                        auctionDetailsMutableLiveData.postValue(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Null tells observers the details could not be loaded.
                        auctionDetailsMutableLiveData.postValue(null);
                    }
                });
    }

    /**
     * This is the only place page is assigned, so the bid list always requests the first page.
     */
    public void getNewAuctionList() {
        page = 1;
        getAuctionList();
    }

    private void getAuctionList(){
        PageRequest request = new PageRequest();
        request.setPage(page);
        request.setOrder(order);
        request.setSort(sort);
        Map<String,Object> map = new HashMap<>();
        // Limits the bids to the stored auction.
        map.put("auctionId",id);
        request.setAction(map);
        RetrofitClient.getInstance().create(AuctionApiService.class).getAuctionList(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<PageResponse<AuctionEntity>>() {
                    @Override
                    public void onResult(PageResponse<AuctionEntity> entity) {
                        auctionListMutableLiveData.postValue(entity.getRecords());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Null tells observers the bid list failed.
                        auctionListMutableLiveData.postValue(null);
                    }
                });
    }

    /**
     * Lets observers tell a fresh history list (1) from a later page to be appended.
     */
    public int getPageHistory() {
        return pageHistory;
    }

    public void getNewHistoryAuctionList() {
        pageHistory = 1;
        getHistoryAuctionList();
    }

    public void getMoreHistoryAuctionList() {
        // Advanced before the request, so with pageHistory at 2 the request asks for page 3.
        pageHistory++;
        getHistoryAuctionList();
    }

    private void getHistoryAuctionList() {
        PageRequest request = new PageRequest();
        request.setPage(pageHistory);
        request.setOrder(order);
        request.setSort(sort);
        Map<String,Object> map = new HashMap<>();
        map.put("auctionId",id);
        request.setAction(map);
        // Same endpoint and filters as getAuctionList; only the page counter and the receiving
        // LiveData differ.
        RetrofitClient.getInstance().create(AuctionApiService.class).getAuctionList(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<PageResponse<AuctionEntity>>() {
                    @Override
                    public void onResult(PageResponse<AuctionEntity> entity) {
                        // The counter is read when the response arrives, so a first-page history
                        // result also refreshes the main bid list.
                        if (pageHistory == 1){
                            auctionListMutableLiveData.postValue(entity.getRecords());
                        }
                        auctionHistoryListMutableLiveData.postValue(entity.getRecords());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Null tells observers the history request failed.
                        auctionHistoryListMutableLiveData.postValue(null);
                    }
                });
    }


    /**
     * 获取竞拍弹幕滚动数据
     */
    public void getBarrageList() {
        // Barrage entries for the stored auction; null is posted on failure.
        RetrofitClient.getInstance().create(AuctionApiService.class).getBarrageList(id)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<BarrageAuctionEntity>>() {
                    @Override
                    public void onResult(List<BarrageAuctionEntity> entityList) {
                        danmuListMutableLiveData.postValue(entityList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        danmuListMutableLiveData.postValue(null);
                    }
                });
    }

    /**
     * 创建保证金订单
     */
    public void createMarginOrder(){
        // The auction id goes as a bare map here, not wrapped in a CommonRequest.
        HashMap<String, Object> action = new HashMap<>();
        action.put("auctionId",id);
        RetrofitClient.getInstance().create(AuctionApiService.class).createAMarginOrder(action)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<SecurityDepositAuctionEntity>() {
                    @Override
                    public void onResult(SecurityDepositAuctionEntity entity) {
                        // A null order ends the chain: no channels are requested and nothing is
                        // posted.
                        if (entity != null){
                            getPayType(entity);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 获取支付方式
     * @param entity
     */
    private void getPayType(SecurityDepositAuctionEntity entity) {
        Map<String, Object> action = new HashMap<>();
        // Marks the request as an auction deposit; pay sends the same scene with the order number.
        action.put("businessScene", "AUCTION_EARNEST");
        // A missing order number is sent as an empty string.
        action.put("orderNo", StringUtils.isNotEmpty(entity.getOrderNo()) ? entity.getOrderNo() : "");
        CommonRequest request = new CommonRequest();
        request.setAction(action);
        RetrofitClient.getInstance().create(AuctionApiService.class).getPayType(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<PayTypeAuctionEntity>>() {
                    @Override
                    public void onResult(List<PayTypeAuctionEntity> entityList) {
                        if (CollectionUtil.isNotEmpty(entityList)) {
                            // The order number is stored only when channels came back, and before
                            // they are posted, so pay called in response to the list finds it; an
                            // empty list leaves the previous orderNo in place.
                            orderNo = StringUtils.isNotEmpty(entity.getOrderNo()) ? entity.getOrderNo() : "";
                            payTypeMutableLiveData.postValue(entityList);
                        } else {
                            Toaster.show("未获取到支付方式");
                        }
                    }
                });
    }

    /**
     * 获取拍卖protocolId 规则
     */
    public void richTextDetails(int id) {
        // This id parameter selects the rule text and hides the auction id field inside this
        // method.
        CommonRequest commonRequest = new CommonRequest();
        Map<String, Object> map = new HashMap<>();
        map.put("id",id);
        commonRequest.setAction(map);
        RetrofitClient.getInstance().create(SignApiService.class).bargainRule(commonRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<RichTextEntity>() {
                    @Override
                    public void onResult(RichTextEntity entity) {
                        if (entity != null) {
                            // 99 gets the first title and every other id the service agreement
                            // title.
                            if (id == 99) {
                                entity.setTitle("星辰购买须知");
                            } else {
                                entity.setTitle("拍卖服务协议");
                            }
                            // The view model opens the rule page itself; a null result opens
                            // nothing.
                            ARouter.getInstance().build("/other/RichText").withSerializable("entity", entity)
                                    .withBoolean("isHide",true).navigation();
                        }
                    }
                });
    }

    /**
     * 竞拍出价
     */
    public void auctionBids(String price){
        // The loading dialog is stopped on both the result and the error path.
        Loading.showLoading(getContext());

        HashMap<String, Object> action = new HashMap<>();
        action.put("auctionId", id);
        action.put("auctionPrice", price);
        RetrofitClient.getInstance().create(AuctionApiService.class).auctionBids(action)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<Boolean>() {
                    @Override
                    public void onResult(Boolean isSuccess) {
                        Loading.stopLoading();
                        // Observers can see three states: true or false from the server, and null
                        // when the request failed.
                        theAuctionWasSuccessful.postValue(isSuccess);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Loading.stopLoading();
                        theAuctionWasSuccessful.postValue(null);
                    }
                });
    }

    /**
     * Pays the deposit for the orderNo stored by getPayType, so it must follow a successful
     * createMarginOrder.
     */
    public void pay(PayTypeAuctionEntity entity) {
        // A missing channel becomes an empty string, which matches neither branch below, so only
        // the loading dialog is stopped.
        String payType = StringUtils.isNotEmpty(entity.getPayChannel()) ? entity.getPayChannel() : "";
        Loading.showLoading(getContext());

        Map<String, Object> action = new HashMap<>();
        action.put("businessScene", "AUCTION_EARNEST");
        action.put("orderNo", orderNo);
        action.put("payChannel", payType);   //微信填WECHAT，  支付宝填ALIPAY
        action.put("financeAccountId", entity.getFinanceAccountId());
        action.put("payClient", "APP");
        CommonRequest request = new CommonRequest();
        request.setAction(action);
        RetrofitClient.getInstance().create(BaseApiService.class).paymentPay(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<PayEntity>() {
                    @Override
                    public void onResult(PayEntity payEntity) {
                        Loading.stopLoading();
                        // With an empty URL type nothing happens beyond stopping the loading
                        // dialog.
                        if (!StringUtils.isEmpty(payEntity.getPayUrlType())) {
                            // Alipay routes by URL type: H5_WEBSITE opens the buyer order page
                            // with the URL, APP_STR starts the SDK, QRCODE opens the QR page with
                            // noCallback set, ALI_APPLET goes to an external browser, and anything
                            // else shows a toast.
                            if ("ALIPAY".equals(payType)) {
                                if ("H5_WEBSITE".equals(payEntity.getPayUrlType())) {//返回link
                                    ARouter.getInstance().build("/order/OrderDetailsBuyer")
                                            .withString("orderNo", orderNo)
                                            .withString("payUrl",payEntity.getPayUrl()).navigation();
                                } else if ("APP_STR".equals(payEntity.getPayUrlType())) {
                                    doAliPay(payEntity.getPayUrl(),orderNo);
                                } else if ("QRCODE".equals(payEntity.getPayUrlType())) {
                                    ARouter.getInstance().build("/order/QrCodePay")
                                            .withSerializable("payEntity", payEntity)
                                            .withString("payType", payType)
                                            .withString("orderNo", orderNo)
                                            .withBoolean("noCallback",true)
                                            .navigation();
                                } else if ("ALI_APPLET".equals(payEntity.getPayUrlType())) {
                                    OutLinkUtils.jumpToOuterBrowser(getContext(),payEntity.getPayUrl());
                                } else {
                                    Toaster.showShort("App支付异常，请联系客服");
                                }
                            } else if ("WECHAT".equals(payType)) {
                                String payUrlType = payEntity.getPayUrlType();
                                // WeChat shows the same QR page for QRCODE; any other type opens
                                // the buyer order page only when haveWx reports true, and nothing
                                // happens otherwise.
                                if ("QRCODE".equals(payUrlType)) {
                                    ARouter.getInstance().build("/order/QrCodePay")
                                            .withSerializable("payEntity", payEntity)
                                            .withString("payType", payType)
                                            .withString("orderNo", orderNo)
                                            .withBoolean("noCallback",true)
                                            .navigation();
                                } else if (WXAuthorizationUtils.getInstance(getActivity()).haveWx()) {
                                    ARouter.getInstance().build("/order/OrderDetailsBuyer")
                                            .withString("orderNo", orderNo)
                                            .withString("payUrl",payEntity.getPayUrl()).navigation();
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Hands the payment string to the Alipay SDK wrapper; only errors get feedback here, success,
     * pending and cancel do nothing.
     */
    private void doAliPay(String payRequest,String orderNo) {
        Alipay alipay = new Alipay(getContext(), payRequest, new Alipay.AlipayResultCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onDealing() {
            }

            @Override
            public void onError(int error_code) {
                // Codes 1, 2 and 3 each get their own failure toast; any other code gets a generic
                // one.
                switch (error_code) {
                    case 1:
                        Toaster.showShort("支付失败:支付结果解析错误");
                        break;
                    case 2:
                        Toaster.showShort("支付失败:支付码支付失败");
                        break;
                    case 3:
                        Toaster.showShort("支付失败:网络连接错误");
                        break;
                    default:
                        Toaster.showShort("支付错误");
                        break;
                }
            }

            @Override
            public void onCancel() {

            }
        });
        // Starts the payment; the callback above receives the outcome.
        alipay.doPay();
    }

    /**
     * 购买商品（一口价） 跳转购买页面
     */
    public void payForTheGoods() {
        // Works only from details already loaded; otherwise a toast is shown and no page opens.
        if (auctionDetailsMutableLiveData != null && auctionDetailsMutableLiveData.getValue() != null) {
            GoodsDetailsEntity goodsDetailsEntity = new GoodsDetailsEntity();
            // Each text field copied below falls back to an empty string when missing or empty.
            goodsDetailsEntity.setSimpleMessage(StringUtils.isNotEmpty(auctionDetailsMutableLiveData.getValue().getSimpleMessage()) ? auctionDetailsMutableLiveData.getValue().getSimpleMessage() : "");
            // The auction price becomes the purchase price.
            goodsDetailsEntity.setPrice(StringUtils.isNotEmpty(auctionDetailsMutableLiveData.getValue().getAuctionPrice()) ? auctionDetailsMutableLiveData.getValue().getAuctionPrice() : "");
            goodsDetailsEntity.setCompensation(auctionDetailsMutableLiveData.getValue().isCompensation());
            goodsDetailsEntity.setGameId(auctionDetailsMutableLiveData.getValue().getGameId());
            goodsDetailsEntity.setTitle(StringUtils.isNotEmpty(auctionDetailsMutableLiveData.getValue().getTitle()) ? auctionDetailsMutableLiveData.getValue().getTitle() : "");
            goodsDetailsEntity.setGoodsImg(StringUtils.isNotEmpty(auctionDetailsMutableLiveData.getValue().getGoodsImg()) ? auctionDetailsMutableLiveData.getValue().getGoodsImg() : "");
            // The auction id sent comes from the loaded details, not from the stored id field.
            ARouter.getInstance().build("/goods/CreateOrder3")
                    .withString("goodsNo", StringUtils.isNotEmpty(auctionDetailsMutableLiveData.getValue().getGoodsNo()) ? auctionDetailsMutableLiveData.getValue().getGoodsNo() : "")
                    .withSerializable("goodsInfo", goodsDetailsEntity)
                    .withBoolean("isAuction", true)
                    .withString("auctionId",StringUtils.isNotEmpty(auctionDetailsMutableLiveData.getValue().getId()) ? auctionDetailsMutableLiveData.getValue().getId() : "")
                    .navigation();
        }else {
            Toaster.show("获取商品信息失败");
        }
    }

    /**
     * 一口价预览购买页面调用详情
     * @param goodsNo
     * @param gameId
     */
    public void getGoodsDetails(String goodsNo,int gameId) {
        // Loads full goods details for the purchase preview; only a non-null result reaches
        // goodsDetailsMutableLiveData.
        Loading.showLoading(getContext());
        CommonRequest commonRequest = new CommonRequest();
        Map<String, Object> map = new HashMap<>();
        map.put("goodsNo",goodsNo);
        map.put("gameId",gameId);
        commonRequest.setAction(map);
        RetrofitClient.getInstance().create(BaseApiService.class).goodsDetails(commonRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<GoodsDetailsEntity>() {
                    @Override
                    public void onResult(GoodsDetailsEntity entity) {
                        Loading.stopLoading();
                        if (entity != null) {
                            goodsDetailsMutableLiveData.postValue(entity);
                        } else {
                            // A null result is routed to onError, which only stops the loading
                            // dialog, so the message is dropped and nothing is posted.
                            onError(new Throwable("数据异常，请联系管理员。"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Loading.stopLoading();
                    }
                });
    }

    /**
     * 预约点击事件
     */
    public void makeAnAppointment(){
        Loading.showLoading(getContext());
        // Books an appointment for the stored auction id.
        RetrofitClient.getInstance().create(BaseApiService.class).makeAnAppointment(id,false)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<Boolean>() {
                    @Override
                    public void onResult(Boolean integer) {
                        Loading.stopLoading();
                        // The server's Boolean is posted as is; on error nothing is posted, so
                        // observers receive no value.
                        makeAnAppointmentLiveData.postValue(integer);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the loading dialog is stopped; the failure reaches no LiveData.
                        Loading.stopLoading();
                    }
                });
    }
}
