package com.evsatro.core.utils.toast.config;

import android.app.Application;

import com.evsatro.core.utils.toast.ToastParams;

/*
 * Toast显示策略
 */
public interface IToastStrategy {

    /**
     * 注册策略
     */
    void registerStrategy(Application application);

    /**
     * 创建吐司
     */
    IToast createToast(IToastStyle<?> style);

    /**
     * 显示吐司
     */
    void showToast(ToastParams params);

    /**
     * 取消吐司
     */
    void cancelToast();
}
