/*
 * Contract for vetoing toasts: given a toast's parameters, it returns whether that toast is
 * suppressed.
 */
package com.evsatro.core.utils.toast.config;

import com.evsatro.core.utils.toast.ToastParams;

public interface IToastInterceptor {

    /**
     *  是否拦截Toast的显示
     *  这个方法会在吐司显示之前被调用，如果这个方法返回true，那么就代表拦截这个Toast不显示
     *  这个方法可以用于你项目中的Toast不需要显示的情况
     */
    boolean intercept(ToastParams params);
}
