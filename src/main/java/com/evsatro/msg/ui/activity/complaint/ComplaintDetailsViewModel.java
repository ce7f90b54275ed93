/*
 * Loads and displays one complaint by id, lets the user revoke it, and opens a private chat with
 * the on-duty customer service agent. The caller sets complainId before calling complaintDetails.
 * The result goes into complaintDetailsEntity, and uc.loading fires so the screen can redraw from
 * it. Revoking goes through the repeal command's confirm dialog, then complaintCancel, then a
 * fresh complaintDetails call so the shown status matches the server. Each of the three requests
 * is bound to the lifecycle provider and passes through the shared scheduler and exception
 * transformers.
 */
package com.evsatro.msg.ui.activity.complaint;

import android.app.Application;
import android.net.Uri;

import androidx.databinding.ObservableField;

import com.evsatro.base.common.UserEntity;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.core.bus.event.SingleLiveEvent;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.msg.base.MsgApiService;
import com.evsatro.msg.entity.ComplaintDetailsEntity;
import com.evsatro.res.dialog.DoubleButtonDialogBuilder;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

public class ComplaintDetailsViewModel extends BaseViewModel {

    /**
     * Holds the one-shot event that tells the observing screen that new details have been stored.
     */
    public UIChangeObservable uc = new UIChangeObservable();

    public ObservableField<ComplaintDetailsEntity> complaintDetailsEntity = new ObservableField<>();
    /**
     * Must be set before complaintDetails or the repeal command runs, because both send its
     * current value as the complaint id.
     */
    public ObservableField<String> complainId = new ObservableField<>();

    //constructor
    public ComplaintDetailsViewModel(Application application) {
        super(application);
    }

    public class UIChangeObservable {
        public SingleLiveEvent loading = new SingleLiveEvent();
    }

    //http request details
    public void complaintDetails() {
        // On success it stops the global loading indicator, stores the entity, then fires
        // uc.loading. The value is stored first so an observer reading complaintDetailsEntity sees
        // the new value.
        RetrofitClient.getInstance().create(MsgApiService.class).complaintDetails(complainId.get())
                  .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                  .compose(RxUtils.schedulersTransformer())
                  .compose(RxUtils.exceptionTransformer())
                  .subscribe(new ApiDisposableObserver<ComplaintDetailsEntity>() {
                      @Override
                      public void onResult(ComplaintDetailsEntity entity) {
                          Loading.stopLoading();
                          complaintDetailsEntity.set(entity);
                          uc.loading.call();
                      }
                  });
    }

    //http request repeal
    private void repealComplaint() {
        // Does not stop the loading indicator itself. The indicator shown by the repeal dialog is
        // stopped in complaintDetails' onResult once the reload succeeds.
        RetrofitClient.getInstance().create(MsgApiService.class).complaintCancel(complainId.get())
                  .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                  .compose(RxUtils.schedulersTransformer())
                  .compose(RxUtils.exceptionTransformer())
                  .subscribe(new ApiDisposableObserver() {
                      @Override
                      public void onResult(Object o) {
                          complaintDetails();
                          Toaster.show("投诉已撤销");
                      }
                  });
    }

    //http request cs
    public void complaintCs() {
        Loading.showLoading(getContext());
        // Asks for the duty agent of the current user. A null body or an empty username both mean
        // there is no agent and end with a toast. Otherwise the agent's profile is put into the
        // Rong user cache before routing, so the chat screen can show the name and avatar.
        RetrofitClient.getInstance().create(MsgApiService.class).complaintCs(PanZhiUtils.getUserId())
                  .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                  .compose(RxUtils.schedulersTransformer())
                  .compose(RxUtils.exceptionTransformer())
                  .subscribe(new ApiDisposableObserver<UserEntity>() {
                      @Override
                      public void onResult(UserEntity entity) {
                          Loading.stopLoading();
                          if (entity == null) {
                              Toaster.showShort("暂无值班客服");
                              return;
                          }
                          String headImg = entity.getHeadImage();
                          String nickname = entity.getNickname();
                          String userId = entity.getUsername();
                          if (StringUtils.isEmpty(userId)) {
                              Toaster.showShort("暂无值班客服");
                              return;
                          }
                          // A null head image gives a null portrait Uri instead of passing null to
                          // Uri.parse.
                          UserInfo csInfo = new UserInfo(userId, nickname, headImg == null ? null : Uri.parse(headImg));
                          RongUserInfoManager.getInstance().refreshUserInfoCache(csInfo);
                          RouteUtils.routeToConversationActivity(getContext(), Conversation.ConversationType.PRIVATE, userId, null);
                      }
                  });
    }

    //binding command
    public BindingCommand repeal = new BindingCommand(() -> {
        // The request starts only after the user confirms; the cancel button just closes the
        // dialog.
        new DoubleButtonDialogBuilder(getContext())
                .title("确认撤销投诉？")
                .sureText("撤销")
                .setSureOnClickListener(v -> {
                    Loading.showLoading(getContext());
                    repealComplaint();
                })
                .cancelText("不撤销")
                .build().show();
    });

}
