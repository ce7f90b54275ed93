/*
 * Backs the chat screen for private and group conversations. It loads group, user, order, backlog,
 * consultation-goods and ban data from the message and base API services, and keeps the results in
 * ObservableFields or LiveData. It then tells the attached PZConversationFragment through the
 * UIChangeObservable events. Some calls chain: findGroupInfo always ends in findGroups unless the
 * result is null, findOrderInfoByTargetId falls back to workOrderBacklog, and the real-name upload
 * runs upImg, then setSecondaryRealName, then setCardStatus. setFragment and setTargetId must be
 * called before the methods that read those fields. It also inserts and sends RongIM messages and
 * runs a cashier-desk payment that refreshes the backlog.
 */
package com.evsatro.msg.ui.activity.conversation;

import android.app.Application;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.collection.ArrayMap;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evsatro.base.base.BaseApiService;
import com.evsatro.base.common.AfterSaleOrderDetailsEntity;
import com.evsatro.base.common.BaseOrderDetailEntity;
import com.evsatro.base.common.ConsultTheSellerBean;
import com.evsatro.base.common.PayEntity;
import com.evsatro.base.common.RichTextEntity;
import com.evsatro.base.common.UserEntity;
import com.evsatro.base.dialog.ShareGoodsViews;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.base.utils.CustomEmojiDataUtils;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.core.bus.event.SingleLiveEvent;
import com.evsatro.core.entity.GoodsDetailsEntity;
import com.evsatro.core.entity.GroupEntity;
import com.evsatro.core.entity.ShareCodeEntity;
import com.evsatro.core.entity.UserBaseEntity;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.pay.ali.Alipay;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.DateUtils;
import com.evsatro.core.utils.GsonUtils;
import com.evsatro.core.utils.MemoryManagerUtils;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.SPUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.msg.base.MsgApiService;
import com.evsatro.msg.base.MsgModuleInit;
import com.evsatro.msg.entity.AcceptanceNode;
import com.evsatro.msg.entity.BacklogEntity;
import com.evsatro.msg.entity.ButtonEntity;
import com.evsatro.msg.entity.ConsultationGoodsInfoEntity;
import com.evsatro.msg.entity.From;
import com.evsatro.msg.entity.GroupInfoEntity;
import com.evsatro.msg.entity.HotProblemEntity;
import com.evsatro.msg.entity.ImUserChatStaffCheckEntity;
import com.evsatro.msg.entity.IntelligentGroupConsultationGoodsEntity;
import com.evsatro.msg.entity.OrderStatusEntity;
import com.evsatro.msg.entity.RealNameAllBean;
import com.evsatro.msg.entity.SellerHelperMessageBean;
import com.evsatro.msg.entity.TaskOrderGroupNodeEntity;
import com.evsatro.msg.ui.card.BuyerSellerLinkContent;
import com.evsatro.msg.ui.card.LabelQuestionsMessageContent;
import com.evsatro.msg.ui.custom.PZConversationFragment;
import com.evsatro.msg.ui.dialog.WorkOrderV3SubmitDialog;
import com.evsatro.res.bean.SecondaryRealNameBean;
import com.evsatro.res.dialog.CashierDeskDialog;
import com.evsatro.res.dialog.DoubleButtonDialogBuilder;
import com.evsatro.sign.utils.AliOssEnumeration;
import com.evsatro.sign.utils.AliOssUtils;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.rong.imkit.IMCenter;
import io.rong.imkit.RongIM;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.userinfo.model.GroupUserInfo;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

/**
 * Holds per-screen state shared across many asynchronous callbacks. Fields such as backlogEntity,
 * orderStatusEntity and groupInfoEntity are written by one request and read by later ones, so the
 * order in which the view triggers requests decides what those reads see.
 */
public class ConversationViewModel extends BaseViewModel {
    /**
     * Set through setFragment. findGroupInfo and findUserInfo call methods on it inside their
     * result callbacks without a null check, so it must be attached before either request returns.
     */
    private PZConversationFragment fragment;
    /**
     * Badge text built by getUnReadCount: empty for zero or below, the exact number up to 99, and
     * the capped text "99+" above that.
     */
    public ObservableField<String> messageCount = new ObservableField<>("");

    /**
     * One-shot events the fragment observes. Most are fired with call() and no payload, and the
     * observer then reads the matching ObservableField, for example groupInfoEntity after
     * groupInfoLoading. A few carry a payload through setValue: an Integer for messageCount, lists
     * for hotProblemMenu and intelligentGroupConsultationGoods, and entities for goodsDetail and
     * finishLoadingData.
     */
    public class UIChangeObservable {
        public SingleLiveEvent messageCount = new SingleLiveEvent<Integer>();
        public SingleLiveEvent groupInfoLoading = new SingleLiveEvent<>();
        public SingleLiveEvent orderStatusLoading = new SingleLiveEvent<>();
        public SingleLiveEvent userInfoLoading = new SingleLiveEvent<>();
        public SingleLiveEvent orderDetails = new SingleLiveEvent<>();
        public SingleLiveEvent hotProblemMenu = new SingleLiveEvent<>();
        public SingleLiveEvent workOrderBacklogLoading = new SingleLiveEvent<>();
        public SingleLiveEvent backlogExpand = new SingleLiveEvent<>();
        public SingleLiveEvent backlogLeft = new SingleLiveEvent<>();
        public SingleLiveEvent backlogRight = new SingleLiveEvent<>();
        public SingleLiveEvent consultationGoodsLoading = new SingleLiveEvent<>();
        public SingleLiveEvent intelligentGroupConsultationGoods = new SingleLiveEvent<>();
        public SingleLiveEvent goodsDetail = new SingleLiveEvent<>();
        public SingleLiveEvent finishLoadingData = new SingleLiveEvent<>();
    }

