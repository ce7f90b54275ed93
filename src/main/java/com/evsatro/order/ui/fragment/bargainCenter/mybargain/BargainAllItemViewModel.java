/*
 * Drives one row of the buyer's bargain list. The constructor stores the order entity and trims
 * its image URL, then init maps the bargain status, pay status, order type and order status onto
 * observable fields that the row's layout binds to. The button label chosen there is what clickBtn
 * later compares against, so labels set in init and strings tested in clickBtn must match exactly.
 * Actions either route to other screens or call the order API; cancel, agree and re-bargain
 * results ask the parent view model to refresh the page. The pay path chains the cashier dialog,
 * the pay-link request and the Alipay wrapper, sharing cashierDeskDialog across those steps.
 */
package com.evsatro.order.ui.fragment.bargainCenter.mybargain;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.common.UserEntity;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.core.base.ItemViewModel;
import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.core.entity.GoodsDetailsEntity;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.pay.ali.Alipay;
import com.evsatro.core.utils.AmountUtils;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.DateUtils;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.Utils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.order.base.OrderApiService;
import com.evsatro.order.entity.BargainEntity;
import com.evsatro.order.entity.BuyerOrderDetailsEntity;
import com.evsatro.order.entity.BuyerPayEntity;
import com.evsatro.order.entity.WhetherCanBargainEntity;
import com.evsatro.order.ui.dialog.ModifyAgainPriceDialog;
import com.evsatro.order.ui.dialog.PriceInstructionsDialogBuilder;
import com.evsatro.res.dialog.CashierDeskDialog;
import com.evsatro.res.dialog.DoubleButtonDialogBuilder;
import com.evsatro.res.dialog.SingleButtonDialogBuilder;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each instance is bound to one BuyerOrderDetailsEntity, and reaches context, activity, lifecycle
 * and the refreshPage event through the parent viewModel.
 */
public class BargainAllItemViewModel extends ItemViewModel<BargainAllViewModel> {
    /**
     * Null until the deposit-pay branch of clickBtn builds it; kept as a field so the dialog's own
     * callbacks and every doAliPay result can dismiss it.
     */
    private CashierDeskDialog cashierDeskDialog;

    /**
     * Set once in the constructor; init and every command read the order through enity.get(), so
     * replacing it later would not re-run init.
     */
    public ObservableField<BuyerOrderDetailsEntity> enity = new ObservableField<>();

    /**
     * Caption beside the buyer's price: one text for BUYER_QUOTATION_AGAIN and another for every
     * other non-empty status.
     */
    public ObservableField<String> sellerText = new ObservableField<>();

    /**
     * Starts null rather than false, so a status that no branch in init touches leaves it null.
     */
    public ObservableField<Boolean> btnShow = new ObservableField<>();
    /**
     * Starts empty so clickBtn's equals calls never see null; with no matching label a click does
     * nothing.
     */
    public ObservableField<String> btnContent= new ObservableField<>("");

    /**
     * Status caption from the switch at the end of init; empty for null or unknown statuses.
     */
    public ObservableField<String> orderStatus = new ObservableField<>();

    public ObservableField<String> goodsImage = new ObservableField<>();

    public ObservableField<String> customerService = new ObservableField<>();

    /**
     * Deposit caption, chosen in init from the bargain status and, for HAVING_DEAL, from the order
     * status.
     */
    public ObservableField<String> intentionMoneyContent = new ObservableField<>();
    //定金显示控制
    public ObservableField<Boolean> intentionMoneyIsShow = new ObservableField<>(false);
    //客服显示控制
    public ObservableField<Boolean> customerServiceIsShow = new ObservableField<>(false);
    //交易取消展示控制
    public ObservableField<Boolean> havIngDealOrderCanel = new ObservableField<>(false);
    //交易未付款展示控制
    public ObservableField<Boolean> havIngDealNoPay = new ObservableField<>(false);
    //已付款展示控制
    public ObservableField<Boolean> alreadyPay = new ObservableField<>(true);
    //是否v2或者v3 默认为false
    private  boolean isV2OrV3= false;

