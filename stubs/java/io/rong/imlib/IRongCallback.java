// Stand-in for the IM SDK's send callbacks, and the uploader through which the app reports a media upload.
package io.rong.imlib;

import android.net.Uri;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.MediaMessageContent;

public interface IRongCallback {

    interface ISendMessageCallback {
        void onAttached(Message message);

        void onSuccess(Message message);

        void onError(Message message, RongIMClient.ErrorCode errorCode);
    }

    interface ISendMediaMessageCallbackWithUploader {
        void onAttached(Message message, MediaMessageUploader uploader);

        void onProgress(Message message, int progress);

        void onSuccess(Message message);

        void onError(Message message, RongIMClient.ErrorCode errorCode);

        void onCanceled(Message message);
    }

    /** Handed to onAttached: the app uploads the file and reports progress, then success or error. */
    class MediaMessageUploader {
        private final Message message;
        private final ISendMediaMessageCallbackWithUploader callback;
        private final String senderId;

        MediaMessageUploader(Message message, ISendMediaMessageCallbackWithUploader callback, String senderId) {
            this.message = message;
            this.callback = callback;
            this.senderId = senderId;
        }

        public void update(int progress) {
            if (callback != null) RongIMClient.getInstance().post(() -> callback.onProgress(message, progress));
        }

        /** The file is at uploadedUri now: the message takes that address and goes out. */
        public void success(Uri uploadedUri) {
            MessageContent content = message.getContent();
            if (content instanceof MediaMessageContent) ((MediaMessageContent) content).setMediaUrl(uploadedUri);
            RongIMClient.getInstance().post(() -> {
                RongIMClient.getInstance().uploaded(senderId, message);
                if (callback != null) callback.onSuccess(message);
            });
        }

        public void error() {
            RongIMClient.getInstance().uploadFailed(message);
            if (callback != null) RongIMClient.getInstance().post(() -> callback.onError(message, RongIMClient.ErrorCode.RC_MEDIA_UPLOAD_FAILED));
        }
    }
}
