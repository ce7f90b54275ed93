/*
 * A checked exception that carries a wrapped cause and an integer code given to its constructor.
 */
package com.evsatro.core.http;

public class ResponseThrowable extends Exception {
    public int code;
    public String message;

    public ResponseThrowable(Throwable throwable, int code) {
        super(throwable);
        this.code = code;
    }
}
