/*
 * Handles the upgrade-check reply by reading force, appvn, appvc, url and content from data and
 * naming the apk after a digest of the url plus the version. It either shows the upgrade page for
 * an already downloaded apk that passes ApkVerifier, or starts ApkDownloader into a temp file
 * whose callback renames and verifies it.
 */
package com.milavia.report.sdk;

import android.text.TextUtils;

import java.io.File;

import org.json.JSONObject;

import p1.OaidHelper;
import common.Logger;

public class AppUpgradeResponseHandler
        implements ReportRequest.Callback {
    /**
     * ApkVerifier 校验APK
     */
    public final ApkVerifier apkVerifier;

    public AppUpgradeResponseHandler(ApkVerifier apkVerifier) {
        this.apkVerifier = apkVerifier;
    }

    @Override
    public void onSuccess(final JSONObject body) {
        Logger.log("=========AppUpgrader onResponse response = " + body);
        final int ret = body.optInt("ret");
        Logger.log("=========AppUpgrader ret = " + ret);
        if (ret != 200) {
            return;
        }
        final JSONObject data = body.optJSONObject("data");
        Logger.log("=========AppUpgrader data = " + data);
        if (data == null) {
            return;
        }
        final int force = data.optInt("force", 0);
        final String versionName = data.optString("appvn");
        final int versionCode = data.optInt("appvc", 0);
        final String downloadUrl = data.optString("url");
        final String description = data.optString("content");
        // apk文件名
        final String apkFileName = OaidHelper.digest(downloadUrl)
                + "_" + versionName + "_" + versionCode + ".apk";
        final File outputApkFile = new File(ReportSdk.context.getExternalFilesDir(null), apkFileName);
        // An apk that exists but fails verification falls through to a fresh download under the
        // same name.
        if (outputApkFile.exists() && ApkVerifier.isValidApk(apkVerifier, outputApkFile.getPath())) {
            AppUpgradeActivity.show(
                    force, versionName, description, outputApkFile.getPath());
            return;
        }
        // 下载新版本
        if (TextUtils.isEmpty(downloadUrl)) {
            return;
        }
        final String tempFileName = OaidHelper.digest(downloadUrl)
                + "_" + versionName + "_" + versionCode + ".temp";
        final File outputTempFile = new File(ReportSdk.context.getExternalFilesDir(null), tempFileName);
        // A leftover temp file from an earlier attempt is removed first so the download starts
        // from an empty file; a failed delete is only logged.
        if (outputTempFile.exists()) {
            final boolean deleteTempFileSuccess = outputTempFile.delete();
            Logger.log("=========AppUpgrader deleteTempFileSuccess = " + deleteTempFileSuccess);
        }
        new ApkDownloader(downloadUrl, outputTempFile, new ApkDownloadCallback(apkVerifier, outputApkFile, force, versionName, description)).start();
    }

    @Override
    public void onFailure(int errorCode, String errorDesc) {
        Logger.log("=========AppUpgrader onError errorCode = " + errorCode + ", errorMessage = " + errorDesc);
    }
}
