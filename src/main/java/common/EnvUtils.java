/*
 * Reads two environment facts for the report SDK. The network type is a small integer code derived
 * from the active connection. The install channel comes from the "CHANNEL" entry in the manifest
 * meta-data. Both methods give a neutral value instead of failing: 0 when there is no network, and
 * "" when there is no channel or the package lookup fails.
 */
package common;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network type and install channel of the app.
 */
public class EnvUtils {
    /**
     * 0 no network, 1 wifi, 2 mobile, 3 other.
     */
    public static int getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // A network that exists but is not yet connected, for instance while it is still
        // connecting, also counts as 0.
        if (info == null || !info.isConnected()) {
            return 0;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return 1;
        }
        // Any other connected type, such as ethernet or bluetooth, maps to 3.
        return info.getType() == ConnectivityManager.TYPE_MOBILE ? 2 : 3;
    }

    /**
     * The "CHANNEL" meta-data of the application, "" when absent.
     */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo ai = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object channel = ai.metaData == null ? null : ai.metaData.get("CHANNEL");
            // String.valueOf lets a meta-data value stored as a number come back as text, so the
            // integer 1001 becomes "1001".
            return channel == null ? "" : String.valueOf(channel);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
