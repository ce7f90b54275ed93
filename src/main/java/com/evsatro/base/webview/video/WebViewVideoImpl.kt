/*
 * Shows a page's full-screen video. The handed view goes into a black FrameLayout laid over the
 * activity's decor view, the activity is forced to landscape with the fullscreen window flag, and
 * the WebView is hidden. The container and callback fields hold that state between the two calls.
 * onHideCustomView undoes each step and then tells the page through the saved callback. Without an
 * activity, both calls do nothing.
 */
package com.evsatro.base.webview.video

import android.app.Activity
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout

/**
 * Plays a page's video full screen: the video view covers the activity's window (landscape, no
 * status bar) while the WebView is hidden; hiding it restores both.
 */
class WebViewVideoImpl(private val activity: Activity?, private val webView: WebView) : IWebViewVideo {

    private var videoContainer: FrameLayout? = null
    private var callback: WebChromeClient.CustomViewCallback? = null
    /**
     * The orientation the activity had before the video, put back on hide.
     */
    private var orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED

    override fun onShowCustomView(view: View, callback: WebChromeClient.CustomViewCallback) {
        val activity = activity ?: return
        // A second show while a video is already up is refused at once through its own callback.
        // The view on screen stays, and the saved orientation is not overwritten with landscape.
        if (videoContainer != null) {
            callback.onCustomViewHidden()
            return
        }
        // Saved before landscape is forced; otherwise hide would restore landscape.
        orientation = activity.requestedOrientation
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        val container = FrameLayout(activity)
        container.setBackgroundColor(Color.BLACK)
        container.addView(view, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        (activity.window.decorView as ViewGroup).addView(container,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        webView.visibility = View.GONE
        videoContainer = container
        this.callback = callback
    }

    override fun onHideCustomView() {
        val container = videoContainer ?: return
        val activity = activity ?: return
        (activity.window.decorView as ViewGroup).removeView(container)
        // Empties the container so the page's video view is free to be handed over again on a
        // later show.
        container.removeAllViews()
        videoContainer = null
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        activity.requestedOrientation = orientation
        webView.visibility = View.VISIBLE
        // Tells the page its video view is gone, only after the window and WebView are restored.
        callback?.onCustomViewHidden()
        callback = null
    }
}
