// Stand-in for Alipay ZIM face verification: hands out the stand-in service.
package com.alipay.face.api;

import android.content.Context;

public class ZIMFacadeBuilder {

    private ZIMFacadeBuilder() {
    }

    public static ZIMFacade create(Context context) {
        return new ZIMFacade();
    }
}
