/*
 * Builds an upgrade prompt in code. show starts this page from the SDK's application context,
 * passing the version, notice and APK path as extras. onCreate lays out a title, the notice, an
 * install button and, unless force is 1, a later button. Install hands the APK to the system
 * installer through a FileProvider URI.
 */
package com.milavia.report.sdk;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.bjhytc.love.plants.R;

import java.io.File;

/**
 * Offers a downloaded new version for install. A forced upgrade (force 1) can't be left.
 */
public class AppUpgradeActivity extends Activity {
    /**
     * Read from the "force" extra in onCreate, with 0 when the extra is absent, and checked again
     * on every back press.
     */
    private int force;

    public static void show(int force, String versionName, String content, String apkPath) {
        final Intent intent = new Intent(ReportSdk.context, AppUpgradeActivity.class);
        intent.putExtra("force", force);
        intent.putExtra("versionName", versionName);
        intent.putExtra("content", content);
        intent.putExtra("apkPath", apkPath);
        // This flag is needed because ReportSdk.context is the Application rather than an
        // Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ReportSdk.context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Intent intent = getIntent();
        force = intent.getIntExtra("force", 0);
        final LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        final int pad = (int) (24 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        final TextView title = new TextView(this);
        title.setText(getString(R.string.report_upgrade_title, intent.getStringExtra("versionName")));
        root.addView(title);
        final TextView content = new TextView(this);
        content.setText(intent.getStringExtra("content"));
        root.addView(content);
        final Button install = new Button(this);
        install.setText(R.string.report_upgrade_install);
        install.setOnClickListener(v -> install(new File(intent.getStringExtra("apkPath"))));
        root.addView(install);
        if (force != 1) {
            final Button later = new Button(this);
            later.setText(R.string.report_upgrade_later);
            later.setOnClickListener(v -> finish());
            root.addView(later);
        }
        setContentView(root);
    }

    private void install(File apk) {
        // The authority is the package name plus ".fileprovider". The manifest's provider must
        // declare it and cover the APK's directory, or getUriForFile throws
        // IllegalArgumentException.
        final Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", apk);
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        if (force != 1) {
            super.onBackPressed();
        }
    }
}
