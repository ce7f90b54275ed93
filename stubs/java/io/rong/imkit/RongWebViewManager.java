// Stand-in for the IM kit's web view hook: the app's handler for a web page's file chooser.
package io.rong.imkit;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class RongWebViewManager {
    public interface IShowFileChooserListener {
        boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback, WebChromeClient.FileChooserParams params);
    }

    private static IShowFileChooserListener showFileChooserListener;

    public static void setShowFileChooserListener(IShowFileChooserListener listener) {
        showFileChooserListener = listener;
    }
}
