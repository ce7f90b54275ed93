// Part of the React Native stand-in: a ReactSurface that shows, in place of the JavaScript page, a text naming it.
package com.facebook.react.runtime

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.facebook.react.interfaces.fabric.ReactSurface

class ReactSurfaceImpl(
    private val host: ReactHostImpl,
    private val context: Context,
    override val moduleName: String,
    private val initialProps: Bundle?,
) : ReactSurface {

    private val rootView by lazy { FrameLayout(context) }

    override val view: ViewGroup
        get() = rootView

    /**
     * Starts the host if needed. Once the host has its bundle, the view shows a text with the page
     * (moduleName), its initial props as key=value lines, and the bundle's source.
     */
    override fun start() {
        host.start()
        if (host.currentReactContext == null || rootView.childCount > 0) {
            return
        }
        val props = initialProps?.let { bundle ->
            bundle.keySet().sorted().joinToString("\n") { "$it=${bundle.get(it)}" }
        }
        val pageText = TextView(context).apply {
            gravity = Gravity.CENTER
            text = listOfNotNull(moduleName, props?.takeIf { it.isNotEmpty() }, host.bundleSource).joinToString("\n")
        }
        rootView.addView(pageText, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun stop() {
        rootView.removeAllViews()
    }
}
