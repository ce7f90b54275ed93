package com.evsatro.base.webview.video

import android.view.View
import android.webkit.WebChromeClient

/**
 * Full-screen video of a page: shows the view the page hands over, and takes it away again.
 */
interface IWebViewVideo {

    fun onShowCustomView(view: View, callback: WebChromeClient.CustomViewCallback)

    fun onHideCustomView()
}
