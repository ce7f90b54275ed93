// Stand-in for SoLoader: accepts the app's init; no native library of React Native is loaded here.
package com.facebook.soloader;

import android.content.Context;

import androidx.annotation.Nullable;

import java.io.IOException;

public class SoLoader {

    public static void init(Context context, @Nullable ExternalSoMapping externalSoMapping) throws IOException {
        // Nothing to load: the React Native stand-in runs no native code.
    }
}
