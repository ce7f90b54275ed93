/*
 * Turns a failure from a Retrofit call into a ResponseThrowable holding a numeric code and a
 * display message. HTTP errors keep their status as the code and get a fixed message per status,
 * except 400, whose text comes from the body's "info" field, 500, which appends the body's
 * "requestId", and 403, which scans the body for one phrase. Other throwables are sorted by type
 * into the ERROR codes, and anything unrecognised is logged and marked UNKNOWN. An OkHttp body can
 * be read only once, and handleException sends each HTTP exception to at most one body reader.
 */
package com.evsatro.core.http;

import android.net.ParseException;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;
import com.evsatro.core.utils.StringUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import okhttp3.ResponseBody;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;

import retrofit2.HttpException;
import retrofit2.Response;

public class ExceptionHandle {

    private static final String TAG = "ExceptionHandle";

    private static final int CODE_400 = 400;
    private static final int CODE_401 = 401;
    private static final int CODE_403 = 403;
    public static final int CODE_404 = 404;

    private static final int CODE_405 = 405;
    private static final int CODE_406 = 406;
    private static final int CODE_408 = 408;
    private static final int CODE_429 = 429;


    private static final int CODE_500 = 500;
    private static final int CODE_502 = 502;
    private static final int CODE_503 = 503;
    private static final int CODE_504 = 504;
    private static final int CODE_529 = 529;

    private static final int CODE_460 = 460;
    private static final int CODE_612 = 612;

