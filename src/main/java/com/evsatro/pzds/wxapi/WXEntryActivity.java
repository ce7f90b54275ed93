/*
 * Creates a WeChat API object for the app id, lets it parse the incoming intent and dispatch to
 * onReq or onResp, and finishes at once. Only SendAuth responses reach WXAuthorizationUtils. Any
 * other response just closes the activity.
 */
package com.evsatro.pzds.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.evsatro.base.utils.ConstantsTagUtils;
import com.evsatro.base.utils.WXAuthorizationUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Where WeChat returns after a login authorization (the SDK starts <package>.wxapi.WXEntryActivity):
 * hands the answer to WXAuthorizationUtils and closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, ConstantsTagUtils.WX_APP_ID, false);
        api.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent() calls see the new callback.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Other response types, such as share results, are not forwarded.
        if (baseResp instanceof SendAuth.Resp) {
            WXAuthorizationUtils.getInstance(this).onResp(baseResp);
        }
        finish();
    }
}
