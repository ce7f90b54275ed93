/*
 * Shows a bottom-sheet share card for an auction item, with its image, price, title, service text,
 * labels, selling points and a QR code of the share link. From the card the user can save it as an
 * image, send the link through the UMeng share SDK to WeChat, WeChat Moments, QQ or Qzone, or copy
 * the link. setGoodsDetailsEntity must be called before the dialog is shown, because onCreate runs
 * initView, which reads the entity at once. Saving snapshots the card into saveImg, then goes
 * through a storage-permission prompt before writing, and dismiss clears the snapshot.
 */
package com.evsatro.auction.dialog;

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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.evsatro.auction.R;
import com.evsatro.base.utils.OutLinkUtils;
import com.evsatro.base.utils.ZXingUtils;
import com.evsatro.core.entity.GoodsDetailsEntity;
import com.evsatro.core.http.UrlConstantConfig;
import com.evsatro.core.utils.AmountUtils;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.ConvertUtils;
import com.evsatro.core.utils.ImageUtils;
import com.evsatro.core.utils.ScreenUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;
import com.evsatro.res.dialog.DoubleButtonDialogBuilder;
import com.evsatro.res.uitls.PermissionHelper;
import com.evsatro.res.uitls.PermissionUtils;
import com.evsatro.res.uitls.RxPermissionsHelper;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * <p>详细说明：商品详情分享dialog</p>
 */
@Deprecated
public class ShareAuctionGoodsDialog extends Dialog implements View.OnClickListener {

    /**
     * Used for Glide, the clipboard and the confirmation dialogs, while mActivity drives
     * ShareAction and RxPermissions.
     */
    private Context mContext;
    /**
     * Must be a FragmentActivity, since requestPermission casts it to one when building
     * RxPermissions.
     */
    private Activity mActivity;

    private TitleBar share_goods_view_bar;
    private ConstraintLayout share_goods_view_content;
    private TextView share_goods_view_server;
    private ImageView share_goods_view_img;
    private TextView share_goods_view_price;
    private TextView share_goods_view_title;
    private ImageView goodsDetailsTopLabel, goodsDetailsCompensateLabel, goodsDetailsCompensateLabel2, goodsDetailsRelievedLabel;

    private ImageView share_view_qrcode;
    private TextView tvSellingPoints;
    private View v_spacing;

    /**
     * Snapshot of the share card; it stays null until the first save tap and is reset to null by
     * dismiss.
     */
    private Bitmap saveImg;
    private GoodsDetailsEntity goodsDetailsEntity;
    /**
     * Appended as-is to the share URL, so a null id ends the link with "null".
     */
    private String auctionId;

    public ShareAuctionGoodsDialog(Context context, Activity activity) {
        super(context, R.style.DialogStyle);
        mContext = context;
        mActivity = activity;
    }

    /**
     * Returns this so it can be chained before show(); initView reads the entity without a null
     * check.
     */
    public ShareAuctionGoodsDialog setGoodsDetailsEntity(GoodsDetailsEntity goodsDetailsEntity, String auctionId) {
        this.goodsDetailsEntity = goodsDetailsEntity;
        this.auctionId = auctionId;
        return this;
    }

    /**
     * The QR code, the shared web link and the copied text all come from this method, so they
     * always carry the same URL.
     */
    public String getShareUrl() {
        return UrlConstantConfig.getShareUrl() + "center/auction/detail?auctionId=" + auctionId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share_auction_goods);
        Window window = getWindow();
        // Anchors the window to the bottom at full width with the picker animation, so it behaves
        // like a sheet.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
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
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        share_goods_view_content = findViewById(R.id.share_goods_view_content);
        share_goods_view_img = findViewById(R.id.share_goods_view_img);
        ViewGroup.LayoutParams layoutParams = share_goods_view_img.getLayoutParams();
        // The image height is 0.572 of the screen width less a 42dp margin on each side; for
        // example, on a 1080px screen at density 3, 1080 - 2*126 = 828 and the height is
        // (int)(828*0.572) = 473.
        int screenWidth = ScreenUtils.getPhoneWidthPixels() - ConvertUtils.dp2px(42) * 2;
        layoutParams.height = (int) (screenWidth * 0.572);
        share_goods_view_img.setLayoutParams(layoutParams);
        // With an empty or null URL nothing is loaded, so the view keeps whatever the layout gives
        // it.
        if (!TextUtils.isEmpty(goodsDetailsEntity.getGoodsImg())) {
            Glide.with(mContext)
                    .load(goodsDetailsEntity.getGoodsImg())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(new RequestOptions().placeholder(R.drawable.img_load_error))
                    .error(R.drawable.img_load_error)
                    .transform(new CenterCrop(), new RoundedCorners(ConvertUtils.dp2px(12)))
                    .transition(DrawableTransitionOptions.withCrossFade()).into(share_goods_view_img);
        }
        share_goods_view_price = findViewById(R.id.share_goods_view_price);
        share_goods_view_price.setText(AmountUtils.getAmount(goodsDetailsEntity.getPrice()));
        share_goods_view_title = findViewById(R.id.share_goods_view_title);
        share_goods_view_title.setText(goodsDetailsEntity.getTitle());

