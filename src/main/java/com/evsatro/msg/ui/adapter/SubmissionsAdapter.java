/*
 * Binds a list of form fields to three row layouts (choice options, free text and an image grid)
 * and writes every user edit straight back into the field objects held in mData, so getmData()
 * returns the filled-in values. onBindViewHolder takes the row type from getItemViewType, then
 * wires a nested adapter or text watcher whose callbacks update the bound field's value. For image
 * fields, adding a picture runs permissions(), then openAlbum(), then upImg(): storage and camera
 * permission is requested, the gallery picker opens limited to the free slots, and the chosen
 * files go to AliOssUtils. The strings it returns are appended to the field's value before the
 * whole list is redrawn. Images live in the value as one comma-joined string, which each callback
 * splits and rejoins.
 */
package com.evsatro.msg.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.evsatro.base.utils.OutLinkUtils;
import com.evsatro.base.utils.PreviewImageUtils;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.msg.databinding.ItemSubmissionsImgBinding;
import com.evsatro.msg.databinding.ItemSubmissionsSelectBinding;
import com.evsatro.msg.databinding.ItemSubmissionsTextBinding;
import com.evsatro.msg.entity.TicketTextBean;
import com.evsatro.msg.ui.custom.FlowLayoutManager;
import com.evsatro.res.dialog.DoubleButtonDialogBuilder;
import com.evsatro.res.glide.GlideEngine;
import com.evsatro.res.glide.PanziCompressFileEngine;
import com.evsatro.res.uitls.PermissionHelper;
import com.evsatro.res.uitls.PermissionUtils;
import com.evsatro.res.uitls.RxPermissionsHelper;
import com.evsatro.sign.utils.AliOssEnumeration;
import com.evsatro.sign.utils.AliOssUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.rong.imkit.picture.decoration.GridSpacingItemDecoration;
import io.rong.imkit.picture.tools.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Suppresses the lint warning for the full-list notifyDataSetChanged calls made in setData and
 * after an upload.
 */
