/*
 * Builds a bottom-sheet share card for one goods item. From it the user can save the card as an
 * image, share a link to WeChat, WeChat Moments, QQ or Qzone through the Umeng share SDK, or copy
 * the link. The caller must pass the item through setGoodsDetailsEntity before the dialog is
 * shown, because onCreate calls initView, which fills the card from it and draws a QR code of
 * getShareUrl. Saving snapshots the card view into saveImg, asks for storage permission, writes
 * the image and closes the sheet once permission is answered. dismiss clears the snapshot, so the
 * next save draws it again.
 */
package com.evsatro.goods.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.evsatro.base.utils.OutLinkUtils;
import com.evsatro.base.utils.ZXingUtils;
import com.evsatro.core.entity.GoodsDetailsEntity;
import com.evsatro.core.http.UrlConstantConfig;
import com.evsatro.core.utils.AmountUtils;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.ConvertUtils;
import com.evsatro.core.utils.ImageUtils;
import com.evsatro.core.utils.ScreenUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.goods.R;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;
import com.evsatro.res.dialog.DoubleButtonDialogBuilder;
import com.evsatro.res.labels.LabelsView;
import com.evsatro.res.uitls.PermissionHelper;
import com.evsatro.res.uitls.PermissionUtils;
import com.evsatro.res.uitls.RxPermissionsHelper;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareGoodsView extends Dialog implements View.OnClickListener {

    private Context mContext;
    private Activity mActivity;
    private TitleBar share_goods_view_bar;
    private ConstraintLayout share_goods_view_content;
    private ImageView share_goods_view_img;
    private TextView share_goods_view_price;
    private TextView share_goods_view_title,share_goods_view_server;
    private GoodsDetailsEntity goodsDetailsEntity;
    private ImageView goodsDetailsTopLabel, goodsDetailsCompensateLabel, goodsDetailsRelievedLabel,goodsDetailsCompensateLabel2;
    private ImageView share_view_qrcode;
    /**
     * Snapshot of the card, taken on the first save tap and reused until dismiss sets it back to
     * null.
     */
    private Bitmap saveImg;
    private String shareCode;  //分销码
    private boolean isDetails;  //是否详情

    /**
     * isDetail picks the link format used by getShareUrl; shareCode is only placed in the link
     * when isDetail is false.
     */
    public ShareGoodsView(@NonNull Context context,Activity activity,boolean isDetail,String shareCode) {
        super(context,R.style.DialogStyle);
        this.mContext = context;
        mActivity = activity;
        isDetails = isDetail;
        this.shareCode = shareCode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share_goods_view);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.PickerAnim);
        setCancelable(true);
        initView();
    }

    private void initView() {
        share_goods_view_bar = findViewById(R.id.share_goods_view_bar);
        share_goods_view_bar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                dismiss();
            }
        });

        findViewById(R.id.iv_close).setOnClickListener(view -> {
            dismiss();
        });
        share_goods_view_content = findViewById(R.id.share_goods_view_content);
        share_goods_view_img = findViewById(R.id.share_goods_view_img);
        ViewGroup.LayoutParams layoutParams = share_goods_view_img.getLayoutParams();
        // Image height is 0.572 of the card width, where the card width is the screen width minus
        // 42dp on each side, truncated to int. On a 1080px screen at density 3: 1080 - 2 × 126 =
        // 828, and 828 × 0.572 = 473.6, so 473px.
        layoutParams.height = (int)((ScreenUtils.getPhoneWidthPixels() - ConvertUtils.dp2px(42) * 2) * 0.572);
        share_goods_view_img.setLayoutParams(layoutParams);
        // With no image URL, no load is started and the view shows whatever its layout sets.
        if (!TextUtils.isEmpty(goodsDetailsEntity.getGoodsImg())) {
            Glide.with(mContext).load(goodsDetailsEntity.getGoodsImg())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(new RequestOptions().placeholder(R.drawable.img_load_error))
                    .error(R.drawable.img_load_error)
                    .transform(new CenterCrop(), new RoundedCorners(ConvertUtils.dp2px(12)))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(share_goods_view_img);
        }

        share_goods_view_price = findViewById(R.id.share_goods_view_price);
        share_goods_view_price.setText(AmountUtils.getAmount(goodsDetailsEntity.getPrice()));

        share_goods_view_title = findViewById(R.id.share_goods_view_title);
        share_goods_view_title.setText(goodsDetailsEntity.getTitle());

        share_goods_view_server = findViewById(R.id.goods_details_service);
        // The service line drops everything up to and including the first dash and turns the
        // remaining dashes into separators. For example, A-B-C becomes B | C. Text without a dash
        // is shown as is, and an empty or null message clears the line.
        String simpleMessage = goodsDetailsEntity.getSimpleMessage();
        if (!TextUtils.isEmpty(simpleMessage)) {
            if (simpleMessage.contains("-")) {
                simpleMessage = simpleMessage.substring(simpleMessage.indexOf("-") + 1);
                simpleMessage = simpleMessage.replace("-", " | ");
                share_goods_view_server.setText(simpleMessage);
            } else {
                share_goods_view_server.setText(simpleMessage);
            }
        } else {
            share_goods_view_server.setText("");
        }

        // The subtitle is appended to whatever the service line now shows, with a separator only
        // when that line is non-empty, and its commas become separators. B | C plus x,y gives B |
        // C | x | y; with an empty service line the result is just x | y. An empty subtitle leaves
        // the line untouched.
        String infosCotent = share_goods_view_server.getText().toString();
        String goodsSubtitle = goodsDetailsEntity.getSubtitle();
        if (!TextUtils.isEmpty(goodsSubtitle)) {
            infosCotent = TextUtils.isEmpty(infosCotent) ? infosCotent : infosCotent + " | ";
            if (goodsSubtitle.contains(",")) {
                goodsSubtitle = goodsSubtitle.replace(",", " | ");
                share_goods_view_server.setText(infosCotent + goodsSubtitle);
            } else {
                share_goods_view_server.setText(infosCotent + goodsSubtitle);
            }
        }

        goodsDetailsTopLabel = findViewById(R.id.goods_details_top_label);
        goodsDetailsCompensateLabel = findViewById(R.id.goods_details_compensate_label);
        goodsDetailsCompensateLabel2 = findViewById(R.id.goods_details_compensate_label2);
        goodsDetailsRelievedLabel = findViewById(R.id.goods_details_relieved_label);
        if (goodsDetailsEntity.isTop()) {
            goodsDetailsTopLabel.setVisibility(View.VISIBLE);
        } else {
            goodsDetailsTopLabel.setVisibility(View.GONE);
        }

        // Exactly one of the two compensation labels is visible at a time.
        if (goodsDetailsEntity.isCompensation()) {
            goodsDetailsCompensateLabel.setVisibility(View.VISIBLE);
            goodsDetailsCompensateLabel2.setVisibility(View.GONE);
        } else {
            goodsDetailsCompensateLabel.setVisibility(View.GONE);
            goodsDetailsCompensateLabel2.setVisibility(View.VISIBLE);
        }

        if (goodsDetailsEntity.isConfidenceBuy()) {
            goodsDetailsRelievedLabel.setVisibility(View.VISIBLE);
        } else {
            goodsDetailsRelievedLabel.setVisibility(View.GONE);
        }

        LabelsView view_selling_points = findViewById(com.evsatro.res.R.id.view_selling_points);
        // The selling-point row is hidden when CollectionUtil reports the list empty, and filled
        // otherwise.
        if (CollectionUtil.isEmpty(goodsDetailsEntity.getSellingPointLabels())) {
            view_selling_points.setVisibility(View.GONE);
        } else {
            view_selling_points.setVisibility(View.VISIBLE);
            view_selling_points.setLabels(goodsDetailsEntity.getSellingPointLabels());
        }

        findViewById(R.id.share_goods_view_save).setOnClickListener(this);
        findViewById(R.id.share_goods_view_wechat).setOnClickListener(this);
        findViewById(R.id.share_goods_view_circle).setOnClickListener(this);
        findViewById(R.id.share_goods_view_qq).setOnClickListener(this);
        findViewById(R.id.share_goods_view_qzone).setOnClickListener(this);
        findViewById(R.id.share_goods_view_copy_link).setOnClickListener(this);
        share_view_qrcode = findViewById(R.id.share_view_qrcode);
        // The QR code encodes the same link that sharing and copying use, rendered at 200 by 200
        // and displayed through Glide.
        Bitmap bitmap = ZXingUtils.createQRImage(getShareUrl(), 200, 200);
        Glide.with(mContext).load(bitmap).into(share_view_qrcode);
    }

    /**
     * Returns this so the call can be chained before show(). It must be called before the first
     * show, since initView reads the entity without a null check. The card is filled only in
     * onCreate, so a later call does not refresh a view that was already built.
     */
    public ShareGoodsView setGoodsDetailsEntity(GoodsDetailsEntity goodsDetailsEntity) {
        this.goodsDetailsEntity = goodsDetailsEntity;
        return this;
    }

    /**
     * For goodsNo G1, catalogue 5 and code abc, detail mode yields base +
     * goodsDetails?goodsNo=G1&goodsCatalogueId=5 with no share code. Otherwise the result is base
     * + goodsDetails/G1/5?shareCode=abc. A null shareCode is concatenated as the text null.
     */
    public String getShareUrl() {
        return isDetails ?
                UrlConstantConfig.getShareUrl() + "goodsDetails?goodsNo=" + goodsDetailsEntity.getGoodsNo() + "&goodsCatalogueId=" + goodsDetailsEntity.getGoodsCatalogueId() :
                UrlConstantConfig.getShareUrl() + "goodsDetails/" + goodsDetailsEntity.getGoodsNo() + "/" + goodsDetailsEntity.getGoodsCatalogueId() + "?shareCode=" + shareCode;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.share_goods_view_save) {
            // The snapshot is drawn before permission is asked, while the card is on screen at its
            // laid-out size. A view of zero width or height would make Bitmap.createBitmap throw.
            if (saveImg == null) {
                saveImg = viewToBitmap(share_goods_view_content);
            }
            // Without the write permission, an explanatory dialog comes first, and the system
            // request only follows its confirm button. If the permission is already granted,
            // requestPermission runs directly and simply saves.
            if (!PermissionHelper.hasStorageWritePermission(mContext)) {
                new DoubleButtonDialogBuilder(mContext)
                        .title("权限说明")
                        .setGravity(Gravity.START)
                        .message(PermissionUtils.PERMISSION_SHARE_TEXT)
                        .sureText("允许")
                        .cancelText("拒绝")
                        .setSureOnClickListener(v -> requestPermission())
                        .build().show();
            } else {
                requestPermission();
            }
        } else if (id == R.id.share_goods_view_wechat) {//微信
            onShare(SHARE_MEDIA.WEIXIN);
        } else if (id == R.id.share_goods_view_circle) {//朋友圈
            onShare(SHARE_MEDIA.WEIXIN_CIRCLE);
        } else if (id == R.id.share_goods_view_qq) {//qq
            onShare(SHARE_MEDIA.QQ);
        } else if (id == R.id.share_goods_view_qzone) {//qzone
            onShare(SHARE_MEDIA.QZONE);
        } else if (id == R.id.share_goods_view_copy_link) {//复制链接
            // Copies the link as plain text with no label, confirms with a toast, then closes the
            // sheet.
            ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText(null, getShareUrl()));
            Toaster.showShort("已复制");
            dismiss();
        }
    }

    /**
     * Shares a web link card with getShareUrl as the target, the goods title and description as
     * text, and the goods image URL as thumbnail. Only errors are surfaced, as a toast of the
     * exception message; start, success and cancel are ignored, and the sheet stays open.
     */
    private void onShare(SHARE_MEDIA shareMedia) {
        UMImage uMImage = new UMImage(mContext, goodsDetailsEntity.getGoodsImg());
        UMWeb uMWeb = new UMWeb(getShareUrl());
        uMWeb.setTitle(goodsDetailsEntity.getTitle());//标题
        uMWeb.setThumb(uMImage);  //缩略图
        uMWeb.setDescription(goodsDetailsEntity.getDescription());//描述
        new ShareAction(mActivity).setPlatform(shareMedia)
                .withMedia(uMWeb)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                    }
                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                    }
                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        Toaster.showShort(throwable.getMessage());
                    }
                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                    }
                })
                .share();
    }

    /**
     * Renders the view's current drawing into a new ARGB_8888 bitmap of the same pixel size. It
     * does not lay the view out itself.
     */
    private Bitmap viewToBitmap(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * mActivity must be a FragmentActivity for the cast. On grant, the cached snapshot is written
     * out, or a toast is shown if none exists. On denial, a dialog offers to open the app's
     * permission settings. In both cases the sheet is dismissed afterwards, which also clears
     * saveImg.
     */
    private void requestPermission() {
        RxPermissions rxPermissions = new RxPermissions((FragmentActivity) mActivity);
        RxPermissionsHelper.request(rxPermissions, PermissionHelper.getWriteStoragePermissions())
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        if (saveImg == null) {
                            Toaster.showShort("保存失败了,请稍后再试");
                            return;
                        }
                        ImageUtils.saveImage(mContext, saveImg);
                    } else {
                        new DoubleButtonDialogBuilder(mContext)
                                .title("提示")
                                .message(PermissionUtils.PERMISSION_SHARE_TEXT)
                                .sureText("去授权")
                                .cancelText("拒绝")
                                .setSureOnClickListener(v -> {
                                    OutLinkUtils.jumpPermissionSetting(mActivity);
                                })
                                .build().show();
                    }
                    dismiss();
                });
    }

    /**
     * Clearing saveImg after the base dismiss means each save after reopening draws a fresh
     * snapshot.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        saveImg = null;
    }
}
