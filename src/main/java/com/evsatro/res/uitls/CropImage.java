package com.evsatro.res.uitls;

import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;

import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;

/**
 * Crops one picture with UCrop: the source file is opened in UCropActivity with the crop frame locked to
 * aspectX:aspectY and the result scaled down to at most maxWidth x maxHeight. The result comes back to the
 * activity's onActivityResult with UCrop.REQUEST_CROP (UCrop.getOutput gives the cropped file).
 */
public class CropImage {

    private final Activity activity;
    private final File source;
    private final int maxWidth;
    private final int maxHeight;
    private final int aspectX;
    private final int aspectY;
    private final boolean circle;

    /**
     * @param circle dims the picture outside a circle, as for an avatar
     */
    public CropImage(Activity activity, File source, int maxWidth, int maxHeight, int aspectX, int aspectY, boolean circle) {
        this.activity = activity;
        this.source = source;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.aspectX = aspectX;
        this.aspectY = aspectY;
        this.circle = circle;
    }

    public void onUCrop() {
        UCrop.Options options = new UCrop.Options();
        options.setCircleDimmedLayer(circle);
        options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.ROTATE, UCropActivity.ALL);
        options.setHideBottomControls(true);
        options.setFreeStyleCropEnabled(false);
        options.setToolbarColor(Color.BLACK);
        options.setToolbarWidgetColor(Color.WHITE);
        options.setStatusBarColor(Color.BLACK);
        // a new file for each crop, so a picture shown from an earlier one is not overwritten
        File output = new File(activity.getCacheDir(), "CropImage_" + System.currentTimeMillis() + ".jpg");
        UCrop.of(Uri.fromFile(source), Uri.fromFile(output))
                .withAspectRatio(aspectX, aspectY)
                .withMaxResultSize(maxWidth, maxHeight)
                .withOptions(options)
                .start(activity);
    }
}
