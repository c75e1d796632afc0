package com.milavia.report.sdk;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import common.EventRecord;
import common.EventSaveTask;
import common.EventStore;
import common.Logger;
import common.NetUtils;

public class ReportUploader {

    public static Handler handler;

    public static final Runnable flushTask = ReportUploader::uploadReports;

    public static void scheduleFlush() {
        // Creates the handler even when reporting is off, so later calls can post to it.
        ensureHandler();
        if (!SdkFlags.reportEnabled) return;
        // Removing first leaves at most one flushTask in the queue.
        handler.removeCallbacks(flushTask);
        handler.post(flushTask);
    }

    public static void recordEvent(String key, long timestamp, Map<String, Object> extra) {
        ensureHandler();
        // The save is posted before the flush, so on this one looper it runs first. Each new event
        // pushes the flush back: events at 0 ms and 800 ms produce one flush at about 1800 ms.
        handler.post(() -> saveEvent(key, timestamp, extra));
        if (SdkFlags.reportEnabled) {
            handler.removeCallbacks(flushTask);
            handler.postDelayed(flushTask, 1000);
        }
    }

    /**
     * Runs on the handler thread and writes into report_event; the outcome goes to an
     * EventSaveTask built from the same key and extras.
     */
    public static void saveEvent(String key, long timestamp, Map<String, Object> extraEvents) {
        EventDatabase eventDatabase = EventDatabase.getInstance(ReportSdk.context);
        eventDatabase.insertEvent("report_event", key, timestamp, extraEvents, new EventSaveTask(eventDatabase, key, extraEvents));
    }


    /**
     * Set just before a request is sent and cleared in either callback, so only one batch is in
     * flight at a time.
     */
    public static boolean requesting = false;
    /**
     * Retry entry used after a failed upload. It goes through scheduleFlush, so the reportEnabled
     * check applies again.
     */
    public static final Runnable delayedFlushTask = ReportUploader::scheduleFlush;

