package com.evsatro.msg.config;

import android.app.Application;

/**
 * IM state shared by the message module: the application it was set up with, and whether the
 * message tab is on screen (the notification interceptor shows no banner then).
 */
public class IMManager {

    private static volatile IMManager instance;

    private Application application;
    private volatile boolean messageFragmentShow;

    public static IMManager getInstance() {
        if (instance == null) {
            synchronized (IMManager.class) {
                if (instance == null) {
                    instance = new IMManager();
                }
            }
        }
        return instance;
    }

    public void init(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }

    public boolean isMessageFragmentShow() {
        return messageFragmentShow;
    }

    public void setMessageFragmentShow(boolean messageFragmentShow) {
        this.messageFragmentShow = messageFragmentShow;
    }
}
