/*
 * Supplies the React Native host with its package list: the autolinked packages that PackageList
 * gathers for the given Application, followed by the app's own NativeAppPackage.
 */
package com.evsatro.pzds.react.modules;

import android.app.Application;

import com.facebook.react.PackageList;
import com.facebook.react.ReactPackage;
import com.evsatro.react.packages.ReactPackageProvider;

import java.util.List;

public class AppReactPackageProvider implements ReactPackageProvider {

    private final Application application;

    public AppReactPackageProvider(Application application) {
        this.application = application;
    }

    @Override
    public List<ReactPackage> provideReactPackage() {
        // The app package is appended after the autolinked ones, so it is the last entry returned.
        List<ReactPackage> reactPackages = new PackageList(application).getPackages();

        reactPackages.add(new NativeAppPackage());
        return reactPackages;
    }
}
