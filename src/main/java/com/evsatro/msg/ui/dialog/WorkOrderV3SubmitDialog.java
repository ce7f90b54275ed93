/*
 * Shows a bottom-anchored form dialog for one button of a work-order card, lets the user fill
 * text, checkbox, single-choice and picture fields, then validates and submits them. Field values
 * live as strings on the FromEntity objects in fromEntities, which the adapter also renders, so
 * each listener callback edits that shared list by index and then refreshes the adapter. On
 * submit, formValidator gathers every picture, aliOss uploads them, and buttonSubmit swaps each
 * local picture list for comma-joined uploaded URLs. buttonSubmit also encrypts account and
 * password values and posts the request with ids read from the card JSON.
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

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.oss.OSS;
import com.google.gson.Gson;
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
import com.evsatro.msg.entity.From;
import com.evsatro.msg.entity.FromEntity;
import com.evsatro.msg.entity.FromOptionsEntity;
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
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the adapter's listener, so every position it receives is an index into fromEntities.
 */
public class WorkOrderV3SubmitDialog extends Dialog implements WorkOrderV3SubmitAdapter.OnWorkOrderV3SubmitAdapterListener {

	private ImageView close;
	private TextView warning;
	private RecyclerView recycler;
	private WorkOrderV3SubmitAdapter adapter;
	private Context context;

	/**
	 * Images collected by the last validation, each tagged with the index of its field in
	 * fromEntities.
	 */
	private JSONArray imageAll;
	private OSS oss;
	/**
	 * One map per uploaded image, holding "position" (field index) and "url", filled in the upload
	 * success callback.
	 */
	private List<Map<String, Object>> detailUrls;
	/**
	 * Third-party platform fields kept out of the visible list until a "NO_BUY_PZDS" option is
	 * chosen.
	 */
	private List<FromEntity> nameAndImgList = new ArrayList<>();
	/**
	 * Upper limit of pictures per picture field, used both for the add check and the gallery
	 * selection count.
	 */
	private final int MAX = 4;

	/**
	 * Index into content.buttons of the card JSON, also sent back as "buttonIndex".
	 */
	private int buttonIndex;
	private JSONObject data;
	private From from;
	/**
	 * Fields currently shown and submitted, in display order.
	 */
	private List<FromEntity> fromEntities;

	/**
	 * When the serialized field list mentions "NO_BUY_PZDS", fields typed THIRD_BUY_PLATFORM or
	 * THIRD_ORDER_IMGS go to nameAndImgList and the rest, including those with a null fieldType,
	 * go to fromEntities. Otherwise fromEntities is the list returned by from.
	 */
	public WorkOrderV3SubmitDialog(@NonNull Context context, int buttonIndex, JSONObject data, From from) {
		super(context, R.style.DialogStyle);
		this.context = context;
		this.buttonIndex = buttonIndex;
		this.data = data;
		this.from = from;

		if (new Gson().toJson(from.getFormDataFiledVOList()).contains("NO_BUY_PZDS")) {
			for (int i = 0; i < from.getFormDataFiledVOList().size(); i++) {
				if (from.getFormDataFiledVOList().get(i).getFieldType() != null) {
					if (from.getFormDataFiledVOList().get(i).getFieldType().equals("THIRD_BUY_PLATFORM") || from.getFormDataFiledVOList().get(i).getFieldType().equals("THIRD_ORDER_IMGS")) {
						nameAndImgList.add(from.getFormDataFiledVOList().get(i));
					} else {
						if (fromEntities == null) {
							fromEntities = new ArrayList<>();
						}
						fromEntities.add(from.getFormDataFiledVOList().get(i));
					}
				} else {
					if (fromEntities == null) {
						fromEntities = new ArrayList<>();
					}
					fromEntities.add(from.getFormDataFiledVOList().get(i));
				}
			}
		} else {
			fromEntities = from.getFormDataFiledVOList();
		}

	}

