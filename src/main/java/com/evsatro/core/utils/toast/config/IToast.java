package com.evsatro.core.utils.toast.config;

/**
 * One toast as an IToastStrategy creates it.
 */
public interface IToast {

    void show();

    void cancel();
}
