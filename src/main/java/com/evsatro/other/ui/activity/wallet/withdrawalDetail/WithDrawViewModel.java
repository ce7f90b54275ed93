/*
 * Fetches one withdrawal record by id and turns its status into display state. withdrawalDetail
 * posts the id and passes the result to dataHandle. dataHandle stores the entity and sets a status
 * icon, a status label and three boolean flags that the layout uses to pick what to show. The
 * icons are loaded through getActivity, which WithDrawalDetailActivity supplies by calling
 * setActivity in initUi.
 */
package com.evsatro.other.ui.activity.wallet.withdrawalDetail;

import android.app.Application;
import android.graphics.drawable.Drawable;

import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.utils.TextUtils;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.other.R;
import com.evsatro.other.base.OtherApiService;
import com.evsatro.other.enity.WithdrawalDetailEntity;

import java.util.HashMap;

public class WithDrawViewModel extends BaseViewModel {

    /**
     * Icon for the record's status: wait, succeed or fail.
     */
    public ObservableField<Drawable> imgStatus = new ObservableField<>();
    /**
     * These three flags start as null, because ObservableField holds null until a value is set.
     */
    public ObservableField<Boolean> orderSucced = new ObservableField<>();
    public ObservableField<Boolean> orderFail = new ObservableField<>();
    public ObservableField<Boolean> orderWait = new ObservableField<>();
    public ObservableField<String> orderStatus = new ObservableField<>();
    /**
     * Holds the whole record so the layout can read its other values directly.
     */
    public ObservableField<WithdrawalDetailEntity> entity = new ObservableField<>();
    public ObservableField<String> textLength = new ObservableField<>();

    public WithDrawViewModel(Application application) {
        super(application);
    }

    public void withdrawalDetail(int id) {
        CommonRequest commonRequest = new CommonRequest();
        HashMap<String, Object> params = new HashMap<>();
        // The id is sent as given; a 0 from a missing extra is sent too.
        params.put("id", id);
        commonRequest.setAction(params);
        RetrofitClient.getInstance().create(OtherApiService.class).withdrawalDetail(commonRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())// 网络错误的异常转换
                .subscribe(new ApiDisposableObserver<WithdrawalDetailEntity>() {
                    @Override
                    public void onResult(WithdrawalDetailEntity data) {
                        // All handling is left to dataHandle, which ignores a null result.
                        dataHandle(data);
                    }
                });
    }

    private void dataHandle(WithdrawalDetailEntity data) {
        // A null record leaves every field as it was.
        if (data != null) {
            entity.set(data);
            // getStatus must not be null here, because equals is called on it. Statuses other than
            // IN, SUCC and FAIL update only entity.
            if (data.getStatus().equals("IN")) {
                imgStatus.set(getActivity().getDrawable(R.mipmap.img_wait));
                // IN means awaiting review, so only the wait flag is true.
                orderWait.set(true);
                orderSucced.set(false);
                orderFail.set(false);
                orderStatus.set("待审核");
            } else if (data.getStatus().equals("SUCC")) {
                imgStatus.set(getActivity().getDrawable(R.mipmap.img_succeed));
                orderSucced.set(true);
                orderFail.set(false);
                orderWait.set(false);
                orderStatus.set("提现成功");
            }else if (data.getStatus().equals("FAIL")) {
                // The fail flag is set only when a remark exists. With an empty remark it keeps
                // its previous value, which is null on a first load, while the fail icon and label
                // are still set.
                if (!TextUtils.isEmpty(data.getRemark())){
                    orderFail.set(true);
                }
                imgStatus.set(getActivity().getDrawable(R.mipmap.img_fail));
                orderSucced.set(false);
                orderWait.set(false);
                orderStatus.set("提现失败");
            }
        }
    }
}
