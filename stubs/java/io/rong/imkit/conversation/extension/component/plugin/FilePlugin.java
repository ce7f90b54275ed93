// Stand-in for the IM kit's file plugin: sends a file picked with the system picker.
package io.rong.imkit.conversation.extension.component.plugin;

import android.content.Context;
import android.net.Uri;

import io.rong.imkit.R;
import io.rong.imlib.model.MessageContent;
import io.rong.message.FileMessage;

public class FilePlugin extends MediaPickPlugin {
    public FilePlugin() {
        super("*/*", R.drawable.rc_kit_plugin_file, R.string.rc_kit_plugin_file);
    }

    @Override
    protected MessageContent contentOf(Context context, Uri picked) {
        return FileMessage.obtain(context, picked);
    }
}
