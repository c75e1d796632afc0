/*
 * Downloads a URL over HTTP into a local file on the report SDK's shared executor, then notifies a
 * listener on the main thread. start only queues download. download copies the response body in 8
 * KB chunks and posts the callback through ReportSdk.mainHandler, so ReportSdk.init must run
 * first.
 */
package com.milavia.report.sdk;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import common.Logger;

/**
 * Downloads url into file on ReportSdk.executor and hands the file to the listener on the main
 * thread. A failed download deletes the partial file.
 */
public class ApkDownloader {
    public interface Listener {
        void onDownloaded(File tempFile);
    }

    public final String url;
    public final File file;
    public final Listener listener;

    public ApkDownloader(String url, File file, Listener listener) {
        this.url = url;
        this.file = file;
        this.listener = listener;
    }

    public void start() {
        ReportSdk.executor.execute(this::download);
    }

    private void download() {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(30 * 1000);
            conn.setReadTimeout(30 * 1000);
            // A reply other than 200 returns without writing anything or calling the listener.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                Logger.log("apk download failed: " + conn.getResponseCode());
                return;
            }
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                int got;
                while ((got = in.read(buf)) != -1) {
                    out.write(buf, 0, got);
                }
            }
            // Runs after try-with-resources has closed both streams, so the listener gets a
            // complete file.
            ReportSdk.mainHandler.post(() -> listener.onDownloaded(file));
        } catch (IOException e) {
            Logger.log("apk download failed: " + e);
            // After an IOException, whatever was written is removed and the listener is not
            // called.
            file.delete();
        }
    }
}
