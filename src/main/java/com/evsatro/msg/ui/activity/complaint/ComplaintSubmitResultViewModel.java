/*
 * Loads a complaint's details for display and opens a private chat with the on-duty customer
 * service user. complaintDetails sends the current complainId, stores the returned entity in
 * complaintDetailsEntity and then fires uc.loading. complaintCs asks for the service user assigned
 * to the current user, puts that profile in the IM user cache and routes to a private conversation
 * with them. Both requests are bound to the view model's lifecycle and pass through the shared
 * scheduler and exception transformers before reaching their observers.
 */
package com.evsatro.msg.ui.activity.complaint;

import android.app.Application;
import android.net.Uri;

import androidx.databinding.ObservableField;

import com.evsatro.base.common.UserEntity;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.bus.event.SingleLiveEvent;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.msg.base.MsgApiService;
import com.evsatro.msg.entity.ComplaintDetailsEntity;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

public class ComplaintSubmitResultViewModel extends BaseViewModel {

  /**
   * One-shot events for the view; loading is called only after the details entity has been stored.
   */
  public UIChangeObservable uc = new UIChangeObservable();

  public ObservableField<ComplaintDetailsEntity> complaintDetailsEntity =
      new ObservableField<>();

  /**
   * Must be set before complaintDetails is called, since its current value is sent as the request
   * argument.
   */
  public ObservableField<String> complainId = new ObservableField<>();

  public ComplaintSubmitResultViewModel(Application application) {
    super(application);
  }

  public class UIChangeObservable {
    public SingleLiveEvent<Void> loading = new SingleLiveEvent<>();
  }

  /** 投诉详情 */
  public void complaintDetails() {
    RetrofitClient.getInstance()
        .create(MsgApiService.class)
        .complaintDetails(complainId.get())
        .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
        .compose(RxUtils.schedulersTransformer())
        .compose(RxUtils.exceptionTransformer())
        .subscribe(
            new ApiDisposableObserver<ComplaintDetailsEntity>() {
              @Override
              public void onResult(ComplaintDetailsEntity entity) {
                Loading.stopLoading();
                // The entity is stored before uc.loading fires, so any observer reacting to the
                // event reads the new details.
                complaintDetailsEntity.set(entity);
                uc.loading.call();
              }
            });
  }

  public void complaintCs() {
    Loading.showLoading(getContext());
    RetrofitClient.getInstance()
        .create(MsgApiService.class)
        .complaintCs(PanZhiUtils.getUserId())
        .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
        .compose(RxUtils.schedulersTransformer())
        .compose(RxUtils.exceptionTransformer())
        .subscribe(
            new ApiDisposableObserver<UserEntity>() {
              @Override
              public void onResult(UserEntity entity) {
                Loading.stopLoading();
                // A null reply and a reply with an empty username both mean no agent is on duty;
                // each shows the same toast and opens no chat.
                if (entity == null) {
                  Toaster.showShort("暂无值班客服");
                  return;
                }
                String headImage = entity.getHeadImage();
                String nickname = entity.getNickname();
                String username = entity.getUsername();
                if (StringUtils.isEmpty(username)) {
                  Toaster.showShort("暂无值班客服");
                  return;
                }
                // The username doubles as the IM user id and the conversation target; a null head
                // image gives a null portrait instead of parsing null.
                UserInfo userInfo =
                    new UserInfo(
                        username, nickname, headImage == null ? null : Uri.parse(headImage));
                // The cache is refreshed before routing so the conversation screen can show this
                // agent's nickname and avatar.
                RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo);
                RouteUtils.routeToConversationActivity(
                    getContext(), Conversation.ConversationType.PRIVATE, username, null);
              }
            });
  }
}
