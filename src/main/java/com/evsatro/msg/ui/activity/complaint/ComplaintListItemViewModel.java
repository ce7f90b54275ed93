/*
 * Wraps one complaint for a list row. The constructor maps its status code to a label, a badge
 * drawable, a text colour and the cancel-button visibility, and two commands handle revoking and
 * opening details. Revoking confirms in a dialog, calls complaintCancel with the entity's id, then
 * asks the parent ComplaintListViewModel to reload the list, which rebuilds every row. The parent
 * supplies the context for resources and dialogs and the lifecycle provider for the request.
 */
package com.evsatro.msg.ui.activity.complaint;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.core.base.ItemViewModel;
import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.msg.R;
import com.evsatro.msg.base.MsgApiService;
import com.evsatro.msg.entity.ComplaintDetailsEntity;
import com.evsatro.res.dialog.DoubleButtonDialogBuilder;

public class ComplaintListItemViewModel extends ItemViewModel<ComplaintListViewModel> {
    public ObservableField<ComplaintDetailsEntity> entity = new ObservableField<>();
    public ObservableField<String> statusName = new ObservableField<>();
    public ObservableField<Drawable> statusBg = new ObservableField<>();
    public ObservableField<Integer> statusColor = new ObservableField<>();
    /**
     * Holds a View visibility constant and stays null for an unrecognised status.
     */
    public ObservableField<Integer> cancelBtn = new ObservableField<>();

    public ComplaintListItemViewModel(ComplaintListViewModel viewModel, ComplaintDetailsEntity entity) {
        super(viewModel);
        this.entity.set(entity);
        int cancelBtnVisible = View.VISIBLE;
        // Codes "1" and "2" keep the cancel button visible, while "3" and "4" hide it. For
        // example, status "3" gets complaint_label_3, color999999 and View.GONE.
        switch (entity.getStatus()) {
            case "1":
                this.statusName.set("已受理");
                this.statusBg.set(ContextCompat.getDrawable(viewModel.getContext(), R.drawable.complaint_label_1));
                this.statusColor.set(ContextCompat.getColor(viewModel.getContext(), R.color.colorA46027));

                cancelBtnVisible = View.VISIBLE;
                break;

            case "2":
                this.statusName.set("处理中");
                this.statusBg.set(ContextCompat.getDrawable(viewModel.getContext(), R.drawable.complaint_label_2));
                this.statusColor.set(ContextCompat.getColor(viewModel.getContext(), R.color.color0082FF));

                cancelBtnVisible = View.VISIBLE;
                break;

            case "3":
                this.statusName.set("受理完成");
                this.statusBg.set(ContextCompat.getDrawable(viewModel.getContext(), R.drawable.complaint_label_3));
                this.statusColor.set(ContextCompat.getColor(viewModel.getContext(), R.color.color999999));

                cancelBtnVisible = View.GONE;
                break;

            case "4":
                this.statusName.set("已撤销");
                this.statusBg.set(ContextCompat.getDrawable(viewModel.getContext(), R.drawable.complaint_label_4));
                this.statusColor.set(ContextCompat.getColor(viewModel.getContext(), R.color.colorE60F0F));

                cancelBtnVisible = View.GONE;
                break;

            default:
                // unknown status: leave the cancel button state unset
                return;
        }
        // Reached only for the four known codes, so an unknown code also leaves statusName,
        // statusBg and statusColor null.
        this.cancelBtn.set(cancelBtnVisible);
    }

    //http request repeal
    private void repealComplaint() {
        // Success reloads the whole list through the parent, whose onResult also stops the loading
        // indicator shown when the dialog was confirmed.
        RetrofitClient.getInstance().create(MsgApiService.class).complaintCancel(entity.get().getId())
                  .compose(RxUtils.bindToLifecycle(viewModel.getLifecycleProvider()))
                  .compose(RxUtils.schedulersTransformer())
                  .compose(RxUtils.exceptionTransformer())
                  .subscribe(new ApiDisposableObserver() {
                      @Override
                      public void onResult(Object o) {
                          viewModel.complaintList();
                          Toaster.show("投诉已撤销");
                      }
                  });
    }

    //binding command
    public BindingCommand repeal = new BindingCommand(() -> {
        new DoubleButtonDialogBuilder(viewModel.getContext())
                .title("确认撤销投诉？")
                .sureText("撤销")
                .setSureOnClickListener(v -> {
                    Loading.showLoading(viewModel.getContext());
                    repealComplaint();
                })
                .cancelText("不撤销")
                .build().show();
    });

    public BindingCommand details = new BindingCommand(() -> {
        // Opens the details route and passes this row's id under the complainId key.
        ARouter.getInstance().build("/msg/ComplaintDetails")
                .withString("complainId", entity.get().getId())
                .navigation();
    });

}
