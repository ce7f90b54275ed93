/*
 * Shows a bottom sheet with a screenshot loaded from a path, a QR code for a goods share link, and
 * buttons to save or share. The first button tap renders the content layout into a bitmap, which
 * every later action reuses until dismiss clears it. Saving explains and requests write-storage
 * permission, then either writes the bitmap or offers a jump to the permission settings, and
 * closes the dialog in both cases. Sharing hands the bitmap to the share SDK's ShareAction for one
 * platform. setGoodsDetailsEntity and setScreenShotPath must be called before the first show,
 * since onCreate reads both.
 */
package com.evsatro.goods.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.evsatro.base.utils.OutLinkUtils;
import com.evsatro.base.utils.ZXingUtils;
import com.evsatro.core.entity.GoodsDetailsEntity;
import com.evsatro.core.http.UrlConstantConfig;
import com.evsatro.core.utils.ImageUtils;
import com.evsatro.core.utils.MLog;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.goods.R;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;
import com.evsatro.res.dialog.DoubleButtonDialogBuilder;
import com.evsatro.res.roundimageview.RoundedImageView;
import com.evsatro.res.uitls.PermissionHelper;
import com.evsatro.res.uitls.PermissionUtils;
import com.evsatro.res.uitls.RxPermissionsHelper;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ScreenShotView extends Dialog implements View.OnClickListener {

    private Context mContext;
    /**
     * Used for ShareAction and the permission request; saving casts it to FragmentActivity, so it
     * must be one.
     */
    private Activity mActivity;
    private TitleBar dialog_screen_shot_bar;
    private RoundedImageView dialog_screen_shot_img;
    private ShapeableImageView dialog_screen_shot_qrcode;
    private GoodsDetailsEntity goodsDetailsEntity;
    private RelativeLayout dialog_screen_shot_content;
    private String screenShotPath;
    /**
     * Cached render of the content view; null until the first button tap and again after dismiss.
     */
    private Bitmap saveImg;

    public ScreenShotView(Context context, Activity activity) {
        super(context, R.style.DialogStyle);
        this.mContext = context;
        this.mActivity = activity;
    }

    /**
     * Returns this so the setters can be chained before show.
     */
    public ScreenShotView setGoodsDetailsEntity(GoodsDetailsEntity goodsDetailsEntity) {
        this.goodsDetailsEntity = goodsDetailsEntity;
        return this;
    }

    public ScreenShotView setScreenShotPath(String screenShotPath) {
        this.screenShotPath = screenShotPath;
        return this;
    }

    public String getShareUrl() {
        // With goodsNo "A1" and catalogue id 5 the result is the base share URL followed by
        // "goodsDetails?goodsNo=A1&goodsCatalogueId=5"; goodsDetailsEntity must already be set.
        String url = UrlConstantConfig.getShareUrl() + "goodsDetails?goodsNo=" + goodsDetailsEntity.getGoodsNo() + "&goodsCatalogueId=" + goodsDetailsEntity.getGoodsCatalogueId();
        return url;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_screen_shot);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.PickerAnim);

        initView();

        setCancelable(true);
    }

    private void initView() {
        dialog_screen_shot_bar = findViewById(R.id.dialog_screen_shot_bar);
        dialog_screen_shot_bar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                dismiss();
            }
        });
        dialog_screen_shot_content = findViewById(R.id.dialog_screen_shot_content);
        dialog_screen_shot_img = findViewById(R.id.dialog_screen_shot_img);
        // Glide loads asynchronously, so the image may still be missing if the content is rendered
        // right away.
        Glide.with(mContext).load(screenShotPath).into(dialog_screen_shot_img);
        dialog_screen_shot_qrcode = findViewById(R.id.dialog_screen_shot_qrcode);
        // The QR code encodes the share URL as a 200 by 200 bitmap; Glide then displays it in the
        // rounded view.
        Bitmap bitmap = ZXingUtils.createQRImage(getShareUrl(), 200, 200);
        Glide.with(mContext).load(bitmap).into(dialog_screen_shot_qrcode);

        findViewById(R.id.share_goods_view_save).setOnClickListener(this);
        findViewById(R.id.share_goods_view_wechat).setOnClickListener(this);
        findViewById(R.id.share_goods_view_circle).setOnClickListener(this);
        findViewById(R.id.share_goods_view_qq).setOnClickListener(this);
        findViewById(R.id.share_goods_view_qzone).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Rendering happens once per show, and the content must already be laid out with a nonzero
        // size, since createBitmap rejects a zero width or height.
        if (saveImg == null) {
            saveImg = viewToBitmap(dialog_screen_shot_content);
        }
        int id = v.getId();
        if (id == R.id.share_goods_view_save) {
            // Without permission, an explanation comes first and the request starts only on
            // "allow"; choosing "refuse" leaves the dialog open with nothing saved.
            if (!PermissionHelper.hasStorageWritePermission(mContext)) {
                new DoubleButtonDialogBuilder(mContext)
                        .title("权限说明")
                        .setGravity(Gravity.START)
                        .message(PermissionUtils.PERMISSION_SHARE_TEXT)
                        .sureText("允许")
                        .cancelText("拒绝")
                        .setSureOnClickListener(view -> {
                            requestPermission();
                        })
                        .build().show();
            } else {
                requestPermission();
            }


        } else if (id == R.id.share_goods_view_wechat) {
            onShare(SHARE_MEDIA.WEIXIN);
        } else if (id == R.id.share_goods_view_circle) {
            onShare(SHARE_MEDIA.WEIXIN_CIRCLE);
        } else if (id == R.id.share_goods_view_qq) {
            onShare(SHARE_MEDIA.QQ);
        } else if (id == R.id.share_goods_view_qzone) {
            onShare(SHARE_MEDIA.QZONE);
        }
    }

    private void onShare(SHARE_MEDIA share_WEIXIN) {
        // The same bitmap serves as both the shared image and its thumbnail.
        UMImage thumb = new UMImage(mContext, saveImg);
        UMImage image = new UMImage(mContext, saveImg);
        image.setThumb(thumb);
        new ShareAction(mActivity).withMedia(image).setPlatform(share_WEIXIN)//传入平台
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        //分享开始的回调
                        MLog.e("onStart >>> " + JSON.toJSONString(share_media));
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        //分享成功的回调
                        MLog.e("onResult >>> " + JSON.toJSONString(share_media));

                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        //分享失败的回调
                        Toaster.showShort(throwable.getMessage());
                        // The error message reaches the user as a toast, while the other callbacks
                        // only log the platform.
                        MLog.e("onError >>> " + JSON.toJSONString(share_media));
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        //分享取消的回调
                        MLog.e("onCancel >>> " + JSON.toJSONString(share_media));
                    }
                }).share();
    }

    private Bitmap viewToBitmap(View v) {
        int width = v.getWidth();
        int height = v.getHeight();

        // ARGB_8888 uses 4 bytes per pixel, so a 1080 by 1920 view needs 8,294,400 bytes.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // draw renders the view and its children as they appear at this moment, including any
        // images loaded so far.
        v.draw(canvas);
        return bitmap;
    }

    private void requestPermission() {
        // The result arrives asynchronously; a denied permission leads to a dialog whose confirm
        // button opens the app's permission settings.
        RxPermissionsHelper.request(new RxPermissions((FragmentActivity) mActivity),
                PermissionHelper.getWriteStoragePermissions())
                .subscribe(granted -> {
                    if (granted) {
                        // saveImg is null if the dialog was dismissed before the result arrived,
                        // because dismiss clears it; the user then gets a failure toast.
                        if (saveImg != null) {
                            ImageUtils.saveImage(mContext, saveImg);
                        } else {
                            Toaster.showShort("保存失败了,请稍后再试");
                        }
                    } else {
                        new DoubleButtonDialogBuilder(mContext)
                                .title("提示")
                                .message(PermissionUtils.PERMISSION_SHARE_TEXT)
                                .sureText("去授权")
                                .cancelText("拒绝")
                                .setSureOnClickListener(view -> {
                                    OutLinkUtils.jumpPermissionSetting(mActivity);
                                })
                                .build().show();
                    }
                    // The dialog closes whether or not permission was granted.
                    dismiss();
                });
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Clearing the cache forces a fresh render the next time the dialog is shown.
        saveImg = null;
    }
}
