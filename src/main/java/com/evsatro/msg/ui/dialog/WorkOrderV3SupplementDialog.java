/*
 * Shows a bottom-sheet form built from the formField list inside a work order's content JSON, and
 * submits it for the button chosen by buttonIndex. Every field's answer lives as a string in the
 * shared fromEntities list; adapter callbacks write into that list and then refresh the adapter.
 * On submit, formValidator requires every field to be filled and gathers picture entries into
 * imageAll. If it found any pictures, aliOss uploads them and records each URL with its field
 * position in detailUrls before calling buttonSubmit; otherwise buttonSubmit runs directly.
 * buttonSubmit puts the URLs into a copy of the form, encrypts credential fields and posts it; on
 * success it notifies the listener and closes.
 */
package com.evsatro.msg.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.oss.OSS;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.utils.Aes;
import com.evsatro.base.utils.OutLinkUtils;
import com.evsatro.base.utils.PreviewImageUtils;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.Utils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.msg.R;
import com.evsatro.msg.base.MsgApiService;
import com.evsatro.msg.entity.ButtonEntity;
import com.evsatro.msg.entity.FromEntity;
import com.evsatro.msg.ui.custom.WorkOrderV3SubmitAdapter;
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

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adapter callbacks arrive with a position that indexes fromEntities, and most of them refresh the
 * adapter after changing a value.
 */
public class WorkOrderV3SupplementDialog extends Dialog implements WorkOrderV3SubmitAdapter.OnWorkOrderV3SubmitAdapterListener {
    /**
     * Rebuilt on every submit. Each element is a picture object holding realPath, compressPath and
     * position, in field order. Upload results are matched to these elements by index, so the
     * order matters.
     */
    private JSONArray imageAll;
    private OSS oss;
    private ImageView close;
    private TextView warning;
    private RecyclerView recycler;
    private Context context;
    private WorkOrderV3SubmitAdapter adapter;
    /**
     * Index into content.buttons, used by buttonSubmit to pick the strategy and idToken that are
     * sent.
     */
    private int buttonIndex;
    private JSONObject jsonObject;
    /**
     * One entry per uploaded image: position is the owning field's index in fromEntities, and url
     * is the uploaded address. It stays null until the first upload.
     */
    private List<Map<String, Object>> detailUrls;
    /**
     * Per-field picture cap, used both for the limit toast and to work out how many more images
     * the picker may return.
     */
    private final int MAX = 4;
    /**
     * Form state. A PICTURE field holds JSON array text, a checkbox field holds comma-joined
     * option values, and the other fields hold plain text.
     */
    private List<FromEntity> fromEntities = new ArrayList<>();
    /**
     * Stays null when content has no buttons key and nothing throws; onCreate tolerates that
     * through CollectionUtil.isNotEmpty.
     */
    private List<ButtonEntity> buttonEntityList;
    private OnWorkOrderV3SupplementDialogListener listener;

