/*
 * Wraps an agentweb WebChromeClient so that file-chooser requests go to a WebChromeClientHook,
 * while page titles reach the wrapped client after the base handling. The hook is built on the
 * first chooser request, bound to that request's WebView with the image type enabled, and reused
 * for every later request.
 */
package com.evsatro.other.ui.activity.web;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.just.agentweb.WebChromeClient;
import com.evsatro.base.webview.hook.WebChromeClientHook;

/**
 * 自定义-WebChromeClient
 */

public class MyWebChromeClient extends WebChromeClient {

    /**
     * Receives forwarded title callbacks; when null, titles only reach the base class.
     */
    private final WebChromeClient mDelegate;

    public MyWebChromeClient(WebChromeClient webChromeClient) {
        mDelegate = webChromeClient;
    }

    /**
     * 上传文件
     */
    private WebChromeClientHook webChromeClientHook;

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, android.webkit.WebChromeClient.FileChooserParams fileChooserParams) {
        if (webChromeClientHook == null) {
            webChromeClientHook = new WebChromeClientHook(webView);
            webChromeClientHook.setImageType(true);
        }
        return webChromeClientHook.onShowFileChooser(webView, filePathCallback, fileChooserParams);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if (mDelegate != null) {
            mDelegate.onReceivedTitle(view, title);
        }
    }

}
