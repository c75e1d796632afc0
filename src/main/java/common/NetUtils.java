/*
 * Builds shared request data for the report SDK: an encoded OAID and a URL that carries the app's
 * package, version code and the platform marker "a". The aCode and userId fields are process-wide
 * statics.
 */
package common;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.milavia.report.sdk.ReportSdk;

import p1.OaidHelper;

/**
 * Common request parameters of the report SDK.
 */
public class NetUtils {
    /** Encoded android id, filled on first use. */
    public static String aCode;
    /** The signed-in user, if any. */
    public static String userId;

    /**
     * The encoded OAID, "" while there is none.
     */
    public static String getOCode() {
        // A null or empty ReportSdk.oaid gives "". Otherwise the OAID is returned as no-wrap
        // Base64 of its UTF-8 bytes.
        return TextUtils.isEmpty(ReportSdk.oaid) ? "" : OaidHelper.encodeAndroidId(ReportSdk.oaid);
    }

    /**
     * Appends the app's package, version and platform to url.
     */
    public static String buildUrl(Context context, String url) {
        // Any query the url already has is kept, and the three parameters are added after it with
        // their values encoded. A version code of 12 adds appv=12, and an unknown package adds
        // appv=0.
        return Uri.parse(url).buildUpon()
                .appendQueryParameter("app", context.getPackageName())
                .appendQueryParameter("appv", String.valueOf(OaidHelper.getVersionCode(context)))
                .appendQueryParameter("plat", "a")
                .build().toString();
    }
}
