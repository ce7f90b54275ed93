/*
 * Sends one POST with a byte body and caller headers, then turns the reply into a Response. post
 * appends the query to the URL, streams the body at a fixed length and hands the open connection
 * to readResponse. Any exception, including a JSON parse failure, becomes a FAIL Response with
 * code -1 and the exception text. The connection is disconnected on every path.
 */
package app.analytics;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;

public class HttpClient {
    public Response post(String requestUrl, String query, byte[] body, HashMap<String, String> headers) {
        HttpURLConnection httpConnection = null;
        try {
            String url = requestUrl + "?" + query;
            URL connectUrl = new URL(url);
            httpConnection = (HttpURLConnection) connectUrl.openConnection();

            boolean isHttpsRequest = (httpConnection instanceof HttpsURLConnection);
            httpConnection.setDoInput(true);
            httpConnection.setDoOutput(true);
            httpConnection.setUseCaches(false);

            httpConnection.setRequestMethod("POST");
            // Only a connect timeout is set here; reads use the connection's default.
            httpConnection.setConnectTimeout(10 * 1000);
            // Fixed-length mode sends Content-Length equal to body.length without buffering the
            // whole body. A null body throws here, and that exception becomes a FAIL response.
            httpConnection.setFixedLengthStreamingMode(body.length);
            // 设置请求头
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                httpConnection.setRequestProperty(entry.getKey(), entry.getValue());
            }

            // This is set after the caller's headers, so it replaces any Connection header they
            // passed.
            httpConnection.setRequestProperty("Connection", "close");

            long timeing = System.currentTimeMillis();
            httpConnection.connect();
            OutputStream os = httpConnection.getOutputStream();  //获取一个输出流
            BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(os);
            bufferedOutputStream.write(body);
            bufferedOutputStream.flush();
            bufferedOutputStream.close();

            return readResponse(httpConnection);
        } catch (Exception e0) {
            Response response = new Response(Response.Status.FAIL, -1);
            response.setMessage(e0.toString());
            return response;
        } finally {
            if (null != httpConnection) {
                httpConnection.disconnect();
            }
        }
    }

    private Response readResponse(HttpURLConnection connection) throws IOException, JSONException {
        Response response;
        // Only 200 is parsed. Any other code, including other 2xx codes, becomes FAIL with "code -
        // message", e.g. "404 - Not Found".
        if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
            InputStream in = connection.getInputStream();
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, TextEncodings.CHARSET));
            StringBuilder result = new StringBuilder();
            String responseLine;
            // readLine drops line breaks, so a multi-line reply is joined without separators
            // before JSON parsing.
            while ((responseLine = reader.readLine()) != null) {
                result.append(responseLine);
            }
            String content = result.toString();
            reader.close();
            response = Response.parse(content);
        } else {
            int opCode = connection.getResponseCode();
            String opMsg = connection.getResponseMessage();
            response = new Response(Response.Status.FAIL, -1);
            response.setMessage(opCode + " - " + opMsg);
        }
        return response;
    }
}
