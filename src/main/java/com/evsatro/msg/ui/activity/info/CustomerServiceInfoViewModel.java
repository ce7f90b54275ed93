/*
 * Loads a customer-service user's QQ and WeChat values and lets the user copy either value to the
 * clipboard. customerServiceInfo fetches a UserEntity, updates qq and weChat only with non-empty
 * values, and reports on uc.loading. It posts an empty string for success or a null body, and an
 * error message for a failure. The copy commands need a context set through setContext before they
 * run.
 */
package com.evsatro.msg.ui.activity.info;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.evsatro.base.common.UserEntity;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.core.bus.event.SingleLiveEvent;
import com.evsatro.core.http.ResponseThrowable;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.msg.base.MsgApiService;

public class CustomerServiceInfoViewModel extends BaseViewModel {

    /**
     * Starts empty, so qqCopy skips it until a value arrives.
     */
    public ObservableField<String> qq = new ObservableField<>("");

    public ObservableField<String> weChat = new ObservableField<>("");
    public UIChangeObservable uc = new UIChangeObservable();


    public CustomerServiceInfoViewModel(@NonNull Application application) {
        super(application);
    }


    /**
     * An empty value returns early, so blank text never reaches the clipboard.
     */
    public BindingCommand qqCopy = new BindingCommand(() -> {
        if (StringUtils.isEmpty(qq.get())) return;
        copy(qq.get());
    });

    public BindingCommand weChatCopy = new BindingCommand(() -> {
        if (StringUtils.isEmpty(weChat.get())) return;
        copy(weChat.get());
    });

    public BindingCommand feedback = new BindingCommand(() -> {

    });

    public void customerServiceInfo(String targetId) {
        RetrofitClient.getInstance().create(MsgApiService.class).
                customerServiceInfo(targetId).
                compose(RxUtils.bindToLifecycle(getLifecycleProvider())).
                compose(RxUtils.schedulersTransformer()).
                compose(RxUtils.exceptionTransformer()).
                subscribe(new ApiDisposableObserver<UserEntity>() {
                    @Override
                    public void onResult(UserEntity userEntity) {
                        // A null body ends the loading state and leaves the fields as they are.
                        if (userEntity == null) {
                            uc.loading.setValue("");
                            return;
                        }
                        // An empty value from the server keeps the previous field value instead of
                        // clearing it.
                        if (!StringUtils.isEmpty(userEntity.getQq())) {
                            qq.set(userEntity.getQq());
                        }
                        if (!StringUtils.isEmpty(userEntity.getWx())) {
                            weChat.set(userEntity.getWx());
                        }
                        // The empty string tells the activity to show the content.
                        uc.loading.setValue("");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The default text covers any failure that is not a ResponseThrowable; for
                        // a ResponseThrowable, the exception's message replaces it.
                        String erroMessage = "网络异常，请检查网络连接后重试！";
                        if (e instanceof ResponseThrowable) {
                            ResponseThrowable exception = (ResponseThrowable) e;
                            erroMessage = exception.message;
                        }
                        uc.loading.setValue(erroMessage);
                    }
                });
    }

    private void copy(String content) {
        // Uses the context set on the view model; the clip is created with a null label.
        ClipboardManager clipboardManager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText(null, content);
        clipboardManager.setPrimaryClip(clipData);
        Toaster.showShort("已复制");
    }


    public class UIChangeObservable {
        public SingleLiveEvent loading = new SingleLiveEvent<>();
    }
}
