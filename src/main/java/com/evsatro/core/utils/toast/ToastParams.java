package com.evsatro.core.utils.toast;

import com.evsatro.core.utils.toast.config.IToastStyle;

/**
 * What one toast is to show, as handed to an IToastInterceptor or IToastStrategy.
 */
public class ToastParams {

    public CharSequence text;

    public int duration;

    public IToastStyle<?> style;
}