	/**
	 * Sizes the window to full width at the bottom, hides the warning text when empty and binds
	 * the adapter to the shared fromEntities list.
	 */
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
			WorkOrderV3SubmitDialog.this.dismiss();
		});
		warning = findViewById(R.id.dialog_work_order_v3_warning);
		String warningText = from.getWarning();
		if (StringUtils.isEmpty(warningText)) {
			warning.setVisibility(View.GONE);
		} else {
			warning.setVisibility(View.VISIBLE);
			warning.setText(warningText);
		}

		recycler = findViewById(R.id.dialog_work_order_v3_recycler);
		recycler.setLayoutManager(new LinearLayoutManager(context));
		adapter = new WorkOrderV3SubmitAdapter(context, fromEntities);
		adapter.setListener(this);
		recycler.setAdapter(adapter);

		findViewById(R.id.dialog_work_order_v3_submit).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				formValidator();
			}
		});

	}

	/**
	 * Stops at the first field with an empty value and names it in a toast, so no loading is
	 * shown. Picture values are JSON arrays; each image gets its field index, for example both
	 * images of the third field get position 2. Loading then stays up until upload or submit
	 * finishes.
	 */
	private void formValidator() {
		imageAll = new JSONArray();
		int fieldIndex = -1;
		for (FromEntity fromEntity : fromEntities) {
			fieldIndex++;
			String value = fromEntity.getValue();
			if (StringUtils.isEmpty(value)) {
				Toaster.showShort(fromEntity.getName() + "不能为空");
				return;
			}
			if ("PICTURE".equals(fromEntity.getDataType())) {
				JSONArray jsonArray = value2JSONArray(value);
				for (int i = 0; i < jsonArray.size(); i++) {
					JSONObject image = jsonArray.getJSONObject(i);
					image.put("position", fieldIndex);
					imageAll.add(image);
				}
			}
		}

		Loading.showLoading(context);
		if (imageAll.size() > 0) {
			aliOss();
		} else {
			buttonSubmit();
		}
	}

	/**
	 * 上传图片至阿里云OSS，成功后提交表单
	 */
	public void aliOss() {
		List<String> realPaths = new ArrayList<>();
		for (int i = 0; i < imageAll.size(); i++) {
			realPaths.add(imageAll.getJSONObject(i).getString("realPath"));
		}
		detailUrls = new ArrayList<>();
		AliOssUtils.getInstance().getAliOss(AliOssEnumeration.PUBLIC_SERVICE_FILES.getCode(), realPaths)
				.compose(RxUtils.bindToLifecycle(context))
				.subscribe(new SingleObserver<List<String>>() {
					@Override
					public void onSubscribe(Disposable d) {

					}

					@Override
					public void onSuccess(@NonNull List<String> strings) {
						// An empty result counts as a failed upload; the loading is closed and
						// nothing is submitted.
						if (CollectionUtil.isNotEmpty(strings)) {
							for (int i = 0; i < strings.size(); i++) {
								Map<String, Object> map = new HashMap<>();
								map.put("position", imageAll.getJSONObject(i).getIntValue("position"));
								map.put("url", strings.get(i));
								detailUrls.add(map);
							}
							buttonSubmit();
						} else {
							Loading.stopLoading();
							Toaster.showShort("图片上传异常，请稍后重试");
						}
					}

					@Override
					public void onError(Throwable throwable) {
						Loading.stopLoading();
						Toaster.showShort("图片上传异常，请稍后重试");
					}
				});
	}

	/**
	 * Writes the bitmap as a quality-100 JPEG under the given name in the external cache
	 * directory; the stream is closed only if compress returns normally.
	 */
	public void saveBitmap(Bitmap bitmap, String name) throws Exception {
		String storePath = Utils.getContext().getExternalCacheDir().getAbsolutePath();
		File appDir = new File(storePath, name);
		OutputStream os = new FileOutputStream(appDir);
		//压缩文件
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
		os.close();
	}

	/**
	 * Reads content and the chosen button from the card JSON, so data must hold content.buttons
	 * with at least buttonIndex + 1 entries.
	 */
	private void buttonSubmit() {
		JSONObject content = data.getJSONObject("content");
		JSONArray buttons = content.getJSONArray("buttons");
		JSONObject button = buttons.getJSONObject(buttonIndex);

		Map<String, Object> formData = new HashMap<>();
		formData.put("buttonIndex", buttonIndex);
		formData.put("buttonStrategy", button.getString("strategy"));
		formData.put("cardId", content.getString("cardId"));
		formData.put("idToken", button.getString("idToken"));
		formData.put("nodeId", content.getString("nodeId"));
		formData.put("orderId", content.getString("orderId"));
		formData.put("type", content.getString("type"));
		// A JSON copy of the fields, so the URL and encryption changes below do not alter the
		// values shown in the dialog.
		JSONArray formDataList = JSONArray.parseArray(JSON.toJSONString(fromEntities));


		//将上传后的阿里云url填入对应的图片字段
		if (detailUrls != null && detailUrls.size() > 0) {
			for (int i = 0; i < formDataList.size(); i++) {
				if ("PICTURE".equals(formDataList.getJSONObject(i).getString("dataType"))) {
					String allUrls = "";
					for (int j = 0; j < detailUrls.size(); j++) {
						Map<String, Object> m = detailUrls.get(j);
						if ((int) m.get("position") == i) {
							allUrls += m.get("url").toString() + ",";
						}
					}
					if (!StringUtils.isEmpty(allUrls)) {
						allUrls = allUrls.substring(0, allUrls.length() - 1);
					}
					formDataList.getJSONObject(i).put("value", allUrls);

				}
			}
		}

		//账号、密码加密
		for (int i = 0; i < formDataList.size(); i++) {
			// Only ACCOUNT and PASSWORD fields are passed through Aes.encrypt before sending.
			if (formDataList.getJSONObject(i).containsKey("fieldType")) {
				if ("PASSWORD".equals(formDataList.getJSONObject(i).getString("fieldType")) || "ACCOUNT".equals(formDataList.getJSONObject(i).getString("fieldType"))) {
					String v = formDataList.getJSONObject(i).getString("value");
					formDataList.getJSONObject(i).put("value", Aes.encrypt(v));
				}
			}
		}

		// Converted back to FromEntity objects so the request body carries typed entries.
		formData.put("formDataActionList", formDataList.toJavaList(FromEntity.class));

		RetrofitClient.getInstance().create(MsgApiService.class)
				.workOrderCardButtonSubmit(formData)
				.compose(RxUtils.bindToLifecycle(context))
				.compose(RxUtils.schedulersTransformer())
				.compose(RxUtils.exceptionTransformer())
				.subscribe(new ApiDisposableObserver() {
					@Override
					public void onResult(Object o) {
						Loading.stopLoading();
						Toaster.showShort("操作成功");
						WorkOrderV3SubmitDialog.this.dismiss();
						if (listener != null) {
							listener.submitSuccess();
						}

					}
				});
	}


	/**
	 * Optional; checked for null before use.
	 */
	private OnWorkOrderV3SubmitDialogListener listener;

	@Override
	public void onTextInput(int position, String value) {
		fromEntities.get(position).setValue(value);
	}

	/**
	 * Treats an empty value as a field with no pictures instead of parsing it.
	 */
	private JSONArray value2JSONArray(String value) {
		if (StringUtils.isEmpty(value)) {
			return new JSONArray();
		}
		return JSONArray.parseArray(value);
	}

	@Override
	public void onPictureSelect(int position, int index) {
		JSONArray jsonArray = value2JSONArray(fromEntities.get(position).getValue());
		if (jsonArray.size() == index) {
			if (jsonArray.size() >= MAX) {
				Toaster.showShort("最多只能添加" + MAX + "张图片");
				return;
			}
			if (PermissionUtils.checkPermission(getContext(), PermissionHelper.getStorageAndCameraPermissions(getContext()))) {
				new DoubleButtonDialogBuilder(getContext())
						.title("权限说明")
						.setGravity(Gravity.START)
						.message(PermissionUtils.PERMISSION_FULFILLMENT_TEXT)
						.sureText("允许")
						.cancelText("拒绝")
						.setSureOnClickListener(v -> permissions(position))
						.build().show();
			} else {
				permissions(position);
			}
		} else {
			ArrayList<String> realPathList = new ArrayList<>();
			for (int i = 0; i < jsonArray.size(); i++) {
				realPathList.add(jsonArray.getJSONObject(i).getString("realPath"));
			}
			PreviewImageUtils.previewImage(context, index, realPathList);
		}
	}

	/**
	 * Casts context to FragmentActivity for RxPermissions, so the dialog must be built with such
	 * an activity. A denial offers a jump to the system permission settings.
	 */
	private void permissions(int position) {
		RxPermissionsHelper.request(new RxPermissions((FragmentActivity) context), PermissionHelper.getStorageAndCameraPermissions(context)).subscribe(granted -> {
			if (granted) {
				openAlbum(position);
			} else {
				new DoubleButtonDialogBuilder(context)
						.title("提示")
						.message(PermissionUtils.PERMISSION_FULFILLMENT_TEXT)
						.sureText("去授权")
						.cancelText("拒绝")
						.setSureOnClickListener(v -> OutLinkUtils.jumpPermissionSetting(context))
						.build().show();
			}
		});
	}

	/**
	 * The current pictures are read before the gallery opens and the picks are appended to them.
	 * With one picture already present, up to three more may be chosen.
	 */
	private void openAlbum(int position) {
		JSONArray jsonArray = value2JSONArray(fromEntities.get(position).getValue());
		PictureSelector.create(context)
				.openGallery(SelectMimeType.ofImage())
				.setImageEngine(GlideEngine.createGlideEngine())
				.setMaxSelectNum(MAX-jsonArray.size())
				.setCompressEngine(new PanziCompressFileEngine())
				.isDirectReturnSingle(true)
				.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
				.forResult(new OnResultCallbackListener<LocalMedia>() {
					@Override
					public void onResult(ArrayList<LocalMedia> result) {
						if (result != null && result.size() != 0) {
							for (int i = 0; i < result.size(); i++) {
								JSONObject object = new JSONObject();
								// A missing compress path is stored as an empty string, while
								// realPath is what later gets uploaded and previewed.
								object.put("compressPath", StringUtils.isEmpty(result.get(i).getCompressPath()) ? "" : result.get(i).getCompressPath());
								object.put("realPath", result.get(i).getRealPath());
								object.put("position", position);
								jsonArray.add(object);
							}
							fromEntities.get(position).setValue(jsonArray.toJSONString());
							adapter.setFromEntities(fromEntities);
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

	@Override
	public void onPictureRemove(int position, int index) {
		JSONArray jsonArray = value2JSONArray(fromEntities.get(position).getValue());
		if (jsonArray.size() == 0) {
			return;
		}
		if (jsonArray.size() > index) {
			jsonArray.remove(index);
		}
		if (jsonArray.size() == 0) {
			fromEntities.get(position).setValue("");
		} else {
			fromEntities.get(position).setValue(jsonArray.toJSONString());
		}
		adapter.setFromEntities(fromEntities);
	}

	@Override
	public void onCheckBoxSelect(int position, int childPosition) {
		FromEntity fromEntity = fromEntities.get(position);
		String value = fromEntity.getOptions().get(childPosition).getValue();
		String fromValue = fromEntity.getValue();
		if (StringUtils.isEmpty(fromValue)) {
			fromEntities.get(position).setValue(value);
		} else {
			String[] fromValues = fromValue.split(",");
			String newFromValue = "";
			boolean isExist = false;
			for (int i = 0; i < fromValues.length; i++) {
				if (!fromValues[i].equals(value)) {
					newFromValue += fromValues[i] + ",";
				} else {
					isExist = true;
				}
			}
			if (!isExist) {
				newFromValue += value + ",";
			}
			// Cuts the trailing comma; unchecking the only option leaves an empty value.
			if (!StringUtils.isEmpty(newFromValue)) {
				newFromValue = newFromValue.substring(0, newFromValue.length() - 1);
			}
			fromEntities.get(position).setValue(newFromValue);
		}
		adapter.setFromEntities(fromEntities);
	}

	@Override
	public void onSingleSelect(int position, int childPosition) {
		FromEntity fromEntity = fromEntities.get(position);
		List<FromOptionsEntity> options = fromEntity.getOptions();
		try {
			//选择未在平台购买时显示第三方平台字段，否则移除
			if (options.get(childPosition).getValue().contains("NO_BUY_PZDS")) {
				if (CollectionUtil.isNotEmpty(nameAndImgList)) {
					fromEntities.addAll(position + 1, nameAndImgList);
				}
			} else {
				if (CollectionUtil.isNotEmpty(nameAndImgList)) {
					fromEntities.removeAll(nameAndImgList);
				}
			}
		} catch (Exception e) {

		}
		String value = options.get(childPosition).getValue();
		fromEntities.get(position).setValue(value);
		adapter.setFromEntities(fromEntities);
	}

	public void setListener(OnWorkOrderV3SubmitDialogListener listener) {
		this.listener = listener;
	}

	/**
	 * Told only after a submit request returns a result.
	 */
	public interface OnWorkOrderV3SubmitDialogListener {
		void submitSuccess();
	}
}
