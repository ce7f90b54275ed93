// Stand-in for Umeng Share's ContextUtil: hands out the running application.
package com.umeng.socialize.utils;

import android.content.Context;

public class ContextUtil {

    private ContextUtil() {
    }

    /** The application of this process, found through the framework's ActivityThread. */
    public static Context getContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no application", e);
        }
    }
}
