// Stand-in for Alipay ZIM face verification: the result of one verification.
package com.alipay.face.api;

public class ZIMResponse {
    public int code;

    public ZIMResponse(int code) {
        this.code = code;
    }
}
