/*
 * Sends one JSON request with HttpURLConnection on the SDK executor and delivers the outcome to
 * Callback through ReportSdk.mainHandler. The body is either an object or an array, fixed at
 * construction. postAsync writes whichever body is set, and getAsync sends no body. Only status
 * 200 counts as success, and its body must parse as a JSON object. Any other status goes to
 * onFailure with that code, and any exception goes to onFailure with code 0 and the exception
 * message.
 */
package com.milavia.report.sdk;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import common.Logger;

public class ReportRequest {

    public final String url;
    public final JSONObject jsonBody;
    public final JSONArray jsonArrayBody;
    public final Callback callback;

    public ReportRequest(String url, JSONObject jsonBody, Callback callback) {
        this.url = url;
        this.jsonBody = jsonBody;
        this.jsonArrayBody = null;
        this.callback = callback;
    }

    public ReportRequest(String url, JSONArray jsonArrayBody, Callback callback) {
        this.url = url;
        this.jsonBody = null;
        this.jsonArrayBody = jsonArrayBody;
        this.callback = callback;
    }

    /**
     * Both methods are invoked through ReportSdk.mainHandler, never on the executor thread that
     * did the I/O.
     */
    public interface Callback {
        void onSuccess(@NonNull JSONObject jsonResponse);

        void onFailure(int errorCode, String errorMessage);
    }

    /**
     * Code 0 separates exceptions, such as timeouts or bad JSON, from real HTTP statuses.
     */
    private void onException(Exception exception) {
        callback.onFailure(0, exception.getMessage());
    }

    private void onNetworkError(int statusCode) {
        callback.onFailure(statusCode, "Network Error");
    }

    private void onSuccess(JSONObject response) {
        callback.onSuccess(response);
    }

    private void postRequest() {
        sendRequest("POST");
    }

    private void getRequest() {
        sendRequest("GET");
    }

    /**
     * Returns at once; connecting, writing and reading all happen on the executor thread.
     */
    public void postAsync() {
        ReportSdk.executor.execute(this::postRequest);
    }

    public void getAsync() {
        ReportSdk.executor.execute(this::getRequest);
    }

    private void sendRequest(String method) {

        // Collects the log text, starting as "POST <url>" and extended with the body and the
        // response or error.
        StringBuilder sb = new StringBuilder();
        sb.append(method).append(" ").append(url);
        InputStream in;
        int errorCode;
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();

            // Output is enabled only for POST, because GET writes no body.
            boolean requiresOutput = "POST".equals(method);
            conn.setDoOutput(requiresOutput);
            conn.setDoInput(true);
            conn.setUseCaches(false);
            conn.setInstanceFollowRedirects(true);
            conn.setRequestMethod(method);
            // 30 seconds each for connecting and for reading; hitting either limit throws, which
            // ends in onFailure with code 0.
            conn.setConnectTimeout(30 * 1000);
            conn.setReadTimeout(30 * 1000);

            conn.setRequestProperty("connection", "keep-alive");
            conn.setRequestProperty("Content-Encoding", "identity");
            conn.setRequestProperty("Accept-Encoding", "identity");
            conn.setRequestProperty("Charset", "UTF-8");
            conn.setRequestProperty("Accept", "application/json");

            // Use application/json
            conn.setRequestProperty("Content-Type", "application/json");

            Map<String, String> headers = new HashMap<>();

            // Iterate over the request properties and set them
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                conn.setRequestProperty(entry.getKey(), entry.getValue());
            }

            conn.connect();

            if (requiresOutput) {
                String body = "";

                // The object body takes precedence over the array; if neither is set, an empty
                // string is still written.
                if (jsonBody != null) {
                    body = jsonBody.toString();
                } else if (jsonArrayBody != null) {
                    body = jsonArrayBody.toString();
                }

                if (!TextUtils.isEmpty(body)) {
                    sb.append("\nbody = ").append(body);
                }

                OutputStream os = conn.getOutputStream();
                OutputStreamWriter osw = new OutputStreamWriter(os, StandardCharsets.UTF_8);
                osw.write(body);
                osw.flush();
                osw.close();
                os.close();
            }

            // Blocks until the response headers arrive.
            int statusCode = conn.getResponseCode();

            // Only exactly 200 is read; a 201 or 204 goes to the network-error path with that
            // status.
            if (HttpURLConnection.HTTP_OK == statusCode) {
                StringWriter sw = new StringWriter();
                in = conn.getInputStream();

                // No charset is given, so the platform default is used, which is UTF-8 on Android.
                Reader r = new InputStreamReader(in);
                char[] buf = new char[4096];
                int got;
                while (-1 != (got = r.read(buf))) sw.write(buf, 0, got);
                r.close();

                String responseBody = sw.toString();

                // The request and response are logged only while ReportSdk.isTrackingDisabled()
                // returns true.
                if (ReportSdk.isTrackingDisabled()) {
                    sb.append("\nresponse = ").append(responseBody);
                    Logger.log(sb.toString());
                }

                // A body that is not a JSON object throws here and is reported through onException
                // with code 0.
                JSONObject jsonResponse = new JSONObject(responseBody);
                ReportSdk.mainHandler.post(() -> this.onSuccess(jsonResponse));
                return;
            } else {
                // Assigned exactly once, so it is effectively final and the lambda below can
                // capture it.
                errorCode = statusCode;
                conn.disconnect();
            }

            if (ReportSdk.isTrackingDisabled()) {
                sb.append("\nerror = ").append(errorCode);
                Logger.log(sb.toString());
            }

            ReportSdk.mainHandler.post(() -> this.onNetworkError(errorCode));
        } catch (Exception e) {
            e.printStackTrace();
            if (ReportSdk.isTrackingDisabled()) {
                sb.append("\nerror = ").append(e.getMessage());
                Logger.log(sb.toString());
            }
            ReportSdk.mainHandler.post(() -> this.onException(e));
        }
    }


}
