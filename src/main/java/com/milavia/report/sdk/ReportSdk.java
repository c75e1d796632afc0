package com.milavia.report.sdk;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import common.DeviceInfo;
import common.EventStore;
import common.NetUtils;
import common.PendingReport;
import common.ReportConfig;

/**
 * Entry of the report SDK: holds its context, settings, threads and the page tracker.
 */
public class ReportSdk {
    public static Context context;
    public static ReportConfig config;
    public static PendingReport pendingInit;
    /** Set when the app's first page is created. */
    public static volatile boolean activityCreated;
    public static ExecutorService executor;
    public static Handler mainHandler;
    public static String oaid;
    private static DeviceInfo deviceInfo;

    /**
     * Sets the SDK up, tracks the app's pages and turns reporting on. Loads wait for the first
     * page (see PendingReport).
     */
    public static void init(Application application, ReportConfig reportConfig) {
        context = application;
        config = reportConfig;
        executor = Executors.newCachedThreadPool();
        mainHandler = new Handler(Looper.getMainLooper());
        // No OAID provider in this app.
        oaid = "";
        deviceInfo = new DeviceInfo(application);
        pendingInit = new PendingReport();
        application.registerActivityLifecycleCallbacks(pendingInit);
        SdkFlags.reportEnabled = true;
    }

    public static DeviceInfo getUserInfo() {
        return deviceInfo;
    }

    public static DeviceInfo getDeviceIds() {
        return deviceInfo;
    }

    public static String getToken() {
        return EventStore.getPreferences().getString("key_token", "");
    }

    public static String getJchannel() {
        return EventStore.getPreferences().getString("key_jchannel", "");
    }

    public static String getUserId() {
        return NetUtils.userId;
    }

    /**
     * True while reporting is off.
     */
    public static boolean isTrackingDisabled() {
        return !SdkFlags.reportEnabled;
    }
}
