/*
 * Launches the uCrop screen through the shared result host and turns its outcome into a
 * CropResult. The helper checks that the source file exists, builds an intent that writes to a
 * JPEG in the cache directory, and hands it to the coordinator. The reply is parsed by reading the
 * output Uri and resolving it to a file path. A missing source file, no host, a busy host, a
 * non-OK result, missing data and an empty path each reach the callback as CropResult(cancelled =
 * true).
 */
package com.evsatro.base.activityresult.crop

import android.app.Activity
import android.graphics.Color
import android.net.Uri
import com.evsatro.base.activityresult.ActivityResultHostCoordinator
import com.evsatro.base.activityresult.ActivityResultOutcome
import com.evsatro.core.utils.FileUtils
import com.evsatro.core.utils.PLog
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import java.io.File
import java.util.Date

object ImageCropHelper {

    private const val TAG = "ImageCropHelper"

    /**
     * 基于 ActivityResult 启动 uCrop 图片裁剪。
     *
     * @param callback 返回CropResult对象，若取消或者异常，则返回空(CropResult(true))。
     */
    @JvmStatic
    @JvmOverloads
    fun startImageCrop(
        activity: androidx.fragment.app.FragmentActivity,
        sourceFile: File,
        aspectRatioX: Float = 1f,
        aspectRatioY: Float = 1f,
        maxResultWidth: Int = 500,
        maxResultHeight: Int = 500,
        callback: (CropResult) -> Unit
    ) {
        // A missing source file answers the callback at once with a cancelled result, and no
        // activity is started.
        if (!sourceFile.exists()) {
            PLog.e(TAG, "startImageCrop: source file not exists, path=${sourceFile.absolutePath}")
            callback(CropResult(cancelled = true))
            return
        }
        val cropIntent = buildCropIntent(activity, sourceFile, aspectRatioX, aspectRatioY, maxResultWidth, maxResultHeight)
        ActivityResultHostCoordinator.launch(activity, cropIntent) { outcome ->
            callback(parseCropResult(activity, outcome))
        }
    }

    private fun buildCropIntent(
        activity: Activity,
        sourceFile: File,
        aspectRatioX: Float,
        aspectRatioY: Float,
        maxResultWidth: Int,
        maxResultHeight: Int
    ): android.content.Intent {
        // A circular dimmed overlay, hidden bottom controls and free-style cropping turned off
        // keep the crop frame at the requested aspect ratio.
        val options = UCrop.Options()
        options.setCircleDimmedLayer(true)
        options.setAllowedGestures(
            UCropActivity.SCALE,
            UCropActivity.ROTATE,
            UCropActivity.ALL
        )
        options.setHideBottomControls(true)
        options.setFreeStyleCropEnabled(false)
        options.setToolbarColor(Color.parseColor("#000000"))
        options.setToolbarWidgetColor(Color.parseColor("#ffffff"))
        options.setStatusBarColor(Color.parseColor("#000000"))

        // The output file is a new JPEG in the app cache directory, named with the current time in
        // milliseconds. Its size is capped at maxResultWidth by maxResultHeight, which is 500 by
        // 500 unless given.
        return UCrop.of(
            Uri.fromFile(sourceFile),
            Uri.fromFile(File(activity.cacheDir, "CropImage_${Date().time}.jpg"))
        )
            .withAspectRatio(aspectRatioX, aspectRatioY)
            .withMaxResultSize(maxResultWidth, maxResultHeight)
            .withOptions(options)
            .getIntent(activity)
    }

    private fun parseCropResult(activity: Activity, outcome: ActivityResultOutcome): CropResult {
        // A non-OK result, or a result with no Intent, counts as cancelled, because the output Uri
        // can only be read from that Intent.
        if (outcome.cancelled || outcome.data == null) {
            PLog.debugLog(TAG) { "parseCropResult cancelled, resultCode=${outcome.resultCode}" }
            return CropResult(cancelled = true)
        }
        val output = UCrop.getOutput(outcome.data)
        val filePath = FileUtils.getRealFilePath(activity, output)
        PLog.debugLog(TAG) { "parseCropResult uri=$output filePath=$filePath" }
        // A null or empty path also counts as cancelled, so filePath is non-empty whenever
        // cancelled is false.
        if (filePath.isNullOrEmpty()) {
            PLog.e(TAG, "parseCropResult: output path empty, uri=$output")
            return CropResult(cancelled = true)
        }
        return CropResult(cancelled = false, filePath = filePath)
    }
}
