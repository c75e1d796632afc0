/*
 * Uploads stored behavior events in batches on a dedicated handler thread. scheduleFlush creates
 * the thread on demand and, once ReportSdk.activityCreated is set, posts flushEvents, which reads
 * a batch of behavior_event rows, attaches device and app parameters to each and posts them as one
 * JSON array. On success the sent rows are deleted and another flush is scheduled, so the queue
 * drains batch by batch; on failure a retry is posted after 30 seconds.
 */
package com.milavia.report.sdk;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import p1.OaidHelper;
import common.EnvUtils;
import common.EventRecord;
import common.Logger;
import common.NetUtils;

public class BehaviorReporter {
    public static final Runnable flushTask = BehaviorReporter::flushEvents;
    public static final Runnable retryTask = ReportUploader::scheduleFlush;
    public static Handler handler;
    /**
     * Set just before postAsync and cleared in both callbacks; while true, flushEvents returns
     * without reading, so only one upload is in flight and a batch is not sent twice.
     */
    public static boolean requesting = false;

    public static void flushEvents() {
        if (requesting) {
            Logger.log("Pre behavior report is requesting, will pending");
            return;
        }
        final List<EventRecord> records = EventDatabase.getInstance(ReportSdk.context).queryEvents("behavior_event", "5");
        // An empty queue ends the flush without scheduling another, so draining stops here until
        // scheduleFlush is called again.
        if (records.isEmpty()) {
            Logger.log("The behavior report data is empty");
            return;
        }
        final List<Long> eventIds = new ArrayList<>();
        final List<Map<String, Object>> eventDataList = new ArrayList<>();
        for (final EventRecord record : records) {
            final Map<String, Object> params = new HashMap<>();
            params.put("eventId", record.key);
            if (record.extraEvents != null) {
                params.put("attributes", record.extraEvents);
            }
            // 公共参数
            final Context context = ReportSdk.context;
            final Map<String, Object> commonParams = new HashMap<>();
            final DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            commonParams.put("w", String.valueOf(displayMetrics.widthPixels));
            commonParams.put("h", String.valueOf(displayMetrics.heightPixels));
            commonParams.put("model", Build.MODEL);
            commonParams.put("manu", Build.MANUFACTURER);
            commonParams.put("brand", Build.BRAND);
            commonParams.put("sysv", String.valueOf(Build.VERSION.SDK_INT));
            commonParams.put("locale", Locale.getDefault().getCountry());
            commonParams.put("opcode", ReportSdk.getDeviceIds().getOpcode());
            commonParams.put("net", String.valueOf(EnvUtils.getNetworkType(context)));
            commonParams.put("sdkna", FunReportSdk.getInstance().getSdkName());
            commonParams.put("appv", OaidHelper.getVersionCode(context));
            commonParams.put("appvn", OaidHelper.getVersionName(context));
            commonParams.put("app", context.getPackageName());
            commonParams.put("anid", ReportSdk.getDeviceIds().getAndroidId());
            commonParams.put("oaid", ReportSdk.oaid);
            // The a_code is derived once from the Android ID and cached in NetUtils.aCode for
            // later requests.
            if (TextUtils.isEmpty(NetUtils.aCode)) {
                NetUtils.aCode = OaidHelper.encodeAndroidId(ReportSdk.getDeviceIds().getAndroidId());
            }
            commonParams.put("a_code", NetUtils.aCode);
            commonParams.put("o_code", NetUtils.getOCode());
            commonParams.put("token", ReportSdk.getToken());
            commonParams.put("tk", ReportSdk.getToken());
            commonParams.put("plat", "a");
            commonParams.put("channel", EnvUtils.getChannel(context));
            commonParams.put("ts", String.valueOf(System.currentTimeMillis()));
            // userId and jchannel are added only when non-empty, so the server sees them absent
            // rather than blank.
            if (!TextUtils.isEmpty(NetUtils.userId)) {
                commonParams.put("userId", NetUtils.userId);
            }
            final String jchannel = ReportSdk.getJchannel();
            if (!TextUtils.isEmpty(jchannel)) {
                commonParams.put("jchannel", jchannel);
            }
            // Common keys are merged last, so any common key sharing a name with an event key
            // would replace the event's value.
            params.putAll(commonParams);

            eventDataList.add(params);
            // eventIds lines up with the rows sent, so only those rows are deleted on success even
            // if new events were stored meanwhile.
            eventIds.add(record.id);
        }
        // 发起上报
        final ReportRequest request = new ReportRequest("https://bb.report.example/", new JSONArray(eventDataList), new ReportRequest.Callback() {
            @Override
            public void onSuccess(@NonNull JSONObject data) {
                requesting = false;
                EventDatabase.getInstance(ReportSdk.context).
                        deleteEvents("behavior_event", eventIds);
                scheduleFlush();
            }

            @Override
            public void onFailure(int code, String message) {
                requesting = false;
                handler.postDelayed(retryTask, 30_000L);
            }
        });
        requesting = true;
        request.postAsync();
    }

    public static void scheduleFlush() {
        ensureHandlerThread();
        // Before the first activity is created nothing is posted; events stay stored until a later
        // call.
        if (ReportSdk.activityCreated) {
            // Removing first collapses repeated calls into a single queued flush.
            handler.removeCallbacks(flushTask);
            handler.post(flushTask);
        }
    }

    public static void ensureHandlerThread() {
        if (handler == null) {
            final HandlerThread thread = new HandlerThread("behavior_report");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
    }
}
