/*
 * Feeds Glide's ListPreloader with one image URL per list position and the Glide request that
 * loads it, with positions one ahead of URL indexes.
 */
package com.evsatro.base.utils;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.ListPreloader;
import com.bumptech.glide.RequestBuilder;
import com.evsatro.core.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GlidePreloadModelProvider implements ListPreloader.PreloadModelProvider<String> {
    private Context context;
    private List<String> urls;

    /**
     * A null list is replaced by an empty one. Otherwise the caller's list itself is kept, so
     * later changes to it are seen here.
     */
    public GlidePreloadModelProvider(Context context, List<String> data) {
        this.context = context;
        if (data != null){
            this.urls = data;
        }else {
            data = new ArrayList<>();
            this.urls = data;
        }

    }

    @Override
    public List<String> getPreloadItems(int position) {
        if (position == 0) {
            return Collections.emptyList();
        }
        String url = urls.get(position -1);
        if (StringUtils.isEmpty(url)) {
            return Collections.emptyList();
        }
        return Collections.singletonList(url);
    }

    @Nullable
    @Override
    public RequestBuilder<?> getPreloadRequestBuilder(@NonNull String item) {


        return Glide.with(context).load(item);
    }
}
