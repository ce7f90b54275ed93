/*
 * Shows a non-cancellable, full-width seller notice whose body is fetched from the server and
 * rendered as mixed text, image and video blocks. Its consent button dismisses the dialog, records
 * a click event and routes to the goods release page. The constructors only store the release
 * parameters. onCreate wires the views and then starts the fetch through richTextDetails, whose
 * result goes to showRichData. A countdown path, initTimer followed by repeated onTimer calls,
 * disables the consent button, relabels it once per second and then re-enables it.
 */
package com.evsatro.goods.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.common.GameEntity;
import com.evsatro.base.common.RichTextEntity;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.base.utils.ConstantsTagUtils;
import com.evsatro.base.utils.MonitorHitUtils;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.timer.BaseTimerTask;
import com.evsatro.core.utils.timer.ITimerListener;
import com.evsatro.goods.R;
import com.evsatro.res.richtext.StringUtils;
import com.evsatro.res.richtext.xrichtext.RichTextView;
import com.evsatro.sign.base.SignApiService;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

/**
 * 描述: 卖家须知
 **/
public class SellerNoticeDialog extends Dialog implements ITimerListener {

    /**
     * Selects the Xiaomi release route on consent. It stays false unless the eight- or
     * twelve-argument constructor sets it.
     */
    private boolean isXiaomi = false;
    private boolean isFromSellNow;
    private Context context;
    private Activity activity;
    private GameEntity gameEntity;
    private int goodsCatalogueId;
    private String gameServerId;
    private String gameServerName;
    private String submitServer;
    private String screenshotsKey;
    private String pushSource;
    private TextView seller_notice_consent;
    private RichTextView seller_notice_content;
    /**
     * Optional extra data forwarded to the release page. When null it is left out of the route;
     * otherwise it must be a Serializable map such as HashMap, because it is cast before being
     * attached.
     */
    private Map<String, Object> markPropertyMap;

    /**
     * Seven-argument form: isXiaomi and isFromSellNow stay false, and screenshotsKey, pushSource
     * and markPropertyMap stay null, so the release page receives null strings for those keys.
     */
    public SellerNoticeDialog(@NonNull Context context,
                              Activity activity,
                              GameEntity gameEntity,
                              int goodsCatalogueId,
                              String gameServerId,
                              String gameServerName,
                              String submitServer) {
        super(context, R.style.DialogStyle);
        this.context = context;
        this.activity = activity;
        this.gameEntity = gameEntity;
        this.goodsCatalogueId = goodsCatalogueId;
        this.gameServerId = gameServerId;
        this.gameServerName = gameServerName;
        this.submitServer = submitServer;
    }

    public SellerNoticeDialog(@NonNull Context context,
                              Activity activity,
                              GameEntity gameEntity,
                              int goodsCatalogueId,
                              String gameServerId,
                              String gameServerName,
                              String submitServer,
                              boolean isXiaomi,
                              String screenshotsKey,
                              Map<String, Object> markPropertyMap,
                              boolean isFromSellNow,
                              String pushSource) {
        super(context, R.style.DialogStyle);
        this.context = context;
        this.activity = activity;
        this.gameEntity = gameEntity;
        this.goodsCatalogueId = goodsCatalogueId;
        this.gameServerId = gameServerId;
        this.gameServerName = gameServerName;
        this.submitServer = submitServer;
        this.isXiaomi = isXiaomi;
        this.screenshotsKey = screenshotsKey;
        this.markPropertyMap = markPropertyMap;
        this.isFromSellNow = isFromSellNow;
        this.pushSource = pushSource;
    }

