/*
 * Named stages of the face capture flow, from INIT through upload, failure and RET.
 */
package app.face.capture;

public enum  CaptureState {
    INIT,
    FACE_CAPTURING,
    PAUSE,
    FACE_CAPTURING_DARK,
    FACE_CAPTURED,
    FACE_COMPLETED,
    UPLOADING,
    UPLOADED,
    FAILED,
    PHOTINUS,
    RET
}