@SuppressLint("NotifyDataSetChanged")
public class SubmissionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    //单选，多选，段落，文本输入
    public static final int SINGLE = 1;//单选
    public static final int CHECKBOX = 2;//多选
    public static final int SECTION = 3;//段落
    public static final int TEXT = 4;//文本输入
    public static final int PICTURE = 5;//图片
    /**
     * Owned list that setData refills in place; the field objects inside are the caller's, and
     * every edit in the rows mutates them directly.
     */
    private List<TicketTextBean.SubmitListBean> mData = new ArrayList<>();
    /**
     * Used to find the hosting FragmentActivity and to build dialogs; it must be, or wrap, a
     * FragmentActivity for the permission and picker steps to run.
     */
    private Context mContext;
    /**
     * Caps both the stored-count check in addImg and the picker's selection limit, and sets the
     * spacing decoration's span count: with 1 image stored, the picker allows 3 more.
     */
    private int maxImgs = 4;//最多可上传的图片数量
    public SubmissionsAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Returns the live list rather than a copy, so callers read the values the rows wrote back.
     */
    public List<TicketTextBean.SubmitListBean> getmData() {
        return mData;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Picture fields get the image-grid layout, TEXT and SECTION share the text layout, and
        // SINGLE, CHECKBOX and any other code fall back to the select layout; getItemViewType
        // returns only these five codes.
        if (viewType == PICTURE){
            ItemSubmissionsImgBinding binding = ItemSubmissionsImgBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new SubmissionsImgViewHolder(binding);
        } else if (viewType == TEXT || viewType == SECTION) {//文本输入
            ItemSubmissionsTextBinding binding = ItemSubmissionsTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new SubmissionsTextViewHolder(binding);
        } else if (viewType == SINGLE || viewType == CHECKBOX) {//单选或者多选
            ItemSubmissionsSelectBinding binding = ItemSubmissionsSelectBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new SubmissionsSelectViewHolder(binding);
        }else {
            ItemSubmissionsSelectBinding binding = ItemSubmissionsSelectBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new SubmissionsSelectViewHolder(binding);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Each branch captures mItem and position in its callbacks, so later edits go to the field
        // that was bound here.
        TicketTextBean.SubmitListBean mItem = mData.get(position);
        if (holder instanceof SubmissionsImgViewHolder mImgHolder){
            setTitle(mItem, mImgHolder.binding.tvTip);
            //初始化图片列表
            RecyclerView recyclerView = mImgHolder.binding.rcContent;
            // A fresh four-column layout manager and SelectAnImageAdapter are created on every
            // bind, so the grid is rebuilt from the field's current value.
            recyclerView.setLayoutManager(new GridLayoutManager(mImgHolder.itemView.getContext(),4));
            SelectAnImageAdapter mAdapter = new SelectAnImageAdapter();
            recyclerView.setAdapter(mAdapter);
            // An empty value means no images yet; otherwise the comma-separated value is split
            // into one entry per image.
            if (StringUtils.isEmpty(mItem.getValue())){
                mAdapter.setData(new ArrayList<>());
            }else {
                mAdapter.setData(StringUtils.convertToListLegacy(mItem.getValue()));
            }
            // Recycled holders keep their old decoration; removing it first stops the 8dp spacing
            // from being added again on each rebind.
            if (recyclerView.getItemDecorationCount() > 0){
                recyclerView.removeItemDecorationAt(0);
            }
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(maxImgs,
                    ScreenUtils.dip2px(holder.itemView.getContext(), 8), false));
            mAdapter.setOnItemClickListener(new SelectAnImageAdapter.OnItemClickListener() {
                @Override
                public void addImg() {
                    // The count is re-read from the field at click time, so uploads or deletions
                    // since the bind are included: with 3 stored images there is room for 1 more,
                    // with 4 the toast shows and nothing opens.
                    List<String> list = StringUtils.convertToListLegacy(mItem.getValue());
                    if (list.size() >= maxImgs) {//如果已经超过设定的上传照片数，则不继续上传
                        Toaster.showShort("最多只能添加" + maxImgs + "张图片");
                        return;
                    }
                    // When checkPermission returns true, an explanation dialog is shown first and
                    // the request runs only from its confirm button; otherwise the request runs at
                    // once. Either way the picker limit passed on is maxImgs minus the stored
                    // count.
                    if (PermissionUtils.checkPermission(holder.itemView.getContext(),
                            PermissionHelper.getStorageAndCameraPermissions(mContext))) {
                        new DoubleButtonDialogBuilder(holder.itemView.getContext())
                                .title("权限说明")
                                .setGravity(Gravity.START)
                                .message(PermissionUtils.PERMISSION_FULFILLMENT_TEXT)
                                .sureText("允许")
                                .cancelText("拒绝")
                                .setSureOnClickListener(v -> {
                                    permissions(position, maxImgs - list.size());
                                })
                                .build()
                                .show();
                    } else {
                        permissions(position, maxImgs - list.size());
                    }
                }

                @Override
                public void open(int pos) {
                    try {
                        // Any exception from splitting or previewing is caught and ignored, so a
                        // tap never brings down the list.
                        List<String> list = StringUtils.convertToListLegacy(mItem.getValue());
                        PreviewImageUtils.previewImage(holder.itemView.getContext(), pos, (ArrayList<String>) list);
                    } catch (Exception e) {

                    }

                }

                @Override
                public void del(int pos) {
                    try {
                        List<String> list = StringUtils.convertToListLegacy(mItem.getValue());
                        // Out-of-range positions are ignored. The remaining paths are rejoined
                        // with commas and stored, then the grid is refreshed from the same list:
                        // removing index 1 from "a,b,c" stores "a,c".
                        if (pos >= 0 && pos < list.size()) {
                            list.remove(pos);
                            StringBuilder sb = new StringBuilder();
                            for (int i = 0; i < list.size(); i++) {
                                sb.append(list.get(i));
                                if (i < list.size() - 1) {
                                    sb.append(",");
                                }
                            }
                            mItem.setValue(sb.toString());
                            mAdapter.setData(list);
                        }
                    } catch (Exception e) {

                    }

                }
            });
        } else if (holder instanceof SubmissionsTextViewHolder mTextHolder){
            setTitle(mItem, mTextHolder.binding.tvTip);
            // 复用时先移除旧的监听，避免把新内容写回之前绑定的条目
            if (mTextHolder.textWatcher != null) {
                mTextHolder.binding.etData.removeTextChangedListener(mTextHolder.textWatcher);
            }
            // The text is set while no watcher is attached, so filling the field does not fire
            // afterTextChanged into any item.
            mTextHolder.binding.etData.setText(mItem.getValue());
            mTextHolder.binding.etData.setInputType(InputType.TYPE_CLASS_TEXT);
            // Each bind installs a new watcher tied to this item and keeps it on the holder so the
            // next bind can detach it.
            mTextHolder.textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Every edit overwrites the stored value with the whole current text.
                    mItem.setValue(editable.toString());
                }
            };
            mTextHolder.binding.etData.addTextChangedListener(mTextHolder.textWatcher);
        } else if (holder instanceof SubmissionsSelectViewHolder mSelectHolder){
            setTitle(mItem, mSelectHolder.binding.tvTip);
            // Options are laid out with FlowLayoutManager, and both the option list and the
            // current value are read from the field.
            mSelectHolder.binding.rcContent.setLayoutManager(new FlowLayoutManager());
            SelectItemAdapter adapter = new SelectItemAdapter();
            adapter.setData(mItem.getOptions(),mItem.getValue());
            mSelectHolder.binding.rcContent.setAdapter(adapter);
            // The value reported by SelectItemAdapter is saved first and then passed back to it,
            // so the shown selection follows the stored value.
            adapter.setOnSelectItemAdapterListener(value -> {
                mItem.setValue(value);
                adapter.setSelect(mItem.getValue());
            });
        }
    }

    /**
     * The maxImgs parameter shadows the field and carries the number of free slots into openAlbum.
     * Nothing happens when no FragmentActivity can be found, since RxPermissions is built from
     * one.
     */
    private void permissions(int position, int maxImgs) {
        FragmentActivity fragmentActivity = getFragmentActivity(mContext);
        if (fragmentActivity == null) {
            return;
        }
        RxPermissions rxPermissions = new RxPermissions(fragmentActivity);
        RxPermissionsHelper.request(rxPermissions, PermissionHelper.getStorageAndCameraPermissions(mContext))
                .subscribe(aBoolean -> {
                    // Granted opens the picker; refused shows a dialog whose confirm button opens
                    // the permission settings through OutLinkUtils.
                    if (aBoolean) {
                        openAlbum(position, maxImgs);
                    } else {
                        new DoubleButtonDialogBuilder(mContext)
                                .title("提示")
                                .message(PermissionUtils.PERMISSION_FULFILLMENT_TEXT)
                                .sureText("去授权")
                                .cancelText("拒绝")
                                .setSureOnClickListener(v -> OutLinkUtils.jumpPermissionSetting(mContext))
                                .build()
                                .show();
                    }
                });
    }

    /**
     * Walks down the ContextWrapper chain via getBaseContext until it meets a FragmentActivity; a
     * context that is not a wrapper ends the walk and yields null, which each caller treats as a
     * reason to stop.
     */
    private FragmentActivity getFragmentActivity(Context context) {
        while (context instanceof android.content.ContextWrapper) {
            if (context instanceof FragmentActivity) {
                return (FragmentActivity) context;
            }
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private void openAlbum(int position, int maxSelect) {
        FragmentActivity fragmentActivity = getFragmentActivity(mContext);
        if (fragmentActivity == null) {
            return;
        }
        // The picker is limited to maxSelect images, compresses through PanziCompressFileEngine
        // and is locked to portrait.
        PictureSelector.create(fragmentActivity)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(maxSelect)
                .setCompressEngine(new PanziCompressFileEngine())
                .isDirectReturnSingle(true)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // An empty result is reported as an error rather than a cancel; upImg
                        // repeats the empty check.
                        if (result == null || result.size() == 0) {
                            Toaster.showShort("出错了，请重新选择");
                            return;
                        }
                        upImg(result,position);
                        // 结果回调
                    }

                    @Override
                    public void onCancel() {
                        Toaster.showShort("已取消");
                        // 取消
                    }
                });
    }


    /**
     * position is the adapter index captured at bind time and is used to find the field in mData
     * when the upload answers.
     */
    private void upImg(ArrayList<LocalMedia> result,int position) {
        if (CollectionUtil.isEmpty(result)){
            return;
        }
        Loading.showLoading(mContext);
        List<String> images = new ArrayList<>();
        for (int i = 0; i < result.size(); i++) {
            // Only entries with a non-empty real path are sent, so the list can be shorter than
            // the selection.
            if (StringUtils.isNotEmpty(result.get(i).getRealPath())) {
                images.add(result.get(i).getRealPath());
            }
        }

        // The loading indicator shown above is stopped in both onSuccess and onError; onSubscribe
        // keeps no Disposable.
        AliOssUtils.getInstance().getAliOss(AliOssEnumeration.PUBLIC_SERVICE_FILES.getCode(),images).subscribe(new SingleObserver<List<String>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(List<String> s) {
                Loading.stopLoading();
                if (CollectionUtil.isNotEmpty(s)){
                    // A non-empty existing value gets a comma and then the new entries: stored "a"
                    // plus returned [x, y] becomes "a,x,y". An empty value takes the joined list
                    // alone, giving "x,y".
                    if (StringUtils.isNotEmpty(mData.get(position).getValue())){
                        StringBuilder sb = new StringBuilder(mData.get(position).getValue());//将原来的图片地址取出来
                        sb.append(",");
                        for (int i = 0; i < s.size(); i++) {
                            sb.append(s.get(i));
                            if (i < s.size()-1){
                                sb.append(",");
                            }
                        }
                        mData.get(position).setValue(sb.toString());
                    }else {
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < s.size(); i++) {
                            sb.append(s.get(i));
                            if (i < s.size()-1){
                                sb.append(",");
                            }
                        }
                        mData.get(position).setValue(sb.toString());
                    }
                    // The whole list is redrawn on the UI thread so the image row rebuilds its
                    // grid from the new value; without a FragmentActivity the value is still saved
                    // but no redraw is requested.
                    FragmentActivity fragmentActivity = getFragmentActivity(mContext);
                    if (fragmentActivity != null) {
                        fragmentActivity.runOnUiThread(() -> SubmissionsAdapter.this.notifyDataSetChanged());
                    }
                }else {
                    // An empty returned list gets the same message as an upload error.
                    Toaster.showShort("图片上传异常，请稍后重试");
                }
            }

            @Override
            public void onError(Throwable e) {
                Loading.stopLoading();
                Toaster.showShort("图片上传异常，请稍后重试");
            }
        });
    }
    /**
     * Prefixes the field name with a star and colours the star apart from the rest. Because the
     * prefix is added here, the contains check always passes and the star span always sits at
     * index 0; the name span is added only when the name adds at least one character.
     */
    private static void setTitle(TicketTextBean.SubmitListBean item, TextView tvTip) {
        //将开头的 * 设为红色，其他的内容为黑色
        String title = "*" + item.getName();
        SpannableString spannable = new SpannableString(title);
        if (title.contains("*")) {
            ForegroundColorSpan starSpan = new ForegroundColorSpan(Color.parseColor("#E60F0F"));
            spannable.setSpan(starSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (title.length() > 1){
                //将 * 之后的字体设置为黑色
                ForegroundColorSpan nameSpan = new ForegroundColorSpan(Color.parseColor("#333333"));
                spannable.setSpan(nameSpan, 1, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        tvTip.setText(spannable);
    }
    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Matching is exact and case-sensitive, so "TEXT", "text" or any unlisted type all render as
     * text input.
     */
    @Override
    public int getItemViewType(int position) {
        String dataType = mData.get(position).getDataType();
        switch (dataType){
            case "SINGLE":
                return SINGLE;
            case "CHECKBOX":
                return CHECKBOX;
            case "SECTION":
                return SECTION;
            case "PICTURE":
                return PICTURE;
            default:
                return TEXT;
        }
    }

    /**
     * Copies the entries into the owned list instead of keeping the caller's list, then redraws
     * everything.
     */
    public void setData(List<TicketTextBean.SubmitListBean> data) {
        this.mData.clear();
        this.mData.addAll(data);
        notifyDataSetChanged();
    }

    class SubmissionsSelectViewHolder extends RecyclerView.ViewHolder {

        private ItemSubmissionsSelectBinding binding;

        public SubmissionsSelectViewHolder(@NonNull ItemSubmissionsSelectBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


    class SubmissionsTextViewHolder extends RecyclerView.ViewHolder {

        private ItemSubmissionsTextBinding binding;
        /**
         * Watcher currently attached to etData, kept so onBindViewHolder can detach it before
         * binding another item.
         */
        private TextWatcher textWatcher;

        public SubmissionsTextViewHolder(@NonNull ItemSubmissionsTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


    class SubmissionsImgViewHolder extends RecyclerView.ViewHolder {

        private ItemSubmissionsImgBinding binding;

        public SubmissionsImgViewHolder(@NonNull ItemSubmissionsImgBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
