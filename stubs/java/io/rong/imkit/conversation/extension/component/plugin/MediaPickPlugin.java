// Part of the IM kit stand-in: a plugin that lets the user pick a file of one kind with the system picker and
// sends it as a media message; the picked file stands for the uploaded one.
package io.rong.imkit.conversation.extension.component.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import io.rong.imkit.IMCenter;
import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

public abstract class MediaPickPlugin implements IPluginModule {
    private final String mimeType;
    private final int iconRes;
    private final int titleRes;
    private Conversation.ConversationType conversationType;
    private String targetId;

    protected MediaPickPlugin(String mimeType, int iconRes, int titleRes) {
        this.mimeType = mimeType;
        this.iconRes = iconRes;
        this.titleRes = titleRes;
    }

    /** The message body for the picked file. */
    protected abstract MessageContent contentOf(Context context, Uri picked);

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, iconRes);
    }

    @Override
    public String obtainTitle(Context context) {
        return context.getString(titleRes);
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension, int index) {
        conversationType = extension.getConversationType();
        targetId = extension.getTargetId();
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType(mimeType).addCategory(Intent.CATEGORY_OPENABLE);
        extension.startActivityForPluginResult(pick, 1, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null || targetId == null) return;
        Context context = IMCenter.getInstance().getContext();
        Uri picked = data.getData();
        Message message = Message.obtain(targetId, conversationType, contentOf(context, picked));
        IMCenter.getInstance().sendMediaMessage(message, null, null, new IRongCallback.ISendMediaMessageCallbackWithUploader() {
            @Override
            public void onAttached(Message m, IRongCallback.MediaMessageUploader uploader) {
                // Nothing is uploaded here. The picked Uri, which is local to this device, is
                // reported to the uploader as if it were the uploaded address, so the sent
                // message's media address is that local Uri. The kit's own picture and file
                // plugins instead send through the SDK, which uploads the file to the IM service's
                // media storage.
                uploader.success(picked);
            }

            @Override
            public void onProgress(Message m, int progress) {
            }

            @Override
            public void onSuccess(Message m) {
            }

            @Override
            public void onError(Message m, RongIMClient.ErrorCode errorCode) {
            }

            @Override
            public void onCanceled(Message m) {
            }
        });
    }
}
