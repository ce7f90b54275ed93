// Stand-in for the IM SDK's short video message ("RC:SightMsg"); JSON body {"sightUrl" (uploaded address),
// "duration" (seconds), "thumbUri", "localPath", "name", "size", "extra", "user"}.
package io.rong.message;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Parcel;

import io.rong.imlib.MessageTag;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

@MessageTag(value = "RC:SightMsg", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class SightMessage extends MediaMessageContent {
    private int duration;
    private Uri thumbUri;
    private String name;
    private long size;

    /** A video at localUri; its first frame becomes the thumbnail when the platform can read one. */
    public static SightMessage obtain(Context context, Uri localUri, int duration) {
        SightMessage m = new SightMessage();
        m.setLocalPath(localUri);
        m.duration = duration;
        String path = localUri == null ? null : localUri.getPath();
        if (path != null) {
            File file = new File(path);
            m.name = file.getName();
            m.size = file.length();
            m.thumbUri = thumbnail(context, file);
        }
        return m;
    }

    private static Uri thumbnail(Context context, File video) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(video.getPath());
            Bitmap frame = retriever.getFrameAtTime();
            if (frame == null) return null;
            File thumb = new File(context.getCacheDir(), "sight_thumb_" + video.getName() + ".jpg");
            try (OutputStream out = new FileOutputStream(thumb)) {
                frame.compress(Bitmap.CompressFormat.JPEG, 80, out);
            }
            return Uri.fromFile(thumb);
        } catch (RuntimeException | IOException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (IOException | RuntimeException ignored) {
                // nothing held
            }
        }
    }

    private SightMessage() {
    }

    public SightMessage(byte[] data) {
        JSONObject json = ContentJson.parse(data);
        readMedia(json, "sightUrl");
        duration = json.optInt("duration");
        thumbUri = ContentJson.uri(json, "thumbUri");
        name = json.optString("name", null);
        size = json.optLong("size");
    }

    public int getDuration() {
        return duration;
    }

    public Uri getThumbUri() {
        return thumbUri;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        writeMedia(json, "sightUrl");
        ContentJson.put(json, "duration", duration);
        ContentJson.put(json, "thumbUri", thumbUri);
        ContentJson.put(json, "name", name);
        ContentJson.put(json, "size", size);
        return ContentJson.bytes(json);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(encode());
    }

    public static final Creator<SightMessage> CREATOR = new Creator<SightMessage>() {
        @Override
        public SightMessage createFromParcel(Parcel in) {
            return new SightMessage(in.createByteArray());
        }

        @Override
        public SightMessage[] newArray(int size) {
            return new SightMessage[size];
        }
    };
}
