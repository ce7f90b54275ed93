package com.evsatro.base.webview.dispatcher

import androidx.activity.result.ActivityResultCaller
import com.evsatro.base.webview.hook.IWebViewHook
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The hooks of one PZWebView, in the order they were added; its clients hand every callback here.
 */
class WebViewDispatcher {

    private val hooks = CopyOnWriteArrayList<IWebViewHook>()

    fun addWebViewHook(hook: IWebViewHook) {
        hooks.add(hook)
    }

    fun removeWebViewHook(hook: IWebViewHook) {
        hooks.remove(hook)
    }

    fun getWebViewHooks(): List<IWebViewHook> = hooks

    fun clear() {
        hooks.clear()
    }

    fun registerForActivityResult(caller: ActivityResultCaller?) {
        hooks.forEach { it.registerForActivityResult(caller) }
    }

    /** Every hook hears the callback. */
    fun forEach(action: (IWebViewHook) -> Unit) {
        hooks.forEach(action)
    }

    /** True once a hook handles the callback; the hooks after it are not asked. */
    fun anyHandles(action: (IWebViewHook) -> Boolean): Boolean = hooks.any(action)

    /** The first answer a hook gives, or null. */
    fun <T> firstAnswer(action: (IWebViewHook) -> T?): T? {
        for (hook in hooks) {
            action(hook)?.let { return it }
        }
        return null
    }
}
