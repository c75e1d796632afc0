/*
 * Acts on a server reply that may carry an app-control instruction. Only ret 200 with a data
 * object is used, and DeviceInfo.handleResult gets the first chance to consume it. Otherwise the
 * type picks the action: 1 finishes tracked activities and exits, 2 finishes them and throws, and
 * 3 shows AppStatusActivity now or later via PendingReport.pendingTask.
 */
package com.milavia.report.sdk;

import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import common.DeviceInfo;
import common.PendingReport;
import common.ReportConfig;

public class AppActionHandler implements ReportRequest.Callback {

    @Override
    public void onSuccess(@NonNull final JSONObject data) {
        final int ret = data.optInt("ret");
        if (ret != 200) {
            return;
        }
        final JSONObject result = data.optJSONObject("data");
        if (result == null) return;
        final DeviceInfo userInfo = ReportSdk.getUserInfo();
        // A true result from handleResult means the reply was consumed, so the type switch is
        // skipped.
        if (userInfo != null && userInfo.handleResult(result)) {
            return;
        }
        final int type = result.optInt("type", 0);
        final PendingReport pendingReport = ReportSdk.pendingInit;
        if (type == 1) { // 退出应用
            if (pendingReport != null) {
                pendingReport.finishActivities();
            }
            System.exit(0);
        } else if (type == 2) {
            if (pendingReport != null) {
                pendingReport.finishActivities();
            }
            throw new IllegalStateException("app not support");
        } else if (type == 3) {
            // Type 3 needs pendingInit, which holds the top activity and the deferred task;
            // without it nothing is shown.
            if (pendingReport == null) {
                return;
            }
            Runnable runShowTask = new Runnable() {
                @Override
                public void run() {
                    final String content = result.optString("content");
                    final Intent intent = new Intent(ReportSdk.context, AppStatusActivity.class);
                    // A literal "null" string from the JSON is treated like absent content, so no
                    // extra is added.
                    if (!TextUtils.isEmpty(content) && !"null".equals(content)) {
                        intent.putExtra("content", content);
                    }
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ReportSdk.context.startActivity(intent);
                }
            };
            final ReportConfig reportConfig = ReportSdk.config;
            final List<Class<?>> pages = reportConfig != null
                    ? reportConfig.getPages()
                    : new ArrayList<>();
            // When configured pages exist, the status page is shown only while one of them is on
            // top; otherwise the task is parked in pendingTask for PendingReport to run. An empty
            // or missing page list shows it at once.
            if (!pages.isEmpty()) {
                if (pendingReport.topActivityClass == null
                        || !pages
                        .contains(pendingReport.topActivityClass)) {
                    pendingReport.pendingTask = runShowTask;
                    return;
                }
            }
            runShowTask.run();
        }
    }

    @Override
    public void onFailure(int code, String message) {
    }
}
