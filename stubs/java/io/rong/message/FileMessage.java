// Stand-in for the IM SDK's file message ("RC:FileMsg"); JSON body {"fileUrl" (uploaded address), "name", "size",
// "type", "localPath", "extra", "user"}.
package io.rong.message;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.provider.OpenableColumns;

import io.rong.imlib.MessageTag;

import org.json.JSONObject;

@MessageTag(value = "RC:FileMsg", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class FileMessage extends MediaMessageContent {
    private String name;
    private long size;
    private String type;

    /** A file picked on this device: its display name, size and type as the content resolver reports them. */
    public static FileMessage obtain(Context context, Uri localUri) {
        FileMessage m = new FileMessage(null);
        m.setLocalPath(localUri);
        m.name = localUri.getLastPathSegment();
        try (Cursor c = context.getContentResolver().query(localUri, null, null, null, null)) {
            if (c != null && c.moveToFirst()) {
                int nameColumn = c.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                int sizeColumn = c.getColumnIndex(OpenableColumns.SIZE);
                if (nameColumn >= 0) m.name = c.getString(nameColumn);
                if (sizeColumn >= 0) m.size = c.getLong(sizeColumn);
            }
        } catch (RuntimeException ignored) {
            // a file:// address has no provider to ask
        }
        String type = context.getContentResolver().getType(localUri);
        m.type = type == null ? "" : type;
        return m;
    }

    public FileMessage(byte[] data) {
        JSONObject json = ContentJson.parse(data);
        readMedia(json, "fileUrl");
        name = json.optString("name", "");
        size = json.optLong("size");
        type = json.optString("type", "");
    }

    public String getName() {
        return name;
    }

    public long getSize() {
        return size;
    }

    public String getType() {
        return type;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        writeMedia(json, "fileUrl");
        ContentJson.put(json, "name", name);
        ContentJson.put(json, "size", size);
        ContentJson.put(json, "type", type);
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

    public static final Creator<FileMessage> CREATOR = new Creator<FileMessage>() {
        @Override
        public FileMessage createFromParcel(Parcel in) {
            return new FileMessage(in.createByteArray());
        }

        @Override
        public FileMessage[] newArray(int size) {
            return new FileMessage[size];
        }
    };
}
