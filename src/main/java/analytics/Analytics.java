package analytics;

import com.milavia.report.sdk.ReportUploader;

/**
 * App events, stored and uploaded by the report SDK.
 */
public class Analytics {
    public static void log(String key) {
        ReportUploader.recordEvent(key, System.currentTimeMillis(), null);
    }
}
