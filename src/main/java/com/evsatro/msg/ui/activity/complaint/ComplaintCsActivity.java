/*
 * Screen for filing a complaint from a chat. It collects a target user, chat records, a complaint
 * scene and up to 9 images. The chat type string becomes a ConversationType, which decides whether
 * the target is fixed or pickable. Target and record selection run in routed activities. Both use
 * request code 10000 and return through result codes 20000 and 20001. The view model holds every
 * selection, and setUi redraws the labels from it. Images go through a permission flow and a
 * picker, and the grid adapter's callbacks add, remove and preview them.
 */
package com.evsatro.msg.ui.activity.complaint;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONArray;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.base.utils.OutLinkUtils;
import com.evsatro.base.utils.PreviewImageUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.msg.BR;
import com.evsatro.msg.R;
import com.evsatro.msg.databinding.ActivityComplaintCsBinding;
import com.evsatro.msg.ui.dialog.ComplaintScenarioDialog;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;
import com.evsatro.res.dialog.DoubleButtonDialogBuilder;
import com.evsatro.res.glide.GlideEngine;
import com.evsatro.res.glide.PanziCompressFileEngine;
import com.evsatro.res.glide.SudoKuAdapter;
import com.evsatro.res.uitls.PermissionHelper;
import com.evsatro.res.uitls.PermissionUtils;
import com.evsatro.res.uitls.RxPermissionsHelper;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.rong.imlib.model.Conversation.ConversationType;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class ComplaintCsActivity
        extends BaseActivity<ActivityComplaintCsBinding, ComplaintCsViewModel> implements SudoKuAdapter.OnPicItemClickListener {
    /**
     * In a private chat the first entry becomes the preselected target. In a group chat the list
     * is handed to the target picker.
     */
    @Autowired(name = "user")
    public ArrayList<UserInfo> users;
    /**
     * Used as the record source only in group chats, where it identifies the group conversation.
     */
    @Autowired
    public String targetId;
    /**
     * Stays null when chatType is empty. Every null check below treats that like a group chat,
     * except the private-only branches.
     */
    private ConversationType conversationType;
    @Autowired
    public String chatType;// 会话类型
    private SudoKuAdapter imageAdapter;


    @Override
    public void initParam() {
        // Fills users, targetId and chatType from the intent through the generated injector.
        // Everything that reads those fields depends on this having run.
        ARouter.getInstance().inject(this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_complaint_cs;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi() {
        viewModel.setActivity(mActivity);
        viewModel.setContext(mContext);
        if (!StringUtils.isEmpty(chatType)) {
            // Upper-cases before valueOf, so "private" maps to PRIVATE. A name with no matching
            // constant makes valueOf throw IllegalArgumentException.
            conversationType = ConversationType.valueOf(chatType.toUpperCase(Locale.US));
        }
        binding.complaintCsBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }

            @Override
            public void onRightClick(TitleBar titleBar) {
                // The right bar button opens the list of past complaints.
                ARouter.getInstance()
                        .build("/msg/ComplaintList")
                        .navigation();
            }
        });
        // A private chat hides the "no current" option and preselects the first user. With a null
        // or empty list, selectUser keeps its earlier value.
        if (conversationType != null && conversationType == ConversationType.PRIVATE) {// 私聊时不可选会话进行状态
            binding.complaintCsNoCurrent.setVisibility(View.GONE);
            if (users!=null && users.size()>0){
                viewModel.selectUser=users.get(0);
            }
        } else {
            binding.complaintCsNoCurrent.setVisibility(View.VISIBLE);
        }

        // In a private chat the target cannot change, so the name field loses its arrow and is
        // disabled. Any other type, including null, shows the arrow and enables it.
        if (conversationType == ConversationType.PRIVATE) {
            binding.complaintCsName.setCompoundDrawables(null, null, null, null);
            binding.complaintCsName.setEnabled(false);
        } else {
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_list_more_gray);
            // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set
            // to its minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            binding.complaintCsName.setCompoundDrawables(null, null, drawable, null);
            binding.complaintCsName.setEnabled(true);
        }
        // Runs after the preselection above so that the name label already shows the preselected
        // user.
        setUi();
        binding.complaintCsRv.setLayoutManager(new GridLayoutManager(mContext, 3));
        // Three-column grid. The adapter is given the view model's image list and a cap of 9.
        imageAdapter = new SudoKuAdapter(viewModel.getImages(), mContext, 9);
        imageAdapter.setOnPicItemClickListener(this);
        binding.complaintCsRv.setAdapter(imageAdapter);

    }

    /**
     * Each label falls back to "请选择" when its selection is missing. For example, 4 chosen messages
     * show "已选择4条聊天记录".
     */
    private void setUi() {
        if (viewModel.selectUser != null) {
            binding.complaintCsName.setText(viewModel.selectUser.getName());
        } else {
            binding.complaintCsName.setText("请选择");
        }
        if (viewModel.messages != null && viewModel.messages.size() != 0) {
            binding.complaintCsChat.setText("已选择" + viewModel.messages.size() + "条聊天记录");
        } else {
            binding.complaintCsChat.setText("请选择");
        }
        if (viewModel.complaintScene != null) {
            binding.tvComplaint.setText(viewModel.complaintScene.get());
        } else {
            binding.tvComplaint.setText("请选择");
        }
    }

    @Override
    public void initData() {
        // Loads complaint types through the view model.
        viewModel.getComplaintType();
    }

    @Override
    public void initViewObservable() {
        // Opens the target picker with the current user id, or "" if none. The user list is passed
        // only in group chats. A pick returns result code 20000.
        viewModel.uc.selectCs.observe(this, o -> {
            ARouter.getInstance().build("/msg/ComplaintSelectCs")
                    .withString("selectUserId", viewModel.selectUser == null ? ""
                            : viewModel.selectUser.getUserId())
                    .withParcelableArrayList("user",conversationType== ConversationType.GROUP?users:null)
                    .navigation(this, 10000);
        });

        viewModel.uc.selectMessage.observe(this, o -> {
            // Records are per target, so a target must be chosen first.
            if (viewModel.selectUser == null) {
                Toaster.show("请先选择投诉对象");
                return;
            }
            String tId;
            String complaintCsType;
            // A group chat takes records from the group id. Any other type takes them from the
            // private chat with the selected user.
            if (conversationType != null
                    && conversationType == ConversationType.GROUP) {
                tId = targetId;
                complaintCsType = ConversationType.GROUP.getName();
            } else {
                tId = viewModel.selectUser.getUserId();
                complaintCsType = ConversationType.PRIVATE.getName();
            }
            ARouter.getInstance().build("/msg/ComplaintSelectChat")
                    .withString("targetId", tId)
                    .withString("conversationTypeName", complaintCsType)
                    .navigation(this, 10000);
        });

        viewModel.uc.selectScene.observe(this, o -> {
            // The dialog opens preset to the current scene. A picked value is stored in the view
            // model and shown at once.
            ComplaintScenarioDialog dialog = new ComplaintScenarioDialog(mContext, viewModel.complaintScene.get());
            dialog.setOnPickerListener(s -> {
                viewModel.complaintScene.set(s);
                if (viewModel.complaintScene != null) {
                    binding.tvComplaint.setText(viewModel.complaintScene.get());
                } else {
                    binding.tvComplaint.setText("请选择");
                }
            });
            dialog.show();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both pickers share request code 10000, so the result code tells them apart. On 20000 a
        // new target was chosen, so the old records are cleared because they belonged to the
        // previous target. On 20001 the records arrive as a JSON string and are parsed.
        if (requestCode == 10000 && resultCode == 20000) {
            viewModel.selectUser = data.getParcelableExtra("selectUser");
            viewModel.messages = new JSONArray();
            setUi();
        } else if (requestCode == 10000 && resultCode == 20001) {
            viewModel.messages = JSONArray.parseArray(data.getStringExtra("messages"));
            setUi();
        }
    }

    @Override
    public void onClickItem(int position, View view) {
        // A position equal to the image count is the trailing add cell. With 3 images, positions 0
        // to 2 preview and position 3 adds.
        if (viewModel.selectImages.size() == position) {  //点击选择图片
            if (viewModel.selectImages.size() >= 9) {
                Toaster.showShort("最多只能添加9张图片");
            } else {
                // When checkPermission returns true, an explanation dialog comes before the
                // request. Otherwise the request starts right away.
                if (PermissionUtils.checkPermission(mContext, PermissionHelper.getStorageAndCameraPermissions(mContext))) {
                    new DoubleButtonDialogBuilder(mContext)
                            .title("权限说明")
                            .setGravity(Gravity.START)
                            .message(PermissionUtils.PERMISSION_COMPLAIN_TEXT)
                            .sureText("允许")
                            .cancelText("拒绝")
                            .setSureOnClickListener(v -> {
                                permissions();
                            })
                            .build()
                            .show();
                } else {
                    permissions();
                }
            }
        } else {    //点击放大图片进行预览
            PreviewImageUtils.previewImage(mActivity, view, position, viewModel.getImages());
        }
    }

    @Override
    public void onRemoveItem(int position) {
        // Drops the image map at that index, then gives the adapter the rebuilt list so positions
        // stay aligned.
        viewModel.selectImages.remove(position);
        imageAdapter.setPhotoList(viewModel.getImages());
    }

    private void permissions() {
        // If access is granted the album opens. If it is denied, a dialog offers a jump to the
        // app's permission settings.
        RxPermissionsHelper.request(new RxPermissions(this), PermissionHelper.getStorageAndCameraPermissions(this)).subscribe(granted -> {
            if (granted) {
                openAlbum();
            } else {
                new DoubleButtonDialogBuilder(mContext)
                        .title("提示")
                        .message(PermissionUtils.PERMISSION_COMPLAIN_TEXT)
                        .sureText("去授权")
                        .cancelText("拒绝")
                        .setSureOnClickListener(v -> OutLinkUtils.jumpPermissionSetting(mActivity))
                        .build()
                        .show();
            }
        });
    }

    private void openAlbum() {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(9 - viewModel.selectImages.size())
                .setCompressEngine(new PanziCompressFileEngine())
                .isDirectReturnSingle(true)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // An empty or null result adds nothing and shows an error toast.
                        if (result != null && result.size() != 0) {
                            for (int i = 0; i < result.size(); i++) {
                                Map<String, String> map = new HashMap<>();
                                // A missing compressed path is stored as "", so the map never
                                // holds null for that key.
                                map.put("compressPath", StringUtils.isEmpty(result.get(i).getCompressPath()) ? "" : result.get(i).getCompressPath());
                                map.put("realPath", result.get(i).getRealPath());
                                viewModel.selectImages.add(map);
                            }
                            // The adapter is refreshed once, after all picked images are added.
                            imageAdapter.setPhotoList(viewModel.getImages());
                        } else {
                            Toaster.showShort("出错了，请重新选择");
                        }
                    }

                    @Override
                    public void onCancel() {
                        Toaster.showShort("已取消");
                    }
                });
    }

}
