/*
 * Loads a group by id and turns its members into row view models for the group info list.
 * findGroupInfo posts the groupId in a CommonRequest, stores the GroupInfoEntity, reports a member
 * count to RongIM, and rebuilds groupInfoItemViewModels. It then posts on uc.loading: an empty
 * string on success or a null body, and an error message on failure. On both result paths the row
 * list is updated before the event is posted, because the activity reads the list when the event
 * arrives.
 */
package com.evsatro.msg.ui.activity.info;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.common.UserEntity;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.core.bus.event.SingleLiveEvent;
import com.evsatro.core.http.ResponseThrowable;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.msg.BR;
import com.evsatro.msg.R;
import com.evsatro.msg.base.MsgApiService;
import com.evsatro.msg.entity.GroupInfoEntity;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class GroupInfoViewModel extends BaseViewModel {

    public UIChangeObservable uc = new UIChangeObservable();

    public ObservableField<GroupInfoEntity> groupInfoEntity = new ObservableField<>();

    public GroupInfoViewModel(@NonNull Application application) {
        super(application);


    }

    public ObservableList<GroupInfoItemViewModel> groupInfoItemViewModels = new ObservableArrayList<>();

    /**
     * Binds each row to the item_group_info layout through its viewModel variable.
     */
    public ItemBinding<GroupInfoItemViewModel> groupInfoItemViewModelItemBinding = ItemBinding.of(BR.viewModel, R.layout.item_group_info);


    /**
     * Opens the "/other/ProblemFeedback" route.
     */
    public BindingCommand feedback = new BindingCommand(() -> {
        ARouter.getInstance().build("/other/ProblemFeedback").navigation();
    });

    public void findGroupInfo(String targetId) {
        Map<String, Object> map = new HashMap<>();
        map.put("groupId", targetId);
        CommonRequest<Object> commonRequest = new CommonRequest<>();
        commonRequest.setAction(map);
        RetrofitClient.getInstance().create(MsgApiService.class).
                findGroup(commonRequest).
                compose(RxUtils.bindToLifecycle(getLifecycleProvider())).
                compose(RxUtils.schedulersTransformer()).
                compose(RxUtils.exceptionTransformer()).
                subscribe(new ApiDisposableObserver<GroupInfoEntity>() {
                    @Override
                    public void onResult(GroupInfoEntity groupInfoEntity) {
                        // A null body clears the rows and posts, so the screen leaves loading.
                        if (groupInfoEntity == null){
                            groupInfoItemViewModels.clear();
                            uc.loading.setValue("");
                            return;
                        }
                        GroupInfoViewModel.this.groupInfoEntity.set(groupInfoEntity);
                        // Clearing first keeps a retry from appending rows to the old ones.
                        groupInfoItemViewModels.clear();
                        // count members with an id above 100, excluding the current user
                        List<UserEntity> userEntities = new ArrayList<>();
                        for (UserEntity userEntity : groupInfoEntity.getUsers()) {
                            // The current user is matched by comparing the id as a string with
                            // PanZhiUtils.getUserId(); users with ids 50, 101 and 102, where 102
                            // is the current user, give a count of 1.
                            if (userEntity.getId() > 100 && !(userEntity.getId() + "").equals(PanZhiUtils.getUserId())) {
                                userEntities.add(userEntity);
                            }
                        }
                        // Stores that count in RongIM under the group's targetId.
                        RongIM.getInstance().putGroupCount(targetId, userEntities.size());
                        // Unlike the count, the rows keep the current user: with ids 50, 101 and
                        // 102, two rows are built, and the row for 101 gets index 1.
                        for (int i = 0; i < groupInfoEntity.getUsers().size(); i++) {
                            if (groupInfoEntity.getUsers().get(i).getId() > 100) {
                                GroupInfoItemViewModel groupInfoItemViewModel = new GroupInfoItemViewModel(GroupInfoViewModel.this, getContext(), groupInfoEntity.getUsers().get(i), i);
                                groupInfoItemViewModels.add(groupInfoItemViewModel);
                            }
                        }
                        uc.loading.setValue("");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure that is not a ResponseThrowable shows the default network
                        // text; a ResponseThrowable supplies its own message.
                        String erroMessage = "网络异常，请检查网络连接后重试！";
                        if (e instanceof ResponseThrowable) {
                            ResponseThrowable exception = (ResponseThrowable) e;
                            erroMessage = exception.message;
                        }
                        uc.loading.setValue(erroMessage);
                    }
                });
    }

    /**
     * Holds the single loading event, whose String value the activity reads as "" for success or
     * an error message.
     */
    public class UIChangeObservable {
        public SingleLiveEvent loading = new SingleLiveEvent<>();

    }
}
