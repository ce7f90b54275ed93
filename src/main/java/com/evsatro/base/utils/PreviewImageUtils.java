/*
 * Opens the image preview screen through the ARouter route /other/PreviewImage, passing the start
 * index and the image path list as extras. One overload navigates plainly from a Context; the
 * other adds a shared-element scene transition from a view.
 */
package com.evsatro.base.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.res.R;

import java.util.ArrayList;

/**
 * 图片预览跳转传参
 */

public class PreviewImageUtils {

    /**
     * index is passed through without checking it against the list size.
     */
    public static void previewImage(Context context, int index, ArrayList<String> imagePaths) {
        ARouter.getInstance()
                .build("/other/PreviewImage")
                .withInt("index", index)
                .withStringArrayList("imagePaths", imagePaths)
                .navigation(context);
    }

    public static void previewImage(Activity activity, View view, int index, ArrayList<String> imagePaths) {
        // The shared-element transition name comes from the image_preview string resource, so the
        // animation links only if the preview screen gives its image view that same transition
        // name.
        ActivityOptionsCompat compat = ActivityOptionsCompat.
                makeSceneTransitionAnimation(activity, view, activity.getResources().getString(R.string.image_preview));
        ARouter.getInstance()
                .build("/other/PreviewImage")
                .withInt("index", index)
                .withStringArrayList("imagePaths", imagePaths)
                .withOptionsCompat(compat)
                .navigation(activity);
    }

}
