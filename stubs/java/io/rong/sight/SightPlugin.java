// Stand-in for the IM kit's short video plugin: sends a video picked with the system picker.
package io.rong.sight;

import android.content.Context;
import android.net.Uri;

import io.rong.imkit.R;
import io.rong.imkit.conversation.extension.component.plugin.MediaPickPlugin;
import io.rong.imlib.model.MessageContent;
import io.rong.message.SightMessage;

public class SightPlugin extends MediaPickPlugin {
    public SightPlugin() {
        super("video/*", R.drawable.rc_kit_plugin_sight, R.string.rc_kit_plugin_sight);
    }

    @Override
    protected MessageContent contentOf(Context context, Uri picked) {
        return SightMessage.obtain(context, picked, 0);
    }
}
