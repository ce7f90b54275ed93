/*
 * Loads and exposes one job's details for the detail screen. getJobDetail posts the id to the job
 * detail endpoint. On success it stores the entity, builds display strings for salary and
 * experience, and wraps each section of response.list in an InviteJobDetailItemViewModel. The
 * outcome is announced through contentType: an empty string for success, the no-data text for a
 * null response, or an error message. sendResume and getJobTemplate are separate requests reached
 * through their BindingCommand fields; they show a dialog or open a browser and never touch
 * contentType.
 */
package com.evsatro.other.ui.activity.invitejob;

import android.app.Application;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.base.utils.OutLinkUtils;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.core.bus.event.SingleLiveEvent;
import com.evsatro.core.http.ResponseThrowable;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.other.BR;
import com.evsatro.other.R;
import com.evsatro.other.base.OtherApiService;
import com.evsatro.other.enity.JobDetailEntity;
import com.evsatro.res.dialog.SingleButtonDialogBuilder;

import java.util.HashMap;
import java.util.Map;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class InviteJobDetailViewModel extends BaseViewModel {
    //职位详情
    public ObservableField<JobDetailEntity> enity = new ObservableField<>();
    //工资
    public ObservableField<String> salaryRange = new ObservableField<>();
    //工作经验
    public ObservableField<String> expRange = new ObservableField<>();
    /**
     * Binds each section row to item_job_detail_title and passes the row's view model as the
     * viewModel variable.
     */
    public ItemBinding<InviteJobDetailItemViewModel> inviteJobDetailItemViewModelItemBinding =
            ItemBinding.of(BR.viewModel, R.layout.item_job_detail_title);
    public ObservableList<InviteJobDetailItemViewModel> inviteJobDetailItemViewModels =
            new ObservableArrayList<>();

    /**
     * Carries the screen state as a String: empty when loaded, the no-data text for a null
     * response, otherwise an error message. The activity casts every value to String.
     */
    public SingleLiveEvent contentType = new SingleLiveEvent();

    public InviteJobDetailViewModel(Application application) {
        super(application);
    }

    //职位详情
    public void getJobDetail(int Id) {
        // Clearing first keeps a retry from appending a second copy of the sections.
        inviteJobDetailItemViewModels.clear();
        CommonRequest request = new CommonRequest();
        Map<String, Object> map = new HashMap<>();
        map.put("id", Id);
        request.setAction(map);
        // All three requests in this class use the same chain: bound to the lifecycle provider,
        // run through the shared scheduler transformer, and with failures mapped by the exception
        // transformer before they reach onError.
        RetrofitClient.getInstance().create(OtherApiService.class)
                .getJobDetail(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<JobDetailEntity>() {
                    @Override
                    public void onResult(JobDetailEntity response) {
                        if (response != null) {
                            contentType.setValue("");
                            enity.set(response);
                            // Example: min 10, max 20 and salaryNum 13 give "10k-20k .13薪". A
                            // salaryNum of 0 drops the suffix, giving "10k-20k".
                            salaryRange.set(response.getJobVO.getMinSalary() + "k-" + response.getJobVO.getMaxSalary() + "k"
                                    + (response.getJobVO.getSalaryNum() == 0 ? "" : " ." + response.getJobVO.getSalaryNum() + "薪"));
                            // Example: work years 1 and 3 give "1-3年".
                            expRange.set(response.getJobVO.getMinWorkYear() + "-" + response.getJobVO.getMaxWorkYear() + "年");
                            // A null or empty list leaves the section list empty, while the header
                            // fields still show.
                            if (response.list != null && response.list.size() > 0) {
                                for (int i = 0; i < response.list.size(); i++) {
                                    InviteJobDetailItemViewModel itemViewModel = new InviteJobDetailItemViewModel(InviteJobDetailViewModel.this, response.list.get(i));
                                    inviteJobDetailItemViewModels.add(itemViewModel);
                                }
                            }
                        } else {
                            contentType.setValue("暂无相关数据");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        String msg;
                        // Server-side failures keep the message carried by ResponseThrowable, and
                        // any other throwable gets a fixed network error text. The activity treats
                        // any non-empty text other than the no-data text as an error.
                        if (e instanceof ResponseThrowable) {
                            msg = ((ResponseThrowable) e).message;
                        } else {
                            msg = "网络异常，请检查网络连接后重试！";
                        }
                        contentType.setValue(msg);
                    }
                });
    }

    //投递简历
    public void sendResume() {
        // The action map is sent empty, so no job id goes with this request.
        CommonRequest request = new CommonRequest();
        Map<String, Object> map = new HashMap<>();
        request.setAction(map);
        RetrofitClient.getInstance().create(OtherApiService.class)
                .sendResume(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<String>() {
                    @Override
                    public void onResult(String response) {
                        // A null reply shows an empty message. The button's listener does nothing
                        // else.
                        new SingleButtonDialogBuilder(getContext())
                                .title("投递简历")
                                .message(response == null ? "" : response)
                                .sureText("我知道了")
                                .setSureOnClickListener(view -> {
                                })
                                .build()
                                .show();
                    }
                });
    }

    //点击事件：sendResume
    public BindingCommand onClickSendResume = new BindingCommand(() -> {
        sendResume();
    });

    //获取职位模板
    public void getJobTemplate() {
        CommonRequest request = new CommonRequest();
        Map<String, Object> map = new HashMap<>();
        request.setAction(map);
        // Posts an empty action map, and the reply string is passed straight to
        // OutLinkUtils.jumpToBrowser.
        RetrofitClient.getInstance().create(OtherApiService.class)
                .getJobTemplate(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<String>() {
                    @Override
                    public void onResult(String response) {
                        OutLinkUtils.jumpToBrowser(getContext(), response);
                    }
                });
    }

    //点击事件：getJobTemplate
    public BindingCommand onClickGetJobTemplate = new BindingCommand(() -> {
        getJobTemplate();
    });
}
