/*
 * Hosts a web page in an AgentWeb view and answers the page's JavaScript calls by implementing
 * WebJsInterfaceCallback. initParam injects the routed title and url, and initUi then shows or
 * hides the title bar, loads the url, sets the user agent and registers two bridge objects. Page
 * calls open ARouter routes, show a share dialog, record a statistics event or open a private
 * chat. Another call decodes a base64 image and saves it after a storage-permission check, and
 * several calls have empty bodies. Pause, resume and destroy are passed on to the web view's
 * lifecycle.
 */
package com.evsatro.other.ui.activity.web;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.just.agentweb.AgentWeb;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.base.common.GameEntity;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.base.utils.OutLinkUtils;
import com.evsatro.base.utils.UMengUtils;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.utils.ImageUtils;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.other.BR;
import com.evsatro.other.R;
import com.evsatro.other.base.OtherApiService;
import com.evsatro.other.databinding.ActivityH5WebBinding;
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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Describe 自定义Webview
 */
public class H5WebActivity extends BaseActivity<ActivityH5WebBinding, BaseViewModel> implements AndroidInterfaceWeb.WebJsInterfaceCallback {

    /**
     * Created in initUi; onPause, onResume and onDestroy dereference it without a null check.
     */
    private AgentWeb mAgentWeb;
    /**
     * Public so ARouter injection can assign it directly; an empty value hides the title bar.
     */
    public String title;
    public String url;
    /**
     * Keeps the last image string from appGetImgBase so the asynchronous permission result can
     * still read it.
     */
    private String base64;

    @Override
    public void initParam() {
        // Fills title and url from the launching intent; initUi reads both.
        ARouter.getInstance().inject(this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_h5_web;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi() {
        if (StringUtils.isEmpty(title)) {
            binding.h5WebBar.setVisibility(View.GONE);
        } else {
            binding.h5WebBar.setVisibility(View.VISIBLE);
            binding.h5WebBar.setTitle(title);
            binding.h5WebBar.setOnTitleBarListener(new OnTitleBarListener() {
                @Override
                public void onLeftClick(TitleBar titleBar) {
                    finish();
                }
            });
        }

        // Builds the web view inside h5WebContent, filling it, and starts loading url straight
        // away.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(binding.h5WebContent, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .createAgentWeb()
                .ready()
                .go(url);

        // Replaces the whole user agent, so the page receives this string in place of the default
        // one.
        mAgentWeb.getAgentWebSettings()
                .getWebSettings()
                .setUserAgentString("android-pz-app");
        // Two separate bridge instances are registered under two JavaScript names; both use the
        // two-argument constructor, so their wrapper-backed methods do nothing on this screen.
        mAgentWeb.getJsInterfaceHolder().addJavaObject("slifeJsAgent", new AndroidInterfaceWeb(mAgentWeb, this));
        mAgentWeb.getJsInterfaceHolder().addJavaObject("android", new AndroidInterfaceWeb(mAgentWeb, this));
    }

    /**
     * 返回app
     */
    @Override
    public void backToApp() {
        finish();
    }

    /**
     * @Param title 标题
     * @Param content 内容
     * @Param url 分享地址
     **/
    @Override
    public void appGetShare(String title, String content, String url) {
        // The page's title, content and url go straight into the share dialog.
        new ShareDialog(mContext,mActivity,title,content,url).show();
    }

    /**
     * Page calls to shareActivity arrive here and have no effect.
     */
    @Override
    public void shareActivity(String data) {
    }

    /**
     * 抽奖页面埋点
     *
     * @param point
     */
    @Override
    public void buryingPoint(String point) {
        /*
        U盟数据埋点*/
        UMengUtils.pageStatistics(mContext,this.getClass().getSimpleName(),"involved_lottery_"+point,"抽奖活动-参与抽奖","involved_lottery_"+point);
    }

    /**
     * 导览图点击在商城中购买
     *
     */
    @Override
    public void guideMap(String data) {

        // Expects a JSON object with jumpType plus gameId, jumpAddr and click_location as each
        // branch needs.
        JSONObject object=JSONObject.parseObject(data);
        String jumpType = object.getString("jumpType");
        // A missing jumpType gives null, and switching on a null String throws
        // NullPointerException.
        switch (jumpType){
            // For
            // {"jumpType":"GOODS_DETAIL","gameId":12,"jumpAddr":"G1","click_location":"banner"}
            // this opens /goods/GoodsDetails with gameId 12, goodsNo "G1" and click_location
            // "banner".
            case "GOODS_DETAIL"://跳转详情页
                ARouter.getInstance().build("/goods/GoodsDetails")
                        .withLong("gameId",object.getIntValue("gameId"))
                        .withString("goodsNo",object.getString("jumpAddr"))
                        .withString("click_location",object.getString("click_location"))
                        .navigation();
            break;
            case "GOODS_PAGE"://商品列表页
                ARouter.getInstance().build("/goods/GoodsList")
                        .withLong("gameId",object.getLongValue("gameId"))
                        .withString("click_location",object.getString("click_location"))
                        .navigation();
            break;
            case "OUT_LINK"://外部链接
                OutLinkUtils.jumpToBrowser(mContext,object.getString("jumpAddr"));
                break;
            // Unknown jump types are ignored.
            default:
                break;
        }

    }
    /**
     * Sends gameId to the allGame request and only reacts when the result is null or empty, by
     * showing a toast that includes the id.
     */
    public void getGameInfo(String gameId){
        Map<String, String> map = new HashMap<>();
        map.put("gameId", gameId);
        CommonRequest request = new CommonRequest();
        request.setAction(map);
        // The request is bound to this screen's lifecycle, moved onto the configured schedulers
        // and has its errors mapped before subscription.
        RetrofitClient.getInstance()
                .create(OtherApiService.class)
                .allGame(request)
                .compose(RxUtils.bindToLifecycle(mContext))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<GameEntity>>() {
                    @Override
                    public void onResult(List<GameEntity> list) {
                        if (list == null || list.size() <= 0) {
                            Toaster.show("获取游戏信息失败,gameId="+gameId);
                        }
                    }
                });
    }

    /**
     * 领取奖励
     *
     * @param json
     */
    @Override
    public void receivePrize(String json) {
        // Expects id, nickname and headImage; the chat SDK's user cache is refreshed first so the
        // private conversation opened next shows that name and avatar.
        JSONObject object=JSONObject.parseObject(json);
        String id = object.getString("id");
        String nickname = object.getString("nickname");
        String headImage = object.getString("headImage");
        // A missing headImage gives a null avatar Uri instead of parsing null.
        UserInfo userInfo = new UserInfo(id, nickname, headImage == null ? null : Uri.parse(headImage));
        RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo);
        RouteUtils.routeToConversationActivity(mContext, Conversation.ConversationType.PRIVATE, id, null);// 启动会话界面
    }

