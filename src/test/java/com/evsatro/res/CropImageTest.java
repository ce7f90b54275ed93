/*
 * Checks in Robolectric that CropImage.onUCrop starts UCrop's activity for result with the source
 * file and size. It then builds that activity from the same intent and sees the picture loaded
 * into its crop view. UCrop loads the picture through an AsyncTask, so the test runs the task's
 * executor on the calling thread and resets it after each test.
 */
package com.evsatro.res;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import com.evsatro.res.uitls.CropImage;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.GestureCropImageView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;

/**
 * A picture is to be cropped: CropImage opens UCrop's screen for the file, which shows it in its crop view.
 */
@RunWith(RobolectricTestRunner.class)
public class CropImageTest {

    @After
    public void tearDown() {
        // Undoes the executor override set in the test, so later tests get Robolectric's usual
        // AsyncTask behaviour.
        ShadowPausedAsyncTask.reset();
    }

    @Test
    public void cropImageOpensUCropWhichLoadsThePicture() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // A real 100 by 100 JPEG in the cache dir gives UCrop a file it can decode.
        File source = new File(host.getCacheDir(), "source.jpg");
        try (FileOutputStream out = new FileOutputStream(source)) {
            Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }

        // The first 500 passed comes back as UCrop's max width extra, checked below.
        new CropImage(host, source, 500, 500, 1, 1, true).onUCrop();

        // The intent started for result is read from the host's shadow, and it carries UCrop's
        // request code, its activity and the file's URI as input.
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(UCrop.REQUEST_CROP, started.requestCode);
        assertEquals(UCropActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(Uri.fromFile(source), started.intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
        assertEquals(500, started.intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0));

        // UCrop's load task runs on the calling thread; its result comes through the main looper
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        UCropActivity crop = Robolectric.buildActivity(UCropActivity.class, started.intent).setup().get();
        // Idling delivers the load result that was posted to the main looper; before this the crop
        // view has no bitmap.
        shadowOf(Looper.getMainLooper()).idle();

        GestureCropImageView view = crop.findViewById(com.yalantis.ucrop.R.id.image_view_crop);
        assertNotNull(view.getViewBitmap());
        assertTrue(crop.findViewById(com.yalantis.ucrop.R.id.toolbar) instanceof androidx.appcompat.widget.Toolbar);
    }
}
