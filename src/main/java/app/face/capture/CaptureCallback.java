/*
 * Receives capture callbacks and writes their results straight into the owning controller's
 * fields. On file arrival it stores each non-null path, clears the waiting flag, then notifies the
 * controller, so the flag is already false when the controller reacts. Face-count and
 * enough-frames events go to static controller helpers, and the two error callbacks only log.
 */
package app.face.capture;

import android.net.Uri;

import com.alipay.zoloz.toyger.ToygerLog;
import com.aliyun.aliyunface.log.b;
import com.aliyun.aliyunface.log.c;

import app.photinus.PhotinusCallback;

// Forwards Photinus capture events to the owning capture controller.
class CaptureCallback implements PhotinusCallback {
    final FaceCaptureController owner;

    CaptureCallback(FaceCaptureController owner) {
        this.owner = owner;
    }

    @Override
    public void onFilesReady(Uri primaryUri, Uri secondaryUri) {
        // The elapsed time is measured from owner.photinusStartTime, so that field must be set
        // before capture starts.
        c.c().e(b.LOG_INFO, "photinusFileReadyCost", "cost", Long.toString(System.currentTimeMillis() - owner.photinusStartTime));
        // A null URI leaves any path stored earlier unchanged.
        if(primaryUri != null) {
            owner.photinusPrimaryPath = primaryUri.getPath();
        }

        if(secondaryUri != null) {
            owner.photinusSecondaryPath = secondaryUri.getPath();
        }

        owner.waitingForPhotinusFiles = false;
        owner.onPhotinusFilesReady();

    }

    @Override
    public void onEncoderError(String reason) {
        c.c().e(b.LOG_ERROR, "photinusEncoderError", "reason", reason);
    }

    @Override
    public void onFaceNumChanged(int faceNum) {
        FaceCaptureController.handleFaceNum(owner, faceNum);
    }

    @Override
    public void onLockCameraParameterRequest() {
        // The lock is skipped when there is no camera interface, but the request is logged either
        // way.
        if(owner.cameraInterface != null) {
            ((com.aliyun.aliyunface.camera.a)owner.cameraInterface).u();
        }

        ToygerLog.e("onLockCameraParameterRequest");
    }

    @Override
    public void onTakePhotoError(String reason) {
        c.c().e(b.LOG_ERROR, "photinusTakePhotoError", "reason", reason);
    }

    @Override
    public void onHasEnoughFrames() {
        ToygerLog.e("onHasEnoughFrames");
        // Message 913 is queued on the owner's handler before the static helper runs.
        owner.handler.sendEmptyMessage(913);
        FaceCaptureController.handleEnoughFrames(owner);
    }
}