    /**
     * @describe 保存二维码
     * @param array
     */
    @Override
    public void appGetImgBase(String array) {

        // Null or empty input saves nothing.
        if (StringUtils.isEmpty(array)) return;
        // Stored in a field because the permission branch may finish later, inside the
        // subscription.
        base64= array;
        permissions();

    }

    private void permissions() {
        //判断是否有读写权限
        if (PermissionHelper.hasStorageWritePermission(mContext)) {
            // With write permission already held, the image is decoded and saved at once without a
            // prompt.
            Bitmap bitmap = base64ToBitmap(base64);
            ImageUtils.saveImage(mContext,bitmap);
            return;
        }

        // The result arrives asynchronously; granting it saves the image held in base64.
        RxPermissionsHelper.request(new RxPermissions(this), PermissionHelper.getWriteStoragePermissions())
                .subscribe(granted -> {
                    if (granted) {
                        Bitmap bitmap = base64ToBitmap(base64);
                        ImageUtils.saveImage(mContext,bitmap);
                    } else {
                        // On denial nothing is saved, and the dialog's confirm button opens the
                        // app's permission settings.
                        new DoubleButtonDialogBuilder(mContext).title("提示")
                                .message("APP更新需要您同意一些必要的权限后才能继续！")
                                .sureText("去授权")
                                .cancelText("拒绝")
                                .setSureOnClickListener(view -> OutLinkUtils.jumpPermissionSetting(mActivity))
                                .build().show();
                    }

                });
    }

    //base64转图片bitmap
    public Bitmap base64ToBitmap(String base64String) {
        // Keeps only the text after the first comma, so a data-URI header such as
        // "data:image/png;base64," is dropped; input without a comma is decoded whole.
        try {
            // 步骤1: 去除Base64字符串的前缀（例如，如果以 "data:image/png;base64," 开头）
            int dataIndex = base64String.indexOf(',');
            if (dataIndex >= 0) {
                base64String = base64String.substring(dataIndex + 1);
            }

            // 步骤2: 将Base64字符串解码为字节数组
            byte[] decodedString = Base64.decode(base64String, Base64.DEFAULT);

            // 步骤3: 将字节数组转换为Bitmap对象
            return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
        } catch (Exception e) {
            e.printStackTrace();
            // Invalid base64 ends here and returns null; bytes that are not an image also give
            // null from decodeByteArray.
            return null;
        }
    }

    @Override
    public String appGetToken() {
        // The page always receives an empty string from this screen.
        return "";
    }

    /**
     * app进入黑名单
     **/
    @Override
    public void appGotoBlack() {
        // Pages that call appGotoBlack send the user to the /main/SafeCenter route.
        ARouter.getInstance().build("/main/SafeCenter").navigation();
    }

    /**
     * 打开小程序
     */
    @Override
    public void openTheMiniProgram(String url) {
    }

    /**
     * 打开回收案件详情
     */
    @Override
    public void openARecoveryCase(String url) {
    }

    /**
     * 打开回收诉讼案件详情
     */
    @Override
    public void openAPayoutCase(String url) {
    }
    /**
     * 回收组织H5起诉文件
     **/
    @Override
    public void openTheLawsuitDocument(String url) {
    }

    @Override
    public void onPause() {
        // The web view is paused before the activity's own pause handling runs.
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Releases the web view before the activity is torn down.
        mAgentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }
}
