package com.evsatro.base.common;

/**
 * What binds the user's WeChat: the ticket of the mini program that opens.
 */
public class BindQrCodeUrlEntity {

    private String ticket;

    public String getTicket() {
        return ticket;
    }
}
