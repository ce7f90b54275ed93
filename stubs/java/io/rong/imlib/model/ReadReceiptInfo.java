// Stand-in for the IM SDK's ReadReceiptInfo: which members of a group have read a sent message, and when.
package io.rong.imlib.model;

import java.util.HashMap;

public class ReadReceiptInfo {
    private final HashMap<String, Long> respondUserIdList = new HashMap<>();

    public HashMap<String, Long> getRespondUserIdList() {
        return respondUserIdList;
    }
}
