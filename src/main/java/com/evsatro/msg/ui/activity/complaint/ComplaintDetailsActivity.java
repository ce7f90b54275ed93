/*
 * Shows one complaint. initData passes the routed complainId to the view model and asks it to load
 * details, and every emission of the view model's loading event then redraws the screen from
 * complaintDetailsEntity. The status code "1" to "4" picks the status label and whether the bottom
 * bar shows, and for finished complaints it sets the evaluation button. Records go to a nested
 * adapter that renders each one as a timeline row, repeats the complaint-level fields on every row
 * and opens the single-record screen on tap. The evaluation dialog reloads the details when it
 * completes, which runs the same redraw again.
 */
package com.evsatro.msg.ui.activity.complaint;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.msg.BR;
import com.evsatro.msg.R;
import com.evsatro.msg.databinding.ActivityComplaintDetailsBinding;
import com.evsatro.msg.entity.ComplaintDetailsEntity;
import com.evsatro.msg.entity.ComplaintRecordEntity;
import com.evsatro.msg.ui.dialog.ServiceAssessDialog;
import com.evsatro.msg.ui.dialog.ServiceAssessResultDialog;

import java.util.ArrayList;
import java.util.List;

public class ComplaintDetailsActivity extends BaseActivity<ActivityComplaintDetailsBinding, ComplaintDetailsViewModel> {
    /**
     * ARouter fills this from the "complainId" extra in initParam, and initData then copies it to
     * the view model.
     */
    public String complainId;

    /**
     * Created once in initUi and refilled by setUi; it is null before initUi, which setUi checks
     * for.
     */
    private ComplaintDetailsRecordListAdapter recordListAdapter;
    /**
     * Both dialogs are created on first use and then reused, so later opens only update their
     * data.
     */
    private ServiceAssessDialog serviceAssessDialog;
    private ServiceAssessResultDialog serviceAssessResultDialog;

