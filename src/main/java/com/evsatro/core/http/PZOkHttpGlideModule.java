/*
 * Makes Glide fetch URL images through a custom OkHttp client. Glide finds this module through the
 * GlideModule annotation and calls registerComponents once while it builds its instance, before
 * any image load runs.
 */
package com.evsatro.core.http;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;

import java.io.InputStream;

import okhttp3.OkHttpClient;

/**
 * AppGlideModule：使用 OkHttp 替换 Glide 的网络加载
 */
@GlideModule
public class PZOkHttpGlideModule extends AppGlideModule {
    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        OkHttpClient okHttpClient = HttpClientUtils.createCustomHttpClient();
        // This uses replace rather than append, so every GlideUrl to InputStream load goes through
        // this factory and no other loader.
        registry.replace(GlideUrl.class, InputStream.class,
                new OkHttpUrlLoader.Factory(okHttpClient));
    }
}
