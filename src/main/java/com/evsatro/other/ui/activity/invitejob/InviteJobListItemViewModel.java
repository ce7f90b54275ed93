/*
 * Wraps one JobListEntity for a list row and precomputes its display text. Salary reads "10k-20k"
 * from min 10 and max 20, plus " .13薪" when salaryNum is 13 and nothing when it is 0. Experience
 * reads "1-3年" from work years 1 and 3.
 */
package com.evsatro.other.ui.activity.invitejob;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.evsatro.core.base.ItemViewModel;
import com.evsatro.other.enity.JobListEntity;

public class InviteJobListItemViewModel extends ItemViewModel<InviteJobListViewModel> {
    //职位
    public ObservableField<JobListEntity> enity = new ObservableField<>();
    //工资
    public ObservableField<String> salaryRange = new ObservableField<>();
    //工作经验
    public ObservableField<String> expRange = new ObservableField<>();

    public InviteJobListItemViewModel(@NonNull InviteJobListViewModel viewModel, JobListEntity res) {
        super(viewModel);
        //职位
        enity.set(res);
        //工资
        salaryRange.set(res.getMinSalary() + "k-" + res.getMaxSalary() + "k"+(res.getSalaryNum() ==0 ? "" :" ." + res.getSalaryNum() + "薪"));
        //工作经验
        expRange.set(res.getMinWorkYear() + "-" + res.getMaxWorkYear() + "年");
    }
}