    /**
     * Reads the error body as JSON and returns its "requestId", or "" when the body is empty,
     * lacks the key, is not a JSON object, or any step throws, including on a null response or
     * body. Example: a body of {"requestId":"r1"} yields "r1", so a 500 shows "500|服务器异常：r1"; an
     * empty body leaves "500|服务器异常：".
     */
    public static String getRequestId(HttpException exception) {
        try {
            String errorString = exception.response().errorBody().string();
            if (StringUtils.isEmpty(errorString)) return "";
            JSONObject object = JSONObject.parseObject(errorString);
            if (object.containsKey("requestId")) {
                return object.getString("requestId");
            }
            return "";
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Follows the same read-and-parse path as getRequestId but for the "info" field, falling back
     * to "不小心开小差了" on an empty body, a missing key or any exception; its result is the message for
     * a 400.
     */
    public static String getBodyInfo(HttpException exception) {
        try {
            String errorString = exception.response().errorBody().string();
            if (StringUtils.isEmpty(errorString)) return "不小心开小差了";
            JSONObject object = JSONObject.parseObject(errorString);
            if (object.containsKey("info")){
                return object.getString("info");
            }
            return "不小心开小差了";
        } catch (Exception e) {
            return "不小心开小差了";
        }
    }

    /**
     * HTTP statuses are three digits, so codes copied from HttpException stay clear of the ERROR
     * values, which start at 1000.
     */
    public static ResponseThrowable handleException(Throwable e) {
        if (e instanceof HttpException) {
            HttpException exception = (HttpException) e;
            ResponseThrowable ex = new ResponseThrowable(e, exception.code());
            // Statuses 406 and 429 share one message; the 400, 403 and 500 cases read the error
            // body here, so it is consumed before the exception is returned.
            switch (exception.code()) {
                case CODE_404:
                    ex.message = "不小心开小差了(404)";
                    break;
                case CODE_401:
                    ex.message = "登录失效，请重新登录";
                    break;
                case CODE_405:
                    ex.message = "请求方法有误，请联系客服处理";
                    break;
                case CODE_460:
                    ex.message = "非法请求，请联系客服处理";
                    break;
                case CODE_406:
                    ex.message = "您操作的速度太快...请稍等再试";
                    break;
                case CODE_500:
                    ex.message = "500|服务器异常：" + getRequestId(exception);
                    break;
                case CODE_502:
                    ex.message = "502|服务器无响应";
                    break;
                case CODE_503:
                    ex.message = "503|服务器异常，请联系客服处理";
                    break;
                case CODE_504:
                    ex.message = "504|网关超时";
                    break;
                case CODE_529:
                    ex.message = "529|服务异常降级...请稍等再试";
                    break;
                case CODE_612:
                    ex.message = "612|登录存在问题，请切换网络或稍后重试";
                    break;
                case CODE_408:
                    ex.message = "网络超时，请稍后重试！";
                    break;
                case CODE_429:
                    ex.message = "您操作的速度太快...请稍等再试";
                    break;
                case CODE_400:
                    ex.message = getBodyInfo(exception);
                    break;
                case CODE_403: {
                    ex.message = handle403Message(exception);
                    break;
                }
                //未知错误
                default:
                    // Example: a 418 response becomes "418|未知错误" with code 418.
                    ex.message = exception.code() + "|未知错误";
            }
            return ex;
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException
                || e instanceof MalformedJsonException) {
            // Parse failures from Gson, org.json and android.net all map to PARSE_ERROR.
            ResponseThrowable ex = new ResponseThrowable(e, ERROR.PARSE_ERROR);
            ex.message = "解析错误"; //均视为解析错误
            return ex;
        } else if (e instanceof ConnectException) {
            ResponseThrowable ex = new ResponseThrowable(e, ERROR.NETWORD_ERROR);
            ex.message = "连接失败";  //均视为网络错误
            return ex;
        } else if (e instanceof SSLException) {
            ResponseThrowable ex = new ResponseThrowable(e, ERROR.SSL_ERROR);
            ex.message = "证书验证失败";  //均视为网络错误
            return ex;
        } else if (e instanceof ConnectTimeoutException) {
            // Both timeout types share TIMEOUT_ERROR and the same message, so the code does not
            // distinguish connect from read timeouts.
            ResponseThrowable ex = new ResponseThrowable(e, ERROR.TIMEOUT_ERROR);
            ex.message = "连接超时";  //均视为网络错误
            return ex;
        } else if (e instanceof SocketTimeoutException) {
            ResponseThrowable ex = new ResponseThrowable(e, ERROR.TIMEOUT_ERROR);
            ex.message = "连接超时";  //均视为网络错误
            return ex;
        } else {
            // An UnknownHostException, a failed host-name lookup, is reported as TIMEOUT_ERROR
            // with the timeout message, and because it is handled here it is not logged.
            if (e instanceof UnknownHostException) {
                ResponseThrowable ex = new ResponseThrowable(e, ERROR.TIMEOUT_ERROR);
                ex.message = "连接超时";  //均视为网络错误
                return ex;
            }
            // Only throwables that matched none of the checks above reach this log call, with
            // their stack trace, before becoming UNKNOWN.
            Log.e(TAG, "handleException", e);
            ResponseThrowable ex = new ResponseThrowable(e, ERROR.UNKNOWN);
            ex.message = "未知错误";
            return ex;
        }
    }

    /**
     * 从 HTTP 403 Response中提取具体错误信息
     */
    private static String handle403Message(HttpException httpException) {
        // Any exception while reading is swallowed and falls through to the generic message at the
        // end.
        try {
            Response<?> response = httpException.response();
            if (response == null) {
                return "该页面拒绝或禁止访问了";
            }
            // The body text is consumed and the body closed here, so reading it again from the
            // same exception does not return the text.
            try (ResponseBody errorBody = response.errorBody()) {
                if (errorBody != null) {
                    String htmlContent = errorBody.string();
                    if (!StringUtils.isEmpty(htmlContent)) {
                        // Only this exact phrase switches the message to "检测到异常访问，请稍后重试"; any
                        // other 403 body, empty or not, gives the generic denial text.
                        if (htmlContent.contains("由于您访问的URL有可能对网站造成安全威胁")) {
                            return "检测到异常访问，请稍后重试";
                        }
                    }

                    return "该页面拒绝或禁止访问了";
                }
            }

        } catch (Exception e) {
        }
        return "该页面拒绝或禁止访问了";
    }

    /**
     * 约定异常
     */
    public static class ERROR {
        /**
         * 未知错误
         */
        public static final int UNKNOWN = 1000;
        /**
         * 解析错误
         */
        public static final int PARSE_ERROR = 1001;
        /**
         * 网络错误
         */
        public static final int NETWORD_ERROR = 1002;
        /**
         * 协议错误
         */
        public static final int HTTP_ERROR = 1003;

        /**
         * 证书出错
         */
        public static final int SSL_ERROR = 1005;
        //超时
        public static final int TIMEOUT_ERROR = 1006;
    }
}
