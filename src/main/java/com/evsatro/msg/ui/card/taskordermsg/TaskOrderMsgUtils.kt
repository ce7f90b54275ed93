/*
 * Renders an HTML rich-text string into a TextView through the RichText builder. Image-preview,
 * URL-click and link-adjust handlers are attached only when they are enabled or supplied. Any
 * exception while building is printed and swallowed, so the TextView is not updated.
 */
package com.evsatro.msg.ui.card.taskordermsg

import android.content.Context
import android.widget.TextView
import com.evsatro.base.utils.PreviewImageUtils
import com.evsatro.res.richtext.LinkHolder
import com.evsatro.res.richtext.RichText

object TaskOrderMsgUtils {
    fun showRichText(
        context: Context,
        textView: TextView,
        richText: String?,
        imageClickable: Boolean = true,
        urlClick: ((String) -> Boolean)? = null,
        linkFix: ((LinkHolder) -> Unit)? = null
    ) {
        try {
            val build = RichText.fromHtml(richText)
                .bind(context)
                .size(Int.MAX_VALUE, Int.MIN_VALUE)
                .resetSize(true)
                .autoFix(true)
            if (imageClickable) {
                build.imageClick { urls, position ->
                    if (!urls.isNullOrEmpty()) {
                        // A tap opens the image preview at the tapped position. An empty or null
                        // URL list is ignored.
                        PreviewImageUtils.previewImage(context, position, urls as ArrayList<String>)
                    }
                }
            }
            if (urlClick != null) {
                // The Boolean returned by the caller's handler is passed back to RichText as the
                // click result.
                build.urlClick { url -> urlClick(url!!) }
            }
            if (linkFix != null) {
                build.linkFix { linkHolder -> linkFix(linkHolder!!) }
            }
            // into(textView) runs only after every optional handler has been attached.
            build.into(textView)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
