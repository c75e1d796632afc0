package com.milavia.report.sdk;

/**
 * Name and remote switch of the report SDK.
 */
public class FunReportSdk {
    private static final FunReportSdk instance = new FunReportSdk();
    /** Remote switch; nothing in this app turns it on. */
    private volatile boolean enabled;

    public static FunReportSdk getInstance() {
        return instance;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getSdkName() {
        return "fun_report_sdk";
    }
}
