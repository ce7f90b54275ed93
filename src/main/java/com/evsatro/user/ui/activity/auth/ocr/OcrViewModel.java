/*
 * Drives an identity-card capture screen followed by real-person face verification. For each side
 * of the card, the code checks permissions, lets the user pick one image, uploads it to object
 * storage and sends the resulting URL to a server OCR call; the stored URLs enable the submit
 * button only once both sides exist. The commit command confirms name and number in a dialog, then
 * branches on isUpdate and certificationType into one of two face SDK flows (ZIMFacade or
 * BytedFaceLiveManager). Each flow polls a result endpoint 2000 ms later and, on a pass, caches
 * fresh user info and finishes the screen. Failures reach the view through the faceError LiveData.
 * Commit reads the channel list from applyC2COpenedList and the provider from faceVerifyPrio; if
 * those have not returned yet, it treats no channel as bound and keeps the default provider.
 */
package com.evsatro.user.ui.activity.auth.ocr;

import android.app.Application;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.view.Gravity;
import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.alipay.face.api.ZIMFacade;
import com.alipay.face.api.ZIMFacadeBuilder;
import com.bumptech.glide.Glide;
import com.bytedance.labcv.bytedcertsdk.callback.SDKCallBack;
import com.bytedance.labcv.bytedcertsdk.manager.BytedFaceLiveManager;
import com.bytedance.labcv.bytedcertsdk.model.CertConfigV2;
import com.google.android.material.imageview.ShapeableImageView;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.evsatro.base.base.BaseApiService;
import com.evsatro.base.common.ApplyC2cOpenedListBean;
import com.evsatro.base.common.UserInfoEntity;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.base.utils.OutLinkUtils;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.MLog;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.SPUtils;
import com.evsatro.core.utils.StringExtKt;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.res.dialog.DoubleButtonDialogBuilder;
import com.evsatro.res.glide.GlideEngine;
import com.evsatro.res.glide.PanziCompressFileEngine;
import com.evsatro.res.uitls.PermissionHelper;
import com.evsatro.res.uitls.PermissionUtils;
import com.evsatro.res.uitls.RxPermissionsHelper;
import com.evsatro.sign.utils.AliOssEnumeration;
import com.evsatro.sign.utils.AliOssUtils;
import com.evsatro.user.R;
import com.evsatro.user.base.UserApiService;
import com.evsatro.user.entity.HsOCREntity;
import com.evsatro.user.entity.OCREntity;
import com.evsatro.user.ui.dialog.OCRDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class OcrViewModel extends BaseViewModel {

    /**
     * Starts as null. Commit treats only an explicit FALSE as the first-time path, so null and
     * TRUE both take the update path.
     */
    public ObservableField<Boolean> isUpdate = new ObservableField<>();
    /**
     * Defaults to "ali" and faceVerifyPrio may replace it. Commit compares it only against
     * "volcano"; any other value goes to the ZIMFacade flow.
     */
    public ObservableField<String> certificationType = new ObservableField<>("ali");
    /**
     * Holds the opened collection channels posted by applyC2COpenedList. Commit scans this list
     * for a "C2C_ALIPAY" entry.
     */
    private MutableLiveData<List<ApplyC2cOpenedListBean>> applyC2cOpenedListData = new MutableLiveData<>();

    public OcrViewModel(Application application) {
        super(application);
    }

    /**
     * Front side of the card. When PermissionUtils.checkPermission returns true, an explanation
     * dialog is shown and the request runs only from its confirm button; otherwise the request
     * runs at once. The true argument later routes the upload to the "FACE" OCR type.
     */
    public BindingCommand cardJust = new BindingCommand<>(() -> {
        String[] permissionArr = PermissionHelper.getStorageAndCameraPermissions(getContext());
        if (PermissionUtils.checkPermission(getContext(), permissionArr)) {
            DoubleButtonDialogBuilder dialogBuilder = new DoubleButtonDialogBuilder(getContext());
            dialogBuilder.title("权限说明")
                    .setGravity(Gravity.START)
                    .message(PermissionUtils.PERMISSION_REAL_NAME_TEXT)
                    .sureText("允许")
                    .cancelText("拒绝")
                    .setSureOnClickListener(v -> permissions(true))
                    .build().show();
        } else {
            permissions(true);
        }
    });

    /**
     * Back side: the same permission handling as cardJust, but it passes false, so the picked
     * image is sent with the "BACK" OCR type and fills backImg.
     */
    public BindingCommand cardBack = new BindingCommand<>(() -> {
        String[] permissionArr = PermissionHelper.getStorageAndCameraPermissions(getContext());
        if (PermissionUtils.checkPermission(getContext(), permissionArr)) {
            DoubleButtonDialogBuilder dialogBuilder = new DoubleButtonDialogBuilder(getContext());
            dialogBuilder.title("权限说明")
                    .setGravity(Gravity.START)
                    .message(PermissionUtils.PERMISSION_REAL_NAME_TEXT)
                    .sureText("允许")
                    .cancelText("拒绝")
                    .setSureOnClickListener(v -> permissions(false))
                    .build().show();
        } else {
            permissions(false);
        }
    });

    /**
     * Requests storage and camera permissions through RxPermissions, which requires the hosting
     * activity to be a FragmentActivity because of the cast. A grant opens the gallery; a denial
     * offers a dialog whose confirm button jumps to the system permission settings.
     */
    private void permissions(boolean isJust) {
        RxPermissions rxPermissions = new RxPermissions((FragmentActivity) getActivity());
        String[] permissionArr = PermissionHelper.getStorageAndCameraPermissions(getActivity());
        RxPermissionsHelper.request(rxPermissions, permissionArr).subscribe(grant -> {
            if (grant) {
                openAlbum(isJust);
            } else {
                DoubleButtonDialogBuilder dialogBuilder = new DoubleButtonDialogBuilder(getContext());
                dialogBuilder.title("提示")
                        .message(PermissionUtils.PERMISSION_REAL_NAME_TEXT)
                        .sureText("去授权")
                        .cancelText("拒绝")
                        .setSureOnClickListener(v -> {
                            OutLinkUtils.jumpPermissionSetting(getActivity());
                        }).build().show();
            }
        });
    }

    /**
     * Opens the gallery limited to one image in single mode with direct return, portrait
     * orientation and compression by PanziCompressFileEngine. The isJust flag passes through
     * unchanged to auth.
     */
    public void openAlbum(boolean isJust) {
        PictureSelector.create(getContext())
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(1)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setCompressEngine(new PanziCompressFileEngine())
                .isDirectReturnSingle(true)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // The loading shown here is stopped when the OCR call returns a result or
                        // the upload fails.
                        if (result != null && result.size() != 0) {
                            Loading.showLoading(getContext());
                            // Uses the compressed file when one was produced and falls back to the
                            // real path when the compress path is empty.
                            if (StringUtils.isEmpty(result.get(0).getCompressPath())) {
                                auth(isJust, result.get(0).getRealPath());
                            } else {
                                auth(isJust, result.get(0).getCompressPath());
                            }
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

    /**
     * Uploads the single local file under the PRIVATE_USER_ID_CARD code and passes only the first
     * returned URL on to OCR. localPath is carried along so the preview can be drawn from the
     * local file instead of the uploaded one.
     */
    private void auth(boolean isJust, String localPath) {
        List<String> localList = new ArrayList<>();
        localList.add(localPath);
        // This Single gets the lifecycle binding but not the schedulers transformer the API calls
        // use, which is why uploadError switches to the UI thread itself.
        AliOssUtils.getInstance().getAliOss(AliOssEnumeration.PRIVATE_USER_ID_CARD.getCode(), localList).compose(RxUtils.bindToLifecycle(getLifecycleProvider())).subscribe(
                new SingleObserver<List<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(List<String> list) {
                        // An empty or null URL list is handled the same way as an upload error.
                        if (CollectionUtil.isNotEmpty(list)) {
                            if (isJust) {
                                ocr(true, list.get(0), "FACE", localPath);
                            } else {
                                ocr(false, list.get(0), "BACK", localPath);
                            }
                        } else {
                            uploadError("图片上传异常，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                       uploadError("图片上传异常，请稍后重试");
                    }
                });
    }

    /**
     * Only a front-side OCR result is stored here; commit needs it for the name and number.
     */
    public ObservableField<OCREntity> ocrEntity = new ObservableField<>();
    /**
     * Holds the uploaded remote URLs, not local paths. setButtonStyle and commit both require each
     * of these to be non-empty.
     */
    public ObservableField<String> justImg = new ObservableField<>();
    public ObservableField<String> backImg = new ObservableField<>();
    /**
     * Posts the uploaded URL and side type ("FACE" or "BACK") to the OCR endpoint and stops the
     * loading shown in openAlbum once a result arrives.
     */
    private void ocr(boolean isJust, String fileUrl, String type, String localPath) {
        Map<String, String> map = new HashMap<>();
        map.put("fileUrl", fileUrl);
        map.put("type", type);
        CommonRequest commonRequest = new CommonRequest();
        commonRequest.setAction(map);
        RetrofitClient.getInstance().create(UserApiService.class).ocr(commonRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<OCREntity>() {
                    @Override
                    public void onResult(OCREntity data) {
                        Loading.stopLoading();
                        // The back side's OCR data is discarded and only its URL is kept. The
                        // previews load the local file into views that must already have been
                        // supplied through the setters.
                        if (isJust) {
                            ocrEntity.set(data);
                            justImg.set(fileUrl);
                            Glide.with(getContext())
                                    .load(localPath)
                                    .into(id_card_img_just);
                        } else {
                            backImg.set(fileUrl);
                            Glide.with(getContext())
                                    .load(localPath)
                                    .into(id_card_img_back);
                        }
                        // Re-evaluated after every side, so the button turns on only after the
                        // second of the two OCR results, in either order.
                        setButtonStyle();
                    }
                });
    }
    /**
     * Precondition: both URLs are set and a front OCR result exists; otherwise only a toast is
     * shown.
     */
    public BindingCommand commit = new BindingCommand(() -> {
        OCREntity ocrEntity = this.ocrEntity.get();
        if (!StringUtils.isEmpty(justImg.get()) && !StringUtils.isEmpty(backImg.get()) && ocrEntity != null) {
            boolean bindAlipay = false;
            List<ApplyC2cOpenedListBean> data = applyC2cOpenedListData.getValue();
            // bindAlipay becomes true if any non-null item has channel "C2C_ALIPAY". A null or
            // empty list leaves it false.
            if (CollectionUtil.isNotEmpty(data)) {
                for (ApplyC2cOpenedListBean item : data) {
                    if (item != null && "C2C_ALIPAY".equals(item.getChannel())) {
                        bindAlipay = true;
                        break;
                    }
                }
            }
            String idNum;
            // status is true only for isUpdate == FALSE. In that case the dialog shows the OCR
            // number; otherwise it shows the number stored by PanZhiUtils.
            boolean status = Boolean.FALSE.equals(isUpdate.get());
            if (status) {
                idNum = ocrEntity.getNum();
            } else {
                idNum = PanZhiUtils.getIdCardNo();
            }
            // Copied into an effectively final local so the dialog listener lambda can read it.
            boolean finalBindAlipay = bindAlipay;
            // The second setIdNum argument is true only on the first-time path with no Alipay
            // channel. Example: status true and bindAlipay false gives true; status true and
            // bindAlipay true gives false.
            new OCRDialog(getContext()).setName(ocrEntity.getName()).setIdNum(idNum, status && !bindAlipay).setOnIdCardDialogListener((name, num) -> {
                // With an Alipay channel bound, the number confirmed in the dialog must match the
                // stored number according to isSameIdNumber. On a mismatch, the method returns
                // before any loading is shown.
                if (finalBindAlipay && !StringExtKt.isSameIdNumber(num, PanZhiUtils.getIdCardNo())) {
                    Toaster.show("该身份信息与您收款账户的身份信息不一致，请重新核对！");
                    return;
                }
                Loading.showLoading(getContext());
                // On the first-time path, "volcano" selects the BytedFaceLiveManager flow and any
                // other type selects the ZIMFacade flow, both using the dialog's values.
                if (status) {
                    if (certificationType.get().equals("volcano")) {
                        getVolcCertifyToken(name, num);
                    } else {
                        getAliCertifyInfo(name, num);
                    }
                } else {
                    // The update path always uses the ZIMFacade update request and sends the OCR
                    // number rather than the dialog's num. Example: isUpdate null with OCR number
                    // X calls getOnlyAliCertifyInfo(name, X).
                    getOnlyAliCertifyInfo(name, ocrEntity.getNum());
                }

            }).show();
        } else {
            Toaster.showShort("请将身份证图片上传完整");
        }
    });

    /**
     * View references held by the ViewModel and injected by the screen. The ocr and setButtonStyle
     * methods dereference them.
     */
    private ShapeableImageView id_card_img_just;
    private ShapeableImageView id_card_img_back;
    private TextView ocr_btn;

    public void setId_card_img_just(ShapeableImageView id_card_img_just) {
        this.id_card_img_just = id_card_img_just;
    }

    public void setId_card_img_back(ShapeableImageView id_card_img_back) {
        this.id_card_img_back = id_card_img_back;
    }

    public void setOcr_btn(TextView ocr_btn) {
        this.ocr_btn = ocr_btn;
    }

    /**
     * Both URLs non-empty gives the red rounded background and enables the button; any missing
     * side gives the grey background and disables it.
     */
    public void setButtonStyle() {
        if (!StringUtils.isEmpty(justImg.get()) && !StringUtils.isEmpty(backImg.get())) {
            ocr_btn.setBackground(getContext().getResources().getDrawable(R.drawable.style_e60f0f_round12));
            ocr_btn.setEnabled(true);
        } else {
            ocr_btn.setBackground(getContext().getResources().getDrawable(R.drawable.style_dddddd_round_12));
            ocr_btn.setEnabled(false);
        }
    }

    private void uploadError(String error) {
        // Runs on the UI thread because the upload callbacks have no scheduler applied.
        getActivity().runOnUiThread(() -> {
            Loading.stopLoading();
            Toaster.showShort("图片上传异常，请稍后重试");
        });
    }

    /**
     * Collects ZIMFacade meta info on the device and sends it with the name, number and
     * isIndemnityFace to ocrInfo. The returned certifyId opens the face SDK.
     */
    private void getAliCertifyInfo(String realName, String num) {
        String metaInfo = ZIMFacade.getMetaInfos(getContext());
        Map<String, Object> map = new HashMap<>();
        map.put("isIndemnityFace", true);
        map.put("num", num);
        map.put("realName", realName);
        map.put("metaInfo", metaInfo);
        map.put("returnUrl", "https://app.example/account/realFace");
        CommonRequest commonRequest = new CommonRequest();
        commonRequest.setAction(map);
        RetrofitClient.getInstance().create(UserApiService.class).ocrInfo(commonRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<OCREntity>() {
                    @Override
                    public void onResult(OCREntity data) {
                        Loading.stopLoading();
                        String certifyId = data.getCertifyId();
                        openFace(certifyId);
                    }
                });
    }

    /**
     * Differs from getAliCertifyInfo in that it calls getAlicertifyInfo, sends updateName true and
     * omits isIndemnityFace. The certifyId handling afterwards is the same.
     */
    private void getOnlyAliCertifyInfo(String realName, String num) {
        String metaInfo = ZIMFacade.getMetaInfos(getContext());
        Map<String, Object> map = new HashMap<>();
        map.put("num", num);
        map.put("realName", realName);
        map.put("metaInfo", metaInfo);
        map.put("updateName", true);
        map.put("returnUrl", "https://app.example/account/realFace");
        CommonRequest commonRequest = new CommonRequest();
        commonRequest.setAction(map);
        RetrofitClient.getInstance().create(UserApiService.class).getAlicertifyInfo(commonRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<OCREntity>() {
                    @Override
                    public void onResult(OCREntity data) {
                        Loading.stopLoading();
                        String certifyId = data.getCertifyId();
                        openFace(certifyId);
                    }
                });
    }

    /**
     * Starts ZIMFacade verification for the certifyId. Whatever the response, the callback shows
     * loading and schedules the server-side result query.
     */
    private void openFace(String certifyId) {
        ZIMFacadeBuilder.create(getContext()).verify(certifyId, true, null,
                response -> {
                    Loading.showLoading(getContext());
                    // The Handler posts the query 2000 ms after the SDK callback. The callback
                    // then returns true.
                    new Handler().postDelayed(() -> queryFaceAuthResult(certifyId), 2000);
                    return true;
                });
    }

    /**
     * Asks the server for the outcome of the ZIMFacade verification identified by certifyId.
     */
    private void queryFaceAuthResult(String certifyId) {
        Map<String, Object> map = new HashMap<>();
        map.put("isIndemnityFace", true);
        map.put("certifyId", certifyId);
        CommonRequest commonRequest = new CommonRequest();
        commonRequest.setAction(map);
        RetrofitClient.getInstance().create(UserApiService.class).ocrResult(commonRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<OCREntity>() {
                    @Override
                    public void onResult(OCREntity data) {
                        String passed = data.getPassed();
                        // Boolean.parseBoolean accepts only "true" ignoring case, so values such
                        // as "1" or "yes" count as failures. On a pass the loading stays up until
                        // getUserInfo stops it.
                        if (!StringUtils.isEmpty(passed) && Boolean.parseBoolean(passed)) {
                            getUserInfo();
                        } else {
                            Loading.stopLoading();
                            String failReason = data.getFailReason();
                            if (StringUtils.isEmpty(failReason)) {
                                // Falls back to a default message when the server gives no reason.
                                failReason = "人脸验证失败。";
                            }
                            faceError(failReason);
                        }
                    }
                });
    }

    /**
     * Refetches the user profile and stores it as JSON under "USER_INFO" in SPUtils before the
     * success toast and finish(), so later readers of that key see the verified state.
     */
    private void getUserInfo() {
        RetrofitClient.getInstance().create(BaseApiService.class).userInfo()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<UserInfoEntity>() {
                    @Override
                    public void onResult(UserInfoEntity data) {
                        Loading.stopLoading();
                        SPUtils.getInstance().put("USER_INFO", JSON.toJSONString(data));
                        Toaster.showShort("实人认证成功");
                        finish();
                    }
                });
    }

    /**
     * Observed by the view to show failures. postValue lets the SDK callbacks report from any
     * thread.
     */
    MutableLiveData<String> faceError = new MutableLiveData<>();
    private void faceError(String error) {

        faceError.postValue(error);
    }
    /**
     * 查看是否绑定支付宝
     */
    public void applyC2COpenedList() {
        // Delivers the list with postValue, so commit sees it only after this asynchronous call
        // completes.
        RetrofitClient.getInstance().create(BaseApiService.class).usedList()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<ApplyC2cOpenedListBean>>() {
                    @Override
                    public void onResult(List<ApplyC2cOpenedListBean> data) {
                        applyC2cOpenedListData.postValue(data);
                    }
                });
    }
    /**
     * 查询实名认证方式，有值时更新 certificationType
     */
    public void faceVerifyPrio() {
        RetrofitClient.getInstance().create(UserApiService.class).faceVerifyPrio()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<String>() {

                    @Override
                    public void onResult(String data) {
                        // A null or empty response keeps the current certificationType.
                        if (StringUtils.isNotEmpty(data)) {
                            certificationType.set(data);
                        }
                    }
                });
    }

    /**
     * 获取火山云认证凭证接口
     */
    public void getVolcCertifyToken(String idCardName, String idCardNo) {
        // Sends the name, number and an empty callbackUrl to faceVerifyTempParam. A null response
        // ends the flow without calling the SDK.
        HashMap<String, Object> params = new HashMap<>();
        params.put("idCardName", idCardName);
        params.put("idCardNo", idCardNo);
        params.put("callbackUrl", "");
        RetrofitClient.getInstance().create(UserApiService.class).faceVerifyTempParam(params)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<HsOCREntity>() {
                    @Override
                    public void onResult(HsOCREntity data) {
                        if (data == null) {
                            return;
                        }
                        openAuthZ(data);
                    }
                });

    }
    /**
     * Registers the returned session token and key pair with BytedFaceLiveManager. A non-empty
     * result string starts the face check; an empty one stops loading on the UI thread and reports
     * a failure.
     */
    private void openAuthZ(HsOCREntity data) {
        try {
            BytedFaceLiveManager.getInstance().setSignAccessKeySecretAccessKey(getContext(), data.getSessionToken(), data.getAccessKeyId(), data.getSecretAccessKey(), new SDKCallBack.StringResultCallback() {
                @Override
                public void onResultFinish(String result) {
                    if (StringUtils.isNotEmpty(result)) {
                        openVolcFace(data);
                    } else {
                        getActivity().runOnUiThread(Loading::stopLoading);
                        faceError("人脸验证失败。");
                    }
                }
            });
        } catch (Exception e) {
            // Any exception from the credential setup is logged and reported, and the face screen
            // is not opened.
            MLog.d("Exception", e);
            Loading.stopLoading();
            faceError("人脸验证失败。");
        }
    }

    private void openVolcFace(HsOCREntity data) {
        // Starts the BytedFaceLiveManager face check with the returned token and client config.
        // Code 0 schedules the result query 2000 ms later; any other code passes the SDK's message
        // to faceError.
        BytedFaceLiveManager.getInstance().startFaceCert(getContext(), new CertConfigV2(true, 1, false), data.getBytedToken(), data.getClientConfig(), new SDKCallBack.ResultCallback() {

            @Override
            public void onResultFinish(int code, String message, JSONObject jsonObject) {
                Loading.showLoading(getContext());
                if (code == 0) {
                    Loading.stopLoading();
                    new Handler().postDelayed(() -> queryVolcCertifyResult(), 2000);
                } else {
                    Loading.stopLoading();
                    faceError(message);
                }
            }
        });
    }

    /**
     * 查询火山云实人认证接口
     */
    private void queryVolcCertifyResult() {
        // Uses the same pass rule as queryFaceAuthResult, but the request carries no parameters.
        // Unlike that method, it overrides onError, so a failed query also reaches faceError with
        // its own message.
        RetrofitClient.getInstance().create(UserApiService.class).faceVerifyResult()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<OCREntity>() {
                    @Override
                    public void onResult(OCREntity data) {
                        String passed = data.getPassed();
                        if (!StringUtils.isEmpty(passed) && Boolean.parseBoolean(passed)) {
                            getUserInfo();
                        } else {
                            String failReason = data.getFailReason();
                            if (StringUtils.isEmpty(failReason)) {
                                failReason = "人脸验证失败。";
                            }
                            faceError(failReason);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        faceError("认证查询失败,请稍后再试！");
                    }
                });
    }
}
