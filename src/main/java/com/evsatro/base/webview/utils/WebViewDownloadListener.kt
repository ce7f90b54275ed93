package com.evsatro.base.webview.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.DownloadListener
import com.evsatro.core.utils.PLog

/**
 * A download a page starts (an apk, a file) is handed to the system, which opens its url in the
 * browser or the app that takes it.
 */
class WebViewDownloadListener(private val context: Context) : DownloadListener {

    override fun onDownloadStart(url: String?, userAgent: String?, contentDisposition: String?, mimetype: String?, contentLength: Long) {
        if (url.isNullOrEmpty()) {
            return
        }
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            .addCategory(Intent.CATEGORY_BROWSABLE)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            PLog.e("WebViewDownloadListener", "no app opens $url", e)
        }
    }
}
