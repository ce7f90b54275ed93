/*
 * Uses the API object held by the WXPay singleton to parse the incoming intent, then passes any
 * response to that singleton's onResp before finishing. When WXPay.getInstance() is null the
 * intent is not parsed and the activity just closes.
 */
package com.evsatro.pzds.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.evsatro.core.pay.wx.WXPay;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * Where WeChat Pay returns (the SDK starts <package>.wxapi.WXPayEntryActivity): hands the payment
 * result to WXPay, whose callback the paying screen gave, and closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The singleton is fetched again at each use rather than kept in a field.
        if (WXPay.getInstance() != null) {
            WXPay.getInstance().getWXApi().handleIntent(getIntent(), this);
        }
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (WXPay.getInstance() != null) {
            WXPay.getInstance().getWXApi().handleIntent(intent, this);
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (WXPay.getInstance() != null) {
            // Every response type is forwarded, not only payment results.
            WXPay.getInstance().onResp(baseResp);
        }
        finish();
    }
}
