/*
 * Opens a React Native page chosen at launch: start packs the host, page, launch options and
 * dev-support flag into Intent extras, and the overridden getters read them back from the
 * activity's intent.
 */
package com.evsatro.react.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log

class ReactRouterActivity : BasicReactActivity() {

    companion object {
        private const val TAG = "ReactRouterActivity"
        const val KEY_PAGE_NAME = "page_name"
        const val KEY_HOST_NAME = "host_name"
        const val KEY_LAUNCH_OPTION_BUNDLE = "launch_option_bundle"
        const val KEY_USE_DEV_SUPPORT = "use_dev_support"

        fun start(
            context: Context,
            hostName: String,
            pageName: String? = null,
            params: Bundle? = null,
            useDevSupport: Boolean = false,
        ) {
            val intent = Intent(context, ReactRouterActivity::class.java)

            // A null pageName still stores the key, but getStringExtra then returns null, so
            // getJsPageName falls back to "index".
            intent.putExtra(KEY_PAGE_NAME, pageName)
            intent.putExtra(KEY_HOST_NAME, hostName)
            intent.putExtra(KEY_LAUNCH_OPTION_BUNDLE, params)
            intent.putExtra(KEY_USE_DEV_SUPPORT, useDevSupport)

            // Starting from a non-Activity context such as the application requires
            // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

    }

    override fun getJsPageName(): String {
        return intent?.getStringExtra(KEY_PAGE_NAME)
            ?: "index".also { Log.w(TAG, "pageName is null, use default[index]") }
    }

    override fun getReactHostName(): String {
        // A host name is required, so a missing extra throws IllegalArgumentException.
        return intent?.getStringExtra(KEY_HOST_NAME)
            ?: throw IllegalArgumentException("hostName can`t be null")
    }

    override fun getLaunchOptions(): Bundle? = intent?.getBundleExtra(KEY_LAUNCH_OPTION_BUNDLE)

    override fun useDevSupport(): Boolean {
        // hasExtra separates an explicit false from an absent key; start always writes the flag,
        // while intents built without it fall back to super.useDevSupport().
        return intent?.takeIf { it.hasExtra(KEY_USE_DEV_SUPPORT) }?.getBooleanExtra(KEY_USE_DEV_SUPPORT, false) ?: super.useDevSupport()
    }
}