    /**
     * Single instance created with the view model, so observers registered on its events stay
     * valid for the view model's whole life.
     */
    public UIChangeObservable uc = new UIChangeObservable();
    /**
     * Receives the second real-name field configuration from getRealNameConfiguration. It is
     * filled with postValue, so the value arrives on the main thread even when the callback runs
     * elsewhere.
     */
    public MutableLiveData<SecondaryRealNameBean> secondaryRealNameBean = new MutableLiveData<>();
    /**
     * Posted true after fillInfo succeeds in setSecondaryRealName, so the view can close its
     * real-name dialog.
     */
    MutableLiveData<Boolean> dismissDialogEvent = new MutableLiveData<>();
    /**
     * Conversation target used by workOrderBacklog. It is only set through setTargetId, so the
     * backlog request carries whatever was set last, or null if setTargetId was never called.
     */
    private String targetId;
    public ObservableField<GroupInfoEntity> groupInfoEntity = new ObservableField<>();
    /**
     * Replaced only when getConsultationGoods returns a non-empty list. An empty or null response
     * leaves the previous contents and fires no event.
     */
    public List<ConsultationGoodsInfoEntity> consultationGoodsInfoList = new ArrayList<>();
    /**
     * Unfiltered copy of the last getUserConsultationGoods response. It is cleared on every
     * result, so it may end up empty, while the view event receives a filtered and shortened list.
     */
    private final List<IntelligentGroupConsultationGoodsEntity> originalConsultationGoodsList = new ArrayList<>();
    public ObservableField<OrderStatusEntity> orderStatusEntity = new ObservableField<>();
    public ObservableField<UserEntity> userEntity = new ObservableField<>();
    /**
     * Only forwards the tap to the view through orderDetails. The view decides what to open, using
     * orderStatusEntity.
     */
    public BindingCommand orderStatusClick = new BindingCommand(() -> uc.orderDetails.call());
    /**
     * Filled only by afterSaleDetails from the server response. Until that request succeeds it
     * stays null, and the after-sale click below then shows a toast instead of navigating.
     */
    private String workOrderNo;
    /**
     * Opens the after-sale details route with the cached workOrderNo. An empty or null number
     * stops the navigation with a short toast, so the route never receives a blank key.
     */
    public BindingCommand afterSaleOrderDetailClick = new BindingCommand(() -> {
        if (StringUtils.isEmpty(workOrderNo)) {
            Toaster.show("未获取到信息");
            return;
        }
        ARouter.getInstance().build("/order/AfterSaleDetails").withString("workOrderNo", workOrderNo).navigation();
    });
    public ObservableField<BacklogEntity> backlogEntity = new ObservableField<>();
    /**
     * Visibility of the whole backlog bar, driven by the view. It starts hidden, so nothing shows
     * until a backlog has loaded.
     */
    public ObservableField<Integer> backlogLayoutVisibility = new ObservableField<>(View.GONE);
    /**
     * Visibility of the expanded backlog body. It is kept in step with backlogIsExpand by the
     * toggle command below.
     */
    public ObservableField<Integer> contentVisibility = new ObservableField<>(View.GONE);
    public boolean backlogIsExpand = false;
    /**
     * Flips backlogIsExpand and the body visibility together, then fires uc.backlogExpand so the
     * view can adjust layout. Two taps return to the collapsed, GONE state.
     */
    public BindingCommand backlogExpand = new BindingCommand(() -> {
        if (backlogIsExpand) {
            backlogIsExpand = false;
            contentVisibility.set(View.GONE);
        } else {
            backlogIsExpand = true;
            contentVisibility.set(View.VISIBLE);
        }
        uc.backlogExpand.call();
    });
    /**
     * The left and right commands only relay taps to the view, which presumably pages through
     * backlog items. No state here changes.
     */
    public BindingCommand backlogLeft = new BindingCommand(() -> {
        uc.backlogLeft.call();
    });
    public BindingCommand backlogRight = new BindingCommand(() -> {
        uc.backlogRight.call();
    });

    /**
     * Read by batchSaveUserConsultGoods as the imUserId parameter. It must be set by the view
     * before that call, or the request carries null.
     */
    public ObservableField<String> imUserId = new ObservableField<>();
    /**
     * Posted by findGroups with the server list, or with null when the request fails, so observers
     * must handle null.
     */
    MutableLiveData<List<GroupEntity>> groupBean = new MutableLiveData<>();
    /**
     * Ban-lift flag from whetherLiftTheBan. It starts false, and applyBan refreshes it by calling
     * whetherLiftTheBan again once the apply succeeds.
     */
    MutableLiveData<Boolean> applyUnblocking = new MutableLiveData<>(false);
    MutableLiveData<Boolean> banResult = new MutableLiveData<>(false);
    /**
     * Kept as a field so the close-confirmation, timeout and payment-result callbacks can all
     * dismiss the same dialog instance.
     */
    private CashierDeskDialog cashierDeskDialog;
    /**
     * The last form dialog opened by fromData. Each call replaces the field with a new dialog.
     */
    private WorkOrderV3SubmitDialog submitDialog;
    /**
     * Written only inside this class and exposed read-only through getTaskOrderGroupNodeLiveData.
     * The task-order detail, acceptance-node, pin and staff-check fields below follow the same
     * pattern.
     */
    private final MutableLiveData<TaskOrderGroupNodeEntity> taskOrderGroupNodeLiveData = new MutableLiveData();
    private final MutableLiveData<Integer> autoRebindStatusLiveData = new MutableLiveData<>();
    private final MutableLiveData<BaseOrderDetailEntity> taskOrderDetailLiveData = new MutableLiveData<>();

    private final MutableLiveData<AcceptanceNode> acceptanceNodeLiveData = new MutableLiveData<>();
    /**
     * First value is the success flag from the pin request, second the toast text chosen in
     * setConversationToTop.
     */
    private final MutableLiveData<Pair<Boolean, String>> pinConversationLiveData = new MutableLiveData<>();
    private final MutableLiveData<ImUserChatStaffCheckEntity> checkStaffLiveData = new MutableLiveData<>();

    public ConversationViewModel(Application application) {
        super(application);
    }

