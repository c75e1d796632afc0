/*
 * Builds the whole page as one padded TextView in code, showing the string passed in the "content"
 * extra.
 */
package com.milavia.report.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Shows the server's notice about the app (the "content" extra).
 */
public class AppStatusActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final TextView text = new TextView(this);
        // This is 24 dp in pixels: at density 2.0 it gives 48.
        final int pad = (int) (24 * getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        text.setText(getIntent().getStringExtra("content"));
        setContentView(text);
    }
}
