/*
 * Lists job postings, with each row showing the name, address, education, a work-years range and a
 * salary line built from the entity's numbers. Tapping a row opens the /other/JobSearchDetail
 * route through ARouter and passes the job's id as an int extra. The adapter keeps the list
 * reference it was given, and setData only triggers a full redraw, so changes must be made to that
 * same list before calling it.
 */
package com.evsatro.other.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.other.R;
import com.evsatro.other.enity.JobListEntity;

import java.util.List;

public class JobListAdapter extends RecyclerView.Adapter<JobListAdapter.ViewHolder>
{
    /**
     * May be null, in which case getItemCount reports zero rows and binding does nothing.
     */
    private List<JobListEntity> jobList;
    private Context context;
    private OnItemAdapterListener listener;


    public JobListAdapter(List<JobListEntity> jobListEntities, Context context)
    {
        this.jobList = jobListEntities;
        this.context = context;
    }

    /**
     * Takes no data; it redraws from the list passed to the constructor, which the caller is
     * expected to have changed in place.
     */
    public void setData()
    {
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public JobListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int pos)
    {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_job_list, viewGroup, false);
        return new JobListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull JobListAdapter.ViewHolder viewHolder, int position)
    {
        if (jobList != null)
        {
            JobListEntity jobEntity = jobList.get(position);
            // Min and max each get a "k" suffix, and the count part is added only when
            // getSalaryNum is not 0; for example, 10, 20 and 13 give "10k-20k .13薪", while 10, 20
            // and 0 give "10k-20k".
            String jobSalaryRange = jobEntity.getMinSalary() + "k" + "-" + jobEntity.getMaxSalary() + "k" + (jobEntity.getSalaryNum() == 0 ? "" : " ." + jobEntity.getSalaryNum() + "薪");
            // For example, 1 and 3 give "1-3年".
            String jobExpRange = jobEntity.getMinWorkYear() + "-" + jobEntity.getMaxWorkYear() + "年";
            viewHolder.jobAddress.setText(jobEntity.getAddress());
            viewHolder.jobName.setText(jobEntity.getName());
            viewHolder.jobExpRange.setText(jobExpRange);
            viewHolder.jobSalaryRange.setText(jobSalaryRange);
            viewHolder.jobEducation.setText(jobEntity.getEducation());

            // The entity is captured at bind time, so a tap opens the detail for the row as it was
            // last bound.
            viewHolder.linearLayout.setOnClickListener(view ->
            {
                ARouter.getInstance()
                        .build("/other/JobSearchDetail")
                        .withInt("id", jobEntity.getId())
                        .navigation();
            });
        }
    }

    @Override
    public int getItemViewType(int position)
    {
        return position;
    }

    @Override
    public int getItemCount()
    {
        return jobList == null ? 0 : jobList.size();
    }

    public void setListener(JobListAdapter.OnItemAdapterListener listener)
    {
        this.listener = listener;
    }

    class ViewHolder extends RecyclerView.ViewHolder
    {
        private TextView jobAddress;
        private TextView jobEducation;
        private TextView jobExpRange;
        private TextView jobSalaryRange;
        private TextView jobName;

        private LinearLayout linearLayout;

        public ViewHolder(@NonNull View itemView)
        {
            super(itemView);
            jobAddress = itemView.findViewById(R.id.jobAddress);
            jobEducation = itemView.findViewById(R.id.jobEducation);
            jobExpRange = itemView.findViewById(R.id.jobExpRange);
            jobSalaryRange = itemView.findViewById(R.id.jobSalaryRange);
            jobName = itemView.findViewById(R.id.jobName);
            linearLayout=itemView.findViewById(R.id.linear);
        }
    }

    public interface OnItemAdapterListener
    {
        void clickItem(int position);
    }
}