    /**
     * @param isXiaomi 是否是小米渠道
     */
    public SellerNoticeDialog(@NonNull Context context,
                              Activity activity,
                              GameEntity gameEntity,
                              int goodsCatalogueId,
                              String gameServerId,
                              String gameServerName,
                              String submitServer,
                              boolean isXiaomi) {
        super(context, R.style.DialogStyle);
        this.context = context;
        this.activity = activity;
        this.gameEntity = gameEntity;
        this.goodsCatalogueId = goodsCatalogueId;
        this.gameServerId = gameServerId;
        this.gameServerName = gameServerName;
        this.submitServer = submitServer;
        this.isXiaomi = isXiaomi;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_seller_notice);
        // The notice can only be left through the close or consent buttons; back presses and
        // outside taps do nothing.
        setCancelable(false);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        seller_notice_content = findViewById(R.id.seller_notice_content);
        findViewById(R.id.seller_notice_close).setOnClickListener(view -> dismiss());
        seller_notice_consent = findViewById(R.id.seller_notice_consent);
        // The button is enabled from the start; only initTimer turns it off for the countdown.
        seller_notice_consent.setEnabled(true);
        seller_notice_consent.setOnClickListener(view -> {
            // The dialog is dismissed before navigating, so it is not left on screen behind the
            // release page.
            dismiss();
            // gameEntity must be non-null here, since its id is read for the click event and the
            // entity itself is sent to the release page.
            MonitorHitUtils.clickBurialPoint(context, ConstantsTagUtils.GOODS_PUBLISH_INTENTION, gameEntity.getId() + "");
            String goodsRelease = "/goods/ReleaseGoods";
            if (isXiaomi) {
                goodsRelease = "/goods/XiaomiReleaseGoods";
            }
            // Every stored field is forwarded under a key equal to its field name. Fields that the
            // chosen constructor did not set go out as null or false.
            Postcard postcard = ARouter.getInstance().build(goodsRelease)
                    .withSerializable("gameEntity", gameEntity)
                    .withInt("goodsCatalogueId", goodsCatalogueId)
                    .withString("gameServerId", gameServerId)
                    .withString("gameServerName", gameServerName)
                    .withString("submitServer", submitServer)
                    .withString("screenshotsKey", screenshotsKey)
                    .withBoolean("isFromSellNow", isFromSellNow)
                    .withString("pushSource", pushSource);
            if (markPropertyMap != null) {
                postcard.withSerializable("markPropertyMap", (Serializable) markPropertyMap);
            }
            postcard.navigation();
        });
        // The fetch starts only after seller_notice_content is assigned above, because the success
        // callback writes into it.
        richTextDetails();
    }

    /**
     * Posts a request whose action map holds id 41 to the bargainRule endpoint, binds it to the
     * lifecycle of context, and hands the returned content to showRichData. A failed call closes
     * the dialog instead of leaving it empty. Calling this before onCreate would make onResult
     * render into a null view.
     */
    public void richTextDetails() {
        CommonRequest request = new CommonRequest();
        HashMap<String, Object> action = new HashMap<>();
        action.put("id", 41);
        request.setAction(action);
        RetrofitClient.getInstance().create(SignApiService.class)
                .bargainRule(request)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<RichTextEntity>() {
                    @Override
                    public void onResult(RichTextEntity richTextEntity) {
                        showRichData(richTextEntity.getContent(), seller_notice_content);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismiss();
                    }
                });
    }

    /**
     * Rebuilds the view from scratch: clearAllLayout drops blocks from any earlier call, then the
     * HTML is split at image tags. Each piece is appended at the current last index, so the
     * original order is kept. A piece containing <img becomes an image, one containing <source
     * becomes a video, and anything else is rendered as HTML text.
     */
    protected void showRichData(String richData, RichTextView richTextView) {
        richTextView.clearAllLayout();
        List<String> textList = StringUtils.cutStringByImgTag(richData);
        for (int i = 0; i < textList.size(); i++) {
            String text = textList.get(i);
            if (text.contains("<img")) {
                String imagePath = StringUtils.getSrc(text, "i");
                richTextView.measure(0, 0);
                richTextView.addImageViewAtIndex(richTextView.getLastIndex(), imagePath);
            } else if (text.contains("<source")) {
                String videoPath = StringUtils.getSrc(text, "V");
                richTextView.measure(0, 0);
                richTextView.addVideoViewAtIndex(richTextView.getLastIndex(), videoPath, "", "", context);
            } else {
                richTextView.addTextViewAtIndex(richTextView.getLastIndex(),
                        Html.fromHtml(text));
            }
        }
    }

    /**
     * Countdown state: mTimer is non-null only while a countdown runs, and mCount is the number
     * shown on the next tick.
     */
    private Timer mTimer = null;
    private int mCount = 3;

    /**
     * Resets mCount to 3 first, so a run does not depend on the value left by a previous one. The
     * first tick fires immediately and then one follows each second.
     */
    private void initTimer() {
        mCount = 3;
        seller_notice_consent.setEnabled(false);
        seller_notice_consent.setTextColor(activity.getResources().getColor(R.color.colorF7B7B7));
        mTimer = new Timer();
        BaseTimerTask task = new BaseTimerTask(this);
        mTimer.schedule(task, 0, 1000);
    }

    /**
     * Each tick shows the current count and then decrements it. From mCount 3, ticks show 3, 2, 1
     * and 0. On the fourth tick the count reaches -1, so the timer is cancelled, the button is
     * re-enabled and recoloured, and the plain label replaces the 0 at once, about three seconds
     * after the start. The view work is wrapped in runOnUiThread so it runs on the main thread
     * whichever thread calls onTimer.
     */
    @Override
    public void onTimer() {
        activity.runOnUiThread(() -> {
            seller_notice_consent.setText("确认并同意协议内容" + "（" + MessageFormat.format("{0}", mCount) + "）");
            mCount--;
            if (mCount < 0) {
                if (mTimer != null) {
                    mTimer.cancel();
                }
                mTimer = null;
                seller_notice_consent.setEnabled(true);
                seller_notice_consent.setTextColor(activity.getResources().getColor(R.color.colorFFFFFF));
                seller_notice_consent.setText("确认并同意协议内容");
                // The count is left at 60 after finishing; initTimer overwrites it with 3 before
                // the next run.
                mCount = 60;
            }
        });
    }
}
