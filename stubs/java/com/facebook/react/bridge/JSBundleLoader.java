// Stand-in for React Native's JSBundleLoader: names the JavaScript bundle of a host, from the assets or a file.
package com.facebook.react.bridge;

import android.content.Context;

import java.io.FileInputStream;
import java.io.IOException;

public abstract class JSBundleLoader {

    private static final String ASSET_PREFIX = "assets://";

    /**
     * Opens the bundle, as the engine does before it runs it, and gives its source URL. A bundle
     * that can't be opened throws a RuntimeException saying so. No JavaScript runs here.
     */
    public abstract String loadScript();

    public static JSBundleLoader createAssetLoader(final Context context, final String assetUrl, boolean loadSynchronously) {
        return new JSBundleLoader() {
            @Override
            public String loadScript() {
                String assetName = assetUrl.startsWith(ASSET_PREFIX) ? assetUrl.substring(ASSET_PREFIX.length()) : assetUrl;
                try {
                    context.getAssets().open(assetName).close();
                } catch (IOException e) {
                    throw new RuntimeException("Could not open asset " + assetUrl, e);
                }
                return assetUrl;
            }
        };
    }

    public static JSBundleLoader createFileLoader(final String fileName) {
        return new JSBundleLoader() {
            @Override
            public String loadScript() {
                try {
                    new FileInputStream(fileName).close();
                } catch (IOException e) {
                    throw new RuntimeException("JSBigFileString::fromPath - Could not open file " + fileName, e);
                }
                return fileName;
            }
        };
    }
}
