/*
 * Static helpers that return a device identifier and the current local time in two display
 * formats.
 */
package com.torneno.playnado.helper;

import android.content.Context;
import android.provider.Settings;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AppUtils {
    /**
     * Returns Settings.Secure.ANDROID_ID, which can be null, and on Android 8.0 and later differs
     * per app signing key and user.
     */
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(
                context.getContentResolver(),
                Settings.Secure.ANDROID_ID
        );
    }

    public static String getCurrentFormattedDate() {
        // A new formatter on each call because SimpleDateFormat is not thread-safe. Day and month
        // names follow the default locale.
        SimpleDateFormat sdf = new SimpleDateFormat("EEEE - MMMM - dd - yyyy - hh : mm a", Locale.getDefault());
        return sdf.format(new Date());
    }
    /**
     * Builds a shorter form, month name, day and year, a bullet, then the 12-hour time, with a new
     * formatter per call for the same reason.
     */
    public static String FormattedDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("MMMM dd, yyyy • hh:mm a", Locale.getDefault());
        return sdf.format(new Date());

    }
}
