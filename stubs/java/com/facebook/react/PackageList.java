// Stand-in for PackageList, which React Native's build generates from the app's linked libraries: none are linked here.
package com.facebook.react;

import android.app.Application;

import java.util.ArrayList;

public class PackageList {

    public PackageList(Application application) {
    }

    /** A new, changeable list each call, which the app extends with its own packages. */
    public ArrayList<ReactPackage> getPackages() {
        return new ArrayList<>();
    }
}
