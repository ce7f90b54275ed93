// Part of the IM kit stand-in: how the common frame of a message row is drawn for one provider.
package io.rong.imkit.conversation.messgelist.provider;

public class MessageItemProviderConfig {
    public boolean showPortrait = true;
    public boolean showContentBubble = true;
    public boolean showProgress = true;
    public boolean showWarning = true;
    public boolean showReadState = false;
    public boolean centerInHorizontal = false;
    public boolean updateContentViewWidth = true;
}
