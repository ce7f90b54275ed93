/*
 * Crops a picture with ImageCropHelper.startImageCrop on a bare FragmentActivity. Two requests are
 * made in a row: the second is answered at once as cancelled, while the first stays open. The crop
 * screen's OK result is then fed back to the activity. It must reach the first callback as a
 * result that is not cancelled, carrying the output file's path.
 */
package com.evsatro.base.activityresult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.evsatro.base.activityresult.crop.CropResult;
import com.evsatro.base.activityresult.crop.ImageCropHelper;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * Cropping a picture through the activity's result host (ActivityResultHostFragment): the crop
 * screen's answer reaches the caller as the cropped file; a second crop asked while one is open is
 * answered as cancelled.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageCropTest {

    @Test
    public void aCroppedPictureComesBackAsItsFileAndOnlyOneCropRunsAtATime() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        File picture = File.createTempFile("avatar", ".jpg");
        List<CropResult> results = new ArrayList<>();
        // Both callbacks add to one list, so its order shows which answer came first.
        ImageCropHelper.startImageCrop(activity, picture, result -> {
            results.add(result);
            return null;
        });
        ImageCropHelper.startImageCrop(activity, picture, result -> {
            results.add(result);
            return null;
        });
        // Only the second request has been answered so far, immediately and as cancelled.
        assertEquals(1, results.size());
        assertTrue(results.get(0).getCancelled());

        ShadowActivity shadow = shadowOf(activity);
        // The output Uri that the helper put into the crop intent is sent back in the result, and
        // its path must come back as the file path.
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        Uri output = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        shadow.receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));

        // The first request's answer arrives only after receiveResult, as the second entry.
        assertEquals(2, results.size());
        assertFalse(results.get(1).getCancelled());
        assertEquals(output.getPath(), results.get(1).getFilePath());
    }
}
