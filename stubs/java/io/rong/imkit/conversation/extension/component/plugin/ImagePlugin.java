// Stand-in for the IM kit's picture plugin: sends a picture picked with the system picker.
package io.rong.imkit.conversation.extension.component.plugin;

import android.content.Context;
import android.net.Uri;

import io.rong.imkit.R;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;

public class ImagePlugin extends MediaPickPlugin {
    public ImagePlugin() {
        super("image/*", R.drawable.rc_kit_plugin_image, R.string.rc_kit_plugin_image);
    }

    @Override
    protected MessageContent contentOf(Context context, Uri picked) {
        return ImageMessage.obtain(picked);
    }
}
