/*
 * Loads an agency order's details, records the user's confirmation on the server, and sends text
 * messages into a Rong IM conversation. orderInfo stores the reply in confirmAgencyOrderInfoEntity
 * and then fires uc.orderInfoLoading. confirm reads the order id from that entity, so it depends
 * on an earlier successful orderInfo. The query and confirm commands only raise events. The
 * activity reacts to them by calling sendMessage or confirm. Both requests are bound to the view
 * model's lifecycle provider.
 */
package com.evsatro.msg.ui.activity.confirm;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.core.bus.event.SingleLiveEvent;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.msg.base.MsgApiService;
import com.evsatro.msg.entity.ConfirmAgencyOrderInfoEntity;

import io.rong.imkit.IMCenter;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.HashMap;
import java.util.Map;

public class ConfirmOrderInfoViewModel extends BaseViewModel {
    public UIChangeObservable uc = new UIChangeObservable();
    /**
     * Null until orderInfo succeeds; read by the activity's initView and by confirm.
     */
    public ObservableField<ConfirmAgencyOrderInfoEntity> confirmAgencyOrderInfoEntity = new ObservableField<>();

    public ConfirmOrderInfoViewModel(Application application) {
        super(application);
    }

    //对订单信息有疑问
    public BindingCommand query = new BindingCommand(() -> {
        uc.query.call();
    });

    //确认订单信息
    public BindingCommand confirm = new BindingCommand(() -> {
        uc.confirm.call();
    });

    /**
     * Sends the order number as a plain map, while confirm wraps its map in a CommonRequest.
     */
    public void orderInfo(String orderNo) {
        Map map = new HashMap();
        map.put("orderNo", orderNo);
        RetrofitClient.getInstance().create(MsgApiService.class).agencyOrderInfo(map)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<ConfirmAgencyOrderInfoEntity>() {
                    @Override
                    public void onResult(ConfirmAgencyOrderInfoEntity confirmAgencyOrderInfoEntity) {
                        ConfirmOrderInfoViewModel.this.confirmAgencyOrderInfoEntity.set(confirmAgencyOrderInfoEntity);
                        uc.orderInfoLoading.call();
                    }
                });
    }

    public void confirm(String targetId, int conversation) {
        // Without a loaded entity or with an empty orderId, no request is made: the loading
        // started by the activity is stopped and a toast is shown instead.
        if (confirmAgencyOrderInfoEntity.get() != null && !StringUtils.isEmpty(confirmAgencyOrderInfoEntity.get().getOrderId())) {
            Map map = new HashMap();
            map.put("orderId", confirmAgencyOrderInfoEntity.get().getOrderId());
            CommonRequest request = new CommonRequest();
            request.setAction(map);

            RetrofitClient.getInstance().create(MsgApiService.class)
                    .confirmOrderInfo(request)
                    .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                    .compose(RxUtils.schedulersTransformer())
                    .compose(RxUtils.exceptionTransformer())
                    .subscribe(new ApiDisposableObserver() {
                        @Override
                        public void onResult(Object o) {
                            Loading.stopLoading();
                            // Sending is asynchronous and not awaited, so finish runs right after
                            // the message is handed to IMCenter.
                            sendMessage("我已确认订单信息准确无误", targetId, conversation);
                            finish();
                        }
                    });
        } else {
            Loading.stopLoading();
            Toaster.showShort("订单ID为空");
        }
    }

    public void sendMessage(String message, String targetId, int conversationType) {
        TextMessage textMessage = TextMessage.obtain(message);
        Message sendMessage = null;
        // Turns the integer back into a type by comparing each enum's getValue. An integer that
        // matches no type leaves sendMessage null, and nothing is sent.
        Conversation.ConversationType[] conversationTypes = Conversation.ConversationType.values();
        for (Conversation.ConversationType item : conversationTypes) {
            if (item.getValue() == conversationType) {
                sendMessage = Message.obtain(targetId, item, textMessage);
                break;
            }
        }
        if (sendMessage == null) return;
        // Push content and push data are null. All three callbacks do nothing, so the outcome of
        // the send is not reported.
        IMCenter.getInstance().sendMessage(sendMessage, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
            }

            @Override
            public void onSuccess(Message message) {
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    public class UIChangeObservable {
        /**
         * These events carry no value that the observers use; the activity reacts only to their
         * firing.
         */
        public SingleLiveEvent orderInfoLoading = new SingleLiveEvent<Boolean>();
        public SingleLiveEvent query = new SingleLiveEvent<Boolean>();
        public SingleLiveEvent confirm = new SingleLiveEvent<Boolean>();
    }
}
