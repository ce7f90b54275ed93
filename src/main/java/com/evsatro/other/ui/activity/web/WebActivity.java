/*
 * Hosts an AgentWeb page for a URL passed in through ARouter extras, with a title bar that shows
 * only when a title is known. The page's script can call back into this activity through
 * AndroidInterfaceWeb to close the screen, share, open other screens, save a base64 image, open a
 * private chat or read the login token. initUi reads url, title and the flags, so initParam's
 * injection must have filled them first. Script bridges are attached only to non-outer links whose
 * host OutLinkUtils.isAppH5Host accepts. Pause, resume and destroy are forwarded to AgentWeb, and
 * the close flag finishes the screen on any resume after the first.
 */
package com.evsatro.other.ui.activity.web;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.evsatro.base.base.BaseApiService;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.base.common.BindQrCodeUrlEntity;
import com.evsatro.base.common.RichTextEntity;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.utils.ConfigUtils;
import com.evsatro.base.utils.ConstantsTagUtils;
import com.evsatro.base.utils.MonitorHitUtils;
import com.evsatro.base.utils.OutLinkUtils;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.base.utils.UMengUtils;
import com.evsatro.base.webview.WebViewUtil;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.bus.Messenger;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.utils.ImageUtils;
import com.evsatro.core.utils.KeyboardUtils;
import com.evsatro.core.utils.MLog;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.other.BR;
import com.evsatro.other.R;
import com.evsatro.other.databinding.ActivityWebBinding;
import com.evsatro.other.enity.RecoveryCasesBean;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;
import com.evsatro.res.dialog.DoubleButtonDialogBuilder;
import com.evsatro.res.dialog.ShareDialog;
import com.evsatro.res.uitls.PermissionHelper;
import com.evsatro.res.uitls.RxPermissionsHelper;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

/**
 * 页面说明：WEB
 */
public class WebActivity extends BaseActivity<ActivityWebBinding, BaseViewModel> implements AndroidInterfaceWeb.WebJsInterfaceCallback {
    /**
     * Filled from the extras of the same names by the injection in initParam. The initial title is
     * shown by initTitle, and for outer links an empty title may be filled later from the loaded
     * page.
     */
    public String title;
    public String url;
    public boolean close;
    public boolean ua;
    /*外链*/
    public boolean isOuterLink;


    /**
     * Created in initUi. onPause, onResume and onDestroy use it without a null check, so they rely
     * on initUi having run; only onBackPressed checks for null.
     */
    private AgentWeb mAgentWeb;
    /**
     * Stays true until the first onResume ends, so the close flag ignores the resume that follows
     * creation.
     */
    private boolean isFirstResume = true;
    /**
     * Holds the latest image string from appGetImgBase, so the permission result, which may arrive
     * later, can still decode it.
     */
    private String base64;