    public WorkOrderV3SupplementDialog(Context context, JSONObject jsonObject, int buttonIndex) {
        super(context, R.style.DialogStyle);
        this.context = context;
        this.buttonIndex = buttonIndex;
        this.jsonObject = jsonObject;
        // If parsing throws, the form list falls back to empty. An absent or empty formField key
        // leaves it empty.
        try {
            String content = jsonObject.getString("content");
            if (JSONObject.parseObject(content).containsKey("formField")) {
                String formField = JSONObject.parseObject(content).getString("formField");
                if (!StringUtils.isEmpty(formField)) {
                    Gson gson = new Gson();
                    fromEntities = gson.fromJson(formField, new TypeToken<ArrayList<FromEntity>>() {
                    }.getType());
                }
            }
        } catch (Exception e) {
            fromEntities = new ArrayList<>();
        }
        // Same parse as above for the buttons list; only an exception resets the list to empty.
        try {
            String content = jsonObject.getString("content");
            if (JSONObject.parseObject(content).containsKey("buttons")) {
                String buttons = JSONObject.parseObject(content).getString("buttons");
                if (!StringUtils.isEmpty(buttons)) {
                    Gson gson = new Gson();
                    buttonEntityList = gson.fromJson(buttons, new TypeToken<ArrayList<ButtonEntity>>() {
                    }.getType());
                }
            }
        } catch (Exception e) {
            buttonEntityList = new ArrayList<>();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_work_order_v3_submit);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setWindowAnimations(R.style.PickerAnim);
        close = findViewById(R.id.dialog_work_order_v3_close);
        close.setOnClickListener(v -> {
            dismiss();
        });
        warning = findViewById(R.id.dialog_work_order_v3_warning);
        // If several buttons carry a warning, the last non-empty one wins. It is shown after a
        // rejection-reason prefix.
        String text = "";
        if (CollectionUtil.isNotEmpty(buttonEntityList)) {
            for (ButtonEntity buttonEntity : buttonEntityList) {
                if (!StringUtils.isEmpty(buttonEntity.getWarning())) {
                    text = "驳回原因：" + buttonEntity.getWarning();
                }
            }
        }
        // The warning row is hidden unless some button supplied a warning.
        if (StringUtils.isEmpty(text)) {
            warning.setVisibility(View.GONE);
        } else {
            warning.setVisibility(View.VISIBLE);
            warning.setText(text);
        }
        recycler = findViewById(R.id.dialog_work_order_v3_recycler);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        // The adapter is built over the same fromEntities list that the callbacks below edit.
        adapter = new WorkOrderV3SubmitAdapter(context, fromEntities);
        adapter.setListener(this);
        recycler.setAdapter(adapter);
        findViewById(R.id.dialog_work_order_v3_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                formValidator();
            }
        });
    }

    /**
     * Stops at the first field whose value is empty and toasts that field's name, so every field
     * type is required. PICTURE values are parsed and their objects are appended to imageAll.
     */
    private void formValidator() {
        imageAll = new JSONArray();
        for (FromEntity fromEntity : fromEntities) {
            String value = fromEntity.getValue();
            if (StringUtils.isEmpty(value)) {
                Toaster.showShort(fromEntity.getName() + "不能为空");
                return;
            }
            if ("PICTURE".equals(fromEntity.getDataType())) {
                JSONArray jsonArray = value2JSONArray(value);
                for (int i = 0; i < jsonArray.size(); i++) {
                    imageAll.add(jsonArray.getJSONObject(i));
                }
            }
        }
        // Loading stays visible until an upload failure or a successful submit stops it.
        Loading.showLoading(context);
        // Example: two picture fields with 2 and 1 images give imageAll 3 entries, so the upload
        // path runs first.
        if (imageAll.size() > 0) {
            aliOss();
        } else {
            buttonSubmit();
        }
    }

    /**
     * Uploads the realPath of each image, in imageAll order, to the public-service-files OSS
     * category. Each returned URL is paired with the position of the imageAll entry at the same
     * index.
     */
    public void aliOss() {
        List<String> path = new ArrayList<>();
        for (int i = 0; i < imageAll.size(); i++) {
            path.add(imageAll.getJSONObject(i).getString("realPath"));
        }
        // Reset on each upload, so a retried submit does not keep URLs from an earlier attempt.
        detailUrls = new ArrayList<>();
        AliOssUtils.getInstance().getAliOss(AliOssEnumeration.PUBLIC_SERVICE_FILES.getCode(), path)
                .compose(RxUtils.bindToLifecycle(context))
                .subscribe(new SingleObserver<List<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(List<String> value) {
                        // A null or empty result list is treated like an upload error.
                        if (CollectionUtil.isNotEmpty(value)) {
                            // Example: imageAll positions [1,1,3] and results [u0,u1,u2] give
                            // detailUrls (1,u0), (1,u1), (3,u2).
                            for (int i = 0; i < value.size(); i++) {
                                Map<String, Object> detailUrl = new HashMap<>();
                                detailUrl.put("position", imageAll.getJSONObject(i).getIntValue("position"));
                                detailUrl.put("url", value.get(i));
                                detailUrls.add(detailUrl);
                            }
                            buttonSubmit();
                        } else {
                            Loading.stopLoading();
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
     * Writes the bitmap as a JPEG at quality 100 into the app's external cache directory under
     * bitName, replacing any file already there.
     */
    public void saveBitmap(Bitmap bitmap, String bitName) throws Exception {
        String fileName = Utils.getContext().getExternalCacheDir().getAbsolutePath();
        File file = new File(fileName, bitName);
        FileOutputStream fileOutputStream = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
        fileOutputStream.close();
    }

    /**
     * Builds the request from the chosen button's strategy and idToken plus the order's orderId
     * and type, along with the filled form.
     */
    private void buttonSubmit() {
        JSONObject content = jsonObject.getJSONObject("content");
        JSONObject button = content.getJSONArray("buttons").getJSONObject(buttonIndex);
        Map<String, Object> map = new HashMap<>();
        map.put("buttonStrategy", button.getString("strategy"));
        map.put("idToken", button.getString("idToken"));
        map.put("orderId", content.getString("orderId"));
        map.put("type", content.getString("type"));
        // Round-trips through a JSON string, so the URL and encryption edits below go into fresh
        // objects and fromEntities keeps its local paths and plain text.
        JSONArray array = JSONArray.parseArray(JSON.toJSONString(fromEntities));
        // Skipped when nothing was uploaded, so picture values are then sent as they were stored.
        if (detailUrls != null && detailUrls.size() > 0) {
            for (int i = 0; i < array.size(); i++) {
                if ("PICTURE".equals(array.getJSONObject(i).getString("dataType"))) {
                    String urls = "";
                    for (int j = 0; j < detailUrls.size(); j++) {
                        Map<String, Object> stringMap = detailUrls.get(j);
                        // Works because openAlbum stored each picture's field index, and this
                        // array keeps the order of fromEntities. Example: field 1 with u0 and u1
                        // becomes "u0,u1".
                        if ((int) (stringMap.get("position")) == i) {
                            urls += stringMap.get("url").toString() + ",";
                        }
                    }
                    // Drops the trailing comma; a picture field that matched no URL is sent as an
                    // empty string.
                    if (!StringUtils.isEmpty(urls)) {
                        urls = urls.substring(0, urls.length() - 1);
                    }
                    array.getJSONObject(i).put("value", urls);
                }
            }
        }
        // Fields whose fieldType is PASSWORD or ACCOUNT have their value replaced by its
        // Aes.encrypt form before sending.
        for (int i = 0; i < array.size(); i++) {
            if (array.getJSONObject(i).containsKey("fieldType")) {
                if ("PASSWORD".equals(array.getJSONObject(i).getString("fieldType")) || "ACCOUNT".equals(array.getJSONObject(i).getString("fieldType"))) {
                    String value = array.getJSONObject(i).getString("value");
                    array.getJSONObject(i).put("value", Aes.encrypt(value));
                }
            }
        }
        // Converted back to FromEntity objects, so the request carries the entity's shape rather
        // than raw JSON.
        map.put("formDataActionList", array.toJavaList(FromEntity.class));
        // The request goes to compensationAuthentication, with threading and error mapping
        // supplied by the RxUtils transformers.
        RetrofitClient.getInstance().create(MsgApiService.class).compensationAuthentication(map)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver() {
                    @Override
                    public void onResult(Object data) {
                        // On success the dialog is closed and the listener, if set, is notified.
                        Loading.stopLoading();
                        Toaster.showShort("操作成功");
                        if (listener != null) {
                            listener.submitSuccess();
                        }
                        dismiss();
                    }
                });
    }

    /**
     * Stores the raw text; unlike the other callbacks, it does not refresh the adapter.
     */
    @Override
    public void onTextInput(int position, String input) {
        fromEntities.get(position).setValue(input);
    }

    /**
     * An empty value gives an empty array; any other value must be valid JSON array text, or
     * parseArray throws.
     */
    private JSONArray value2JSONArray(String value) {
        if (StringUtils.isEmpty(value)) {
            return new JSONArray();
        }
        return JSONArray.parseArray(value);
    }

    /**
     * Asks for the storage and camera permissions, so context must be a FragmentActivity for the
     * cast to succeed. When they are granted the album opens; when refused, a dialog offers to
     * jump to the system permission settings.
     */
    private void permissions(int position) {
        RxPermissionsHelper.request(new RxPermissions((FragmentActivity) context), PermissionHelper.getStorageAndCameraPermissions(context))
                .subscribe(granted -> {

                    if (granted) {
                        openAlbum(position);
                    } else {
                        new DoubleButtonDialogBuilder(context)
                                .title("提示")
                                .message(PermissionUtils.PERMISSION_FULFILLMENT_TEXT)
                                .sureText("去授权")
                                .cancelText("拒绝")
                                .setSureOnClickListener(view -> {
                                    OutLinkUtils.jumpPermissionSetting(context);
                                })
                                .build()
                                .show();

                    }
                });
    }

    /**
     * size tells apart tapping the add slot and tapping a picture. When it equals the current
     * picture count, the add slot was tapped; otherwise it is the index to preview. Example: with
     * 2 pictures, size 2 adds, and size 0 previews from the first.
     */
    @Override
    public void onPictureSelect(int position, int size) {
        JSONArray array = value2JSONArray(fromEntities.get(position).getValue());
        if (array.size() == size) {
            // Adding is refused once the field already holds MAX (4) pictures.
            if (array.size() >= MAX) {
                Toaster.showShort("最多只能添加" + MAX + "张图片");
            } else {
                // When checkPermission returns true, an explanation dialog comes first and the
                // request runs only after confirming; otherwise permissions are requested at once.
                if (PermissionUtils.checkPermission(getContext(), PermissionHelper.getStorageAndCameraPermissions(getContext()))) {
                    new DoubleButtonDialogBuilder(getContext())
                            .title("权限说明")
                            .setGravity(Gravity.START)
                            .message(PermissionUtils.PERMISSION_FULFILLMENT_TEXT)
                            .sureText("允许")
                            .cancelText("拒绝")
                            .setSureOnClickListener(view -> {
                                permissions(position);
                            })
                            .build()
                            .show();
                } else {
                    permissions(position);
                }
            }
        } else {
            // Previews the stored realPath images, starting at index size.
            ArrayList<String> path = new ArrayList<>();
            for (int i = 0; i < array.size(); i++) {
                path.add(array.getJSONObject(i).getString("realPath"));
            }
            PreviewImageUtils.previewImage(context, size, path);
        }
    }

    /**
     * The picker may return only the remaining slots. Example: 1 picture already stored lets up to
     * 3 more be chosen.
     */
    private void openAlbum(int position) {
        JSONArray array = value2JSONArray(fromEntities.get(position).getValue());
        PictureSelector.create(context)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(MAX - array.size())
                .setCompressEngine(new PanziCompressFileEngine())
                .isDirectReturnSingle(true)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if (result == null || result.size() == 0) {
                            Toaster.showShort("出错了，请重新选择");
                            return;
                        }
                        // Each new picture records its field position, which aliOss and
                        // buttonSubmit later use to send URLs back to this field. A missing
                        // compressPath is stored as "".
                        for (int i = 0; i < result.size(); i++) {
                            JSONObject object = new JSONObject();
                            object.put("compressPath", StringUtils.isEmpty(result.get(i).getCompressPath()) ? "" : result.get(i).getCompressPath());
                            object.put("realPath", result.get(i).getRealPath());
                            object.put("position", position);
                            array.add(object);
                        }
                        // New pictures are appended after the existing ones, and the field keeps
                        // the merged array as JSON text.
                        fromEntities.get(position).setValue(array.toJSONString());
                        adapter.setFromEntities(fromEntities);
                    }

                    @Override
                    public void onCancel() {
                        Toaster.showShort("已取消");

                    }
                });
    }

    /**
     * size is the index of the picture to remove; an index outside the array removes nothing.
     */
    @Override
    public void onPictureRemove(int position, int size) {
        JSONArray array = value2JSONArray(fromEntities.get(position).getValue());
        if (array.size() == 0) return;
        if (array.size() > size) {
            array.remove(size);
        }
        // A field left with no pictures is cleared to "", so formValidator treats it as unfilled
        // again.
        if (array.size() == 0) {
            fromEntities.get(position).setValue("");
        } else {
            fromEntities.get(position).setValue(array.toJSONString());
        }
        adapter.setFromEntities(fromEntities);
    }

    /**
     * Toggles one option in a comma-joined list. Example: from "a,b", tapping b leaves "a" and
     * tapping c gives "a,b,c". Tapping the only chosen option leaves "", which counts as empty at
     * submit.
     */
    @Override
    public void onCheckBoxSelect(int position, int childPosition) {
        FromEntity fromEntity = fromEntities.get(position);
        String value = fromEntity.getOptions().get(childPosition).getValue();
        String fromValue = fromEntity.getValue();
        if (StringUtils.isEmpty(fromValue)) {
            fromEntities.get(position).setValue(value);
        } else {
            String newValue = "";
            String[] split = fromValue.split(",");
            boolean isExist = false;
            for (int i = 0; i < split.length; i++) {
                if (!split[i].equals(value)) {
                    newValue += split[i] + ",";
                } else {
                    //重复
                    isExist = true;
                }
            }
            if (!isExist) {
                newValue += value + ",";
            }
            if (!StringUtils.isEmpty(newValue)) {
                newValue = newValue.substring(0, newValue.length() - 1);
            }
            fromEntities.get(position).setValue(newValue);
        }
        adapter.setFromEntities(fromEntities);
    }

    /**
     * A single-choice field simply takes the tapped option's value in place of any earlier one.
     */
    @Override
    public void onSingleSelect(int position, int childPosition) {
        String value = fromEntities.get(position).getOptions().get(childPosition).getValue();
        fromEntities.get(position).setValue(value);
        adapter.setFromEntities(fromEntities);
    }

    /**
     * Called after a successful submit, just before the dialog dismisses itself.
     */
    public interface OnWorkOrderV3SupplementDialogListener {
        void submitSuccess();
    }

    /**
     * Optional; with no listener set, a successful submit only toasts and closes.
     */
    public void setListener(OnWorkOrderV3SupplementDialogListener listener) {
        this.listener = listener;
    }
}
