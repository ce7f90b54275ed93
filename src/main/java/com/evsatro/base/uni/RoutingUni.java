/*
 * Opens in-app pages through one lazily created shared instance. Each method either builds a web
 * URL from the configured H5 base and hands it to the H5 page navigator, opens a native screen by
 * route path through ARouter, or only shows a toast naming the requested page. No method here
 * reads the Context parameter it accepts.
 */
package com.evsatro.base.uni;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.router.RouterActivityNavigation;
import com.evsatro.core.http.UrlConstantConfig;
import com.evsatro.core.utils.MapExtKt;
import com.evsatro.core.utils.PLog;
import com.evsatro.core.utils.toast.Toaster;

import java.util.HashMap;
import java.util.Map;

/**
 * uniapp页面路由跳转本地H5页面
 */
public class RoutingUni {
    private static final String TAG="RoutingUni";
    /**
     * Marked volatile so the double-checked lock in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile RoutingUni uni;

    private RoutingUni(){}
    public static RoutingUni getInstance(){
        if (uni==null){
            synchronized (RoutingUni.class){
                // The second check inside the lock stops two threads that both saw null from each
                // creating an instance.
                if (uni==null){
                    uni=new RoutingUni();
                }
            }
        }
        return uni;
    }

    /**
     * 联系客服
     * @param context
     */
    public void openContactCustomerService(Context context){
        // Delegates with a null source, which leaves click_location out of the URL.
        openContactCustomerService(context,null);
    }

    /**
     * 联系客服
     * @param context
     * @param clickLocation 客服入口来源
     */
    public void openContactCustomerService(Context context,String clickLocation){
        PLog.debugLog(TAG,"openContactCustomerService, clickLocation: "+clickLocation);
        Map<String, Object> params = new HashMap<>();
        // A null or empty source leaves params empty, so the URL becomes "home/service?" followed
        // by whatever toUrlParams returns for an empty map.
        if(!TextUtils.isEmpty(clickLocation)){
            params.put("click_location", clickLocation);
        }
        String h5Url = UrlConstantConfig.getAppH5UrlWeb() + "home/service?" + MapExtKt.toUrlParams(params);
        // The debug log after navigation records the exact URL that was opened, including any
        // click_location parameter.
        RouterActivityNavigation.navigatePZH5Page(h5Url);
        PLog.debugLog(TAG,"openContactCustomerService, h5Url: "+h5Url);
    }


    public void openTheHelpCenter(Context context){
        RouterActivityNavigation.navigatePZH5Page(UrlConstantConfig.getAppH5UrlWeb() + "home/single/helpCenter");
    }

    /**
     * 钱包页面
     * @param context
     */
    public void openWallet(Context context){
        RouterActivityNavigation.navigatePZH5Page(UrlConstantConfig.getAppH5UrlWeb() + "center/wallet");
    }

    /**
     * 充值中心页
     * @param context
     */
    public void openRechargeCenter(Context context){
        // Opens a native screen by its ARouter path rather than an H5 URL, so the path must match
        // a registered route for navigation to find a target.
        ARouter.getInstance().build("/Recharge/TopUpCenter").navigation();
    }

    /**
     * 充值记录列表
     * @param context
     */
    public void openRechargeHistory(Context context){
        ARouter.getInstance().build("/Recharge/RechargeRecord").navigation();
    }
    /**
     * 游戏商品列表
     * @param context
     */
    public void openGoodsList(Context context, String gameId){
        // Does not navigate: it only shows a toast with the GOODS_LIST path and gameId appended as
        // that path's query value.
        Toaster.show("暂不支持"+UniConstant.GOODS_LIST+gameId);
    }


    /**
     * 通过该方法跳转至Uni页面
     * @param context
     * @param uniAppPath 包体内的uniapp页面路径,如 UniConstant.GOODS_LIST+"");
     */
    public void openUniApp(Context context, String uniAppPath){
        // Does not navigate: it only shows a toast naming the requested path.
        Toaster.show("暂不支持"+uniAppPath);
    }

}