    @Override
    public void initParam() {
        // Copies the intent extras into title, url, close, ua and isOuterLink; a missing extra
        // leaves the field's default.
        ARouter.getInstance().inject(this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_web;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi() {
        MLog.e(url);
        // Runs before the web view is built, so a passed title shows at once and an empty one
        // hides the bar.
        initTitle();
        // Puts the web view inside binding.webContent, filling the parent, and starts loading url
        // straight away.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(binding.webContent, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setWebChromeClient(new MyWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onReceivedTitle(WebView webView, String s) {
                        // The page title is used only for outer links that arrived without one.
                        // Once it is set, title is no longer empty, so later page titles do not
                        // replace it.
                        if (isOuterLink && TextUtils.isEmpty(title)) {
                            title = s;
                            initTitle();
                        }
                    }
                }))
                .createAgentWeb()
                .ready()
                .go(url);
        // Runs after loading has already started; zoom is then turned off both as a feature and as
        // built-in controls.
        mAgentWeb.clearWebCache();
        mAgentWeb.getAgentWebSettings().getWebSettings().setSupportZoom(false);
        mAgentWeb.getAgentWebSettings().getWebSettings().setBuiltInZoomControls(false);

        if (!isOuterLink) {
            // This literal is what the later getUserAgentString reads back. So the final agent is
            // "history-web" followed by the custom suffix, not the WebView's default string.
            mAgentWeb.getAgentWebSettings().getWebSettings().setUserAgentString("history-web");
            //只有App自己的H5页面才能调用原生方法（含取token）
            if (OutLinkUtils.isAppH5Host(url)) {
                // Two separate bridge instances share this activity as callback, so script can use
                // either the slifeJsAgent or the android name.
                mAgentWeb.getJsInterfaceHolder().addJavaObject("slifeJsAgent", new AndroidInterfaceWeb(this, mAgentWeb, this));
                mAgentWeb.getJsInterfaceHolder().addJavaObject("android", new AndroidInterfaceWeb(this, mAgentWeb, this));
            }
            //改变原有UA Agent，而不是覆盖使用
            String oriUserAgent = mAgentWeb.getAgentWebSettings().getWebSettings().getUserAgentString();
            String customUserAgent = WebViewUtil.INSTANCE.getCustomUserAgent();
            // Plain concatenation with no separator, so any space between the two parts must come
            // from getCustomUserAgent.
            String finalUserAgent = oriUserAgent + customUserAgent;
            mAgentWeb.getAgentWebSettings().getWebSettings().setUserAgentString(finalUserAgent);
        }
        //WEB内下载交给外部浏览器
        setWebViewDownloadListener();
    }

    /**
     * Also called from onReceivedTitle. Each call with a non-empty title sets the text again and
     * re-registers a back-arrow listener that finishes the screen.
     */
    private void initTitle() {
        if (StringUtils.isEmpty(title)) {
            binding.webBar.setVisibility(View.GONE);
        } else {
            binding.webBar.setVisibility(View.VISIBLE);
            binding.webBar.setTitle(title);
            binding.webBar.setOnTitleBarListener(new OnTitleBarListener() {
                @Override
                public void onLeftClick(TitleBar titleBar) {
                    finish();
                }
            });
        }
    }

    private void setWebViewDownloadListener() {
        // If AgentWeb has no web view, downloads are not redirected.
        WebView webView = mAgentWeb.getWebCreator().getWebView();
        if (webView != null) {
            // Every download is handed off by its URL alone; headers, MIME type and length are
            // ignored.
            webView.setDownloadListener((downloadUrl, userAgent, contentDisposition, mimetype, contentLength) -> {
                openUrlInExternalBrowser(downloadUrl);
            });
        }
    }

    /**
     * Checking resolveActivity first avoids starting an intent no app can handle. Any other
     * exception is logged and swallowed, so a failed open leaves the page as it was.
     */
    private void openUrlInExternalBrowser(String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW); // 隐式意图
            intent.setData(Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // 可用的浏览器
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            } else {// 没有可用的浏览器
                MLog.e("没有可用浏览器");
            }
        } catch (Exception e) {
            MLog.e("异常");
        }
    }

    /**
     * 返回至App
     */
    @Override
    public void backToApp() {
        finish();
    }

    /**
     * 分享
     */
    @Override
    public void appGetShare(String title, String context, String link) {
        new ShareDialog(mContext, mActivity, title, context, link).show();
    }

    /**
     * 抽奖埋点
     */
    @Override
    public void buryingPoint(String lottery) {
        // The event name is built once from lottery and passed twice; for example, lottery "7"
        // gives "involved_lottery_7".
        UMengUtils.pageStatistics(mContext, getClass().getSimpleName(),
                "involved_lottery_" + lottery, "抽奖活动-参与抽奖", "involved_lottery_" + lottery);
    }

    /**
     * 按类型跳转
     */
    @Override
    public void guideMap(String jsonObject) {
        /*
         * {
         * jumpType ==>  OUT_LINK 外链
         *               INLINE 内链
         *               GOODS_PAGE 商品列表
         *               GOODS_DETAIL 商品详情
         *               FKHD 方块
         * jumpAddr ==>  OUT_LINK 外链地址
         *               INLINE 跳转地址
         *               GOODS_DETAIL goodsNo（商品）
         * gameId, click_location ==> 商品列表、商品详情
         * address, name ==> FKHD
         * }
         */
        JSONObject jumpJson = JSONObject.parseObject(jsonObject);
        // A payload without jumpType yields null here, and switching on a null String throws
        // NullPointerException. An unknown type falls to default and does nothing.
        switch (jumpJson.getString("jumpType")) {
            //OUT_LINK 外链
            case "OUT_LINK":
                OutLinkUtils.jumpToBrowser(mContext, jumpJson.getString("jumpAddr"));
                break;
            //INLINE 内链
            case "INLINE":
                // Opens the /other/Web route with ua set and no title or isOuterLink extra.
                ARouter.getInstance().build("/other/Web")
                        .withBoolean("ua", true)
                        .withString("url", jumpJson.getString("jumpAddr"))
                        .navigation();
                break;
            //GOODS_PAGE 商品列表
            case "GOODS_PAGE":
                // A missing gameId reads as 0 through getLongValue. The detail case below reads it
                // with getIntValue and widens it to long.
                ARouter.getInstance().build("/goods/GoodsList")
                        .withLong("gameId", jumpJson.getLongValue("gameId"))
                        .withString("click_location", jumpJson.getString("click_location"))
                        .navigation();
                break;
            //GOODS_DETAIL 商品详情
            case "GOODS_DETAIL":
                ARouter.getInstance().build("/goods/GoodsDetails")
                        .withLong("gameId", jumpJson.getIntValue("gameId"))
                        .withString("goodsNo", jumpJson.getString("jumpAddr"))
                        .withString("click_location", jumpJson.getString("click_location"))
                        .navigation();
                break;
            //FKHD 方块
            case "FKHD":
                // Absent keys give empty strings, so both the login route and fkJumpInSide get ""
                // rather than null for a missing field.
                String address = "";
                if (jumpJson.containsKey("address")) {
                    address = jumpJson.getString("address");
                }
                String name = "";
                if (jumpJson.containsKey("name")) {
                    name = jumpJson.getString("name");
                }
                // When not logged in, address and name go to the login screen as activityLink and
                // activityLinkName instead of being opened here.
                if (!PanZhiUtils.isLogin()) {
                    Toaster.showShort("请先登录");
                    ARouter.getInstance().build("/sign/Login")
                            .withString("activityLink", address)
                            .withString("activityLinkName", name)
                            .navigation();
                } else {
                    // 方块本地跳转
                    OutLinkUtils.fkJumpInSide(address, name);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 保存相册
     */
    @Override
    public void appGetImgBase(String config) {
        // An empty string is ignored. Otherwise the data is stored in the field because the save
        // may wait for a permission answer.
        if (StringUtils.isEmpty(config)) {
            return;
        }
        base64 = config;
        permissions();
    }

    /**
     * 权限
     */
    private void permissions() {
        // With permission already held, the image is decoded and saved at once. A null bitmap
        // means the data did not decode, and nothing is saved or reported.
        if (PermissionHelper.hasStorageWritePermission(mContext)) {
            Bitmap bitmap = base64ToBitmap(base64);
            if (bitmap != null) {
                ImageUtils.saveImage(mContext, bitmap);
            }
        } else {
            // The grant callback reads the base64 field when the grant arrives. So if
            // appGetImgBase is called again before then, the newer image is the one saved.
            RxPermissions rxPermissions = new RxPermissions(this);
            RxPermissionsHelper.request(rxPermissions,
                    PermissionHelper.getWriteStoragePermissions())
                    .subscribe(granted -> {
                                if (granted) {
                                    Bitmap bitmap = base64ToBitmap(base64);
                                    if (bitmap != null) {
                                        ImageUtils.saveImage(mContext, bitmap);
                                    }
                                } else {
                                    //跳转设置
                                    DoubleButtonDialogBuilder builder = new DoubleButtonDialogBuilder(mContext);
                                    builder.title("提示").message("APP更新需要您同意一些必要的权限后才能继续！")
                                            .sureText("去授权").cancelText("拒绝")
                                            .setSureOnClickListener(view -> OutLinkUtils.jumpPermissionSetting(mActivity)).build().show();
                                }
                            }
                    );
        }
    }

    /**
     * base64 转 Bitmap
     */
    public Bitmap base64ToBitmap(String base64Data) {
        try {
            // Drops any prefix up to the first comma, so "data:image/png;base64,AAAA" becomes
            // "AAAA", while a string with no comma is decoded whole. Null input, invalid base64 or
            // bytes that are not an image all end in null.
            int index = base64Data.indexOf(",");
            if (index >= 0) {
                base64Data = base64Data.substring(index + 1);
            }
            byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 领取奖励
     */
    @Override
    public void receivePrize(String receivePrize) {
        /*
         * {id:  会话对象Id
         * nickname:	昵称
         * headImage:  头像
         * }
         */
        JSONObject prizeJson = JSONObject.parseObject(receivePrize);
        // Any of these is null if its key is absent. A null headImage gives a null portrait Uri
        // instead of parsing null.
        String id = prizeJson.getString("id");
        String nickname = prizeJson.getString("nickname");
        String headImage = prizeJson.getString("headImage");
        // 存入缓存
        RongUserInfoManager.getInstance().refreshUserInfoCache(new UserInfo(id, nickname, headImage == null ? null : Uri.parse(headImage)));
        // Opens a private conversation whose target is id, with no title.
        RouteUtils.routeToConversationActivity(mContext, Conversation.ConversationType.PRIVATE, id, null);
    }

    /**
     * app跳转微信小程序
     */
    @Override
    public void openTheMiniProgram(String miniProgram) {
        //拉取配置，收到公众号开关后去绑定
        ConfigUtils.getInstance().config(mContext);
        // Only a true switch value triggers the QR-code request. The subscription is keyed to this
        // activity and removed in onDestroy.
        Messenger.getDefault().register(this, "main_official_account_switch", Boolean.class, (isSwitch) -> {
            if (isSwitch) {
                // 去绑定
                getBindingQrCodeUrl();
            }
        });
    }

    public void getBindingQrCodeUrl() {
        // The call is tied to the activity lifecycle and passes through the shared scheduler and
        // error transformers. Only a non-null entity's ticket is passed on, and a null entity is
        // ignored.
        RetrofitClient.getInstance().create(BaseApiService.class).getBindingQrCodeUrl()
                .compose(RxUtils.bindToLifecycle(mContext))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<BindQrCodeUrlEntity>() {
                    @Override
                    public void onResult(BindQrCodeUrlEntity entity) {
                        if (entity != null) {
                            //去二维码
                            PanZhiUtils.JumpWeChatProgram(mActivity, entity.getTicket());
                        }
                    }
                });
    }

    /**
     * app返回原生token到h5
     */
    @Override
    public String appGetToken() {
        // The result is the empty string unless the user is logged in and the token is non-empty.
        String appGetToken = "";
        if (PanZhiUtils.isLogin()) {
            if (StringUtils.isEmpty(PanZhiUtils.getToken())) {
                appGetToken = "";
            } else {
                appGetToken = PanZhiUtils.getToken();
            }
        }
        return appGetToken;
    }


    @Override
    public void appGotoBlack() {
        // Records the security-centre click first, then opens /main/SafeCenter.
        MonitorHitUtils.clickBurialPoint(this, ConstantsTagUtils.HOMEPAGE_SECURITY_CENTER, "");
        ARouter.getInstance().build("/main/SafeCenter").navigation();
    }

    /**
     * 打开回收案例详情
     */
    @Override
    public void openARecoveryCase(String recoveryCaseData) {
        // The JSON is copied field by field into a RichTextEntity that travels as a Serializable
        // under "entity". An empty string does nothing, and parse or copy failures are swallowed.
        try {
            if (!StringUtils.isEmpty(recoveryCaseData)) {
                RecoveryCasesBean recoveryCasesBean = new Gson().fromJson(recoveryCaseData, RecoveryCasesBean.class);
                RichTextEntity richTextEntity = new RichTextEntity();
                richTextEntity.setId(recoveryCasesBean.getId());
                richTextEntity.setTitle(recoveryCasesBean.getTitle());
                richTextEntity.setContent(recoveryCasesBean.getContent());
                richTextEntity.setCreateTime(recoveryCasesBean.getCreateTime());
                richTextEntity.setType(recoveryCasesBean.getType());
                richTextEntity.setVideo(recoveryCasesBean.getVideo());
                richTextEntity.setTypeName("普通");
                ARouter.getInstance().build("/other/RichText").withSerializable("entity", richTextEntity).navigation();
            }
        } catch (Exception e) {
        }
    }

    /**
     * 打开打款记录
     */
    @Override
    public void openAPayoutCase(String examineAndPayList) {
        try {
            if (!StringUtils.isEmpty(examineAndPayList)) {
                // The list is split on commas, so "a.jpg,b.jpg," gives ["a.jpg","b.jpg"], because
                // split drops trailing empty entries. The list from Arrays.asList is Serializable,
                // so the cast holds.
                List<String> separatedContentList = Arrays.asList(examineAndPayList.split(","));
                ARouter.getInstance().build("/other/Image")
                        .withString("title", "打款记录")
                        .withSerializable("sentenceImageList", (Serializable) separatedContentList)
                        .navigation();
            }
        } catch (Exception e) {
        }
    }

    /**
     * 打开判决书详情
     */
    @Override
    public void openTheLawsuitDocument(String judgmentDocumentPicture) {
        try {
            if (!StringUtils.isEmpty(judgmentDocumentPicture)) {
                // Same split and route as openAPayoutCase; only the title differs.
                List<String> separatedContentList = Arrays.asList(judgmentDocumentPicture.split(","));
                ARouter.getInstance().build("/other/Image")
                        .withString("title", "判决书详情")
                        .withSerializable("sentenceImageList", (Serializable) separatedContentList)
                        .navigation();
            }
        } catch (Exception e) {
        }
    }

    /**
     * 复制链接
     */
    @Override
    public void shareActivity(String link) {
        // Empty links are ignored, and the toast appears only after copying.
        if (StringUtils.isNotEmpty(link)) {
            KeyboardUtils.setClipboardContent(this, link);
            Toaster.showShort("分享链接复制成功");
        }
    }

    @Override
    public void onPause() {
        // The web view is paused before the activity's own onPause.
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();
        // With close set, the screen stays open on its first resume. On any later resume, for
        // example returning from a screen opened from this page, it finishes.
        if (close && !isFirstResume) {
            finish();
        }
        isFirstResume = false;
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        mAgentWeb.getWebLifeCycle().onDestroy();
        //注销
        Messenger.getDefault().unregister(this, "main_official_account_switch");
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // back() returns true when the web view went back in its history. Only when it did not
        // does the activity handle back itself.
        if (mAgentWeb != null && mAgentWeb.back()) {
            return;
        }
        super.onBackPressed();
    }
}
