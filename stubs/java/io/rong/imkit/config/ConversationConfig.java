// Stand-in for the IM kit's conversation settings: the message providers (which draw each content type and give
// its one-line summary), read receipts and how many messages may be selected at once.
package io.rong.imkit.config;

import android.content.Context;
import android.text.Spannable;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.FileMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.ImageMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.InformationNotificationMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.SightMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.TextMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.UnknownMessageItemProvider;
import io.rong.imkit.feature.reference.ReferenceMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProvider;
import io.rong.imkit.widget.adapter.ProviderManager;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.InformationNotificationMessage;

import java.util.Arrays;

public class ConversationConfig {
    public int rc_max_message_selected_count = 100;
    private boolean enableReadReceipt;
    private final ProviderManager<UiMessage> providers = new ProviderManager<>(Arrays.asList(
            new TextMessageItemProvider(), new ImageMessageItemProvider(), new SightMessageItemProvider(),
            new FileMessageItemProvider(), new InformationNotificationMessageItemProvider(), new ReferenceMessageItemProvider()),
            new UnknownMessageItemProvider());

    public void addMessageProvider(IViewProvider<UiMessage> provider) {
        providers.addProvider(provider);
    }

    public void replaceMessageProvider(Class<?> oldProvider, IViewProvider<UiMessage> provider) {
        providers.replaceProvider(oldProvider, provider);
    }

    public ProviderManager<UiMessage> getMessageListProvider() {
        return providers;
    }

    /** The one-line summary of a content, as its provider gives it. */
    public Spannable getMessageSummary(Context context, MessageContent content) {
        if (content == null) return null;
        IViewProvider<UiMessage> provider = providers.getProvider(new UiMessage(Message.obtain(null, null, content)));
        return provider instanceof BaseMessageItemProvider ? ((BaseMessageItemProvider<?>) provider).getSummary(context, content) : null;
    }

    /** Whether a summary is shown after its sender's name: notices stand alone. */
    public boolean showSummaryWithName(MessageContent content) {
        return !(content instanceof InformationNotificationMessage);
    }

    public void setEnableReadReceipt(boolean enable) {
        enableReadReceipt = enable;
    }

    public boolean isEnableReadReceipt() {
        return enableReadReceipt;
    }
}
