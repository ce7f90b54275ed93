/*
 * Supplies pz_rn_main and MePage as the React Native module and page names for this
 * EmbeddedReactFragment subclass.
 */
package com.evsatro.main.ui.fragment.me

import com.evsatro.react.ui.EmbeddedReactFragment

class MeFragmentV2: EmbeddedReactFragment() {

    override val rnModuleName: String
        get() = "pz_rn_main"

    override val rnPageName: String
        get() = "MePage"
}
