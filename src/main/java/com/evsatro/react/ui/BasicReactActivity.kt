/*
 * Gets or creates the named ReactHost through ReactHostManager using the IReactInfo values. It
 * then starts a surface for the page and adds that surface's view to the container. Resume, pause
 * and destroy are forwarded to the host, with this activity as the back-button handler. Back
 * presses go to React first.
 */
package com.evsatro.react.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.evsatro.react.databinding.ActivityBasicReactBinding
import com.evsatro.react.utils.ReactHostManager
import com.facebook.react.ReactHost
import com.facebook.react.interfaces.fabric.ReactSurface
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler

/**
 * ReactNative 页面宿主 Activity：取得（或创建）[getReactHostName] 的 ReactHost，
 * 以 [getJsPageName] 和 [getLaunchOptions] 创建页面，放入 lay_react_container。
 */
abstract class BasicReactActivity : AppCompatActivity(), IReactInfo, DefaultHardwareBackBtnHandler {

    private var reactHost: ReactHost? = null
    private var reactSurface: ReactSurface? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityBasicReactBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val host = ReactHostManager.getOrCreateReactHost(
            this,
            getReactHostName(),
            getJSMainModuleName(),
            getJSBundleFile(),
            useDevSupport()
        )
        reactHost = host
        // The surface is started before its view is attached. A null view leaves the container
        // empty.
        reactSurface = host.createSurface(this, getJsPageName(), getLaunchOptions()).also {
            it.start()
            it.view?.let { view -> binding.layReactContainer.addView(view) }
        }
    }

    override fun onResume() {
        super.onResume()
        reactHost?.onHostResume(this, this)
    }

    override fun onPause() {
        super.onPause()
        reactHost?.onHostPause(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        reactSurface?.stop()
        reactHost?.onHostDestroy(this)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // A missing host or a false result falls through to the normal back handling.
        if (reactHost?.onBackPressed() != true) {
            super.onBackPressed()
        }
    }

    /**
     * Called by React Native when JavaScript leaves a back press unhandled. It calls super
     * directly, because this class's onBackPressed would hand the press to React again.
     */
    override fun invokeDefaultOnBackPressed() {
        super.onBackPressed()
    }
}
