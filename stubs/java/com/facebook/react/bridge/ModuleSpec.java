// Stand-in for React Native's ModuleSpec: how a package names a native module or view manager that is made on demand.
package com.facebook.react.bridge;

import java.util.function.Supplier;

public final class ModuleSpec {

    private final Supplier<? extends NativeModule> provider;

    private ModuleSpec(Supplier<? extends NativeModule> provider) {
        this.provider = provider;
    }

    public static ModuleSpec viewManagerSpec(Supplier<? extends NativeModule> provider) {
        return new ModuleSpec(provider);
    }

    public Supplier<? extends NativeModule> getProvider() {
        return provider;
    }
}
