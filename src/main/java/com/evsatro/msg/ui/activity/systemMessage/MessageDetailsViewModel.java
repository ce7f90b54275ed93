/*
 * Fetches one system message by id and publishes it in messageDetails, which
 * MessageDetailsActivity observes. The request is bound to the lifecycle through getContext(), so
 * setContext must be called first, as the activity does. Only onResult is overridden. Failures go
 * to ApiDisposableObserver's default handling, and nothing is posted for them.
 */
package com.evsatro.msg.ui.activity.systemMessage;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.msg.base.MsgApiService;
import com.evsatro.msg.entity.SystemMessageNewEntity;

import java.util.HashMap;

public class MessageDetailsViewModel extends BaseViewModel {
    MutableLiveData<SystemMessageNewEntity> messageDetails = new MutableLiveData<>();
    public MessageDetailsViewModel(Application application) {
        super(application);
    }

    public void getMessageDetails(int id){
        HashMap<String, Object> action = new HashMap<>();
        action.put("id", id);
        RetrofitClient.getInstance().create(MsgApiService.class)
                .getSystemMessageDetails(action)
                .compose(RxUtils.bindToLifecycle(getContext()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<SystemMessageNewEntity>() {
                    @Override
                    public void onResult(SystemMessageNewEntity data) {
                        // postValue hands the entity to observers on the main thread, whatever
                        // thread this callback runs on.
                        messageDetails.postValue(data);
                    }
                });
    }
}
