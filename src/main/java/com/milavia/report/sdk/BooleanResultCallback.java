/*
 * Adapts a ReportRequest callback to a ResultCallback: success reports true and failure reports
 * false, discarding the response body and error details; a null callback makes both a no-op.
 */
package com.milavia.report.sdk;

import androidx.annotation.NonNull;

import org.json.JSONObject;

import common.ResultCallback;

/**
 * 将 {@link ReportRequest.Callback} 的结果转换为 {@link ResultCallback} 的通用布尔回调
 */
public class BooleanResultCallback implements ReportRequest.Callback {
    public final ResultCallback callback;

    public BooleanResultCallback(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(@NonNull JSONObject data) {
        if (callback != null) {
            callback.onResult(true);
        }
    }

    @Override
    public void onFailure(int code, String message) {
        if (callback != null) {
            callback.onResult(false);
        }
    }
}