        share_goods_view_server = findViewById(R.id.goods_details_service);
        String simpleMessage = goodsDetailsEntity.getSimpleMessage();
        if (!TextUtils.isEmpty(simpleMessage)) {
            // Keeps only the text after the first dash and turns the remaining dashes into
            // separators; for example, "A-B-C" becomes "B | C", and "A-" becomes an empty string.
            if (simpleMessage.contains("-")) {
                String topService = simpleMessage.substring(simpleMessage.indexOf("-") + 1, simpleMessage.length()).replace("-", " | ");
                share_goods_view_server.setText(topService);
            } else {
                share_goods_view_server.setText(simpleMessage);
            }
        } else {
            // "---" is shown when the message is null or empty, since TextUtils.isEmpty covers
            // both.
            share_goods_view_server.setText("---");
        }
        //置顶
        goodsDetailsTopLabel = findViewById(R.id.goods_details_top_label);
        //赔
        goodsDetailsCompensateLabel = findViewById(R.id.goods_details_compensate_label);
        //包赔
        goodsDetailsCompensateLabel2 = findViewById(R.id.goods_details_compensate_label2);
        //放心购
        goodsDetailsRelievedLabel = findViewById(R.id.goods_details_relieved_label);
        if (goodsDetailsEntity.isTop()) {
            goodsDetailsTopLabel.setVisibility(View.VISIBLE);
        } else {
            goodsDetailsTopLabel.setVisibility(View.GONE);
        }
        // Exactly one of the two compensation labels is visible, whichever way the flag goes.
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

