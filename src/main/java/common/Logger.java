/*
 * Writes the report SDK's debug lines under one fixed tag. A null message is printed as the text
 * "null".
 */
package common;

import android.util.Log;

/**
 * Debug log of the report SDK.
 */
public class Logger {
    public static void log(String msg) {
        Log.d("ReportSdk", String.valueOf(msg));
    }
}
