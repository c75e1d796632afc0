/*
 * Holds the global reportEnabled switch as a static field, false until set.
 */
package com.milavia.report.sdk;

public class SdkFlags {
    public static boolean reportEnabled;
}
