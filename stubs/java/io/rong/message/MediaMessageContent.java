// Part of the IM stand-in: a message body that carries a file, by its local path on the sender's side and by
// the address it was uploaded to (mediaUrl).
package io.rong.message;

import android.net.Uri;

import io.rong.imlib.model.MessageContent;

import org.json.JSONObject;

public abstract class MediaMessageContent extends MessageContent {
    private Uri localPath;
    private Uri mediaUrl;

    public Uri getLocalPath() {
        return localPath;
    }

    void setLocalPath(Uri localPath) {
        this.localPath = localPath;
    }

    public Uri getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(Uri mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    void writeMedia(JSONObject json, String urlKey) {
        ContentJson.put(json, urlKey, mediaUrl);
        ContentJson.put(json, "localPath", localPath);
        ContentJson.writeCommon(json, this);
    }

    void readMedia(JSONObject json, String urlKey) {
        mediaUrl = ContentJson.uri(json, urlKey);
        localPath = ContentJson.uri(json, "localPath");
        ContentJson.readCommon(json, this);
    }
}
