// Part of the IM kit stand-in: how the kit loads portraits into its views.
package io.rong.imkit.config;

import android.content.Context;
import android.widget.ImageView;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public interface KitImageEngine {
    void loadConversationPortrait(Context context, String url, ImageView imageView, Message message);

    void loadConversationListPortrait(Context context, String url, ImageView imageView, Conversation conversation);
}
