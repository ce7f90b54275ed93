// Stand-in for React Native's ReactSurface: one page (a JavaScript component) of a host, shown in a view.
package com.facebook.react.interfaces.fabric

import android.view.ViewGroup

interface ReactSurface {

    /** The JavaScript component (page) that the surface shows. */
    val moduleName: String

    /** The view to put on screen; it shows the page while the surface is started. */
    val view: ViewGroup?

    fun start()

    fun stop()
}