    /**
     * Runs the URL cleanup before init so goodsImage is set whatever status path init takes.
     */
    public BargainAllItemViewModel(BargainAllViewModel viewModel,BuyerOrderDetailsEntity entity) {
        super(viewModel);
        enity.set(entity);
        String imgUrl = entity.getGoodsImg();
        if (!StringUtils.isEmpty(imgUrl)) {
            // Drops any query string, e.g. "x.jpg?a=1" becomes "x.jpg"; index > 0 keeps a string
            // whose '?' is its first character unchanged.
            int index = imgUrl.indexOf("?");
            if (index > 0) {
                imgUrl = imgUrl.substring(0, index);
            }
        }
        // Only URLs that PanZhiUtils accepts get the square style parameter appended, after the
        // old query was removed so the two never stack.
        if (PanZhiUtils.isPZOssUrl(imgUrl)) {
            imgUrl += "?x-oss-process=style/square";
        }
        goodsImage.set(imgUrl);
        init();
    }

    /**
     * Order matters: visibility flags and the button label are set first by status, then refined
     * by order number, order type and order status, then the deposit caption and finally the
     * status caption.
     */
    private void init() {
        // Set before any branch below reads it.
        isV2OrV3=true;
        String status = enity.get().getStatus();
        String payStatus = enity.get().getPayStatus();
        // Pay status is checked on its own, so REFUND and BREACH flags are set even when the
        // bargain status is empty.
        if (!TextUtils.isEmpty(payStatus)){
            if (payStatus.equals("REFUND")){
                intentionMoneyIsShow.set(true);
            }
        }
        if (!TextUtils.isEmpty(payStatus)){
            if (payStatus.equals("BREACH")){
                havIngDealOrderCanel.set(true);
            }
        }
        // Everything up to the status caption needs a non-empty status; with none, btnShow and the
        // deposit caption stay at their initial values.
        if (!TextUtils.isEmpty(status)){
            if (status.equals("BUYER_QUOTATION_AGAIN")){
                sellerText.set("二次还价");
            }else {
                sellerText.set("我的出价");
            }
            // These four end states hide the button; HAVING_DEAL shows it only for
            // bargainOrderType 2, and any other status shows it.
            if (status.equals("BIDDING_FAILED")
                    || status.equals("DOWN_STAND")
                    || status.equals("BEAN_SOLD")
                    || status.equals("PAY_FAIL")
            ) {
                btnShow.set(false);
            }else if (status.equals("HAVING_DEAL")){
                //判断是否V2或者V3
                if (isV2OrV3) {
                    havIngDealNoPay.set(true);
                }
                // For HAVING_DEAL with an order type other than 2, btnShow is left as it was here
                // and may still be set by the order-number branch below.
                if (enity.get().getBargainOrderType()==2){
                    btnShow.set(true);
                }
            }else {
                btnShow.set(true);
            }
            if (status.equals("BUYER_QUOTATION")
                    || status.equals("BUYER_QUOTATION_AGAIN")
            ) {
                // Both quotation states share the cancel label, which clickBtn routes to
                // whetherCanBargain.
                btnContent.set("取消砍价");
            }else if (status.equals("WAIT_PAY")){
                if (isV2OrV3) {
                    btnContent.set("支付砍价定金");
                }else {
                    btnContent.set("去支付");
                }
            }else if (status.equals("SELLER_REFUSE")
                    ||status.equals("BUYER_CANCEL")
                    ||status.equals("SELLER_CANCEL")
            ){
                // Refused or cancelled bargains get the re-bargain label, which clickBtn handles
                // by opening the goods details page.
                btnContent.set("重新砍价");
            }else if (status.equals("SELLER_COUNTER_OFFER")
            ){
                // The counter-offer label makes clickBtn show a confirm dialog with the seller
                // price and then call buyerAgree.
                btnContent.set("同意");
            }else if (  status.equals("HAVING_DEAL")
                    ||status.equals("SELLER_AGREE")
                    ||status.equals("BUYER_AGREE")
            ){

                // Agreed or dealt bargains split on whether an order number exists yet; without
                // one, bargainOrderType decides between contacting service and creating an order.
                if(TextUtils.isEmpty(enity.get().getOrderNo())) {
                    // Type 1 produces no order, so the row shows the contact-service label and the
                    // service notice instead of a pay action.
                    if (enity.get().getBargainOrderType()==1){//普通无订单生成
                       //判断是否V2或者V3
                        if (isV2OrV3) {
                            btnShow.set(true);
                            btnContent.set("联系客服");
                            customerServiceIsShow.set(true);
                            customerService.set("请联系客服前往支付");
                        }
                    }else if (enity.get().getBargainOrderType()==2&&!TextUtils.isEmpty(enity.get().getOrderStatus())) {//创建订单 获取订单状态
                        // Type 2 with WAIT_CREATE gets the label that clickBtn turns into
                        // navigation to the bargain order creation page; CANCEL hides the button
                        // and both pay rows.
                        if (enity.get().getOrderStatus().equals("WAIT_CREATE")){
                            btnContent.set("立即支付");
                        }else if (enity.get().getOrderStatus().equals("CANCEL")){
                            havIngDealNoPay.set(false);
                            alreadyPay.set(false);
                            btnShow.set(false);
                        }
                    }
                }else {
                    // With an order number, the order status decides; an empty order status falls
                    // to the else branch and shows the contact-service label.
                    if (!TextUtils.isEmpty(enity.get().getOrderStatus())) {
                        if (enity.get().getOrderStatus().equals("WAIT_PAY")) {
                            // An unpaid type 1 order is paid through customer service, while type
                            // 2 opens the buyer order details page.
                            if (enity.get().getBargainOrderType() == 1) {
                                //判断是否V2或者V3
                                if (isV2OrV3) {
                                    btnShow.set(true);
                                    btnContent.set("联系客服");
                                    customerServiceIsShow.set(true);
                                    customerService.set("请联系客服前往支付");
                                }
                            } else if (enity.get().getBargainOrderType() == 2) {
                                btnShow.set(true);
                                btnContent.set("查看详情");
                            }
                        }else if  (enity.get().getOrderStatus().equals("PAY_SUCCESS")){
                            // A paid order shows the details label, hides the unpaid row and shows
                            // the follow-up service notice.
                            btnShow.set(true);
                            btnContent.set("查看详情");
                            havIngDealNoPay.set(false);
                            customerServiceIsShow.set(true);
                            customerService.set("请在24小时内联系客服继续交易");
                        }else if (enity.get().getOrderStatus().equals("CANCEL")){
                            // A cancelled order hides the button, the unpaid row and the paid row
                            // together.
                            havIngDealNoPay.set(false);
                            alreadyPay.set(false);
                            btnShow.set(false);
                        }
                    }else {
                        btnShow.set(true);
                        btnContent.set("联系客服");
                    }
                }
            }

            //定金
            if (status.equals("BUYER_CANCEL")
                    ||status.equals("DOWN_STAND")
                    ||status.equals("BIDDING_FAILED")
                    ||status.equals("BEAN_SOLD")
                    ||status.equals("PAY_FAIL")
                    ||status.equals("SELLER_CANCEL")
                    ||status.equals("SELLER_REFUSE")
            ){
                // Ended, refused or cancelled bargains use the plain deposit caption, the same one
                // WAIT_PAY gets.
                intentionMoneyContent.set("砍价定金");
            }else if (status.equals("WAIT_PAY")){
                intentionMoneyContent.set("砍价定金");
            }else if (status.equals("HAVING_DEAL")){
                // For HAVING_DEAL with an empty order status no caption is set, so
                // intentionMoneyContent stays null.
                if (!TextUtils.isEmpty(enity.get().getOrderStatus())){
                    if (enity.get().getOrderStatus().equals("PAY_SUCCESS")){
                        intentionMoneyContent.set("砍价定金");
                    }else {
                        intentionMoneyContent.set("已支付砍价定金");
                    }
                }
            }else {
                // All remaining statuses, such as the quotation and agree states, use the
                // paid-deposit caption.
                intentionMoneyContent.set("已支付砍价定金");
            }

            //控件显示控制
               if (!isV2OrV3){
                   intentionMoneyIsShow.set(false);
                   customerServiceIsShow.set(false);
                   havIngDealOrderCanel.set(false);
                   havIngDealNoPay.set(false);
                   alreadyPay.set(false);
               }

        }
        //状态文案
        String cancelReason = "";
        // A null status is mapped to "" because switching on a null String throws
        // NullPointerException; "" then takes the default case.
        switch (status == null ? "" : status){
            case "WAIT_PAY":
                cancelReason = "待支付";
                break;
            case "PAY_FAIL":
                cancelReason = "支付失败";
                break;
            case "BUYER_CANCEL":
                cancelReason = "取消订单";
                break;
            case "SELLER_CANCEL":
                cancelReason = "卖家取消";
                break;
            case "SELLER_REFUSE":
                cancelReason = "卖家拒绝";
                break;
            case "BEAN_SOLD":
                cancelReason = "已出售";
                break;
            case "DOWN_STAND":
                cancelReason = "已下架";
                break;
            case "BIDDING_FAILED":
                cancelReason = "竞价失败";
                break;
            case "HAVING_DEAL":
                cancelReason = "砍价成功";
                break;
            case "SELLER_AGREE":
                cancelReason = "卖家同意";
                break;
            case "BUYER_AGREE":
                cancelReason = "已同意";
                break;
           case "SELLER_COUNTER_OFFER":
               cancelReason = "卖家还价";
               break;
           case "BUYER_QUOTATION":
                cancelReason = "待回复";
                break;
            case "BUYER_QUOTATION_AGAIN":
                cancelReason = "二次还价";
                break;
            case "ORDER_TIME_OUT_CANCEL":
                cancelReason = "支付超时取消";
                break;
            default: cancelReason = "";
                break;
        }
        // Written last, after the status block, so it is set whether or not the status was empty.
        orderStatus.set(cancelReason);
    }

