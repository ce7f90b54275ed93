package com.evsatro.msg.ui.custom;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evsatro.base.base.BaseApiService;
import com.evsatro.base.common.GoodsCategoriesBean;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.base.http.PageRequest;
import com.evsatro.base.http.PageResponse;
import com.evsatro.base.im.IMCustomerServiceUtils;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.core.bus.Messenger;
import com.evsatro.core.entity.GoodsDetailsEntity;
import com.evsatro.core.entity.GroupEntity;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.AmountUtils;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.ContextExtKt;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.launch.base.LaunchApiService;
import com.evsatro.msg.base.MsgApiService;
import com.evsatro.msg.entity.ConsultationListBean;
import com.evsatro.msg.entity.GoodsInfoEntity;
import com.evsatro.msg.entity.HotProblemEntity;
import com.evsatro.msg.entity.OnlineCountEntity;
import com.evsatro.msg.entity.ViolationEntity;
import com.evsatro.msg.entity.WhetherViolationEntity;
import com.evsatro.msg.ui.card.ConsultProductMessageContent;
import com.evsatro.msg.ui.card.RecyclingMyGoodsMessageContent;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.rong.imkit.IMCenter;
import io.rong.imkit.RongIM;
import io.rong.imkit.conversation.ConversationFragment;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class PZConversationFragment extends ConversationFragment {
    private Conversation.ConversationType conversationType;
    private GroupEntity groupEntity;
    private List<HotProblemEntity> hotProblemEntityList;
    private PZConversationViewModel mPZConversationViewModel;
    private String targetId;
    private volatile boolean isChecking = false;
    private int goodsPage = 1;
    private String goodsCatalogueId = "";
    public List<GoodsCategoriesBean> categoriesList;
    private CompositeDisposable compositeDisposable;

    public void goodsCategories() {
        RetrofitClient.getInstance().create(BaseApiService.class).goodsCategories().compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).subscribe(new ApiDisposableObserver<List<GoodsCategoriesBean>>() {
            @Override
            public void onResult(List<GoodsCategoriesBean> categoriesBeanList) {
                // An empty or failed response keeps the previously loaded categories.
                // categoriesList must be non-null before this call, since clear() is applied to it
                // directly.
                if (CollectionUtil.isNotEmpty(categoriesBeanList)) {
                    PZConversationFragment.this.categoriesList.clear();
                    PZConversationFragment.this.categoriesList.addAll(categoriesBeanList);
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    private boolean isItemRecycleGroup() {
        // Group type "9" is the same value consultMyGoodsMsg routes to sendItemRecycleGoods.
        return this.groupEntity != null && "9".equals(this.groupEntity.getGroupType());
    }

    private void openItemRecycleMyGoods() {
        Loading.showLoading(getContext());
        RetrofitClient.getInstance().create(BaseApiService.class).goodsCategories().compose(RxUtils.bindToLifecycle(getContext())).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).subscribe(new ApiDisposableObserver<List<GoodsCategoriesBean>>() {
            @Override
            public void onResult(List<GoodsCategoriesBean> categoriesBeanList) {
                // Takes the first category whose name equals the fixed string. A later category
                // with the same name is ignored.
                GoodsCategoriesBean daojuGoodsCategories = null;
                if (CollectionUtil.isNotEmpty(categoriesBeanList)) {
                    Iterator<GoodsCategoriesBean> it = categoriesBeanList.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        GoodsCategoriesBean categoriesBean = it.next();
                        if ("\u9053\u5177".equals(categoriesBean.getCatalogueName())) {
                            daojuGoodsCategories = categoriesBean;
                            break;
                        }
                    }
                }
                // Without a matching category the loading indicator is stopped here, because the
                // dialog is never opened.
                if (daojuGoodsCategories == null) {
                    Loading.stopLoading();
                    Toaster.showShort("\u672a\u627e\u5230\u9053\u5177\u7c7b\u76ee");
                    return;
                }
                PZConversationFragment.this.goodsCatalogueId = String.valueOf(daojuGoodsCategories.getCatalogueId());
                // The page resets to 1 so the dialog starts from the first page of the newly
                // chosen catalogue.
                PZConversationFragment.this.goodsPage = 1;
                PZConversationFragment.this.openMyGoodsBottomDialog();
            }

            @Override
            public void onError(Throwable e) {
                Loading.stopLoading();
                super.onError(e);
            }
        });
    }

    private void consultMyGoodsMsg(final GoodsDetailsEntity goodsDetailsEntity) {
        List<String> groupIds = new ArrayList<>();
        if (StringUtils.isNotEmpty(this.targetId)) {
            groupIds.add(this.targetId);
        }
        Map<String, Object> map = new HashMap<>();
        map.put("groupIds", groupIds);
        CommonRequest<Map<String, Object>> request = new CommonRequest<>();
        request.setAction(map);
        RetrofitClient.getInstance().create(MsgApiService.class).findGroups(request).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).subscribe(new ApiDisposableObserver<List<GroupEntity>>() {
            @Override
            public void onResult(List<GroupEntity> groupEntities) {
                // An empty lookup still sends the generic card. A failed lookup sends nothing,
                // because onError is empty.
                if (CollectionUtil.isEmpty(groupEntities)) {
                    PZConversationFragment.this.sendGoods(goodsDetailsEntity);
                    return;
                }
                // Each returned group triggers its own send, so two entries in the list send two
                // cards. An empty or missing group type, or an unknown one, falls back to the
                // generic goods card. "0" goes to sendCToCGoods, "2" to sendTheRecycledItem and
                // "9" to sendItemRecycleGoods.
                for (int i = 0; i < groupEntities.size(); i++) {
                    GroupEntity entity = groupEntities.get(i);
                    if (StringUtils.isEmpty(entity.getGroupType())) {
                        PZConversationFragment.this.sendGoods(goodsDetailsEntity);
                    } else if (!entity.getGroupType().equals("0")) {
                        if (Objects.equals(entity.getGroupType(), "2")) {
                            PZConversationFragment.this.sendTheRecycledItem(goodsDetailsEntity);
                        } else if (Objects.equals(entity.getGroupType(), "9")) {
                            PZConversationFragment.this.sendItemRecycleGoods(goodsDetailsEntity);
                        } else {
                            PZConversationFragment.this.sendGoods(goodsDetailsEntity);
                        }
                    } else {
                        PZConversationFragment.this.sendCToCGoods(goodsDetailsEntity);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    private void sendTheRecycledItem(GoodsDetailsEntity goodsDetailsEntity) {
        Map<String, Object> map = new HashMap<>();
        map.put("goodsNo", goodsDetailsEntity.getGoodsNo());
        map.put("groupId", this.targetId);
        RetrofitClient.getInstance().create(MsgApiService.class).sendTheRecycledItem(map).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).subscribe(new ApiDisposableObserver<Object>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onResult(Object o) {
            }
        });
    }

    private void sendItemRecycleGoods(GoodsDetailsEntity goodsDetailsEntity) {
        Map<String, Object> map = new HashMap<>();
        map.put("catalogueId", goodsDetailsEntity.getGoodsCatalogueId());
        map.put("subCatalogueId", goodsDetailsEntity.getGoodsSubCatalogueId());
        map.put("goodsNo", goodsDetailsEntity.getGoodsNo());
        map.put("groupId", this.targetId);
        RetrofitClient.getInstance().create(MsgApiService.class).sendItemRecycleGoods(map).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).subscribe(new ApiDisposableObserver<Object>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onResult(Object o) {
            }
        });
    }

    private void sendCToCGoods(GoodsDetailsEntity goodsDetailsEntity) {
        Map<Object, Object> params = new HashMap<>();
        params.put("goodsNo", goodsDetailsEntity.getGoodsNo());
        params.put("groupId", this.targetId);
        params.put("catalogueId", goodsDetailsEntity.getGoodsCatalogueId());
        params.put("subCatalogueId", goodsDetailsEntity.getGoodsSubCatalogueId());
        RetrofitClient.getInstance().create(MsgApiService.class).sendTheGoods(params).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).subscribe(new ApiDisposableObserver<Object>() {
            @Override
            public void onResult(Object object) {
                // Only the C2C path posts this bus event, and only after the server accepts the
                // goods.
                Messenger.getDefault().send(true, "msg_buyer_seller_update_price");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    private void sendGoods(GoodsDetailsEntity goodsDetailsEntity) {
        String goodsNo = goodsDetailsEntity.getGoodsNo();
        // The card title has the goods number prefix removed; goodsNo is still sent as its own
        // field.
        String displayTitle = removeGoodsNoPrefixFromTitle(goodsDetailsEntity.getTitle(), goodsNo);
        JSONObject contentGoods = new JSONObject();
        contentGoods.put("title", displayTitle);
        contentGoods.put("goodsNo", goodsNo);
        contentGoods.put("goodsCatalogueId", Long.valueOf(goodsDetailsEntity.getGoodsCatalogueId()));
        contentGoods.put("simpleMessage", goodsDetailsEntity.getSimpleMessage());
        contentGoods.put("goodsImg", goodsDetailsEntity.getGoodsImg());
        contentGoods.put("gameId", Long.valueOf(goodsDetailsEntity.getGameId()));
        contentGoods.put("price", AmountUtils.getAmount(goodsDetailsEntity.getPrice()));
        JSONObject jsonResource = new JSONObject();
        jsonResource.put("id", PanZhiUtils.getUserId());
        jsonResource.put("name", PanZhiUtils.getNickName());
        jsonResource.put("portrait", PanZhiUtils.getHeadImg());
        JSONObject jsonEncode = new JSONObject();
        jsonEncode.put("content", contentGoods);
        jsonEncode.put("user", jsonResource);
        // String.getBytes() uses the platform default charset, which is UTF-8 on Android. This
        // matches the UTF-8 decoding used when reading consult cards.
        RecyclingMyGoodsMessageContent myGoodsMessageContent = new RecyclingMyGoodsMessageContent(jsonEncode.toString().getBytes());
        myGoodsMessageContent.setUserInfo(RongUserInfoManager.getInstance().getCurrentUserInfo());
        Message message = Message.obtain(this.targetId, this.conversationType, myGoodsMessageContent);
        // All send callbacks are empty, so neither success nor failure is reported to the user.
        IMCenter.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message2) {
            }

            @Override
            public void onSuccess(Message message2) {
            }

            @Override
            public void onError(Message message2, RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    private void checkGoodsInHistoryThenShowQuickArea(final String goodsNo) {
        // The callback later uses the view model and activity, so the history query is skipped
        // when either is unavailable.
        if (!ContextExtKt.isAlive(getActivity()) || this.mPZConversationViewModel == null) {
            return;
        }
        // Only the 50 latest messages are scanned. A consult card outside that window is not
        // counted.
        RongIM.getInstance().getLatestMessages(this.conversationType, this.targetId, 50, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                // A null list skips the count, so the questions are still fetched. A failed
                // history query fetches nothing.
                if (messages != null) {
                    int consultCount = 0;
                    for (Message message : messages) {
                        MessageContent content = message.getContent();
                        if (content instanceof ConsultProductMessageContent) {
                            // A card that fails to encode or parse is skipped without failing the
                            // whole scan.
                            try {
                                byte[] contentData = content.encode();
                                if (contentData != null) {
                                    String json = new String(contentData, StandardCharsets.UTF_8);
                                    JSONObject jsonObject = JSONObject.parseObject(json);
                                    if (jsonObject != null) {
                                        String msgGoodsNo = jsonObject.getString("goodsNo");
                                        if (goodsNo != null && goodsNo.equals(msgGoodsNo)) {
                                            consultCount++;
                                        }
                                    }
                                }
                            } catch (Exception e) {
                            }
                        }
                    }
                    // The goods was already consulted before, so the quick area is not shown again
                    if (consultCount > 1) {
                        return;
                    }
                }
                // Any non-private conversation type goes through the group top questions. Only
                // PRIVATE uses the private goods question.
                if (PZConversationFragment.this.conversationType != Conversation.ConversationType.PRIVATE) {
                    PZConversationFragment.this.fetchGoodsTopQuestions(goodsNo);
                } else {
                    PZConversationFragment.this.getPrivateGoodsQuestion(goodsNo);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
            }
        });
    }

    private void fetchGoodsTopQuestions(String goodsNo) {
        if (ContextExtKt.isAlive(getActivity()) && this.mPZConversationViewModel != null) {
            this.mPZConversationViewModel.getGroupGoodsTopQuestions(goodsNo);
        }
    }

    public void hotProblem(String type, List<GoodsInfoEntity.LabelListBean> labelListBean, String accessTag) {
        // No request is made while the activity is gone or finishing, or when the target id is
        // exactly "4".
        if (getActivity() == null || getActivity().isDestroyed() || getActivity().isFinishing() || (StringUtils.isNotEmpty(this.targetId) && "4".equals(this.targetId))) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        CommonRequest<Map<String, Object>> request = new CommonRequest<>();
        request.setAction(map);
        RetrofitClient.getInstance().create(MsgApiService.class).hotProblem(request).compose(RxUtils.bindToLifecycle(getActivity())).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).subscribe(new ApiDisposableObserver<List<HotProblemEntity>>() {
            @Override
            public void onResult(List<HotProblemEntity> hotProblemEntities) {
                // An empty or null result keeps the earlier hot problem list instead of clearing
                // it.
                if (hotProblemEntities != null && !hotProblemEntities.isEmpty()) {
                    PZConversationFragment.this.hotProblemEntityList = hotProblemEntities;
                }
            }
        });
    }

    /**
     * Without goods info, the newest consultation record is looked up and its details are fetched.
     * Both paths end in fetchConsultProductCs.
     */
    private void getCustomer(JSONObject goodsInfo) {
        if (goodsInfo == null) {
            fetchConsultationList();
        } else {
            fetchConsultProductCs(goodsInfo);
        }
    }

    private void fetchConsultationList() {
        PageRequest request = new PageRequest();
        // Page 1 in ascending order with no sort field. Only the first record on that page is
        // used.
        request.setPage(1);
        request.setOrder("ASC");
        request.setSort(null);
        request.setAction(new HashMap<>());
        RetrofitClient.getInstance().create(MsgApiService.class).pageUserConsultGoods(request).compose(RxUtils.bindToLifecycle(getContext())).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).subscribe(new ApiDisposableObserver<PageResponse<ConsultationListBean>>() {
            @Override
            public void onResult(PageResponse<ConsultationListBean> data) {
                if (data != null && CollectionUtil.isNotEmpty(data.getRecords())) {
                    ConsultationListBean listBean = data.getRecords().get(0);
                    PZConversationFragment.this.getDetails(listBean);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    private void getDetails(ConsultationListBean consultationListBean) {
        CommonRequest<Map<String, Object>> request = new CommonRequest<>();
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("goodsNo", consultationListBean.getGoodsNo());
        request.setAction(hashMap);
        RetrofitClient.getInstance().create(BaseApiService.class).goodsDetails(request).compose(RxUtils.bindToLifecycle(getContext())).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).subscribe(new ApiDisposableObserver<GoodsDetailsEntity>() {
            @Override
            public void onResult(GoodsDetailsEntity goodsDetailsEntity) {
                if (goodsDetailsEntity != null) {
                    // The bean is converted to a JSONObject so it goes through the same field
                    // reads as caller-supplied goods info.
                    JSONObject jsonObject = (JSONObject) JSON.toJSON(goodsDetailsEntity);
                    PZConversationFragment.this.fetchConsultProductCs(jsonObject);
                }
            }
        });
    }

    private void fetchConsultProductCs(JSONObject goodsInfo) {
        try {
            // A missing or empty field becomes "", so create never receives null for these three
            // ids. Any exception is logged and swallowed.
            String goodsNo = StringUtils.isEmpty(goodsInfo.getString("goodsNo")) ? "" : goodsInfo.getString("goodsNo");
            String catalogueId = StringUtils.isEmpty(goodsInfo.getString("goodsCatalogueId")) ? "" : goodsInfo.getString("goodsCatalogueId");
            String gameId = StringUtils.isEmpty(goodsInfo.getString("gameId")) ? "" : goodsInfo.getString("gameId");
            Bundle extras = new Bundle();
            // The whole goods info is passed along as a JSON string under "goodsInfo".
            extras.putString("goodsInfo", JSON.toJSONString(goodsInfo));
            IMCustomerServiceUtils.create(goodsNo, catalogueId, gameId, false, extras);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the server whether the given messages violate the rules for this group, then settles
     * the held message. A violation, an error or a timeout marks it FAILED; a clean result marks
     * it SENT. The send status is reset to 0 on every path.
     */
    private void WhetherViolation(final Message message, List<ViolationEntity> viationlist) {
        Map<Object, Object> robParms = new HashMap<>();
        try {
            // Only map puts are wrapped here; a failure while building the map still sends the
            // request with whatever was added.
            robParms.put("groupId", this.targetId);
            robParms.put("messages", viationlist);
        } catch (Exception e) {
        }
        // The 5-second timeout turns a slow check into a TimeoutException, so onError marks the
        // message FAILED instead of leaving it pending.
        Disposable subscribeWith = RetrofitClient.getInstance().create(MsgApiService.class).whetherViolation(robParms).timeout(5L, TimeUnit.SECONDS).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).subscribeWith(new ApiDisposableObserver<WhetherViolationEntity>() {
            @Override
            public void onResult(WhetherViolationEntity whetherViolationEntity) {
                // completeCheck runs only inside this non-null branch or from onError, so nothing
                // here releases the check for a null result.
                if (whetherViolationEntity != null) {
                    if (whetherViolationEntity.isViolation()) {
                        PZConversationFragment.this.setSendStatus(0);
                        message.setSentStatus(Message.SentStatus.FAILED);
                        PZConversationFragment.this.updateMessageStatusAndSend(message, Message.SentStatus.FAILED);
                        IMCenter.getInstance().refreshMessage(message);
                    } else {
                        PZConversationFragment.this.setSendStatus(0);
                        message.setSentStatus(Message.SentStatus.SENT);
                        PZConversationFragment.this.updateMessageStatusAndSend(message, Message.SentStatus.SENT);
                    }
                    PZConversationFragment.this.completeCheck();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof TimeoutException) {
                    PZConversationFragment.this.setSendStatus(0);
                    message.setSentStatus(Message.SentStatus.FAILED);
                    PZConversationFragment.this.updateMessageStatusAndSend(message, Message.SentStatus.FAILED);
                    IMCenter.getInstance().refreshMessage(message);
                } else {
                    PZConversationFragment.this.setSendStatus(0);
                    message.setSentStatus(Message.SentStatus.FAILED);
                    PZConversationFragment.this.updateMessageStatusAndSend(message, Message.SentStatus.FAILED);
                    IMCenter.getInstance().refreshMessage(message);
                }
                PZConversationFragment.this.completeCheck();
            }
        });
        // Keeping the subscription in the composite means disposing that container also cancels a
        // check still in flight.
        this.compositeDisposable.add(subscribeWith);
    }

    // Releases the check flag and resumes the pending message queue after a short delay
    private void completeCheck() {
        // The flag is cleared before the queue is processed again, so the next queued message can
        // start its own check.
        synchronized (this) {
            this.isChecking = false;
        }
        // The queue is resumed on the main looper after 1000 ms, whatever thread called this.
        // Messages are released at most one check per second.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                PZConversationFragment.this.processMessageQueue();
            }
        }, 1000L);
    }

    private void queryOnlineCount() {
        RetrofitClient.getInstance().create(MsgApiService.class).queryOnlineCount(this.targetId).compose(RxUtils.bindToLifecycle(getContext())).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).subscribe(new ApiDisposableObserver<OnlineCountEntity>() {
            @Override
            public void onResult(OnlineCountEntity countEntity) {
                PZConversationFragment.this.getServerTime(countEntity);
            }
        });
    }

    public void getServerTime(final OnlineCountEntity countEntity) {
        RetrofitClient.getInstance().create(LaunchApiService.class).serverTime().compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).subscribe(new ApiDisposableObserver<Long>() {
            @Override
            public void onResult(Long serverTime) {
                // Falls back to the device clock when the server time is null or the request
                // fails, so the dialog is always shown.
                if (serverTime == null) {
                    PZConversationFragment.this.showUrgeOnlineDialog(System.currentTimeMillis(), countEntity);
                } else {
                    PZConversationFragment.this.showUrgeOnlineDialog(serverTime.longValue(), countEntity);
                }
            }

            @Override
            public void onError(Throwable e) {
                PZConversationFragment.this.showUrgeOnlineDialog(System.currentTimeMillis(), countEntity);
            }
        });
    }

    private void rushOnLine() {
        Map<Object, Object> robParms = new HashMap<>();
        try {
            robParms.put("groupId", this.targetId);
        } catch (Exception e) {
        }
        RetrofitClient.getInstance().create(MsgApiService.class).rushOnLine(robParms).compose(RxUtils.bindToLifecycle(getContext())).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).subscribe(new ApiDisposableObserver<Boolean>() {
            @Override
            public void onResult(Boolean result) {
                // Unboxing the result assumes the server returns a non-null Boolean.
                if (result) {
                    Toaster.showShort("短信发送成功");
                } else {
                    Toaster.showShort("短信发送失败");
                }
            }

            @Override
            public void onError(Throwable e) {
                // The base handler runs first, then the failure toast is shown as well.
                super.onError(e);
                Toaster.showShort("短信发送失败");
            }
        });
    }
}
