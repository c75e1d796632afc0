/*
 * Decides whether an apk on disk may be offered as an upgrade by parsing the archive and comparing
 * its signing certificates with the installed app's; an unparseable archive or any exception
 * counts as invalid.
 */
package com.milavia.report.sdk;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.util.Arrays;
import java.util.HashSet;

public class ApkVerifier {
    public static final ApkVerifier instance = new ApkVerifier();

    public static boolean isValidApk(final ApkVerifier verifier, final String path) {
        try {
            final PackageManager pm = ReportSdk.context.getPackageManager();
            final PackageInfo info = pm.getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES | PackageManager.GET_SIGNATURES);
            if (info == null) {
                return false;
            }
            final PackageInfo self = pm.getPackageInfo(ReportSdk.context.getPackageName(), PackageManager.GET_SIGNATURES);
            return sameSigners(info.signatures, self.signatures);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private static boolean sameSigners(final Signature[] a, final Signature[] b) {
        // Missing or empty signer lists count as a mismatch, so an archive without signatures
        // never passes.
        if (a == null || b == null || a.length == 0 || b.length == 0) {
            return false;
        }
        // Comparing as sets ignores order and duplicates, so [s1, s2] matches [s2, s1] but [s1]
        // does not match [s1, s2].
        return new HashSet<>(Arrays.asList(a)).equals(new HashSet<>(Arrays.asList(b)));
    }
}