    /**
     * 查看详情
     */
    public BindingCommand clickDetail = new BindingCommand(() -> {
        // Opens the goods details page keyed by gameId and goodsNo from the bound order.
        ARouter.getInstance().build("/goods/GoodsDetails")
                .withLong("gameId",enity.get().getGameId())
                .withString("goodsNo", enity.get().getGoodsNo()).navigation();
    });
    //再次砍价
    public BindingCommand modifyAgainPrice = new BindingCommand(() -> {
        // The dialog is seeded with the seller price formatted by AmountUtils; the price the buyer
        // enters is posted through bargain for this goods number.
        new ModifyAgainPriceDialog(viewModel.getContext(),viewModel.getActivity(),AmountUtils.getAmount(enity.get().getSellerPrice()),0,null,null,enity.get().getGoodsNo()).setListener(price -> {
            //设置价格
            bargain(enity.get().getGoodsNo(), price);
        }).show();

    });
    //取消砍价
    public BindingCommand cancelBargain = new BindingCommand(() -> {
        // Goes through whetherCanBargain first so the server decides whether cancelling is allowed
        // before any confirm dialog appears.
        whetherCanBargain(enity.get().getGoodsNo());
    });

    /**
     * 取消砍价 联系客服 查看订单 同意 去支付 重新砍价 查看详情 支付砍价定金 立即支付
     */
    public BindingCommand clickBtn = new BindingCommand(() -> {
        // Dispatches on the label init chose, so a label changed in init must be changed here too
        // or the click falls through silently.
        if (btnContent.get().equals("取消砍价")){
            whetherCanBargain(enity.get().getGoodsNo());
        }else if (btnContent.get().equals("联系客服")){
            // The loading indicator started here is stopped in findUserInfo's onResult.
            Loading.showLoading(viewModel.getContext());
            //获取客服信息
            findUserInfo(enity.get().getImUserId());
        }else if (btnContent.get().equals("查看订单")){
            ARouter.getInstance().build("/order/OrderCenter")
                    .withInt("index", 1).navigation();
        }else if (btnContent.get().equals("同意")){
            // The confirm dialog repeats the seller's counter price; only its sure button calls
            // buyerAgree.
            new PriceInstructionsDialogBuilder(viewModel.getContext())
                    .message("当前卖家还价￥"+AmountUtils.getAmount(enity.get().getSellerPrice()) + " ,是否以该价格进行购买?")
                    .price(AmountUtils.getAmount(enity.get().getSellerPrice()))
                    .cancelText("取消")
                    .sureText("确认")
                    .setSureOnClickListener(v -> {
                        //同意
                        buyerAgree();
                    })
                    .build().show();
        }else if (btnContent.get().equals("重新砍价")){
            ARouter.getInstance().build("/goods/GoodsDetails")
                    .withLong("gameId",enity.get().getGameId())
                    .withString("goodsNo", enity.get().getGoodsNo()).navigation();
        }else if (btnContent.get().equals("去支付")
                ||btnContent.get().equals("支付砍价定金")
        ){
            // timeDifference is read from temp data with 0 as default, and subtracting it from the
            // device clock gives the adjusted current time used below.
            long timeDifference = Long.parseLong("" + Utils.getTempData("timeDifference", 0));
            long diff =  System.currentTimeMillis() - timeDifference;
            // The deposit window is 15 minutes from createTime: with createTime at T and the
            // adjusted time at T plus 5 minutes, countDownTime is 600 seconds; past the window the
            // value goes negative.
            long endTimeStamp = DateUtils.dateTostamp(enity.get().getCreateTime()) + (15 * 60 * 1000);
            int countDownTime = (int) ((endTimeStamp - diff) / 1000);
            // The dialog is stored before show so clickClose, timeOut and the doAliPay callbacks
            // can dismiss this same instance.
            cashierDeskDialog = new CashierDeskDialog(viewModel.getContext(), countDownTime, new CashierDeskDialog.OnCashierDeskDialogListener() {
                @Override
                public void clickClose() {
                    cashierDeskDialog.dismiss();
                }

                @Override
                public void clickPay(String payWay) {
                    //去支付
                    bargainPay();
                }

                @Override
                public void timeOut() {
                    cashierDeskDialog.dismiss();
                    Toaster.showShort("支付超时，请发起订单！");
                }
            });
            // Choosing a pay way in the dialog calls bargainPay; the payWay argument is not passed
            // on.
            cashierDeskDialog.show();
        }else if (btnContent.get().equals("立即支付")){
            //去创建订单
            GoodsDetailsEntity goodsEntity = new GoodsDetailsEntity();
            // Builds a goods entity from the bargain order so the order creation page gets title,
            // image, game and compensation without reloading the goods.
            goodsEntity.setTitle(enity.get().getTitle());
            goodsEntity.setSimpleMessage(enity.get().getSimpleMessage());
            goodsEntity.setGoodsImg(enity.get().getGoodsImg());
            goodsEntity.setOrderType("BARGAIN");
            // Price carries the bargained amount and OriginalPrice the goods price, with the
            // BARGAIN order type set above.
            goodsEntity.setGameId(enity.get().getGameId());
            //溢价赔
            goodsEntity.setCompensation(enity.get().isCompensation());

            //砍价价格
            goodsEntity.setPrice(enity.get().getBargainPrice());
            //商品原价
            goodsEntity.setOriginalPrice(enity.get().getGoodsPrice());
            // The bargain order number and deposit amount travel with the goods entity so the new
            // order can be linked to this bargain.
            ARouter.getInstance().build("/goods/CreateOrderBargain")
                    .withString("goodsNo", enity.get().getGoodsNo())
                    .withString("bargainOrderNo", enity.get().getBargainOrderNo())
                    .withSerializable("goodsInfo",goodsEntity)
                    .withString("intentionMoney",enity.get().getIntentionMoney())
                    .withString("click_location", "砍价页面")
                    .navigation();
        }else if (btnContent.get().equals("查看详情")){
            // Opens the buyer order details page for the order number that init required to be
            // present for this label.
            ARouter.getInstance().build("/order/OrderDetailsBuyer")
                    .withString("orderNo", enity.get().getOrderNo())
                    .navigation();
        }
    });
    /**
     * 根据客服用户id 获取对应用户信息（用于聊天使用）
     * @param userId
     */
    public void findUserInfo(long userId)  {

        // The id is converted to int and wrapped in a list because the request takes userIds as a
        // list under the action map.
        List<Integer> userIds = new ArrayList<>();
        userIds.add(StringUtils.convertToIntOrZero(userId));
        List<Integer> users = CollectionUtil.deleteZero(userIds);
        Map<String, Object> map = new HashMap<>();
        map.put("userIds", users);
        CommonRequest<Map<String,Object>> commonRequest = new CommonRequest<>();
        commonRequest.setAction(map);

        // Every request in this class uses the same chain: bound to the parent lifecycle, switched
        // by the schedulers transformer, and errors mapped by the exception transformer.
        RetrofitClient.getInstance().create(OrderApiService.class)
                .findUsers(commonRequest)
                .compose(RxUtils.bindToLifecycle(viewModel.getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<UserEntity>>() {
                    @Override
                    public void onResult(List<UserEntity> entity) {
                        // Stops the loading started in clickBtn before checking the result, so an
                        // empty reply still clears it.
                        Loading.stopLoading();
                        if (entity == null || entity.size() == 0) {
                            Toaster.show("暂未查询到客服信息");
                            return;
                        }
                        //个人信息
                           for (UserEntity userEntity : entity) {
                            // Each returned user is pushed into the chat library's user cache, so
                            // the conversation can show a nickname and avatar; a null head image
                            // gives a null Uri.
                            UserInfo userInfo = new UserInfo(
                                    "" + userEntity.getId(),
                                    userEntity.getNickname(),
                                    userEntity.getHeadImage() == null ? null : Uri.parse(userEntity.getHeadImage())
                            );
                            // 这里的userInfo就是你得到的用户信息
                            RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo);
                        }
                        // The prefilled consult text carries the bargain consult type and this
                        // row's goods number into the chat screen through the bundle.
                        StringBuffer consultContent = new StringBuffer();
                        consultContent.append("咨询类型：砍价咨询\n商品编号：");
                        consultContent.append(enity.get().getGoodsNo());
                        Bundle bundle = new Bundle();
                        bundle.putString("consultContent", consultContent.toString());
                        // The conversation is opened with the original long userId as the private
                        // chat target, not with the converted int.
                        RouteUtils.routeToConversationActivity(viewModel.getContext(), Conversation.ConversationType.PRIVATE, userId + "", bundle);
                    }
                });
    }

