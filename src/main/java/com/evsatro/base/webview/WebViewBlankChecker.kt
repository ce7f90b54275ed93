/*
 * Detects a WebView that rendered mostly white and reports it. One second after startCheck, on the
 * UI thread, the view is drawn into a bitmap, which a pooled worker thread then scans pixel by
 * pixel. Pages above 85% pure white are reported as "h5Blank".
 */
package com.evsatro.base.webview

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.webkit.WebView
import com.evsatro.base.webview.utils.WebViewLogReporterUtil
import com.evsatro.core.utils.MLog
import com.evsatro.core.utils.thread.PZCommonThreadPools

class WebViewBlankChecker (private val webView: WebView?, private val url: String?) {

    fun startCheck() {
        try {
            // A null view, or one with no resolvable activity, results in no check.
            webView?.let { webView ->
                val webViewActivity = WebViewUtil.getWebViewActivity(webView)
                webViewActivity?.let { activity ->
                    webView.postDelayed({
                        // Skips the check if the activity is gone or the view has no size.
                        if (activity.isDestroyed || activity.isFinishing || webView.width == 0 || webView.height == 0) {
                            return@postDelayed
                        }
                        // 采样检测, 将检测范围缩小为1/4
                        val bitmap = Bitmap.createBitmap(webView.width/2, webView.height/2, Bitmap.Config.ARGB_8888)
                        val canvas = Canvas(bitmap)
                        canvas.drawColor(Color.TRANSPARENT)
                        webView.draw(canvas)
                        // The bitmap is handed to the worker, which recycles it when done.
                        PZCommonThreadPools.execute {
                            checkInWorkThread(bitmap, url)
                        }
                    }, 1000)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            WebViewLogReporterUtil.sendErrorLogV2("h5Blank", 0, "startCheck-error: $e")
        }
    }

    private fun checkInWorkThread(bitmap: Bitmap, url: String?) {
        val width = bitmap.width
        val height = bitmap.height
        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0 ,0, width, height)
        var whitePixelCount = 0
        for (i in pixels.indices) {
            // Only exact opaque white counts, so near-white or transparent pixels do not.
            if (pixels[i] == Color.WHITE) {
                whitePixelCount++
            }
        }
        if (whitePixelCount > 0) {
            // For example, 900 white pixels out of 1000 give 90.0, which is above 85 and gets
            // reported.
            val whiteRate = whitePixelCount *100f/width/height
            MLog.i("WebViewBlankChecker", "rate: $whiteRate, url: $url")
            if (whiteRate > 85) {
                WebViewLogReporterUtil.sendErrorLogV2("h5Blank", -1, "rate: $whiteRate, url: $url")
            }
        }
        bitmap.recycle()
    }
}
