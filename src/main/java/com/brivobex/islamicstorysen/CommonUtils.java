/*
 * Reports whether the device is online by asking ConnectivityManager about the mobile network and
 * then Wi-Fi, returning true as soon as either is CONNECTED.
 */
package com.brivobex.islamicstorysen;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

class CommonUtils {
    public static boolean isNetworkAvailable(Context context) {
        boolean status = false;
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // Checks the mobile network first, then Wi-Fi. Either one being CONNECTED counts as
            // online.
            NetworkInfo netInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // A null NetworkInfo, returned when the device has no such network type, counts as not
            // connected.
            if (netInfo != null && netInfo.getState() == NetworkInfo.State.CONNECTED) {
                status = true;
            } else {
                netInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                if (netInfo != null && netInfo.getState() == NetworkInfo.State.CONNECTED) {
                    status = true;
                }
            }
        } catch (Exception e) {
            // Any exception raised while querying is printed and reported as offline instead of
            // reaching the caller.
            e.printStackTrace();
            return false;
        }
        return status;
    }
}
