// Stand-in for React Native's ReactModuleInfo: what a host knows of a native module before making it.
package com.facebook.react.module.model;

import com.facebook.react.turbomodule.core.interfaces.TurboModule;

public class ReactModuleInfo {

    public final String name;
    public final String className;
    public final boolean canOverrideExistingModule;
    public final boolean needsEagerInit;
    public final boolean isCxxModule;
    public final boolean isTurboModule;

    public ReactModuleInfo(String name, String className, boolean canOverrideExistingModule,
                           boolean needsEagerInit, boolean isCxxModule, boolean isTurboModule) {
        this.name = name;
        this.className = className;
        this.canOverrideExistingModule = canOverrideExistingModule;
        this.needsEagerInit = needsEagerInit;
        this.isCxxModule = isCxxModule;
        this.isTurboModule = isTurboModule;
    }

    public static boolean classIsTurboModule(Class<?> clazz) {
        return TurboModule.class.isAssignableFrom(clazz);
    }
}