    /**
     * Must run before findGroupInfo or findUserInfo deliver results, because their callbacks use
     * the fragment directly.
     */
    public void setFragment(PZConversationFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Sets the id that workOrderBacklog sends. Other methods take their target id as a parameter
     * instead.
     */
    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    /**
     * First step of a three-stage chain: fetch goods details, then getShareCode fetches a share
     * code, and only then the share view opens. The loading indicator shown here is stopped by
     * getShareCode or by the error path below.
     */
    public void shareGoods(SellerHelperMessageBean sellerHelperMessageBean) {
        Loading.showLoading(getContext());
        CommonRequest commonRequest = new CommonRequest();
        HashMap<String, Object> action = new HashMap<>();
        action.put("goodsNo", sellerHelperMessageBean.getGoodsNo());
        action.put("gameId", sellerHelperMessageBean.getGameId());
        commonRequest.setAction(action);
        // The request carries only goodsNo and gameId wrapped in CommonRequest's action map.
        RetrofitClient.getInstance().create(MsgApiService.class).goodsDetails(commonRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<GoodsDetailsEntity>() {
                    @Override
                    public void onResult(GoodsDetailsEntity goodsDetailsEntity) {
                        // Only a non-null entity moves on to the share-code request. That request
                        // takes over stopping the loading indicator, so it is not stopped here on
                        // this path.
                        if (goodsDetailsEntity != null) {
                            getShareCode(goodsDetailsEntity);
                        } else {
                            Loading.stopLoading();
                            // Calls this observer's own onError, which only stops the loading
                            // indicator. The message passed in is not shown to the user by this
                            // override.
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
     * Fetches goods details by goodsNo alone, with no gameId unlike shareGoods, and hands the
     * entity to the view through uc.goodsDetail. It binds to the context rather than the lifecycle
     * provider, and stops loading only in onComplete.
     */
    public void getGoodsDetail(String goodsNo) {
        Loading.showLoading(getContext());
        CommonRequest commonRequest = new CommonRequest();
        HashMap<String, Object> action = new HashMap<>();
        action.put("goodsNo", goodsNo);
        commonRequest.setAction(action);
        RetrofitClient.getInstance().create(MsgApiService.class).goodsDetails(commonRequest)
                .compose(RxUtils.bindToLifecycle(getContext()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<GoodsDetailsEntity>() {
                    @Override
                    public void onResult(GoodsDetailsEntity goodsDetailsEntity) {
                        // The entity is forwarded as received, so the goodsDetail observer must
                        // handle a null value.
                        uc.goodsDetail.setValue(goodsDetailsEntity);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        Loading.stopLoading();
                    }
                });
    }

    /**
     * Second stage of shareGoods. It reuses the goods number from the fetched details and passes
     * the whole entity on to ShareGoodsViews for display.
     */
    private void getShareCode(GoodsDetailsEntity goodsDetailsEntity) {
        CommonRequest commonRequest = new CommonRequest();
        HashMap<String, Object> action = new HashMap<>();
        action.put("goodsNo", goodsDetailsEntity.getGoodsNo());
        commonRequest.setAction(action);
        RetrofitClient.getInstance().create(MsgApiService.class).getShareCode(commonRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<ShareCodeEntity>() {
                    @Override
                    public void onResult(ShareCodeEntity shareCodeEntity) {
                        Loading.stopLoading();
                        // The share view opens only with a non-empty share code. A null entity or
                        // a blank code goes to onError, which only stops loading.
                        if (shareCodeEntity != null && !StringUtils.isEmpty(shareCodeEntity.getShareCode()))
                            new ShareGoodsViews(getContext(), getActivity(), false, shareCodeEntity.getShareCode(), "").setGoodsDetailsEntity(goodsDetailsEntity).show();
                        else {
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
     * Needs both the wrapper and its seller-helper bean. A null in either, or an empty goods
     * number, returns without a request or a loading indicator.
     */
    public void getRealNameConfiguration(RealNameAllBean realNameAllBean) {
        if (realNameAllBean == null || realNameAllBean.getSellerHelperMessageBean() == null)
            return;
        String goodsNo = realNameAllBean.getSellerHelperMessageBean().getGoodsNo();
        if (StringUtils.isNotEmpty(goodsNo)) {
            Loading.showLoading(getContext());
            RetrofitClient.getInstance().create(MsgApiService.class).twiceRealNameAttr(goodsNo)
                    .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                    .compose(RxUtils.schedulersTransformer())
                    .compose(RxUtils.exceptionTransformer())
                    .subscribe(new ApiDisposableObserver<SecondaryRealNameBean>() {
                        @Override
                        public void onResult(SecondaryRealNameBean secondaryRealNameBean) {
                            Loading.stopLoading();
                            // Posts the configuration, which may be null, for the view to build
                            // the upload dialog. upImg later receives it back as its
                            // secondaryRealNameBean argument.
                            ConversationViewModel.this.secondaryRealNameBean.postValue(secondaryRealNameBean);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            Loading.stopLoading();
                        }
                    });
        }

    }

    /**
     * Uploads the chosen local files to OSS under the public goods-detail bucket code, then
     * submits the resulting URLs through setSecondaryRealName. An empty URL list or an upload
     * error shows the same retry toast and submits nothing.
     */
    public void upImg(ArrayList<String> uploadPaths, SecondaryRealNameBean secondaryRealNameBean, RealNameAllBean realNameAllBean) {
        Loading.showLoading(getContext());
        List<String> config = new ArrayList<>();
        // Copies the paths into a fresh list, so the caller's ArrayList is not handed to the
        // uploader.
        config.addAll(uploadPaths);
        AliOssUtils.getInstance().getAliOss(AliOssEnumeration.PUBLIC_GOODS_DETAIL.getCode(), config)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new SingleObserver<List<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(List<String> urls) {
                        Loading.stopLoading();
                        // Loading is stopped before the next step because setSecondaryRealName
                        // shows its own indicator for the fillInfo request.
                        if (CollectionUtil.isNotEmpty(urls))
                            setSecondaryRealName(urls, secondaryRealNameBean, realNameAllBean);
                        else {
                            Toaster.showShort("图片上传异常，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Loading.stopLoading();
                        Toaster.showShort("图片上传异常，请稍后重试");
                    }
                });

    }

    /**
     * Builds and sends the fillInfo request for one dynamic field, then marks the card through
     * setCardStatus. It dereferences realNameAllBean and its seller-helper bean without checks,
     * relying on upImg's caller to have passed the ones getRealNameConfiguration accepted.
     */
    private void setSecondaryRealName(List<String> urls, SecondaryRealNameBean secondaryRealNameBean, RealNameAllBean realNameAllBean) {
        // Without a context or an activity there is no UI thread to post to, so the submission is
        // dropped silently.
        if (getContext() == null || getActivity() == null) return;
        // The upload callback's thread is not forced here, so the request setup and
        // Loading.showLoading are moved onto the activity's UI thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> params = new HashMap<>();
                // Fixed source value sent with every submission from this screen.
                params.put("source", 2);
                params.put("goodsNo", realNameAllBean.getSellerHelperMessageBean().getGoodsNo());
                List<Map<String, Object>> fillBeans = new ArrayList<>();
                Map<String, Object> map = new HashMap<>();
                map.put("fieldType", secondaryRealNameBean.getFieldType());
                // A single URL is sent as a plain string and several as a list. For example, one
                // uploaded image gives "fieldValue":"u1", while two give "fieldValue":["u1","u2"].
                // upImg only calls this with a non-empty list.
                if (CollectionUtil.isNotEmpty(urls) && urls.size() == 1) {
                    map.put("fieldValue", urls.get(0));
                } else {
                    map.put("fieldValue", urls);
                }
                map.put("mappingField", secondaryRealNameBean.getMappingField());
                fillBeans.add(map);
                params.put("dynamicFields", fillBeans);
                Loading.showLoading(getContext());
                RetrofitClient.getInstance().create(MsgApiService.class).fillInfo(params)
                        .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                        .compose(RxUtils.schedulersTransformer())
                        .compose(RxUtils.exceptionTransformer())
                        .subscribe(new ApiDisposableObserver<Object>() {
                            @Override
                            public void onResult(Object o) {
                                Loading.stopLoading();
                                // Dismisses the dialog first, then reports the card update to the
                                // server. Dismissal therefore does not wait for, or depend on,
                                // setCardStatus succeeding.
                                dismissDialogEvent.postValue(true);
                                setCardStatus(realNameAllBean);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                Loading.stopLoading();
                            }
                        });
            }
        });

    }

    /**
     * Reports the card's new button state for the goods, business id and card type of this
     * real-name flow, tagged with the current user id. Missing seller-helper message or dynamic
     * data skips the call entirely.
     */
    private void setCardStatus(RealNameAllBean realNameAllBean) {
        if (realNameAllBean.getSellerHelperMessageBean() == null || realNameAllBean.getSellerHelperDynamicBean() == null)
            return;
        Map<String, Object> params = new HashMap<>();
        params.put("goodsNo", realNameAllBean.getSellerHelperMessageBean().getGoodsNo());
        params.put("businessId", realNameAllBean.getSellerHelperDynamicBean().getBusinessId());
        params.put("cardType", realNameAllBean.getSellerHelperMessageBean().getSellerHelperCardType());
        // The current signed-in user's id is sent, not the conversation target.
        params.put("imUserId", PanZhiUtils.getUserId());
        RetrofitClient.getInstance().create(MsgApiService.class).changeButtonStatus(params)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<RichTextEntity>() {
                    @Override
                    public void onResult(RichTextEntity o) {
                        Loading.stopLoading();
                    }
                });
    }

    /**
     * Returns the live backing list, not a copy. It holds the unfiltered consultation goods from
     * the last getUserConsultationGoods result.
     */
    public List<IntelligentGroupConsultationGoodsEntity> getOriginalConsultationGoodsList() {
        return originalConsultationGoodsList;
    }

    /**
     * Loads one group, publishes it in groupInfoEntity, and registers every member with the RongIM
     * user caches. It also fills the fragment's mention list and member counts, and installs a
     * members provider. findGroups is triggered on success and on error, but not when the result
     * is null.
     */
    public void findGroupInfo(String targetId) {
        Map<String, Object> map = new HashMap<>();
        map.put("groupId", targetId);
        CommonRequest commonRequest = new CommonRequest();
        commonRequest.setAction(map);
        RetrofitClient.getInstance().create(MsgApiService.class).findGroup(commonRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<GroupInfoEntity>() {
                    @Override
                    public void onResult(GroupInfoEntity groupInfoEntity) {
                        // A null group stops everything here: no findGroups call, no cache updates
                        // and no groupInfoLoading event.
                        if (groupInfoEntity == null) return;
                        ConversationViewModel.this.groupInfoEntity.set(groupInfoEntity);
                        // Started before member processing, so groupBean can arrive independently
                        // of groupInfoLoading.
                        findGroups(targetId);
                        if (groupInfoEntity.getUsers() != null) {
                            // A group without a users list still sets groupInfoEntity, but skips
                            // the caches, the provider and the groupInfoLoading event.
                            List<UserInfo> userInfos = new ArrayList<>();
                            for (int i = 0; i < groupInfoEntity.getUsers().size(); i++) {//设置群成员
                                UserEntity userEntity = groupInfoEntity.getUsers().get(i);
                                // Numeric ids are turned into the string ids RongIM uses, so a
                                // user with id 105 becomes "105".
                                String userId = "" + userEntity.getId();
                                String name = userEntity.getNickname();
                                // A missing head image becomes Uri.parse(""), so UserInfo always
                                // gets a non-null Uri.
                                String image = TextUtils.isEmpty(userEntity.getHeadImage()) ? "" : userEntity.getHeadImage();
                                UserInfo userInfo = new UserInfo(userId, name, Uri.parse(image));
                                if (userEntity.isGroupMgr() && userEntity.getId() > 100) //客服添加到@用户中
                                    fragment.getUsers().add(userInfo);
                                // The extra field is a JSON object keyed by group id, holding the
                                // user's identity in each group. Existing extra data is parsed
                                // first, so entries for other groups survive.
                                UserInfo oldInfo = RongUserInfoManager.getInstance().getUserInfo(userId);
                                JSONObject object = new JSONObject();
                                if (null != oldInfo) {
                                    if (!StringUtils.isEmpty(oldInfo.getExtra()))
                                        object = JSONObject.parseObject(oldInfo.getExtra());
                                }
                                // Example: an existing extra of {"g1":2} for a user who has
                                // identity 3 in group g2 becomes {"g1":2,"g2":3}. Re-entering g1
                                // overwrites only the g1 entry.
                                object.put(targetId, userEntity.getIdentity());
                                userInfo.setExtra(object.toJSONString());
                                RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo);
                                // Also stores the per-group display name, so the nickname shows
                                // under this group id in the group-member cache.
                                RongUserInfoManager.getInstance().refreshGroupUserInfoCache(new GroupUserInfo(targetId, userId, name));
                                userInfos.add(userInfo);
                            }
                            // Counts members whose id is above 100 and who are not the signed-in
                            // user. For example, users 5, 101 and 102, viewed by user 102, give a
                            // count of 1, namely 101.
                            List<UserEntity> otherUserEntities = new ArrayList<>();
                            for (UserEntity userEntity : groupInfoEntity.getUsers()) {
                                if (userEntity.getId() > 100 && !(userEntity.getId() + "").equals(PanZhiUtils.getUserId())) {
                                    otherUserEntities.add(userEntity);
                                }
                            }
                            // The count of other members goes both to RongIM's group count and to
                            // the fragment, so both see the same filtered set.
                            RongIM.getInstance().putGroupCount(targetId, otherUserEntities.size());
                            fragment.setGroupUsers(otherUserEntities);
                            // The provider ignores the requested groupId and always answers with
                            // the list built from this group, so a later findGroupInfo call
                            // replaces it for every group.
                            RongIM.getInstance().setGroupMembersProvider((groupId, userInfoListener) ->
                                    userInfoListener.onGetGroupMembersResult(userInfos));
                            // Fired last, after caches and providers are set, so observers see
                            // fully populated member data.
                            uc.groupInfoLoading.call();
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        findGroups(targetId);
                    }
                });
    }

    /**
     * Loads the order status for the conversation. A null result or a failure falls back to
     * workOrderBacklog, while a found status is stored and announced, and the backlog is then not
     * requested from here.
     */
    public void findOrderInfoByTargetId(String targetId) {
        RetrofitClient.getInstance().create(MsgApiService.class).orderStatus(targetId)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<OrderStatusEntity>() {
                    @Override
                    public void onResult(OrderStatusEntity orderStatusEntity) {
                        // When the status is null, orderStatusEntity keeps its earlier value.
                        // workOrderBacklog reads that earlier value to decide whether to skip.
                        if (orderStatusEntity == null) {
                            workOrderBacklog();
                        } else {
                            ConversationViewModel.this.orderStatusEntity.set(orderStatusEntity);
                            uc.orderStatusLoading.call();
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        workOrderBacklog();
                    }
                });
    }

    /**
     * Fire-and-forget request: the result is ignored, and it is not bound to the lifecycle, so it
     * keeps running after the screen closes.
     */
    public void reminders(String imGroupId, boolean manualTrigger) {
        Map<String, Object> map = new HashMap<>();
        try {
            map.put("imGroupId", imGroupId);
            map.put("userId", PanZhiUtils.getUserId());
            map.put("manualTrigger", manualTrigger);
        } catch (Exception e) {
        }
        // The map always holds the group id, the current user id and whether the user triggered it
        // manually.
        RetrofitClient.getInstance().create(MsgApiService.class).reminders(map)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<Boolean>() {
                    @Override
                    public void onResult(Boolean aBoolean) {

                    }
                });
    }

    /**
     * Conversation-level consultation goods keyed by the IM group id. Only a non-empty response
     * replaces consultationGoodsInfoList and fires consultationGoodsLoading.
     */
    public void getConsultationGoods(String targetId) {
        Map<String, Object> map = new HashMap<>();
        map.put("imGroupId", targetId);
        RetrofitClient.getInstance().create(MsgApiService.class).getConsultationGoods(map)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<ConsultationGoodsInfoEntity>>() {
                    @Override
                    public void onResult(List<ConsultationGoodsInfoEntity> list) {
                        // Empty or null results are ignored, so the view keeps showing the earlier
                        // list.
                        if (CollectionUtil.isNotEmpty(list)) {
                            consultationGoodsInfoList.clear();
                            consultationGoodsInfoList.addAll(list);
                            uc.consultationGoodsLoading.call();
                        }
                    }
                });
    }

    /**
     * Loads the goods the user consulted in this group. It keeps the full list in
     * originalConsultationGoodsList and sends the view at most four goods that are sold, on stand
     * or off stand.
     */
    public void getUserConsultationGoods(String groupId) {
        CommonRequest commonRequest = new CommonRequest();
        HashMap<String, Object> action = new HashMap<>();
        action.put("groupId", groupId);
        commonRequest.setAction(action);
        RetrofitClient.getInstance().create(MsgApiService.class).getUserConsultationGoods(commonRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<IntelligentGroupConsultationGoodsEntity>>() {
                    @Override
                    public void onResult(List<IntelligentGroupConsultationGoodsEntity> list) {
                        originalConsultationGoodsList.clear();
                        // A null or empty response is forwarded unchanged, so the observer may
                        // receive null as well as an empty list.
                        if (null == list || list.isEmpty()) { // 没有咨询商品
                            uc.intelligentGroupConsultationGoods.setValue(list);
                        } else {
                            originalConsultationGoodsList.addAll(list);
                            // Keeps goods whose status is sold, on stand or off stand. Goods in
                            // any other status are left out of the view list, but remain in the
                            // original list.
                            final List<IntelligentGroupConsultationGoodsEntity> filtered =
                                    CollectionsKt.filter(
                                            list,
                                            entity ->
                                                    entity.isBeanSoldStatus()
                                                            || entity.isOnStandStatus()
                                                            || entity.isDownStandStatus());
                            // Caps the view list at four. For example, six goods with five passing
                            // the filter show the first four in server order, and three passing
                            // show all three.
                            final List<IntelligentGroupConsultationGoodsEntity> splitGoods =
                                    filtered.size() > 4 ? CollectionsKt.take(filtered, 4) : filtered;
                            uc.intelligentGroupConsultationGoods.setValue(splitGoods);
                        }
                    }
                });
    }

    /**
     * Loads the chat partner's profile. It stores it in userEntity, records a status and identity
     * cache for the id, and registers it in the fragment's users and the RongIM user cache. It
     * then tells the fragment to switch customer and fires userInfoLoading.
     */
    public void findUserInfo(String targetId) {
        List<String> userIds = new ArrayList<>();
        userIds.add(targetId);
        Map<String, Object> map = new HashMap<>();
        map.put("userIds", userIds);
        CommonRequest commonRequest = new CommonRequest();
        commonRequest.setAction(map);
        RetrofitClient.getInstance().create(MsgApiService.class).findUsers(commonRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<UserEntity>>() {
                    @Override
                    public void onResult(List<UserEntity> userEntities) {
                        // Only the first returned user is used. An empty or null list ends the
                        // callback without any event.
                        if (userEntities == null || userEntities.size() == 0) return;
                        UserEntity userEntity = userEntities.get(0);
                        ConversationViewModel.this.userEntity.set(userEntity);
                        // The stored status is the user's own status only when workIdentity is
                        // null, 1 or 5. Any other work identity stores the fixed value 1024
                        // instead.
                        MsgModuleInit.setStatusMap((userEntity.getId() + ""), (userEntity.getWorkIdentity() == null || userEntity.getWorkIdentity() == 1 || userEntity.getWorkIdentity() == 5) ? userEntity.getStatus() : 1024);
                        // 缓存用户身份信息
                        UserBaseEntity userBaseEntity = new UserBaseEntity(userEntity.getId(), userEntity.getIdentity(), userEntity.getWorkIdentity());
                        // Caches the id, identity and work identity together in the process-wide
                        // memory map for other screens.
                        MemoryManagerUtils.getInstance().addUserMap(userBaseEntity);
                        UserInfo userInfo = new UserInfo("" + userEntity.getId(), userEntity.getNickname(),
                                Uri.parse(TextUtils.isEmpty(userEntity.getHeadImage()) ? "" : userEntity.getHeadImage()));
                        // Added to the same users list the fragment uses for mentions. Repeated
                        // calls add the user again.
                        fragment.getUsers().add(userInfo);
                        fragment.changeCustomer(userEntity);
                        RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo);
                        uc.userInfoLoading.call();
                    }
                });
    }


    /**
     * Fetches the group user only to copy its start and end times into the current
     * groupInfoEntity. If no group info has loaded yet, the times are dropped, but userInfoLoading
     * still fires.
     */
    public void findIntelligentGroupUserInfo(String targetId) {
        List<String> userIds = new ArrayList<>();
        userIds.add(targetId);
        Map<String, Object> map = new HashMap<>();
        map.put("userIds", userIds);
        CommonRequest commonRequest = new CommonRequest();
        commonRequest.setAction(map);
        RetrofitClient.getInstance().create(MsgApiService.class).findUsers(commonRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<UserEntity>>() {
                    @Override
                    public void onResult(List<UserEntity> userEntities) {
                        if (userEntities == null || userEntities.isEmpty()) return;
                        UserEntity userEntity = userEntities.get(0);
                        // Depends on findGroupInfo having set groupInfoEntity earlier. It mutates
                        // that same object in place.
                        final GroupInfoEntity info = groupInfoEntity.get();
                        if (null!= info) {
                            info.setStartTime(userEntity.getStartTime());
                            info.setEndTime(userEntity.getEndTime());
                            groupInfoEntity.set(info);
                        }
                       // Fired whenever a user came back, whether or not group info existed to
                       // receive the times.
                       uc.userInfoLoading.call();
                    }
                });
    }

    /**
     * Loads hot questions for the given type. A groupUserId of "4" skips the request entirely.
     * Type "AUTO" inserts the questions as a chat message, while any other type sends them to the
     * view as a menu.
     */
    public void hotProblem(String groupUserId, String type) {
        if (StringUtils.isNotEmpty(groupUserId) && "4".equals(groupUserId))
            return;
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        CommonRequest commonRequest = new CommonRequest();
        commonRequest.setAction(map);
        RetrofitClient.getInstance().create(MsgApiService.class).hotProblem(commonRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<HotProblemEntity>>() {
                    @Override
                    public void onResult(List<HotProblemEntity> hotProblemEntities) {
                        if (hotProblemEntities == null || hotProblemEntities.size() == 0)
                            return;
                        // The exact string "AUTO" is matched case-sensitively, so "auto" shows the
                        // menu instead.
                        if ("AUTO".equals(type)) {
                            // The entity list is serialized and re-parsed so it becomes a fastjson
                            // JSONArray that can go straight into the message JSON.
                            sendProblemMessage(groupUserId, JSONArray.parseArray(JSON.toJSONString(hotProblemEntities)));
                        } else {
                            uc.hotProblemMenu.setValue(hotProblemEntities);
                        }
                    }
                });
    }

    /**
     * Inserts the hot-question card as a local incoming message at most once per calendar day per
     * groupUserId. The day is recorded only after the insert succeeds, so a failed insert is
     * retried on the next call the same day.
     */
    private void sendProblemMessage(String groupUserId, JSONArray messageProblem) {
        // The stored value is the last insert day in yyyy-MM-dd form. Plain string equality with
        // today's date decides whether another insert is allowed.
        String dayTime = SPUtils.getInstance().getString(groupUserId + "_sendProblemTime");
        long time = System.currentTimeMillis();
        String currentTime = DateUtils.stampToDate(time + "", "yyyy-MM-dd");
        // 每天只插入一次热点问题消息
        if (StringUtils.isEmpty(dayTime) || !dayTime.equals(currentTime)) {
            JSONObject hotProblems = new JSONObject();
            hotProblems.put("hotProblems", messageProblem);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id", PanZhiUtils.getUserId());
            jsonObject.put("name", TextUtils.isEmpty(PanZhiUtils.getNickName()) ? "" : PanZhiUtils.getNickName());
            jsonObject.put("portrait", PanZhiUtils.getHeadImg());

            JSONObject messageJson = new JSONObject();
            messageJson.put("content", hotProblems);
            messageJson.put("user", jsonObject);
            // The payload has the shape {"content":{"hotProblems":[...]},
            // "user":{"id","name","portrait"}}, encoded as bytes with the platform default
            // charset.
            LabelQuestionsMessageContent content = new LabelQuestionsMessageContent(messageJson.toString().getBytes());
            UserInfo userInfo = RongUserInfoManager.getInstance().getCurrentUserInfo();
            content.setUserInfo(userInfo);
            String senderId;
            // Without a current RongIM user id no sender can be set, so nothing is inserted and
            // the date is not recorded.
            if (userInfo != null && !StringUtils.isEmpty(userInfo.getUserId())) {
                senderId = userInfo.getUserId();
                // Inserted locally into the private conversation with groupUserId and not sent to
                // the server, with the current user as sender and the current time as sent time.
                IMCenter.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE, groupUserId, senderId, new Message.ReceivedStatus(1), content, System.currentTimeMillis(), new RongIMClient.ResultCallback<Message>() {
                    @Override
                    public void onSuccess(Message message) {
                        // Recording the date only here is what limits inserts to one per day.
                        // Failures leave it unchanged.
                        SPUtils.getInstance().put(groupUserId + "_sendProblemTime", currentTime);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {

                    }
                });
            }
        }
    }

    /**
     * Asks the server to send an auto-reply. Groups pass the id as groupId, private chats as
     * csUserId, and both the result and errors are ignored.
     */
    public void autoReply(String targetId, boolean group) {
        Map<String, Object> map = new HashMap<>();
        if (group) {
            map.put("groupId", targetId);
        } else {
            map.put("csUserId", targetId);
        }
        CommonRequest commonRequest = new CommonRequest();
        commonRequest.setAction(map);
        RetrofitClient.getInstance().create(MsgApiService.class).autoReply(commonRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver() {
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onResult(Object o) {

                    }
                });
    }

    /**
     * Same request shape as autoReply, using the csWorkAutoSend endpoint instead, and also
     * ignoring the result and errors.
     */
    public void sendUnWorkMessage(String targetId, boolean group) {
        Map<String, Object> map = new HashMap<>();
        if (group) {
            map.put("groupId", targetId);
        } else {
            map.put("csUserId", targetId);
        }
        CommonRequest commonRequest = new CommonRequest();
        commonRequest.setAction(map);
        RetrofitClient.getInstance().create(MsgApiService.class).csWorkAutoSend(commonRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver() {
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onResult(Object o) {

                    }
                });
    }

    /**
     * Reads RongIM's total unread count and turns it into badge text. Errors leave both the text
     * and the event unchanged.
     */
    public void getUnReadCount() {
        RongIMClient.getInstance().getTotalUnreadCount(new RongIMClient.ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer integer) {
                if (integer <= 0) {
                    messageCount.set("");
                } else {
                    // For example, 42 gives "42", 99 gives "99", and 150 gives "99+".
                    messageCount.set(integer <= 99 ? "" + integer : "99+");
                }
                // The raw count, not the capped text, is sent to observers, so 150 arrives as 150.
                uc.messageCount.setValue(integer);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    /**
     * Loads the work-order backlog for targetId and always fires workOrderBacklogLoading
     * afterwards, with a null backlog on failure so the view can hide the bar.
     */
    public void workOrderBacklog() {
        OrderStatusEntity orderStatus = orderStatusEntity.get();
        if (orderStatus != null && orderStatus.isTaskOrder()) { // 任务订单不查询工单待办
            return;
        }
        // Uses the targetId field set through setTargetId, not a parameter, so every caller shares
        // that id.
        RetrofitClient.getInstance().create(MsgApiService.class).workOrderBacklog(targetId)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<BacklogEntity>() {
                    @Override
                    public void onResult(BacklogEntity backlogEntity) {
                        // The result may be null and is stored as given. Observers read
                        // backlogEntity after the event fires.
                        ConversationViewModel.this.backlogEntity.set(backlogEntity);
                        uc.workOrderBacklogLoading.call();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Clearing on error prevents a stale backlog from staying on screen after
                        // a failed refresh.
                        ConversationViewModel.this.backlogEntity.set(null);
                        uc.workOrderBacklogLoading.call();
                    }
                });
    }

    /**
     * Submits the backlog button at index, then reloads the backlog on success. It reads
     * backlogEntity and its button list without checks, so a backlog must be loaded and index must
     * be inside the button list.
     */
    public void buttonSubmit(int index) {
        Loading.showLoading(getContext());
        BacklogEntity backlogEntity = this.backlogEntity.get();
        // An index outside the button list throws here, after the loading indicator is already
        // showing.
        ButtonEntity buttonEntity = backlogEntity.getButtonVOList().get(index);
        Map<String, Object> map = new HashMap<>();
        map.put("buttonIndex", index);
        map.put("buttonStrategy", buttonEntity.getStrategy());
        map.put("idToken", buttonEntity.getIdToken());
        map.put("cardId", backlogEntity.getId());
        map.put("nodeId", backlogEntity.getNodeId());
        map.put("orderId", backlogEntity.getOrderId());
        map.put("type", backlogEntity.getType());
        CommonRequest commonRequest = new CommonRequest();
        commonRequest.setAction(map);
        // The request carries the button's strategy and token together with the card, node, order
        // and type ids from the current backlog.
        RetrofitClient.getInstance().create(MsgApiService.class).workOrderCardButtonSubmit(map)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver() {
                    @Override
                    public void onResult(Object o) {
                        Loading.stopLoading();
                        Toaster.showShort("操作成功");
                        // Refreshing after success picks up the next backlog state, or clears it
                        // if the server returns nothing.
                        workOrderBacklog();
                    }
                });
    }

    /**
     * Fetches the form for the backlog button at index, then opens a submit dialog built from that
     * form and a card JSON copied from the current backlog. backlogEntity must be set before the
     * call and still set when the result arrives.
     */
    public void fromData(int index) {
        Loading.showLoading(getContext());
        Map<String, Object> map = new HashMap<>();
        map.put("buttonIndex", index);
        map.put("cardId", backlogEntity.get().getId());
        map.put("nodeId", backlogEntity.get().getNodeId());
        map.put("orderId", backlogEntity.get().getOrderId());
        CommonRequest commonRequest = new CommonRequest();
        commonRequest.setAction(map);
        RetrofitClient.getInstance().create(MsgApiService.class).workOrderCardFromData(map)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<From>() {
                    @Override
                    public void onResult(From from) {
                        Loading.stopLoading();
                        if (from == null) return;
                        // The card JSON mirrors the backlog card as
                        // {"content":{cardId,nodeId,orderId,type,buttons}}, with the button list
                        // passed through fastjson serialization.
                        JSONObject content = new JSONObject();
                        content.put("cardId", backlogEntity.get().getId());
                        content.put("nodeId", backlogEntity.get().getNodeId());
                        content.put("orderId", backlogEntity.get().getOrderId());
                        content.put("type", backlogEntity.get().getType());
                        content.put("buttons", JSONArray.parseArray(JSON.toJSONString(backlogEntity.get().getButtonVOList())));
                        JSONObject cardData = new JSONObject();
                        cardData.put("content", content);
                        // A null form ends the callback before this point, so no dialog is opened.
                        submitDialog = new WorkOrderV3SubmitDialog(getContext(), index, cardData, from);
                        // The dialog's listener reloads the backlog, so a submission from the
                        // dialog updates the bar.
                        submitDialog.setListener(() -> workOrderBacklog());
                        submitDialog.show();
                    }
                });
    }

    /**
     * Opens the cashier desk. Closing asks for confirmation, a chosen method goes to paymentPay,
     * and a timeout dismisses the desk with a toast.
     */
    public void showCashierDeskDialog() {
        cashierDeskDialog = new CashierDeskDialog(getContext(), -1, new CashierDeskDialog.OnCashierDeskDialogListener() {
            @Override
            public void clickClose() {
                // In the confirmation dialog the cancel-side button exits and dismisses the
                // cashier desk, while the sure-side button only closes the confirmation and keeps
                // the desk open.
                new DoubleButtonDialogBuilder(getContext())
                        .title("确定要取消支付吗？")
                        .message("退出可能导致支付失败，确认退出吗？")
                        .cancelText("确定退出")
                        .setCancelOnClickListener(v -> cashierDeskDialog.dismiss())
                        .sureText("容我想想")
                        .build()
                        .show();
            }

            @Override
            public void clickPay(String payMethod) {
                paymentPay(payMethod);
            }

            @Override
            public void timeOut() {
                cashierDeskDialog.dismiss();
                Toaster.showShort("支付超时，请重新发起订单！");
            }
        });
        cashierDeskDialog.show();
    }

    /**
     * Creates a payment for the current backlog's order and hands the returned pay URL to
     * doAliPay. backlogEntity must still be set when the method is picked.
     */
    private void paymentPay(String payMethod) {
        Loading.showLoading(getContext());
        Map<String, Object> map = new HashMap<>();
        // The business scene is fixed, so every payment from this screen is charged as the same
        // scene, using the chosen channel from the app client.
        map.put("businessScene", "SELLER_LIQUIDATED_DAMAGES");
        map.put("orderNo", backlogEntity.get().getOrderNo());
        map.put("payChannel", payMethod);
        map.put("payClient", "APP");
        map.put("returnUrl", "https://m7.shop.example/" + "linkType");
        CommonRequest request = new CommonRequest();
        request.setAction(map);
        RetrofitClient.getInstance().create(BaseApiService.class).paymentPay(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<PayEntity>() {
                    // Loading stops before the payment app opens. A null PayEntity would throw
                    // when its pay URL is read.
                    @Override
                    public void onResult(PayEntity payEntity) {
                        Loading.stopLoading();
                        doAliPay(payEntity.getPayUrl());
                    }
                });

    }

    /**
     * Runs the payment. Success closes the desk, confirms and reloads the backlog. Pending or
     * failed payments close the desk and show a toast, while a cancel only shows a toast and
     * leaves the desk open for another try.
     */
    private void doAliPay(String payUrl) {
        Alipay alipay = new Alipay(getContext(), payUrl, new Alipay.AlipayResultCallBack() {
            @Override
            public void onSuccess() {
                // Reloading the backlog after a successful payment lets the card update to its
                // next step.
                if (null != cashierDeskDialog) cashierDeskDialog.dismiss();
                Toaster.show("支付成功");
                workOrderBacklog();
            }

            @Override
            public void onDealing() {
                if (null != cashierDeskDialog) cashierDeskDialog.dismiss();
                Toaster.showShort("支付处理中,请稍后再订单中查看结果!");
            }

            @Override
            public void onError(int error_code) {
                // Codes 1, 2 and 3 each get their own failure text, and any other code shows a
                // generic payment error.
                if (null != cashierDeskDialog) cashierDeskDialog.dismiss();
                switch (error_code) {
                    case 1:
                        Toaster.showShort("支付失败:支付结果解析错误");
                        break;
                    case 3:
                        Toaster.showShort("支付失败:网络连接错误");
                        break;
                    case 2:
                        Toaster.showShort("支付失败:支付码支付失败");
                        break;
                    default:
                        Toaster.showShort("支付错误");
                        break;
                }
            }

            @Override
            public void onCancel() {
                Toaster.show("支付取消");

            }
        });
        alipay.doPay();
    }

    /**
     * Saves the given goods numbers as consulted by imUserId. The result and errors are ignored.
     */
    public void batchSaveUserConsultGoods(List<String> newGoodsNos) {
        CommonRequest commonRequest = new CommonRequest();
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("goodsNo", newGoodsNos);
        // Read from the ObservableField at call time, so it may be null if the view has not set
        // it.
        hashMap.put("imUserId", imUserId.get());
        commonRequest.setAction(hashMap);
        RetrofitClient.getInstance().create(BaseApiService.class).batchSaveUserConsultGoods(commonRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider())).compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer()).subscribe(new ApiDisposableObserver() {
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onResult(Object o) {

                    }
                });
    }

    /**
     * Looks up group entities for one id and posts them to groupBean.
     */
    public void findGroups(String goTargetId) {
        // 查询群组信息。
        Map<String, Object> map = new HashMap<>();
        List<String> strings = new ArrayList<>();
        // A null or empty id still sends a request, with an empty groupIds list.
        if (StringUtils.isNotEmpty(goTargetId)) {
            strings.add(goTargetId);
        }
        map.put("groupIds", strings);
        CommonRequest commonRequest = new CommonRequest();
        commonRequest.setAction(map);
        // Not bound to the lifecycle, so a result can still be posted after the screen goes away.
        RetrofitClient.getInstance().create(MsgApiService.class).findGroups(commonRequest)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<GroupEntity>>() {
                    @Override
                    public void onResult(List<GroupEntity> groupEntities) {
                        // postValue is used, so observers get the list on the main thread even if
                        // the callback is not on it.
                        groupBean.postValue(groupEntities);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Posting null on failure lets observers tell a failure apart from a list
                        // that has not loaded yet.
                        groupBean.postValue(null);
                    }
                });


    }

    /**
     * Asks whether a ban can be lifted for the group and posts the answer to applyUnblocking. A
     * failure posts nothing, so the last value stays.
     */
    public void whetherLiftTheBan(String targetId) {
        Map<String, Object> map = new HashMap<>();
        try {
            map.put("groupId", targetId);
        } catch (Exception e) {
        }
        RetrofitClient.getInstance().create(MsgApiService.class).whetherLiftTheBan(map)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<Boolean>() {
                    @Override
                    public void onResult(Boolean result) {
                        applyUnblocking.postValue(result);

                    }
                });
    }

