/*
 * Wraps a context to read device identifiers for reports: the SIM operator code and the Android
 * id, both fetched fresh on each call. The handleResult hook lets a subclass claim a server reply,
 * and the base class claims none.
 */
package common;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import org.json.JSONObject;

/**
 * Device ids sent with reports; may take over a server reply.
 */
public class DeviceInfo {
    public final Context context;

    public DeviceInfo(Context context) {
        this.context = context;
    }

    /**
     * The SIM operator code (MCC+MNC), "" without a SIM.
     */
    public String getOpcode() {
        // The service lookup can come back null, for example on a device without telephony. In
        // that case the result is "" and no operator is read.
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm == null ? "" : tm.getSimOperator();
    }

    /**
     * Read from secure settings on every call, never cached, so the value follows whatever the
     * system reports at the time.
     */
    public String getAndroidId() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Returns true when the reply was handled here; the default handles none.
     */
    public boolean handleResult(JSONObject result) {
        // A subclass that handles the reply returns true, and presumably the caller then skips its
        // own handling.
        return false;
    }
}
