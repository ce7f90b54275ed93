/*
 * Registers the app's native modules and its single view manager with React Native. getModule
 * creates a module for a requested name. getReactModuleInfoProvider describes the available
 * modules by reading the @ReactModule annotation on each listed class. A module therefore needs a
 * list entry, an annotation and a matching getModule branch under the same name to be reachable.
 */
package com.evsatro.pzds.react.modules;

import com.facebook.react.BaseReactPackage;
import com.facebook.react.bridge.ModuleSpec;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.module.annotations.ReactModule;
import com.facebook.react.module.model.ReactModuleInfo;
import com.facebook.react.module.model.ReactModuleInfoProvider;
import com.evsatro.pzds.react.views.smartrefresh.SmartRefreshViewManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NativeAppPackage extends BaseReactPackage {

    @Override
    public NativeModule getModule(String name, ReactApplicationContext reactContext) {
        // Names are matched exactly, each call creates a new instance, and an unknown name returns
        // null.
        if ("NativeRouter".equals(name)) {
            return new NativeRouterModule(reactContext);
        } else if ("NativeDevice".equals(name)) {
            return new NativeDeviceModule(reactContext);
        } else if ("NativeApp".equals(name)) {
            // The app module receives a fixed version code, a fixed version name and a debug flag
            // of false, written here as literals.
            return new NativeAppModule(reactContext, 528, "5.2.8", false);
        } else if ("NativeHttp".equals(name)) {
            return new NativeHttpModule(reactContext);
        } else if ("NativeUserConfig".equals(name)) {
            return new NativeUserConfigModule(reactContext);
        } else if ("NativeAliOss".equals(name)) {
            return new NativeAliOssModule(reactContext);
        } else if ("NativePayment".equals(name)) {
            return new NativePaymentModule(reactContext);
        } else if ("NativeTrack".equals(name)) {
            return new NativeTrackModule(reactContext);
        } else if ("NativeTDTrack".equals(name)) {
            return new NativeTDTrackModule(reactContext);
        } else if ("NativeUrlConfig".equals(name)) {
            return new NativeUrlConfigModule(reactContext);
        } else if ("NativeToast".equals(name)) {
            return new NativeToastModule(reactContext);
        } else if ("NativeStorage".equals(name)) {
            return new NativeStorageModule(reactContext);
        } else if ("NativeLoading".equals(name)) {
            return new NativeLoadingModule(reactContext);
        } else if ("NativePermission".equals(name)) {
            return new NativePermissionModule(reactContext);
        } else if ("NativeHomePage".equals(name)) {
            return new NativeHomePageModule(reactContext);
        } else if ("NativeFaceVerify".equals(name)) {
            return new NativeFaceVerifyModule(reactContext);
        }
        return null;
    }

    @Override
    protected List<ModuleSpec> getViewManagers(ReactApplicationContext reactContext) {
        // The view manager is supplied through a constructor reference, so it is created only when
        // the spec is resolved.
        return Collections.singletonList(
                ModuleSpec.viewManagerSpec(SmartRefreshViewManager::new)
        );
    }

    @Override
    public ReactModuleInfoProvider getReactModuleInfoProvider() {
        return new ReactModuleInfoProvider() {

            // Double-brace initialisation: an anonymous ArrayList subclass whose instance
            // initializer adds each module class.
            private final List<Class<? extends NativeModule>> moduleList = new ArrayList<Class<? extends NativeModule>>() {
                {
                    add(NativeRouterModule.class);
                    add(NativeDeviceModule.class);
                    add(NativeAppModule.class);
                    add(NativeHttpModule.class);
                    add(NativeUserConfigModule.class);
                    add(NativeAliOssModule.class);
                    add(NativePaymentModule.class);
                    add(NativeTrackModule.class);
                    add(NativeTDTrackModule.class);
                    add(NativeUrlConfigModule.class);
                    add(NativeToastModule.class);
                    add(NativeStorageModule.class);
                    add(NativeLoadingModule.class);
                    add(NativePermissionModule.class);
                    add(NativeHomePageModule.class);
                    add(NativeFaceVerifyModule.class);
                }
            };

            @Override
            public Map<String, ReactModuleInfo> getReactModuleInfos() {
                Map<String, ReactModuleInfo> infos = new HashMap<>();
                for (Class<? extends NativeModule> moduleClass : moduleList) {
                    // A class without @ReactModule is skipped silently, so omitting the annotation
                    // leaves that module undescribed.
                    if (moduleClass.isAnnotationPresent(ReactModule.class)) {
                        ReactModule annotation = moduleClass.getAnnotation(ReactModule.class);
                        if (annotation != null) {
                            // The annotation name is passed as both the module name and the class
                            // name. The other flags are copied from the annotation, and the
                            // TurboModule flag comes from inspecting the class.
                            ReactModuleInfo info = new ReactModuleInfo(
                                    annotation.name(),
                                    annotation.name(),
                                    annotation.canOverrideExistingModule(),
                                    annotation.needsEagerInit(),
                                    annotation.isCxxModule(),
                                    ReactModuleInfo.classIsTurboModule(moduleClass)
                            );
                            // Keys are annotation names, so if two classes share a name, only the
                            // later one stays in the map.
                            infos.put(annotation.name(), info);
                        }
                    }
                }
                return infos;
            }
        };
    }
}
