/*
 * Configures a React screen fragment entirely from its arguments Bundle. The companion writes the
 * values under fixed keys and attaches them to a new instance, and the overridden members read
 * them back when BasicReactFragment asks. jsPageName and reactHostName are required and throw
 * IllegalArgumentException when absent. The main module name, bundle file and dev-support flag
 * fall back to the superclass value. Arguments must therefore be set, through newInstance or
 * newArgument, before the base class reads these members.
 */
package com.evsatro.react.ui

import android.os.Bundle

/**
 * 适用于路由跳转
 */
class ReactRouterFragment : BasicReactFragment() {

    companion object {
        /**
         * newArgument writes these exact strings and the getters below read them, so both sides
         * must change together.
         */
        const val KEY_REACT_HOST_NAME = "react_host_name@rn"
        const val KEY_JS_PAGE_NAME = "js_page_name@rn"
        const val KEY_JS_MAIN_MODULE_NAME = "js_main_module_name@rn"
        const val KEY_JS_BUNDLE_FILE = "js_bundle_file@rn"
        const val KEY_LAUNCH_OPTION_BUNDLE = "launch_option_bundle@rn"

        /**
         * use dev support
         */
        const val KEY_USE_DEV_SUPPORT = "use_dev_support@rn"

        /**
         * A null jsBundleFile or launchOption is stored as a null entry, which reads back as null
         * and so takes the superclass fallback or means no launch options. useDevSupport is always
         * written, so a Bundle built here always overrides the superclass dev-support default.
         */
        fun newArgument(
            reactHostName: String,
            jsPageName: String,
            jsMainModuleName: String,
            jsBundleFile: String? = null,
            launchOption: Bundle? = null,
            useDevSupport: Boolean = false
        ): Bundle {
            return Bundle().apply {
                putString(KEY_REACT_HOST_NAME, reactHostName)
                putString(KEY_JS_PAGE_NAME, jsPageName)
                putString(KEY_JS_MAIN_MODULE_NAME, jsMainModuleName)
                putString(KEY_JS_BUNDLE_FILE, jsBundleFile)
                putBundle(KEY_LAUNCH_OPTION_BUNDLE, launchOption)
                putBoolean(KEY_USE_DEV_SUPPORT, useDevSupport)
            }
        }

        /**
         * Returns the fragment with its arguments already attached, so the required keys are
         * present before the base class reads them.
         */
        fun newInstance(
            reactHostName: String,
            jsPageName: String,
            jsMainModuleName: String,
            jsBundleFile: String? = null,
            launchOption: Bundle? = null,
            useDevSupport: Boolean = false
        ): ReactRouterFragment {
            return ReactRouterFragment().apply {
                arguments = newArgument(
                    reactHostName,
                    jsPageName,
                    jsMainModuleName,
                    jsBundleFile,
                    launchOption,
                    useDevSupport
                )
            }
        }
    }

    /**
     * Read from arguments on every access, not cached; throws if arguments are missing or lack the
     * page name.
     */
    override val jsPageName: String
        get() = arguments?.getString(KEY_JS_PAGE_NAME)
            ?: throw IllegalArgumentException("jsPageName cannot be null")

    override val reactHostName: String
        get() = arguments?.getString(KEY_REACT_HOST_NAME)
            ?: throw IllegalArgumentException("reactHostName cannot be null")

    override val launchOptions: Bundle?
        get() = arguments?.getBundle(KEY_LAUNCH_OPTION_BUNDLE)

    /**
     * newArgument never stores a null module name, so this fallback only applies when arguments
     * are null or were built without this key.
     */
    override fun getJSMainModuleName(): String {
        return arguments?.getString(KEY_JS_MAIN_MODULE_NAME) ?: super.getJSMainModuleName()
    }

    override fun getJSBundleFile(): String? {
        return arguments?.getString(KEY_JS_BUNDLE_FILE) ?: super.getJSBundleFile()
    }

    override fun useDevSupport(): Boolean {
        // containsKey separates an explicit false from an absent key, since getBoolean returns
        // false for both; a Bundle without the key gives super.useDevSupport() rather than false.
        return if (arguments?.containsKey(KEY_USE_DEV_SUPPORT) == true) {
            arguments?.getBoolean(KEY_USE_DEV_SUPPORT) ?: super.useDevSupport()
        } else {
            super.useDevSupport()
        }
    }
}
