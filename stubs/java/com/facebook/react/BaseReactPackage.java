// Stand-in for React Native's BaseReactPackage: a ReactPackage that makes its modules by name and lists them in module infos.
package com.facebook.react;

import androidx.annotation.Nullable;

import com.facebook.react.bridge.ModuleSpec;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.module.model.ReactModuleInfoProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class BaseReactPackage implements ReactPackage {

    @Nullable
    @Override
    public abstract NativeModule getModule(String name, ReactApplicationContext reactContext);

    public abstract ReactModuleInfoProvider getReactModuleInfoProvider();

    protected List<ModuleSpec> getViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }

    @Override
    public List<NativeModule> createViewManagers(ReactApplicationContext reactContext) {
        // Each spec's provider is called here, making a fresh manager per call; React Native types
        // this list as ViewManager, this stub as NativeModule.
        List<NativeModule> viewManagers = new ArrayList<>();
        for (ModuleSpec spec : getViewManagers(reactContext)) {
            viewManagers.add(spec.getProvider().get());
        }
        return viewManagers;
    }
}
