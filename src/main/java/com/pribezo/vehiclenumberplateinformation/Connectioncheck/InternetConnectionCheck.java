/*
 * Reports whether the device has a connected network, read from the platform ConnectivityManager;
 * ChallanActivity calls it before each search.
 */
package com.pribezo.vehiclenumberplateinformation.Connectioncheck;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class InternetConnectionCheck {

    /**
     * True when the device has an active, connected network.
     */
    public static boolean checkConnection(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
}
