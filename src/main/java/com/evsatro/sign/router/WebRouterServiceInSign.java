/*
 * Opens RealNameDialog for IWebRouterServiceInSign callers: a null context returns without showing
 * anything; otherwise the dialog gets the context as its activity and is shown, and a non-null
 * callback's onSuccess runs whenever the dialog calls the lambda it was given.
 */
package com.evsatro.sign.router;

import android.content.Context;

import com.evsatro.base.webview.service.IWebRouterServiceInSign;
import com.evsatro.base.webview.service.RealNameCallback;
import com.evsatro.sign.dialog.RealNameDialog;

/**
 * web模块路由服务在sign模块中的实现
 */
public class WebRouterServiceInSign implements IWebRouterServiceInSign {

    @Override
    public void openRealNameDialog(Context context, RealNameCallback callback) {
        if (context == null) {
            return;
        }
        RealNameDialog dialog = new RealNameDialog(context, () -> {
            if (callback != null) callback.onSuccess();
        });
        dialog.setActivity(context);
        dialog.show();
    }

    @Override
    public void init(Context context) {
    }
}
