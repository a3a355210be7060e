package com.brivobex.islamicstorysen;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

class CommonUtils {
    public static boolean isNetworkAvailable(Context context) {
        boolean status = false;
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // Checks network type 0 (mobile) first, then type 1 (Wi-Fi). Either one being
            // CONNECTED counts as online.
            NetworkInfo netInfo = cm.getNetworkInfo(0);
            if (netInfo != null && netInfo.getState() == NetworkInfo.State.CONNECTED) {
                status = true;
            } else {
                netInfo = cm.getNetworkInfo(1);
                if (netInfo != null && netInfo.getState() == NetworkInfo.State.CONNECTED) {
                    status = true;
                }
            }
        } catch (Exception e) {
            // Any failure here, such as a missing connectivity service, is reported as offline.
            e.printStackTrace();
            return false;
        }
        return status;
    }
}
