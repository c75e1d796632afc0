/*
 * Finishes an apk download. It moves the temp file onto the final apk path and, only when that
 * rename succeeds and the apk passes signer verification, opens the upgrade page with the stored
 * force flag, version name and content.
 */
package com.milavia.report.sdk;

import java.io.File;

public class ApkDownloadCallback implements ApkDownloader.Listener {
    /**
     * 输出的apk文件
     */
    public final File file;
    /**
     * 强制升级标志
     */
    public final int force;
    /**
     * 升级的版本号
     */
    public final String versionName;
    /**
     * 升级的内容
     */
    public final String content;

    /**
     * The verifier argument is not stored; onDownloaded always checks through
     * ApkVerifier.instance.
     */
    public ApkDownloadCallback(final ApkVerifier apkVerifier,
                               final File file, final int force,
                               final String versionName, final String content) {
        this.file = file;
        this.force = force;
        this.versionName = versionName;
        this.content = content;
    }

    /**
     * Makes the downloaded temp file the apk and shows the upgrade page when it is valid.
     */
    @Override
    public void onDownloaded(final File tempFile) {
        if (tempFile.renameTo(file) && ApkVerifier.isValidApk(ApkVerifier.instance, file.getPath())) {
            AppUpgradeActivity.show(force, versionName, content, file.getPath());
        }
    }
}