    public static void uploadReports() {

        // Nothing is rescheduled here: waiting rows are picked up by the flush that the in-flight
        // request's callback schedules.
        if (requesting) {
            Logger.log("Pre report is requesting, will pending");
            return;
        }

        EventDatabase eventDatabase = EventDatabase.getInstance(ReportSdk.context);
        List<EventRecord> reportEvents = eventDatabase.queryEvents("report_event", "20");
        if (reportEvents.isEmpty()) {
            Logger.log("The report data is empty");
            return;
        }

        String baseUrl = ReportSdk.config != null ? ReportSdk.config.getBaseUrl() : null;
        // The default base URL is used when there is no config or its base URL is empty.
        if (TextUtils.isEmpty(baseUrl)) {
            baseUrl = "https://track.example";
        }

        String url = NetUtils.buildUrl(ReportSdk.context, baseUrl + "/adtrack");

        List<Map<String, Object>> events = new ArrayList<>();
        List<Long> eventIds = new ArrayList<>();
        for (EventRecord adRecord : reportEvents) {
            Map<String, Object> eventMap = new HashMap<>();
            eventMap.put("key", adRecord.key);
            eventMap.put("ts", adRecord.timestamp);

            Map<String, Object> extEvents = adRecord.extraEvents;

            if (extEvents != null) {
                eventMap.put("ext", extEvents);
            }

            if (!TextUtils.isEmpty(ReportSdk.getUserId())) {
                eventMap.put("jchannel", ReportSdk.getUserId());
            }

            // The counter map is read again for each record, so every event carries the counters
            // stored at that moment. Its expected shape is a JSON object of ids mapped to objects
            // of type-to-count.
            String showsJsonStr = EventStore.getPreferences().getString("key_ad_show_counter_map", null);

            Map<String, Map<String, Integer>> shows = null;
            if (!TextUtils.isEmpty(showsJsonStr)) {
                try {
                    JSONObject json = new JSONObject(showsJsonStr);
                    shows = new HashMap<>();
                    for (Iterator<String> it = json.keys(); it.hasNext(); ) {
                        String pid = it.next();
                        Map<String, Integer> inner = new HashMap<>();
                        JSONObject jsonInner = json.optJSONObject(pid);
                        // An id whose value is not an object maps to an empty inner map, and
                        // counts that are not numbers read as 0 through optInt.
                        if (jsonInner != null) {
                            for (Iterator<String> it2 = jsonInner.keys(); it2.hasNext(); ) {
                                String adt = it2.next();
                                inner.put(adt, jsonInner.optInt(adt));
                            }
                        }
                        shows.put(pid, inner);
                    }
                } catch (JSONException e) {
                    // Malformed JSON drops the whole map, so neither ad_s nor ad_s_count is added.
                    e.printStackTrace();
                    shows = null;
                }
            }

            // Sums every count across all ids: {"p1":{"a":2,"b":3},"p2":{"a":1}} gives 6.
            int adsShow = 0;
            if (shows != null) {
                eventMap.put("ad_s", shows);

                Iterator<Map.Entry<String, Map<String, Integer>>> iterator = shows.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, Map<String, Integer>> entry = iterator.next();
                    Map<String, Integer> value = entry.getValue();

                    for (Map.Entry<String, Integer> stringIntegerEntry : value.entrySet()) {
                        adsShow += stringIntegerEntry.getValue();
                    }
                }

                eventMap.put("ad_s_count", adsShow);
            }

            String clicksJsonStr = EventStore.getPreferences().getString("key_ad_click_counter_map", null);
            Map<String, Map<String, Integer>> clicks = null;
            if (!TextUtils.isEmpty(clicksJsonStr)) {
                try {
                    JSONObject json = new JSONObject(clicksJsonStr);
                    clicks = new HashMap<>();
                    for (Iterator<String> it = json.keys(); it.hasNext(); ) {
                        String pid = it.next();
                        Map<String, Integer> inner = new HashMap<>();
                        JSONObject jsonInner = json.optJSONObject(pid);
                        if (jsonInner != null) {
                            for (Iterator<String> it2 = jsonInner.keys(); it2.hasNext(); ) {
                                String adt = it2.next();
                                inner.put(adt, jsonInner.optInt(adt));
                            }
                        }
                        clicks.put(pid, inner);
                    }
                } catch (JSONException e) {
                    // Same handling as for shows: on a parse error, neither ad_c nor ad_c_count is
                    // added.
                    e.printStackTrace();
                    clicks = null;
                }
            }

            if (clicks != null) {
                eventMap.put("ad_c", clicks);

                int adsClick = 0;


                Iterator<Map.Entry<String, Map<String, Integer>>> iterator = clicks.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, Map<String, Integer>> entry = iterator.next();
                    Map<String, Integer> value = entry.getValue();

                    for (Map.Entry<String, Integer> stringIntegerEntry : value.entrySet()) {
                        adsClick += stringIntegerEntry.getValue();
                    }
                }

                eventMap.put("ad_c_count", adsClick);
            }

            events.add(eventMap);
            // Only ids collected here are deleted on success, so rows saved while the request runs
            // remain for the next batch.
            eventIds.add(adRecord.id);
        }

        ReportRequest request = new ReportRequest(url, new org.json.JSONArray(events), new ReportRequest.Callback() {
            @Override
            public void onSuccess(@NonNull JSONObject jsonResponse) {
                // Runs on the main thread, as does onFailure.
                setRequesting(false);
                EventDatabase.getInstance(ReportSdk.context).deleteEvents("report_event", eventIds);
                // Flushes again at once to drain rows beyond the 20 just sent; the next run stops
                // when the table is empty.
                scheduleFlush();
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                setRequesting(false);
                // Failed rows stay in the table and are retried after 30 seconds.
                handler.postDelayed(delayedFlushTask, 30_000);
            }
        });

        // Set before sending, so a flush that runs before the callback returns early.
        setRequesting(true);
        request.postAsync();
    }

    /**
     * Starts the looper thread on first use; every saveEvent and flush posted by this class runs
     * on it in posting order.
     */
    public static void ensureHandler() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("xh_report");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
    }

    public static boolean setRequesting(boolean value) {
        requesting = value;
        return value;
    }
}
