// Stand-in for the account verification SDK (VASDK): the outcome of one request to its server.
package com.galtator.vasdk.http;

public abstract class HttpApiResult<T> {

    private HttpApiResult() {
    }

    public static final class Success<T> extends HttpApiResult<T> {
        public final T data;
        public final int code;
        public final String msg;

        public Success(T data, int code, String msg) {
            this.data = data;
            this.code = code;
            this.msg = msg;
        }
    }

    public static final class Error<T> extends HttpApiResult<T> {
        public final int code;
        public final String msg;

        public Error(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }
    }
}
