/*
 * Holds the outcome of a request and builds it from a JSON reply. parse first reads an optional
 * config string. It treats code 0 as SUCCESS with an optional body and msg, while any other or
 * missing code becomes ERROR with code -2.
 */
package app.analytics;

import org.json.JSONException;
import org.json.JSONObject;

public class Response {
    public static enum Status {
        SUCCESS,
        FAIL,
        ERROR
    }

    private Status status;
    private int code;
    private String message;
    private String body;
    private String config;

    public static Response parse(String content) throws JSONException {
        Response response = new Response();
        JSONObject json = new JSONObject(content);
        if ((json.has("config")) && (!json.isNull("config"))) {
            response.config = (json.optString("config"));
        }
        // A missing code defaults to -2 and lands in the ERROR branch, e.g. {"code":5} gives ERROR
        // and -2.
        if (json.optInt("code", -2) == 0) {
            response.status = (Status.SUCCESS);
            response.code = (0);
            if ((json.has("body")) && (!json.isNull("body"))) {
                response.body = (json.optString("body"));
            }

            // On success msg is kept only when it is present and non-null. On error optString
            // gives an empty string when msg is absent.
            if ((!json.has("msg")) || (json.isNull("msg"))) {
                return response;
            }
        } else {
            response.status = (Status.ERROR);
            response.code = (-2);
        }


        response.message = json.optString("msg");
        return response;
    }

    public Response() {
    }
    public Response(Status status, int code) {
        this.status = status;
        this.code = code;
    }

    public Status getStatus() {
        return status;
    }

    public int getCode() {
        return code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getBody() {
        return body;
    }

    public String getConfig() {
        return config;
    }
}
