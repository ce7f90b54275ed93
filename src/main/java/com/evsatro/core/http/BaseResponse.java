package com.evsatro.core.http;

/**
 * The server's envelope: {"code":"SUCCESS","info":"<message>","result":<payload>}. Any code but
 * SUCCESS is a failure whose info is shown (see ApiDisposableObserver).
 */
public class BaseResponse<T> {

    public static final String CODE_SUCCESS = "SUCCESS";

    private String code;
    private String info;
    private T result;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }

    public boolean isSuccess() {
        return CODE_SUCCESS.equals(code);
    }
}
