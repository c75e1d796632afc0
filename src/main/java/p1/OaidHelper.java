/*
 * Static helpers for the report SDK: an MD5 hex digest, the app's version code and version name,
 * and a Base64 form of an id string. The package lookups return a neutral value instead of
 * throwing.
 */
package p1;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Digests, app version and id encoding used by the report SDK.
 */
public class OaidHelper {
    /**
     * MD5 of text as lower-case hex.
     */
    public static String digest(String text) {
        try {
            // The bytes are hashed as UTF-8, so the same text gives the same digest on every
            // device.
            byte[] hash = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : hash) {
                // %02x prints each byte, a negative one too, as two lower-case hex digits. The
                // result is always 32 characters long.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform has to support MD5, so this branch signals a broken runtime, not
            // bad input.
            throw new IllegalStateException(e);
        }
    }

    public static int getVersionCode(Context context) {
        try {
            // Uses the int versionCode field, which reads as 0 when the package is not found.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Base64 (no wrap) of the id, "" for none.
     */
    public static String encodeAndroidId(String androidId) {
        if (TextUtils.isEmpty(androidId)) {
            return "";
        }
        // NO_WRAP keeps the result on one line with no newline characters, so "abc" becomes
        // "YWJj". Null or empty input gives "".
        return Base64.encodeToString(androidId.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
