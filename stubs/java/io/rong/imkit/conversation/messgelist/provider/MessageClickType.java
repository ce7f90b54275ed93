// Part of the IM kit stand-in: the click types a message row reports to IViewProviderListener.onViewClick.
package io.rong.imkit.conversation.messgelist.provider;

public final class MessageClickType {
    /** The warning mark of a message that failed to send. */
    public static final int WARNING_CLICK = -1;
    /** A long click on the content that no one else took. */
    public static final int CONTENT_LONG_CLICK = -3;
    public static final int USER_PORTRAIT_CLICK = -4;
    public static final int USER_PORTRAIT_LONG_CLICK = -5;
    /** A click on a row while messages are being selected. */
    public static final int EDIT_CLICK = -6;
    /** The read count of a sent group message. */
    public static final int READ_RECEIPT_STATE_CLICK = -100;

    private MessageClickType() {
    }
}
