/*
 * Builds a MessageNotice for an Activity and adds it to that activity's window decor view. Builder
 * collects the title, text and message; create makes and fills the view at once through
 * setContent, and show then attaches it, which starts the slide-in.
 */
package com.evsatro.msg.notification;

import android.app.Activity;
import android.view.ViewGroup;

import io.rong.imlib.model.Message;

public class NoticeBuilder {
    private MessageNotice messageNoticeView;
    private Activity context;

    /**
     * Private, so instances come only through Builder; the view is created and filled here, before
     * it is attached anywhere.
     */
    private NoticeBuilder(Activity context, String title, String message, Message rMessage) {
        this.context = context;
        messageNoticeView = new MessageNotice(context);
        messageNoticeView.setContent(title, message, rMessage);
    }

    /**
     * Adds the banner only if it has no parent yet, so calling show twice on one instance adds it
     * once. Each new NoticeBuilder creates its own view, so notices from separate builders stack
     * in the decor view.
     */
    public void show() {
        if (messageNoticeView != null) {
            ViewGroup viewGroup = (ViewGroup) context.getWindow().getDecorView();
            if (messageNoticeView.getParent() == null) {
                viewGroup.addView(messageNoticeView);
            }
        }
    }

    public static class Builder {
        public Activity context;
        private String title;
        private String message;
        private Message rMessage;

        public Builder(Activity context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setRMessage(Message rMessage) {
            this.rMessage = rMessage;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Fields left unset are passed as null; a null rMessage makes the banner ignore taps.
         */
        public NoticeBuilder create() {
            return new NoticeBuilder(context, title, message, rMessage);
        }

        public NoticeBuilder show() {
            NoticeBuilder noticeBuilder = create();
            noticeBuilder.show();
            return noticeBuilder;
        }
    }
}