        //==========================核心卖点===================================
        tvSellingPoints = findViewById(R.id.tv_selling_points);
        v_spacing = findViewById(R.id.v_spacing);
        // With no selling points the text row is hidden and the spacer takes its place.
        if (CollectionUtil.isEmpty(goodsDetailsEntity.getSellingPointLabels())) {
            tvSellingPoints.setVisibility(View.GONE);
            v_spacing.setVisibility(View.VISIBLE);
        } else {
            // Each label gets a trailing space, so ["fast","new"] becomes "fast new ".
            StringBuilder sellPoint = new StringBuilder();
            for (String text : goodsDetailsEntity.getSellingPointLabels()) {
                sellPoint.append(text);
                sellPoint.append(" ");
            }
            // If this check rejects the text, neither view's visibility is changed here and the
            // layout defaults remain.
            if (!StringUtils.isEmpty(sellPoint.toString())) {
                tvSellingPoints.setVisibility(View.VISIBLE);
                v_spacing.setVisibility(View.GONE);
                tvSellingPoints.setText(sellPoint.toString());
            }
        }
        //==========================核心卖点===================================
        findViewById(R.id.share_goods_view_save).setOnClickListener(this);
        findViewById(R.id.share_goods_view_wechat).setOnClickListener(this);
        findViewById(R.id.share_goods_view_circle).setOnClickListener(this);
        findViewById(R.id.share_goods_view_qq).setOnClickListener(this);
        findViewById(R.id.share_goods_view_qzone).setOnClickListener(this);
        findViewById(R.id.share_goods_view_copy_link).setOnClickListener(this);
        share_view_qrcode = findViewById(R.id.share_view_qrcode);
        // Encodes the share URL as a 200x200 pixel QR bitmap and hands it to Glide for display.
        Bitmap bitmap = ZXingUtils.createQRImage(getShareUrl(), 200, 200);
        Glide.with(mContext).load(bitmap).into(share_view_qrcode);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.share_goods_view_save) {
            // The snapshot is taken once per showing, before any permission dialog appears, and is
            // reused on later taps until dismiss clears it.
            if (saveImg == null) {
                saveImg = viewToBitmap(share_goods_view_content);
            }
            // Without write permission an explanation dialog comes first, and only its confirm
            // button starts the system request.
            if (!PermissionHelper.hasStorageWritePermission(mContext)) {//没有存储权限
                DoubleButtonDialogBuilder builder = new DoubleButtonDialogBuilder(mContext)
                        .title("权限说明")
                        .setGravity(Gravity.START)
                        .message(PermissionUtils.PERMISSION_SHARE_TEXT)
                        .sureText("允许")
                        .cancelText("拒绝")
                        .setSureOnClickListener(dialog -> requestPermission());
                builder.build().show();
            } else {
                requestPermission();
            }
        } else if (view.getId() == R.id.share_goods_view_wechat) {
            onShare(SHARE_MEDIA.WEIXIN);
        } else if (view.getId() == R.id.share_goods_view_circle) {
            onShare(SHARE_MEDIA.WEIXIN_CIRCLE);
        } else if (view.getId() == R.id.share_goods_view_qq) {
            onShare(SHARE_MEDIA.QQ);
        } else if (view.getId() == R.id.share_goods_view_qzone) {
            onShare(SHARE_MEDIA.QZONE);
        } else if (view.getId() == R.id.share_goods_view_copy_link) {
            // Copies the same share URL to the clipboard, confirms with a toast and closes the
            // dialog.
            ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText(null, getShareUrl()));
            Toaster.showShort("已复制");
            dismiss();
        }
    }

    private void onShare(SHARE_MEDIA share_media) {
        // The thumbnail is the goods image URL, and the title and description come from the same
        // entity.
        UMImage image = new UMImage(mContext, goodsDetailsEntity.getGoodsImg());
        UMWeb web = new UMWeb(getShareUrl());
        web.setTitle(goodsDetailsEntity.getTitle());//标题
        web.setThumb(image);  //缩略图
        web.setDescription(goodsDetailsEntity.getDescription());//描述

        // Only errors are reported, as a toast of the throwable's message; start, result and
        // cancel do nothing, and the dialog stays open after sharing.
        new ShareAction(mActivity).setPlatform(share_media).withMedia(web).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            @Override
            public void onResult(SHARE_MEDIA platform) {

            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                Toaster.showShort(t.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {

            }
        }).share();
    }

    private Bitmap viewToBitmap(View view) {
        // Draws the view at its current laid-out size into an ARGB_8888 bitmap;
        // Bitmap.createBitmap throws if the width or height is zero, so the view must already be
        // measured.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * 申请权限
     */
    private void requestPermission() {
        // Emits whether the storage permissions were granted, and the handler below runs once for
        // that result.
        RxPermissionsHelper
                .request(new RxPermissions((FragmentActivity) mActivity), PermissionHelper.getWriteStoragePermissions())
                .subscribe(success -> {
                    if (success) {
                        // saveImg can already be null here if the dialog was dismissed before the
                        // result arrived, because dismiss clears it.
                        if (saveImg == null) {
                            Toaster.showShort("保存失败了,请稍后再试");
                            return;
                        }
                        // Writes the snapshot through ImageUtils.saveImage.
                        ImageUtils.saveImage(mContext, saveImg);
                    } else {
                        //获取权限失败，引导用户前往设置
                        DoubleButtonDialogBuilder mBuilder = new DoubleButtonDialogBuilder(mContext)
                                .title("提示")
                                .message(PermissionUtils.PERMISSION_SHARE_TEXT)
                                .sureText("去授权")
                                .cancelText("拒绝")
                                .setSureOnClickListener(dialog -> OutLinkUtils.jumpPermissionSetting(mActivity));
                        mBuilder.build().show();
                    }
                    // Runs after either outcome, so the share dialog closes whether or not the
                    // save happened, and its snapshot is dropped.
                    dismiss();
                });
    }

    @Override
    public void dismiss() {
        // Every close path (title bar, close icon, copy link, the permission result) comes through
        // here, so the next showing captures a fresh snapshot.
        super.dismiss();
        saveImg = null;
    }
}
