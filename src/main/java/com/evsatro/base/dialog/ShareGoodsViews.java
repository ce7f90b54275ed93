/*
 * Builds a bottom-sheet dialog that shows a goods item as a shareable card and lets the user save
 * the card as an image, share a web link through the Umeng share SDK to WeChat, WeChat Moments, QQ
 * or Qzone, or copy the link. The caller constructs it with the sharing context and must call
 * setGoodsDetailsEntity before the dialog is shown, because onCreate and every button action read
 * that entity. onCreate fills one of two card layouts depending on whether the catalogue id is 6,
 * and both layouts render the link from getShareUrl into a QR code off the main thread. Saving
 * snapshots the visible card into the saveImg bitmap, which stays cached until dismiss clears it,
 * then requests storage permission before writing.
 */
package com.evsatro.base.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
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
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.evsatro.base.utils.OutLinkUtils;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.base.utils.ZXingUtils;
import com.evsatro.core.entity.GoodsDetailsEntity;
import com.evsatro.core.http.UrlConstantConfig;
import com.evsatro.core.utils.AmountUtils;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.ConvertUtils;
import com.evsatro.core.utils.DateUtils;
import com.evsatro.core.utils.ImageUtils;
import com.evsatro.core.utils.MLog;
import com.evsatro.core.utils.MapExtKt;
import com.evsatro.core.utils.ScreenUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.Utils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.res.R;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;
import com.evsatro.res.dialog.DoubleButtonDialogBuilder;
import com.evsatro.res.glide.CornerTransform;
import com.evsatro.res.labels.LabelsView;
import com.evsatro.res.textView.StartIconTextView;
import com.evsatro.res.uitls.BaseBottomDialogHelper;
import com.evsatro.res.uitls.PermissionHelper;
import com.evsatro.res.uitls.PermissionUtils;
import com.evsatro.res.uitls.RxPermissionsHelper;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ShareGoodsViews extends Dialog implements View.OnClickListener {

    /**
     * Upper bound for the "released" hint: 24 × 60 × 60 × 1000 = 86,400,000 ms, so only goods put
     * on sale within the last day get a release-time text.
     */
    private static final long TWENTY_FOUR_HOURS_MS = 24L * 60 * 60 * 1000;

    private final Context mContext;
    private final Activity mActivity;
    private boolean isDetails;
    /**
     * Only added to the link in the non-details branch for catalogue 6; the other URL shapes
     * ignore it.
     */
    private String shareCode = "";
    private String click_location;
    private GoodsDetailsEntity goodsDetailsEntity;
    /**
     * Snapshot of the card taken on the first save tap and reused until dismiss resets it, so
     * repeated taps do not redraw the view.
     */
    private Bitmap saveImg;

    private ImageView share_goods_view_img;
    private TextView share_goods_view_price;
    private TextView share_goods_view_server;

    private ImageView share_view_qrcode;
    private TextView tv_channel_server_tag;
    private TextView tv_compensate_tag;
    private TextView tv_official_tag;
    private TextView tv_flash_sale_tag;
    private TextView tv_out_of_stock_compensation_tag;
    private View view_line_channel_server_tag;
    private View view_line_compensate_tag;
    private View view_line_official_tag;
    private View view_line_flash_sale_tag;
    private ConstraintLayout share_goods_view_content;
    private TitleBar share_goods_view_bar;

    private ImageView share_goods_view_img_general;
    private TextView share_goods_view_price_general;
    private TextView share_goods_view_title_general;
    private TextView share_goods_view_server_general;

    private ImageView share_view_qrcode_general;
    private TextView tvSellingPoints_general;
    private ConstraintLayout share_goods_view_content_general;

    private CornerTransform transform;
    private final BaseBottomDialogHelper dialogHelper = new BaseBottomDialogHelper(this);

    /**
     * isDetails, shareCode and click_location are kept only to shape the link built by
     * getShareUrl; the goods entity is supplied afterwards through setGoodsDetailsEntity.
     */
    public ShareGoodsViews(Context context, Activity activity, boolean isDetails, String shareCode, String click_location) {
        super(context, R.style.BaseBottomDialogStyle);
        this.mContext = context;
        this.mActivity = activity;
        this.isDetails = isDetails;
        this.shareCode = shareCode;
        this.click_location = click_location;
    }

    /**
     * Returns this so the call can be chained after the constructor; it must happen before show(),
     * since onCreate calls isGeneral, which dereferences the entity.
     */
    public ShareGoodsViews setGoodsDetailsEntity(GoodsDetailsEntity goodsDetailsEntity) {
        this.goodsDetailsEntity = goodsDetailsEntity;
        return this;
    }

    /**
     * True only when the catalogue id equals 6; onCreate, onClick and getShareUrl all branch on
     * this same test, so the layout filled, the view captured on save and the URL shape stay in
     * step.
     */
    private boolean isGeneral() {
        return goodsDetailsEntity.getGoodsCatalogueId() == 6L;
    }

    /**
     * Every URL carries click_location, the current user id as inviterUserId and
     * activityType=COMMON, serialized by MapExtKt.toUrlParams and appended after the path.
     */
    public String getShareUrl() {
        Map<String, String> urlParams = new HashMap<>();
        urlParams.put("click_location", click_location);
        urlParams.put("inviterUserId", PanZhiUtils.getUserId());
        urlParams.put("activityType", "COMMON");
        // For catalogue ids other than 6, both inner branches build the same path-style URL, so
        // isDetails and shareCode change nothing there.
        if (isDetails) {
            if (isGeneral()) {
                // Query-style form: goodsNo and goodsCatalogueId are passed as query parameters on
                // the "goodsDetails" page, followed by the shared parameters.
                return UrlConstantConfig.getShareUrl() + "goodsDetails?goodsNo=" + goodsDetailsEntity.getGoodsNo() + "&goodsCatalogueId=" + goodsDetailsEntity.getGoodsCatalogueId() + "&" + MapExtKt.toUrlParams(urlParams);
            } else {
                return UrlConstantConfig.getShareUrl() + UrlConstantConfig.getAppH5GeneralGoodsDetails() + goodsDetailsEntity.getGoodsNo() + "/" + goodsDetailsEntity.getGoodsCatalogueId() + "?" + MapExtKt.toUrlParams(urlParams);
            }
        } else {
            if (isGeneral()) {
                // Path-style form: goodsNo and catalogue id become path segments, and shareCode is
                // the first query parameter ahead of the shared ones.
                return UrlConstantConfig.getShareUrl() + "goodsDetails/" + goodsDetailsEntity.getGoodsNo() + "/" + goodsDetailsEntity.getGoodsCatalogueId() + "?shareCode=" + shareCode + "&" + MapExtKt.toUrlParams(urlParams);
            } else {
                return UrlConstantConfig.getShareUrl() + UrlConstantConfig.getAppH5GeneralGoodsDetails() + goodsDetailsEntity.getGoodsNo() + "/" + goodsDetailsEntity.getGoodsCatalogueId() + "?" + MapExtKt.toUrlParams(urlParams);
            }
        }
    }


    /**
     * Sets up the dialog window and then fills exactly one of the two card layouts, so it relies
     * on the goods entity already being set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share_goods_views);

        // Anchoring to the bottom with full width and the picker animation makes the dialog slide
        // up as a bottom sheet.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;

        window.setAttributes(params);
        window.setWindowAnimations(R.style.PickerAnim);
        setCancelable(true);
        dialogHelper.setupNavigationBar();
        dialogHelper.setupBottomInset();
        // Catalogue id 6 gets initView (tags, selling points, release and want line); every other
        // catalogue gets initViewGeneral; onClick captures the matching content view.
        if (isGeneral()) {
            initView();
        } else {
            initViewGeneral();
        }

    }

    /**
     * Fills the card used for catalogue ids other than 6: labels, image, price, title, a
     * category/service line, the share button listeners and the QR code.
     */
    private void initViewGeneral() {
        share_goods_view_bar = findViewById(R.id.share_goods_view_bar);
        share_goods_view_bar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                dismiss();
            }
        });
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        share_goods_view_content_general = findViewById(R.id.share_goods_view_content_general);
        // The first label is always one of two seller labels, chosen by whether getMerchantMark is
        // empty; the delivery and consult labels below are optional.
        List<String> arrayList = new ArrayList<>();
        if (StringUtils.isEmpty(goodsDetailsEntity.getMerchantMark())) {
            arrayList.add("个人卖家");
        } else {
            arrayList.add("签约卖家");
        }
        // 0 means no delivery label; under 60 shows the value in minutes (for example 30 gives
        // "30分钟内发货"), 60 to 119 shows the fixed two-hour label, and 120 or more shows nothing.
        int deliveryTime = goodsDetailsEntity.getDeliveryTime();
        if (deliveryTime != 0) {
            if (deliveryTime < 60) {
                arrayList.add(deliveryTime + "分钟内发货");
            } else if (deliveryTime < 120) {
                arrayList.add("2小时内发货");
            }
        }
        // 0 means no label; under 60 is shown as seconds, 60 to 599 is shown as whole minutes
        // through integer division (150 becomes "2分钟咨询响应"), and 600 or more shows nothing.
        int consultRespTime = goodsDetailsEntity.getConsultRespTime();
        if (consultRespTime != 0) {
            if (consultRespTime < 60) {
                arrayList.add(consultRespTime + "秒咨询响应");
            } else if (consultRespTime < 600) {
                arrayList.add(consultRespTime / 60 + "分钟咨询响应");
            }
        }
        LabelsView view_general_labels = findViewById(R.id.view_general_labels);
        view_general_labels.setLabels(arrayList);
        view_general_labels.setVisibility(arrayList.isEmpty() ? View.GONE : View.VISIBLE);


        share_goods_view_content_general.setVisibility(View.VISIBLE);

        share_goods_view_img_general = findViewById(R.id.share_goods_view_img_general);
        ViewGroup.LayoutParams layoutParams = share_goods_view_img_general.getLayoutParams();
        // Image height is 68% of the screen width minus 42dp on each side; on a 1080px-wide screen
        // at 3x density that is (1080 − 252) × 0.68 = 563.04, truncated to 563px.
        layoutParams.height = (int) ((ScreenUtils.getPhoneWidthPixels() - ConvertUtils.dp2px(42) * 2) * 0.68);
        share_goods_view_img_general.setLayoutParams(layoutParams);
        // getGoodsImage takes priority over getGoodsImg when both are set; if neither is set,
        // Glide is given an empty string.
        String homeImg = "";
        if (!TextUtils.isEmpty(goodsDetailsEntity.getGoodsImg())) {
            homeImg = goodsDetailsEntity.getGoodsImg();
        }
        if (!TextUtils.isEmpty(goodsDetailsEntity.getGoodsImage())) {
            homeImg = goodsDetailsEntity.getGoodsImage();
        }
        // The same 8dp rounded-corner transform is applied to all four corners of the cover image.
        int roundingRadius = ConvertUtils.dp2px(8);
        transform = new CornerTransform(mContext, roundingRadius);
        transform.setNeedCorner(true, true, true, true);
        Glide.with(Utils.getContext())
                .load(homeImg)
                .apply(RequestOptions.bitmapTransform(transform))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(share_goods_view_img_general);

        share_goods_view_price_general = findViewById(R.id.share_goods_view_price_general);

        share_goods_view_price_general.setText(AmountUtils.getAmount(goodsDetailsEntity.getPrice()));
        share_goods_view_title_general = findViewById(R.id.share_goods_view_title_general);
        share_goods_view_title_general.setText(goodsDetailsEntity.getTitle());


        // Builds "catalogue-subcatalogue | service tags": catalogue names are joined with "-", and
        // each "-" in the simple message becomes " | ". For example, names A and B with the
        // message "x-y" give "A-B | x | y".
        share_goods_view_server_general = findViewById(R.id.goods_details_service_general);
        String tagsStr = null;
        String serviceTagsStr = null;
        // 处理标签
        if (goodsDetailsEntity != null && goodsDetailsEntity.getSimpleMessage() != null) {
            String tags = goodsDetailsEntity.getSimpleMessage();
            if (StringUtils.isNotEmpty(tags)) {
                serviceTagsStr = tags.replace("-", " | ");
            }
        }
        if (goodsDetailsEntity != null) {
            List<String> labels = new ArrayList<>();
            if (goodsDetailsEntity.getGoodsCatalogueName() != null) {
                labels.add(goodsDetailsEntity.getGoodsCatalogueName());
            }
            if (goodsDetailsEntity.getGoodsSubCatalogueName() != null) {
                labels.add(goodsDetailsEntity.getGoodsSubCatalogueName());
            }

            if (!labels.isEmpty()) {
                // A join that is only whitespace is discarded, so the line does not start with an
                // empty segment.
                tagsStr = String.join("-", labels);
                if (tagsStr != null && tagsStr.trim().isEmpty()) {
                    tagsStr = null;
                }
            }
        }
        List<String> parts = new ArrayList<>();
        if (tagsStr != null) parts.add(tagsStr);
        if (serviceTagsStr != null) parts.add(serviceTagsStr);

        // Either half may be missing; when both are missing the text view is cleared rather than
        // left with its layout default.
        String result = parts.isEmpty() ? "" : String.join(" | ", parts);
        share_goods_view_server_general.setText(result);


        findViewById(R.id.share_goods_view_save).setOnClickListener(this);
        findViewById(R.id.share_goods_view_wechat).setOnClickListener(this);
        findViewById(R.id.share_goods_view_circle).setOnClickListener(this);
        findViewById(R.id.share_goods_view_qq).setOnClickListener(this);
        findViewById(R.id.share_goods_view_qzone).setOnClickListener(this);
        findViewById(R.id.share_goods_view_copy_link).setOnClickListener(this);
        share_view_qrcode_general = findViewById(R.id.share_view_qrcode_general);
        // Each share button is wired to onClick on this dialog, which dispatches on the view id.
        MLog.e("分享链接" + getShareUrl());
        // 异步生成二维码
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... voids) {
                // QR generation runs in the AsyncTask background thread at 200×200 pixels, which
                // keeps the encoding work off the UI thread.
                return ZXingUtils.createQRImage(getShareUrl(), 200, 200);
            }

            @Override
            protected void onPostExecute(Bitmap qrBitmap) {
                // Glide rejects loads for a destroyed activity, so the bitmap is dropped if the
                // activity was closed while the code was being generated.
                if (null != qrBitmap && !mActivity.isDestroyed()) {
                    Glide.with(mActivity)
                            .load(qrBitmap)
                            .into(share_view_qrcode_general);
                }
            }
        }.execute();
    }

    /**
     * Fills the card used for catalogue id 6: image, price, title with an optional top icon,
     * service line, the tag row with separators, selling points, release/want text, the share
     * buttons and the QR code.
     */
    private void initView() {
        MLog.e("分享链接" + getShareUrl());
        share_goods_view_bar = findViewById(R.id.share_goods_view_bar);
        share_goods_view_bar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                dismiss();
            }
        });
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        share_goods_view_content = findViewById(R.id.share_goods_view_content);
        share_goods_view_content.setVisibility(View.VISIBLE);
        share_goods_view_img = findViewById(R.id.share_goods_view_img);
        ViewGroup.LayoutParams layoutParams = share_goods_view_img.getLayoutParams();
        // Image height is 57.2% of the screen width minus 42dp per side, for example (1080 − 252)
        // × 0.572 = 473.6, truncated to 473px; with no getGoodsImg, no image is loaded.
        layoutParams.height = (int) ((ScreenUtils.getPhoneWidthPixels() - ConvertUtils.dp2px(42) * 2) * 0.572);
        share_goods_view_img.setLayoutParams(layoutParams);
        if (!TextUtils.isEmpty(goodsDetailsEntity.getGoodsImg())) {
            int roundingRadius = ConvertUtils.dp2px(8);
            transform = new CornerTransform(mContext, roundingRadius);
            transform.setNeedCorner(true, true, true, true);
            Glide.with(mContext)
                    .load(goodsDetailsEntity.getGoodsImg())
                    .apply(RequestOptions.bitmapTransform(transform))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(share_goods_view_img);
        }
        share_goods_view_price = findViewById(R.id.share_goods_view_price);
        share_goods_view_price.setText(AmountUtils.getAmount(goodsDetailsEntity.getPrice()));
        StartIconTextView share_goods_view_title = findViewById(R.id.share_goods_view_title);
        // The top icon is passed only when isTop is true; otherwise null leaves the title without
        // an icon.
        share_goods_view_title.setIconText(goodsDetailsEntity.getTitle(), goodsDetailsEntity.isTop() ? R.mipmap.icon_top_account_tag : null);
        share_goods_view_server = findViewById(R.id.goods_details_service);
        String tags = goodsDetailsEntity.getSimpleMessage();
        if (!TextUtils.isEmpty(tags)) {
            // The part up to and including the first "-" is dropped, and the remaining dashes
            // become separators, so "a-b-c" is shown as "b | c"; a message with no dash is shown
            // unchanged.
            if (tags.contains("-")) {
                tags = tags.substring(tags.indexOf("-") + 1);
                tags = tags.replace("-", " | ");
                share_goods_view_server.setText(tags);
            } else {
                share_goods_view_server.setText(tags);
            }
        } else {
            share_goods_view_server.setText("");
        }
        // The service text is read back from the view so the subtitle can be appended to it;
        // commas in the subtitle become " | ", and the " | " joiner is added only when there is
        // existing text.
        String serviceStr = share_goods_view_server.getText().toString();
        String subtitle = goodsDetailsEntity.getSubtitle();
        if (!TextUtils.isEmpty(subtitle)) {
            if (!TextUtils.isEmpty(serviceStr)) {
                serviceStr += " | ";
            }
            if (subtitle.contains(",")) {
                subtitle = subtitle.replace(",", " | ");
                share_goods_view_server.setText(serviceStr + subtitle);
            } else {
                share_goods_view_server.setText(serviceStr + subtitle);
            }
        }
        tv_channel_server_tag = findViewById(R.id.tv_channel_server_tag);
        tv_compensate_tag = findViewById(R.id.tv_compensate_tag);
        tv_official_tag = findViewById(R.id.tv_official_tag);
        tv_out_of_stock_compensation_tag = findViewById(R.id.tv_out_of_stock_compensation_tag);
        tv_flash_sale_tag = findViewById(R.id.tv_flash_sale_tag);
        view_line_channel_server_tag = findViewById(R.id.view_line_channel_server_tag);
        view_line_compensate_tag = findViewById(R.id.view_line_compensate_tag);
        view_line_official_tag = findViewById(R.id.view_line_official_tag);
        view_line_flash_sale_tag = findViewById(R.id.view_line_flash_sale_tag);

        // The row order is channel server, compensate, official, flash sale, out-of-stock. The
        // separator after a tag appears only when that tag and at least one later tag are visible,
        // so no separator is left dangling at either end.
        boolean showChannelServerTag = !TextUtils.isEmpty(goodsDetailsEntity.getChannelServerType());
        tv_channel_server_tag.setVisibility(showChannelServerTag ? View.VISIBLE : View.GONE);
        boolean showCompensateTag = goodsDetailsEntity.isCompensation();
        tv_compensate_tag.setVisibility(showCompensateTag ? View.VISIBLE : View.GONE);
        boolean showOfficialTag = TextUtils.equals(goodsDetailsEntity.getShotType(), "PZDS_OFFICIAL") || TextUtils.equals(goodsDetailsEntity.getShotType(), "THIRD_SHOT");
        tv_official_tag.setVisibility(showOfficialTag ? View.VISIBLE : View.GONE);
        boolean showFastTag = TextUtils.equals(goodsDetailsEntity.getFastMerchant(), "1");
        tv_flash_sale_tag.setVisibility(showFastTag ? View.VISIBLE : View.GONE);
        // 缺货赔
        boolean showOutOfStockCompensationTag = goodsDetailsEntity.isConfidenceBuy();
        tv_out_of_stock_compensation_tag.setVisibility(showOutOfStockCompensationTag ? View.VISIBLE : View.GONE);
        // For example, showing only the channel-server and flash-sale tags makes the channel
        // separator visible and hides the compensate, official and flash-sale separators.
        boolean showAnyTag = showCompensateTag || showOfficialTag || showFastTag || showOutOfStockCompensationTag;
        view_line_channel_server_tag.setVisibility(showChannelServerTag && showAnyTag ? View.VISIBLE : View.GONE);
        boolean showCompensateSeparator = showOfficialTag || showFastTag || showOutOfStockCompensationTag;
        view_line_compensate_tag.setVisibility(showCompensateTag && showCompensateSeparator ? View.VISIBLE : View.GONE);
        boolean showBrandSeparator = showFastTag || showOutOfStockCompensationTag;
        view_line_official_tag.setVisibility(showOfficialTag && showBrandSeparator ? View.VISIBLE : View.GONE);
        view_line_flash_sale_tag.setVisibility(showFastTag && showOutOfStockCompensationTag ? View.VISIBLE : View.GONE);

        //商品卖点标签
        LabelsView view_selling_points = findViewById(R.id.view_selling_points);

        // The selling-points row is hidden when the list is null or empty, so no blank row takes
        // up space.
        if (CollectionUtil.isEmpty(goodsDetailsEntity.getSellingPointLabels())) {
            view_selling_points.setVisibility(View.GONE);
        } else {
            view_selling_points.setVisibility(View.VISIBLE);
            view_selling_points.setLabels(goodsDetailsEntity.getSellingPointLabels());
        }

        // Sets the line that combines the release time and the want count, and hides it when both
        // parts are empty.
        bindGoodsSubDesc();

        findViewById(R.id.share_goods_view_save).setOnClickListener(this);
        findViewById(R.id.share_goods_view_wechat).setOnClickListener(this);
        findViewById(R.id.share_goods_view_circle).setOnClickListener(this);
        findViewById(R.id.share_goods_view_qq).setOnClickListener(this);
        findViewById(R.id.share_goods_view_qzone).setOnClickListener(this);
        findViewById(R.id.share_goods_view_copy_link).setOnClickListener(this);
        share_view_qrcode = findViewById(R.id.share_view_qrcode);
        // 异步生成二维码
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... voids) {
                return ZXingUtils.createQRImage(getShareUrl(), 200, 200);
            }

            @Override
            protected void onPostExecute(Bitmap qrBitmap) {
                // As in the other layout, the loaded QR code is skipped once the activity is
                // destroyed, to avoid Glide's destroyed-activity error.
                if (null != qrBitmap && !mActivity.isDestroyed()) {
                    Glide.with(mActivity)
                            .load(qrBitmap)
                            .into(share_view_qrcode);
                }
            }
        }.execute();
    }

    private void bindGoodsSubDesc() {
        TextView tvGoodsSubDesc = findViewById(R.id.tv_goods_sub_desc);
        String goodsSubDesc = buildGoodsOtherInfo();
        if (TextUtils.isEmpty(goodsSubDesc)) {
            tvGoodsSubDesc.setVisibility(View.GONE);
            tvGoodsSubDesc.setText("");
        } else {
            tvGoodsSubDesc.setVisibility(View.VISIBLE);
            tvGoodsSubDesc.setText(goodsSubDesc);
        }
    }

    /**
     * Joins the release-time text and the want-count text with two spaces; only the parts that
     * exist are included, for example a count of 500 alone gives "500人想要".
     */
    private String buildGoodsOtherInfo() {
        List<String> parts = new ArrayList<>();
        String releaseTime = getReleaseTimeString();
        long wantBuyNum = goodsDetailsEntity.getWantNum();
        if (!TextUtils.isEmpty(releaseTime)) {
            parts.add(releaseTime);
        }
        if (wantBuyNum > 0) {
            parts.add(formatWantText(wantBuyNum));
        }
        if (parts.isEmpty()) {
            return "";
        }
        return TextUtils.join("  ", parts);
    }

    /**
     * Returns an empty string when the time is missing, cannot be turned into a positive
     * timestamp, lies in the future, or is older than 24 hours; otherwise returns the DateUtils
     * relative text followed by "发布".
     */
    private String getReleaseTimeString() {
        if (TextUtils.isEmpty(goodsDetailsEntity.getOnStandTime())) {
            return "";
        }
        long publishTime = DateUtils.dateTostamp(goodsDetailsEntity.getOnStandTime());
        if (publishTime <= 0) {
            return "";
        }
        long diff = System.currentTimeMillis() - publishTime;
        // A negative difference (a clock behind the server time) and anything beyond one day both
        // hide the hint instead of showing a misleading age.
        if (diff < 0 || diff > TWENTY_FOUR_HOURS_MS) {
            return "";
        }
        return DateUtils.formatRelativeTime(diff) + "发布";
    }

    /**
     * A non-empty want-buy text from the entity replaces the locally formatted count.
     */
    private String formatWantText(long wantBuyNum) {
        if (!TextUtils.isEmpty(goodsDetailsEntity.getWantBuyText())) {
            return goodsDetailsEntity.getWantBuyText();
        }
        return formatNumber(wantBuyNum) + "人想要";
    }

    /**
     * Values up to 9999 are shown as-is, exactly 10000 becomes "1w", and larger counts are
     * expressed in units of ten thousand, rounded up to one decimal.
     */
    private static String formatNumber(long num) {
        if (num <= 9999) {
            return String.valueOf(num);
        }
        if (num == 10000) {
            return "1w";
        }
        // The count is rounded up to the next thousand before scaling: 12345 / 1000 = 12.345, ceil
        // gives 13, / 10 gives 1.3, shown as "1.3w"; 10001 shows as "1.1w". Locale.US keeps the
        // decimal point as ".".
        double value = Math.ceil((double) num / 1000D) / 10D;
        return String.format(Locale.US, "%.1fw", value);
    }

    /**
     * 处理分享面板中各种按钮的点击逻辑
     */
    @Override
    public void onClick(View v) {
        // Save, the four share platforms and copy-link are the only ids handled; clicks from any
        // other view do nothing.
        int id = v.getId();
        if (id == R.id.share_goods_view_save) {
            // The card is captured only on the first save tap; the captured view must already be
            // laid out, because the bitmap takes its current width and height.
            if (null == saveImg) {
                if (isGeneral()) {
                    saveImg = viewToBitmap(share_goods_view_content);
                } else {
                    saveImg = viewToBitmap(share_goods_view_content_general);
                }
            }
            // Without storage write permission, an explanation dialog is shown first, and only its
            // confirm button starts the real request; otherwise the request (and save) runs
            // directly.
            if (!PermissionHelper.hasStorageWritePermission(mContext)) {
                DoubleButtonDialogBuilder builder = new DoubleButtonDialogBuilder(mContext);
                builder.title("权限说明").setGravity(Gravity.START).message(PermissionUtils.PERMISSION_SHARE_TEXT).sureText("允许").cancelText("拒绝").setSureOnClickListener(v1 -> requestPermission()).build().show();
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

        } else if (id == R.id.share_goods_view_copy_link) {
            // Copying puts the same URL used for sharing and the QR code onto the clipboard, then
            // shows a toast and closes the dialog.
            ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setPrimaryClip(ClipData.newPlainText(null, getShareUrl()));
            Toaster.showShort("已复制");
            dismiss();
        }
    }

    /**
     * Shares a web card titled with the goods title, described with getDescription and using
     * getGoodsImg as the thumbnail; the link is the same getShareUrl value.
     */
    private void onShare(SHARE_MEDIA media) {
        UMImage thumb = new UMImage(mContext, goodsDetailsEntity.getGoodsImg());
        UMWeb web = new UMWeb(getShareUrl());
        web.setTitle(goodsDetailsEntity.getTitle());
        web.setThumb(thumb);
        web.setDescription(goodsDetailsEntity.getDescription());
        // ShareAction is bound to the host activity, and only errors are reported to the user, as
        // a toast with the throwable's message.
        new ShareAction(mActivity)
                .setPlatform(media)
                .withMedia(web)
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
                }).share();
    }

    //View转Bitmap
    private Bitmap viewToBitmap(View view) {
        // Draws the view's current contents onto an ARGB_8888 bitmap of the same pixel size, using
        // 4 bytes per pixel.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }


    /**
     * 处理权限申请，获取存储写权限后保存图片
     */
    private void requestPermission() {
        // Casting mActivity to FragmentActivity means the host must be one for RxPermissions to
        // attach. The callback saves saveImg when permission is granted, or offers the system
        // settings page when it is denied, and in both cases then closes the dialog.
        RxPermissionsHelper.request(new RxPermissions((FragmentActivity) mActivity), PermissionHelper.getWriteStoragePermissions()).subscribe(granted -> {
            if (granted) {
                // 用户授予了权限，执行保存操作
                if (null == saveImg) {
                    // Returning here leaves the dialog open, unlike the other paths, which reach
                    // dismiss at the end of the callback.
                    Toaster.showShort("保存失败了,请稍后再试");
                    return;
                }
                ImageUtils.saveImage(mContext, saveImg);
            } else {
                // On denial, the settings prompt is shown on its own while this share dialog is
                // dismissed below.
                DoubleButtonDialogBuilder builder = new DoubleButtonDialogBuilder(mContext);
                builder.title("提示").message(PermissionUtils.PERMISSION_SHARE_TEXT).sureText("去授权").cancelText("拒绝").setSureOnClickListener(v -> OutLinkUtils.jumpPermissionSetting(mActivity)).build().show();

            }
            dismiss();
        });
    }

    /**
     * 重写dismiss方法，确保清理对象
     */
    @Override
    public void dismiss() {
        // Besides closing the dialog, this drops the cached snapshot so the next save captures the
        // card again; the close button, the title bar, copy-link and the permission callback all
        // pass through here.
        super.dismiss();
        saveImg = null;
    }

    private static class ServiceTag {
        final String text;
        final boolean highlighted;
        final boolean withShield;

        ServiceTag(String text, boolean highlighted, boolean withShield) {
            this.text = text;
            this.highlighted = highlighted;
            this.withShield = withShield;
        }
    }

}
