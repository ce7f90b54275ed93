/*
 * Wraps a single boolean flag, deepLinkH5, which reads as false until it is set.
 */
package com.evsatro.base.common;

import java.io.Serializable;

public class GeneralEntity implements Serializable {

    private boolean deepLinkH5;

    public boolean isDeepLinkH5() {
        return deepLinkH5;
    }

    public void setDeepLinkH5(boolean deepLinkH5) {
        this.deepLinkH5 = deepLinkH5;
    }
}
