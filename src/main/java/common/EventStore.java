/*
 * Reads and writes the SDK's private preferences file through ReportSdk.context, which has to be
 * set before any of these calls. Each event gets its own preference keys, built by adding the
 * event key to a fixed prefix.
 */
package common;

import android.content.Context;
import android.content.SharedPreferences;

import com.milavia.report.sdk.ReportSdk;

/**
 * The SDK's preferences: ad counters, per-event load counts and times.
 */
public class EventStore {
    public static SharedPreferences getPreferences() {
        return ReportSdk.context.getSharedPreferences("fun_report_sdk", Context.MODE_PRIVATE);
    }

    public static int getEventCount(String key) {
        // The key "splash" is read from "key_event_count_splash". A key that was never written
        // reads as 0.
        return getPreferences().getInt("key_event_count_" + key, 0);
    }

    public static void saveEventTime(String key, long time) {
        // apply writes to disk in the background, while a read in the same process sees the new
        // value right away.
        getPreferences().edit().putLong("key_event_time_" + key, time).apply();
    }
}
