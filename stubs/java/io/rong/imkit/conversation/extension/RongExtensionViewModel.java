// Stand-in for the IM kit's RongExtensionViewModel: the input bar's state (input mode, whether a board is open)
// and its sending: typed text goes out as a text message unless the app's text interceptor takes it.
package io.rong.imkit.conversation.extension;

import android.app.Application;
import android.net.Uri;
import android.text.TextUtils;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import io.rong.imkit.IMCenter;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;

public class RongExtensionViewModel extends AndroidViewModel {
    public interface ITextMsgInterceptor {
        /** True: the text is not sent. */
        boolean intercept(String content);
    }

    private final MutableLiveData<InputMode> inputModeLiveData = new MutableLiveData<>(InputMode.NormalMode);
    private final MutableLiveData<Boolean> boardOpenLiveData = new MutableLiveData<>(false);
    private ITextMsgInterceptor textMsgInterceptor;
    private Conversation.ConversationType conversationType;
    private String targetId;

    public RongExtensionViewModel(Application application) {
        super(application);
    }

    void setConversation(Conversation.ConversationType type, String targetId) {
        this.conversationType = type;
        this.targetId = targetId;
    }

    public MutableLiveData<InputMode> getInputModeLiveData() {
        return inputModeLiveData;
    }

    /** Whether the plugin or emoticon board is open under the input bar. */
    public MutableLiveData<Boolean> getExtensionBoardState() {
        return boardOpenLiveData;
    }

    void setInputMode(InputMode mode) {
        inputModeLiveData.setValue(mode);
        boardOpenLiveData.setValue(mode == InputMode.PluginMode || mode == InputMode.EmoticonMode);
    }

    public void setTextMsgInterceptor(ITextMsgInterceptor interceptor) {
        textMsgInterceptor = interceptor;
    }

    /** The send button: the text goes out unless the interceptor takes it; true when it was handled either way. */
    boolean onSendClick(String text) {
        if (TextUtils.isEmpty(text) || TextUtils.getTrimmedLength(text) == 0) return false;
        if (textMsgInterceptor != null && textMsgInterceptor.intercept(text)) return true;
        performSendMessage(text);
        return true;
    }

    /** Sends the text as a text message, past the interceptor. */
    public void performSendMessage(String text) {
        if (targetId == null || TextUtils.isEmpty(text)) return;
        IMCenter.getInstance().sendMessage(Message.obtain(targetId, conversationType, TextMessage.obtain(text)), null, null, null);
    }

    /** Sends a picture that is already online (e.g. an emoticon) by its address; asOriginal keeps it as the thumbnail too. */
    public void sendMediaMessage(String url, boolean asOriginal) {
        if (targetId == null || TextUtils.isEmpty(url)) return;
        Uri uri = Uri.parse(url);
        ImageMessage image = ImageMessage.obtain(asOriginal ? uri : null, null);
        image.setMediaUrl(uri);
        IMCenter.getInstance().sendMessage(Message.obtain(targetId, conversationType, image), null, null, null);
    }
}
