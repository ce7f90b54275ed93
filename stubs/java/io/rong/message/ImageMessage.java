// Stand-in for the IM SDK's image message ("RC:ImgMsg"); JSON body {"imageUri" (uploaded address), "thumbUri",
// "localPath", "extra", "user"}.
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;

import io.rong.imlib.MessageTag;

import org.json.JSONObject;

@MessageTag(value = "RC:ImgMsg", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class ImageMessage extends MediaMessageContent {
    private Uri thumUri;

    public static ImageMessage obtain(Uri thumUri, Uri localUri) {
        ImageMessage m = new ImageMessage();
        m.thumUri = thumUri;
        m.setLocalPath(localUri);
        return m;
    }

    public static ImageMessage obtain(Uri localUri) {
        return obtain(localUri, localUri);
    }

    private ImageMessage() {
    }

    public ImageMessage(byte[] data) {
        JSONObject json = ContentJson.parse(data);
        readMedia(json, "imageUri");
        thumUri = ContentJson.uri(json, "thumbUri");
    }

    public Uri getThumUri() {
        return thumUri;
    }

    public Uri getLocalUri() {
        return getLocalPath();
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        writeMedia(json, "imageUri");
        ContentJson.put(json, "thumbUri", thumUri);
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

    public static final Creator<ImageMessage> CREATOR = new Creator<ImageMessage>() {
        @Override
        public ImageMessage createFromParcel(Parcel in) {
            return new ImageMessage(in.createByteArray());
        }

        @Override
        public ImageMessage[] newArray(int size) {
            return new ImageMessage[size];
        }
    };
}
