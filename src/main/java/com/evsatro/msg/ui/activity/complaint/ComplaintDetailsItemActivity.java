/*
 * Read-only view of one record of a complaint. ARouter supplies the complaint and a record index,
 * and initUi fills the form fields from that record and then shows its pictures in a three-column
 * grid of up to nine. Tapping a picture opens a preview over the whole URL list, and removal does
 * nothing. If the complaint, its record list, the index or the record is missing, the fields are
 * left untouched and the grid starts empty.
 */
package com.evsatro.msg.ui.activity.complaint;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.base.utils.PreviewImageUtils;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.msg.R;
import com.evsatro.msg.databinding.ActivityComplaintDetailsItemBinding;
import com.evsatro.msg.entity.ComplaintDetailsEntity;
import com.evsatro.msg.entity.ComplaintRecordEntity;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;
import com.evsatro.res.glide.SudoKuAdapter;

import java.util.ArrayList;

/**
 * 查看单条投诉记录。
 */
public class ComplaintDetailsItemActivity extends BaseActivity<ActivityComplaintDetailsItemBinding, BaseViewModel> implements SudoKuAdapter.OnPicItemClickListener {

    public ComplaintDetailsEntity complaintDetailsEntity;

    /**
     * -1 marks that no index was given; it fails the bounds check, so nothing is filled.
     */
    public int recordIndex = -1;

    private SudoKuAdapter imageAdapter;
    /**
     * The same list instance is passed to the adapter constructor and is refilled by
     * fillFromRecordIfPresent.
     */
    private final ArrayList<String> imageUrls = new ArrayList<>();

    @Override
    public void initParam() {
        ARouter.getInstance().inject(this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_complaint_details_item;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void initUi() {
        binding.complaintCsBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }

            @Override
            public void onRightClick(TitleBar titleBar) {
            }
        });
        // This runs before the adapter exists, so its adapter update is skipped; the already
        // filled imageUrls reach the grid through the constructor below.
        fillFromRecordIfPresent();
        binding.complaintCsRv.setLayoutManager(new GridLayoutManager(mContext, 3));
        imageAdapter = new SudoKuAdapter(imageUrls, mContext, 9);
        imageAdapter.setOnPicItemClickListener(this);
        binding.complaintCsRv.setAdapter(imageAdapter);
    }

    private void fillFromRecordIfPresent() {
        if (complaintDetailsEntity == null || complaintDetailsEntity.getRecordList() == null) {
            return;
        }
        // Rejects any index outside the list, for example the default -1, or 3 for a two-record
        // list.
        if (recordIndex < 0 || recordIndex >= complaintDetailsEntity.getRecordList().size()) {
            return;
        }
        ComplaintRecordEntity recordEntity = complaintDetailsEntity.getRecordList().get(recordIndex);
        if (recordEntity == null) {
            return;
        }
        if (!StringUtils.isEmpty(complaintDetailsEntity.getImNickName())) {
            binding.complaintCsName.setText(complaintDetailsEntity.getImNickName());
        }
        // The chat link appears only when the record has at least one chat message. Tapping it
        // reopens chat selection in details mode with this complaint's id and this record's id.
        if (recordEntity.getChatHistorySize() != null && recordEntity.getChatHistorySize() > 0) {
            binding.complaintCsChat.setText("已选择" + recordEntity.getChatHistorySize() + "条聊天记录");
            binding.complaintCsChat.setOnClickListener(v -> ARouter.getInstance().build("/msg/ComplaintSelectChat")
                    .withBoolean("isFromComplaintDetails", true)
                    .withString("complaintDetailsId", complaintDetailsEntity.getId())
                    .withLong("recordId", recordEntity.getId())
                    .navigation());
        }
        if (!StringUtils.isEmpty(complaintDetailsEntity.getReasonText())) {
            binding.tvComplaintReason.setText(complaintDetailsEntity.getReasonText());
        }
        // Only "BUY" and "SELL" set a scene label; other values leave the text unchanged.
        if (!StringUtils.isEmpty(recordEntity.getScenes())) {
            if (recordEntity.getScenes().equals("BUY")) {
                binding.tvComplaintScenes.setText("我在买号");
            } else if (recordEntity.getScenes().equals("SELL")) {
                binding.tvComplaintScenes.setText("我在卖号");
            }
        }
        // The counter shows the description length against 300; a 42-character description gives
        // "42/300", and an empty one gives "0/300".
        if (!StringUtils.isEmpty(recordEntity.getDescription())) {
            binding.etDescription.setText(recordEntity.getDescription());
            binding.tvDescCount.setText(recordEntity.getDescription().length() + "/300");
        } else {
            binding.etDescription.setText("");
            binding.tvDescCount.setText("0/300");
        }
        imageUrls.clear();
        if (!StringUtils.isEmpty(recordEntity.getMaterialPic())) {
            // Splits the URLs on commas, trims each one and drops empty pieces; "a.jpg, b.jpg"
            // becomes a.jpg and b.jpg, and the counter then shows "2/9".
            String[] picUrls = recordEntity.getMaterialPic().split(",");
            for (String url : picUrls) {
                if (!StringUtils.isEmpty(url)) {
                    imageUrls.add(url.trim());
                }
            }
        }
        binding.tvImageCount.setText(imageUrls.size() + "/9");
        // Runs only when the adapter already exists; the adapter then receives the list and its
        // remove icons are hidden.
        if (imageAdapter != null) {
            imageAdapter.setPhotoList(imageUrls);
            imageAdapter.setRemoveIconVisibility(false);
        }
    }

    @Override
    public void onRemoveItem(int position) {
    }

    @Override
    public void onClickItem(int position, View sharedView) {
        // Positions past the URL list are ignored; any other position previews that image, with
        // the whole list passed alongside.
        if (position < imageUrls.size()) {
            PreviewImageUtils.previewImage(mActivity, sharedView, position, imageUrls);
        }
    }
}