    @Override
    public void initParam() {
        ARouter.getInstance().inject(this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_complaint_details;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi() {
        viewModel.setContext(mContext);
        binding.complaintDetailsBar.setOnClickListener(v -> finish());
        binding.complaintDetailsRecordList.setLayoutManager(new LinearLayoutManager(mContext));
        binding.complaintDetailsRecordList.addItemDecoration(new RecyclerView.ItemDecoration() {
            // Converts ten density-independent pixels to pixels once; for example, density 3.0
            // gives 30 px added below every item.
            final int spacePx = (int) (mContext.getResources().getDisplayMetrics().density * 10f);
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Views without an adapter position, such as views being animated out, get no
                // offset.
                if (parent.getChildAdapterPosition(view) == RecyclerView.NO_POSITION) {
                    return;
                }
                outRect.bottom = spacePx;
            }
        });
        // The adapter starts empty, and rows appear only after setUi calls submit.
        recordListAdapter = new ComplaintDetailsRecordListAdapter(viewModel);
        binding.complaintDetailsRecordList.setAdapter(recordListAdapter);
    }

    @Override
    public void initData() {
        // The id is stored first and then the load starts; the result reaches the screen through
        // the loading observer, not through a return value.
        viewModel.complainId.set(complainId);
        viewModel.complaintDetails();
    }

    @Override
    public void initViewObservable() {
        // The Boolean is ignored, so every loading emission triggers a full redraw, and setUi
        // returns early while no details have arrived.
        viewModel.uc.loading.observe(this, aBoolean -> setUi());
    }

    private void setUi() {
        ComplaintDetailsEntity detailsEntity = viewModel.complaintDetailsEntity.get();
        if (detailsEntity == null) {
            return;
        }
        // A null record list is treated as empty, which hides the list and clears the adapter.
        List<ComplaintRecordEntity> records = detailsEntity.getRecordList();
        if (records == null) {
            records = new ArrayList<>();
        }
        binding.complaintDetailsRecordList.setVisibility(records.isEmpty() ? View.GONE : View.VISIBLE);
        if (recordListAdapter != null) {
            recordListAdapter.submit(detailsEntity, records);
        }
        // The status drives only the header and bottom area here, and the adapter reads the same
        // code again for each row. Unknown codes leave these views as they were.
        String status = detailsEntity.getStatus();
        switch (status) {
            case "1" -> {
                binding.complaintDetailsStatusName.setText("已受理");
                binding.complaintDetailsBottomLayout.setVisibility(View.VISIBLE);
            }
            case "2" -> {
                binding.complaintDetailsStatusName.setText("处理中");
                binding.complaintDetailsBottomLayout.setVisibility(View.VISIBLE);
            }
            // For a finished complaint, a null evaluation score hides the evaluate button
            // (INVISIBLE keeps its space), score 0 means not yet rated, and any other score means
            // rated.
            case "3" -> {
                binding.complaintDetailsStatusName.setText("受理完成");
                binding.complaintDetailsBottomLayout.setVisibility(View.GONE);
                if (detailsEntity.getEvaluateScore() != null) {
                    binding.tvGoToAssess.setVisibility(View.VISIBLE);
                    // The listener is replaced on each redraw and captures that redraw's entity,
                    // so a tap uses the most recently loaded score.
                    binding.tvGoToAssess.setOnClickListener(v -> {
                        if (detailsEntity.getEvaluateScore() == 0) {
                            showServiceAssessDialog(detailsEntity);
                        } else {
                            showServiceAssessResultDialog(detailsEntity);
                        }
                    });
                    // An unrated finished complaint opens the evaluation dialog automatically, and
                    // does so again on every redraw while the score stays 0. After rating, the
                    // reload switches the label to the view-evaluation text.
                    if (detailsEntity.getEvaluateScore() == 0) {
                        binding.tvGoToAssess.setText("去评价");
                        showServiceAssessDialog(detailsEntity);
                    } else {
                        binding.tvGoToAssess.setText("查看评价");
                    }
                } else {
                    binding.tvGoToAssess.setVisibility(View.INVISIBLE);
                }
            }
            // For a withdrawn complaint the bottom bar is hidden and the evaluate button is left
            // untouched.
            case "4" -> {
                binding.complaintDetailsStatusName.setText("已撤销");
                binding.complaintDetailsBottomLayout.setVisibility(View.GONE);
            }
            default -> {
            }
        }
    }

    /**
     * Points the dialog at this complaint's id. On completion the dialog reloads the details, so
     * the loading observer runs setUi again and sees the new score.
     */
    private void showServiceAssessDialog(ComplaintDetailsEntity detailsEntity) {
        if (detailsEntity == null) {
            return;
        }
        if (serviceAssessDialog == null) {
            serviceAssessDialog = new ServiceAssessDialog(mContext);
        }
        serviceAssessDialog.setId(detailsEntity.getId());
        serviceAssessDialog.setListener(() -> viewModel.complaintDetails());
        serviceAssessDialog.show();
    }

    /**
     * Passes the whole entity to the result dialog, which is opened for finished complaints with a
     * nonzero score.
     */
    private void showServiceAssessResultDialog(ComplaintDetailsEntity detailsEntity) {
        if (detailsEntity == null) {
            return;
        }
        if (serviceAssessResultDialog == null) {
            serviceAssessResultDialog = new ServiceAssessResultDialog(mContext);
        }
        serviceAssessResultDialog.setData(detailsEntity);
        serviceAssessResultDialog.show();
    }

    /**
     * Renders one timeline row per complaint record. Only the commit time comes from the record.
     * The name, reason, complaint number, other timestamps and section visibility all come from
     * the shared complaint, so rows differ mainly in commit time and in the position passed on
     * tap.
     */
    private static final class ComplaintDetailsRecordListAdapter
            extends RecyclerView.Adapter<ComplaintDetailsRecordListAdapter.ViewHolder> {

        /**
         * The adapter's own list of records; submit replaces its contents instead of keeping the
         * caller's list.
         */
        private final List<ComplaintRecordEntity> data = new ArrayList<>();
        /**
         * The complaint the rows belong to; binding does nothing while it is null.
         */
        private ComplaintDetailsEntity details;
        private ComplaintDetailsViewModel viewModel;
        /**
         * Apology text placed in the handling section when the complaint reason is the slow
         * customer-service response reason.
         */
        private String handSlowText = "尊敬的用户您好，非常抱歉让您久等了，您反馈的客服响应速度问题我们平台高度重视，正在加急为您催促客服及时回复，感谢您的支持与理解。";

        ComplaintDetailsRecordListAdapter(ComplaintDetailsViewModel viewModel) {
            this.viewModel = viewModel;
        }

        /**
         * Replaces all data at once and redraws every row, with no diffing, so row content depends
         * entirely on rebinding.
         */
        void submit(ComplaintDetailsEntity detailsEntity, List<ComplaintRecordEntity> records) {
            this.details = detailsEntity;
            data.clear();
            if (records != null) {
                data.addAll(records);
            }
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_complaint_details_record_full, parent, false);
            return new ViewHolder(root);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Read into a local so the click lambda captures the complaint as it was at bind time,
            // not the value from a later submit.
            ComplaintDetailsEntity detailsEntity = details;
            if (detailsEntity == null) {
                return;
            }
            // A tap opens the single-record screen with the whole complaint and this row's
            // bind-time position as recordIndex. Because data mirrors getRecordList in the same
            // order, that index selects the same record there.
            holder.commitLayout.setOnClickListener(v -> ARouter.getInstance().build("/msg/ComplaintDetailsItem")
                    .withSerializable("complaintDetailsEntity", detailsEntity)
                    .withInt("recordIndex", position)
                    .navigation());
            holder.csName.setText(detailsEntity.getImNickName());
            holder.type.setText(detailsEntity.getReasonText());
            holder.orderNo.setText(detailsEntity.getComplainNo());

            // The record's time takes priority. A record with createTime set shows that time, and
            // the complaint's commitTime is used only when the record or its time is missing.
            ComplaintRecordEntity recordEntity = data.get(position);
            if (recordEntity != null && !StringUtils.isEmpty(recordEntity.getCreateTime())) {
                holder.commitTime.setText(recordEntity.getCreateTime());
            }

            String status = detailsEntity.getStatus();
            String commitTime = detailsEntity.getCommitTime();
            if (!StringUtils.isEmpty(commitTime) && (recordEntity == null || StringUtils.isEmpty(recordEntity.getCreateTime()))) {
                holder.commitTime.setText(commitTime);
            }
            // Handling, finish and cancel times are written only when non-empty; the status switch
            // below decides whether their sections are visible.
            String dealTime = detailsEntity.getDealTime();
            if (!StringUtils.isEmpty(dealTime)) {
                holder.handTime.setText(dealTime);
            }
            String finishTime = detailsEntity.getFinishTime();
            if (!StringUtils.isEmpty(finishTime)) {
                holder.accomplishTime.setText(finishTime);
            }
            String cancelTime = detailsEntity.getCancelTime();
            if (!StringUtils.isEmpty(cancelTime)) {
                holder.cancelTime.setText(cancelTime);
            }
            // The result text is the only section shown or hidden by its content rather than by
            // status.
            String dealResult = detailsEntity.getDealResult();
            if (!StringUtils.isEmpty(dealResult)) {
                holder.accomplishMessage.setText(dealResult);
                holder.accomplishMessage.setVisibility(View.VISIBLE);
            } else {
                holder.accomplishMessage.setVisibility(View.GONE);
            }

            switch (status) {
                // For an accepted complaint, commitView and the handling, finish and cancel
                // sections are all hidden.
                case "1" -> {
                    holder.commitView.setVisibility(View.GONE);
                    holder.handLayout.setVisibility(View.GONE);
                    holder.accomplishLayout.setVisibility(View.GONE);
                    holder.cancelLayout.setVisibility(View.GONE);
                }
                // For a complaint in progress, the commit and handling sections are shown, but
                // handView is hidden; status 3 and a handled status 4 show it.
                case "2" -> {
                    holder.commitView.setVisibility(View.VISIBLE);
                    holder.handLayout.setVisibility(View.VISIBLE);
                    holder.handView.setVisibility(View.GONE);
                    holder.accomplishLayout.setVisibility(View.GONE);
                    holder.cancelLayout.setVisibility(View.GONE);
                    if ("客服响应速度慢".equals(detailsEntity.getReasonText())) {
                        holder.handContentText.setText(handSlowText);
                    }
                }
                // For a finished complaint, the commit, handling (with handView) and finish
                // sections are shown and cancel is hidden.
                case "3" -> {
                    holder.commitView.setVisibility(View.VISIBLE);
                    holder.handLayout.setVisibility(View.VISIBLE);
                    holder.handView.setVisibility(View.VISIBLE);
                    holder.accomplishLayout.setVisibility(View.VISIBLE);
                    holder.cancelLayout.setVisibility(View.GONE);
                    if ("客服响应速度慢".equals(detailsEntity.getReasonText())) {
                        holder.handContentText.setText(handSlowText);
                    }
                }
                // For a withdrawn complaint, the handling section appears only if a dealTime
                // exists, for example when it was withdrawn after handling began. Finish is hidden
                // and cancel is shown.
                case "4" -> {
                    holder.commitView.setVisibility(View.VISIBLE);
                    if (StringUtils.isEmpty(dealTime)) {
                        holder.handLayout.setVisibility(View.GONE);
                    } else {
                        holder.handLayout.setVisibility(View.VISIBLE);
                        holder.handView.setVisibility(View.VISIBLE);
                        if ("客服响应速度慢".equals(detailsEntity.getReasonText())) {
                            holder.handContentText.setText(handSlowText);
                        }
                    }
                    holder.accomplishLayout.setVisibility(View.GONE);
                    holder.cancelLayout.setVisibility(View.VISIBLE);
                }
                default -> {
                }
            }
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        /**
         * Looks up the row's sub-views once when the holder is created, so binding does no
         * lookups.
         */
        static final class ViewHolder extends RecyclerView.ViewHolder {
            final View commitView;
            final View commitLayout;
            final TextView commitTime;
            final TextView csName;
            final TextView type;
            final TextView orderNo;
            final View handView;
            final TextView handTime;
            final TextView handContentText;
            final View handLayout;
            final TextView accomplishTime;
            final TextView accomplishMessage;
            final View accomplishLayout;
            final TextView cancelTime;
            final View cancelLayout;

            ViewHolder(@NonNull View itemView) {
                super(itemView);
                commitView = itemView.findViewById(R.id.complaint_details_commit_view);
                commitLayout = itemView.findViewById(R.id.complaint_details_commit_layout);
                commitTime = itemView.findViewById(R.id.complaint_details_commit_time);
                csName = itemView.findViewById(R.id.complaint_details_cs_name);
                type = itemView.findViewById(R.id.complaint_details_type);
                orderNo = itemView.findViewById(R.id.complaint_details_order_no);
                handView = itemView.findViewById(R.id.complaint_details_hand_view);
                handTime = itemView.findViewById(R.id.complaint_details_hand_time);
                handContentText = itemView.findViewById(R.id.complaint_details_hand_content_text);
                handLayout = itemView.findViewById(R.id.complaint_details_hand_layout);
                accomplishTime = itemView.findViewById(R.id.complaint_details_accomplish_time);
                accomplishMessage = itemView.findViewById(R.id.complaint_details_accomplish_message);
                accomplishLayout = itemView.findViewById(R.id.complaint_details_accomplish_layout);
                cancelTime = itemView.findViewById(R.id.complaint_details_cancel_time);
                cancelLayout = itemView.findViewById(R.id.complaint_details_cancel_layout);
            }
        }
    }
}
