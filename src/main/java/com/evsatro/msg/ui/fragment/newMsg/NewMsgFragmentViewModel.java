package com.evsatro.msg.ui.fragment.newMsg;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.base.BaseApiService;
import com.evsatro.base.common.NewSummaryEntity;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.base.router.RouterActivityPath;
import com.evsatro.base.utils.ConstantsTagUtils;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.core.bus.Messenger;
import com.evsatro.core.bus.event.SingleLiveEvent;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.msg.base.MsgApiService;

import java.util.HashMap;
import java.util.List;

import io.rong.imkit.IMCenter;
import io.rong.imkit.model.NoticeContent;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.pushperm.RongPushPremissionsCheckHelper;
import io.rong.pushperm.perm.PermissionType;

/**
 * Messages tab: the IM connection notice, the unread count of notices and news, and the header
 * actions (notices page, clear all unread, notification permission banner).
 */
public class NewMsgFragmentViewModel extends BaseViewModel {

    public MutableLiveData<NoticeContent> mNoticeContentLiveData = new MutableLiveData<>();
    public MutableLiveData<NewSummaryEntity> newSummaryEntityData = new MutableLiveData<>();
    public UIChangeObservable uc = new UIChangeObservable();

    public class UIChangeObservable {
        //关闭通知权限提示栏
        public SingleLiveEvent<Void> closePermission = new SingleLiveEvent<>();
    }

    private final RongIMClient.ConnectionStatusListener connectionStatusListener = this::postNotice;

    public NewMsgFragmentViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Follows the IM connection from now on: a notice line while it is not connected.
     */
    public void setData() {
        IMCenter.getInstance().addConnectionStatusListener(connectionStatusListener);
    }

    private void postNotice(RongIMClient.ConnectionStatusListener.ConnectionStatus status) {
        NoticeContent content = new NoticeContent();
        content.setShowNotice(status != RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED);
        if (status == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTING) {
            content.setContent("连接中...");
        } else {
            content.setContent("消息连接已断开");
        }
        mNoticeContentLiveData.postValue(content);
    }

    /**
     * Unread counts of system notices and news, for the badge on the notices entry.
     */
    public void getMsgSummary() {
        RetrofitClient.getInstance().create(BaseApiService.class)
                .getSysMsgSummary()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<NewSummaryEntity>() {
                    @Override
                    public void onResult(NewSummaryEntity entity) {
                        newSummaryEntityData.postValue(entity);
                    }
                });
    }

    //系统通知
    public BindingCommand newSystemMsgClick = new BindingCommand(() ->
            ARouter.getInstance().build(RouterActivityPath.Msg.PAGER_NEW_SYSTEM_MESSAGE)
                    .withString("type", "sys_msg")
                    .navigation());

    //关闭权限提示
    public BindingCommand closePermissionClick = new BindingCommand(() -> {
        ConstantsTagUtils.CLOSE_MESSAGE = true;
        uc.closePermission.call();
    });

    //开启通知权限
    public BindingCommand openPermissionClick = new BindingCommand(() ->
            RongPushPremissionsCheckHelper.goToSetting(getContext(), PermissionType.PERM_NOTIFICATION));

    /**
     * Marks everything read: every IM conversation, the notices on the server and the bargain
     * sessions; the bargain lists drop their red dots.
     */
    public BindingCommand clearMsgListClick = new BindingCommand(() -> {
        RongIMClient.getInstance().getConversationListByPage(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                if (conversations == null) return;
                for (Conversation conversation : conversations) {
                    if (conversation.getUnreadMessageCount() > 0) {
                        IMCenter.getInstance().clearMessagesUnreadStatus(conversation.getConversationType(), conversation.getTargetId());
                    }
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        }, 0, 1000, Conversation.ConversationType.PRIVATE, Conversation.ConversationType.GROUP);
        RetrofitClient.getInstance().create(MsgApiService.class)
                .readAll()
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<Object>() {
                    @Override
                    public void onResult(Object o) {
                        getMsgSummary();
                    }
                });
        CommonRequest<HashMap<String, Object>> request = new CommonRequest<>();
        request.setAction(new HashMap<>());
        RetrofitClient.getInstance().create(MsgApiService.class)
                .deleteAllRedDot(request)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<Object>() {
                    @Override
                    public void onResult(Object o) {
                        Messenger.getDefault().send(true, "clear_bargain_msg_red_dot");
                    }
                });
    });

    @Override
    protected void onCleared() {
        super.onCleared();
        IMCenter.getInstance().removeConnectionStatusListener(connectionStatusListener);
    }
}