    /**
     * 该商品当前是否可取消砍价
     * @param goodsNo
     */
    public void whetherCanBargain(String goodsNo){
        // Wraps goodsNo in the action map, the same request shape used by bargain and
        // cancelBargain.
        CommonRequest<Map<String,Object>> commonRequest = new CommonRequest<>();
        HashMap<String,Object> action = new HashMap<>();
        action.put("goodsNo",goodsNo);
        commonRequest.setAction(action);
        RetrofitClient.getInstance().create(OrderApiService.class)
                .whetherCanBargain(commonRequest)
                .compose(RxUtils.bindToLifecycle(viewModel.getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<WhetherCanBargainEntity>() {
                    @Override
                    public void onResult(WhetherCanBargainEntity entity) {
                        // A null result does nothing; a result with isBargain false shows a toast
                        // pointing the buyer to customer service.
                        if (entity != null) {
                            if (entity.isBargain()){
                                //cancelableTimes 取消时间
                                if (entity.getCancelableTimes() == 0){
                                    // A cancelableTimes of 0 means the cancel can go ahead now, so
                                    // the confirm dialog calls cancelBargain for the same goods
                                    // number.
                                    new DoubleButtonDialogBuilder(viewModel.getContext())
                                            .message("是否确认取消当前商品的砍价,意向金将一并退回")
                                            .cancelText("取消")
                                            .sureText("确认")
                                            .setSureOnClickListener(v -> {
                                                //取消砍价
                                                cancelBargain(goodsNo);
                                            })
                                            .build().show();
                                }else {
                                    // Integer division to minutes: 150 gives 2 and any value under
                                    // 60 gives 0 in the toast.
                                    long minute = entity.getCancelableTimes() / 60;
                                    Toaster.showLong("暂不可取消,请"+minute+"分钟后尝试");
                                }
                            }else {
                                Toaster.show("当前订单不可取消砍价,请联系客服");
                            }
                        }
                    }
                });
    }

    /**
     * 再次砍价
     * @param goodsNo
     * @param price
     */
    public void bargain(String goodsNo,String price){
        // The price from the dialog is sent as bargainPrice together with goodsNo.
        CommonRequest<Map<String,Object>> commonRequest = new CommonRequest<>();
        HashMap<String,Object> action = new HashMap<>();
        action.put("goodsNo",goodsNo);
        action.put("bargainPrice",price);
        commonRequest.setAction(action);
        RetrofitClient.getInstance().create(OrderApiService.class)
                .bargain(commonRequest)
                .compose(RxUtils.bindToLifecycle(viewModel.getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<BargainEntity>() {
                    @Override
                    public void onResult(BargainEntity entity) {
                        // Only a non-null BargainEntity refreshes the page and shows the success
                        // toast.
                        if (entity != null) {
                            viewModel.refreshPage.call();
                            Toaster.showShort("砍价成功");
                        }
                    }
                    // Overrides onError only to call the parent handler, so error handling is left
                    // entirely to ApiDisposableObserver.
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }
                });
    }

    /**
     * 取消砍价
     * @param goodsNo
     */
    public void cancelBargain(String goodsNo){
        // Loading is stopped in onResult before refreshPage reloads the list that holds this row.
        Loading.showLoading(viewModel.getContext());
        CommonRequest<Map<String,Object>> commonRequest = new CommonRequest<>();
        HashMap<String,Object> action = new HashMap<>();
        action.put("goodsNo",goodsNo);
        commonRequest.setAction(action);
        RetrofitClient.getInstance().create(OrderApiService.class)
                .cancelBargain(commonRequest)
                .compose(RxUtils.bindToLifecycle(viewModel.getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver() {
                    @Override
                    public void onResult(Object entity) {
                        // The response body is ignored; any result counts as cancelled.
                        Loading.stopLoading();
                        viewModel.refreshPage.call();
                        Toaster.showShort("已取消");
                    }
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }
                });
    }

    /**
     * 买家同意
     */
    public void buyerAgree(){
        // Agreeing sends the bargain id, not the goods number used by the cancel and re-bargain
        // calls.
        Loading.showLoading(viewModel.getContext());
        CommonRequest<Map<String,Object>> commonRequest = new CommonRequest<>();
        HashMap<String,Object> action = new HashMap<>();
        action.put("id",enity.get().getId());
        commonRequest.setAction(action);
        RetrofitClient.getInstance().create(OrderApiService.class)
                .buyerAgree(commonRequest)
                .compose(RxUtils.bindToLifecycle(viewModel.getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver() {
                    @Override
                    public void onResult(Object entity) {
                        // Stops loading, refreshes the list and confirms, the same finish as
                        // cancelBargain.
                        Loading.stopLoading();
                        viewModel.refreshPage.call();
                        Toaster.showShort("已同意");
                    }
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }
                });
    }

    /**
     * 购买前 获取支付链接
     */
    private void bargainPay() {
        // Called from the cashier dialog's pay click; the request is fixed to app scene and the
        // ALIPAY pay type.
        Loading.showLoading(viewModel.getContext());
        Map<String, Object> map = new HashMap<>();
        // The bargain id identifies which deposit to pay.
        map.put("id", enity.get().getId());
        map.put("payScene","APP");
        map.put("payType","ALIPAY");
        map.put("returnUrl","https://m.shop.example/linkType");
        CommonRequest<Map<String, Object>> commonRequest = new CommonRequest<>();
        commonRequest.setAction(map);
        // The reply carries the pay string handed to the Alipay wrapper and the recharge order
        // number used after success.
        RetrofitClient.getInstance().create(OrderApiService.class)
                .bargainPay(commonRequest)
                .compose(RxUtils.bindToLifecycle(viewModel.getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<BuyerPayEntity>() {
                    @Override
                    public void onResult(BuyerPayEntity entity) {
                        Loading.stopLoading();
                        // The recharge order number is passed along so the success screen can show
                        // that payment rather than the goods order.
                        doAliPay(entity.getPayString(), entity.getRechargeOrderNo());
                    }
                });
    }

    /**
     * Every result callback first dismisses the cashier dialog if it was created, so the dialog
     * never stays open after the wrapper reports back.
     */
    private void doAliPay(String payInfo, String orderNo) {
        Log.d("订单号","=="+orderNo);
        // Uses the parent's context for the wrapper; results arrive through the four callbacks
        // below.
        Alipay alipay = new Alipay(viewModel.getContext(), payInfo, new Alipay.AlipayResultCallBack() {
            @Override
            public void onSuccess() {
                if (cashierDeskDialog != null) {
                    cashierDeskDialog.dismiss();
                }
                // Success opens the bargain pay-success page with the recharge order number and
                // both flags set to true.
                ARouter.getInstance().build("/goods/BargainPaySuccess")
                        .withString("orderNo", orderNo)
                        .withBoolean("v2Orv3",true)
                        .withBoolean("isFinish",true)
                        .navigation();
            }
            @Override
            public void onDealing() {
                if (cashierDeskDialog != null) {
                    cashierDeskDialog.dismiss();
                }
                // A pending payment gets an informational dialog whose button only closes it; no
                // refresh is triggered here.
                new SingleButtonDialogBuilder(viewModel.getContext())
                        .title("提示")
                        .message("支付处理中,请稍后再订单中查看结果！")
                        .sureText("我知道了")
                        .setSureOnClickListener(view -> {

                        })
                        .build()
                        .show();
            }

            @Override
            public void onError(int error_code) {
                if (cashierDeskDialog != null) {
                    cashierDeskDialog.dismiss();
                }
                // Codes 1 to 3 map to parse, pay-code and network failure toasts; any other code
                // gets the generic error toast.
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
                // A user cancel dismisses the dialog and toasts, leaving the bargain status
                // unchanged in this row.
                if (cashierDeskDialog != null) {
                    cashierDeskDialog.dismiss();
                }
                Toaster.showShort("取消支付");
            }
        });
        // Starts the payment; nothing in this class waits for it, the callbacks above handle every
        // outcome.
        alipay.doPay();
    }
}
