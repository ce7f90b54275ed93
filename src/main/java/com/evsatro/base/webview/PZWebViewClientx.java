/*
 * Extends AgentWeb's WebViewClient to log load failures and HTTP error statuses under one tag,
 * after the base class handling has run.
 */
package com.evsatro.base.webview;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.just.agentweb.WebViewClient;
import com.evsatro.core.utils.MLog;

public class PZWebViewClientx extends WebViewClient {

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        MLog.e("PZWebViewClient", "onReceivedError: " + error.toString());
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
        // Only the status code is logged, such as 404, not the response body.
        MLog.e("PZWebViewClient", "onReceivedHttpError: " + errorResponse.getStatusCode());
    }
}
