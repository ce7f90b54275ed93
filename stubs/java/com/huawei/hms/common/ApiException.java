// Stand-in for Huawei HMS: the error of a call that HMS Core could not serve.
package com.huawei.hms.common;

public class ApiException extends Exception {
    public ApiException(String message) {
        super(message);
    }
}