    /**
     * Applies a ban for the group, then on success re-queries the lift state, so applyUnblocking
     * reflects the change.
     */
    public void applyBan(String targetId) {
        Map<String, Object> map = new HashMap<>();
        try {
            map.put("groupId", targetId);
        } catch (Exception e) {
        }
        RetrofitClient.getInstance().create(MsgApiService.class).applyBan(map)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<Boolean>() {
                    @Override
                    public void onResult(Boolean result) {
                        // The returned Boolean is not inspected, so any successful response
                        // triggers the re-query.
                        whetherLiftTheBan(targetId);
                    }
                });
    }

    /**
     * Bans or unbans the group by its id. An empty id returns before any request or loading
     * indicator.
     */
    public void groupBan(String targetId, boolean isBan) {
        if (StringUtils.isEmpty(targetId)) return;
        // The loading indicator is shown only when an activity is attached. The result callback
        // stops it either way.
        if (null != this.getActivity()) {
            Loading.showLoading(this.getActivity());
        }
        Map<String, Object> map = new HashMap<>();
        try {
            map.put("groupId", targetId);
            map.put("ban", isBan);
        } catch (Exception e) {
        }
        // Only a successful result stops the indicator here. The result value itself is not used.
        RetrofitClient.getInstance().create(MsgApiService.class).groupBan(map)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<Boolean>() {
                    @Override
                    public void onResult(Boolean result) {
                        Loading.stopLoading();
                    }
                });
    }

    /**
     * Loads after-sale details for the group, optionally narrowed to one work order. It caches the
     * returned work order number for the details click and hands the entity to the view.
     */
    public void afterSaleDetails(String targetId, String workOrderNo) {
        Map<String, Object> map = new HashMap<>();
        map.put("groupId", targetId);
        // The work order number is sent only when it is non-empty, so the server otherwise looks
        // up by groupId alone.
        if (StringUtils.isNotEmpty(workOrderNo))
            map.put("workOrderNo", workOrderNo);
        RetrofitClient.getInstance().create(BaseApiService.class).afterSaleOrderDetails(map)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<AfterSaleOrderDetailsEntity>() {
                    @Override
                    public void onResult(AfterSaleOrderDetailsEntity orderDetailsEntity) {
                        if (orderDetailsEntity == null) return;
                        // The cached number comes from the response, not from the argument, so it
                        // is set even when the call passed none.
                        ConversationViewModel.this.workOrderNo = orderDetailsEntity.getWorkOrderNo();
                        uc.finishLoadingData.setValue(orderDetailsEntity);
                    }
                });
    }

    /**
     * Read-only view of the task-order group nodes filled by getTaskOrderGroupNodes.
     */
    public LiveData<TaskOrderGroupNodeEntity> getTaskOrderGroupNodeLiveData() {
        return taskOrderGroupNodeLiveData;
    }

    /**
     * Loads the group nodes for a task order. A null response is dropped, so observers keep the
     * previous value.
     */
    public void getTaskOrderGroupNodes(String orderNo) {
        RetrofitClient.getInstance().create(MsgApiService.class).getTaskOrderGroupNodes(orderNo)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<TaskOrderGroupNodeEntity>() {
                    @Override
                    public void onResult(TaskOrderGroupNodeEntity orderDetailsEntity) {
                        if (orderDetailsEntity == null) return;
                        taskOrderGroupNodeLiveData.setValue(orderDetailsEntity);
                    }
                });
    }

    /**
     * Switches the consult group's status. On success it shows a toast and closes the activity,
     * because the conversation has to be entered again.
     */
    public void updateConsultGroupStatus(String targetId, int groupStatus) {
        Map<String, Object> map = new ArrayMap<>();
        map.put("groupId", targetId);
        map.put("groupStatus", groupStatus);
        RetrofitClient.getInstance().create(MsgApiService.class).updateConsultGroupStatus(map)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<String>() {
                    @Override
                    public void onResult(String orderDetailsEntity) {
                        // The response string is ignored. Any successful reply is treated as a
                        // completed switch.
                        Toaster.showShort("切换成功，请重新进入会话");
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }
                });
    }

    /**
     * Delegates to the shared emoji loader with false. Nothing is returned here.
     */
    public void getCustomEmojiData() {
        CustomEmojiDataUtils.getCustomEmojiData(false);
    }

    /**
     * Sends a buyer-seller link card to the target. The payload wraps the card data as content and
     * the current user's id, name and portrait as user, and the message goes out through IMCenter
     * with no callbacks.
     */
    public void sendBuyerSellerLinkCardMsg(ConsultTheSellerBean.ConsultSellerCardData data, String targetId, Conversation.ConversationType conversationType) {
        try {
            // Converts through Gson and then parses with fastjson, so the card data uses Gson's
            // field names inside a fastjson object.
            JSONObject contentJson = JSONObject.parseObject(GsonUtils.toJson(data));

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id", PanZhiUtils.getUserId());
            jsonObject.put("name", PanZhiUtils.getNickName());
            jsonObject.put("portrait", PanZhiUtils.getHeadImg());

            JSONObject messageJson = new JSONObject();
            messageJson.put("content", contentJson);
            messageJson.put("user", jsonObject);
            // Bytes use the platform default charset. Any exception while building or sending ends
            // the method quietly, with no message sent and no report to the caller.
            BuyerSellerLinkContent content = new BuyerSellerLinkContent(messageJson.toString().getBytes());
            content.setUserInfo(RongUserInfoManager.getInstance().getCurrentUserInfo());
            // The conversation type is passed in, so the same card works for private and group
            // chats.
            Message msg = Message.obtain(targetId, conversationType, content);
            IMCenter.getInstance().sendMessage(msg, null, null, null);
        } catch (Exception e) {
        }
    }

    public LiveData<Integer> getAutoRebindStatusLiveData() {
        return autoRebindStatusLiveData;
    }

    /**
     * Loads the auto-rebind status for the IM group. The result is set as received, and an error
     * sets null, so observers can tell that the lookup failed.
     */
    public void getAutoRebindStatus(String imGroupId) {
        RetrofitClient.getInstance().create(MsgApiService.class)
                .getAutoRebindStatus(imGroupId)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<Integer>() {
                    @Override
                    public void onResult(Integer status) {
                        autoRebindStatusLiveData.setValue(status);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Setting null after super.onError keeps observers from showing a stale
                        // status after a failed refresh.
                        autoRebindStatusLiveData.setValue(null);
                    }
                });
    }

    public LiveData<BaseOrderDetailEntity> getTaskOrderDetailLiveData() {
        return taskOrderDetailLiveData;
    }

    /**
     * Loads buyer order details for a task order into taskOrderDetailLiveData. A null response
     * keeps the earlier value.
     */
    public void getTaskOrderDetail(String orderNo) {
        Map<String, Object> map = new ArrayMap<>();
        map.put("orderNo", orderNo);
        RetrofitClient.getInstance().create(BaseApiService.class).newBuyerOrderDetails(map)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<BaseOrderDetailEntity>() {
                    @Override
                    public void onResult(BaseOrderDetailEntity baseOrderDetailEntity) {
                        if (baseOrderDetailEntity == null) return;
                        taskOrderDetailLiveData.setValue(baseOrderDetailEntity);
                    }
                });
    }

    public LiveData<AcceptanceNode> getAcceptanceNodeLiveData() {
        return acceptanceNodeLiveData;
    }

    /**
     * Loads the acceptance node for the group. An empty id skips the request, and a null result
     * keeps the previous value.
     */
    public void getAcceptanceNode(String groupId) {
        if (StringUtils.isEmpty(groupId)) {
            return;
        }
        RetrofitClient.getInstance().create(MsgApiService.class).acceptanceNode(groupId)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<AcceptanceNode>() {
                    @Override
                    public void onResult(AcceptanceNode acceptanceNode) {
                        if (acceptanceNode == null) {
                            return;
                        }
                        // setValue is used here because the scheduler transformer brings results
                        // to the thread LiveData expects.
                        acceptanceNodeLiveData.setValue(acceptanceNode);
                    }
                });
    }

    public LiveData<Pair<Boolean, String>> getPinConversationLiveData() {
        return pinConversationLiveData;
    }

    /**
     * Pins or unpins the conversation through IMCenter and reports the outcome as a success flag
     * plus toast text.
     */
    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean pin) {
        IMCenter.getInstance().setConversationToTop(type, targetId, pin, false, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                // Only a result of exactly true counts as success. For example, pin=true with
                // success gives "已置顶", while a false or null result gives "操作失败" whatever pin was.
                String text = Objects.equals(aBoolean, true) ? (pin ? "已置顶" : "已取消置顶") : "操作失败";
                // postValue is used because the RongIM callback thread is not controlled here.
                pinConversationLiveData.postValue(new Pair<>(aBoolean, text));
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                // Errors are reported as false with the same failure text as an unsuccessful
                // result.
                pinConversationLiveData.postValue(new Pair<>(false, "操作失败"));
            }
        });
    }

    public LiveData<ImUserChatStaffCheckEntity> getCheckStaffLiveData() {
        return checkStaffLiveData;
    }

    /**
     * Checks which staff member should handle the chat for a game and goods category.
     */
    public void checkStaff(String gameId, String goodsCatalogueId, String currentCsId) {
        Map<String, Object> map = new ArrayMap<>();
        if (!TextUtils.isEmpty(gameId)) {
            map.put("gameId", gameId);
        }
        if (!TextUtils.isEmpty(goodsCatalogueId)) {
            map.put("goodsCatalogueId", goodsCatalogueId);
        }
        // The game id and catalogue id are sent only when non-empty, but currentCsId is sent
        // whenever it is non-null, including an empty string.
        if (currentCsId != null) {
            map.put("currentCsId", currentCsId);
        }
        RetrofitClient.getInstance().create(MsgApiService.class).checkStaff(map)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<ImUserChatStaffCheckEntity>() {
                    @Override
                    public void onResult(ImUserChatStaffCheckEntity chatStaffCheckEntity) {
                        // The entity is set as returned, so observers may receive null.
                        checkStaffLiveData.setValue(chatStaffCheckEntity);
                    }
                });
    }
}
