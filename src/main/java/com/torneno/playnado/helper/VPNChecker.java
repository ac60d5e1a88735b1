/*
 * Reports through ConnectivityManager whether a VPN is in use, with one check for Android 6.0 and
 * later and another for older versions.
 */
package com.torneno.playnado.helper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;

public class VPNChecker {
    private final Context context;

    public VPNChecker(Context context) {
        this.context = context;
    }

    public boolean isVpnActive() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service is treated as no VPN.
        if (cm == null) return false;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Network activeNetwork = cm.getActiveNetwork();
            // Only the active default network is examined, so when there is none the answer is
            // false.
            if (activeNetwork == null) return false;

            NetworkCapabilities caps = cm.getNetworkCapabilities(activeNetwork);
            return caps != null &&
                    caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
        } else {
            //  Android versions below 6.0
            return cm.getNetworkInfo(ConnectivityManager.TYPE_VPN) != null &&
                    cm.getNetworkInfo(ConnectivityManager.TYPE_VPN).isConnectedOrConnecting();
        }
    }
}
